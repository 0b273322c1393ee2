/*
 * Holds the camera state reported by the aircraft and sends camera commands. Incoming MAVLink
 * command_long messages reach the update methods. These turn each float parameter back into its
 * raw 32-bit pattern with Float.floatToIntBits and cut it into bit fields with shifts and masks.
 * The layout depends on the aircraft type and, for H717-type aircraft, on the message's
 * confirmation value, which selects one of two pages. After each status update, a changed FPV mode
 * raises a tip and the delayed-shooting status is broadcast through myDrone.events. The photo and
 * video actions check the SD card state before sending a command through
 * myDrone.mavLinkSendMessage, and report refusals as drone events.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_command_long;
import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.alretraDrone.bean.NotifyBean;
import com.alretra.alretra3.utils.FunctionServiceConfig;
import com.alretra.alretra3.utils.Utils;
import com.alretra.alretra3.widgets.notice.AnimMessage;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

/**
 * 相机参数类，主要是用于相机属性赋值，相机的控制，状态的改变及变化
 */


public class HCamera extends AlretraDroneVariable {
    /**
     * Most int fields hold raw codes cut from received bit fields, so the decoder's mask sets
     * their range: a 4-bit field reads 0 to 15. A field is overwritten only by the page and
     * aircraft type that carries it, so a value can outlive messages that do not mention it.
     */
    private int resolution = 0;//图片画幅比例
    private int colorStyle = 0;//彩色模式
    private int wBalance = 0;//白平衡
    private int aeMode = 0;//EV
    private int cameraMode = 0;//camera mode
    private int ISO = 0;//ISO
    private int exposure = 0;//曝光值
    private int fpvRateMode = 0;//FPV码流模式
    /**
     * Starts at 2048 and keeps that value until a status message overwrites it with a 15-bit field
     * (0 to 32767).
     */
    private int fpvRate = 2048;//图传码流率
    private float SDCapacity = 0;//WiFi 版本的剩余容量
    private float currentSDCapacity = 0f;
    /**
     * Stays 0 until the first camera status message is decoded; both decoders then set it to 1
     * without reading it from the message.
     */
    private int cameraVessionID = 0;//镜头id
    private int saturation = 0;//饱和度
    private int constrast = 0;//对比度
    private int sharpness = 0;//锐度
    private int isHLog = 0;//1开启Hlog
    private int delayCamStatus = 0;// 延时摄影状态
    private int delayCNumble = 0; // 当前张数
    private int delayTotalNumble = 0;// 总数张数
    private int progressCam = 0;//当前延时的处理进度
    private int delayCTime = 0;//当前延时时间间隔
    private int shutterSpeed = 0;// 快门速度
    private int format = 0;// 拍照后备份
    private int darkMode = 0;// 暗光增强
    private int darkModeGain = 0;//暗光增强的增益值
    private int SLNRaw = 0;//是否拍摄SLNRaw格式文件
    /**
     * This default of 1, like fpvRes below, holds only until the first status message that carries
     * the field is decoded.
     */
    private int recbitrateClass = 1;//录像码率等级
    private int fpvRes = 1;//图传分辨率等级：720p,1080p
    private int fpvResUHD = 1;
    private int fpvStatus = 0;//fpv状态：HBS_CAM_OPEN  HBS_CAM_CLOSE
    private boolean watermarkClose = false;//水印开启关闭状态
    private int timerCamStatus = 0;// 定时摄影状态
    private int timerCamTime = 0;// 定时摄影时间
    private int camZoom = 0;// 相机当前倍率
    private int meteringMode = 0;// 测光模式
    private boolean isTouchCamera = false;//感应相机
    private boolean isHT009TouchCamera = false;//是否是HT009的感应相机
    private boolean isRequestSDCardStatus = false;//查询相机SDCard状态
    private int videoMode = 0;// 视频模式
    private int snap_mode = 0;//拍照模式
    private int ev = 0;//ev值
    private int pic_fmt = 0;//图片格式
    private int picratio = 0;//全景拍摄，可以选择画幅比例为3:2或者4:3
    private int ctiFrmCnt = 0;//连拍使用，设置连拍的帧数
    private int AEBctiFrmCnt = 0;//H717_AEB 使用，包围曝光的张数，值为3/5/7
    private int enPanoMode = 0;//全景拍摄，目前仅在H717_360或H717_360P产品使用，可以设置全景拍摄的种类
    private int timeLapse = 0;//延时摄影使用，设置延时拍摄的秒数
    private int HDRTimes = 0;//是否是HDR拍摄 HDR拍摄的次数
    /**
     * No decoder writes this field; it changes only through its accessors.
     */
    long highQualityPhotographTime = 0;//高画质拍照时预留2-3秒的延迟
    private double camTemperature = 0;//相机传递过来的温度值
    private boolean appSetCamZoom = false;//APP是否设置了拍摄缩放
    private int FPVBitRate = 0;//图传码率
    private int videoBitRate = 0;//视频码率
    private int nightMode = 0;// 夜间模式
    private int swStatus = 0;// 减速开关
    private int swValue = 0;// 减速值
    /**
     * Decoded from the same bits 4-7 as colorStyle on the H717 page, so the two start equal but
     * can be changed apart through their setters.
     */
    private int colorCam = 0;// 底层有保护，所以多加一个值，然后把 色彩模式 置为0;
    private int isVerShoot = 0; // 是否是高速运动拍摄模式
    private int is48MpShoot = 0;
    private int isAvoidanceNewVersion = 0;// 避障数据模块是否已经简单版本
    private int powerStrategy = 0;// 飞机功耗策略
    private int smartDetectStatus = 0;// 智能检测模式开关
    private int isAutoNight = 0;// 是否有自动的夜拍模式 mini Mavic1 A3值需要APP手动改变 H17值不需要
    private int fpvMode = 0;// 图传的模式
    /**
     * Last FPV mode for which the tip check ran; fvpModeSwitchTip compares it with fpvMode so that
     * a tip is raised only on a change.
     */
    private int fpvModeTemp = 0;// 临时图传的模式
    private int longExposureValue = 0; // 长拍的值
    private int antiFlickerStatus = 0; // 防闪烁状态
    private boolean isSaveSubtitles = false;
    private int superLight = 0; // 超级夜景
    /**
     * Parity counter for setRemoteZoom; between calls it is 0 or 1 unless set from outside.
     */
    private int remoteZoomCount = 0;//遥控变焦消息计数，每收到两条处理一次

    /**
     * Reads the power strategy as bits 14-17 of param2, but only from confirmation-2 messages from
     * wake-up aircraft types; any other message leaves the last value. Example: raw bits
     * 0x0000C000 give (0xC000 >> 14) & 0xf = 3.
     */
    public void updateCameraPowerStrategy(msg_command_long msg) {
        if (msg.confirmation == 2) {
            if (AirType.isWakeUpAir(myDrone)) {
                int temp = Float.floatToIntBits(msg.param2);
                powerStrategy = (temp >> 14) & 0xf;
            }
        }
    }

    /**
     * Sends H717-type aircraft to updateCameraStatusH717 and decodes every other type with the
     * single-page layout below. Both routes then run the FPV tip check and broadcast
     * delayCamStatus, so that event fires on every call, even when an H717 page did not touch the
     * field.
     */
    public void updateCameraStatus(msg_command_long msg) {
        if (AirType.isH717Type(myDrone)) {
            updateCameraStatusH717(msg);
        } else {
            // floatToIntBits recovers the sender's packed 32 bits; casting the float to int would
            // give its numeric value and lose the fields.
            int temp = Float.floatToIntBits(msg.param1);
            resolution = temp & 0xf;//图片画幅比例
            colorStyle = (temp >> 4) & 0xf;//彩色模式
            wBalance = (temp >> 8) & 0xf;//白平衡
            aeMode = (temp >> 12) & 0xf;//EV
            cameraMode = (temp >> 16) & 0xf;//摄像模式
            // The arithmetic shift copies the sign bit into the high bits, but the masks below
            // take only the low bits, so a set top bit does not leak into the results.
            int temp2 = temp >> 24;
            delayCamStatus = temp2 & 0x3;// 延时摄影状态
            snap_mode = temp2 & 0xf;//拍照模式
            temp = Float.floatToIntBits(msg.param2);
            // Two 16-bit halves. Example: raw 0x00640032 gives ISO 0x32 = 50 and exposure 0x64 =
            // 100.
            ISO = temp & 0xffff;//ISO
            exposure = (temp >> 16) & 0xffff;//曝光值
            cameraVessionID = 1;
            temp = Float.floatToIntBits(msg.param5);
            saturation = temp & 0xff;//饱和度
            constrast = (temp >> 8) & 0xff;//对比度
            sharpness = (temp >> 16) & 0xff;//锐度
            // The top byte of param5 splits into a 5-bit shutter code (bits 24-28) and one-bit
            // flags at bits 29 and 30.
            shutterSpeed = (temp >> 24) & 0x1f;// 快门速度
            format = (temp >> 29) & 0x1;// 拍照后备份
            darkMode = (temp >> 30) & 0x1;// 暗光增强
            temp = Float.floatToIntBits(msg.param6);
            fpvRateMode = temp & 0x1;//FPV码流模式
            fpvRate = (temp >> 1) & 0x7fff;//图传码流率
            darkModeGain = temp & 0x3f;//暗光增强增益
            SLNRaw = (temp >> 7) & 0x1;//是否拍摄SLNRAW
            recbitrateClass = (temp >> 9) & 0x7;//录像码流等级
            fpvRes = (temp >> 12) & 0x1;//取第12位作为图传分辨率
            fpvStatus = (temp >> 13) & 0x1;//取第13位作为fpv开关状态
            // Bit 8 set means the watermark is reported as closed.
            watermarkClose = ((temp >> 8) & 0x1) == 1;//取第8位判断是否显示水印
            ev = (temp >> 14) & 0xf;
            meteringMode = (temp >> 18) & 0x3;// 测光模式
            // Bit 20 has the opposite sense from the H717 page: here 0 marks the time as synced,
            // while updateCameraStatusH717 treats 1 as synced.
            myDrone.airBaseParameters.setSyncTimeSuccess_heart((temp >> 20 & 0x1) == 0);// 飞机的时间是否已经校正过
        }
        fvpModeSwitchTip();
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS, delayCamStatus);
    }

    // 图传模式切换提示
    private void fvpModeSwitchTip() {
        String s;
        // The tip shows only when the mode differs from the last handled one, so repeated status
        // messages with the same mode stay quiet. Example: fpvModeTemp is 0 and fpvMode becomes
        // the HD value, so the HD tip fires once and fpvModeTemp takes the HD value.
        if (fpvModeTemp != fpvMode) {
            if (fpvMode == CameraParamenter.HBS_FPV_MODE.HBS_FPV_UHD.getValue()) {
                s = AlretraDroneApplication.getApplication().getString(R.string.fpv_switch_to_ultraHD_mode);
                commNotify(s, 3000, AnimMessage.DESC_TYPE);
            } else if (fpvMode == CameraParamenter.HBS_FPV_MODE.HBS_FPV_HD.getValue()) {
                s = AlretraDroneApplication.getApplication().getString(R.string.fpv_switch_to_hd_mode);
                commNotify(s, 3000, AnimMessage.DESC_TYPE);
            } else if (fpvMode == CameraParamenter.HBS_FPV_MODE.HBS_FPV_NOR.getValue()) {
                s = AlretraDroneApplication.getApplication().getString(R.string.fpv_switch_to_smooth_mode);
                commNotify(s, 3000, AnimMessage.DESC_TYPE);
            }
            // Updated even when no branch matched, so an unrecognised mode is handled once and not
            // checked again until the mode changes.
            fpvModeTemp = fpvMode;
        }
    }

    /**
     * Tips go out as ALRETRA_ZINO_TIPS events. showTime is in milliseconds, and callers here pass
     * 3000.
     */
    private void commNotify(String s, int showTime, int descType) {
        // Packs the text, description type and display time into one NotifyBean, so a single event
        // carries the whole tip.
        NotifyBean mNotifyBean = new NotifyBean(s, descType, showTime);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, mNotifyBean);
    }

    /**
     * @Description:相机状态更新
     */
    public void updateCameraStatusH717(msg_command_long msg) {
        // param1 is unpacked first because the confirmation-0 page and two branches of page 1 read
        // from it; the other branches reassign temp before using it.
        int temp = Float.floatToIntBits(msg.param1);

        // Confirmation 1 is the page with image tuning and, for ultra-HD aircraft, the FPV mode;
        // confirmation 0 carries the main camera state. Any other confirmation value changes
        // nothing here.
        if (msg.confirmation == 1) {
            if (AirType.iTParamParseAs817CY(myDrone)) {
                saturation = temp & 0xff;//饱和度    中增
                constrast = (temp >> 8) & 0xff;//对比度
                sharpness = (temp >> 16) & 0xff;//锐度
            } else if (AirType.iTParamParseAsMiniProCY(myDrone)) {
                saturation = temp & 0xff;//饱和度    中增
                constrast = (temp >> 8) & 0xff;//对比度
                sharpness = (temp >> 16) & 0xff;//锐度
            } else if (AirType.is817or717DRModePlaneType(myDrone)) {
                temp = Float.floatToIntBits(msg.param5);
                sharpness = temp & 0xff;//锐度
                constrast = (temp >> 8) & 0xff;//对比度
                saturation = (temp >> 16) & 0xff;//饱和度
            }

            // For ultra-HD aircraft, fpvMode (bits 9-11) and fpvResUHD (bits 12-14) come from
            // param6. For H717E and H717F they are taken only under the exact complement of the
            // conditions under which the confirmation-0 page writes fpvMode, so for these two
            // types only one page sets the mode for a given setting.
            if (AirType.isSupportUltraHDModeAir(myDrone)) {//机型判断
                temp = Float.floatToIntBits(msg.param6);
                if (AirType.isH717EAir(myDrone)) {
                    if (myDrone.air4GData.getIsExternal4G() == 1 && !FunctionServiceConfig.showFunction(myDrone.airBaseParameters.getModelName(), FunctionServiceConfig.Function.fpv27k)) {//外接4G且目前服务器不需要支持，则在这里避免覆盖上次飞机赋的值
                        fpvMode = (temp >> 9) & 0x7;//图传是平滑 hd 超hd
                        fpvResUHD = (temp >> 12) & 0x7;//图传分辨率等级：720p,1080p 720 2k 2.7k
                    }
                } else if (AirType.isH717FAir(myDrone)) {
                    if (!FunctionServiceConfig.showFunction(myDrone.airBaseParameters.getModelName(), FunctionServiceConfig.Function.fpv27k)) {
                        fpvMode = (temp >> 9) & 0x7;//图传是平滑 hd 超hd
                        fpvResUHD = (temp >> 12) & 0x7;//图传分辨率等级：720p,1080p 720 2k 2.7k
                    }
                } else {
                    fpvMode = (temp >> 9) & 0x7;//图传是平滑 hd 超hd
                    fpvResUHD = (temp >> 12) & 0x7;//图传分辨率等级：720p,1080p 720 2k 2.7k
                }

            }

            temp = Float.floatToIntBits(msg.param7);

        } else if (msg.confirmation == 0) {
            // Aircraft on the newer resolution/frame-rate agreement keep their resolution
            // untouched by this 4-bit field.
            if (!AirType.isNewRESFPSAgreementAir(myDrone)) {
                resolution = temp & 0xf;////图片和视频的分辨率 2.7k fpv
            }

            colorStyle = (temp >> 4) & 0xf;//彩色模式
            wBalance = (temp >> 8) & 0xf;//白平衡
            aeMode = (temp >> 12) & 0xf;//EV
            cameraMode = (temp >> 16) & 0xf;//摄像模式
            // On the H717 layout the snap mode sits directly at bits 24-27 of param1, with no
            // separate delay status in this byte.
            snap_mode = (temp >> 24) & 0xf;//拍照模式
            colorCam = (temp >> 4) & 0xf;

            temp = Float.floatToIntBits(msg.param2);
            // Only 4 bits here (0 to 15), while the other layout uses 16 bits, so the value is a
            // 4-bit code on these aircraft.
            ISO = temp & 0xf;//ISO
            cameraVessionID = 1;
            shutterSpeed = (temp >> 4) & 0x3f;
            // Sign-magnitude EV: bit 10 is the sign (1 means positive) and bits 11-14 are the
            // size. Example: size 3 with bit 10 = 0 gives ev -3, with bit 10 = 1 gives +3, and
            // size 0 gives 0 either way.
            if (((temp >> 10) & 0x1) == 1) {
                ev = (temp >> 11) & 0xf;
            } else {
                ev = -((temp >> 11) & 0xf);
            }

            pic_fmt = (temp >> 15) & 0x7;
            // In snap mode 5 with a non-zero picture format, the app sends a command to set the
            // format to JPG. The send is skipped whenever Utils.isFastClick("pic_fmt", 200)
            // returns true, so a run of status messages does not send one command each.
            if (snap_mode == 5) {//aeb 模式，但是不是 jpg 格式
                if (pic_fmt != 0 && !Utils.isFastClick("pic_fmt", 200)) {
                    myDrone.sendMsgAPIH517A.sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_FMT.getValue(), CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.getValue());
                }
            }

            // The rest of param2 holds the ratio in bits 18-19, the burst count in bits 20-23, the
            // AEB count in bits 24-27 and the panorama kind in bits 28-31.
            picratio = (temp >> 18) & 0x3;
            ctiFrmCnt = (temp >> 20) & 0xf;
            AEBctiFrmCnt = (temp >> 24) & 0xf;
            enPanoMode = (temp >> 28) & 0xf;

            temp = Float.floatToIntBits(msg.param5);
            // timeLapse has 5 bits (0..31 seconds). HDRTimes has 5 bits (0..31).
            timeLapse = temp & 0x1f;
            HDRTimes = (temp >> 5) & 0x1f;
            // Layout of param5: bits 10-13 delay status, 14-15 timer status, 16 time sync, 17-23
            // zoom, with the video fields above.
            delayCamStatus = (temp >> 10) & 0xf;// 延时摄影状态
            timerCamStatus = (temp >> 14) & 0x3;// 定时摄影状态
            camZoom = (temp >> 17) & 0x7f;// 变焦倍率
            // 这个是判断飞机是否已经校准过时间，因为第一次进去的时候会校准一次时间，为的是在xmode 全局随时可以用到倒时间 ，第一次进去APP校准的时候发500-508消息
            // 当前只记录是否正确
            int isSync = (temp >> 16) & 0x1;// 飞机的时间是否已经校正过
            // Here 1 means synced, the opposite of bit 20 in updateCameraStatus. isSync is kept in
            // a local because the avoidance query below also needs it.
            myDrone.airBaseParameters.setSyncTimeSuccess_heart(isSync == 1);

            // 录像
            videoMode = (temp >> 24) & 0x3;
            fpvRes = (temp >> 26) & 0x3;
            // Shifting a negative int right by 28 fills with ones, but the 0xf mask keeps only
            // bits 28-31, giving 0 to 15.
            FPVBitRate = (temp >> 28) & 0xf;

            temp = Float.floatToIntBits(msg.param6);//部分参数是 param7传的

            // The three families whose tuning came from the confirmation-1 page skip it here.
            // Otherwise this page would overwrite their byte-wide values with its 4-bit ones.
            if (AirType.iTParamParseAs817CY(myDrone) || AirType.is817or717DRModePlaneType(myDrone) || AirType.iTParamParseAsMiniProCY(myDrone)) {//parseProtocol->Slave->ESP32_MSG_PW_STAT mfp->RecvDataProcess触发

            } else {
                // Each tuning value is 4 bits here (0 to 15), while page 1 uses whole bytes.
                saturation = (temp >> 15) & 0xf;//饱和度
                constrast = (temp >> 19) & 0xf;//对比度
                sharpness = (temp >> 23) & 0xf;//锐度
            }

            fpvRateMode = temp & 0x1;//图传码流模式
            fpvRate = (temp >> 1) & 0x7fff;//7位代表图传码流率
            darkModeGain = temp & 0x3f;//暗光增强增益
            SLNRaw = (temp >> 7) & 0x1;//是否拍摄SLNRAW
            watermarkClose = ((temp >> 8) & 0x1) == 1;//取第8位判断是否显示水印
            // The low 11 bits divided by ten. Example: raw 0x1F4 = 500 gives 50.0, and the largest
            // raw value, 2047, gives 204.7.
            camTemperature = (double) (temp & 0x7ff) / 10;//取低11位
            isHLog = (temp >> 27) & 0x1;//第27位标记是否存在HLOG
            isVerShoot = (temp >> 28) & 0x1;//第28位标记是否存在高速运动
            is48MpShoot = (temp >> 29) & 0x1;
            videoBitRate = (temp >> 11) & 0xFF;//视频码率

            temp = Float.floatToIntBits(msg.param7);

            // Takes the low 7 bits. A zero is not stored, so swValue keeps the last non-zero
            // reading, while bit 7 still updates swStatus on every message.
            int swStatusTemp = temp & 0x7F;//底层数值在 11110111 中间插入一个1
            if (swStatusTemp > 0) {
                swValue = swStatusTemp;
            }
            swStatus = (temp >> 7) & 0x1;

            isAvoidanceNewVersion = (temp >> 11) & 0x1;// 避障数据模块是否已经简单版本
            smartDetectStatus = (temp >> 12) & 0x7;
            isAutoNight = (temp >> 15) & 0x1;
            // Non-ultra-HD aircraft always take bit 16 as the FPV mode. Ultra-HD aircraft take it
            // only in the cases below; otherwise the value from the confirmation-1 page stands.
            if (!AirType.isSupportUltraHDModeAir(myDrone)) {
                fpvMode = (temp >> 16) & 0x1;//图传的模式
            } else {
                if (AirType.isH717EAir(myDrone)) {
                    // For H717E this is true exactly when the confirmation-1 condition is false:
                    // no external 4G, or fpv27k shown for the model.
                    if (!(myDrone.air4GData.getIsExternal4G() == 1) || FunctionServiceConfig.showFunction(myDrone.airBaseParameters.getModelName(), FunctionServiceConfig.Function.fpv27k)) {//不是外接4G或者  支持外接4G标准双模图传且服务器支持,则在这里避免覆盖上次飞机赋的值
                        fpvMode = (temp >> 16) & 0x1;//图传的模式
                    }
                }

                // H717K and H717F take bit 16 only when the fpv27k function is shown for the model
                // name.
                if (AirType.isH717KAir(myDrone)) {
                    if (FunctionServiceConfig.showFunction(myDrone.airBaseParameters.getModelName(), FunctionServiceConfig.Function.fpv27k)) {//服务器支持时才更新图传模式
                        fpvMode = (temp >> 16) & 0x1;//图传的模式
                    }
                }

                if (AirType.isH717FAir(myDrone)) {
                    if (FunctionServiceConfig.showFunction(myDrone.airBaseParameters.getModelName(), FunctionServiceConfig.Function.fpv27k)) {//服务器支持时才更新图传模式
                        fpvMode = (temp >> 16) & 0x1;//图传的模式
                    }
                }
            }

            LogX.e("dev.user log HCameraTest fpvMode:" + fpvMode);
            // The upper bits of param7 hold long exposure in bits 17-23, super light in bits
            // 24-25, anti-flicker in bits 26-27 and the subtitle flag in bit 28.
            longExposureValue = (temp >> 17) & 0x7F; // 长拍的值
            superLight = (temp >> 24) & 0x3; // 超级夜景
            antiFlickerStatus = (temp >> 26) & 0x3;//防闪烁值
            isSaveSubtitles = ((temp >> 28) & 0x1) == 1;
            // 时间已同步、避障目标系统未知且为新版避障模块时，查询避障信息
            if (isSync == 1 && myDrone.avoidanceData.getAvoidanceTargetSystem() == AirConstant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.getValue() && isAvoidanceNewVersion == 1) {
                myDrone.sendMsgAPIH517A.sendAvoidanceCallInfo();
            }

            // Bit 8 of param7 is night mode; bits 9 and 10 are not read here.
            nightMode = (temp >> 8) & 0x1;// 夜间模式

        }
    }

    /**
     * @Description:接收到相机发过来的延时数据
     */
    public void delayModeH717(msg_command_long msg) {
        // Only time-lapse component messages are handled; any other message is ignored and raises
        // no event.
        if (msg.target_component == CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_TLAPSE.getValue()) {
            int type = 0;
            // A param1 of -1.0 marks a shortfall: the counters keep their old values and the event
            // carries type 1 instead of 0. Exact float comparison works because -1.0 is
            // represented exactly.
            if (msg.param1 == -1.0) {
                type = 1;
                LogX.e("dev.user log 717 延时摄影数量不足");
            } else {
                // Casting a float to int truncates toward zero, so 12.9 would become 12.
                delayCNumble = (int) msg.param1;
                delayTotalNumble = (int) msg.param2;
                progressCam = (int) msg.param3;
                LogX.e("dev.user log 717 当前张数: " + delayCNumble + "  总张数:" + delayTotalNumble + "  当前时间:" + delayCTime + "  处理进度:" + progressCam);
            }
            // The UI gets type 0 after a normal counter update and type 1 after the shortfall
            // case.
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_UPDATE, type);//通知UI界面
        }

    }

    public void setRemoteZoom(msg_command_long msg) {
        if (msg.target_component == CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_ZOOM.getValue()) {//遥控器控制变焦通道
            // Example: the first zoom message raises the count to 1 and is dropped; the second
            // raises it to 2, forwards its param1 as the zoom value and resets the count to 0.
            remoteZoomCount += 1;//每两条处理一次
            if (remoteZoomCount % 2 == 0) {
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ZOOM_CONTROL, msg.param1);
                remoteZoomCount = 0;
            }
        }
    }

    /**
     * @Description:点击切换到拍照模式时调用此接口
     */
    public boolean changePhotographMode() {
        // Returns true once the mode command is sent; false means the SD card check failed, and
        // then nothing is sent or reported.
        if (myDrone.sdCardStatus.isSdcardStatus()) {
            myDrone.mavLinkSendMessage.sendPhotographMode();
            return true;
        }
        return false;
    }

    /**
     * @Description:点击切换到视频模式时调用此接口
     */
    public boolean changeRecordingMode() {
        // Same SD card check as changePhotographMode, then sends the recording-mode command
        // instead.
        if (myDrone.sdCardStatus.isSdcardStatus()) {
            myDrone.mavLinkSendMessage.sendRecordingMode();
            return true;
        }
        return false;
    }

    /**
     * @Description:在拍照模式下点击切换到开启拍照的动作调用此接口
     */
    public boolean startPhotograph() {
        if (myDrone.sdCardStatus.isSdcardStatus()) {
            // A remaining capacity of 200 or less counts as full; startVideotape uses the same
            // threshold.
            if (myDrone.sdCardStatus.getSd_surplus() <= 200) {//SD卡剩余空间不足时发SD卡占用满的提示
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SDCARD_MEMORY_DEFICIENCY, CommonNotify.DEFAUL);//SD卡占满的处理
                return false;
            }
            // Reached only with a usable card above the threshold; the shot is then requested
            // without any check of the current mode.
            myDrone.mavLinkSendMessage.sendPhotograph();
            return true;
        } else {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_SDCARD, CommonNotify.DEFAUL);//飞机端提示没SD卡
            return false;
        }
    }

    /**
     * @Description:在录制模式下点击切换到开始录制的动作调用此接口
     */
    public boolean startVideotape() {
        if (myDrone.sdCardStatus.isSdcardStatus()) {
            if (myDrone.sdCardStatus.getSd_surplus() <= 200) {//SD卡剩余空间不足时发SD卡占用满的提示
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SDCARD_MEMORY_DEFICIENCY, CommonNotify.DEFAUL);//SD卡占满的处理
                return false;
            }
            // Refuses to start while airMode already reports recording, and raises the
            // already-recording notice instead.
            if (!myDrone.airMode.isRecord()) {
                myDrone.mavLinkSendMessage.sendRecordingBegin();//开始录制
                return true;
            }
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_RECORD_NOYIFY, CommonNotify.DEFAUL);//已在录像中的提示
            return false;

        } else {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_SDCARD, CommonNotify.DEFAUL);//飞机端提示没SD卡
            return false;
        }
    }


    /**
     * @Description:视频录制模式下点击拍照按钮停止录制触发此接口
     */
    public boolean stopVideotape() {
        if (myDrone.sdCardStatus.isSdcardStatus()) {//sd是否能用
            // When not recording it returns false with no event, unlike the missing-card case,
            // which raises one.
            if (myDrone.airMode.isRecord()) {
                myDrone.mavLinkSendMessage.sendRecordingStop();
                return true;
            }
            return false;
        } else {
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_SDCARD, CommonNotify.DEFAUL);//飞机端提示没SD卡
            return false;
        }
    }

    public boolean isTouchCamera() {
        return isTouchCamera;
    }

    public void setTouchCamera(boolean touchCamera) {
        isTouchCamera = touchCamera;
    }

    public boolean isHT009TouchCamera() {
        return isHT009TouchCamera;
    }

    public void setHT009TouchCamera(boolean HT009TouchCamera) {
        isHT009TouchCamera = HT009TouchCamera;
    }

    public boolean isRequestSDCardStatus() {
        return isRequestSDCardStatus;
    }

    public void setRequestSDCardStatus(boolean requestSDCardStatus) {
        isRequestSDCardStatus = requestSDCardStatus;
    }

    public boolean isAppSetCamZoom() {
        return appSetCamZoom;
    }

    public void setAppSetCamZoom(boolean appSetCamZoom) {
        this.appSetCamZoom = appSetCamZoom;
    }

    public int getFpvModeTemp() {
        return fpvModeTemp;
    }

    /**
     * Setting this equal to fpvMode silences the next switch tip; setting it to another value
     * makes the next status update raise a tip if fpvMode is one of the three known modes.
     */
    public void setFpvModeTemp(int fpvModeTemp) {
        this.fpvModeTemp = fpvModeTemp;
    }

    public int getSwStatus() {
        return swStatus;
    }

    public void setSwStatus(int swStatus) {
        this.swStatus = swStatus;
    }

    /**
     * Last non-zero value decoded; zero readings do not replace it.
     */
    public int getSwValue() {
        return swValue;
    }

    public void setSwValue(int swValue) {
        this.swValue = swValue;
    }

    public int getColorCam() {
        return colorCam;
    }

    public void setColorCam(int colorCam) {
        this.colorCam = colorCam;
    }

    public int getNightMode() {
        return nightMode;
    }

    public void setNightMode(int nightMode) {
        this.nightMode = nightMode;
    }

    public int getSmartDetectStatus() {
        return smartDetectStatus;
    }

    public void setSmartDetectStatus(int smartDetectStatus) {
        this.smartDetectStatus = smartDetectStatus;
    }

    public int getAntiFlickerStatus() {
        return antiFlickerStatus;
    }

    public void setAntiFlickerStatus(int antiFlickerStatus) {
        this.antiFlickerStatus = antiFlickerStatus;
    }

    public boolean isSaveSubtitles() {
        return isSaveSubtitles;
    }

    public void setSaveSubtitles(boolean saveSubtitles) {
        isSaveSubtitles = saveSubtitles;
    }

    public int getIsHLog() {
        return isHLog;
    }

    public void setIsHLog(int isHLog) {
        this.isHLog = isHLog;
    }


    public int getIsVerShoot() {
        return isVerShoot;
    }

    public void setIsVerShoot(int isVerShoot) {
        this.isVerShoot = isVerShoot;
    }

    public int getIs48MpShoot() {
        return is48MpShoot;
    }

    public void setIs48MpShoot(int is48MpShoot) {
        this.is48MpShoot = is48MpShoot;
    }

    public int getIsAutoNight() {
        return isAutoNight;
    }

    public void setIsAutoNight(int isAutoNight) {
        this.isAutoNight = isAutoNight;
    }

    public int getFpvMode() {
        return fpvMode;
    }

    public void setFpvMode(int fpvMode) {
        this.fpvMode = fpvMode;
    }

    public int getLongExposureValue() {
        return longExposureValue;
    }

    public void setLongExposureValue(int longExposureValue) {
        this.longExposureValue = longExposureValue;
    }

    public int getSuperLight() {
        return superLight;
    }

    public void setSuperLight(int superLight) {
        this.superLight = superLight;
    }

    public int getRemoteZoomCount() {
        return remoteZoomCount;
    }

    /**
     * Setting an odd value changes which of the next incoming zoom messages gets forwarded.
     */
    public void setRemoteZoomCount(int remoteZoomCount) {
        this.remoteZoomCount = remoteZoomCount;
    }

    public int getFPVBitRate() {
        return FPVBitRate;
    }

    public void setFPVBitRate(int FPVBitRate) {
        this.FPVBitRate = FPVBitRate;
    }

    public int getVideoBitRate() {
        return videoBitRate;
    }

    public void setVideoBitRate(int videoBitRate) {
        this.videoBitRate = videoBitRate;
    }

    /**
     * Raw 11-bit reading divided by ten, so it ranges from 0.0 to 204.7.
     */
    public double getCamTemperature() {
        return camTemperature;
    }

    public void setCamTemperature(double camTemperature) {
        this.camTemperature = camTemperature;
    }

    public long getHighQualityPhotographTime() {
        return highQualityPhotographTime;
    }

    public void setHighQualityPhotographTime(long highQualityPhotographTime) {
        this.highQualityPhotographTime = highQualityPhotographTime;
    }

    public int getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public int getCamZoom() {
        return camZoom;
    }

    public void setCamZoom(int camZoom) {
        this.camZoom = camZoom;
    }

    public int getMeteringMode() {
        return meteringMode;
    }

    public void setMeteringMode(int meteringMode) {
        this.meteringMode = meteringMode;
    }

    public int getTimerCamTime() {
        return timerCamTime;
    }

    public void setTimerCamTime(int timerCamTime) {
        this.timerCamTime = timerCamTime;
    }

    public int getTimerCamStatus() {
        return timerCamStatus;
    }

    public void setTimerCamStatus(int timerCamStatus) {
        this.timerCamStatus = timerCamStatus;
    }

    public boolean isWatermarkClose() {
        return watermarkClose;
    }

    public void setWatermarkClose(boolean watermarkClose) {
        this.watermarkClose = watermarkClose;
    }

    public int getFpvStatus() {
        return fpvStatus;
    }

    public void setFpvStatus(int fpvStatus) {
        this.fpvStatus = fpvStatus;
    }

    public int getRecbitrateClass() {
        return recbitrateClass;
    }

    public void setRecbitrateClass(int recbitrateClass) {
        this.recbitrateClass = recbitrateClass;
    }

    public int getFpvRes() {
        return fpvRes;
    }

    public void setFpvRes(int fpvRes) {
        this.fpvRes = fpvRes;
    }

    public int getFpvResUHD() {
        return fpvResUHD;
    }

    public void setFpvResUHD(int fpvResUHD) {
        this.fpvResUHD = fpvResUHD;
    }

    public int getSnap_mode() {
        return snap_mode;
    }

    public void setSnap_mode(int snap_mode) {
        this.snap_mode = snap_mode;
    }

    /**
     * Signed from -15 to 15 on H717-type aircraft, and from 0 to 15 on the others.
     */
    public int getEv() {
        return ev;
    }

    public void setEv(int ev) {
        this.ev = ev;
    }

    public int getPic_fmt() {
        return pic_fmt;
    }

    public void setPic_fmt(int pic_fmt) {
        this.pic_fmt = pic_fmt;
    }

    public int getPicratio() {
        return picratio;
    }

    public void setPicratio(int picratio) {
        this.picratio = picratio;
    }

    public int getCtiFrmCnt() {
        return ctiFrmCnt;
    }

    public void setCtiFrmCnt(int ctiFrmCnt) {
        this.ctiFrmCnt = ctiFrmCnt;
    }

    public int getAEBctiFrmCnt() {
        return AEBctiFrmCnt;
    }

    public void setAEBctiFrmCnt(int AEBctiFrmCnt) {
        this.AEBctiFrmCnt = AEBctiFrmCnt;
    }

    public int getEnPanoMode() {
        return enPanoMode;
    }

    public void setEnPanoMode(int enPanoMode) {
        this.enPanoMode = enPanoMode;
    }

    public int getTimeLapse() {
        return timeLapse;
    }

    public void setTimeLapse(int timeLapse) {
        this.timeLapse = timeLapse;
    }

    public int getHDRTimes() {
        return HDRTimes;
    }

    public void setHDRTimes(int HDRTimes) {
        this.HDRTimes = HDRTimes;
    }

    public int getSLNRaw() {
        return SLNRaw;
    }

    public void setSLNRaw(int SLNRaw) {
        this.SLNRaw = SLNRaw;
    }

    public int getDarkModeGain() {
        return darkModeGain;
    }

    public void setDarkModeGain(int darkModeGain) {
        this.darkModeGain = darkModeGain;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getShutterSpeed() {
        return shutterSpeed;
    }

    public void setShutterSpeed(int shutterSpeed) {
        this.shutterSpeed = shutterSpeed;
    }

    /**
     * Two bits wide in the single-page layout and four bits wide on the H717 page.
     */
    public int getDelayCamStatus() {
        return delayCamStatus;
    }

    public void setDelayCamStatus(int delayCamStatus) {
        this.delayCamStatus = delayCamStatus;
    }

    public int getDelayCNumble() {
        return delayCNumble;
    }

    public void setDelayCNumble(int delayCNumble) {
        this.delayCNumble = delayCNumble;
    }

    public int getDelayTotalNumble() {
        return delayTotalNumble;
    }

    public void setDelayTotalNumble(int delayTotalNumble) {
        this.delayTotalNumble = delayTotalNumble;
    }

    public int getProgressCam() {
        return progressCam;
    }

    public void setProgressCam(int progressCam) {
        this.progressCam = progressCam;
    }

    public int getDelayCTime() {
        return delayCTime;
    }

    public void setDelayCTime(int delayCTime) {
        this.delayCTime = delayCTime;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getConstrast() {
        return constrast;
    }

    public void setConstrast(int constrast) {
        this.constrast = constrast;
    }

    public int getSharpness() {
        return sharpness;
    }

    public void setSharpness(int sharpness) {
        this.sharpness = sharpness;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getColorStyle() {
        return colorStyle;
    }

    public void setColorStyle(int colorStyle) {
        this.colorStyle = colorStyle;
    }

    public int getwBalance() {
        return wBalance;
    }

    public void setwBalance(int wBalance) {
        this.wBalance = wBalance;
    }

    public int getAeMode() {
        return aeMode;
    }

    public void setAeMode(int aeMode) {
        this.aeMode = aeMode;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    /**
     * A 16-bit value in the single-page layout but a 4-bit code on H717-type aircraft.
     */
    public int getISO() {
        return ISO;
    }

    public void setISO(int ISO) {
        this.ISO = ISO;
    }

    public int getExposure() {
        return exposure;
    }

    public void setExposure(int exposure) {
        this.exposure = exposure;
    }

    public float getSDCapacity() {
        return SDCapacity;
    }

    public void setSDCapacity(float SDCapacity) {
        this.SDCapacity = SDCapacity;
    }

    public float getCurrentSDCapacity() {
        return currentSDCapacity;
    }

    public void setCurrentSDCapacity(float currentSDCapacity) {
        this.currentSDCapacity = currentSDCapacity;
    }

    public int getFpvRateMode() {
        return fpvRateMode;
    }

    public void setFpvRateMode(int fpvRateMode) {
        this.fpvRateMode = fpvRateMode;
    }

    public int getFpvRate() {
        return fpvRate;
    }

    public void setFpvRate(int fpvRate) {
        this.fpvRate = fpvRate;
    }

    public int getCameraVessionID() {
        return cameraVessionID;
    }

    public void setCameraVessionID(int cameraVessionID) {
        this.cameraVessionID = cameraVessionID;
    }

    public int getIsAvoidanceNewVersion() {
        return isAvoidanceNewVersion;
    }

    public void setIsAvoidanceNewVersion(int isAvoidanceNewVersion) {
        this.isAvoidanceNewVersion = isAvoidanceNewVersion;
    }

    /**
     * Four-bit code from confirmation-2 messages of wake-up aircraft; otherwise it stays at its
     * last value.
     */
    public int getPowerStrategy() {
        return powerStrategy;
    }

    public void setPowerStrategy(int powerStrategy) {
        this.powerStrategy = powerStrategy;
    }


    /**
     * The drone is handed to the base class, which supplies the myDrone field that every handler
     * and command here reads.
     */
    public HCamera(AlretraDrone data) {
        super(data);
    }
}
