/*
 * Follows the no-fly file from ServerStandIn through the app to DroneStandIn. Both start, the user
 * signs in and home opens. The test then waits for nofly_standin.json to appear in the app's files
 * directory, runs the MAVLink service and opens the flight screen from home so the drone links.
 * Last, it waits until the drone holds a file at /FlyArea/nofly_standin.json and compares it byte
 * for byte with the download.
 */
package com.alretra.alretra3.module.home.activity;

import static com.alretra.alretra3.StartApp.signedInUser;
import static com.alretra.alretra3.StartApp.runMavLinkService;
import static com.alretra.alretra3.StartApp.flightScreenFrom;
import static com.alretra.alretra3.StartApp.await;
import static com.alretra.alretra3.StartApp.follow;
import static com.alretra.alretra3.StartApp.launcher;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.standin.DroneStandIn;
import com.alretra.standin.ServerStandIn;
import com.bridalor.service.MAVLinkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * The home screen downloads the server's no-fly file into the app's files and, once the drone links
 * (the flight screen opened from home), sends it over the file-transfer steps: the drone stand-in ends up with the whole file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class NoFlyFileTest {
    private final DroneStandIn drone = new DroneStandIn();
    private final ServerStandIn server = new ServerStandIn();
    /**
     * Set only once the service is run; null before that.
     */
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        drone.stop();
        server.stop();
    }

    @Test
    public void homeSendsTheDownloadedNoFlyFileToTheDrone() throws Exception {
        server.start();
        drone.start();
        AlretraDroneApplication app = signedInUser("{\"username\":\"pilot\"}");
        Activity home = follow(launcher(), 5000, 2);
        File downloaded = new File(home.getFilesDir(), "nofly_standin.json");
        // Returning null, not false, while the file is missing keeps await polling until the file
        // exists.
        await(() -> downloaded.exists() ? true : null);
        // The home screen started the MAVLink service; the system would now run it. The drone links once
        // the flight screen is opened (devices, instructions, flight), with home beneath it.
        service = runMavLinkService();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        // The location and media permissions are granted just before this, so the flight screen
        // opens with them in place.
        flightScreenFrom(home);

        // Waits until DroneStandIn has a file at that path; the byte comparison below then shows
        // that the transfer carried the entire download.
        byte[] received = await(() -> drone.receivedFile("/FlyArea/nofly_standin.json"));
        assertArrayEquals(Files.readAllBytes(downloaded.toPath()), received);
        // Also checks the content itself, so that two equal but unrelated files cannot pass.
        assertTrue(new String(received).contains("Stand-in zone"));
    }
}
