/*
 * Two Robolectric tests of the flight screen, AirControlActivity, in an 800x400 dp landscape
 * configuration, each starting the drone object first and stopping it afterwards. The first test
 * runs the app's start-up and builds the screen through its full lifecycle. It then clicks the
 * close-view image and waits until the first row of the notice column shows the
 * avoidance_video_str6 text. The second test only constructs the screen and hands an
 * RtmTokenListener a 502 response whose body is an HTML page; it has no assertion, so it passes as
 * long as onResponse does not throw.
 */
package com.alretra.alretra3.module.control;

import static com.alretra.alretra3.StartApp.waitFor;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.standin.DroneStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * On the flight screen the user closes the obstacle-avoidance video: the screen's notice column shows the app's
 * notice that the avoidance video is off. A server's error page in answer to the RTM token request
 * is dropped on the flight screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class FlightNoticeTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts and stops its own
     * drone object.
     */
    private final DroneStandIn drone = new DroneStandIn();

    @After
    public void tearDown() {
        // Runs after every test, including a failed one, so a started drone does not carry over
        // into the next test.
        drone.stop();
    }

    @Test
    public void closingTheAvoidanceVideoShowsANotice() throws Exception {
        drone.start();
        // Both flags are stored before initAfter runs, so the application's start-up reads them as
        // already set.
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true).putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).initAfter();
        // setup() drives create, start and resume, so the view ids looked up below exist.
        AirControlActivity flight = Robolectric.buildActivity(AirControlActivity.class).setup().get();

        flight.findViewById(R.id.imgCloseView).performClick();
        LinearLayout notices = flight.findViewById(R.id.noitceLayout);
        String notice = flight.getString(R.string.avoidance_video_str6);
        // The check needs a child before it reads child 0. contentEquals compares characters, so
        // styled text with the same characters still matches the string resource.
        waitFor(() -> notices.getChildCount() > 0
                && notice.contentEquals(((TextView) notices.getChildAt(0).findViewById(R.id.noticeItemContent)).getText()));
    }

    @Test
    public void anErrorPageForTheRtmTokenIsDropped() throws Exception {
        drone.start();
        // Only get() is called here, with no setup(), so none of the screen's lifecycle callbacks
        // run before the listener uses it.
        AirControlActivity flight = Robolectric.buildActivity(AirControlActivity.class).get();
        okhttp3.Response page = new okhttp3.Response.Builder().code(502).message("Bad Gateway").protocol(okhttp3.Protocol.HTTP_1_1)
                .request(new okhttp3.Request.Builder().url("https://4g.vendor.example/index/api3/getRtmToken.html").build()).build();
        // The URL comes from the built request and the body is passed as a separate string,
        // because the response object itself carries no body.
        new RtmTokenListener(flight).onResponse(page.request().url().toString(), "<html>502 Bad Gateway</html>", page.headers(), page);
    }
}
