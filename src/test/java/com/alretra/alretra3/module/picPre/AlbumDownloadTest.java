package com.alretra.alretra3.module.picPre;

import static com.alretra.alretra3.StartApp.linkDrone;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.MAVLink.common.msg_command_ack;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.StartApp;
import com.alretra.alretra3.databinding.ActivityPicPreviewBinding;
import com.alretra.alretra3.module.picPre.activity.PicPreviewActivity;
import com.alretra.alretra3.module.picPre.bean.PicBean;
import com.alretra.alretra3.module.picPre.fragment.AirPicFragment;
import com.alretra.standin.DroneStandIn;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.service.MAVLinkService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The drone took a photo; on the album screen the user selects it and downloads it: the drone sends its bytes in
 * the album's frames, and the picture is saved (a JPEG) under its name in the phone's album folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class AlbumDownloadTest {
    private final DroneStandIn standIn = new DroneStandIn();
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        // The service is null when the test failed before linkDrone returned, so only a created
        // service is destroyed.
        if (service != null) service.destroy();
        standIn.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void takenPhotoIsDownloadedToThePhone() throws Exception {
        standIn.start();
        AlretraDrone drone = AlretraApplication.getApplication().drone;
        // A copy-on-write list lets the listener append while waitFor reads it without locking.
        List<Object> acks = new CopyOnWriteArrayList<>();
        drone.events.addDroneListener((event, d, extra) -> {
            // Only acknowledgements whose command is 2 are kept, whatever their result, so the
            // first one after the photograph request ends the wait.
            if (extra instanceof msg_command_ack && ((msg_command_ack) extra).command == 2) acks.add(extra);
        });
        service = linkDrone(drone);
        // The photograph is requested only after the drone reports its air connection.
        waitFor(() -> drone.airConnectionStatus.isAirConnection());
        drone.sendMsgAPIH517A.sendPhotograph();
        waitFor(() -> !acks.isEmpty());

        // setup() takes the activity through create, start and resume, so its pager fragment
        // exists when it is looked up.
        PicPreviewActivity album = Robolectric.buildActivity(PicPreviewActivity.class).setup().get();
        // The list is private, so it is read by reflection; the live list object is kept, and the
        // later waits see entries added after this point.
        Field field = AirPicFragment.class.getDeclaredField("mList");
        field.setAccessible(true);
        List<PicBean> listed = (List<PicBean>) field.get(album.getSupportFragmentManager().findFragmentByTag("f0"));
        // The wait needs two entries, with index 1 as the photo, and that photo's thumbnail file
        // must already have bytes before the selection starts.
        waitFor(() -> listed.size() == 2 && new File(listed.get(1).getThumbnailPath()).length() > 0);
        ActivityPicPreviewBinding screen = StartApp.binding(album);
        screen.picSelect.performClick();
        screen.picSelectAll.performClick();
        // Download is tapped only once the button reports enabled after select-all.
        waitFor(screen.hDowload::isEnabled);
        screen.hDowload.performClick();
        // File.length() returns 0 for a file that does not exist, so the wait below also covers
        // the file not yet being created.
        File photo = new File(listed.get(1).getDetailsPath());
        waitFor(() -> photo.length() > 0);
        byte[] bytes = Files.readAllBytes(photo.toPath());
        assertEquals(listed.get(1).getDetailsName(), photo.getName());
        // The file must have more than 100 bytes and start with 0xFF 0xD8; masking with 0xFF turns
        // the signed byte -1 into 255 so the comparison can hold.
        assertTrue(bytes.length > 100 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8);
    }
}
