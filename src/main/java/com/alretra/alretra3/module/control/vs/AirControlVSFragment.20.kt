package com.alretra.alretra3.module.control.vs

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import java.lang.ref.WeakReference

class AirControlVSFragment :
    BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    FingerDrawViewListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialog.SurroundModeDialogListener,
    FollowModeDialog.FollowModeDialogListener {

    // Forwards detect log text to the debug bean while test mode and detect logging are on
    inner class VSFDetectHandler(activity: Activity): Handler(Looper.getMainLooper()) {
        /**
         * A weak reference means queued messages do not keep the activity alive.
         */
        val mActivityReference = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            // Messages that arrive after the activity has been collected are dropped.
            if (null != mActivityReference.get() ){
                when (msg.what) {
                    AirConstant.H717_HEAD_WHAT_2 -> {
                        // Without both flags the message is consumed and ignored.
                        if (isTestMode&&isDetectLog) {
                            // The sender must put a String in obj; anything else throws
                            // ClassCastException on the main thread.
                            drone.deBugBean.detectLog7 = msg.obj as String
                            // The field is set before the event fires, so listeners reading
                            // detectLog7 see the new text.
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG7_INFO, CommonNotify.DEFAUL)
                        }
                    }
                }
            }
        }

    }

    inner class VSFHandler(activity: Activity): Handler(Looper.getMainLooper()) {
        val mActivityReference = WeakReference(activity)
    }


}
