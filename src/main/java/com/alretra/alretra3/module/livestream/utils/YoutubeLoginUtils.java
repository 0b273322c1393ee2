/*
 * Signs the user in to a Google account with the YouTube scope, checks the sign-in by fetching
 * channel data through the YouTube Data API, and on success opens YoutubeSettingActivity.
 * getResultsFromApi is the entry point: with privacy consent and Play Services present, it either
 * gets an account or builds the YouTube client and calls exeRequest. exeRequest works on a
 * background thread, fetching a token and the channel data, saving them with a timestamp in the
 * activity's private preferences and handing off to sendBroadcast. Each failure goes back to the
 * UI thread to dismiss the progress dialog and show a tip, and preError starts recovery for Play
 * Services and user-recoverable auth errors. The credential, token and result are static, so all
 * instances share them.
 */
package com.alretra.alretra3.module.livestream.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.briverel.hubsanlib.commonutils.Constants;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.control.AirControlActivity;
import com.alretra.alretra3.module.livestream.activity.YoutubeSettingActivity;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.bridalor.application.AlretraApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Youtobe登录,及请求服务器
 */
public class YoutubeLoginUtils {
    /**
     * Written on the worker thread of exeRequest; if getToken throws, the field keeps the value
     * from an earlier run.
     */
    public static String keyToken;
    /**
     * Result of getDataFromApi; only its first entry is saved, under PREF_AUTH_RESULT.
     */
    public static List<String> authResult;

    Context mContext;
    Activity mActivity;

    /**
     * Shown before the request starts and dismissed by each outcome of exeRequest.
     */
    public DefaultDialog mProgress;// 请求动画

    /**
     * The credential is static, so only the first instance creates it, on the application object
     * with exponential back-off; later instances reuse it and any account already selected on it.
     */
    public YoutubeLoginUtils(Activity context, DefaultDialog dialog) { // 构造方法
        mContext = context.getApplicationContext();
        mActivity = context;
        mProgress = dialog;
        if (mCredential == null) {
            mCredential = GoogleAccountCredential.usingOAuth2(AlretraApplication.getApplication(),
                            Arrays.asList(SCOPES))
                    .setBackOff(new ExponentialBackOff());
        }
    }

    public void setActivity() {

    }

    public interface authComp {
        void onComplete(String key);
    }

    /**
     * Request codes for startActivityForResult and the Play Services error dialog, so the results
     * can be told apart when they return.
     */
    public static final int REQUEST_ACCOUNT_PICKER = 5000;
    public static final int REQUEST_AUTHORIZATION = 5001;
    public static final int REQUEST_GOOGLE_PLAY_SERVICES = 5002;
    /**
     * Keys in the activity's private preferences from getPreferences. PREF_ACCOUNT_NAME is read in
     * chooseAccount, and exeRequest writes the other three.
     */
    public static final String PREF_ACCOUNT_NAME = "accountName";
    public static final String PREF_AUTH_TOKEN = "authtoken";
    public static final String PREF_AUTH_RESULT = "authresult";
    public static final String PREF_AUTH_TIME = "authtime";
    private static final String[] SCOPES = {"https://www.googleapis.com/auth/youtube"};

    public static GoogleAccountCredential mCredential = null;

    private DarkCommonDialog liveAuthFailedTipsDialog = null;
    private YouTube mService = null;
    private Exception mLastError = null;

    /**
     * Without the privacy consent flag it returns false without touching Play Services, and any
     * Throwable from the check also counts as unavailable.
     */
    public boolean isGooglePlayServicesAvailable(Context context) {
        if (PreferencesUtils.getInstance().getBoolean(Constants.AGREE_PRIVACY_PERMISSIONS)) {
            try {
                GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(context);
                return connectionStatusCode == ConnectionResult.SUCCESS;
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Chooses one step. Missing Play Services offers the system fix dialog, but only after
     * consent. With no selected account, hideHub true shows AirControlActivity's help, which needs
     * mActivity to be that type; otherwise chooseAccount runs. In all other cases it builds the
     * client and starts the request. Any Throwable here is dropped silently.
     */
    public void getResultsFromApi(Activity activity, boolean hideHub) {
        try {
            if (!isGooglePlayServicesAvailable(activity.getApplicationContext())) {
                if (PreferencesUtils.getInstance().getBoolean(Constants.AGREE_PRIVACY_PERMISSIONS)) {
                    acquireGooglePlayServices(activity.getApplicationContext(), activity);
                }
            } else if (mCredential.getSelectedAccountName() == null) {
                if (hideHub) {
                    ((AirControlActivity) mActivity).showYoutobehelp();
                } else {
                    chooseAccount();
                }
            } else {
                mProgress.show();
                mService = new YouTube.Builder(AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), mCredential)
                        .setApplicationName("YouTube Data API Android Quickstart")
                        .build();
                exeRequest();
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Runs on a new thread because getToken and the API call do network I/O, which Android forbids
     * on the main thread. Both try blocks run in turn, so after a token failure the channel
     * request is still made; a second failure reuses the same tip dialog.
     */
    private void exeRequest() {
        new Thread(() -> {
            try {
                keyToken = mCredential.getToken();
            } catch (Exception e) {
                mActivity.runOnUiThread(() -> {
                    mProgress.dismiss();
                    showLiveAuthFailedTips();
                });
                e.printStackTrace();
            }
            try {
                authResult = getDataFromApi();
                // Success needs a token and at least one description, so an empty list counts as
                // failure.
                if (keyToken != null && authResult != null && authResult.size() > 0) {
                    SharedPreferences.Editor editor = mActivity.getPreferences(Context.MODE_PRIVATE).edit();
                    editor.putString(PREF_AUTH_TOKEN, keyToken);
                    editor.putString(PREF_AUTH_RESULT, authResult.get(0));
                    editor.putLong(PREF_AUTH_TIME, System.currentTimeMillis());
                    editor.apply();
                    sendBroadcast();
                } else {
                    mActivity.runOnUiThread(() -> {
                        mProgress.dismiss();
                        showLiveAuthFailedTips();
                    });
                }
            } catch (Exception e) {
                // Saved for preError, which runs after the tip on the UI thread; errors of other
                // types get only the tip.
                mLastError = e;
                mActivity.runOnUiThread(() -> {
                    mProgress.dismiss();
                    showLiveAuthFailedTips();
                    preError();
                });
                System.out.println(e);
            }
        }).start();
    }

    /**
     * One dialog is built lazily per instance and reused; a call while it is visible does nothing.
     */
    private void showLiveAuthFailedTips() {
        if (liveAuthFailedTipsDialog != null) {
            if (!liveAuthFailedTipsDialog.isShowing()) {
                liveAuthFailedTipsDialog.show();
            }
        } else {
            liveAuthFailedTipsDialog = new DarkCommonDialog.BuilderType(mActivity).setDialogType(DarkCommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(R.string.warm_tip)
                    .setContent(R.string.Living_authFailed)
                    .setLeftButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
            liveAuthFailedTipsDialog.show();
        }
    }

    private void preError() {
        if (mLastError != null) {
            if (mLastError instanceof GooglePlayServicesAvailabilityIOException) {
                showGooglePlayServicesAvailabilityErrorDialog(mActivity, ((GooglePlayServicesAvailabilityIOException) mLastError).getConnectionStatusCode());
            } else if (mLastError instanceof UserRecoverableAuthIOException) {
                mActivity.startActivityForResult(((UserRecoverableAuthIOException) mLastError).getIntent(), REQUEST_AUTHORIZATION);
            }
        }
    }

    /**
     * Sends no broadcast. On the UI thread it dismisses the progress dialog if it is still up and
     * opens YoutubeSettingActivity.
     */
    public void sendBroadcast() {
        mActivity.runOnUiThread(() -> {
            if (mProgress.isShowing()) {
                mProgress.dismiss();
            }
            // Handed over through a static field before the start, so the settings screen uses the
            // same signed-in account.
            YoutubeSettingActivity.mCredential = mCredential;
            mActivity.startActivity(new Intent(mActivity, YoutubeSettingActivity.class));
        });
    }

    /**
     * Shows the system dialog only for a status the user can resolve; other codes are ignored.
     */
    public void acquireGooglePlayServices(Context context, Activity activity) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(context);
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            showGooglePlayServicesAvailabilityErrorDialog(activity, connectionStatusCode);
        }
    }

    public void showGooglePlayServicesAvailabilityErrorDialog(Activity activity, final int connectionStatusCode) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        Dialog dialog = apiAvailability.getErrorDialog(activity, connectionStatusCode, REQUEST_GOOGLE_PLAY_SERVICES);
        dialog.show();
    }

    public void setAccountName(String accountName) {
        mCredential.setSelectedAccountName(accountName);
    }

    /**
     * Asks for GET_ACCOUNTS first. When granted, the saved account name is applied and the request
     * retried, but only if the credential already holds an account; otherwise the system picker
     * starts under REQUEST_ACCOUNT_PICKER. Denial opens the go-to-settings dialog.
     */
    private void chooseAccount() {
        PermissionReq.with(mActivity).permissions(Manifest.permission.GET_ACCOUNTS).result(new ResultListener() {
            @Override
            public void onGranted() {
                super.onGranted();
                String accountName = mActivity.getPreferences(Context.MODE_PRIVATE).getString(PREF_ACCOUNT_NAME, null);
                if (accountName != null && mCredential.getSelectedAccount() != null) {
                    mCredential.setSelectedAccountName(accountName);
                    getResultsFromApi(mActivity, false);
                } else {
                    Intent intent = mCredential.newChooseAccountIntent();
                    mActivity.startActivityForResult(intent, REQUEST_ACCOUNT_PICKER);
                }
            }
            @Override
            public void onDenied() {
                PermissionUtil.showGoSetDialog(mActivity, 6, false);
            }
        }).request();
    }

    /**
     * Lists the channel with username GoogleDevelopers and turns the first one into a sentence
     * with its ID, title and view count. A null item list gives an empty result, which exeRequest
     * treats as failure. An empty non-null list makes get(0) throw, and exeRequest's catch turns
     * that into the failure tip.
     */
    private List<String> getDataFromApi() throws IOException {
        List<String> usersInfo = new ArrayList<String>();
        String user = "GoogleDevelopers";
        ChannelListResponse result = mService.channels().list(Arrays.asList("snippet,contentDetails,statistics")).setForUsername(user).execute();
        List<Channel> channels = result.getItems();
        if (channels != null) {
            Channel channel = channels.get(0);
            usersInfo.add("This channel's ID is " + channel.getId() + ". " +
                    "Its title is '" + channel.getSnippet().getTitle() + ", " +
                    "and it has " + channel.getStatistics().getViewCount() + " views.");
        }
        return usersInfo;
    }
}
