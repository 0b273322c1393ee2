package com.alretra.alretra3.module.recordpath.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.databinding.LayoutTestShowViewBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareCommon
import com.alretra.alretra3.module.recordpath.bean.RecordFoot
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.utils.Utils
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalor.utils.RemoteName
import java.util.Locale

class FormatRecordShowActivity : BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(), FileRecordShareFragment.OnShareTool, View.OnClickListener, View.OnLongClickListener {
    private var isOldRecord = false
    private var mVDBind: LayoutTestShowViewBinding? = null
    private var recordFoot: RecordFoot? = null
    private var recordHead: RecordHead? = null
    private var firstInit = true

    // 进度条监听
    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    /**
     * Every recordHead!! and recordFoot!! below throws if either is still null, so both must be
     * loaded before this runs. The track is set up and played before the text fields are filled.
     */
    private fun initView() {
        // 保存记录仪解析初始值
        firstInit = true
        // 进度条监听事件
        mVBind.recordShowSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener)
        // 初始设置记录仪路线
        setUpRecord()
        // 进入界面直接显示轨迹.
        quickPlay()

        // 显示版本
        mVBind.plat.setText(recordHead!!.plat)
        mVBind.appversion.setText(recordHead!!.verApp)
        mVBind.batVer.setText(recordHead!!.verBat)
        // mVDBind is nullable, so every mVDBind line is skipped silently while it is null. The
        // mVBind lines always run.
        mVDBind?.appcode?.setText(recordHead!!.verCode)
        // 显示风速
        if (recordHead!!.plat.contains("android")) {
            if (!TextUtils.isEmpty(recordHead!!.verApp)) { // 如果app版本小于支持风速的版本2.6.9
                // Digits of the version are joined and read as one number, so "2.6.8" gives 268
                // and counts as an old record. Any non-digit left after removing dots throws
                // NumberFormatException.
                if (recordHead!!.verApp.replace(".", "").toInt() < 269) {
                    isOldRecord = true
                }
            }
        }

        isGpsAndWindError()
        initUserBehaviorSpainer()
        initMotorErrorData()
        initAttitudeErrorData()
        mVDBind?.batLog1KT?.text = recordHead?.batLog_1
        mVDBind?.batLog2KT?.text = recordHead?.batLog_2
        mVDBind?.batLog3KT?.text = recordHead?.batLog_3
        mVDBind?.batLog4KT?.text = recordHead?.batLog_4
        // Calling toString() on a null value gives the text "null" rather than throwing. The same
        // holds for the other toString() calls below.
        mVDBind?.batFcc?.text = recordHead?.batFcc.toString()
        mVDBind?.MainSnsTypeValue?.text = recordHead?.mainSnsType.toString()
        // When empty, the field keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(recordHead?.batCoulomVer))
            mVDBind?.batCoulomVerValue?.text = recordHead?.batCoulomVer


        mVBind.isKill.text = getStateString(recordFoot!!.isKill)
        // Only the exact string "0" counts as normal and shows white. Any other value, including
        // empty, shows red.
        if (recordFoot!!.isKill == "0") {
            mVBind.isKill.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            mVBind.isKill.setTextColor(Color.parseColor("#FF0000"))
        }
        // Only the value 1 shows "yes" in red. Every other value shows "no" in white.
        if (recordFoot?.returnHomePage == 1) {
            mVBind.isReturnHomePage.text = getString(R.string.setting_yes)
            mVBind.isReturnHomePage.setTextColor(Color.parseColor("#FF0000"))
        } else {
            mVBind.isReturnHomePage.text = getString(R.string.setting_no)
            mVBind.isReturnHomePage.setTextColor(Color.parseColor("#FFFFFF"))
        }

        // 记录仪黑匣子内容
        val restartType = recordHead!!.restartType
        if (!TextUtils.isEmpty(restartType)) {
            // The stored value is a decimal string. "255" shows as "0xff", and a negative value
            // shows in two's complement, so "-1" gives "0xffffffff". Non-numeric text throws here.
            val restartTypeInt = restartType.toInt()
            // 10进制转16进制
            val restartTypeHexString = Integer.toHexString(restartTypeInt)
            mVDBind?.restartType?.text = "0x$restartTypeHexString"
        }

        if (!TextUtils.isEmpty(recordHead?.aircraftName)) {   //支持版本
            // The names are compared exactly and case-sensitively. Locale.ROOT keeps the
            // uppercased label the same whatever the device language.
            if ("BLACKHAWK2" == recordHead?.aircraftName) {
                mVBind.airtype.text = getString(R.string.h717lyc_mode_name).uppercase(Locale.ROOT)
            } else if ("BLACKHAWK" == recordHead?.aircraftName) {
                mVBind.airtype.text = getString(R.string.h717f_mode_name).uppercase(Locale.ROOT)
            } else {
                mVBind.airtype.text = AirName.optGetSettingAirModel517a(recordHead?.aircraftName)
            }
        } else {
            // Records without aircraftName fall back to the numeric planeType code. A code missing
            // from CODE2PLANE passes a null name on.
            val name = AirType.CODE2PLANE[recordHead!!.planeType]
            mVBind.airtype.text = AirName.optGetRecordAirName(getActivity(), name)
        }

        mVDBind?.starttime?.text = recordFoot!!.timestart
        mVDBind?.endtime?.text = recordFoot!!.timeend
        // toInt() throws if totalflytime is not an integer string.
        if (recordHead?.totalflytime != null) {
            mVBind.totalFlyTime.text = Utils.time2String(recordHead?.totalflytime!!.toInt())
        }  // 飞机服务版本  总飞时间

        // "--" is shown for all four modules when the record has no aircraft name or no product
        // maps to it. It is also shown for each module with no version found.
        if (!TextUtils.isEmpty(recordHead?.aircraftName)) {   //支持版本
            val airModelName = AirName.optAirModeProductName(recordHead?.aircraftName)
            if (!TextUtils.isEmpty(airModelName)) {
                val mProductUpdateBean = ProductUpdateBean(this, airModelName)
                // 自驾仪
                val pilot =
                    mProductUpdateBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneFlyControl.value)?.version
                // 中继
                val relay =
                    mProductUpdateBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneRepeater.value)?.version
                // 云台
                val gimbal = mProductUpdateBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneGimbal.value)?.version
                //图传
                val video = mProductUpdateBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneVideo.value)?.version
                // 自驾仪版本
                if (!TextUtils.isEmpty(pilot)) {
                    mVBind.airServiceAutopilotVerText.text = pilot
                } else {
                    mVBind.airServiceAutopilotVerText.text = "--"
                }
                // 云台版本
                if (!TextUtils.isEmpty(gimbal)) {
                    mVBind.airServiceYunTaiVerText.text = gimbal
                } else {
                    mVBind.airServiceYunTaiVerText.text = "--"
                }
                // 图传版本号
                if (!TextUtils.isEmpty(video)) {
                    mVBind.airServicePictureVerText.text = video
                } else {
                    mVBind.airServicePictureVerText.text = "--"
                }
                // 中继版本
                if (!TextUtils.isEmpty(relay)) {
                    mVBind.airServiceRemoteVersionKt.text = relay
                } else {
                    mVBind.airServiceRemoteVersionKt.text = "--"
                }
            } else {
                mVBind.airServiceAutopilotVerText.text = "--"
                mVBind.airServiceYunTaiVerText.text = "--"
                mVBind.airServicePictureVerText.text = "--"
                mVBind.airServiceRemoteVersionKt.text = "--"
            }
        } else {
            mVBind.airServiceAutopilotVerText.text = "--"
            mVBind.airServiceYunTaiVerText.text = "--"
            mVBind.airServicePictureVerText.text = "--"
            mVBind.airServiceRemoteVersionKt.text = "--"
        }

        // 遥控器服务版本
        if (!TextUtils.isEmpty(recordHead?.remoteName)) {
            val remotoName = RemoteName.optRemoteName(recordHead?.remoteName)
            if (!TextUtils.isEmpty(remotoName)) {
                val mProductUpdateBean = ProductUpdateBean(this, remotoName)
                // 图传
                val softWare =
                    mProductUpdateBean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteWifi.value)?.version
                // 摇杆
                val remoteStickVer =
                    mProductUpdateBean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteStick.value)?.version
                // 遥控器wifi模块
                mVBind.RWServiceVersionKt.text = AirName.optGetSoftwareVer(softWare)
                // 遥控器摇杆模块
                mVBind.RSServiceVersionKt.text = AirName.optGetRemotoStickVer(remoteStickVer)
            } else {
                mVBind.RWServiceVersionKt.text = "--"
                mVBind.RSServiceVersionKt.text = "--"
            }
        } else {
            mVBind.RWServiceVersionKt.text = "--"
            mVBind.RSServiceVersionKt.text = "--"
        }


        mVDBind?.ITErrorCodeValue?.text = recordHead?.getITErrorCode().toString()
        mVDBind?.RUSBErrorCodeValue?.text = recordHead?.getRUSBErrorCode().toString()
        // Any status other than the three known motor states, including null, shows as empty text.
        if (recordHead?.eTimeMotorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "停止工作"
        } else if (recordHead?.eTimeMotorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "转动"
        } else if (recordHead?.eTimeMotorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "怠速"
        } else {
            mVDBind?.ETimeMotorStatusValue?.text = ""
        }

        mVDBind?.fctestTimeValue?.text = recordHead?.fCtestTime.toString()
        mVDBind?.fctestFlagValue?.text = recordHead?.fCtestFlag.toString()
        // The !! throws if the record has no lastAgeDate.
        mVDBind?.lastAgeDateValue?.text = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, recordHead?.lastAgeDate!!)
        mVDBind?.ageTimesValue?.text = recordHead?.ageTimes.toString()
        mVDBind?.ageStatusArm1Value?.text = recordHead?.ageStatus_arm1.toString()
        mVDBind?.ageStatusArm2Value?.text = recordHead?.ageStatus_arm2.toString()
        mVDBind?.ageStatusArm3Value?.text = recordHead?.ageStatus_arm3.toString()
        mVDBind?.ageStatusArm4Value?.text = recordHead?.ageStatus_arm4.toString()


    }
}
