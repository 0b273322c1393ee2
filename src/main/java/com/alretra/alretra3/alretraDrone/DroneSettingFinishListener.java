/*
 * Callback that BaseSettingFragment.finishActivity invokes when a setting screen's back control is
 * pressed.
 */
package com.alretra.alretra3.alretraDrone;

public interface DroneSettingFinishListener {

    void finishSet();
}
