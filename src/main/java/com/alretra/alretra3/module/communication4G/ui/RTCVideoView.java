/*
 * Wraps one RTC engine for the life of the view. The constructor creates and configures the
 * engine, join and the leave methods act on it, and onDestroy releases it. Engine callbacks arrive
 * off the main thread, so work for the host is posted to mainHandler, while state events go
 * straight to the bus. The engine field is the shared state: every method and every posted task
 * checks it for null, so calls after onDestroy or after a failed creation do nothing.
 */
package com.alretra.alretra3.module.communication4G.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.module.communication4G.model.RTCVideoStateBus;
import com.alretra.alretra3.utils.PreferencesUtils;

import io.agora.base.VideoFrame;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.VideoCanvas;

/**
 * Shows the aircraft's 4G video: joins the RTC channel named after the aircraft's serial number as
 * an audience member and renders the aircraft's stream into the given surface. Video and connection
 * state changes are posted as RTCVideoStateBus (type 1 video, type 2 connection); the host hears
 * about joins, the aircraft's stream and each rendered frame through EventHandler, on the main
 * thread except for the frame copy.
 */
public class RTCVideoView {

    /**
     * Callbacks to the host. The boolean results of onUserJoined and onUserOffline are not read
     * here.
     */
    public interface EventHandler {
        void onJoinedState(boolean isJoined);

        boolean onUserJoined();

        boolean onUserOffline();

        void on4GTextureUpdated();

        void on4GTextureUpdated(VideoFrame videoFrame);
    }

    /**
     * The app id given to the engine configuration in the constructor.
     */
    private static final String APP_ID = "YOUR_AGORA_APP_ID";

    private final SurfaceView surfaceView;
    private final EventHandler handler;
    /**
     * Bound to the main looper, so host callbacks that touch views run on the UI thread whichever
     * engine thread raised the event.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until creation succeeds and null again after onDestroy. It is not final because
     * onDestroy clears it.
     */
    private RtcEngine engine;

    private final IRtcEngineEventHandler engineHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            mainHandler.post(() -> handler.onJoinedState(true));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            mainHandler.post(() -> handler.onJoinedState(false));
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // The null check is needed because this task runs later on the main thread, when
            // onDestroy may already have cleared engine.
            mainHandler.post(() -> {
                if (engine == null) {
                    return;
                }
                // Binds the stream of the user that just joined to the surface, scaled to fit.
                engine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, uid));
                handler.onUserJoined();
            });
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            mainHandler.post(handler::onUserOffline);
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            // Posted directly from the engine thread, not through mainHandler, so subscribers pick
            // their own thread. uid and elapsed are dropped.
            RxBus.getDefault().postSticky(new RTCVideoStateBus(1, state, reason));
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            RxBus.getDefault().postSticky(new RTCVideoStateBus(2, state, reason));
        }
    };

    /**
     * Registered in the constructor. Only rendered remote frames reach the host; the capture,
     * encode and media-player positions pass through untouched.
     */
    private final IVideoFrameObserver frameObserver = new IVideoFrameObserver() {
        @Override
        public boolean onCaptureVideoFrame(int sourceType, VideoFrame videoFrame) {
            return true;
        }

        @Override
        public boolean onPreEncodeVideoFrame(int sourceType, VideoFrame videoFrame) {
            return true;
        }

        @Override
        public boolean onMediaPlayerVideoFrame(VideoFrame videoFrame, int mediaPlayerId) {
            return true;
        }

        @Override
        public boolean onRenderVideoFrame(String channelId, int uid, VideoFrame videoFrame) {
            // The frame goes to the host synchronously on the engine's thread, so the host must
            // take what it needs before returning. A separate main-thread notice follows
            // afterwards.
            handler.on4GTextureUpdated(videoFrame);
            mainHandler.post(handler::on4GTextureUpdated);
            return true;
        }

        @Override
        public int getVideoFrameProcessMode() {
            // In read-only mode the host may read the frame, but its changes are not fed back into
            // rendering.
            return PROCESS_MODE_READ_ONLY;
        }

        @Override
        public int getVideoFormatPreference() {
            // I420 asks for planar YUV frames, so this is the layout the host receives.
            return VIDEO_PIXEL_I420;
        }

        @Override
        public boolean getRotationApplied() {
            return false;
        }

        @Override
        public boolean getMirrorApplied() {
            return false;
        }

        @Override
        public int getObservedFramePosition() {
            // Observes frames just before they are rendered, which is why onRenderVideoFrame is
            // the callback that fires.
            return POSITION_PRE_RENDERER;
        }
    };

    public RTCVideoView(Context context, SurfaceView surfaceView, EventHandler handler) {
        this.surfaceView = surfaceView;
        this.handler = handler;
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            // Using the application context keeps the engine from holding on to the activity that
            // built this view.
            config.mContext = context.getApplicationContext();
            config.mAppId = APP_ID;
            config.mEventHandler = engineHandler;
            // Live broadcasting with the audience role set below lets this side receive the
            // aircraft's stream without publishing one of its own.
            config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
            engine = RtcEngine.create(config);
            engine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            engine.enableVideo();
            // Registered once here; the observer stays attached until the engine is destroyed.
            engine.registerVideoFrameObserver(frameObserver);
        } catch (Exception e) {
            // A creation failure is only logged. If it happens before engine is assigned, join and
            // the leave methods become no-ops.
            LogX.e("RTCVideoView engine not created: " + e.getMessage());
        }
    }

    /**
     * Joins the aircraft's channel with the token stored under RTC_TOKEN.
     */
    public void join() {
        if (engine == null) {
            return;
        }
        // The channel name is the aircraft's current serial number, so join only works once that
        // serial number is known.
        String channel = AlretraDroneApplication.Companion.getInstance().drone.air4GData.getCurrentSN();
        // An empty string is used when no token has been stored yet.
        String token = PreferencesUtils.getInstance().getString("RTC_TOKEN", "");
        // uid 0 lets the engine assign this side's id. Success is reported later through
        // onJoinChannelSuccess.
        engine.joinChannel(token, channel, null, 0);
    }

    /**
     * Leaves the channel; reason says why, for the log.
     */
    public void rtcLeaveChannel(int reason) {
        LogX.e("RTCVideoView leave channel, reason " + reason);
        if (engine != null) {
            // The engine is kept, so join can be called again. onLeaveChannel then reports false
            // to the host.
            engine.leaveChannel();
        }
    }

    /**
     * Stops the 4G video while keeping the engine for a later join.
     */
    public void closeRTCView() {
        rtcLeaveChannel(0);
    }

    public void onDestroy() {
        if (engine != null) {
            engine.leaveChannel();
            // Cleared before destroy, so tasks already posted to mainHandler see null and skip
            // setupRemoteVideo.
            engine = null;
            // The static destroy releases the engine created in the constructor. Using 4G video
            // again needs a new RTCVideoView.
            RtcEngine.destroy();
        }
    }
}
