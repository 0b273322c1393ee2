package com.alretra.alretra3.module.firmwareUpdate;

import static com.alretra.alretra3.StartApp.termsAgreedStart;
import static com.alretra.alretra3.StartApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.databinding.ActivityFirmwareUpdateBinding;
import com.alretra.alretra3.module.firmwareUpdate.bean.FirmwareBean;
import com.alretra.alretra3.module.firmwareUpdate.bean.ProductUpdateBean;
import com.alretra.alretra3.module.firmwareUpdate.utils.FinalDownFile;
import com.alretra.alretra3.utils.Constants;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
        java.lang.reflect.Field field = BaseActivity.class.getDeclaredField("mVBind");
        field.setAccessible(true);
        ActivityFirmwareUpdateBinding b = (ActivityFirmwareUpdateBinding) field.get(screen);

        await(() -> b.firmwareVersion.getText().length() > 0 ? b.firmwareVersion.getText() : null);
        assertEquals("1.2.0", b.firmwareVersion.getText().toString());
        assertEquals("Flight control and video link fixes", b.updateTips.getText().toString());
        assertEquals("5.00MB", b.firmwareSize.getText().toString());
        // Kept for the versions screen, which reads the latest version per product from it.
        assertEquals("1.2.0", new ProductUpdateBean(screen, "H517A").getVersion());
    }

    @Test
    public void failedDownloadKeepsTheFirmwareAlreadyInThePackage() throws Exception {
        // The package's folder holds the video firmware of an earlier download; the flight control is still missing.
        File kept = new File(Constants.ALRETRA_FIRMWARE + "H717EB1.1.0/PlaneVideo/1.1.0/video.bin");
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), new byte[]{1});
        ProductUpdateBean product = new ProductUpdateBean();
        product.setProductName("H717EB");
        product.setVersion("1.1.0");
        FirmwareBean missing = new FirmwareBean();
        missing.setSoftwareName("PlaneFlyControl");
        missing.setVersion("1.1.0");
        missing.setFile("https://firmware.dronemaker.example/firmware/H717EB-PlaneFlyControl-1.0.9.zip"); // not on the server
        String[] failure = {null};
        new FinalDownFile(product, new ArrayList<>(List.of(missing)), new FinalDownFile.DownFileCallBack() {
            public void downSuccess() {}
            public void downFailure(String err) { failure[0] = err; }
            public void downProcess(int process) {}
        });
        await(() -> failure[0]);
        assertTrue(kept.exists());
    }
}
