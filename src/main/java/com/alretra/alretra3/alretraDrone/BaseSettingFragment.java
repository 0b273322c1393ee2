/*
 * Base for setting screens: each instance registers itself as a drone event listener from onCreate
 * to onDestroy and hands every event to the subclass through droneEvent. setHead shows or hides
 * the icon, title, back and help views of a screen header. Pressing back calls finishActivity,
 * which only notifies the optional DroneSettingFinishListener and closes nothing by itself.
 */
package com.alretra.alretra3.alretraDrone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

public abstract class BaseSettingFragment<P extends BasePresenter, VB extends ViewBinding> extends BasePermissionFragment<P, VB> implements AlretraDroneInterfaces.OnDroneListener {

    @Nullable
    public DroneSettingFinishListener listener = null;

    public void setDroneSettingFinish( @Nullable DroneSettingFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so events arrive for the whole
        // fragment lifetime, even while no view exists.
        drone.events.addDroneListener(this);
    }

    public void setHead(@NonNull ImageView alretraBtn,
                        @NonNull AppCompatTextView titleBtn,
                        @NonNull ImageView backBtn,
                        @NonNull TextView helpBtn,
                        boolean icon , @Nullable String title, boolean back,
                        boolean help) {
        if (icon){
            alretraBtn.setVisibility(View.VISIBLE);
        } else {
            alretraBtn.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" the same, so either one hides the title.
        if (TextUtils.isEmpty(title)) {
            titleBtn.setVisibility(View.GONE);
        } else {
            titleBtn.setVisibility(View.VISIBLE);
            titleBtn.setText(title);
        }

        if (back) {
            backBtn.setVisibility(View.VISIBLE);
            // Only the back view gets a click handler here; help is shown or hidden, but its
            // clicks are left to the caller.
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        } else {
            backBtn.setVisibility(View.GONE);
        }

        if (help){
            helpBtn.setVisibility(View.VISIBLE);
        }else {
            helpBtn.setVisibility(View.GONE);
        }
    }

    public void finishActivity() {
        if (null != listener) {
            listener.finishSet();
        }
    }

    @Override
    public void onDestroy() {

        // Pairs with addDroneListener in onCreate, so events stop reaching this fragment once it
        // is destroyed.
        drone.events.removeDroneListener(this);
        super.onDestroy();
    }

    @Override
    public void onDroneEvent(@NonNull AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, @NonNull Object extra) {

        // Passed through unchanged; droneEvent's signature drops the @NonNull on extra.
        droneEvent(event,drone,extra);
    }

    /**
     * extra is never null; no parameter carries a nullness annotation, so subclasses may declare
     * them nullable or not.
     */
    protected abstract void droneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extra);
}
