/*
 * Lets the user read, edit, write, save and import the P, I, D and Limit values of three gimbal
 * loops, shown as yaw, pitch and roll. Defaults come from a bundled JSON asset. While the aircraft
 * is connected, the fragment polls each loop until a CLOUDTOFDATA reply fills that loop's P field,
 * and droneEvent copies every reply into the three real beans and the edit fields. A write sets
 * isSet, shows the progress bar and starts a 10 s timeout; the next reply schedules the success
 * toast, and isSet must be back at 0 before another write is accepted. All delayed work runs on
 * named RxTimerUtil timers, and destroyBus cancels them together.
 */
package com.alretra.alretra3.module.control.fragment

import android.text.InputType
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.SaveObjectUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonSingleDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentPidParameterSetBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.module.control.bean.CloudParameterBean
import com.alretra.alretra3.module.control.bean.CloudParameterRealBean
import com.alretra.alretra3.utils.FileUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import android.view.View

/**
 * Settings screen that joins three flows: drone events arrive through droneEvent, button clicks
 * arrive through onClick, and the child list fragment calls back through
 * onPIDParameterListFragment and onImportPIDParameter. The three CloudParameterRealBean fields
 * hold the state these flows share.
 */
class PIDParameterSetFragment : BaseSettingFragment<BasePresenter, FragmentPidParameterSetBinding>(),
    AlretraDroneInterfaces.OnDroneListener ,View.OnClickListener, PIDParameterListFragment.PIDParameterListListener {
    /**
     * Acts as a single-write lock: the yaw, pitch, roll, recommend and reset buttons do nothing
     * while it is non-zero. The success timer, the timeout, destroyBus, onResume and a
     * disconnection reset it to 0.
     */
    private var isSet = 0//0未设置  1 偏航 2 俯仰 3 横滚 4 一键恢复

    /**
     * Receives the back-button tap so the host can close this screen; nothing is called while it
     * is unset.
     */
    private var mListerner: PIDParameterSetListener? = null
    /**
     * Non-null only while the import list is shown in settingPidParamFarme;
     * onPIDParameterListFragment uses it to remove that child again.
     */
    private var parameterListFragment: PIDParameterListFragment? = null

    /**
     * 配置参数原始数据表
     */
    private val datas:MutableList<CloudParameterBean> = ArrayList()
    /**
     * 配置数据（本机型）
     */
    private val recommendDatas: MutableList<CloudParameterBean> = ArrayList()

    //云台内环 外环 中环 实时
    private var rollCloudParameterRealBean: CloudParameterRealBean = CloudParameterRealBean() //中环
    /**
     * The three beans hold the last known values per loop, from the asset table, a drone reply, an
     * import or a click. Limit is never typed by the user, so writes and saved files take it from
     * here.
     */
    private var pitchCloudParameterRealBean: CloudParameterRealBean = CloudParameterRealBean() //内环
    private var yawCloudParameterRealBean: CloudParameterRealBean = CloudParameterRealBean()   //外环
    /**
     * Starts true, so an ALRETRA_AIR_DISCONNECTION that arrives before any heartbeat has been seen
     * is ignored.
     */
    private var isDisconnection = true  //飞机是否断开连接

    /**
     * Runs the setup in order: header, click listeners, parsing the asset table into datas, then
     * initEditViewRegion. That last step needs datas to be filled, because it looks up the
     * recommended and default rows in it.
     */
    override fun initWidget() {
        setHead(
            mVBind.settingBack, mVBind.settingTitle, mVBind.settingClose, mVBind.tvAllDetele,
            true, getString(R.string.pid_parameter_adjustment), true, false
        )
        initClickListener()
        // Parses the asset text read by getJSONData into a list. The TypeToken keeps the element
        // type, so Gson builds CloudParameterBean objects rather than generic maps.
        val datasJson: List<CloudParameterBean> = Gson().fromJson(
            getJSONData(),
            object : TypeToken<List<CloudParameterBean>>() {}.type
        )
        // An empty parse leaves datas as it was; when datas has no rows, the lookups that follow
        // simply find nothing.
        if (datasJson.isNotEmpty()) {
            datas.clear()
            datas.addAll(datasJson)
        }
        // Also decides whether the recommend button is shown and starts the reads from the drone,
        // so it must run after datas is filled.
        initEditViewRegion()
        mVBind.rlHeadRoot.setBackgroundColor(ContextCompat.getColor(context,R.color.black))
        // This listener is set after setHead has received the same view, so it takes the place of
        // any click handler setHead may have attached to settingBack.
        mVBind.settingBack.setOnClickListener {
            mListerner?.onPIDParameterSetFragment()
        }
    }

    private fun initClickListener(){
        mVBind.tvRudderSettings.setOnClickListener(this)
        mVBind.tvPitchSettings.setOnClickListener(this)
        mVBind.tvRollSettings.setOnClickListener(this)
        mVBind.tvResetSettings.setOnClickListener(this)
        mVBind.tvRecommendParam.setOnClickListener(this)
        mVBind.tvImportSettings.setOnClickListener(this)
        mVBind.tvSaveSettings.setOnClickListener(this)
    }

    /**
     * The screen has no presenter; all logic lives in the fragment.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Set by the host before use; without it the back button does nothing.
     */
    fun setParameterListListener(mListerner: PIDParameterSetListener) {
        this.mListerner = mListerner
    }

    /**
     * Clears the write lock whenever the screen comes back, so a write still pending when the
     * screen was paused no longer blocks the buttons. Its timers are not cancelled here.
     */
    override fun onResume() {
        super.onResume()
        isSet = 0
    }

    private fun initEditViewRegion() {
        mVBind.edRudderPWriteValue.setRegion(InputType.TYPE_NUMBER_FLAG_DECIMAL, 5, 0)
        mVBind.edRudderPWriteValue.setTextWatcher()
        mVBind.edRudderIWriteValue.setRegion(InputType.TYPE_NUMBER_FLAG_DECIMAL, 1, 0)
        mVBind.edRudderIWriteValue.setTextWatcher()
        mVBind.edRudderDWriteValue.setRegion(InputType.TYPE_NUMBER_FLAG_DECIMAL, 5, 0)
        mVBind.edRudderDWriteValue.setTextWatcher()
        mVBind.edPitchPWriteValue.setRegion(InputType.TYPE_NUMBER_FLAG_DECIMAL, 5, 0)
        mVBind.edPitchPWriteValue.setTextWatcher()
        mVBind.edPitchIWriteValue.setRegion(InputType.TYPE_NUMBER_FLAG_DECIMAL, 1, 0)
        mVBind.edPitchIWriteValue.setTextWatcher()
        mVBind.edPitchDWriteValue.setRegion(InputType.TYPE_NUMBER_FLAG_DECIMAL, 5, 0)
        mVBind.edPitchDWriteValue.setTextWatcher()
        mVBind.edRollPWriteValue.setRegion(InputType.TYPE_NUMBER_FLAG_DECIMAL, 5, 0)
        mVBind.edRollPWriteValue.setTextWatcher()
        mVBind.edRollIWriteValue.setRegion(InputType.TYPE_NUMBER_FLAG_DECIMAL, 1, 0)
        mVBind.edRollIWriteValue.setTextWatcher()
        mVBind.edRollDWriteValue.setRegion(InputType.TYPE_NUMBER_FLAG_DECIMAL, 5, 0)
        mVBind.edRollDWriteValue.setTextWatcher()
        // Looks up the rows for the current airSelectMode. The recommend button is visible only
        // when at least one row matches.
        val list = CloudParameterBean.getFindRecommendParameter(
            datas,
            drone.airBaseParameters.airSelectMode
        )
        if (!list.isNullOrEmpty()) {
            recommendDatas.clear()
            // The list is checked for null and emptiness just above, so the non-null assertion
            // holds here.
            recommendDatas.addAll(list!!)
            mVBind.tvRecommendParam.visibility = View.VISIBLE
        } else {
            mVBind.tvRecommendParam.visibility = View.GONE
        }

        // While offline, the fields show the table defaults for the current airSelectMode and a
        // disconnected toast appears. While connected, the fields start empty and are filled by
        // the polls below.
        if (!drone.airConnectionStatus.isAirConnection) {
            showShortToast(R.string.disconnected)
            // Each axis loop copies rows by key into the real bean. Rows with other keys are
            // skipped, and when a key appears twice the later row wins. A key that is missing
            // leaves the bean's earlier value.
            val listRudder = CloudParameterBean.getFindCloudParameter(
                datas,
                drone.airBaseParameters.airSelectMode,
                "Yaw"
            )
            for (cloudParameterBean in listRudder) {
                if (cloudParameterBean.key == "P") {
                    yawCloudParameterRealBean.p=cloudParameterBean.real
                }
                if (cloudParameterBean.key == "I") {
                    yawCloudParameterRealBean.i=cloudParameterBean.real
                }
                if (cloudParameterBean.key == "D") {
                    yawCloudParameterRealBean.d=cloudParameterBean.real
                }
                if (cloudParameterBean.key == "Limit") {
                    yawCloudParameterRealBean.limit=cloudParameterBean.real
                }
            }
            // Each setText is followed by setSelection at the text length so the cursor sits after
            // the value; the same pattern is used wherever a field is filled from code.
            mVBind.edRudderPWriteValue.setText(yawCloudParameterRealBean.p.toString())
            mVBind.edRudderPWriteValue.setSelection(mVBind.edRudderPWriteValue.text
                .toString().length
            )
            mVBind.edRudderIWriteValue.setText(yawCloudParameterRealBean.i.toString())
            mVBind.edRudderIWriteValue.setSelection(mVBind.edRudderIWriteValue.text
                .toString().length
            )
            mVBind.edRudderDWriteValue.setText(yawCloudParameterRealBean.d.toString())
            mVBind.edRudderDWriteValue.setSelection(mVBind.edRudderDWriteValue.text
                .toString().length
            )
            // Pitch follows the same lookup with its own row name and fills the pitch fields.
            val listPitch = CloudParameterBean.getFindCloudParameter(
                datas,
                drone.airBaseParameters.airSelectMode,
                "Pitch"
            )
            for (cloudParameterBean in listPitch) {
                if (cloudParameterBean.key == "P") {
                    pitchCloudParameterRealBean.p=cloudParameterBean.real
                }
                if (cloudParameterBean.key == "I") {
                    pitchCloudParameterRealBean.i=cloudParameterBean.real
                }
                if (cloudParameterBean.key == "D") {
                    pitchCloudParameterRealBean.d=cloudParameterBean.real
                }
                if (cloudParameterBean.key == "Limit") {
                    pitchCloudParameterRealBean.limit=cloudParameterBean.real
                }
            }
            mVBind.edPitchPWriteValue.setText(pitchCloudParameterRealBean.p.toString())
            mVBind.edPitchPWriteValue.setSelection(mVBind.edPitchPWriteValue.text
                .toString().length
            )
            mVBind.edPitchIWriteValue.setText(pitchCloudParameterRealBean.i.toString())
            mVBind.edPitchIWriteValue.setSelection(mVBind.edPitchIWriteValue.text
                .toString().length
            )
            mVBind.edPitchDWriteValue.setText(pitchCloudParameterRealBean.d.toString())
            mVBind.edPitchDWriteValue.setSelection(mVBind.edPitchDWriteValue.text
                .toString().length
            )
            // Roll repeats the lookup once more and fills the roll fields.
            val listRoll = CloudParameterBean.getFindCloudParameter(
                datas,
                drone.airBaseParameters.airSelectMode,
                "Roll"
            )
            for (cloudParameterBean in listRoll) {
                if (cloudParameterBean.key == "P") {
                    rollCloudParameterRealBean.p=cloudParameterBean.real
                }
                if (cloudParameterBean.key == "I") {
                    rollCloudParameterRealBean.i=cloudParameterBean.real
                }
                if (cloudParameterBean.key == "D") {
                    rollCloudParameterRealBean.d=cloudParameterBean.real
                }
                if (cloudParameterBean.key == "Limit") {
                    rollCloudParameterRealBean.limit=cloudParameterBean.real
                }
            }
            mVBind.edRollPWriteValue.setText(
                rollCloudParameterRealBean.p.toString()
            )
            mVBind.edRollPWriteValue.setSelection(mVBind.edRollPWriteValue.text
                .toString().length
            )
            mVBind.edRollIWriteValue.setText(rollCloudParameterRealBean.i.toString())
            mVBind.edRollIWriteValue.setSelection(mVBind.edRollIWriteValue.text
                .toString().length
            )
            mVBind.edRollDWriteValue.setText(rollCloudParameterRealBean.d.toString())
            mVBind.edRollDWriteValue.setSelection(mVBind.edRollDWriteValue.text
                .toString().length
            )
        } else {
            // Three polls, one per loop, run every 500 ms. Each sends a read request with all
            // values at zero and the loop's frame type (outer for yaw, inner for pitch, middle for
            // roll). When droneEvent fills that loop's P field, the next tick stops the poll.
            RxTimerUtil.interval(
                "CloudAdvancedSetFragment_0", 500
            ) {
                // Each tick checks that the host is still present and not finishing before it
                // reads the view binding.
                if (context != null && !context?.isFinishing!!) {
                    // An empty P field is taken to mean no reply has arrived yet for this loop. A
                    // user who types into the field first also stops the poll.
                    if (TextUtils.isEmpty(mVBind.edRudderPWriteValue.text.toString())) {
                        writeCommandToAirNtip(
                            AirConstant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value,
                            0.0f,0.0f,0.0f,0.0f,
                            0.0f,0.0f
                        )
                    } else {
                        // Cancels this poll by its own key; the other two polls run on until their
                        // own fields are filled.
                        RxTimerUtil.cancel("CloudAdvancedSetFragment_0")
                    }
                }
            }
            // The pitch poll asks for the inner-loop frame, which droneEvent maps back to the
            // pitch fields.
            RxTimerUtil.interval(
                "CloudAdvancedSetFragment_1", 500
            ) {
                if (context != null && !context?.isFinishing!!) {
                    if (TextUtils.isEmpty(mVBind.edPitchPWriteValue.text.toString())) {
                        writeCommandToAirNtip(
                            AirConstant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value,
                            0.0f,0.0f,0.0f,0.0f,
                            0.0f,0.0f
                        )
                    } else {
                        RxTimerUtil.cancel("CloudAdvancedSetFragment_1")
                    }
                }
            }
            // The roll poll asks for the middle-loop frame, which droneEvent maps back to the roll
            // fields.
            RxTimerUtil.interval(
                "CloudAdvancedSetFragment_2", 500
            ) {
                if (context != null && !context?.isFinishing!!) {
                    if (TextUtils.isEmpty(mVBind.edRollPWriteValue.text.toString())) {
                        writeCommandToAirNtip(
                            AirConstant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value,//云台中环
                            0.0f,0.0f,0.0f,0.0f,
                            0.0f,0.0f
                        )
                    } else {
                        RxTimerUtil.cancel("CloudAdvancedSetFragment_2")
                    }
                }
            }
        }
    }

    /**
     * Reads the asset cloudParameter.json line by line into one string. The lines are joined
     * without separators, which leaves valid JSON unchanged.
     */
    private fun getJSONData(): String {
        val resources = app.applicationContext.assets
        var reader: BufferedReader? = null
        val result = StringBuffer()
        var line: String?
        try {
            // The asset is opened through the application context, so the read does not depend on
            // the fragment's host.
            reader = BufferedReader(InputStreamReader(resources?.open("cloudParameter.json")))
            line = reader.readLine()
            while (line != null) {
                result.append(line)
                line = reader.readLine()
            }
        } catch (e: Exception) {
            // A read error is only printed, and the method returns whatever text was read before
            // the failure, which may be nothing.
            e.printStackTrace()
        }
        // The reader is not closed on any path of this method.
        return result.toString()
    }

    /**
     * Handles three event types and ignores all others. CLOUDTOFDATA carries one loop's values
     * from the drone. Heartbeats mark the link as up. A disconnection resets the screen once per
     * connected period.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.CLOUDTOFDATA -> {
                // Only a pending write turns a reply into a success message; replies to the polls,
                // with isSet at 0, just refresh the fields.
                if (isSet!=0){
                    if (isSet!=4){
                        // After a single-axis write, success is reported 1500 ms after the reply.
                        // Cancelling timer 6 stops the 10 s timeout from later showing a timeout
                        // toast as well.
                        RxTimerUtil.timer("CloudAdvancedSetFragment_5", 1500) {
                            showProgressBar(false)
                            showShortToast(R.string.h117p_wifi_set_1)
                            isSet = 0
                            RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
                        }
                    }else{
                        // For isSet 4 the wait is 5000 ms. The pitch and roll writes of the
                        // recommend and reset flows are sent 2 s and 5 s after the yaw write.
                        RxTimerUtil.timer("CloudAdvancedSetFragment_5", 5000) {
                            showProgressBar(false)
                            showShortToast(R.string.h117p_wifi_set_1)
                            isSet = 0
                            RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
                        }
                    }
                }
                val frame = drone.tofParameterV2.frame
                // Each value goes through text and getBigDecimalValue, so fields and beans show at
                // most two decimals. For example, 0.456 becomes 0.46.
                val p2x = getBigDecimalValue(drone.tofParameterV2.p2x.toString())
                val p2y = getBigDecimalValue(drone.tofParameterV2.p2y.toString())
                val p2z = getBigDecimalValue(drone.tofParameterV2.p2z.toString())
                val p1x = getBigDecimalValue(drone.tofParameterV2.p1x.toString())
                // The outer frame updates yaw, inner updates pitch and middle updates roll. A
                // frame type matching none of the three changes nothing.
                if (frame == CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value) { //云台外环
                    yawCloudParameterRealBean.p=p2x
                    yawCloudParameterRealBean.i=p2y
                    yawCloudParameterRealBean.d=p2z
                    yawCloudParameterRealBean.limit=p1x

                    mVBind.edRudderPWriteValue.setText(p2x.toString())
                    mVBind.edRudderPWriteValue.setSelection(mVBind.edRudderPWriteValue.text
                        .toString().length
                    )
                    mVBind.edRudderIWriteValue.setText(p2y.toString())
                    mVBind.edRudderIWriteValue.setSelection(mVBind.edRudderIWriteValue.text
                        .toString().length
                    )
                    mVBind.edRudderDWriteValue.setText(p2z.toString())
                    mVBind.edRudderDWriteValue.setSelection(mVBind.edRudderDWriteValue.text
                        .toString().length
                    )

                } else if (frame == CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value) {//云台内环

                    pitchCloudParameterRealBean.p=p2x
                    pitchCloudParameterRealBean.i=p2y
                    pitchCloudParameterRealBean.d=p2z
                    pitchCloudParameterRealBean.limit=p1x

                    mVBind.edPitchPWriteValue.setText(p2x.toString())
                    mVBind.edPitchPWriteValue.setSelection(mVBind.edPitchPWriteValue.text
                        .toString().length
                    )
                    mVBind.edPitchIWriteValue.setText(p2y.toString())
                    mVBind.edPitchIWriteValue.setSelection(mVBind.edPitchIWriteValue.text
                        .toString().length
                    )
                    mVBind.edPitchDWriteValue.setText(p2z.toString())
                    mVBind.edPitchDWriteValue.setSelection(mVBind.edPitchDWriteValue.text
                        .toString().length
                    )
                } else if (frame == CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value) {//云台中环

                    rollCloudParameterRealBean.p=p2x
                    rollCloudParameterRealBean.i=p2y
                    rollCloudParameterRealBean.d=p2z
                    rollCloudParameterRealBean.limit=p1x

                    mVBind.edRollPWriteValue.setText(p2x.toString())
                    mVBind.edRollPWriteValue.setSelection(mVBind.edRollPWriteValue.text
                        .toString().length
                    )
                    mVBind.edRollIWriteValue.setText(p2y.toString())
                    mVBind.edRollIWriteValue.setSelection(mVBind.edRollIWriteValue.text
                        .toString().length
                    )
                    mVBind.edRollDWriteValue.setText(p2z.toString())
                    mVBind.edRollDWriteValue.setSelection(mVBind.edRollDWriteValue.text
                        .toString().length
                    )
                }
            }
            // Any heartbeat re-arms the disconnection handler below.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> isDisconnection = false
            // Acts only on the first disconnection after a heartbeat, so repeated disconnection
            // events show one dialog.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> if (!isDisconnection) {
                isDisconnection = true
                showProgressBar(false)
                isSet = 0
                // Cancels every named timer, so pending polls, staged writes and timeouts stop;
                // isSet is already 0 at this point.
                destroyBus()
                disconnectionTipsDialog()
            }
            else -> {}
        }
    }


    /**
     * 飞机断开连接对话框提醒UI
     */
    private fun disconnectionTipsDialog() {
        // Informs the user that the link was lost; confirming runs no further action.
        DarkCommonSingleDialog.Builder(context)
            .addTitle(getString(R.string.title_alert))
            .addContent(getString(R.string.PhotoManage_LinkBroken))
            .addConfirmText(getString(R.string.give_away_tips1))
            .addClickListener(object: DarkCommonSingleDialog.OnCommonClickListener {
                override fun doConfirm() {
                }
            })
            .build()
            .show()
    }

    /**
     * 指令发送
     */
    private fun writeCommandToAir(
        system_id: Int, component_id: Int, type: Int,
        p1x: Float, p1y: Float, p1z: Float,
        p2x: Float, p2y: Float, p2z: Float
    ) {
        // Sends only while airIsConnectionToast returns true; otherwise nothing is sent and the
        // caller's progress bar and timeout stay running.
        if (airIsConnectionToast()) {
            // The non-null assertion throws a NullPointerException if the send call returns null;
            // the returned string is only used for the log.
            val str = drone.sendMsgAPIH517A.sendPTZParameCmd(
                system_id, component_id, type,
                p1x, p1y, p1z, p2x, p2y, p2z
            )!!

            LogX.e("dev.tester log PIDParameterSetFragment Air: $str")
        }
    }

    /**
     * 指令发送
     */
    private fun writeCommandToAirNtip(
        system_id: Int, component_id: Int, type: Int,
        p1x: Float, p1y: Float, p1z: Float,
        p2x: Float, p2y: Float, p2z: Float
    ) {
        // Same send as writeCommandToAir but without the connection check. The polls and the
        // staged recommend and reset writes use it, and those flows check the connection at click
        // time instead.
        val str = drone.sendMsgAPIH517A.sendPTZParameCmd(
            system_id, component_id, type,
            p1x, p1y, p1z, p2x, p2y, p2z
        )!!

        LogX.e("dev.tester log PIDParameterSetFragment AirNtip: $str")
    }

    /**
     * All flows that change the gimbal start here. Each single-axis write follows the same order:
     * debounce, lock check, field check, rounding into the bean, lock and progress, timeout, then
     * send.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvRudderSettings -> {
                // When AntiShake.check returns true for this view id, the click is dropped as a
                // repeat.
                if (AntiShake.check(v.id)) return
                //偏航
                if (isSet != 0 || !airIsConnectionToast()) return
                // All three yaw fields must be non-empty before the values are parsed;
                // getBigDecimalValue would throw on empty text.
                if (!TextUtils.isEmpty(mVBind.edRudderPWriteValue.text.toString()) && !TextUtils.isEmpty(
                        mVBind.edRudderIWriteValue.text.toString()
                    ) && !TextUtils.isEmpty(
                        mVBind.edRudderDWriteValue.text.toString()
                    )
                ) {
                    yawCloudParameterRealBean.p=getBigDecimalValue(mVBind.edRudderPWriteValue.getText().toString())
                    yawCloudParameterRealBean.i=getBigDecimalValue(mVBind.edRudderIWriteValue.getText().toString())
                    yawCloudParameterRealBean.d=getBigDecimalValue(mVBind.edRudderDWriteValue.getText().toString())

                    // The lock is set before sending, so a reply that arrives quickly finds isSet
                    // set and schedules the success toast.
                    isSet = 1
                    showProgressBar(true)
                    // The timeout starts before the send, so even a send that writeCommandToAir
                    // drops ends after 10 s with a timeout toast.
                    writeTimeOut()
                    // The argument layout is Limit, 0, 1 in the p1 slots and P, I, D in the p2
                    // slots; droneEvent reads replies in the same slot order.
                    writeCommandToAir(
                        AirConstant.MAV_SYSID_PLANE_GIMBAL,
                        1,
                        CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value,
                        yawCloudParameterRealBean.limit,0.0f,1.0f,
                        yawCloudParameterRealBean.p,
                        yawCloudParameterRealBean.i,
                        yawCloudParameterRealBean.d
                    )
                } else {
                    showShortToast(R.string.setting_input_value_erroe)
                }
            }
            R.id.tvPitchSettings -> {
                // Pitch follows the yaw flow exactly, with isSet 2 and the inner-loop frame.
                if (AntiShake.check(v.id)) return
                //俯仰
                if (isSet != 0 || !airIsConnectionToast()) return
                if (!TextUtils.isEmpty(mVBind.edPitchPWriteValue.text.toString()) && !TextUtils.isEmpty(
                        mVBind.edPitchIWriteValue.text.toString()
                    ) && !TextUtils.isEmpty(mVBind.edPitchDWriteValue.text.toString())
                ) {
                    pitchCloudParameterRealBean.p=getBigDecimalValue(mVBind.edPitchPWriteValue.getText().toString())
                    pitchCloudParameterRealBean.i=getBigDecimalValue(mVBind.edPitchIWriteValue.getText().toString())
                    pitchCloudParameterRealBean.d=getBigDecimalValue(mVBind.edPitchDWriteValue.getText().toString())

                    isSet = 2
                    showProgressBar(true)
                    writeTimeOut()
                    writeCommandToAir(
                        AirConstant.MAV_SYSID_PLANE_GIMBAL,
                        1,
                        CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value,
                        pitchCloudParameterRealBean.limit,0.0f,1.0f,
                        pitchCloudParameterRealBean.p,
                        pitchCloudParameterRealBean.i,
                        pitchCloudParameterRealBean.d
                    )
                } else {
                    showShortToast(R.string.setting_input_value_erroe)
                }
            }
            R.id.tvRollSettings -> {
                // Roll follows the same flow, with isSet 3 and the middle-loop frame.
                if (AntiShake.check(v.id)) return
                //横滚
                if (isSet != 0 || !airIsConnectionToast()) return
                if (!TextUtils.isEmpty(mVBind.edRollPWriteValue.text.toString())
                    && !TextUtils.isEmpty(mVBind.edRollIWriteValue.text.toString())
                    && !TextUtils.isEmpty(mVBind.edRollDWriteValue.text.toString())
                ) {
                    rollCloudParameterRealBean.p=getBigDecimalValue(mVBind.edRollPWriteValue.getText().toString())
                    rollCloudParameterRealBean.i=getBigDecimalValue(mVBind.edRollIWriteValue.getText().toString())
                    rollCloudParameterRealBean.d=getBigDecimalValue(mVBind.edRollDWriteValue.getText().toString())

                    isSet = 3
                    showProgressBar(true)
                    writeTimeOut()
                    writeCommandToAir(
                        AirConstant.MAV_SYSID_PLANE_GIMBAL,
                        1,
                        CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value,//云台中环
                        rollCloudParameterRealBean.limit,0.0f,1.0f,
                        rollCloudParameterRealBean.p,
                        rollCloudParameterRealBean.i,
                        rollCloudParameterRealBean.d
                    )
                } else {
                    showShortToast(R.string.setting_input_value_erroe)
                }
            }
            R.id.tvSaveSettings -> {
                // Saving needs a connection and all nine fields filled. It does not check isSet,
                // so a save can happen while a write is pending.
                if (!airIsConnectionToast()) return
                // The three axis checks return at the first empty field, with one error toast per
                // click.
                if (TextUtils.isEmpty(mVBind.edRudderPWriteValue.text.toString()) || TextUtils.isEmpty(
                        mVBind.edRudderIWriteValue.text.toString()
                    ) || TextUtils.isEmpty(
                        mVBind.edRudderDWriteValue.text.toString()
                    )
                ) {
                    showShortToast(R.string.setting_input_value_erroe)
                    return
                }
                if (TextUtils.isEmpty(mVBind.edPitchPWriteValue.text.toString()) || TextUtils.isEmpty(
                        mVBind.edPitchIWriteValue.text.toString()
                    ) || TextUtils.isEmpty(mVBind.edPitchDWriteValue.text.toString())
                ) {
                    showShortToast(R.string.setting_input_value_erroe)
                    return
                }
                if (TextUtils.isEmpty(mVBind.edRollPWriteValue.text.toString()) || TextUtils.isEmpty(
                        mVBind.edRollIWriteValue.text.toString()
                    ) || TextUtils.isEmpty(
                        mVBind.edRollDWriteValue.text.toString()
                    )
                ) {
                    showShortToast(R.string.setting_input_value_erroe)
                    return
                }
                // The save only happens after the user confirms in tipsDialog; cancel does
                // nothing.
                val title = resources.getString(R.string.save_document_tip5)
                val success = resources.getString(R.string.v2_photo_editor_save)
                tipsDialog(title, success, object :DarkCommonDefaultDialog.OnCommonClickListener{
                    override fun doConfirm() {
                        // Makes sure the per-model folder exists before writePIDParameterToFile
                        // writes into it.
                        FileUtils.fileDirExists(
                            FileUtil.getPTZParameTxtDir(
                                app.applicationContext,
                                drone.airBaseParameters.airSelectMode
                            )
                        )
                        // The same folder path is computed a second time for the write itself.
                        val pidParameterDir: String = FileUtil.getPTZParameTxtDir(
                            app.applicationContext,
                            drone.airBaseParameters.airSelectMode
                        )
                        writePIDParameterToFile(pidParameterDir)
                    }

                    override fun doCancel() {}
                })

            }
            R.id.tvImportSettings -> {
                // Hides the edit form and shows the saved-file list in its place; no debounce or
                // lock applies here.
                toPidParameListFragment()
            }
            // Writes the recommended rows to all three loops, staged over time, after the user
            // confirms. The button is only visible when recommendDatas has rows.
            R.id.tvRecommendParam -> {
                if (AntiShake.check(v.id)) return
                //参数推荐
                if (isSet != 0 || !airIsConnectionToast()) return
                val title = resources.getString(R.string.save_recommend_param_tip1)
                val success = resources.getString(R.string.save_recommend_param_tip2)
                tipsDialog(title, success, object :DarkCommonDefaultDialog.OnCommonClickListener{
                    override fun doConfirm() {
                        // The two-argument lookup filters only by axis name, because
                        // recommendDatas already holds rows for the current model alone.
                        val listRudder = CloudParameterBean.getFindCloudParameter(
                            recommendDatas,
                            "Yaw"
                        )
                        for (cloudParameterBean in listRudder) {
                            if (cloudParameterBean.key == "P") {
                                yawCloudParameterRealBean.p=cloudParameterBean.real
                            }
                            if (cloudParameterBean.key == "I") {
                                yawCloudParameterRealBean.i=cloudParameterBean.real
                            }
                            if (cloudParameterBean.key == "D") {
                                yawCloudParameterRealBean.d=cloudParameterBean.real
                            }
                            if (cloudParameterBean.key == "Limit") {
                                yawCloudParameterRealBean.limit=cloudParameterBean.real
                            }
                        }

                        // The value 4 makes the success timer in droneEvent wait 5000 ms. This
                        // path does not touch the edit fields; they change when the replies arrive
                        // in droneEvent.
                        isSet = 4
                        showProgressBar(true)
                        writeTimeOut()
                        // Yaw is sent at once without a connection check at send time. The check
                        // before the dialog is the only one.
                        writeCommandToAirNtip(
                            AirConstant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value,
                            yawCloudParameterRealBean.limit,0.0f,1.0f,
                            yawCloudParameterRealBean.p,
                            yawCloudParameterRealBean.i,
                            yawCloudParameterRealBean.d
                        )
                        // Pitch is sent 2000 ms after yaw and roll 5000 ms after yaw, each under
                        // its own timer key so destroyBus can cancel it. The beans are read from
                        // the table only when each timer fires.
                        RxTimerUtil.timer("CloudAdvancedSetFragment_3", 2000
                        ) {
                            val listPitch = CloudParameterBean.getFindCloudParameter(
                                recommendDatas,
                                "Pitch"
                            )
                            for (cloudParameterBean in listPitch) {
                                if (cloudParameterBean.key == "P") {
                                    pitchCloudParameterRealBean.p=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "I") {
                                    pitchCloudParameterRealBean.i=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "D") {
                                    pitchCloudParameterRealBean.d=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "Limit") {
                                    pitchCloudParameterRealBean.limit=cloudParameterBean.real
                                }
                            }
                            writeCommandToAirNtip(
                                AirConstant.MAV_SYSID_PLANE_GIMBAL,
                                1,
                                CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value,
                                pitchCloudParameterRealBean.limit,0.0f,1.0f,
                                pitchCloudParameterRealBean.p,
                                pitchCloudParameterRealBean.i,
                                pitchCloudParameterRealBean.d
                            )
                        }

                        // The roll stage follows the pitch stage with the same row lookup and the
                        // middle-loop frame.
                        RxTimerUtil.timer("CloudAdvancedSetFragment_4", 5000
                        ) {
                            val listRoll = CloudParameterBean.getFindCloudParameter(
                                recommendDatas,
                                "Roll"
                            )
                            for (cloudParameterBean in listRoll) {
                                if (cloudParameterBean.key == "P") {
                                    rollCloudParameterRealBean.p=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "I") {
                                    rollCloudParameterRealBean.i=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "D") {
                                    rollCloudParameterRealBean.d=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "Limit") {
                                    rollCloudParameterRealBean.limit=cloudParameterBean.real
                                }
                            }
                            writeCommandToAirNtip(
                                AirConstant.MAV_SYSID_PLANE_GIMBAL,
                                1,
                                CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value,
                                rollCloudParameterRealBean.limit,0.0f,1.0f,
                                rollCloudParameterRealBean.p,
                                rollCloudParameterRealBean.i,
                                rollCloudParameterRealBean.d
                            )
                        }
                    }

                    override fun doCancel() {}
                })
            }
            // Restores all three loops to the table defaults for the current airSelectMode, using
            // the same staged timing and timer keys as the recommend flow.
            R.id.tvResetSettings -> {
                if (AntiShake.check(v.id)) return
                if (isSet != 0 || !airIsConnectionToast()) return
                val title = resources.getString(R.string.save_document_tip6)
                val success = resources.getString(R.string.recover_factory_set)
                tipsDialog(title, success, object :DarkCommonDefaultDialog.OnCommonClickListener{
                    override fun doConfirm() {
                        // The three-argument lookup filters datas by model and axis, unlike the
                        // recommend path, which reads the already filtered recommendDatas.
                        val listRudder = CloudParameterBean.getFindCloudParameter(
                            datas,
                            drone.airBaseParameters.airSelectMode,
                            "Yaw"
                        )
                        for (cloudParameterBean in listRudder) {
                            if (cloudParameterBean.key == "P") {
                                yawCloudParameterRealBean.p=cloudParameterBean.real
                            }
                            if (cloudParameterBean.key == "I") {
                                yawCloudParameterRealBean.i=cloudParameterBean.real
                            }
                            if (cloudParameterBean.key == "D") {
                                yawCloudParameterRealBean.d=cloudParameterBean.real
                            }
                            if (cloudParameterBean.key == "Limit") {
                                yawCloudParameterRealBean.limit=cloudParameterBean.real
                            }
                        }
                        // Shares isSet 4 with the recommend flow, so the 5000 ms success wait
                        // applies here too.
                        isSet = 4
                        showProgressBar(true)
                        writeTimeOut()
                        writeCommandToAirNtip(
                            AirConstant.MAV_SYSID_PLANE_GIMBAL,
                            1,
                            CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_OUTER.value,
                            yawCloudParameterRealBean.limit,0.0f,1.0f,
                            yawCloudParameterRealBean.p,
                            yawCloudParameterRealBean.i,
                            yawCloudParameterRealBean.d
                        )
                        // Reuses timer keys 3 and 4 from the recommend flow; whichever flow is
                        // pending is cancelled by the same destroyBus calls.
                        RxTimerUtil.timer("CloudAdvancedSetFragment_3", 2000
                        ) {
                            val listPitch = CloudParameterBean.getFindCloudParameter(
                                datas,
                                drone.airBaseParameters.airSelectMode,
                                "Pitch"
                            )
                            for (cloudParameterBean in listPitch) {
                                if (cloudParameterBean.key == "P") {
                                    pitchCloudParameterRealBean.p=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "I") {
                                    pitchCloudParameterRealBean.i=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "D") {
                                    pitchCloudParameterRealBean.d=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "Limit") {
                                    pitchCloudParameterRealBean.limit=cloudParameterBean.real
                                }
                            }
                            writeCommandToAirNtip(
                                AirConstant.MAV_SYSID_PLANE_GIMBAL,
                                1,
                                CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_INNER.value,
                                pitchCloudParameterRealBean.limit,0.0f,1.0f,
                                pitchCloudParameterRealBean.p,
                                pitchCloudParameterRealBean.i,
                                pitchCloudParameterRealBean.d
                            )
                        }

                        // The roll stage again runs 5000 ms after the yaw write.
                        RxTimerUtil.timer("CloudAdvancedSetFragment_4", 5000
                        ) {
                            val listRoll = CloudParameterBean.getFindCloudParameter(
                                datas,
                                drone.airBaseParameters.airSelectMode,
                                "Roll"
                            )
                            for (cloudParameterBean in listRoll) {
                                if (cloudParameterBean.key == "P") {
                                    rollCloudParameterRealBean.p=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "I") {
                                    rollCloudParameterRealBean.i=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "D") {
                                    rollCloudParameterRealBean.d=cloudParameterBean.real
                                }
                                if (cloudParameterBean.key == "Limit") {
                                    rollCloudParameterRealBean.limit=cloudParameterBean.real
                                }
                            }
                            writeCommandToAirNtip(
                                AirConstant.MAV_SYSID_PLANE_GIMBAL,
                                1,
                                CommonActivation.LINK_GIMBAL_PARAM_TYPE.GIMBAL_PARAM_MIDDLE.value,
                                rollCloudParameterRealBean.limit,0.0f,1.0f,
                                rollCloudParameterRealBean.p,
                                rollCloudParameterRealBean.i,
                                rollCloudParameterRealBean.d
                            )
                        }
                    }

                    override fun doCancel() {}
                })

            }
        }
    }

    /**
     * Starts a 10 s guard for the current write. If it fires first, it hides the progress bar,
     * shows a timeout toast and unlocks isSet. The success timer cancels it by the same key.
     */
    fun writeTimeOut() {
        RxTimerUtil.timer("CloudAdvancedSetFragment_6", 10000) {
            showProgressBar(false)
            showShortToast(R.string.pid_set_timeout)
            isSet = 0
            RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
        }
    }

    /**
     * 保存数据
     */
    private fun writePIDParameterToFile(keyDir: String) {
        // The timestamp makes each save a separate file instead of overwriting the previous one.
        val saveTime = TimeUtil.strFormatData(
            TimeUtil.dateFormatYMDHMS1,
            System.currentTimeMillis()
        )
        // The name is the model, then _PID_, then the time, with all spaces removed so the
        // formatted date leaves no blanks in the file name.
        val fileName = (drone.airBaseParameters.airSelectMode + "_PID_" + saveTime).replace(" ", "")
        val txtFileName = FileUtil.getTxtFileName(fileName)
        // Builds the tree that onImportPIDParameter reads: the root key is the model, its dict
        // holds Roll, Pitch and Yaw, and each of these holds P, I, D and Limit.
        val parameterBean = CloudParameterBean()
        parameterBean.key = drone.airBaseParameters.airSelectMode

        val mCloudParameterBeans: MutableList<CloudParameterBean> = ArrayList()

        //roll
        val parameterBeanRoll = CloudParameterBean()
        parameterBeanRoll.key = "Roll"
        val mCloudParameter2: MutableList<CloudParameterBean> = ArrayList()
        val parameterBean2_0 = CloudParameterBean()
        parameterBean2_0.key = "P"
        parameterBean2_0.real=getBigDecimalValue(mVBind.edRollPWriteValue.getText().toString())
        mCloudParameter2.add(parameterBean2_0)
        val parameterBean2_1 = CloudParameterBean()
        parameterBean2_1.key = "I"
        parameterBean2_1.real=getBigDecimalValue(mVBind.edRollIWriteValue.getText().toString())
        mCloudParameter2.add(parameterBean2_1)
        val parameterBean2_2 = CloudParameterBean()
        parameterBean2_2.key = "D"
        parameterBean2_2.real=getBigDecimalValue(mVBind.edRollDWriteValue.getText().toString())
        mCloudParameter2.add(parameterBean2_2)
        val parameterBean2_3 = CloudParameterBean()
        parameterBean2_3.key = "Limit"
        // Limit has no edit field, so it is taken from the real bean.
        parameterBean2_3.real=rollCloudParameterRealBean.limit
        mCloudParameter2.add(parameterBean2_3)
        parameterBeanRoll.dict = mCloudParameter2

        mCloudParameterBeans.add(parameterBeanRoll)

        //pitch
        val parameterBeanPitch = CloudParameterBean()
        // Pitch is built the same way, with its Limit taken from pitchCloudParameterRealBean.
        parameterBeanPitch.key = "Pitch"
        val mCloudParameter21: MutableList<CloudParameterBean> = java.util.ArrayList()
        val parameterBean21_0 = CloudParameterBean()
        parameterBean21_0.key = "P"
        parameterBean21_0.real=getBigDecimalValue(mVBind.edPitchPWriteValue.getText().toString())
        mCloudParameter21.add(parameterBean21_0)
        val parameterBean21_1 = CloudParameterBean()
        parameterBean21_1.key = "I"
        parameterBean21_1.real=getBigDecimalValue(mVBind.edPitchIWriteValue.getText().toString())
        mCloudParameter21.add(parameterBean21_1)
        val parameterBean21_2 = CloudParameterBean()
        parameterBean21_2.key = "D"
        parameterBean21_2.real=getBigDecimalValue(mVBind.edPitchDWriteValue.getText().toString())
        mCloudParameter21.add(parameterBean21_2)
        val parameterBean21_3 = CloudParameterBean()
        parameterBean21_3.key = "Limit"
        parameterBean21_3.real=pitchCloudParameterRealBean.limit
        mCloudParameter21.add(parameterBean21_3)
        parameterBeanPitch.dict = mCloudParameter21

        mCloudParameterBeans.add(parameterBeanPitch)

        //yaw
        val parameterBeanRudder = CloudParameterBean()
        // Yaw is built last, with its Limit taken from yawCloudParameterRealBean.
        parameterBeanRudder.key = "Yaw"
        val mCloudParameter22: MutableList<CloudParameterBean> = java.util.ArrayList()
        val parameterBean22_0 = CloudParameterBean()
        parameterBean22_0.key = "P"
        parameterBean22_0.real=getBigDecimalValue(mVBind.edRudderPWriteValue.getText().toString())
        mCloudParameter22.add(parameterBean22_0)
        val parameterBean22_1 = CloudParameterBean()
        parameterBean22_1.key = "I"
        parameterBean22_1.real=getBigDecimalValue(mVBind.edRudderIWriteValue.getText().toString())
        mCloudParameter22.add(parameterBean22_1)
        val parameterBean22_2 = CloudParameterBean()
        parameterBean22_2.key = "D"
        parameterBean22_2.real=getBigDecimalValue(mVBind.edRudderDWriteValue.getText().toString())
        mCloudParameter22.add(parameterBean22_2)
        val parameterBean22_3 = CloudParameterBean()
        parameterBean22_3.key = "Limit"
        parameterBean22_3.real=yawCloudParameterRealBean.limit
        mCloudParameter22.add(parameterBean22_3)
        parameterBeanRudder.dict = mCloudParameter22

        mCloudParameterBeans.add(parameterBeanRudder)

        // The child order in the file is Roll, Pitch, Yaw. Import matches children by key, so
        // their order does not matter there.
        parameterBean.dict = mCloudParameterBeans
        val json = Gson().toJson(parameterBean)
        // Reports success right after the write call; this method does not check the result of the
        // write.
        SaveObjectUtils.writeTxtToFile(json, keyDir, txtFileName)
        showShortToast(R.string.save_document_tip2)
    }

    /**
     * @param str  数值(保留2位小数，四舍五入)
     */
    private fun getBigDecimalValue(str: String): Float {
        // Trims trailing zeros first, then rounds half-up to two decimals. For example, "1.235"
        // becomes 1.24 and "2.500" becomes 2.5. The BigDecimal constructor throws a
        // NumberFormatException on empty or non-numeric text.
        var bigDecimal = BigDecimal(subZeroAndDot(str))
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP)
        // Converting to Float can show binary noise in later toString calls, although the value
        // was rounded to two places.
        return bigDecimal.toFloat()
    }

    /**
     * 去掉不必要的小数点后面的0
     * @param s
     * @return
     */
    private fun subZeroAndDot(s: String): String {
        // Only text with a dot after its first character is changed. For example, "2.50" becomes
        // "2.5", "3.0" first becomes "3." and then "3", while "100" stays the same.
        var s = s
        if (s.indexOf(".") > 0) {
            // The reluctant 0+? still has to reach the end of the string, so it removes the whole
            // run of trailing zeros. In "1.500" that run is "00".
            s = s.replace("0+?$".toRegex(), "") //去掉多余的0
            // Drops a dot left over after the zeros were removed, so "3." becomes "3".
            s = s.replace("[.]$".toRegex(), "") //如最后一位是.拉去掉
        }
        return s
    }

    /**
     * Timers are cancelled before super tears down the view, so no pending callback later touches
     * the view binding.
     */
    override fun onDestroyView() {
        destroyBus()
        super.onDestroyView()
    }

    /**
     * Cancels all seven timer keys used in this class and unlocks isSet. Any new named timer must
     * be added here.
     */
    private fun destroyBus() {
        showProgressBar(false)
        isSet = 0
        RxTimerUtil.cancel("CloudAdvancedSetFragment_0")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_1")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_2")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_3")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_4")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_5")
        RxTimerUtil.cancel("CloudAdvancedSetFragment_6")
    }

    private fun showProgressBar(isShow:Boolean){
        mVBind.pbPidParamProcessBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Creates a new list fragment each time and swaps it in for the edit form.
     * commitAllowingStateLoss lets the swap go ahead even after the state has been saved.
     */
    private fun toPidParameListFragment() {
        mVBind.svPidParameterSet.visibility = View.GONE
        mVBind.settingPidParamFarme.visibility = View.VISIBLE
        parameterListFragment = PIDParameterListFragment()
        parameterListFragment?.setDroneSettingFinish(listener)
        val tran = childFragmentManager.beginTransaction()
        tran.replace(R.id.settingPidParamFarme, parameterListFragment!!).commitAllowingStateLoss()
        // The callback listener is set after commit. The transaction runs later, so the callback
        // is in place before the child can call it.
        parameterListFragment?.setParameterListListener(this)
    }

    /**
     * Removes the list and shows the edit form again; when no list is showing, the call does
     * nothing.
     */
    override fun onPIDParameterListFragment() {
        if (parameterListFragment != null) {
            val tran = childFragmentManager.beginTransaction()
            tran.remove(parameterListFragment!!).commitAllowingStateLoss()
            parameterListFragment = null
            mVBind.svPidParameterSet.visibility = View.VISIBLE
            mVBind.settingPidParamFarme.visibility = View.GONE
        }
    }

    override fun onImportPIDParameter(cloudParameterBean: CloudParameterBean) {
        // An import is accepted only if the file's root key equals the current airSelectMode.
        // Otherwise nothing changes and a failure toast is shown.
        if (cloudParameterBean.key==drone.airBaseParameters.airSelectMode){
            cloudParameterBean.dict.forEach {
                when(it.key){
                    "Yaw"->{
                        it.dict.forEach { itX->
                            if (itX.key == "P") {
                                yawCloudParameterRealBean.p=itX.real
                                mVBind.edRudderPWriteValue.setText(yawCloudParameterRealBean.p.toString())
                                mVBind.edRudderPWriteValue.setSelection(mVBind.edRudderPWriteValue.text
                                    .toString().length
                                )
                            }
                            if (itX.key == "I") {
                                yawCloudParameterRealBean.i=itX.real
                                mVBind.edRudderIWriteValue.setText(yawCloudParameterRealBean.i.toString())
                                mVBind.edRudderIWriteValue.setSelection(mVBind.edRudderIWriteValue.text
                                    .toString().length
                                )
                            }
                            if (itX.key == "D") {
                                yawCloudParameterRealBean.d=itX.real
                                mVBind.edRudderDWriteValue.setText(yawCloudParameterRealBean.d.toString())
                                mVBind.edRudderDWriteValue.setSelection(mVBind.edRudderDWriteValue.text
                                    .toString().length
                                )
                            }
                            if (itX.key == "Limit") {
                                yawCloudParameterRealBean.limit=itX.real
                            }
                        }
                    }
                    "Roll"->{
                        it.dict.forEach { itX->
                            if (itX.key == "P") {
                                rollCloudParameterRealBean.p=itX.real
                                mVBind.edRollPWriteValue.setText(
                                    rollCloudParameterRealBean.p.toString()
                                )
                                mVBind.edRollPWriteValue.setSelection(mVBind.edRollPWriteValue.text
                                    .toString().length
                                )
                            }
                            if (itX.key == "I") {
                                rollCloudParameterRealBean.i=itX.real
                                mVBind.edRollIWriteValue.setText(rollCloudParameterRealBean.i.toString())
                                mVBind.edRollIWriteValue.setSelection(mVBind.edRollIWriteValue.text
                                    .toString().length
                                )
                            }
                            if (itX.key == "D") {
                                rollCloudParameterRealBean.d=itX.real
                                mVBind.edRollDWriteValue.setText(rollCloudParameterRealBean.d.toString())
                                mVBind.edRollDWriteValue.setSelection(mVBind.edRollDWriteValue.text
                                    .toString().length
                                )
                            }
                            if (itX.key == "Limit") {
                                rollCloudParameterRealBean.limit=itX.real
                            }
                        }
                    }
                    "Pitch"->{
                        it.dict.forEach {itX->
                            if (itX.key == "P") {
                                pitchCloudParameterRealBean.p=itX.real
                                mVBind.edPitchPWriteValue.setText(pitchCloudParameterRealBean.p.toString())
                                mVBind.edPitchPWriteValue.setSelection(mVBind.edPitchPWriteValue.text
                                    .toString().length
                                )
                            }
                            if (itX.key == "I") {
                                pitchCloudParameterRealBean.i=itX.real
                                mVBind.edPitchIWriteValue.setText(pitchCloudParameterRealBean.i.toString())
                                mVBind.edPitchIWriteValue.setSelection(mVBind.edPitchIWriteValue.text
                                    .toString().length
                                )
                            }
                            if (itX.key == "D") {
                                pitchCloudParameterRealBean.d=itX.real
                                mVBind.edPitchDWriteValue.setText(pitchCloudParameterRealBean.d.toString())
                                mVBind.edPitchDWriteValue.setSelection(mVBind.edPitchDWriteValue.text
                                    .toString().length
                                )
                            }
                            if (itX.key == "Limit") {
                                pitchCloudParameterRealBean.limit=itX.real
                            }
                        }
                    }
                }
            }
        }else{
            showShortToast(R.string.insert_data_failed)
        }
    }

    /**
     * Implemented by the host, which is told when the user taps back on this screen.
     */
    interface PIDParameterSetListener {
        fun onPIDParameterSetFragment()
    }

    /**
     * Confirmation dialog for save, recommend and reset. The heading is always
     * R.string.title_alert, the title argument is shown as the body text, and confirm is the label
     * of the confirm button.
     */
    private fun tipsDialog(title:String,confirm:String,
                           clickListener: DarkCommonDefaultDialog.OnCommonClickListener){
        DarkCommonDefaultDialog.Builder(context)
            .addTitle(getString(R.string.title_alert))
            .addContent(title)
            .addConfirmText(confirm)
            .addCancelText(getString(R.string.button_setup_cancel))
            .addClickListener(clickListener)
            .build()
            .show()
    }
}
