package com.alretra.alretra3.module.firmwareUpdate;

import static com.alretra.alretra3.StartApp.termsAgreedStart;
import static com.alretra.alretra3.StartApp.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.databinding.ActivityFirmwareUpdateBinding;
import com.alretra.alretra3.module.firmwareUpdate.bean.ProductUpdateBean;
import com.alretra.standin.ServerStandIn;
import com.briverel.hubsanlib.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The aircraft update screen asks the firmware server for the latest firmware on opening, keeps the
 * answer as the app's firmware info and shows the aircraft's latest version, its notes and size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class FirmwareCheckTest {
    private final ServerStandIn server = new ServerStandIn();

    @Before
    public void startServer() throws Exception {
        // The server starts before termsAgreedStart, so it is already up when the app starts.
        server.start();
        // The terms accepted as the first-open screen's agree button does.
        termsAgreedStart();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void updateScreenShowsTheServersLatestFirmware() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirFirmwareUpdateActivity.class)
                .putExtra("updateType", 1);
        AirFirmwareUpdateActivity screen = Robolectric.buildActivity(AirFirmwareUpdateActivity.class, intent).setup().get();
        // The binding is private to BaseActivity, so it is read by reflection the same way the
        // fragment tests read BaseFragment's field.
        java.lang.reflect.Field field = BaseActivity.class.getDeclaredField("mVBind");
        field.setAccessible(true);
        ActivityFirmwareUpdateBinding b = (ActivityFirmwareUpdateBinding) field.get(screen);

        // Empty text means the answer has not come yet; the callable then returns null, so await
        // keeps idling.
        await(() -> b.firmwareVersion.getText().length() > 0 ? b.firmwareVersion.getText() : null);
        assertEquals("1.2.0", b.firmwareVersion.getText().toString());
        assertEquals("Flight control and video link fixes", b.updateTips.getText().toString());
        assertEquals("5.00MB", b.firmwareSize.getText().toString());
        // Kept for the versions screen, which reads the latest version per product from it.
        assertEquals("1.2.0", new ProductUpdateBean(screen, "H517A").getVersion());
    }
}
