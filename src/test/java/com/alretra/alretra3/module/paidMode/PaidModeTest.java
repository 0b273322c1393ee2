/*
 * Checks that the master-lens pick on AirControlActivity brings up ModePayDialog until
 * ServerStandIn records the purchase. The drone is linked as H717F through StartApp.linkDrone with
 * the paid-function preferences on, and the flight screen is built once the drone reports a
 * connection. pickMasterLens opens ModeChooseDialog, clicks its second row and returns the latest
 * dialog after the picker closes. The first call must yield the pay offer with three free trials;
 * after setPaid for the drone's activationSN, the second call must not.
 */
package com.alretra.alretra3.module.paidMode;

import static com.alretra.alretra3.StartApp.linkDrone;
import static com.alretra.alretra3.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.control.AirControlActivity;
import com.alretra.alretra3.module.control.dialog.ModeChooseDialog;
import com.alretra.alretra3.module.paidMode.view.ModePayDialog;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.standin.DroneStandIn;
import com.alretra.standin.ServerStandIn;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.service.MAVLinkService;
import com.bridalor.utils.AirType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A paid flight mode on the flight screen: the mode button asks the server for the drone's paid modes;
 * picking master lens while it is unpaid brings the trial/buy offer, and once the drone's purchase is
 * recorded on the server the same pick goes into the mode without the offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "w800dp-h400dp-land")
public class PaidModeTest {

    private final DroneStandIn drone = new DroneStandIn();
    private final ServerStandIn server = new ServerStandIn();
    private ServiceController<MAVLinkService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        drone.stop();
        server.stop();
    }

    @Test
    public void masterLensOffersTheTrialUntilThePurchase() throws Exception {
        drone.start();
        server.start();
        // Paid functions shown, as the developer test screen switches them on.
        PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", true);
        PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", true);
        service = linkDrone(AirType.H717F);
        // The application-wide drone; its connection status and activationSN are read below.
        AlretraDrone d = AlretraApplication.getApplication().drone;
        // The flight screen is built only once the link is up.
        waitFor(() -> d.airConnectionStatus.isAirConnection());
        AirControlActivity flight = Robolectric.buildActivity(AirControlActivity.class).setup().get();

        Dialog offer = pickMasterLens(flight);
        assertTrue(offer instanceof ModePayDialog);
        TextView trials = offer.findViewById(R.id.tvPaidModeFreeNum);
        // paid_mode_txt3 holds a %d; putting 3 in its place gives the expected free-trial text.
        assertEquals(flight.getString(R.string.paid_mode_txt3).replace("%d", "3"), trials.getText().toString());
        // The continue-experience button must be visible on this first offer.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.btnContinueExperience).getVisibility());
        // Dismissed so that the next pick starts with no offer on screen.
        offer.dismiss();

        // Recorded against the linked drone's activationSN, so the next paid-mode request for this
        // drone finds master_mode paid.
        server.setPaid(d.airBaseParameters.activationSN, "master_mode");
        assertFalse(pickMasterLens(flight) instanceof ModePayDialog);
    }

    /** Opens the mode picker (the app asks the server first) and picks master lens; the dialog shown after. */
    private static Dialog pickMasterLens(AirControlActivity flight) throws InterruptedException {
        Thread.sleep(2100);
        // Remembered so the wait below accepts only a picker opened by this click, not one left
        // from an earlier call.
        Dialog before = ShadowDialog.getLatestDialog();
        flight.findViewById(R.id.imgOpenMode).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ModeChooseDialog && ShadowDialog.getLatestDialog() != before);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView modes = picker.findViewById(R.id.rvModeTypeList);
        // Position 1 is the row clicked as master lens; its holder exists only once the row is
        // bound.
        waitFor(() -> modes.findViewHolderForAdapterPosition(1) != null);
        modes.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the work the click posted, so the picker has closed and any follow-up dialog is
        // shown before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        // The offer if one opened; otherwise the latest dialog may be the closed picker itself,
        // which is why callers test it with instanceof.
        return ShadowDialog.getLatestDialog();
    }
}
