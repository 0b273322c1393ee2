/*
 * Two tests of the album screens. Setup starts the drone object, takes the application's drone and
 * registers a listener that collects command acks; teardown removes the listener, destroys the
 * service and stops the drone object. The first test links the drone, brackets a photograph
 * command between two time stamps and waits for its ack. It then opens PicPreviewActivity and
 * expects its picture page's list to hold a header and one entry named within the stamps. The
 * second test adds an info fragment with a back callback, recreates the host activity and checks
 * that back no longer reaches the first callback. waitFor here polls the main looper itself for up
 * to about 15 s.
 */
package com.alretra.alretra3.module.picPre;

import static com.alretra.alretra3.StartApp.linkDrone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.MAVLink.common.msg_command_ack;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.picPre.activity.PicPreviewActivity;
import com.alretra.alretra3.module.picPre.bean.PicBean;
import com.alretra.alretra3.module.picPre.fragment.AirPicFragment;
import com.alretra.alretra3.module.picPre.fragment.PicVideoInfoFragment;
import com.alretra.standin.DroneStandIn;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener;
import com.bridalor.service.MAVLinkService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A photo taken through the app's camera sender is listed on the album screen: the screen opens its
 * UDP album link (the address the wireless mode picks), asks for the picture list, and the picture
 * page's list holds the photo's name under its day's header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class AlbumTest {
    private final DroneStandIn standIn = new DroneStandIn();
    /**
     * Iteration works on a snapshot, so the listener can add acks while the test thread streams
     * over the list without a ConcurrentModificationException.
     */
    private final List<msg_command_ack> acks = new CopyOnWriteArrayList<>();
    private final OnDroneListener listener = (event, drone, extraData) -> {
        // Only ack extras are kept; the event type and the drone argument are ignored.
        if (extraData instanceof msg_command_ack) acks.add((msg_command_ack) extraData);
    };
    private AlretraDrone drone;
    private ServiceController<MAVLinkService> service;

    @Before
    public void setUp() throws Exception {
        standIn.start();
        drone = AlretraApplication.getApplication().drone;
        // The listener is registered before the link is made, so the photograph's ack is
        // collected.
        drone.events.addDroneListener(listener);
    }

    @After
    public void tearDown() {
        // The drone belongs to the application, so the listener is removed to keep it from
        // collecting acks in later tests.
        drone.events.removeDroneListener(listener);
        if (service != null) service.destroy();
        standIn.stop();
    }

    @Test
    public void takenPhotoIsListed() throws Exception {
        service = linkDrone(drone);
        waitFor(() -> drone.airConnectionStatus.isAirConnection());

        SimpleDateFormat stamp = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The stamps use a sortable format, so names compare as strings. A name that starts with
        // the before stamp sorts at or after it. A name equal to the after stamp plus ".JPG" still
        // passes the upper bound.
        String before = stamp.format(new Date());
        drone.sendMsgAPIH517A.sendPhotograph();
        // Command 2 with result 0 is the ack this test waits for before opening the album.
        waitFor(() -> acks.stream().anyMatch(a -> a.command == 2 && a.result == 0));
        String after = stamp.format(new Date()) + ".JPG";

        PicPreviewActivity album = Robolectric.buildActivity(PicPreviewActivity.class).setup().get();
        // The fragment tagged "f0" is taken as the picture page.
        AirPicFragment pictures = (AirPicFragment) album.getSupportFragmentManager().findFragmentByTag("f0");
        List<PicBean> listed = list(pictures);
        // One header row plus one photo row gives two.
        waitFor(() -> listed.size() == 2);
        assertTrue(listed.get(0).isHeader());
        String name = listed.get(1).getServiceName();
        assertTrue(name, name.compareTo(before) >= 0 && name.compareTo(after) <= 0);
        assertEquals(1, listed.get(1).getType());
    }

    @Test
    public void fileInfoRecreatedWithItsScreenDoesNotCallTheClosedScreen() {
        List<String> calls = new ArrayList<>();
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PicVideoInfoFragment.Companion.newInstance(null, null, () -> calls.add("back")), "info").commitNow();
        // The screen turns: the closed screen's listener must not be called by the recreated page.
        screen.recreate();
        Fragment info = screen.get().getSupportFragmentManager().findFragmentByTag("info");
        // Clicking back on the recreated fragment must not reach the callback added before the
        // recreate.
        info.requireView().findViewById(R.id.alretraShareDetaileBack).performClick();
        assertTrue(calls.isEmpty());
    }

    /** The picture page's list, which its grid adapter shows. */
    @SuppressWarnings("unchecked")
    private static List<PicBean> list(AirPicFragment fragment) throws Exception {
        // The private mList field is read by reflection. The list object held at this moment is
        // returned, so waitFor sees items added to it later.
        Field field = AirPicFragment.class.getDeclaredField("mList");
        field.setAccessible(true);
        return (ArrayList<PicBean>) field.get(fragment);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of a 50 ms sleep plus a main-looper idle; the loop stops as soon as
        // the condition holds.
        for (long t = 0; t < 15_000 && !condition.getAsBoolean(); t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a timeout ends in a failed assertion.
        assertTrue(condition.getAsBoolean());
    }
}
