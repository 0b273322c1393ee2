/*
 * Shows drone video from two sources: a decoder that renders into the texture view
 * `tvUSBVideoLayout`, and an RTC view placed in `sv4GVideoLayout`. `initWidget` hooks the texture
 * listener and creates the RTC view. Once the texture exists, the decoder is bound to it and
 * socket decoding starts. Each rendered frame feeds frame-rate reporting and hides the
 * placeholder. RTC join and offline callbacks swap the two root layouts and update the shared
 * drone flags, with a one-second delayed fallback. While motors spin over 4G, sampled RTC frames
 * become bitmaps kept in a capped list.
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

import androidx.annotation.NonNull;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.databinding.FragmentAirVideoBinding;
import com.alretra.alretra3.module.communication4G.ui.RTCVideoView;
import com.alretra.alretra3.module.recordpath.bean.RealInfo;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.utils.YUVUtils;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.service.VideoLocalSocket;

import io.agora.base.VideoFrame;
import io.agora.base.internal.video.YuvHelper;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;

public class FFVideoFragment extends VideoFragment<BasePresenter, FragmentAirVideoBinding> implements RTCVideoView.EventHandler {

    /**
     * Reusable copy target for the converted NV21 frame; it is reallocated together with
     * `videoNV21Buffer` so both have the same size.
     */
    private byte[] videoNV21;
    /**
     * Direct buffer written by the I420-to-NV12 conversion; it is reused across frames and grown
     * only when a frame needs more bytes.
     */
    private ByteBuffer videoNV21Buffer;
    private ExecutorService singleThreadExecutor;
    /**
     * Posts on the main looper so the delayed fallback in `onUserOffline` touches views on the UI
     * thread; `onUserJoined` clears it to cancel a pending fallback.
     */
    private final Handler offlineHandler = new Handler(Looper.getMainLooper());

    @Override
    public void initWidget() {
        super.initWidget();
        LogX.e("alex.smith log FFVideoFragment onCreateView");
        ViewGroup.LayoutParams layoutParams = mVBind.tvUSBVideoLayout.getLayoutParams();
        // Records the texture view's initial layout size before any resizing by
        // `setMinWindowLayoutParams`.
        cameraTextureOneWidth = layoutParams.width;
        cameraTextureOneHeight = layoutParams.height;

        mVBind.tvUSBVideoLayout.setSurfaceTextureListener(mTextureListener);
        // Posting defers creating the RTC view until after the current main-thread message, by
        // which time the binding's views are attached.
        mVBind.getRoot().post(() -> rtcView = new RTCVideoView(getContext(), mVBind.sv4GVideoLayout, this));
    }

    @Override
    public void surfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // The decoder is given a Surface built from the view's own texture rather than the
        // callback argument, and is skipped if the view has none yet.
        if (mVBind.tvUSBVideoLayout.getSurfaceTexture() != null) {
            SurfaceTexture surfaceTexture = mVBind.tvUSBVideoLayout.getSurfaceTexture();
            Surface surface1 = new Surface(surfaceTexture);
            app.getVideoDecode().init(surface1,true);
        }
        VideoLocalSocket.getInstance().runDecode();
        // Interval caching starts only when the `VIDEO_CACHE` preference is on; it defaults to
        // off.
        if (PreferencesUtils.getInstance().getBoolean("VIDEO_CACHE", false))
            VideoLocalSocket.getInstance().startInterval();

    }

    @Override
    public void surfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
    }

    @Override
    public void surfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void surfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        refreshCount++;
        // The counter is reported and reset only when `isFastClick` with this key and a 1000
        // window returns false, so `refreshCount` accumulates frames between reports.
        if (!Utils.isFastClick("surfaceTextureUpdated", 1000)) {
            //视频刷新帧率（fpV）
            app.mTrackUtil.setVideoRefreshCount(refreshCount);
            refreshCount = 0;
        }

        if (mVBind.defaultUSBBg.getVisibility() != View.GONE) {
            // The placeholder hides on the sixth update: the counter climbs 0→5 over five frames,
            // then the sixth sees 5, hides it, zeroes the counter and increments it to 1.
            if (isRefreshView >= 5) {
                mVBind.defaultUSBBg.setVisibility(View.GONE);
                drone.airBaseParameters.setShowDefaultUSB(false);
                isRefreshView = 0;
            }
            isRefreshView++;
        } else {
            isRefreshView = 0;
            // The gap between frames is reported only while one of these modes is active.
            // Otherwise the timestamp is zeroed.
            if (gzRunning || parking || isDetectLog) {
                listener.screeUpdateTime(System.currentTimeMillis() - temptime4);
                temptime4 = System.currentTimeMillis();
            } else
                temptime4 = 0;
        }

    }

    @Override
    public void setVideoLayoutParams(FrameLayout.LayoutParams layoutParams) {
        // `videoSource` 2 selects the 4G view; every other value sizes the texture view.
        if (videoSource == 2)
            mVBind.sv4GVideoLayout.setLayoutParams(layoutParams);
        else
            mVBind.tvUSBVideoLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void setMinWindowLayoutParams(int maxWidth, int maxHeight) {
        if (videoSource == 2) {
            // Fits the frame inside the box while keeping its aspect ratio. For a 1920x1080 frame
            // and maxWidth 640, the height is 640/1920*1080 = 360. A square frame takes the else
            // branch.
            if (width > height) {
                int layoutheight = (int) (maxWidth / (width * 1.0f) * height);
                FrameLayout.LayoutParams layoutParamstv = new FrameLayout.LayoutParams(maxWidth, layoutheight);
                layoutParamstv.gravity = Gravity.CENTER;
                mVBind.sv4GVideoLayout.setLayoutParams(layoutParamstv);
            } else {
                // The height-bound case: a 1080x1920 frame with maxHeight 480 gives a width of
                // 480/1920*1080 = 270.
                int layoutwidth = (int) (maxHeight / (height * 1.0f) * width);
                FrameLayout.LayoutParams layoutParamstv = new FrameLayout.LayoutParams(layoutwidth, maxHeight);
                layoutParamstv.gravity = Gravity.CENTER;
                mVBind.sv4GVideoLayout.setLayoutParams(layoutParamstv);
            }

        } else {
            if (width > height) {
                int layoutheight = (int) (maxWidth / (width * 1.0f) * height);
                FrameLayout.LayoutParams layoutParamstv = new FrameLayout.LayoutParams(maxWidth, layoutheight);
                layoutParamstv.gravity = Gravity.CENTER;
                mVBind.tvUSBVideoLayout.setLayoutParams(layoutParamstv);
            } else {
                int layoutwidth = (int) (maxHeight / (height * 1.0f) * width);
                FrameLayout.LayoutParams layoutParamstv = new FrameLayout.LayoutParams(layoutwidth, maxHeight);
                layoutParamstv.gravity = Gravity.CENTER;
                mVBind.tvUSBVideoLayout.setLayoutParams(layoutParamstv);
            }
        }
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
    public void onJoinedState(boolean isJoined) {
        joined = isJoined;
    }

    @Override
    public boolean onUserJoined() {
        // Cancels any fallback that `onUserOffline` scheduled, so a rejoin within one second keeps
        // the 4G layout.
        offlineHandler.removeCallbacksAndMessages(null);
        mVBind.flUSBRootLayout.setVisibility(View.INVISIBLE);
        mVBind.fl4GRootLayout.setVisibility(View.VISIBLE);
        mVBind.sv4GVideoLayout.setVisibility(View.VISIBLE);
        mVBind.default4GBg.setVisibility(View.VISIBLE);
        mVBind.sv4GVideoLayout.setVisibility(View.INVISIBLE);
        // The 4G placeholder stays shown until `on4GTextureUpdated` sees a first frame with known
        // dimensions.
        drone.airBaseParameters.setShowDefault4G(true);
        drone.air4GData.setShow4G(true);
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);
        return true;

    }

    @Override
    public boolean onUserOffline() {
        // When no 4G link remains but 4G is still shown, the view switches back to the texture
        // view at once. Otherwise the same switch is delayed by 1000 ms and can be cancelled by a
        // rejoin.
        if (!drone.air4GData.isHas4G() && drone.air4GData.isShow4G()) {
            mVBind.flUSBRootLayout.setVisibility(View.VISIBLE);
            mVBind.fl4GRootLayout.setVisibility(View.INVISIBLE);
            mVBind.defaultUSBBg.setVisibility(View.VISIBLE);
            drone.airBaseParameters.setShowDefaultUSB(true);
            // Restarts the frame count that `surfaceTextureUpdated` uses to hide the placeholder
            // again.
            isRefreshView = 0;
            drone.air4GData.setShow4G(false);
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);

        } else
            offlineHandler.postDelayed(() -> {
                mVBind.flUSBRootLayout.setVisibility(View.VISIBLE);
                mVBind.fl4GRootLayout.setVisibility(View.INVISIBLE);
                mVBind.defaultUSBBg.setVisibility(View.VISIBLE);
                drone.airBaseParameters.setShowDefaultUSB(true);
                isRefreshView = 0;
                drone.air4GData.setShow4G(false);
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ISSHOW_4G_IT, CommonNotify.DEFAUL);

            }, 1000);
        return false;
    }

    @Override
    public void on4GTextureUpdated() {
        // The timeout is reset before the guards, so it restarts for every 4G frame even when
        // nothing else is updated.
        resetRefresh4GTimeout();
        if (getContext() == null || getContext().isFinishing())
            return;
        if (drone.air4GData == null || !drone.air4GData.isShow4G())
            return;
        // Frames arriving before the video size is known leave the placeholder in place.
        if (width == 0 || height == 0)
            return;
        drone.airBaseParameters.setShowFpv(true);
        if (mVBind.default4GBg.getVisibility() != View.GONE) {
            mVBind.default4GBg.setVisibility(View.GONE);
            mVBind.sv4GVideoLayout.setVisibility(View.VISIBLE);
            drone.airBaseParameters.setShowDefault4G(false);
        }

        // A one-shot flag: it is cleared before notifying, so the histogram event fires for only
        // one frame per time the preference is set.
        if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)) {
            PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM, CommonNotify.DEFAUL);
        }

    }

    @Override
    public void on4GTextureUpdated(VideoFrame videoFrame) {

        // Each guard returns before `toI420` is called, so no buffer needs releasing yet. Capture
        // requires scene replay on (default true), the 300 throttle to pass, rotating motors and
        // 4G in use.
        if (!PreferencesUtils.getInstance().getBoolean("SCENE_REPLAY", true))
            return;
        if (Utils.isFastClick("saveVideoBitmap", 300))
            return;
        if (drone.airMode.getMotorStatus() != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue())
            return;
        if (!drone.air4GData.isUse4G())
            return;
        // The I420 buffer from `toI420` is released on every exit path below, including each early
        // return.
        VideoFrame.I420Buffer i420Buffer = videoFrame.getBuffer().toI420();
        int i420Width = i420Buffer.getWidth();
        int i420Height = i420Buffer.getHeight();
        if (i420Width == 0 || i420Height == 0) {
            i420Buffer.release();
            return;
        }
        // Frames whose size differs from the known video size are dropped, which also keeps `size`
        // stable between reallocations.
        if (width != i420Width || height != i420Height) {
            i420Buffer.release();
            return;
        }
        if (i420Buffer.getDataY() == null || i420Buffer.getDataV() == null || i420Buffer.getDataU() == null) {
            i420Buffer.release();
            return;
        }

        // NV21 needs a full-size Y plane plus interleaved chroma at a quarter size per plane. For
        // 1280x720 that is (921600*3+1)/2 = 1382400.5, truncated to 1382400 bytes.
        int size = (int) ((i420Width * i420Height * 3 + 1) / 2.0f);
        if (videoNV21Buffer == null || videoNV21Buffer.capacity() < size) {
            videoNV21Buffer = ByteBuffer.allocateDirect(size);
            videoNV21 = new byte[size];
        }
        // U and V planes are swapped so the NV12 conversion yields NV21
        YuvHelper.I420ToNV12(i420Buffer.getDataY(), i420Buffer.getStrideY(),
                i420Buffer.getDataV(), i420Buffer.getStrideV(),
                i420Buffer.getDataU(), i420Buffer.getStrideU(),
                videoNV21Buffer, i420Width, i420Height);
        // `get` reads from the buffer's current position and advances it, so rewinding to 0 makes
        // each copy start at the first byte.
        videoNV21Buffer.position(0);
        videoNV21Buffer.get(videoNV21);
        // This is the shared array, not a copy. It is consumed by the bitmap conversion before the
        // next frame can overwrite it.
        byte[] nv21 = videoNV21;
        // The I420 data is no longer needed once it has been copied into the array.
        i420Buffer.release();

        Bitmap bitmap = YUVUtils.nv21ToBitmap(getContext(), nv21, i420Width, i420Height);
        if (bitmap != null) {
            RealInfo realInfo = new RealInfo();
            realInfo.setBytes(Utils.bitmapToByteArray(bitmap));
            // The bitmap is recycled once its bytes are encoded, since only the byte array is
            // stored.
            bitmap.recycle();
            // Keeps a rolling window of at most `Constants.maxRealInfo` entries by dropping the
            // oldest at index 0 before appending.
            if (app.mTrackUtil.getRealInfoList().size() >= Constants.maxRealInfo) {
                app.mTrackUtil.getRealInfoList().remove(0);
                app.mTrackUtil.getRealInfoList().add(realInfo);
            } else
                app.mTrackUtil.getRealInfoList().add(realInfo);
        }


    }

    @Override
    public void showDefaultUSBBg(boolean isShow) {
        drone.airBaseParameters.setShowDefaultUSB(isShow);
        mVBind.defaultUSBBg.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDefault4GBg(boolean isShow) {
        drone.airBaseParameters.setShowDefault4G(isShow);
        mVBind.default4GBg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // The RTC view uses INVISIBLE rather than GONE, so it keeps its layout space while the
        // placeholder covers it.
        mVBind.sv4GVideoLayout.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void initDecoder() {
        AirConstant.INSTANCE.obtModeSwitchRxTime();
        app.getVideoDecode().Reset();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Nulling after shutdown stops a second call from shutting down the executor again; this
        // runs before the superclass teardown.
        if (singleThreadExecutor != null) {
            singleThreadExecutor.shutdown();
            singleThreadExecutor = null;
        }

        super.onDestroy();
    }
}
