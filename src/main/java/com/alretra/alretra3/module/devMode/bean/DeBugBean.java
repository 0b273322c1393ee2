/*
 * Holds debug readings for display: screen and video-feed sizes, notch data, decoder name,
 * barometer value, attitude, decode timing, several text logs and a video info object. Each setter
 * only assigns its arguments to public fields, with no checks or conversions. Readers take the
 * values straight from the fields, and whatever was written last wins.
 */
package com.alretra.alretra3.module.devMode.bean;

import com.alretra.bean.VideoInfoBean;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class DeBugBean extends AlretraDroneVariable {


    /**
     * Passes drone to AlretraDroneVariable; nothing else is set up here.
     */
    public DeBugBean(AlretraDrone drone) {
        super(drone);
    }

    //屏幕宽
    public int screenWidth;
    //屏幕高
    public int screenHeight;
    //是否有刘海屏
    public boolean hasNotchScreen;
    //刘海高度
    public int notchHeight;

    //图传宽
    public int playWidth;
    //图传高
    public int playHeight;
    //解码方式
    public String ffDecode;

    /**
     * Written only by setBarometerH; it stays 0 until then.
     */
    public float barometerH;

    //视频参数
    public VideoInfoBean videoInfoBean;

    //屏幕宽、高
    public void setScreenInfo(int screenWidth, int screenHeight){
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

    }

    //屏幕宽高、是否有刘海、刘海高度、图传宽高、解码方式
    public void setItImageInfo(int screenWidth, int screenHeight, boolean hasNotchScreen, int notchHeight ,int playWidth, int playHeight,     String ffDecode){

        // Also writes the screen size, so whichever of this and setScreenInfo runs last decides
        // screenWidth and screenHeight.
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        this.hasNotchScreen  = hasNotchScreen;
        this.notchHeight = notchHeight;

        this.playWidth= playWidth;
        this.playHeight= playHeight;
        // Stored as given, including null.
        this.ffDecode= ffDecode;

    }


    //气压探测气压值
    public   void setBarometerH(float barometerH){
        this.barometerH = barometerH;

    }

    /**
     * Each detectLog field numbered 2 to 7 has a setter with the same number that stores the
     * string unchanged; until then it is null.
     */
    public String detectLog2;
     public void setDetectLog2(String detectLog2) {
        this.detectLog2 = detectLog2;

    }

    public String detectLog3;
    public void setDetectLog3(String detectLog3) {
        this.detectLog3 = detectLog3;
    }

    public String detectLog4;
    public void setDetectLog4(String detectLog4) {
        this.detectLog4 = detectLog4;
    }

    public String detectLog5;
    public void setDetectLog5(String detectLog5) {
        this.detectLog5 = detectLog5;
    }

    public String detectLog6;
    public void setDetectLog6(String detectLog6) {
        this.detectLog6 = detectLog6;
    }

    public String detectLog7;
    public void setDetectLog7(String detectLog7) {
        this.detectLog7 = detectLog7;
    }

    public String metering_info;
    public void setMeteringInfo(String metering_info) {
        this.metering_info = metering_info;
    }

    /**
     * The four values are written together by setELE and kept without scaling.
     */
    public long ele1;
    public long ele2;
    public int ele3;
    public short ele4;
    public void setELE(long ele1, long ele2, int ele3, short ele4) {
        this.ele1 = ele1;
        this.ele2 = ele2;
        this.ele3 = ele3;
        this.ele4 = ele4;

    }

    /**
     * Angles are stored as passed; no unit or range is applied here.
     */
    public float roll;
    public float pitch;
    public float yaw;
    //飞机姿态 横滚 俯仰 偏航角
    public void setAttitude(float roll, float pitch, float yaw) {
        this.roll = roll;
        this.pitch = pitch;
        this.yaw = yaw;
    }

    /**
     * Timing values and two counters, written as one group by setDetectLog.
     */
    public long dealTime;
    public long pjDetectTime;
    public long dealTime2Temp;
    public long pjSurfaceTime2;
    public int overCountExt;
    public int overCountTip;

    //解码时间信息
    public  void setDetectLog(long dealTime, long pjDetectTime, long dealTime2Temp, long pjSurfaceTime2, int overCountExt, int overCountTip) {
        this.dealTime = dealTime;
        this.pjDetectTime = pjDetectTime;
        this.dealTime2Temp = dealTime2Temp;
        this.pjSurfaceTime2 = pjSurfaceTime2;
        this.overCountExt = overCountExt;
        this.overCountTip = overCountTip;
    }

    public void setVideoInfoBean(VideoInfoBean videoInfoBean ) {
        // Keeps the reference passed in, so later changes to that object are seen through this
        // field.
        this.videoInfoBean = videoInfoBean;
    }



}
