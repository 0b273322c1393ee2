/*
 * Runs the landscape, full-screen instructions hub. A single click listener sends each button to
 * one action: leave, slide in the OpenAirFragment tutorial, start the control screen, open the
 * USB/ADB connection guide, or show the flight tips page. The tutorial fragment lives in the
 * instructionFly container, and its child fragments report back through the listener methods,
 * which either remove a tutorial step or finish the activity. On start, if the user has agreed to
 * the privacy terms and ADB debugging is off, a dialog suggests turning it on.
 */
package com.alretra.alretra3.module.instructions.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.briverel.hubsanlib.BasePreferencesUtils;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.Constants;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog;
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityInstructionsBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.module.instructions.fragment.ConnectAirFragment;
import com.alretra.alretra3.module.instructions.fragment.OpenAirFragment;
import com.alretra.alretra3.module.instructions.fragment.OverSettingFragment;
import com.alretra.alretra3.module.instructions.helpers.StartActivityManager;
import com.alretra.alretra3.module.other.activity.CommWebActivity;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.bean.CommonUrl;
import com.tandong.swichlayout.SwitchLayout;

public class InstructionsActivity extends BasePermissionActivity<BasePresenter, ActivityInstructionsBinding>
        implements OpenAirFragment.OnOpenAirListener,ConnectAirFragment.OnConnectAirListener,OverSettingFragment.OnConnectOverListener{

    /**
     * Non-null exactly while the tutorial fragment is attached; addOpenAir and removeOpenAir use
     * it as the guard against double adds and removes.
     */
    private OpenAirFragment openAirFragment;

    /**
     * Shared by all five buttons in initWidget and switched on the view id. The tutorial, control
     * and tips cases drop the click whenever AntiShake.check returns true for that id; the back
     * and connect-tips cases have no such check.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imgBack:
                    LogX.e("alex.doe log -------->退出");
                    finish();
                    break;
                case R.id.instructionConnectCourse:
                    //使用教程
                    if (AntiShake.check(v.getId())) return;
                    addOpenAir();
                    break;
                case R.id.instructionEnterMain:
                    //进入控制界面
                    if (AntiShake.check(v.getId())) return;
                    // The mode stored in the drone's base parameters decides which control screen
                    // StartActivityManager opens.
                    String airSelectMode = drone.airBaseParameters.getAirSelectMode();
                    StartActivityManager.getActivityManager().startControlActivity(getActivity(),airSelectMode,true);
                    break;
                case R.id.tvConnectTips:
                    openAdbCourse();
                    break;
                case R.id.flyTipsLay:
                    //安全飞行注意事项
                    if (AntiShake.check(v.getId())) return;
                    // Passing "instruction" rather than "index" means FlyTipsWebActivity opens
                    // without its countdown.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "instruction");
                    openActivity(FlyTipsWebActivity.class, bundle);
                    break;
            }
        }
    };

    /**
     * Adds the tutorial only once: later calls while it is attached do nothing. The container
     * slides in from the right over 400 ms.
     */
    private void addOpenAir() {
        if(openAirFragment == null){
            openAirFragment = new OpenAirFragment();
            SwitchLayout.getSlideFromRight(mVBind.instructionFly,null,400);
            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state has been saved, instead of throwing.
            getSupportFragmentManager().beginTransaction().add(R.id.instructionFly,openAirFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Slides the container out to the left, removes the fragment and clears the field so a later
     * tap can add a fresh one.
     */
    public void removeOpenAir() {
        if(openAirFragment != null){
            SwitchLayout.getSlideFromLeft(mVBind.instructionFly,null,400);
            getSupportFragmentManager().beginTransaction().remove(openAirFragment).commitAllowingStateLoss();
            openAirFragment = null;
        }
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {
        mVBind.imgBack.setOnClickListener(onClick);
        mVBind.instructionConnectCourse.setOnClickListener(onClick);
        mVBind.instructionEnterMain.setOnClickListener(onClick);
        mVBind.flyTipsLay.setOnClickListener(onClick);
        mVBind.tvConnectTips.setOnClickListener(onClick);
        // The ADB reminder is shown only after the user has agreed to the privacy terms.
        boolean agreePrivacyPermissions = BasePreferencesUtils.getInstance().getBoolean(Constants.AGREE_PRIVACY_PERMISSIONS);
        if (agreePrivacyPermissions) {
            // A missing setting reads as 0, which counts as debugging off and triggers the
            // reminder.
            boolean isDebugOpen = Settings.Secure.getInt(getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
            // 如果没有打开adb调试，就提醒打开去
            if (!isDebugOpen) {
                showOpenAdbTips();
            }
        }
    }

    /**
     * Cached reminder dialog; it is cleared when dismissed so the next call builds a new one.
     */
    private BaseCommonDialog openAdbTipsDialog = null;

    /**
     * 如果没有打开adb调试，就提醒打开去
     */
    private void showOpenAdbTips() {
        // Building only when null keeps an open dialog from being created twice.
        if (openAdbTipsDialog == null) {
            openAdbTipsDialog = new BaseCommonDialog.BuilderType(this)
                    .setDialogType(BaseCommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(R.string.warm_tip)
                    .setContent(R.string.connect_tips4)
                    .setLeftButton(R.string.i_got_it, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openAdbTipsDialog.dismiss();
                        }
                    }).setRightButton(R.string.connect_tips5, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openAdbCourse();
                            openAdbTipsDialog.dismiss();
                        }
                    }).setDisListener(dialog -> openAdbTipsDialog = null).build();
        }
        openAdbTipsDialog.show();
    }

    /**
     * 打开adb教程
     */
    private void openAdbCourse() {
        // The CN guide URL is used when Utils.isLunarSetting() is true, and the EN URL otherwise.
        String url = CommonUrl.USB_CONNECT_EN;
        boolean isEnglish = Utils.isLunarSetting();
        if (isEnglish) {
            url = CommonUrl.USB_CONNECT_CN;
        }
        Bundle bundle = new Bundle();
        // CommWebActivity reads these extra keys for the page URL and the title.
        bundle.putString("ALRETRA_COMM_WEB_URL", url);
        bundle.putString("ALRETRA_COMM_WEB_TITLE", getString(R.string.instructions_selec_connect_course));
        openActivity(CommWebActivity.class, bundle);
    }

    /**
     * Callbacks from the tutorial fragments: the "Back" ones undo one step, and the "Exit" ones
     * close this whole activity.
     */
    @Override
    public void OnOpenAirBack() {
        removeOpenAir();
    }

    @Override
    public void OnOpenAirExit() {
        finish();
    }

    /**
     * Does nothing if the tutorial fragment is already gone.
     */
    @Override
    public void OnConnectAirBack() {
        if(openAirFragment != null){
            openAirFragment.removeConnectAir();
        }
    }

    @Override
    public void OnConnectAirExit() {
        finish();
    }

    @Override
    public void OnConnectOverBack() {
        if(openAirFragment != null){
            openAirFragment.removerOverSetting();
        }
    }

    @Override
    public void OnConnectOverExit() {
        finish();
    }

    @Override
    public boolean isLandscapeMode() {
        return true;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }
}
