/*
 * Walks the user through connecting the aircraft to the controller: it shows a connection image
 * that can be enlarged, opens a web guide, and slides a child settings screen over the view once
 * USB is connected. Back and exit taps go to the host activity, which must implement
 * OnConnectAirListener because onAttach casts the context to it. Relay connect and disconnect
 * events brighten or dim the next button. The overSettingFragment field records whether the child
 * screen is present, so addOverSetting and removeOverSetting each act at most once until the other
 * runs.
 */
package com.alretra.alretra3.module.instructions.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.FragmentInstructionsConnectAirBinding;
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment;
import com.alretra.alretra3.module.instructions.dialog.ShowBigPicDialog;
import com.alretra.alretra3.module.other.activity.CommWebActivity;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonUrl;
import com.bridalor.utils.AirImage;
import com.tandong.swichlayout.SwitchLayout;

public class ConnectAirFragment extends BaseParamEventFragment<BasePresenter, FragmentInstructionsConnectAirBinding> {

    /**
     * One listener is shared by the four clickable views and dispatches on view id; the back and
     * exit branches depend on onConnectAirListener, which is only assigned in onAttach.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.instrucationConnectBack:
                    onConnectAirListener.OnConnectAirBack();
                    break;
                case R.id.instrucationConnectExit:
                    onConnectAirListener.OnConnectAirExit();
                    break;
                //显示连接示意大图
                case R.id.instructionZinoConnectTwo:

                    // The bitmap is built from the current context and drone; when it comes back
                    // null, no enlarged dialog is shown.
                    Bitmap airGif = AirImage.optConnectAirControlGif(ConnectAirFragment.this.context, ConnectAirFragment.this.drone);
                    if (airGif != null) {
                        showImageFollowMe(airGif);
                    }
                    break;
                case R.id.instructionOverOrNext:
                    // The faded alpha does not disable this button, so the USB check inside
                    // addOverSetting is what blocks progress.
                    addOverSetting();
                    break;
            }
        }
    };

    private OverSettingFragment overSettingFragment;

    private OnConnectAirListener onConnectAirListener;

    @Override
    protected void initWidget() {
        mVBind.instrucationConnectBack.setOnClickListener(onClickListener);
        mVBind.instrucationConnectExit.setOnClickListener(onClickListener);
        mVBind.instructionOverOrNext.setOnClickListener(onClickListener);
        mVBind.instructionZinoConnectTwo.setOnClickListener(onClickListener);
        // Starts half transparent to look inactive; droneEvent sets it to 1 on a relay connection
        // and back to 0.5 on disconnection.
        mVBind.instructionOverOrNext.setAlpha(0.5f);
        mVBind.connectTips.setOnClickListener(v -> {

            // The English guide is the default, and the Chinese one replaces it only when
            // Utils.isLunarSetting returns true.
            String url = CommonUrl.USB_CONNECT_EN;
            if (Utils.isLunarSetting()) {
                url = CommonUrl.USB_CONNECT_CN;
            }
            Bundle bundle = new Bundle();
            // URL and title are passed as bundle extras under these keys for CommWebActivity.
            bundle.putString("ALRETRA_COMM_WEB_URL", url);
            bundle.putString("ALRETRA_COMM_WEB_TITLE", getString(R.string.instructions_selec_connect_course));
            openActivity(CommWebActivity.class, bundle);

        });
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing has to be switched back on right after.
        mVBind.connectTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mVBind.connectTips.getPaint().setAntiAlias(true);
        mVBind.instructionConnTitle.setText(R.string.instructions_connected_control_equipment);

        mVBind.instructionOverOrNext.setText(R.string.alretra_501_gps_check_dialog_accept);

        // This overload loads the connection image straight into the view, while the click handler
        // uses the bitmap-returning form for the enlarged dialog.
        AirImage.optConnectAirControlGif(context, drone, mVBind.instructionZinoConnectTwo);

    }

    //USB已连接时添加设置界面
    private void addOverSetting() {

        // Without a USB connection, only a toast is shown and no child screen is added.
        if (drone.airConnectionStatus.isUSBConnect()) {
            // The null check keeps repeated taps from stacking a second settings fragment in the
            // same container.
            if (overSettingFragment == null) {
                overSettingFragment = new OverSettingFragment();
                SwitchLayout.getSlideFromRight(mVBind.instrucationOverLay, null, 400);
                // commitAllowingStateLoss lets the add go through even after the host has saved
                // its state, at the risk of the change not being restored later.
                getChildFragmentManager().beginTransaction().add(R.id.instrucationOverLay, overSettingFragment)
                        .commitAllowingStateLoss();
            }
        }else {

            showShortToast(getString(R.string.h117_relay_no_connect));
        }
    }

    //移除设置界面
    public void removeOverSetting() {

        if (overSettingFragment != null) {
            SwitchLayout.getSlideFromLeft(mVBind.instrucationOverLay, null, 400);
            getChildFragmentManager().beginTransaction().remove(overSettingFragment)
                    .commitAllowingStateLoss();
            // Clearing the field lets the next addOverSetting create and add a fresh instance.
            overSettingFragment = null;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    public interface OnConnectAirListener {
        void OnConnectAirBack();

        void OnConnectAirExit();


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement OnConnectAirListener fails here with a
        // ClassCastException.
        onConnectAirListener = (OnConnectAirListener) context;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        //限定api的版本比较低
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The Context overload already assigns the listener; this second cast is limited to
            // releases below M.
            onConnectAirListener = (OnConnectAirListener) activity;
        }
    }


    private void showImageFollowMe(Bitmap followMeBanner) {

        ShowBigPicDialog showBigPicDialog = new ShowBigPicDialog(this.context, followMeBanner);
        // Tapping outside the dialog dismisses it.
        showBigPicDialog.setCanceledOnTouchOutside(true);
        showBigPicDialog.show();
    }

    @Override
    public void droneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object msg) {
        // Only the two relay events change anything; all other event types are ignored.
        switch (event) {

            case ALRETRA_CONNECTION_RELAY:
                mVBind.instructionOverOrNext.setAlpha(1f);
                break;

            case ALRETRA_RELAY_DISCONNECTION:
                mVBind.instructionOverOrNext.setAlpha(0.5f);
                break;
        }
    }
}
