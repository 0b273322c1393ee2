package com.alretra.alretra3.module.recordpath.ui

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.databinding.LayoutTestShowViewBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.UserBehaviorSpinerData
import com.alretra.alretra3.module.recordpath.dialog.SpinerPopWindow4UserBehavior
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils

class FormatRecordShowActivity : BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(), FileRecordShareFragment.OnShareTool, View.OnClickListener, View.OnLongClickListener {
    private var recordShareFragment: FileRecordShareFragment? = null
    private var isTestPhone = false
    private var isDebug = false
    private var lastUserBehaviorSpinnersX = 0
    private var lastUserBehaviorSpinnersY = 0
    private var clickUserBehaviorSpinnersTime: Long = 0
    private var userBehaviorSpinnersPopWindow: SpinerPopWindow4UserBehavior<UserBehaviorSpinerData>? = null
    private var mVDBind: LayoutTestShowViewBinding? = null
    override fun onStart() {
        super.onStart()
        // The map view needs the activity lifecycle forwarded to it, here and in the two methods
        // below.
        mVBind.recordShowMap.onStart()
    }

    override fun onStop() {
        super.onStop()
        mVBind.recordShowMap.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mVBind.recordShowMap.onLowMemory()
    }

    /**
     * While the share fragment is shown, any key only closes it, and the key is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (recordShareFragment != null) {
            removeShareFragment()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onShareBack() {
        removeShareFragment()
    }

    private fun setIsDebugModel() {
        if (isDebug) {
            mVBind.llTestShowView.visibility = View.VISIBLE
            // Inflates only once, so repeated calls never add a second debug layout.
            if (mVDBind == null) {
                mVDBind = LayoutTestShowViewBinding.inflate(
                    layoutInflater
                )
                mVBind.llTestShowView.addView(mVDBind?.root)
            }
            mVBind.llTestShowDataView.visibility = View.VISIBLE
            mVBind.alretraRecordJoystickLeftLog.visibility = View.VISIBLE
            mVBind.logCrashInfoRoot.visibility = View.VISIBLE
            mVBind.ivDvView.visibility = View.VISIBLE
            // The debug area takes 40% of the screen height. For example, a height of 2000 px
            // gives 800 px.
            val size = (resources.displayMetrics.heightPixels * 0.4).toInt()
            val layoutParams = mVBind.recordDebugModelLay.layoutParams
            layoutParams.height = size
            mVBind.recordDebugModelLay.layoutParams = layoutParams
            openDebugModelView(0)
            val isShowLintChart =
                PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", false)
            // The line-chart spinner needs both test mode and the stored preference.
            if (Utils.isTestMode() && isShowLintChart) {
                mVBind.graphSpinners.visibility = View.VISIBLE
            } else {
                mVBind.graphSpinners.visibility = View.GONE
            }
            if (Utils.isTestMode()) {
                mVBind.userBehaviorSpinnersLay.visibility = View.VISIBLE
                initMouseUserBehaviorSpinners()
                mVBind.motorErrorListLay.visibility = View.VISIBLE
                initMouseMotorError()
                mVBind.attitudeErrorListLay.visibility = View.VISIBLE
                initMouseAttitudeError()
            } else {
                mVBind.userBehaviorSpinnersLay.visibility = View.GONE
                mVBind.motorErrorListLay.visibility = View.GONE
                mVBind.attitudeErrorListLay.visibility = View.GONE
            }
        } else {
            // Outside debug mode, visibility depends on whether this device is recognised as a
            // test phone from the stored log setting.
            val dataJson = PreferencesUtils.getInstance().getString("SHOW_FLY_LOG", "")
            isTestPhone = Utils.isTestPhone(this, dataJson)
            if (isTestPhone) {
                if (isDebug) {
                    mVBind.llTestShowView.visibility = View.VISIBLE
                    if (mVDBind == null) {
                        mVDBind = LayoutTestShowViewBinding.inflate(
                            layoutInflater
                        )
                        mVBind.llTestShowView.addView(mVDBind?.root)
                    }
                    mVBind.llTestShowDataView.visibility = View.VISIBLE
                    mVBind.ivDvView.visibility = View.VISIBLE
                    mVBind.alretraRecordJoystickLeftLog.visibility = View.VISIBLE
                    mVBind.logCrashInfoRoot.visibility = View.VISIBLE
                } else {
                    mVBind.llTestShowView.visibility = View.GONE
                    mVBind.llTestShowDataView.visibility = View.GONE
                    mVBind.ivDvView.visibility = View.GONE
                    mVBind.alretraRecordJoystickLeftLog.visibility = View.GONE
                    mVBind.logCrashInfoRoot.visibility = View.GONE
                }
                // A test phone always gets the sized debug area, whatever is shown above it.
                val size = (resources.displayMetrics.heightPixels * 0.4).toInt()
                val layoutParams = mVBind.recordDebugModelLay.layoutParams
                layoutParams.height = size
                mVBind.recordDebugModelLay.layoutParams = layoutParams
                openDebugModelView(0)
            } else {
                mVBind.llTestShowView.visibility = View.GONE
                mVBind.llTestShowDataView.visibility = View.GONE
                mVBind.alretraRecordJoystickLeftLog.visibility = View.GONE
                mVBind.logCrashInfoRoot.visibility = View.GONE
                mVBind.ivDvView.visibility = View.GONE
            }
        }
    }


    private fun initMouseUserBehaviorSpinners() {
        mVBind.userBehaviorSpinnersLay.bringToFront()
        // The listener returns true for every event, so it consumes all touches on the spinner.
        // Dragging moves it, and a tap is recognised here by press duration instead of through a
        // click listener.
        mVBind.userBehaviorSpinners.setOnTouchListener { view, event ->
            when (view.id) {
                R.id.userBehaviorSpinners -> {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Raw screen coordinates are used because the view moves under the
                            // finger; view-relative coordinates would shift with each move and
                            // distort the delta.
                            lastUserBehaviorSpinnersX = event.rawX.toInt()
                            lastUserBehaviorSpinnersY = event.rawY.toInt()
                            clickUserBehaviorSpinnersTime = System.currentTimeMillis()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val currentX = event.rawX.toInt()
                            val currentY = event.rawY.toInt()
                            val deltaX = currentX - lastUserBehaviorSpinnersX
                            val deltaY = currentY - lastUserBehaviorSpinnersY
                            var nl = mVBind.userBehaviorSpinners.left + deltaX
                            var nr = mVBind.userBehaviorSpinners.right + deltaX
                            var nt = mVBind.userBehaviorSpinners.top + deltaY
                            var nb = mVBind.userBehaviorSpinners.bottom + deltaY
                            // When clamped to the left edge, the right edge is reset to the width
                            // so the right-edge check below sees the view as in bounds.
                            if (nl < 0) {
                                nl = 0
                                nr = mVBind.userBehaviorSpinners.width
                            }
                            if (nt < 0) {
                                nt = 0
                                nb = mVBind.userBehaviorSpinners.height
                            }
                            val wl =
                                mVBind.userBehaviorSpinnersLay.width
                            // Keeps the view inside its container. For example, a container 1000
                            // wide, a view 200 wide and a computed left of 850 give a right of
                            // 1050, so left becomes 800.
                            if (nr > wl) {
                                nl = wl - mVBind.userBehaviorSpinners.width
                            }
                            val wb =
                                mVBind.userBehaviorSpinnersLay.height
                            if (nb > wb) {
                                nt = wb - mVBind.userBehaviorSpinners.height
                            }
                            // The position is kept in FrameLayout margins, not in left and top, so
                            // it survives the next layout pass.
                            val params = FrameLayout.LayoutParams(
                                mVBind.userBehaviorSpinners.width,
                                mVBind.userBehaviorSpinners.height
                            )
                            params.setMargins(nl, nt, 0, 0)
                            mVBind.userBehaviorSpinners.layoutParams = params
                            // The reference point advances after each move, so every delta is
                            // measured from the previous event, not from the initial press.
                            lastUserBehaviorSpinnersX = event.rawX.toInt()
                            lastUserBehaviorSpinnersY = event.rawY.toInt()
                        }
                        MotionEvent.ACTION_UP -> {
                            var t =
                                mVBind.userBehaviorSpinners.top
                            var l =
                                mVBind.userBehaviorSpinners.left
                            val params = FrameLayout.LayoutParams(
                                mVBind.userBehaviorSpinners.width,
                                mVBind.userBehaviorSpinners.height
                            )
                            // Pins the final position into the margins once the finger lifts.
                            params.setMargins(l, t, 0, 0)
                            /*自定义View的移动*/mVBind.userBehaviorSpinners.layoutParams = params //更新控件的位置
                            // A short tap (between 30 and 300 ms) toggles the popup
                            val tt = System.currentTimeMillis() - clickUserBehaviorSpinnersTime
                            // Presses of 30 ms or less, or 300 ms or more, count as drags and
                            // never open the popup. Nothing happens while the popup is null.
                            if (tt > 30 && tt < 300) {
                                if (userBehaviorSpinnersPopWindow != null) {
                                    if (userBehaviorSpinnersPopWindow!!.isShowing) {
                                        userBehaviorSpinnersPopWindow!!.dismiss()
                                    } else {
                                        val width =
                                            mVBind.userBehaviorSpinners.width
                                        LogX.e("---->  $width ")
                                        userBehaviorSpinnersPopWindow!!.width = width
                                        // The popup is six spinner rows tall. For example, a row
                                        // 40 px high gives a height of 240 px.
                                        userBehaviorSpinnersPopWindow!!.height =
                                            6 * mVBind.userBehaviorSpinners.height
                                        // Without focus, the popup does not take key input. With
                                        // clipping disabled, it may extend past the screen edge.
                                        userBehaviorSpinnersPopWindow!!.isFocusable = false
                                        userBehaviorSpinnersPopWindow!!.isClippingEnabled = false
                                        userBehaviorSpinnersPopWindow!!.showAsDropDown(
                                            mVBind.userBehaviorSpinners as View
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            true
        }
    }
}
