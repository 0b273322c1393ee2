/*
 * Signs in by writing a user straight to preferences, then opens the replacement service screen
 * with a device that carries only a serial number. It fills the contact fields, picks an address
 * through the region picker and applies. Finally it checks that the pay dialog shows ¥ 1 and that
 * the server's first order still has pay_status 0.
 */
package com.alretra.alretra3.module.equipmentManage.activity;

import static com.alretra.alretra3.StartApp.await;
import static com.alretra.alretra3.StartApp.binding;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActReplacementServiceBinding;
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment;
import com.alretra.alretra3.module.equipmentManage.dialog.VsPayCostDialog;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.standin.ServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Applying for the replacement service: the server stand-in takes the order and the screen shows its
 * payment step with the order's price; the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class ReplacementOrderTest {
    private final ServerStandIn server = new ServerStandIn();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void replacementOrderShowsThePaymentStepUnpaid() throws Exception {
        server.start();
        // USERBEAN is written before the screen is built, so the screen finds a signed-in user
        // with an email.
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"username\":\"pilot\",\"email\":\"pilot@example.com\"}");
        MyEquipment device = new MyEquipment();
        device.serial_number = "AX1000888";
        ReplacementServiceActivity screen = Robolectric.buildActivity(ReplacementServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReplacementServiceActivity.class).putExtra("AIRBEAN", device)).setup().get();
        ActReplacementServiceBinding b = binding(screen);
        b.edName.setText("Pilot");
        b.edEmail.setText("pilot@example.com");
        b.tvDetailAddress.setText("Road 1");
        // The address picker, once the regions are loaded: its submit is the bar's last view.
        Dialog region = await(() -> {
            b.rlShipAddressLayout.performClick();
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.getClass() == Dialog.class ? latest : null;
        });
        ViewGroup picker = region.findViewById(android.R.id.content);
        // The bar is reached by position: the content view's first child, then that child's first
        // child. A change in the picker's layout order breaks this path.
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();

        b.applyReplacementService.performClick();
        // The pay dialog opens only after the server takes the order, so await polls for a
        // VsPayCostDialog.
        Dialog pay = await(() -> ShadowDialog.getLatestDialog() instanceof VsPayCostDialog ? ShadowDialog.getLatestDialog() : null);
        assertEquals("¥ 1", ((TextView) pay.findViewById(R.id.tvPayAmount)).getText().toString());
        // pay_status 0 is the stored order's unpaid state; nothing in this test pays.
        assertEquals(0, server.rows("orders").get(0).get("pay_status"));
    }
}
