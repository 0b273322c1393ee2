/*
 * Keeps the four control axes the virtual sticks produce, writing each stick's x and y to two axes
 * chosen by the stick mode. Each stick call changes only its own two axes and leaves the other two
 * as the other stick last set them. Both sticks must therefore be fed the same mode and usOrJp, so
 * that every axis has one owner. resetJoystickData centres all four.
 */
package com.bridalor.drone.bean;

import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * The virtual sticks' current values as MANUAL_CONTROL axes (-1000..1000), which the joystick
 * sender transmits. Which stick drives which axis follows the stick mode: mode 1 (JP) puts elevator
 * and rudder on the left stick, mode 2 (US) throttle and rudder, mode 3 elevator and aileron.
 * When usOrJp is false the JP layout is used whatever mode is stored.
 */
public class Joystick extends AlretraDroneVariable {

    private int aileronRaw;
    private int elevatorRaw;
    private int throttleRaw;
    private int rudderRaw;
    private boolean isJoystickMode = true;

    public Joystick(AlretraDrone drone) {
        super(drone);
    }

    public int getAileronRaw() {
        return aileronRaw;
    }

    public int getElevatorRaw() {
        return elevatorRaw;
    }

    public int getThrottleRaw() {
        return throttleRaw;
    }

    public int getRudderRaw() {
        return rudderRaw;
    }

    public boolean isJoystickMode() {
        return isJoystickMode;
    }

    public void setJoystickMode(boolean joystickMode) {
        this.isJoystickMode = joystickMode;
    }

    public void setRockerLeftValue(float x, float y, int operatingMode, boolean usOrJp) {
        // Any mode other than 1 or 2, such as 0 or 3, takes the default branch. Floats are cut
        // toward zero with no range check, so setRockerLeftValue(250.7f, -400.9f, 2, true) sets
        // rudder 250 and throttle -400.
        switch (usOrJp ? operatingMode : 1) {
            case 1:
                rudderRaw = (int) x;
                elevatorRaw = (int) y;
                break;
            case 2:
                rudderRaw = (int) x;
                throttleRaw = (int) y;
                break;
            default:
                aileronRaw = (int) x;
                elevatorRaw = (int) y;
                break;
        }
    }

    public void setRockerRightValue(float x, float y, int operatingMode, boolean usOrJp) {
        // Matches the left stick for each mode: the right stick gives aileron and throttle in mode
        // 1, aileron and elevator in mode 2, and rudder and throttle otherwise, so each mode
        // covers all four axes exactly once.
        switch (usOrJp ? operatingMode : 1) {
            case 1:
                aileronRaw = (int) x;
                throttleRaw = (int) y;
                break;
            case 2:
                aileronRaw = (int) x;
                elevatorRaw = (int) y;
                break;
            default:
                rudderRaw = (int) x;
                throttleRaw = (int) y;
                break;
        }
    }

    /**
     * The H717A sticks: US layout (mode 2) when usOrJp is true, JP (mode 1) otherwise.
     */
    public void set717ARockerLeftValue(float x, float y, boolean usOrJp) {
        setRockerLeftValue(x, y, 2, usOrJp);
    }

    public void set717ARockerRightValue(float x, float y, boolean usOrJp) {
        setRockerRightValue(x, y, 2, usOrJp);
    }

    /**
     * Centres all four axes; from is the caller's code, logged to trace who reset them.
     */
    public void resetJoystickData(int from) {
        LogX.e("Joystick reset from " + from);
        aileronRaw = 0;
        elevatorRaw = 0;
        throttleRaw = 0;
        rudderRaw = 0;
    }
}
