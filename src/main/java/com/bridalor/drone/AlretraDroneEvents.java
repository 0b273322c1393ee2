/*
 * Keeps, for one drone, two ordered listener registries and fans events out to them: single-object
 * events go through notifyDroneEvent, multi-object events through notifyMultiDroneEvent.
 * Registration skips null and duplicates, so each listener is called at most once per event, in
 * the order it was added.
 */
package com.bridalor.drone;

import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener;
import com.bridalor.drone.AlretraDroneInterfaces.OnMultiDroneListener;

import java.util.ArrayList;
import java.util.List;

public class AlretraDroneEvents extends AlretraDroneVariable {

	private List<OnDroneListener> droneListeners = new ArrayList<OnDroneListener>();

	private List<OnMultiDroneListener> multiDroneListeners = new ArrayList<OnMultiDroneListener>();

	public AlretraDroneEvents(AlretraDrone drone) {
		super(drone);
	}

	public void addDroneListener(OnDroneListener listener) {
		if (!(listener == null) & !droneListeners.contains(listener)) {
			droneListeners.add(listener);
		}
	}

	public void removeDroneListener(OnDroneListener listener) {
		if (!(listener == null) && droneListeners.contains(listener)) {
			droneListeners.remove(listener);
		}
	}

	public void addMultiDroneListener(OnMultiDroneListener listener) {
		if (!(listener == null) & !multiDroneListeners.contains(listener)) {
			multiDroneListeners.add(listener);
		}
	}

	public void removeMultiDroneListener(OnMultiDroneListener listener) {
		if (!(listener == null) && multiDroneListeners.contains(listener)) {
			multiDroneListeners.remove(listener);
		}
	}

	public void notifyDroneEvent(DroneEventsType event, Object obj) {
		try {
			// An empty registry skips building the copy below.
			if (droneListeners.size() > 0) {				
				// A listener that throws ends delivery to the rest; the exception is only
				// printed, never passed to the caller.
				for (OnDroneListener listener : new ArrayList<OnDroneListener>(droneListeners)) {
					listener.onDroneEvent(event, myDrone, obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void notifyMultiDroneEvent(DroneEventsType event,
			Object... multiobj) {
		try {
			if (multiDroneListeners.size() > 0) {
				// Iterating a snapshot lets a listener register or unregister during delivery
				// without a ConcurrentModificationException; such changes take effect from the
				// next event.
				for (OnMultiDroneListener listener : new ArrayList<OnMultiDroneListener>(multiDroneListeners)) {
					// The varargs arrive as one array, so a call with no extra arguments hands
					// listeners an empty array.
					listener.onDroneEvent(event, myDrone, multiobj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * A null query answers false without consulting the list.
	 */
	public boolean isDroneListener(OnDroneListener listener ) {
		return (listener == null)?false:droneListeners.contains(listener);
	}
	
	public boolean isMultiDroneListener(OnMultiDroneListener listener) {
		return (listener == null)?false:multiDroneListeners.contains(listener);
	}

}
