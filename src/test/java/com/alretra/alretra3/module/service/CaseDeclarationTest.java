package com.alretra.alretra3.module.service;

import static com.alretra.alretra3.StartApp.await;
import static com.alretra.alretra3.StartApp.open;
import static com.alretra.alretra3.StartApp.binding;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityCaseSystemHomeBinding;
import com.alretra.alretra3.databinding.ActivityLoginBinding;
import com.alretra.alretra3.databinding.ActivityRegisterBinding;
import com.alretra.alretra3.databinding.FragmentCaseDeclarationBinding;
import com.alretra.alretra3.databinding.FragmentCaseInquiryBinding;
import com.alretra.alretra3.module.login.activity.LoginActivity;
import com.alretra.alretra3.module.login.activity.RegisterActivity;
import com.alretra.alretra3.module.recordpath.file.FileRecord;
import com.alretra.alretra3.module.service.activity.CaseSystemHomeActivity;
import com.alretra.alretra3.module.service.fragment.CaseDeclarationFragment;
import com.alretra.alretra3.module.service.fragment.CaseInquiryFragment;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.standin.ServerStandIn;
import com.briverel.hubsanlib.base.BaseFragment;
import com.alretra.alretra3.module.newCut.ui.CutAndComposeTest;
import com.briverel.hubsanlib.commonwidget.imagepicker.ImagePicker;
import com.briverel.hubsanlib.commonwidget.imagepicker.activity.ImagePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A signed-in user declares an after-sales case on the declaration page (aircraft type from the
 * server's product list, SN, phone, description, a flight record and a picture); the inquiry page
 * then lists the case as the server stand-in keeps it, and asks for the next page when its last row
 * shows. The picture picker, showing images and videos, lists them together newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "zh-rCN-w800dp-h400dp-land")
public class CaseDeclarationTest {
    /**
     * EMAIL is the account's login. It also names the record folder below and prefixes the stored
     * log name checked later.
     */
    private static final String EMAIL = "case.owner@example.com", PHONE = "13800138002", PASSWORD = "secret123";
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
    public void declareCaseThenListIt() throws Exception {
        // What the application's onCreate does once the terms were agreed.
        PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true);
        ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).initAfter();
        // Signing in first makes EMAIL the current account, and the flight record placed below
        // sits in that account's folder.
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
        // A flight the aircraft recorded earlier, in the signed-in user's record folder.
        File flight = new File(FileRecord.txtrecordFilePath + EMAIL + "/2026-12-14 10:15:00.alretraRecord");
        // mkdirs makes the record name itself a directory. The record is a folder holding an empty
        // flyItems.txt, not a single file.
        flight.mkdirs();
        new File(flight, "flyItems.txt").createNewFile();

        CaseSystemHomeActivity home = open(CaseSystemHomeActivity.class);
        ActivityCaseSystemHomeBinding h = binding(home);
        // This tap shows the declaration page. The fragment helper then polls until that page is
        // added.
        h.layoutServiceQuestion.performClick();
        CaseDeclarationFragment declaration = fragment(home, CaseDeclarationFragment.class);
        FragmentCaseDeclarationBinding d = fragmentBinding(declaration);

        // The popup field stays null until the declaration builds it from the server's product
        // list, so await keeps polling. Tapping the type selector any earlier would have no popup
        // to show.
        PopupWindow types = await(() -> field(declaration, "selectDroneSpinnersPopWindow"));
        d.llSelectAircraftType.performClick();
        ListView list = types.getContentView().findViewById(R.id.listview);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tvName).performClick();
        d.etPhoneNum.setText(PHONE);
        d.etDescriptiveProblem.setText("Gimbal shakes after landing");

        d.tvUploadFlightLog.performClick();
        // The upload tap first shows a prompt, and its right button opens a second dialog that
        // holds the record list.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        Dialog records = ShadowDialog.getLatestDialog();
        ListView recordList = records.findViewById(R.id.recordFlyList);
        // Row 0 is the only record in the folder, the one made above.
        recordList.getAdapter().getView(0, null, recordList).findViewById(R.id.ivSelect).performClick();
        records.findViewById(R.id.alretraCommonConfirm).performClick();
        // The log field fills only after the confirm, so the test waits for it rather than reading
        // it at once.
        await(() -> d.tvFlightLog.getText().length() > 0 ? true : null);
        d.etSNCode.setText("SD0001234");

        File picture = new File(home.getCacheDir(), "gimbal.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 64x48 PNG, so the path handed back from the picker points to a decodable
            // image.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView pictures = d.rvAddImg;
        ((View) field(declaration, "footView")).findViewById(R.id.rl_addImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add tile in footView starts the picker. Its result is fed back by hand as a
        // selectItems list holding the one path.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // A count of 2 means the chosen picture has joined the adapter, which also holds the add
        // tile.
        await(() -> pictures.getAdapter().getItemCount() == 2 ? true : null);

        d.tvSubmit.performClick();
        // Home finishes once the server accepts the case. Only then is the case stored for the
        // inquiry to read.
        await(() -> home.isFinishing() ? true : null);

        // A new home is opened, and the helper waits for its CaseInquiryFragment; no tab tap is
        // needed.
        CaseSystemHomeActivity inquiryHome = open(CaseSystemHomeActivity.class);
        RecyclerView cases = ((FragmentCaseInquiryBinding) fragmentBinding(fragment(inquiryHome, CaseInquiryFragment.class)))
                .rvCourseFsSource;
        await(() -> cases.getAdapter().getItemCount() > 0 ? true : null);
        // The row is created and bound directly, so its texts can be read without laying out the
        // list.
        RecyclerView.ViewHolder row = cases.getAdapter().createViewHolder(cases, cases.getAdapter().getItemViewType(0));
        cases.getAdapter().bindViewHolder(row, 0);
        Map<String, Object> kept = server.rows("cases").get(0);
        assertEquals(inquiryHome.getString(R.string.case_num) + kept.get("repair_id"),
                ((TextView) row.itemView.findViewById(R.id.tvCaseCode)).getText().toString());
        assertEquals(inquiryHome.getString(R.string.aircraft_type) + "StandInDrone",
                ((TextView) row.itemView.findViewById(R.id.tvAircraftType)).getText().toString());
        assertEquals(inquiryHome.getString(R.string.aircraft_sn_num) + "SD0001234",
                ((TextView) row.itemView.findViewById(R.id.tvAircraftSnCode)).getText().toString());
        assertEquals(inquiryHome.getString(R.string.case_description) + "Gimbal shakes after landing",
                ((TextView) row.itemView.findViewById(R.id.tvCaseDescription)).getText().toString());
        // The stored log name is the account email, an underscore and the record folder's name.
        assertEquals(EMAIL + "_2026-12-14 10:15:00.alretraRecord", kept.get("log"));
        assertEquals(1, ((java.util.List<?>) kept.get("imgs")).size());

        // Ten more cases than the server's page of ten: the inquiry asks for the next page once
        // its last row shows.
        for (int i = 1; i <= 10; i++) {
            // Each extra case copies the first with a new id and repair_id, making eleven in all.
            Map<String, Object> more = new HashMap<>(kept);
            more.put("id", 100 + i);
            more.put("repair_id", "R" + (100 + i));
            server.rows("cases").add(more);
        }
        CaseSystemHomeActivity pagedHome = open(CaseSystemHomeActivity.class);
        RecyclerView paged = ((FragmentCaseInquiryBinding) fragmentBinding(fragment(pagedHome, CaseInquiryFragment.class)))
                .rvCourseFsSource;
        // The first page holds ten cases. Scrolling to row 9, the last one, makes the inquiry
        // fetch the next page, which adds the eleventh.
        await(() -> paged.getAdapter().getItemCount() == 10 ? true : null);
        paged.scrollToPosition(9);
        await(() -> paged.getAdapter().getItemCount() == 11 ? true : null);
    }

    @Test
    public void thePickerListsImagesAndVideosNewestFirst() throws Exception {
        // This registers the Media provider under the authority media, so the picker's queries
        // reach it.
        Robolectric.buildContentProvider(Media.class).create("media");
        // The picker singleton is set before its activity is built, with the camera tile off and
        // both media kinds on.
        ImagePicker.getInstance().showCamera(false).showImage(true).showVideo(true);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();
        // Media gives videos added at 40 and 10 and images at 30 and 20. Merged and sorted by time
        // added, newest first, they read 40, 30, 20, 10.
        assertEquals(Arrays.asList("video40", "image30", "image20", "video10"), field(picker, "paths"));
    }

    /** The phone's media store: two images and two videos, each with the time it was added. */
    public static class Media extends CutAndComposeTest.Gallery {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(projection);
            // The query URI's path alone decides whether the video or the image pair is returned.
            boolean video = uri.getPath().contains("video");
            for (int added : video ? new int[]{40, 10} : new int[]{30, 20}) {
                // Only DATA and DATE_ADDED are filled. DATA carries the kind and its added time,
                // so the order can be read straight from the paths.
                rows.newRow().add(MediaStore.MediaColumns.DATA, (video ? "video" : "image") + added).add(MediaStore.MediaColumns.DATE_ADDED, added);
            }
            return rows;
        }
    }

    /** Registers an email account through the register screen (the code the stand-in sent) and signs in on the login screen. */
    private void signIn() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        ActivityRegisterBinding r = binding(register);
        r.edTelephone.setText(EMAIL);
        r.sendCode.performClick();
        String code = await(() -> server.codeFor(EMAIL));
        // The screen checks an email code itself, once the reply has started the resend countdown.
        await(() -> r.sendCode.getText().toString().endsWith(" s") ? true : null);
        r.edTelPassword.setText(PASSWORD);
        r.edCode.setText(code);
        r.chooseImg.performClick();
        r.register.performClick();
        // Registration counts as done once the screen starts its next activity.
        await(() -> shadowOf(register).getNextStartedActivity());

        LoginActivity login = open(LoginActivity.class);
        ActivityLoginBinding l = binding(login);
        l.chooseLay.performClick();
        l.edLoginName.setText(EMAIL);
        l.edLoginPassword.setText(PASSWORD);
        l.login.performClick();
        // Sign-in counts as done once the login screen starts its next activity.
        await(() -> shadowOf(login).getNextStartedActivity());
    }

    /** The page of the screen's pager, once it is shown. */
    private static <F> F fragment(CaseSystemHomeActivity home, Class<F> page) throws Exception {
        // The pager may hold several fragments, so this filters them by class and keeps the first
        // that is added, polling until one exists.
        return await(() -> home.getSupportFragmentManager().getFragments().stream().filter(page::isInstance)
                .map(page::cast).filter(f -> ((BaseFragment<?, ?>) f).isAdded()).findFirst().orElse(null));
    }

    /** The page's own view binding. */
    @SuppressWarnings("unchecked")
    private static <B> B fragmentBinding(Object fragment) throws Exception {
        // mVBind is declared on BaseFragment itself, so it is looked up there and not on the
        // subclass.
        java.lang.reflect.Field field = BaseFragment.class.getDeclaredField("mVBind");
        field.setAccessible(true);
        return (B) field.get(fragment);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class. A field inherited from a
        // superclass throws NoSuchFieldException here.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
