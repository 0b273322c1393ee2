package com.alretra.decode

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.bean.SoftwareBus
import com.alretra.alretra3.alretraDrone.bean.ViewConstant
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone

/**
 * des   :  解析FPV的视频画面
 */
object DecodeDataFPV {
    /**
     * Set together with drone by setVideoDecoder; when either is null, onFrame and the cache
     * thread skip every frame.
     */
    var videoDecoderSynFPV: VideoDecoderSyn? = null
    var drone: AlretraDrone? = null

    var spsFPV: ByteArray? = null
    /**
     * The Temp fields hold the SPS and PPS seen on the previous call, so resetVideoInfo can detect
     * a change.
     */
    var spsFPVTemp: ByteArray? = null
    var ppsFPV: ByteArray? = null
    var ppsFPVTemp: ByteArray? = null
    var iFrameFPV: ByteArray? = null
    var frameWidthFPV: Int = 0
    var frameHeightFPV: Int = 0
    var hasSetPPSFPV: Boolean = false

    fun setVideoDecoder(videoDecoderSynFPV: VideoDecoderSyn, hDrone: AlretraDrone) {
        DecodeDataFPV.videoDecoderSynFPV = videoDecoderSynFPV
        DecodeDataFPV.drone = hDrone
    }


    /**
     * head0 and head1 bound the frame inside buffer. With VIDEO_CACHE on, the whole buffer is
     * stored rather than the slice.
     */
    fun setFPVFrameData(buffer: ByteArray, head0: Int, head1: Int) {
        if (DecodeUtil.isSPSFram(buffer[head0 + 4])) {
            spsFPV =
                    if (PreferencesUtils.getInstance().getBoolean("VIDEO_CACHE", false))
                        DecodeUtil.contrastFrame(buffer)
                    else {
                        DecodeUtil.contrastFrame(buffer.copyOfRange(head0, head1))
                    }
            // Width and height are refreshed only when an SPS arrives.
            decodeVideoInfo()
        } else if (DecodeUtil.isPPSFram(buffer[head0 + 4])) {
            ppsFPV =
                    if (PreferencesUtils.getInstance().getBoolean("VIDEO_CACHE", false))
                        buffer
                    else
                        buffer.copyOfRange(head0, head1)
        } else if (DecodeUtil.isIFram(buffer[head0 + 4])) {
            iFrameFPV = if (PreferencesUtils.getInstance().getBoolean("VIDEO_CACHE", false))
                buffer
            else
                buffer.copyOfRange(head0, head1)
        }
        // Runs before the hasSetPPSFPV check, so an SPS or PPS that changed in this very call
        // clears the flag and forces a new joined buffer.
        resetVideoInfo()
        if (hasSetPPSFPV) {
            // Once set, SPS and PPS never go to the decoder alone; they only travel inside the
            // joined buffer.
            if (!DecodeUtil.isSPSFram(buffer[head0 + 4]) && !DecodeUtil.isPPSFram(buffer[head0 + 4])) {
                onFrame(buffer, head0, head1 - head0, buffer[head0 + 4].toInt())
            }
        } else {
            spsFPV?.let { sps ->
                ppsFPV?.let p@{ pps ->
                    iFrameFPV?.let f@{ iFrame ->
                        hasSetPPSFPV = true
                        var videoInfoSize: ByteArray = ByteArray(sps.size + pps.size + iFrame.size)
                        System.arraycopy(sps, 0, videoInfoSize, 0, sps.size)
                        System.arraycopy(pps, 0, videoInfoSize, sps.size, pps.size)
                        System.arraycopy(iFrame, 0, videoInfoSize, sps.size + pps.size, iFrame.size)
                        LogX.e("DecodeDataFPV 设置完参数：sps:" + sps.size + " pps:" + pps.size + " iFrame:" + iFrame.size + " ")
                        onFrame(videoInfoSize, 0, sps.size + pps.size + iFrame.size, buffer[head0 + 4].toInt())
                    }
                }
            }
        }
    }


    private fun decodeVideoInfo() {
        spsFPV?.let {
            // Index 0 is used as width and index 1 as height. If the result is null or shorter,
            // the previous values stay and are still posted.
            var size = NewDecodPPS.getSizeFromSps(it)
            if (size != null) {
                if (size.size > 1) {
                    frameWidthFPV = size[0]
                    frameHeightFPV = size[1]
                }
            }
            RxBus.getDefault().postSticky(SoftwareBus(0, frameWidthFPV, frameHeightFPV))
        }
    }

    //如果重连了，需要先重新找PPS，SPS，和IFame
    private fun resetVideoInfo() {
        // Compares only when all four values exist. The first SPS/PPS after start is just
        // recorded.
        ppsFPVTemp?.let {
            spsFPVTemp?.let {
                spsFPV?.let { SPS ->
                    ppsFPV?.let { PPS ->
                        if (!DecodeUtil.contrastFrame(spsFPVTemp!!, SPS) || !DecodeUtil.contrastFrame(ppsFPVTemp!!, PPS)) {
                            LogX.e("DecodeDataFPV 重新找FPV的 SPS PPS I帧")
                            iFrameFPV = null
                            hasSetPPSFPV = false
                        }
                    }
                }
            }
        }
        // The comparison above uses contrastFrame on contents, so a fresh array with the same
        // bytes does not trigger a reset.
        spsFPVTemp = spsFPV
        ppsFPVTemp = ppsFPV
    }


    /**
     * length is head1 - head0 for direct frames, and the full joined size for the parameter
     * buffer.
     */
    private fun onFrame(buffer: ByteArray, head0: Int, length: Int, whichFrame: Int) {
        val decoder = videoDecoderSynFPV
        val alretraDrone = drone
        if (decoder != null && alretraDrone != null && alretraDrone.airConnectionStatus.isAirConnection()) {
            try {
                // While the decoder call runs, this field holds the milliseconds since the
                // previous frame finished; afterwards it holds the current timestamp again.
                ViewConstant.perFrameTimeTemp = System.currentTimeMillis() - ViewConstant.perFrameTimeTemp
                decoder.onFrame(buffer, head0, length, whichFrame, frameWidthFPV, frameHeightFPV)
                ViewConstant.perFrameTimeTemp = System.currentTimeMillis()
            } catch (e: Exception) {
                LogX.e("DecodeDataFPV util.onFrame e = " + e)
            }
            return
        }
        val currentDrone = drone
        if (currentDrone != null)
            LogX.e("DecodeDataFPV DecodeUtil is NULL or air isDisconnect " + currentDrone.airConnectionStatus.isAirConnection())
        else
            LogX.e("DecodeDataFPV DecodeUtil is NULL or  drone = null")
    }

    ////////////////////////////////////视频缓存相关//////////////////////////////////////////////////
    @Volatile
    var isRun: Boolean = true
    @Volatile
    private var intervalThread: Thread? = null
    var milliSeconds = 40L

    fun startInterval() {
        isRun = true
        milliSeconds = 40
        // The old thread also leaves its loop because the identity check on intervalThread fails
        // once the new thread is stored.
        intervalThread?.interrupt()
        VideoCache.cacheDatasQueue.clear()
        val thread = Thread {
            while (isRun && intervalThread === Thread.currentThread()) {
                try {
                    getCacheDatasQueue()
                    Thread.sleep(milliSeconds)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        intervalThread = thread
        thread.start()
    }

    /**
     * Only clears the flag. A thread blocked in take() keeps waiting until the next item arrives.
     */
    fun cancelInterval() {
        isRun = false
    }

    private fun getCacheDatasQueue() {
        try {
            val alretraDrone = drone
            if (videoDecoderSynFPV != null && alretraDrone != null) {
                if (alretraDrone.airConnectionStatus.isAirConnection()) {
                    try {
                        // take() blocks while the queue is empty.
                        val take = VideoCache.cacheDatasQueue.take()
                        if (take != null) {
                            if (DecodeUtil.isSPSFram(take.bytes[take.offset + 4])) {
                                milliSeconds = 0
                            } else if (DecodeUtil.isPPSFram(take.bytes[take.offset + 4])) {
                                milliSeconds = 0
                            } else
                                milliSeconds = when (VideoCache.cacheDatasQueue.size) {
                                    in 0..4 -> 40
                                    in 5..6 -> 30
                                    in 7..8 -> 20
                                    in 9..10 -> 10
                                    else ->2
                                }
                            // Width and height are passed as 0 on this path.
                            videoDecoderSynFPV!!.onFrame(take.bytes, take.offset, take.length, take.getDataType(), 0, 0)
                        }
                    } catch (e: Exception) {
                        LogX.e("DecodeDataFPV util.onFrame e = " + e)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
