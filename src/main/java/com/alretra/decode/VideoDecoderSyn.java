/*
 * Decodes an H.264 stream into a Surface using a synchronous MediaCodec. Each onFrame call feeds
 * it one chunk of bytes. The decoder is configured lazily from the SPS and PPS held in
 * DecodeDataFPV. When resetData sets needReset, the next onFrame reconfigures the decoder through
 * initDecoder. Each call queues the bytes if an input buffer frees up within ten non-blocking
 * attempts, renders every ready output buffer, and posts both indices to the main thread for the
 * drone's parameters. onFrame, stopCodec and resetCodec share the instance lock, while resetData
 * does not take it.
 */
package com.alretra.decode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.AlretraDroneApplication;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class VideoDecoderSyn {

    private static final String MIME_TYPE = "video/avc";
    /**
     * Null until the first onFrame or resetCodec creates it, and null again after stopCodec.
     */
    private MediaCodec mCodec;
    private Surface mSurface;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    long timeT = 0;
    private int width, height;

    /**
     * Reused by every dequeueOutputBuffer call; its fields are not read in this class.
     */
    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public VideoDecoderSyn(Surface surface, int width, int height) {
        mSurface = surface;
        this.width = width;
        this.height = height;
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
    }

    /**
     * Set only by resetData with needChangeAir true, and cleared after a successful configure;
     * while it is true, onFrame calls initDecoder before queueing input.
     */
    boolean needReset = false;

    /**
     * Calls reset() on the existing codec when a reset was requested, otherwise creates a new
     * decoder, then configures it for surface output and starts it. SPS goes in as csd-0 and PPS
     * as csd-1. Exceptions are only logged and leave needReset as it was, so the next onFrame
     * tries again; if creation failed, mCodec may stay null and the dequeue in onFrame throws into
     * resetData.
     */
    private void initDecoder() {
        try {
            if (mCodec != null && needReset) {
                mCodec.reset();
                LogX.e("sam.lee log mCodec reset");
            } else {
                mCodec = MediaCodec.createDecoderByType(MIME_TYPE);
            }
            // Odd sizes are rounded down to even, so 1281x721 becomes 1280x720; the fields keep
            // the even values for later configures.
            if ((width & 0x01) == 1) {
                width -= 1;
            }
            if ((height & 0x01) == 1) {
                height -= 1;
            }
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

            byte[] ppsFPV = DecodeDataFPV.INSTANCE.getPpsFPV();
            ByteBuffer ppsBuffer = ByteBuffer.wrap(ppsFPV, 0, ppsFPV.length);
            byte[] spsFPV = DecodeDataFPV.INSTANCE.getSpsFPV();
            mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(spsFPV, 0, spsFPV.length));
            mediaFormat.setByteBuffer("csd-1", ppsBuffer);
            LogX.e("sam.lee log initDecoder 2  pps:" + Arrays.toString(ppsFPV) + "  sps:" + Arrays.toString(spsFPV));
            // Passing mSurface means decoded frames are shown by releaseOutputBuffer rather than
            // read as bytes; flags 0 configure a decoder.
            mCodec.configure(mediaFormat, mSurface, null, 0);
            mCodec.start();
            LogX.e("sam.lee log initDecoder end");
            needReset = false;
        } catch (Exception e) {
            LogX.e("sam.lee log initDecoder Exception ：" + e.getMessage());
        }
    }

    /**
     * Counts dequeueInputBuffer attempts since the last free input buffer; each attempt adds one,
     * including the one that succeeds.
     */
    int badCount = 0;

    /**
     * Always returns true. Only buf, offset and length drive decoding; the other arguments are
     * logged. When AirConstant.isReceiveRefresh is false nothing is decoded, and each call clears
     * the stored stream state instead.
     */
    public synchronized boolean onFrame(byte[] buf, int offset, int length, int dataType, int frameWidth,int height2) {
        if (buf == null) {
            return true;
        }
        if (AirConstant.isReceiveRefresh) {
            if (mCodec == null || needReset) {
                LogX.e("sam.lee log 初始化或重置:" + (System.currentTimeMillis() - timeT)+" dataType:"+dataType+" frameWidth："+frameWidth+" needReset："+needReset);
                initDecoder();
            }
            int inputIndex = -1;
            // Up to ten non-blocking attempts (timeout 0); an exception, such as from a null
            // codec, marks the decoder for reset and leaves inputIndex at -1.
            for (int tryTimes = 0; tryTimes < 10 && inputIndex < 0; tryTimes++) {
                try {
                    inputIndex = mCodec.dequeueInputBuffer(0);
                    badCount++;
                } catch (Exception e) {
                    resetData(2,true);
                    LogX.e("sam.lee log 获取初始值内，重新找PPS PSP Iframe Exception e:" + e);
                    break;
                }
            }
            // With no free buffer each frame adds 10, so three starved frames in a row give 10,
            // 20, 30 and clear the stored stream state without reconfiguring the decoder.
            if (badCount >= 30) {
                LogX.e("sam.lee log 重新找PPS PSP Iframe " + badCount);
               resetData(3,false);
            }
            // Reports the raw index, including -1 when no buffer was free.
            sendMessage(1,inputIndex+"");
            if (inputIndex >= 0) {
                badCount = 0;
                ByteBuffer inputBuffer = mCodec.getInputBuffer(inputIndex);
                inputBuffer.clear();
                inputBuffer.put(buf, offset, length);
                try {
                    // Presentation time and flags are both zero; the byte count matches what was
                    // put above.
                    mCodec.queueInputBuffer(inputIndex, 0, length, 0, 0);
                } catch (Exception e) {
                    resetData(4,true);
                    LogX.e("sam.lee log 输入缓存区内，重新找PPS PSP Iframe Exception e:" + e);
                }
            }
            try {
                // Drains every output buffer ready now and renders each to the surface; the first
                // index is reported even when it is negative.
                int outputIndex = mCodec.dequeueOutputBuffer(bufferInfo, 0);
                sendMessage(2, outputIndex+"");
                if (outputIndex >= 0) {
                    while (outputIndex >= 0) {
                        mCodec.releaseOutputBuffer(outputIndex, true);
                        outputIndex = mCodec.dequeueOutputBuffer(bufferInfo, 0);
                    }
                } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    LogX.e("sam.lee log format changed, color: " + mCodec.getOutputFormat().getInteger(MediaFormat.KEY_COLOR_FORMAT));
                }
            } catch (Exception e) {
                LogX.e("sam.lee log output Exception e:" + e);
            }

        } else {
            resetData(1,false);
        }
        return true;
    }

    /**
     * mCodec is nulled even if stop or release throws, so the next onFrame builds a new decoder.
     */
    public synchronized void stopCodec() {
        try {
            if (mCodec != null) {
                mCodec.stop();
                mCodec.release();
                mCodec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mCodec = null;
        }
        LogX.e("sam.lee log 停止解码器");
    }

    /**
     * Zeroes badCount and empties the shared DataReceive queue. It replaces the DecodeDataFPV SPS,
     * PPS and I-frame with one-byte arrays and clears its has-set flag. Only needChangeAir true
     * also sets needReset, which forces onFrame to reconfigure the decoder.
     */
    public void resetData(int type,boolean needChangeAir) {
        badCount = 0;
        DataReceive.mOutputDatasQueue.clear();

        DecodeDataFPV.INSTANCE.setHasSetPPSFPV(false);
        DecodeDataFPV.INSTANCE.setPpsFPV(new byte[1]);
        DecodeDataFPV.INSTANCE.setSpsFPV(new byte[1]);
        DecodeDataFPV.INSTANCE.setIFrameFPV(new byte[1]);

        if (needChangeAir) {
            needReset = true;
        }

    }

    /**
     * Stops the codec and configures a fresh one from the currently stored SPS and PPS. Only then
     * does it call resetData, which clears those sets, so reading them has to come first.
     * needReset ends false after a successful configure.
     */
    public synchronized void resetCodec() {
        stopCodec();
        try {
            if (mCodec != null) {
                mCodec.reset();
                LogX.e("sam.lee log mCodec reset");
            } else {
                mCodec = MediaCodec.createDecoderByType(MIME_TYPE);
            }
            if ((width & 0x01) == 1) {
                width -= 1;
            }
            if ((height & 0x01) == 1) {
                height -= 1;
            }
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            byte[] ppsFPV = DecodeDataFPV.INSTANCE.getPpsFPV();
            ByteBuffer ppsBuffer = ByteBuffer.wrap(ppsFPV, 0, ppsFPV.length);
            byte[] spsFPV = DecodeDataFPV.INSTANCE.getSpsFPV();
            mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(spsFPV, 0, spsFPV.length));
            mediaFormat.setByteBuffer("csd-1", ppsBuffer);
            LogX.e("sam.lee log initDecoder 2  pps:" + Arrays.toString(ppsFPV) + "  sps:" + Arrays.toString(spsFPV));
            mCodec.configure(mediaFormat, mSurface, null, 0);
            mCodec.start();
            LogX.e("sam.lee log initDecoder end");
            needReset = false;
        } catch (Exception e) {
            LogX.e("sam.lee log initDecoder Exception ：" + e.getMessage());
        }
        resetData(5,false);
    }

    /**
     * Draws one frame of clear colour into mSurface through a temporary EGL display, context and
     * window surface, then releases them.
     */
    private void clearSurface() {
        //Initialize EGL
        EGLDisplay mEGLDisplay =  EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int version[] = new int[2];
        EGL14.eglInitialize(mEGLDisplay, version, 0, version, 1);
        //Configure EGL for OpenGL ES 2.0, RGBA 8888.
        int EGL_OPENGL_ES2_BIT = 4;
        // The list is read only up to the first EGL_NONE.
        int configAttribs[] = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE, 0,
                EGL14.EGL_NONE
        };
        EGLConfig[] mEGLConfig = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(mEGLDisplay, configAttribs, 0, mEGLConfig, 0, mEGLConfig.length, numConfigs, 0);
        EGLConfig config = mEGLConfig[0];
        //Create a GLES 2.0 context
        int[] contextAttribs = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        EGLContext mEGLContext = EGL14.eglCreateContext(mEGLDisplay, config, EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        //Create a window surface on the decoder's output surface
        EGLSurface mEGLSurface = EGL14.eglCreateWindowSurface(mEGLDisplay, config, mSurface, new int[] { EGL14.EGL_NONE }, 0);

        //Make current
        EGL14.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface, mEGLContext);


        //clear color
        GLES20.glClearColor(18.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // Swap new data in (no-op if single-buffered)
        EGL14.eglSwapBuffers(mEGLDisplay, mEGLSurface);

        EGL14.eglDestroySurface(mEGLDisplay, mEGLSurface);
        EGL14.eglMakeCurrent(mEGLDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroyContext(mEGLDisplay, mEGLContext);
        EGL14.eglTerminate(mEGLDisplay);
    }

    /**
     * Index values travel as strings in Message.obj, and the handler parses them back to int.
     */
    private void sendMessage(int what, String log)
    {
        Message message = new Message();
        message.what = what;
        message.obj = log;
        handler.sendMessage(message);
    }

    /**
     * Bound to the main looper, so drone parameters are updated on the main thread whatever thread
     * calls onFrame; while drone is null, messages are dropped.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (drone == null) {
                return;
            }
            String data = String.valueOf(msg.obj);
            switch (msg.what) {
                case 1:// 输入缓存区的索引
                    int inputIndex = Integer.parseInt(data);
                    drone.airBaseParameters.setDecodeInputState(inputIndex);
                    break;
                case 2:// 输出缓存区的索引
                    int outputIndex = Integer.parseInt(data);
                    drone.airBaseParameters.setDecodeOutputState(outputIndex);
                    break;
            }
        }
    };
}
