package com.bridalor.drone.bean;

import com.alretra.alretra3.AlretraDroneApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * 飞行状态管理
 * 
 *
 */
public class AirStatusManage extends AlretraDroneVariable {
	private boolean isChangeWaypoint;
	private AlretraDroneApplication app;
	private AlretraDrone drone;

	public boolean isChangeWaypoint() {
		return isChangeWaypoint;
	}

	public void setChangeWaypoint(boolean isChangeWaypoint) {
		this.isChangeWaypoint = isChangeWaypoint;
	}

	/**
	 * drone is taken from the application, not from alretraDrone. The cast throws if getApplication
	 * returns another type.
	 */
	public AirStatusManage(AlretraDrone alretraDrone) {
		super(alretraDrone);
		isChangeWaypoint = false;
		app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
		drone = app.drone;
		
	}
	
	
}
