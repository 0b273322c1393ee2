package com.alretra.alretra3.module.control.vs

import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.AirControlActivity
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.notice.AnimMessage

// This file shows part 14 of 21 of the AirControlVSFragment class. This part holds the
// screen handling for the fullscreen layout, focal and zoom display, grid lines, status
// messages, and the wifi and video signal icons. It uses these members declared in other parts:
//   private fun getViewFocalDatas()
//   fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int)
//   class VSFHandler : Handler
class AirControlVSFragment : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(),EditMapTypeFragment.RockMapTypeListener
    ,FingerDrawViewListener
    // 创意绘图监听
    , CreativityDrawViewListener
    // 跟随模式的监听
    , FollowModeSelectView.OnFollowModeClickListener
    // 环绕模式设置的监听
    , SurroundModeDialog.SurroundModeDialogListener
    // 跟随模式设置的监听
    , FollowModeDialog.FollowModeDialogListener {

    private var airIsConnection = false
    private var ballHightFocal = 0
    private var bgHightFocal = 0
    private var isMaintenanceDevice = false
    private var listener: VSFOptionListener? = null
    private var startYFocal = 0
    private var tempZoom = 0.0
    private var translationYCurren = 0f
    private var userSetZoom = 0.0
    private var maxZoom = 0.0
    private var minZoom = 0.0
    private var remoteSignalType = 0
    private lateinit var mActivity: AirControlActivity

    private var mVSFHandler: VSFHandler? = null

    // 全屏切换时各控件的显示与动画
    fun setFullScreen(  ) {
        if (mActivity.fullScreen) {
            (mVBind as FragmentAirControlVsBinding).fragmentOptionHeadView.visibility = View.VISIBLE
            // Each view is made visible before its animation starts. One loaded animation is
            // shared by the views in the same group.
            var animation = AnimationUtils.loadAnimation(
                context, R.anim.fs_head_in
            )
            (mVBind as FragmentAirControlVsBinding).fragmentOptionHeadView.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_left_in)
            (mVBind as FragmentAirControlVsBinding).h501mOptionLeftFragment.setVisibility(View.VISIBLE)
            (mVBind as FragmentAirControlVsBinding).h501mOptionLeftFragment.startAnimation(animation)
            (mVBind as FragmentAirControlVsBinding).alretraModeLayout.setVisibility(View.VISIBLE)
            (mVBind as FragmentAirControlVsBinding).alretraModeLayout.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_right_in)
            (mVBind as FragmentAirControlVsBinding).cameraPTZAngleTools.setVisibility(View.VISIBLE)
            (mVBind as FragmentAirControlVsBinding).cameraPTZAngleTools.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_btm_in)
            (mVBind as FragmentAirControlVsBinding).alretraPhotoLay.setVisibility(View.VISIBLE)
            (mVBind as FragmentAirControlVsBinding).alretraPhotoLay.startAnimation(animation)
            (mVBind as FragmentAirControlVsBinding).airConnectBtn.setVisibility(View.VISIBLE)
            // The connect button gets its own fresh left animation instead of reusing the one
            // started on the left panels.
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_left_in)
            (mVBind as FragmentAirControlVsBinding).airConnectBtn.startAnimation(animation)
            // The log panel is shown only in test mode or on a maintenance device. Leaving
            // fullscreen always hides it.
            if (isTestMode || isMaintenanceDevice) {
                (mVBind as FragmentAirControlVsBinding).showLogInfoLay.setVisibility(View.VISIBLE)
            } else {
                (mVBind as FragmentAirControlVsBinding).showLogInfoLay.setVisibility(View.GONE)
            }
        } else {
            (mVBind as FragmentAirControlVsBinding).fragmentOptionHeadView.visibility = View.GONE
            var animation = AnimationUtils.loadAnimation(
                context, R.anim.fs_head_out
            )
            (mVBind as FragmentAirControlVsBinding).fragmentOptionHeadView.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_left_out)
            (mVBind as FragmentAirControlVsBinding).h501mOptionLeftFragment.setVisibility(View.GONE)
            (mVBind as FragmentAirControlVsBinding).h501mOptionLeftFragment.startAnimation(animation)
            (mVBind as FragmentAirControlVsBinding).alretraModeLayout.setVisibility(View.GONE)
            (mVBind as FragmentAirControlVsBinding).alretraModeLayout.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_right_out)
            (mVBind as FragmentAirControlVsBinding).cameraPTZAngleTools.setVisibility(View.GONE)
            (mVBind as FragmentAirControlVsBinding).cameraPTZAngleTools.startAnimation(animation)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_btm_out)
            (mVBind as FragmentAirControlVsBinding).alretraPhotoLay.setVisibility(View.GONE)
            (mVBind as FragmentAirControlVsBinding).alretraPhotoLay.startAnimation(animation)
            (mVBind as FragmentAirControlVsBinding).airConnectBtn.setVisibility(View.GONE)
            animation = AnimationUtils.loadAnimation(context, R.anim.fs_left_out)
            (mVBind as FragmentAirControlVsBinding).airConnectBtn.startAnimation(animation)
            (mVBind as FragmentAirControlVsBinding).showLogInfoLay.setVisibility(View.GONE)
        }
    }

    /**
     * app发送设置的数据
     */
    fun sentFocalData(value: Double) {
        LogX.e("sam.rivers log H717VSFragment 设置飞机的相机焦距 value = " + value)
        (mVBind as FragmentAirControlVsBinding).cameraZoom.text = Utils.formateDoubleOne(value) + "x"
        // The camera gets the zoom times 100, so 2.5x is sent as 250.
        listener?.setCameraZoom((value * 100).toFloat())
        (mVBind as FragmentAirControlVsBinding).cameraZoom.visibility = View.VISIBLE
        // The pending message is removed before a new one is posted, so calls in quick succession
        // restart the 800 ms delay and only the last one delivers it.
        mVSFHandler?.removeMessages(AirConstant.CAMZOOM_WHAT_1001)
        mVSFHandler?.sendEmptyMessageDelayed(AirConstant.CAMZOOM_WHAT_1001, 800)
    }

    fun camZoomUpdate(value: Int) {
        if (getDrone().hCamera.isAppSetCamZoom) {
            // While the app owns the zoom, a reported value other than userSetZoom in tenths (2.5
            // gives 25) is overridden by sending userSetZoom again, and nothing else in this call
            // runs.
            if (value != (userSetZoom * 10).toInt()) {
                sentFocalData(userSetZoom)
                return
            }
        }
        // The reported value is in tenths, so 25 gives 2.5x.
        val realZoom = value.toDouble() / 10
        // Zero or negative reports are ignored, as is a report equal to the current userSetZoom in
        // tenths.
        if (value > 0 && value != (userSetZoom * 10).toInt()) {
            userSetZoom = realZoom
            // tempZoom keeps the reported value before the range limits below are applied.
            tempZoom = userSetZoom
            if (userSetZoom < minZoom) {
                userSetZoom = minZoom
            } else if (userSetZoom > maxZoom) {
                userSetZoom = maxZoom
            } else if (userSetZoom > 2.5 && userSetZoom < 2.6) {
                userSetZoom = 2.5
            }
            (mVBind as FragmentAirControlVsBinding).setCameraBall.text = Utils.formateDoubleOne(userSetZoom) + "x"
            // 更新相机焦距
            if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                getViewFocalDatas()
            }
            // The ball's offset is the zoom's fraction of the range times the track height: min
            // 1.0, max 6.0, zoom 3.5, height 200 gives 0.5 × 200 = 100. This needs maxZoom above
            // minZoom.
            val translationY = (userSetZoom - minZoom) / (maxZoom - minZoom) * bgHightFocal
            translationYCurren = translationY.toFloat()
            try {
                if (translationY < 0) translationYCurren = 0f
                translationYCurren = translationY.toFloat()
                (mVBind as FragmentAirControlVsBinding).setCameraBall.translationY = translationYCurren
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogX.e(
                "sam.rivers log setFocalBallPosition userSetZoom=" + userSetZoom + " maxZoom=" + maxZoom + " minZoom=" + minZoom + " bgHightFocal=" + bgHightFocal + " translationY=" + translationY
            )
        }
    }

    // 显示网格线
    fun isShowGridLine(isShow: Boolean) {
        if (isShow) {
            val gridPosition = PreferencesUtils.getInstance()
                .getInt(Constants.ALRETRA_717_GRID_LINE, 0)
            // A stored value of 0 hides the grid. Values 1 to 3 pick the drawable. Any other value
            // shows the view with whatever drawable it already had.
            if (gridPosition == 0) {
                (mVBind as FragmentAirControlVsBinding).alretraZinoGridLine.visibility = View.GONE
            } else {
                (mVBind as FragmentAirControlVsBinding).alretraZinoGridLine.visibility = View.VISIBLE
                when (gridPosition) {
                    1 -> (mVBind as FragmentAirControlVsBinding).alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.image_vertical_screen_grid_lines)
                    )
                    2 -> (mVBind as FragmentAirControlVsBinding).alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.image_vertical_screen_grid_line_plus_diagonal
                        )
                    )
                    3 -> (mVBind as FragmentAirControlVsBinding).alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_gray_cross)
                    )
                    else -> {}
                }
            }
        } else {
            (mVBind as FragmentAirControlVsBinding).alretraZinoGridLine.visibility = View.GONE
        }
    }

    // 返回替代点
    fun backToAlternatePoint() {
        // The return request is only sent when connected with the motors running. Otherwise a 3
        // second tip is shown instead.
        if (airIsConnection) {
            if (!getDrone().airHeartBeat.isMotorRunning()) {
                val value = getString(R.string.alretra_501_open_fly)
                noticeTip(value, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                listener?.backToAlternatePoint(2)
            }
        } else {
            val value = getString(R.string.disconnected)
            noticeTip(value, AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    // 根据手动设置还是自动来设置焦距
    fun switchFocalData(value: Double) {
        // Nothing is sent while the camera's zoom is 10 or less.
        if (getDrone().hCamera.camZoom > 10) {
            // The app-set flag is cleared first, so camZoomUpdate does not override the camera's
            // next report with userSetZoom.
            getDrone().hCamera.setAppSetCamZoom(false)
            sentFocalData(value)
        }
    }

    // 连接断开时清空所有的信息
    fun disconnectionStatus() {
        // These updates are posted to mVSFHandler rather than applied here. While the handler is
        // null they are dropped.
        val m = Message()
        m.what = AirConstant.VSF_HEAD_WHAT_0
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(m)
        }
    }

    // 更新 gps
    fun setGPSImg(gps: Int) {
        val m = Message()
        m.what = AirConstant.VSF_HEAD_WHAT_5
        m.arg1 = gps
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(m)
        }
    }

    /**
     * 提示遥控器调整方向
     */
    fun setRemoteDirectiontips(angelDev: Float) {
        val m = Message()
        m.what = AirConstant.VSF_HEAD_WHAT_12
        // The angle is boxed into obj, so the handler has to read it back as a Float.
        m.obj = angelDev
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(m)
        }
    }

    var ALRETRA_WIFI_STATU_10 = 0
    var ALRETRA_WIFI_STATU_30 = 0

    /**
     * 更新 Wifi
     *
     * @param state     当前 Wifi 的强度
     * @param addressIp 目前连接的飞机的 ip
     */
    fun setWifiState(state: Int, addressIp: String?) {
        val m = Message()
        m.what = AirConstant.VSF_HEAD_WHAT_3
        m.arg1 = state
        // The ip may be null and goes to the handler unchanged in obj.
        m.obj = addressIp
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(m)
        }
    }

    /**
     * 设置 wifi view 的显示效果
     *
     * @param state 当前的 wifi 信号强度
     */
    fun setWifiStateView(state: Int) {
        // Levels 4 and 5 show the first signal icon and level 1 shows the fourth. Level 0 shows
        // the not-in-use icon but the same remote icon as level 1. Any other state changes no
        // icon.
        when (state) {
            0 -> {
                (mVBind as FragmentAirControlVsBinding).airTitleRemoteSignalSignal.setImageResource(
                    R.drawable.icon_remote_control_signal_not_use
                )
                // Types 0 and 1 use the remote control icons and type 2 the relay icons. Other
                // types leave the icon unchanged.
                when (remoteSignalType) {
                    0, 1 -> (mVBind as FragmentAirControlVsBinding).alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_remotecontrol_4
                    )
                    2 -> (mVBind as FragmentAirControlVsBinding).alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_statusba_relay_4
                    )
                    else -> {}
                }
            }
            4, 5 -> {
                (mVBind as FragmentAirControlVsBinding).airTitleRemoteSignalSignal.setImageResource(
                    R.drawable.icon_signal_01
                )
                when (remoteSignalType) {
                    0, 1 -> (mVBind as FragmentAirControlVsBinding).alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_remotecontrol_1
                    )
                    2 -> (mVBind as FragmentAirControlVsBinding).alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_statusba_relay_1
                    )
                    else -> {}
                }
            }
            3 -> {
                (mVBind as FragmentAirControlVsBinding).airTitleRemoteSignalSignal.setImageResource(
                    R.drawable.icon_signal_02
                )
                when (remoteSignalType) {
                    0, 1 -> (mVBind as FragmentAirControlVsBinding).alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_remotecontrol_2
                    )
                    2 -> (mVBind as FragmentAirControlVsBinding).alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_statusba_relay_2
                    )
                    else -> {}
                }
            }
            // Level 2 counts up ALRETRA_WIFI_STATU_30 and resets the level 1 counter. Other levels
            // leave both counters as they are.
            2 -> {
                ALRETRA_WIFI_STATU_30 += 1
                ALRETRA_WIFI_STATU_10 = 0
                (mVBind as FragmentAirControlVsBinding).airTitleRemoteSignalSignal.setImageResource(
                    R.drawable.icon_signal_03
                )
                when (remoteSignalType) {
                    0, 1 -> (mVBind as FragmentAirControlVsBinding).alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_remotecontrol_3
                    )
                    2 -> (mVBind as FragmentAirControlVsBinding).alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_statusba_relay_3
                    )
                    else -> {}
                }
            }
            // Level 1 counts up ALRETRA_WIFI_STATU_10 and resets the level 2 counter.
            1 -> {
                ALRETRA_WIFI_STATU_10 += 1
                ALRETRA_WIFI_STATU_30 = 0
                (mVBind as FragmentAirControlVsBinding).airTitleRemoteSignalSignal.setImageResource(
                    R.drawable.icon_signal_04
                )
                when (remoteSignalType) {
                    0, 1 -> (mVBind as FragmentAirControlVsBinding).alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_remotecontrol_4
                    )
                    2 -> (mVBind as FragmentAirControlVsBinding).alretraRemoteSignalImg.setImageResource(
                        R.drawable.icon_statusba_relay_4
                    )
                    else -> {}
                }
            }
            else -> {}
        }
        var remoteStrength = state
        // The tracked level is capped at 4, so a report of 5 is recorded as 4. Values below 5 pass
        // through as they are.
        if (remoteStrength >= 5) {
            remoteStrength = 4
        }
        // 埋点，返回telementry信号的级别
        getApp().mTrackUtil.setAirWifiSignal(remoteStrength)
    }

    /**
     * 设置图传的图标
     *
     * @param state 图传的强度
     */
    fun setVideoSignal(state: Int) {
        // Same mapping as the wifi icons: 4 and 5 give the first icon, 1 the fourth, 0 the
        // not-in-use icon with the fourth transmission icon. Other values change nothing.
        when (state) {
            0 -> {
                (mVBind as FragmentAirControlVsBinding).airPicSingal.setImageResource(
                    R.drawable.icon_remote_control_signal_not_use
                )
                (mVBind as FragmentAirControlVsBinding).alretraPicSingalImg.setImageResource(
                    R.drawable.icon_imagetransmission_4
                )
            }
            4, 5 -> {
                (mVBind as FragmentAirControlVsBinding).airPicSingal.setImageResource(R.drawable.icon_signal_01)
                (mVBind as FragmentAirControlVsBinding).alretraPicSingalImg.setImageResource(
                    R.drawable.icon_imagetransmission_1
                )
            }
            3 -> {
                (mVBind as FragmentAirControlVsBinding).airPicSingal.setImageResource(R.drawable.icon_signal_02)
                (mVBind as FragmentAirControlVsBinding).alretraPicSingalImg.setImageResource(
                    R.drawable.icon_imagetransmission_2
                )
            }
            2 -> {
                (mVBind as FragmentAirControlVsBinding).airPicSingal.setImageResource(R.drawable.icon_signal_03)
                (mVBind as FragmentAirControlVsBinding).alretraPicSingalImg.setImageResource(
                    R.drawable.icon_imagetransmission_3
                )
            }
            1 -> {
                (mVBind as FragmentAirControlVsBinding).airPicSingal.setImageResource(R.drawable.icon_signal_04)
                (mVBind as FragmentAirControlVsBinding).alretraPicSingalImg.setImageResource(
                    R.drawable.icon_imagetransmission_4
                )
            }
            else -> {}
        }

        var picResult = state
        // Capped at 4 like the wifi level, so 5 is tracked as 4.
        if (picResult >= 5) {
            picResult = 4
        }
        // 埋点，返回视频信号的级别
        getApp().mTrackUtil.setAirHdSignal(picResult)
    }

}
