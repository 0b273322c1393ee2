package com.alretra.alretra3.module.control;

import static com.alretra.alretra3.StartApp.open;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.bean.FuntionModes;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.standin.DroneStandIn;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.service.MAVLinkSocketConnection;
import com.bridalor.utils.AirType;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.gestures.GesturesKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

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
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"username\":\"pilot\"}");
        PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        app.initAfter();
        drone = app.drone;
        // The aircraft chosen on the home screen.
        drone.airBaseParameters.setAirSelectMode(AirType.H717E);
        // The app marks every read of its socket link as the phone's direct line, on which the lock
        // button does nothing; the user's own switch that closes the direct line stands for the
        // remote controller's link here.
        TypeCommon.userCloseDirectLine = true;
        flight = open(AirControlActivity.class);
        waitFor(() -> drone.airConnectionStatus.isAirConnection() && drone.sdCardStatus.isSdcardStatus());
    }

    @After
    public void tearDown() {
        TypeCommon.userCloseDirectLine = false;
        standIn.stop();
        // The link's state is kept for the whole process; the next test's flight screen opens its own.
        MAVLinkSocketConnection.connected = false;
    }

    @Test
    public void surroundFromThePickerFliesAndStops() throws Exception {
        Dialog dialog = takeOffAndPickSurround();
        dialog.findViewById(R.id.nextOne).performClick();
        // The height the drone reports, which the dialog needs above 5 m before it starts.
        waitFor(() -> dialog.findViewById(R.id.steptwo).getVisibility() == View.VISIBLE
                && "10.0m".contentEquals(((TextView) dialog.findViewById(R.id.ariHightTwo)).getText()));
        dialog.findViewById(R.id.startSurround).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == 7 && dialog.findViewById(R.id.stepthree).getVisibility() == View.VISIBLE);

        dialog.findViewById(R.id.leftBtn).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == 3 && !dialog.isShowing());
    }

    /** A centre picked on the map: the drone circles it at the aircraft's distance from it, which the dialog shows. */
    @Test
    public void aMapPointIsCircledAtItsDistance() throws Exception {
        Dialog stepOne = takeOffAndPickSurround();
        stepOne.findViewById(R.id.mapPlace).performClick();
        stepOne.findViewById(R.id.nextOne).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog closes for the pick on the map
        MapView map = find(flight.getWindow().getDecorView());
        // About 50 m north of the aircraft.
        Point centre = Point.fromLngLat(drone.airGPS.getAirLon(), drone.airGPS.getAirLat() + 0.00045);
        GesturesKt.getGestures(map).getMapClickListeners().forEach(listener -> listener.onMapClick(centre));
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.isShowing() && dialog.findViewById(R.id.steptwo).getVisibility() == View.VISIBLE
                && "10.0m".contentEquals(((TextView) dialog.findViewById(R.id.ariHightTwo)).getText()));
        dialog.findViewById(R.id.startSurround).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == 7 && ((TextView) dialog.findViewById(R.id.radiusTwo)).getText().length() > 0);
        float radius = drone.airMode.getSurroundMode().getSurroundRadiu();
        assertTrue(radius > 40 && radius < 60);
        assertEquals(Math.round(radius) + "m", ((TextView) dialog.findViewById(R.id.radiusTwo)).getText().toString());
    }

    /** Take-off with the lock button, then surround in the mode picker: its dialog at step one. */
    private Dialog takeOffAndPickSurround() throws Exception {
        waitFor(() -> drone.airMode.getMotorStatus() == 3 && drone.airBaseParameters.isCloudGood());
        flight.findViewById(R.id.leftIsUnLock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraConfirmConfirm).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == 3 && drone.airBaseParameters.getAltitude() > 4);

        flight.findViewById(R.id.imgOpenMode).performClick();
        RecyclerView modes = ShadowDialog.getLatestDialog().findViewById(R.id.rvModeTypeList);
        modes.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 1600, 800);
        List<FuntionModes> list = new FuntionModes(flight).getFunctionModes();
        int surround = 0;
        while (!"SURROUND".equals(list.get(surround).getModeId())) surround++;
        modes.findViewHolderForAdapterPosition(surround).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.isShowing() && dialog.findViewById(R.id.steptone).getVisibility() == View.VISIBLE);
        return dialog;
    }

    private static MapView find(View view) {
        if (view instanceof MapView) return (MapView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            MapView map = find(((ViewGroup) view).getChildAt(i));
            if (map != null) return map;
        }
        return null;
    }
}
