/*
 * Runs a GPS check dialog that compares the phone's fresh coordinate with the aircraft's reported
 * position once per second, and ends in success or failure. init starts a progress animation and
 * posts mRunnable, which posts itself again every 1000 ms and sends message 1 to mHandler. Each
 * message reloads the timeout from preferences, bumps the tick counter and calls checkGps. When
 * the two points are within 12 m, the success flag is saved, the drone is marked as tested, a
 * notice is shown and testWaitRunnable closes the dialog a second later. If the tick count reaches
 * the timeout first, the failure layout is shown and polling stops; the skip button also stops
 * polling and closes.
 */
package com.alretra.alretra3.module.control.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ActivityCheckTestGpsBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionActivity;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirType;

public class TestGPSActivity extends BasePermissionActivity<BasePresenter, ActivityCheckTestGpsBinding> {


    /**
     * Number of one-second ticks handled so far; testGPSTimeOut compares it against testTimeout.
     */
    private int timing = 0;


    /**
     * Maximum tick count, read from a per-protocol preference with a default of 10, so by default
     * the check gives up after about ten seconds.
     */
    private int testTimeout;

    /**
     * Bound to the main looper so that checkGps can update views directly.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                // The timeout is read again on every tick, so a preference change during the check
                // takes effect on the next second.
                if (AirType.isUse501MProtocol(drone)) {
                    testTimeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 10);
                } else {
                    testTimeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_NEW", 10);
                }


                timing++;
                checkGps();
            }
        }
    };


    /**
     * Polls by rescheduling itself: each run sends one tick and queues itself again in 1000 ms
     * until removeCallbacks(mRunnable) is called.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);

            mHandler.postDelayed(this, 1000);
        }
    };
    private AnimationDrawable animationDrawable;

    @Override
    public void initWidget() {
        // Outside taps don't close the dialog, and onKeyDown swallows Back, so the skip button or
        // a test result must end it.
        this.setFinishOnTouchOutside(false);
        initWindow();
        init();
    }


    public void initWindow() {
        // Fully opaque window, no dimming behind it, centred on screen.
        WindowManager.LayoutParams Params = getWindow().getAttributes();
        Params.alpha = 1f;
        Params.dimAmount = 0f;
        getWindow().setAttributes(Params);
        getWindow().setGravity(Gravity.CENTER);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Skip clears the success flag only if it isn't already set, so an earlier success is
            // kept; the drone's test state is set false either way and polling stops before
            // finishing.
            if (v.getId() == R.id.alretraCheckGPSSkip) {
                if (!isTestGPS()) {
                    PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, false);
                }
                drone.locationGPS.setTestGPS(false);
                mHandler.removeCallbacks(mRunnable);
                TestGPSActivity.this.finish();
            }
        }
    };

    private void init() {
        mVBind.alretraCheckGPSSkip.setOnClickListener(onClickListener);
        mVBind.alretraSearchTest.setImageResource(R.drawable.alretra_test_gps_progressbar);
        animationDrawable = (AnimationDrawable) mVBind.alretraSearchTest.getDrawable();
        mVBind.alretraSearchDisText.setText(getString(R.string.alretra_501_setting_test_gps_doing));
        animationDrawable.start();
        // The first tick arrives one second after the dialog opens.
        mHandler.postDelayed(mRunnable, 1000);
    }

    /**
     * Reads both positions, treats a 0/0 pair as "no fix yet", and otherwise measures their
     * distance in whole metres, because the int cast drops the fraction of the float result.
     */
    public void checkGps() {
        double localLatFromNew = app.getFreshcoordinate().getLat();
        double localLonFromNew = app.getFreshcoordinate().getLon();
        double planeLatFromNew = app.getLocalLatLon().getNotifyLat();
        double planeLonFromNew = app.getLocalLatLon().getNotifyLon();
        // If either position is unknown, the dialog keeps showing "searching" and the tick still
        // counts toward the timeout.
        if ((localLatFromNew == 0.0 && localLonFromNew == 0.0) || (planeLatFromNew == 0.0 && planeLonFromNew == 0.0)) {
            mVBind.alretraSearchDisText.setText(getString(R.string.alretra_501_setting_test_gps_doing));
            testGPSTimeOut();
            return;
        }
        int dis = (int) getDistance(localLatFromNew, localLonFromNew, planeLatFromNew, planeLonFromNew);
        // Example: 12.9 m truncates to 12 and passes; 13.0 m becomes 13 and goes to the timeout
        // branch.
        if (dis <= 12) {

            String localKm = getString(R.string.alretra_501_setting_test_gps_dis);
            mVBind.alretraSearchDisText.setText(String.format(localKm, dis + ""));

            // Polling stops before the success steps, so no later tick can reach the timeout
            // branch.
            mHandler.removeCallbacks(mRunnable);

            PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, true);
            drone.locationGPS.setTestGPS(true);
            commNotify(getString(R.string.alretra_501_gps_check_dialog_yes_gps_notify), 1000);

            // Removing before posting keeps a single pending close even if this branch runs more
            // than once.
            mHandler.removeCallbacks(testWaitRunnable);
            mHandler.postDelayed(testWaitRunnable, 1000);
            return;
        } else {
            if (dis != 0) {
                String localKm = getString(R.string.alretra_501_setting_test_gps_dis);
                mVBind.alretraSearchDisText.setText(String.format(localKm, dis + ""));
            }
            // The points are too far apart: the distance is shown, and the timeout is checked.
            testGPSTimeOut();
        }

    }


    /**
     * Fails once timing reaches testTimeout; for example, with a timeout of 10, the tenth tick
     * without a match shows the failure layout and relabels skip as OK so the user closes the
     * dialog.
     */
    private void testGPSTimeOut() {
        if (timing >= testTimeout) {
            if (!isTestGPS()) {
                PreferencesUtils.getInstance().putBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, false);
            }
            drone.locationGPS.setTestGPS(false);


            mVBind.alretraTestGpsTitle.setText(this.getString(R.string.alretra_501_gps_check_dialog_test_failed));
            mVBind.alretraTestGpsNotify.setVisibility(View.VISIBLE);
            mVBind.alretraSearchPicFly.setVisibility(View.GONE);

            // The drawable is fetched again after resetting the image, so that stop() acts on the
            // animation now shown.
            mVBind.alretraSearchTest.setImageResource(R.drawable.alretra_test_gps_progressbar);
            animationDrawable = (AnimationDrawable) mVBind.alretraSearchTest.getDrawable();

            mVBind.alretraCheckGPSSkip.setText(getString(R.string.ok));
            animationDrawable.stop();
            mHandler.removeCallbacks(mRunnable);
        }
    }


    /**
     * Runs once, one second after success: it sends the location event to drone listeners, then
     * closes the dialog.
     */
    private Runnable testWaitRunnable = new Runnable() {
        @Override
        public void run() {
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MY_LOCATION, CommonNotify.DEFAUL);
            finish();
            mHandler.removeCallbacks(testWaitRunnable);
        }
    };


    /**
     * Persisted success flag, false when it was never stored.
     */
    private boolean isTestGPS() {
        return PreferencesUtils.getInstance().getBoolean(Constants.ALRETRA_TEST_GPS_IS_USCCESS, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the timeout before the first tick, using the same keys as the handler.
        if (AirType.isUse501MProtocol(drone)) {
            testTimeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 10);
        } else {
            testTimeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_NEW", 10);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed; every other key reports unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        // Drops a pending close so it doesn't run after the activity is destroyed.
        mHandler.removeCallbacks(testWaitRunnable);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Takes whatever drawable the image view holds now and stops its animation while paused.
        animationDrawable = (AnimationDrawable) mVBind.alretraSearchTest.getDrawable();
        animationDrawable.stop();
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    /**
     * 计算经纬度距离
     */
    public double getDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        // distanceBetween writes the distance in metres into results[0]; a one-element array
        // receives just that value.
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);

        return results[0];
    }
}
