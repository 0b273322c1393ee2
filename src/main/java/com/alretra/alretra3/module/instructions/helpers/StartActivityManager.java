/*
 * Gates entry into AirControlActivity behind runtime permissions. It picks a permission set by
 * Android version and, depending on PermissionUtil.isProhibit, either shows an explanatory dialog
 * first or requests the permissions straight away. Once they are granted, it saves the drone name
 * and a window tag to preferences, starts the control activity and finishes the caller if asked.
 * When they are denied, it shows a dialog pointing to the system settings. Callers share one
 * instance obtained through getActivityManager.
 */
package com.alretra.alretra3.module.instructions.helpers;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.control.AirControlActivity;
import com.alretra.alretra3.utils.PreferencesUtils;

public class StartActivityManager {

    private static StartActivityManager startActivityManager;

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static StartActivityManager getActivityManager() {

        if (startActivityManager == null) {

            startActivityManager = new StartActivityManager();
        }

        return startActivityManager;
    }


    public void startControlActivity(FragmentActivity activity, String droneName, boolean isFinish) {

        String[] appPermissions;

        // From Android 13 on, the media read permissions replace the broad storage permissions;
        // location is requested in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//图片，音频，视频 权限改变

            appPermissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,//定位
                    Manifest.permission.ACCESS_FINE_LOCATION,//定位
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO

            };
        } else {

            appPermissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,//定位
                    Manifest.permission.ACCESS_FINE_LOCATION,//定位
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,//读写权限
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }

        // When isProhibit returns anything other than 1, the user must confirm a tip dialog before
        // any request is made; when it returns 1, the request goes out directly.
        if (PermissionUtil.isProhibit(activity, 1) != 1) {

            new CommonDefaultDialog.Builder(activity).addTitle(activity.getString(R.string.warm_tip))//标题

                    .addContent(activity.getString(R.string.google_shelves_updata_tip))//内容

                    .addCancelText(activity.getString(R.string.google_shelves_updata_deny))//取消按键的文字
                    .addConfirmText(activity.getString(R.string.google_shelves_updata_accept))//确定按键的文字
                    .addClickListener(new CommonDefaultDialog.OnCommonClickListener() {
                        @Override
                        public void doConfirm() {

                            // The permission request starts only after the user confirms the
                            // dialog.
                            PermissionReq.with(activity).permissions(appPermissions).result(new ResultListener() {
                                @Override
                                public void onGranted() {
                                    super.onGranted();

                                    // The name and tag are written before the control activity
                                    // starts.
                                    PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", droneName);
                                    PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 1);
                                    activity.startActivity(new Intent(activity, AirControlActivity.class));
                                    // The caller is finished only after the new activity has been
                                    // started, and stays on the back stack when isFinish is false.
                                    if (isFinish) {
                                        activity.finish();
                                    }
                                }

                                @Override
                                public void onDenied() {

                                    PermissionUtil.showGoSetDialog(activity, 11, false);
                                }
                            }).request();

                        }

                        @Override
                        public void doCancel() {

                        }
                    }).build().show();

        } else {

            // Same grant and deny handling as the dialog path, only without the prior
            // confirmation.
            PermissionReq.with(activity).permissions(appPermissions).result(new ResultListener() {
                @Override
                public void onGranted() {
                    super.onGranted();

                    PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", droneName);
                    PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 1);
                    activity.startActivity(new Intent(activity, AirControlActivity.class));
                    if (isFinish) {
                        activity.finish();
                    }
                }

                @Override
                public void onDenied() {

                    PermissionUtil.showGoSetDialog(activity, 11, false);
                }
            }).request();
        }

    }
}
