/*
 * Shows a full-screen side panel of drone camera settings (white balance, ISO, shutter, EV,
 * contrast, saturation, sharpness and grid lines) and keeps it in step with the camera state held
 * in drone.hCamera. initWidget waits 100 ms so the root layout has been measured, then builds each
 * row; from then on droneEvent refreshes the rows on each H_DELAY_CAM_STATUS event, and each setX
 * method redraws only when the drone value differs from the last one it saw. User changes go out
 * through sendMsgAPIH517A. ISO, shutter, contrast, saturation and sharpness changes run through
 * MyHandler, which resends every 100 ms until the drone reports the requested value. The current*,
 * *DATA, isSet* and *SettingTag fields are the state that the views, the status events and these
 * send loops share.
 */
package com.alretra.alretra3.module.control.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.arcselect.CenterItemUtils
import com.briverel.hubsanlib.commonwidget.arcselect.CenterItemUtils.CenterViewItem
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogVsCameraOtherParamBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.control.adapter.CameraParamenterAdapter
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utility
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenterBean
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.math.abs

/**
 * A row is shown as locked by making its overlay view (vIso, vShutter, vEv, vWhiteBalance)
 * visible, disabling the row and setting its alpha to 0.5. The overlay is a click target with no
 * action, so it takes the taps that would reach the row's controls.
 */
class VSCameraOtherParamDialog(activity: FragmentActivity) : BaseParamEventDialog<DialogVsCameraOtherParamBinding>(activity, R.style.TranslucentDialogStyle), View.OnClickListener {

    /**
     * Raised only at the end of the delayed block in initWidget. droneEvent ignores status events
     * until then, because the lists, adapters and sizes those events touch are not built yet.
     */
    private var isInfoFinish = false
    /**
     * The last auto-exposure flag applied through setViewState. droneEvent compares each new
     * status with it so the rows are redrawn only when the flag flips. Its first value comes from
     * initWidget, but isFirst forces the first redraw anyway.
     */
    private var autoTemp = false
    private var recyclerWidth = 0
    private var recyclerHeight = 0
    private var evRecyclerWidth = 0
    private var evRecyclerHeight = 0
    /**
     * Half of recyclerWidth. The ISO and shutter scroll listeners measure each item's centre
     * against it to find the item nearest the middle of the row.
     */
    private var cToLDistance = 0//RV中点到左边缘的距离

    //camera Dark mode
    private var isoSettingTag = false //ISO设置标记
    /**
     * Both tags are raised by a user pick in their row. MyHandler lowers them once the drone
     * reports the value, and both exposure-mode buttons in onClick lower them as well.
     */
    private var shutterSettingTag = false //shutter设置标记

    //color tempter
    private var whiteBalanceValue = 0f
    /**
     * The last videoMode seen by droneEvent. Starting at -1 makes the first status event reload
     * the ISO and shutter lists.
     */
    private var currentCameraMode = -1
    /**
     * Limits for whiteBalanceValue, used both by the slider and by the +/- buttons. The label
     * shows the raw value times 100, so this range reads as 2000 to 8000.
     */
    private var WHITEBALANCE_MAX_VALUE = 80f
    private var WHITEBALANCE_MIN_VALUE = 20f
    /**
     * The last swStatus and swValue that setWhiteBalance acted on. Starting at -1 makes its first
     * call redraw both the mode look and the value.
     */
    private var currentSwStatus = -1
    private var currentSwValue = -1

    //camera ISO
    private var isoHalfCount = 2
    /**
     * Entries from CameraParamenter.getISODatasList for the current drone, rebuilt when videoMode
     * changes. Each bean's index is the value sent for ISO and compared with drone.hCamera.iso.
     */
    private var mIsoDatas: MutableList<CameraParamenterBean> = ArrayList()
    /**
     * Scratch list, refilled on each idle scroll with up to three candidate positions and each
     * one's distance from the row centre.
     */
    private var isoItems: MutableList<CenterViewItem> = ArrayList()
    /**
     * The selected adapter position, set only by isoScrollToCenter. A value of -1 means no pick,
     * and message 4 sends nothing while this is negative.
     */
    private var currentIsoPosition = -1
    /**
     * The drone ISO value that the row was last aligned with. setISO re-centres only when
     * drone.hCamera.iso differs from it.
     */
    private var currentIso = -1

    //camera shutter
    private var shutterHalfCount = 2
    /**
     * Same roles as the ISO fields, applied to shutterSpeed, shutterScrollToCenter and message 5.
     */
    private var mShutterDatas: MutableList<CameraParamenterBean> = ArrayList()
    private var shutterItems: MutableList<CenterViewItem> = ArrayList()
    private var currentShutterPosition = -1
    private var currentShutter = -1

    //Camera EV
    private var evDatasHalfCount = 1
    /**
     * EV entries from CameraParamenter.evDatas with a half count of 1. The row only displays the
     * drone's EV: its adapter has no click callback, and changes go through evAdd, evDes and
     * evRestart.
     */
    private var mEvDatas: MutableList<CameraParamenterBean> = ArrayList()
    /**
     * Starts at -100, so the first setEv scrolls the row unless the drone reports exactly -100.
     */
    private var currentEv = -100

    //camera Gridlines
    private var gridLinesAdapter: RvCommonAdapter<CameraParamenterBean>? = null
    /**
     * Left public together with currentGridLinesPosition. The dialog itself is handed to
     * GridLinesAdapter, and setGridLines sets the position before refreshing that adapter.
     */
    var mGridLinesDatas: MutableList<CameraParamenterBean> = ArrayList()
    var currentGridLinesPosition = -1
    /**
     * The last preference value handled by setGridLines. Starting at -1 forces the first saved
     * value to be applied.
     */
    private var currentGridLines = -1

    //camera contact
    private var currentContact = -1
    /**
     * Contrast range and reset value. initCamContrast replaces them according to the aircraft
     * type; the +/- buttons clamp to this range, and tvContrastRestart sends the default.
     */
    private var camContactMax = 10f
    private var camContactMin = 1f
    /**
     * The target contrast. Message 1 keeps sending it until drone.hCamera.constrast equals it.
     */
    private var camContactDATA = 0
    /**
     * True while a contrast change is in flight. Message 1 does nothing while it is false, and it
     * is cleared once the drone reports the target.
     */
    private var isSetContact = false
    private var camContactDefault = 5f

    //camera saturation
    private var currentSaturation = -1
    /**
     * Same roles as the contrast fields, for saturation, drone.hCamera.saturation and message 2.
     */
    private var camSaturationMax = 10f
    private var camSaturationMin = 1f
    private var camSaturationDATA = 0
    private var isSetSaturation = false
    private var camSaturationDefault = 5f

    //camera Acuity
    private var currentAcuity = -1
    /**
     * Same roles as the contrast fields, for sharpness, drone.hCamera.sharpness and message 3.
     */
    private var camAcuityMax = 10f
    private var camAcuityMin = 1f
    private var camAcuityDATA = 0
    private var isSetAcuity = false
    private var camAcuityDefault = 5f

    /**
     * Forces setViewState on the next status event, whatever autoTemp holds. droneEvent clears it
     * there, and both exposure-mode buttons raise it again.
     */
    private var isFirst = true

    /**
     * Callback for an editor-tool change, reached through setTool and the public listener field.
     */
    interface CameraOtherParamListener {
        fun editorToolChanged(tool: Common.EditorTools)
    }

    var listener: CameraOtherParamListener? = null
    /**
     * Forwards the tool to listener. Nothing happens while listener is null.
     */
    private fun setTool(tool: Common.EditorTools) {
        if (tool == Common.EditorTools.NONE) {
            listener?.editorToolChanged(tool)
        } else {
            listener?.editorToolChanged(tool)
        }
    }

    /**
     * Inflates the layout binding from the inflater that BaseParamEventDialog provides.
     */
    override fun initViewBinding(): DialogVsCameraOtherParamBinding {
        return DialogVsCameraOtherParamBinding.inflate(inflater)
    }

    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.fs_right_200_anim)
    }

    /**
     * Makes the window fill the screen with no dimming, reads the starting exposure mode, creates
     * the handler and the click listeners, and then defers all row set-up by 100 ms. The delay
     * lets rootVsCameraOtherLay have a measured width, and every item size and scroll offset below
     * derives from that width. Example: width 1000 px and dp10 = 30 px give recyclerWidth 970 and
     * cToLDistance 485, so ISO and shutter items are 970/5 = 194 px wide. The EV row gets
     * (1000*0.453).toInt() = 453 px, so its items are 151 px wide.
     */
    override fun initWidget() {
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        dialogWindow.setDimAmount(0f)
        autoTemp = (CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value != drone.hCamera.aeMode)
        // Created before the click listeners and before the delayed block, because both the
        // buttons and the scroll callbacks post messages to it.
        myHandler = MyHandler(activity)
        initClickListener()
        binding.rootVsCameraOtherLay.postDelayed({
            recyclerWidth = binding.rootVsCameraOtherLay.width - activity.resources.getDimension(R.dimen.dp10).toInt()
            recyclerHeight = activity.resources.getDimension(R.dimen.dp40).toInt()
            cToLDistance = recyclerWidth / 2
            evRecyclerWidth = (binding.rootVsCameraOtherLay.width * 0.453).toInt()
            evRecyclerHeight = activity.resources.getDimension(R.dimen.dp33).toInt()
            // Each init call reads drone.hCamera once to place its row. Later updates come only
            // from droneEvent.
            initEv()
            initWhiteBalance()
            initIso()
            initShutter()
            initCamContrast()
            initCamSaturation()
            initCamAcuity()
            initGridLines()
            // Raised only after every row exists. droneEvent returns early until this point.
            isInfoFinish = true
        }, 100)
    }


    /**
     * Seeds the slider from swValue, runs setWhiteBalance once to apply the auto/manual look, then
     * sets the 20..80 range and attaches the listener. Dragging sends the value on every change
     * and again on release, each time with the drone's current swStatus, so a drag leaves the
     * drone's white-balance mode as it was.
     */
    private fun initWhiteBalance() {
        whiteBalanceValue = drone.hCamera.swValue.toFloat()
        binding.isbWhiteBalance.setProgress(whiteBalanceValue)
        // The label shows 100 times the value, e.g. a swValue of 55 reads 5500.
        binding.tvWhiteBalance.setText((100 * whiteBalanceValue).toInt().toString())

        setWhiteBalance()
        binding.isbWhiteBalance.setMin(WHITEBALANCE_MIN_VALUE)
        binding.isbWhiteBalance.setMax(WHITEBALANCE_MAX_VALUE)
        binding.isbWhiteBalance.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                val seekB: IndicatorSeekBar? = seekParams?.seekBar
                val value = seekB?.progress!!
                whiteBalanceValue = value.toFloat()
                sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                    drone.hCamera.swStatus,
                    whiteBalanceValue.toInt()
                )
                binding.tvWhiteBalance.setText((value * 100).toString())
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val value = seekBar?.progress!!
                whiteBalanceValue = value.toFloat()
                sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                    drone.hCamera.swStatus,
                    whiteBalanceValue.toInt()
                )
            }
        })
    }

    //同步失败，保持重试
    private fun setWhiteBalance() {
        //自动
        if (currentSwStatus != drone.hCamera.swStatus) {
            // Runs only when swStatus has changed since the last call. In the VPS_CAM_ON state the
            // overlay covers the row and the row is half transparent, so the slider and buttons
            // cannot be reached, and the restart text reads auto. In any other state the overlay
            // is removed and the text reads manual.
            if (drone.hCamera.swStatus == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                binding.vWhiteBalance.visibility = View.VISIBLE
                binding.llWhiteBalanceRoot.alpha = 0.5f
                binding.tvWhiteBalanceRestart.text = getString(R.string.zino_video_auto)
            } else {
                binding.vWhiteBalance.visibility = View.GONE
                binding.llWhiteBalanceRoot.alpha = 1f
                binding.tvWhiteBalanceRestart.text = getString(R.string.zino_video_manual)
            }
            currentSwStatus = drone.hCamera.swStatus
        }
        //开启自动时，更改手动的值
        if (drone.hCamera.swStatus == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
            // While VPS_CAM_ON holds, the slider follows each new swValue. A value of 0 or below
            // shows N/A with the slider at 0, while whiteBalanceValue falls back to the minimum of
            // 20.
            if (currentSwValue != drone.hCamera.swValue) {
                if (drone.hCamera.swValue > 0) {
                    whiteBalanceValue = drone.hCamera.swValue.toFloat()
                    binding.isbWhiteBalance.setProgress(whiteBalanceValue)
                    binding.tvWhiteBalance.setText((100 * whiteBalanceValue).toInt().toString())
                } else {
                    whiteBalanceValue = WHITEBALANCE_MIN_VALUE
                    binding.isbWhiteBalance.setProgress(0f)
                    binding.tvWhiteBalance.setText("N/A")
                }
                currentSwValue = drone.hCamera.swValue
            }
        } else {
            // In the other state the local value takes priority. If it differs from swValue, it is
            // sent again, which retries a setting the drone has not applied yet; the resend is
            // skipped when Utils.isFastClick("swSet2", 200) returns true. Only when the two values
            // agree is a changed swValue copied into the slider and label.
            if (whiteBalanceValue != drone.hCamera.swValue.toFloat()) {
                if (!Utils.isFastClick("swSet2", 200))
                    sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                        drone.hCamera.swStatus,
                        whiteBalanceValue.toInt())
            } else {
                if (currentSwValue != drone.hCamera.swValue) {
                    if (drone.hCamera.swValue > 0) {
                        whiteBalanceValue = drone.hCamera.swValue.toFloat()
                        binding.isbWhiteBalance.setProgress(whiteBalanceValue)
                        binding.tvWhiteBalance.setText((100 * whiteBalanceValue).toInt().toString())
                    } else {
                        whiteBalanceValue = WHITEBALANCE_MIN_VALUE
                        binding.isbWhiteBalance.setProgress(0f)
                        binding.tvWhiteBalance.setText("N/A")
                    }
                    currentSwValue = drone.hCamera.swValue

                }
            }
        }
    }

    private var isoLayoutManager: LinearLayoutManager? = null
    private var isoAdapter: CameraParamenterAdapter? = null
    /**
     * Builds the horizontal ISO row. A tap on an item and the end of any scroll both go through
     * isoScrollToCenter with isSet true, so either one selects, centres and sends. The setISO call
     * at the end aligns the row with the drone's current ISO without sending anything.
     */
    private fun initIso() {
        isoLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvIso.layoutManager = isoLayoutManager
        mIsoDatas.clear()
        mIsoDatas.addAll(CameraParamenter.getISODatasList(drone, isoHalfCount))
        isoAdapter = CameraParamenterAdapter(activity, recyclerWidth / 5, recyclerHeight, mIsoDatas) { pos, bean ->
            isoScrollToCenter(pos, true)
        }
        binding.rvIso.adapter = isoAdapter
        binding.rvIso.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state is handled, so a fling finishes first. The first guess is
                // the middle visible position: first 3 and last 9 give 3 + 6/2 = 6. Items 5, 6 and
                // 7 are then measured, and the one whose centre is nearest cToLDistance wins.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    var centerPosition = 0
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    centerPosition = firstPosition + (lastPosition - firstPosition) / 2
                    isoItems.clear()
                    // A guess of 0 skips the measuring and goes straight to isoScrollToCenter,
                    // whose clamp lifts it to isoHalfCount.
                    if (centerPosition != 0) {
                        for (i in centerPosition - 1..centerPosition + 1) {
                            // A position that is not laid out returns null and is left out of
                            // isoItems.
                            val view = recyclerView.layoutManager!!.findViewByPosition(i)
                            view?.let { it ->
                                val viewCenterX = it.left + it.width / 2
                                isoItems.add(CenterViewItem(i, abs(cToLDistance - viewCenterX)))
                            }
                        }
                        centerPosition = CenterItemUtils.getMinDifferItem(isoItems).position
                    }
                    // The end of a scroll counts as a user pick. Even an unchanged position starts
                    // the message 4 cycle and plays the click sound.
                    isoScrollToCenter(centerPosition, true)
                }
            }
        })
        setISO()
    }

    /**
     * Clamps the position, scrolls it to the centre and marks it selected. Example with 12 entries
     * and isoHalfCount 2: positions 0 and 1 become 2, and anything from 9 up becomes 12 - 2 - 1 =
     * 9. The offset recyclerWidth/2.5 places the item's left edge at 2/5 of the row; since each
     * item is a fifth of the row wide, its centre lands at the middle, e.g. 388 + 194/2 = 485 in a
     * 970 px row. With an empty list the clamp yields -3; message 4 checks for a negative position
     * before indexing.
     */
    private fun isoScrollToCenter(tempPosition: Int, isSet: Boolean) {
        var position = tempPosition
        //防止溢出处理
        if (position < isoHalfCount) {
            position = isoHalfCount
        }
        if (position >= mIsoDatas.size - isoHalfCount - 1) {
            position = mIsoDatas.size - isoHalfCount - 1
        }
        if (isoLayoutManager == null) {
            return
        }
        isoLayoutManager?.scrollToPositionWithOffset(position, (recyclerWidth / 2.5).toInt())
        isoAdapter!!.setSelectPosition(position)
        currentIsoPosition = position
        // Only user picks send. The tag is raised and any pending message 4 is replaced by one due
        // in 10 ms, so rapid picks collapse into a single send cycle for the latest position.
        if (isSet) {
            isoSettingTag = true
            myHandler?.removeMessages(4)
            myHandler?.sendEmptyMessageDelayed(4, 10)
            Utility.playSound(app, R.raw.hbscamera_simple_click)
        }
        // Records the drone's ISO, not the picked one, so setISO stays quiet until the drone
        // reports a different value.
        currentIso = drone.hCamera.iso
    }

    /**
     * Moves the row to the drone's ISO without sending. The lookup builds a bean from the raw
     * value and relies on CameraParamenterBean.equals. When nothing matches, currentIso is left
     * unchanged, so the search repeats on every status event.
     */
    private fun setISO() {
        if (currentIso != drone.hCamera.iso) {
            var cpb = CameraParamenterBean(drone.hCamera.iso)
            val pos = mIsoDatas.indexOf(cpb)
            if (pos > -1) {
                isoScrollToCenter(pos, false)
            }
            LogX.e("sam.rivers log iso:${drone.hCamera.iso}")
        }

    }

    private var shutterLayoutManager: LinearLayoutManager? = null
    private var shutterAdapter: CameraParamenterAdapter? = null;
    /**
     * Mirrors initIso for the shutter row, using shutterSpeed, shutterSettingTag and message 5.
     * The centring arithmetic is the same as for ISO.
     */
    private fun initShutter() {
        shutterLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShutter.layoutManager = shutterLayoutManager
        mShutterDatas.clear()
        mShutterDatas.addAll(CameraParamenter.getShutterList(drone, shutterHalfCount))
        shutterAdapter = CameraParamenterAdapter(activity, recyclerWidth / 5, recyclerHeight, mShutterDatas
        ) { position, _ ->
            shutterScrollToCenter(position, true)
        }
        binding.rvShutter.adapter = shutterAdapter
        binding.rvShutter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    var centerPosition = 0
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    centerPosition = firstPosition + (lastPosition - firstPosition) / 2
                    shutterItems.clear()
                    if (centerPosition != 0) {
                        for (i in centerPosition - 1..centerPosition + 1) {
                            val view = recyclerView.layoutManager!!.findViewByPosition(i)
                            view?.let { it ->
                                val viewCenterX = it.left + it.width / 2
                                shutterItems.add(CenterViewItem(i, abs(cToLDistance - viewCenterX)))
                            }
                        }
                        centerPosition = CenterItemUtils.getMinDifferItem(shutterItems).position

                    }
                    shutterScrollToCenter(centerPosition, true)
                }
            }
        })
        setShutter()
    }

    /**
     * Same clamp and centring as isoScrollToCenter, using shutterHalfCount and mShutterDatas.
     */
    private fun shutterScrollToCenter(tempPosition: Int, isSet: Boolean) {
        var position = tempPosition
        //防止溢出
        if (position < shutterHalfCount) {
            position = shutterHalfCount
        }
        if (position >= mShutterDatas.size - shutterHalfCount - 1) {
            position = mShutterDatas.size - shutterHalfCount - 1
        }
        if (isoLayoutManager == null) {
            return
        }
        shutterLayoutManager?.scrollToPositionWithOffset(position, (recyclerWidth / 2.5).toInt())
        shutterAdapter!!.setSelectPosition(position)
        currentShutterPosition = position
        // A user pick replaces any pending message 5 with one due in 10 ms, which starts the
        // shutter send cycle.
        if (isSet) {
            shutterSettingTag = true
            myHandler?.removeMessages(5)
            myHandler?.sendEmptyMessageDelayed(5, 10)
            Utility.playSound(app, R.raw.hbscamera_simple_click)

        }
        // Records the drone's shutter value, so setShutter re-centres only when the drone reports
        // a different one.
        currentShutter = drone.hCamera.shutterSpeed
    }

    /**
     * Aligns the shutter row with drone.hCamera.shutterSpeed without sending. As with ISO, a value
     * that is not in the list is searched for again on every status event.
     */
    private fun setShutter() {
        if (currentShutter != drone.hCamera.shutterSpeed) {
            var cpb = CameraParamenterBean(drone.hCamera.shutterSpeed)
            val pos = mShutterDatas.indexOf(cpb)
            if (pos > -1) {
                shutterScrollToCenter(pos, false)
            }
            LogX.e("sam.rivers log shutterSpeed:${drone.hCamera.shutterSpeed}")
        }
    }

    /**
     * Declared as LinearLayoutManager so that scrollToPositionWithOffset can be called; the
     * instance is an EvLayoutManager.
     */
    private var evLayoutManager: LinearLayoutManager? = null
    private var evAdapter: CameraParamenterAdapter? = null
    /**
     * The EV adapter has no click callback and the row has no scroll listener, so it only reflects
     * the drone's value. Three items fit the measured width, e.g. 453/3 = 151 px.
     */
    private fun initEv() {
        evLayoutManager = EvLayoutManager(activity)
        binding.rvEv.layoutManager = evLayoutManager
        mEvDatas.clear()
        mEvDatas.addAll(CameraParamenter.evDatas(drone, evDatasHalfCount))
        evAdapter = CameraParamenterAdapter(activity, evRecyclerWidth / 3, evRecyclerHeight, mEvDatas)
        binding.rvEv.adapter = evAdapter
        setEv()
    }

    /**
     * Clamps with a half count of 1: with 7 entries, 0 becomes 1 and anything from 5 up becomes 5.
     * An offset of one item width puts the chosen item in the middle third of the row. Nothing is
     * sent from here.
     */
    private fun evScrollToCenter(tempPosition: Int) {
        var position = tempPosition
        //防止溢出处理
        if (position < evDatasHalfCount) {
            position = evDatasHalfCount
        }
        if (position >= mEvDatas.size - evDatasHalfCount - 1) {
            position = mEvDatas.size - evDatasHalfCount - 1
        }
        evLayoutManager?.scrollToPositionWithOffset(position, evRecyclerWidth / 3)
        evAdapter!!.setSelectPosition(position)
    }

    /**
     * Unlike setISO, this updates currentEv before the lookup, so an EV value that is not in the
     * list is searched for only once until the drone's EV changes.
     */
    private fun setEv() {
        if (currentEv != drone.hCamera.ev) {
            currentEv = drone.hCamera.ev
            LogX.e("sam.rivers log EV currentEv : $currentEv")
            var cpb = CameraParamenterBean(currentEv)
            val pos = mEvDatas.indexOf(cpb)
            if (pos > -1) {
                evScrollToCenter(pos)
            }
        }
    }


    /**
     * Seven-span grid whose span sizes come from GridSpanSizeLookup. The entries come from
     * CameraParamenter.getGridLinesData, and setGridLines then marks the saved choice.
     */
    private fun initGridLines() {
        val gridLayoutManager = GridLayoutManager(activity, 7)
        gridLayoutManager.spanSizeLookup = GridSpanSizeLookup()
        binding.rvGridLinesLay.layoutManager = gridLayoutManager
        mGridLinesDatas.clear()
        mGridLinesDatas.addAll(CameraParamenter.getGridLinesData(activity, 0))
        gridLinesAdapter = GridLinesAdapter(this,activity, mGridLinesDatas)
        binding.rvGridLinesLay.adapter = gridLinesAdapter
        setGridLines()
    }

    private fun setGridLines() {
        // The grid-line choice is read from preferences, not from the drone. ALRETRA_ZINO_GRID_LINE
        // triggers a re-read. currentGridLines is updated even when the saved value is not in the
        // list, so that value is not searched again.
        val lastLine = PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        if (currentGridLines != lastLine) {
            val bean = CameraParamenterBean(lastLine)
            val index = mGridLinesDatas.indexOf(bean)
            if (index > -1) {
                currentGridLinesPosition = index
                gridLinesAdapter?.notifyDataSetChanged()
            }
            currentGridLines = lastLine
            LogX.e("sam.rivers log gridLine:$lastLine")
        }
    }

    /**
     * Picks the contrast range for the aircraft. For the iTParamParseAs817CY and
     * iTParamParseAsMiniProCY types it is 1..100 with reset 50 when isH717SOfficialAir holds,
     * otherwise 1..255 with reset 128. For is817or717DRModePlaneType it is 1..100 with 50, and in
     * any other case 1..10 with 5. The branch order matters, because a drone that matches a CY
     * check never reaches the is817or717DRModePlaneType test.
     */
    private fun initCamContrast() {
        if (AirType.iTParamParseAs817CY(drone)) {
            if (AirType.isH717SOfficialAir(drone)) {
                camContactMax = 100f
                camContactMin = 1f
                camContactDefault = 50f
            } else {
                camContactMax = 255f
                camContactMin = 1f
                camContactDefault = 128f
            }
        } else if (AirType.iTParamParseAsMiniProCY(drone)) {
            if (AirType.isH717SOfficialAir(drone)) {
                camContactMax = 100f
                camContactMin = 1f
                camContactDefault = 50f
            } else {
                camContactMax = 255f
                camContactMin = 1f
                camContactDefault = 128f
            }
        } else if (AirType.is817or717DRModePlaneType(drone)) {
            camContactMax = 100f
            camContactMin = 1f
            camContactDefault = 50f
        } else {
            camContactMax = 10f
            camContactMin = 1f
            camContactDefault = 5f
        }
        binding.sbContrast.setMax(camContactMax)
        binding.sbContrast.setMin(camContactMin)
        binding.sbContrast.setOnSeekChangeListener(object : OnSeekChangeListener {

            // Dragging only updates the label. The value is sent from onStopTrackingTouch through
            // the message 1 loop.
            override fun onSeeking(seekParams: SeekParams) {
                binding.tvContrastValue.text = seekParams.progress.toString()
            }

            // Marks a change in flight. The target itself is stored when the drag ends.
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isSetContact = true
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                camContactDATA = seekBar.progress
                binding.tvContrastValue.text = camContactDATA.toString()
                sendCamContrast()
            }
        })
        // Shows the drone's current contrast as soon as the range is set.
        setCamContrast(drone)
    }

    /**
     * Posts message 1 after 100 ms without removing earlier ones, so each call adds one more
     * pending message. Message 1 then reposts itself until the drone reports camContactDATA.
     */
    private fun sendCamContrast() {
        myHandler?.sendEmptyMessageDelayed(1, 100)
    }

    /**
     * Takes the drone that droneEvent passes in. The label and slider show the value the drone
     * last reported, not camContactDATA, and they are redrawn only when that value changes.
     */
    private fun setCamContrast(drone: AlretraDrone) {
        if (currentContact != drone.hCamera.constrast) {
            currentContact = drone.hCamera.constrast
            binding.tvContrastValue.text = currentContact.toString()
            binding.sbContrast.setProgress(currentContact.toFloat())
        }
    }

    /**
     * Same type-based ranges and branch order as initCamContrast, applied to saturation. The
     * release handler starts the message 2 loop.
     */
    private fun initCamSaturation() {
        if (AirType.iTParamParseAs817CY(drone)) {
            if (AirType.isH717SOfficialAir(drone)) {
                camSaturationMax = 100f
                camSaturationMin = 1f
                camSaturationDefault = 50f
            } else {
                camSaturationMax = 255f
                camSaturationMin = 1f
                camSaturationDefault = 128f
            }
        } else if (AirType.iTParamParseAsMiniProCY(drone)) {
            if (AirType.isH717SOfficialAir(drone)) {
                camSaturationMax = 100f
                camSaturationMin = 1f
                camSaturationDefault = 50f
            } else {
                camSaturationMax = 255f
                camSaturationMin = 1f
                camSaturationDefault = 128f
            }
        } else if (AirType.is817or717DRModePlaneType(drone)) {
            camSaturationMax = 100f
            camSaturationMin = 1f
            camSaturationDefault = 50f
        } else {
            camSaturationMax = 10f
            camSaturationMin = 1f
            camSaturationDefault = 5f
        }
        binding.sbSaturation.setMax(camSaturationMax)
        binding.sbSaturation.setMin(camSaturationMin)
        binding.sbSaturation.setOnSeekChangeListener(object : OnSeekChangeListener {

            override fun onSeeking(seekParams: SeekParams) {
                binding.tvSaturationValue.text = seekParams.progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isSetSaturation = true
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                camSaturationDATA = seekBar.progress
                binding.tvSaturationValue.text = camSaturationDATA.toString()
                sendCamSaturation()
            }
        })

        setCamSaturation(drone)
    }

    /**
     * Posts message 2 after 100 ms. Like sendCamContrast, it stacks with any message already
     * pending.
     */
    private fun sendCamSaturation() {
        myHandler?.sendEmptyMessageDelayed(2, 100)
    }

    /**
     * Shows the drone's reported saturation when it changes.
     */
    private fun setCamSaturation(drone: AlretraDrone) {
        if (currentSaturation != drone.hCamera.saturation) {
            currentSaturation = drone.hCamera.saturation
            binding.tvSaturationValue.text = currentSaturation.toString()
            binding.sbSaturation.setProgress(currentSaturation.toFloat())
        }
    }

    /**
     * Sharpness has its own choice: 1..100 with reset 50 for isDetectV2 or
     * is817or717DRModePlaneType, and 1..10 with 5 otherwise. The CY checks used for contrast and
     * saturation play no part here.
     */
    private fun initCamAcuity() {
        if (AirType.isDetectV2(drone)) {
            camAcuityMax = 100f
            camAcuityMin = 1f
            camAcuityDefault = 50f
        } else if (AirType.is817or717DRModePlaneType(drone)) {
            camAcuityMax = 100f
            camAcuityMin = 1f
            camAcuityDefault = 50f
        } else {
            camAcuityMax = 10f
            camAcuityMin = 1f
            camAcuityDefault = 5f
        }
        binding.sbAcuity.setMax(camAcuityMax)
        binding.sbAcuity.setMin(camAcuityMin)
        binding.sbAcuity.setOnSeekChangeListener(object : OnSeekChangeListener {

            override fun onSeeking(seekParams: SeekParams) {
                binding.tvAcuityValue.text = seekParams.progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isSetAcuity = true
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                camAcuityDATA = seekBar.progress
                binding.tvAcuityValue.text = camAcuityDATA.toString()
                sendCamAcuity()
            }
        })

        setCamAcuity(drone)
    }

    /**
     * Posts message 3 after 100 ms, which drives the sharpness send loop.
     */
    private fun sendCamAcuity() {
        myHandler?.sendEmptyMessageDelayed(3, 100)
    }

    /**
     * Reads drone.hCamera.sharpness, even though the fields and views use the Acuity name.
     */
    private fun setCamAcuity(drone: AlretraDrone) {
        if (currentAcuity != drone.hCamera.sharpness) {
            currentAcuity = drone.hCamera.sharpness
            binding.tvAcuityValue.text = currentAcuity.toString()
            binding.sbAcuity.setProgress(currentAcuity.toFloat())
        }
    }

    /**
     * Every listener is this dialog, so onClick dispatches on the view id. The overlays
     * vWhiteBalance, vIso, vShutter and vEv, and also rootVsCameraOtherLay, have no branch in
     * onClick, so their listener only absorbs taps.
     */
    private fun initClickListener() {
        binding.mainVsCameraOtherLay.setOnClickListener(this)
        binding.rootVsCameraOtherLay.setOnClickListener(this)
        binding.tvCamDarkAutoMode.setOnClickListener(this)
        binding.tvCamDarkManualMode.setOnClickListener(this)

        binding.imgContrastAdd.setOnClickListener(this)
        binding.imgContrastDes.setOnClickListener(this)
        binding.tvContrastRestart.setOnClickListener(this)
        binding.imgSaturationAdd.setOnClickListener(this)
        binding.imgSaturationDes.setOnClickListener(this)
        binding.tvSaturationRestart.setOnClickListener(this)
        binding.imgAcuityAdd.setOnClickListener(this)
        binding.imgAcuityDes.setOnClickListener(this)
        binding.tvAcuityRestart.setOnClickListener(this)
        binding.imgWhiteBalanceDes.setOnClickListener(this)
        binding.imgWhiteBalanceAdd.setOnClickListener(this)
        binding.tvWhiteBalanceRestart.setOnClickListener(this)
        binding.vWhiteBalance.setOnClickListener(this) //用于屏蔽时间冲突

        binding.vIso.setOnClickListener(this) //用于屏蔽时间冲突
        binding.vShutter.setOnClickListener(this)
        binding.vEv.setOnClickListener(this)
        binding.evDes.setOnClickListener(this)
        binding.evAdd.setOnClickListener(this)
        binding.evRestart.setOnClickListener(this)
    }

    /**
     * Four-value command through sendMsgAPIH517A.sendCameraParameter. In this class it is used
     * only for the AE mode, with the last two values set to 0.
     */
    fun sendCameraParameter(type: Int, value1: Int, value2: Int, value3: Int) {
        LogX.e("sam.rivers log =========相机设置====type:$type value1:$value1 value2:$value2 value3:$value3")
        drone.sendMsgAPIH517A.sendCameraParameter(type, value1, value2, value3)
    }

    //H717
    private fun sendCameraParameterH717(type: Int, value: Int) {
        // The single-value form goes to sendCameraParameterH717 on the API. It carries ISO and
        // shutter values and the EV adjust steps.
        LogX.e("sam.rivers log =========相机设置====type:$type value:$value")
        drone.sendMsgAPIH517A.sendCameraParameterH717(type, value)
    }

    //H717
    private fun sendCameraParameterH717(type: Int, param1: Int, param2: Int) {
        // The two-value form goes to sendCameraValueH717. White balance passes its status and
        // value; contrast, saturation and sharpness pass the target and 0.
        LogX.e("sam.rivers log =========相机设置====type:$type param1:$param1 param2:$param2")
        drone.sendMsgAPIH517A.sendCameraValueH717(type, param1, param2)
    }

    /**
     * Only two events are handled. A camera status event, once init is done, decides which
     * exposure rows are locked, reloads the ISO and shutter lists when videoMode changed, and then
     * lets each setX method pull its value from drone.hCamera. A grid-line event re-reads the
     * saved grid choice.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {
                if (!isInfoFinish) return
                // The mode-dependent locking applies when isDetect817DorC9or717D holds or darkMode
                // is not CAM_DARK_MODE_OPEN. Otherwise ISO, shutter and EV are all locked,
                // whatever the AE mode.
                if (AirType.isDetect817DorC9or717D(drone) || drone.hCamera.darkMode != CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
                    var tempAuto = (CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone.hCamera.aeMode)
                    // isFirst forces the first pass and the pass after a mode tap. After that the
                    // views change only when the auto flag flips.
                    if (isFirst) {
                        setViewState(tempAuto)
                        isFirst = false
                    } else if (autoTemp != tempAuto) {
                        setViewState(tempAuto)
                    }
                    autoTemp = tempAuto
                } else { //无状态直接设置，只读状态
                    binding.vIso.isVisible = true
                    binding.rootIso.isEnabled = false
                    binding.rootIso.alpha = 0.5f
                    binding.vShutter.isVisible = true
                    binding.rootShutter.isEnabled = false
                    binding.rootShutter.alpha = 0.5f
                    binding.vEv.isVisible = true
                    binding.rootEV.isEnabled = false
                    binding.rootEV.alpha = 0.5f
                }

                // A new videoMode can change the lists, so both are rebuilt and the current
                // markers are reset to -1. setISO and setShutter below then see a difference and
                // re-centre on the drone's values.
                if (currentCameraMode != drone.hCamera.videoMode) {
                    mIsoDatas.clear()
                    mIsoDatas.addAll(CameraParamenter.getISODatasList(drone, isoHalfCount))
                    isoAdapter?.setDatas(mIsoDatas)
                    mShutterDatas.clear()
                    mShutterDatas.addAll(CameraParamenter.getShutterList(drone, shutterHalfCount))
                    shutterAdapter?.setDatas(mShutterDatas)
                    currentIsoPosition = -1
                    currentIso = -1
                    currentShutterPosition = -1
                    currentShutter = -1
                    currentCameraMode = drone.hCamera.videoMode
                }


                // These calls must come after the rebuild above, because setISO and setShutter
                // look up positions in the fresh lists.
                setWhiteBalance()
                setISO()
                setShutter()
                setEv()
                setCamContrast(drone)
                setCamSaturation(drone)
                setCamAcuity(drone)
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE -> {
                setGridLines()
            }

            else -> {}
        }
    }

    /**
     * In auto, ISO and shutter are locked and EV is open, except in a long-exposure photo, where
     * all three are locked. In manual, EV is locked and ISO and shutter are open, except in the
     * same long-exposure photo case, where all three are locked. The mode buttons show which side
     * is selected.
     */
    private fun setViewState(auto: Boolean) {
        if (auto) {
            binding.tvCamDarkAutoMode.isSelected = true
            binding.tvCamDarkManualMode.isSelected = false

            binding.vIso.isVisible = true
            binding.rootIso.isEnabled = false
            binding.rootIso.alpha = 0.5f
            binding.vShutter.isVisible = true
            binding.rootShutter.isEnabled = false
            binding.rootShutter.alpha = 0.5f
            if ((CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value == drone.hCamera.snap_mode) && drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                binding.vEv.isVisible = true
                binding.rootEV.isEnabled = false
                binding.rootEV.alpha = 0.5f
            } else {
                binding.vEv.isVisible = false
                binding.rootEV.isEnabled = true
                binding.rootEV.alpha = 1f
            }
        } else {
            binding.tvCamDarkAutoMode.isSelected = false
            binding.tvCamDarkManualMode.isSelected = true

            if ((CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value == drone.hCamera.snap_mode) && drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                binding.vIso.isVisible = true
                binding.rootIso.isEnabled = false
                binding.rootIso.alpha = 0.5f
                binding.vShutter.isVisible = true
                binding.rootShutter.isEnabled = false
                binding.rootShutter.alpha = 0.5f
            } else {
                binding.vIso.isVisible = false
                binding.rootIso.isEnabled = true
                binding.rootIso.alpha = 1f
                binding.vShutter.isVisible = false
                binding.rootShutter.isEnabled = true
                binding.rootShutter.alpha = 1f
            }
            binding.vEv.isVisible = true
            binding.rootEV.isEnabled = false
            binding.rootEV.alpha = 0.5f

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Steps whiteBalanceValue up by one within 20..80 and sends it with the current
            // swStatus. Example: 79 + 1 = 80 reaches the max, so 80 is sent, while 25 + 1 sends
            // 26. The slider is not moved here; it follows once setWhiteBalance sees swValue equal
            // to the local value.
            R.id.imgWhiteBalanceAdd -> {
                if (!airIsConnection()) return
                var balance = whiteBalanceValue + 1
                if (balance >= WHITEBALANCE_MAX_VALUE) {
                    balance = WHITEBALANCE_MAX_VALUE;
                }
                if (balance <= WHITEBALANCE_MIN_VALUE) {
                    balance = WHITEBALANCE_MIN_VALUE;
                }
                if (balance >= WHITEBALANCE_MAX_VALUE) {
                    whiteBalanceValue = WHITEBALANCE_MAX_VALUE
                } else {
                    if (balance >= 1.0f && (balance <= WHITEBALANCE_MAX_VALUE - 1)) {
                        whiteBalanceValue = balance.toFloat()
                    } else if (balance < 1) {
                        whiteBalanceValue = WHITEBALANCE_MIN_VALUE
                    }
                }
                sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                    drone.hCamera.swStatus,
                    whiteBalanceValue.toInt()
                )
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }

            // Same handling with a step of -1. For example, 20 - 1 = 19 is clamped back to 20, so
            // 20 is sent again.
            R.id.imgWhiteBalanceDes -> {
                if (!airIsConnection()) return
                var balance = whiteBalanceValue - 1
                if (balance >= WHITEBALANCE_MAX_VALUE) {
                    balance = WHITEBALANCE_MAX_VALUE;
                }
                if (balance <= WHITEBALANCE_MIN_VALUE) {
                    balance = WHITEBALANCE_MIN_VALUE;
                }
                if (balance >= WHITEBALANCE_MAX_VALUE) {
                    whiteBalanceValue = WHITEBALANCE_MAX_VALUE
                } else {
                    if (balance >= 1.0f && (balance <= WHITEBALANCE_MAX_VALUE - 1)) {
                        whiteBalanceValue = balance.toFloat()
                    } else if (balance < 1) {
                        whiteBalanceValue = WHITEBALANCE_MIN_VALUE
                    }
                }
                sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                    drone.hCamera.swStatus,
                    whiteBalanceValue.toInt()
                )
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }

            // Toggles the white-balance mode. When swStatus is 1 it sends 0 and keeps the current
            // swValue; otherwise it sends 1 with value 0.
            R.id.tvWhiteBalanceRestart -> {
                if (!airIsConnection()) return
                if (drone.hCamera.swStatus == 1) {
                    sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                        0,
                        drone.hCamera.swValue,
                    )
                } else {
                    sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                        1,
                        0,
                    )
                }
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }

            // Manual exposure is refused during a long-exposure photo, with the
            // cam_need_close_starphoto notice. After sending, both setting tags drop, so any
            // running ISO or shutter cycle stops at its next message, and isFirst makes the next
            // status event redraw the rows.
            R.id.tvCamDarkManualMode -> {
                if ((CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value == drone.hCamera.cameraMode) && (CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value == drone.hCamera.snap_mode)) {
                    commNotify(getString(R.string.cam_need_close_starphoto), 3000)
                    return
                }
                sendCameraParameter(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value, CameraParamenter.ISOMode.CAM_ISO_MODE_MANUAL.value, 0, 0)
                Utility.playSound(app, R.raw.hbscamera_simple_click)
                isoSettingTag = false
                shutterSettingTag = false
                isFirst = true
            }

            // The auto button has no long-exposure check and applies the same resets as the manual
            // button.
            R.id.tvCamDarkAutoMode -> {
                sendCameraParameter(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_AE_MODE.value, CameraParamenter.ISOMode.CAM_ISO_MODE_AUTO.value, 0, 0)
                Utility.playSound(app, R.raw.hbscamera_simple_click)
                isoSettingTag = false
                shutterSettingTag = false
                isFirst = true
            }

            // EV changes by adjust commands (reset, decrease, increase) rather than by a target
            // value. The row shows the result through setEv on later status events. All three
            // buttons are refused during a long-exposure photo.
            R.id.evRestart -> {
                if (!airIsConnection()) return
                if ((CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value == drone.hCamera.cameraMode) && (CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value == drone.hCamera.snap_mode)) {
                    commNotify(getString(R.string.cam_need_close_starphoto), 3000)
                    return
                }
                sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                        CameraParamenter.VPS_ADJ_E.VPS_ADJ_RESET.value)
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }
            R.id.evDes -> {
                if (!airIsConnection()) return
                if ((CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value == drone.hCamera.cameraMode) && (CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value == drone.hCamera.snap_mode)) {
                    commNotify(getString(R.string.cam_need_close_starphoto), 3000)
                    return
                }
                sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                        CameraParamenter.VPS_ADJ_E.VPS_ADJ_DEC.value)
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }
            R.id.evAdd -> {
                if(!airIsConnection()) return
                if ((CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value == drone.hCamera.cameraMode) && (CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value == drone.hCamera.snap_mode)) {
                    commNotify(getString(R.string.cam_need_close_starphoto), 3000)
                    return
                }
                sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                        CameraParamenter.VPS_ADJ_E.VPS_ADJ_INC.value)
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }
            // Reset sets the target to the type's default, e.g. 128 for a 1..255 range, and starts
            // the message 1 loop.
            R.id.tvContrastRestart -> {
                if (!airIsConnection()) return
                camContactDATA = camContactDefault.toInt()
                isSetContact = true
                sendCamContrast()
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }
            R.id.tvSaturationRestart -> {
                if (!airIsConnection()) return
                camSaturationDATA = camSaturationDefault.toInt()
                isSetSaturation = true
                sendCamSaturation()
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }
            R.id.tvAcuityRestart -> {
                if (!airIsConnection()) return
                camAcuityDATA = camAcuityDefault.toInt()
                isSetAcuity = true
                sendCamAcuity()
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }

            // Steps from the drone's reported contrast, not from camContactDATA, so two quick taps
            // before the drone updates both send the same target. Example in 1..10: 1 stays 1, and
            // 4 becomes 3.
            R.id.imgContrastDes -> {
                if (!airIsConnection()) return
                var tempValue = drone.hCamera.constrast
                tempValue = if (tempValue <= camContactMin) {
                    camContactMin.toInt()
                } else {
                    (tempValue - 1)
                }
                camContactDATA = tempValue
                isSetContact = true
                sendCamContrast()
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }

            // Example in 1..255: 255 stays 255, and 200 becomes 201.
            R.id.imgContrastAdd -> {
                if (!airIsConnection()) return
                var tempValue = drone.hCamera.constrast
                tempValue = if (tempValue >= camContactMax) {
                    camContactMax.toInt()
                } else {
                    (tempValue + 1)
                }
                camContactDATA = tempValue
                isSetContact = true
                sendCamContrast()
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }

            // Same stepping as contrast, based on drone.hCamera.saturation and clamped at
            // camSaturationMin.
            R.id.imgSaturationDes -> {
                if (!airIsConnection()) return
                var tempValue = drone.hCamera.saturation
                tempValue = if (tempValue <= camSaturationMin) {
                    camSaturationMin.toInt()
                } else {
                    (tempValue - 1)
                }
                camSaturationDATA = tempValue
                isSetSaturation = true
                sendCamSaturation()
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }

            // Clamped at camSaturationMax; e.g. in 1..100, 100 stays 100.
            R.id.imgSaturationAdd -> {
                if (!airIsConnection()) return
                var tempValue = drone.hCamera.saturation
                tempValue = if (tempValue >= camSaturationMax) {
                    camSaturationMax.toInt()
                } else {
                    (tempValue + 1)
                }
                camSaturationDATA = tempValue
                isSetSaturation = true
                sendCamSaturation()
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }

            // Same stepping, based on drone.hCamera.sharpness and clamped at camAcuityMin.
            R.id.imgAcuityDes -> {
                if (!airIsConnection()) return
                var tempValue = drone.hCamera.sharpness
                tempValue = if (tempValue <= camAcuityMin) {
                    camAcuityMin.toInt()
                } else {
                    (tempValue - 1)
                }
                camAcuityDATA = tempValue
                isSetAcuity = true
                sendCamAcuity()
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }

            // Clamped at camAcuityMax; e.g. in 1..10, 9 becomes 10.
            R.id.imgAcuityAdd -> {
                if (!airIsConnection()) return
                var tempValue = drone.hCamera.sharpness
                tempValue = if (tempValue >= camAcuityMax) {
                    camAcuityMax.toInt()
                } else {
                    (tempValue + 1)
                }
                camAcuityDATA = tempValue
                isSetAcuity = true
                sendCamAcuity()
                Utility.playSound(app, R.raw.hbscamera_simple_click)
            }

            // A tap on the outer layout closes the dialog.
            R.id.mainVsCameraOtherLay -> {
                dismiss()
            }
        }
    }

    /**
     * Created in initWidget. Before that it is null, and the ?. calls do nothing.
     */
    private var myHandler: MyHandler? = null

    /**
     * Runs on the main looper and drives the send loops: messages 1 to 3 resend contrast,
     * saturation and sharpness, and 4 and 5 resend the ISO and shutter picks. Each loop resends
     * every 100 ms while its flag is up and the drone value differs, and stops when they match. As
     * an inner class it reads and writes the dialog's fields directly.
     */
    inner class MyHandler constructor(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val contextReflect: WeakReference<Activity>
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A cleared activity reference drops the message. Since nothing reposts it, that loop
            // ends.
            if (contextReflect.get() == null) return

            when (msg.what) {
                1 -> {
                    // A cleared flag ends the loop without sending and without reposting.
                    if (isSetContact) {
                        if (camContactDATA != drone.hCamera.constrast) {
                            sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_CONTRAST.value, camContactDATA, 0)
                            sendCamContrast()
                        } else {
                            // Equal values end the loop: the flag drops and any other queued
                            // message 1 is removed.
                            isSetContact = false
                            myHandler?.removeMessages(1)
                        }
                    }
                }

                2 -> {
                    if (isSetSaturation) {
                        if (camSaturationDATA != drone.hCamera.saturation) {
                            sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SATURATION.value, camSaturationDATA, 0)
                            sendCamSaturation()
                        } else {
                            isSetSaturation = false
                            myHandler?.removeMessages(2)
                        }
                    }
                }

                3 -> {
                    if (isSetAcuity) {
                        if (camAcuityDATA != drone.hCamera.sharpness) {
                            sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHARPNESS.value, camAcuityDATA, 0)
                            sendCamAcuity()
                        } else {
                            isSetAcuity = false
                            myHandler?.removeMessages(3)
                        }
                    }
                }

                4 -> {
                    if (isoSettingTag) {
                        // The bean at the picked position supplies the value. The >= 0 check
                        // covers the -1 reset from droneEvent and a negative clamp result.
                        if (currentIsoPosition >= 0 && mIsoDatas[currentIsoPosition].index != drone.hCamera.iso) {
                            sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_ISO.value, mIsoDatas[currentIsoPosition].index)
                            myHandler?.sendEmptyMessageDelayed(4, 100)
                        } else {
                            isoSettingTag = false
                            myHandler?.removeMessages(4)
                        }
                    } else {
                        // A cleared tag, such as after a mode button, stops the cycle.
                        isoSettingTag = false
                        myHandler?.removeMessages(4)
                    }
                }

                5 -> {
                    if (shutterSettingTag) {
                        // Same loop as message 4, for the shutter pick and
                        // drone.hCamera.shutterSpeed.
                        if (currentShutterPosition >= 0 && mShutterDatas[currentShutterPosition].index != drone.hCamera.shutterSpeed) {
                            sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHUTTER.value, mShutterDatas[currentShutterPosition].index)
                            myHandler?.sendEmptyMessageDelayed(5, 100)
                        } else {
                            shutterSettingTag = false
                            myHandler?.removeMessages(5)
                        }
                    } else {
                        shutterSettingTag = false
                        myHandler?.removeMessages(5)
                    }
                }
            }
        }

        init {
            contextReflect = WeakReference(activity)
        }
    }

    /**
     * Drops every pending message so no send loop continues after the dialog stops. The flags
     * themselves stay as they were.
     */
    override fun onStop() {
        myHandler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * Reports the dialog as cancelable to BaseParamEventDialog.
     */
    override fun isCancelable(): Boolean {
        return true
    }

    /**
     * Reports full-screen mode to BaseParamEventDialog, matching the MATCH_PARENT layout set in
     * initWidget.
     */
    override fun isFullScreen(): Boolean {
        return true
    }
}
