/*
 * Shows a drone video feed, fits the video view to the screen, watches for stalled frames and runs
 * target-tracking and park-detection loops on background threads. A sticky bus event supplies the
 * frame size: the handler stores width and height, rebuilds the frame bitmap and calls stretching,
 * which computes centered layout params for setVideoLayoutParams to apply. gzInit and parkInit
 * each start a worker thread that reads the latest decoded frame and loops over detection until a
 * shared flag is cleared, reporting results through VideoFragmentListener and errors through
 * main-looper handlers. Other main-looper handlers tick once per second: one resets the decoder
 * when FPV data stops or 4G display turns on, and two show a default background after about six
 * seconds without frames. The host activity must implement VideoFragmentListener, since onCreate
 * casts the context to it.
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

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkDetection;
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition;
import com.dordalix.hbsdrone.picDetection.DetectionType;
import com.dordalix.hbsdrone.picDetection.PicDetectionV2;
import com.dordalix.hbsdrone.picDetection.TargetPosition;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.HViewUtils;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil;
import com.alretra.bean.SoftwareBus;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment;
import com.alretra.alretra3.module.communication4G.ui.RTCVideoView;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.utils.YUVUtils;
import com.alretra.alretra3.widgets.notice.AnimMessage;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Subclasses own the real video view: they override the surfaceTexture hooks,
 * setVideoLayoutParams, setMinWindowLayoutParams, initDecoder and the default-background methods,
 * and they attach mTextureListener to their TextureView.
 */
public abstract class VideoFragment<P extends BasePresenter, VB extends ViewBinding> extends BaseParamEventFragment<P, VB> implements AlretraDroneInterfaces.OnDroneListener {

    /**
     * Result of the last initGZV2 call; written by the tracking thread and read by handler
     * messages 11 and 12 on the main thread.
     */
    protected DetectionType detectionType;
    /**
     * Screen size used as the fit bounds in stretching; onConfigurationChanged refreshes both
     * after rotation.
     */
    protected int screedWidthDefault;
    protected int screedHeightDefault;
    protected boolean isShowMinWindow = false;
    /**
     * The tracking loop runs while this stays true; stopThread clears it, and so does gzInit while
     * a tracking thread is active.
     */
    protected boolean gzInitsuSuccess = false;
    protected boolean gzRunning = false;
    protected boolean isDetectLog = false;
    /**
     * Passed to the detector as its thread count.
     */
    protected int availableProcessors = Runtime.getRuntime().availableProcessors();
    protected PicDetectionV2 picDetection;
    protected VideoFragmentListener listener;
    /**
     * Fitted size of the video view from the last stretching pass; zero while the small window is
     * shown.
     */
    protected int cameraTextureOneWidth = 0;
    protected int cameraTextureOneHeight = 0;
    /**
     * Frame size from the bus; zero means unknown, which blocks texture-update forwarding and both
     * detector inits.
     */
    protected int width = 0;
    protected int height = 0;
    protected boolean joined = false;
    /**
     * True fits the video to the screen width, false fits it to the screen height.
     */
    protected boolean screenMode = false;

    /**
     * Time of the previous tracking result, so the listener receives the interval in milliseconds
     * between results.
     */
    protected long entime;
    protected long temptime4;
    /**
     * Selection box corners stored by gzInit and read by the tracking thread when it initializes.
     */
    protected int picX;
    protected int picY;
    protected int picX2;
    protected int picY2;
    /**
     * gzInit sets isStartInit; a tracking thread that ends with it set posts message 100, which
     * restarts init with the newest box.
     */
    protected Boolean isStartInit = false;
    protected Boolean isInitRunning = false;
    protected int rackerMode = 0;
    protected ParkDetection parkDetection;
    protected boolean parking = false;
    protected long detectParkTime = 0;
    protected RTCVideoView rtcView = null;
    protected long refresh4GTimeout = 0;

    /**
     * Video type from the last bus event; type 3 is recorded but causes no resize.
     */
    protected int videoSource = 0;
    protected int isRefreshView = 0;
    private VideoFragment<P, VB>.MyHandler mMyHandler = null;
    /**
     * Consecutive one-second ticks with zero FPV data; it stops at 6 so the decoder reset at 5
     * happens once per stall.
     */
    private int count = 0;
    /**
     * Stays zero until a tick reads a nonzero FPV length; stall checks only begin after that.
     */
    private long tempFpvDataLength = 0;
    /**
     * Makes the 4G decoder reset happen once per switch to 4G display rather than on every tick.
     */
    private boolean isInitDecoder = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement VideoFragmentListener.
        listener = (VideoFragmentListener) getContext();
        FileUtil.createDirs(FileUtil.getAPPChashPath(getContext())+"Log/");
    }

    @Override
    protected void initWidget() {
        // Detection logging switch read from preferences, default off.
        isDetectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false);
        screedWidthDefault = DisplayUtil.getScreenWidth(getContext());
        screedHeightDefault = DisplayUtil.getScreenHeight(getContext());

            AirConstant.INSTANCE.obtModeSwitchRxTime();
            // 4G display is turned off and that state is broadcast before the watchdog's first
            // tick, one second later, reads isShow4G.
            drone.air4GData.setShow4G(false);
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);
            // The watchdog handler holds the activity weakly; its first message starts the
            // self-rescheduling one-second loop.
            mMyHandler = new MyHandler(getContext());
            mMyHandler.sendEmptyMessageDelayed(1, 1000);
        initSoftwareBus();
    }

    public void closeMinWindow() {
        isShowMinWindow = false;
        stretching();
    }

    private void initSoftwareBus() {
        // A sticky subscription delivers the last posted frame size at once, even if it was posted
        // before this fragment existed.
        mDisposable = RxBus.getDefault().toObservableSticky(SoftwareBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bus -> {
                    if (bus != null) {
                        videoSource = bus.getVideoType();
                        if (videoSource == 3) {
                            return;
                        }

                        // Events with a zero dimension are ignored, so width and height keep their
                        // last valid values.
                        if (bus.getWidth() != 0 && bus.getHeight() != 0) {
                            try {
                                if (getContext() != null && !getContext().isFinishing()) {
                                    getContext().runOnUiThread(() -> {
                                        listener.updateVideoWH(bus.getVideoType(), bus.getWidth(), bus.getHeight());
                                        // Same frame size as before: only the screen may have
                                        // changed, so the fitted dimension is recomputed and the
                                        // bitmap and layout are rebuilt only if it differs; e.g.
                                        // screen width 2400 with video 1280x720 gives height
                                        // 2400/1280*720 = 1350, and nothing happens if 1350 is
                                        // already stored.
                                        if (width == bus.getWidth() && height == bus.getHeight()) { // 屏幕旋转
                                            if (isScreenMode()) {
                                                // The locals shadow the fields; the comparison below
                                                // reads the stored field through this.
                                                int cameraTextureOneHeight = (int) ((screedWidthDefault / (1.0f * bus.getWidth())) * bus.getHeight());
                                                if (this.cameraTextureOneHeight != cameraTextureOneHeight) {
                                                    width = bus.getWidth();
                                                    height = bus.getHeight();
                                                    // An ARGB_8888 bitmap uses 4 bytes per pixel
                                                    // (1280x720 takes 3,686,400 bytes); the subscriber
                                                    // already runs on the main thread, so runOnUiThread
                                                    // runs the block at once and the catch below covers
                                                    // this allocation.
                                                    mUSBVideoBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
                                                    stretching();
                                                }

                                            } else {
                                                int cameraTextureOneWidth = (int) ((screedHeightDefault / (1.0f * bus.getHeight())) * bus.getWidth());
                                                if (this.cameraTextureOneWidth != cameraTextureOneWidth) {
                                                    width = bus.getWidth();
                                                    height = bus.getHeight();
                                                    mUSBVideoBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
                                                    stretching();
                                                }
                                            }
                                        } else {
                                            // A new frame size always rebuilds the bitmap and
                                            // refits the view.
                                            width = bus.getWidth();
                                            height = bus.getHeight();
                                            mUSBVideoBitmap = Bitmap.createBitmap(getResources().getDisplayMetrics(), width, height, Bitmap.Config.ARGB_8888);
                                            stretching();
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Real screen size after rotation, so stretching refits the view to the new bounds.
        screedWidthDefault = HViewUtils.getRealWidth(getContext());
        screedHeightDefault = HViewUtils.getRealHeight(getContext());
        stretching();
    }

    @Override
    public void droneEvent(AlretraDroneInterfaces.DroneEventsType type, AlretraDrone drone, Object object) {
        switch (type) {
            case ALRETRA_4G_HEARTBEAT:
                // Fragments without a 4G view ignore heartbeats.
                if (rtcView == null) return;
                // 1.关4G开关处理
                if (!drone.air4GData.isOnoff4G()) {
                    // The 4G view is closed both when the 4G switch is off and when 4G is not used
                    // for video; the first case also skips the break.
                    noJoinRtcView();
                    return;
                }
                // 2.4G回传视频处理
                if (!drone.air4GData.isUse4G()) {
                    noJoinRtcView();
                }
                break;
            case ALRETRA_AIR_CONNECTION:
                // Any connection event refreshes the mode-switch time, the same call initWidget
                // makes.
                AirConstant.INSTANCE.obtModeSwitchRxTime();
                break;
        }
    }

    /**
     * Forwards TextureView callbacks to the overridable surfaceTexture hooks of this fragment.
     */
    public TextureView.SurfaceTextureListener mTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            VideoFragment.this.surfaceTextureAvailable(surface, width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            VideoFragment.this.surfaceTextureSizeChanged(surface, width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            VideoFragment.this.surfaceTextureDestroyed(surface);
            // Returning false tells TextureView not to release the SurfaceTexture itself.
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Every new frame restarts the five-tick no-frame timer, even when the hook below is
            // skipped.
            resetRefreshUsbTimeout();

            // USB frames are not forwarded while the 4G view is shown or before the frame size is
            // known.
            if (drone.air4GData != null && drone.air4GData.isShow4G()) return;
            if (VideoFragment.this.width == 0 || VideoFragment.this.height == 0) return;
            VideoFragment.this.surfaceTextureUpdated(surface);
        }
    };

    protected int refreshCount = 0;

    public void surfaceTextureSizeChanged(SurfaceTexture s, int width, int height) {}

    public void surfaceTextureAvailable(SurfaceTexture s, int width, int height) {}

    public void surfaceTextureDestroyed(SurfaceTexture surface) {}

    public void surfaceTextureUpdated(SurfaceTexture surface) {}

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    /**
     * Fits the video into the screen with its aspect ratio kept and the view centered; e.g. a
     * 2400x1080 screen with 1920x1080 video gives 1080/1080*1920 = 1920 wide when fitting height,
     * or 2400/1920*1080 = 1350 high when fitting width.
     */
    private void stretching() {
        if (getContext() != null && !getContext().isFinishing()) {
            getContext().runOnUiThread(() -> {
                if (isShowMinWindow) {// 小窗口不处理
                    // Zeroing the stored size makes the next same-size bus event see a mismatch
                    // and refit once the small window closes.
                    cameraTextureOneWidth = 0;
                    cameraTextureOneHeight = 0;
                    return;
                }
                if (getVideoWidth() == 0 || getVideoHeight() == 0) {
                    // Until the frame size is known, the view fills the whole screen.
                    cameraTextureOneWidth = screedWidthDefault;
                    cameraTextureOneHeight = screedHeightDefault;
                    FrameLayout.LayoutParams default_param = new FrameLayout.LayoutParams(cameraTextureOneWidth, cameraTextureOneHeight);
                    default_param.gravity = Gravity.CENTER;
                    setVideoLayoutParams(default_param);
                    return;
                }
                if (isScreenMode()) {
                    // Each branch updates only the dimension it computes, which is the one the bus
                    // handler compares for that mode.
                    cameraTextureOneHeight = (int) ((screedWidthDefault / (1.0f * getVideoWidth())) * getVideoHeight());
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(screedWidthDefault, cameraTextureOneHeight);
                    param.gravity = Gravity.CENTER;
                    setVideoLayoutParams(param);
                } else {
                    cameraTextureOneWidth = (int) ((screedHeightDefault / (1.0f * getVideoHeight())) * getVideoWidth());
                    FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams(cameraTextureOneWidth, screedHeightDefault);
                    param1.gravity = Gravity.CENTER;
                    setVideoLayoutParams(param1);
                }
            });
        }
    }

    /**
     * Implemented by the host activity; its methods are called from the bus handler, the
     * main-thread handlers and the worker threads.
     */
    public interface VideoFragmentListener {
        void log(String content);
        /**
         * The Long is the milliseconds since the previous tracking result.
         */
        void updateGZTagPosition(TargetPosition position, Long time);
        /**
         * The Long is the milliseconds spent detecting that frame.
         */
        void updateParkPosition(int videoType, ParkPosition position, Long time);
        void screeUpdateTime(Long time);
        void fingerDrawEnableAndClean(int action, boolean enable);
        void updateVideoWH(int videoType, int width, int height);
    }

    /**
     * 图像识别初始化
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 11 reports tracking init success, 12 init failure, and 100 restarts init after a
            // previous tracking loop has ended.
            switch (msg.what) {
                case 11:
                    // Messages can arrive before any init result exists; they are then dropped.
                    if (detectionType == null) return;
                    String objType = "目标选定";
                    if (detectionType.getObj_type() == 0) {
                        objType = "目标选定:行人";
                        // Only object type 0 shows a tip to the user; the other types are only
                        // logged.
                        commNotify(getString(R.string.h_gz_tips_1), AnimMessage.DESC_TYPE, 3 * 1000);
                    } else if (detectionType.getObj_type() == 1) {
                        objType = "目标选定:car";
                    } else if (detectionType.getObj_type() == 2) {
                        objType = "目标选定:bicycle";
                    } else if (detectionType.getObj_type() == 3) {
                        objType = "目标选定:boat";
                    } else if (detectionType.getObj_type() == 4) {
                        objType = "目标选定:other";
                    }
                    LogX.e("tom.lane log VideoFragment 检测类型so：" + objType + detectionType.getObj_type());
                    break;
                case 12: {
                    if (detectionType == null) return;
                    String tip = "";
                    // Error codes -1, -2 and -3 each map to a tip; any other code shows an empty
                    // tip.
                    if (detectionType.getError_code() == -1) {
                        tip = getString(R.string.h_gz_error_3);
                    } else if (detectionType.getError_code() == -2) {
                        tip = getString(R.string.h_gz_error_5);
                    } else if (detectionType.getError_code() == -3) {
                        tip = getString(R.string.h_gz_error_4);
                    }
                    // Finger drawing is re-enabled so the user can draw a new box after a failed
                    // init.
                    listener.fingerDrawEnableAndClean(1000, true);
                    commNotify(tip, AnimMessage.SUGGEST_TYPE, 3 * 1000);
                    break;
                }
                case 100:
                    picGZDetectionInit();
                    break;
                case 21:
                    commNotify("人脸识别初始化成功", AnimMessage.DESC_TYPE, 3 * 1000);
                    break;
                case 22:
                    commNotify("人脸识别初始化失败", AnimMessage.DESC_TYPE, 3 * 1000);
                    break;
                case 31:
                    listener.fingerDrawEnableAndClean(1001, false);
                    commNotify("手势初始化成功", AnimMessage.DESC_TYPE, 3 * 1000);
                    break;
                case 32:
                    listener.fingerDrawEnableAndClean(1002, true);
                    commNotify("手势初始化失败", AnimMessage.DESC_TYPE, 3 * 1000);
                    break;
                default:
                    break;
            }
        }
    };

    private Handler parkHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12: {
                    // The only message the park thread sends is 12, on detector init failure.
                    commNotify("初始化失败", AnimMessage.DESC_TYPE, 3 * 1000);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 初始化
     *
     * @param picX1  方框左上x坐标
     * @param picY1  方框左上y坐标
     * @param picX2  方框右下x坐标
     * @param picY2  方框右下y坐标
     */
    public void gzInit(int picX1, int picY1, int picX2, int picY2, int racker) {
        // The detector object is created once and reused by later inits.
        if (picDetection == null)
            picDetection = new PicDetectionV2();
        this.picX = picX1;
        this.picY = picY1;
        this.picX2 = picX2;
        this.picY2 = picY2;
        this.rackerMode = racker;
        isStartInit = true;
        // With a thread active, clearing the flag ends its loop; the thread then finds isStartInit
        // set and posts message 100, which starts init again with the box stored above. Otherwise
        // init starts at once.
        if (isInitRunning) gzInitsuSuccess = false;
        else picGZDetectionInit();
    }

    public void picGZDetectionInit() {
        // Set before the thread starts, so a gzInit arriving meanwhile takes the stop-and-restart
        // path.
        isInitRunning = true;
        // Cleared here, so only a gzInit made after this point triggers a restart when this loop
        // ends.
        isStartInit = false;

        new Thread(() -> {
            try {

                // Latest decoded frame; with none available, init fails and message 12 shows the
                // failure tip.
                byte[] pict = app.getVideoDecode().getImgData();
                if (pict == null || pict.length == 0) {
                    gzInitsuSuccess = false;
                    isInitRunning = false;
                    Message msg = new Message();
                    msg.what = 12;
                    handler.sendMessage(msg);
                    LogX.e("tom.lane log  VideoFragment --------------------picDetection.initGZ-线程结束----============================");
                    return;
                }
                // With no frame size the thread ends without any message.
                if (width == 0 || height == 0) {
                    isInitRunning = false;
                    return;
                }

                String type = drone.airBaseParameters.getAirSelectMode();

                // For one aircraft type the mode string sent to the detector is replaced by a
                // fixed value.
                if (AirType.isH817EAir(drone)) {
                    type = "H717E";
                }

                // The box, frame size, thread count, model path, mode, aircraft type and screen
                // mode all go to the detector; its result also carries the object type and error
                // code for the handler.
                detectionType = picDetection.initGZV2(pict, getVideoWidth(), getVideoHeight(), picX, picY, picX2, picY2, 0.28f, availableProcessors, Constants.PIC_DETECTION_PATH, 2, rackerMode, type, isScreenMode());

                listener.log("detectionType = " + detectionType + " width = " + getVideoWidth() + " height = " + getVideoHeight() + " picX = " + picX + " picY = " + picY + " picX2 = " + picX2 + " picY2 = " + picY2 + " rackerMode = " + rackerMode + " screenMode = " + isScreenMode());

                // On success the loop detects frame by frame; each pass copies gzInitsuSuccess
                // into gzRunning, so stopThread ends the loop after the current frame.
                if (detectionType.isHas_initialized()) {
                    gzInitsuSuccess = true;
                    gzRunning = true;
                    Message msg = new Message();
                    msg.what = 11;
                    handler.sendMessage(msg);
                    entime = System.currentTimeMillis();
                    while (gzRunning) {
                        startGZ();
                        if (gzInitsuSuccess) {
                            gzRunning = true;
                        } else {
                            gzRunning = false;
                        }
                    }
                    // Detection is ended and isInitRunning cleared before isStartInit is checked,
                    // so the restarted init finds no thread running.
                    picDetection.GZDetectionEnd();
                    isInitRunning = false;
                    if (isStartInit) {
                        Message msg1 = new Message();
                        msg1.what = 100;
                        handler.sendMessage(msg1);
                    }
                } else {
                    gzInitsuSuccess = false;
                    isInitRunning = false;
                    gzRunning = false;
                    Message msg = new Message();
                    msg.what = 12;
                    handler.sendMessage(msg);
                }
                LogX.e("tom.lane log  VideoFragment --------------------picDetection.initGZ-线程结束----============================");

            } catch (Exception ex) {
                // Clearing the flag after an exception lets a later gzInit start a new thread
                // directly.
                isInitRunning = false;
                ex.printStackTrace();
            }
        }).start();

    }

    /**
     * 开启检测
     */
    private void startGZ() {
        try {
            byte[] imagedata = app.getVideoDecode().getImgData();
            if (imagedata != null && imagedata.length > 0) {
                // Only the second element of the result array goes to the listener; passes without
                // a frame report nothing.
                TargetPosition[] targets = picDetection.GZDetectionStartV2(imagedata);
                listener.updateGZTagPosition(targets[1], System.currentTimeMillis() - entime);
                // Taken after the listener call, so the next interval includes listener time.
                entime = System.currentTimeMillis();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void parkInit() {
        // The park detector is created once and reused.
        if (parkDetection == null) parkDetection = new ParkDetection();
        parkDetectionInit();
    }

    private void parkDetectionInit() {
        // Set before the thread starts, so a stopPark during init makes the loop exit on its first
        // check.
        parking = true;

        new Thread(() -> {
            try {

                // With no frame size the thread returns without any message.
                if (width == 0 || height == 0) return;
                boolean status = parkDetection.initDetector(getVideoWidth(), getVideoHeight(), 3, Constants.PIC_DETECTION_PATH);
                listener.log("width：" + getVideoWidth() + " height：" + getVideoHeight() + " status：" + status + " size：" + (app.getVideoDecode().getImgData() == null ? 0 : app.getVideoDecode().getImgData().length));

                if (status) {
                    while (parking) {
                        // Stamped each pass, so the listener receives the time spent on that frame
                        // rather than the interval between results.
                        detectParkTime = System.currentTimeMillis();
                        startPark();
                    }
                    parkDetection.detectionEnd();
                } else {
                    // Init failure clears the flag and shows the failure notice through
                    // parkHandler.
                    parking = false;
                    Message msg = new Message();
                    msg.what = 12;
                    parkHandler.sendMessage(msg);
                }
                LogX.e("tom.lane log VideoFragment --------------------picDetection.initGZ-线程结束----============================");

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }).start();
    }

    private void startPark() {
        try {
            byte[] imagedata = app.getVideoDecode().getImgData();
            if (imagedata != null && imagedata.length > 0) {
                ParkPosition parkPosition = parkDetection.detectionStartV2(imagedata);
                listener.updateParkPosition(videoSource, parkPosition, System.currentTimeMillis() - detectParkTime);
            } else {
                // Waits 30 ms for a frame before the loop tries again.
                Thread.sleep(30);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void stopPark() {
        // The park loop ends after its current frame and then calls detectionEnd on its own
        // thread.
        parking = false;
    }

    public void stopThread() {
        // Ends the tracking loop after its current frame. It does not stop park detection, which
        // needs stopPark. isInitRunning is cleared by the thread itself once it has ended, so a
        // gzInit meanwhile waits for it and restarts through message 100.
        gzInitsuSuccess = false;
    }

    /**
     * Sized to the frame by the bus handler and recycled in onDestroy.
     */
    protected Bitmap mUSBVideoBitmap = null;

    public boolean isScreenMode() {
        return screenMode;
    }

    public void setScreenMode(boolean screenMode) {
        this.screenMode = screenMode;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public void setMinWindow(int width, int height) {
        // The flag makes stretching skip refitting until closeMinWindow clears it.
        isShowMinWindow = true;
        setMinWindowLayoutParams(width, height);
    }

    public void setMinWindowLayoutParams(int width, int height) {
    }

    /**
     * stretching calls this on the main thread with centered params; subclasses apply them to
     * their view.
     */
    public void setVideoLayoutParams(FrameLayout.LayoutParams params) {

    }

    // 每秒检查 FPV 数据, 无数据或切换到 4G 时重置解码器
    class MyHandler extends Handler {

        /**
         * Weak reference; once the activity is gone, handleMessage returns without rescheduling,
         * which ends the loop.
         */
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            super(Looper.getMainLooper());
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity activity = mActivityReference.get();
            if (activity == null) return;
            switch (msg.what) {
                case 1:
                    if (tempFpvDataLength == 0) {
                        tempFpvDataLength = AirConstant.INSTANCE.getFpvDataLength();
                    } else {
                        // The sixth consecutive empty tick finds count at 5 and resets the
                        // decoder; count then stays at 6, so no further reset happens until data
                        // returns and count goes back to 0.
                        if (AirConstant.INSTANCE.getFpvDataLength() == 0) {
                            // 解码器重置
                            if (count == 5) {
                                if (Utils.isTestMode()) {
                                    commNotify("重置解码器 " + "code：" + 1, 1, 3 * 1000);
                                }
                                initDecoder();
                            }
                            if (count < 6) {
                                count++;
                            }
                        } else count = 0;
                    }

                    // The reset happens on the first tick with 4G display on; isInitDecoder is
                    // cleared only when 4G display is off again.
                    if (drone.air4GData.isShow4G()) {
                        if (!isInitDecoder) {
                            if (Utils.isTestMode()) {
                                commNotify("重置解码器 " + "code：" + 2, 1, 3 * 1000);
                            }
                            initDecoder();
                            isInitDecoder = true;
                        }
                    } else {
                        isInitDecoder = false;
                    }

                    // Reschedules itself, giving one check per second.
                    mMyHandler.sendEmptyMessageDelayed(1, 1000);
                    break;
            }
        }
    }

    public void initDecoder() {

    }

    public void showDefaultUSBBg(boolean isShow) {

    }

    public void showDefault4GBg(boolean isShow) {

    }

    private Handler refreshUsbHandler = new Handler(Looper.getMainLooper());
    private long refreshUsbTimeout = 0;
    /**
     * Posts a tick to the view handler and re-posts itself each second until removed.
     */
    private Runnable refreshUsbRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            refreshUsbViewHandler.sendMessage(msg);
            refreshUsbHandler.postDelayed(this, 1 * 1000);
        }
    };
    private Handler refreshUsbViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The tick with the counter at 5 is the sixth after the last frame, about six
                // seconds without video. The removeCallbacks below stops the loop because run has
                // already re-posted itself before this message is handled.
                if (refreshUsbTimeout >= 5) {
                    refreshUsbTimeout = 0;
                    // A stall within 7 seconds of a high-quality photo keeps the default
                    // background hidden; otherwise it is shown.
                    if((System.currentTimeMillis()-drone.hCamera.getHighQualityPhotographTime())<7*1000){
                        showDefaultUSBBg(false);
                    }else{
                        showDefaultUSBBg(true);
                    }
                    isRefreshView = 0;
                    removeRefreshUsbTimeoutRunnable();
                }
                refreshUsbTimeout++;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Called for every frame, so the timer restarts from zero and fires only after frames stop.
     */
    protected void resetRefreshUsbTimeout() {
        removeRefreshUsbTimeoutRunnable();
        refreshUsbTimeout = 0;
        refreshUsbHandler.postDelayed(refreshUsbRunnable, 1 * 1000);
    }

    private void removeRefreshUsbTimeoutRunnable() {
        refreshUsbHandler.removeCallbacks(refreshUsbRunnable);
    }

    private Handler refresh4GHandler = new Handler(Looper.getMainLooper());
    private Runnable refresh4GRunnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            refresh4GViewHandler.sendMessage(msg);
            refresh4GHandler.postDelayed(this, 1 * 1000);
        }
    };
    private Handler refresh4GViewHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Same six-tick timeout for 4G frames; it also clears the aircraft's show-FPV
                // flag.
                if (refresh4GTimeout >= 5) {
                    refresh4GTimeout = 0;
                    showDefault4GBg(true);
                    removeRefresh4GTimeoutRunnable();
                    drone.airBaseParameters. setShowFpv(false);
                }
                refresh4GTimeout++;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Restarts the 4G no-frame timer with a fresh count and a first tick one second later.
     */
    protected void resetRefresh4GTimeout() {
        removeRefresh4GTimeoutRunnable();
        refresh4GTimeout = 0;
        refresh4GHandler.postDelayed(refresh4GRunnable, 1 * 1000);
    }

    private void removeRefresh4GTimeoutRunnable() {
        refresh4GHandler.removeCallbacks(refresh4GRunnable);
    }

    public void joinRtcView() {
        // Each RTC call is a no-op when this fragment has no 4G view.
        if (rtcView != null) rtcView.join();
    }

    public void rtcLeaveChannel(int result) {
        if (rtcView != null) rtcView.rtcLeaveChannel(result);
    }

    public void noJoinRtcView() {
        if (rtcView != null) rtcView.closeRTCView();
    }

    @Override
    public void onDestroy() {
        LogX.e("tom.lane log VideoFragment onDestroy videoType = " + videoSource);
        // Timers and handler messages are cleared before super.onDestroy so no tick runs against a
        // destroyed view. stopThread and stopPark only signal the tracking and park threads, which
        // exit after their current frame.
        if (rtcView != null) rtcView.onDestroy();

        if (mUSBVideoBitmap != null && !mUSBVideoBitmap.isRecycled()) {
            mUSBVideoBitmap.recycle();
            mUSBVideoBitmap = null;
        }

        removeRefreshUsbTimeoutRunnable();
        removeRefresh4GTimeoutRunnable();

        stopThread();
        stopPark();
        drone.events.removeDroneListener(this);
        RxTimerUtil.cancel("Constant_ModeSwitch");
        if (mMyHandler != null)
            mMyHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * @param bitmap   bitmap对象
     * @param filename 文件名
     */
    public static void saveBitmap(Bitmap bitmap, String filename) {
        // Writes only when external storage is mounted; otherwise it returns without writing.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
        } else {
            return;
        }
        try {
            File file = new File(filename);
            // Missing parent directories are created before the file.
            if (!file.exists()) {
                File parent = file.getParentFile();
                parent.mkdirs();
                file.createNewFile();
            }
            FileOutputStream fout;
            fout = new FileOutputStream(file);
            // JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);

            fout.flush();
            fout.close();
        } catch (IOException e) {
        }
    }

    public void saveBitmap(Bitmap bmp) {
        try {
            File snapshotDir = new File(FileUtil.getBitmapDir(getContext()));
            // The current time in milliseconds gives each snapshot a distinct name.
            File file = new File(snapshotDir, "/snapshotVideo_" + System.currentTimeMillis() + ".jpg");
            saveBitmap(bmp, file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void saveBitmap(int width, int height, byte[] rgbData) {
        // Converts raw RGB data of the given size to a bitmap, then saves it under the second
        // bitmap directory.
        Bitmap img = YUVUtils.rgb2Bitmap(rgbData, width, height);
        try {
            File snapshotDir = new File(FileUtil.getBitmap2Dir(AlretraApplication.getApplication()));
            File file = new File(snapshotDir, "/snapshotVideo_" + System.currentTimeMillis() + ".jpg");
            file.createNewFile();
            saveBitmap(img, file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
