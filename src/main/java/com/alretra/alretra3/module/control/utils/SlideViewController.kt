/*
 * Hosts a drone-driven slide panel: on construction the layout registers itself as a drone-event
 * listener, and SHOW_SLIDEVIEW events with a Boolean payload add or remove a centred CustomView
 * child. Every other event type is passed on to that child while it exists. When the child reports
 * onClose, the controller posts SHOW_SLIDEVIEW false, the same event that removes the child here.
 * Set mActivity before the first show event and call onDetached when done so the listener is
 * unregistered.
 */
package com.alretra.alretra3.module.control.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.module.control.view.CustomView
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class SlideViewController : RelativeLayout,
        AlretraDroneInterfaces.OnDroneListener, CustomView.CustomViewListener {
    private lateinit var mContext: Context
    private lateinit var mApp: AlretraDroneApplication
    private lateinit var mDrone: AlretraDrone
    /**
     * Copied into the CustomView only when that view is created, so later changes do not reach a
     * view that is already shown.
     */
    var mActivity: FragmentActivity? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private var customTestView: CustomView? = null

    fun initView(context: Context) {
        mContext = context
        mApp = AlretraApplication.getApplication() as AlretraDroneApplication
        mDrone = mApp.drone
        // Runs from every constructor; onDetached is the only place that removes this
        // registration.
        mDrone.events.addDroneListener(this)
    }

    private fun addSlideTestView() {
        // Repeated show events reuse the existing view instead of stacking new ones.
        if (customTestView == null) {
            customTestView = CustomView(mContext)
            customTestView!!.mActivity = mActivity
            customTestView!!.customViewListener = this
            customTestView!!.isClickable = true
            customTestView!!.isSelected = true
            // Touching the view selects it and a click deselects it.
            customTestView!!.setMyTouchListener {
                customTestView?.isSelected = true
            }

            customTestView!!.setOnClickListener {
                customTestView?.isSelected = false
            }
            // The size is fixed at 800 by 500 pixels, whatever the screen density.
            val param = LayoutParams(800, 500)
            param.addRule(RelativeLayout.CENTER_IN_PARENT)
            customTestView!!.layoutParams = param
            addView(customTestView)
        }
    }

    fun onDetached() {
        // Unregisters before removing the child, so no later event reaches or re-adds the view.
        mDrone.events.removeDroneListener(this)
        customTestView?.let {
            removeView(customTestView)
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.SHOW_SLIDEVIEW -> {
                // A payload that is not a Boolean makes this cast throw.
                val show = mObject as Boolean
                if (show) {
                    this.addSlideTestView()
                } else {
                    if (customTestView != null) {
                        val index = indexOfChild(customTestView)
                        // Only a view that is still attached is removed and cleared; otherwise the
                        // reference is kept.
                        if (index != -1) {
                            removeView(customTestView)
                            customTestView = null
                        }
                    }
                }
            }
            else -> {
                customTestView?.onDroneEvent(event, drone, mObject)
            }
        }
    }

    override fun onClose() {
        // Hides the view through the drone event channel instead of removing it directly.
        mDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_SLIDEVIEW, false)
    }
}
