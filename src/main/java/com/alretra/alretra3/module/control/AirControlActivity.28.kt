package com.alretra.alretra3.module.control

import android.os.Bundle
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.bean.AirModeConstant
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
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.module.paidMode.utils.PaidModesUtil
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

// This file is an excerpt of AirControlActivity. It covers the full-scenery picture mode,
// the originality video menu and the comet, sky, far-away and drift fly options.
// Members declared in other parts that this excerpt uses:
//   private fun showModePayDialog(mPaidMode: PaidModesBean.DataBean)
//   private fun removefSceneryPicFrag()
//   private fun showOriginalityGuide(type: String)
//   private fun startFingerDraw()
//   val windowsTag: Int
class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View, RTMLoginUtil.RTMLoginCallback,
    AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener,
    FollowModeDialog.FollowModeDialogListener, SurroundModeDialog.SurroundModeDialogListener,
    WaypointModeDialog.WaypointModeDialogListener, WaypointHisModeDialog.WaypointHisModeDialogListener,
    FingerDrawViewListener, VideoFragment.VideoFragmentListener,BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener,
    View.OnClickListener, DroneSettingFinishListener {

    private var isFSceneryPicModeRunning = false
    private var isFSceneryPicModeClick = false
    private var fullSceneryVideoRunning = false
    private var originalityType = 0     //当前选择创意模式
    private var gzDeveloperMode = false  //开发者模式
    private lateinit var hpresenter: AirControlPresenter
    private var modeFragment: ModeFragment? = null
    private var showStepTwo = false
    var flickMode:Int = 0
//---------------创意模式

    override fun updateFullSceneryPic(numbStr: String, toInt: Int) {
        mVBind.delayShowFullPic.updateFullScenery(numbStr, toInt)
        // The panel reopens only while a run is active, so progress that arrives before a start or
        // after a stop does not show it again.
        if(mVBind.delayShowFullPic.visibility != View.VISIBLE && isFSceneryPicModeRunning){
            // The panel is raised only while the option set panel is hidden, so progress updates
            // never cover an open settings panel.
            if(mVBind.fragmentOptionSet.visibility != View.VISIBLE)mVBind.h717HScreen.bringChildToFront(mVBind.delayShowFullPic)
            mVBind.delayShowFullPic.visibility = View.VISIBLE
        }
    }

    override fun fullSceneryPicRunning(started: Boolean) {
        if(started){
            isFSceneryPicModeRunning = true
            getDrone().airMode.originalityMode.fullSceneryCamRunning = true
            if(mVBind.delayShowFullPic.visibility != View.VISIBLE){
                mVBind.delayShowFullPic.visibility = View.VISIBLE
                if(mVBind.fragmentOptionSet.visibility != View.VISIBLE)mVBind.h717HScreen.bringChildToFront(mVBind.delayShowFullPic)
            }
        }else{
            // On stop, DetectV2 aircraft get their snap mode set back to normal. Other aircraft
            // get no camera command here.
            if(AirType.isDetectV2(drone)){
                drone.sendMsgAPIH517A.sendCameraParameterH717(
                    CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                )
            }
            isFSceneryPicModeRunning = false
            getDrone().airMode.originalityMode.fullSceneryCamRunning = false
            if(mVBind.delayShowFullPic.visibility != View.GONE){
                mVBind.delayShowFullPic.visibility = View.GONE
                mVBind.delayShowFullPic.setGoneDelayView()
            }
        }
        // Both start and stop clear the click flag and remove the full-scenery fragment, so a
        // second tap is accepted only after the aircraft answers.
        isFSceneryPicModeClick = false
        removefSceneryPicFrag()
    }

    /**
     * This matches the stop branch of fullSceneryPicRunning but sends no camera command and does
     * not check the aircraft type.
     */
    private fun fullSceneryCamOnDisC() {
        isFSceneryPicModeRunning = false
        getDrone().airMode.originalityMode.fullSceneryCamRunning = false
        if(mVBind.delayShowFullPic.visibility != View.GONE){
            mVBind.delayShowFullPic.visibility = View.GONE
            mVBind.delayShowFullPic.setGoneDelayView()
        }
        isFSceneryPicModeClick = false
        removefSceneryPicFrag()
    }

    private var speed: String? = null
    private var orgVideoMemuFragment: OriginalityVideoDialogH717Fragment? = null
    private fun showOriginalityVideoMemuDialog(type: Int) {
        mVBind.originalityLay.visibility = View.VISIBLE
        if(modeFragment!=null)modeFragment!!.setModeViewClick(true)
        // A new fragment is built on every call and replaces whatever is in originalityLay. The
        // old reference is overwritten.
        orgVideoMemuFragment = OriginalityVideoDialogH717Fragment()
        val b = Bundle()
        b.putString("args", type.toString())
        orgVideoMemuFragment!!.arguments = b
        // When the camera is in photo mode, the recording mode is switched before the menu opens.
        if(drone.hCamera.getCameraMode() == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.value){
            drone.sendMsgAPIH517A.sendRecordingMode(14)
        }
        // commitAllowingStateLoss does not throw after state is saved, but the transaction may be
        // lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.originalityLay, orgVideoMemuFragment!!).commitAllowingStateLoss()
        // The commit above runs asynchronously, so this listener is attached before the
        // transaction executes.
        orgVideoMemuFragment?.setClicklistener(object :
            OriginalityVideoDialogH717Fragment.OnCommonClickListenerInterface {
            override fun startFlickMode(type: Int) {
                flickMode = type
            }

            override fun setRocketDistance(dis: Int) {
                this@AirControlActivity.rocketDistance = dis
            }

            // The turn value is sent to the aircraft first and then kept locally.
            override fun ellipseTurn(type: Int) {
                hpresenter.sendEllipseTurn(type)
                this@AirControlActivity.ellipseTurn = type
            }

            override fun helixStart() {
                // While the aircraft is recording, the start is refused with a tip and nothing is
                // sent.
                if(getDrone().airMode.isRecord){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                hpresenter.sendFullSceneryStart()
            }

            override fun helixSetSpeed(speed: Int) {
                hpresenter.sendFullScenerySpeed(speed)
            }

            override fun helixSetAngle(angle: Int) {
                hpresenter.sendFullSceneryAngle(angle)
            }

            override fun selectMode(type: String) {
                // A selection equal to backStr is ignored.
                if(backStr == type)return
                if (AirConstant.helixCameraStr == type) {
                    // Below an altitude of 5, helix mode is refused and no type or guide is set.
                    if(getDrone().airBaseParameters.altitude < 5){
                        noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    originalityType = 18
                    // The guide is shown until SHOW_GUIDE_FULLSCENERY is stored as false. The
                    // default is true.
                    if(PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)){
                        showOriginalityGuide(AirConstant.helixCameraStr)
                    }
                } else if(AirConstant.ellipseStr == type){
                    // The paid check runs only for H717F aircraft, with
                    // ALRETRA_IS_SHOW_PAIDFUNCTION set (default false) and isTestMode on. In every
                    // other case the mode starts directly.
                    if(AirType.isH717FAir(drone)&&PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&isTestMode){
                        val mPaidMode = PaidModesUtil.flyCometIsNeedPaid(PaidModesUtil.getPaidModesBean())
                        LogX.e("sam.lee log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(mPaidMode))
                        // A non-empty paid-mode bean opens the pay dialog instead of starting the
                        // mode. The same pattern repeats for the "11", "20" and "22" selections.
                        if (PaidModesUtil.isNotEmpty(mPaidMode)) {
                            showModePayDialog(mPaidMode)
                        } else {
                            doFlyComet()
                        }
                    }else{
                        doFlyComet()
                    }
                }else if("11" == type){
                    if(AirType.isH717FAir(drone)&&PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&isTestMode){
                        val mPaidMode = PaidModesUtil.flySkyIsNeedPaid(PaidModesUtil.getPaidModesBean())
                        LogX.e("sam.lee log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(mPaidMode))
                        if (PaidModesUtil.isNotEmpty(mPaidMode)) {
                            showModePayDialog(mPaidMode)
                        } else {
                            doFlySky()
                        }
                    }else{
                        doFlySky()
                    }
                }else if("20" == type){
                    if(AirType.isH717FAir(drone)&&PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&isTestMode){
                        val mPaidMode = PaidModesUtil.flyFarAwayIsNeedPaid(PaidModesUtil.getPaidModesBean())
                        LogX.e("sam.lee log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(mPaidMode))
                        if (PaidModesUtil.isNotEmpty(mPaidMode)) {
                            showModePayDialog(mPaidMode)
                        } else {
                            doFlyFarAway()
                        }
                    }else{
                        doFlyFarAway()
                    }
                }else if("22" == type){
                    if(AirType.isH717FAir(drone)&&PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)&&isTestMode){
                        val mPaidMode = PaidModesUtil.trackDriftIsNeedPaid(PaidModesUtil.getPaidModesBean())
                        LogX.e("sam.lee log 模式是否需要付费：" + PaidModesUtil.isNotEmpty(mPaidMode))
                        if (PaidModesUtil.isNotEmpty(mPaidMode)) {
                            showModePayDialog(mPaidMode)
                        } else {
                            doTrackDrift()
                        }
                    }else{
                        doTrackDrift()
                    }
                }
            }

        })
        // Type 2 opens the menu and also runs the helix pre-checks at once. If the altitude is
        // below 5, the menu stays open and originalityType is left unchanged.
        if (type == 2) {
            if(getDrone().airBaseParameters.altitude < 5){
                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            originalityType = 18
            if(PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)){
                showOriginalityGuide(AirConstant.helixCameraStr)
            }
        }
    }

    /**
     * 彗星模式
     */
    private fun doFlyComet() {
        AirConstant.obtModeSwitchRxTime()
        showStepTwo = true
        originalityType = 19
        getDrone().airMode.gzType = 1
        hpresenter.detectOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.ELLIPSE.value.toShort(),0f,0f,0)
    }
    
    /**
     * 直上直下
     */
    private fun doFlySky() {
        AirConstant.obtModeSwitchRxTime()
        showStepTwo = true
        originalityType = 11
        getDrone().airMode.gzType = 1
        hpresenter.detectOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),0f,0f, 0)
    }

    /**
     * 远离
     */
    private fun doFlyFarAway() {
        AirConstant.obtModeSwitchRxTime()
        showStepTwo = true
        originalityType = 20
        getDrone().airMode.gzType = 1
        hpresenter.detectOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.GO_AWAY.value.toShort(), 0f,0f,0)
    }

    /**
     * 追光
     */
    private fun doTrackDrift() {
        AirConstant.obtModeSwitchRxTime()
        showStepTwo = true
        originalityType = 22
        getDrone().airMode.gzType = 1
        hpresenter.detectOption(AirConstant.DetectOption.PREPARE.value, AirModeConstant.OriginalityMode.DRIFT_DIGICAM.value.toShort(),0f,0f,0)
    }

    /**
     * This undoes showOriginalityVideoMemuDialog: it hides the layout and clears the mode view
     * click flag. The removal is skipped if one is already in progress, and the reference is
     * always cleared.
     */
    private fun removeOriginalityFrag() {
        mVBind.originalityLay.visibility = View.GONE
        if(modeFragment!=null)modeFragment!!.setModeViewClick(false)
        if (orgVideoMemuFragment != null) {
            if (!orgVideoMemuFragment!!.isRemoving) {
                supportFragmentManager.beginTransaction().remove(orgVideoMemuFragment!!).commitAllowingStateLoss()
            }
            orgVideoMemuFragment = null
        }
    }
    
    internal fun goEllipseDraw() {
        // The threshold here is above 4 and is skipped in developer mode. The menu checks use
        // "below 5" instead, so an altitude of 4.5 passes here but is refused in selectMode.
        if(getDrone().airBaseParameters.altitude > 4f || gzDeveloperMode){
            // When windowsTag is 1, switchPlay is called before detection and finger drawing
            // start.
            if(windowsTag == 1)hpresenter.switchPlay()
            noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
            startOrStopDetectionMode(true)
            startFingerDraw()
        }else{
            noticeTip(getString(R.string.tips49), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    /**
     * Only a start closes the menu and sets originalityType to 18. A stop just clears the running
     * flag.
     */
    override fun fullSceneryVideoStarted(started: Boolean) {
        fullSceneryVideoRunning = started
        if(started){
            originalityType = 18
            removeOriginalityFrag()
        }
    }

    var rocketDistance: Int = 0

    private var backStr:String? = null
    var driftType: Int = 0
    var ellipseTurn: Int = 0


}
