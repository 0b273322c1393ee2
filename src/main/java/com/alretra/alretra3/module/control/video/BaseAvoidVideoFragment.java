/*
 * Sizes a video surface to the incoming stream's aspect ratio, restarts the decoder when the video
 * feed stalls, and shows a fallback background when frames stop. A sticky SoftwareBus subscription
 * supplies the video source and frame size. When the size changes it reallocates an ARGB_8888
 * bitmap and calls stretching, which builds centred layout params and hands them to the
 * setVideoLayoutParams hook. A main-looper MyHandler ticks every second: it calls initDecoder on
 * its first tick, and again after the FPV data length has read zero for several ticks. Separately,
 * every surface-texture frame rearms a one-second watchdog that calls showDefaultUSBBg after about
 * six idle seconds. Subclasses fill in the empty hooks, and onDestroy recycles the bitmap and
 * stops the timers.
 */
package com.alretra.alretra3.module.control.video;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.HViewUtils;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.bean.SoftwareBus;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.utils.YUVUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * The host activity must implement VideoFragmentListener, because onCreate casts the context to it
 * and a cast of the wrong type throws ClassCastException.
 */
public abstract class BaseAvoidVideoFragment<P extends BasePresenter, VB extends ViewBinding> extends BaseParamEventFragment<P, VB> implements AlretraDroneInterfaces.OnDroneListener {
    /**
     * While true, stretching zeroes the cached texture size and applies no layout; closeMinWindow
     * clears it and relayouts.
     */
    protected boolean isShowMinWindow = false;
    protected boolean isDetectLog = false;
    protected int cameraTextureOneWidth = 0;
    protected int cameraTextureOneHeight = 0;
    protected int screedWidthDefault;
    protected int screedHeightDefault;
    protected int width = 0;
    protected int height = 0;
    /**
     * True fills the screen width and derives the height; false fills the screen height and
     * derives the width, as computed in stretching.
     */
    protected boolean screenMode = false;//true为上下宽，false为左右铺满，默认左右宽
    protected boolean parking = false;
    protected int picX;
    protected int picY;
    protected int picX2;
    protected int picY2;
    /**
     * Overwritten by every SoftwareBus event, including those with zero size; here it is read only
     * by the onDestroy log.
     */
    protected int videoSource = 0;//视频源
    protected VideoFragmentListener listener;

    /**
     * Reset to 0 by the watchdog when frames stop; it is not read anywhere else in this class.
     */
    protected int isRefreshView = 0;
    private MyHandler mMyHandler = null;
    /**
     * Consecutive one-second ticks with a zero FPV data length. It is capped at 6, so the decoder
     * reset at 5 fires once per stall.
     */
    private int count = 0;
    /**
     * Stays zero until the first nonzero FPV reading, then is never reassigned, so stall counting
     * begins only after data has flowed once.
     */
    private long tempFpvDataLength = 0;
    /**
     * Guards the unconditional initDecoder call so that it happens only on the first tick.
     */
    private boolean isInitDecoder = false;

    protected int refreshCount = 0;
    /**
     * Reallocated at the stream size whenever that size changes, and recycled in onDestroy.
     */
    protected Bitmap mUSBVideoBitmap = null;

    /**
     * Implemented by the host activity; updateAvoidVideoWH receives every event with a nonzero
     * size, even when the size is unchanged.
     */
    public interface VideoFragmentListener {
        void screeUpdateTimeAvoid(Long time);

        void logAvoid(String str);

        void updateAvoidVideoWH(int type, int w, int h);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = (VideoFragmentListener) getContext();
        // Makes sure the Log directory under the app cache path exists before anything writes
        // there.
        FileUtil.createDirs(FileUtil.getAPPChashPath(getContext()) + "Log/");
    }

    @Override
    protected void initWidget() {
        // Read from preferences once per widget init; nothing else in this class uses it.
        isDetectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false);
        screedWidthDefault = DisplayUtil.getScreenWidth(getContext());
        screedHeightDefault = DisplayUtil.getScreenHeight(getContext());
        AirConstant.INSTANCE.obtModeSwitchRxTime();
        //解码开关
        mMyHandler = new MyHandler(getContext());
        // First tick one second after init; each tick re-posts itself, so the check runs every
        // second until onDestroy clears the queue.
        mMyHandler.sendEmptyMessageDelayed(1, 1000);

        initSoftwareBus();
    }

    public void closeMinWindow() {
        isShowMinWindow = false;
        stretching();
    }


    private void initSoftwareBus() {
        // A sticky subscription means the last SoftwareBus posted before this fragment subscribed
        // is delivered straight away.
        mDisposable = RxBus.getDefault().toObservableSticky(SoftwareBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(softwareBus -> {
                    if (softwareBus != null) {
                        videoSource = softwareBus.getVideoType();
                        // Events with a zero width or height only update videoSource; they leave
                        // the bitmap and the layout alone.
                        if (softwareBus.getWidth() != 0 && softwareBus.getHeight() != 0) {
                            try {
                                if (getContext() != null && !getContext().isFinishing()) {
                                    getContext().runOnUiThread(() -> {
                                        listener.updateAvoidVideoWH(softwareBus.getVideoType(), softwareBus.getWidth(), softwareBus.getHeight());
                                        // A new size replaces the bitmap and reruns the layout.
                                        if (width != softwareBus.getWidth() || height != softwareBus.getHeight()) {
                                            width = softwareBus.getWidth();
                                            height = softwareBus.getHeight();
                                            mUSBVideoBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
                                            stretching();
                                        } else {
                                            // For an unchanged size it recomputes what stretching
                                            // would cache and relayouts only on a mismatch. For
                                            // example, with a 2340-px-wide screen and a 1280x720
                                            // stream, height1 = 2340/1280*720 = 1316, so a cached
                                            // height of 0 triggers a relayout.
                                            if (isScreenMode()) {
                                                int height1 = (int) (screedWidthDefault / (softwareBus.getWidth() * 1.0f) * softwareBus.getHeight());
                                                if (cameraTextureOneHeight != height1) {
                                                    width = softwareBus.getWidth();
                                                    height = softwareBus.getHeight();
                                                    mUSBVideoBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
                                                    stretching();
                                                }
                                            } else {
                                                int width1 = (int) (screedHeightDefault / (softwareBus.getHeight() * 1.0f) * softwareBus.getWidth());
                                                if (cameraTextureOneWidth != width1) {
                                                    width = softwareBus.getWidth();
                                                    height = softwareBus.getHeight();
                                                    mUSBVideoBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
                                                    stretching();
                                                }
                                            }
                                        }
                                    });
                                }
                            } catch (Exception | OutOfMemoryError e) {
                                LogX.e("***** createBitmap  OutOfMemoryError *****");
                            }
                        }
                    }

                });
    }

    /**
     * Empty hook; subclasses apply the params to their own video view.
     */
    public void setVideoLayoutParams(FrameLayout.LayoutParams layoutParams) {

    }

    /**
     * Empty hook called by setMinWindow with the requested small-window size.
     */
    public void setMinWindowLayoutParams(int width, int height) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation the real screen dimensions replace the defaults, and the layout is
        // recomputed from them.
        screedWidthDefault = HViewUtils.getRealWidth(getContext());
        screedHeightDefault = HViewUtils.getRealHeight(getContext());
        stretching();
    }

    @Override
    public void droneEvent(AlretraDroneInterfaces.DroneEventsType droneEventsType, AlretraDrone alretraDrone, Object o) {
        switch (droneEventsType) {
            case ALRETRA_AIR_CONNECTION:
                // Runs again on each air-connection event, as well as once in initWidget.
                AirConstant.INSTANCE.obtModeSwitchRxTime();
                break;
        }
    }


    /**
     * 拉伸视频
     */
    private void stretching() {
        if (getContext() != null && !getContext().isFinishing()) {
            getContext().runOnUiThread(() -> {
                // Zeroing both cached sizes here makes the equality checks in initSoftwareBus
                // fail, so the next size event relayouts.
                if (isShowMinWindow) {
                    cameraTextureOneWidth = 0;
                    cameraTextureOneHeight = 0;
                    return;
                }
                if (getVideoWidth() != 0 && getVideoHeight() != 0) {
                    if (isScreenMode()) {
                        // Fill width, derive height: a 2340 px screen with a 1280x720 stream gives
                        // 2340/1280*720 = 1316 px tall, centred vertically.
                        cameraTextureOneHeight = (int) (screedWidthDefault / (getVideoWidth() * 1.0f) * getVideoHeight());
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screedWidthDefault, cameraTextureOneHeight);
                        layoutParams.gravity = Gravity.CENTER;
                        setVideoLayoutParams(layoutParams);
                    } else {
                        // Fill height, derive width: a 1080 px screen with a 1280x720 stream gives
                        // 1080/720*1280 = 1920 px wide, centred horizontally.
                        cameraTextureOneWidth = (int) (screedHeightDefault / (getVideoHeight() * 1.0f) * getVideoWidth());
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cameraTextureOneWidth, screedHeightDefault);
                        layoutParams.gravity = Gravity.CENTER;
                        setVideoLayoutParams(layoutParams);
                    }
                } else {
                    // With no stream size yet, the view covers the whole screen, which also avoids
                    // dividing by a zero dimension.
                    cameraTextureOneWidth = screedWidthDefault;
                    cameraTextureOneHeight = screedHeightDefault;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cameraTextureOneWidth, cameraTextureOneHeight);
                    layoutParams.gravity = Gravity.CENTER;
                    setVideoLayoutParams(layoutParams);
                }
            });
        }
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public boolean isScreenMode() {
        return screenMode;
    }

    /**
     * This does not relayout; the new mode takes effect at the next stretching call.
     */
    public void setScreenMode(boolean screenMode) {
        this.screenMode = screenMode;
    }


    /**
     * This only raises the flag and calls the hook; the cached size is zeroed the next time
     * stretching runs.
     */
    public void setMinWindow(int w, int h) {
        isShowMinWindow = true;
        setMinWindowLayoutParams(w, h);
    }


    /**
     * Holds the activity weakly. When the activity is gone, the tick neither checks nor re-posts,
     * so the loop ends.
     */
    class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                if (msg.what == 1) {
                    // Trace of readings 0, 500, then zeros: ticks on 0 do nothing, 500 starts
                    // monitoring, each zero tick raises count 1 to 5, and the sixth zero tick
                    // resets the decoder and pins count at 6 until a nonzero reading returns it to
                    // 0.
                    if (tempFpvDataLength == 0) {
                        tempFpvDataLength = AirConstant.INSTANCE.getFpvDataLength();
                    } else {
                        if (AirConstant.INSTANCE.getFpvDataLength() == 0) {
                            if (count == 5) {
                                if (Utils.isTestMode()) {
                                    commNotify("重置解码器 code：1", 1, 3000);
                                }
                                initDecoder();
                            }
                            if (count < 6) {
                                count++;
                            }
                        } else {
                            count = 0;
                        }
                    }
                    // On the very first tick the decoder is initialised regardless of data flow;
                    // the flag stops this from repeating.
                    if (!isInitDecoder) {
                        if (Utils.isTestMode()) {
                            commNotify("重置解码器 code：2", 1, 3000);
                        }
                        initDecoder();
                        isInitDecoder = true;
                    }
                    mMyHandler.sendEmptyMessageDelayed(1, 1000);

                }
            }
        }

    }


    /**
     * Forwards each TextureView callback to an overridable hook.
     */
    public TextureView.SurfaceTextureListener mTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width1, int height1) {
            surfaceTextureAvailable(surface, width1, height1);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width1, int height1) {
            surfaceTextureSizeChanged(surface, width1, height1);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            surfaceTextureDestroyed(surface);
            // Returning false means the TextureView does not release the SurfaceTexture itself, so
            // its release is left to the code that owns it.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Every frame rearms the watchdog, even before the stream size is known; the hook runs
            // only once both dimensions are nonzero.
            resetRefreshUsbTimeout();
            if (width != 0 && height != 0) {
                surfaceTextureUpdated(surface);
            }
        }
    };


    public void initDecoder() {

    }

    public void surfaceTextureAvailable(SurfaceTexture surface, int width1, int height1) {

    }


    public void surfaceTextureSizeChanged(SurfaceTexture surface, int width1, int height1) {

    }


    public void surfaceTextureDestroyed(SurfaceTexture surface) {

    }


    public void surfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Counts watchdog ticks since the last frame.
     */
    private long refreshUsbTimeout = 0;
    private Handler refreshUsbHandler = new Handler(Looper.getMainLooper());
    /**
     * Posts a tick message, then re-posts itself a second later, keeping a one-second chain until
     * it is removed.
     */
    private Runnable refreshUsbRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            refreshUsbViewHandler.sendMessage(message);
            refreshUsbHandler.postDelayed(this, 1000);
        }
    };
    private Handler refreshUsbViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // After a reset the count goes 0 to 5 over five ticks, and the sixth tick fires,
                // about six seconds without a frame. Removing the runnable here drops the already
                // queued next run, so ticking stops until a frame rearms it.
                if (refreshUsbTimeout >= 5) {
                    refreshUsbTimeout = 0;
                    //相机正在拍照，防止抖动
                    if (System.currentTimeMillis() - drone.hCamera.getHighQualityPhotographTime() < 7000) {
                        showDefaultUSBBg(false);
                    } else {
                        showDefaultUSBBg(true);
                    }
                    isRefreshView = 0;
                    removeRefreshUsbTimeoutRunnable();
                }
                refreshUsbTimeout = refreshUsbTimeout + 1;
            }
            super.handleMessage(msg);
        }
    };

    public void showDefaultUSBBg(boolean show) {
    }

    protected void resetRefreshUsbTimeout() {
        // Removing before posting keeps at most one runnable chain alive, however fast frames
        // arrive.
        removeRefreshUsbTimeoutRunnable();
        refreshUsbTimeout = 0;
        refreshUsbHandler.postDelayed(refreshUsbRunnable, 1000);
    }

    private void removeRefreshUsbTimeoutRunnable() {
        refreshUsbHandler.removeCallbacks(refreshUsbRunnable);
    }

    @Override
    public void onDestroy() {
        LogX.e("sam.lee log VideoFragment onDestroy videoType = " + videoSource);
        // Recycling frees the pixel memory now, and the null marks it as gone for any later check.
        if (mUSBVideoBitmap != null && !mUSBVideoBitmap.isRecycled()) {
            mUSBVideoBitmap.recycle();
            mUSBVideoBitmap = null;
        }
        removeRefreshUsbTimeoutRunnable();
        // Teardown detaches the drone listener, cancels the mode-switch timer and drains both
        // handler queues so that no tick runs after destruction.
        drone.events.removeDroneListener(this);
        RxTimerUtil.cancel("Constant_ModeSwitch");
        if (mMyHandler != null) {
            mMyHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    public static void saveBitmap(Bitmap mBitmap, String bitName) {
        // Writes nothing when external storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File file = new File(bitName);
                // The parent directories and the file are created only when the file is absent; an
                // existing file is truncated by FileOutputStream and rewritten.
                if (!file.exists()) {
                    File dir = file.getParentFile();
                    dir.mkdirs();
                    file.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // JPEG at quality 100, the highest quality setting, compressed straight into the
                // file stream.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
            }
        }
    }


    /**
     * 保存 bitmap
     */
    public void saveBitmap(Bitmap mBitmap) {
        try {
            File sdCardDir = new File(FileUtil.getBitmapDir(getContext()));
            // The name is the current time in milliseconds, e.g. snapshotVideo_<millis>.jpg inside
            // the bitmap directory.
            File sdFile = new File(sdCardDir, "/snapshotVideo_" + System.currentTimeMillis() + ".jpg");
            saveBitmap(mBitmap, sdFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a w-by-h RGB byte array to a bitmap and saves it under the second bitmap directory.
     * Because it uses the application context, it does not depend on this fragment being attached.
     */
    public void saveBitmap(int w, int h, byte[] rgbArray) {
        Bitmap mBitmap = YUVUtils.rgb2Bitmap(rgbArray, w, h);
        try {
            File sdCardDir = new File(FileUtil.getBitmap2Dir(AlretraApplication.getApplication()));
            File sdFile = new File(sdCardDir, "/snapshotVideo_" + System.currentTimeMillis() + ".jpg");
            sdFile.createNewFile();
            saveBitmap(mBitmap, sdFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
