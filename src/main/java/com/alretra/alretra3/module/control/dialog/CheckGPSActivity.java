/*
 * Shows a centred, undimmed window that asks whether to go on to the GPS test. Accept opens
 * TestGPSActivity, unless that screen is already in the foreground, and then closes this screen.
 * Ignore just closes it. Back presses and outside taps do not close the window. The
 * ALRETRA_CLOSE_TESTGPSDIALOG drone event, when it is delivered, also finishes it.
 */
package com.alretra.alretra3.module.control.dialog;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityCheckGpsBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

public class CheckGPSActivity extends BasePermissionActivity<BasePresenter, ActivityCheckGpsBinding> implements AlretraDroneInterfaces.OnDroneListener {


    @Override
    public void initWidget() {
        // Touches outside the window do not finish the activity, so the user has to answer with a
        // button.
        setFinishOnTouchOutside(false);
        initWindow();
        init();
    }



    public void initWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;//设置窗口透明度
        params.dimAmount = 0.0f;//设置窗口背景亮度
        getWindow().setAttributes(params);//把修改过的params重新设置到window里
        getWindow().setGravity(Gravity.CENTER);//设置位置
    }

    private void init() {
        // Both buttons share one listener, which decides what to do from the view id.
        mVBind.alretraCheckGPSAccept.setOnClickListener(onClickListener);
        mVBind.alretraCheckGPSIgnore.setOnClickListener(onClickListener);
        mVBind.husbanCheckGpsBg.setImageResource(R.drawable.icon_check_gps_center_1);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraCheckGPSAccept:
                    // The foreground check compares the class name given as a string. Renaming or
                    // moving TestGPSActivity would therefore stop it from matching, and a second
                    // copy could be opened. This screen finishes in both cases.
                    if (!Utils.isForeground(getActivity(), "com.alretra.alretra3.module.control.dialog.TestGPSActivity")) {
                        openActivity(TestGPSActivity.class);
                    }
                    finish();
                    break;
                case R.id.alretraCheckGPSIgnore:
                    finish();
                    break;
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for BACK consumes the key, so the activity stays open. Every other key
        // returns false without calling super, so the default super.onKeyDown handling never runs
        // for them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public BasePresenter initPreData() {
        // This screen uses no presenter, so it returns null.
        return null;
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object data) {
        // Only the close event is handled, and it finishes this activity. Every other event type
        // is ignored.
        switch (event) {
            case ALRETRA_CLOSE_TESTGPSDIALOG:


                finish();
                break;
        }
    }


}
