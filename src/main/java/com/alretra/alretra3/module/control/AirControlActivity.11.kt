package com.alretra.alretra3.module.control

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
import com.alretra.alretra3.alretraDrone.bean.FuntionModes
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
import com.alretra.alretra3.module.control.vs.AirControlVSFragment
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.mapbox.geojson.Point

open class AirControlActivity : BasePermissionActivity<BasePresenter,
        ActivityAirControlBinding>(), AirControlContract.View, RTMLoginUtil.RTMLoginCallback, AirMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener,
    BaseAvoidVideoFragment.VideoFragmentListener, LineModeDialog.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {
    private lateinit var hpresenter: AirControlPresenter

    private var modeFragment: ModeFragment? = null

    private var airMapFragment: AirMapFragment? = null
    private var airControlVSFragment: AirControlVSFragment? = null

    private var followModeDialog: FollowModeDialog? = null
    private var surroundDialog: SurroundModeDialog? = null
    private var waypointModeDialog: WaypointModeDialog? = null

    private var isFullScreen = false

    private var showingSurroundDialog = false

    /** 取消跟随*/
    override fun cancelFollowCallBack(status: Boolean) {
        // When is717VsView() is true, follow events are forwarded to the VS fragment. Otherwise
        // the local follow dialog and side bars handle them. The other callbacks below use the
        // same split.
        if (is717VsView()) {
            airControlVSFragment?.cancelFollowCallBack(status)
        } else {
            // A failed cancel (status false) leaves the follow dialog and side bars as they are.
            if (status) {
                followModeDialog?.cancelFollow()
                hintLeftRightView(false)
                backFollow()
            }
        }
    }

    /** 收起跟随性质栏*/
    override fun hintFollow(type: Int) {
        // Only type 1 is forwarded to the VS fragment. Any other type collapses the local side
        // bars and leaves follow mode, even in the VS view.
        if (type == 1 && is717VsView()) {
            airControlVSFragment?.hintFollow(type)
        } else {
            hintLeftRightView(false)
            backFollow()
        }
    }

    /** 隐藏左右栏*/
    override fun hintLeftRightView(show: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.hintLeftRightView(show)
            airControlVSFragment?.opentBtnEnable(!show)
        } else {
            isFullScreen = show
            showSlidingDrawerRightEnable(show)
            modeFragment?.opentBtnEnable(!show)
            // Each time the side bars come back, the presenter's follow type is reset to 2 and its
            // surround type to 1.
            if (!show) {
                hpresenter.setFollowType(2)
                hpresenter.setSurroundType(1)
            }
        }
    }

    /** 设置跟随gps信号*/
    override fun setFollowGpsSign(gpsSign: Float) {
        if (is717VsView()) {
            airControlVSFragment?.setFollowGpsSign(gpsSign)
        } else {
            // Values that arrive while the follow dialog is hidden are dropped, not stored.
            followModeDialog?.let {
                if (it.isShowing()) it.setFollowGpsSign(gpsSign)
            }
        }
    }

    /** 设置跟随空中高度*/
    override fun setFollowAirHight(airHight: Float) {
        if (is717VsView()) {
            airControlVSFragment?.setFollowAirHight(airHight)
        } else {
            followModeDialog?.let {
                if (it.isShowing()) it.setFollowAirHight(airHight)
            }
        }
    }

    /** 设置跟随空中距离*/
    override fun setFollowAirDistance(dist: Double) {
        if (is717VsView()) {
            airControlVSFragment?.setFollowAirDistance(dist)
        } else {
            followModeDialog?.let {
                if (it.isShowing()) it.setFollowAirDastinct(dist)
            }
        }
    }


    /**
     * 显示环绕模式
     */
    override fun showSurroundModeView(type: Int) {
        // Any surround dialog still showing is closed first, so only one stays on screen before a
        // new one replaces the field.
        surroundDialog?.let {
            if (it.isShowing()) it.dismiss()
        }
        showSelectModle(false)
        hintLeftRightView(true)
        surroundDialog = SurroundModeDialog(this,type)
                .apply { setSurroundModeDialogListener(this@AirControlActivity) }
        // However the dialog is closed, the side bars are restored.
        surroundDialog?.setOnDismissListener{
            hintLeftRightView(false)
        }
        surroundDialog?.show()
        // The flag is set only after show(). stepTwoSurround and surroundMapstepTwo read it to
        // decide whether the dialog must be reopened.
        isShowingSurroundDialog(true)
        surroundDialog?.apply {
            // Types 2 and 22 open the dialog and go straight to its second step.
            if (type == 2 || type == 22) {
                stepTwoSurround()
            }
        }

    }

    private fun removeSurrouwModeDialogFragment() {
        surroundDialog?.dismiss()
        isShowingSurroundDialog(false)
    }

    /** 环绕模式返回*/
    override fun backSurround() {
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        cleanMapPoint()
    }

    /** 设置环绕类型*/
    override fun setSurroundType(surroundType: Int) {
        LogX.e("alex.doe log setSurroundType surroundType:$surroundType")
        hpresenter.setSurroundType(surroundType)
    }

    /** 环绕模式下一步*/
    override fun forwardSurround() {
        surroundDialog?.stepOne()
    }

    /** 环绕模式第二步*/
    override fun stepTwoSurround() {
        // While the centre is to be picked on the map, the dialog is closed and the user gets a
        // 4-second hint. With window tag 2 the views are switched first.
        if (FuntionModes.isSurroundModeMapPoint) {
            if(getWindowsTag() == 2){
                setSwitchViewOpt()
                hpresenter.switchPlay()
            }
            commNiticeMessage(getString(R.string.sorround_tip4), AnimMessage.SUGGEST_TYPE, 4000)
            hintSurround(2)
        } else {
            // If no surround dialog is showing, it is reopened as type 1 before stepping to two.
            if (!showingSurroundDialog) {
                showSurroundModeView(1)
            }
            surroundDialog?.stepTwo()
        }
    }

    private fun surroundMapstepTwo(){
        if (!showingSurroundDialog) {
            showSurroundModeView(22)
        }
        surroundDialog?.stepTwo()
    }

    /** 环绕模式第三步，开始环绕*/
    override fun stepThteeSurround() {
        hpresenter.startSurround()
    }

    /** 地图选点设置环绕中心，按飞行半径校验*/
    override fun setSurroundPoint(lat: Double, lng: Double) {
        // The radius is the distance from the picked point to the drone's current GPS position.
        // The callback gets it as a number.
        getApp().getUtils().convertAirDistance(
                Point.fromLngLat(lng, lat),
                Point.fromLngLat(getDrone().airGPS.airLon, getDrone().airGPS.airLat)){
            LogX.e("alex.doe log 飞行半径："+it)
            if (is717VsView()) {
                airControlVSFragment?.setSurroundPoint(lat, lng, it)
            } else {
                // toInt() truncates, so 4.9 counts as 4 and is rejected, while 500.9 counts as 500
                // and is accepted.
                if(it.toInt() < 5){
                    commNiticeMessage(getString(R.string.sorround_tip8), AnimMessage.SUGGEST_TYPE, 4000)
                    return@convertAirDistance
                }
                // The over-1000 check must run before the over-500 check, or it would never be
                // reached. For example, 1200 shows tip6, and 700 shows tip7 with "700" filled in.
                if(it.toInt() > 1000){
                    commNiticeMessage(getString(R.string.sorround_tip6), AnimMessage.SUGGEST_TYPE, 4000)
                    return@convertAirDistance
                }
                if(it.toInt() > 500){
                    commNiticeMessage(String.format(getString(R.string.sorround_tip7),it.toInt().toString()), AnimMessage.SUGGEST_TYPE, 4000)
                    return@convertAirDistance
                }

                // The flag is cleared before surroundMapstepTwo. Later stepTwoSurround calls then
                // take the dialog branch instead of asking for a map pick again.
                FuntionModes.isSurroundModeMapPoint = false
                hpresenter.setSurroundMapPoint(lat, lng)
                surroundMapstepTwo()
                // The circle is drawn only for a radius that passed all three checks.
                airMapFragment?.showSurroundCircle(it)
            }
        }

    }
    override fun cleanMapPoint() {
        airMapFragment?.cleanSurroundCircle()
    }

    /** 开始环绕*/
    override fun startSurroundCallBack(status: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.startSurroundCallBack(status)
        } else {
            if (status) {
                surroundDialog?.stepThree()
            }
        }
    }

    /** 取消环绕*/
    override fun cancelSurroundCallBack(status: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.cancelSurroundCallBack(status)
        } else {
            if (status) {
                surroundDialog?.cancelFollow()
                // After a confirmed cancel, the side bars come back, the dialog closes and the map
                // circle is removed.
                backSurround()
            }
        }
    }

    /** 取消环绕*/
    override fun cancelSurround() {
        // The user action is recorded before the presenter is asked to cancel.
        AirConstant.setCUserAction(AirConstant.UserAction.UA_CancerSurround.value)
        hpresenter.cancelSurround()
    }

    /** 收起环绕性质栏*/
    override fun hintSurround(type: Int) {
        if (type == 1 && is717VsView()) {
            airControlVSFragment?.hintSurround(type)
        } else {
            // The side bars are restored and the dialog is removed, with no call to the presenter.
            // A running surround is not cancelled here.
            hintLeftRightView(false)
            removeSurrouwModeDialogFragment()
            hintLeftRightView(false)
        }
    }

    /**环绕模式暂停*/
    override fun suspendSurround() {
        hpresenter.suspendSurroundMode()
    }

    /** 开启环绕*/
    override fun startSurround() {
        hpresenter.reStartSurround()
    }


    override fun supentCalback(status: Boolean) {
        surroundDialog?.setSuspendText(status)
    }

    override fun restartCalback(status: Boolean) {
        surroundDialog?.setRestart(status)
    }

    override fun surroundSuspend(suspend: Boolean) {
        if (is717VsView()) {
            airControlVSFragment?.surroundSuspend(suspend)
        } else {
            surroundDialog?.surroundSuspend(suspend)
        }
    }

    override fun centerSurround() {
        hpresenter.centerSurround()
    }

    /**环绕模式速度设置*/
    override fun setSpeedSurround(speed: Float) {
        hpresenter.setSpeedSurround(speed)
    }

    override fun setMaxSpeek(speed: Float) {
        if (is717VsView()) {
            airControlVSFragment?.setMaxSpeek(speed)
        } else {
            surroundDialog?.setMaxSpeek(speed)
        }
    }

    /** 设置环绕模式空中高度*/
    override fun setSurrowAirHight(airHight: Float) {
        if (is717VsView()) {
            airControlVSFragment?.setSurrowAirHight(airHight)
        } else {
            surroundDialog?.let {
                if (it.isShowing()) it.setSrroundAriHightData(airHight)
            }
        }
    }

    /** 设置环绕模式空中距离*/
    override fun setSrroundAriRadiusData(airRadius: Double) {
        if (is717VsView()) {
            airControlVSFragment?.setSrroundAriRadiusData(airRadius)
        } else {
            surroundDialog?.setSrroundAriRadiusData(airRadius)
        }
    }

    /** 设置环绕模式bar信息*/
    override fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        if (is717VsView()) {
            airControlVSFragment?.setSrroundAriRadiusDataShow(radiu, speed)
        } else {
            // Outside the VS view, the dialog takes radius and speed through two separate setters.
            surroundDialog?.setSrroundAriRadiusDataShow(radiu)
            surroundDialog?.setSpeek(speed)
        }
    }

    /**
     * This keeps the local flag and the presenter's copy in step. Set it only through this method.
     */
    private fun isShowingSurroundDialog(show: Boolean) {
        showingSurroundDialog = show
        hpresenter.setShowdSurroundnDialog(show)
    }

    override fun showWaypointModeView() {
        showSelectModle(false)
        // Opening waypoint mode clears the surround flag, so a later step two reopens the surround
        // dialog.
        isShowingSurroundDialog(false)
        waypointModeDialog = WaypointModeDialog(activity)
                .apply { setWaypointModeDialogListener(this@AirControlActivity) }
        waypointModeDialog?.show()
    }
}
