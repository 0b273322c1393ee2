package com.alretra.alretra3.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityLoginBinding;
import com.alretra.alretra3.databinding.ActivityRegisterBinding;
import com.alretra.alretra3.module.home.activity.HomeActivity;
import com.alretra.alretra3.module.user.activity.EditUserInfoActivity;
import com.alretra.standin.ServerStandIn;
import com.briverel.hubsanlib.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Registers a mobile number through the app's register screen (the code the server stand-in sent,
 * typed back and sent RSA-encrypted with assets/rsacert.der), then signs in on the login screen:
 * a wrong password shows the app's 417 text, the right one opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "zh-rCN-w800dp-h400dp-land")
public class SignInTest {
    private static final String NUMBER = "13800138000", PASSWORD = "secret123";
    private final ServerStandIn server = new ServerStandIn();

    @Before
    public void startServer() throws Exception {
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registerThenSignIn() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        ActivityRegisterBinding r = binding(register);
        r.edTelephone.setText(NUMBER);
        r.sendCode.performClick();
        String code = await(() -> server.codeFor(NUMBER));
        r.edTelPassword.setText(PASSWORD);
        r.edCode.setText(code);
        r.chooseImg.performClick();
        r.register.performClick();
        assertEquals(EditUserInfoActivity.class.getName(), await(() -> shadowOf(register).getNextStartedActivity())
                .getComponent().getClassName());

        LoginActivity login = open(LoginActivity.class);
        ActivityLoginBinding l = binding(login);
        l.chooseLay.performClick();
        l.edLoginName.setText(NUMBER);
        l.edLoginPassword.setText("wrong" + PASSWORD);
        l.login.performClick();
        String refused = login.getString(R.string.login_error_code_417);
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()) ? refused : null);

        l.edLoginPassword.setText(PASSWORD);
        l.login.performClick();
        Intent next = await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Starts a screen and drops what it opens by itself on launch (the first-open screen, a language restart). */
    private static <A extends Activity> A open(Class<A> screen) {
        A activity = Robolectric.buildActivity(screen).setup().get();
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        return activity;
    }

    /** The screen's own view binding. */
    @SuppressWarnings("unchecked")
    private static <B> B binding(Activity activity) throws Exception {
        java.lang.reflect.Field field = BaseActivity.class.getDeclaredField("mVBind");
        field.setAccessible(true);
        return (B) field.get(activity);
    }

    /** Idles the main looper until the value is there (at most 15 s). */
    private static <T> T await(Callable<T> value) throws Exception {
        T result = null;
        for (long end = System.currentTimeMillis() + 15000; result == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            result = value.call();
        }
        assertNotNull(result);
        return result;
    }
}
