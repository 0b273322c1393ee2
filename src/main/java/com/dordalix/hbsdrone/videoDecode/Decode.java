/*
 * Java side of a native video decoder loaded from the android_decode2 library; its native methods
 * decode onto a Surface, control the stream and convert YUV or bitmap data. Two plain Java methods
 * receive data from the native side: mCallBack keeps the latest image bytes, and frameInterval
 * records each interval and counts the long ones, which getfInterval reads and resets.
 */
package com.dordalix.hbsdrone.videoDecode;

import android.graphics.Bitmap;
import android.view.Surface;

public class Decode {

    static {
        // Runs once when the class is first loaded; if the library cannot be found, this throws
        // UnsatisfiedLinkError before any native method can be called.
        System.loadLibrary("android_decode2");
    }
    
    // 图像数据
    public byte[] imgData;
    public byte[] getImgData() {
		return imgData;
	}
	public void setImgData(byte[] imgData) {
		this.imgData = imgData;
	}
	
	public int count = 0;
	public int countTemp = 0;
	
	public int getfInterval(){
		// Returns the number of long intervals since the previous call and resets count to 0, so
		// polling at a steady rate gives a per-period count.
		countTemp = count;
		count = 0;
		return countTemp;
	}
	public int getCount() {
		return count;
	}
	public int fInterval;
    
    /**
     * 提供给JNI回调时调用的方法
     * @param data
     */
    public void mCallBack(byte[] data){
    	// Keeps the array reference it is given, replacing the previous frame.
    	imgData = data;
    }

    public void frameInterval(int interv){
		fInterval = interv;
        // Integer division, so 81000 gives 81 and is counted, while 80999 gives 80 and is not.
        if (interv/1000>80) {
            count++;
        }
	}
	
    public native void init(Surface surface, boolean isHardwareDecode);
    public native void process(byte[] bytes, int offset, boolean flush, int time_ms);
    public native void flush();
    public native void stop();
    public native void Reset();
    public native VideoInfo getVideoInfo();
    
    public native void yuv420ToRgb24(final byte[] yArray, final int yRowStride,
			                          final byte[] uArray, final int uRowStride,
			                          byte[] vArray, final int vRowStride,
			                          final int width, final int height,
			                          final boolean panFlag);
    
    public native void yuv420ToRgbScaled(final byte[] yArray, final int yRowStride,
			                              final byte[] uArray, final int uRowStride,
			                              byte[] vArray, final int vRowStride,
			                              final int width, final int height,
			                              final int scaled_width, final int scaled_height,
			                              final boolean panFlag);
    public native boolean ARGB2RGB(Bitmap b,int width,int height);
    public native int[] byteArrayMergeToIntArray(byte[] yuv,int dataLength);
}
