package com.bridalor.service;

import static com.alretra.alretra3.StartApp.linkDrone;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.utils.APPSetting;
import com.alretra.standin.DroneStandIn;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener;
import com.bridalor.utils.AirType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's links to the drone stand-in, opened as the home and flight screens open them: the
 * heartbeat marks the aircraft connected, and a camera mode switch sent through the app's sender is
 * acknowledged and reported back in the camera status; a listener that leaves during an event keeps
 * it from none of the others. When the drone goes away, the link ends at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class DroneLinkTest {

    private final DroneStandIn standIn = new DroneStandIn();
    private final List<DroneEventsType> events = new CopyOnWriteArrayList<>();
    private final List<msg_command_ack> acks = new CopyOnWriteArrayList<>();
    private final OnDroneListener listener = (event, drone, extraData) -> {
        events.add(event);
        if (extraData instanceof msg_command_ack) acks.add((msg_command_ack) extraData);
    };
    // Behind the counting listener, one that leaves on its first event and one that must still
    // get that event: the count each saw it at.
    private final AtomicInteger leftIn = new AtomicInteger();
    private final List<Integer> seenIn = new CopyOnWriteArrayList<>();
    private final OnDroneListener leaver = new OnDroneListener() {
        @Override
        public void onDroneEvent(DroneEventsType event, AlretraDrone d, Object extraData) {
            leftIn.compareAndSet(0, events.size());
            drone.events.removeDroneListener(this);
        }
    };
    private final OnDroneListener after = (event, d, extraData) -> seenIn.add(events.size());
    private AlretraDrone drone;
    private ServiceController<MAVLinkService> service;

    @Before
    public void setUp() throws Exception {
        standIn.start();
        drone = AlretraApplication.getApplication().drone;
        drone.events.addDroneListener(listener);
        drone.events.addDroneListener(leaver);
        drone.events.addDroneListener(after);
    }

    @After
    public void tearDown() {
        drone.events.removeDroneListener(listener);
        drone.events.removeDroneListener(leaver);
        drone.events.removeDroneListener(after);
        if (service != null) service.destroy();
        standIn.stop();
    }

    @Test
    public void connectsAndCameraModeSwitchIsAcknowledged() throws Exception {
        // As HomeActivity and AirControlActivity.initWidget do: the MAVLink service (which the
        // system then runs), and the flight screen's direct link.
        service = linkDrone(drone);

        waitFor(() -> events.contains(DroneEventsType.ALRETRA_HEARTBEAT));
        assertEquals(leftIn.get(), (int) seenIn.get(0));
        assertTrue(drone.airConnectionStatus.isAirConnection());
        assertEquals(1, drone.airHeartBeat.getIs_connected());

        drone.sendMsgAPIH517A.sendRecordingMode(0);
        waitFor(() -> acks.stream().anyMatch(a -> a.command == 2 && a.result == 0));
        waitFor(() -> drone.hCamera.getCameraMode() == 1);

        standIn.stop();
        waitFor(() -> !MAVLinkSocketConnection.connected && !drone.airConnectionStatus.isAirConnection());
    }

    @Test
    public void saturationOfAnH717DComesFromItsCameraStatus() {
        // The H717D sends no second camera status: white balance 3 in param1, saturation 7,
        // contrast 5 and sharpness 6 in bits 15, 19 and 23 of param6.
        drone.airBaseParameters.setAirSelectMode(AirType.H717D);
        msg_command_long status = new msg_command_long();
        status.command = 2;
        status.param1 = Float.intBitsToFloat(3 << 8);
        status.param6 = Float.intBitsToFloat(7 << 15 | 5 << 19 | 6 << 23);
        drone.hCamera.updateCameraStatus(status);
        assertEquals(7, drone.hCamera.getSaturation());
        assertEquals(5, drone.hCamera.getConstrast());
    }

    @Test
    public void fileLinkV2EndsNotConnectedWhenTheDroneGoes() throws Exception {
        MAVLinkWirelessFileSocketConnectionV2 link = new MAVLinkWirelessFileSocketConnectionV2(RuntimeEnvironment.getApplication(), new MAVLinkService.MavLinkSocketConnectionListener() {
            public void onConnecct() {}
            public void onReceiveMessage(MAVLinkMessage msg) {}
            public void onDisconnect() {}
        });
        link.start();
        waitFor(link::isConnected);
        standIn.stop();
        link.join(10_000);
        assertFalse(APPSetting.isSocketConnectWirelessFile);
    }
}
