/*
 * Two independent flags for an upgrade in progress, stored and read back through plain setters and
 * getters. Nothing here posts events or resets them, so each flag stays as last set until a setter
 * changes it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Software-upgrade stages reported by the aircraft while its firmware is being replaced.
 */
public class SoftWareUpgrade extends AlretraDroneVariable {

    private boolean softWareUpdateFileBack;
    private boolean OSDUpgradeStage;

    public SoftWareUpgrade(AlretraDrone drone) {
        super(drone);
    }

    public boolean isSoftWareUpdateFileBack() {
        return softWareUpdateFileBack;
    }

    public void setSoftWareUpdateFileBack(boolean softWareUpdateFileBack) {
        this.softWareUpdateFileBack = softWareUpdateFileBack;
    }

    public boolean isOSDUpgradeStage() {
        return OSDUpgradeStage;
    }

    public void setOSDUpgradeStage(boolean OSDUpgradeStage) {
        this.OSDUpgradeStage = OSDUpgradeStage;
    }
}
