/*
 * Runs registration and sign-in through the real screens against ServerStandIn, which is started
 * and stopped around each test. The register screen asks for a code; ServerStandIn.codeFor returns
 * the code it issued, and that code is typed back with the password before register is clicked.
 * Registration counts as done when EditUserInfoActivity is started. The login screen then gets the
 * same number with a wrong password, expecting the 417 toast, and with the right password,
 * expecting HomeActivity to be started.
 */
package com.alretra.alretra3.module.login.activity;

import static com.alretra.alretra3.StartApp.await;
import static com.alretra.alretra3.StartApp.open;
import static com.alretra.alretra3.StartApp.binding;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityLoginBinding;
import com.alretra.alretra3.databinding.ActivityRegisterBinding;
import com.alretra.alretra3.module.home.activity.HomeActivity;
import com.alretra.alretra3.module.user.activity.EditUserInfoActivity;
import com.alretra.standin.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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
        // codeFor is null until the send-code request reaches the server, so await waits for it.
        String code = await(() -> server.codeFor(NUMBER));
        r.edTelPassword.setText(PASSWORD);
        r.edCode.setText(code);
        r.chooseImg.performClick();
        r.register.performClick();
        // getNextStartedActivity returns null until the register reply has started a screen, so
        // await waits for it.
        assertEquals(EditUserInfoActivity.class.getName(), await(() -> shadowOf(register).getNextStartedActivity())
                .getComponent().getClassName());

        LoginActivity login = open(LoginActivity.class);
        ActivityLoginBinding l = binding(login);
        l.chooseLay.performClick();
        l.edLoginName.setText(NUMBER);
        l.edLoginPassword.setText("wrong" + PASSWORD);
        l.login.performClick();
        // The expected text is taken from resources, so it follows the zh-rCN locale set in
        // Config.
        String refused = login.getString(R.string.login_error_code_417);
        // Returns null while the latest toast is some other text, so await waits for the 417
        // message itself.
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()) ? refused : null);

        l.edLoginPassword.setText(PASSWORD);
        l.login.performClick();
        // Intents are queued per activity, so this is the first screen the login screen started;
        // the wrong attempt only showed a toast.
        Intent next = await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
