/*
 * Shows the first instruction step: a battery installation image for the selected aircraft and, on
 * Next, a ConnectAirFragment sliding in over it as a child. The host activity must implement
 * OnOpenAirListener for back and exit taps. It keeps the child reference so the host can peel
 * layers off one at a time: removerOverSetting forwards to the child's removeOverSetting, and
 * removeConnectAir then removes the connection step itself.
 */
package com.alretra.alretra3.module.instructions.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.FragmentInstructionsOpenAirBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionFragment;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;
import com.tandong.swichlayout.SwitchLayout;

public class OpenAirFragment extends BasePermissionFragment<BasePresenter, FragmentInstructionsOpenAirBinding> {

    /**
     * Non-null exactly while the connection step is attached as a child; it guards both adding and
     * removing.
     */
    private ConnectAirFragment connectAirFragment;

    private OnOpenAirListener onOpenAirListener;

    private String airName;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.instrucationOpenBack:
                    onOpenAirListener.OnOpenAirBack();

                    break;
                case R.id.instrucationOpenExit:
                    onOpenAirListener.OnOpenAirExit();

                    break;
                case R.id.instructionOpenNext:
                    addConnectAir();
                    break;
            }
        }
    };


    @Override
    protected void initWidget() {

        // The selected aircraft mode string comes from the drone parameters and decides the image
        // visibility below.
        airName = drone.airBaseParameters.getAirSelectMode();
       LogX.e("dev.user log -----------airName>" + airName);

        mVBind.instrucationOpenBack.setOnClickListener(onClickListener);
        mVBind.instrucationOpenExit.setOnClickListener(onClickListener);
        mVBind.instructionOpenNext.setOnClickListener(onClickListener);
        // The image is made visible here only for the 517 plane type, but onStart sets it visible
        // without this check.
        if (AirType.isDetect517PlaneType(airName)){

            mVBind.instructionAirImg.setVisibility(View.VISIBLE);
        }
        // The image content is picked from the context and drone, separately from the visibility
        // set above.
        AirImage.optBatteryInstallationImage(context, drone, mVBind.instructionAirImg);

    }


    /*
            开启飞行器连接界面
     */
    private void addConnectAir() {

        // The null check keeps repeated Next taps from adding a second connection step to the
        // container.
        if (connectAirFragment == null) {
            connectAirFragment = new ConnectAirFragment();
            SwitchLayout.getSlideFromRight(mVBind.instrucationConnLay, null, 400);
            getChildFragmentManager().beginTransaction().add(R.id.instrucationConnLay, connectAirFragment)
                    .commitAllowingStateLoss();
        }

    }


    /*
            移除飞行器连接界面
     */
    public void removeConnectAir() {

        if (connectAirFragment != null) {
            SwitchLayout.getSlideFromLeft(mVBind.instrucationConnLay, null, 400);
            getChildFragmentManager().beginTransaction().remove(connectAirFragment).commitAllowingStateLoss();
            // Clearing the reference lets Next add a fresh connection step later.
            connectAirFragment = null;

        }

    }

    /*
            移除设置界面
     */
    public void removerOverSetting() {

        // When the connection step is not attached, this does nothing.
        if (connectAirFragment != null) {
            connectAirFragment.removeOverSetting();
        }


    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-read on every start, so the logged value reflects the current aircraft selection.
        airName = drone.airBaseParameters.getAirSelectMode();
        LogX.e("dev.user log -----------airName>" + airName);
        mVBind.instructionAirImg.setVisibility(View.VISIBLE);

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public interface OnOpenAirListener {

        void OnOpenAirBack();

        void OnOpenAirExit();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement OnOpenAirListener fails here with a ClassCastException.
        onOpenAirListener = (OnOpenAirListener) context;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        //限定api的版本比较低
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onOpenAirListener = (OnOpenAirListener) activity;
        }
    }
}
