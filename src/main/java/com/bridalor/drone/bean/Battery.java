/*
 * Decodes battery status messages into cached fields and drone events, and forwards
 * remote-controller battery levels and battery error logs. setAirBattery handles each status
 * message: it reads the model from airBaseParameters, decodes the 517/117 layout inline, and sends
 * every other model to function2H717, which picks a layout from battery_function. Fields such as
 * batteryXundian and the getBatteryReadyTime counter carry state from one message to the next, so
 * the change-based events rely on messages reaching this instance in arrival order. The getters
 * return the last decoded values. setRemoteBattery and setBatteryErrorMsg are separate entry
 * points that report to app.mTrackUtil and the event bus.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_battery_status;
import com.MAVLink.common.msg_set_attitude_target;
import com.alretra.common.AirConstant;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

public class Battery extends AlretraDroneVariable{

	/**
	 * These two values go out with ALRETRA_REMOTE_BATTERY_VALUE_STATUS from setRemoteBattery:
	 * levels 5 to 7 send LOW, and levels 4 and below send VERYLOW.
	 */
	public static int RC_POWER_STATUS_LOW = 1;
	public static int RC_POWER_STATUS_VERYLOW = 2;
	/**
	 * Stays -1 until a decoded message copies battery_remaining into it, so readers can tell "no
	 * data yet" from a real level.
	 */
	private int batteryValue = -1;
	/**
	 * These hold raw words whose source depends on the layout: voltage0 comes from voltages[0] in
	 * the 517/117 path but from current_consumed under battery_function 2, so callers must know
	 * which layout filled them.
	 */
	private int voltage0,voltage1,voltage2,voltage3,voltage5,voltage8,voltage9, voltage6_1, voltage6_2, voltage7_1, voltage7_2,discharge;
	private int voltage8_1,voltage8_2;
	private int totalBattery;
	/**
	 * Starts at 1, so isBatteryFunction returns true until an H117M message in setAirBattery
	 * stores another value.
	 */
	private int batteryFunction = 1;
	private String voltage4;
	private boolean batteryEnough = true;
	/**
	 * Keeps bit 0 of the last decoded current_battery so the next message can tell whether that
	 * bit changed.
	 */
	private boolean batteryXundian = false;
	private boolean batteryOld = false;
	private boolean unKnowBattery = false;
	private boolean longUnUsedBattery = false;
	/**
	 * Holds 10 until setRemoteBattery first stores a level.
	 */
	private int remoteBatteryValue = 10;
	private int temperature = 0;
	private boolean isBatteryProtection = false;
	private boolean isSystemProtection = false;
	/**
	 * This field and the two after it hold 0 or 1, copied from bits 5, 6 and 7 of current_battery
	 * when battery_function is 1 in function2H717.
	 */
	private int batteryCommunicationError = 0;
	private int volAndPowerNotMathchMax = 0;
	private int volAndPowerNotMathchBigger = 0;
	private boolean batteryReady = true;
	private String droneName;
	private int batteryType = 0;

	public boolean isBatteryProtection() {
		return isBatteryProtection;
	}

	public void setBatteryProtection(boolean batteryProtection) {
		isBatteryProtection = batteryProtection;
	}

	public boolean isSystemProtection() {
		return isSystemProtection;
	}

	public void setSystemProtection(boolean systemProtection) {
		isSystemProtection = systemProtection;
	}

	public int getBatteryCommunicationError() {
		return batteryCommunicationError;
	}

	public void setBatteryCommunicationError(int batteryCommunicationError) {
		this.batteryCommunicationError = batteryCommunicationError;
	}

	public int getTotalBattery() {
		return totalBattery;
	}

	public void setTotalBattery(int totalBattery) {
		this.totalBattery = totalBattery;
	}

	public int getH117MVoltageExp() {
		return h117MVoltageExp;
	}

	public void setH117MVoltageExp(int h117MVoltageExp) {
		this.h117MVoltageExp = h117MVoltageExp;
	}

	/**
	 * Lowest bit of the message id, stored only for 117 plane types.
	 */
	private int h117MVoltageExp;

	public int getBatteryVersionH117M() {
		return batteryVersionH117M;
	}

	public void setBatteryVersionH117M(int batteryVersionH117M) {
		this.batteryVersionH117M = batteryVersionH117M;
	}

	/**
	 * High byte of voltages[7], stored only for 117 plane types; stays 0 otherwise.
	 */
	private int batteryVersionH117M = 0;

	public int getVoltage8_1() {
		return voltage8_1;
	}

	public void setVoltage8_1(int voltage8_1) {
		this.voltage8_1 = voltage8_1;
	}

	public int getVoltage8_2() {
		return voltage8_2;
	}

	public void setVoltage8_2(int voltage8_2) {
		this.voltage8_2 = voltage8_2;
	}

	public int getVolAndPowerNotMathchMax() {
		return volAndPowerNotMathchMax;
	}

	public void setVolAndPowerNotMathchMax(int volAndPowerNotMathchMax) {
		this.volAndPowerNotMathchMax = volAndPowerNotMathchMax;
	}

	public int getVolAndPowerNotMathchBigger() {
		return volAndPowerNotMathchBigger;
	}

	public void setVolAndPowerNotMathchBigger(int volAndPowerNotMathchBigger) {
		this.volAndPowerNotMathchBigger = volAndPowerNotMathchBigger;
	}

	/**
	 * The model from getAirSelectMode picks the field layout. 517/117 types are decoded here and
	 * all other models go to function2H717. ALRETRA_BATTERY is sent after either path.
	 */
	public void setAirBattery( msg_battery_status battery){
		// Re-read on every message, so a model change takes effect with the next battery message.
		droneName =  myDrone.airBaseParameters.getAirSelectMode();
		if(AirType.isDetect517or117PlaneType(droneName)){

			// The word is scaled down by ten, for example 118 becomes 11.8.
			double voltage = battery.voltages[1] / 10D;
			myDrone.airBaseParameters.setVoltage(voltage);

			if(AirType.isH117MAir(myDrone)) {
				setBatteryFunction(battery.battery_function);
			}

			// Bit 0 drives two events. The differential pressure event fires only when the bit
			// changes, in either direction. ALRETRA_BATTERY_UNTREUE fires on every message while
			// the bit is set. batteryXundian must be read before it is updated, or the change is
			// never seen.
			if((battery.current_battery & 1) ==0){
				if (this.batteryXundian)
					myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE,CommonNotify.DEFAUL);
				isBatteryProtection = false;
				this.setBatteryXundian(false);

			}else  {
                if(!this.batteryXundian)
				    myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE,CommonNotify.DEFAUL);
				isBatteryProtection = true;
				this.setBatteryXundian(true);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY_UNTREUE,CommonNotify.DEFAUL);
			}

			// Bit 1 only sets isSystemProtection; no event is sent for it in either state.
			if(((battery.current_battery >> 1) & 1) ==0 ){
				isSystemProtection = false;
			}else{
				isSystemProtection = true;
			}

			// For bits 3 and 4 the flag is set and the event is sent again on every message while
			// the bit is 1; clearing the bit sends no event.
			if(((battery.current_battery >> 3) & 1) ==0 ){
				this.setUnKnowBattery(false);
			}else{
				this.setUnKnowBattery(true);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.UNKNOWBATTERY,true);
			}

			if(((battery.current_battery >> 4) & 1) ==0 ){
				this.setLongUnUsedBattery(false);
			}else{
				this.setLongUnUsedBattery(true);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.LONG_UNUSED_BATTERY,true);
			}


			// batteryOld is updated only on H117M when voltages[0] equals 0xFFFF; for any other
			// message it keeps its previous value.
			if(battery.voltages[0] == 0xFFFF&& AirType.isH117MAir(myDrone)){
				if(((battery.current_battery >> 2) & 1) ==0 ){
					this.setBatteryOld(false);
				}else{
					this.setBatteryOld(true);
					myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.BATTERY_OLD,true);
				}
			}


			// Sign-extends the low byte. For example, temperature 0x01F0 has bit 7 set, so it
			// becomes 0xFFFFFFF0, which is -16, and batteryType on the next line becomes 1.
			if(((battery.temperature >> 7) & 1) ==1) temperature = battery.temperature | 0xFFFFFF00;
			else temperature = battery.temperature &0xFF;

			batteryType =(battery.temperature >> 8) & 0xFF;
			voltage2 = battery.voltages[2];
			voltage3 = battery.voltages[3];
			// Builds 24 hex characters from 12 bytes, taking each 16-bit word low byte first:
			// voltages[7..9], then the four bytes of energy_consumed, then the two of temperature.
			// For example, voltages[7] = 0x0102 begins the string with "0201".
			voltage4 = String.format("%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x%02x",
					battery.voltages[7] & 0xFF,
					((battery.voltages[7])>>8) & 0xFF,
					battery.voltages[8] & 0xFF,
					(battery.voltages[8]>>8) & 0xFF,
					battery.voltages[9] & 0xFF,
					(battery.voltages[9]>>8)& 0xFF,

					(battery.energy_consumed)& 0xFF,
					(battery.energy_consumed >> 8)& 0xFF,
					(battery.energy_consumed >> 16)&0xFF,
					(battery.energy_consumed >> 24)&0xFF,

					(battery.temperature)& 0xFF,
					(battery.temperature >> 8)& 0xFF);

			 voltage5 = battery.voltages[5];
			 voltage8 = battery.voltages[8];

			if(AirType.isDetect517or117PlaneType(droneName)) {
				voltage0 = battery.voltages[0];
				voltage1 = battery.voltages[1];
				voltage9 = battery.voltages[9];
				discharge =  voltage9;

				// Overcharge count, firmware byte and id bit are stored only for 117 plane types;
				// the other 517/117 models leave them untouched.
				if(AirType.is117PlaneType(myDrone)){
					myDrone.airBaseParameters.setOverchangeTimes(voltage9);
					batteryVersionH117M = (battery.voltages[7] >> 8) & 0xFF;
					h117MVoltageExp = battery.id & 0x01;
				}
				// Each word is split into a low byte (_2) and the remaining high bits (_1); 0x1234
				// gives voltage6_2 = 0x34 and voltage6_1 = 0x12.
				voltage6_2 = battery.voltages[6]& 0xFF;
				voltage6_1 = battery.voltages[6] >> 8;
				voltage7_2 = battery.voltages[7] & 0xFF;
				voltage7_1 = battery.voltages[7] >> 8;
				this.batteryValue = battery.battery_remaining;
			}

			if(!AirType.isH117MAir(myDrone)) {
				// a non-zero voltage3 marks the battery not ready only after three messages in a row
				if (voltage3 != 0) {
					// Trace: three messages with a non-zero voltage3 raise the counter to 1, 2 and
					// then 3, and only the third sets batteryReady to false. The counter is held
					// at 3, so it never grows without bound.
					getBatteryReadyTime++;
					if (getBatteryReadyTime > 2){
						getBatteryReadyTime = 3;
						this.setBatteryReady((voltage3 == 0));
					}
				} else {
					getBatteryReadyTime = 0;
					this.setBatteryReady((voltage3 == 0));
				}
			}else{
				// On H117M voltage3 is not consulted and the counter is left as it was.
				setBatteryReady(true);
			}


			// In type 1 messages the two consumption fields carry a position scaled by 10^7; for
			// example, 225000000 becomes 22.5 before it is stored in the line-mode bean.
			if(battery.type == 1){
				float movex = battery.energy_consumed/10000000.0f;
				float movey = battery.current_consumed/10000000.0f;
				myDrone.airMode.getLineModeBean().setmLat(movex);
				myDrone.airMode.getLineModeBean().setmLon(movey);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_LINE_MODE_POSITION_CHANGE,CommonNotify.DEFAUL);
			}else if(battery.type == 2 && battery.energy_consumed != 0 && battery.current_consumed != 0) {
				float centerLat = battery.energy_consumed / 10000000.0f;
				float centerLon = battery.current_consumed / 10000000.0f;
				myDrone.airMode.getOriginalityMode().setSurroundDelayCamLat(centerLat);
				myDrone.airMode.getOriginalityMode().setSurroundDelayCamLon(centerLon);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_CENTER,CommonNotify.DEFAUL);
			}

		}else{
            function2H717(battery);
		}

		// Sent after both paths, including when function2H717 matched no layout or returned early.
		myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY,CommonNotify.DEFAUL);
	}

	/**
	 * battery_function selects the layout: 1 decodes status bits, readiness and coordinates, and 2
	 * reads a second set of words. Any other value changes nothing here, and batteryFunction is
	 * not updated on this path.
	 */
	private void function2H717(msg_battery_status battery){

		if(battery.battery_function == 1) {
			double voltage = battery.voltages[1] / 10D;
			myDrone.airBaseParameters.setVoltage(voltage);

			if ((battery.current_battery & 1) == 0) {
				if (this.batteryXundian)
					myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE, CommonNotify.DEFAUL);
				isBatteryProtection = false;
				this.setBatteryXundian(false);
			} else {
				if (!this.batteryXundian)
					myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE, CommonNotify.DEFAUL);
				isBatteryProtection = true;
				this.setBatteryXundian(true);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY_UNTREUE, CommonNotify.DEFAUL);
			}

			if (((battery.current_battery >> 1) & 1) == 0) {
				isSystemProtection = false;
			} else {
				isSystemProtection = true;
			}

			if (((battery.current_battery >> 3) & 1) == 0) {
				this.setUnKnowBattery(false);
			} else {
				this.setUnKnowBattery(true);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.UNKNOWBATTERY, true);
			}

			if (((battery.current_battery >> 4) & 1) == 0) {
				this.setLongUnUsedBattery(false);
			} else {
				this.setLongUnUsedBattery(true);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.LONG_UNUSED_BATTERY, true);
			}

			// Bits 5 to 7 exist only in this layout; each sets its field to 1 and sends its event
			// on every message while the bit is set, and resets the field to 0 when it clears.
			if (((battery.current_battery >> 5) & 1) == 0) {
				this.setBatteryCommunicationError(0);
			} else {
				this.setBatteryCommunicationError(1);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.BATTERY_COMMINT_ERROR, true);
			}

			if (((battery.current_battery >> 6) & 1) == 0) {
				this.setVolAndPowerNotMathchMax(0);
			} else {
				this.setVolAndPowerNotMathchMax(1);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CURRENT_BATTERY_ERROR, true);
			}

			if (((battery.current_battery >> 7) & 1) == 0) {
				this.setVolAndPowerNotMathchBigger(0);
			} else {
				this.setVolAndPowerNotMathchBigger(1);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.BIGGER_BATTERY_ERROR, true);
			}

			// As in setAirBattery, batteryOld keeps its old value unless voltages[0] is 0xFFFF on
			// H117M.
			if (battery.voltages[0] == 0xFFFF&& AirType.isH117MAir(myDrone)) {
				if (((battery.current_battery >> 2) & 1) == 0) {
					this.setBatteryOld(false);
				} else {
					this.setBatteryOld(true);
					myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.BATTERY_OLD, true);
				}
			}

			if (((battery.temperature >> 7) & 1) == 1)
				temperature = battery.temperature | 0xFFFFFF00;
			else temperature = battery.temperature & 0xFF;

			batteryType = (battery.temperature >> 8) & 0xFF;
			voltage2 = battery.voltages[2];
			voltage3 = battery.voltages[3];
			voltage5 = battery.voltages[5];
			voltage8 = battery.voltages[8];
			voltage9 = battery.voltages[9];
			// Unlike the 517/117 path, the overcharge count is stored here for every model.
			myDrone.airBaseParameters.setOverchangeTimes(voltage9);
			// Same three-message rule as in setAirBattery, and it shares the same counter, so the
			// two paths must not interleave for one battery.
			if (voltage3 != 0) {
				getBatteryReadyTime++;
				if (getBatteryReadyTime > 2) {
					getBatteryReadyTime = 3;
					this.setBatteryReady((voltage3 == 0));
				}
			} else {
				getBatteryReadyTime = 0;
				this.setBatteryReady((voltage3 == 0));
			}

			if ((battery.type) == 1) {
				float movex = battery.energy_consumed / 10000000.0f;
				float movey = battery.current_consumed / 10000000.0f;
				myDrone.airMode.getLineModeBean().setmLat(movex);
				myDrone.airMode.getLineModeBean().setmLon(movey);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_LINE_MODE_POSITION_CHANGE, CommonNotify.DEFAUL);
			} else if ((battery.type) == 2) {
				// This return leaves only this method, so setAirBattery still sends ALRETRA_BATTERY
				// afterwards.
				if (battery.energy_consumed == 0 || battery.current_consumed == 0) return;
				float centerLat = battery.energy_consumed / 10000000.0f;
				float centerLon = battery.current_consumed / 10000000.0f;
				myDrone.airMode.getOriginalityMode().setSurroundDelayCamLat(centerLat);
				myDrone.airMode.getOriginalityMode().setSurroundDelayCamLon(centerLon);
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_CENTER, CommonNotify.DEFAUL);
			}
		}else if(battery.battery_function == 2) {
			voltage0 = battery.current_consumed;
			if(AirType.isH717DRAir(myDrone) || AirType.isH717LYAir(myDrone)) {
				// Scaled by 1.06 and truncated for these two models; for example, 1000 becomes
				// 1060.
				voltage0 = (int) ((double) voltage0 * 1.06);
			}
			voltage9 = battery.current_battery;
			totalBattery = battery.type;
			voltage1 = battery.voltages[0];

			// Each pair takes two whole words here, not the two bytes of one word as in the
			// 517/117 path.
			voltage6_2 = battery.voltages[1];
			voltage6_1 = battery.voltages[2];

			voltage7_2 = battery.voltages[3];
			voltage7_1 = battery.voltages[4];

			voltage8_2 = battery.voltages[5];
			voltage8_1 = battery.voltages[6];
			this.batteryValue = battery.battery_remaining;
			// The empty string forces string concatenation; without it the first two ints would be
			// added. For example, 12, 345 and 6 give "123456", with no separators.
			voltage4 = battery.voltages[7] + "" + battery.voltages[8] + battery.voltages[9];
		}
	}

	public Battery(AlretraDrone drone){
		super(drone);
	}

	public  boolean isBatteryReady() {
		return batteryReady;
	}

	public  void setBatteryReady(boolean status) {
		this.batteryReady = status;
	}

	public int getBatteryValue(){
		return batteryValue;
	}

	public void setBatteryValue(int value){
		this.batteryValue = value;
	}

	public boolean isBatteryEnough() {
		return batteryEnough;
	}

	public void setBatteryEnough(boolean batteryEnough) {
		this.batteryEnough = batteryEnough;
	}

	public int getTemperature() {
		return temperature;
	}

	public int getVoltage0() {
		return voltage0;
	}

	public int getVoltage1() {
		return voltage1;
	}

	public int getVoltage2() {
		return voltage2;
	}

	public int getVoltage3() {
		return voltage3;
	}

	public String getVoltage4() {
		return voltage4;
	}

	public void setVoltage4(String voltage4) {
		this.voltage4 = voltage4;
	}

	public int getVoltage5() {
		return voltage5;
	}

	public int getVoltage6_1() {
		return voltage6_1;
	}

	public void setVoltage0(int voltage0) {
		this.voltage0 = voltage0;
	}

	public void setVoltage1(int voltage1) {
		this.voltage1 = voltage1;
	}

	public void setVoltage2(int voltage2) {
		this.voltage2 = voltage2;
	}

	public void setVoltage3(int voltage3) {
		this.voltage3 = voltage3;
	}

	public void setVoltage5(int voltage5) {
		this.voltage5 = voltage5;
	}

	public void setVoltage6_1(int voltage6_1) {
		this.voltage6_1 = voltage6_1;
	}

	public void setVoltage6_2(int voltage6_2) {
		this.voltage6_2 = voltage6_2;
	}

	public void setVoltage7_1(int voltage7_1) {
		this.voltage7_1 = voltage7_1;
	}

	public void setVoltage7_2(int voltage7_2) {
		this.voltage7_2 = voltage7_2;
	}

	public void setVoltage8(int voltage8) {
		this.voltage8 = voltage8;
	}

	public void setVoltage9(int voltage9) {
		this.voltage9 = voltage9;
	}

	public int getVoltage6_2() {
		return voltage6_2;
	}

	public int getVoltage7_1() {
		return voltage7_1;
	}

	public int getVoltage7_2() {
		return voltage7_2;
	}

	public int getVoltage8() {
		return voltage8;
	}

	public int getVoltage9() {
		return voltage9;
	}

	public int getDischarge() {
		return discharge;
	}

	public void setDischarge(int discharge) {
		this.discharge = discharge;
	}

	/**
	 * Returns true only when batteryFunction is exactly 1.
	 */
	public boolean isBatteryFunction() {
		return batteryFunction == 1;
	}

	public boolean isBatteryXundian() {
		return batteryXundian;
	}

	public void setBatteryXundian(boolean batteryXundian) {
		this.batteryXundian = batteryXundian;
	}

	public boolean isBatteryOld() {
		return batteryOld;
	}

	public void setBatteryOld(boolean batteryOld) {
		this.batteryOld = batteryOld;
	}

	public int getBatteryFunction() {
		return batteryFunction;
	}

	public void setBatteryFunction(int batteryFunction) {
		this.batteryFunction = batteryFunction;
	}


	public boolean isUnKnowBattery() {
		return unKnowBattery;
	}

	public void setUnKnowBattery(boolean unKnowBattery) {
		this.unKnowBattery = unKnowBattery;
	}

	public int getBatteryType() {
		return batteryType;
	}

	public void setBatteryType(int batteryType) {
		this.batteryType = batteryType;
	}

	public int getRemoteBatteryValue() {
		return remoteBatteryValue;
	}

	public void setRemoteBatteryValue(int remoteBatteryValue) {
		this.remoteBatteryValue = remoteBatteryValue;
	}

	/**
	 * ALRETRA_REMOTE_BATTERY_VALUE is sent on every call. The status event needs three things:
	 * level differs from getRmtBattery(), level is 7 or less, and the motors are rotating.
	 */
	public void setRemoteBattery(int level){
		setRemoteBatteryValue(level);
		myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_REMOTE_BATTERY_VALUE, remoteBatteryValue);
		// Trace: if getRmtBattery returns 8 and level is 6 while the motors rotate, a LOW status
		// is sent; if level is 3 instead, VERYLOW is sent. If level equals the returned value,
		// only the value event goes out.
		int beepCount = app.mTrackUtil.getRmtBattery();
		if(beepCount != level){
			if(level <= 7){
				if(app.drone.airMode.getMotorStatus()
						== AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue()){
					// remoteBatteryValue was just set to level, so this compares the new level.
					if(remoteBatteryValue >= 5){
						myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_REMOTE_BATTERY_VALUE_STATUS,RC_POWER_STATUS_LOW);
					}else{
						myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_REMOTE_BATTERY_VALUE_STATUS,RC_POWER_STATUS_VERYLOW);
					}
				}
			}
		}
	}

	public boolean isLongUnUsedBattery() {
		return longUnUsedBattery;
	}

	public void setLongUnUsedBattery(boolean longUnUsedBattery) {
		this.longUnUsedBattery = longUnUsedBattery;
	}

	/**
	 * Counts consecutive messages with a non-zero voltage3. Both decoding paths share it, and it
	 * stays between 0 and 3.
	 */
	private int getBatteryReadyTime = 0;

	/**
	 * type_mask 0 passes thrust to mTrackUtil as the error value. Masks 1 to 4 store a hex dump of
	 * the message in the matching log slot, but only when thrust is 1. Any other mask is ignored.
	 */
	public  void setBatteryErrorMsg(msg_set_attitude_target msg) {

		if(msg.type_mask == 0){
			app.mTrackUtil.setBatteryErrorMsg(msg.thrust);
		}else if(msg.type_mask >= 1 && msg.type_mask <= 4) {
			if (msg.thrust == 1) {
				if (msg.type_mask == 1) {
					// Integers are printed with toHexString and floats with Float.toHexString, all
					// upper-cased; for example, q[0] = 1.0f appears as 0X1.0P0.
					String log_1 = String.format("time_boot_ms:0X%s;target_system:0X%s;" +
									"target_component:0X%s;q[0]:0X:%s;q[1]:0X:%s;q[2]:0X:%s;q[3]:0X:%s;" +
									"body_roll_rate:0X%s;body_pitch_rate:0X%s;body_yaw_rate:0X%s",
							Long.toHexString(msg.time_boot_ms).toUpperCase(),
							Integer.toHexString(msg.target_system).toUpperCase(),
							Integer.toHexString(msg.target_component).toUpperCase(),
							Float.toHexString(msg.q[0]).toUpperCase(),
							Float.toHexString(msg.q[1]).toUpperCase(),
							Float.toHexString(msg.q[2]).toUpperCase(),
							Float.toHexString(msg.q[3]).toUpperCase(),
							Float.toHexString(msg.body_roll_rate).toUpperCase(),
							Float.toHexString(msg.body_pitch_rate).toUpperCase(),
							Float.toHexString(msg.body_yaw_rate).toUpperCase());
					// Each mask value writes its own slot, so four dumps can be held at once and a
					// repeated mask overwrites its earlier one.
					app.mTrackUtil.setBatLog_1(log_1);
				} else if (msg.type_mask == 2) {
					String log_2 = String.format("time_boot_ms:0X%s;target_system:0X%s;" +
									"target_component:0X%s;q[0]:0X:%s;q[1]:0X:%s;q[2]:0X:%s;q[3]:0X:%s;" +
									"body_roll_rate:0X%s;body_pitch_rate:0X%s;body_yaw_rate:0X%s",
							Long.toHexString(msg.time_boot_ms).toUpperCase(),
							Integer.toHexString(msg.target_system).toUpperCase(),
							Integer.toHexString(msg.target_component).toUpperCase(),
							Float.toHexString(msg.q[0]).toUpperCase(),
							Float.toHexString(msg.q[1]).toUpperCase(),
							Float.toHexString(msg.q[2]).toUpperCase(),
							Float.toHexString(msg.q[3]).toUpperCase(),
							Float.toHexString(msg.body_roll_rate).toUpperCase(),
							Float.toHexString(msg.body_pitch_rate).toUpperCase(),
							Float.toHexString(msg.body_yaw_rate).toUpperCase());

					app.mTrackUtil.setBatLog_2(log_2);
				} else if (msg.type_mask == 3) {
					String log_3 = String.format("time_boot_ms:0X%s;target_system:0X%s;" +
									"target_component:0X%s;q[0]:0X:%s;q[1]:0X:%s;q[2]:0X:%s;q[3]:0X:%s;" +
									"body_roll_rate:0X%s;body_pitch_rate:0X%s;body_yaw_rate:0X%s",
							Long.toHexString(msg.time_boot_ms).toUpperCase(),
							Integer.toHexString(msg.target_system).toUpperCase(),
							Integer.toHexString(msg.target_component).toUpperCase(),
							Float.toHexString(msg.q[0]).toUpperCase(),
							Float.toHexString(msg.q[1]).toUpperCase(),
							Float.toHexString(msg.q[2]).toUpperCase(),
							Float.toHexString(msg.q[3]).toUpperCase(),
							Float.toHexString(msg.body_roll_rate).toUpperCase(),
							Float.toHexString(msg.body_pitch_rate).toUpperCase(),
							Float.toHexString(msg.body_yaw_rate).toUpperCase());

					app.mTrackUtil.setBatLog_3(log_3);
				} else if (msg.type_mask == 4) {
					String log_4 = String.format("time_boot_ms:0X%s;target_system:0X%s;" +
									"target_component:0X%s;q[0]:0X:%s;q[1]:0X:%s;q[2]:0X:%s;q[3]:0X:%s;" +
									"body_roll_rate:0X%s;body_pitch_rate:0X%s;body_yaw_rate:0X%s",
							Long.toHexString(msg.time_boot_ms).toUpperCase(),
							Integer.toHexString(msg.target_system).toUpperCase(),
							Integer.toHexString(msg.target_component).toUpperCase(),
							Float.toHexString(msg.q[0]).toUpperCase(),
							Float.toHexString(msg.q[1]).toUpperCase(),
							Float.toHexString(msg.q[2]).toUpperCase(),
							Float.toHexString(msg.q[3]).toUpperCase(),
							Float.toHexString(msg.body_roll_rate).toUpperCase(),
							Float.toHexString(msg.body_pitch_rate).toUpperCase(),
							Float.toHexString(msg.body_yaw_rate).toUpperCase());


					app.mTrackUtil.setBatLog_4(log_4);
				}
			}
		}
	}
}
