/*
 * Shows a full-screen camera settings panel that mirrors the live camera state reported through
 * `drone.hCamera` and sends the user's changes back to the aircraft. `initWidget` defers all setup
 * by 100 ms, then builds the grid pickers and sliders, picks ranges and row visibility per
 * aircraft type, paints the current values and finally sets `isInfoFinish`, which is what lets
 * `droneEvent` start refreshing. Each `set*` refresher compares a cached `current*` field with the
 * camera's value and redraws only on a change. Slider and +/- edits store a target in a `*DATA`
 * field, raise a matching `isSet*` flag and post a numbered message to `MyHandler`. The handler
 * resends the target every 100 ms until the camera reports it, then clears the flag.
 */
package com.alretra.alretra3.module.control.dialog

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.MAVLink.enums.MAV_CAMERA_STATUS
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogCameraOtherParamBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventDialog
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.control.utils.OverallUtils
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FunctionServiceConfig
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CameraParamenterBean
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType

import java.lang.ref.WeakReference

/**
 * @Description: 相机设置参数对话框
 */
class CameraOtherParamDialog(activity: FragmentActivity) : BaseParamEventDialog<DialogCameraOtherParamBinding>(activity, R.style.TranslucentDialogStyle),View.OnClickListener, View.OnTouchListener {
    var listener: CameraOtherParamListener? = null
    /**
     * Pending sharpness target for `MyHandler` message 5. Filled from the slider on release, or
     * from the +/-/restore buttons, and compared with `getSharpness()` on each retry.
     */
    private var camAcuityDATA = 0
    private var camContactDATA = 0
    private var camSaturationDATA = 0
    /**
     * Adapters for the grid pickers. They stay null until the matching `init*` method runs, which
     * is why the `set*` refreshers null-check them before calling `notifyDataSetChanged`.
     */
    private var camStyleAdapter: RvCommonAdapter<CameraParamenterBean>? = null
    private var fpvResAdapter: RvCommonAdapter<CameraParamenterBean>? = null
    private var gridLinesAdapter: RvCommonAdapter<CameraParamenterBean>? = null
    /**
     * Stays false until the delayed setup block in `initWidget` has built every adapter and
     * slider. `droneEvent` returns at once while it is false, so early status events never reach
     * views that are not configured yet.
     */
    private var isInfoFinish = false
    /**
     * Last recording state applied to the rows. `droneEvent` calls `isRecordView()` only when this
     * differs from `drone.airMode.isRecord`.
     */
    private var isRecordView = false
    /**
     * Each `isSet*` flag is true while a user edit of that setting is waiting for the camera to
     * confirm it. `MyHandler` sends only while the flag is set and clears it once the camera value
     * matches the target.
     */
    private var isSetAcuity = false
    private var isSetContact = false
    private var isSetFpvRateing = false
    private var isSetSaturation = false
    private var isSetVideoBit = false
    /**
     * Created in `initWidget` before the delayed setup runs. The `send*` helpers call it with
     * `?.`, so a post made before it exists is silently dropped.
     */
    private var myHandler: MyHandler? = null
    private var superNightAdapter: RvCommonAdapter<CameraParamenterBean>? = null
    private var videoBitDATA = 0
    /**
     * The -1 sentinel makes the first `setCameraState` call apply the camera mode, unless the
     * camera itself reports -1.
     */
    private var currentCameraMode = -1
    /**
     * Items for the super-night grid, refilled by `initSuperNight`. `currentSuperNightPosition`
     * holds the index of the camera's value in this list. It is -1 until a match is found and
     * changes only when `indexOf` succeeds.
     */
    internal var mSuperNightDatas: MutableList<CameraParamenterBean> = mutableListOf()
    internal var currentSuperNightPosition = -1
    /**
     * Last `getSuperLight()` value seen. It is cached even when no list item equals it, so an
     * unmatched value is not looked up again until it changes.
     */
    private var currentSuperNight = -1 //超级夜视
    /**
     * Colour-style grid items and the index of the camera's current style. They follow the same -1
     * / `indexOf` rules as the super-night list.
     */
    internal var mCamStyleDatas: MutableList<CameraParamenterBean> = mutableListOf()
    internal var currentCamStylePosition = -1
    private var currentCamStyle = -1 //彩色模式
    /**
     * Grid-line items and selection. Unlike the other pickers, the selected value comes from
     * preferences, not from the camera.
     */
    internal var mGridLinesDatas: MutableList<CameraParamenterBean> = mutableListOf()
    internal var currentGridLinesPosition = -1
    private var currentGridLines = -1 //网格线
    /**
     * FPV resolution items, built from `CameraParamenter.getFpvBitData(activity, 0)`. Their
     * selection is refreshed from `getFpvRes()`.
     */
    internal var mFpvResDatas = mutableListOf<CameraParamenterBean>()
    internal var currentFpvResPosition = -1
    private var currentFpvRes = -1
    /**
     * Pending FPV bitrate target for `MyHandler` message 1. `currentFpvBit` is the last value the
     * camera reported.
     */
    private var fpvBitData = 1
    private var currentFpvBit = -1
    /**
     * Overwritten by `initFpvBit`: 1..20 for `isCamFPVBit` types, otherwise 1..8. The +/- buttons
     * clamp to these values.
     */
    private var fpvBitMin = 1
    private var fpvBitMax = 20
    /**
     * The minimum stays 10. `initVideoBit` sets the maximum to 100 for `isVideoBitMaxPlanType`
     * types and to 200 for all others.
     */
    private var videoBitMin = 10
    private var videoBitMax = 200
    private var currentVideoBit = -1
    /**
     * Last reported contrast. The range and default below are replaced in `initCamContrast` with
     * either 1..100 (default 50) or 1..255 (default 128).
     */
    private var currentContact = -1 //对比度百分比
    private var camContactMax = 100.0f
    private var camContactMin = 1.0f
    private var camContactDefault = 50.0f
    /**
     * Last reported saturation. Its range and default are chosen in `initCamSaturation` by the
     * same aircraft rules as contrast.
     */
    private var currentSaturation = -1 //饱和度百分比
    private var camSaturationMax = 100.0f
    private var camSaturationMin = 1.0f
    private var camSaturationDefault = 50.0f
    /**
     * Last reported sharpness. `initCamAcuity` sets either 1..100 with default 50, or 1..10 with
     * default 5.
     */
    private var currentAcuity = -1 //清晰度
    private var camAcuityMax = 10.0f
    private var camAcuityMin = 1.0f
    private var camAcuityDefault = 50.0f
    /**
     * Last picture ratio applied to the two ratio buttons. -1 forces the first `setRatioStatus`
     * call to paint them.
     */
    private var currentRatioStatus = -1

    /**
     * Builds the view binding with the base dialog's inflater. `binding` then gives typed access
     * to every view used below.
     */
    override fun initViewBinding(): DialogCameraOtherParamBinding {
        return DialogCameraOtherParamBinding.inflate(inflater)
    }

    /**
     * Sets the slide-in window animation. After 200 ms it clears `OverallUtils.isShowDialog` on
     * the main looper; that post runs whether or not the dialog is still showing.
     */
    override fun setDialogAnimations() {
        dialogWindow.setWindowAnimations(R.style.fs_right_200_anim)
        Handler(Looper.getMainLooper()).postDelayed({ OverallUtils.isShowDialog = false }, 200)
    }

    /**
     * Makes the window fill the screen (-1 is `MATCH_PARENT`) with no dimming behind it. The
     * handler is created synchronously; everything else is deferred.
     */
    override fun initWidget() {
        dialogWindow.setLayout(-1, -1)
        dialogWindow.setDimAmount(0.0f)
        myHandler = MyHandler(activity)

        // Setup is deferred 100 ms by posting on the root view. Inside the block the order
        // matters: the `init*` methods create the adapters and sliders before the `set*` calls
        // paint values into them. `isInfoFinish` is set last so that `droneEvent` cannot run
        // against a half-built panel.
        binding.rootCameraOtherLay.postDelayed({
            initSuperNight()
            initCamStyle()
            initGridLines()
            initFpvRes()
            initCamContrast()
            initCamSaturation()
            initCamAcuity()
            initVideoBit()
            initFpvBit()
            initClickListener()
            // The reset-camera row is shown for `isResetCameraParameterPlaneType` aircraft or in
            // test mode, and hidden otherwise. Whether it is enabled is decided later by
            // `setResetCameraFormat`.
            if (AirType.isResetCameraParameterPlaneType(drone)) {
                binding.zinoRecResetCameraFormatLay.visibility = View.VISIBLE
            } else if (isTestMode) {
                binding.zinoRecResetCameraFormatLay.visibility = View.VISIBLE
            } else {
                binding.zinoRecResetCameraFormatLay.visibility = View.GONE
            }

            // The save-subtitles row is always hidden here. `droneEvent` and `ivSaveSubtitles`
            // still update its enabled and selected state.
            binding.rlSaveSubtitles.visibility = View.GONE
            // The H-Log row is visible only for the `isDetectV2` or `isDetect817DorC9or717D`
            // aircraft groups.
            if (AirType.isDetectV2(drone) ||AirType.isDetect817DorC9or717D(drone)) {
                binding.hLogLay.visibility =  View.VISIBLE
            } else {
                binding.hLogLay.visibility = View.GONE
            }
            // `initCamStyle` already set `rootStyleLay` earlier in this same block, so this
            // `isCameraColorLayType` check decides its final visibility.
            if (AirType.isCameraColorLayType(drone)) {
                binding.rootStyleLay.visibility = View.VISIBLE
            } else {
                binding.rootStyleLay.visibility = View.GONE
            }
            // The HDR row is shown only for the 817D/C9/717D group, and only when
            // `isHDRAirPlanType` is false for the aircraft.
            if (AirType.isDetect817DorC9or717D(drone)) {
                if (AirType.isHDRAirPlanType(drone)) {
                    binding.hdrLay.visibility = View.GONE
                } else {
                    binding.hdrLay.visibility = View.VISIBLE
                }
            } else {
                binding.hdrLay.visibility = View.GONE
            }
            // The FPV resolution and FPV bitrate rows exist only in test mode. In the same way,
            // `droneEvent` refreshes their values only when `isTestMode` is set.
            if (isTestMode) {
                binding.fpvResLay.visibility = View.VISIBLE
                binding.fpvBitLay.visibility = View.VISIBLE
            }else{
                binding.fpvResLay.visibility = View.GONE
                binding.fpvBitLay.visibility = View.GONE
            }
            //20MP
            if (AirType.is48MPAirPlanType(drone)&&(drone.hCamera.getCameraMode()==CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value)) {
                // The 48MP row appears only in photo mode on `is48MPAirPlanType` aircraft. The
                // same row carries a 20MP label on `is20MPAir` types. `set48MP` re-checks this
                // visibility on every status event.
                binding.mp48Lay.visibility = View.VISIBLE
                if (AirType.is20MPAir(drone)) {
                    binding.tvShootMp.setText(getString(R.string.shoot_20mp))
                }else{
                    binding.tvShootMp.setText(getString(R.string.shoot_48mp))
                }
            } else {
                binding.mp48Lay.visibility = View.GONE
            }
            // For these three aircraft the super-night and video-bitrate rows are hidden.
            // `setCameraState` excludes the same three types, so switching to video mode does not
            // bring the bitrate row back.
            if (AirType.isH170AAir(drone) || AirType.isH817FAAndH817FBAir(drone) || AirType.isH817YCYAir(drone)) {
                binding.rootSuperNight.visibility = View.GONE
                binding.rootVideoBitLay.visibility = View.GONE
            } else {
                binding.rootSuperNight.visibility = View.VISIBLE
            }
            // Paints the initial camera state into the freshly built rows. `isRecordView()` runs
            // after them so that the recording lockout applies to rows already configured.
            setCameraState()
            setRatioStatus()
            setHlog()
            set48MP()
            setHdr()
            setResetCameraFormat()
            // The histogram switch mirrors a stored preference rather than a camera value. It
            // defaults to off when the key is absent.
            binding.histogramSwith.isSelected = PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)
            isRecordView()
            isInfoFinish = true
        }, 100)
    }

    /**
     * 设置当前录制状态
     */
    private fun isRecordView() {
        // Caches the flag so `droneEvent` can skip this work while the recording state is
        // unchanged. While recording, six rows are dimmed to 0.5 alpha and disabled. Each change
        // is guarded by the row's current enabled state, so repeat calls change nothing.
        isRecordView = drone.airMode.isRecord
        if (isRecordView) {
            if (binding.hLogLay.isEnabled) {
                binding.hLogLay.isEnabled = false
                binding.hLogLay.alpha = 0.5f
            }
            if (binding.mp48Lay.isEnabled) {
                binding.mp48Lay.isEnabled = false
                binding.mp48Lay.alpha = 0.5f
            }
            if (binding.hdrLay.isEnabled) {
                binding.hdrLay.isEnabled = false
                binding.hdrLay.alpha = 0.5f
            }

            if (binding.fpvResLay.isEnabled) {
                binding.fpvResLay.isEnabled = false
                binding.fpvResLay.alpha = 0.5f
            }

            if (binding.fpvBitLay.isEnabled) {
                binding.fpvBitLay.isEnabled = false
                binding.fpvBitLay.alpha = 0.5f
            }

            if (binding.rootVideoBitLay.isEnabled) {
                binding.rootVideoBitLay.isEnabled = false
                binding.rootVideoBitLay.alpha = 0.5f
            }

        } else {
            // Not recording: the same six rows return to full alpha and become enabled. On status
            // events `droneEvent` runs this first and then its own enable/disable pass, which
            // touches these rows again.
            if (!binding.hLogLay.isEnabled) {
                binding.hLogLay.isEnabled = true
                binding.hLogLay.alpha = 1f
            }
            if (!binding.mp48Lay.isEnabled) {
                binding.mp48Lay.isEnabled = true
                binding.mp48Lay.alpha = 1f
            }
            if (!binding.hdrLay.isEnabled) {
                binding.hdrLay.isEnabled = true
                binding.hdrLay.alpha = 1f
            }

            if (!binding.fpvResLay.isEnabled) {
                binding.fpvResLay.isEnabled = true
                binding.fpvResLay.alpha = 1f
            }

            if (!binding.fpvBitLay.isEnabled) {
                binding.fpvBitLay.isEnabled = true
                binding.fpvBitLay.alpha = 1f
            }

            if (!binding.rootVideoBitLay.isEnabled) {
                binding.rootVideoBitLay.isEnabled = true
                binding.rootVideoBitLay.alpha = 1f
            }
        }
    }

    /**
     * 设置当前相机的模式
     */
    private fun setCameraState() {
        // Applies mode-specific layout only when the camera mode differs from the cached one.
        // Photo mode hides the video-format and bitrate rows and may show the ratio row. Video
        // mode does the reverse. Any other mode value leaves the views untouched.
        if (currentCameraMode != drone.hCamera.getCameraMode()) {
            if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value) {
                //照相
                binding.videoFormatLay.visibility = View.GONE
                binding.rootVideoBitLay.visibility = View.GONE
                // In photo mode the ratio row is hidden for `isCamScaleAirPlanType` aircraft and
                // shown for all others. In video mode it is always hidden.
                if (AirType.isCamScaleAirPlanType(drone)) {
                    binding.rootCamScale.visibility = View.GONE
                } else {
                    binding.rootCamScale.visibility = View.VISIBLE
                }
                binding.tvCameraOtherTitle.text = getString(R.string.cam_set_text1)
            } else if (drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_VIDEO.value) {
                //录像
                binding.videoFormatLay.visibility = View.VISIBLE
                // The bitrate row is re-shown in video mode only for aircraft outside the three
                // types that `initWidget` excludes.
                if (!AirType.isH170AAir(drone)&&!AirType.isH817FAAndH817FBAir(drone)&&!AirType.isH817YCYAir(drone)) binding.rootVideoBitLay.visibility = View.VISIBLE
                binding.rootCamScale.visibility = View.GONE
                binding.tvCameraOtherTitle.text = getString(R.string.cam_set_text0)
            }
            // The cache is updated for every mode, including unrecognised ones, so an unknown mode
            // is not reprocessed until the camera reports a different value.
            currentCameraMode = drone.hCamera.getCameraMode()
        }

    }

    /**
     * 夜景模式
     */
    private fun initSuperNight() {
        // Chooses the limit tip text by aircraft type. It then rebuilds the 4-column super-night
        // grid from `CameraParamenter.getSuperLightData` and selects the camera's current value.
        if (AirType.isSuperNightAirPlanType(drone)) {
            binding.superNightTip.text = getString(R.string.superLight_limit_msg_717e)
        } else {
            binding.superNightTip.text = getString(R.string.superLight_limit_msg)
        }
        binding.rvSuperNight.layoutManager = GridLayoutManager(activity, 4)
        mSuperNightDatas.clear()
        mSuperNightDatas.addAll(CameraParamenter.getSuperLightData(activity))
        superNightAdapter = SuperNightAdapter(this, activity, mSuperNightDatas)
        binding.rvSuperNight.adapter = superNightAdapter
        setSuperNight()
    }

    /**
     * 设置当前夜视
     */
    private fun setSuperNight() {
        // Finds the camera's super-light value in the list through `indexOf`, which relies on
        // `CameraParamenterBean` equality. If no item matches, the selected position keeps its old
        // index while the cache still moves to the new value, so nothing is redrawn.
        if (currentSuperNight != drone.hCamera.getSuperLight()) {
            currentSuperNight = drone.hCamera.getSuperLight()
            val indexOf = mSuperNightDatas.indexOf(CameraParamenterBean(currentSuperNight))
            if (indexOf > -1) {
                currentSuperNightPosition = indexOf
                if (superNightAdapter != null) {
                    superNightAdapter!!.notifyDataSetChanged()
                }
            }
            LogX.e("kai.morgan log setSuperNight SuperNight:$currentSuperNight")
        }
    }

    /**
     * 颜色模式
     */
    private fun initCamStyle() {
        // Shows the style row only for the 817D/C9/717D group when `isStyleAirPlanType` is false.
        // `initWidget` overrides this right afterwards with its `isCameraColorLayType` check.
        if (AirType.isDetect817DorC9or717D(drone)) {
            if (AirType.isStyleAirPlanType(drone)) {
                binding.rootStyleLay.visibility = View.GONE
            } else {
                binding.rootStyleLay.visibility = View.VISIBLE
            }
        } else {
            binding.rootStyleLay.visibility = View.GONE
        }

        // Three-column grid of colour styles taken from `CameraParamenter.getCamStyleData`. The
        // current style is selected by `setCamStyle`.
        binding.rvStyleLay.layoutManager = GridLayoutManager(activity, 3)
        mCamStyleDatas.clear()
        mCamStyleDatas.addAll(CameraParamenter.getCamStyleData(activity))
        camStyleAdapter = CamStyleAdapter(this, activity, mCamStyleDatas)
        binding.rvStyleLay.adapter = camStyleAdapter
        setCamStyle()
    }

    /**
     * 设置当前颜色模式
     */
    private fun setCamStyle() {
        // Same change-driven lookup as `setSuperNight`, keyed on `getColorCam()`. An unmatched
        // value leaves the previous selection highlighted.
        if (currentCamStyle != drone.hCamera.getColorCam()) {
            currentCamStyle = drone.hCamera.getColorCam()
            val indexOf = mCamStyleDatas.indexOf(CameraParamenterBean(currentCamStyle))
            if (indexOf > -1) {
                currentCamStylePosition = indexOf
                if (camStyleAdapter != null) {
                    camStyleAdapter!!.notifyDataSetChanged()
                }
            }
            LogX.e("kai.morgan log colorCam:$currentCamStyle")
        }
    }

    /**
     * 网格线调节
     */
    private fun initGridLines() {
        // Four-column grid of grid-line choices from `getGridLinesData(activity, 0)`. The
        // selection is taken from preferences.
        val manager = GridLayoutManager(activity, 4)
        binding.rvGridLinesLay.layoutManager = manager
        mGridLinesDatas.clear()
        mGridLinesDatas.addAll(CameraParamenter.getGridLinesData(activity, 0))
        gridLinesAdapter = GridLinesAdapter(this, activity, mGridLinesDatas)
        binding.rvGridLinesLay.adapter = gridLinesAdapter
        setGridLines()
    }

    /**
     * 当前网格线
     */
    private fun setGridLines() {
        // Reads the stored grid-line choice, defaulting to 0. `droneEvent` calls this on
        // `ALRETRA_ZINO_GRID_LINE`, so a change stored elsewhere is picked up without reopening
        // the dialog.
        val camGrid =
            PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        if (currentGridLines != camGrid) {
            val indexOf = mGridLinesDatas.indexOf(CameraParamenterBean(camGrid))
            if (indexOf > -1) {
                currentGridLinesPosition = indexOf
                if (gridLinesAdapter != null) {
                    gridLinesAdapter!!.notifyDataSetChanged()
                }
            }
            currentGridLines = camGrid
            LogX.e("kai.morgan log gridLine:$camGrid")
        }
    }

    /**
     * 分辨率显示
     */
    private fun initFpvRes() {
        // Three-column FPV resolution grid. Its rows are visible only in test mode, but the list
        // is always built.
        binding.rvFpvResLay.layoutManager = GridLayoutManager(activity, 3)
        mFpvResDatas.clear()
        mFpvResDatas.addAll(CameraParamenter.getFpvBitData(activity, 0))
        fpvResAdapter = FpvResAdapter(this, activity, mFpvResDatas)
        binding.rvFpvResLay.adapter = fpvResAdapter
        setFpvRes()
    }

    /**
     * 当前分辨率显示
     */
    private fun setFpvRes() {
        // Selects the reported FPV resolution when it changes. `droneEvent` calls this only in
        // test mode.
        if (currentFpvRes != drone.hCamera.getFpvRes()) {
            val indexOf = mFpvResDatas.indexOf(CameraParamenterBean(drone.hCamera.getFpvRes()))
            if (indexOf > -1) {
                currentFpvResPosition = indexOf
                if (fpvResAdapter != null) {
                    fpvResAdapter!!.notifyDataSetChanged()
                }
            }
            currentFpvRes = drone.hCamera.getFpvRes()
        }
    }

    /**
     * 实景比特率
     */
    private fun initFpvBit() {
        // Picks the FPV bitrate range before configuring the slider. The +/- handlers in `onClick`
        // clamp to the same `fpvBitMin`/`fpvBitMax`.
        if (AirType.isCamFPVBit(drone)) {
            fpvBitMin = 1
            fpvBitMax = 20
        }else {
            fpvBitMin = 1
            fpvBitMax = 8
        }
        binding.sbFpvBit.setMin(fpvBitMin.toFloat())
        binding.sbFpvBit.setMax(fpvBitMax.toFloat())
        binding.sbFpvBit.setOnSeekChangeListener(object : OnSeekChangeListener {

            // While dragging, only the label follows the thumb. Nothing is sent until the finger
            // lifts.
            override fun onSeeking(seekParams: SeekParams) {
                binding.fpvBitRate.text = seekParams.progress.toString()
            }

            // Raising the flag at touch start lets `MyHandler` act once the release posts message
            // 1.
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isSetFpvRateing = true
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // On release the slider's value becomes the target and the retry loop starts at
                // once. The loop keeps sending until the camera echoes the value back.
                fpvBitData = seekBar.progress
                binding.fpvBitRate.text = fpvBitData.toString()
                sendFpvRate(0)
            }
        })
        setFpvRate()
    }

    /**
     * Posts message 1 to `MyHandler` after `delayed` ms. Repeated posts can queue several copies;
     * the handler removes queued copies once the target is confirmed.
     */
    private fun sendFpvRate(delayed: Long) {
        myHandler?.sendEmptyMessageDelayed(1, delayed)
    }

    /**
     * fpv 比特率显示
     */
    private fun setFpvRate() {
        // Copies the camera's FPV bitrate to the label and slider only on change, so routine
        // status events do not keep resetting the slider.
        if (currentFpvBit != drone.hCamera.getFPVBitRate()) {
            currentFpvBit = drone.hCamera.getFPVBitRate()
            binding.fpvBitRate.text = currentFpvBit.toString()
            binding.sbFpvBit.setProgress(currentFpvBit.toFloat())
        }
    }

    /**
     * 录影视频比特率
     */
    private fun initVideoBit() {
        // Sets the upper bound before configuring the slider. The minimum stays at 10. The restore
        // button in `onClick` always targets 100, which equals the maximum on
        // `isVideoBitMaxPlanType` aircraft.
        if (AirType.isVideoBitMaxPlanType(drone)) {
            videoBitMax = 100
        } else {
            videoBitMax = 200
        }
        binding.sbVideoBit.setMin(videoBitMin.toFloat())
        binding.sbVideoBit.setMax(videoBitMax.toFloat())
        binding.sbVideoBit.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                binding.videoBitRate.text = seekParams.progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isSetVideoBit = true
            }

            // On release the target is stored and message 2 is posted immediately. `isSetVideoBit`
            // was raised at touch start.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                videoBitDATA = seekBar.progress
                binding.videoBitRate.text = videoBitDATA.toString()
                sendVideoRate(0)
            }
        })
        setVideoBit()
    }

    /**
     * Posts message 2 (video bitrate) to `MyHandler`. It is a no-op while the handler is null.
     */
    private fun sendVideoRate(delayed: Long) {
        myHandler?.sendEmptyMessageDelayed(2, delayed)
    }

    /**
     * 设置录影视频比特率
     */
    private fun setVideoBit() {
        // Mirrors the camera's recording bitrate into the label and slider when it changes. It
        // also logs the old and new values.
        if (currentVideoBit != drone.hCamera.getVideoBitRate()) {
            LogX.e("kai.morgan log VideoBit getVideoBitDATA=$currentVideoBit  " +
                        "${drone.hCamera.getVideoBitRate()}"
            )
            currentVideoBit = drone.hCamera.getVideoBitRate()
            binding.videoBitRate.text = currentVideoBit.toString()
            binding.sbVideoBit.setProgress(currentVideoBit.toFloat())
        }
    }

    /**
     * 对比度
     */
    private fun initCamContrast() {
        // Contrast range by aircraft: the 817CY and MiniProCY parse types use 1..255 with default
        // 128, unless `isVideoSettingsType1Air` applies, in which case they use 1..100 with
        // default 50. Every other branch uses 1..100 with default 50. For example, the restore
        // button on a 255-range camera sends 128.
        if (AirType.iTParamParseAs817CY(drone)) {
            if (AirType.isVideoSettingsType1Air(drone)) {
                camContactMax = 100.0f
                camContactMin = 1.0f
                camContactDefault = 50.0f
            } else {
                camContactMax = 255.0f
                camContactMin = 1.0f
                camContactDefault = 128.0f
            }
        } else if (AirType.iTParamParseAsMiniProCY(drone)){
            if (AirType.isVideoSettingsType1Air(drone)) {
                camContactMax = 100.0f
                camContactMin = 1.0f
                camContactDefault = 50.0f
            } else {
                camContactMax = 255.0f
                camContactMin = 1.0f
                camContactDefault = 128.0f
            }
        } else if (AirType.is817or717DRModePlaneType(drone)) {
            camContactMax = 100.0f
            camContactMin = 1.0f
            camContactDefault = 50.0f
        } else {
            camContactMax = 100.0f
            camContactMin = 1.0f
            camContactDefault = 50.0f
        }
        // The slider is bounded by the chosen range. The +/- buttons clamp to the same bounds.
        binding.sbContrast.setMax(camContactMax)
        binding.sbContrast.setMin(camContactMin)
        binding.sbContrast.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                binding.tvContrastValue.text = seekParams.progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isSetContact = true
            }

            // On release, message 3 sends the new contrast through the three-argument form with a
            // second parameter of 0.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                camContactDATA = seekBar.progress
                binding.tvContrastValue.text = camContactDATA.toString()
                sendCamContrast(0)
            }
        })
        setCamContrast()
    }

    /**
     * Posts message 3 (contrast) to `MyHandler` after `delayed` ms.
     */
    private fun sendCamContrast(delayed: Long) {
        myHandler?.sendEmptyMessageDelayed(3, delayed)
    }

    /**
     * 当前对比度
     */
    private fun setCamContrast() {
        // Mirrors `getConstrast()` into the label and slider when the value changes.
        if (currentContact != drone.hCamera.getConstrast()) {
            currentContact = drone.hCamera.getConstrast()
            binding.tvContrastValue.text = currentContact.toString()
            binding.sbContrast.setProgress(currentContact.toFloat())
        }
    }

    /**
     * 饱和度
     */
    private fun initCamSaturation() {
        // Saturation uses the same aircraft-to-range table as contrast: 1..255 with default 128
        // only for the 817CY or MiniProCY parse types without `isVideoSettingsType1Air`, otherwise
        // 1..100 with default 50.
        if (AirType.iTParamParseAs817CY(drone)) {
            if (AirType.isVideoSettingsType1Air(drone)) {
                camSaturationMax = 100.0f
                camSaturationMin = 1.0f
                camSaturationDefault = 50.0f
            } else {
                camSaturationMax = 255.0f
                camSaturationMin = 1.0f
                camSaturationDefault = 128.0f
            }
        }else if (AirType.iTParamParseAsMiniProCY(drone)) {
            if (AirType.isVideoSettingsType1Air(drone)) {
                camSaturationMax = 100.0f
                camSaturationMin = 1.0f
                camSaturationDefault = 50.0f
            } else {
                camSaturationMax = 255.0f
                camSaturationMin = 1.0f
                camSaturationDefault = 128.0f
            }
        } else if (AirType.is817or717DRModePlaneType(drone)) {
            camSaturationMax = 100.0f
            camSaturationMin = 1.0f
            camSaturationDefault = 50.0f
        } else {
            camSaturationMax = 100.0f
            camSaturationMin = 1.0f
            camSaturationDefault = 50.0f
        }
        // Bounds the saturation slider with the chosen range. The +/- buttons use the same bounds.
        binding.sbSaturation.setMax(camSaturationMax)
        binding.sbSaturation.setMin(camSaturationMin)
        binding.sbSaturation.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                binding.tvSaturationValue.text = seekParams.progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isSetSaturation = true
            }

            // On release, the slider value becomes the saturation target and message 4 starts the
            // confirm loop.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                camSaturationDATA = seekBar.progress
                binding.tvSaturationValue.text = camSaturationDATA.toString()
                sendCamSaturation(0)
            }
        })
        setCamSaturation()
    }

    /**
     * Posts message 4 (saturation) to `MyHandler` after `delayed` ms.
     */
    private fun sendCamSaturation(delayed: Long) {
        myHandler?.sendEmptyMessageDelayed(4, delayed)
    }

    /**
     * 当前饱和度
     */
    private fun setCamSaturation() {
        // Mirrors `getSaturation()` into the label and slider when the value changes.
        if (currentSaturation != drone.hCamera.getSaturation()) {
            currentSaturation = drone.hCamera.getSaturation()
            binding.tvSaturationValue.text = currentSaturation.toString()
            binding.sbSaturation.setProgress(
                currentSaturation.toFloat()
            )
        }
    }

    /**
     * 清晰度
     */
    private fun initCamAcuity() {
        // Sharpness uses 1..100 with default 50 for `is817or717DRModePlaneType` or `isDetectV2`
        // aircraft, and 1..10 with default 5 for all others.
        if (AirType.is817or717DRModePlaneType(drone)) {
            camAcuityMax = 100.0f
            camAcuityMin = 1.0f
            camAcuityDefault = 50.0f
        } else {
            if (AirType.isDetectV2(drone)) {
                camAcuityMax = 100.0f
                camAcuityMin = 1.0f
                camAcuityDefault = 50.0f
            } else {
                camAcuityMax = 10.0f
                camAcuityMin = 1.0f
                camAcuityDefault = 5.0f
            }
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

            // On release, message 5 pushes the new sharpness through the three-argument form.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                camAcuityDATA = seekBar.progress
                binding.tvAcuityValue.text = camAcuityDATA.toString()
                sendCamAcuity(0)
            }
        })
        setCamAcuity()
    }

    /**
     * Posts message 5 (sharpness) to `MyHandler` after `delayed` ms.
     */
    private fun sendCamAcuity(delayed: Long) {
        myHandler?.sendEmptyMessageDelayed(5, delayed)
    }

    /**
     * 清晰度设置
     */
    private fun setCamAcuity() {
        // Mirrors `getSharpness()` into the label and slider when the value changes.
        if (currentAcuity != drone.hCamera.getSharpness()) {
            currentAcuity = drone.hCamera.getSharpness()
            binding.tvAcuityValue.text = currentAcuity.toString()
            binding.sbAcuity.setProgress(currentAcuity.toFloat())
        }
    }

    /**
     * Routes every tap through `onClick`. Registering a listener makes the `*Def` overlay views
     * clickable, so while visible they take the tap; `onClick` has no branch for them. Three
     * overlays also get `onTouch`, which returns false, so their clicks still fire.
     */
    private fun initClickListener() {
        binding.mainCameraOtherLay.setOnClickListener(this)
        binding.tvCamScale43.setOnClickListener(this)
        binding.tvCamScale169.setOnClickListener(this)
        binding.hLogSwith.setOnClickListener(this)
        binding.hdrSwith.setOnClickListener(this)
        binding.zinoRecSdcardFormatLay.setOnClickListener(this)
        binding.zinoRecResetCameraFormatLay.setOnClickListener(this)
        binding.histogramSwith.setOnClickListener(this)
        binding.mp48Swith.setOnClickListener(this)
        binding.fpvResLay.setOnClickListener(this)
        binding.fpvBitLay.setOnClickListener(this)
        binding.imgFpvBitAdd.setOnClickListener(this)
        binding.imgFpvBitDes.setOnClickListener(this)
        binding.tvFpvBitRestart.setOnClickListener(this)
        binding.imgVideoBitAdd.setOnClickListener(this)
        binding.imgVideoBitDes.setOnClickListener(this)
        binding.tvVideoBitRestart.setOnClickListener(this)
        binding.imgContrastAdd.setOnClickListener(this)
        binding.imgContrastDes.setOnClickListener(this)
        binding.tvContrastRestart.setOnClickListener(this)
        binding.imgSaturationAdd.setOnClickListener(this)
        binding.imgSaturationDes.setOnClickListener(this)
        binding.tvSaturationRestart.setOnClickListener(this)
        binding.imgAcuityAdd.setOnClickListener(this)
        binding.imgAcuityDes.setOnClickListener(this)
        binding.tvAcuityRestart.setOnClickListener(this)
        binding.ivSaveSubtitles.setOnClickListener(this)
        binding.vSuperNight.setOnClickListener(this)
        binding.videoFormatDef.setOnClickListener(this)
        binding.camScaleDef.setOnClickListener(this)
        binding.vhLogDef.setOnClickListener(this)
        binding.vHdrDef.setOnClickListener(this)
        binding.vMp48Def.setOnClickListener(this)
        binding.vHistogramDef.setOnClickListener(this)
        binding.vStyleDef.setOnClickListener(this)
        binding.vSaveSubtitlesDef.setOnClickListener(this)
        binding.fpvResDef.setOnClickListener(this)
        binding.rootCameraParameDef.setOnClickListener(this)
        binding.rootCameraParameDef.setOnTouchListener(this)
        binding.videoBitRateDef.setOnClickListener(this)
        binding.videoBitRateDef.setOnTouchListener(this)
        binding.fpvBitRateDef.setOnClickListener(this)
        binding.fpvBitRateDef.setOnTouchListener(this)
    }

    /**
     * 单参数发送
     *
     * @param type  参数类型
     * @param value 参数值
     */
    internal fun sendCameraParameterH717(type: Int, value: Int) {
        // Logs and forwards a single-value camera setting to `drone.sendMsgAPIH517A`. Used for
        // toggles, ratio, reset and the FPV and video bitrates.
        LogX.e("kai.morgan log =========相机设置====type:$type value:$value")
        drone.sendMsgAPIH517A.sendCameraParameterH717(type, value)
    }

    /**
     * 多参数发送
     *
     * @param type   参数类型
     * @param param1 参数1
     * @param param2 参数2
     */
    private fun sendCameraParameterH717(type: Int, param1: Int, param2: Int) {
        // Two-value variant, forwarded through `sendCameraValueH717`. Contrast, saturation and
        // sharpness use it with 0 as the second value.
        LogX.e("kai.morgan log =========相机设置====type:" + type + " param1:" + param1 + " param2:" + param2)
        drone.sendMsgAPIH517A.sendCameraValueH717(type, param1, param2)
    }

    /**
     * Ignores everything until setup has finished. It then reacts to three event types: full
     * camera-status refreshes, grid-line changes and histogram toggles. All other events fall
     * through to an empty branch.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        if (!isInfoFinish) return
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS        ->{

                // Re-applies the recording lockout only when the recording state has flipped since
                // the last call.
                if (isRecordView != drone.airMode.isRecord) {
                    isRecordView()
                }
                // Super-night lockout for `isSuperNightAirPlanType` aircraft. Because `&&` binds
                // tighter than `||`, it triggers on any of: long exposure in photo mode, HDR video
                // mode, manual AE, or `is817ENotTakeOff`. When locked, the overlay is shown and
                // the row is dimmed and disabled.
                if (AirType.isSuperNightAirPlanType(drone)) {
                    if (drone.hCamera.getSnap_mode() == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value &&
                        drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value ||
                        drone.hCamera.getVideoMode() == CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value ||
                        CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value ==drone.hCamera.getAeMode() || AirType.is817ENotTakeOff(
                            drone
                        )
                    ) {
                        if (binding.vSuperNight.visibility != View.VISIBLE) binding.vSuperNight.visibility =
                            View.VISIBLE
                        if (binding.rootSuperNight.isEnabled()) {
                            binding.rootSuperNight.alpha = 0.5f
                            binding.rootSuperNight.isEnabled = false
                        }
                    } else {
                        if (binding.vSuperNight.visibility != View.GONE) binding.vSuperNight.visibility =
                            View.GONE
                        if (!binding.rootSuperNight.isEnabled()) {
                            binding.rootSuperNight.alpha = 1f
                            binding.rootSuperNight.isEnabled = true
                        }
                    }
                } else {
                    // Other aircraft get one extra trigger, checked first: video mode while none
                    // of the three 4K frame-rate checks hold. For example, video mode with
                    // `isResolution4K30FPS` false and the other two also false disables super
                    // night, even with auto exposure.
                    if (!AirType.isResolution4K25FPS(drone) && !AirType.isResolution4K30FPS(drone) && !AirType.isResolution4K60FPS(
                            drone
                        ) && drone.hCamera.getCameraMode() ==CameraParamenter.CamMode.VPS_CAM_MODE_VIDEO.value || drone.hCamera.getSnap_mode() == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value &&
                        drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value ||
                        drone.hCamera.getVideoMode() == CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value ||
                        CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_MANUAL.value ==drone.hCamera.getAeMode() || AirType.is817ENotTakeOff(
                            drone
                        )
                    )
                 {
                        if (binding.vSuperNight.visibility != View.VISIBLE) binding.vSuperNight.visibility =
                            View.VISIBLE
                        if (binding.rootSuperNight.isEnabled()) {
                            binding.rootSuperNight.isEnabled = false
                            binding.rootSuperNight.alpha = 0.5f
                        }
                    } else {
                        if (binding.vSuperNight.visibility != View.GONE) binding.vSuperNight.visibility =
                            View.GONE
                        if (!binding.rootSuperNight.isEnabled()) {
                            binding.rootSuperNight.isEnabled = true
                            binding.rootSuperNight.alpha = 1f
                        }
                    }
                }
                // While `is817ENotTakeOff` holds, twelve rows are dimmed and disabled, and the
                // overlay view paired with each is made visible. Every change is guarded by the
                // current state, so repeated events do no extra view work.
                if (AirType.is817ENotTakeOff(drone)) {
                    if (binding.videoFormatLay.isEnabled()) {
                        binding.videoFormatLay.alpha = 0.5f
                        binding.videoFormatLay.isEnabled = false
                    }
                    if (binding.videoFormatDef.visibility != View.VISIBLE) binding.videoFormatDef.visibility =
                        View.VISIBLE

                    if (binding.rootCamScale.isEnabled()) {
                        binding.rootCamScale.alpha = 0.5f
                        binding.rootCamScale.isEnabled = false
                    }
                    if (binding.camScaleDef.visibility != View.VISIBLE) binding.camScaleDef.visibility =
                        View.VISIBLE

                    if (binding.hLogLay.isEnabled()) {
                        binding.hLogLay.alpha = 0.5f
                        binding.hLogLay.isEnabled = false
                    }
                    if (binding.vhLogDef.visibility != View.VISIBLE) binding.vhLogDef.visibility =
                        View.VISIBLE
                    if (binding.hdrLay.isEnabled()) {
                        binding.hdrLay.alpha = 0.5f
                        binding.hdrLay.isEnabled = false
                    }
                    if (binding.vHdrDef.visibility != View.VISIBLE) binding.vHdrDef.visibility =
                        View.VISIBLE
                    if (binding.mp48Lay.isEnabled()) {
                        binding.mp48Lay.alpha = 0.5f
                        binding.mp48Lay.isEnabled = false
                    }
                    if (binding.vMp48Def.visibility != View.VISIBLE) binding.vMp48Def.visibility =
                        View.VISIBLE

                    if (binding.histogramLay.isEnabled()) {
                        binding.histogramLay.alpha = 0.5f
                        binding.histogramLay.isEnabled = false
                    }
                    if (binding.vHistogramDef.visibility != View.VISIBLE) binding.vHistogramDef.visibility =
                        View.VISIBLE

                    if (binding.rlSaveSubtitles.isEnabled()) {
                        binding.rlSaveSubtitles.alpha = 0.5f
                        binding.rlSaveSubtitles.isEnabled = false
                    }
                    if (binding.vSaveSubtitlesDef.visibility != View.VISIBLE) binding.vSaveSubtitlesDef.visibility =
                        View.VISIBLE

                    if (binding.rootStyleLay.isEnabled()) {
                        binding.rootStyleLay.alpha = 0.5f
                        binding.rootStyleLay.isEnabled = false
                    }
                    if (binding.vStyleDef.visibility != View.VISIBLE) binding.vStyleDef.visibility =
                        View.VISIBLE

                    if (binding.rootCameraParameSet.isEnabled()) {
                        binding.rootCameraParameSet.alpha = 0.5f
                        binding.rootCameraParameSet.isEnabled = false
                    }

                    // This overlay also carries the touch listener registered in
                    // `initClickListener`.
                    if (binding.rootCameraParameDef.visibility != View.VISIBLE) binding.rootCameraParameDef.visibility = View.VISIBLE

                    if (binding.rootVideoBitLay.isEnabled) {
                        binding.rootVideoBitLay.alpha = 0.5f
                        binding.rootVideoBitLay.isEnabled = false
                    }
                    if (binding.videoBitRateDef.visibility != View.VISIBLE) binding.videoBitRateDef.visibility =
                        View.VISIBLE

                    if (binding.fpvBitLay.isEnabled) {
                        binding.fpvBitLay.alpha = 0.5f
                        binding.fpvBitLay.isEnabled = false
                    }
                    if (binding.fpvBitRateDef.visibility != View.VISIBLE) binding.fpvBitRateDef.visibility =
                        View.VISIBLE

                    if (binding.fpvResLay.isEnabled) {
                        binding.fpvResLay.alpha = 0.5f
                        binding.fpvResLay.isEnabled = false
                    }
                    if (binding.fpvResDef.visibility != View.VISIBLE) binding.fpvResDef.visibility =
                        View.VISIBLE

                } else {
                    // Otherwise every one of the twelve rows is re-enabled and its overlay hidden.
                    // This includes rows that `isRecordView()` disabled earlier in the same event.
                    if (!binding.videoFormatLay.isEnabled) {
                        binding.videoFormatLay.alpha = 1f
                        binding.videoFormatLay.isEnabled = true
                    }
                    if (binding.videoFormatDef.visibility != View.GONE) binding.videoFormatDef.visibility =
                        View.GONE
                    if (!binding.rootCamScale.isEnabled()) {
                        binding.rootCamScale.alpha = 1f
                        binding.rootCamScale.isEnabled = true
                    }
                    if (binding.camScaleDef.visibility != View.GONE) binding.camScaleDef.visibility =
                        View.GONE
                    if (!binding.hLogLay.isEnabled) {
                        binding.hLogLay.alpha = 1f
                        binding.hLogLay.isEnabled = true
                    }
                    if (binding.vhLogDef.visibility != View.GONE) binding.vhLogDef.visibility =
                        View.GONE
                    if (!binding.hdrLay.isEnabled) {
                        binding.hdrLay.alpha = 1f
                        binding.hdrLay.isEnabled = true
                    }
                    if (binding.vHdrDef.visibility != View.GONE) binding.vHdrDef.visibility =
                        View.GONE
                    if (!binding.mp48Lay.isEnabled) {
                        binding.mp48Lay.alpha = 1f
                        binding.mp48Lay.isEnabled = true
                    }
                    if (binding.vMp48Def.visibility != View.GONE) binding.vMp48Def.visibility =
                        View.GONE
                    if (!binding.histogramLay.isEnabled) {
                        binding.histogramLay.alpha = 1f
                        binding.histogramLay.isEnabled = true
                    }
                    if (binding.vHistogramDef.visibility != View.GONE) binding.vHistogramDef.visibility =
                        View.GONE
                    if (!binding.rlSaveSubtitles.isEnabled()) {
                        binding.rlSaveSubtitles.alpha = 1f
                        binding.rlSaveSubtitles.isEnabled = true
                    }
                    if (binding.vSaveSubtitlesDef.visibility != View.GONE) binding.vSaveSubtitlesDef.visibility =
                        View.GONE
                    if (!binding.rootStyleLay.isEnabled()) {
                        binding.rootStyleLay.alpha = 1f
                        binding.rootStyleLay.isEnabled = true
                    }
                    if (binding.vStyleDef.visibility != View.GONE) binding.vStyleDef.visibility =
                        View.GONE
                    if (!binding.rootCameraParameSet.isEnabled()) {
                        binding.rootCameraParameSet.alpha = 1f
                        binding.rootCameraParameSet.isEnabled = true
                    }
                    if (binding.rootCameraParameDef.visibility != View.GONE) binding.rootCameraParameDef.visibility = View.GONE

                    if (!binding.rootVideoBitLay.isEnabled) {
                        binding.rootVideoBitLay.alpha = 1f
                        binding.rootVideoBitLay.isEnabled = true
                    }
                    if (binding.videoBitRateDef.visibility != View.GONE) binding.videoBitRateDef.visibility =
                        View.GONE

                    if (!binding.fpvBitLay.isEnabled) {
                        binding.fpvBitLay.alpha = 1f
                        binding.fpvBitLay.isEnabled = true
                    }
                    if (binding.fpvBitRateDef.visibility != View.GONE) binding.fpvBitRateDef.visibility =
                        View.GONE

                    if (!binding.fpvResLay.isEnabled) {
                        binding.fpvResLay.alpha = 1f
                        binding.fpvResLay.isEnabled = true
                    }
                    if (binding.fpvResDef.visibility != View.GONE) binding.fpvResDef.visibility =
                        View.GONE

                }
                // Refreshes every value. Each `set*` method compares with its cache, so unchanged
                // settings cost only the camera reads. FPV values are refreshed only in test mode,
                // matching the rows shown there.
                setCameraState()
                setRatioStatus()
                setSuperNight()
                setHlog()
                setVideoBit()
                set48MP()
                setHdr()
                setResetCameraFormat()
                setCamStyle()
                setCamContrast()
                setCamSaturation()
                setCamAcuity()
                ivSaveSubtitles()

                //测试模式
                if (isTestMode) {

                    setFpvRate()
                    setFpvRes()
                }
            }
            // Re-reads the stored grid-line choice and moves the grid selection if it differs.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE     ->setGridLines()
            // Re-syncs the histogram switch from preferences. This dialog fires the event itself
            // after `setCalhistogram` flips the stored flag.
            AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM                         -> binding.histogramSwith.isSelected = PreferencesUtils.getInstance().getBoolean(
                Constants.IS_SHOW_CALHISTOGRAM, false)

            else ->{}
        }
    }

    /**
     * 字幕保存
     */
    private fun ivSaveSubtitles() {
        // Keeps the subtitles toggle in step with the camera, calling `setSelected` only on a
        // mismatch.
        if (drone.hCamera.isSaveSubtitles != binding.ivSaveSubtitles.isSelected) {
            binding.ivSaveSubtitles.setSelected(drone.hCamera.isSaveSubtitles)
        }
    }

    /**
     * `a != b != c` parses as `(a != b) != c`, so this fires when "H-Log is on" disagrees with the
     * switch. For example, the camera reports OFF and the switch is selected: false != true is
     * true, so the switch is cleared.
     */
    private fun setHlog() {
        if (drone.hCamera.getIsHLog() != CameraParamenter.CamOnOff.VPS_CAM_OFF.value != binding.hLogSwith.isSelected) {
            binding.hLogSwith
                .setSelected(if (drone.hCamera.getIsHLog() == CameraParamenter.CamOnOff.VPS_CAM_OFF.value) false else true)
        }
    }

    /**
     * Keeps the row visible only in photo mode on 48MP-capable types. The switch shows on for any
     * value other than OFF, using the same mismatch test as `setHlog`.
     */
    private fun set48MP() {
        //20MP
        if (AirType.is48MPAirPlanType(drone)&&(drone.hCamera.getCameraMode()==CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value))  {
            if (binding.mp48Lay.visibility!= View.VISIBLE)binding.mp48Lay.visibility= View.VISIBLE
            if (drone.hCamera.getIs48MpShoot() != CameraParamenter.CamOnOff.VPS_CAM_OFF.value != binding.mp48Swith.isSelected) {
                binding.mp48Swith
                    .setSelected(if (drone.hCamera.getIs48MpShoot() != CameraParamenter.CamOnOff.VPS_CAM_OFF.value) true else false)
            }
        }else{
            if (binding.mp48Lay.visibility!= View.GONE)binding.mp48Lay.visibility= View.GONE
        }
    }

    /**
     * Selects the HDR switch exactly when the video mode equals HDR. `==` and `!=` share
     * precedence and group left to right, so the test is `(isHdr) != selected`.
     */
    private fun setHdr() {
        if (drone.hCamera.getVideoMode() == CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value != binding.hdrSwith.isSelected) {
            binding.hdrSwith
                .setSelected(if (drone.hCamera.getVideoMode() == CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) true else false)
        }
    }

    /**
     * 设置画幅
     */
    private fun setRatioStatus() {
        // Highlights the active ratio button (bold, highlight colour and background) and greys the
        // other. Any ratio other than 4:3 or 16:9 greys both. Runs only when the ratio differs
        // from the cached one.
        if (currentRatioStatus != drone.hCamera.getPicratio()) {
            val picratio = drone.hCamera.getPicratio()
            if (picratio == CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) { //4x3
                binding.tvCamScale43.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.home_text
                    )
                )
                binding.tvCamScale43.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.tvCamScale43.setBackgroundResource(
                    R.drawable.shape_c00deff_r4
                )
                binding.tvCamScale169.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_cccccc
                    )
                )
                binding.tvCamScale169.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                binding.tvCamScale169.setBackgroundResource(
                    R.drawable.shape_ctransparent_r4
                )
            } else if (picratio == CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_16_9.value) { //16x9
                binding.tvCamScale169.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.home_text
                    )
                )
                binding.tvCamScale169.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.tvCamScale169.setBackgroundResource(
                    R.drawable.shape_c00deff_r4
                )
                binding.tvCamScale43.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_cccccc
                    )
                )
                binding.tvCamScale43.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                binding.tvCamScale43.setBackgroundResource(
                    R.drawable.shape_ctransparent_r4
                )
            } else {
                binding.tvCamScale169.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_cccccc
                    )
                )
                binding.tvCamScale169.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                binding.tvCamScale169.setBackgroundResource(
                    R.drawable.shape_ctransparent_r4
                )
                binding.tvCamScale43.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_cccccc
                    )
                )
                binding.tvCamScale43.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                binding.tvCamScale43.setBackgroundResource(
                    R.drawable.shape_ctransparent_r4
                )
            }
            // Caches the ratio so later status events skip the repaint until the camera reports a
            // new one.
            currentRatioStatus = drone.hCamera.getPicratio()
        }
    }

    /**
     * Returns false so the touch is not consumed and the click listener on the same view still
     * runs.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (v.id) {

        }
        return false
    }

    /**
     * Most branches first require `airIsConnection()` and quietly do nothing when it is false. The
     * grey-out rules in `droneEvent` decide which of these views can receive taps at all.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.hLogSwith                  -> {
                //hlog
                if (!airIsConnection()) {
                    return
                }
                // Turning H-Log on while 48MP shooting is on outside record mode shows a warning
                // (20MP or 48MP wording) but still sends ON. Turning it off sends OFF with no
                // checks.
                if (drone.hCamera.getIsHLog() == CameraParamenter.CamOnOff.VPS_CAM_OFF.value) {
                    if (drone.hCamera.getIs48MpShoot() == CameraParamenter.CamOnOff.VPS_CAM_ON.value
                        //while in photo mode and 48MP shot mode, show notify
                        && drone.hCamera.getCameraMode() != MAV_CAMERA_STATUS.H117A_CAMERA_MODE_E.CAM_MODE_RECORD.value) {
                        //hlog must turn off if 48MP shot mode is on
                        if (AirType.is20MPAir(drone)) {
                            commNotify(getString(R.string.HLog_invalid_in_mode2), 3000)
                        }else{
                            commNotify(getString(R.string.HLog_invalid_in_mode), 3000)
                        }
                    }
                    sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HLOG.value,
                        CameraParamenter.CamOnOff.VPS_CAM_ON.value
                    )
                } else {
                    sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_HLOG.value,
                        CameraParamenter.CamOnOff.VPS_CAM_OFF.value
                    )
                }
            }
            // HDR off is always sent. Turning it on is refused, with a message, in this order:
            // 48MP on, night mode on, resolution not 4K, long-exposure snap mode. The first
            // blocking condition decides which message appears.
            R.id.hdrSwith                   -> {
                //hdr 拍照模式4k 点击提示
                if (!airIsConnection()) {
                    return
                }
                if (drone.hCamera.getVideoMode() == CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                    sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value,
                        CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_NORMAL.value
                    ) //hdr off
                } else {
                    //hdr on
                    if (drone.hCamera.getIs48MpShoot() == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                        if (AirType.is20MPAir(drone)) {
                            commNotify(
                                getString(R.string.cam_tlapse_forbid_in_20mp),
                                2000
                            )
                        }else{
                            commNotify(
                                getString(R.string.cam_tlapse_forbid_in_48mp),
                                2000
                            )
                        }
                        return
                    }
                    if (drone.hCamera.getNightMode() == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                        commNotify(
                            getString(R.string.fuc_operation_needclosenightmode),
                            3000
                        )
                        return
                    }
                    // The 4K test reads a different source depending on `isNewRESFPSAgreementAir`:
                    // `sdCardStatus.getCamRes()` compared with `HBS_RES_4K`, or
                    // `CameraParamenter.isResolution4K` applied to the camera resolution.
                    if (AirType.isNewRESFPSAgreementAir(drone)) {
                        if (drone.sdCardStatus.getCamRes() != CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
                            commNotify(
                                activity?.getString(R.string.fuc_operation_need4k)!!,
                                3000
                            )
                            return
                        }
                    } else {
                        if (!CameraParamenter.isResolution4K(drone.hCamera.getResolution())) {
                            commNotify(
                                activity?.getString(R.string.fuc_operation_need4k)!!,
                                3000
                            )
                            return
                        }
                    }
                    if (drone.hCamera.getSnap_mode() ==CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                        commNotify(
                            getString(R.string.cam_need_close_starphoto),
                            3000
                        )
                        return
                    }
                    sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value,
                        CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value
                    )
                }
            }
            // SD formatting requires a connection and stopped motors. The exit-picture-settings
            // event is sent before the formatting request, so other listeners close the settings
            // UI first.
            R.id.zinoRecSdcardFormatLay     -> if (airIsConnection()&&drone.airMode.motorStatus== AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, CommonNotify.DEFAUL)
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_MANUAL_FORMATTING_SDCARD, CommonNotify.DEFAUL)
            }
            // Sends the reset command with value 0 and then asks for picture settings to close.
            // Motor state is not checked here; `setResetCameraFormat` controls whether this row is
            // enabled.
            R.id.zinoRecResetCameraFormatLay->if (airIsConnection()){
                sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_RESET.value, 0)
                drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING,
                    CommonNotify.DEFAUL)
            }
            // Blocked with a toast while the 4G link is in use. Otherwise it flips the stored flag
            // and broadcasts `SHOW_CALHISTOGRAM`, whose handler in `droneEvent` updates the
            // switch.
            R.id.histogramSwith             -> if (airIsConnection()){
                //像素统计
                if (drone.air4GData.isUse4G) {
                    showShortToast(R.string.fun_forbid_in_4g_tip)
                    return
                }
                setCalhistogram()
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM, CommonNotify.DEFAUL)
            }
            // The first guard applies to every tap: on a non-20MP aircraft with the MP48 function
            // listed it only shows a notice. Past it, turning off is sent immediately. Turning on
            // is refused when the MP20 function is listed, HDR is on, or snap mode is CTI,
            // panorama or long exposure. H-Log being on only triggers a warning.
            R.id.mp48Swith                  -> if (airIsConnection()){
                //48mp shoot
                if (!AirType.is20MPAir(drone)&&FunctionServiceConfig.showFunction(drone.airBaseParameters.modelName, FunctionServiceConfig.Function.MP48)) {
                    commNotify(getString(R.string.cam_unuse_text1), 3000)
                    return
                }
                if (drone.hCamera.getIs48MpShoot() == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                    //turn off 48MP
                    sendCameraParameterH717(
                        CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_48M_SHOT.value,
                        CameraParamenter.CamOnOff.VPS_CAM_OFF.value
                    )
                    return
                }
                if (FunctionServiceConfig.showFunction(drone.airBaseParameters.modelName, FunctionServiceConfig.Function.MP20)) {
                    commNotify(getString(R.string.cam_unuse_text1), 3000)
                    return
                }
                //hdr is on , cannot turn on 48MP
                if (drone.hCamera.getVideoMode() == CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_HDR.value) {
                    commNotify(getString(R.string.fuc_operation_needclosehdr), 3000)
                    return
                }
                //cti shoot is on, cannot turn on 48MP
                if (drone.hCamera.getSnap_mode() ==CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value) {
                    commNotify(getString(R.string.fuc_operation_needclosectishot), 3000)
                    return
                }
                //panoramic is on , cannot shoot 48MP
                if (drone.hCamera.getSnap_mode() ==CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                    commNotify(getString(R.string.full_scenery_tips3), 3000)
                    return
                }
                //star photo is on , cannot turn on 48MP
                if (drone.hCamera.getSnap_mode() ==CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
                    if (AirType.is20MPAir(drone)) {
                        commNotify(getString(R.string.starphoto_forbid_open_20mp), 3000)
                    }else{
                        commNotify(getString(R.string.starphoto_forbid_open_48mp), 3000)
                    }
                    return
                }
                if (drone.hCamera.getIsHLog() == CameraParamenter.CamOnOff.VPS_CAM_ON.value) {
                    if (AirType.is20MPAir(drone)) {
                        commNotify(getString(R.string.HLog_invalid_in_mode2), 3000)
                    }else{
                        commNotify(getString(R.string.HLog_invalid_in_mode), 3000)
                    }
                }
                sendCameraParameterH717(
                    CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_48M_SHOT.value,
                    CameraParamenter.CamOnOff.VPS_CAM_ON.value
                )
            }
            R.id.fpvResLay                  ->{}
            R.id.fpvBitLay                  ->{}
            // Steps from the camera's reported value, not the slider's. For example, with
            // `fpvBitMax` 20 and a reported 20, the target stays 20; the handler then finds it
            // already matches and stops without sending.
            R.id.imgFpvBitAdd               -> if (airIsConnection()){
                //FPV码率 +
                val fpvBit: Int = drone.hCamera.getFPVBitRate()
                fpvBitData = if (fpvBit < fpvBitMax) fpvBit + 1 else fpvBitMax
                isSetFpvRateing = true
                sendFpvRate(0)
            }
            // Steps down from the reported FPV bitrate, never going below `fpvBitMin`.
            R.id.imgFpvBitDes               -> if (airIsConnection()){
                //FPV码率 -
                val fpvBit: Int = drone.hCamera.getFPVBitRate()
                fpvBitData =if (fpvBit > fpvBitMin) fpvBit - 1 else fpvBitMin
                isSetFpvRateing = true
                sendFpvRate(0)
            }
            // Restore always targets 8, which lies inside both possible FPV ranges (1..8 and
            // 1..20).
            R.id.tvFpvBitRestart            -> if (airIsConnection()){
                //恢复默认
                fpvBitData = 8
                isSetFpvRateing = true
                sendFpvRate(0)
            }
            // Steps the recording bitrate up by one from the reported value, capped at
            // `videoBitMax` (100 or 200).
            R.id.imgVideoBitAdd             -> if (airIsConnection()){
                //录像码率+
                val videoBit: Int = drone.hCamera.getVideoBitRate()
                videoBitDATA = if (videoBit < videoBitMax) videoBit + 1 else videoBitMax
                isSetVideoBit = true
                sendVideoRate(0)
            }
            // Steps down by one, never going below the fixed minimum of 10.
            R.id.imgVideoBitDes             -> if (airIsConnection()){
                //录像码率-
                val videoBit: Int = drone.hCamera.getVideoBitRate()
                videoBitDATA = if (videoBit > videoBitMin) videoBit - 1 else videoBitMin
                isSetVideoBit = true
                sendVideoRate(0)
            }
            // Restore targets 100. That is the upper bound on `isVideoBitMaxPlanType` aircraft and
            // the midpoint of 10..200 elsewhere.
            R.id.tvVideoBitRestart          -> if (airIsConnection()){
                //录像码率
                videoBitDATA = 100
                isSetVideoBit = true
                sendVideoRate(0)
            }
            // The Int reading is compared with the Float bound. On a 1..255 camera reporting 255,
            // the target stays 255 and the handler clears the flag without sending.
            R.id.imgContrastAdd             -> if (airIsConnection()){
                //对比度+
                val i: Int = drone.hCamera.getConstrast()
                camContactDATA = if (i < camContactMax) i + 1 else camContactMax.toInt()
                isSetContact = true
                sendCamContrast(0)
            }
            R.id.imgContrastDes             -> if (airIsConnection()){
                //对比度-
                val i: Int = drone.hCamera.getConstrast()
                camContactDATA = if (i > camContactMin) i - 1 else camContactMin.toInt()
                isSetContact = true
                sendCamContrast(0)
            }
            // Restore uses the default chosen in `initCamContrast`, either 50 or 128.
            R.id.tvContrastRestart          -> if (airIsConnection()){
                //对比度
                camContactDATA = camContactDefault.toInt()
                isSetContact = true
                sendCamContrast(0)
            }
            // Saturation +/- and restore follow the contrast pattern, using the bounds and default
            // chosen in `initCamSaturation`.
            R.id.imgSaturationAdd           -> if (airIsConnection()){
                //饱和度+
                val i: Int = drone.hCamera.getSaturation()
                camSaturationDATA = if (i < camSaturationMax) i + 1 else camSaturationMax.toInt()
                isSetSaturation = true
                sendCamSaturation(0)
            }
            R.id.imgSaturationDes           -> if (airIsConnection()){
                //饱和度-
                val i: Int = drone.hCamera.getSaturation()
                camSaturationDATA = if (i > camSaturationMin) i - 1 else camSaturationMin.toInt()
                isSetSaturation = true
                sendCamSaturation(0)
            }
            R.id.tvSaturationRestart        -> if (airIsConnection()){
                //饱和度
                camSaturationDATA = camSaturationDefault.toInt()
                isSetSaturation = true
                sendCamSaturation(0)
            }
            // Sharpness +/- and restore use `initCamAcuity`'s range. On a 1..10 aircraft, restore
            // sends 5.
            R.id.imgAcuityAdd               -> if (airIsConnection()){
                //清晰度+
                val i: Int = drone.hCamera.getSharpness()
                camAcuityDATA = if (i < camAcuityMax) i + 1 else camAcuityMax.toInt()
                isSetAcuity = true
                sendCamAcuity(0)
            }
            R.id.imgAcuityDes               -> if (airIsConnection()){
                //清晰度-
                val i: Int = drone.hCamera.getSharpness()
                camAcuityDATA = if (i > camAcuityMin) i - 1 else camAcuityMin.toInt()
                isSetAcuity = true
                sendCamAcuity(0)
            }
            R.id.tvAcuityRestart            -> if (airIsConnection()){
                //清晰度
                camAcuityDATA = camAcuityDefault.toInt()
                isSetAcuity = true
                sendCamAcuity(0)
            }
            // Sends the opposite of the camera's current subtitle state. The switch itself is
            // updated later, when `ivSaveSubtitles` sees the new state in a status event.
            R.id.ivSaveSubtitles            -> if (airIsConnection()){
                //保存字幕
                if (drone.hCamera.isSaveSubtitles) sendCameraParameterH717(
                    CameraParamenter.CamComp.ALRETRA_COMP_CAM_SUBTITLES.value,
                    CameraParamenter.CamOnOff.VPS_CAM_OFF.value
                ) else sendCameraParameterH717(
                    CameraParamenter.CamComp.ALRETRA_COMP_CAM_SUBTITLES.value,
                    CameraParamenter.CamOnOff.VPS_CAM_ON.value
                )

            }
            // The ratio command sends 1 for 16:9 and 0 for 4:3. The button highlight changes only
            // after the camera reports the new ratio to `setRatioStatus`.
            R.id.tvCamScale16_9             -> if (airIsConnection()){
                //相机画幅 16:9
                sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_RATIO.value, 1)
            }
            R.id.tvCamScale4_3              -> if (airIsConnection()){
                //相机画幅 4:3
                sendCameraParameterH717(CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_RATIO.value, 0)
            }
            // A tap on the background layer closes the dialog and clears the global dialog-shown
            // flag.
            R.id.mainCameraOtherLay         -> {
                dismiss()
                OverallUtils.isShowDialog = false
            }
            else                            -> {
            }
        }
    }

    /**
     * 像素统计，用户点击时改变当前标志位，再进行通知大UI改变
     */
    private fun setCalhistogram() {
        // Inverts the stored histogram flag, treating a missing key as false, so the first tap
        // stores true.
        if (PreferencesUtils.getInstance()
                .getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)
        ) {
            PreferencesUtils.getInstance()
                .putBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)
        } else {
            PreferencesUtils.getInstance()
                .putBoolean(Constants.IS_SHOW_CALHISTOGRAM, true)
        }
    }

    /**
     * While timed shooting is ongoing or recording is active, both the SD-format and reset rows
     * are disabled. Otherwise SD format is enabled only when the motors are stopped, and the reset
     * row follows the motor and aircraft rules below.
     */
    private fun setResetCameraFormat() {
        if (drone.hCamera.getTimerCamStatus() != CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value && !drone.airMode.isRecord) {
            if (drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                if (!binding.zinoRecSdcardFormatLay.isEnabled()) {
                    binding.zinoRecSdcardFormatLay.isEnabled = true
                    binding.zinoRecSdcardFormatLay.alpha = 1f
                }
            } else {
                if (binding.zinoRecSdcardFormatLay.isEnabled()) {
                    binding.zinoRecSdcardFormatLay.isEnabled = false
                    binding.zinoRecSdcardFormatLay.alpha = 0.5f
                }
            }
            // With motors spinning, reset stays enabled for 817D, C9 and 717D software versions.
            // For `isResetCameraParameters` aircraft it is disabled only when `is817ENotTakeOff`
            // holds. Every other aircraft has it disabled.
            if (drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                if (AirType.isH817DSoftwareVerType(drone)) { //817
                    if (!binding.zinoRecResetCameraFormatLay.isEnabled()) {
                        binding.zinoRecResetCameraFormatLay.isEnabled = true
                        binding.zinoRecResetCameraFormatLay.alpha = 1f
                    }
                } else if (AirType.isH817C9SoftwareVerType(drone)){
                    if (!binding.zinoRecResetCameraFormatLay.isEnabled()) {
                        binding.zinoRecResetCameraFormatLay.isEnabled = true
                        binding.zinoRecResetCameraFormatLay.alpha = 1f
                    }
                } else if (AirType.isH717DSoftwareVerType(drone)) {//717
                    if (!binding.zinoRecResetCameraFormatLay.isEnabled()) {
                        binding.zinoRecResetCameraFormatLay.isEnabled = true
                        binding.zinoRecResetCameraFormatLay.alpha = 1f
                    }
                } else if (AirType.isResetCameraParameters(drone)) {
                    if (AirType.is817ENotTakeOff(drone)) {
                        if (binding.zinoRecResetCameraFormatLay.isEnabled()) {
                            binding.zinoRecResetCameraFormatLay.isEnabled = false
                            binding.zinoRecResetCameraFormatLay.alpha = 0.5f
                        }
                    } else {
                        if (!binding.zinoRecResetCameraFormatLay.isEnabled()) {
                            binding.zinoRecResetCameraFormatLay.isEnabled = true
                            binding.zinoRecResetCameraFormatLay.alpha = 1f
                        }
                    }
                } else {
                    if (binding.zinoRecResetCameraFormatLay.isEnabled()) {
                        binding.zinoRecResetCameraFormatLay.isEnabled = false
                        binding.zinoRecResetCameraFormatLay.alpha = 0.5f
                    }
                }
            } else {
                // With motors not spinning, reset is enabled for every aircraft unless
                // `is817ENotTakeOff` holds.
                if (AirType.is817ENotTakeOff(drone)) {
                    if (binding.zinoRecResetCameraFormatLay.isEnabled()) {
                        binding.zinoRecResetCameraFormatLay.isEnabled = false
                        binding.zinoRecResetCameraFormatLay.alpha = 0.5f
                    }
                } else {
                    if (!binding.zinoRecResetCameraFormatLay.isEnabled()) {
                        binding.zinoRecResetCameraFormatLay.isEnabled = true
                        binding.zinoRecResetCameraFormatLay.alpha = 1f
                    }
                }
            }
        } else {
            if (binding.zinoRecSdcardFormatLay.isEnabled()) {
                binding.zinoRecSdcardFormatLay.isEnabled = false
                binding.zinoRecSdcardFormatLay.alpha = 0.5f
            }
            if (binding.zinoRecResetCameraFormatLay.isEnabled()) {
                binding.zinoRecResetCameraFormatLay.isEnabled = false
                binding.zinoRecResetCameraFormatLay.alpha = 0.5f
            }
        }
    }

    /**
     * Lets the user dismiss the dialog with back or an outside touch, as the base dialog allows.
     */
    override fun isCancelable(): Boolean {
        return true
    }

    /**
     * Clears every queued retry message, so all confirm loops stop when the dialog stops. A
     * pending edit the camera has not yet confirmed is not resent.
     */
    override fun onStop() {
        if (myHandler != null) {
            myHandler!!.removeCallbacksAndMessages(null)
        }
        super.onStop()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Callback type for the public `listener` field, carrying an editor tool choice.
     */
    interface CameraOtherParamListener {
        fun editorToolChanged(tool: Common.EditorTools)
    }

    /**
     * Runs on the main looper so that the camera reads and sends happen on the UI thread. The
     * activity is held weakly, and messages are skipped once it has been collected. As an inner
     * class it reads and writes the dialog's pending targets and flags directly.
     */
    inner class MyHandler(act: Activity) :
        Handler(Looper.getMainLooper()) {
            private val context = WeakReference(act)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (context.get() == null) {
                return
            }
            when (msg.what) {
                // Confirm loop for the FPV bitrate. While the flag is set and the camera differs
                // from the target, it sends the target and re-checks after 100 ms. For example,
                // with target 15 and reported 12, it sends 15 each round until `getFPVBitRate()`
                // returns 15, then clears the flag and queued copies. If the camera never matches,
                // it keeps sending until `onStop`.
                1 -> if (isSetFpvRateing) {
                    if (fpvBitData != drone.hCamera.getFPVBitRate()) {
                        sendCameraParameterH717(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_BITRATE.value,
                            fpvBitData
                        )
                        sendFpvRate(100)
                    } else {
                        isSetFpvRateing = false
                        if (myHandler != null) {
                            myHandler!!.removeMessages(1)
                        }
                    }
                }
                // Same loop for the recording bitrate, using the single-value send.
                2 -> if (isSetVideoBit) {
                    if (videoBitDATA != drone.hCamera.getVideoBitRate()) {
                        sendCameraParameterH717(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BITRATE.value,
                            videoBitDATA
                        )
                        sendVideoRate(100)
                    } else {
                        isSetVideoBit = false
                        if (myHandler != null) {
                            myHandler!!.removeMessages(2)
                        }
                    }
                }
                // Same loop for contrast, through the two-value send with 0 as the second value.
                // Saturation and sharpness below follow the same pattern.
                3 -> if (isSetContact) {
                    if (camContactDATA != drone.hCamera.getConstrast()) {
                        sendCameraParameterH717(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_CONTRAST.value,
                            camContactDATA,
                            0
                        )
                        sendCamContrast(100)
                    } else {
                        isSetContact = false
                        if (myHandler != null) {
                            myHandler!!.removeMessages(3)
                        }
                    }
                }
                // Saturation loop: resends every 100 ms until `getSaturation()` equals the target,
                // then clears `isSetSaturation`.
                4 -> if (isSetSaturation) {
                    if (camSaturationDATA != drone.hCamera.getSaturation()) {
                        sendCameraParameterH717(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SATURATION.value,
                            camSaturationDATA,
                            0
                        )
                        sendCamSaturation(100)
                    } else {
                        isSetSaturation = false
                        if (myHandler != null) {
                            myHandler!!.removeMessages(4)
                        }
                    }
                }
                // Sharpness loop: resends every 100 ms until `getSharpness()` equals the target,
                // then clears `isSetAcuity` and removes queued message 5.
                5 -> if (isSetAcuity) {
                    if (camAcuityDATA != drone.hCamera.getSharpness()) {
                        sendCameraParameterH717(
                            CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SHARPNESS.value,
                            camAcuityDATA,
                            0
                        )
                        sendCamAcuity(100)
                    } else {
                        isSetAcuity = false
                        if (myHandler != null) {
                            myHandler!!.removeMessages(5)
                        }
                    }
                }
                else ->{}
            }
        }

    }
}
