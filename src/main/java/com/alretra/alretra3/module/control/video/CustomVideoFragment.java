/*
 * Shows live video from two sources: a local USB stream decoded onto a TextureView, and a 4G RTC
 * stream drawn into a separate view. When the texture surface becomes available,
 * surfaceTextureAvailable hands surfaces to the app-wide decoder and to a synchronous decoder
 * registered on the app's decode thread, then sets DataReceive.isNeedDecoding; onDestroy tears all
 * of this down. Each USB frame update counts refreshes, stores throttled snapshots in the track
 * list while motors spin, hides the placeholder after a few frames, then reads pixels off the main
 * thread for the histogram. RTC callbacks switch the visible layout between USB and 4G, and 4G
 * frames are converted from I420 to a bitmap for the same track list.
 */
package com.alretra.alretra3.module.control.video;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.bean.CalHistogramBean;
import com.alretra.common.AirConstant;
import com.alretra.decode.DataReceive;
import com.alretra.decode.VideoDecoderSyn;
import com.alretra.alretra3.databinding.FragmentAirVideoBinding;
import com.alretra.alretra3.module.communication4G.ui.RTCVideoView;
import com.alretra.alretra3.module.recordpath.bean.RealInfo;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.utils.YUVUtils;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import io.agora.base.VideoFrame;
import io.agora.base.internal.video.YuvHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
*<p>description：航空手机实时传输界面
*/
public class CustomVideoFragment extends VideoFragment<BasePresenter, FragmentAirVideoBinding> implements RTCVideoView.EventHandler {

    /**
     * Time of the last frame handled in the histogram observer while gzRunning, parking or
     * isDetectLog is set; the difference to now is reported to listener.screeUpdateTime, and it is
     * zeroed whenever none of those flags is set.
     */
    private long temptime4;

    //解码相关
    private VideoDecoderSyn codecUtil;

    /**
     * Created lazily on the first USB snapshot and shut down in onDestroy; a single thread appends
     * snapshots to the track list in submission order.
     */
    private ExecutorService singleThreadExecutor;

    /**
     * Set only after the app decoder got a Surface, so onDestroy stops that decoder only if it was
     * started here.
     */
    private boolean isInitVideoDecode = false;

    /**
     * Reused copy target for 4G frames; always allocated together with videoNV21Buffer at the same
     * size so the bulk copy fills it exactly.
     */
    private byte[] videoNV21;

    /**
     * Direct buffer the YUV conversion writes into; reallocated only when a frame needs more than
     * its capacity.
     */
    private ByteBuffer videoNV21Buffer;
    /**
     * Main-looper handler holding the delayed switch back to USB from onUserOffline; onUserJoined
     * removes all its pending callbacks, so a rejoin within the delay cancels the switch.
     */
    private final Handler offlineHandler = new Handler(Looper.getMainLooper());


    /**
     * Releases decoding in a set order: the synchronous codec is reset and stopped, the decode
     * flag is cleared so DataReceive stops feeding it, the app decoder is stopped if it was
     * started, queued output is discarded and the snapshot executor is shut down.
     */
    @Override
    public void onDestroy() {
        if (codecUtil != null) {
            codecUtil.resetData(6, true);
            codecUtil.stopCodec();
            codecUtil = null;
        }
        DataReceive.isNeedDecoding = false;
        if (isInitVideoDecode) {
            app.getVideoDecode().stop();
        }
        DataReceive.mOutputDatasQueue.clear();
        if (singleThreadExecutor != null){
            singleThreadExecutor.shutdown();
            singleThreadExecutor = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        LogX.e("luca.zhong log CustomVideoFragment onCreateView");
        // The TextureView's declared layout size is kept in cameraTextureOneWidth and
        // cameraTextureOneHeight before the listener is attached.
        ViewGroup.LayoutParams layoutParams = mVBind.tvUSBVideoLayout.getLayoutParams();
        cameraTextureOneWidth = layoutParams.width;
        cameraTextureOneHeight = layoutParams.height;
        mVBind.tvUSBVideoLayout.setSurfaceTextureListener(mTextureListener);
        //适配4G
        mVBind.getRoot().post(() -> rtcView = new RTCVideoView(getContext(),mVBind.sv4GVideoLayout,CustomVideoFragment.this));
    }

    /**SurfaceTexture准备就绪*/
    @Override
    public void surfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        //初始化USB数据接收解码
        if (mVBind.tvUSBVideoLayout.getSurfaceTexture() != null) {
            // The app-wide decoder renders to a Surface built on the TextureView's own
            // SurfaceTexture.
            SurfaceTexture surfaceTexture = mVBind.tvUSBVideoLayout.getSurfaceTexture();
            Surface mSurface = new Surface(surfaceTexture);
            app.getVideoDecode().init(mSurface, true);
            isInitVideoDecode = true;
        }
        //开启同步解码线程
        if (codecUtil == null && app.getDecodeThread() != null) {
            // Built only once, while codecUtil is null and a decode thread exists; a second
            // Surface wraps the callback's surface, and the decode thread is given this decoder to
            // drive.
            codecUtil = new VideoDecoderSyn(new Surface(surface), width, height);
            app.getDecodeThread().setVideoDecoderSyn(codecUtil);
        }
        // Set even when neither decoder was created above.
        DataReceive.isNeedDecoding = true;
    }

    @Override
    public void surfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void surfaceTextureDestroyed(SurfaceTexture surface) {

    }

    /**SurfaceTexture数据更新*/
    @Override
    public void surfaceTextureUpdated(SurfaceTexture surface) {
        // Frames are counted and, each time the 1000 ms isFastClick key lets the branch through,
        // the count is pushed to the track util and restarted from zero.
        refreshCount++;
        if (!Utils.isFastClick("surfaceTextureUpdated",1000)) {
            app.mTrackUtil.setVideoRefreshCount(refreshCount);
            refreshCount = 0;
        }
        //航迹相关处理
        if (mUSBVideoBitmap != null && !Utils.isFastClick("saveVideoBitmap",300)){
            // USB snapshots are taken only while motors rotate and 4G is not in use; the 4G path
            // records its own in on4GTextureUpdated(VideoFrame).
            if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue() && ! drone.air4GData.isUse4G()) {
                if (singleThreadExecutor == null){
                    singleThreadExecutor = Executors.newSingleThreadExecutor();
                }
                // Compression runs on the executor; the list is a bounded FIFO, so once it holds
                // Constants.maxRealInfo entries the oldest at index 0 is removed before each add
                // and the size stays at the cap.
                singleThreadExecutor.execute(() -> {
                    RealInfo realInfo = new RealInfo();
                    realInfo.setBytes(Utils.bitmapToByteArray(mUSBVideoBitmap));
                    realInfo.setIs4G(false);
                    if (app.mTrackUtil.getRealInfoList().size() >= Constants.maxRealInfo) {
                        app.mTrackUtil.getRealInfoList().remove(0);
                        app.mTrackUtil.getRealInfoList().add(realInfo);
                    } else {
                        app.mTrackUtil.getRealInfoList().add(realInfo);
                    }
                });
            }
        }
        //如果显示了默认图片，则连续刷新5次后隐藏默认图片
        if (mVBind.defaultUSBBg.getVisibility() != View.GONE) {
            if (isRefreshView >= 5) {
                drone.airBaseParameters.setShowDefaultUSB(false);
                mVBind.defaultUSBBg.setVisibility(View.GONE);
                isRefreshView = 0;
            }
            isRefreshView++;
        } else {
            isRefreshView = 0;
            //处理直方图信息显示
            Observable.create((ObservableOnSubscribe<byte[]>) emitter -> {
                try {
                    if (mUSBVideoBitmap != null) {
                        //获取图像数据
                        mVBind.tvUSBVideoLayout.getBitmap(mUSBVideoBitmap);
                        app.getVideoDecode().ARGB2RGB(mUSBVideoBitmap, getVideoWidth(), getVideoHeight());
                        if (app.getVideoDecode().getImgData() != null) {
                            emitter.onNext(app.getVideoDecode().getImgData());
                        }
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<byte[]>() {
                        // Kept so the subscription can be disposed when the stream ends by error
                        // or completion.
                        Disposable disposable = null;

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(@NonNull byte[] bytes) {
                            // Results are dropped when the host is gone or finishing, since they
                            // only drive UI events.
                            if (getContext() != null && !getContext().isFinishing()) {
                                boolean isShow = PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);
                                if (isShow) {
                                    //100ms计算一次
                                    if (Utils.isFastClick("CalHistogram_Interval", 100)) {
                                        float[] rgb = app.getCalHistogram().calHistogramFromSoft(bytes, getVideoWidth(), getVideoHeight());
                                        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CALHISTOGRAM_DATA, new CalHistogramBean(true, rgb));
                                    }
                                }
                                if (gzRunning || parking || isDetectLog) {
                                    listener.screeUpdateTime(System.currentTimeMillis() - temptime4);
                                    temptime4 = System.currentTimeMillis();
                                } else {
                                    temptime4 = 0;
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                                disposable = null;
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                                disposable = null;
                            }
                        }
                    });
        }
    }

    /**设置视频裸流显示大小_LayoutParams*/
    @Override
    public void setVideoLayoutParams(FrameLayout.LayoutParams layoutParams) {
        // Both views share one LayoutParams object, so they get identical size and gravity.
        mVBind.sv4GVideoLayout.setLayoutParams(layoutParams);
        mVBind.tvUSBVideoLayout.setLayoutParams(layoutParams);
    }
    /**设置视频裸流显示大小(小窗显示)*/
    @Override
    public void setMinWindowLayoutParams(int widthSpec, int heightSpice) {
        // videoSource 2 resizes the 4G view, anything else the USB view; landscape video fills the
        // given height, portrait fills the given width. Example: width 1280, height 720,
        // heightSpice 360 gives realWidth 360 / 720 * 1280 = 640.
        if (videoSource == 2) {
            if (width > height) {
                int realWidth = (int) ((heightSpice / (height * 1.0f)) * width);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(realWidth, heightSpice);
                layoutParams.gravity = Gravity.CENTER;
                mVBind.sv4GVideoLayout.setLayoutParams(layoutParams);
            } else {
                int realHeight = (int) ((widthSpec / (width * 1.0f)) * height);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthSpec, realHeight);
                layoutParams.gravity = Gravity.CENTER;
                mVBind.sv4GVideoLayout.setLayoutParams(layoutParams);
            }
        } else {
            if (width > height) {
                int realWidth = (int) ((heightSpice / (height * 1.0f)) * width);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(realWidth, heightSpice);
                layoutParams.gravity = Gravity.CENTER;
                mVBind.tvUSBVideoLayout.setLayoutParams(layoutParams);
            } else {
                int realHeight = (int) ((widthSpec / (width * 1.0f)) * height);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthSpec, realHeight);
                layoutParams.gravity = Gravity.CENTER;
                mVBind.tvUSBVideoLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onJoinedState(boolean isjoined) {
        // Stores the channel join state reported by the RTC view.
        joined  = isjoined;
    }

    @Override
    public boolean onUserJoined() {
        LogX.e("luca.zhong log testAlretra 用户加入通道回调");
        offlineHandler.removeCallbacksAndMessages(null);
        mVBind.flUSBRootLayout.setVisibility(View.INVISIBLE);
        mVBind.fl4GRootLayout.setVisibility(View.VISIBLE);
        mVBind.default4GBg.setVisibility(View.VISIBLE);
        mVBind.sv4GVideoLayout.setVisibility(View.INVISIBLE);
        drone.airBaseParameters.setShowDefault4G(true);
        drone.air4GData.setShow4G(true);
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);
        return true;
    }

    @Override
    public boolean onUserOffline() {
        //没有4G数据且正在显示4G图像，立即切回本机USB图像
        if (!drone.air4GData.isHas4G() && drone.air4GData.isShow4G()) {
            mVBind.flUSBRootLayout.setVisibility(View.VISIBLE);
            mVBind.fl4GRootLayout.setVisibility(View.INVISIBLE);
            mVBind.defaultUSBBg.setVisibility(View.VISIBLE);
            drone.airBaseParameters.setShowDefaultUSB(true);
            isRefreshView = 0;
            drone.air4GData.setShow4G(false);
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);
        } else {
            //延迟1秒后切回本机USB图像
            offlineHandler.postDelayed(() -> {
                mVBind.flUSBRootLayout.setVisibility(View.VISIBLE);
                mVBind.fl4GRootLayout.setVisibility(View.INVISIBLE);
                mVBind.defaultUSBBg.setVisibility(View.VISIBLE);
                drone.airBaseParameters.setShowDefaultUSB(true);
                isRefreshView = 0;
                drone.air4GData.setShow4G(false);
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);
            }, 1000);
        }
        return false;
    }

    @Override
    public void on4GTextureUpdated() {
        // The timeout is refreshed before the early return, so every 4G frame counts as activity
        // even when it is not displayed.
        resetRefresh4GTimeout();
        if (getContext() == null || getContext().isFinishing() || drone.air4GData == null
                || !drone.air4GData.isShow4G()
                || width == 0 || height == 0) return;

        drone.airBaseParameters.setShowFpv(true);
        //显示了默认图片，则隐藏默认图片
        if (mVBind.default4GBg.getVisibility() != View.GONE) {
            mVBind.default4GBg.setVisibility(View.GONE);
            mVBind.sv4GVideoLayout.setVisibility(View.VISIBLE);
            drone.airBaseParameters.setShowDefault4G(false);
        }
        // The histogram is only computed from USB frames in surfaceTextureUpdated, so while 4G
        // frames arrive the preference is switched off and SHOW_CALHISTOGRAM is broadcast.
        if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)) {
            PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM, CommonNotify.DEFAUL);
        }
    }

    @Override
    public void on4GTextureUpdated(VideoFrame videoFrame) {
        // Shares the saveVideoBitmap 300 ms key with the USB path, so both paths are throttled
        // together; SCENE_REPLAY defaults to true.
        if (PreferencesUtils.getInstance().getBoolean("SCENE_REPLAY", true) && !Utils.isFastClick("saveVideoBitmap", 300)) {
            if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue() && drone.air4GData.isUse4G()){
                // I420 转 NV12 图像数据
                VideoFrame.I420Buffer i420Buffer = videoFrame.getBuffer().toI420();
                int srcWidth = i420Buffer.getWidth();
                int srcHeight = i420Buffer.getHeight();
                if (srcWidth != 0 && srcHeight != 0) {
                    // Frames whose size differs from the current video size are dropped; the I420
                    // buffer is released on every exit path.
                    if (width != srcWidth || height != srcHeight) {
                        i420Buffer.release();
                        return;
                    }
                    if (i420Buffer.getDataY() == null || i420Buffer.getDataV() == null || i420Buffer.getDataU() == null) {
                        i420Buffer.release();
                        return;
                    }
                    int startPos = 0;
                    // Bytes for a 4:2:0 frame. Example: 1280 x 720 gives (2764800 + 1) / 2.0 =
                    // 1382400.5, cast to 1382400, which is 921600 luma bytes plus 460800
                    // interleaved chroma bytes.
                    int size = (int) ((srcWidth * srcHeight * 3 + 1) / 2.0f);
                    if (videoNV21Buffer == null || videoNV21Buffer.capacity() < size) {
                        videoNV21Buffer = ByteBuffer.allocateDirect(size);
                        videoNV21 = new byte[size];
                    }
                    // V and U planes are passed in swapped positions, so the interleaved chroma
                    // comes out V first, which is NV21 order, matching nv21ToBitmap below.
                    YuvHelper.I420ToNV12(i420Buffer.getDataY(), i420Buffer.getStrideY(),
                            i420Buffer.getDataV(), i420Buffer.getStrideV(),
                            i420Buffer.getDataU(), i420Buffer.getStrideU(),
                            videoNV21Buffer, srcWidth, srcHeight);
                    // Rewinds the buffer and bulk-copies it into the array.
                    videoNV21Buffer.position(startPos);
                    videoNV21Buffer.get(videoNV21, startPos, videoNV21.length - startPos);
                    // Release the I420 buffer when done with it.
                    byte[] nv21 = videoNV21;
                    // Released only after the copy, because the planes belong to the frame buffer.
                    i420Buffer.release();
                    Bitmap bitmap = YUVUtils.nv21ToBitmap(getContext(), nv21, srcWidth, srcHeight);
                    if (bitmap != null) {
                        RealInfo realInfo = new RealInfo();
                        realInfo.setBytes(Utils.bitmapToByteArray(bitmap));
                        // The bitmap is recycled right after compression; the same bounded FIFO as
                        // the USB path keeps the list at most Constants.maxRealInfo long.
                        bitmap.recycle();
                        if (app.mTrackUtil.getRealInfoList().size() >= Constants.maxRealInfo) {
                            app.mTrackUtil.getRealInfoList().remove(0);
                            app.mTrackUtil.getRealInfoList().add(realInfo);
                        } else {
                            app.mTrackUtil.getRealInfoList().add(realInfo);
                        }
                    }
                }else {
                    i420Buffer.release();
                }
            }
        }
    }

    @Override
    public void showDefaultUSBBg(boolean show) {
        // Keeps the stored placeholder flag and the view's visibility in step.
        drone.airBaseParameters.setShowDefaultUSB(show);
        mVBind.defaultUSBBg.setVisibility(show?View.VISIBLE :View.GONE);
    }

    @Override
    public void showDefault4GBg(boolean show) {
        drone.airBaseParameters.setShowDefault4G(show);
        mVBind.default4GBg.setVisibility(show?View.VISIBLE :View.GONE);
        // The 4G video view is hidden while its placeholder shows and visible otherwise.
        mVBind.sv4GVideoLayout.setVisibility(show?View.INVISIBLE :View.VISIBLE);
    }

    @Override
    public int getVideoWidth() {
        return width;
    }

    @Override
    public int getVideoHeight() {
        return height;
    }

    @Override
    public void initDecoder() {
        // The decode thread is asked to reset FPV only while it is alive, then the synchronous
        // codec is reset if one exists.
        if (app.getDecodeThread() != null && app.getDecodeThread().isAlive())
            app.getDecodeThread().setResettingFPV();
        if (codecUtil != null) {
            codecUtil.resetCodec();
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns no presenter.
        return null;
    }

}
