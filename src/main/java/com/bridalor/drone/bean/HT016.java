/*
 * Tracks which mode the remote reports through MAVLink manual-control button bits, and handles the
 * relayer camera touch flag. For H117M aircraft, bit 0 chooses normal or pro mode, and the
 * normalModel and proModel flags make each mode event fire only when the mode switches. Other
 * aircraft take a two-bit mode from bits 5 and 6 and compare it with remoteModeType. Every
 * manual-control message ends with a state-change event.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_manual_control;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.utils.Constants;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

public class HT016 extends AlretraDroneVariable {
    /**
     * Starts at 0, so on the non-H117M path a first reading of mode 0 raises no change event.
     */
    public int remoteModeType;
    private boolean normalModel;        //普通模式
    private boolean proModel;           //专业模式

    public HT016(AlretraDrone alretraDrone) {
        super(alretraDrone);
        remoteModeType = 0;
        normalModel = false;
        proModel = false;
    }

    /**
     * Stores isTouched in commonButtonStatus for any model name.
     */
    public void setRelayerTouchStatus(boolean isTouched){
        String modelName = myDrone.relayHeartBeat.getModelName();
        if(modelName.equals("HT016")){
            myDrone.commonButtonStatus.setRelayerCmaeraIsTouch(isTouched);
        }else {
            myDrone.commonButtonStatus.setRelayerCmaeraIsTouch(isTouched);
        }
    }

    /**
     * For HT016 only, a pending touch sends the stop-video voice message once and clears the flag,
     * so later calls send nothing until the next touch.
     */
    public void playHT016TouchSound(){
        String modelName = myDrone.relayHeartBeat.getModelName();
        if(modelName.equals("HT016")){
            if(myDrone.commonButtonStatus.isRelayerCmaeraIsTouch()){
                myDrone.mavLinkSendMessage.sendHT016VoiceStopVideo();
                myDrone.commonButtonStatus.setRelayerCmaeraIsTouch(false);
            }
        }
    }

    public void joystickModel(msg_manual_control msg){
        if (AirType.isH117MAir(myDrone)){
            if((msg.buttons & 1) == 1){
                // Both flags start false, so the first message of either kind fires its event;
                // repeated messages with bit 0 set fire it only once.
                if(!normalModel){
                    LogX.e("普通模式");
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT016_CHANGE_NORMAL_MODEL, CommonNotify.DEFAUL);
                    proModel = false;
                    normalModel = true;
                    remoteModeType = Constants.RemoteModeType.remote_mode_normal.getValue();
                }
            }else{
                if(!proModel){
                    LogX.e("专业模式");
                    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT016_CHANGE_PRO_MODEL, CommonNotify.DEFAUL);
                    proModel = true;
                    normalModel = false;
                    remoteModeType = Constants.RemoteModeType.remote_mode_sport.getValue();
                }
            }
        } else {
            // Extracts bits 5 to 6, giving a value from 0 to 3. For example, buttons = 96 gives
            // (96 >> 5) & 3 = 3, and buttons = 32 gives 1.
            int model = (msg.buttons >> 5) & 3;
            if (model != remoteModeType) {
                remoteModeType = model;
                LogX.e("当前遥控器模式：" +  remoteModeType);
                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.H_REMOTE_TYPE_CHANGE, CommonNotify.DEFAUL);
            }
        }
        // Sent for every message, whether or not the mode changed.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT016_CHANGE_STATE, CommonNotify.DEFAUL);
    }


    public int getRemoteModeType() {
        return remoteModeType;
    }

    public void setRemoteModeType(int remoteModeType) {
        this.remoteModeType = remoteModeType;
    }

    public boolean isNormalModel() {
        return normalModel;
    }

    public void setNormalModel(boolean normalModel) {
        this.normalModel = normalModel;
    }

    public boolean isProModel() {
        return proModel;
    }

    public void setProModel(boolean proModel) {
        this.proModel = proModel;
    }
}
