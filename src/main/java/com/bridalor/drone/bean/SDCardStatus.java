/*
 * Keeps camera and storage readings for the aircraft, filled from three paths: the record time,
 * the SD_STATUS values, and the two confirmations of camera command 2. The setters whose values
 * screens show also post drone events, so listeners re-read the public fields or getters after
 * ALRETRA_SDCARD_VALUE or the record events. updateDroneStatus posts nothing, so its values are
 * seen only on the next read.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_command_long;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The aircraft's SD card and internal storage state.
 */
public class SDCardStatus extends AlretraDroneVariable {

    public SDCardStatus(AlretraDrone drone) {
        super(drone);
    }

    public int camFPS;
    public int camRes;
    public int drone_capacity;
    public int drone_surplus;
    public int hbsShootStatus;
    public boolean EXFAT;
    public boolean sdcardStatus;
    public long recTime;
    public int sdStatus;
    public int sd_capacity;
    public int sd_surplus;
    public int storageMode;

    public int getCamFPS() {
        return camFPS;
    }

    public int getCamRes() {
        return camRes;
    }

    public int getDrone_capacity() {
        return drone_capacity;
    }

    public int getDrone_surplus() {
        return drone_surplus;
    }

    public int getHbsShootStatus() {
        return hbsShootStatus;
    }

    public boolean isEXFAT() {
        return EXFAT;
    }

    public boolean isSdcardStatus() {
        return sdcardStatus;
    }

    /** TIMESYNC ts1 on the air link: the seconds recorded while the camera records, 0 when it does not. */
    public void setRecTime(long recTime) {
        this.recTime = recTime;
        // Any positive time counts as recording: 12 turns record on and posts ALRETRA_YES_RECORD,
        // while 0 turns it off and posts ALRETRA_NO_RECORD. The mode is updated before the event,
        // so listeners see the new state.
        myDrone.airMode.setRecord(recTime > 0);
        myDrone.events.notifyDroneEvent(recTime > 0 ? DroneEventsType.ALRETRA_YES_RECORD : DroneEventsType.ALRETRA_NO_RECORD, CommonNotify.DEFAUL);
    }

    public int getSDStatus() {
        return sdStatus;
    }

    public int getSd_capacity() {
        return sd_capacity;
    }

    public int getSd_surplus() {
        return sd_surplus;
    }

    public int getStorageMode() {
        return storageMode;
    }


    /**
     * SD_STATUS: capacity and free space in MB; status 0 means no card.
     */
    public void setSDCardStatus(float capacity, short status, float surplus) {
        // The float sizes are truncated toward zero, so 29812.7 MB is stored as 29812.
        sd_capacity = (int) capacity;
        sd_surplus = (int) surplus;
        sdStatus = status;
        // Any nonzero status counts as a card present, not only 1.
        sdcardStatus = status != 0;
        // The presence event goes first and the value event second, on every call, even when
        // nothing changed.
        myDrone.events.notifyDroneEvent(sdcardStatus ? DroneEventsType.ALRETRA_HAVE_SDCARD : DroneEventsType.ALRETRA_NO_SDCARD, CommonNotify.DEFAUL);
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_SDCARD_VALUE, CommonNotify.DEFAUL);
    }

    /**
     * Camera command 2, confirmation 0: the SD card's free MB (param3) and the storage mode (param4);
     * HCamera reads the camera's values from its other fields. The card's status and capacity come
     * in SD_STATUS (setSDCardStatus).
     */
    public void updateSDCarStatus(msg_command_long msg) {
        // Only free space and storage mode change here; sd_capacity and sdStatus keep the values
        // SD_STATUS last set.
        sd_surplus = (int) msg.param3;
        storageMode = (int) msg.param4;
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_SDCARD_VALUE, CommonNotify.DEFAUL);
    }

    /**
     * Camera command 2, confirmation 1: internal storage capacity and free MB (param2, param3),
     * camera resolution (param4), the frame rate in bits 24..31 of param5 (whose lower bytes
     * HCamera reads as sharpness, contrast and saturation) and shooting status (param6's bits).
     */
    public void updateDroneStatus(msg_command_long msg) {
        drone_capacity = (int) msg.param2;
        drone_surplus = (int) msg.param3;
        camRes = (int) msg.param4;
        // Shift binds tighter than the mask, so this takes the top byte of param5's bit pattern:
        // bits 0x1E3C3232 give 0x1E, that is 30.
        camFPS = Float.floatToIntBits(msg.param5) >> 24 & 0xff;
        // The raw 32-bit pattern is kept, not the float's numeric value, so every flag bit carried
        // in param6 survives.
        hbsShootStatus = Float.floatToIntBits(msg.param6);
    }
}
