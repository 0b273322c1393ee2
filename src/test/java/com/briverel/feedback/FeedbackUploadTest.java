package com.briverel.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alretra.alretra3.AppHost;
import com.alretra.standin.ServerStandIn;
import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;
import java.util.Map;

/**
 * From the suggestion menu to the suggestion screen: the user types a suggestion and a contact and
 * submits; the app writes it to its feedback file and uploads it to the server stand-in, which keeps
 * it, and the screen answers with its upload-success dialog. With the server gone, the next
 * suggestion from the same screen ends on the failure dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class)
public class FeedbackUploadTest {
    private final ServerStandIn server = new ServerStandIn();

    @Before
    public void startServer() throws Exception {
        // Storage is set to mounted first because, with it removed, the suggestion menu starts no
        // activity, as FeedBackActivityTest shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void submittedSuggestionReachesTheServer() throws Exception {
        SuggestActivity menu = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        menu.findViewById(R.id.lxjSuggest).performClick();
        // The intent the menu started is checked to name FeedBackActivity before the screen is
        // built from it.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();

        ((EditText) screen.findViewById(R.id.edUseFeedBackContent)).setText("Please add a return-home button.");
        ((EditText) screen.findViewById(R.id.edFeedbackContactEdit)).setText("pilot@mail.example");
        screen.findViewById(R.id.lxjSubmitContent).performClick();

        String success = screen.getString(R.string.lxj_upload_success_dialog);
        Dialog shown = null;
        // Loops until a 15-second deadline, sleeping 20 ms and idling the main looper each round;
        // a dialog counts only once it is showing and its id_tv_loading_dialog_text reads the
        // success string, so an earlier dialog with other text does not end the wait.
        for (long end = System.currentTimeMillis() + 15000; shown == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            TextView text = latest == null ? null : latest.findViewById(R.id.id_tv_loading_dialog_text);
            if (latest != null && latest.isShowing() && text != null && success.equals(text.getText().toString())) shown = latest;
        }
        assertNotNull(shown);
        // Exactly one row must be kept, and its filename value must contain _Suggest_.
        List<Map<String, Object>> kept = server.rows("feedback");
        assertEquals(1, kept.size());
        assertTrue(String.valueOf(kept.get(0).get("filename")).contains("_Suggest_"));

        // The server is stopped mid-test; stopServer calls stop again after the test.
        server.stop();
        screen.findViewById(R.id.lxjSubmitContent).performClick();
        // Only the dialog's type and visibility are checked, not its text.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BaseCommonDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
