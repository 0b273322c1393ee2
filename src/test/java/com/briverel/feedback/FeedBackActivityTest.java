/*
 * Two checks on the feedback library's screens under HostApplication, with no server involved. An
 * empty submit on FeedBackActivity must end in the prompt toast. With external storage reported as
 * removed, neither suggestion-menu entry may start an activity, and the storage toast is shown
 * instead.
 */
package com.briverel.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.briverel.hubsanlib.R;
import com.alretra.test.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class FeedBackActivityTest {

    @Test
    public void submittingAnEmptySuggestionAsksForInput() throws Exception {
        // Nothing is typed, so the suggestion field is empty when submit is clicked.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

        activity.findViewById(R.id.lxjSubmitContent).performClick();
        // The check runs on the upload thread and answers through the main looper.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            // At most 50 rounds of 20 ms, about one second in all; each round idles the main
            // looper so that a posted toast is shown, and the loop stops at the first toast.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(activity.getString(R.string.lxj_please_input_sug_opi), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suggestionMenuWithoutStorageOpensNothing() {
        // Set before the activity is built, so the menu sees storage as removed from the start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        SuggestActivity menu = Robolectric.buildActivity(SuggestActivity.class).setup().get();

        menu.findViewById(R.id.lxjSuggest).performClick();
        menu.findViewById(R.id.lxjSystemError).performClick();

        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(menu.getString(R.string.lxj_up_sdcar_whether_use), ShadowToast.getTextOfLatestToast());
    }
}
