/*
 * Turns acknowledgements from the aircraft and the relay into drone events on myDrone.events, and
 * builds two lists that arrive one entry per message. Each list is appended to per message and
 * cleared only by a message with param_index 0, so a scan must start at index 0. The getters hand
 * out the live list fields themselves. The time-sync ack and the relay result are only stored for
 * callers to read.
 */
package com.bridalor.drone.bean;

import com.MAVLink.alretra.msg_alretra_ack;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.MAVLink.common.msg_param_value;
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.AlretraDroneVariable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Acknowledgements from the aircraft and the relay, passed on to listeners as drone events, and
 * the relay's Wi-Fi scan results.
 */
public class AirRelayAck extends AlretraDroneVariable {

    /**
     * A scan whose index-0 message is missed is appended to the previous scan's entries.
     */
    private final List<RelayWifiItem> relayWifiLists = new ArrayList<>();
    private final List<WifiISignalBean> signalWifiList = new ArrayList<>();
    private msg_alretra_ack timeSync;
    private int relayAck;

    public AirRelayAck(AlretraDrone drone) {
        super(drone);
    }

    public List<RelayWifiItem> getRelayWifiLists() {
        return relayWifiLists;
    }

    public List<WifiISignalBean> getSignalWifiList() {
        return signalWifiList;
    }

    public msg_alretra_ack getTimeSync() {
        return timeSync;
    }

    public void setTimeSync(msg_alretra_ack ack) {
        this.timeSync = ack;
    }

    /**
     * Returns 0 until setRelayACK is first called.
     */
    public int getRelayACK() {
        return relayAck;
    }

    public void setRelayACK(int result) {
        this.relayAck = result;
    }

    /**
     * Listeners of ALRETRA_FIRMWARE_STATUS get a msg_command_ack from here but a Float from the
     * status case of dealFirmwareUpdateACK, so they must check the payload type.
     */
    public void setAirACK(int command, msg_command_ack ack) {
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_FIRMWARE_STATUS, ack);
    }

    /**
     * One network name of the relay's scan per message; param_index 0 starts a new list.
     */
    public void setRelayWifiList(msg_param_value msg) {
        if (msg.param_index == 0) {
            relayWifiLists.clear();
        }
        // The name ends at the first zero byte, or at the array end when the name fills param_id;
        // for example bytes 'A','B',0 give len 2 and the name "AB".
        int len = 0;
        while (len < msg.param_id.length && msg.param_id[len] != 0) {
            len++;
        }
        // A repeated message adds the same name again, and listeners are notified after every
        // entry rather than once per scan.
        relayWifiLists.add(new RelayWifiItem(new String(msg.param_id, 0, len, StandardCharsets.UTF_8)));
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_RELAY_WIFI_LIST, CommonNotify.DEFAUL);
    }

    /**
     * One channel of the Wi-Fi signal scan per message (see WifiISignalBean); param_index 0 starts
     * a new list.
     */
    public void setSignalWifiList(msg_param_value msg) {
        if (msg.param_index == 0) {
            signalWifiList.clear();
        }
        // param_id and param_value2 are read as text, trimmed and parsed as decimal integers, and
        // param_value is truncated to int. A non-numeric text throws NumberFormatException before
        // anything is added, though a param_index 0 message has already cleared the list by then.
        signalWifiList.add(new WifiISignalBean(Integer.parseInt(AirBaseParameters.text(msg.param_id).trim()), (int) msg.param_value, Integer.parseInt(AirBaseParameters.text(msg.param_value2).trim())));
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_UPDATE_SIGNAL_WIFI, CommonNotify.DEFAUL);
    }

    /**
     * A unit's firmware step ack (command 4): target_system names the step, param1 carries the
     * step's result and, for the status request, param3 what is left of the update (0 done).
     */
    public void dealFirmwareUpdateACK(msg_command_long msg) {
        // target_system carries the step code here. getByValue yields null for a code it does not
        // know, and such messages are dropped without an event.
        HBS_FIRWARE_UPGRADE_STEP step = HBS_FIRWARE_UPGRADE_STEP.getByValue((int) msg.target_system);
        if (step == null) {
            return;
        }
        switch (step) {
            // Each plain step and its FILE_ twin raise the same event, so listeners cannot tell
            // them apart from the event alone; the payload is param1 truncated to int.
            case FIRMWARE_UPDATE_SET_TOTAL_VER:
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING, (int) msg.param1);
                break;
            case HBS_FIRWARE_UPGRADE_PREPARE:
            case HBS_FIRWARE_UPGRADE_FILE_PREPARE:
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE, (int) msg.param1);
                break;
            case HBS_FIRWARE_UPGRADE_BEGAIN:
            case HBS_FIRWARE_UPGRADE_FILE_BEGAIN:
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN, (int) msg.param1);
                break;
            case HBS_FIRWARE_UPGRADE_MD5:
            case HBS_FIRWARE_UPGRADE_FILE_MD5:
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5, (int) msg.param1);
                break;
            case HBS_FIRWARE_UPGRADE_RESTART:
            case HBS_FIRWARE_UPGRADE_FILE_RESTART:
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART, (int) msg.param1);
                break;
            case HBS_FIRWARE_UPGRADE_END:
            case HBS_FIRWARE_UPGRADE_FILE_END:
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_FIRMWARE_END, (int) msg.param1);
                break;
            case HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS:
                // Unlike the other cases, param3 is passed as a Float without truncation.
                myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_FIRMWARE_STATUS, msg.param3);
                break;
            default:
                break;
        }
    }

    /**
     * The message is passed on whole, without any field being read here.
     */
    public void dealReTranceDataV2(msg_file_transfer_protocol msg) {
        myDrone.events.notifyDroneEvent(DroneEventsType.ALRETRA_FIRMWARE_SEND_LOST, msg);
    }

    /** A file-transfer answer from the aircraft, by its step (AirConstant.TransferStep) in target_system. */
    public void dealReTranceNoFLyData(msg_file_transfer_protocol msg) {
        // Only codes 11 to 16 raise an event, each passing the whole message on; any other code is
        // ignored.
        switch (msg.target_system) {
            case 11:
                myDrone.events.notifyDroneEvent(DroneEventsType.TRANSFER_STEP_BEGIN_ACK, msg);
                break;
            case 12:
                myDrone.events.notifyDroneEvent(DroneEventsType.TRANSFER_STEP_RE_TRANSFER, msg);
                break;
            case 13:
                myDrone.events.notifyDroneEvent(DroneEventsType.TRANSFER_STEP_END_ACK, msg);
                break;
            case 14:
                myDrone.events.notifyDroneEvent(DroneEventsType.TRANSFER_STEP_DOWNLOAD, msg);
                break;
            case 15:
                myDrone.events.notifyDroneEvent(DroneEventsType.TRANSFER_STEP_DOWNLOAD_STATUS_ACK, msg);
                break;
            case 16:
                myDrone.events.notifyDroneEvent(DroneEventsType.TRANSFER_STEP_GET_UPLOAD_STATUS, msg);
                break;
        }
    }
}
