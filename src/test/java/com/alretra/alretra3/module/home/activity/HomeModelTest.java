/*
 * Checks that home adopts the linked drone's model by itself. After DroneStandIn starts and the
 * user is signed in, StartApp.linkDroneAtHome links the drone from the home screen and returns the
 * MAVLink service, which is kept for tearDown. A click on tvSelectDevice must then bring
 * app.drone.airBaseParameters to the H717E select mode, and its model name must equal
 * DroneStandIn.MODEL.
 */
package com.alretra.alretra3.module.home.activity;

import static com.alretra.alretra3.StartApp.signedInUser;
import static com.alretra.alretra3.StartApp.linkDroneAtHome;
import static com.alretra.alretra3.StartApp.follow;
import static com.alretra.alretra3.StartApp.launcher;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.standin.DroneStandIn;
import com.bridalor.service.MAVLinkService;
import com.bridalor.utils.AirType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * With the drone linked, home asks it for its model (the version request at link start) and picks
 * that model by itself: the device button turns to "enter", and entering opens the drone's model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class HomeModelTest {

    private final DroneStandIn standIn = new DroneStandIn();
    /**
     * Stays null if linking fails, which is why tearDown checks before destroying it.
     */
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        standIn.stop();
    }

    @Test
    public void homePicksTheLinkedDronesModel() throws Exception {
        standIn.start();
        AlretraDroneApplication app = signedInUser("{\"username\":\"pilot\"}");

        Activity home = follow(launcher(), 5000, 2);
        // The returned service is kept so tearDown can destroy it.
        service = linkDroneAtHome(home);

        // Media and storage permissions are granted before the device button is clicked.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        home.findViewById(R.id.tvSelectDevice).performClick();
        // Polls, because the select mode is set after the click rather than during it; the model
        // name is read only once the mode is H717E.
        waitFor(() -> AirType.H717E.equals(app.drone.airBaseParameters.getAirSelectMode()));
        // The model name must match the one DroneStandIn reports, which shows home took it from
        // the link.
        assertEquals(DroneStandIn.MODEL, app.drone.airBaseParameters.getModelName());
    }
}
