/*
 * Takes left and right stick samples from a shoulder controller and forwards them to
 * myDrone.joystick. Each sample re-reads the operating mode from preferences, picks usOrJp, pushes
 * that mode to the joystick, and then stops if the aircraft is locked. Otherwise it applies a dead
 * zone that depends on the GZ and detection states. leftUsing and rightUsing are shared between
 * the two stick methods, and isUsingJoystick combines them into the using-joystick flag in
 * airBaseParameters, which the next sample reads when it picks usOrJp. With an H501A selected and
 * an uncertified HT011A relay, a deflection of 400 or more raises a binding event while the
 * aircraft is connected.
 */
package com.bridalor.drone.bean;

import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

public class HT011A extends AlretraDroneVariable {
    private int HT011A_XX;          //获取无人机肩上控制器摇杆的X值
    private int HT011A_YY;          //获取无人机肩上控制器摇杆的Y值
    private int HT011A_ZZ;          //获取无人机肩上控制器摇杆的Z值
    private int HT011A_RR;          //获取无人机肩上控制器摇杆的R值
    private int operatingMode;      //当前的操作模式
    private boolean usOrJp;         //美式操作 or 日式操作

    /**
     * Whether the left stick counted as active on its latest sample; together with rightUsing it
     * feeds isUsingJoystick.
     */
    private boolean leftUsing = false;
    private boolean rightUsing = false;

    public HT011A(AlretraDrone alretraDrone) {
        super(alretraDrone);
    }

    public int getHT011A_XX() {
        return HT011A_XX;
    }

    public void setHT011A_XX(int HT011A_XX) {
        this.HT011A_XX = HT011A_XX;
    }

    public int getHT011A_YY() {
        return HT011A_YY;
    }

    public void setHT011A_YY(int HT011A_YY) {
        this.HT011A_YY = HT011A_YY;
    }

    public int getHT011A_ZZ() {
        return HT011A_ZZ;
    }

    public void setHT011A_ZZ(int HT011A_ZZ) {
        this.HT011A_ZZ = HT011A_ZZ;
    }

    public int getHT011A_RR() {
        return HT011A_RR;
    }

    public void setHT011A_RR(int HT011A_RR) {
        this.HT011A_RR = HT011A_RR;
    }

    public int getOperatingMode() {
        return operatingMode;
    }

    public void setOperatingMode(int operatingMode) {
        this.operatingMode = operatingMode;
    }

    public boolean isUsOrJp() {
        return usOrJp;
    }

    public void setUsOrJp(boolean usOrJp) {
        this.usOrJp = usOrJp;
    }

    public boolean isLeftUsing() {
        return leftUsing;
    }

    public void setLeftUsing(boolean leftUsing) {
        this.leftUsing = leftUsing;
    }

    public boolean isRightUsing() {
        return rightUsing;
    }

    public void setRightUsing(boolean rightUsing) {
        this.rightUsing = rightUsing;
    }

    /**
     * 左摇杆操作
     * @param xx
     * @param yy
     */
    public void setLeftJoystickValue(int xx, int yy){
        // Read on every sample, with a default of 3, so a changed setting takes effect on the next
        // stick sample.
        operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL",3);
        // usOrJp is false only when detection is running, the previous samples left a stick
        // active, and the stored H517A_REMOTE_MODE is 1; every other case gives true.
        if(myDrone.airBaseParameters.isDetectioning() && myDrone.airBaseParameters.isUsingJoystick()){
            int operatingRemote = PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE,0);// H517A_REMOTE_MODE
            if(operatingRemote == 1){
                usOrJp = false;
            }else {
                usOrJp = true;
            }
        }else {
            usOrJp = true;
        }

        // The mode is sent before the lock check, so it updates even while the aircraft is locked.
        myDrone.joystick.setJoystickMode(usOrJp);
        // When locked, the method returns before leftUsing changes, so the using-joystick flag
        // keeps its previous value.
        if (myDrone.airMode.isAirLockStatus()) {
            return;
        }

        // While GZ runs, a sample with both axes strictly inside ±100 clears leftUsing and sends
        // nothing. For example, (50, -80) is dropped, but (100, 0) passes on to the send below.
        if(myDrone.airBaseParameters.isGZRuning() && (Math.abs(yy)<100 && Math.abs(xx)<100)){
            leftUsing = false;
            isUsingJoystick();
            return;
        }if(myDrone.airBaseParameters.isDetectioning() && !myDrone.airBaseParameters.isGZRuning()){
            if(Math.abs(yy) <= 100 && Math.abs(xx)<=100){
                leftUsing = false;
                xx = 0;
                yy = 0;
                isUsingJoystick();
            }else {
                leftUsing = true;
                isUsingJoystick();
            }
        }else {
            leftUsing = true;
            isUsingJoystick();
        }
        // The 501M protocol receives int values; the other path sends floats.
        if(AirType.isUse501MProtocol(myDrone)){
            myDrone.joystick.setRockerLeftValue(xx,yy,operatingMode,usOrJp);
        }else {
            String modelName = myDrone.relayHeartBeat.getModelName();
            myDrone.joystick.setRockerLeftValue((float) xx,(float) yy,operatingMode,usOrJp);
            // The relay branch runs only when the heartbeat model name is non-empty and
            // isCommRelayerName is set.
            if(modelName.length() > 0 && myDrone.commonButtonStatus.isCommRelayerName()){


                if("H501A".equals(myDrone.airBaseParameters.getAirSelectMode()) && "HT011A".equals(modelName)){

                    //已认证时，直接给遥控器摇杆数据
                    if(myDrone.airRelayEquipmentCertification.isAirEquipmentCertification() || myDrone.airRelayEquipmentCertification.isAuthentication()){
                        myDrone.joystick.setRockerLeftValue((float) xx,(float) yy,operatingMode,usOrJp);
                    }else {  //否则当摇杆幅度达到400且飞机联网时，通知绑定肩上控
                        // Either axis alone can reach the threshold; (0, -420) triggers it. The
                        // event repeats on every such sample while the aircraft stays connected.
                        if(Math.abs(xx) >= 400|| Math.abs(yy) >= 400){
                            if(myDrone.airConnectionStatus.isAirConnection()){
                                //说明飞机是联网 检测肩上控没有绑定之前报动作
                                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_IS_BINDING, CommonNotify.DEFAUL);
                            }
                        }
                        // An unbound controller's sample is still forwarded after the optional
                        // event.
                        myDrone.joystick.setRockerLeftValue((float) xx,(float) yy,operatingMode,usOrJp);

                    }
                }else {
                    myDrone.joystick.setRockerLeftValue((float) xx,(float) yy,operatingMode,usOrJp);
                }
            }
        }
    }

    /**
     * 右摇杆操作
     * @param xx
     * @param yy
     */
    public void setRightJoystickValue(int xx, int yy){
        operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL",3);
        if(myDrone.airBaseParameters.isDetectioning() && myDrone.airBaseParameters.isUsingJoystick()){
            int operatingRemote = PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE,0);// H517A_REMOTE_MODE
            if(operatingRemote == 1){
                usOrJp = false;
            }else {
                usOrJp = true;
            }
        }else {
            usOrJp = true;
        }
        myDrone.airBaseParameters.getAirSelectMode();

        myDrone.joystick.setJoystickMode(usOrJp);
        if (myDrone.airMode.isAirLockStatus()) {
            return;
        }

        // Same dead-zone rules as the left stick, applied to rightUsing.
        if(myDrone.airBaseParameters.isGZRuning() && (Math.abs(xx)<100 && Math.abs(yy)<100)){
            rightUsing = false;
            isUsingJoystick();
            return;
        }if(myDrone.airBaseParameters.isDetectioning() && !myDrone.airBaseParameters.isGZRuning()){
            if(Math.abs(xx) <= 100 && Math.abs(yy)<=100){
                rightUsing = false;
                xx = 0;
                yy = 0;
                isUsingJoystick();
            }else {
                rightUsing = true;
                isUsingJoystick();
            }
        }else {
            rightUsing = true;
            isUsingJoystick();
        }

        // Unlike the left stick, the non-501M path sends nothing when the model name is empty or
        // isCommRelayerName is false.
        if(AirType.isUse501MProtocol(myDrone)){
            myDrone.joystick.setRockerRightValue(xx,yy,operatingMode,usOrJp);
        }else {
            String modelName = myDrone.relayHeartBeat.getModelName();
            if (modelName.length() > 0 && myDrone.commonButtonStatus.isCommRelayerName()){
                if("H501A".equals(myDrone.airBaseParameters.getAirSelectMode()) && "HT011A".equals(modelName)){
                    //已认证时，直接给遥控器摇杆数据
                    if(myDrone.airRelayEquipmentCertification.isAirEquipmentCertification() || myDrone.airRelayEquipmentCertification.isAuthentication()){
                        myDrone.joystick.setRockerRightValue(xx,yy,operatingMode,usOrJp);
                    }else {  //否则当摇杆幅度达到400且飞机联网时，通知绑定肩上控
                        // A threshold of 400 on either axis while the aircraft is connected raises
                        // the binding event on each such sample.
                        if(Math.abs(xx) >= 400|| Math.abs(yy) >= 400){
                            if(myDrone.airConnectionStatus.isAirConnection()){
                                //说明飞机是联网 检测肩上控没有绑定之前报动作
                                myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT011A_IS_BINDING, CommonNotify.DEFAUL);
                            }
                        }
                        myDrone.joystick.setRockerRightValue(xx,yy,operatingMode,usOrJp);
                    }
                }else {
                    myDrone.joystick.setRockerRightValue(xx,yy,operatingMode,usOrJp);
                }
            }
        }
    }

    /**
     * The using-joystick flag stays true while either stick is active. For example, releasing the
     * left stick while the right is held at 300 keeps it true.
     */
    private void isUsingJoystick(){
        if(leftUsing || rightUsing){
            myDrone.airBaseParameters.setUsingJoystick(true);
        }else {
            myDrone.airBaseParameters.setUsingJoystick(false);
        }
    }



}
