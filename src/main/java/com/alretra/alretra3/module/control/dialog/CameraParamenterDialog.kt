/*
 * Shows a full-screen panel for reading and changing the drone camera's white balance, EV, ISO,
 * shutter, photo format, super night, resolution and storage target. Each setting is a horizontal
 * RecyclerView whose selected item is kept centred. A tap or a settled scroll calls that row's
 * ScrollToCenter method with isSet true, which raises a setting flag and posts a message to
 * MyHandler; the handler sends the chosen value to the drone. Camera status arrives through
 * droneEvent, which refreshes each row through its set method once the delayed setInitViewData has
 * built every list. Cached current fields make each refresh act only when the drone value differs
 * from the one last applied, and raised setting flags stop a pending user choice from being
 * scrolled back.
 */
package com.alretra.alretra3.module.control.dialog

import android.app.Activity
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.arcselect.CenterItemUtils
import com.briverel.hubsanlib.commonwidget.arcselect.CenterItemUtils.CenterViewItem
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogCameraParamenterBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.alretra.alretra3.module.control.adapter.CameraParamenterAdapter
import com.alretra.alretra3.module.control.utils.OverallUtils
import com.alretra.alretra3.utils.Utility
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.RadiusViewOutlineProvider
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenterBean
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Dialog bound to DialogCameraParamenterBinding; it is its own View.OnClickListener, so the single
 * onClick handles every view that initWidget registers.
 */
class CameraParamenterDialog(activity: FragmentActivity) : BaseParamEventDialog<DialogCameraParamenterBinding>(
    activity,
    R.style.TranslucentDialogStyle
),View.OnClickListener {

    /**
     * Callback holder set through setClicklistener; stays null until a caller sets it.
     */
    private var mListener: CameraParamenterInterface? = null

    fun setClicklistener(listener: CameraParamenterInterface?) {
        mListener = listener
    }

    /**
     * Supplies the binding that initWidget and every set method read their views from.
     */
    override fun initViewBinding(): DialogCameraParamenterBinding {
        return DialogCameraParamenterBinding.inflate(inflater)
    }

    /**
     * Sets the window animation style, then clears the shared OverallUtils.isShowDialog flag 200
     * ms later on the main looper, whatever state the dialog is in by then.
     */
    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.fs_btm_200_anim)
        Handler(Looper.getMainLooper()).postDelayed({
            OverallUtils.isShowDialog = false
        }, 200)
    }

    /**
     * Reports the dialog as cancelable; onClick also dismisses it on taps on
     * mainCameraParamenterLay.
     */
    override fun isCancelable(): Boolean {
        return true
    }
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initWidget() {
        // Created before any list exists, because the tap and scroll callbacks built in
        // setInitViewData post their send requests to this handler.
        myHandler = MyHandler(activity)

        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A dim amount of 0 leaves whatever is behind the full-screen window undarkened.
        dialogWindow.setDimAmount(0.0f)

        //给布局设置圆角
        binding.rootScrollCameraParam.outlineProvider = RadiusViewOutlineProvider(0,activity.resources.getDimension(R.dimen.dp8))

        // Registering a listener makes each view clickable. The rows with an onClick branch act;
        // rootCameraParamenterLay and the v overlays fall into empty branches, so taps on them are
        // handled and do nothing instead of reaching the views beneath. Only
        // mainCameraParamenterLay dismisses.
        binding.rootCameraParamenterLay.setOnClickListener(this@CameraParamenterDialog)
        binding.mainCameraParamenterLay.setOnClickListener(this@CameraParamenterDialog)
        binding.imgWhiteBalanceDes.setOnClickListener(this@CameraParamenterDialog)
        binding.imgWhiteBalanceAdd.setOnClickListener(this@CameraParamenterDialog)
        binding.tvWhiteBalanceRestart.setOnClickListener(this@CameraParamenterDialog)
        binding.evDes.setOnClickListener(this@CameraParamenterDialog)
        binding.evAdd.setOnClickListener(this@CameraParamenterDialog)
        binding.evRestart.setOnClickListener(this@CameraParamenterDialog)
        binding.rootBodyMemory.setOnClickListener(this@CameraParamenterDialog)
        binding.rootStorageSd.setOnClickListener(this@CameraParamenterDialog)
        binding.vWhiteBalance.setOnClickListener(this@CameraParamenterDialog)
        binding.vIso.setOnClickListener(this@CameraParamenterDialog)
        binding.vShutter.setOnClickListener(this@CameraParamenterDialog)
        binding.vEv.setOnClickListener(this@CameraParamenterDialog)
        binding.vSuperNight.setOnClickListener(this@CameraParamenterDialog)
        binding.vResolutionMask.setOnClickListener(this@CameraParamenterDialog)
        // The real setup is deferred by postDelayed, so when initWidget returns the lists are
        // still empty and isInfoFinish is still false.
        setInitViewData()

        // Storage options by aircraft type: both internal and SD, internal only, SD only, or the
        // whole storage-method row hidden when none of the three checks match.
        if(AirType.isSDAndInternalStoragePlaneType(drone)){
            binding.rootBodyMemory.setVisibility(View.VISIBLE)
            binding.rootStorageSd.setVisibility(View.VISIBLE)
        } else if(AirType.isInternalStorageDrone(drone)){
            binding.rootBodyMemory.setVisibility(View.VISIBLE)
            binding.rootStorageSd.setVisibility(View.GONE)
        } else if(AirType.isOnlySDDrone(drone)){
            binding.rootBodyMemory.setVisibility(View.GONE)
            binding.rootStorageSd.setVisibility(View.VISIBLE)
        } else {
            binding.rootStorageMethod.setVisibility(View.GONE)
        }
    }

    /**
     * Width shared by the format, ISO, shutter and resolution rows: the root panel width minus the
     * dp8 dimension. It is set in setInitViewData and stays 0 before then.
     */
    private var recyclerWidth =0
    private var recyclerHeight = 0
    /**
     * Half of recyclerWidth, used as the x position of the list centre when a settled scroll picks
     * the nearest item. For example, a 600 px root with a 16 px dp8 dimension gives recyclerWidth
     * 584 and cToLDistance 292.
     */
    private var cToLDistance =0
    private var myHandler: MyHandler? = null
    /**
     * Raised only after setInitViewData has built every list. droneEvent ignores all events until
     * then, so no set method runs before its adapter and data exist.
     */
    private var isInfoFinish = false
    /**
     * Current white balance in slider units. The buttons keep it between WHITEBALANCE_MIN_VALUE
     * and WHITEBALANCE_MAX_VALUE, and the label shows it times 100, so 55 reads 5500.
     */
    private var whiteBalanceValue = 0.0F
    private var WHITEBALANCE_MAX_VALUE = 80.0F
    private var WHITEBALANCE_MIN_VALUE = 20.0F
    /**
     * Seeds the slider and label from the drone's swValue, applies the auto or manual look through
     * setWhiteBalance, and then sets the 20 to 80 bounds and a listener. The listener sends on
     * each onSeeking step and again on release, each time passing the drone's current swStatus so
     * only the value changes.
     */
    private fun initWhiteBalance() {

        whiteBalanceValue = drone.hCamera.swValue.toFloat()
        binding.isbWhiteBalance.setProgress(whiteBalanceValue)
        // The label is the value times 100, truncated to Int, so a swValue of 42 shows 4200.
        binding.tvWhiteBalance.setText(String.format("%s", (whiteBalanceValue * 100).toInt().toString()))
        setWhiteBalance()

        binding.isbWhiteBalance.setMin(WHITEBALANCE_MIN_VALUE)
        binding.isbWhiteBalance.setMax(WHITEBALANCE_MAX_VALUE)
        binding.isbWhiteBalance.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                val progress = seekParams?.seekBar?.progress
                whiteBalanceValue = progress!!.toFloat()
                // Sends while dragging, so the camera follows the thumb; param1 carries the
                // drone's current swStatus unchanged.
                sendCameraParameterH717(
                    CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                    drone.hCamera.swStatus,
                    whiteBalanceValue.toInt()
                )
                // The label uses the Int progress times 100, which gives the same 4200-style text
                // as initWhiteBalance.
                binding.tvWhiteBalance.setText((progress * 100).toString())
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Sends the released position once more with the same swStatus.
                whiteBalanceValue = seekBar?.progress!!.toFloat()
                sendCameraParameterH717(
                    CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                    drone.hCamera.swStatus,
                    whiteBalanceValue.toInt()
                )
            }
        })
    }


    /**
     * Holds the hCamera.videoMode for which the ISO and shutter lists were last built. The initial
     * -1 makes the first camera status event in droneEvent rebuild them.
     */
    private var currentCameraMode = -1
    /**
     * Waits 100 ms through postDelayed on the root layout so it has had time to be measured, then
     * derives every list size from its width and builds all rows. initResolution must run before
     * initResolutionType, which reads mResolutionDatas. isInfoFinish is raised last so droneEvent
     * starts refreshing only once every adapter exists.
     */
    private fun setInitViewData() {
        binding.rootCameraParamenterLay.postDelayed({
            recyclerWidth = binding.rootCameraParamenterLay.width - activity.resources.getDimension(R.dimen.dp8).toInt()
            // Row height shared by every scrolling row except EV, which uses the dp33 dimension.
            recyclerHeight = activity.resources.getDimension(R.dimen.dp40).toInt()
            cToLDistance = recyclerWidth / 2
            // The EV list width is a fixed fraction of the root width, not recyclerWidth: a 1000
            // px root gives 487 px, which initEv splits into items 162 px wide.
            evRecyclerWidth = (binding.rootCameraParamenterLay.width*0.487).toInt()
            evRecyclerHeight = activity.resources.getDimension(R.dimen.dp33).toInt()

            // Each init call fills its list and then positions it on the drone's current value,
            // except initResolution and initResolutionType, which wait for the first status event.
            initEv()
            initPicFormat()
            setStorageMode()
            initWhiteBalance()
            initIso()
            initShutter()
            initSuperNight()
            initResolution()
            initResolutionType()
            isInfoFinish = true
        }, 100)
    }

    /**
     * Last swStatus and swValue applied by setWhiteBalance; -1 makes the first call apply both.
     */
    private var currentSwStatus = -1
    private var currentSwValue = -1
    /**
     * Mirrors the drone's white balance into the row. A status change switches between auto
     * (swStatus ON: row at half alpha, vWhiteBalance overlay shown, auto label) and manual. In
     * auto the slider follows every new swValue. In manual, a local value that differs from the
     * drone's is sent again, and the slider takes a new drone value only once the two agree.
     */
    private fun setWhiteBalance(){
        if(currentSwStatus != drone.hCamera.swStatus){
            if(drone.hCamera.swStatus == CameraParamenter.CamOnOff.VPS_CAM_ON.value){
                binding.rlWhiteBalance.setAlpha(0.5f)
                binding.vWhiteBalance.setVisibility(View.VISIBLE)
                binding.tvWhiteBalanceRestart.setText(getString(R.string.zino_video_auto))
            } else {
                binding.rlWhiteBalance.setAlpha(1f)
                binding.vWhiteBalance.setVisibility(View.GONE)
                binding.tvWhiteBalanceRestart.setText(getString(R.string.zino_video_manual))
            }
            currentSwStatus = drone.hCamera.swStatus
        }

        // Auto mode: a positive swValue moves the slider. Zero or less shows N/A with the slider
        // at 0 and whiteBalanceValue held at the 20 minimum, so the next plus or minus tap starts
        // from there.
        if(drone.hCamera.swStatus == CameraParamenter.CamOnOff.VPS_CAM_ON.value){
            if(currentSwValue != drone.hCamera.swValue){
                if(drone.hCamera.swValue > 0){
                    whiteBalanceValue  = drone.hCamera.swValue.toFloat()
                    binding.isbWhiteBalance.setProgress(whiteBalanceValue)
                    binding.tvWhiteBalance.setText((whiteBalanceValue * 100f).toInt().toString())
                } else {
                    whiteBalanceValue  = WHITEBALANCE_MIN_VALUE
                    binding.isbWhiteBalance.setProgress(0f)
                    binding.tvWhiteBalance.setText("N/A")
                }
                currentSwValue = drone.hCamera.swValue.toInt()
            }
        }else{
            // Manual and the local value differs, for example when a tap set 51 while the drone
            // still reports 50. The local value is sent unless Utils.isFastClick("swSet2", 200)
            // returns true.
            if(!(whiteBalanceValue == drone.hCamera.swValue.toFloat())){
                if(!Utils.isFastClick("swSet2",200)){
                    sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                        drone.hCamera.swStatus,
                        whiteBalanceValue.toInt()
                    )
                }
            }else {
                // Manual and in step with the drone: a changed drone value is copied into the
                // slider, with the same N/A handling as the auto branch.
                if(currentSwValue != drone.hCamera.swValue){
                    if(drone.hCamera.swValue > 0){
                        whiteBalanceValue  = drone.hCamera.swValue.toFloat()
                        binding.isbWhiteBalance.setProgress(whiteBalanceValue)
                        binding.tvWhiteBalance.setText((whiteBalanceValue * 100f).toInt().toString())
                    } else {
                        whiteBalanceValue  = WHITEBALANCE_MIN_VALUE
                        binding.isbWhiteBalance.setProgress(0f)
                        binding.tvWhiteBalance.setText("N/A")
                    }
                    currentSwValue = drone.hCamera.swValue.toInt()
                }
            }
        }
    }

    /**
     * Last SD status drawn by setStorageMode; -1 forces the first draw.
     */
    private var currentSdStatus   = -1
    /**
     * Redraws the storage row from drone.sdCardStatus in two independent steps, each guarded by
     * its own cache. First the SD card look follows getSDStatus, then the selection between
     * internal memory and SD follows the storage mode. Called from setInitViewData and on every SD
     * status event.
     */
    private fun setStorageMode() {



        if (currentSdStatus != drone.sdCardStatus.getSDStatus()) {
            // Status 1 draws the no-card icon with red text. Any other status restores the
            // selectable icon and a colour that follows isSelected.
            if ( drone.sdCardStatus.getSDStatus() == 1) {
                binding.imgStorageSd.setImageResource(R.drawable.icon_no_card_sd)
                binding.tvStorageSd.setText(getString(R.string.status_list_text21))
                binding.tvStorageSd.setTextColor(ContextCompat.getColor(activity, R.color.red))
            } else {
                binding.imgStorageSd.setImageResource(R.drawable.select_card_sd_style)
                binding.tvStorageSd.setText(getString(R.string.storage_sd))
                val colorStateList: ColorStateList

                // API 23 and later load the colour state list resource with the activity theme.
                // Older devices build one by hand: unselected uses color_cccccc and selected uses
                // color_00deff.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    colorStateList = activity.resources.getColorStateList(R.color.select_cam_param_text_style, activity.theme)
                } else {
                    val states =
                        arrayOf<IntArray>(
                            intArrayOf(-android.R.attr.state_selected),
                            intArrayOf(android.R.attr.state_selected)
                        )
                    val textColor = intArrayOf(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_cccccc
                        ),
                        ContextCompat.getColor(
                            activity,
                            R.color.color_00deff
                        )
                    )
                    colorStateList = ColorStateList(states, textColor)
                }
                binding.tvStorageSd.setTextColor(colorStateList)
            }
            currentSdStatus =  drone.sdCardStatus.getSDStatus()
        }


        // Storage mode: internal selects body memory, external selects SD, and any other value
        // clears both. The cache, currentStorageMode, is declared just above onClick.
        if (currentStorageMode  != drone.sdCardStatus.getStorageMode()) {
            //存储方式
            if (drone.sdCardStatus.getStorageMode() === CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
                binding.imgBodyMemory.isSelected = true
                binding.tvBodyMemory.isSelected = true
                binding.imgStorageSd.isSelected = false
                binding.tvStorageSd.isSelected = false
            } else if (drone.sdCardStatus.getStorageMode() === CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value) {
                binding.imgBodyMemory.isSelected = false
                binding.tvBodyMemory.isSelected = false
                binding.imgStorageSd.isSelected = true
                binding.tvStorageSd.isSelected = true
            } else {
                binding.imgBodyMemory.isSelected = false
                binding.tvBodyMemory.isSelected = false
                binding.imgStorageSd.isSelected = false
                binding.tvStorageSd.isSelected = false
            }
            currentStorageMode =   drone.sdCardStatus.storageMode
        }

    }


    /**
     * Builds the photo format row: a horizontal list of items one third of recyclerWidth wide,
     * filled by CameraParamenter.picFormatDatas with formatDatasHalfCount. A tapped item is
     * centred and sent. When a drag or fling settles, the scroll listener finds the item nearest
     * the centre and does the same. setPicFormat then positions the row on the drone's format.
     */
    private fun initPicFormat(){
        picFormatLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPicFormat.setLayoutManager(picFormatLayoutManager)
        mPicFormatDatas.clear()
        mPicFormatDatas.addAll(CameraParamenter.picFormatDatas(activity,drone,formatDatasHalfCount))
        // The lambda ignores isClick: every tap counts as a user choice with isSet true, which
        // sends the format and plays the click sound.
        picFormatAdapter = CameraParamenterAdapter(activity, (recyclerWidth / 3), recyclerHeight, mPicFormatDatas, { position, isClick ->
            picFormatScrollToCenter(position, true)
        })
        binding.rvPicFormat.setAdapter(picFormatAdapter)
        binding.rvPicFormat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a settled scroll (SCROLL_STATE_IDLE) commits a choice. The midpoint of the
                // visible positions is a first guess: first 2 and last 5 give 2 + 3/2 = 3 in
                // integer division. Positions 2 to 4 are then measured by the distance from each
                // item's centre to cToLDistance, and the position returned by getMinDifferItem is
                // used.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                    val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                    var centerPosition = firstItemPosition + (lastItemPosition - firstItemPosition) / 2
                    picFormatItems.clear()
                    // A first guess of 0 skips the measuring and scrolls to 0, which
                    // picFormatScrollToCenter raises to formatDatasHalfCount.
                    if (centerPosition != 0) {
                        for (i in centerPosition - 1 until centerPosition + 2) {
                            val view = recyclerView.getLayoutManager()!!.findViewByPosition(i)
                            if (view != null) {
                                val left = view.left
                                val itemCenter = left + view.width / 2
                                picFormatItems.add(
                                    CenterItemUtils.CenterViewItem(
                                        i, abs(cToLDistance - itemCenter)
                                    )
                                )
                            }
                        }
                        centerPosition = CenterItemUtils.getMinDifferItem(picFormatItems).position
                    }
                    // Always called with isSet true, so even a scroll that settles back on the
                    // same item starts message 4 and plays the sound. Message 4 stops at once if
                    // the drone already reports that format.
                    picFormatScrollToCenter(centerPosition,true)
                }
            }
        })
        setPicFormat()
    }

    /**
     * Number of items kept unselectable at each end of the format list. picFormatScrollToCenter
     * never selects an item closer than this to the start.
     */
    private var formatDatasHalfCount = 1
    private var mPicFormatDatas: MutableList<CameraParamenterBean> = mutableListOf()
    private var picFormatAdapter: CameraParamenterAdapter? = null
    private var picFormatItems: MutableList<CenterViewItem> = mutableListOf()
    private var picFormatLayoutManager: LinearLayoutManager? = null
    /**
     * Index in mPicFormatDatas of the selected format; -1 until the first scroll. MyHandler
     * message 4 reads it.
     */
    private var currentPicFormatPosition = -1
    /**
     * True while a user-chosen format is being pushed to the camera. picFormatScrollToCenter
     * raises it when isSet is true, and message 4 clears it once the drone reports the chosen
     * format. While it is true, setPicFormat leaves the row alone.
     */
    private var picFormatSettingTag = false
    /**
     * Last drone pic_fmt the row was positioned for; -1 makes setPicFormat act on the first
     * status.
     */
    private var currentPicFormat = -1
    /**
     * Clamps position to the range from formatDatasHalfCount to itemCount minus
     * formatDatasHalfCount minus 1. With 6 items and a half count of 1, 0 becomes 1 and both 4 and
     * 5 become 4. Each item is recyclerWidth/3 wide, so an offset of recyclerWidth/3 puts the
     * chosen one in the middle third.
     */
    private fun picFormatScrollToCenter(position: Int, isSet: Boolean) {
        var position = position
        if (position < formatDatasHalfCount) {
            position = formatDatasHalfCount
        }
        if (position >= picFormatAdapter!!.getItemCount()  - formatDatasHalfCount - 1) {
            position = picFormatAdapter!!.getItemCount() - formatDatasHalfCount - 1
        }
        if (picFormatLayoutManager == null) {
            return
        }
        picFormatLayoutManager!!.scrollToPositionWithOffset(position, (recyclerWidth / 3))
        picFormatAdapter!!.setSelectPosition(position)
        currentPicFormatPosition = position
        if(isSet){
            picFormatSettingTag = true
            // Removing before sending means repeated choices restart a single resend loop instead
            // of stacking several.
            myHandler?.removeMessages(4)
            myHandler?.sendEmptyMessage(4)
            Utility.playSound(app,R.raw.hbscamera_simple_click)
        }
        // Caching the drone's current pic_fmt last stops setPicFormat from repeating this scroll
        // until the drone reports a different value.
        currentPicFormat = drone.hCamera.pic_fmt
    }

    /**
     * Follows the drone's format only when no user choice is pending and pic_fmt has changed.
     */
    private fun setPicFormat(){
        if(!picFormatSettingTag){
            if(currentPicFormat != drone.hCamera.pic_fmt){
                val cameraParamenterBean = CameraParamenterBean( drone.hCamera.pic_fmt)
                // indexOf with a bean built from the value finds an entry only if
                // CameraParamenterBean equality matches on that value. If no entry matches, the
                // row and currentPicFormat stay as they were, so the lookup repeats on every
                // status event.
                val pic_fmt = mPicFormatDatas.indexOf(cameraParamenterBean)
                if (pic_fmt > -1) {
                    picFormatScrollToCenter(pic_fmt, false)
                }
            }
        }
    }


    private var isoLayoutManager: LinearLayoutManager? = null
    /**
     * Items held at each end of the ISO list. With five items across the row, two sit on each side
     * of the centred one.
     */
    private var isoHalfCount = 2
    private var mIsoDatas: MutableList<CameraParamenterBean> = mutableListOf()
    private var isoAdapter: CameraParamenterAdapter? = null
    private var isoItems: MutableList<CenterViewItem> = mutableListOf()
    /**
     * Selected index in mIsoDatas; message 1 compares the entry at this index with the drone's
     * ISO.
     */
    private var currentISoPosition = -1
    /**
     * Raised by a user ISO choice and cleared by message 1 once the drone reports the chosen ISO;
     * setISO does nothing while it is up.
     */
    private var isoSettingTag = false
    /**
     * Last drone ISO the row was positioned for. droneEvent resets it to -1 when it rebuilds the
     * list for a new video mode.
     */
    private var currentIso = -1
    /**
     * Same pattern as initPicFormat, with items one fifth of recyclerWidth wide and the list taken
     * from getISODatasList for the current drone.
     */
    private fun initIso() {
        isoLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvIso.setLayoutManager(isoLayoutManager)
        mIsoDatas.clear()
        mIsoDatas.addAll(CameraParamenter.getISODatasList(drone,isoHalfCount))
        isoAdapter = CameraParamenterAdapter(activity, (recyclerWidth / 5), recyclerHeight, mIsoDatas, { position, isClick ->
            isoScrollToCenter(position, true)
        })
        binding.rvIso.setAdapter(isoAdapter)
        binding.rvIso.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                    val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                    var centerPosition = firstItemPosition + (lastItemPosition - firstItemPosition) / 2
                    isoItems.clear()
                    if (centerPosition != 0) {
                        // Checks centerPosition - 1 to centerPosition + 1. Positions without a
                        // laid-out view return null from findViewByPosition and are left out of
                        // isoItems.
                        for (i in centerPosition - 1 until centerPosition + 2) {
                            val view = recyclerView.getLayoutManager()!!.findViewByPosition(i)
                            if (view != null) {
                                val left = view.left
                                val itemCenter = left + view.width / 2
                                isoItems.add(
                                    CenterItemUtils.CenterViewItem(
                                        i, abs(cToLDistance - itemCenter)
                                    )
                                )
                            }
                        }
                        centerPosition = CenterItemUtils.getMinDifferItem(isoItems).position
                    }
                    // Commits the nearest item as a user choice, which starts message 1.
                    isoScrollToCenter(centerPosition,true)
                }
            }
        })
        setISO()
    }
    /**
     * Clamps against mIsoDatas.size: with 12 items and isoHalfCount 2, the range is 2 to 9. An
     * offset of recyclerWidth/2.5 centres an item one fifth as wide: in a 500 px list the offset
     * is 200, the item is 100 wide, and its centre lands at 250.
     */
    private fun isoScrollToCenter(position: Int, isSet: Boolean) {
        var position = position
        if (position < isoHalfCount) {
            position = isoHalfCount
        }
        if (position >= mIsoDatas.size - isoHalfCount - 1) {
            position = mIsoDatas.size - isoHalfCount - 1
        }
        if (isoLayoutManager == null) {
            return
        }
        isoLayoutManager!!.scrollToPositionWithOffset(position, (recyclerWidth / 2.5).toInt())
        isoAdapter!!.setSelectPosition(position)
        currentISoPosition = position
        if(isSet){
            isoSettingTag = true
            // Restarts message 1 so only one ISO resend loop runs at a time.
            myHandler?.removeMessages(1)
            myHandler?.sendEmptyMessage(1)
            Utility.playSound(app,R.raw.hbscamera_simple_click)
        }
        // Caches the drone's ISO so setISO ignores it until it changes.
        currentIso = drone.hCamera.getISO()
    }

    /**
     * Does for ISO what setPicFormat does for format. It runs only while no user choice is pending
     * and the drone ISO differs from the cache, and it logs every such change whether or not the
     * value is in the list.
     */
    private fun setISO(){
        if(!isoSettingTag){
            if(currentIso != drone.hCamera.getISO()){
                val cameraParamenterBean = CameraParamenterBean(drone.hCamera.getISO())
                val iso = mIsoDatas.indexOf(cameraParamenterBean)
                if (iso > -1) {
                    isoScrollToCenter(iso,false)
                }
                LogX.e("sam.wu log CameraParamenterDialog Iso:${drone.hCamera.getISO()}")

            }
        }
    }




    private var shutterLayoutManager: LinearLayoutManager? = null
    private var shutterHalfCount = 2
    private var mShutterDatas: MutableList<CameraParamenterBean> = mutableListOf()
    private var shutterAdapter: CameraParamenterAdapter? = null
    private var shutterItems: MutableList<CenterViewItem> = mutableListOf()
    private var currentShutterPosition = -1
    private var shutterSettingTag = false
    private var currentShutter = -1
    /**
     * Builds the shutter row the same way as initIso, with items one fifth of recyclerWidth wide
     * and the list taken from getShutterList.
     */
    private fun initShutter() {
        shutterLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvShutter.setLayoutManager(shutterLayoutManager)
        mShutterDatas.clear()
        mShutterDatas.addAll(CameraParamenter.getShutterList(drone,shutterHalfCount))
        shutterAdapter = CameraParamenterAdapter(activity, (recyclerWidth / 5), recyclerHeight, mShutterDatas, { position, isClick ->
            shutterScrollToCenter(position, true)
        })
        binding.rvShutter.setAdapter(shutterAdapter)
        binding.rvShutter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                    val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                    var centerPosition = firstItemPosition + (lastItemPosition - firstItemPosition) / 2
                    shutterItems.clear()
                    if (centerPosition != 0) {
                        for (i in centerPosition - 1 until centerPosition + 2) {
                            val view = recyclerView.getLayoutManager()!!.findViewByPosition(i)
                            if (view != null) {
                                val left = view.left
                                val itemCenter = left + view.width / 2
                                shutterItems.add(
                                    CenterItemUtils.CenterViewItem(
                                        i, abs(cToLDistance - itemCenter)
                                    )
                                )
                            }
                        }
                        // The three items around the midpoint are ranked by distance from
                        // cToLDistance, as in the ISO row.
                        centerPosition = CenterItemUtils.getMinDifferItem(shutterItems).position
                    }
                    shutterScrollToCenter(centerPosition,true)
                }
            }
        })
        setShutter()
    }
    /**
     * Same clamping, centring and flag handling as isoScrollToCenter, but over mShutterDatas,
     * using message 2 and caching shutterSpeed.
     */
    private fun shutterScrollToCenter(position: Int, isSet: Boolean) {
        var position = position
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
        if(isSet){
            shutterSettingTag = true
            myHandler?.removeMessages(2)
            myHandler?.sendEmptyMessage(2)
            Utility.playSound(app,R.raw.hbscamera_simple_click)
        }
        // Caching shutterSpeed last keeps setShutter from scrolling again for a value this call
        // already handled.
        currentShutter = drone.hCamera.shutterSpeed
    }

    /**
     * Re-centres on the drone's shutter speed when no user choice is pending and the value has
     * changed; a value missing from the list leaves the row as it was.
     */
    private fun setShutter(){
        if(!shutterSettingTag){
            if(currentShutter != drone.hCamera.shutterSpeed){
                val cameraParamenterBean = CameraParamenterBean(drone.hCamera.shutterSpeed)
                val shutterSpeed = mShutterDatas.indexOf(cameraParamenterBean)
                if (shutterSpeed > -1) {
                    shutterScrollToCenter(shutterSpeed,false)
                }
                LogX.e("sam.wu log Shutter:${drone.hCamera.shutterSpeed}")

            }
        }
    }





    /**
     * Super night options and the selected index. Both are public, and SuperNightAdapter is given
     * this dialog. setSuperNight updates the index before it notifies the adapter.
     */
    var mSuperNightDatas: MutableList<CameraParamenterBean> = mutableListOf()
    var currentSuperNightPosition = -1
    private var superNightAdapter: RvCommonAdapter<CameraParamenterBean>? = null
    private var currentSuperNight   = -1
    /**
     * Picks the limit tip by aircraft type, then shows the options from getSuperLightData in a
     * four-column grid. Unlike the scrolling rows, this grid has no scroll listener, and
     * setSuperNight only marks the drone's value.
     */
    private fun initSuperNight() {

        if(AirType.isSuperNightAirPlanType(drone)){
             binding.superNightTip.setText(getString(R.string.superLight_limit_msg_717e))
        } else {
             binding.superNightTip.setText(getString(R.string.superLight_limit_msg))
        }


        binding.rvSuperNight.setLayoutManager(GridLayoutManager(activity, 4))
        mSuperNightDatas.clear()
        mSuperNightDatas.addAll(CameraParamenter.getSuperLightData(activity))
        superNightAdapter = SuperNightAdapter(this, activity, mSuperNightDatas)
        binding.rvSuperNight.setAdapter(superNightAdapter)
        setSuperNight()
    }

    /**
     * Caches superLight first, so a value missing from the list is not looked up again. A match
     * stores its index and redraws the whole grid with notifyDataSetChanged; no setting flag or
     * handler message is involved.
     */
    private fun  setSuperNight(){
         if (currentSuperNight != drone.hCamera.superLight) {
             currentSuperNight = drone.hCamera.superLight
             val cameraParamenterBean = CameraParamenterBean(currentSuperNight)
             val superLight = mSuperNightDatas.indexOf(cameraParamenterBean)
             if (superLight > -1) {
                 currentSuperNightPosition = superLight
                 superNightAdapter?.notifyDataSetChanged()
             }
             LogX.e("sam.wu log SuperNight:${currentSuperNight}")
         }
    }




    private var evLayoutManager: LinearLayoutManager? = null
    private var mEvDatas: MutableList<CameraParamenterBean> = mutableListOf()
    private var evAdapter: CameraParamenterAdapter? = null
    private var evDatasHalfCount = 1
    /**
     * Last drone EV shown; setEv compares against it.
     */
    private var currentEv = -100
    private var evRecyclerWidth = 0
    private var evRecyclerHeight = 0
    /**
     * Builds a display-only EV row: the adapter gets no click callback and the row has no scroll
     * listener, so it moves only when setEv follows the drone. The plus, minus and reset buttons
     * in onClick send step commands, not a chosen value.
     */
    private fun initEv() {
        evLayoutManager = EvLayoutManager(activity)
        binding.rvEv.setLayoutManager(evLayoutManager)
        mEvDatas.clear()
        mEvDatas.addAll(CameraParamenter.evDatas(drone,evDatasHalfCount))
        evAdapter = CameraParamenterAdapter(activity, evRecyclerWidth / 3, evRecyclerHeight, mEvDatas)
        binding.rvEv.setAdapter(evAdapter)
        setEv()
    }
    /**参数居中显示*/
    private fun evScrollToCenter(position: Int) {
        // Same clamp as the other rows: 9 items with a half count of 1 keep the index between 1
        // and 7. An offset of evRecyclerWidth/3 centres an item one third of that width. Nothing
        // is sent, because this row only reflects the camera.
        var position = position
        if (position < evDatasHalfCount) {
            position = evDatasHalfCount
        }
        if (position >= mEvDatas.size - evDatasHalfCount - 1) {
            position = mEvDatas.size - evDatasHalfCount - 1
        }
        LogX.e("sam.wu log EV evScrollToCenter position: $position")
        evLayoutManager?.scrollToPositionWithOffset(position, evRecyclerWidth / 3)
        evAdapter!!.setSelectPosition(position)
    }
    /**
     * Caches ev before looking it up, so an EV missing from mEvDatas is logged once and not
     * retried until the drone's value changes.
     */
    private  fun setEv(){
        if(currentEv != drone.hCamera.ev){
            currentEv = drone.hCamera.ev
            LogX.e("sam.wu log EV currentEv : ${currentEv}  mEvDatas.size:${mEvDatas.size}")
            val cameraParamenterBean = CameraParamenterBean(currentEv)
            val ev = mEvDatas.indexOf(cameraParamenterBean)
            LogX.e("sam.wu log EV index : ${ev}")
            if (ev > -1) {
                evScrollToCenter(ev)
            }
        }
    }



    private var resolutionLinearLayoutManager: LinearLayoutManager? = null
    /**
     * Items held at each end of the resolution list; setResolution adds it to the index it gets
     * from CameraParamenter.
     */
    private var resolutionHalfCount = 1
    private var mResolutionDatas: MutableList<CameraParamenterBean> = mutableListOf()
    private var resolutionAdapter: CameraParamenterAdapter? = null
    private var resolutionItems: MutableList<CenterViewItem> = mutableListOf()
    private var currentResolutionPosition  = -1
    /**
     * Shared by both resolution rows. Either scroll raises it when isSet is true, and only the 2 s
     * RxTimer clears it. While it is up, setResolution does nothing and messages 5 and 6 may send.
     */
    private var resolutionSettingTag = false
    /**
     * Caches for setResolution. currentResolution holds the combined hCamera.resolution value;
     * currentCamRes and currentamFPS hold the separate values used by new-agreement aircraft.
     */
    private var currentResolution = -1
    private var currentCamRes = -1
    private var currentamFPS = -1
    /**
     * Builds the resolution row from getResolutionList(drone, 1), with items one third of
     * recyclerWidth wide and the same tap and settled-scroll selection as the format row. It does
     * not position the row itself; the first camera status event does that through setResolution.
     */
    private fun initResolution() {
        resolutionLinearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvResolution.setLayoutManager(resolutionLinearLayoutManager)
        mResolutionDatas.clear()
        mResolutionDatas.addAll(CameraParamenter.getResolutionList(drone,1))
        resolutionAdapter = CameraParamenterAdapter(activity, (recyclerWidth / 3), recyclerHeight, mResolutionDatas, { position, isClick ->
            resolutionScrollToCenter(position, true)
        })
        binding.rvResolution.setAdapter(resolutionAdapter)
        binding.rvResolution.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                    val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                    var centerPosition = firstItemPosition + (lastItemPosition - firstItemPosition) / 2
                    resolutionItems.clear()
                    if (centerPosition != 0) {
                        for (i in centerPosition - 1 until centerPosition + 2) {
                            val view = recyclerView.getLayoutManager()!!.findViewByPosition(i)
                            if (view != null) {
                                val left = view.left
                                val itemCenter = left + view.width / 2
                                resolutionItems.add(
                                    CenterItemUtils.CenterViewItem(
                                        i, abs(cToLDistance - itemCenter)
                                    )
                                )
                            }
                        }
                        centerPosition = CenterItemUtils.getMinDifferItem(resolutionItems).position
                    }
                    // A settled scroll commits through resolutionScrollToCenter, which also
                    // rebuilds the type row below.
                    resolutionScrollToCenter(centerPosition,true)
                }
            }
        })
    }

    /**
     * Clamps and centres like the format row and records the position, then rebuilds the type row
     * through setResolutionType. isSet is passed on, so a user choice here also arms message 5.
     * With isSet, this method then arms message 6 and replaces any running 2 s timer named
     * resolutionSettingTag.
     */
    private fun resolutionScrollToCenter(position: Int, isSet: Boolean) {
        var position = position
        if (position < resolutionHalfCount) {
            position = resolutionHalfCount
        }
        if (position >= mResolutionDatas.size - resolutionHalfCount - 1) {
            position = mResolutionDatas.size- resolutionHalfCount - 1
        }
        resolutionLinearLayoutManager?.scrollToPositionWithOffset(position, recyclerWidth / 3)
        resolutionAdapter?.setSelectPosition(position)
        currentResolutionPosition = position
        // Must come after currentResolutionPosition is set, because setResolutionType reads the
        // sub-list at that index.
        setResolutionType(isSet)

        if(isSet){
            resolutionSettingTag = true
            myHandler?.removeMessages(6)
            myHandler?.sendEmptyMessage(6)
            Utility.playSound(app,R.raw.hbscamera_simple_click)
            // re-sync the selection with the camera once the setting window has passed
            RxTimerUtil.cancel("resolutionSettingTag")
            // When the timer fires, the flag drops. If the camera does not yet report the chosen
            // value, the matching cache is reset to -1 and setResolution moves both rows back to
            // what the drone reports. When no position was recorded, all three caches are reset.
            // The timer then cancels its own name.
            RxTimerUtil.timer("resolutionSettingTag", 2000) {
                resolutionSettingTag = false
                if(currentResolutionPosition >= 0) {
                    if (AirType.isNewRESFPSAgreementAir(drone)) {
                        // New-agreement aircraft compare the sub-list entry at resolutionHalfCount
                        // of the chosen resolution with getResolutionValue; the else branch
                        // compares the selected type entry with hCamera.resolution.
                        if (mResolutionDatas[currentResolutionPosition].resolutionList[resolutionHalfCount].index !=
                                CameraParamenter.getResolutionValue(drone)) {
                            currentCamRes = -1
                            currentamFPS = -1
                            setResolution()
                        }
                    } else {
                        if (mResolutionTypeDatas!![currentResolutionTypePosition].index !=
                            drone!!.hCamera.resolution
                        ) {
                            currentResolution = -1
                            setResolution()
                        }
                    }
                } else {
                    currentCamRes = -1
                    currentamFPS = -1
                    currentResolution = -1
                    setResolution()
                }

                RxTimerUtil.cancel("resolutionSettingTag")
            }
        }
    }

    /**
     * Skipped while a user change is pending. New-agreement aircraft detect a change in camRes or
     * camFPS; others detect a change in hCamera.resolution. The index from CameraParamenter is
     * shifted by resolutionHalfCount into the list, so index 2 becomes position 3. A negative
     * index leaves the row alone but still updates the caches.
     */
    private fun setResolution(){
        if(!resolutionSettingTag){

            if (AirType.isNewRESFPSAgreementAir(drone)) {
                if (currentCamRes !=  drone.sdCardStatus.camRes || currentamFPS !=  drone.sdCardStatus.camFPS) {
                    val resolutionTypePosition = CameraParamenter.getResFPVTypeList(drone)
                    if (resolutionTypePosition >= 0) {
                        // Called with isSet false, so this realignment sends nothing and starts no
                        // timer, although setResolutionType still rebuilds the type row.
                        resolutionScrollToCenter(if (resolutionHalfCount > 0) resolutionTypePosition + resolutionHalfCount else resolutionTypePosition,false)
                    }
                    currentCamRes = drone.sdCardStatus.camRes
                    currentamFPS = drone.sdCardStatus.camFPS
                }
            } else {
                if (currentResolution != drone.hCamera.resolution) {

                    //判断是哪个分辨率
                    val resolutionTypePosition = CameraParamenter.getResolutionTypeList(drone)
                    if (resolutionTypePosition >= 0) {
                        resolutionScrollToCenter(if (resolutionHalfCount > 0) resolutionTypePosition + resolutionHalfCount else resolutionTypePosition,false)
                    }
                    currentResolution = drone.hCamera.resolution
                }
            }
        }
    }




    /**
     * Type row state: its list is replaced by the sub-list of whichever resolution is centred in
     * the row above.
     */
    private var resolutionTypeLinearLayoutManager: LinearLayoutManager? = null
    private var resolutionTypeHalfCount = 1
    private var mResolutionTypeDatas: MutableList<CameraParamenterBean> = java.util.ArrayList()
    private var resolutionTypeAdapter: CameraParamenterAdapter? = null
    private var resolutionTypeItems: MutableList<CenterViewItem> = mutableListOf()
    /**
     * Selected index in the type row; message 5, message 6 on older aircraft, and both timers read
     * it.
     */
    private var currentResolutionTypePosition  = -1
    /**
     * Fills the type row from the sub-list of the mResolutionDatas entry at
     * resolutionTypeHalfCount, which is the first selectable resolution, refilling
     * mResolutionDatas first if it is empty. That list must have more than resolutionTypeHalfCount
     * entries. Selection by tap or settled scroll goes through resolutionTypeScrollToCenter.
     */
    private fun initResolutionType() {
        resolutionTypeLinearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvResolutionType.setLayoutManager(resolutionTypeLinearLayoutManager)
        mResolutionTypeDatas.clear()
        if(mResolutionDatas.isEmpty()){
            mResolutionDatas.addAll(CameraParamenter.getResolutionList(drone,resolutionTypeHalfCount))
        }
        mResolutionTypeDatas.addAll(mResolutionDatas!![resolutionTypeHalfCount].resolutionList)
        resolutionTypeAdapter = CameraParamenterAdapter(activity, (recyclerWidth / 3), recyclerHeight, mResolutionTypeDatas, { position, isClick ->
            resolutionTypeScrollToCenter(position, true)
        })
        binding.rvResolutionType.setAdapter(resolutionTypeAdapter)
        binding.rvResolutionType.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                    val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                    var centerPosition = firstItemPosition + (lastItemPosition - firstItemPosition) / 2
                    resolutionTypeItems.clear()
                    if (centerPosition != 0) {
                        for (i in centerPosition - 1 until centerPosition + 2) {
                            val view = recyclerView.getLayoutManager()!!.findViewByPosition(i)
                            if (view != null) {
                                val left = view.left
                                val itemCenter = left + view.width / 2
                                resolutionTypeItems.add(
                                    CenterItemUtils.CenterViewItem(
                                        i, abs(cToLDistance - itemCenter)
                                    )
                                )
                            }
                        }
                        // Same nearest-to-centre choice as the other rows, using
                        // resolutionTypeItems.
                        centerPosition = CenterItemUtils.getMinDifferItem(resolutionTypeItems!!).position
                    }
                    resolutionTypeScrollToCenter(centerPosition,true)
                }
            }
        })
    }
    /**
     * Clamps against the adapter's item count, centres with an offset of recyclerWidth/3 and
     * records the position. With isSet it raises the shared resolutionSettingTag, arms message 5
     * and restarts the same-named 2 s timer, so each new choice pushes the re-sync back by another
     * 2 s.
     */
    private fun resolutionTypeScrollToCenter(position: Int, isSet: Boolean) {
        var position = position
        if (position < resolutionTypeHalfCount) {
            position = resolutionTypeHalfCount
        }
        if (position >= resolutionTypeAdapter!!.itemCount - resolutionTypeHalfCount - 1) {
            position = resolutionTypeAdapter!!.itemCount - resolutionTypeHalfCount - 1
        }
        if (resolutionTypeLinearLayoutManager == null) {
            return
        }
        resolutionTypeLinearLayoutManager?.scrollToPositionWithOffset(position, recyclerWidth / 3)
        resolutionTypeAdapter!!.setSelectPosition(position)
        currentResolutionTypePosition = position
        if(isSet){
            resolutionSettingTag = true
            myHandler?.removeMessages(5)
            myHandler?.sendEmptyMessage(5)
            Utility.playSound(app,R.raw.hbscamera_simple_click)

            // re-sync the selection with the camera once the setting window has passed
            RxTimerUtil.cancel("resolutionSettingTag")
            RxTimerUtil.timer("resolutionSettingTag", 2000) {
                resolutionSettingTag = false

                // After the 2 s wait, if the camera does not report the selected type, the caches
                // are reset and setResolution realigns both rows from the drone.
                if(currentResolutionTypePosition >= 0){
                    if (AirType.isNewRESFPSAgreementAir(drone)) {
                        if (mResolutionTypeDatas!![currentResolutionTypePosition].index !=
                            CameraParamenter.getResolutionValue(drone)
                        ) {
                            currentCamRes = -1
                            currentamFPS = -1
                            setResolution()
                        }
                    } else {
                        if (mResolutionTypeDatas!![currentResolutionTypePosition].index !=
                            drone!!.hCamera.resolution
                        ) {
                            currentResolution = -1
                            setResolution()
                        }
                    }
                }else{
                    currentCamRes = -1
                    currentamFPS = -1
                    currentResolution = -1
                    setResolution()
                }

                RxTimerUtil.cancel("resolutionSettingTag")
            }
        }
    }

    /**
     * Replaces the type row's data with the sub-list of the resolution at
     * currentResolutionPosition, so that field must already be set. It selects the entry equal to
     * the drone's current value, or resolutionTypeHalfCount when none matches, and scrolls there
     * with the caller's isSet.
     */
    private fun setResolutionType(isSet: Boolean) {
        mResolutionTypeDatas!!.clear()
        mResolutionTypeDatas.addAll(mResolutionDatas!![currentResolutionPosition].resolutionList)
        resolutionTypeAdapter?.setDatas(mResolutionTypeDatas)

        if (AirType.isNewRESFPSAgreementAir(drone)) {
            // New-agreement aircraft match on getResolutionValue; the else branch matches on
            // hCamera.resolution.
            val cameraParamenterBean = CameraParamenterBean(CameraParamenter.getResolutionValue(drone))
            val resolutionType = mResolutionTypeDatas!!.indexOf(cameraParamenterBean)
            if (resolutionType > -1) {
                resolutionTypeAdapter?.setSelectPosition(resolutionType)
                resolutionTypeScrollToCenter(resolutionType, isSet)
            } else {
                resolutionTypeAdapter?.setSelectPosition(resolutionTypeHalfCount)
                resolutionTypeScrollToCenter(resolutionTypeHalfCount, isSet)
            }
        } else {
            val cameraParamenterBean = CameraParamenterBean(drone.hCamera.resolution)
            val resolutionType = mResolutionTypeDatas!!.indexOf(cameraParamenterBean)
            if (resolutionType > -1) {
                resolutionTypeAdapter?.setSelectPosition(resolutionType)
                resolutionTypeScrollToCenter(resolutionType, isSet)
            } else {
                resolutionTypeAdapter?.setSelectPosition(resolutionTypeHalfCount)
                resolutionTypeScrollToCenter(resolutionTypeHalfCount, isSet)
            }
        }
    }


    /**
     * Cancels the resolution timer and every pending handler message before the base onStop, so no
     * resend loop or delayed re-sync keeps sending to the drone after the dialog stops.
     */
    override fun onStop() {
        RxTimerUtil.cancel("resolutionSettingTag")
        myHandler?.removeCallbacksAndMessages(null)
        super.onStop()
    }



    /**
     * Main-looper handler that pushes user choices to the camera. ISO (1), shutter (2) and format
     * (4) loop: while the setting flag is up and the selected value differs from the drone's, the
     * value is sent and checked again 50 ms later, and the flag drops once they match. Resolution
     * type (5) and resolution (6) send at most once and leave the flag to the 2 s timer.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        private val contextReflect: WeakReference<Activity>
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Drops the message once the weakly held activity has been collected; the setting
            // flags keep whatever value they had.
            if (contextReflect.get() == null) {
                return
            }
            when (msg.what) {
                1 -> {
                    if (isoSettingTag) {
                        // A position of -1 or a matching value ends the loop. For example,
                        // choosing 400 while the drone reports 200 sends 400 every 50 ms until a
                        // status reports 400.
                        if (currentISoPosition >= 0 && mIsoDatas[currentISoPosition].index != drone.hCamera.getISO()) {
                            sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_ISO.value, mIsoDatas[currentISoPosition].index)
                            myHandler?.sendEmptyMessageDelayed(1, 50)
                        } else {
                            isoSettingTag = false
                            myHandler?.removeMessages(1)
                        }
                    } else {
                        isoSettingTag = false
                        myHandler?.removeMessages(1)
                    }
                }
                2 -> {
                    if (shutterSettingTag) {
                        // Same loop as message 1, comparing the selected shutter entry with
                        // hCamera.shutterSpeed.
                        if (currentShutterPosition >= 0 && mShutterDatas[currentShutterPosition].index != drone.hCamera.shutterSpeed) {
                            sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHUTTER.value, mShutterDatas[currentShutterPosition].index)
                            myHandler?.sendEmptyMessageDelayed(2, 50)
                        } else {
                            shutterSettingTag = false
                            myHandler?.removeMessages(2)
                        }
                    } else {
                        shutterSettingTag = false
                        myHandler?.removeMessages(2)
                    }
                }
                4 -> {
                    LogX.e("sam.wu log PicFormat currentPicFormatPosition:$currentPicFormatPosition  setPicFormat=${mPicFormatDatas[currentPicFormatPosition].index}  ${drone.hCamera.pic_fmt}  $picFormatSettingTag")
                    // Same loop for the photo format, comparing with hCamera.pic_fmt.
                    if (picFormatSettingTag) {
                        if (currentPicFormatPosition >= 0 && mPicFormatDatas[currentPicFormatPosition].index != drone.hCamera.pic_fmt) {
                            sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_FMT.value, mPicFormatDatas[currentPicFormatPosition].index)
                            myHandler?.sendEmptyMessageDelayed(4, 50)
                        } else {
                            picFormatSettingTag = false
                            myHandler?.removeMessages(4)
                        }
                    } else {
                        picFormatSettingTag = false
                        myHandler?.removeMessages(4)
                    }
                }
                5 -> {
                    if (resolutionSettingTag) {
                        // Sends the selected type once if it differs from the camera's value:
                        // new-agreement aircraft compare with getResolutionValue, others with
                        // hCamera.resolution. Removing message 5 ends it, while
                        // resolutionSettingTag stays up until the timer.
                        if (currentResolutionTypePosition >= 0) {
                            if (AirType.isNewRESFPSAgreementAir(drone)) {
                                if (mResolutionTypeDatas!![currentResolutionTypePosition].index != CameraParamenter.getResolutionValue(drone)) {
                                    sendResolutionType(mResolutionTypeDatas!![currentResolutionTypePosition].index)
                                }
                            } else {
                                if (mResolutionTypeDatas!![currentResolutionTypePosition].index != drone.hCamera.resolution) {
                                    sendResolutionType(mResolutionTypeDatas!![currentResolutionTypePosition].index)
                                }
                            }
                            myHandler?.removeMessages(5)
                        } else {
                            resolutionSettingTag = false
                            myHandler?.removeMessages(5)
                        }
                    } else {
                        resolutionSettingTag = false
                        myHandler?.removeMessages(5)
                    }
                }
                // New-agreement aircraft compare the sub-list entry at resolutionHalfCount with
                // the camera. getResolutionType turns that entry's index into the position that
                // sendResolution maps to a command.
                6 -> if (resolutionSettingTag) {
                    if (currentResolutionPosition >= 0) {
                        if (AirType.isNewRESFPSAgreementAir(drone)) {
                            if (mResolutionDatas[currentResolutionPosition].resolutionList[resolutionHalfCount].index != CameraParamenter.getResolutionValue(drone)) {
                                val resolutionType = CameraParamenter.getResolutionType(mResolutionDatas[currentResolutionPosition].resolutionList[resolutionHalfCount].index)
                                sendResolution(resolutionType)
                            }
                        } else {
                            if (mResolutionTypeDatas!![currentResolutionTypePosition].index != drone.hCamera.resolution) {
                                val resolutionType =  CameraParamenter.getResolutionType(mResolutionDatas[currentResolutionPosition].resolutionList[resolutionHalfCount].index)
                                sendResolution(resolutionType)
                            }
                        }
                        myHandler?.removeMessages(6)
                    } else {
                        resolutionSettingTag = false
                        myHandler?.removeMessages(6)
                    }
                } else {
                    resolutionSettingTag = false
                    myHandler?.removeMessages(6)
                }
            }
        }

        /**
         * The activity is held weakly so a pending message does not keep it reachable.
         */
        init {
            contextReflect = WeakReference(activity)
        }
    }

    /**
     * Entry point for drone events, ignored until isInfoFinish. A camera status event locks or
     * unlocks rows and then refreshes every row; an SD event redraws storage; record start and
     * stop events lock and unlock the resolution row.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        if(!isInfoFinish){
            return
        }
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> {
                // Applies to aircraft not matched by isDetect817DorC9or717D with dark mode open.
                // Each check skips a visibility or enabled change that is already in place. In
                // every other case setViewState decides from whether aeMode is auto.
                if(!AirType.isDetect817DorC9or717D(drone) && drone.hCamera.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value){
                    // dark mode locks ISO, shutter and EV
                    if(binding.vIso.getVisibility() != View.VISIBLE){
                        binding.vIso.setVisibility(View.VISIBLE)
                    }
                    if(binding.rootIso.isEnabled()){
                        binding.rootIso.setEnabled(false)
                        binding.rootIso.setAlpha(0.5f)
                    }

                    if(binding.vShutter.getVisibility() != View.VISIBLE){
                        binding.vShutter.setVisibility(View.VISIBLE)
                    }

                    if(binding.rootShutter.isEnabled()){
                        binding.rootShutter.setEnabled(false)
                        binding.rootShutter.setAlpha(0.5f)
                    }

                    if(binding.vEv.getVisibility() != View.VISIBLE){
                        binding.vEv.setVisibility(View.VISIBLE)
                    }

                    if(binding.rootEV.isEnabled()){
                        binding.rootEV.setEnabled(false)
                        binding.rootEV.setAlpha(0.5f)
                    }
                }  else {
                    setViewState(CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value == drone.hCamera.aeMode)
                }

                // A new video mode rebuilds the ISO and shutter lists for that mode. It resets
                // currentIso and currentShutter to -1 so setISO and setShutter below re-centre on
                // the drone's values in the new lists.
                if(currentCameraMode != drone.hCamera.videoMode) {
                    mIsoDatas.clear()
                    mIsoDatas.addAll(CameraParamenter.getISODatasList(drone,isoHalfCount))
                    isoAdapter?.setDatas(mIsoDatas)

                    mShutterDatas.clear()
                    mShutterDatas.addAll(CameraParamenter.getShutterList(drone,shutterHalfCount))
                    shutterAdapter?.setDatas(mShutterDatas)

                    currentIso = -1
                    currentShutter = -1
                    currentCameraMode = drone.hCamera.videoMode
                }
                // Super night is locked while a long-exposure photo mode, HDR video or manual
                // exposure is active. Super-night aircraft types use only these conditions, and
                // the last branch below also adds any video mode.
                if(AirType.isSuperNightAirPlanType(drone)){
                    if ((drone.hCamera.snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value && drone.hCamera.cameraMode ==
                                CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) ||
                        drone.hCamera.videoMode ==
                        CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value ||
                        CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value == drone.hCamera.aeMode) {
                        if(binding.vSuperNight.getVisibility() != View.VISIBLE){
                            binding.vSuperNight.setVisibility(View.VISIBLE)
                        }
                        if(binding.rootSuperNight.isEnabled()){
                            binding.rootSuperNight.setAlpha(0.5f)
                            binding.rootSuperNight.setEnabled(false)
                        }
                    } else {
                        if(binding.vSuperNight.getVisibility() != View.GONE){
                            binding.vSuperNight.setVisibility(View.GONE)
                        }
                        if(!binding.rootSuperNight.isEnabled()){
                            binding.rootSuperNight.setAlpha(1f)
                            binding.rootSuperNight.setEnabled(true)
                        }
                    }
                } else {

                    // at 4K, video mode alone does not lock super night
                    if (AirType.isResolution4K25FPS(drone) ||
                        AirType.isResolution4K30FPS(drone) ||
                        AirType.isResolution4K60FPS(drone)
                    ) {
                        if ((drone.hCamera.snap_mode ==
                                    CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value && drone.hCamera.cameraMode ==
                                    CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) ||
                            drone.hCamera.videoMode ==
                            CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value ||
                            CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value == drone.hCamera.aeMode
                        ) {
                            if(binding.vSuperNight.getVisibility() != View.VISIBLE){
                                binding.vSuperNight.setVisibility(View.VISIBLE)
                            }
                            if(binding.rootSuperNight.isEnabled()){
                                binding.rootSuperNight.setAlpha(0.5f)
                                binding.rootSuperNight.setEnabled(false)
                            }
                        } else {
                            if(binding.vSuperNight.getVisibility() != View.GONE){
                                binding.vSuperNight.setVisibility(View.GONE)
                            }
                            if(!binding.rootSuperNight.isEnabled()){
                                binding.rootSuperNight.setAlpha(1f)
                                binding.rootSuperNight.setEnabled(true)
                            }
                        }
                    } else {
                        if (drone.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_VIDEO.value ||
                            (drone.hCamera.snap_mode ==
                                    CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value &&
                                    drone.hCamera.cameraMode ==
                                    CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) ||
                            drone.hCamera.videoMode ==
                            CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value || CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value == drone.hCamera.aeMode
                        ) {
                            if(binding.vSuperNight.getVisibility() != View.VISIBLE){
                                binding.vSuperNight.setVisibility(View.VISIBLE)
                            }
                            if(binding.rootSuperNight.isEnabled()){
                                binding.rootSuperNight.setAlpha(0.5f)
                                binding.rootSuperNight.setEnabled(false)
                            }
                        } else {
                            if(binding.vSuperNight.getVisibility() != View.GONE){
                                binding.vSuperNight.setVisibility(View.GONE)
                            }
                            if(!binding.rootSuperNight.isEnabled()){
                                binding.rootSuperNight.setAlpha(1f)
                                binding.rootSuperNight.setEnabled(true)
                            }
                        }
                    }
                }
                // Refreshes every row. Each set call acts only if its cached value differs from
                // the drone's, and the format, ISO, shutter and resolution calls also wait out any
                // pending user choice.
                setWhiteBalance()
                setPicFormat()
                setISO()
                setShutter()
                setSuperNight()
                setEv()
                setResolution()
            }
            // SD card events redraw only the storage row.
            AlretraDroneInterfaces.DroneEventsType.H_SDCAR_STATUS -> setStorageMode()
            // While recording, the resolution row is covered by vResolutionMask and disabled; the
            // no-record event below reverses both.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_RECORD -> {
                if (binding.vResolutionMask.getVisibility() != View.VISIBLE) {
                    binding.vResolutionMask.setVisibility(View.VISIBLE)
                }
                if(binding.rootResolution.isEnabled()){
                    binding.rootResolution.setEnabled(false)
                    binding.rootResolution.setAlpha(0.5f)
                }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_RECORD -> {
                if (binding.vResolutionMask.getVisibility() != View.GONE) {
                    binding.vResolutionMask.setVisibility(View.GONE)
                }
                if(!binding.rootResolution.isEnabled()){
                    binding.rootResolution.setEnabled(true)
                    binding.rootResolution.setAlpha(1f)
                }
            }

            else -> {}
        }
    }

    /**
     * When auto is true, ISO and shutter are locked and EV is unlocked; when false, EV is locked
     * and ISO and shutter are unlocked. Locking shows the v overlay and sets alpha 0.5; unlocking
     * hides the overlay and restores alpha 1. Each change is made only if it is not already in
     * place.
     */
    private fun setViewState(auto: Boolean){
        if (auto) {
            if(binding.vIso.getVisibility() != View.VISIBLE){
                binding.vIso.setVisibility(View.VISIBLE)
            }
            if(binding.rootIso.isEnabled()){
                binding.rootIso.setEnabled(false)
                binding.rootIso.setAlpha(0.5f)
            }

            if(binding.vShutter.getVisibility() != View.VISIBLE){
                binding.vShutter.setVisibility(View.VISIBLE)
            }

            if(binding.rootShutter.isEnabled()){
                binding.rootShutter.setEnabled(false)
                binding.rootShutter.setAlpha(0.5f)
            }

            if(binding.vEv.getVisibility() != View.GONE){
                binding.vEv.setVisibility(View.GONE)
            }

            if(!binding.rootEV.isEnabled()){
                binding.rootEV.setEnabled(true)
                binding.rootEV.setAlpha(1f)
            }
        } else {
            if(binding.vIso.getVisibility() != View.GONE){
                binding.vIso.setVisibility(View.GONE)
            }
            if(!binding.rootIso.isEnabled()){
                binding.rootIso.setEnabled(true)
                binding.rootIso.setAlpha(1f)
            }

            if(binding.vShutter.getVisibility() != View.GONE){
                binding.vShutter.setVisibility(View.GONE)
            }

            if(!binding.rootShutter.isEnabled()){
                binding.rootShutter.setEnabled(true)
                binding.rootShutter.setAlpha(1f)
            }

            if(binding.vEv.getVisibility() != View.VISIBLE){
                binding.vEv.setVisibility(View.VISIBLE)
            }

            if(binding.rootEV.isEnabled()){
                binding.rootEV.setEnabled(false)
                binding.rootEV.setAlpha(0.5f)
            }
        }
    }



    /**
     * Shows only the rows for one settings page: every row is hidden first, then type and the
     * camera's photo or video mode decide what comes back. Types 1 and 2 give storage in photo
     * mode and resolution plus storage in video. Type 3 gives white balance, EV and super night, 4
     * to 6 give white balance, ISO and shutter, and 7 gives resolution and storage. Any other type
     * leaves all rows hidden.
     */
    fun setViewShow(type: Int) {

        binding.rootWhiteBalance.setVisibility(View.GONE)
        binding.rootIso.setVisibility(View.GONE)
        binding.rootShutter.setVisibility(View.GONE)
        binding.rootEV.setVisibility(View.GONE)
        binding.rootSuperNight.setVisibility(View.GONE)
        binding.rootPicFormat.setVisibility(View.GONE)
        binding.rootResolution.setVisibility(View.GONE)
        binding.rootStorageMethod.setVisibility(View.GONE)
            if (drone.hCamera.cameraMode === CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                //拍照
                when (type) {
                    1 -> {
                        // Storage appears only on aircraft with at least one storage option, using
                        // the same three checks as initWidget.
                        if (AirType.isSDAndInternalStoragePlaneType(drone) || AirType.isOnlySDDrone(drone) || AirType.isInternalStorageDrone(
                                drone
                            )
                        ) {
                            binding.rootStorageMethod.setVisibility(View.VISIBLE)
                        }
                    }
                    2 -> {
                        if (AirType.isSDAndInternalStoragePlaneType(drone) || AirType.isOnlySDDrone(drone) || AirType.isInternalStorageDrone(
                                drone
                            )
                        ) {
                            binding.rootStorageMethod.setVisibility(View.VISIBLE)
                        }
                    }
                    3 -> {
                        binding.rootWhiteBalance.setVisibility(View.VISIBLE)
                        // A long-exposure photo keeps only white balance on this page.
                        if (drone.hCamera.snap_mode !== CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                            binding.rootEV.setVisibility(View.VISIBLE)
                            if (AirType.isH170AAir(drone) || AirType.isH817FAAndH817FBAir(
                                    drone
                                ) || AirType.isH817YCYAir(drone)
                            ) {
                                // Super night stays hidden on the three aircraft types checked
                                // here.
                                binding.rootSuperNight.setVisibility(View.GONE)
                            } else {
                                binding.rootSuperNight.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                    4 -> {
                        binding.rootWhiteBalance.setVisibility(View.VISIBLE)
                        if (drone.hCamera.snap_mode !== CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                            binding.rootIso.setVisibility(View.VISIBLE)
                            binding.rootShutter.setVisibility(View.VISIBLE)
                        }
                    }
                    5 -> {
                        binding.rootWhiteBalance.setVisibility(View.VISIBLE)
                        if (drone.hCamera.snap_mode !== CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                            binding.rootIso.setVisibility(View.VISIBLE)
                            binding.rootShutter.setVisibility(View.VISIBLE)
                        }
                    }
                    6 -> {
                        binding.rootWhiteBalance.setVisibility(View.VISIBLE)
                        if (drone.hCamera.snap_mode !== CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                            binding.rootIso.setVisibility(View.VISIBLE)
                            binding.rootShutter.setVisibility(View.VISIBLE)
                        }
                    }
                    7 -> {
                        // Resolution is offered only when vertical shooting is off.
                        if (drone.hCamera.isVerShoot !== CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                            binding.rootResolution.setVisibility(View.VISIBLE)
                        }
                        if (AirType.isSDAndInternalStoragePlaneType(drone) || AirType.isOnlySDDrone(drone) || AirType.isInternalStorageDrone(
                                drone
                            )
                        ) {
                            binding.rootStorageMethod.setVisibility(View.VISIBLE)
                        }
                    }
                }
            } else {
                //视频
                when (type) {
                    1 -> {
                        if (drone.hCamera.isVerShoot !== CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                            binding.rootResolution.setVisibility(View.VISIBLE)
                        }
                        if (AirType.isSDAndInternalStoragePlaneType(drone) || AirType.isOnlySDDrone(drone) || AirType.isInternalStorageDrone(
                                drone
                            )
                        ) {
                            binding.rootStorageMethod.setVisibility(View.VISIBLE)
                        }
                    }
                    2 -> {
                        if (drone.hCamera.isVerShoot !== CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                            binding.rootResolution.setVisibility(View.VISIBLE)
                        }
                        if (AirType.isSDAndInternalStoragePlaneType(drone) || AirType.isOnlySDDrone(drone) || AirType.isInternalStorageDrone(
                                drone
                            )
                        ) {
                            binding.rootStorageMethod.setVisibility(View.VISIBLE)
                        }
                    }
                    3 -> {
                        binding.rootWhiteBalance.setVisibility(View.VISIBLE)
                        binding.rootEV.setVisibility(View.VISIBLE)
                        if (AirType.isH170AAir(drone) || AirType.isH817FAAndH817FBAir(
                                drone
                            ) || AirType.isH817YCYAir(drone)
                        ) {
                            binding.rootSuperNight.setVisibility(View.GONE)
                        } else {
                            binding.rootSuperNight.setVisibility(View.VISIBLE)
                        }
                    }
                    4 -> {
                        binding.rootWhiteBalance.setVisibility(View.VISIBLE)
                        binding.rootIso.setVisibility(View.VISIBLE)
                        binding.rootShutter.setVisibility(View.VISIBLE)
                    }
                    5 -> {
                        binding.rootWhiteBalance.setVisibility(View.VISIBLE)
                        binding.rootIso.setVisibility(View.VISIBLE)
                        binding.rootShutter.setVisibility(View.VISIBLE)
                    }
                    6 -> {
                        binding.rootWhiteBalance.setVisibility(View.VISIBLE)
                        binding.rootIso.setVisibility(View.VISIBLE)
                        binding.rootShutter.setVisibility(View.VISIBLE)
                    }
                    7 -> {
                        if (drone.hCamera.isVerShoot !== CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                            binding.rootResolution.setVisibility(View.VISIBLE)
                        }
                        if (AirType.isSDAndInternalStoragePlaneType(drone) || AirType.isOnlySDDrone(drone) || AirType.isInternalStorageDrone(
                                drone
                            )
                        ) {
                            binding.rootStorageMethod.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }

    }

    /**
     * Last storage mode drawn by setStorageMode; -1 forces the first draw.
     */
    private var currentStorageMode = -1
    /**
     * Handles every view registered in initWidget. Camera commands run only when airIsConnection()
     * is true, and each one that is sent plays the click sound. A refused action shows a 3 s
     * notice instead.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Tapping the outer area closes the dialog and clears the shared
            // OverallUtils.isShowDialog flag, which setDialogAnimations also clears 200 ms after
            // it runs.
            R.id.mainCameraParamenterLay -> {
                //取消显示
                dismiss()
                OverallUtils.isShowDialog  = false
            }

            // Empty branch: taps on the panel itself are handled here and do nothing.
            R.id.rootCameraParamenterLay->{}
            R.id.evAdd -> {
                if(airIsConnection()) {
                    // EV steps are refused with a notice during long-exposure photos. Otherwise an
                    // increment is sent, and the row follows through setEv when the next status
                    // arrives.
                    if (drone.hCamera.cameraMode === CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value &&
                        drone.hCamera.snap_mode === CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value
                    ) {
                        var tip = getString(R.string.cam_need_close_starphoto)
                        commNotify(tip, 3000)
                        return
                    }
                    sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                        CameraParamenter.VPS_ADJ_E.VPS_ADJ_INC.value
                    )
                    Utility.playSound(app,R.raw.hbscamera_simple_click)
                }
            }

            R.id.evDes -> {
                if(airIsConnection()) {
                    // Same long-exposure refusal as evAdd, sending a decrement.
                    if (drone!!.hCamera.cameraMode === CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value &&
                        drone!!.hCamera.snap_mode === CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value
                    ) {
                        var tip = getString(R.string.cam_need_close_starphoto)
                        commNotify(tip, 3000)
                        return
                    }
                    sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                        CameraParamenter.VPS_ADJ_E.VPS_ADJ_DEC.value
                    )
                    Utility.playSound(app,R.raw.hbscamera_simple_click)
                }
            }

            R.id.evRestart -> {
                if(airIsConnection()) {
                    // Same refusal again, sending a reset instead of a step.
                    if (drone!!.hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value &&
                        drone!!.hCamera.snap_mode ==
                        CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value
                    ) {
                        var tip = getString(R.string.cam_need_close_starphoto)
                        commNotify(tip, 3000)
                        return
                    }
                    sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_EV.value,
                        CameraParamenter.VPS_ADJ_E.VPS_ADJ_RESET.value
                    )
                    Utility.playSound(app,R.raw.hbscamera_simple_click)
                }
            }

            R.id.rootBodyMemory -> {
                if(airIsConnection()) {
                    // Changing storage is refused while recording, and choosing the mode that is
                    // already active does nothing.
                    if (drone!!.airMode.isRecord) {
                        commNotify(R.string.full_scenery_tips4, 3000)
                        return
                    }
                    if (drone.sdCardStatus.storageMode === CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
                        return
                    }
                    sendSDStatuValueH717(CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value)
                    Utility.playSound(app,R.raw.hbscamera_simple_click)
                }
            }

            R.id.rootStorageSd -> {
                if(airIsConnection()) {
                    if (drone.airMode.isRecord) {
                        commNotify(R.string.full_scenery_tips4, 3000)
                        return
                    }
                    if (drone.sdCardStatus.storageMode === CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value) {
                        return
                    }
                    // SD is chosen only when isSdcardStatus reports a card; otherwise the no-card
                    // message is shown.
                    if (drone.sdCardStatus.isSdcardStatus) {
                        sendSDStatuValueH717(CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value)
                        Utility.playSound(app,R.raw.hbscamera_simple_click)
                    } else {
                        var tip = getString(R.string.status_list_text21)
                        commNotify(tip, 3000)
                    }
                }
            }

            R.id.imgWhiteBalanceDes -> {
                if(airIsConnection()) {
                    // Steps whiteBalanceValue down by 1 within the 20 to 80 range and sends it
                    // with the current swStatus. For example, 50 becomes 49, while 20 stays 20
                    // because 19 is raised to the minimum.
                    var value = whiteBalanceValue - 1
                    if (value >= WHITEBALANCE_MAX_VALUE) {
                        value = WHITEBALANCE_MAX_VALUE
                    }
                    if (value <= WHITEBALANCE_MIN_VALUE) {
                        value = WHITEBALANCE_MIN_VALUE
                    }
                    if (value >= WHITEBALANCE_MAX_VALUE) {
                        whiteBalanceValue = WHITEBALANCE_MAX_VALUE
                    } else if (value >= 1 && value <= WHITEBALANCE_MAX_VALUE - 1) {
                        whiteBalanceValue = value
                    } else if (value < 1) {
                        whiteBalanceValue = WHITEBALANCE_MIN_VALUE
                    }
                    sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                        drone.hCamera.swStatus,
                        whiteBalanceValue.toInt()
                    )
                    Utility.playSound(app,R.raw.hbscamera_simple_click)
                }
            }

            R.id.imgWhiteBalanceAdd -> {
                if(airIsConnection()) {
                    // Steps up in the same way: 79 becomes 80, and 80 stays 80 because 81 is
                    // capped at the maximum.
                    var value = whiteBalanceValue + 1
                    if (value >= WHITEBALANCE_MAX_VALUE) {
                        value = WHITEBALANCE_MAX_VALUE
                    }
                    if (value <= WHITEBALANCE_MIN_VALUE) {
                        value = WHITEBALANCE_MIN_VALUE
                    }
                    if (value >= WHITEBALANCE_MAX_VALUE) {
                        whiteBalanceValue = WHITEBALANCE_MAX_VALUE
                    } else if (value >= 1 && value <= WHITEBALANCE_MAX_VALUE - 1) {
                        whiteBalanceValue = value
                    } else if (value < 1) {
                        whiteBalanceValue = WHITEBALANCE_MIN_VALUE
                    }
                    sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                        drone.hCamera.swStatus,
                        whiteBalanceValue.toInt()
                    )
                    Utility.playSound(app,R.raw.hbscamera_simple_click)
                }
            }

            R.id.tvWhiteBalanceRestart -> {
                if(airIsConnection()) {
                    // Toggles auto white balance. In auto (swStatus ON) it sends OFF with the
                    // drone's current swValue; in manual it sends ON with a value of 0.
                    if (drone.hCamera.swStatus === CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                        sendCameraParameterH717(
                            CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                            CameraParamenter.CamOnOff.VPS_CAM_OFF.value,
                            drone.hCamera.swValue.toInt()
                        )
                    } else {
                        sendCameraParameterH717(
                            CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                            CameraParamenter.CamOnOff.VPS_CAM_ON.value,
                            0
                        )
                    }
                    Utility.playSound(app,R.raw.hbscamera_simple_click)
                }
            }

            else -> {}
        }
    }

    /**
     * Maps a position to a command: 0 is 4K, 1 is 2.7K, 2 is 720P and 3 is 1080P. Aircraft matched
     * by isDetect817DorC9or717D use 30 fps, others 25 fps. New-agreement aircraft send resolution
     * and fps separately through the three-argument sendResolutionParam; others send one combined
     * Resolution value. Other positions send nothing.
     */
    fun sendResolution(position: Int) {
        when (position) {
            0 -> {
                if (AirType.isNewRESFPSAgreementAir(drone)) {
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        sendResolutionParam(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                            CameraParamenter.HBS_RES_E.HBS_RES_4K.value,
                            CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
                        )
                    } else {
                        sendResolutionParam(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                            CameraParamenter.HBS_RES_E.HBS_RES_4K.value,
                            CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
                        )
                    }
                } else if (AirType.isDetect817DorC9or717D(drone)) {
                    sendResolutionParam(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_4K_30FPS.value
                    )
                } else {
                    sendResolutionParam(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_4K_25FPS.value
                    )
                }
            }
            1 -> {
                if (AirType.isNewRESFPSAgreementAir(drone)) {
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        sendResolutionParam(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                            CameraParamenter.HBS_RES_E.HBS_RES_2K7.value,
                            CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
                        )
                    } else {
                        sendResolutionParam(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                            CameraParamenter.HBS_RES_E.HBS_RES_2K7.value,
                            CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
                        )
                    }
                } else if (AirType.isDetect817DorC9or717D(drone)) {
                    sendResolutionParam(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_2K7_30FPS.value
                    )
                } else {
                    sendResolutionParam(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_2K7_25FPS.value
                    )
                }
            }
            2 -> {
                if (AirType.isNewRESFPSAgreementAir(drone)) {
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        sendResolutionParam(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                            CameraParamenter.HBS_RES_E.HBS_RES_720P.value,
                            CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
                        )
                    } else {
                        sendResolutionParam(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                            CameraParamenter.HBS_RES_E.HBS_RES_720P.value,
                            CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
                        )
                    }
                } else if (AirType.isDetect817DorC9or717D(drone)) {
                    sendResolutionParam(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_720P_30FPS.value
                    )
                } else {
                    sendResolutionParam(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_720P_25FPS.value
                    )
                }
            }
            3 -> {
                if (AirType.isNewRESFPSAgreementAir(drone)) {
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        sendResolutionParam(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                            CameraParamenter.HBS_RES_E.HBS_RES_1080P.value,
                            CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
                        )
                    } else {
                        sendResolutionParam(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                            CameraParamenter.HBS_RES_E.HBS_RES_1080P.value,
                            CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value
                        )
                    }
                } else if (AirType.isDetect817DorC9or717D(drone)) {
                    sendResolutionParam(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_1080P_30FPS.value
                    )
                } else {
                    sendResolutionParam(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_1080P_25FPS.value
                    )
                }
            }
        }
    }

    /**
     * Sends a combined Resolution value taken from the type row. New-agreement aircraft split it
     * into separate resolution and fps values for the RES_FPS component; others pass the same
     * value to the RES component. A value with no branch sends nothing.
     */
    fun sendResolutionType(type: Int) {
        val newAgreement = AirType.isNewRESFPSAgreementAir(drone)
        when (type) {
            CameraParamenter.Resolution.RES_4K_25FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_4K.value, CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_4K_25FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_4K_30FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_4K.value, CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_4K_30FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_4K_60FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_4K.value, CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_4K_60FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_2K7_25FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_2K7.value, CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_2K7_25FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_2K7_30FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_2K7.value, CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_2K7_30FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_2K7_60FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_2K7.value, CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_2K7_60FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_1080P_25FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_1080P.value, CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_1080P_25FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_1080P_30FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_1080P.value, CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_1080P_30FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_1080P_60FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_1080P.value, CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_1080P_60FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_1080P_90FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_1080P.value, -1)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_1080P_90FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_1080P_120FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_1080P.value, CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_1080P_120FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_720P_25FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_720P.value, CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_720P_25FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_720P_30FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_720P.value, CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_720P_30FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_720P_60FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_720P.value, CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_720P_60FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_720P_90FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_720P.value, -1)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_720P_90FPS.value)
                }
            }
            CameraParamenter.Resolution.RES_720P_120FPS.value -> {
                if (newAgreement) {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES_FPS.value,
                        CameraParamenter.HBS_RES_E.HBS_RES_720P.value, CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value)
                } else {
                    sendResolutionParam(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_RES.value,
                        CameraParamenter.Resolution.RES_720P_120FPS.value)
                }
            }
        }
    }

    /**
     * Callback type held in mListener; selectMode takes a nullable string.
     */
    interface CameraParamenterInterface {
        fun selectMode(type: String?)
    }

    /**
     * Single-value resolution send. On aircraft matched by isDetectV2 that are in video zoom mode,
     * if the requested value differs from hCamera.resolution, the video mode is switched to normal
     * first. Both commands go straight to the drone's send API without the logging wrapper.
     */
    private fun sendResolutionParam(paramType: Int, paramValue: Int) {
        if (AirType.isDetectV2(drone)) {
            if (drone.hCamera.cameraMode === CameraParamenter.CamMode.VPS_CAM_MODE_VIDEO.value && CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone.hCamera.videoMode) {
                if (drone.hCamera.resolution != paramValue) {
                    drone.sendMsgAPIH517A.sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value,
                        CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_NORMAL.value
                    )
                }
            }
        }
        drone.sendMsgAPIH517A.sendCameraParameterH717(paramType, paramValue)
    }

    /**
     * Variant for separate resolution and fps. The zoom-mode switch happens when either camRes or
     * camFPS differs from the requested pair, and then sendCameraResAndFps sends both values.
     */
    private fun sendResolutionParam(valueType: Int, valueRes: Int, valueFps: Int) {
        if (AirType.isDetectV2(drone)) {
            if (drone.hCamera.cameraMode === CameraParamenter.CamMode.VPS_CAM_MODE_VIDEO.value && CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone.hCamera.videoMode) {
                if (drone.sdCardStatus.camRes != valueRes || drone.sdCardStatus.camFPS != valueFps) {
                    drone.sendMsgAPIH517A.sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value,
                        CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_NORMAL.value
                    )
                }
            }
        }
        drone.sendMsgAPIH517A.sendCameraResAndFps(valueType, valueRes, valueFps)
    }
    /**
     * Logged two-value camera command; internal rather than private, so other code in the same
     * module can call it.
     */
    internal fun sendCameraParameterH717(type: Int, value: Int) {
        LogX.e("sam.wu log =========相机设置====type:$type value:$value")
        drone.sendMsgAPIH517A.sendCameraParameterH717(type, value)
    }
    /**
     * Logged three-value command, used for white balance with the component, the on or off status
     * and the value.
     */
    private fun sendCameraParameterH717(type: Int, param1: Int, param2: Int) {
        LogX.e("sam.wu log =========相机设置====type:$type param1:$param1 param2:$param2")
        drone.sendMsgAPIH517A.sendCameraValueH717(type, param1,param2)
    }

    /**
     * Logged storage selection command, taking internal or external as its type.
     */
    private fun sendSDStatuValueH717(type: Int) {
        LogX.e("sam.wu log =========存储方式设置====type:$type")
        drone.sendMsgAPIH517A.sendSDStatuValueH717(type)
    }



    /**
     * Plays the click sound through its own MediaPlayer, built from an android.resource URI made
     * of the package name and the raw resource id. If setup or start throws, the stack trace is
     * printed and the player is released.
     */
    private fun startPlaySouce() {
        val player = MediaPlayer()
        //setOnCompletionListener 如果播放完毕，就会回调这个方法
        player.setOnCompletionListener { mp -> //播放完毕就释放MediaPlayer资源
            mp.release()
        }
        try {
            val uriPath = String.format(
                "android.resource://%s/%d",
                activity.packageName, R.raw.hbscamera_simple_click
            )
            val uri = Uri.parse(uriPath)
            //准备
            player.setDataSource(activity, uri)
            // prepare() is synchronous, so it blocks the calling thread until the short clip is
            // ready to start.
            player.prepare()
            player.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            player.release()
        }
    }


}
