/*
 * Detail dialog for a waypoint airdrop item that binds an altitude bar and a speed bar to the item
 * and turns button taps into drone events. setupViews casts the item to AirDropPointh, clamps its
 * stored altitude into 1–50 m, and sets each bar's range and starting position from the item.
 * Dragging a bar only updates its label; releasing it writes a new Altitude or Speed back into the
 * item. Clear and start post events that carry this item. Close and clear-all post
 * CommonNotify.DEFAUL instead.
 */
package com.alretra.alretra3.alretraDrone.airdrop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener;
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams;
import com.alretra.bean.units.Altitude;
import com.alretra.bean.units.Speed;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropPointh;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

public class AirDropWaypointFragment extends AirDropDetailFragment {

    /**
     * Altitude bar bounds in metres; a stored altitude outside them is clamped during setup.
     */
    private                 float               minAlititude    = 1.0f;
    private                 float               maxAlititude    = 50.0f;
    /**
     * Speed bar bounds in metres per second, read as float progress so that fractions such as 0.1
     * survive.
     */
    private                 float               minSpeed        = 0.1f;
    private                 float               maxSpeed        = 20.0f;
    /**
     * The same object as airDropItem, held under its waypoint type.
     */
    private                 AirDropPointh       airDropPointh   = null;
    private RelativeLayout rlCurrentAirdropMaker;
    private ImageView imgAirDropWindow;
    private AppCompatTextView tvAirDropAltitude;
    private IndicatorSeekBar isbAirDropaltitude;
    private AppCompatTextView tvAirDropSpeed;
    private IndicatorSeekBar isbAirDropSpeed;
    private AppCompatTextView tvClearCurrentAirDrop,tvClearAllAirDrop,tvGoNowAirDrop;
    @Override
    protected void setupViews(View view) {

        super.setupViews(view);
        rlCurrentAirdropMaker=view.findViewById(R.id.rlCurrentAirdropMaker);
        imgAirDropWindow=view.findViewById(R.id.imgAirDropWindow);
        tvAirDropAltitude=view.findViewById(R.id.tvAirDropAltitude);
        tvAirDropSpeed=view.findViewById(R.id.tvAirDropSpeed);
        tvClearCurrentAirDrop=view.findViewById(R.id.tvClearCurrentAirDrop);
        tvClearAllAirDrop=view.findViewById(R.id.tvClearAllAirDrop);
        tvGoNowAirDrop=view.findViewById(R.id.tvGoNowAirDrop);
        isbAirDropaltitude=view.findViewById(R.id.isbAirDropaltitude);
        // This cast requires the item set through setItem to be an AirDropPointh.
        airDropPointh = (AirDropPointh) airDropItem;

        float alt = (float) airDropPointh.getAltitude().valueInMeters();
        // The clamp writes into the item itself, so a stored 80 m becomes 50 m and 0.5 m becomes 1
        // m, even if the user never touches the bar.
        if (alt>maxAlititude){

            airDropPointh.getAltitude().set(maxAlititude);
        }else if (alt<minAlititude){

            airDropPointh.getAltitude().set(minAlititude);
        }

        isbAirDropaltitude.setMin(minAlititude);
        isbAirDropaltitude.setMax(maxAlititude);
        // The int casts make the end labels "1m" and "50m".
        isbAirDropaltitude.customTickTexts(new String[]{(int)minAlititude+"m", ((int) maxAlititude)+"m"});
        isbAirDropaltitude.setProgress((float)airDropPointh.getAltitude().valueInMeters());
        // The altitude label uses the integer getProgress, while the speed label below uses
        // getProgressFloat.
        tvAirDropAltitude.setText(isbAirDropaltitude.getProgress()+"m");
        isbAirDropaltitude.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                tvAirDropAltitude.setText(seekParams.progress+"m");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                int progress=seekBar.getProgress();
                // getProgress returns an int, so the altitude is saved in whole metres.
                airDropPointh.setAltitude(new Altitude(isbAirDropaltitude.getProgress()));
                tvAirDropAltitude.setText(progress+"m");
                LogX.e("dev.user log 设置的默认高度值："+progress);

            }
        });

        isbAirDropSpeed=view.findViewById(R.id.isbAirDropSpeed);
        isbAirDropSpeed.setMin(minSpeed);
        isbAirDropSpeed.setMax(maxSpeed);
        // Float concatenation gives the end labels "0.1m/s" and "20.0m/s".
        isbAirDropSpeed.customTickTexts(new String[]{minSpeed+"m/s", maxSpeed+"m/s"});
        isbAirDropSpeed.setProgress((float)airDropPointh.getSpeed().valueInMeters());
        tvAirDropSpeed.setText(isbAirDropSpeed.getProgressFloat()+"m/s");
        isbAirDropSpeed.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                tvAirDropSpeed.setText(seekParams.progressFloat+"m/s");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                tvAirDropSpeed.setText(seekBar.getProgressFloat()+"m/s");
                // Built from the float progress, so a value such as 5.5 m/s is kept with its
                // fraction.
                airDropPointh.setSpeed(new Speed(seekBar.getProgressFloat()));
                LogX.e("dev.user log 设置的飞行速度值："+seekBar.getProgressFloat());


            }
        });

        // Tapping the marker row or the window image posts the same close event, which carries no
        // item.
        rlCurrentAirdropMaker.setOnClickListener(v->{
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_CLOSE_WINDOW,CommonNotify.DEFAUL);

        });
        imgAirDropWindow.setOnClickListener(v->{
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_CLOSE_WINDOW,CommonNotify.DEFAUL);
        });

        tvClearCurrentAirDrop.setOnClickListener(v->{
            // Posts this item, so the receiver can tell which airdrop to remove.
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_CLEAR,airDropPointh);
        });
        tvClearAllAirDrop.setOnClickListener(v->{
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_CLEAR_ALL,CommonNotify.DEFAUL);

        });

        tvGoNowAirDrop.setOnClickListener(v->{
            // Carries this item as the airdrop to start.
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_START,airDropPointh);

        });

    }
    @Override
    protected int getResource() {
        return R.layout.infowindow_current_airdrop_maker;
    }
}
