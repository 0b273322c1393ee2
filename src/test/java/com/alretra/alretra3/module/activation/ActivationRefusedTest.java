/*
 * Drives one activation attempt end to end under Robolectric, with DroneStandIn and ServerStandIn
 * answering as the drone and the server. The test seeds preferences and runs the application's
 * deferred setup itself. It then builds HomeActivity and the MAVLinkService that HomeActivity
 * starts, and walks the screens with next, which takes an intent an activity started, and open,
 * which builds that intent's activity. waitFor moves the main looper's clock in step with real
 * time, so the drone's messages keep arriving between checks. binding reaches the activation
 * screen's views, and the drone, server and service are fields so tearDown can stop them whatever
 * the outcome.
 */
package com.alretra.alretra3.module.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityActivationBinding;
import com.alretra.alretra3.module.activation.activity.ActivationActivity;
import com.alretra.alretra3.module.control.AirControlActivity;
import com.alretra.alretra3.module.home.activity.HomeActivity;
import com.alretra.alretra3.module.home.activity.ProductSelectActivity;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.standin.DroneStandIn;
import com.alretra.standin.ServerStandIn;
import com.bridalor.service.MAVLinkService;
import com.briverel.hubsanlib.base.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * A drone that is not activated yet: the home screen asks it for its serial number and opens the
 * activation screen; the user goes on, gives an email and activates. The app sends the activation
 * request, the server refuses, the screen shows the refusal and returns to the email step, and the
 * app never tells the drone that activation finished (the drone still reports itself not activated).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class ActivationRefusedTest {
    /** What the server stand-in answers to every activation request. */
    private static final String REFUSAL = "refused: activation and 4G licences are not available here";
    private final DroneStandIn standIn = new DroneStandIn();
    private final ServerStandIn server = new ServerStandIn();
    /**
     * Null until the test builds the service, so tearDown destroys only a service that exists.
     */
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        // @After runs after failures too, so the drone and the server are stopped on every run.
        standIn.stop();
        server.stop();
    }

    @Test
    public void theServerRefusesAndTheDroneStaysNotActivated() throws Exception {
        standIn.setActivated(false);
        // Frames only as the test moves the clock on: the activating animation restarts itself without end.
        ShadowChoreographer.setPaused(true);
        // Started before HomeActivity is built, with its activation state already set to not
        // activated.
        standIn.start();
        server.start();
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"username\":\"pilot\"}");
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true);
        PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        // Called directly because the test builds HomeActivity itself instead of agreeing on the
        // terms screen, which is where the start path runs initAfter.
        app.initAfter();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        // The phone's SIM is German; it has no location fix.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");

        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric only records the service HomeActivity starts, so the test builds
        // MAVLinkService from that intent and runs its create and start command itself.
        service = Robolectric.buildService(MAVLinkService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Home, select device, instructions, the flight screen (whose link reads the drone).
        home.findViewById(R.id.tvSelectDevice).performClick();
        Activity select = open(next(home, ProductSelectActivity.class));
        select.findViewById(R.id.tvEnterDevice).performClick();
        // A null class takes whatever the product screen opened next.
        Activity instructions = open(next(select, null));
        instructions.findViewById(R.id.instructionEnterMain).performClick();
        // The flight screen is opened but not kept; opening it brings up the link that reads the
        // drone.
        open(next(instructions, AirControlActivity.class));
        // The drone reports itself not activated: home asks its serial number and opens the activation screen.
        Intent next = next(home, ActivationActivity.class);
        ActivationActivity activation = (ActivationActivity) open(next);
        ActivityActivationBinding screen = binding(activation);

        waitFor(() -> screen.rootActionOne.getVisibility() == View.VISIBLE);
        screen.tvNextOne.performClick();
        waitFor(() -> screen.rootActionTwo.getVisibility() == View.VISIBLE);
        screen.edEmail.setText("pilot@example.com");
        // The phone has internet now (the app checks the network before it sends the request).
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        // With an email entered and the active network marked as having internet, this tap sends
        // the activation request.
        screen.tvAction.performClick();

        // The expected toast is the acti_text8 resource formatted with the exact text the server
        // answers.
        String refused = String.format(activation.getString(R.string.acti_text8), REFUSAL);
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // Waits for the screen to return to the email step with its action button enabled again.
        waitFor(() -> screen.rootActionTwo.getVisibility() == View.VISIBLE && screen.tvAction.isEnabled());
        assertNotEquals(View.VISIBLE, screen.rootActionSuccess.getVisibility());
        // The drone reports its activation status once a second; it stays "not activated".
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // Read only after the looper has delivered the reports that arrived during the sleep.
        assertEquals(0, app.drone.airBaseParameters.activationStatus);
    }

    /** The next screen the activity opened of the given class (others, e.g. home's flight tips, are passed over). */
    private static Intent next(Activity from, Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda store the match it finds.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Each getNextStartedActivity call removes the intent it returns, so intents passed
            // over are gone for good. The match check comes first, so nothing after the first
            // match is taken and later intents stay for the next call.
            for (Intent i; next[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (screen == null || screen.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, and asSubclass throws ClassCastException if
        // it is not an Activity. Building with the intent itself hands its extras to the new
        // activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <B> B binding(Activity activity) throws Exception {
        // Looked up on BaseActivity because getDeclaredField does not search superclasses;
        // setAccessible lets it be read whatever its access modifier.
        java.lang.reflect.Field field = BaseActivity.class.getDeclaredField("mVBind");
        field.setAccessible(true);
        // The cast is unchecked, so a wrong type surfaces only as a ClassCastException where the
        // caller assigns the result.
        return (B) field.get(activity);
    }

    /**
     * Idles the main looper, its clock running 50 ms a step (no faster than real time, so the drone's
     * once-a-second heartbeats keep the link within its 3 s watchdog), until the condition holds (at most 15 s).
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each step, so one that already holds returns without
        // idling; otherwise at most 300 steps of 50 ms run.
        for (long t = 0; t < 15_000 && !condition.getAsBoolean(); t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Evaluated once more, so a condition still false after 15 s fails the test with an
        // AssertionError.
        assertTrue(condition.getAsBoolean());
    }
}
