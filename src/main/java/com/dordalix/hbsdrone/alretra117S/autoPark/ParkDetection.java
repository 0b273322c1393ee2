/*
 * Declares the native calls in session order: initDetector sets the frame size, threads and model,
 * detectionStartV2 searches each frame, and detectionEnd closes the session.
 */
package com.dordalix.hbsdrone.alretra117S.autoPark;

/**
 * Java side of the native landing-pad detector. The native part is not part of this source tree,
 * so these methods only work where that library has been loaded.
 */
public class ParkDetection {

    public native boolean initDetector(int width, int height, int threads, String modelPath);

    public native ParkPosition detectionStartV2(byte[] frame);

    public native void detectionEnd();
}
