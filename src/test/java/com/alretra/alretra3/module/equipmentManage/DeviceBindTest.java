package com.alretra.alretra3.module.equipmentManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.control.AirControlActivity;
import com.alretra.alretra3.module.equipmentManage.activity.*;
import com.alretra.alretra3.module.home.activity.HomeActivity;
import com.alretra.alretra3.module.login.activity.RegisterActivity;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.standin.DroneStandIn;
import com.alretra.standin.ServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * A user who has just registered (and so is signed in) has the drone on: the home screen's link reads its serial
 * number. The device list offers the drone, its account screen associates it with the account, the confirm screen
 * shows the account and the serial number and sends the bind. The server keeps the drone under the account, and
 * the list's entry then opens with that account as its owner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class DeviceBindTest {
    private static final String EMAIL = "pilot@example.com", PASSWORD = "secret123", SN = DroneStandIn.SERIAL_NUMBER;
    private final ServerStandIn server = new ServerStandIn();
    private final DroneStandIn drone = new DroneStandIn();

    @After
    public void tearDown() {
        drone.stop();
        server.stop();
    }

    @Test
    public void connectedDroneIsBoundToTheAccountAndListedUnderIt() throws Exception {
        server.start();
        drone.start();
        // Agreed terms, the app's start; registering signs the user in.
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true).putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        app.initAfter();
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        text(register, R.id.edTelephone).setText(EMAIL);
        register.findViewById(R.id.sendCode).performClick();
        // The code was mailed once the button counts down.
        String code = await(() -> text(register, R.id.sendCode).getText().toString().endsWith(" s") ? server.codeFor(EMAIL) : null);
        text(register, R.id.edTelPassword).setText(PASSWORD);
        text(register, R.id.edCode).setText(code);
        register.findViewById(R.id.chooseImg).performClick();
        register.findViewById(R.id.register).performClick();
        // getNextStartedActivity also removes that intent from the queue, so next does not see it
        // later.
        await(() -> shadowOf(register).getNextStartedActivity());

        // Home asks the drone for its serial number once the flight screen has linked to it.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Robolectric.buildActivity(AirControlActivity.class).setup();
        await(() -> SN.equals(app.drone.airBaseParameters.activationSN) ? SN : null);

        EquipmentListActivity list = Robolectric.buildActivity(EquipmentListActivity.class).setup().get();
        AccountManageActivity account = openEntry(list);
        // shown returns null until the view exists, so this wait also covers the screen's layout
        // being in place before the status is clicked.
        await(() -> account.getString(R.string.not_associated).equals(shown(account, R.id.tvBelongAccount)) ? account : null);
        account.findViewById(R.id.tvBelongAccountStatus).performClick();
        Activity about = next(DeviceAssAccountDesActivity.class);
        about.findViewById(R.id.tvAssDesNext).performClick();
        Activity confirm = next(ConfirmAccDevInfoActivity.class);
        assertEquals(EMAIL, shown(confirm, R.id.tvAccountLay));
        assertEquals(SN, shown(confirm, R.id.tvSnLay));
        confirm.findViewById(R.id.tvNext).performClick();
        Activity result = next(DealResultActivity.class);
        assertEquals(result.getString(R.string.device_associat_account_succeed), shown(result, R.id.tvDealResult));

        // The first row of the devices table is taken to be the bound drone, since this test adds
        // no other row.
        assertEquals(SN, server.rows("devices").get(0).get("serial_number"));
        assertEquals(EMAIL, server.rows("devices").get(0).get("email"));
        // The same list activity is reused; a second click on its entry starts a new account
        // screen, which should now name the account as owner.
        AccountManageActivity owned = openEntry(list);
        await(() -> EMAIL.equals(shown(owned, R.id.tvBelongAccount)) ? owned : null);
        assertEquals(SN, shown(owned, R.id.tvAirSn));
    }

    /** Taps the list's one entry (the drone) and opens the screen it starts. */
    private static AccountManageActivity openEntry(EquipmentListActivity list) throws Exception {
        RecyclerView entries = list.findViewById(R.id.productList);
        // The list must hold exactly one child before the click; with none, or more than one,
        // await times out.
        await(() -> entries.getChildCount() == 1 ? entries : null).getChildAt(0).performClick();
        return next(AccountManageActivity.class);
    }

    /** Opens the screen the app started (other screens' starts, such as the flight screen's, are passed over). */
    private static <A extends Activity> A next(Class<A> screen) throws Exception {
        Intent intent = await(() -> {
            // Each call removes one intent, so the loop pops intents until one names the wanted
            // class, dropping earlier ones and any without a component. With no match it returns
            // null and the next poll continues from later intents.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) return i;
            }
            return null;
        });
        // The matched intent is passed to the builder, so the screen gets the extras it was
        // started with.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The text a view shows, or null while the screen has no such view yet. */
    private static String shown(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returning null for a missing view lets callers compare with equals without a null check.
        return view == null ? null : view.getText().toString();
    }

    /** Idles the main looper until the value is there (at most 15 s). */
    private static <T> T await(Callable<T> value) throws Exception {
        T result = value.call();
        // The first call comes before the loop, so a value already present returns with no idling.
        // Each round sleeps 20 ms of real time and advances the looper 20 ms; a value that appears
        // after 100 ms of looper time takes about five rounds.
        for (long end = System.currentTimeMillis() + 15000; result == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            result = value.call();
        }
        // On timeout the result is still null, and this assertion fails the test.
        assertNotNull(result);
        return result;
    }
}
