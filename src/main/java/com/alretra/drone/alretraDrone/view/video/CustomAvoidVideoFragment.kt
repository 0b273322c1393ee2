/*
 * Shows the avoidance video stream on a TextureView, decoded by a VideoDecoderSynAvoid that is
 * created once the texture is ready and registered with the app's decode thread. Every frame drawn
 * to the texture restarts a one-second watchdog on the main looper. Its repeating runnable posts
 * messages to refreshViewHandler, which counts the silent seconds and restores the placeholder
 * background when frames stop. Frame updates also count how many frames arrive while the
 * placeholder is visible, and hide it once the stream is steady. onDestroy stops the decoder and
 * the watchdog.
 */
package com.alretra.drone.alretraDrone.view.video

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Surface
import android.view.View

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.decode.DataReceive
import com.alretra.decode.VideoDecoderSynAvoid
import com.alretra.alretra3.databinding.FragmentAvoidanceVideoBinding
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment

import io.reactivex.disposables.Disposable

class CustomAvoidVideoFragment : BaseAvoidVideoFragment<BasePresenter, FragmentAvoidanceVideoBinding>() {
    /**
     * Created at most once, in surfaceTextureAvailable, and released and set back to null in
     * onDestroy.
     */
    private var codecUtil: VideoDecoderSynAvoid? = null
    private var disposable: Disposable? = null
    /**
     * Counts frames seen while the placeholder is visible; it returns to 0 once the placeholder is
     * hidden or restored.
     */
    protected var isRefreshView = 0
    /**
     * Seconds counted by the watchdog since the last frame; each frame sets it back to 0.
     */
    private var refreshTimeout: Long = 0
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            val message = Message()
            message.what = 1
            refreshViewHandler.sendMessage(message)
            // The runnable reposts itself, so ticks continue every second until
            // removeRefreshTimeoutRunnable cancels them.
            refreshHandler.postDelayed(this, 1000)
        }
    }
    // Ticks once a second while no frames arrive; after the timeout the placeholder
    // background is shown again unless a high-quality photo was taken recently.
    private val refreshViewHandler = object : Handler(Looper.getMainLooper()) {
        // Trace after the last frame: the ticks at 1, 2 and 3 s raise the count to 3. The fourth
        // tick, after about 4 s without frames, decides the placeholder and stops the ticks.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                if (refreshTimeout >= 3) {
                    refreshTimeout = 0
                    if (System.currentTimeMillis() - drone.hCamera.highQualityPhotographTime < 7000) {
                        mVBind.defaultVideoBG.visibility = View.GONE
                    } else {
                        mVBind.defaultVideoBG.visibility = View.VISIBLE
                    }
                    isRefreshView = 0
                    removeRefreshTimeoutRunnable()
                }
                refreshTimeout++
            }
            super.handleMessage(msg)
        }
    }

    override fun initWidget() {
        super.initWidget()
        initView()
    }

    override fun initPresenter(): BasePresenter? = null

    private fun initView() {
        mVBind.tvVideoLayout.surfaceTextureListener = mTextureListener
        val rl = mVBind.tvVideoLayout.layoutParams
        cameraTextureOneWidth = rl.width
        cameraTextureOneHeight = rl.height
    }

    override fun surfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        super.surfaceTextureAvailable(surface, width, height)
        // The null check stops a texture that becomes available again from building a second
        // decoder. Without a decode thread, no decoder is made.
        if (codecUtil == null && app.decodeThread != null) {
            codecUtil = VideoDecoderSynAvoid(Surface(surface), width, height)
            app.decodeThread?.setVideoDecoderSynAvoid(codecUtil)
        }
    }

    override fun surfaceTextureUpdated(surface: SurfaceTexture) {
        super.surfaceTextureUpdated(surface)
        // Restarting the watchdog on every frame means its timeout is only reached once frames
        // stop arriving.
        resetRefreshTimeout()
        if (mVBind.defaultVideoBG.visibility != View.GONE) {
            // Updates one to five raise the count to 5, and the sixth hides the placeholder. The
            // count is then left at 1 until the next update resets it.
            if (isRefreshView >= 5) {
                mVBind.defaultVideoBG.visibility = View.GONE
                isRefreshView = 0
            }
            isRefreshView++
        } else {
            isRefreshView = 0
        }
    }

    private fun resetRefreshTimeout() {
        removeRefreshTimeoutRunnable()
        refreshTimeout = 0
        refreshHandler.postDelayed(refreshRunnable, 1000)
    }

    private fun removeRefreshTimeoutRunnable() {
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    override fun initDecoder() {
        if (app.decodeThread != null) {
            if (app.decodeThread!!.isAlive()) {
                // The thread is told to reset only while it is running, but the decoder is reset
                // in either case if it exists.
                app.decodeThread!!.setResettingAvoid()
            }
        }
        codecUtil?.resetCodec()
    }

    override fun onDestroy() {
        LogX.e("dev.tester log CustomVideoFragment717 onDestroy")
        codecUtil?.let {
            it.resetData(true)
            it.stopCodec()
            codecUtil = null
        }
        // Clears the DataReceive output queue, which is reached through the class and so is shared
        // beyond this fragment.
        DataReceive.mOutputDatasQueue.clear()
        removeRefreshTimeoutRunnable()
        disposable?.let {
            if (!it.isDisposed()) {
                it.dispose()
            }
        }
        disposable = null
        super.onDestroy()
    }
}
