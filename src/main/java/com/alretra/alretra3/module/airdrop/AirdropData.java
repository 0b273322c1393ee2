/*
 * Keeps the airdrop mount and pointing-flight state for one drone and updates it from incoming
 * MAVLink messages. airDropHeartBeat reads the installed and closed flags from the raw bits of a
 * command's param7. It shows a prompt and a weight reminder when the closed flag turns on, then
 * broadcasts an airdrop heartbeat event. pointingFlightState stores a state code and, on code 3,
 * sends an arrival message and a tip event. setAirDropData takes a two-bit link status from
 * heartbeat base_mode. All events go out through myDrone.events.
 */
package com.alretra.alretra3.module.airdrop;

import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_heartbeat;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.bean.NotifyBean;
import com.alretra.alretra3.widgets.notice.AnimMessage;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;

/**
 * Function: 挂载：
 * HB => 挂载安装状态
 * 指点飞行：任务状态、运行状态、地址、任务编号（即用户上一指点飞行任务的编号）
 * 空投数据抛出
 */
public class AirdropData extends AlretraDroneVariable {

    /**
     * 指点飞行状态
     * 0x0000无任务
     * 0x0001有任务无申请打开状态
     * 0x0002申请打开状态，执行中
     * 0x0003申请打开状态，已到达
     * 0x0004无动作空闲状态
     * 0x0005申请关闭后完全关闭状态
     */
    private int pointingFlightState;
    /**
     * Closed flag from the latest airdrop command, taken from bit 16 of param7.
     */
    private boolean airdropperIsClosure;
    /**
     * Closed flag from the previous airdrop command, kept so that the prompt fires only when the
     * flag changes.
     */
    private boolean airdropperIsClosureTemp;
    private boolean airdropperIsInstalled;
    /**
     * Holds 0 to 3, because it is masked to two bits.
     */
    private int ARLinkStatus;

    public int getPointingFlightState() {
        return pointingFlightState;
    }

    public void setPointingFlightState(int pointingFlightState) {
        this.pointingFlightState = pointingFlightState;
    }

    public boolean isAirdropperIsClosure() {
        return airdropperIsClosure;
    }

    public void setAirdropperIsClosure(boolean airdropperIsClosure) {
        this.airdropperIsClosure = airdropperIsClosure;
    }

    public boolean isAirdropperIsClosureTemp() {
        return airdropperIsClosureTemp;
    }

    public void setAirdropperIsClosureTemp(boolean airdropperIsClosureTemp) {
        this.airdropperIsClosureTemp = airdropperIsClosureTemp;
    }

    public boolean isAirdropperIsInstalled() {
        return airdropperIsInstalled;
    }

    public void setAirdropperIsInstalled(boolean airdropperIsInstalled) {
        this.airdropperIsInstalled = airdropperIsInstalled;
    }

    public int getARLinkStatus() {
        return ARLinkStatus;
    }

    public void setARLinkStatus(int ARLinkStatus) {
        this.ARLinkStatus = ARLinkStatus;
    }

    public AirdropData(AlretraDrone myDrone) {
        super(myDrone);
    }


    /**
     * Only the branch whose low sysid nibble matches the phone constant, with high nibble 32,
     * changes any state; every other heartbeat leaves the fields as they were.
     */
    public void setAirDropData(msg_heartbeat msg_heartbeat) {
        //挂载状态
        if ((msg_heartbeat.sysid & 0x0F) == AirConstant.INSTANCE.getMAV_SYSID_EXTERNAL_DEVICE()) {
            int type = msg_heartbeat.type;
            if (type == AirConstant.EXTERNAL_DEVICE.EXTERNAL_DEVICE_AIRDROPPER.getValue()) {
            }
        }


        //遥控信号 base_mode
        if ((msg_heartbeat.sysid & 0x0F) == AirConstant.INSTANCE.getMAV_SYSID_PHONE()) {
            // ARLink 状态取自 base_mode 的第 1、2 位
            if ((msg_heartbeat.sysid & 0xF0) == 32) {
                // For example, base_mode 6 (binary 110) shifted right by one gives 3, and masking
                // with 0x03 gives a status of 3.
                ARLinkStatus = (msg_heartbeat.base_mode >> 1) & 0x03;
            }
        }
    }

    /**
     * Numeric codes 1 to 4 for user actions, read through getValue.
     */
    public enum USER_ACT_TYPE {
        USER_ACT_OPEN(1),//打开
        USER_ACT_CLOSE(2),//关闭
        USER_ACT_PAUSE(3),//暂停
        USER_ACT_CONTINUE(4);//继续


        private int value;

        USER_ACT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    //挂载状态
    public void airDropHeartBeat(msg_command_long msg) {
        // param7 carries bit flags, so its raw float bits are reinterpreted rather than cast; a
        // numeric cast would lose the flags. For example, bits 0x00010001 give installed and
        // closed both true.
        int heartbeatParam = Float.floatToIntBits(msg.param7);
        airdropperIsInstalled = (heartbeatParam & 0x00000001) == 1 ? true : false;
        airdropperIsClosure = ((heartbeatParam >> 16) & 0x00000001) == 1 ? true : false;

        // True only on a change from not closed to closed while installed, so repeated closed
        // commands do not repeat the 8-second prompt.
        if (airdropperIsInstalled && airdropperIsClosure && !airdropperIsClosureTemp) {
            commNotify(AlretraApplication.getApplication().getString(R.string.airdrop_on_off_tips), 8000, AnimMessage.SUGGEST_TYPE);
            //询问用户是否需要挂载重量
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.MOUNT_WEIGHT_REMINDER, CommonNotify.DEFAUL);


        }
        // Must run after the check above; if it ran first, the check would compare the new value
        // with itself and never fire.
        airdropperIsClosureTemp = airdropperIsClosure;
        // Sent on every call, whether or not the flags changed.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_HB, CommonNotify.DEFAUL);
    }

    //指点飞行状态
    public void pointingFlightState(msg_command_long msg) {
        // Here param7 is used as a number and truncated by the cast, unlike the bit reading in
        // airDropHeartBeat.
        int state = (int) (msg.param7);
        pointingFlightState = state;
        // Not deduplicated, so every message with state 3 sends another arrival message and tip
        // event.
        if (state == 3) {
            myDrone.sendMsgAPIH517A.sendPointingFlightArrived();
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_TIP, CommonNotify.DEFAUL);
        }
    }


    private void commNotify(String str_notify, int duration, int message_type) {
        // NotifyBean takes the message type before the duration, which is the reverse of this
        // method's parameter order.
        NotifyBean notifyBean = new NotifyBean(str_notify, message_type, duration);
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean);
    }
}
