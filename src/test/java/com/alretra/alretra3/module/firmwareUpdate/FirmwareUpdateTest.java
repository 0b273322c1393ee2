package com.alretra.alretra3.module.firmwareUpdate;

import static com.alretra.alretra3.StartApp.binding;
import static com.alretra.alretra3.StartApp.linkDrone;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityFirmwareUpdateBinding;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.alretra3.utils.Constants;
import com.MAVLink.common.msg_command_ack;
import com.alretra.standin.DroneStandIn;
import com.alretra.standin.ServerStandIn;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.service.MAVLinkService;
import com.bridalor.utils.AirType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.FileInputStream;
import java.time.Duration;
import java.util.zip.ZipInputStream;

/**
 * The aircraft's update screen with a newer flight-control firmware on the server: the download
 * enables the update button, and the update sends the file step by step to the drone, which ends
 * holding the file's bytes while the screen shows the update finished.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class FirmwareUpdateTest {
    private final ServerStandIn server = new ServerStandIn();
    private final DroneStandIn standIn = new DroneStandIn();
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        standIn.stop();
        server.stop();
    }

    @Test
    public void updateFromTheServerEndsWithTheFileOnTheDrone() throws Exception {
        server.start();
        standIn.start();
        service = linkDrone(AirType.H717E);
        AlretraDrone drone = AlretraApplication.getApplication().drone;
        waitFor(() -> !drone.airBaseParameters.getAutopilotVer().isEmpty() && !drone.airBaseParameters.getModelName().isEmpty());

        // The app's folder, which home makes on its start (its flight-record folders).
        new java.io.File(Constants.ALRETRA_FIRMWARE).getParentFile().mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirFirmwareUpdateActivity.class).putExtra("updateType", 1);
        AirFirmwareUpdateActivity screen = Robolectric.buildActivity(AirFirmwareUpdateActivity.class, intent).setup().get();
        ActivityFirmwareUpdateBinding b = binding(screen);
        waitFor(() -> screen.getString(R.string.h517_fw_15_2).contentEquals(b.fDownLoad.getText()));
        b.fDownLoad.performClick();
        waitFor(() -> screen.getString(R.string.h517_fw_4).contentEquals(b.fDownLoad.getText()) && b.fDownLoad.isEnabled());
        b.fDownLoad.performClick();
        // The update's steps wait on timed messages (the sender hands on the file's MD5 after 200 ms): the clock runs.
        for (int t = 0; t < 300 && !screen.getString(R.string.login_ok).contentEquals(b.fDownLoad.getText()); t++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(screen.getString(R.string.login_ok), b.fDownLoad.getText().toString());

        ZipInputStream zip = new ZipInputStream(new FileInputStream("stubs/com/alretra/standin/data/firmware/H717EB-PlaneFlyControl-1.1.0.zip"));
        assertArrayEquals(zip.getNextEntry() == null ? null : zip.readAllBytes(), standIn.firmwareFile("fc.bin"));
    }

    @Test
    public void anAircraftCommandAckDuringTheUpdateIsNoStatus() throws Exception {
        server.start();
        standIn.start();
        AlretraDrone drone = AlretraApplication.getApplication().drone;
        drone.airBaseParameters.setAirSelectMode(AirType.H717K);
        // An H717K in 4G mode without a Wi-Fi name: its other messages, acks too, go on during the update.
        drone.airHeartBeat.isWirelessMode = 1;
        TypeCommon.isInUpdate = true;
        AirFirmwareUpdateManager manager = new AirFirmwareUpdateManager(drone, RuntimeEnvironment.getApplication());
        msg_command_ack ack = new msg_command_ack();
        ack.command = 2;
        AlretraDroneApplication.getInstance().getMavLinkMsgHandler().receiveAirData(ack);
        assertEquals(100, manager.getDelayedType());
        manager.ondestroy();
    }
}
