/*
 * Keeps a single on/off flag under the preference key H_OPEN_BIZHANG, default false, and mirrors
 * it on one toggle view. initWidget shows the stored value. Each click reads the flag and stores
 * its inverse through setMapCenterIsOpen, which both marks the view and saves the flag. Unlike the
 * map screen, nothing is sent to the drone when the flag changes.
 */
package com.alretra.alretra3.module.control.fragment

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.databinding.FragmentAirOhterSettingBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class OtherSettingFragment : BaseSettingFragment<BasePresenter, FragmentAirOhterSettingBinding>() {

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        setMapCenterIsOpen(PreferencesUtils.getInstance().getBoolean("H_OPEN_BIZHANG", false))
        mVBind.mapCenterRadioIsOpen.setOnClickListener {
            // The stored flag, not the view's selected state, decides the new value. For example,
            // stored false turns the toggle on.
            if (PreferencesUtils.getInstance().getBoolean("H_OPEN_BIZHANG", false)) {
                setMapCenterIsOpen(false)
            } else {
                setMapCenterIsOpen(true)
            }
        }
    }

    private fun setMapCenterIsOpen(isOpen: Boolean) {
        mVBind.mapCenterRadioIsOpen.setSelected(isOpen)
        if (isOpen) {
            PreferencesUtils.getInstance().putBoolean("H_OPEN_BIZHANG", true)
        } else {
            PreferencesUtils.getInstance().putBoolean("H_OPEN_BIZHANG", false)
        }
    }

    /**
     * Drone events are ignored on this screen.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {

    }
}
