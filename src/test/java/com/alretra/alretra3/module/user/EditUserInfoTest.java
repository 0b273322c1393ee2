package com.alretra.alretra3.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.databinding.ActivityEditUserInfoBinding;
import com.alretra.alretra3.databinding.ActivityLoginBinding;
import com.alretra.alretra3.databinding.ActivityPersonalBinding;
import com.alretra.alretra3.databinding.ActivityRegisterBinding;
import com.alretra.alretra3.module.home.activity.HomeActivity;
import com.alretra.alretra3.module.login.activity.LoginActivity;
import com.alretra.alretra3.module.login.activity.RegisterActivity;
import com.alretra.alretra3.module.user.activity.EditUserInfoActivity;
import com.alretra.alretra3.module.user.activity.PersonalActivity;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.standin.ServerStandIn;
import com.briverel.hubsanlib.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/**
 * Registers and signs in as SignInTest does, then saves a nickname on the profile editor the register screen
 * opens: the server keeps it for the account, the app stores it in its user bean and the personal screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "zh-rCN-w800dp-h400dp-land")
public class EditUserInfoTest {
    private static final String NUMBER = "13800138001", PASSWORD = "secret123", NICK = "Skyrunner";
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
    public void savedNicknameIsKeptAndShown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "CN");
        RegisterActivity register = open(RegisterActivity.class);
        ActivityRegisterBinding r = binding(register);
        r.edTelephone.setText(NUMBER);
        r.sendCode.performClick();
        String code = await(() -> server.codeFor(NUMBER));
        r.edTelPassword.setText(PASSWORD);
        r.edCode.setText(code);
        r.chooseImg.performClick();
        r.register.performClick();
        Intent edit = await(() -> shadowOf(register).getNextStartedActivity());

        LoginActivity login = open(LoginActivity.class);
        ActivityLoginBinding l = binding(login);
        l.chooseLay.performClick();
        l.edLoginName.setText(NUMBER);
        l.edLoginPassword.setText(PASSWORD);
        l.login.performClick();
        assertEquals(HomeActivity.class.getName(), await(() -> shadowOf(login).getNextStartedActivity())
                .getComponent().getClassName());

        EditUserInfoActivity editor = Robolectric.buildActivity(EditUserInfoActivity.class, edit).setup().get();
        ActivityEditUserInfoBinding e = binding(editor);
        e.edUserName.setText(NICK);
        e.reSave.performClick();
        await(() -> shadowOf(editor).getNextStartedActivity());
        assertEquals(NICK, server.rows("users").get(0).get("app_nick"));
        assertEquals(NICK, PreferencesUtils.getInstance().getPrefUserInfo().getApp_nick());

        ActivityPersonalBinding p = binding(open(PersonalActivity.class));
        assertEquals(NICK, p.tvUserName.getText().toString());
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
