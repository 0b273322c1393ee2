package com.alretra.alretra3.module.livestream.utils;

/**
 * AAC encoder slot of the audio recorder for the live stream; the recorder only keeps a
 * reference, so nothing is encoded here yet.
 */
public class PCMEncoderAAC {
}
