/*
 * Checks that camera values set in the app come back from the DroneStandIn. The contrast test
 * links with the H717E type, shows CameraOtherParamDialog on a bare FragmentActivity, and reads
 * its binding from BaseDialog by reflection. It then taps contrast reset and waits until both the
 * drone object and the dialog text read 50. The EV test opens the parameters dialog from a linked
 * flight screen and waits for the highlighted EV to read 0. It then taps EV+ and waits for the
 * DroneStandIn's camera setting and the highlighted value to change.
 */
package com.alretra.alretra3.module.control.dialog;

import static com.alretra.alretra3.StartApp.linkDrone;
import static com.alretra.alretra3.StartApp.linkedFlightScreen;
import static com.alretra.alretra3.StartApp.unlinkFlightScreen;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogCameraOtherParamBinding;
import com.alretra.standin.DroneStandIn;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.service.MAVLinkService;
import com.bridalor.utils.AirType;
import com.briverel.hubsanlib.base.BaseDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The camera dialog's contrast: the value set there goes to the drone, which reports it back in its
 * camera status, so the dialog stops resending and shows the drone's value. The flight screen's camera
 * parameters dialog shows the drone's EV, and EV+ there changes it on the drone and in the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class CameraOtherParamDialogTest {

    private final DroneStandIn standIn = new DroneStandIn();
    /**
     * Set only by the contrast test; the EV test unlinks through unlinkFlightScreen instead, so
     * there this field stays null.
     */
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        standIn.stop();
    }

    @Test
    public void contrastSetInTheDialogComesBackFromTheDrone() throws Exception {
        standIn.start();
        // The aircraft chosen on the home screen, then the links as the flight screen has them.
        service = linkDrone(AirType.H717E);
        AlretraDrone drone = AlretraApplication.getApplication().drone;
        waitFor(() -> drone.airConnectionStatus.isAirConnection());

        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CameraOtherParamDialog dialog = new CameraOtherParamDialog(screen);
        dialog.show();
        // The dialog keeps its binding in BaseDialog's binding field, read here after show so it
        // is already set.
        java.lang.reflect.Field field = BaseDialog.class.getDeclaredField("binding");
        field.setAccessible(true);
        DialogCameraOtherParamBinding b = (DialogCameraOtherParamBinding) field.get(dialog);
        // Runs what the main looper has queued over 200 ms of virtual time before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The reset button sets the default contrast (50 for this aircraft).
        b.tvContrastRestart.performClick();
        TextView value = b.tvContrastValue;
        // Both must hold: the drone object's contrast and the dialog's text, so the shown value
        // comes from the drone's report.
        waitFor(() -> drone.hCamera.getConstrast() == 50 && "50".contentEquals(value.getText()));
        dialog.dismiss();
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp-land")
    public void evFromTheFlightScreensParametersComesBackFromTheDrone() throws Exception {
        standIn.start();
        // try/finally unlinks even when a wait fails, because tearDown does not call
        // unlinkFlightScreen.
        try {
            linkedFlightScreen().findViewById(R.id.llParamEvLay).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView ev = dialog.findViewById(R.id.rvEv);
            // shownEv returns null while nothing is highlighted, and null never equals "0", so the
            // wait keeps going.
            waitFor(() -> "0".equals(shownEv(ev)));
            dialog.findViewById(R.id.evAdd).performClick();
            // Integer.valueOf(1).equals stays false while cameraSetting(4) returns null.
            waitFor(() -> Integer.valueOf(1).equals(standIn.cameraSetting(4))); // EV component: one third up
            // One third of a step is shown with one decimal as 0.3.
            waitFor(() -> "0.3".equals(shownEv(ev)));
            dialog.dismiss();
        } finally {
            unlinkFlightScreen(standIn);
        }
    }

    /** The EV the picker highlights. */
    private static String shownEv(RecyclerView ev) {
        // Measured and laid out at exactly 600 by 60 px so the RecyclerView creates its item
        // views; without a layout getChildCount is 0.
        ev.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        ev.layout(0, 0, 600, 60);
        for (int i = 0; i < ev.getChildCount(); i++) {
            TextView item = ev.getChildAt(i).findViewById(R.id.tvCameraParamenter);
            // The highlighted item is the one whose text colour is color_00deff; null is returned
            // when no laid-out item has it.
            if (item.getCurrentTextColor() == ContextCompat.getColor(ev.getContext(), R.color.color_00deff)) return item.getText().toString();
        }
        return null;
    }
}
