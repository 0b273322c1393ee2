/*
 * Shows the avoidance video on a TextureView by wrapping its texture in a Surface and handing it
 * to the app-wide videoDecode when the texture becomes available. Each texture update restarts a
 * one-second watchdog whose repeating runnable posts to refreshViewHandler. After about 6 s with
 * no frames, the placeholder background is restored. Updates also hide the placeholder after a run
 * of frames. When detect logging is on, they report the time between frames to the listener.
 * onDestroy stops the watchdog.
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
import com.alretra.common.AirConstant
import com.alretra.alretra3.databinding.FragmentAvoidanceVideoBinding
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment

import io.reactivex.disposables.Disposable

class FFAvoidVideoFragment : BaseAvoidVideoFragment<BasePresenter, FragmentAvoidanceVideoBinding>() {
    private var disposable: Disposable? = null
    /**
     * Seconds counted by the watchdog since the last texture update; each update sets it back to
     * 0.
     */
    private var refreshTimeout: Long = 0
    /**
     * Time of the previous update while the placeholder is hidden, used to measure frame intervals
     * for the log.
     */
    private var temptime4: Long = 0
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            val message = Message()
            message.what = 1
            refreshViewHandler.sendMessage(message)
            refreshHandler.postDelayed(this, 1000)
        }
    }
    // Ticks once a second while no frames arrive; after the timeout the placeholder
    // background is shown again unless a high-quality photo was taken recently.
    private val refreshViewHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Trace after the last frame: the ticks at 1 to 5 s raise the count to 5. The sixth tick,
        // after about 6 s without frames, decides the placeholder and stops ticking.
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                if (refreshTimeout >= 5) {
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
        playCamera()
    }

    override fun surfaceTextureUpdated(surface: SurfaceTexture) {
        super.surfaceTextureUpdated(surface)

        // The watchdog restarts before the size check, so updates on a view with zero width or
        // height still count as frames.
        resetRefreshTimeout()
        if (this.width == 0 || this.height == 0) {
            return
        }
        if (mVBind.defaultVideoBG.visibility != View.GONE) {
            // Updates one to five raise the count to 5, and the sixth hides the placeholder,
            // leaving the count at 1.
            if (isRefreshView >= 5) {
                mVBind.defaultVideoBG.setVisibility(View.GONE)
                isRefreshView = 0
            }
            isRefreshView++
        } else {
            isRefreshView = 0
            // For example, with updates arriving 33 ms apart, 33 ms is reported each time. With
            // logging off, the stored time is cleared instead.
            if (isDetectLog) {
                listener.screeUpdateTimeAvoid(System.currentTimeMillis() - temptime4)
                temptime4 = System.currentTimeMillis()
            } else {
                temptime4 = 0
            }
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

    private fun playCamera() {
        // Without a texture, no decoder is initialised, and the non-null assertion below relies on
        // this check.
        if (mVBind.tvVideoLayout.getSurfaceTexture() != null) {
            val surfaceTexture = mVBind.tvVideoLayout.getSurfaceTexture()
            val surface = Surface(surfaceTexture!!)
            app.videoDecode.init(surface, true)
        }
    }

    override fun initDecoder() {
        AirConstant.obtModeSwitchRxTime()
        app.videoDecode.Reset()
    }

    override fun onDestroy() {
        LogX.e("dev.tester log FFVideoFragment717 onDestroy")
        // Cancels pending watchdog ticks so that none run against the destroyed view.
        removeRefreshTimeoutRunnable()
        disposable?.let {
            if (!it.isDisposed()) it.dispose()
        }
        disposable = null
        super.onDestroy()
    }
}
