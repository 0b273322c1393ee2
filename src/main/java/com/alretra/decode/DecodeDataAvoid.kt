/*
 * All state lives in this object's fields and is shared by every call, so frames must be passed in
 * stream order. setVideoDecoder must run first, or every frame is logged and dropped.
 */
package com.alretra.decode

import com.briverel.hubsanlib.commonutils.LogX
import com.bridalor.drone.AlretraDrone

/**
 * Splits the obstacle-avoidance video (channel 2) into H.264 frames for its decoder. Until an SPS,
 * a PPS and an I-frame have been seen nothing is decoded; the first frame passed on is the three
 * joined, and SPS/PPS frames are not passed on after that.
 */
object DecodeDataAvoid {
    var videoDecoderSynAvoid: VideoDecoderSynAvoid? = null
    var drone: AlretraDrone? = null

    var spsAvoid: ByteArray? = null
    var ppsAvoid: ByteArray? = null
    var iFrameAvoid: ByteArray? = null
    var hasSetPPSAvoid: Boolean = false

    fun setVideoDecoder(decoder: VideoDecoderSynAvoid, hDrone: AlretraDrone) {
        videoDecoderSynAvoid = decoder
        drone = hDrone
    }

    fun setAvoidFrameData(buffer: ByteArray, head0: Int, head1: Int) {
        // The byte after the four-byte start code is the NAL header, so head0 must point at a
        // start code and head1 must lie at least five bytes beyond it.
        val type = buffer[head0 + 4]
        // A copy, so the stored SPS, PPS and I-frame survive reuse of buffer. The range keeps the
        // start code, which must sit between the three parts of the joined first frame.
        val frame = buffer.copyOfRange(head0, head1)
        when {
            DecodeUtil.isSPSFram(type) -> {
                // An SPS that differs from the stored one forces a restart: the old I-frame is
                // discarded, and nothing is passed on until a new I-frame arrives.
                if (spsAvoid != null && !DecodeUtil.contrastFrame(spsAvoid!!, frame)) {
                    iFrameAvoid = null
                    hasSetPPSAvoid = false
                }
                spsAvoid = frame
            }
            DecodeUtil.isPPSFram(type) -> ppsAvoid = frame
            DecodeUtil.isIFram(type) -> iFrameAvoid = frame
        }
        // Once decoding has started, every frame except SPS and PPS goes straight on, including
        // new I-frames, which are also stored above.
        if (hasSetPPSAvoid) {
            if (!DecodeUtil.isSPSFram(type) && !DecodeUtil.isPPSFram(type)) {
                onFrame(frame, type.toInt())
            }
            return
        }
        val sps = spsAvoid ?: return
        val pps = ppsAvoid ?: return
        val iFrame = iFrameAvoid ?: return
        hasSetPPSAvoid = true
        // whichFrame is the type of the frame that completed the set, which may be the SPS, the
        // PPS or the I-frame.
        onFrame(sps + pps + iFrame, type.toInt())
    }

    private fun onFrame(frame: ByteArray, whichFrame: Int) {
        val decoder = videoDecoderSynAvoid
        val alretraDrone = drone
        // The air link is checked on every frame, so frames stop as soon as airConnectionStatus
        // reports the link down.
        if (decoder != null && alretraDrone != null && alretraDrone.airConnectionStatus.isAirConnection()) {
            decoder.onFrame(frame, 0, frame.size, whichFrame, 0, 0)
        } else {
            LogX.e("DecodeDataAvoid frame dropped: no decoder or no air link")
        }
    }
}
