package com.alretra.alretra3.module.recordpath;

import static com.alretra.alretra3.StartApp.signedInUser;
import static com.alretra.alretra3.StartApp.runMavLinkService;
import static com.alretra.alretra3.StartApp.flightScreenFrom;
import static com.alretra.alretra3.StartApp.await;
import static com.alretra.alretra3.StartApp.binding;
import static com.alretra.alretra3.StartApp.follow;
import static com.alretra.alretra3.StartApp.launcher;
import static com.alretra.alretra3.StartApp.next;
import static com.alretra.alretra3.StartApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityRecordBinding;
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding;
import com.alretra.alretra3.databinding.DialogRecordLineChartBinding;
import com.alretra.alretra3.module.findPlane.ui.FindAirActivity;
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean;
import com.alretra.alretra3.module.recordpath.bean.RecordItem;
import com.alretra.alretra3.module.recordpath.dialog.RecordLineChartDialog;
import com.alretra.alretra3.module.recordpath.file.FileRecord;
import com.alretra.alretra3.module.recordpath.ui.FormatRecordShowActivity;
import com.alretra.alretra3.module.recordpath.ui.RecordActivity;
import com.alretra.alretra3.utils.BaseNetworkManager;
import com.alretra.standin.DroneStandIn;
import com.bridalor.service.MAVLinkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A flight with the drone stand-in, from the flight screen opened from home: the motors start and
 * stop on the remote controller; the record holds the positions, attitude and motor outputs the
 * drone reported, a tap on it opens its replay (with no geocoder answer), which draws the attitude
 * and motor charts, and the find screen offers the last recorded position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class FlightTrackTest {
    private final DroneStandIn drone = new DroneStandIn();
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        drone.stop();
    }

    @Test
    public void theRecordHoldsTheDronesTrackAndTheFindScreenItsLastPosition() throws Exception {
        drone.start();
        AlretraDroneApplication app = signedInUser("{\"username\":\"pilot\",\"email\":\"pilot@example.com\"}");
        Activity home = follow(launcher(), 5000, 2);
        service = runMavLinkService();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        flightScreenFrom(home);
        await(() -> app.drone.airConnectionStatus.isAirConnection() ? true : null);

        drone.setMotorsRunning(true);
        await(() -> app.mTrackUtil.recordRunning ? true : null);
        await(() -> app.drone.airGPS.getAirLat() > 22.54314 ? true : null);
        drone.setMotorsRunning(false);
        await(() -> app.mTrackUtil.recordRunning ? null : true);

        RecordActivity records = open(RecordActivity.class);
        ListAdapter list = ((ActivityRecordBinding) binding(records)).recordFlyList.getAdapter();
        await(() -> list.getCount() > 0 ? true : null);
        OptRecordBean record = (OptRecordBean) list.getItem(0);
        List<RecordItem> items = FileRecord.getFileRecord().getFileJsonItem(record.getRecordFile().getAbsolutePath());
        String last = items.get(items.size() - 1).getPlaneLAL();
        assertTrue(last, last.matches("22\\.5431[3-9]\\d*,113\\.9512[4-9]\\d*"));
        assertEquals("-0.05", items.get(items.size() - 1).getPosture_PRY().split(",")[0]);
        assertTrue(items.get(items.size() - 1).getMotorValue(), items.get(items.size() - 1).getMotorValue().startsWith("1520,1530,1510,"));

        // A tap on the record (a position, no geocoder answer here) opens its replay, which loads to its end
        // (the record's figures shown, its progress dialog closed) through the decimal attitude; its charts open for it.
        list.getView(0, null, ((ActivityRecordBinding) binding(records)).recordFlyList).findViewById(R.id.llRecordItemLay).performClick();
        Activity replay = follow(next(records), 0, 1);
        assertTrue(replay instanceof FormatRecordShowActivity);
        // The replay's own progress dialog; the flight screen behind it shows its start tips too.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getOwnerActivity() == replay && d.isShowing()) ? null : true);
        assertEquals(record.getHead().getVerApp(), ((ActivityRecordDisplayBinding) binding(replay)).appversion.getText().toString());
        // Its share page, with a network, closes its wait dialog once the map gives no picture.
        replay.findViewById(R.id.recordShowShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Field network = BaseNetworkManager.class.getDeclaredField("isConnected");
        network.setAccessible(true);
        network.setInt(BaseNetworkManager.getInstance(), 2);
        replay.findViewById(R.id.imgShare).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (int type = 0; type < 2; type++) {
            RecordLineChartDialog chart = Robolectric.buildActivity(RecordLineChartDialog.class,
                    new Intent(records, RecordLineChartDialog.class).putExtra("type", type)).setup().get();
            DialogRecordLineChartBinding c = binding(chart);
            assertEquals(items.size(), c.lineChart.getLineChartData().getLines().get(0).getValues().size());
        }

        FindAirActivity find = open(FindAirActivity.class);
        find.findViewById(R.id.imgLoseSet).performClick();
        TextView position = ShadowDialog.getLatestDialog().findViewById(R.id.tvMisalignmentCoordinates);
        assertEquals(record.getFoot().getPlaneLAL(), position.getText().toString());
        assertEquals(last, position.getText().toString());
    }
}
