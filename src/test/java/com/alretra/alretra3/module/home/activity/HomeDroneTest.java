/*
 * Drives a signed-in start against DroneStandIn and checks that the flight screen shows its
 * telemetry. The drone starts first. StartApp's helpers sign the user in, follow the launcher to
 * HomeActivity and run the MAVLink service that home asked for. A listener on app.drone records
 * every drone event. The flight screen opened from home is then polled with waitFor until the
 * connection event arrives and the battery, satellite and status views show the expected texts.
 * tearDown destroys the service, when one was made, and then stops the drone.
 */
package com.alretra.alretra3.module.home.activity;

import static com.alretra.alretra3.StartApp.signedInUser;
import static com.alretra.alretra3.StartApp.runMavLinkService;
import static com.alretra.alretra3.StartApp.flightScreenFrom;
import static com.alretra.alretra3.StartApp.waitFor;
import static com.alretra.alretra3.StartApp.follow;
import static com.alretra.alretra3.StartApp.launcher;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.control.AirControlActivity;
import com.alretra.standin.DroneStandIn;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.service.MAVLinkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A signed-in user's home screen with the drone on: the home screen's service links to the drone,
 * the first heartbeat reports the aircraft connected, and the flight screen opened from home shows
 * the drone's battery, satellites and state (on the ground, locked).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class HomeDroneTest {

    private final DroneStandIn standIn = new DroneStandIn();
    /**
     * Stays null if the test fails before the service is run; tearDown checks for that.
     */
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        standIn.stop();
    }

    @Test
    public void homeConnectsToTheDroneAndTheFlightScreenShowsItsValues() throws Exception {
        standIn.start();
        AlretraDroneApplication app = signedInUser("{\"username\":\"pilot\"}");
        // A CopyOnWriteArrayList lets drone events be added from another thread while waitFor
        // reads the list on the test thread.
        List<DroneEventsType> events = new CopyOnWriteArrayList<>();
        // Registered before home opens, so the first connection event is recorded.
        app.drone.events.addDroneListener((event, drone, extra) -> events.add(event));

        Activity home = follow(launcher(), 5000, 2);
        // A signed-in user must land on HomeActivity, not on a sign-in or terms screen.
        assertEquals(HomeActivity.class, home.getClass());
        // The home screen started the MAVLink service; the system would now run it.
        service = runMavLinkService();

        // Permissions are granted on the application before the flight screen is opened from home.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity flight = flightScreenFrom(home);
        assertEquals(AirControlActivity.class, flight.getClass());
        // Waits for the connection event first; each text check below then polls on its own.
        waitFor(() -> events.contains(DroneEventsType.ALRETRA_AIR_CONNECTION));

        TextView battery = flight.findViewById(R.id.alretraBatteryLevel);
        // contentEquals compares the CharSequence from getText with the string whatever its
        // concrete type, a Spannable included.
        waitFor(() -> "87%".contentEquals(battery.getText()));
        TextView satellites = flight.findViewById(R.id.airGPSSignal), status = flight.findViewById(R.id.airConnectionStatus);
        // The status text is compared with the app's own lock-mode string, so the check follows
        // the active locale.
        waitFor(() -> "12".contentEquals(satellites.getText()) && flight.getString(R.string.h501m_lock_mode).contentEquals(status.getText()));
    }
}
