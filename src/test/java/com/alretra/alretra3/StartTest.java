/*
 * Robolectric checks of where the app's start leads, in an 800 by 400 dp landscape configuration.
 * With no agreement stored, the launcher chain ends at FirstOpenAppActivity, and agreeing there
 * runs the application's deferred setup and leads on to LoginActivity. With a signed-in user and
 * an earlier agreement stored, the chain ends at HomeActivity. Each test writes its preferences
 * before launching, and StartApp.follow turns an intent into the activity the chain settles on.
 */
package com.alretra.alretra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alretra.alretra3.module.home.activity.HomeActivity;
import com.alretra.alretra3.module.login.activity.FirstOpenAppActivity;
import com.alretra.alretra3.module.login.activity.LoginActivity;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class StartTest {

    // The app keeps its preferences in singletons that outlive one test's application, so each
    // test states the stored state it starts from.

    @Test
    public void firstStartShowsTheTermsAndAgreeingLeadsToSignIn() throws Exception {
        PreferencesUtils.getInstance().putString("USERBEAN", "");
        PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, false);

        Activity terms = StartApp.follow(StartApp.launcher(), 5000, 2);
        assertEquals(FirstOpenAppActivity.class, terms.getClass());

        // Idling the main looper afterwards runs whatever the click posted, so an activity started
        // from posted work is recorded before getNextStartedActivity takes it.
        terms.findViewById(R.id.tvYetTermsExplain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(terms).getNextStartedActivity();

        // A non-null mAlretraUSBClient shows that agreeing ran initAfter on the application.
        assertNotNull("initAfter ran", ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).mAlretraUSBClient);
        assertEquals(LoginActivity.class, StartApp.follow(next, 0, 1).getClass());
    }

    @Test
    public void aSignedInUserGoesHome() throws Exception {
        // Signed in, terms agreed on an earlier start, and what the application's onCreate then does.
        StartApp.signedInUser("{\"username\":\"pilot\"}");

        assertEquals(HomeActivity.class, StartApp.follow(StartApp.launcher(), 5000, 2).getClass());
    }
}
