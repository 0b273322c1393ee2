/*
 * Turns MAVLink messages from the album link into app events. File-transfer-protocol messages (id
 * 110) carry a zero-terminated text reply. Its first matching keyword is posted on RxBus as a
 * MessageBus tag, or its PATHVIDEO/PATHPIC fields update the stored path prefixes. Param-value
 * messages (id 22) go to the drone's album manager. returnActualLength gives the text length by
 * finding the first zero byte. The drone must be supplied at construction, before any param-value
 * message arrives.
 */
package com.alretra.alretra3.module.picPre.service;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_param_value;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.alretra3.module.picPre.bean.MessageBus;
import com.alretra.alretra3.utils.APPSetting;
import com.bridalor.drone.AlretraDrone;

import java.util.Arrays;

public class PicMavLinkMsgHandler {
    /**
     * Drone whose airAlbumManager receives every param-value message; set once in the
     * package-private constructor.
     */
    AlretraDrone drone;

    PicMavLinkMsgHandler(AlretraDrone drone) {
        this.drone = drone;
    }

    /**
     * Any msgid other than 110 and 22 is ignored without logging.
     */
    public void dealMavData(MAVLinkMessage msg) {
        switch (msg.msgid) {
            case 110:
                short[] temp = ((msg_file_transfer_protocol)msg).payload;
                // The shorts are converted to bytes, then the string is cut at the first zero byte
                // so trailing padding is dropped; a payload spelling THUMBREADY followed by zeros
                // yields exactly "THUMBREADY".
                byte[] bytes = FirmwareUtils.Companion.short2byte(temp);
                String ret = new String(Arrays.copyOfRange(bytes,0,returnActualLength(bytes)));
                // Keywords are substring tests tried in this order, so the first match wins; a
                // reply containing both STREAM_OFF and FSIZE posts only the STR_STREAM_ON tag.
                if (ret.contains("STREAM_OFF")) {
                    RxBus.getDefault().postSticky(new MessageBus(ret, "STR_STREAM_ON"));
                    LogX.e("jane.doe log pic === ack STR_STREAM_ON");
                }else if (ret.contains("TRANSSTART")) {
                    LogX.e("jane.doe log pic === ack 开始传文件");
                    RxBus.getDefault().postSticky(new MessageBus(ret, "TRANSSTART"));
                }else if (ret.contains("TRANSCOMPLETE")) {
                    LogX.e("jane.doe log pic === ack 接收完成");
                    RxBus.getDefault().postSticky(new MessageBus(ret, "DOWNLOAD_SUCCESS"));
                }else if (ret.contains("NOTEXIST")) {
                    LogX.e("jane.doe log pic === ack 缩略图不存在");
                    RxBus.getDefault().postSticky(new MessageBus(ret, "STR_FILE_NOTEXIST"));
                }else if (ret.contains("THUMBREADY")) {
                    LogX.e("jane.doe log pic === ack 缩略图生成完成 可以请求");
                    RxBus.getDefault().postSticky(new MessageBus(ret, "STR_THUMB_READY"));
                }else if (ret.contains("THUMBERROR")) {
                    LogX.e("jane.doe log pic === ack 缩略图生成失败 移除");
                    RxBus.getDefault().postSticky(new MessageBus(ret, "STR_THUMB_ERROR"));
                }else if (ret.contains("FREMOVED")) {
                    LogX.e("jane.doe log pic === ack 删除图片");
                    RxBus.getDefault().postSticky(new MessageBus(ret, "FREMOVED"));
                }else if (ret.contains("FSIZE")) {
                    LogX.e("jane.doe log pic === ack 图片视频，信息");
                    RxBus.getDefault().postSticky(new MessageBus(ret, "STR_FILE_SIZE"));
                }else if(ret.contains("TIME")){
                    LogX.e("jane.doe log pic === ack 当前时间" + ret);
                }else if (ret.contains("PATHVIDEO") || ret.contains("PATHPIC")) {
                    // Fields are separated by ';' and each path field is assumed to begin with its
                    // label: substring(10) drops "PATHVIDEO:" and substring(8) drops "PATHPIC:",
                    // so "PATHPIC:/DCIM/" sets the prefix to "/DCIM/", while a bare label leaves
                    // the old prefix unchanged.
                    String[] content = ret.split(";");
                    for (String parameter: content) {
                        if (parameter.contains("PATHVIDEO:") && parameter.length()>10) {
                            APPSetting.videoPathPrefix = parameter.substring(10);
                        }
                        if (parameter.contains("PATHPIC:") && parameter.length()>8) {
                            APPSetting.picPathPrefix = parameter.substring(8);
                        }
                    }
                }
                break;
            case 22://param_value
                msg_param_value param_value = ((msg_param_value)msg);
                drone.airAlbumManager.setMavData(param_value);
                break;
        }


    }

    /**
     * Returns the index of the first zero byte, or data.length when there is none; {65,66,0,67}
     * gives 2 and an empty array gives 0.
     */
    public static int returnActualLength(byte[] data) {
        int i;
        for (i = 0; i < data.length; i++) {
            if (data[i] == 0) {
                break;
            }
        }
        return i;
    }

}
