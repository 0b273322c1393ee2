package com.alretra.alretra3.module.service.activity;

import static com.alretra.alretra3.StartApp.await;
import static com.alretra.alretra3.StartApp.open;
import static com.alretra.alretra3.StartApp.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.alretra3.AppHost;
import com.alretra.alretra3.R;
import com.alretra.alretra3.StartApp;
import com.alretra.alretra3.databinding.ActivityNoFlyApplyBinding;
import com.alretra.alretra3.databinding.ActivityNoFlyApplyCreateBinding;
import com.alretra.alretra3.databinding.ActivityNoFlyApplyDetailsBinding;
import com.alretra.alretra3.databinding.ActivityOqcDetectBinding;
import com.alretra.alretra3.module.forbidFlyArea.bean.SelectUnBindInfoBean;
import com.alretra.alretra3.module.service.bean.NoFlyAreaBean;
import com.alretra.alretra3.mvp.modelimpl.NoFlyCancelApplyModel;
import com.alretra.standin.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A signed-in user files an application to lift a no-fly zone on the create screen (a zone the map
 * screen hands back, dates, reason and an uploaded certificate); the applications screen then lists
 * it as the server stand-in keeps it, awaiting review, with the zone's number and the certificate, and its
 * details open from the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.class, qualifiers = "zh-rCN-w800dp-h400dp-land")
public class NoFlyApplyTest {
    /**
     * NUMBER is the phone number the helper registers and signs in with.
     */
    private static final String NUMBER = "13800138001", PASSWORD = "secret123";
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
    public void fileApplicationThenListIt() throws Exception {
        StartApp.registerAndSignIn(server, NUMBER, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);

        NoFlyCancelApplyCreateActivity create = open(NoFlyCancelApplyCreateActivity.class);
        ActivityNoFlyApplyCreateBinding c = binding(create);
        // This tap picks the application type that the list row later shows as its apply type.
        c.unLockStyle2.performClick();
        c.choiceArea.performClick();
        SelectUnBindInfoBean zone = new SelectUnBindInfoBean();
        zone.setAreaName("Airport East");
        zone.setArea_number("AP-0755");
        NoFlyAreaBean area = new NoFlyAreaBean();
        area.setSelectUnBindInfoBeans(Collections.singletonList(zone));
        Bundle chosen = new Bundle();
        chosen.putSerializable("result", area);
        // The area screen's answer is forged: unBindType 1, and a Bundle under result holding a
        // NoFlyAreaBean with one zone. That single zone is where the row's count of one comes
        // from.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("unBindType", 1).putExtra("result", chosen));

        // The certificate is written under the files dir so the FileProvider below can turn it
        // into a content URI for the chooser's result.
        File certificate = new File(create.getFilesDir(), "certificate.pdf");
        Files.write(certificate.toPath(), "%PDF-1.4 permit".getBytes());
        c.uploadFileBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPhotoSelectFile).performClick();
        // Idling lets the chooser tap start its activity before that activity's result is fed
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(create, "com.alretra.alretra3.fileprovider", certificate)));
        // One item in fileRecycler means the certificate was taken in, which the submit needs.
        await(() -> c.fileRecycler.getAdapter().getItemCount() == 1 ? true : null);

        c.deviceType.setText("Alretra X1");
        c.deviceChoice.setText("AX1000123");
        c.startTime.setText("2026-12-20");
        c.endTime.setText("2026-12-21");
        c.reasonEdit.setText("Survey of the runway lights");
        c.submitBtn.performClick();
        await(() -> create.isFinishing() ? true : null);

        NoFlyCancelApplyActivity list = open(NoFlyCancelApplyActivity.class);
        RecyclerView records = ((ActivityNoFlyApplyBinding) binding(list)).recyclerView;
        await(() -> records.getAdapter().getItemCount() == 1 ? true : null);
        // View type 0 is passed directly, and the holder is cast to MyViewHolder so its getters
        // can be read.
        NoFlyCancelApplyActivity.MyViewHolder row = (NoFlyCancelApplyActivity.MyViewHolder) records.getAdapter()
                .createViewHolder(records, 0);
        records.getAdapter().bindViewHolder(row, 0);
        assertEquals("申请类型：解禁特定限飞区", row.getApplyType().getText().toString());
        // The area name is followed by a count of the chosen zones, here one.
        assertEquals("区域名称：Airport East 等1个区域", row.getAreaName().getText().toString());
        assertEquals("飞行器序列号：AX1000123", row.getAirNo().getText().toString());
        assertEquals("开始时间：2026-12-20", row.getStartTime().getText().toString());
        assertEquals("待审核", row.getStatus().getText().toString());
        assertEquals("AP-0755", server.rows("noFlyApplies").get(0).get("area_number"));
        assertTrue(((String) server.rows("noFlyApplies").get(0).get("certificate_file")).endsWith("_tempFile.pdf"));

        // The row's review opens the application's details (chosen zones: the stand-in keeps no area picture).
        row.getReview().performClick();
        // The details screen is reached through the activity the row's review tap started.
        NoFlyCancelApplyDetailsActivity details = (NoFlyCancelApplyDetailsActivity) StartApp.follow(shadowOf(list).getNextStartedActivity(), 0, 1);
        assertEquals("申请类型：解禁特定限飞区", ((ActivityNoFlyApplyDetailsBinding) binding(details)).applyType.getText().toString());
    }

    /** The application endpoint of the screen's model posts the application's fields as a form. */
    @Test
    public void theModelFilesTheApplicationAsAForm() {
        // A users row with id 41 lets the form's uid match a known user.
        server.rows("users").add(new HashMap<>(Collections.singletonMap("id", "41")));
        FormBody.Builder form = new FormBody.Builder().add("uid", "41").add("title", "Survey of the runway lights");
        assertEquals(1, new NoFlyCancelApplyModel().submitApplyInfo(form).blockingFirst().getCode());
        assertEquals("Survey of the runway lights", server.rows("noFlyApplies").get(0).get("title"));
    }

    @Test
    public void oqcLogoutOpensTheLoginScreen() throws Exception {
        OQCDetectActivity detect = open(OQCDetectActivity.class);
        // onResponse is called directly with a reply on the logout path, so no network call is
        // made.
        String url = "https://service.example/index/oqc_login/logout.html";
        detect.onResponse(url, "{\"code\":1,\"message\":\"ok\"}", Headers.of(), new Response.Builder()
                .request(new Request.Builder().url(url).build()).protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        // A successful logout reply sends the screen to the OQC login activity.
        assertTrue(StartApp.follow(shadowOf(detect).getNextStartedActivity(), 0, 1) instanceof OQCUserLoginActivity);
    }

    @Test
    public void oqcDetectShowsTheServerReply() throws Exception {
        StartApp.termsAgreedStart();
        OQCDetectActivity detect = open(OQCDetectActivity.class);
        ActivityOqcDetectBinding d = binding(detect);
        d.tvScan.performClick();
        // The scan screen's result is forged as a scanResult extra holding a serial.
        shadowOf(detect).receiveResult(shadowOf(detect).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("scanResult", "AX1000123"));
        d.tvOQCDetect.performClick();
        await(() -> "no staff (OQC or dealer) accounts here".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    }
}
