package com.alretra.alretra3.module.control.fragment;

import static com.alretra.alretra3.StartApp.linkDrone;
import static com.alretra.alretra3.StartApp.waitFor;

import androidx.fragment.app.FragmentActivity;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.databinding.FragmentSettingVersionsBinding;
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
 * The settings' versions page shows the versions the drone reports for the aircraft and its
 * remote controller once linked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class VersionsTest {

    private final DroneStandIn standIn = new DroneStandIn();
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        standIn.stop();
    }

    @Test
    public void versionsPageShowsTheDronesVersions() throws Exception {
        standIn.start();
        service = linkDrone(AirType.H717E);
        AlretraDrone drone = AlretraApplication.getApplication().drone;

        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VersionsFragment versions = new VersionsFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, versions).commitNow();
        java.lang.reflect.Field field = BaseFragment.class.getDeclaredField("mVBind");
        field.setAccessible(true);
        FragmentSettingVersionsBinding b = (FragmentSettingVersionsBinding) field.get(versions);
        waitFor(() -> "1.0.0".contentEquals(b.versionText.getText()));
        // The remote controller's versions, asked for as home does on the relay's link.
        drone.sendMsgAPIH517A.sendRequesRelayVersion();
        waitFor(() -> "100".contentEquals(b.remoteVersionText.getText()));
    }
}
