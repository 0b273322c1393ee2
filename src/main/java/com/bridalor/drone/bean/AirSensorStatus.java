/*
 * Turns each MAVLink SYS_STATUS message into per-sensor flags, a failure bitmask and drone events.
 * dealSys_Status is the entry point. It copies the raw sensor words and reads bits of the present
 * mask, the health mask and errors_count1 into the INIT, HEAKTH, PASS and TOF flags, setting or
 * clearing one sensorValue bit per check. It also forwards activation, calibration, error counters
 * and battery-related values to myDrone.airBaseParameters and myDrone.airSysStatus. Events go out
 * in a fixed order, NEED_ACTIVATION first and ALRETRA_SENSOR_STATE last, so listeners of the last
 * event see the whole message applied.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_sys_status;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * 飞控传感器状态，1.是否初始化 2.是否健康 3.是否经过执行器和控制器
 * 
 *
 */
public class AirSensorStatus extends AlretraDroneVariable{

	/**
	 * True when any check in the latest dealSys_Status call failed; it is reset to false at the
	 * start of each call, so a failure from an earlier message is never carried over.
	 */
	private boolean  sensorError=false;
	/**
	 * Failure bitmask in which a set bit means a failed check; unlike sensorError it is not reset
	 * per message, but dealSys_Status rewrites every bit it owns on each call, and within this
	 * class bit 0x2000 is changed only by set_CALIBRATION_WRONG or setSensorValue.
	 */
	private int sensorValue=0;
	/**
	 * Holds the present mask cast to int, so only its low 32 bits are kept.
	 */
	private int sensors_present;
	private boolean SENSOR_3D_GYRO_INIT;
	private boolean SENSOR_3D_ACCEL_INIT;
	private boolean SENSOR_ABSOLUTE_PRESSURE_INIT;
	private boolean SENSOR_3D_MAG_INIT;
	private boolean SENSOR_GPS_INIT;

	private int sensors_health;
	private boolean SENSOR_ABSOLUTE_PRESSURE_HEAKTH;
	private boolean SENSOR_GPS_HEAKTH;
	private boolean SENSOR_3D_GYRO_HEAKTH;
	private boolean SENSOR_3D_ACCEL_HEAKTH;
	private boolean SENSOR_3D_MAG_HEAKTH;
	private int errors_count1;
	
	private boolean SENSOR_3D_MAG_PASS;
	private boolean SENSOR_3D_GYRO_PASS;
	private boolean SENSOR_3D_ACCEL_PASS;
	private boolean SENSOR_3D_ACCEL_TOF;
	
	private int errors_count2;
	
	public AirSensorStatus(AlretraDrone alretraDrone) {
		super(alretraDrone);
	}
	public int getSensorValue() {
		return sensorValue;
	}
	public void setSensorValue(int value) {
		this.sensorValue = value;
	}
	public long getSensors_present() {
		return sensors_present;
	}
	
	public boolean isSENSOR_ABSOLUTE_PRESSURE_INIT() {
		return SENSOR_ABSOLUTE_PRESSURE_INIT;
	}

	public boolean isSENSOR_GPS_INIT() {
		return SENSOR_GPS_INIT;
	}

	public boolean isSENSOR_3D_GYRO_INIT() {
		return SENSOR_3D_GYRO_INIT;
	}

	public boolean isSENSOR_3D_ACCEL_INIT() {
		return SENSOR_3D_ACCEL_INIT;
	}

	public boolean isSENSOR_3D_MAG_INIT() {
		return SENSOR_3D_MAG_INIT;
	}

	public boolean isSENSOR_ABSOLUTE_PRESSURE_HEAKTH() {
		return SENSOR_ABSOLUTE_PRESSURE_HEAKTH;
	}

	public boolean isSENSOR_GPS_HEAKTH() {
		return SENSOR_GPS_HEAKTH;
	}

	public boolean isSENSOR_3D_GYRO_HEAKTH() {
		return SENSOR_3D_GYRO_HEAKTH;
	}

	public boolean isSENSOR_3D_ACCEL_HEAKTH() {
		return SENSOR_3D_ACCEL_HEAKTH;
	}

	public boolean isSENSOR_3D_MAG_HEAKTH() {
		return SENSOR_3D_MAG_HEAKTH;
	}

	public boolean isSENSOR_3D_MAG_PASS() {
		return SENSOR_3D_MAG_PASS;
	}

	public boolean isSENSOR_3D_GYRO_PASS() {
		return SENSOR_3D_GYRO_PASS;
	}

	public boolean isSENSOR_3D_ACCEL_PASS() {
		return SENSOR_3D_ACCEL_PASS;
	}
	
	public void dealSys_Status(msg_sys_status msg){
		
		// The raw words are stored first so the getters match the bits decoded below.
		sensors_present = (int) msg.onboard_control_sensors_present;
		sensors_health = (int) msg.onboard_control_sensors_health;
		errors_count1 = msg.errors_count1;
		errors_count2 = msg.errors_count2;
		// The low three bits of drop_rate_comm are read as the activation status, a value from 0
		// to 7; it is stored and then sent with NEED_ACTIVATION on every message, whether it
		// changed or not.
		int droneActivationStatus = msg.drop_rate_comm&7;
		myDrone.airBaseParameters.setActivationStatus(droneActivationStatus);
		myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.NEED_ACTIVATION,droneActivationStatus);
		sensorError=false;
		// Each present bit maps to its own sensorValue bit: gyro 1 to 0x1000, accel 2 to 0x200,
		// pressure 8 to 0x40, mag 4 to 0x10, GPS 0x20 to 0x1; a clear bit sets the failure bit and
		// makes the flag false. For example a present mask of 0x2F clears all five failure bits,
		// while 0x0F sets 0x1 for GPS.
		if ((msg.onboard_control_sensors_present&1l)==0) {
			SENSOR_3D_GYRO_INIT=false;
			sensorError=true;
			sensorValue  |=0x1000;
		}else {
			SENSOR_3D_GYRO_INIT=true;
			sensorValue &=~0x1000;
		}
		if ((msg.onboard_control_sensors_present&2l) ==0 ) {
			SENSOR_3D_ACCEL_INIT=false;
			sensorError=true;
			sensorValue |=0x200;
		}else {
			SENSOR_3D_ACCEL_INIT=true;
			sensorValue &=~0x200;
		}
		if ((msg.onboard_control_sensors_present&8l)==0 ) {
			SENSOR_ABSOLUTE_PRESSURE_INIT=false;
			sensorValue |=0x40;
			sensorError=true;
		}else {
			SENSOR_ABSOLUTE_PRESSURE_INIT=true;
			sensorValue &=~0x40;
		}
		
		if ((msg.onboard_control_sensors_present&4l)==0 ) {
			SENSOR_3D_MAG_INIT=false;
			sensorError=true;
			sensorValue |=0x10;
		}else {
			SENSOR_3D_MAG_INIT=true;
			sensorValue &=~0x10;
		}
		if ((msg.onboard_control_sensors_present&0x20l)==0 ) {
			SENSOR_GPS_INIT=false;
			sensorError=true;
			sensorValue |=0x1;
		}else {
			SENSOR_GPS_INIT=true;
			sensorValue &=~0x1;
		}
		// Health bits use the same masks as the present bits but their own failure bits: gyro
		// 0x800, accel 0x100, pressure 0x20, mag 0x8, GPS 0x2.
		if ((msg.onboard_control_sensors_health&1l)==0) {
			SENSOR_3D_GYRO_HEAKTH=false;
			sensorError=true;
			sensorValue |=0x800;
		}else {
			SENSOR_3D_GYRO_HEAKTH=true;
			sensorValue &=~0x800;
		}
		if ((msg.onboard_control_sensors_health&2l) ==0 ) {
			SENSOR_3D_ACCEL_HEAKTH=false;
			sensorError=true;
			sensorValue |=0x100;
		}else {
			SENSOR_3D_ACCEL_HEAKTH=true;
			sensorValue &=~0x100;
		}
		if ((msg.onboard_control_sensors_health&8l)==0 ) {
			SENSOR_ABSOLUTE_PRESSURE_HEAKTH=false;
			sensorError=true;
			sensorValue |=0x20;
		}else {
			SENSOR_ABSOLUTE_PRESSURE_HEAKTH=true;
			sensorValue &=~0x20;
		}
		
		if ((msg.onboard_control_sensors_health&4l)==0 ) {
			SENSOR_3D_MAG_HEAKTH=false;
			sensorError=true;
			sensorValue |=0x8;
		}else {
			SENSOR_3D_MAG_HEAKTH=true;
			sensorValue &=~0x8;
		}
		if ((msg.onboard_control_sensors_health&0x20l)==0 ) {
			sensorError=true;
			SENSOR_GPS_HEAKTH=false;
			sensorValue |=0x2;
		}else {
			SENSOR_GPS_HEAKTH=true;
			sensorValue &=~0x2;
		}
		
		
		// The pass checks read errors_count1 as bit flags where 1 means passed: bit 1 gyro, bit 2
		// accel, bit 3 the TOF flag, bit 0 mag. For errors_count1 = 0x0E the gyro, accel and TOF
		// checks pass, but mag fails and sets 0x4.
		if (((msg.errors_count1>> 1)&1)==1) {
			SENSOR_3D_GYRO_PASS=true;
			sensorValue &=~0x400;
		}else{
			SENSOR_3D_GYRO_PASS=false;
			sensorError=true;
			sensorValue |=0x400;
		}
		if (((msg.errors_count1>> 2)&1)==1) {
			SENSOR_3D_ACCEL_PASS=true;
			sensorValue &=~0x80;
		}else {
			SENSOR_3D_ACCEL_PASS=false;
			sensorError=true;
			sensorValue |=0x80;
		}
		// This check also writes 0x80 and runs after the accel pass check, so that bit stays set
		// when either check fails.
		if (((msg.errors_count1>> 3)&1)==1) {
			SENSOR_3D_ACCEL_TOF=true;
			if (SENSOR_3D_ACCEL_PASS) {
				sensorValue &=~0x80;
			}
		}else {
			SENSOR_3D_ACCEL_TOF=false;
			sensorError=true;
			sensorValue |=0x80;
		}
		if ((msg.errors_count1&1)==1) {
			SENSOR_3D_MAG_PASS=true;
			sensorValue &=~0x4;
		}else {
			SENSOR_3D_MAG_PASS=false;
			sensorError=true;
			sensorValue |=0x4;
		}
		// Only errors_count2 equal to exactly 1 marks calibration wrong; any other value,
		// including 2 or more, sends the normal event and clears the flag on airSysStatus. Both
		// branches notify, so one calibration event goes out per message.
		if (msg.errors_count2==1) {
			myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG,CommonNotify.DEFAUL);
			myDrone.airSysStatus.set_CALIBRATION_WRONG(true);
		}else {
			myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL,CommonNotify.DEFAUL);			
			myDrone.airSysStatus.set_CALIBRATION_WRONG(false);
		}
		
		 // These 16-bit fields are copied into ints so the sign conversion below can rewrite them;
		 // voltage and current are forwarded as read.
		 int errors_comm = msg.errors_comm;
		 int errors_count3 = msg.errors_count3;
		 int errors_count4 = msg.errors_count4;
		 int load = msg.load;
		 // The enabled word is split in two, the low 16 bits and the bits from 16 up, so
		 // 0x00030005 gives 5 and 3.
		 long sensors_present_16 = msg.onboard_control_sensors_enabled & 0xffffl;
		 long sensors_present_32 = msg.onboard_control_sensors_enabled >> 16;
		 int voltage_battery = msg.voltage_battery;
		 short current_battery = msg.current_battery;
		 // 16位无符号值按有符号数解释
		 if (((errors_comm>>15)&1)==1) {
			 // Worked through, 0xFFFF becomes 0xFFFE, the XOR gives 1 and negation gives -1;
			 // 0x8000 becomes 0x7FFF, the XOR gives 0x8000 and negation gives -32768. Values below
			 // 0x8000 skip this step and stay positive.
			 errors_comm -=1;
			 errors_comm = -(errors_comm^0xffff);
		}
		 if (((errors_count3>>15)&1)==1) {
			 errors_count3 -=1;
			 errors_count3 = -(errors_count3^0xffff);
		}
		 if (((errors_count4>>15)&1)==1) {
			 errors_count4 -=1;
			 errors_count4 = -(errors_count4^0xffff);
		}
		 if (((load>>15)&1)==1) {
			 load -=1;
			 load = -(load^0xffff);
		}
		 // Values are forwarded after conversion, so airBaseParameters receives the signed forms.
		 myDrone.airBaseParameters.setErrors_comm(errors_comm);
		 myDrone.airBaseParameters.setErrors_count3(errors_count3);
		 myDrone.airBaseParameters.setErrors_count4(errors_count4);
		 myDrone.airBaseParameters.setLoad(load);
		 myDrone.airBaseParameters.setDianji_1(sensors_present_16);
		 myDrone.airBaseParameters.setDianji_2(sensors_present_32);
		 myDrone.airBaseParameters.setDianji_3(voltage_battery);
		 myDrone.airBaseParameters.setDianji_4(current_battery);
		 
		
		// 1 means at least one check failed in this message and 0 means none did.
		// ALRETRA_SENSOR_STATE always follows.
		if (sensorError) {
			myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATUS,1);
		}else {
			myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATUS,0);
		}
		myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATE,CommonNotify.DEFAUL);
	}
	/**
	 * Sets or clears bit 0x2000 of sensorValue only; it touches neither sensorError nor any flag,
	 * and dealSys_Status in this class does not rewrite that bit.
	 */
	public void set_CALIBRATION_WRONG( boolean calibration_wrong) {
		if (calibration_wrong) {
			this.sensorValue |=0x2000;
		}else {
			this.sensorValue &=~0x2000;
		}
	}
	public void setSENSOR_ABSOLUTE_PRESSURE_INIT(boolean sENSOR_ABSOLUTE_PRESSURE_INIT) {
		SENSOR_ABSOLUTE_PRESSURE_INIT = sENSOR_ABSOLUTE_PRESSURE_INIT;
	}
	public void setSENSOR_GPS_INIT(boolean sENSOR_GPS_INIT) {
		SENSOR_GPS_INIT = sENSOR_GPS_INIT;
	}
	public void setSENSOR_3D_GYRO_INIT(boolean sENSOR_3D_GYRO_INIT) {
		SENSOR_3D_GYRO_INIT = sENSOR_3D_GYRO_INIT;
	}
	public void setSENSOR_3D_ACCEL_INIT(boolean sENSOR_3D_ACCEL_INIT) {
		SENSOR_3D_ACCEL_INIT = sENSOR_3D_ACCEL_INIT;
	}
	public void setSENSOR_3D_MAG_INIT(boolean sENSOR_3D_MAG_INIT) {
		SENSOR_3D_MAG_INIT = sENSOR_3D_MAG_INIT;
	}
	public void setSENSOR_ABSOLUTE_PRESSURE_HEAKTH(boolean sENSOR_ABSOLUTE_PRESSURE_HEAKTH) {
		SENSOR_ABSOLUTE_PRESSURE_HEAKTH = sENSOR_ABSOLUTE_PRESSURE_HEAKTH;
	}
	public void setSENSOR_GPS_HEAKTH(boolean sENSOR_GPS_HEAKTH) {
		SENSOR_GPS_HEAKTH = sENSOR_GPS_HEAKTH;
	}
	public void setSENSOR_3D_GYRO_HEAKTH(boolean sENSOR_3D_GYRO_HEAKTH) {
		SENSOR_3D_GYRO_HEAKTH = sENSOR_3D_GYRO_HEAKTH;
	}
	public void setSENSOR_3D_ACCEL_HEAKTH(boolean sENSOR_3D_ACCEL_HEAKTH) {
		SENSOR_3D_ACCEL_HEAKTH = sENSOR_3D_ACCEL_HEAKTH;
	}
	public void setSENSOR_3D_MAG_HEAKTH(boolean sENSOR_3D_MAG_HEAKTH) {
		SENSOR_3D_MAG_HEAKTH = sENSOR_3D_MAG_HEAKTH;
	}
	public void setSENSOR_3D_MAG_PASS(boolean sENSOR_3D_MAG_PASS) {
		SENSOR_3D_MAG_PASS = sENSOR_3D_MAG_PASS;
	}
	public void setSENSOR_3D_GYRO_PASS(boolean sENSOR_3D_GYRO_PASS) {
		SENSOR_3D_GYRO_PASS = sENSOR_3D_GYRO_PASS;
	}
	public void setSENSOR_3D_ACCEL_PASS(boolean sENSOR_3D_ACCEL_PASS) {
		SENSOR_3D_ACCEL_PASS = sENSOR_3D_ACCEL_PASS;
	}
	public boolean isSENSOR_3D_ACCEL_TOF() {
		return SENSOR_3D_ACCEL_TOF;
	}
	public void setSENSOR_3D_ACCEL_TOF(boolean sENSOR_3D_ACCEL_TOF) {
		SENSOR_3D_ACCEL_TOF = sENSOR_3D_ACCEL_TOF;
	}
	public boolean isSensorError() {
		return sensorError;
	}
	public void setSensorError(boolean sensorError) {
		this.sensorError = sensorError;
	}
	public void setSensors_present(int sensors_present) {
		this.sensors_present = sensors_present;
	}
	public int  getSensors_health() {
		return sensors_health;
	}
	public void setSensors_health(int sensors_health) {
		this.sensors_health = sensors_health;
	}
	public int getErrors_count1() {
		return errors_count1;
	}
	public void setErrors_count1(int errors_count1) {
		this.errors_count1 = errors_count1;
	}
	public int getErrors_count2() {
		return errors_count2;
	}
	public void setErrors_count2(int errors_count2) {
		this.errors_count2 = errors_count2;
	}

}
