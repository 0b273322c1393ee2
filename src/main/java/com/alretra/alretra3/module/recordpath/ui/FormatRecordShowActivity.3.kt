package com.alretra.alretra3.module.recordpath.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.equipmentManage.activity.AbnormalMaintenanceActivity
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.module.recordpath.util.RecordUtil
import com.alretra.alretra3.widgets.SpinerPopWindow

/**
 *  描述：飞行器日志界面
 */
class FormatRecordShowActivity : BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(), View.OnClickListener, View.OnLongClickListener, FileRecordShareFragment.OnShareTool {

    private val showWDialogHandler: ShowWDialogHandler= ShowWDialogHandler(this)
    private var recordHead: RecordHead? = null
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlRetractTestInfo -> openDebugModelView(0)
            R.id.rlExpandTestInfo -> if (mVBind.recordDebugModelRoot.visibility == View.GONE) {
                openDebugModelView(1)
            } else {
                openDebugModelView(0)
            }
            // Needs a loaded record with a non-empty SN. Otherwise the tap does nothing.
            R.id.logCrashInfo -> if (recordHead != null && !TextUtils.isEmpty(recordHead?.SN)) {
                val bundle = Bundle()
                bundle.putString("ABNORMAL_DEVICESN", recordHead?.SN)
                bundle.putInt("ABNORMAL_OBTAIN_TYPE", 1)
                openActivity(AbnormalMaintenanceActivity::class.java, bundle)
            }
            R.id.copybatSerialNum -> {
                // Empty text is ignored: nothing is copied and no toast is shown. The other copy
                // buttons follow the same rule.
                if (!TextUtils.isEmpty(mVBind.batSerialNum.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.batSerialNum.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.imgMapStandard -> {
                // Map type 1 is standard, 3 is night and 2 is satellite. Each choice also closes
                // the picker and resets mapShowType to unselected, so the next tap on it opens the
                // picker again.
                setAMapType(1)
                mVBind.mapShowType.isSelected = false
                mVBind.mapShowTypeLay.visibility = View.GONE
                mVBind.mapShowType.setImageResource(R.drawable.icon_flight_record_information_page_map_normal)
            }
            R.id.imgMapNight -> {
                setAMapType(3)
                mVBind.mapShowType.isSelected = false
                mVBind.mapShowTypeLay.visibility = View.GONE
                mVBind.mapShowType.setImageResource(R.drawable.icon_flight_record_information_page_map_normal)
            }
            R.id.imgMapSatellite -> {
                setAMapType(2)
                mVBind.mapShowType.isSelected = false
                mVBind.mapShowTypeLay.visibility = View.GONE
                mVBind.mapShowType.setImageResource(R.drawable.icon_flight_record_information_page_map_normal)
            }
            R.id.mapShowType -> {
                // isSelected on mapShowType tracks whether mapShowTypeLay is open. Its icon has to
                // change together with it.
                if (mVBind.mapShowType.isSelected) {
                    mVBind.mapShowType.isSelected = false
                    mVBind.mapShowTypeLay.visibility = View.GONE
                    mVBind.mapShowType.setImageResource(R.drawable.icon_flight_record_information_page_map_normal)
                } else {
                    mVBind.mapShowType.isSelected = true
                    mVBind.mapShowTypeLay.visibility = View.VISIBLE
                    mVBind.mapShowType.setImageResource(R.drawable.icon_flight_record_information_page_map)
                }
            }
            R.id.copyUserEmail -> {
                if (!TextUtils.isEmpty(mVBind.tvUserEmail.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.tvUserEmail.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyActionEmail -> {
                if (!TextUtils.isEmpty(mVBind.tvActionEmail.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.tvActionEmail.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyAirSn -> {
                if (!TextUtils.isEmpty(mVBind.snText.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.snText.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyRemoteSn -> {
                if (!TextUtils.isEmpty(mVBind.remoteSnText.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.remoteSnText.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyHomeLat -> {
                if (!TextUtils.isEmpty(mVBind.homeLatText.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.homeLatText.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyAirGpsLat -> {
                if (!TextUtils.isEmpty(mVBind.airGpsLatText.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.airGpsLatText.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.recordShowBack, R.id.recordShowBackFull -> finish()
            R.id.recordShowShare -> addShareFragment()
            // Cycles the playback speed X1, X2, X3, X4 and back to X1.
            R.id.recordShowFastForward -> if (RecordUtil.fastForward == 4) {
                RecordUtil.fastForward = 1
                mVBind.recordShowFastForward.text = "X${RecordUtil.fastForward}"
            } else {
                RecordUtil.fastForward++
                mVBind.recordShowFastForward.text = "X${RecordUtil.fastForward}"
            }
            R.id.recordShowIsPlay -> startOrStop()
            // Moves back only when the position is above 0, so it never goes negative.
            R.id.recordShowLeftArroe -> if (0 < DataHolder.getInstance().recordPosition) {
                DataHolder.getInstance().recordPosition -= 1
                // Drops every pending message and callback on showWDialogHandler, so nothing
                // queued for the previous record runs after initData loads the new one.
                showWDialogHandler.removeCallbacksAndMessages(null)
                stopPlay()
                stopPlayFA()
                stopPlayMV()
                stopPlay4GLog()
                cancelMap()
                initData()
            }
            // Moves forward only while a later record exists. With 5 records at position 3, 5 - 1
            // - 3 = 1 so it moves to 4; at 4 the result is 0 and nothing happens. An empty list
            // gives -1, so it never moves.
            R.id.recordShowRightArrow -> if (0 < DataHolder.getInstance().fileRecord.size - 1 - DataHolder.getInstance().recordPosition) {
                DataHolder.getInstance().recordPosition += 1
                showWDialogHandler.removeCallbacksAndMessages(null)
                stopPlay()
                stopPlayFA()
                stopPlayMV()
                stopPlay4GLog()
                cancelMap()
                initData()
            }

            R.id.recordShowAirLocation -> {
                if (mVBind.recordShowAirLocation.isSelected) {
                    mVBind.recordShowAirLocation.isSelected = false
                    mVBind.recordShowAirLocation.setImageResource(R.drawable.icon_flight_record_information_page_drone_normal)
                } else {
                    mVBind.recordShowAirLocation.isSelected = true
                    mVBind.recordShowAirLocation.setImageResource(R.drawable.icon_flight_record_information_page_drone)
                }
            }
            // Only the first left joystick view decides the state. Both views are shown or hidden
            // together.
            R.id.recordShowIsJoystick -> if (mVBind.alretraRecordJoystickLeftOne.visibility != View.VISIBLE) {
                mVBind.alretraRecordJoystickLeftOne.visibility = View.VISIBLE
                mVBind.alretraRecordJoystickLeftTwo.visibility = View.VISIBLE
                mVBind.recordShowIsJoystick.setImageResource(R.drawable.icon_flight_record_information_page_remote_control)
            } else {
                mVBind.alretraRecordJoystickLeftOne.visibility = View.GONE
                mVBind.alretraRecordJoystickLeftTwo.visibility = View.GONE
                mVBind.recordShowIsJoystick.setImageResource(R.drawable.icon_flight_record_information_page_remote_control_normal)
            }
            R.id.graphSpinners -> {
                // mSpinerPopWindow must already be created here, because the !! throws when it is
                // null.
                if (mSpinerPopWindow?.isShowing!!) {
                    mSpinerPopWindow?.dismiss()
                } else {
                    val lWidth = mVBind.graphSpinners.width
                    LogX.e("dev.tester log ---->  $lWidth ")
                    // Matches the popup to the spinner's width so the dropdown lines up under it.
                    mSpinerPopWindow?.width = lWidth
                    mSpinerPopWindow?.isFocusable = false
                    mSpinerPopWindow?.isClippingEnabled = false
                    mSpinerPopWindow?.showAsDropDown(mVBind.graphSpinners)
                }
            }
            else -> {}
        }
    }

    /**
     * Raw screen position of the previous touch event, used to work out each drag step.
     */
    private var lastX = 0
    private var lastY = 0

    // Lets the ivDvView overlay be dragged around inside flRecordRoot
    @SuppressLint("ClickableViewAccessibility")
    private fun initMouseView() {
        mVBind.ivDvView.setOnTouchListener { v, event ->
            if (v.id == R.id.ivDvView) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Raw coordinates are used because they stay put while the view moves.
                        // View-relative coordinates would shift with it.
                        lastX = event.rawX.toInt()
                        lastY = event.rawY.toInt()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val moveX = x - lastX
                        val moveY = y - lastY
                        var newLeft = mVBind.ivDvView.left + moveX
                        var newRight = mVBind.ivDvView.right + moveX
                        var newTop = mVBind.ivDvView.top + moveY
                        var newBottom = mVBind.ivDvView.bottom + moveY
                        // Clamps to the parent's left and top edges while keeping the view's size.
                        if (newLeft < 0) {
                            newLeft = 0
                            newRight = newLeft + mVBind.ivDvView.width
                        }
                        if (newTop < 0) {
                            newTop = 0
                            newBottom = newTop + mVBind.ivDvView.height
                        }

                        val rightParams = mVBind.flRecordRoot.width
                        // Pins the right edge to the parent. For example, with a 1000 px wide
                        // root, a 200 px view and newRight 1050, newLeft becomes 800.
                        if (newRight > rightParams) {
                            newLeft = rightParams - mVBind.ivDvView.width
                        }

                        val bottomParams = mVBind.flRecordRoot.height
                        if (newBottom > bottomParams) {
                            newTop = bottomParams - mVBind.ivDvView.height
                        }
                        // The position is applied as left/top margins in new FrameLayout params.
                        val params = FrameLayout.LayoutParams(mVBind.ivDvView.width,
                            mVBind.ivDvView.height)
                        params.setMargins(newLeft, newTop, 0, 0)
                        mVBind.ivDvView.layoutParams = params
                        // Stores this event's position so the next move adds only its own change.
                        lastX = event.rawX.toInt()
                        lastY = event.rawY.toInt()
                    }

                    // Reapplies the final position as margins so the view stays where it was
                    // dropped.
                    MotionEvent.ACTION_UP -> {
                        val top = mVBind.ivDvView.top
                        val left = mVBind.ivDvView.left
                        val params = FrameLayout.LayoutParams(mVBind.ivDvView.width,
                            mVBind.ivDvView.height)
                        params.setMargins(left, top, 0, 0)
                        mVBind.ivDvView.layoutParams = params
                    }
                }
            }
            // Consumes every event so ACTION_MOVE and ACTION_UP keep arriving after ACTION_DOWN.
            true
        }

    }
}
