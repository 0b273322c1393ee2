package com.alretra.alretra3.module.control

import android.os.Handler
import android.view.View
import androidx.viewbinding.ViewBinding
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
import com.alretra.alretra3.module.control.intellect.fragment.DelayCamFragment
import com.alretra.alretra3.module.control.intellect.fragment.FullSceneryPicFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(), AirControlContract.View, RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener, BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {
    private var airMapFragment: AirMapFragment? = null
    private var delayCamFragment: DelayCamFragment? = null
    private var fSceneryPicFragment //全景拍摄
            : FullSceneryPicFragment? = null
    private lateinit var hpresenter: AirControlPresenter
    private var isFSceneryPicModeClick = false //全景拍摄模式点击
    private var modeFragment: ModeFragment? = null
    private var rightOptionFragment: BaseRightFragment<BasePresenter, ViewBinding>? = null
    private var tempProcessCam = 0
    private var temporaryAirportNoflyTipsDialog //临时机场禁飞提示框
            : DarkCommonDialog? = null
    private var temporaryNoflyTipsDialog //临时禁飞提示框
            : DarkCommonDialog? = null

    private var needdelayCamShowFinish = false //是否需要提示拍摄完成

    //是否需要启动延迟拍摄定时器
    private var needdelayCamTimer = false

    //延迟拍摄定时器
    lateinit var delayCamHandler: Handler
    lateinit var delayCamRunnable: Runnable

    //进入SD卡相机拍摄模式
    private var firstShowSDCam = false

    //记录当前界面状态机
    private var originalityType = 0

    private fun doNewtipSrroundDelayCam(type: Int) { //进入定时拍摄逻辑
        hpresenter.focusChangeCam(true)
        hpresenter.showDelayTips(type)
        delayCamFragment?.parameterMode()
        // Mode buttons are locked here and unlocked again in removeCamFrag.
        modeFragment?.setModeViewClick(true)
        mVBind.delayCamLay.visibility = View.GONE

        AirConstant.obtModeSwitchRxTime()
        originalityType = 17
        getDrone().airMode.gzType = 1
        hpresenter.startDelayMode(0, 0, 0F, 0, 0, 0,
            CameraParamenter.DELAY_PHOTOGRAPHY_TYPE.DELAY_PHOTOGRAPHY_IMAGE.value, CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_ENTER.value)
    }

    private fun removeCamFrag(type: Int) { //退出延迟拍摄逻辑
        hpresenter.focusChangeCam(false)
        modeFragment?.setModeViewClick(false)
        // Type 1 only hides the layout and keeps delayCamFragment. Any other type removes the
        // fragment and drops the reference. commitAllowingStateLoss lets this run after state is
        // saved, but the removal can be lost if the activity is restored.
        if (type != 1) { // 0是直接关闭界面  1 是自动回到原始模式界面 不用 事先清除帧布局
            if (delayCamFragment != null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(delayCamFragment!!).commitAllowingStateLoss()
                delayCamFragment = null
            }
        }
        mVBind.delayCamLay.visibility = View.GONE
    }

    override fun updateDelayCamShow(timeStr
                                    : String,
                                    numberStr: String,
                                    process: Int,
                                    processCam: Int) {
        mVBind.delayShow.setDelayStatusH717(timeStr, numberStr, process)
        // The finish tip fires once per run. Any update below 100 arms the flag and the first 100
        // clears it, so later 100 reports stay silent.
        if (process == 100 && needdelayCamShowFinish) { //控制器是否接收到一条
            needdelayCamShowFinish = false
            noticeTip(getString(R.string.delay_cam_tips5), AnimMessage.SUGGEST_TYPE, 3000)
        }
        if (process < 100) {
            needdelayCamShowFinish = true
        }
        if (process == 100) {
            showDelayCamProcess(processCam)
            // The flag is cleared before posting, so repeated 100% reports post the runnable only
            // once per arming.
            if (needdelayCamTimer) {
                needdelayCamTimer = false
                // Delay is delayTotalNumble / 125 * 85 seconds, in ms. For example, 250 gives 2 *
                // 85 = 170 s, posted as 170000 ms.
                delayCamHandler.postDelayed(delayCamRunnable,
                    (getDrone().hCamera.delayTotalNumble / 125.0 * 85.0 * 1000.0).toLong()) // 预计消耗时间
            }
        }
    }

    //显示当前拍摄进度
    private fun showDelayCamProcess(processCam: Int) {
        // Values above 100 match neither branch and leave the overlay untouched.
        if (processCam < 100) {
            if (mVBind.alretraDelayCamProgress.visibility != View.VISIBLE) {
                mVBind.alretraDelayCamProgress.visibility = View.VISIBLE
            }
            // tempProcessCam holds the last drawn percent, so the bar and text change only when
            // the value changes. It is reset to 0 when the overlay hides, so the next run redraws
            // from the start.
            if (tempProcessCam != processCam) {
                mVBind.cpvDelayCamProgress.progress = processCam
                mVBind.tvDelayCamProgress.text = "$processCam%"
                tempProcessCam = processCam
            }
        }
        if (processCam == 100) {
            if (mVBind.alretraDelayCamProgress.visibility != View.GONE) {
                mVBind.alretraDelayCamProgress.visibility = View.GONE
                tempProcessCam = 0
            }
        }
    }

    override fun isDelayCamRUn(isRunning: Int) {
        val statusStart = CameraParamenter.DelayCamCurrentStatus.CAM_TLAPSE_STATUS_STARTING.value
        val statusPause = CameraParamenter.DelayCamCurrentStatus.CAM_TLAPSE_STATUS_PAUSE.value
        val statusNoStart = CameraParamenter.DelayCamCurrentStatus.CAM_TLAPSE_STATUS_NOSTART.value
        // Paused counts as running, so a paused run keeps the overlay and the running flag.
        if (isRunning == statusStart || isRunning == statusPause) {
            getDrone().airMode.originalityMode.isDelayCamRunning = true
            mVBind.delayShow.visibility = View.VISIBLE
            if (mVBind.fragmentOptionSet.visibility != View.VISIBLE) {
                // delayShow is raised only while fragmentOptionSet is not visible.
                mVBind.h717HScreen.bringChildToFront(mVBind.delayShow)
            }
            rightOptionFragment?.isDelayCamRunning(isRunning)
            if (mVBind.delayCamLay.visibility == View.VISIBLE) {
                // Once a run is reported, an open setup layout is hidden but its fragment is kept
                // (type 1).
                removeCamFrag(1)
            }
        } else if (isRunning == statusNoStart) {
            // NOSTART resets mode state only when a run was flagged, so repeated NOSTART reports
            // do not call setDelaynMode again.
            if (getDrone().airMode.originalityMode.isDelayCamRunning) {
                modeFragment?.setDelaynMode(false)
                getDrone().airMode.originalityMode.isDelayCamRunning = false
                rightOptionFragment?.isDelayCamRunning(isRunning)
            }
            if (mVBind.delayShow.visibility != View.GONE) {
                mVBind.delayShow.setGoneDelayView()
                mVBind.delayShow.visibility = View.GONE
            }
        } else if (isRunning == -1) {
            modeFragment?.setDelaynMode(false)
            getDrone().airMode.originalityMode.isDelayCamRunning = false
            mVBind.delayShow.visibility = View.GONE
            mVBind.delayShow.setGoneDelayView()
            rightOptionFragment?.isDelayCamRunning(isRunning)
            if (delayCamFragment != null || mVBind.delayCamLay.visibility == View.VISIBLE) { //一切已经打开了
                // This closes the setup fragment only when modeFragment reports no
                // originality-mode click.
                if (!modeFragment?.isOriginalityModeClick()!!) {
                    removeCamFrag(0)
                }
            }
        }
    }

    //sd卡拍摄完成 地图的定点处理
    override fun updateSDCamModeMap(mLat: Double, mLon: Double) {
        // Map updates are ignored unless a delay run is flagged.
        if (getDrone().airMode.originalityMode.isDelayCamRunning) {
            airMapFragment?.updateSDCamModeMap(mLat, mLon)
            // Only the first fix after firstShowSDCam is set centres the map. Later fixes only
            // call updateSDCamModeMap.
            if (firstShowSDCam) {
                airMapFragment?.airToCenter()
                firstShowSDCam = false
            }
        }
    }

    //全景拍摄模式点击 ,界面弹出
    override fun showFSceneryPicDialog() {
        fSceneryPicDialog()
    }

    //特殊区域禁飞提示
    override fun showForbidAreaTips() {
        showTemporaryNoflyTips()
    }

    //特殊区域机场禁飞提示
    override fun showAirportForbidAreaTips() {
        showTemporaryAirportNoflyTips()
    }

    private fun showTemporaryAirportNoflyTips() {
        // A dialog is built only when none exists or the last one is no longer showing, so
        // repeated warnings do not stack. Both the button and the dismiss listener call mFinish.
        if (null == temporaryAirportNoflyTipsDialog || !temporaryAirportNoflyTipsDialog!!.isShowing) {
            temporaryAirportNoflyTipsDialog = DarkCommonDialog.BuilderType(this)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.nofly_zone_remind)
                .setRightButton(R.string.i_got_it) { darkCommonDialog, what ->
                    darkCommonDialog.dismiss()
                    temporaryNoflyTipsDialog = null
                    mFinish()
                }
                .setDisListener { dialog ->
                    temporaryNoflyTipsDialog = null
                    mFinish()
                }
                .build()
            temporaryAirportNoflyTipsDialog?.show()
        }
    }

    private fun showTemporaryNoflyTips() {
        // A dialog is built only when none exists or the last one is no longer showing. Both the
        // button and the dismiss listener call mFinish.
        if (null == temporaryNoflyTipsDialog || !temporaryNoflyTipsDialog!!.isShowing) {
            temporaryNoflyTipsDialog = DarkCommonDialog.BuilderType(this)
                .setDialogType(DarkCommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.prohibited_from_flying_tip)
                .setRightButton(R.string.i_got_it) { darkCommonDialog, what ->
                    darkCommonDialog.dismiss()
                    temporaryNoflyTipsDialog = null
                    mFinish()
                }
                .setDisListener { dialog ->
                    temporaryNoflyTipsDialog = null
                    mFinish()
                }
                .build()
            temporaryNoflyTipsDialog?.show()
        }
    }

    //显示全景拍摄弹框
    private fun fSceneryPicDialog() {
        mVBind.delayCamLay.visibility = View.VISIBLE
        modeFragment?.setModeViewClick(true)
        fSceneryPicFragment = FullSceneryPicFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // replace drops whatever fragment already sits in delayCamLay.
        transaction.replace(R.id.delayCamLay, fSceneryPicFragment!!).commitAllowingStateLoss()
        fSceneryPicFragment?.setClicklistener(object : FullSceneryPicFragment.OnCommonClickListenerInterface {
            override fun startFullSceneryPicMode(type: Int) { //发起全景拍摄
                // Checks run in order and the first failure returns without starting: recording,
                // GPS mode, battery, altitude below 5, then free space. GPS and battery failures
                // show no tip here.
                if (getDrone().airMode.isRecord) {
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (!hpresenter.isGPSMode()) { //判断GPS模式
                    return
                }
                if (hpresenter.lowBatteryNumber()) { //判断低电量
                    return
                }
                if (getDrone().airBaseParameters.altitude < 5) {
                    noticeTip(getString(R.string.gz_low_heigt_error_one),
                        AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                //判断存储卡内存
                if (AirType.isSDAndInternalStoragePlaneType(getDrone()) || AirType.isInternalStorageDrone(
                        getDrone())) {
                    if (getDrone().sdCardStatus.storageMode == CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
                        if (getDrone().sdCardStatus.drone_surplus <= 420) {
                            noticeTip(getString(R.string.download_error_sdcard_not_free_817D),
                                AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    } else {
                        //sd卡存储，判断sd卡剩余空间
                        if (getDrone().sdCardStatus.sd_surplus <= 420) {
                            noticeTip(getString(R.string.download_error_sdcard_not_free_817D),
                                AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                } else {
                    // Other drones check only SD space, and sdStatus 7 also blocks. The tip text
                    // depends on isFpvCloseTips.
                    if (getDrone().sdCardStatus.sd_surplus <= 420 || getDrone().sdCardStatus.sdStatus == 7) {
                        //判断是否是817D机型
                        val tips: String = if (AirType.isFpvCloseTips(getDrone())) {
                            getString(R.string.download_error_sdcard_not_free_817D)
                        } else { //原定义
                            getString(R.string.download_error_sdcard_not_free)
                        }
                        noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                }
                hpresenter.startFullSceneryPic(type)
            }
        })
        isFSceneryPicModeClick = true
    }

    //移除全景拍摄
    private fun removefSceneryPicFrag() {
        // A second call does nothing, and the layout is hidden only when a fragment was present.
        if (fSceneryPicFragment != null) {
            mVBind.delayCamLay.visibility = View.GONE
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fSceneryPicFragment!!).commitAllowingStateLoss()
            fSceneryPicFragment = null
        }
    }

}
