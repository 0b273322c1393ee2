package com.alretra.alretra3.module.control.fragment;

import static com.alretra.alretra3.StartApp.follow;
import static com.alretra.alretra3.StartApp.launcher;
import static com.alretra.alretra3.StartApp.next;
import static com.alretra.alretra3.StartApp.linkDroneAtHome;
import static com.alretra.alretra3.StartApp.signedInUser;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.standin.DroneStandIn;
import com.alretra.standin.ServerStandIn;
import com.bridalor.service.MAVLinkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Through home with the drone linked, the flight screen's versions page (settings, other, versions)
 * shows the versions the drone reports for the aircraft and its remote controller, marks the
 * aircraft update the server offers (the stand-in's H717EB 1.1.0 over the drone's 1.0.0), and its
 * aircraft update button opens the update screen for that firmware.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class VersionsTest {

    private final ServerStandIn server = new ServerStandIn();
    private final DroneStandIn standIn = new DroneStandIn();
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        standIn.stop();
        server.stop();
    }

    @Test
    public void versionsPageOffersTheServersNewerFirmware() throws Exception {
        server.start();
        standIn.start();
        AlretraDroneApplication app = signedInUser("{\"username\":\"pilot\"}");
        Activity home = follow(launcher(), 5000, 2);
        service = linkDroneAtHome(home);
        // The location and media permissions are granted before the device is selected, so the
        // flight screen opens with them already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        home.findViewById(R.id.tvSelectDevice).performClick();
        Activity flight = follow(next(home), 5000, 1);
        // The flight screen's start runs (it clears the model name); the model comes back from the drone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> !app.drone.airBaseParameters.getModelName().isEmpty());

        flight.findViewById(R.id.settingBtn).performClick();
        // Each click opens a page or tab whose views are attached only after the main looper
        // idles, so every click is followed by idle before the next findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        flight.findViewById(R.id.otherSettingsRBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        flight.findViewById(R.id.versions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView version = flight.findViewById(R.id.versionText), remote = flight.findViewById(R.id.remoteVersionText);
        // Both versions arrive from the drone over the link, so the test polls until the aircraft
        // shows 1.0.0 and the remote controller shows 100.
        waitFor(() -> "1.0.0".contentEquals(version.getText()) && "100".contentEquals(remote.getText()));
        TextView update = flight.findViewById(R.id.droneUpdate);
        assertEquals(flight.getString(R.string.h517_fw_4), update.getText().toString());

        // This model updates with the aircraft's USB plugged in (usAirUSB 1, which no message here reports).
        app.drone.airHeartBeat.usAirUSB = 1;
        update.performClick();
        Activity updateScreen = follow(next(flight), 5000, 1);
        TextView offered = updateScreen.findViewById(R.id.firmwareVersion);
        waitFor(() -> "1.1.0".contentEquals(offered.getText()));
    }
}
