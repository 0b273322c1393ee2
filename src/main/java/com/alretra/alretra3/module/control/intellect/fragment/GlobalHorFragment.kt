/*
 * Screen for global horizontal calibration: two buttons send calibration commands to the drone,
 * and a text view shows the drone's horizontal status string. The status is filled once in
 * initWidget and again whenever an ALRETRA_AIR_SOFT_VERSION event arrives through droneEvent. The
 * close button asks the host, set through setClicklistener, to dismiss it.
 */
package com.alretra.alretra3.module.control.intellect.fragment

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.databinding.FragmentGlobalHorBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType

class GlobalHorFragment : BaseParamEventFragment<BasePresenter, FragmentGlobalHorBinding>() ,
    AlretraDroneInterfaces.OnDroneListener {


    private var listener: GlobalHorFragmentInterface? = null


    /**
     * Only ALRETRA_AIR_SOFT_VERSION refreshes the status text; every other event is ignored.
     */
    override fun droneEvent(event: DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {

            DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                mVBind.videoBitValue.text  = drone.airBaseParameters.ytHorizontalStatus

            }
            else -> {}
        }
    }

    override fun initWidget() {
        mVBind.globalCalibLay.setOnClickListener {

        }
        mVBind.globalDes.setOnClickListener {
            // The two buttons differ only in the argument, 1 here and 2 for globalAdd, and both
            // send straight to the drone with no confirmation.
            drone.sendMsgAPIH517A.sendGlobalHorizontalCalibration(1)
        }

        mVBind.globalAdd.setOnClickListener {
            drone.sendMsgAPIH517A.sendGlobalHorizontalCalibration(2)
        }

        mVBind.closeGb.setOnClickListener {
            listener?.lmClose()
        }

        // Shows the current value at once instead of waiting for the next version event.
        mVBind.videoBitValue.text  = drone.airBaseParameters.ytHorizontalStatus
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    fun setClicklistener(clickListenerInterface: GlobalHorFragmentInterface) {
        listener = clickListenerInterface
    }

    interface GlobalHorFragmentInterface {
        fun lmClose()

    }
}
