package com.alretra.alretra3.module.control.vs

import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.bean.AvoidanceShow
import com.alretra.alretra3.module.control.dialog.CommonDialog
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

class AirControlVSFragment :
    BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialog.SurroundModeDialogListener,
    FollowModeDialog.FollowModeDialogListener {

    private var onBallTouchListener: View.OnTouchListener? = null

    private var airIsConnection: Boolean = false

    private var cameraUpTouchListener: View.OnTouchListener? = null

    private var cameraDownTouchListener: View.OnTouchListener? = null

    private var onCameraFocalTouchListener: View.OnTouchListener? = null

    var relaysettingC = false

    /**
     * minZoom and maxZoom keep these defaults until a range method overwrites them.
     */
    var maxZoom = 6.0

    var minZoom = 1.0

    /**
     * A value of 0 in these three fields means not measured yet.
     */
    var startYFocal = 0

    var ballHightFocal = 0

    var bgHightFocal = 0

    var zoomSize: Double? = null

    var latitudeSize: Double? = null

    private var translationYCurren = 0f

    private var userSetZoom: Double = 0.0

    /**
     * This holds the last zoom passed to sentFocalData. Starting at 0.0 means the first drag step
     * is at least 1.0 away, so it is always sent.
     */
    private var tempZoom = 0.0

   private var cameraType=0

    var avod: AvoidanceShow? = null

    /**
     * Nothing changes for models that fail this check. For other models, the layout is shown or
     * hidden on every call according to the connection and sensor state.
     */
    fun updateAvoidanceView() {
        //判断飞机是否有avod功能
        if (AirType.isDetect817DorC9or717D(getDrone())) {
            //飞机已连接、避障状态有效，并且前后任一避障传感器可用
            if (this.airIsConnection
                && getDrone().airMode.avoidanceStatus != AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value
                && (getDrone().avoidanceData.forward.isHealth != 0 || getDrone().avoidanceData.back.isHealth != 0)){

                //显示图标 显示提示信息
                if (this.avod == null) {
                    this.avod= AvoidanceShow()
                }
                // WIND_OPTION is reset only on the transition to visible, not on every update.
                if (mVBind.bzLayout.getVisibility() != View.VISIBLE) {
                    mVBind.bzLayout.setVisibility(View.VISIBLE)
                    if (PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false)) {
                        PreferencesUtils.getInstance()
                            .putBoolean("WIND_OPTION", false)
                    }
                }

                // The cast throws if the fragment has no context, so this needs the fragment to be
                // attached.
                avod?.updateVsAvoidanceView(
                    getDrone(),
                    context as FragmentActivity,
                    mVBind,
                    PreferencesUtils.getInstance().getBoolean(
                        "DEVELOPER_MODE",
                        false
                    )
                )
            } else {
                // stop() runs only on the visible-to-gone transition. avod is kept, so the next
                // show reuses the same instance.
                if (mVBind.bzLayout.getVisibility() != View.GONE) {
                    mVBind.bzLayout.setVisibility(View.GONE)
                    avod?.stop()
                }
            }
        }
    }
    fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }
    //设置拍照/录像按钮是否可用
    private fun cameraPhotosOrVideoBtEnable(enable: Boolean) {
        if (enable) {
            if (!mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = true
                mVBind.cameraPhotosOrVideo.alpha = 1f
            }
        } else {
            if (mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = false
                mVBind.cameraPhotosOrVideo.alpha = 0.5f
            }
        }
    }
    //初始化云台和变焦控制view
    private fun initCloundView() {
        // The touch listeners must be assigned before this call, because a null listener clears
        // any existing one.
        mVBind.setCameraRightLay.visibility = View.VISIBLE
        mVBind.setCameraRightBall.setOnTouchListener(onBallTouchListener)
        mVBind.setCameraRightBall.alpha = 0.7f
        mVBind.cameraUp.setOnTouchListener(cameraUpTouchListener) //云台向上角度控制
        // Setting even an empty click listener makes the view clickable.
        mVBind.cameraUp.setOnClickListener {
        }
        mVBind.cameraDown.setOnTouchListener(cameraDownTouchListener) //云台向下角度控制
        mVBind.cameraDown.setOnClickListener {
        }
        mVBind.setCameraBall.setOnTouchListener(onCameraFocalTouchListener)
        mVBind.setCameraBall.alpha = 0.7f

    }

    private fun setFocalBallPosition(translationY: Float) {

        // View heights read as 0 until layout has run, so a zero in any cached value triggers a
        // new measurement here rather than only once.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        translationYCurren = translationY
        try {
            // Only the upper edge of the track is clamped here. A negative offset is pinned to 0.
            if (translationY < 0) {
                translationYCurren = 0f
            }
            mVBind.setCameraBall
                .setTranslationY(translationYCurren)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the drag distance linearly onto [minZoom, maxZoom]. For example, with minZoom 1.0,
     * maxZoom 6.0, bgHightFocal 500 and dis 250, this gives 1.0 + 0.5 * 5.0 = 3.5x. bgHightFocal
     * must already be measured and non-zero before this runs.
     */
    private fun valueUpdateDis(dis: Float) {
        LogX.e("dev.tester log H717VSFragment valueUpdateDis  dis = $dis")
        userSetZoom = minZoom + dis / bgHightFocal * (maxZoom - minZoom)
        val value = Utils.formateDoubleOne(userSetZoom)
        mVBind.setCameraBall.setText(value + "x")

        //2.5到2.6之间的倍数按2.5处理
        if (userSetZoom > 2.5 && userSetZoom < 2.6) {
            userSetZoom = 2.5
        }
        // A new zoom is sent only once it moves at least 0.1 from the last sent value, which
        // throttles commands during a drag. For example, with 3.0 last sent, 3.05 sends nothing.
        // The 0.1f is a Float widened to Double.
        if (Math.abs(userSetZoom - tempZoom) >= 0.1f) {
            tempZoom = userSetZoom
            sentFocalData(tempZoom)
        } else if (userSetZoom < minZoom + 0.1 && tempZoom != minZoom) {
            tempZoom = minZoom
            sentFocalData(minZoom)
        } else if (userSetZoom > maxZoom - 0.1 && tempZoom != maxZoom) {
            tempZoom = maxZoom
            sentFocalData(maxZoom)
        }
    }

    /**
     * startYFocal is the background's top edge in window coordinates. It is taken from the
     * background, not the ball.
     */
    private fun getViewFocalDatas() {
        val locations = IntArray(2)
        mVBind.setCameraBg.getLocationInWindow(locations) //获取在当前窗口内的绝对坐标
        ballHightFocal = mVBind.setCameraBall.getHeight()
        bgHightFocal = mVBind.setCameraBg.getHeight()
        startYFocal = locations[1]
    }

    //根据最新的相机参数判断style
    private fun setCamType() {
        if (getDrone().hCamera.cameraMode == CameraParamenter.CamMode.VPS_CAM_MODE_PHOTOS.getValue()) {
            if (!getDrone().sdCardStatus.isSdcardStatus() && !AirType.isSDAndInternalStoragePlaneType(
                    getDrone()
                )
            ) {
                // context!! throws if the fragment is detached, so this must run only while it is
                // attached.
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.no_sd
                    )
                )
                return
            }
            //判断是否是正在定时拍照
            if (getDrone().hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.getValue()) {
                mVBind.camType.setImageDrawable(null)
                return
            }
            mVBind.timerCamTime.setVisibility(View.GONE)
            val snap_mode = getDrone().hCamera.snap_mode
            if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.getValue()) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.camera_single
                    )
                )
            } else if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.getValue()) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.camera_hdr
                    )
                )
            } else if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.getValue()) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.camera_continuous
                    )
                )
            } else if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.getValue()) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.camera_aeb
                    )
                )
            } else if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.getValue()) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.camera_timing
                    )
                )
            } else if (snap_mode == CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.getValue()) {
                val mPanoMode = getDrone().hCamera.enPanoMode
                if (mPanoMode == CameraParamenter.FullSceneryType.PANORAMA_SPHERE.getType()) {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.camera_spherical
                        )
                    )
                } else if (mPanoMode == CameraParamenter.FullSceneryType.PANORAMA_180.getType()) {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.panorama_180_01
                        )
                    )
                } else if (mPanoMode == CameraParamenter.FullSceneryType.PANORAMA_VERTICALGRIP.getType()) {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.panorama_vertical_02
                        )
                    )
                } else if (mPanoMode == CameraParamenter.FullSceneryType.PANORAMA_ULTRA_WIDE_ANGLE.getType()) {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.panorama_wide_angle_03
                        )
                    )
                }
            } else {
                mVBind.camType.setImageDrawable(null)
            }
        } else {
            if (!getDrone().sdCardStatus.isSdcardStatus() && !AirType.isSDAndInternalStoragePlaneType(
                    getDrone()
                )
            ) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.no_sd
                    )
                )
                return
            }
            mVBind.camType.setImageDrawable(null)
        }
    }

    /**
     * At 4K while recording, models without 6x fixed zoom get one of two ranges depending on
     * camZoom (<= 25 gives 1.0–2.5, otherwise 2.6–6.0). This means the range cannot cross 2.5
     * during a recording. Every non-4K value gets 1.0–2.5.
     */
    private fun setZoomRangeNew(camRes: Int) {
        if (camRes == CameraParamenter.HBS_RES_E.HBS_RES_4K.getValue()) {
            if (getDrone().airMode.isRecord) {
                if (AirType.isSupport6XFixedZoom(getDrone())
                ) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else if (getDrone().hCamera.camZoom <= 25
                ) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else {
            minZoom = 1.0
            maxZoom = 2.5
        }
    }

    /**
     * A resolution not listed below leaves minZoom and maxZoom unchanged from the previous call.
     */
    private fun setZoomRange(resolution: Int) {
        if (resolution == CameraParamenter.Resolution.RES_4K_25FPS.getValue()) {
            if (getDrone().airMode.isRecord) {
                if (getDrone().hCamera.camZoom <= 25
                ) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == CameraParamenter.Resolution.RES_4K_30FPS.getValue()) {
            if (getDrone().airMode.isRecord) {
                if (getDrone().hCamera.camZoom <= 25
                ) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == CameraParamenter.Resolution.RES_4K_60FPS.getValue()) {
            if (getDrone().airMode.isRecord) {
                if (getDrone().hCamera.camZoom <= 25
                ) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == CameraParamenter.Resolution.RES_2K7_25FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_2K7_30FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_2K7_60FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_1080P_25FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_1080P_30FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_1080P_60FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_1080P_90FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_1080P_120FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_720P_25FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_720P_30FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_720P_60FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_720P_90FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == CameraParamenter.Resolution.RES_720P_120FPS.getValue()) {
            minZoom = 1.0
            maxZoom = 2.5
        }
    }

    /**
     * The dialog can be closed only through its buttons. When an update or upgrade stage is
     * active, doOk clears the upgrade preferences and shows a failure dialog instead of finishing
     * the activity.
     */
    private fun showExitDialog() {
        val dialog = CommonDialog(
            context,
            getString(R.string.hubsna_zino_exit_title),
            getString(
                R.string.hubsna_zino_exit_content
            ),
            getString(R.string.hubsna_zino_exit_next),
            getString(R.string.cancel),
            R.drawable.alretra_zino_exit_pic,
            R.drawable.alretra_lock_logo
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        dialog.setClicklistener(object : CommonDialog.OnCommonClickListenerInterface {
            override fun doCancel() {
                dialog.dismiss()
            }

            override fun doOk() {
                if (getDrone().softWareUpgrade.isSoftWareUpdateFileBack()) {
                    //正在升级时返回也需要移除flag
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                    if (isAdded) {
                        //升级过程中断开连接
                        PreferencesUtils.getInstance().putBoolean("upgrading", false)
                        //正在升级时突然断开连接
                        if (mContext != null) {
                            if (!PreferencesUtils.getInstance()
                                    .getBoolean("exp_remind_connect", false)
                            ) {
                                // interrup is reset to 0 only when exp_remind_connect is unset or
                                // false.
                                PreferencesUtils.getInstance().putInt("interrup", 0)
                            }
                            CommonDialog(
                                mContext,
                                mContext!!.getString(R.string.vps_firmware_upgrade_failed_title),
                                mContext!!.getString(R.string.vps_firmware_upgrade_failed_title),
                                mContext!!.getString(R.string.vps_retry),
                                mContext!!.getString(R.string.vps_annul)
                            ).show()
                        }
                    }
                } else if (getDrone().softWareUpgrade.isOSDUpgradeStage()
                ) {
                    //正在升级时返回也需要移除flag
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                    if (isAdded) {
                        //遥控器升级过程中断开连接
                        PreferencesUtils.getInstance().putBoolean("upgrading", false)
                        //正在升级时突然断开连接
                        if (mContext != null) {
                            if (!PreferencesUtils.getInstance()
                                    .getBoolean("exp_remind_connect", false)
                            ) {
                                PreferencesUtils.getInstance().putInt("interrup", 0)
                            }
                            CommonDialog(
                                mContext,
                                mContext!!.getString(R.string.vps_firmware_upgrade_failed_title),
                                mContext!!.getString(R.string.upgrading_message_fail),
                                mContext!!.getString(R.string.vps_retry),
                                mContext!!.getString(R.string.vps_annul)
                            ).show()
                        }
                    }
                } else {
                    // This finishes the activity only when neither upgrade state is active.
                    ActivityUtils.finishActivity(requireActivity(), true)
                }
            }
        })
    }

    var isUplongClickType: Boolean = false

    var downTimem: Long = 0

    /**
     * cameraType caches the last applied type, so each case writes its icons once per change. Type
     * 1 is the exception: its button image is rewritten on every call unless timed shooting is
     * ongoing. Values outside 1–5 are ignored, and type 3 leaves camType visibility as it was.
     */
    fun setCameraType(type: Int) {
        when (type) {
            1 -> {
                if (getDrone().hCamera.timerCamStatus != CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.getValue()) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.icon_camera_pic_mode_btn_bg)
                }
                if (cameraType != type) {
                    mVBind.camType.setVisibility(View.VISIBLE)
                    cameraType=type
                }
            }
            2
            ->if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.icon_shoot)
                mVBind.camType.setVisibility(View.GONE)
               showRecTime(false)
                cameraType=type
            }

            3 -> {
                if (cameraType != type) {
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.icon_videoing)
                    cameraType =type
                }
            }

            4 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.delay_suspend)
                mVBind.camType.setVisibility(View.GONE)
                cameraType = type
            }

            5 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_02)
                mVBind.camType.setVisibility(View.GONE)
                cameraType=type
            }
        }
    }

    /**
     * Same rule as cameraPhotosOrVideoBtEnable: enabled means alpha 1, disabled means alpha 0.5,
     * and nothing is written when the state already matches.
     */
    fun enableCameraPhotosOrVideo(enable: Boolean) {
        if (enable) {
            if (!mVBind.cameraPhotosOrVideo.isEnabled()) {
                mVBind.cameraPhotosOrVideo.isEnabled = true
                mVBind.cameraPhotosOrVideo.alpha = 1f
            }
            return
        }
        if (mVBind.cameraPhotosOrVideo.isEnabled) {
            mVBind.cameraPhotosOrVideo.isEnabled = false
            mVBind.cameraPhotosOrVideo.alpha = 0.5f
        }
    }

}
