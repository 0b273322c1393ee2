package com.alretra.alretra3.module.control;

import static com.alretra.alretra3.StartApp.open;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.bean.FuntionModes;
import com.alretra.alretra3.module.picPre.activity.PicPreviewActivity;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.standin.DroneStandIn;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.service.MAVLinkSocketConnection;
import com.bridalor.utils.AirType;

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
 * The flight screen's buttons against the drone stand-in: the shutter takes a photo and, after the
 * switch to video, starts a recording, whose time the drone reports and the screen shows, and stops
 * it at the next tap; the lock button takes off and then lands, which the drone
 * reports as its flight mode; a mode picked in the mode picker (range) is flown; the album button
 * opens the album.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class FlightControlsTest {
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
        Thread.sleep(2000); // the camera and album buttons take one tap in 2 s, whichever test tapped last
    }

    @After
    public void tearDown() {
        TypeCommon.userCloseDirectLine = false;
        standIn.stop();
        // The link's state is kept for the whole process; the next test's flight screen opens its own.
        MAVLinkSocketConnection.connected = false;
    }

    @Test
    public void photoAndRecordingReachTheDrone() throws Exception {
        flight.findViewById(R.id.cameraPhotosOrVideo).performClick();
        waitFor(() -> standIn.files().stream().anyMatch(f -> f.endsWith(".JPG")));

        flight.findViewById(R.id.cameraToggleVideoPic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rlCameraVideo).performClick();
        waitFor(() -> drone.hCamera.getCameraMode() == 1);
        Thread.sleep(1500); // the shutter takes one tap in 1.5 s
        flight.findViewById(R.id.cameraPhotosOrVideo).performClick();
        waitFor(standIn::recording);
        TextView time = flight.findViewById(R.id.alretraCameraRecTime);
        waitFor(() -> flight.findViewById(R.id.alretraRecTimeLay).getVisibility() == View.VISIBLE
                && time.getText().toString().matches("00:00:0[1-9]"));
        Thread.sleep(1500);
        flight.findViewById(R.id.cameraPhotosOrVideo).performClick();
        waitFor(() -> !standIn.recording() && standIn.files().stream().anyMatch(f -> f.endsWith(".MP4"))
                && flight.findViewById(R.id.alretraRecTimeLay).getVisibility() != View.VISIBLE);
    }

    @Test
    public void takeOffThenLandingChangesTheDroneMode() throws Exception {
        takeOff();
        tapLockAndConfirm();
        waitFor(() -> drone.airMode.getAirCurrentMode() == 10 && !drone.airHeartBeat.isMotorRunning());
    }

    @Test
    public void aModeFromThePickerReachesTheDrone() throws Exception {
        takeOff();
        flight.findViewById(R.id.imgOpenMode).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView modes = picker.findViewById(R.id.rvModeTypeList);
        modes.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 1600, 800);
        List<FuntionModes> list = new FuntionModes(flight).getFunctionModes();
        int range = 0;
        while (!"RANGE_MOD".equals(list.get(range).getModeId())) range++;
        modes.findViewHolderForAdapterPosition(range).itemView.performClick();
        waitFor(() -> flight.findViewById(R.id.goRange) != null);
        flight.findViewById(R.id.goRange).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == 31);
    }

    @Test
    public void theAlbumButtonOpensTheAlbum() throws Exception {
        flight.findViewById(R.id.cameraPreviewPic).performClick();
        Intent next = shadowOf(flight).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The lock button on the ground, confirmed: the drone hovers (mode 3) with its motors running. */
    private void takeOff() throws Exception {
        waitFor(() -> drone.airMode.getMotorStatus() == 3);
        tapLockAndConfirm();
        waitFor(() -> drone.airMode.getAirCurrentMode() == 3 && drone.airHeartBeat.isMotorRunning()
                && drone.airBaseParameters.getAltitude() > 4);
        Thread.sleep(1500); // the lock button takes one tap in 1.5 s
    }

    private void tapLockAndConfirm() {
        flight.findViewById(R.id.leftIsUnLock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraConfirmConfirm).performClick();
    }
}
