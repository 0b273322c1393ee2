/*
 * Reuses WaypointTest.flightScreen to reach a linked flight screen, then stops the DroneStandIn
 * and advances the main looper four virtual seconds. That is past the three-second watchdog, and
 * the test waits until the drone object reports no connection. It then taps the shutter button and
 * waits for the disconnected string to appear among the notice column's items. The MAVLink service
 * controller lives in WaypointTest's static field, so tearDown destroys it from there.
 */
package com.alretra.alretra3.module.control;

import static com.alretra.alretra3.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.standin.DroneStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A tip that a fragment of the flight screen raises is shown on the flight screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class FlightTipTest {

    private final DroneStandIn standIn = new DroneStandIn();

    @After
    public void tearDown() {
        // Null when flightScreen failed before starting the service.
        if (WaypointTest.service != null) WaypointTest.service.destroy();
        standIn.stop();
    }

    @Test
    public void theShutterButtonsTipIsShownWhenTheDroneIsGone() throws Exception {
        Activity flight = WaypointTest.flightScreen(standIn);
        // Stopping here ends the heartbeats, so the link can drop while the flight screen stays
        // open.
        standIn.stop();
        // The heartbeats stop; the app's watchdog counts the aircraft gone after three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The tap waits for this, so the shutter button is pressed against a lost link and not a
        // live one.
        waitFor(() -> !AlretraDroneApplication.getInstance().drone.airConnectionStatus.isAirConnection());
        flight.findViewById(R.id.cameraPhotosOrVideo).performClick();
        ViewGroup notices = flight.findViewById(R.id.noitceLayout);
        String tip = flight.getString(R.string.disconnected);
        // The column can hold other notices, so every item is checked rather than only the first.
        waitFor(() -> shown(notices).contains(tip));
    }

    /** The tips the flight screen's notice column shows. */
    private static java.util.List<String> shown(ViewGroup notices) {
        // Collects the noticeItemContent text of each child in order; an empty column gives an
        // empty list.
        java.util.List<String> tips = new java.util.ArrayList<>();
        for (int i = 0; i < notices.getChildCount(); i++) {
            tips.add(((TextView) notices.getChildAt(i).findViewById(R.id.noticeItemContent)).getText().toString());
        }
        return tips;
    }
}
