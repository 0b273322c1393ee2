package com.alretra.alretra3.module.user;

import static com.alretra.alretra3.StartApp.await;
import static com.alretra.alretra3.StartApp.open;
import static com.alretra.alretra3.StartApp.binding;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Registers and signs in as SignInTest does, then saves a nickname on the profile editor the register screen
 * opens: the server keeps it for the account, the app stores it in its user bean and the personal screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "zh-rCN-w800dp-h400dp-land")
public class EditUserInfoTest {
    /**
     * The password is typed both at sign-up and at login, so one constant keeps the two in step;
     * NICK is the value every final assertion compares with.
     */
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
        // Both storage permissions are granted on the Robolectric application before any screen
        // opens, so no screen finds them missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Written to the shared preferences before RegisterActivity opens, so the screen finds a
        // country already stored when it starts.
        PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "CN");
        RegisterActivity register = open(RegisterActivity.class);
        ActivityRegisterBinding r = binding(register);
        r.edTelephone.setText(NUMBER);
        r.sendCode.performClick();
        // await hands back what server.codeFor returns for this number, which is the code issued
        // after the sendCode click; it is typed into edCode before register is pressed.
        String code = await(() -> server.codeFor(NUMBER));
        r.edTelPassword.setText(PASSWORD);
        r.edCode.setText(code);
        r.chooseImg.performClick();
        r.register.performClick();
        // The activity the register screen starts next is captured here but not opened; the editor
        // is built from this intent after login, so whatever extras register put in it reach
        // EditUserInfoActivity.
        Intent edit = await(() -> shadowOf(register).getNextStartedActivity());

        LoginActivity login = open(LoginActivity.class);
        ActivityLoginBinding l = binding(login);
        l.chooseLay.performClick();
        l.edLoginName.setText(NUMBER);
        l.edLoginPassword.setText(PASSWORD);
        l.login.performClick();
        // Login counts as done only once LoginActivity starts HomeActivity; without this check the
        // editor could save before login had finished.
        assertEquals(HomeActivity.class.getName(), await(() -> shadowOf(login).getNextStartedActivity())
                .getComponent().getClassName());

        // setup() takes the editor through create, start and resume with register's intent, so it
        // opens as the register screen would have opened it.
        EditUserInfoActivity editor = Robolectric.buildActivity(EditUserInfoActivity.class, edit).setup().get();
        ActivityEditUserInfoBinding e = binding(editor);
        e.edUserName.setText(NICK);
        e.reSave.performClick();
        // The editor starting any next activity is taken as the end of the save; only after that
        // are the server row and the stored bean read.
        await(() -> shadowOf(editor).getNextStartedActivity());
        assertEquals(NICK, server.rows("users").get(0).get("app_nick"));
        assertEquals(NICK, PreferencesUtils.getInstance().getPrefUserInfo().getApp_nick());

        // PersonalActivity is opened only after the save, so tvUserName can only show the nickname
        // that was stored by then.
        ActivityPersonalBinding p = binding(open(PersonalActivity.class));
        assertEquals(NICK, p.tvUserName.getText().toString());
    }
}
