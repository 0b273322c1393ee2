/*
 * Listens to the orientation sensor and reports a heading corrected for screen rotation to
 * RotateCallBack. The constructor resolves the sensor, and register/unRegisterSensorListener start
 * and stop deliveries. Each event is throttled by time, folded into the range [-180, 180], and
 * ignored if it differs from the last reported angle by less than 3 degrees.
 */
package com.alretra.alretra3.alretraDrone.hutils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;

/**
 * 监听方向传感器，回调视图旋转角度
 */

public class SensorEventHelper implements SensorEventListener {

    private Context mContext;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private RotateCallBack callBack;
    private long lastTime = 0;
    /**
     * Minimum gap in milliseconds between reported callbacks. lastTime advances only when a
     * callback fires, so suppressed events do not restart the wait.
     */
    private final int TIME_SENSOR = 10;
    private float mAngle;

    /**
     * 初始化
     */
    public SensorEventHelper(Context context, RotateCallBack callBack) {
        mContext = context;
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Uses the orientation sensor type, whose values[0] is the azimuth in degrees from 0 to
        // 360.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        this.callBack=callBack;
    }


    public void registerSensorListener() {
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);

    }


    public void unRegisterSensorListener() {
        mSensorManager.unregisterListener(this, mSensor);

    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (System.currentTimeMillis() - lastTime < TIME_SENSOR) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[0];
            //按屏幕旋转角度修正方向
            x += getScreenRotationOnPhone(mContext);
            // After the remainder and the single adjustment below, x lies in [-180, 180]. For
            // example, an azimuth of 300 with a rotation of 90 gives 390, then 30. An azimuth of
            // 350 with rotation 0 gives 350, then -10.
            x %= 360.0F;
            if (x > 180.0F)
                x -= 360.0F;
            else if (x < -180.0F)
                x += 360.0F;

            // A dead band: changes smaller than 3 degrees are dropped. A NaN reading passes this
            // check, because comparisons with NaN are false, and is then zeroed below.
            if (Math.abs(mAngle - x) < 3.0f) {
                return;
            }

            if (Float.isNaN(x)) {
                x = 0f;
            }
            mAngle = x;
            // With mAngle in [-180, 180], the first argument falls in [180, 540]. For example, -10
            // is reported as 370. The second argument is the raw, uncorrected azimuth.
            callBack.viewRotate(360 - mAngle, event.values[0]);
            lastTime = System.currentTimeMillis();
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 获取屏幕旋转角度
     */
    public static int getScreenRotationOnPhone(Context context) {
        int result;
        try {
            // Context.getDisplay can throw for contexts that have no display, and the catch then
            // falls back to 0.
            result = context.getDisplay().getRotation();
            switch (result) {
                case Surface.ROTATION_0:
                    result = 0;
                    break;
                case Surface.ROTATION_90:
                    result = 90;
                    break;
                case Surface.ROTATION_180:
                    result = 180;
                    break;
                case Surface.ROTATION_270:
                    // The 270 case maps to -90, not 270. The value is then added to the azimuth
                    // and folded back into range by onSensorChanged.
                    result = -90;
                    break;
            }
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }


    public interface RotateCallBack {
        void viewRotate(float rotateAngle, float realAngle);
    }
}
