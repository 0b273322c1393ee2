package com.alretra.alretra3.module.recordpath.ui

import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.Log4GInfoBean
import com.alretra.alretra3.module.recordpath.bean.RecordFlightAttitude
import com.alretra.alretra3.module.recordpath.bean.RecordMotorValue

class FormatRecordShowActivity : BasePermissionActivity<BasePresenter?, ActivityRecordDisplayBinding?>(),
    FileRecordShareFragment.OnShareTool, View.OnClickListener, View.OnLongClickListener {

    private var recordFlightAttitude: MutableList<RecordFlightAttitude> = ArrayList()
    private var recordMotorValue: MutableList<RecordMotorValue> = ArrayList()
    private var recordLog4GInfo: MutableList<Log4GInfoBean> = ArrayList()
    private var airPitch: MutableList<String> = ArrayList()
    private var airRoll: MutableList<String> = ArrayList()
    private var airYaw: MutableList<String> = ArrayList()

    private var morotA: MutableList<String> = ArrayList()
    private var morotB: MutableList<String> = ArrayList()
    private var morotC: MutableList<String> = ArrayList()
    private var morotD: MutableList<String> = ArrayList()

    // Maps the recorded flight mode code to its display name; unparsable input is returned as is.
    private fun showAirModel(mofly: String): String {
        var flying_model: Short
        if (!TextUtils.isEmpty(mofly)) {
            try {
                // toShort keeps only the low 16 bits, so 65664 (65536 + 128) is shown as the code
                // 128.
                flying_model = mofly.toInt().toShort()

                // Code 0 gets no label. Codes not listed below also fall through to the empty
                // string at the end.
                if (flying_model == 0.toShort()) return ""
                // Both 21 and 47 show the same follow label.
                if (flying_model == 21.toShort() || flying_model == 47.toShort())
                    return getString(R.string.h501m_choose_fllow)
                else if (flying_model == 1.toShort()) // Att
                    return getString(R.string.h501m_mode_sel)
                else if (flying_model == 2.toShort()) // Hei
                    return getString(R.string.h501m_altitude_hold_mode)
                else if (flying_model == 3.toShort()) // Pos
                    return getString(R.string.h501m_mode_hover)
                else if (flying_model == 4.toShort()) // back
                    return getString(R.string.h501m_turn_back)
                else if (flying_model == 5.toShort()) // 跟随
                    return getString(R.string.h501m_follow_mode)
                else if (flying_model == 6.toShort()) // 航点
                    return getString(R.string.h501m_waypoint_mode)
                else if (flying_model == 7.toShort()) // 环绕飞行
                    return getString(R.string.alretra_603_surround_fly_mode)
                else if (flying_model == 8.toShort()) // 竞速
                    return getString(R.string.h501m_mode_sports)
                else if (flying_model == 9.toShort()) // 技能
                    return getString(R.string.h501m_mode_skill)
                else if (flying_model == 10.toShort()) // Land
                    return getString(R.string.h501m_mode_landing)
                else if (flying_model == 11.toShort()) // 长按火箭拍摄模式
                    return getString(R.string.rocketCamera)
                else if (flying_model == 12.toShort()) return getString(R.string.circleCamera) // 长按环绕拍摄模式
                else if (flying_model == 13.toShort()) return "螺旋模式"
                else if (flying_model == 14.toShort()) // 直线飞行
                    return getString(R.string.h501m_line_mode)
                else if (flying_model == 128.toShort()) return getString(R.string.h501m_free_head_mode) else if (flying_model == 15.toShort()) // 长按螺旋拍摄模式
                    return getString(R.string.helixCamera)
                else if (flying_model == 16.toShort()) // 视觉
                    return getString(R.string.h501m_mode_vision)
                else if (flying_model == 17.toShort()) // 定时
                    return getString(R.string.delay_cam_mode)
                else if (flying_model == 18.toShort())
                    return getString(R.string.full_scenery_mode)
                else if (flying_model == 19.toShort())
                    return getString(R.string.ellipse_mode)
                else if (flying_model == 20.toShort())
                    return getString(R.string.originality_go_away)
                else if (flying_model == 30.toShort()) // 匠心大师
                    return getString(R.string.greate_master_mode)
                else if (flying_model == 31.toShort()) // 自动长距离飞行
                    return getString(R.string.auto_long_range_fly)
                else if (flying_model == 22.toShort()) {
                    return getString(R.string.track_drift_mode)
                } else if (flying_model == 32.toShort()) { // 指点飞行
                    return getString(R.string.pointing_flight_mode_fly)
                }
            } catch (e: Exception) {
                // Non-numeric text such as "abc" is displayed as it came in, not blanked.
                return mofly
            }
        }
        return ""
    }

    /**
     * An index outside the list leaves the previous Pitch, Roll and Yaw text on screen.
     */
    private fun showRePlayFlightAttitudeDate(indexFlightAttitude: Int) {
        try {
            if (recordFlightAttitude.isNotEmpty() && recordFlightAttitude.size > indexFlightAttitude) {
                // posture_PRY is read as "pitch,roll,yaw". With only "1.2,3.4", Pitch and Roll are
                // updated before the third split throws, and the catch leaves Yaw showing its old
                // value.
                mVBind!!.tvPitchLog.text =
                    "Pitch:" + recordFlightAttitude[indexFlightAttitude].posture_PRY.split(",")[0]// 取值
                mVBind!!.tvRollLog.text =
                    "Roll:" + recordFlightAttitude[indexFlightAttitude].posture_PRY.split(",")[1]// 取值
                mVBind!!.tvYawLog.text =
                    "Yaw:" + recordFlightAttitude[indexFlightAttitude].posture_PRY.split(",")[2]// 取值
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            LogX.e("dev.user log ===>Exception:$e")
        }
    }

    private fun showFlightAttitudeDate(index: Int) {
        // The index must be within the size of each list it reads, because only emptiness is
        // tested. Each axis is checked on its own, so one empty list does not stop the others from
        // updating.
        if (airPitch.isNotEmpty() && isStringNull(airPitch[index])) mVBind!!.tvPitchLog.text =
            "Pitch:" + airPitch[index].toString()
        if (airRoll.isNotEmpty() && isStringNull(airRoll[index])) mVBind!!.tvRollLog.text =
            "Roll:" + airRoll[index].toString()
        if (airYaw.isNotEmpty() && isStringNull(airYaw[index])) mVBind!!.tvYawLog.text =
            "Yaw:" + airYaw[index].toString()
    }

    /**
     * An out-of-range index keeps the last 4G log line on screen.
     */
    private fun showLog4GDate(index4GLog: Int) {
        try {
            if (recordLog4GInfo.size > 0 && recordLog4GInfo.size > index4GLog) mVBind!!.tv4GLog.text =
                recordLog4GInfo[index4GLog].log
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            LogX.e("===>Exception:$e")
        }
    }

    private fun showRecordMotorValueDate(indexMotorValue: Int) {
        try {
            if (recordMotorValue.isNotEmpty() && recordMotorValue.size > indexMotorValue) {
                // motorValue is read as four comma-separated fields for ele_1 to ele_4. A shorter
                // string updates the leading labels and then throws into the catch below.
                mVBind!!.tvEle1Log.text =
                    "ele_1:" + recordMotorValue[indexMotorValue].motorValue.split(",")[0]// 取值
                mVBind!!.tvEle2Log.text =
                    "ele_2:" + recordMotorValue[indexMotorValue].motorValue.split(",")[1]// 取值
                mVBind!!.tvEle3Log.text =
                    "ele_3:" + recordMotorValue[indexMotorValue].motorValue.split(",")[2]// 取值
                mVBind!!.tvEle4Log.text =
                    "ele_4:" + recordMotorValue[indexMotorValue].motorValue.split(",")[3]// 取值
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            LogX.e("dev.user log ===>Exception:$e")
        }
    }

    private fun showMotorValueDate(index: Int) {
        // Only morotA is tested, so morotB, morotC and morotD must hold at least as many entries
        // as morotA. The index must also be in range, because nothing here catches an out-of-range
        // read.
        if (morotA.isNotEmpty()) {
            mVBind!!.tvEle1Log.text = "ele_1:" + morotA[index].toString()
            mVBind!!.tvEle2Log.text = "ele_2:" + morotB[index].toString()
            mVBind!!.tvEle3Log.text = "ele_3:" + morotC[index].toString()
            mVBind!!.tvEle4Log.text = "ele_4:" + morotD[index].toString()
        }
    }

}
