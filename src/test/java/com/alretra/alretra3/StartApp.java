/*
 * Shared helpers for driving the app under Robolectric, plus a start test that launches it and,
 * when asked, acts as the user through to the flight screen. Screens are followed by taking the
 * intents the current activity started from its shadow and building each one as a new activity
 * with setup. await and waitFor idle the main looper in small steps until a value or condition
 * appears. Other helpers store a signed-in user, run the MAVLink service the app started, link the
 * drone and reach the flight screen, so other tests build on them. Preferences, the application's
 * drone and static flags persist between calls, which is why unlinkFlightScreen resets them.
 */
package com.alretra.alretra3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.alretraDrone.bean.AirModeConstant;
import com.alretra.alretra3.alretraDrone.bean.FuntionModes;
import com.alretra.alretra3.module.control.AirControlActivity;
import com.alretra.alretra3.module.home.activity.HomeActivity;
import com.alretra.alretra3.module.login.activity.FirstOpenAppActivity;
import com.alretra.alretra3.module.login.activity.LoginActivity;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.common.AirConstant;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.service.MAVLinkService;
import com.bridalor.service.MAVLinkSocketConnection;
import com.bridalor.utils.AirType;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * Starts the app the way a phone does (README: "Start the app"): the application from the manifest,
 * then its launcher activity, whose flow runs on the main looper until it settles on a screen.
 * Prints that screen and saves a screenshot of it to target/start.png.
 * <p>
 * With -Dstart.account and -Dstart.password it then also plays the user (see {@link #actAsUser}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs the activity of the intent and each one it opens, up to the given number of screens or
     * until none opens another within the wait, and returns the last.
     */
    public static Activity follow(Intent intent, long waitMillis, int screens) throws Exception {
        // Holds the last activity built; it stays null only when the first intent is null.
        Activity activity = null;
        // One activity is built per intent; the loop ends when no screen was started within the
        // wait, or when no more screens were allowed.
        for (int n = 0; intent != null; n++) {
            // The class comes from the intent's component, so every followed intent must name its
            // component explicitly.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // The wait runs only while more screens are allowed. With screens 2 and n 0, it polls
            // every 50 ms up to waitMillis; with screens 1, or with waitMillis 0, the first
            // activity is returned at once. Each step sleeps real time and then idles the looper,
            // so work from other threads can post back.
            for (long t = 0; n + 1 < screens && t < waitMillis && intent == null; t += 50) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                // getNextStartedActivity takes the intent off the shadow's queue, so the same
                // start is never followed twice.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        return activity;
    }

    /**
     * The manifest's launcher intent for the app's own package; it names the launcher activity as
     * its component, which follow needs.
     */
    public static Intent launcher() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void start() throws Exception {
        // Integer.MAX_VALUE screens lets the flow go on until a screen opens nothing within 5000
        // ms.
        Activity reached = follow(launcher(), 5000, Integer.MAX_VALUE);
        String account = System.getProperty("start.account");
        if (account != null) {
            reached = actAsUser(reached, account, System.getProperty("start.password", ""));
        }
        System.out.println("Reached: " + reached.getClass().getName());

        View root = reached.getWindow().getDecorView();
        // The decor is measured and laid out at exactly 1600 x 800 px before drawing, so the
        // picture always has that size, whatever the screen's own layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1600, 800);
        Bitmap shot = Bitmap.createBitmap(1600, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Plays the user on the screens the app shows: agrees to the terms and signs in; when the
     * sign-in screen refuses the account, registers it with the code the server sent (the server
     * stand-in's outbox) and skips the profile. On the home screen, as the system, it runs the
     * service home started and grants what the app asks; then it opens the flight screen through
     * the device screens and prints the drone's values it shows.
     */
    static Activity actAsUser(Activity screen, String account, String password) throws Exception {
        if (screen instanceof FirstOpenAppActivity) {
            screen = tap(screen, R.id.tvYetTermsExplain);
        }
        if (screen instanceof LoginActivity) {
            screen.findViewById(R.id.chooseLay).performClick();
            type(screen, R.id.edLoginName, account);
            type(screen, R.id.edLoginPassword, password);
            Activity login = screen;
            login.findViewById(R.id.login).performClick();
            // await stops on any non-null value, so the condition gives null rather than false
            // while neither a new screen nor a toast has come. peek leaves the intent queued for
            // follow to take.
            await(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null ? true : null);
            // A started screen means sign-in went through; otherwise the latest toast is printed
            // and the account is registered instead.
            if (shadowOf(login).peekNextStartedActivity() != null) {
                System.out.println("Signed in as " + account);
                screen = follow(shadowOf(login).getNextStartedActivity(), 0, 1);
            } else {
                System.out.println("Sign-in: " + ShadowToast.getTextOfLatestToast());
                Activity register = tap(login, R.id.tvToRegist);
                type(register, R.id.edTelephone, account);
                register.findViewById(R.id.sendCode).performClick();
                // codeSentTo gives null until a line for this account appears, so await keeps
                // polling for up to 15 s.
                String code = await(() -> codeSentTo(account));
                type(register, R.id.edTelPassword, password);
                type(register, R.id.edCode, code);
                register.findViewById(R.id.chooseImg).performClick();
                System.out.println("Registered " + account);
                // Register opens a screen whose skip button opens the next one; that last screen
                // is the one tested for home below.
                screen = tap(tap(register, R.id.register), R.id.tvSkip);
            }
        }
        if (screen instanceof HomeActivity) {
            android.app.Application app = RuntimeEnvironment.getApplication();
            // Each service the app asked to start is built, created and given one start command
            // (flags 0, start id 1), as the system would. The loop ends when the application's
            // queue of started services is empty.
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
            }
            grantWhatTheAppAsks();
            // Three taps in a row, each returning the screen the previous one opened: device
            // button, device enter, instructions enter.
            screen = tap(tap(tap(screen, R.id.tvSelectDevice), R.id.tvEnterDevice), R.id.instructionEnterMain);
        }
        if (screen instanceof AirControlActivity) {
            TextView battery = screen.findViewById(R.id.alretraBatteryLevel);
            Activity flight = screen;
            // Waits until the battery text ends with % and the GPS text is only digits, which
            // shows the drone's values have reached the screen.
            await(() -> battery.getText().toString().endsWith("%") && text(flight, R.id.airGPSSignal).matches("\\d+") ? true : null);
            System.out.println("Drone: " + text(screen, R.id.airConnectionStatus) + ", battery " + battery.getText()
                    + " " + text(screen, R.id.batteryV) + ", GPS " + text(screen, R.id.airGPSSignal));
        }
        return screen;
    }

    /** Grants, as the user would when asked, every permission the manifest requests. */
    static void grantWhatTheAppAsks() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The permissions come from the package info's requestedPermissions, which is the list the
        // manifest declares.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Clicks the view and returns the screen the click opened. */
    static Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        System.out.println("Tapped " + screen.getResources().getResourceEntryName(id) + " on " + screen.getClass().getSimpleName());
        // await returns the peeked intent; peeking leaves it queued, so getNextStartedActivity can
        // take it on the next line.
        await(() -> shadowOf(screen).peekNextStartedActivity());
        return follow(shadowOf(screen).getNextStartedActivity(), 0, 1);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The last code the server stand-in sent to the account. */
    static String codeSentTo(String account) throws Exception {
        // The folder comes from the property alretra.standin.dir and defaults to target/standin; a
        // missing outbox file gives null.
        Path outbox = Paths.get(System.getProperty("alretra.standin.dir", "target/standin"), "outbox");
        String code = null;
        for (String line : Files.exists(outbox) ? Files.readAllLines(outbox) : List.<String>of()) {
            // Each line is the account, a space, then the code, and the last matching line wins.
            // For account 123, the line "123 4567" gives 4567.
            if (line.startsWith(account + " ")) code = line.substring(account.length() + 1);
        }
        return code;
    }

    /** Idles the main looper until the value is there (at most 15 s). */
    public static <T> T await(Callable<T> value) throws Exception {
        T result = null;
        // Up to 15000 ms of real time; each pass sleeps 20 ms and idles the looper before asking
        // again.
        for (long end = System.currentTimeMillis() + 15000; result == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            result = value.call();
        }
        // A null result at the deadline fails the test. Any non-null value counts as present, even
        // false, which is why callers give true or null.
        assertNotNull("the app did not get there", result);
        return result;
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Counts 50 ms steps, so at most 200 tries; the condition is asked once more for the
        // assertion.
        for (long t = 0; t < 10_000 && !condition.getAsBoolean(); t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts a screen and drops what it opens by itself on launch (the first-open screen, a language restart). */
    public static <A extends Activity> A open(Class<A> screen) {
        A activity = Robolectric.buildActivity(screen).setup().get();
        // Empties the queue of started activities, so later calls to next see only what the test's
        // own clicks start.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        return activity;
    }

    /** Registers the number through the register screen (the code the server stand-in sent) and signs in with it on the login screen. */
    public static void registerAndSignIn(com.alretra.standin.ServerStandIn server, String number, String password) throws Exception {
        com.alretra.alretra3.module.login.activity.RegisterActivity register = open(com.alretra.alretra3.module.login.activity.RegisterActivity.class);
        // The binding gives typed access to the register screen's fields and buttons without
        // looking up ids.
        com.alretra.alretra3.databinding.ActivityRegisterBinding r = binding(register);
        r.edTelephone.setText(number);
        r.sendCode.performClick();
        // server.codeFor is polled until it gives a code for the number.
        String code = await(() -> server.codeFor(number));
        r.edTelPassword.setText(password);
        r.edCode.setText(code);
        r.chooseImg.performClick();
        r.register.performClick();
        // The screen that registration opens is taken off the queue and not built.
        await(() -> shadowOf(register).getNextStartedActivity());

        LoginActivity login = open(LoginActivity.class);
        com.alretra.alretra3.databinding.ActivityLoginBinding l = binding(login);
        l.chooseLay.performClick();
        l.edLoginName.setText(number);
        l.edLoginPassword.setText(password);
        l.login.performClick();
        await(() -> shadowOf(login).getNextStartedActivity());
    }

    /** The screen's own view binding. */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Activity activity) throws Exception {
        // Reads BaseActivity's private field mVBind by reflection, so this works for any screen
        // that extends BaseActivity. The cast to B is unchecked, so a wrong type fails only where
        // the caller uses it.
        java.lang.reflect.Field field = com.briverel.hubsanlib.base.BaseActivity.class.getDeclaredField("mVBind");
        field.setAccessible(true);
        return (B) field.get(activity);
    }

    /** A signed-in user (the stored USERBEAN) past the first open, the privacy agreement and today's flight tips; the app's late start has run. */
    public static AlretraDroneApplication signedInUser(String userBean) {
        PreferencesUtils.getInstance().putString("USERBEAN", userBean);
        // FIRST_OPEN_APP and the privacy agreement are stored as true so the launcher flow skips
        // the first-open screen.
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true);
        PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        // Today's flight tips already read: home would otherwise open them 500 ms after it starts, racing the test's own taps.
        PreferencesUtils.getInstance().putString("DAY_TIPS", String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DATE)));
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        // The app's late start is run here directly, because no agree button is pressed on this
        // path.
        app.initAfter();
        return app;
    }

    /** Runs the MAVLink service the app started, as the system would; destroy it in tearDown. */
    public static ServiceController<MAVLinkService> runMavLinkService() {
        // The next service start queued on the application is run as MAVLinkService: created, then
        // started once with flags 0 and start id 1. The caller keeps the controller in order to
        // destroy it.
        return Robolectric.buildService(MAVLinkService.class,
                shadowOf(AlretraApplication.getApplication()).getNextStartedService()).create().startCommand(0, 1);
    }

    /** Links the drone as the flight screen does: its service started and run, then the direct link. */
    public static ServiceController<MAVLinkService> linkDrone(AlretraDrone drone) {
        // The order matters: the client first asks for its service, the service is then run from
        // that queued start, and only after that is the direct link opened.
        drone.mavLinkClient.startService();
        ServiceController<MAVLinkService> service = runMavLinkService();
        drone.mavLinkClient.startDirectL();
        return service;
    }

    /** Links the drone while home shows, as the flight screen links it: home picks its model and its device button turns to "enter". */
    public static ServiceController<MAVLinkService> linkDroneAtHome(Activity home) throws Exception {
        ServiceController<MAVLinkService> service = runMavLinkService();
        AlretraApplication.getApplication().drone.mavLinkClient.startDirectL();
        TextView device = home.findViewById(R.id.tvSelectDevice);
        // Home's device button text turning to home_text_into shows that home saw the link;
        // waitFor fails after about 10 s otherwise.
        waitFor(() -> home.getString(R.string.home_text_into).contentEquals(device.getText()));
        return service;
    }

    /** The terms agreed (as the first-open screen's agree button does) and the app's late start run; returns the app's drone. */
    public static AlretraDrone termsAgreedStart() {
        // Stores the agreement first and then runs initAfter, the same order the first-open
        // screen's agree button follows.
        PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        ((AlretraDroneApplication) AlretraApplication.getApplication()).initAfter();
        return AlretraApplication.getApplication().drone;
    }

    /** The drone linked without home: the terms agreed, the app's late start run, the aircraft model chosen, then linked. */
    public static ServiceController<MAVLinkService> linkDrone(String airSelectMode) {
        AlretraDrone drone = termsAgreedStart();
        // The aircraft model is set before linking, so the link starts with it already chosen.
        drone.airBaseParameters.setAirSelectMode(airSelectMode);
        return linkDrone(drone);
    }

    /** The screen the activity opened (waits for it). */
    public static Intent next(Activity activity) throws Exception {
        // Waits up to 15 s for the next activity the given one starts, and takes it off the queue.
        return await(() -> shadowOf(activity).getNextStartedActivity());
    }

    /** Home's device button, the device screen's enter button and the instructions' enter button lead to the flight screen. */
    public static Activity flightScreenFrom(Activity home) throws Exception {
        home.findViewById(R.id.tvSelectDevice).performClick();
        // Each step waits for the started intent with next and builds only that one screen.
        Activity select = follow(next(home), 5000, 1);
        select.findViewById(R.id.tvEnterDevice).performClick();
        // Not yet connected, the instructions screen comes first; its enter button opens the flight screen.
        Activity instructions = follow(next(select), 5000, 1);
        instructions.findViewById(R.id.instructionEnterMain).performClick();
        return follow(next(instructions), 5000, 1);
    }

    /**
     * The flight screen of a signed-in user who chose the H717E at home, linked to the drone stand-in
     * running here (its SD card and gimbal reported). The app marks every read of its socket link as the phone's direct line, on which
     * the lock button does nothing; the user's own switch that closes the direct line stands for the
     * remote controller's link here.
     */
    public static AirControlActivity linkedFlightScreen() throws Exception {
        AlretraDrone drone = signedInUser("{\"username\":\"pilot\"}").drone;
        drone.airBaseParameters.setAirSelectMode(AirType.H717E);
        // The user's switch that closes the direct line is set before the screen opens, so the
        // screen reads it from the start.
        TypeCommon.userCloseDirectLine = true;
        // The process is shared with earlier tests: a camera dialog they left open no longer blocks this screen's.
        com.alretra.alretra3.module.control.utils.OverallUtils.isShowDialog = false;
        // open drops whatever the screen starts by itself on launch.
        AirControlActivity flight = open(AirControlActivity.class);
        // Waits until the drone reports a connection, its SD card status and a good isCloudGood
        // flag.
        waitFor(() -> drone.airConnectionStatus.isAirConnection() && drone.sdCardStatus.isSdcardStatus()
                && drone.airBaseParameters.isCloudGood());
        return flight;
    }

    /** Stops the stand-in linkedFlightScreen linked; the link's state is kept for the whole process, so the next test's flight screen opens its own. */
    public static void unlinkFlightScreen(com.alretra.standin.DroneStandIn standIn) {
        // Both static flags are reset so the next test's flight screen starts without a link.
        TypeCommon.userCloseDirectLine = false;
        standIn.stop();
        MAVLinkSocketConnection.connected = false;
    }

    /** The lock button on the ground, confirmed: the drone hovers (mode 3) above 4 m with its motors running. */
    public static void takeOff(AirControlActivity flight) throws Exception {
        AlretraDrone drone = AlretraApplication.getApplication().drone;
        // Waits for the motors to be stopped first, because the lock button acts as the ground
        // start only then.
        waitFor(() -> drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.getValue());
        flight.findViewById(R.id.leftIsUnLock).performClick();
        // The confirm button is looked up in the latest shown dialog, which the lock button
        // opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraConfirmConfirm).performClick();
        // Waits for the GPS hold mode, running motors and an altitude above 4.
        waitFor(() -> drone.airMode.getAirCurrentMode() == AirModeConstant.ALRETRA_V2_GPS_HOLD && drone.airHeartBeat.isMotorRunning()
                && drone.airBaseParameters.getAltitude() > 4);
    }

    /** Picks the mode with the id (FuntionModes' mode ids) in the flight screen's mode picker. */
    public static void pickMode(AirControlActivity flight, String id) {
        flight.findViewById(R.id.imgOpenMode).performClick();
        RecyclerView modes = ShadowDialog.getLatestDialog().findViewById(R.id.rvModeTypeList);
        // The dialog's list is measured and laid out by hand at 1600 x 800, so view holders exist
        // for its rows; findViewHolderForAdapterPosition gives null for rows that are not laid
        // out.
        modes.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        modes.layout(0, 0, 1600, 800);
        // The position is looked up in a fresh FuntionModes list built for the same screen, so its
        // order must match the adapter's. An id that is not in the list runs past the end with
        // IndexOutOfBoundsException.
        List<FuntionModes> list = new FuntionModes(flight).getFunctionModes();
        int n = 0;
        while (!id.equals(list.get(n).getModeId())) n++;
        modes.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    /** The flight screen's map view, found in the view tree below the given view. */
    public static com.mapbox.maps.MapView mapView(View view) {
        // Searches depth-first and returns the first MapView found, or null when the tree below
        // has none.
        if (view instanceof com.mapbox.maps.MapView) return (com.mapbox.maps.MapView) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.mapbox.maps.MapView map = mapView(((android.view.ViewGroup) view).getChildAt(i));
            if (map != null) return map;
        }
        return null;
    }
}
