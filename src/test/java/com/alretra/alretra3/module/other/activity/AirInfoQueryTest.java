/*
 * Checks the aircraft information query reached from MoreActivity against rows placed in
 * ServerStandIn. The test adds a device row and a drone-log row for one serial number, types that
 * number into the query dialog and confirms. It then follows the started intent to the info
 * screen. Once the activation field fills, it and the landing-time field must show the times
 * stored in those rows.
 */
package com.alretra.alretra3.module.other.activity;

import static com.alretra.alretra3.StartApp.await;
import static com.alretra.alretra3.StartApp.follow;
import static com.alretra.alretra3.StartApp.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.standin.ServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * More → aircraft information query: the SN typed in the dialog opens the aircraft screen, which shows
 * the dates the server stand-in keeps for that drone (its activation, the last crash).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class AirInfoQueryTest {
    private static final String SN = "AX1000777";
    private final ServerStandIn server = new ServerStandIn();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void snQueryShowsTheDronesDates() throws Exception {
        server.start();
        // Rows are added after start and before any request, so the first query finds them.
        server.rows("devices").add(row("serial_number", SN, "bind_time", "2026-01-05 10:00:00"));
        // The log's type is crash; its addtime is the value the landing-time field must show.
        server.rows("droneLogs").add(row("serial_number", SN, "type", "crash", "addtime", "2026-03-01 12:00:00", "email", "pilot@example.com"));

        MoreActivity more = open(MoreActivity.class);
        more.findViewById(R.id.airInfoQuery).performClick();
        // The latest dialog is the query dialog that the click just opened.
        Dialog query = ShadowDialog.getLatestDialog();
        ((TextView) query.findViewById(R.id.etAirSn)).setText(SN);
        query.findViewById(R.id.tvConfirm).performClick();
        // Follows the intent MoreActivity started once it appears, and builds the info screen from
        // it.
        Activity info = follow(await(() -> shadowOf(more).getNextStartedActivity()), 0, 1);
        TextView activation = info.findViewById(R.id.activationTime), landing = info.findViewById(R.id.tvLandingTime);
        // Only activation is awaited; landing is asserted right after, so both must be set by the
        // time activation has text.
        await(() -> activation.getText().length() > 0 ? true : null);
        assertEquals("2026-01-05 10:00:00", activation.getText().toString());
        assertEquals("2026-03-01 12:00:00", landing.getText().toString());
    }

    /**
     * Builds a map from alternating keys and values: row("a","1","b","2") gives {a=1, b=2}. An odd
     * count throws ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, Object> row(String... kv) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1]);
        return row;
    }
}
