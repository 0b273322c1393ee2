/*
 * Runs the surround dialog twice on a linked flight screen while the DroneStandIn is flying.
 * takeOffAndPickSurround takes off, picks SURROUND and returns the latest dialog once step one
 * shows. The first test keeps the default centre. The second picks the centre on the map; the
 * dialog closes for that pick, so the test fetches it again. Both wait for step two with the
 * reported height and then start surround. The second test also compares the radius the drone
 * object holds with the dialog's text.
 */
package com.alretra.alretra3.module.control;

import static com.alretra.alretra3.StartApp.linkedFlightScreen;
import static com.alretra.alretra3.StartApp.pickMode;
import static com.alretra.alretra3.StartApp.takeOff;
import static com.alretra.alretra3.StartApp.unlinkFlightScreen;
import static com.alretra.alretra3.StartApp.mapView;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant;
import com.alretra.standin.DroneStandIn;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.gestures.GesturesKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Surround picked in the flight screen's mode picker, in flight: the surround dialog's steps (the
 * default centre, next, start once the height and radius it shows are enough) make the drone fly
 * its surround mode and the dialog show its running step; its stop button brings the drone back
 * to hover and closes the dialog. A centre picked on the map is circled at the aircraft's distance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class SurroundModeTest {
    private final DroneStandIn standIn = new DroneStandIn();
    private AlretraDrone drone;
    private AirControlActivity flight;

    @Before
    public void setUp() throws Exception {
        standIn.start();
        flight = linkedFlightScreen();
        drone = AlretraApplication.getApplication().drone;
    }

    @After
    public void tearDown() {
        unlinkFlightScreen(standIn);
    }

    @Test
    public void surroundFromThePickerFliesAndStops() throws Exception {
        // The dialog is already showing step one when this returns.
        Dialog dialog = takeOffAndPickSurround();
        dialog.findViewById(R.id.nextOne).performClick();
        // The height the drone reports, which the dialog needs above 5 m before it starts.
        waitFor(() -> dialog.findViewById(R.id.steptwo).getVisibility() == View.VISIBLE
                && "10.0m".contentEquals(((TextView) dialog.findViewById(R.id.ariHightTwo)).getText()));
        dialog.findViewById(R.id.startSurround).performClick();
        // The drone's mode and the dialog's step three are awaited together, so neither side is
        // checked before the other has caught up.
        waitFor(() -> drone.airMode.getAirCurrentMode() == AirModeConstant.ALRETRA_V2_SURROUND_FLY && dialog.findViewById(R.id.stepthree).getVisibility() == View.VISIBLE);

        // In step three leftBtn is the stop button, which the test expects to bring the drone back
        // to hover (GPS hold).
        dialog.findViewById(R.id.leftBtn).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == AirModeConstant.ALRETRA_V2_GPS_HOLD && !dialog.isShowing());
    }

    /** A centre picked on the map: the drone circles it at the aircraft's distance from it, which the dialog shows. */
    @Test
    public void aMapPointIsCircledAtItsDistance() throws Exception {
        Dialog stepOne = takeOffAndPickSurround();
        // mapPlace is chosen before next, so next hands the centre pick to the map.
        stepOne.findViewById(R.id.mapPlace).performClick();
        stepOne.findViewById(R.id.nextOne).performClick();
        // Idling the main looper runs the queued close of the dialog before the map is looked up
        // and tapped.
        shadowOf(Looper.getMainLooper()).idle(); // the dialog closes for the pick on the map
        MapView map = mapView(flight.getWindow().getDecorView());
        // About 50 m north of the aircraft.
        Point centre = Point.fromLngLat(drone.airGPS.getAirLon(), drone.airGPS.getAirLat() + 0.00045);
        // Every registered map click listener gets the point directly, as MapView would pass on a
        // tap.
        GesturesKt.getGestures(map).getMapClickListeners().forEach(listener -> listener.onMapClick(centre));
        // Fetched again, because the dialog shown after the pick may be a different object from
        // stepOne.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.isShowing() && dialog.findViewById(R.id.steptwo).getVisibility() == View.VISIBLE
                && "10.0m".contentEquals(((TextView) dialog.findViewById(R.id.ariHightTwo)).getText()));
        dialog.findViewById(R.id.startSurround).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == AirModeConstant.ALRETRA_V2_SURROUND_FLY && ((TextView) dialog.findViewById(R.id.radiusTwo)).getText().length() > 0);
        // getSurroundRadiu is spelled as the drone object names it.
        float radius = drone.airMode.getSurroundMode().getSurroundRadiu();
        // 40 to 60 m accepts the roughly 50 m offset with room for the aircraft's reported
        // position.
        assertTrue(radius > 40 && radius < 60);
        // The dialog must show the whole-metre rounding, for example 49.6 becomes "50m".
        assertEquals(Math.round(radius) + "m", ((TextView) dialog.findViewById(R.id.radiusTwo)).getText().toString());
    }

    /** Take-off with the lock button, then surround in the mode picker: its dialog at step one. */
    private Dialog takeOffAndPickSurround() throws Exception {
        takeOff(flight);
        pickMode(flight, "SURROUND");
        // The latest dialog is read right after pickMode, and the wait below only checks that it
        // shows step one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.isShowing() && dialog.findViewById(R.id.steptone).getVisibility() == View.VISIBLE);
        return dialog;
    }
}
