/*
 * Splash screen that shows a welcome image and, after 3 seconds, sends the user to the home,
 * first-open or login screen. While it waits, initWidget resets a set of shared preferences:
 * language, screen size, device type and a few flags. onStop finishes the activity and cancels the
 * timer, so leaving before the 3 seconds are up means no navigation happens.
 */
package com.alretra.alretra3.module.welcome.activity;

import com.briverel.hubsanlib.BasePreferencesUtils;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.HViewUtils;
import com.briverel.hubsanlib.commonutils.language.AppLanguageUtils;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityWelcomeBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.module.home.activity.HomeActivity;
import com.alretra.alretra3.module.login.activity.FirstOpenAppActivity;
import com.alretra.alretra3.module.login.activity.LoginActivity;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;

public class WelcomeActivity extends BasePermissionActivity<BasePresenter, ActivityWelcomeBinding>{


    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {
        setWelImage();
        // The key "WEL_JUMP" is the one onStop cancels; both places must use the same string.
        RxTimerUtil.timer("WEL_JUMP",3000L, time -> startSelectModel());
        PreferencesUtils.getInstance().putString(Constants.SYS_LANGUAGE, AppLanguageUtils.getAppLanguage(this));
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE",false);
        PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS,false);

        // Swaps the values so width holds the larger side whatever the current orientation. For
        // 1080 x 2340, width becomes 2340 and height becomes 1080.
        int width=HViewUtils.getRealWidth(this);
        int height=HViewUtils.getRealHeight(this);
        if (width<=height){
            int cache=width;
            width=height;
            height=cache;
        }
        // The larger side is stored under SCREEN_HEIGHT and the smaller under SCREEN_WIDTH. In the
        // example that gives SCREEN_HEIGHT 2340 and SCREEN_WIDTH 1080.
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_HEIGHT,width);
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_WIDTH,height);
        PreferencesUtils.getInstance().putString("ALRETRA_HT009_DEVICE_ADDRESS","");

        // Copies the portrait_only resource flag into preferences.
        if (getResources().getBoolean(R.bool.portrait_only)){
            PreferencesUtils.getInstance().putBoolean("ALRETRA_CURRENT_EQUIPMENT_TYPE",true);
        }else {
            PreferencesUtils.getInstance().putBoolean("ALRETRA_CURRENT_EQUIPMENT_TYPE",false);
        }
        PreferencesUtils.getInstance().putBoolean(Constants.DOWNLOAD_FILE_UPDATE,true);
        Constants.OPEN_APP_FIRST_TIME_CITY=true;
        Constants.OPEN_APP_FIRST_TIME_CN=true;

    }
    public void startSelectModel() {
        // Home needs both a stored, non-empty USERBEAN and FIRST_OPEN_APP set to true. Otherwise,
        // a user who has not agreed to the privacy terms goes to FirstOpenAppActivity, and
        // everyone else goes to login.
        if (!"".equals(PreferencesUtils.getInstance().getString("USERBEAN", "")) && PreferencesUtils.getInstance().getBoolean("FIRST_OPEN_APP", false)) { //登陆过
            openActivity(HomeActivity.class);
        } else if (!BasePreferencesUtils.getInstance().getBoolean(com.briverel.hubsanlib.commonutils.Constants.AGREE_PRIVACY_PERMISSIONS)) {
            // 尚未同意隐私权限
            openActivity(FirstOpenAppActivity.class);
        } else {
            openActivity(LoginActivity.class);
        }
        // Finishing removes the splash screen from the back stack whichever screen was opened.
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Cancelling the timer here stops startSelectModel from firing after the screen is gone.
        finish();
        RxTimerUtil.cancel("WEL_JUMP");
        super.onStop();
    }

    /**
     * Welcome 图片
     */
    public void setWelImage() {
        // Portrait-only builds pick between two phone images based on Utils.isScreenChange; all
        // other builds use the tablet image.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            if (Utils.isScreenChange(getActivity())) {
                mVBind.imgWel.setImageResource(R.mipmap.alretra_wel_phone_hs);
            } else {
                mVBind.imgWel.setImageResource(R.mipmap.alretra_wel_phone);
            }
        } else {
            mVBind.imgWel.setImageResource(R.mipmap.alretra_wel_ipd);
        }

    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public boolean isLandscapeMode() {
        return true;
    }
}
