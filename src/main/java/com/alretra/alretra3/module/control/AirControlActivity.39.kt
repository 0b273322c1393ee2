package com.alretra.alretra3.module.control

import android.content.DialogInterface
import android.graphics.Color
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.devMode.dialog.DebugDialog
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RaderShowView
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.ValueShape

class AirControlActivity :
    BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View,
    RTMLoginUtil.RTMLoginCallback,
    AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener,
    OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener,
    StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener,
    BaseAirMapFragment.MapFragmentListener,
    FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener,
    WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener,
    VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener,
    DroneSettingFinishListener {


    /**
     * This is read by is717VsView, so every init method that checks it must run after it is
     * assigned, or the lateinit access throws.
     */
    private lateinit var hpresenter: AirControlPresenter
    private var wifiAndBluetoothTipsDialog: DarkCommonDialog? = null
    private var notOpenTipsDialog: DarkCommonDialog? = null
    private var debugDialog: DebugDialog? = null
    /**
     * Each draggable view has its own last-touch pair, so a drag on one never shifts the offsets
     * of another.
     */
    private var lastX = 0
    private var lastY = 0
    private var lastXAvoidVideo = 0
    private var lastYAvoidVideo = 0
    private var lastDeBugX = 0
    private var lastDeBugY = 0
    private var isInitMouseViewAvoidVideo = false
    private var windowSpacing=0

    private var mChartData: LineChartData? = null

    /**
     * 调试框
     */
    private var clickDeBugTime: Long = 0

    private fun initMouseDeBugView() {
        // This puts the log panel last in drawing order, so it draws above its siblings.
        mVBind.h717HScreen.bringChildToFront(mVBind.showLogInfoLay)
        mVBind.showLogInfo.setOnTouchListener { v, event ->
            Log.d("ActivityTouch", "onTouchListener 333333")
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    //获取按下时的X偏移，调用getRawX()是获取整个屏幕的位置，而调用getX()是获取相对于按钮左上角的位置
                    lastDeBugX = event.rawX.toInt()
                    lastDeBugY = event.rawY.toInt()
                    // This is the press time that the UP handler uses to tell a tap from a drag.
                    clickDeBugTime = System.currentTimeMillis()
                }

                MotionEvent.ACTION_MOVE -> {
                    //获取手指拖动时当前的X偏移
                    val dx = event.rawX.toInt()
                    val dy = event.rawY.toInt()
                    //计算出手指拖动时的变化值
                    val offsetX = dx - lastDeBugX
                    val offsetY = dy - lastDeBugY
                    //获取当前按钮离布局左侧的边距
                    var left = mVBind.showLogInfo.left + offsetX
                    var right = mVBind.showLogInfo.right + offsetX
                    var top = mVBind.showLogInfo.top + offsetY
                    var bottom = mVBind.showLogInfo.bottom + offsetY
                    //判断是否超出了布局的范围，如果超出范围就将其取值变为0，防止出现按钮拖到布局外看不见的位置
                    if (left < 0) {
                        left = 0
                        right = mVBind.showLogInfo.width
                    }
                    if (top < 0) {
                        bottom = mVBind.showLogInfo.height
                        top = 0
                    }
                    // The right edge is clamped after the left one. With a parent 1000 wide and a
                    // view 200 wide, a left of 850 gives right 1050, which becomes right 1000 and
                    // left 800.
                    if (right > mVBind.showLogInfoLay.width) {
                        right = mVBind.showLogInfoLay.width
                        left = right - mVBind.showLogInfo.width
                    }
                    if (bottom > mVBind.showLogInfoLay.height) {
                        bottom = mVBind.showLogInfoLay.height
                        top = bottom - mVBind.showLogInfo.height
                    }
                    //设置按钮到指定位置
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                    // The view is positioned only by its left and top margins. New params with no
                    // gravity put it at the top-left of the parent, so these margins are its
                    // absolute place.
                    layoutParams.setMargins(left, top, 0, 0)
                    mVBind.showLogInfo.layoutParams = layoutParams
                    //记录下一次按下时X，Y的偏移
                    lastDeBugX = event.rawX.toInt()
                    lastDeBugY = event.rawY.toInt()
                }

                MotionEvent.ACTION_UP -> {
                    //更新top,left,right及bottom,具体数值根据实际情况而定
                    val top = mVBind.showLogInfo.top
                    val left = mVBind.showLogInfo.left
                    val layoutParams =
                        FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                    layoutParams.setMargins(left, top, 0, 0)
                    mVBind.showLogInfo.layoutParams = layoutParams
                    //短按时打开调试视图
                    val timeInterval = System.currentTimeMillis() - clickDeBugTime
                    // Only a release 30 to 200 ms after the press counts as a tap and opens the
                    // debug view. A press released after 150 ms opens it, while one held for 500
                    // ms is treated as a drag and only moves the view.
                    if (timeInterval > 30 && timeInterval < 200) {
                        debugDialog?.showDebugView()
                    }
                }

                else -> {}
            }
            // Returning true consumes the DOWN event, so the MOVE and UP events of the same
            // gesture keep reaching this listener.
            true
        }
    }


    /**
     * Histogram calibration data view
     */
    private fun initMouseView() {
        // In the vertical layout these overlays are not set up at all. For 300 ms after leaving
        // fullscreen, is717VsView is false, so setup still runs in that window.
        if (is717VsView) return
        val isShowCalhistogram = PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)
        if (isShowCalhistogram) {
            mVBind.flCalHistogramRoot.visibility = View.VISIBLE
            mVBind.h717HScreen.bringChildToFront(mVBind.flCalHistogramRoot)
            // The chart starts with one line that has no points and stays empty until data is
            // passed in.
            setCalhistogramData(ArrayList<PointValue>())
            // The chart only displays data, so touch, zoom, scroll and value selection are all
            // off.
            mVBind.flCalHistogramChart.isInteractive = false
            mVBind.flCalHistogramChart.isZoomEnabled = false
            mVBind.flCalHistogramChart.isScrollEnabled = false
            mVBind.flCalHistogramChart.isValueTouchEnabled = false
            // This is black with alpha 0x7f, about half transparent.
            mVBind.flCalHistogramChart.setBackgroundColor(Color.parseColor("#7f000000"))
            mVBind.rlCalHistogramRoot.setOnTouchListener { v, event ->
                Log.d("ActivityTouch", "onTouchListener 44444")
                if (v.id == R.id.rlCalHistogramRoot) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            //获取按下时的X偏移，调用getRawX()是获取整个屏幕的位置，而调用getX()是获取相对于按钮左上角的位置
                            lastX = event.rawX.toInt()
                            lastY = event.rawY.toInt()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            //获取手指拖动时当前的X偏移
                            val dx = event.rawX.toInt()
                            val dy = event.rawY.toInt()
                            //计算出手指拖动时的变化值
                            val offsetX = dx - lastX
                            val offsetY = dy - lastY
                            //获取当前按钮离布局左侧的边距
                            var left = mVBind.rlCalHistogramRoot.left + offsetX
                            var right = mVBind.rlCalHistogramRoot.right + offsetX
                            var top = mVBind.rlCalHistogramRoot.top + offsetY
                            var bottom = mVBind.rlCalHistogramRoot.bottom + offsetY
                            //判断是否超出了布局的范围，如果超出范围就将其取值变为0，防止出现按钮拖到布局外看不见的位置
                            if (left < 0) {
                                left = 0
                                right = mVBind.rlCalHistogramRoot.width
                            }
                            if (top < 0) {
                                bottom = mVBind.rlCalHistogramRoot.height
                                top = 0
                            }
                            if (right > mVBind.flCalHistogramRoot.width) {
                                right = mVBind.flCalHistogramRoot.width
                                left = right - mVBind.rlCalHistogramRoot.width
                            }
                            if (bottom > mVBind.flCalHistogramRoot.height) {
                                bottom = mVBind.flCalHistogramRoot.height
                                top = bottom - mVBind.rlCalHistogramRoot.height
                            }
                            //设置按钮到指定位置
                            val layoutParams =
                                FrameLayout.LayoutParams(
                                    mVBind.rlCalHistogramRoot.width,
                                    mVBind.rlCalHistogramRoot.height
                                )
                            layoutParams.setMargins(left, top, 0, 0)
                            mVBind.rlCalHistogramRoot.layoutParams = layoutParams
                            //记录下一次按下时X，Y的偏移
                            lastX = event.rawX.toInt()
                            lastY = event.rawY.toInt()
                        }

                        MotionEvent.ACTION_UP -> {
                            //更新top,left,right及bottom,具体数值根据实际情况而定
                            val top = mVBind.rlCalHistogramRoot.top
                            val left = mVBind.rlCalHistogramRoot.left
                            val layoutParams =
                                FrameLayout.LayoutParams(
                                    mVBind.rlCalHistogramRoot.width,
                                    mVBind.rlCalHistogramRoot.height
                                )
                            layoutParams.setMargins(left, top, 0, 0)
                            mVBind.rlCalHistogramRoot.layoutParams = layoutParams
                        }

                        else -> {}
                    }
                }
                true
            }
        } else {
            mVBind.flCalHistogramRoot.visibility = View.GONE
        }
    }

    private fun initMouseViewAvoid() {
        if (is717VsView) return
        // The avoidance overlay is shown only when the avoidance channel is not the main one, the
        // drone supports several video channels, and windowsTag is 2. Both branches write the same
        // flag to airBaseParameters, so it always matches the overlay's visibility.
        if (Utils.getAvoidanceVideoChannelType() != AirConstant.MULTI_STREAM_CHAN_E.MULTI_STREAM_CHAN_MAIN_SNS.value && getDrone()
                .airBaseParameters.isSupportVideoMultichannel && windowsTag==2
        ) {
            isInitMouseViewAvoidVideo = true
            mVBind.AvoidanceVideoRoot.visibility = View.VISIBLE
            getDrone().airBaseParameters.setAvoidanceVideoVisible(true)
            // The overlay's corner radius comes from windowSpacing.
            mVBind.avoidanceVideoLay.setmRadius(windowSpacing)
            mVBind.h717HScreen.bringChildToFront(mVBind.AvoidanceVideoRoot)
            // This is brought to the front after the overlay, so the option panel stays drawn
            // above the video. Swapping these two calls would hide it.
            mVBind.h717HScreen.bringChildToFront(mVBind.fragmentOptionSet)
            mVBind.avoidanceVideoLay.setOnTouchListener { v, event ->
                Log.d("ActivityTouch", "onTouchListener 555555")
                if (v.id == R.id.avoidanceVideoLay) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastXAvoidVideo = event.rawX.toInt()
                            lastYAvoidVideo = event.rawY.toInt()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val dx = event.rawX.toInt()
                            val dy = event.rawY.toInt()
                            val offsetX = dx - lastXAvoidVideo
                            val offsetY = dy - lastYAvoidVideo
                            var left = mVBind.avoidanceVideoLay.left + offsetX
                            var right = mVBind.avoidanceVideoLay.right + offsetX
                            var top = mVBind.avoidanceVideoLay.top + offsetY
                            var bottom = mVBind.avoidanceVideoLay.bottom + offsetY
                            if (left < 0) {
                                left = 0
                                right = mVBind.avoidanceVideoLay.width
                            }
                            if (top < 0) {
                                bottom = mVBind.avoidanceVideoLay.height
                                top = 0
                            }
                            if (right > mVBind.AvoidanceVideoRoot.width) {
                                right = mVBind.AvoidanceVideoRoot.width
                                left = right - mVBind.avoidanceVideoLay.width
                            }
                            if (bottom > mVBind.AvoidanceVideoRoot.height) {
                                bottom = mVBind.AvoidanceVideoRoot.height
                                top = bottom - mVBind.avoidanceVideoLay.height
                            }
                            val layoutParams =
                                FrameLayout.LayoutParams(
                                    mVBind.avoidanceVideoLay.width,
                                    mVBind.avoidanceVideoLay.height
                                )
                            layoutParams.setMargins(left, top, 0, 0)
                            mVBind.avoidanceVideoLay.layoutParams = layoutParams
                            lastXAvoidVideo = event.rawX.toInt()
                            lastYAvoidVideo = event.rawY.toInt()
                        }

                        MotionEvent.ACTION_UP -> {
                            val top = mVBind.avoidanceVideoLay.top
                            val left = mVBind.avoidanceVideoLay.left
                            val layoutParams =
                                FrameLayout.LayoutParams(
                                    mVBind.avoidanceVideoLay.width,
                                    mVBind.avoidanceVideoLay.height
                                )
                            layoutParams.setMargins(left, top, 0, 0)
                            mVBind.avoidanceVideoLay.layoutParams = layoutParams
                        }

                        else -> {}
                    }
                }
                true
            }
        } else {
            // When the conditions are not met, the overlay is hidden and the drone is told it is
            // not visible.
            mVBind.AvoidanceVideoRoot.visibility = View.GONE
            getDrone().airBaseParameters.setAvoidanceVideoVisible(false)
        }
    }

    /**
     * 是否为竖屏模式，且距退出全屏已超过300ms
     */
    private val is717VsView: Boolean
        get() = (hpresenter.isVerticalScreen()
                && System.currentTimeMillis() - Constants.ALRETRA_CLICK_QUIT_FULLSCREEN_TIME >= 300)

    private fun setCalhistogramData(mPointValues: List<PointValue>) {
        val lines: MutableList<Line> = ArrayList()
        lines.add(getCalhistogramLine(mPointValues))
        // Each call replaces the chart data as a whole with a single line and does not append to
        // the old one.
        mChartData = LineChartData()
        mChartData!!.lines = lines
        mVBind.flCalHistogramChart.lineChartData = mChartData
    }

    /**
     * Drawing a line
     */
    private fun getCalhistogramLine(mPointValues: List<PointValue>): Line {
        // The fill is fully opaque because area transparency is 255. The circle shape and point
        // radius only take effect if points are turned on.
        val line = Line(mPointValues).setColor(Color.WHITE).setShape(ValueShape.CIRCLE)
            .setCubic(true).setStrokeWidth(1).setPointRadius(2).setFilled(true).setHasLabels(false)
            .setAreaTransparency(255).setHasLines(true).setHasPoints(false)
        return line
    }

    private fun showWifiAndBluetoothTips() {
        // This skips showing a dialog on an activity that is already finishing, because its window
        // may be gone.
        if (isFinishing) return
        // The tip is shown at most once while isNoShow stays true. The flag is set only when the
        // dialog is shown, so with Wi-Fi and Bluetooth both off it stays false and the check
        // repeats on the next call.
        if (!DataHolder.getInstance().isNoShow) {
            if (Utils.isOpenWifi(activity) || Utils.isOpenBluetooth(activity)) {
                // The dialog is built once and reused. Its dismiss listener clears the field, so
                // the next call builds a fresh one.
                if (wifiAndBluetoothTipsDialog == null) {
                    wifiAndBluetoothTipsDialog =
                        DarkCommonDialog.BuilderType(activity).setDialogType(DarkCommonDialog.TITLE_TIPS)
                            .setTitle(R.string.warm_tip)
                            .setContent(R.string.TurnOff_WifiBluetooth_Reminders)
                            .setLeftButton("") { di: DialogInterface, i: Int -> di.dismiss() }
                            .setRightButton(R.string.i_got_it) { di: DialogInterface, i: Int ->
                                di.dismiss()
                            }.setDisListener { dialog: DialogInterface? ->
                                wifiAndBluetoothTipsDialog = null
                            }.build()
                }
                wifiAndBluetoothTipsDialog?.show()
                DataHolder.getInstance().isNoShow = true
            }
        }
    }

    private fun showNotOpenTips() {
        // This does nothing while the tip is on screen, so repeated calls cannot stack dialogs.
        if ((notOpenTipsDialog?.isShowing ?: false)) return
        notOpenTipsDialog = DarkCommonDialog.BuilderType(activity).setDialogType(DarkCommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip).setContent(R.string.zmpr_notopen)
            .setRightButton(R.string.i_got_it) { di: DialogInterface?, i: Int ->
                di?.dismiss()
            }.setDisListener { dialog: DialogInterface? ->
                notOpenTipsDialog = null
                // Closing the tip in any way, by the button or otherwise, finishes this screen.
                mFinish()
            }.build()
        notOpenTipsDialog?.show()
    }

}
