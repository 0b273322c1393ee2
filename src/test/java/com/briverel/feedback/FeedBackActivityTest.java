package com.briverel.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.briverel.hubsanlib.R;
import com.alretra.test.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class FeedBackActivityTest {

    @Test
    public void submittingAnEmptySuggestionAsksForInput() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

        activity.findViewById(R.id.lxjSubmitContent).performClick();
        // The check runs on the upload thread and answers through the main looper.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(activity.getString(R.string.lxj_please_input_sug_opi), ShadowToast.getTextOfLatestToast());
    }
}
