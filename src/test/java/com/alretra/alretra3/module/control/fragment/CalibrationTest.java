/*
 * Links the drone as H717E and waits until the drone object reports both connection and relay
 * equipment certification. It then hosts FlightDataFragment on a bare FragmentActivity and clicks
 * imuCalibration through the reflected binding. It checks that the next started activity is
 * IMUCalibrationActivity, builds that activity from the same intent, and presses start until
 * finishLay shows.
 */
package com.alretra.alretra3.module.control.fragment;

import static com.alretra.alretra3.StartApp.binding;
import static com.alretra.alretra3.StartApp.linkDrone;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.databinding.ActivityImuCalibrationBinding;
import com.alretra.alretra3.databinding.FragmentSettingAircraftBinding;
import com.alretra.alretra3.module.control.activity.IMUCalibrationActivity;
import com.alretra.standin.DroneStandIn;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.service.MAVLinkService;
import com.bridalor.utils.AirType;
import com.briverel.hubsanlib.base.BaseFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * With the drone linked and its aircraft and repeater paired (as the remote controller reports),
 * the aircraft settings' IMU calibration opens the calibration screen, not the pairing detour, and
 * the calibration runs through the drone's steps to its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class CalibrationTest {

    private final DroneStandIn standIn = new DroneStandIn();
    /**
     * Null if linkDrone never returned, which is why tearDown checks it.
     */
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        standIn.stop();
    }

    @Test
    public void imuCalibrationRunsWithoutTheCertificationDetour() throws Exception {
        standIn.start();
        service = linkDrone(AirType.H717E);
        // Read after linking, so this is the drone object that is connected to the DroneStandIn.
        AlretraDrone drone = AlretraApplication.getApplication().drone;
        // The remote controller's pairing report comes with its status, once a second.
        waitFor(() -> drone.airConnectionStatus.isAirConnection() && drone.airRelayEquipmentCertification.isAirEquipmentCertification());

        // A plain FragmentActivity is enough to host the settings fragment and record the activity
        // it starts.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlightDataFragment settings = new FlightDataFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        // The fragment keeps its binding in BaseFragment's mVBind field, made readable here.
        java.lang.reflect.Field field = BaseFragment.class.getDeclaredField("mVBind");
        field.setAccessible(true);
        ((FragmentSettingAircraftBinding) field.get(settings)).imuCalibration.performClick();
        // Robolectric records the started intent without launching it; with no intent this is null
        // and the next line throws.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(IMUCalibrationActivity.class.getName(), next.getComponent().getClassName());

        // Building from the recorded intent passes on any extras the settings fragment put in it.
        IMUCalibrationActivity imu = Robolectric.buildActivity(IMUCalibrationActivity.class, next).setup().get();
        ActivityImuCalibrationBinding b = binding(imu);
        b.startBtn.performClick();
        // finishLay becomes visible only after the drone's calibration steps have run through.
        waitFor(() -> b.finishLay.getVisibility() == View.VISIBLE);
    }
}
