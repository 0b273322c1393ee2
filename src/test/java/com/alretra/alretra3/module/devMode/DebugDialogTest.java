package com.alretra.alretra3.module.devMode;

import static com.alretra.alretra3.StartApp.linkedFlightScreen;
import static com.alretra.alretra3.StartApp.open;
import static com.alretra.alretra3.StartApp.unlinkFlightScreen;
import static com.alretra.alretra3.StartApp.waitFor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.control.AirControlActivity;
import com.alretra.alretra3.module.devMode.activity.ForTestActivity;
import com.alretra.standin.DroneStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * With developer mode on (the developer screen), the flight screen's debug button opens the debug
 * dialog, which shows the aircraft's band from each heartbeat of the drone stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class DebugDialogTest {
    private final DroneStandIn standIn = new DroneStandIn();

    @After
    public void tearDown() {
        unlinkFlightScreen(standIn);
    }

    @Test
    public void theDebugDialogShowsTheAircraftsBand() throws Exception {
        standIn.start();
        // Developer mode must be on before the flight screen opens, so this click comes before
        // linkedFlightScreen.
        open(ForTestActivity.class).findViewById(R.id.openTestMode_yes).performClick();
        AirControlActivity flight = linkedFlightScreen();
        // A short tap (30 to 200 ms) on the debug button.
        View button = flight.findViewById(R.id.showLogInfo);
        // Both events share this down time; the up event's event time is down plus 80, inside the
        // 30 to 200 ms window.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The real sleep makes wall-clock time pass between the two events as well, matching their
        // event times.
        Thread.sleep(80);
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, 10, 10, 0));
        // The latest dialog is the one the tap opened; its band field stays empty until a
        // heartbeat fills it, hence the poll.
        TextView band = ShadowDialog.getLatestDialog().findViewById(R.id.airFrequencyBand);
        waitFor(() -> band.getText().length() > 0);
    }
}
