/*
 * Three tests of start-up and web screens in a Chinese-locale, landscape configuration, each
 * starting the server object and stopping it afterwards. The first test registers and signs in a
 * user, stores the start flags and runs the app's start-up. It then gives the active network the
 * internet capability and follows the launcher to HomeActivity, polling for up to 3 s to check
 * that home does not finish. The second test checks that finishWebView reached through the class's
 * static instance finishes the page just built. The third test uses the LoadingWebView shadow to
 * check that the mall URL is not loaded at create time but is loaded once the main looper runs.
 */
package com.alretra.alretra3.module.home.activity;

import static com.alretra.alretra3.StartApp.binding;
import static com.alretra.alretra3.StartApp.follow;
import static com.alretra.alretra3.StartApp.launcher;
import static com.alretra.alretra3.StartApp.registerAndSignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.webkit.WebView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.databinding.ActivityWebInfoBinding;
import com.alretra.alretra3.module.other.activity.WebInfoActivity;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.standin.ServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A user who signed in starts the app again with a network: home refreshes the token (the call carries
 * the username and an empty token here) and the server stand-in accepts it, so home stays open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "zh-rCN-w800dp-h400dp-land")
public class SignedInStartTest {
    /**
     * The credentials passed to registerAndSignIn; one declaration holds both constants.
     */
    private static final String NUMBER = "13800138002", PASSWORD = "secret123";
    private final ServerStandIn server = new ServerStandIn();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aSignedInUserStaysOnHome() throws Exception {
        server.start();
        registerAndSignIn(server, NUMBER, PASSWORD);

        // The next start, terms agreed earlier, with a network.
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true);
        // Both flags are stored before initAfter, so the start-up reads them as already set.
        PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).initAfter();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A Robolectric NetworkCapabilities starts with no capabilities, so the internet one is
        // added here and bound to the active network, letting the app see a connected network.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);

        // The screen reached from the launcher must be HomeActivity before the wait below means
        // anything.
        Activity home = follow(launcher(), 5000, 2);
        assertEquals(HomeActivity.class, home.getClass());
        // t counts 50 ms steps up to 3000, so there are at most 60 rounds of sleep plus
        // main-looper idle. The loop stops early once home is finishing, which then fails the
        // assertion.
        for (int t = 0; t < 3000 && !home.isFinishing(); t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("home closed and sent the user to sign-in", home.isFinishing());
    }

    @Test
    public void finishWebViewClosesTheShownWebPage() throws Exception {
        server.start();
        AlretraUcenterActivity page = Robolectric.buildActivity(AlretraUcenterActivity.class,
                new Intent().putExtra("one", "2").putExtra("Msgurl", "")).setup().get();
        // The call goes through the static getInstance rather than the page reference; the
        // assertion checks that the page built above is the one that finishes.
        AlretraUcenterActivity.getInstance().finishWebView();
        assertTrue("the shown web page stayed open", page.isFinishing());
    }

    /** A web view whose pages load and finish on the main looper, as a reachable site's do. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        @Implementation
        protected void loadUrl(String url) {
            // Each load fires the client's page-started and page-finished callbacks first, and
            // super.loadUrl then records the URL as the last one loaded.
            performSuccessfulPageLoadClientCallbacks();
            super.loadUrl(url);
        }
    }

    @Test
    @Config(shadows = LoadingWebView.class)
    public void theMallPageLoadsAfterItsSyncLogin() throws Exception {
        server.start();
        Intent mall = new Intent(RuntimeEnvironment.getApplication(), WebInfoActivity.class)
                .putExtra("ALRETRA_COMM_WEB_URL", "https://mall.vendor.example/")
                .putStringArrayListExtra("INP_ALRETRA_COMM_SYN_URL", new ArrayList<>(List.of("https://www.vendor.example/sync")));
        // Only create() runs, so anything the screen posts to the main looper is still pending.
        ActivityWebInfoBinding b = binding(Robolectric.buildActivity(WebInfoActivity.class, mall).create().get());
        // A null last URL means no loadUrl call has reached the view yet, not even for the sync
        // address.
        assertNull("the mall page loaded before its sync login finished", shadowOf(b.web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the queued work, after which the mall page must be the last
        // URL loaded.
        assertEquals("https://mall.vendor.example/", shadowOf(b.web).getLastLoadedUrl());
    }
}
