/*
 * Decides when to prompt the user about an obstacle-avoidance misjudgment, using one shared
 * instance fed by telemetry setters. A detection window starts at the drone's current GPS
 * position. It stays open only while reported speed stays at or below 4 and the avoidance status
 * is known. Calls to cancerReturn are counted. From the second call on, if the drone is still
 * within 20 m of the start point, a two-button dialog appears on the held activity. Its right
 * button turns avoidance off through the drone link.
 */
package com.alretra.alretra3.module.control.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.R;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NoCloudandfogInterference {

    /**
     * Earth radius in kilometres, so the central angle times this gives a distance in km.
     */
    private static final double EARTH_RADIUS = 6378.137;
    private static NoCloudandfogInterference instance;
    private Activity mActivity;

    /**
     * Starts true, so startDetectingObsAvoMisjudgments does nothing until a high speed or an
     * unknown status clears it.
     */
    private boolean isDetectingObsAvoMisjudgments = true;
    private int avoidanceStatus = AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.getValue();
    /**
     * Start point of the current window; stays 0,0 until a window has been started.
     */
    private double mAirStartLat = 0;
    private double mAirStartLon = 0;
    private double mAirCurLat = 0;
    private double mAirCurLon = 0;
    /**
     * Counts cancerReturn calls since the window started; the dialog is only considered from the
     * second call.
     */
    private int cancerReturnTimes = 0;
    private DarkCommonDialog noCloudandfogDig = null;
    private AlretraDroneApplication app;
    private AlretraDrone drone;

    private NoCloudandfogInterference(Activity activity) {
        this.mActivity = activity;
        this.app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
    }

    /**
     * The first caller's activity is kept until it finishes; a later caller's activity then
     * replaces it.
     */
    public static NoCloudandfogInterference getInstance(Activity activity) {
        if (instance == null) {
            synchronized (NoCloudandfogInterference.class) {
                if (instance == null) {
                    instance = new NoCloudandfogInterference(activity);
                }
            }
        }
        // A null activity never replaces the held one, so a caller may pass null just to fetch the
        // instance.
        if (activity != null && (instance.mActivity == null || instance.mActivity.isFinishing())) {
            instance.mActivity = activity;
        }
        return instance;
    }

    /**
     * Opens a new window: snapshots the drone's current GPS as the start point and resets the call
     * counter; calling it while a window is open keeps the earlier start.
     */
    public void startDetectingObsAvoMisjudgments() {
        if (!isDetectingObsAvoMisjudgments) {
            isDetectingObsAvoMisjudgments = true;
            mAirStartLat = drone.airGPS.getAirLat();
            mAirStartLon = drone.airGPS.getAirLon();
            cancerReturnTimes = 0;
        }
    }

    /**
     * Any speed above 4 closes the window until it is restarted; 4 or lower changes nothing.
     */
    public void setAircraftSpeed(float airSpeedNE){
        if(airSpeedNE > 4){
            isDetectingObsAvoMisjudgments = false;
        }
    }

    /**
     * Arguments come in longitude-then-latitude order, the same order getDistance expects.
     */
    public void setAircraftCoordinate(double lon, double lat) {
        mAirCurLat = lat;
        mAirCurLon = lon;
    }

    /**
     * Stores the status for the check in cancerReturn; an unknown status also closes the window.
     */
    public void setAircraftVisionMsg(int avoidanceStatus) {
        this.avoidanceStatus = avoidanceStatus;
        if (avoidanceStatus == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.getValue()) {
            isDetectingObsAvoMisjudgments = false;
        }
    }

    /**
     * Example: after a window starts, the first call only raises the counter to 1. The second
     * raises it to 2 and shows the dialog if the status is known, the drone is within 20 m and the
     * window is still open.
     */
    public void cancerReturn() {
        if (++cancerReturnTimes >= 2) {
            //避障状态已知时,才判断是否为云雾干扰
            if (avoidanceStatus != AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.getValue()) {
                if (getDistance(mAirCurLon, mAirCurLat) && isDetectingObsAvoMisjudgments) {
                    noCloudandfogTips();
                }
            }
        }
    }

    private void noCloudandfogTips() {
        // Returns when the held activity is finishing; a second prompt is never stacked on one
        // already showing.
        if (mActivity != null && mActivity.isFinishing()) {
            return;
        }
        if (noCloudandfogDig != null && noCloudandfogDig.isShowing()) {
            return;
        }

        String msg = mActivity.getResources().getString(R.string.ObsAvoMisjudgments_tip);
        String left = mActivity.getResources().getString(R.string.no_interference);
        String right = mActivity.getResources().getString(R.string.close_obstacle_stop);

        noCloudandfogDig = new DarkCommonDialog.BuilderType(mActivity)
                .setDialogType(DarkCommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.warm_tip).setContent(msg)
                .setLeftButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AirConstant.INSTANCE.setCUserAction(AirConstant.UserAction.FlyRecord_UserAction_no_cloudandfog_interference.getValue());
                        dialog.dismiss();
                    }
                })
                .setRightButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends avoidance value 0 together with the stored APP_CONTLOR setting,
                        // which is 0 when absent.
                        drone.sendMsgAPIH517A.setAvoidance(0, PreferencesUtils.getInstance().getInt(
                                "APP_CONTLOR", 0));
                        AirConstant.INSTANCE.setCUserAction(AirConstant.UserAction.UA_Close_ObstacleStop.getValue());
                    }
                }).build();
        noCloudandfogDig.show();
    }


    public void dismissDialog(){
        if (noCloudandfogDig != null && noCloudandfogDig.isShowing()) {
            noCloudandfogDig.dismiss();
        }
    }

    /**
     * Applies the spherical law of cosines between the window start and the given point; true
     * means under 20 m. Example: a 0.0001 degree latitude change is about 1.745e-6 rad, times
     * 6378.137 km gives about 11.1 m, so true. Any exception is logged and yields false.
     */
    public Boolean getDistance(double lon, double lat) {
        try {
            double radLat1 = mAirStartLat * (Math.PI / 180.0);
            double radLat2 = lat * (Math.PI / 180.0);
            double radLng1 = mAirStartLon * (Math.PI / 180.0);
            double radLng2 = lon * (Math.PI / 180.0);
            double s = Math.acos(Math.sin(radLat1) * Math.sin(radLat2)
                    + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1));
            //获取到两点之间的距离s, 单位（千米）
            s = s * EARTH_RADIUS;
            //判断距离（米）是否小于20米
            if (s < 1) {
                s = s * 1000;
                return s < 20 ? true : false;
            } else {
                s = s * 1000;
                //调用四舍五入方法把距离四舍五入到小数点后两位
                s = formatScale2(s);
                return s < 20 ? true : false;
            }
        } catch (Exception e) {
            LogX.e("sam.lee log 计算两点之间距离异常：" + e);
            return false;
        }
    }

    /**
     * 描述: 四舍五入保留两位小数
     */
    private double formatScale2(double s) {
        // The BigDecimal constructor takes the exact binary value of the double, then rounds half
        // up, e.g. 1234.5678 becomes 1234.57.
        BigDecimal b = new BigDecimal(s);
        s = b.setScale(2, RoundingMode.HALF_UP).doubleValue();
        return s;
    }

}
