package com.alretra.alretra3.module.control;

import static com.alretra.alretra3.StartApp.open;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.bean.FuntionModes;
import com.alretra.alretra3.module.control.dialog.FollowModeDialog;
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
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;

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
    private ShadowLocationManager location;

    @Before
    public void setUp() throws Exception {
        standIn.start();
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"username\":\"pilot\"}");
        PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        app.initAfter();
        drone = app.drone;
        drone.airBaseParameters.setAirSelectMode(AirType.H717E);
        // The phone's own fix, which the flight screen reads once location is allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(22.5429);
        phone.setLongitude(113.9511);
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER, phone);
        // The app marks every read of its socket link as the phone's direct line, on which the lock
        // button does nothing; the user's own switch that closes the direct line stands for the
        // remote controller's link here.
        TypeCommon.userCloseDirectLine = true;
        flight = open(AirControlActivity.class);
        waitFor(() -> drone.airConnectionStatus.isAirConnection() && drone.sdCardStatus.isSdcardStatus()
                && drone.airBaseParameters.isCloudGood());
    }

    @After
    public void tearDown() {
        TypeCommon.userCloseDirectLine = false;
        standIn.stop();
        // The link's state is kept for the whole process; the next test's flight screen opens its own.
        MAVLinkSocketConnection.connected = false;
    }

    @Test
    public void followStartsAndStopsOnTheDrone() throws Exception {
        waitFor(() -> drone.airMode.getMotorStatus() == 3);
        flight.findViewById(R.id.leftIsUnLock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraConfirmConfirm).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == 3 && drone.airBaseParameters.getAltitude() > 4);

        flight.findViewById(R.id.imgOpenMode).performClick();
        RecyclerView modes = ShadowDialog.getLatestDialog().findViewById(R.id.rvModeTypeList);
        modes.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 1600, 800);
        List<FuntionModes> list = new FuntionModes(flight).getFunctionModes();
        int follow = 0;
        while (!"FOLLOW".equals(list.get(follow).getModeId())) follow++;
        modes.findViewHolderForAdapterPosition(follow).itemView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FollowModeDialog);
        FollowModeDialog dialog = (FollowModeDialog) ShadowDialog.getLatestDialog();
        // The phone sees eight satellites.
        GnssStatus.Builder satellites = new GnssStatus.Builder();
        for (int i = 1; i <= 8; i++) satellites.addSatellite(GnssStatus.CONSTELLATION_GPS, i, 40, 45, i * 40, true, true, true, false, 0, false, 0);
        location.simulateGnssStatus(satellites.build());
        // The dialog learns them and the drone's height and distance from the phone.
        waitFor(() -> dialog.getPhoneGPSGood() && dialog.getHightEnough() && dialog.getDistanctEnough());

        dialog.findViewById(R.id.leftBtn).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == 5 && dialog.findViewById(R.id.leftBtnTwo).getVisibility() == View.VISIBLE);

        dialog.findViewById(R.id.leftBtnTwo).performClick();
        waitFor(() -> drone.airMode.getAirCurrentMode() == 3 && !dialog.isShowing());
    }
}
