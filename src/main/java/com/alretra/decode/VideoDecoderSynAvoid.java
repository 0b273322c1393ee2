/*
 * Decodes an H.264 stream into a Surface using a synchronous MediaCodec configured from the SPS
 * and PPS held in DecodeDataAvoid. Each onFrame call creates or reconfigures the decoder when
 * needed. It then queues the bytes if an input buffer frees up within ten non-blocking attempts,
 * and renders every ready output buffer. resetData clears the shared receive queue and stored
 * parameter sets; when asked, it also sets needReset so the next onFrame reconfigures. Exceptions
 * from dequeuing output are not caught and reach the caller.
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
import android.view.Surface;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.AlretraDroneApplication;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class VideoDecoderSynAvoid {

    private static final String MIME_TYPE = "video/avc";
    private MediaCodec mCodec;
    /**
     * Target of both the decoder's configure and clearSurface.
     */
    Surface mSurface;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    long timeT = 0;
    private int width, height;

    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public VideoDecoderSynAvoid(Surface surface, int width, int height) {
        LogX.e("sam.lee log MediaCodecUtil() width = [" + width + "], height = [" + height + "]");
        mSurface = surface;
        this.width = width;
        this.height = height;
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        drone = app.drone;
    }

    /**
     * Set by resetData(true) and cleared after a successful configure in initDecoder or
     * resetCodec.
     */
    boolean needReset = false;

    /**
     * Calls reset() on the existing codec only when a reset was requested, otherwise creates a new
     * decoder. It then configures it for surface output with SPS as csd-0 and PPS as csd-1, and
     * starts it. Failures are logged with their cause and leave needReset unchanged, so onFrame
     * retries on its next call.
     */
    private void initDecoder() {
        try {
            if (mCodec != null && needReset) {
                mCodec.reset();
                LogX.e("sam.lee log mCodec reset");
            } else {
                mCodec = MediaCodec.createDecoderByType(MIME_TYPE);
            }
            // Rounds odd sizes down to even, e.g. 640x481 becomes 640x480; the fields keep the
            // even values.
            if ((width & 0x01) == 1) {
                width -= 1;
            }
            if ((height & 0x01) == 1) {
                height -= 1;
            }
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            byte[] ppsAvoid = DecodeDataAvoid.INSTANCE.getPpsAvoid();
            ByteBuffer ppsBuffer = ByteBuffer.wrap(ppsAvoid, 0, ppsAvoid.length);
            byte[] spsAvoid = DecodeDataAvoid.INSTANCE.getSpsAvoid();
            mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(spsAvoid, 0, spsAvoid.length));
            mediaFormat.setByteBuffer("csd-1", ppsBuffer);
            LogX.e("sam.lee log initDecoder 2  pps:" + Arrays.toString(ppsAvoid) + "  sps:" + Arrays.toString(spsAvoid));
            mCodec.configure(mediaFormat, mSurface, null, 0);
            mCodec.start();
            LogX.e("sam.lee log initDecoder end");
            needReset = false;
        } catch (Exception e) {
            LogX.e("sam.lee log initDecoder Exception ：" + e.getMessage() + " " + e.getCause());
        }
    }

    /**
     * Grows by one on every dequeueInputBuffer attempt; it is zeroed when one succeeds or when
     * resetData runs.
     */
    int badCount = 0;

    /**
     * Always returns true and, unlike the gated path elsewhere, decodes on every call; dataType,
     * frameWidth and height2 are only logged.
     */
    public synchronized boolean onFrame(byte[] buf, int offset, int length, int dataType, int frameWidth, int height2) {
        if (buf == null) {
            return true;
        }
        if (mCodec == null || needReset) {
            LogX.e("sam.lee log 初始化或重置:" + (System.currentTimeMillis() - timeT) + " dataType:" + dataType + " frameWidth：" + frameWidth + " needReset：" + needReset);
            initDecoder();
        }
        int inputIndex = -1;
        // An exception here, such as from a null codec after a failed initDecoder, marks the
        // decoder for reset and returns without draining output.
        for (int tryTimes = 0; tryTimes < 10 && inputIndex < 0; tryTimes++) {
            try {
                inputIndex = mCodec.dequeueInputBuffer(0);
                badCount++;
            } catch (Exception e) {
                resetData(true);
                LogX.e("sam.lee log 重新找PPS PSP Iframe Exception e:" + e);
                return true;
            }
        }
        // Ten failed attempts per frame means the third starved frame in a row reaches 30; this
        // clears the stored stream state but keeps the current decoder.
        if (badCount >= 30) {
            LogX.e("sam.lee log 重新找PPS PSP Iframe " + badCount);
            resetData(false);
        }
        if (inputIndex >= 0) {
            badCount = 0;
            ByteBuffer inputBuffer = mCodec.getInputBuffer(inputIndex);
            inputBuffer.clear();
            inputBuffer.put(buf, offset, length);
            try {
                // Queues the full put length with presentation time 0 and no flags; a failure
                // requests a reconfigure on the next frame.
                mCodec.queueInputBuffer(inputIndex, 0, length, 0, 0);
            } catch (Exception e) {
                resetData(true);
                LogX.e("sam.lee log 重新找PPS PSP Iframe Exception e:" + e);
            }
        }
        // Not inside a try, so an exception from the codec here propagates out of onFrame.
        int outputIndex = mCodec.dequeueOutputBuffer(bufferInfo, 0);
        if (outputIndex >= 0) {
            // Passing true renders each ready frame to the surface; the loop ends when the codec
            // reports a negative index.
            while (outputIndex >= 0) {
                mCodec.releaseOutputBuffer(outputIndex, true);
                outputIndex = mCodec.dequeueOutputBuffer(bufferInfo, 0);
            }
        } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            LogX.e("sam.lee log format changed, color: " + mCodec.getOutputFormat().getInteger(MediaFormat.KEY_COLOR_FORMAT));
        }
        return true;
    }

    /**
     * mCodec is nulled even when stop or release throws, so the next onFrame creates a new
     * decoder.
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
    }

    /**
     * Zeroes badCount and empties the shared DataReceive queue. It leaves one-byte SPS, PPS and
     * I-frame arrays in DecodeDataAvoid with its has-set flag false. Only needChangeAir true
     * forces onFrame to reconfigure. It does not take the instance lock.
     */
    public void resetData(boolean needChangeAir) {
        badCount = 0;
        DataReceive.mOutputDatasQueue.clear();
        DecodeDataAvoid.INSTANCE.setHasSetPPSAvoid(false);
        DecodeDataAvoid.INSTANCE.setPpsAvoid(new byte[1]);
        DecodeDataAvoid.INSTANCE.setSpsAvoid(new byte[1]);
        DecodeDataAvoid.INSTANCE.setIFrameAvoid(new byte[1]);
        if (needChangeAir) {
            needReset = true;
        }
    }

    /**
     * Builds a fresh decoder from the stored SPS and PPS before resetData clears them, so these
     * two steps must stay in this order.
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
            byte[] ppsAvoid = DecodeDataAvoid.INSTANCE.getPpsAvoid();
            ByteBuffer ppsBuffer = ByteBuffer.wrap(ppsAvoid, 0, ppsAvoid.length);
            byte[] spsAvoid = DecodeDataAvoid.INSTANCE.getSpsAvoid();
            mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(spsAvoid, 0, spsAvoid.length));
            mediaFormat.setByteBuffer("csd-1", ppsBuffer);
            LogX.e("sam.lee log initDecoder 2  pps:" + Arrays.toString(ppsAvoid) + "  sps:" + Arrays.toString(spsAvoid));
            mCodec.configure(mediaFormat, mSurface, null, 0);
            mCodec.start();
            LogX.e("sam.lee log initDecoder end");
            needReset = false;
        } catch (Exception e) {
            LogX.e("sam.lee log initDecoder Exception ：" + e.getMessage());
        }
        resetData(false);
    }

    /**
     * Clears mSurface to opaque black through a temporary EGL context and window surface, then
     * tears the EGL objects down in reverse order.
     */
    private void clearSurface() {
        //Initialize EGL
        EGLDisplay mEGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int version[] = new int[2];
        EGL14.eglInitialize(mEGLDisplay, version, 0, version, 1);
        //Configure EGL for OpenGL ES 2.0, RGBA 8888.
        int EGL_OPENGL_ES2_BIT = 4;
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
        EGLSurface mEGLSurface = EGL14.eglCreateWindowSurface(mEGLDisplay, config, mSurface, new int[]{EGL14.EGL_NONE}, 0);

        //Make current
        EGL14.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface, mEGLContext);


        //clear color
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // Swap new data in (no-op if single-buffered)
        EGL14.eglSwapBuffers(mEGLDisplay, mEGLSurface);

        EGL14.eglDestroySurface(mEGLDisplay, mEGLSurface);
        EGL14.eglMakeCurrent(mEGLDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroyContext(mEGLDisplay, mEGLContext);
        EGL14.eglTerminate(mEGLDisplay);
    }


}
