/*
 * Collects a broadcast title, description and privacy choice, then hands them with the shared
 * Google credential to CreateBroadcast on a background thread. The three privacy rows act as one
 * radio group: clicking a row shows its check mark and hides the other two. createBroadcast then
 * reads which mark is visible to choose "public", "private" or "unlisted". initWidget shows the
 * account name only when mCredential and its selected account name are both non-null, and
 * createBroadcast passes that same static credential on.
 */
package com.alretra.alretra3.module.livestream.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.alretra.bean.LiveResultBus;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActYoutubeSettingBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.module.livestream.utils.CreateBroadcast;

public class YoutubeSettingActivity extends BasePermissionActivity<BasePresenter, ActYoutubeSettingBinding> {

    public static GoogleAccountCredential mCredential;
    private DefaultDialog mProgress;
    private CreateBroadcast createBroadcast = null;
    private String title = "";
    private String content = "";
    /**
     * Stays empty until a privacy mark is visible during a createBroadcast call, and
     * createBroadcast will not start while it is empty.
     */
    private String privateString = "";


    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {

        mVBind.textStart.setOnClickListener(view -> createBroadcast());
        mVBind.checkPrivacyReal.setOnClickListener(view ->
        {
            mVBind.checkPrivacy.setVisibility(View.VISIBLE);
            mVBind.checkConnect.setVisibility(View.GONE);
            mVBind.checkUser.setVisibility(View.GONE);
        });
        mVBind.checkConnectReal.setOnClickListener(view ->
        {
            mVBind.checkPrivacy.setVisibility(View.GONE);
            mVBind.checkConnect.setVisibility(View.VISIBLE);
            mVBind.checkUser.setVisibility(View.GONE);
        });
        mVBind.checkUserReal.setOnClickListener(view ->
        {
            mVBind.checkPrivacy.setVisibility(View.GONE);
            mVBind.checkConnect.setVisibility(View.GONE);
            mVBind.checkUser.setVisibility(View.VISIBLE);
        });
        mVBind.textAccount.setOnClickListener(view ->
        {
            finish();
            // Sticky, so a subscriber that registers after this screen closes still receives the
            // reset request.
            RxBus.getDefault().postSticky(new LiveResultBus("resetloginYoutube"));
        });

        mProgress = new DefaultDialog(this);
        // This local shadows the title field and only sets the progress dialog's message.
        String title = getResources().getString(R.string.Living_createLiving);
        mProgress.setMessage(title);
        if (mCredential != null && mCredential.getSelectedAccountName() != null) {
            mVBind.textAccount.setText(mCredential.getSelectedAccountName());
        }

    }


    public void cancel(View view) {
        finish();
    }

    private void createBroadcast() {
        title = mVBind.editTitle.getText().toString();
        content = mVBind.editContent.getText().toString();
        // If several marks were visible, the later checks win, so "unlisted" beats "private",
        // which beats "public".
        if (mVBind.checkPrivacy.getVisibility() == View.VISIBLE) {
            privateString = "public";
        }
        if (mVBind.checkConnect.getVisibility() == View.VISIBLE) {
            privateString = "private";
        }
        if (mVBind.checkUser.getVisibility() == View.VISIBLE) {
            privateString = "unlisted";
        }
        // An empty title or missing privacy choice returns silently, with no message and no
        // progress dialog.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (TextUtils.isEmpty(privateString)) {
            return;
        }
        // Built once with the progress dialog and reused on later taps.
        if (createBroadcast == null) {
            createBroadcast = new CreateBroadcast(getActivity(), mProgress);
        }
        // Shown on the UI thread before the network work starts on its own thread.
        mProgress.show();
        new Thread(() -> createBroadcast.start(mCredential, title, content, privateString)).start();
    }
}
