package com.alretra.alretra3.module.recordpath;

import static com.alretra.alretra3.StartApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.MAVLink.alretra.msg_alretra_quad_status;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityRecordBinding;
import com.alretra.alretra3.module.control.AirControlContract;
import com.alretra.alretra3.module.control.AirControlPresenter;
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean;
import com.alretra.alretra3.module.recordpath.bean.RecordItem;
import com.alretra.alretra3.module.recordpath.file.FileRecord;
import com.alretra.alretra3.module.recordpath.ui.RecordActivity;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.common.AirConstant;
import com.alretra.standin.ServerStandIn;
import com.briverel.hubsanlib.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * A flight as the flight screen's presenter sees it: the aircraft's quad status, through the app's
 * MAVLink handler, reports the motors running and then stopped; the record written in between is
 * listed on the records screen, with the points it took and a normal end; a signed-in pilot's sync
 * uploads it to the flight-log server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class FlightRecordTest {
    private static final String EMAIL = "pilot@example.com";
    private final ServerStandIn server = new ServerStandIn();
    private RecordActivity records;

    @Test
    public void aFlightFromMotorStartToStopIsListed() throws Exception {
        ListAdapter list = flyThenList("");
        assertEquals(1, list.getCount());
        OptRecordBean record = (OptRecordBean) list.getItem(0);
        assertEquals("0", record.getFoot().getIsKill());
        assertTrue(Integer.parseInt(record.getFoot().getNum()) >= 2);
    }

    /** The record logs the 4G link's signal quality (RSRQ) and its noise ratio (SINR) each in its own field. */
    @Test
    public void theRecordLogsThe4GQualityAndNoiseRatio() throws Exception {
        AlretraDroneApplication.getInstance().drone.air4GData.setSqi_RSRQ(-11);
        AlretraDroneApplication.getInstance().drone.air4GData.setSqi_SINR(7);
        OptRecordBean record = (OptRecordBean) flyThenList("").getItem(0);
        RecordItem item = FileRecord.getFileRecord().getFileJsonItem(record.getRecordFile().getAbsolutePath()).get(0);
        assertEquals(-11, item.getSqi_RSRQ());
        assertEquals(7, item.getSqi_SINR());
    }

    /** The signed-in pilot's records screen syncs with the cloud: the new record is uploaded. */
    @Test
    public void theRecordIsUploadedBySync() throws Exception {
        server.start();
        try {
            ListAdapter list = flyThenList("{\"username\":\"pilot\",\"email\":\"" + EMAIL + "\"}");
            String name = ((OptRecordBean) list.getItem(0)).getRecordFile().getName();
            records.findViewById(R.id.synFlyRecord).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.startSyn).performClick();
            Map<String, Object> log = await(() -> server.rows("flightLogs").stream().findFirst().orElse(null));
            assertEquals(EMAIL, log.get("user"));
            assertEquals(EMAIL + "_" + name + ".zip", log.get("fileName"));
            assertTrue((int) log.get("size") > 0);
        } finally {
            server.stop();
        }
    }

    /**
     * Flies once as the flight screen's presenter sees it, as the stored user (USERBEAN), then
     * opens the records screen and returns its list once it shows the records.
     */
    private ListAdapter flyThenList(String user) throws Exception {
        PreferencesUtils.getInstance().putString("USERBEAN", user);
        PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        AlretraDroneApplication app = AlretraDroneApplication.getInstance();
        // What the application's onCreate does once the terms were agreed.
        app.initAfter();
        // The flight screen's presenter, made as the screen makes it; the screen's own views play no part.
        AirControlContract.View screen = (AirControlContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AirControlContract.View.class}, (proxy, method, args) -> null);
        AirControlPresenter presenter = new AirControlPresenter(screen,
                Robolectric.buildActivity(FragmentActivity.class).setup().get());

        motors(AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue());
        await(() -> app.mTrackUtil.recordRunning ? true : null);
        Thread.sleep(1500);
        motors(AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.getValue());
        await(() -> app.mTrackUtil.recordRunning ? null : true);
        presenter.destroy();

        records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ListAdapter list = binding(records).recordFlyList.getAdapter();
        await(() -> list.getCount() > 0 ? true : null);
        return list;
    }

    /** The aircraft's quad status with its motor state (4 running, 3 stopped), as the link delivers it. */
    private static void motors(int state) {
        msg_alretra_quad_status status = new msg_alretra_quad_status();
        status.recording_status = (short) state;
        AlretraDroneApplication.getInstance().getMavLinkMsgHandler().receiveAirData(status);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityRecordBinding binding(RecordActivity activity) throws Exception {
        Field field = BaseActivity.class.getDeclaredField("mVBind");
        field.setAccessible(true);
        return (ActivityRecordBinding) field.get(activity);
    }
}
