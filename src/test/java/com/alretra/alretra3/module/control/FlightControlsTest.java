package com.alretra.alretra3.module.control;

import static com.alretra.alretra3.StartApp.linkedFlightScreen;
import static com.alretra.alretra3.StartApp.pickMode;
import static com.alretra.alretra3.StartApp.takeOff;
import static com.alretra.alretra3.StartApp.unlinkFlightScreen;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.picPre.activity.PicPreviewActivity;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.standin.DroneStandIn;
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The flight screen's buttons against the drone stand-in: the shutter takes a photo and, after the
 * switch to video, starts a recording, whose time the drone reports and the screen shows, and stops
 * it at the next tap; the lock button takes off and then lands, which the drone
 * reports as its flight mode; a mode picked in the mode picker (range) is flown; the album button
 * opens the album; settings → image transmission marks the channel of the drone's Wi-Fi scan.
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
        flight = linkedFlightScreen();
        drone = AlretraApplication.getApplication().drone;
        Thread.sleep(2000); // the camera and album buttons take one tap in 2 s, whichever test tapped last
    }

    @After
    public void tearDown() {
        unlinkFlightScreen(standIn);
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
        takeOff(flight);
        Thread.sleep(1500); // the lock button takes one tap in 1.5 s
        flight.findViewById(R.id.leftIsUnLock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraConfirmConfirm).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == 10 && !drone.airHeartBeat.isMotorRunning());
    }

    @Test
    public void aModeFromThePickerReachesTheDrone() throws Exception {
        takeOff(flight);
        pickMode(flight, "RANGE_MOD");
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

    @Test
    public void theImageTransmissionPageMarksTheDronesChannel() throws Exception {
        // The page reopens the phone's direct line as it opens and closes itself when the line's state changes: open it first.
        TypeCommon.userCloseDirectLine = false;
        waitFor(() -> drone.airHeartBeat.getIsDirectLine() == 1);
        flight.findViewById(R.id.settingBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        flight.findViewById(R.id.relaysettingsRBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drone is on channel 149 of its scan.
        TextView channel = flight.findViewById(R.id.channal5);
        int marked = ContextCompat.getColor(flight, R.color.signal_3);
        waitFor(() -> channel.getCurrentTextColor() == marked);
        assertEquals("149", channel.getText().toString());
        // With a scan in hand, picking another channel asks to confirm instead of refusing.
        flight.findViewById(R.id.channal2).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DarkCommonDefaultDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
