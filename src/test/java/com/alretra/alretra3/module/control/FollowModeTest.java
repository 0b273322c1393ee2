/*
 * Runs follow mode from a linked flight screen while a DroneStandIn is running. setUp grants
 * location permissions and gives Robolectric's location manager a last known GPS fix before
 * linkedFlightScreen builds the screen. The test takes off and picks FOLLOW. It then pushes a GNSS
 * status so FollowModeDialog's three readiness checks pass, and starts follow, waiting for both
 * the drone object's mode and the dialog's second step. Finally it cancels and waits for hover and
 * for the dialog to close.
 */
package com.alretra.alretra3.module.control;

import static com.alretra.alretra3.StartApp.linkedFlightScreen;
import static com.alretra.alretra3.StartApp.pickMode;
import static com.alretra.alretra3.StartApp.takeOff;
import static com.alretra.alretra3.StartApp.unlinkFlightScreen;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant;
import com.alretra.alretra3.module.control.dialog.FollowModeDialog;
import com.alretra.standin.DroneStandIn;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * Follow from the flight screen: with the drone in the air and the phone located (satellites,
 * position some 30 m from the drone), follow picked in the mode picker and started in its dialog
 * makes the drone fly follow mode (5) and the dialog show its second step; its cancel brings the
 * drone back to hover (mode 3).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class FollowModeTest {
    private final DroneStandIn standIn = new DroneStandIn();
    private AlretraDrone drone;
    private AirControlActivity flight;
    /**
     * Robolectric's shadow of the system location manager, kept so the test can later push a GNSS
     * status to the registered listeners.
     */
    private ShadowLocationManager location;

    @Before
    public void setUp() throws Exception {
        standIn.start();
        // The phone's own fix, which the flight screen reads once location is allowed.
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the flight screen exists, because the screen reads the fix only once
        // location is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(22.5429);
        phone.setLongitude(113.9511);
        // Only the GPS provider gets this fix; other providers have no last known location.
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, phone);
        flight = linkedFlightScreen();
        // Read after linking, so it is the drone object that is connected to the DroneStandIn.
        drone = AlretraApplication.getApplication().drone;
    }

    @After
    public void tearDown() {
        unlinkFlightScreen(standIn);
    }

    @Test
    public void followStartsAndStopsOnTheDrone() throws Exception {
        // Take-off comes first because the dialog also waits for getHightEnough, which needs the
        // drone in the air.
        takeOff(flight);
        pickMode(flight, "FOLLOW");
        // The dialog may be shown after pickMode returns, so the test waits for it before casting.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FollowModeDialog);
        FollowModeDialog dialog = (FollowModeDialog) ShadowDialog.getLatestDialog();
        // The phone sees eight satellites.
        GnssStatus.Builder satellites = new GnssStatus.Builder();
        // Each satellite is GPS with svid 1 to 8, 40 dB-Hz, 45° elevation and azimuth i*40 (40 to
        // 320°), and has ephemeris, almanac and used-in-fix set; no carrier or baseband values are
        // given.
        for (int i = 1; i <= 8; i++) satellites.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 40, 45, i * 40, true, true, true, false, 0, false, 0);
        location.simulateGnssStatus(satellites.build());
        // The dialog learns them and the drone's height and distance from the phone.
        waitFor(() -> dialog.getPhoneGPSGood() && dialog.getHightEnough() && dialog.getDistanctEnough());

        // leftBtn on the first step starts follow.
        dialog.findViewById(R.id.leftBtn).performClick();
        // Both must hold, the drone in follow mode and the second step's leftBtnTwo visible, so
        // the dialog has moved on with the drone.
        waitFor(() -> drone.airMode.getAirCurrentMode() == AirModeConstant.ALRETRA_V2_FOLLOW_MODE && dialog.findViewById(R.id.leftBtnTwo).getVisibility() == View.VISIBLE);

        // leftBtnTwo is the second step's cancel.
        dialog.findViewById(R.id.leftBtnTwo).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == AirModeConstant.ALRETRA_V2_GPS_HOLD && !dialog.isShowing());
    }
}
