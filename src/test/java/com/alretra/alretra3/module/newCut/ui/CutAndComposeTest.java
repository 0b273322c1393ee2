/*
 * Two tests of video editing. The first makes two 2 s clips with ffmpeg's lavfi test source and
 * gives them 2000 ms durations in the shadow metadata retriever. It installs the Gallery provider
 * as the media store, grants the media permissions and then walks gallery, import, pick, editor
 * and create screens, each built from the intent the previous one started through next(). It
 * checks the 4000 ms total passed to the create screen, waits for that screen to finish, then
 * expects one file in the my-create folder whose ffmpeg-reported duration is within 0.5 s of 4 s.
 * The second test makes the retriever throw for one path, runs ExtractFrameWorkThread on the test
 * thread and checks that the save-end message is queued.
 */
package com.alretra.alretra3.module.newCut.ui;

import static com.alretra.alretra3.StartApp.await;
import static com.alretra.alretra3.StartApp.open;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;
import com.alretra.alretra3.module.cutvideo.ui.GalleryActivity;
import com.alretra.alretra3.module.newCut.utils.CutConstants;
import com.alretra.alretra3.module.newCut.utils.ExtractFrameWorkThread;
import com.alretra.alretra3.module.newCut.widget.StretchLinearView;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.arthenica.mobileffmpeg.FFmpeg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Two real 2 s clips from the phone's gallery are imported (SelectResource), picked for a new video (SyntheticVideo),
 * and built from the editor (EditCutVideo): MobileCreateVideo cuts each clip with ffmpeg (-ss/-t/-i ... -c copy), joins
 * them and adds the logo, then closes; the gallery's "my compose" screen lists the new video, which ffmpeg reads as
 * the two clips' length. A clip the phone cannot open still ends its thumbnails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class CutAndComposeTest {
    /**
     * All clip paths, including those the Gallery provider reports, are built from this DCIM
     * folder under the app's external files directory.
     */
    private static final File DIR = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");

    @Test
    public void twoClipsAreCutAndComposedIntoANewVideo() throws Exception {
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true).putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        // The start flags are stored before initAfter so the start-up reads them as already set.
        app.initAfter();
        DIR.mkdirs();
        for (String clip : new String[]{"clipA.mp4", "clipB.mp4"}) {
            File file = new File(DIR, clip);
            // Exit code 0 means ffmpeg succeeded; testsrc with duration 2 at rate 10 writes 20
            // frames of 160x120.
            assertEquals(0, FFmpeg.execute(new String[]{"-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10", "-pix_fmt", "yuv420p", file.getPath()}));
            // The phone's media framework reads each clip (and the app's copy of it) as 2 s long.
            for (String path : new String[]{file.getPath(), CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + clip}) {
                // Metadata is keyed by data source, so both the gallery path and the app's
                // crop-origin copy path must be registered for either read to report 2000 ms.
                ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(path), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
            }
        }
        Robolectric.buildContentProvider(Gallery.class).create("media");
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        GalleryActivity gallery = open(GalleryActivity.class);
        gallery.findViewById(R.id.cutImportRes).performClick();
        Activity select = next(gallery);
        GridView grid = select.findViewById(R.id.photoManagerGridView);
        // The grid fills once Gallery's query returns its two video rows.
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        select.findViewById(R.id.photoManageDone).performClick();
        // Pressing done with both clips picked must close the import screen before the gallery is
        // used again.
        waitFor(select::isFinishing);

        gallery.findViewById(R.id.cutCreatVideo).performClick();
        Activity synthetic = next(gallery);
        RecyclerView resources = synthetic.findViewById(R.id.recycleResource);
        // Both imported clips must be listed before they are picked for the new video.
        waitFor(() -> resources.getChildCount() == 2);
        resources.getChildAt(0).performClick();
        resources.getChildAt(1).performClick();
        synthetic.findViewById(R.id.tvRight).performClick();
        Activity edit = next(synthetic);
        // Each clip's row on the timeline shows its thumbnail (2 s, one per 6 s).
        ViewGroup rows = edit.findViewById(R.id.videoCutParents);
        waitFor(() -> rows.getChildCount() == 2 && ((StretchLinearView) rows.getChildAt(0)).rootLin.getChildCount() == 1
                && ((StretchLinearView) rows.getChildAt(1)).rootLin.getChildCount() == 1);
        edit.findViewById(R.id.buildVideo).performClick();
        Activity create = next(edit);
        assertEquals(MobileCreateVideoActivity.class, create.getClass());
        // 2000 ms per clip times two clips gives 4000.
        assertEquals(4000, create.getIntent().getIntExtra("TOTAL_VIDEO_DURRING", 0));

        // The screen closes once its last ffmpeg run (the logo) has made the video.
        waitFor(create::isFinishing);
        gallery.findViewById(R.id.cutMyCompose).performClick();
        Activity mine = next(gallery);
        RecyclerView made = mine.findViewById(R.id.recyclerVideo);
        waitFor(() -> made.getChildCount() == 1);
        File[] videos = new File(CutConstants.ALRETRA_CROP_MY_CREATE).listFiles();
        assertEquals(1, videos.length);
        // "-f null -" decodes the whole file and writes nothing, so exit code 0 shows that the
        // made video is readable.
        assertEquals(0, FFmpeg.execute(new String[]{"-i", videos[0].getPath(), "-f", "null", "-"}));
        // The capture takes the seconds after "Duration: 00:00:", for example "04.00", which
        // parses to 4.0; the 0.5 delta below accepts 3.5 to 4.5.
        Matcher duration = Pattern.compile("Duration: 00:00:(\\d+\\.\\d+)").matcher(com.arthenica.mobileffmpeg.Config.getLastCommandOutput());
        assertTrue(duration.find());
        assertEquals(4, Double.parseDouble(duration.group(1)), 0.5);
    }

    @Test
    public void aClipThatCannotBeOpenedStillEndsItsThumbnails() {
        String path = new File(DIR, "broken.mp4").getPath();
        // The shadow retriever throws this exception when the app opens this path.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(path), new IllegalArgumentException("cannot open"));
        VideoPhoto clip = new VideoPhoto();
        clip.setPhotoVideoPath(path);
        clip.setType("0");
        Handler editor = new Handler(Looper.getMainLooper());
        // run() is called directly instead of start(), so all the work finishes on the test thread
        // before the assertion.
        new ExtractFrameWorkThread(40, 30, editor, Collections.singletonList(clip), DIR.getPath(), 0, 2000,
                Collections.singletonList(1), new ArrayList<>()).run();
        // The main looper is never idled, so the end message is still in the handler's queue for
        // hasMessages to find.
        assertTrue(editor.hasMessages(ExtractFrameWorkThread.MSG_SAVE_END));
    }

    /** Opens the screen the activity started. */
    private static Activity next(Activity activity) throws Exception {
        // getNextStartedActivity removes each intent it returns, so intents without a component
        // are skipped and lost; returning null lets await try again.
        Intent intent = await(() -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) if (i.getComponent() != null) return i;
            return null;
        });
        // The started intent is passed on, so its extras reach the new screen, and setup() runs
        // its lifecycle up to resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The phone's media store, holding the two clips. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // With no projection given, rows carry only an id and the file path.
            if (projection == null) projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
            MatrixCursor rows = new MatrixCursor(projection);
            // Image, audio and other non-video URIs get an empty cursor that still has the
            // requested columns.
            if (!uri.getPath().contains("video")) return rows;
            String[] clips = {"clipA.mp4", "clipB.mp4"};
            for (int i = 0; i < clips.length; i++) {
                String path = new File(DIR, clips[i]).getPath();
                // A numeric last segment selects one clip by id, so .../2 returns only clipB.
                // Otherwise a row is kept unless there is exactly one argument and it is neither
                // this clip's path nor a value starting with "video/".
                boolean wanted = uri.getLastPathSegment().matches("\\d+") ? Long.parseLong(uri.getLastPathSegment()) == i + 1
                        : args == null || args.length != 1 || args[0].equals(path) || args[0].startsWith("video/");
                if (!wanted) continue;
                MatrixCursor.RowBuilder row = rows.newRow();
                for (String column : projection) {
                    switch (column) {
                        // Ids start at 1, matching the numeric-URI check above.
                        case MediaStore.MediaColumns._ID: row.add(i + 1); break;
                        case MediaStore.MediaColumns.DATA: row.add(path); break;
                        case MediaStore.MediaColumns.SIZE: row.add(new File(path).length()); break;
                        case MediaStore.MediaColumns.DURATION: row.add(2000L); break;
                        case MediaStore.MediaColumns.MIME_TYPE: row.add("video/mp4"); break;
                        // The modification times differ by one second, so clipB is newer than
                        // clipA.
                        case MediaStore.MediaColumns.DATE_MODIFIED: row.add(1700000000L + i); break;
                        // Any column not listed gets the clip's file name.
                        default: row.add(clips[i]);
                    }
                }
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports video/mp4, whatever it points to.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
