/*
 * Each state object is created in a field initializer with this, so it receives a drone that is
 * still being built. Java runs the field initializers in the order written and then the
 * constructor body. A state object's constructor can therefore use fields declared above its own,
 * such as events, but sees null for every field below it, and for mavLinkClient and
 * mavLinkUDPSendJoystick, which are set last. All fields are final, so screens can keep the
 * references they read.
 */
package com.bridalor.drone;

import android.content.Context;

import com.alretra.alretra3.alretraDrone.mavLink.MavLinkSendMessage;
import com.alretra.alretra3.module.airdrop.AirdropData;
import com.alretra.alretra3.module.control.bean.GimblalCalBean;
import com.alretra.alretra3.module.devMode.bean.DeBugBean;
import com.alretra.alretra3.module.recordpath.falllLog.DroneFallLog;
import com.alretra.alretra3.module.rid.bean.RIDData;
import com.alretra.alretra3.module.service.bean.CaseSystemBean;
import com.alretra.drone.onLineVideo.OnLineDecodeJNI;
import com.alretra.mavLink.SendInstructionAirH517A;
import com.alretra.mavLink.SendMsgAPIH517A;
import com.bridalor.drone.bean.Air4GData;
import com.bridalor.drone.bean.AirAlbumManager;
import com.bridalor.drone.bean.AirBSSID;
import com.bridalor.drone.bean.AirBaseParameters;
import com.bridalor.drone.bean.AirConnectionStatus;
import com.bridalor.drone.bean.AirGPS;
import com.bridalor.drone.bean.AirHeartBeat;
import com.bridalor.drone.bean.AirMode;
import com.bridalor.drone.bean.AirPhoneBSSID;
import com.bridalor.drone.bean.AirRelayAck;
import com.bridalor.drone.bean.AirRelayEquipmentCertification;
import com.bridalor.drone.bean.AirSensorStatus;
import com.bridalor.drone.bean.Attitude;
import com.bridalor.drone.bean.AvoidanceData;
import com.bridalor.drone.bean.Battery;
import com.bridalor.drone.bean.CommonButtonStatus;
import com.bridalor.drone.bean.CompassCalibration;
import com.bridalor.drone.bean.FCLogInfo;
import com.bridalor.drone.bean.FirmwareUpdateInfo;
import com.bridalor.drone.bean.GPSManager;
import com.bridalor.drone.bean.HCamera;
import com.bridalor.drone.bean.HT011A;
import com.bridalor.drone.bean.HT016;
import com.bridalor.drone.bean.Joystick;
import com.bridalor.drone.bean.LifeHandler;
import com.bridalor.drone.bean.LocationGPS;
import com.bridalor.drone.bean.OpticalFlowData;
import com.bridalor.drone.bean.RelayHeartBeat;
import com.bridalor.drone.bean.RelayList;
import com.bridalor.drone.bean.RelayerBSSID;
import com.bridalor.drone.bean.SDCardStatus;
import com.bridalor.drone.bean.SoftWareUpgrade;
import com.bridalor.drone.bean.TOFParameter;
import com.bridalor.drone.bean.TOFParameterH517;
import com.bridalor.service.MAVLinkClient;
import com.bridalor.service.MAVLinkUDPSendJoystick;

/**
 * The drone model every screen reads: one object per piece of drone state, the event hub, and the
 * senders. The application builds exactly one, after it has set itself as the base application,
 * because each state object reads the application in its constructor.
 */
public class AlretraDrone {

    /**
     * events comes first, so every later constructor can already reach the event hub.
     */
    public final AlretraDroneEvents events = new AlretraDroneEvents(this);
    /**
     * DecodeDataAvoid checks isAirConnection on this object before passing each avoidance frame to
     * its decoder.
     */
    public final AirConnectionStatus airConnectionStatus = new AirConnectionStatus(this);
    public final AirHeartBeat airHeartBeat = new AirHeartBeat(this);
    public final RelayHeartBeat relayHeartBeat = new RelayHeartBeat(this);
    public final AirBaseParameters airBaseParameters = new AirBaseParameters(this);
    public final AirMode airMode = new AirMode(this);
    public final HCamera hCamera = new HCamera(this);
    public final Air4GData air4GData = new Air4GData(this);
    public final Battery battery = new Battery(this);
    public final AvoidanceData avoidanceData = new AvoidanceData(this);
    public final SDCardStatus sdCardStatus = new SDCardStatus(this);
    public final AirGPS airGPS = new AirGPS(this);
    public final GPSManager gpsManager = new GPSManager(this);
    public final LocationGPS locationGPS = new LocationGPS(this);
    public final Attitude attitude = new Attitude(this);
    public final AirSensorStatus airSysStatus = new AirSensorStatus(this);
    public final Joystick joystick = new Joystick(this);
    public final AirRelayAck airRelayAck = new AirRelayAck(this);
    public final AirRelayEquipmentCertification airRelayEquipmentCertification = new AirRelayEquipmentCertification(this);
    public final CommonButtonStatus commonButtonStatus = new CommonButtonStatus(this);
    public final CompassCalibration compassCalibration = new CompassCalibration(this);
    public final RelayerBSSID relayerBSSID = new RelayerBSSID(this);
    public final AirPhoneBSSID airPhoneBSSID = new AirPhoneBSSID(this);
    public final AirBSSID airBSSID = new AirBSSID(this);
    /**
     * Holds the SSID and key that SendInstructionAirH517A reads when it sends ALRETRA_SET_WIFI.
     */
    public final RelayList relayList = new RelayList(this);
    public final SoftWareUpgrade softWareUpgrade = new SoftWareUpgrade(this);
    public final LifeHandler lifeHandler = new LifeHandler(this);
    /**
     * tofParameter and tofParameterV2 are separate objects of two different classes.
     */
    public final TOFParameterH517 tofParameter = new TOFParameterH517(this);
    public final TOFParameter tofParameterV2 = new TOFParameter(this);
    public final AirAlbumManager airAlbumManager = new AirAlbumManager(this);
    public final FirmwareUpdateInfo firmwareUpdateInfo = new FirmwareUpdateInfo(this);
    public final OpticalFlowData opticalFlowData = new OpticalFlowData(this);
    public final FCLogInfo fCLogInfo = new FCLogInfo(this);
    public final HT016 ht016 = new HT016(this);
    public final HT011A mHT011A = new HT011A(this);
    public final GimblalCalBean gimblalBean = new GimblalCalBean(this);
    public final DeBugBean deBugBean = new DeBugBean(this);
    public final CaseSystemBean caseSystemBean = new CaseSystemBean(this);
    public final RIDData ridData = new RIDData(this);
    public final AirdropData airdropData = new AirdropData(this);
    public final DroneFallLog droneFallLog = new DroneFallLog(this);
    /**
     * Assigned in the constructor body, after all field initializers, because they need the
     * Context that only the constructor receives.
     */
    public final MAVLinkClient mavLinkClient;
    public final MAVLinkUDPSendJoystick mavLinkUDPSendJoystick;
    /**
     * sendInstructionAirH517A only stores the drone and reads sendMsgAPIH517A and relayList at
     * send time, so its place in this order does not matter.
     */
    public final SendMsgAPIH517A sendMsgAPIH517A = new SendMsgAPIH517A(this);
    public final SendInstructionAirH517A sendInstructionAirH517A = new SendInstructionAirH517A(this);
    public final MavLinkSendMessage mavLinkSendMessage = new MavLinkSendMessage(this);
    /** The H501M-protocol sender; the same sender serves both protocols. */
    public final MavLinkSendMessage mavLinkSendMessageh501m = mavLinkSendMessage;
    /**
     * The only member built without a reference to the drone.
     */
    public final OnLineDecodeJNI onLineJNI = new OnLineDecodeJNI();

    /**
     * The Context goes only to MAVLinkClient; the drone keeps no reference to it.
     */
    public AlretraDrone(Context context) {
        mavLinkClient = new MAVLinkClient(context, this);
        mavLinkUDPSendJoystick = new MAVLinkUDPSendJoystick(this);
    }

    /**
     * These getters return the same objects as the public final fields.
     */
    public AirBaseParameters getAirBaseParameters() {
        return airBaseParameters;
    }

    public RelayList getRelayList() {
        return relayList;
    }
}
