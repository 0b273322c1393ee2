/*
 * Checks the obstacle-stop switch of FlyOptionFragment against a running DroneStandIn. setUp
 * starts the DroneStandIn and takes the app's drone object from termsAgreedStart. The test then
 * picks the aircraft type, links, and hosts the fragment in the minimal FlightScreen, reading the
 * fragment's view binding through reflection. Each tap on bzFasterOp is followed by a wait for the
 * matching icon, redrawn through airConnect(true), and then by a check of the avoidance status the
 * drone object holds.
 */
package com.alretra.alretra3.module.control;

import static com.alretra.alretra3.StartApp.termsAgreedStart;
import static com.alretra.alretra3.StartApp.linkDrone;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.bean.Common;
import com.alretra.alretra3.databinding.FragmentFlyOptionBinding;
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment;
import com.alretra.common.AirConstant;
import com.alretra.standin.DroneStandIn;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.service.MAVLinkService;
import com.bridalor.utils.AirType;
import com.briverel.hubsanlib.base.BaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * The obstacle-stop switch of the flight screen's option column: a tap sends the avoidance mode
 * through the app's sender, the drone stand-in keeps it and reports it in its flight-control state,
 * and the switch shows what the drone reports; the next tap, decided from that report, turns it off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class FlightSettingTest {

    /** The flight screen's side of the option column. */
    public static class FlightScreen extends FragmentActivity implements FlyOptionFragment.FlyOptionListener {
        /**
         * Both callbacks are left empty, because the test reads the switch and the drone object,
         * not these calls.
         */
        @Override
        public void editorToolChanged(Common.EditorTools tool) {
        }

        @Override
        public void setLiveOpt() {
        }
    }

    /**
     * Started in setUp and stopped in tearDown, once per test method.
     */
    private final DroneStandIn standIn = new DroneStandIn();
    /**
     * The app's drone object returned by termsAgreedStart; the test reads its connection and
     * avoidance state.
     */
    private AlretraDrone drone;
    /**
     * Stays null if the test fails before linkDrone returns, which is why tearDown checks it
     * before destroy.
     */
    private ServiceController<MAVLinkService> service;

    @Before
    public void setUp() throws Exception {
        standIn.start();
        // The terms accepted as the first-open screen's agree button does.
        drone = termsAgreedStart();
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        standIn.stop();
    }

    @Test
    public void obstacleStopSwitchFollowsTheDrone() throws Exception {
        // The aircraft chosen on the home screen, then the links as DroneLinkTest opens them.
        drone.airBaseParameters.setAirSelectMode(AirType.H717E);
        // Linking comes after setAirSelectMode, so the link is made with the H717E type already
        // chosen.
        service = linkDrone(drone);
        waitFor(() -> drone.airConnectionStatus.isAirConnection());

        // FlightScreen is built first so the fragment has an activity that implements
        // FlyOptionListener.
        FlightScreen screen = Robolectric.buildActivity(FlightScreen.class).setup().get();
        FlyOptionFragment options = new FlyOptionFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, options).commitNow();
        // The binding sits in BaseFragment's mVBind field; setAccessible lets the test read it,
        // and the cast throws ClassCastException if the fragment holds another binding type.
        java.lang.reflect.Field field = BaseFragment.class.getDeclaredField("mVBind");
        field.setAccessible(true);
        FragmentFlyOptionBinding b = (FragmentFlyOptionBinding) field.get(options);
        // The flight screen redraws the column on each connected status.
        BooleanSupplier open = () -> {
            options.airConnect(true);
            // getCreatedFromResId gives the resource the current drawable was loaded from, so only
            // bz_faster_open counts as open.
            return shadowOf(b.bzFasterOp.getDrawable()).getCreatedFromResId() == R.drawable.bz_faster_open;
        };
        // The switch must not start open, otherwise the wait after the tap would prove nothing.
        assertTrue(!open.getAsBoolean());

        b.bzFasterOp.performClick();
        waitFor(open);
        // Once the icon is open, the drone object must hold the stop status, so the icon follows
        // the drone's report and not just the tap.
        assertEquals(AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.getValue(), drone.airMode.getAvoidanceStatus());

        // The second tap is decided from the reported stop status, so it turns avoidance off and
        // the drone object must then hold HBS_CLOSE_UNKOWN.
        b.bzFasterOp.performClick();
        waitFor(() -> !open.getAsBoolean());
        assertEquals(AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.getValue(), drone.airMode.getAvoidanceStatus());
    }
}
