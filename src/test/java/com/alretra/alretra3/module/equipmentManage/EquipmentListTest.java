package com.alretra.alretra3.module.equipmentManage;

import static com.alretra.alretra3.StartApp.signedInUser;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.equipmentManage.activity.EquipmentListActivity;
import com.alretra.standin.ServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * An account with two drones of different models bound to it: the device list shows a row for each, with the
 * model's name (and picture).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class EquipmentListTest {
    private static final String EMAIL = "pilot@example.com";
    private final ServerStandIn server = new ServerStandIn();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bothModelsAreListed() throws Exception {
        server.start();
        // The rows are added after the server starts but before sign-in and the list opens, so the
        // list's first request already finds them.
        server.rows("devices").add(device("BJ231207002000045678", "BJ"));
        server.rows("devices").add(device("BT231207002000045679", "BT"));
        signedInUser("{\"email\":\"" + EMAIL + "\"}");

        EquipmentListActivity list = Robolectric.buildActivity(EquipmentListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.productList);
        // The rows come from a server answer, so the test waits until the RecyclerView has two
        // children laid out before reading them.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("ALRETRA ACE 2", name(rows, 0));
        assertEquals("MINI 1 INCH", name(rows, 1));
    }

    private static String name(RecyclerView rows, int row) {
        // getChildAt counts laid-out children, so the row index matches data order here, where
        // both rows fit on screen.
        return ((TextView) rows.getChildAt(row).findViewById(R.id.showName)).getText().toString();
    }

    /**
     * The name field is set to the sku, so the display names the test expects must come from the
     * app's mapping of the sku and not from this field. The email ties both rows to the signed-in
     * account.
     */
    private static Map<String, Object> device(String sn, String sku) {
        Map<String, Object> device = new HashMap<>();
        device.put("serial_number", sn);
        device.put("sku", sku);
        device.put("name", sku);
        device.put("email", EMAIL);
        return device;
    }
}
