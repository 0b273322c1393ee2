/*
 * Decides, from an integer permission type code, whether a fixed group of Android runtime
 * permissions is granted, still requestable, or blocked, and reacts with a settings dialog, a
 * short message or a caller callback. isProhibit maps each code to its permission set, using the
 * media-read permissions from API 33 (TIRAMISU) on and the external-storage pair below it, and
 * returns 1, 0, 2 or -1, with grantedOrAskable choosing between 0 and 2. The three showGoSetDialog
 * overloads call isProhibit and, on 2, build a dialog whose text comes from getDialogMessage and
 * whose confirm button launches getAppDetailSettingIntent. On 0 they show a message through
 * ToastUitl.showShort or hand control to an OnActionFinish or OnGoApply callback. No state is kept
 * between calls, so each call re-reads the current grant state.
 */
package com.briverel.hubsanlib.commonutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog;

/**
 * 说明：权限工具
 */
public class PermissionUtil
{

    /**
     * 权限被永久拒绝时弹出前往设置的对话框，被拒绝但仍可申请时给出提示
     * @param permissionType 权限类型
     * @param useActionDialog 为true时使用CommonActionDialog，否则使用BaseCommonDialog
     */
    public static void showGoSetDialog(final Activity activity, int permissionType, boolean useActionDialog)
    {
        // Code 2 covers a permanent denial and also a permission never requested, because
        // shouldShowRequestPermissionRationale is false in both cases; a call made before any
        // request therefore offers the settings screen instead of a new request. Codes 1 and -1
        // match neither branch, so nothing is shown for a granted group or an unmapped type.
        if (PermissionUtil.isProhibit(activity, permissionType)==2) {
            // Both branches give the same title, message and buttons; only the builder class
            // differs, CommonActionDialog when the flag is true and BaseCommonDialog otherwise.
            if (useActionDialog) {
                CommonActionDialog actionDialog = new CommonActionDialog.BuilderType(activity)
                        .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(getDialogMessage(activity, permissionType))
                        .setLeftButton(activity.getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cancel button only closes the dialog; no callback runs, so
                                // the caller is not told the user declined.
                                dialog.dismiss();
                            }
                        })
                        .setRightButton(activity.getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's page in system settings, then closes the
                                // dialog; nothing reports back what the user changed there, so the
                                // grant state must be read again with isProhibit afterwards.
                                activity.startActivity(getAppDetailSettingIntent(activity));
                                dialog.dismiss();
                            }
                        })
                        .build();
                // The built dialog is held in a local only to call show on it; nothing else keeps
                // a reference to it.
                actionDialog.show();
            }else{
                new BaseCommonDialog.BuilderType(activity)
                        .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(getDialogMessage(activity, permissionType))
                        .setLeftButton(activity.getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton(activity.getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(getAppDetailSettingIntent(activity));
                                dialog.dismiss();
                            }
                        })
                        .build().show();
            }
        } else if (PermissionUtil.isProhibit(activity, permissionType)==0) {
            // 权限被拒绝但仍可再次申请
            if(permissionType==1) {
                // Each known code picks its own string resource; codes 4, 6, 7, 9, 11 and 12 fall
                // to the generic permission_set_context0 text. For example code 1 with fine
                // location denied once, rationale true, reaches here and shows
                // permissions_location_title.
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_location_title));
            }else if(permissionType==2) {
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_storage_title));
            }else if(permissionType==3) {
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_camera_title));
            }else if(permissionType==5) {
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_title));
            }else if(permissionType==13) {
                // Code 13 uses a fixed literal instead of a resource, the same text
                // getDialogMessage returns for code 13.
                ToastUitl.showShort("应用缺少通知权限，是否前往手动授予该权限");
            }else {
                ToastUitl.showShort(activity.getResources().getString(R.string.permission_set_context0));
            }
        }
    }

    /**
     * Same decision as the three-argument overload, plus finish.actionFinish() after the message
     * in the code 0 case only. When the settings dialog is shown, when the group is granted (1) or
     * when the type is unmapped (-1), finish is never called; finish may be null.
     */
    public static void showGoSetDialog(final Activity activity, int permissionType, boolean useActionDialog, final OnActionFinish finish)
    {
        // isProhibit is queried a second time in the else-if below, so when the first result is
        // not 2 the permission checks run twice.
        if (PermissionUtil.isProhibit(activity, permissionType)==2) {
            if (useActionDialog) {
                CommonActionDialog actionDialog = new CommonActionDialog.BuilderType(activity)
                        .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(getDialogMessage(activity, permissionType))
                        .setLeftButton(activity.getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton(activity.getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(getAppDetailSettingIntent(activity));
                                dialog.dismiss();
                            }
                        })
                        .build();
                actionDialog.show();
            }else{
                new BaseCommonDialog.BuilderType(activity)
                        .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(getDialogMessage(activity, permissionType))
                        .setLeftButton(activity.getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton(activity.getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(getAppDetailSettingIntent(activity));
                                dialog.dismiss();
                            }
                        })
                        .build().show();
            }

        } else if (PermissionUtil.isProhibit(activity, permissionType)==0) {
            // 权限被拒绝但仍可再次申请
            if(permissionType==1) {
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_location_title));
            }else if(permissionType==2) {
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_storage_title));
            }else if(permissionType==3) {
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_camera_title));
            }else if(permissionType==5) {
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_title));
            }else if(permissionType==13) {
                ToastUitl.showShort("应用缺少通知权限，是否前往手动授予该权限");
            }else if(permissionType==14){
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_title));
            }else{
                ToastUitl.showShort(activity.getResources().getString(R.string.permission_set_context0));
            }
            // Runs right after the message is handed to ToastUitl.showShort, so the callback fires
            // while that text may still be on screen; a null finish skips it.
            if(finish!=null){
                finish.actionFinish();
            }
        }
    }

    /**
     * Lets the caller drive the request itself: code 0 calls apply.goApply() so the caller can ask
     * again, codes 1 and -1 call apply.finishApply(), and code 2 shows the settings dialog and
     * calls neither. Unlike the other overloads, this one shows no message on 0; apply may be
     * null, which leaves only the dialog path with any effect.
     */
    public static void showGoSetDialog(final Activity activity, int permissionType, boolean useActionDialog, final OnGoApply apply)
    {
        // Neither dialog button calls apply, so a caller waiting on goApply or finishApply gets no
        // callback when the settings path is taken.
        if (PermissionUtil.isProhibit(activity, permissionType)==2) {
            if (useActionDialog) {
                CommonActionDialog actionDialog = new CommonActionDialog.BuilderType(activity)
                        .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(getDialogMessage(activity, permissionType))
                        .setLeftButton(activity.getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton(activity.getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(getAppDetailSettingIntent(activity));
                                dialog.dismiss();
                            }
                        })
                        .build();
                actionDialog.show();
            }else{
                new BaseCommonDialog.BuilderType(activity)
                        .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(getDialogMessage(activity, permissionType))
                        .setLeftButton(activity.getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton(activity.getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(getAppDetailSettingIntent(activity));
                                dialog.dismiss();
                            }
                        })
                        .build().show();
            }

        } else if (PermissionUtil.isProhibit(activity, permissionType)==0) {
            // Without an apply, code 0 has no visible effect at all.
            if (apply != null) {
                apply.goApply();
            }
        } else if (apply != null) {
            // Reached for 1 (every permission in the group granted) and for -1 (a code with no
            // mapping, such as 8 or 10), so finishApply alone does not prove the permissions are
            // held.
            apply.finishApply();
        }
    }

    /**
     * 检查权限状态
     * @return 1 已授权；0 被拒绝但仍可申请；2 被永久拒绝或尚未申请；-1 未知类型
     */
    public static int isProhibit(Activity activity, int permissionType)
    {
        // Two parallel tables keyed by API level: from TIRAMISU on, storage-related codes check
        // READ_MEDIA_VIDEO, READ_MEDIA_IMAGES and READ_MEDIA_AUDIO, and below it they check
        // WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE. Codes 1, 3, 6, 7, 9 and 13 name the
        // same permissions in both tables. Both tables handle the codes 1 to 7, 9, 11, 12 and 13;
        // any other code falls through to the final return -1.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Multi-permission codes share one shape: 1 only when every member's
            // checkSelfPermission is not -1 (PERMISSION_DENIED), otherwise grantedOrAskable picks
            // 0 or 2.
            if (permissionType == 1) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    // Returns 0 only when every permission in the group is granted or reports true.
                    // A single member that was never requested or was permanently denied makes
                    // this false and yields 2. For example, coarse granted and fine denied once
                    // gives 0.
                    if (grantedOrAskable(activity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            } else if (permissionType == 2) {
                // Storage here means all three media permissions. For example video and images
                // granted but audio never requested gives 2, since audio is denied and reports no
                // rationale.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    if (grantedOrAskable(activity, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            } else if (permissionType == 3) {
                // Single-permission codes test denial first: denied with rationale true gives 0,
                // denied with rationale false gives 2, and any other result gives 1.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == -1) { //授权 返回0
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                        return 2;
                    } else {
                        return 0;
                    }
                } else {
                    return 1;
                }
            } else if (permissionType == 4) {
                // Code 4 is the three media permissions plus CAMERA. For example all media granted
                // and camera denied once with rationale true gives 0.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    if (grantedOrAskable(activity, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            } else if (permissionType == 5) {
                // Code 5 is the three media permissions, CAMERA and both location permissions, six
                // in all; one member never requested is enough to give 2.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    if (grantedOrAskable(activity, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            } else if (permissionType == 6) {
                // GET_ACCOUNTS uses the single-permission shape, and is checked on this API level
                // as on older ones.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) == -1) { //授权 返回0
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.GET_ACCOUNTS)) {
                        return 2;
                    } else {
                        return 0;
                    }
                } else {
                    return 1;
                }
            } else if (permissionType == 7) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == -1) { //授权 返回0
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                        return 2;
                    } else {
                        return 0;
                    }
                } else {
                    return 1;
                }
            } else if (permissionType == 9) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == -1) { //授权 返回0
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
                        return 2;
                    } else {
                        return 0;
                    }
                } else {
                    return 1;
                }
            } else if (permissionType == 11) {
                // Code 11 is code 5 without CAMERA: the three media permissions and both location
                // permissions.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    if (grantedOrAskable(activity, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            }else if (permissionType == 12) {
                // Code 12 is code 5 plus RECORD_AUDIO, seven permissions, the largest group in
                // this table.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VIDEO) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    if (grantedOrAskable(activity, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            }else if (permissionType == 13) {
                // POST_NOTIFICATIONS alone; the result feeds the code 13 message branches and
                // dialog text.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == -1) { //授权 返回0
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                        return 2;
                    } else {
                        return 0;
                    }
                } else {
                    return 1;
                }
            }
        }else {
            // Below API 33 the storage codes use the external-storage pair; the remaining shapes
            // match the table above.
            if (permissionType == 1) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    if (grantedOrAskable(activity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            } else if (permissionType == 2) {
                // Both storage permissions must be granted. Either one missing gives 0 or 2
                // depending on the rationale of the missing ones.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    if (grantedOrAskable(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            } else if (permissionType == 3) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == -1) { //授权 返回0
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                        return 2;
                    } else {
                        return 0;
                    }
                } else {
                    return 1;
                }
            } else if (permissionType == 4) {
                // Code 4 here is the storage pair plus CAMERA. For example both storage
                // permissions granted and camera never requested gives 2.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    if (grantedOrAskable(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            } else if (permissionType == 5) {
                // Code 5 here is the storage pair, CAMERA and both location permissions, five in
                // all.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    if (grantedOrAskable(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            } else if (permissionType == 6) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS) == -1) { //授权 返回0
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.GET_ACCOUNTS)) {
                        return 2;
                    } else {
                        return 0;
                    }
                } else {
                    return 1;
                }
            } else if (permissionType == 7) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == -1) { //授权 返回0
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                        return 2;
                    } else {
                        return 0;
                    }
                } else {
                    return 1;
                }
            } else if (permissionType == 9) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == -1) { //授权 返回0
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
                        return 2;
                    } else {
                        return 0;
                    }
                } else {
                    return 1;
                }
            } else if (permissionType == 11) {
                // Code 11 here is the storage pair and both location permissions, without CAMERA.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    if (grantedOrAskable(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            }else if (permissionType == 12) {
                // Code 12 here is code 5's five permissions plus RECORD_AUDIO.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1 //授权 返回0
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != -1
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != -1) {
                    return 1;
                } else { // 禁止或者初始化状态 -1
                    if (grantedOrAskable(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO)) {
                        return 0;
                    } else {
                        return 2;
                    }
                }
            } else if (permissionType == 13) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == -1) { //授权 返回0
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                        return 2;
                    } else {
                        return 0;
                    }
                } else {
                    return 1;
                }
            }
        }
        // Reached only when the code has no branch in the table for the running API level; the
        // showGoSetDialog overloads act only on 0 and 2, so -1 produces no dialog and no message,
        // and only the OnGoApply overload reacts, through finishApply.
        return -1;
    }

    /**
     * True when each permission is granted or may still be asked for: a group with one member
     * granted and another declined once can be asked again.
     */
    private static boolean grantedOrAskable(Activity activity, String... permissions) {
        // Stops at the first member that is denied and reports no rationale; granted members are
        // skipped, so the order of the arguments changes only how many rationale queries run,
        // never the result.
        for (String permission : permissions) {
            // A member counts against the group only when it is PERMISSION_DENIED (-1) and the
            // rationale query is false, the state of a permission never requested or denied with
            // "don't ask again".
            if (ContextCompat.checkSelfPermission(activity, permission) == -1 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false;
            }
        }
        // An empty argument list would also return true; every call in this class passes at least
        // two names.
        return true;
    }

    /**
     * 对话框中的权限说明文字
     */
    public static String getDialogMessage(Context context, int permissionType)
    {
        // Maps the type code to the dialog text. From code 6 on the resource suffix is one lower
        // than the code, so code 6 reads permission_set_context5 and code 11 reads
        // permission_set_context10. Code 12 has no case and, like any other unmapped code such as
        // 14, gets the default permission_set_context0.
        switch (permissionType)
        {
            case 1:
                return context.getResources().getString(R.string.permission_set_context1);
            case 2:
                return context.getResources().getString(R.string.permission_set_context2);
            case 3:
                return context.getResources().getString(R.string.permission_set_context3);
            case 4:
                return context.getResources().getString(R.string.permission_set_context4);
            case 5:
                // Code 5 reuses permissions_title, the same string the code 0 message shows for
                // code 5.
                return context.getResources().getString(R.string.permissions_title);
            case 6:
                return context.getResources().getString(R.string.permission_set_context5);
            case 7:
                return context.getResources().getString(R.string.permission_set_context6);
            case 8:
                return context.getResources().getString(R.string.permission_set_context7);
            case 9:
                return context.getResources().getString(R.string.permission_set_context8);
            case 10:
                return context.getResources().getString(R.string.permission_set_context9);
            case 11:
                return context.getResources().getString(R.string.permission_set_context10);
            // The only case returning a literal instead of a resource, matching the code 13
            // message in showGoSetDialog.
            case 13:
                return "应用缺少通知权限，是否前往手动授予该权限";
            default:
                return context.getResources().getString(R.string.permission_set_context0);
        }
    }

    /**
     * Intent:应用详情页
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        // Each call builds a new intent; no instance is shared between callers.
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that is not an Activity; the
        // callers in this class pass an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS, the system
        // screen that shows one app's details and permissions.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds the URI package:<this app's package name> with no fragment; the settings screen
        // reads the package from this data to pick which app to show.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
    /**
     * Callback for the OnGoApply overload of showGoSetDialog, which calls at most one of its
     * methods per call and none when the settings dialog is shown.
     */
    public interface OnGoApply {
        /**
         * Called when the group is denied but may still be requested (code 0).
         */
        void goApply();
        /**
         * Called for code 1 or -1, that is when no request and no dialog are needed or the type is
         * unmapped.
         */
        void finishApply();
    }
    /**
     * Callback for the OnActionFinish overload of showGoSetDialog, called at most once per call
     * and only after the code 0 message.
     */
    public interface OnActionFinish {
        void actionFinish();
    }
}
