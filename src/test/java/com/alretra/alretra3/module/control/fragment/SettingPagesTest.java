package com.alretra.alretra3.module.control.fragment;

import static com.alretra.alretra3.StartApp.termsAgreedStart;
import static com.alretra.alretra3.StartApp.linkDrone;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.FragmentChannalSetBinding;
import com.alretra.alretra3.databinding.FragmentCloudAdvancedSetBinding;
import com.alretra.alretra3.databinding.FragmentPidParameterSetBinding;
import com.alretra.alretra3.databinding.FragmentSettingAircraftBinding;
import com.alretra.alretra3.utils.PreferencesUtils;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings pages of the flight screen that read the app's bundled data or the drone: the gimbal's
 * PID page shows the bundled values for the model, and the image-transmission channel page marks
 * the channel of the drone's Wi-Fi scan; the aircraft page sets a GPS timeout too large for a
 * number back to its default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class SettingPagesTest {

    /**
     * Started first in setUp and stopped last in tearDown, so it spans the whole test, including
     * any link made by connect.
     */
    private final DroneStandIn standIn = new DroneStandIn();
    private AlretraDrone drone;
    /**
     * Set only by connect, so it stays null in tests that never link; tearDown checks for that.
     */
    private ServiceController<MAVLinkService> service;
    private FragmentActivity screen;

    @Before
    public void setUp() throws Exception {
        standIn.start();
        // termsAgreedStart hands back the app's drone object, which connect later links and whose
        // connection status it polls.
        drone = termsAgreedStart();
        // The aircraft chosen on the home screen.
        drone.airBaseParameters.setAirSelectMode(AirType.H717E);
        // setup takes the activity through create, start and resume, so fragments can be committed
        // to it at once.
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        standIn.stop();
    }

    @Test
    public void pidPageShowsTheBundledValuesOfTheModel() throws Exception {
        CloudAdvancedSetFragment advanced = add(new CloudAdvancedSetFragment());
        FragmentCloudAdvancedSetBinding a = binding(advanced);
        // The click only starts a child fragment transaction, which lands once the main looper is
        // idled on the next line.
        a.rlPidParameterSetRoot.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The PID page lives in the advanced page's own child fragment manager, in its
        // settingCloudFarme container, not in the activity's manager.
        PIDParameterSetFragment pid = (PIDParameterSetFragment) advanced.getChildFragmentManager().findFragmentById(R.id.settingCloudFarme);
        FragmentPidParameterSetBinding b = binding(pid);
        // Without a link to the drone the fields hold the bundled values for the chosen model.
        assertEquals("1.0", b.edRudderPWriteValue.getText().toString());
        assertEquals("0.1", b.edPitchIWriteValue.getText().toString());
        assertEquals("0.5", b.edRollDWriteValue.getText().toString());
    }

    @Test
    public void channelPageMarksTheChannelOfTheDronesScan() throws Exception {
        connect();
        FragmentChannalSetBinding b = binding(add(new ChannalSetFragment()));
        // The drone is on channel 149 of its scan.
        int marked = ContextCompat.getColor(screen, R.color.signal_3);
        // The colour only changes once the scan arrives over the link, so the test waits on it
        // rather than asserting at once.
        waitFor(() -> b.channal5.getCurrentTextColor() == marked);
        assertEquals("149", b.channal5.getText().toString());
        // With a scan in hand, picking another channel asks to confirm instead of refusing.
        b.channal2.performClick();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gpsTimeoutPastANumberIsResetToItsDefault() throws Exception {
        FragmentSettingAircraftBinding b = binding(add(new FlightDataFragment()));
        // 99999999999 is beyond Integer.MAX_VALUE (2147483647), so it cannot be held as an int;
        // the done action on the next line is what makes the page read the field.
        b.gpsTestTimeout.setText("99999999999");
        b.gpsTestTimeout.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("15", b.gpsTestTimeout.getText().toString());
        // The default is also stored under this preferences key; the fallback 0 differs from 15,
        // so a missing value fails the assertion.
        assertEquals(15, PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 0));
    }

    private void connect() throws Exception {
        service = linkDrone(drone);
        // Returns only once the drone reports a connection, so callers always get a linked drone.
        waitFor(() -> drone.airConnectionStatus.isAirConnection());
    }

    private <F extends Fragment> F add(F fragment) {
        // commitNow runs the transaction synchronously, so the fragment's views and binding exist
        // when add returns.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static <B> B binding(Fragment fragment) throws Exception {
        // The binding field is private to BaseFragment, so it is looked up on that class and
        // opened by reflection. The unchecked cast trusts the caller's target type, so a mismatch
        // shows up as a ClassCastException where the result is assigned.
        java.lang.reflect.Field field = BaseFragment.class.getDeclaredField("mVBind");
        field.setAccessible(true);
        return (B) field.get(fragment);
    }
}
