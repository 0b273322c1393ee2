package com.alretra.alretra3.module.control.vs

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.immersionbar.NotchUtils
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.alretra3.module.devMode.dialog.DebugDialog
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.detection.DetectUtils
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.alretra.alretra3.widgets.notice.VSNoticeAnimationManager
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify

class AirControlVSFragment : BasePermissionFragment<BasePresenter<*, *>, FragmentAirControlVsBinding>(),
    EditMapTypeFragment.RockMapTypeListener, FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialog.SurroundModeDialogListener,
    FollowModeDialog.FollowModeDialogListener {

    private var privTimeTask: Long = 0

    /**
     * 避障
     * **/
    private var avoidClose = 0
    private fun setIsAvoidance(status: Int) {
        if (drone.airConnectionStatus.isAirConnection()) {
            // The UI changes only when the status differs from the last one seen, so repeated
            // reports do not queue duplicate tips. While disconnected nothing is recorded. A
            // status outside the three handled values is stored but changes no icon.
            if (avoidClose != status) {
                avoidClose = status
                if (status == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value) {
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.bz_faster_close
                        )
                    )
                    noticeTip(getString(R.string.bz_tip5), AnimMessage.DESC_TYPE, 1000)
                } else if (status == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_STOP_STATUS.value) {
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.bz_faster_open
                        )
                    )
                    noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                } else if (status == AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_BYPASS_STATUS.value) {
                    mVBind.bzFasterOp.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.icon_obstacle_avoidance_detour_02
                        )
                    )
                    noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                }
            }
        }
    }

    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        // This tip text is never queued.
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            return
        }
        // The context is cast without a null check, so this fails once the fragment is detached.
        VSNoticeAnimationManager.getInstance(context as Activity)
            .addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime))
    }

    fun noticeTipLongTime(
        tipContent: String,
        tipType: Int,
        tipShowTime: Int,
        showState: Int
    ) {
        // Same filter as noticeTip, so this text is dropped here too.
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            return
        }
        VSNoticeAnimationManager.getInstance(context as Activity)
            .addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, showState))
    }

    fun removeNiticeMessage(animMessage: AnimMessage) {
        VSNoticeAnimationManager.getInstance(context as Activity)
            .removeView(animMessage)
    }


    private var masterLensShowGo = false

    /**
     *维修设备ID
     *  **/
    var isMaintenanceDevice = false
    private var ffDecode = false
    private var debugDialog: DebugDialog? = null
    private fun initTest() {
        val serviceConfigBean = PreferencesUtils.getInstance().getServiceConfig()
        serviceConfigBean?.run {
            //维修设备串
            val maintenanceEqStr: String = this.config.maintenance_equipment
            //线上测试APP,手机id缓存
            val testerID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
            // Reset first so that an ID no longer in the maintenance string clears the flag.
            isMaintenanceDevice = false
            if (TextUtils.isEmpty(testerID).not() && TextUtils.isEmpty(maintenanceEqStr).not()) {
                // This is a substring match, so a tester ID that appears anywhere inside the
                // maintenance string qualifies.
                if (maintenanceEqStr.contains(testerID)) {
                    LogX.e("dev.user log " + "testerID-----" + " 维修设备" + testerID)
                    isMaintenanceDevice = true
                }
            }
        }

        if (isTestMode() || isMaintenanceDevice) {
            // The dialog and debug image info are set up only once. Later calls do not refresh the
            // sizes, which may still be 0 if updateVideoWH has not run.
            if (debugDialog == null) {
                this.drone.deBugBean.setItImageInfo(
                    vsfScreenWidth,
                    vsfScreenHeight,
                    NotchUtils.hasNotchScreen(activity),
                    NotchUtils.getNotchHeight(activity),
                    playWidth,
                    playHeight,
                    if (ffDecode) "软解码" else "硬解码"
                )
                debugDialog = DebugDialog(context)
                mVBind.showLogInfoLay.visibility = View.VISIBLE

                initMouseDeBugView()
            }
        } else {
            mVBind.showLogInfoLay.visibility = View.GONE
        }
    }

    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0
    private var playWidth = 0
    private var playHeight = 0
    private var vsfScale = 0f
    private var vsfScreenHeight96 = 0
    private var vsfDetect96Height = 0
    private var paintableAreaWidth = 480
    private var paintableAreaHeight = 720
    private var paintableAreaRealWidth = 0
    private var paintableAreaRealHeight = 0
    private var paintableAreaMinWidth = 0
    private var paintableAreaMinHeight = 0
    private var paintableAreaMaxWidth = 0
    private var paintableAreaMaxHeight = 0

    // 按屏幕宽度缩放图传尺寸，算出居中的可绘制区域
    fun updateVideoWH(width: Int, height: Int, ffDecode: Boolean) {
        this.ffDecode = ffDecode
        // Values are only recomputed when the stream size changes. The screen size must already be
        // set by then, because a later screen change is not picked up until the stream size
        // changes again.
        if ((playWidth != width) || (playHeight != height)) {
            playWidth = width
            playHeight = height
            vsfScale = vsfScreenWidth.toFloat() / playWidth

            vsfScreenHeight96 = (playHeight * vsfScale).toInt()
            // This is half the height left over after scaling, used as the top offset of the
            // video. It goes negative when the scaled video is taller than the screen.
            vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2

            paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
            paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()
            paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
            paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
            paintableAreaMaxWidth =
                paintableAreaMinWidth + paintableAreaRealWidth
            paintableAreaMaxHeight =
                paintableAreaMinHeight + paintableAreaRealHeight
            if (isTestMode()) {
                this.drone.events.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.TEST_ITIMAGE_INFO, "屏幕宽度:" + vsfScreenWidth + "\n" +
                            "屏幕高度:" + vsfScreenHeight + "\n" +
                            "刘海屏:" + NotchUtils.hasNotchScreen(activity) + "\n" +
                            "刘海屏高度:" + NotchUtils.getNotchHeight(activity) + "\n" +
                            "图传宽度:" + playWidth + "\n" +
                            "图传高度:" + playHeight + "\n" +
                            "解码方式：" + if (ffDecode) "软解码" else "硬解码"
                )
            }
        }
    }

    private var positons: ArrayList<TargetPositionV2> = ArrayList<TargetPositionV2>()
    private var lostCount = 0
    private var originalityType = 1
    private var clickCancel = false
    private var showStepTwo = false
    private var isOriginalityModeClick = false
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    /**
     * Must be assigned before updateDetectPosition runs, since both branches read it.
     */
    lateinit var positonsTemp: ArrayList<TargetPositionV2>
    fun updateDetectPosition() {
        val targetPositionV2 = this.drone.airMode.detectMode?.targetPositionV2
        // Throws if detectMode or its targetPositionV2 is null.
        val phPos = DetectUtils.pic2PhonePositionVS(
            targetPositionV2!!, vsfScreenWidth, vsfScreenHeight,
            playWidth, playHeight, vsfDetect96Height
        )
        if (isTestMode() && isDetectLog()) {
            //调试日志
            this.drone.deBugBean.setDetectLog6(
                "vsfScreenWidth:${vsfScreenWidth},vsfScreenHeight:${vsfScreenHeight}," +
                        "playWidth:${playWidth},playHeight:${playHeight},vsfDetect96Height:${vsfDetect96Height}"
            )

            this.drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG6_INFO,
                CommonNotify.DEFAUL
            )

            val pstr = "pPos:$targetPositionV2"
            val phstr = "phPos:$phPos"
            //调试日志
            this.drone.deBugBean.setDetectLog7("$pstr\n$phstr")

            this.drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.TEST_DETECTLOG7_INFO,
                CommonNotify.DEFAUL
            )
        }
        // H717 飞机检测框
        if (targetPositionV2.getCustom() == 2) {
            if (positons.size > 0) {
                positons.clear()
                mVBind.vsfFingerDrawView.setPositons(positons)
            }
            // Step two is pushed only while the dialog is not already in the matching mode: 1, 3,
            // 4 and 5 for types 11, 19, 20 and 22. With no dialog, the safe call does nothing, but
            // the layout is still shown.
            if (originalityType == 11 && showStepTwo) {
                isOriginalityModeClick = true
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 1)) {
                    orgVideoMemuDialog?.rocketStepTwo()
                }
            }

            if (originalityType == 19 && showStepTwo) {
                isOriginalityModeClick = true
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 3)) {
                    orgVideoMemuDialog?.ellipseStepTwo()
                }
            }
            if (originalityType == 20 && showStepTwo) {
                isOriginalityModeClick = true
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 4)) {
                    orgVideoMemuDialog?.goawayStepTwo()
                }
            }

            if (originalityType == 22 && showStepTwo) {
                isOriginalityModeClick = true
                if (mVBind.originalityLay.visibility != View.VISIBLE) {
                    mVBind.originalityLay.visibility = View.VISIBLE
                }
                if (!(orgVideoMemuDialog != null && orgVideoMemuDialog!!.originalityMode == 5)) {
                    orgVideoMemuDialog?.goDriftStepTwo()
                }
            }

            // A gzType of 0 draws on the finger view and 1 on the creativity view. Any other value
            // draws no box.
            if (drone.airMode.gzType == 0) {
                mVBind.vsfFingerDrawView.setPositon(
                    phPos.phX1,
                    phPos.phY1,
                    phPos.phX2,
                    phPos.phY2
                )
            } else if (drone.airMode.gzType == 1) {
                // In type 30 with the master lens shown, a fixed 60x60 box centred on the screen
                // replaces the detected one. On 1920x1080 that is (930,510)-(990,570).
                if (originalityType == 30 && masterLensShowGo) {
                    mVBind.vsfCreativityDrawView.setPositon(
                        vsfScreenWidth / 2 - 30,
                        vsfScreenHeight / 2 - 30,
                        vsfScreenWidth / 2 + 30,
                        vsfScreenHeight / 2 + 30
                    )
                } else {
                    mVBind.vsfCreativityDrawView.setPositon(
                        phPos.phX1,
                        phPos.phY1,
                        phPos.phX2,
                        phPos.phY2
                    )
                }
            }
            // A non-zero top edge counts as a tracked target. It locks drawing unless a cancel was
            // clicked and resets the lost counter.
            if (phPos.phY1 != 0) {
                if (originalityType == 21) {
                    if (!clickCancel) {     //非取消跟随完成情况下
                        if (drone.airMode.gzType == 0) {
                            fingerDrawEnable(false)
                        } else if (drone.airMode.gzType == 1) {
                            creativityDrawEnable(false)
                        }
                    }
                } else {
                    if (!clickCancel) {
                        if (drone.airMode.gzType == 0) {
                            fingerDrawEnable(false)
                        } else if (drone.airMode.gzType == 1) {
                            creativityDrawEnable(false)
                        }
                    }
                }
                lostCount = 0
            }
            if (positonsTemp.size > 0) {
                positonsTemp.clear()
                mVBind.vsfFingerDrawView.setPositons(positonsTemp)
            }
            //自动标记
        } else {
            if (drone.airMode.gzType == 0) {
                // The user-drawn box is cleared only when it is still shown and has non-zero width
                // and height.
                if (mVBind.vsfFingerDrawView.rect != null && mVBind.vsfFingerDrawView.isCleanFrame == false) {
                    val widdt = mVBind.vsfFingerDrawView.rect.right - mVBind.vsfFingerDrawView.rect.left
                    val hhh = mVBind.vsfFingerDrawView.rect.bottom - mVBind.vsfFingerDrawView.rect.top
                    if(widdt !=0 && hhh !=0){
                        fingerDrawEnableAndClean(104, true)
                    }
                }
            } else if (drone.airMode.gzType == 1) {
                if (mVBind.vsfCreativityDrawView.rect != null && mVBind.vsfCreativityDrawView.isCleanFrame == false) {
                    val widddd =
                        mVBind.vsfCreativityDrawView.rect.right - mVBind.vsfCreativityDrawView.rect.left
                    val hhhhh =
                        mVBind.vsfCreativityDrawView.rect.bottom - mVBind.vsfCreativityDrawView.rect.top
                    if(widddd !=0 && hhhhh !=0){
                        fingerDrawEnableAndClean(105, true)
                    }
                }
            }
            // A new usec marks a new detection frame. The tags gathered for the previous frame
            // move into positons and collection restarts. Tags with the same usec keep adding to
            // the current batch.
            if (targetPositionV2.getUsec() != privTimeTask) {
                positons.clear()
                positons.addAll(positonsTemp)
                positonsTemp.clear()
            }
            dealAutoTag(phPos)
            mVBind.vsfFingerDrawView.setPositons(positonsTemp)
            // This must run after the usec comparison above, or every frame would look like the
            // same batch.
            privTimeTask = targetPositionV2.getUsec()
        }

        // A zero x or y coordinate counts as no target, and in type 21 that resets the drawing
        // view.
        if (phPos.phX1 == 0 || phPos.phY1 == 0) {
            if (originalityType == 21) {
                fingerDrawEnableAndClean(106, true)
            }
        }
    }

    /**
     * A tag with positive width and height joins the current batch. Any other tag wipes both lists
     * and clears the drawn tags.
     */
    private fun dealAutoTag(tag: TargetPositionV2) {
        if (tag.phW > 0 && tag.phH > 0) {
            positonsTemp.add(tag)
        } else {
            positons.clear()
            positonsTemp.clear()
            mVBind.vsfFingerDrawView.setPositons(positonsTemp)
        }
    }


    fun switchFollowMode() {
        fingerDrawEnableAndClean(107, false)
    }

    fun cancelFrameDrawView(){
        mVBind.vsfCreativityDrawView.setCancelFrame(true);
    }

    fun log(log:String){
        // With no handler, obtainMessage is never called and the non-null assertion on the next
        // line throws.
        val msg = mVSFDetectHandler?.obtainMessage()
        msg!!.what = AirConstant.h717_HEAD_WHAT_2
        msg.obj = log
        mVSFDetectHandler?.sendMessage(msg)
    }


    /*****************************************************/
    internal var mVSFDetectHandler :VSFDetectHandler? = null
}
