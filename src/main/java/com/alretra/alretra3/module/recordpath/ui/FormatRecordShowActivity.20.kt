package com.alretra.alretra3.module.recordpath.ui

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.databinding.MyInfoContentsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.FallLogBean
import com.alretra.alretra3.module.recordpath.bean.RecordErrorData
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.module.recordpath.dialog.RecordErrorDataPopWindow
import com.alretra.alretra3.module.recordpath.util.TraceRePlayTimer
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.StyleInterface
import java.lang.ref.WeakReference
import java.util.Locale

class FormatRecordShowActivity :
    BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(),
    FileRecordShareFragment.OnShareTool,
    View.OnClickListener,
    View.OnLongClickListener {
    private var preAction = 0
    private lateinit var mapboxMap: MapboxMap
    private var myInfoBinding: MyInfoContentsBinding? = null

    private var roleViewAnnotation: View? = null

    private var currentFallDataStr: String = ""
    private fun getFallString(codeString: String): String {
        var result: String
        // An empty code or "0" means no fall, shown in white. Any other code is shown in red.
        if (TextUtils.isEmpty(codeString) || codeString == "0") {
            (mVBind as ActivityRecordDisplayBinding).isFallKt.setTextColor(Color.parseColor("#FFFFFF"))
            result = getString(R.string.setting_no)
        } else {
            val errorCode = codeString.toInt()
            result = "$errorCode "
            // Bit 2 is collision, bit 1 side rollover and bit 0 rollover, so "5" yields "5 " plus
            // the collision and rollover texts. A non-numeric code throws NumberFormatException.
            if (errorCode shr 2 and 1 > 0) {
                result += getString(R.string.flight_collision)
            }
            if (errorCode shr 1 and 1 > 0) {
                result += getString(R.string.flight_sideRollover)
            }
            if (errorCode and 1 > 0) {
                result += getString(R.string.flight_rollover)
            }
            (mVBind as ActivityRecordDisplayBinding).isFallKt.setTextColor(Color.parseColor("#FF0000"))
        }
        return result
    }

    private fun showCurrentFallData(datas: String) {
        val logBean: FallLogBean =
            Gson().fromJson(datas, FallLogBean::class.java)
        // The summary is kept only when the log's flight number matches the record being shown.
        // The two labels below are set either way.
        if (flyNumber == logBean.flyNumber.toString()) {
            currentFallDataStr =
                logBean.time + ",num:" + logBean.flyNumber + ",isF:" + logBean.isFall + ",isP:" + logBean.isPowerOff + ",tp:" + logBean.datatType + "," + logBean.airName + ",rT:" + logBean.restartType + ";"
            LogX.e("sam.reed log 当前飞行记录 炸机数据：currentFallDataStr：$currentFallDataStr")
        }
        (mVBind as ActivityRecordDisplayBinding).isFallKt.text =
            "" + getFallString(recordHead!!.isDrop)
        (mVBind as ActivityRecordDisplayBinding).isPowerOffKt.text =
            getStateString(recordHead!!.isPowOff)
    }

    // 滑动进度的时候显示信息窗口
    private fun setSeekUserMark(index: Int) {
        // The index must be within userActions. An empty or "0" action hides the window and
        // schedules nothing.
        if (userActions[index] == "0" || TextUtils.isEmpty(userActions[index])) {
            if (roleViewAnnotation != null && roleViewAnnotation != null) {
                roleViewAnnotation!!.setVisibility(View.GONE)
            }
            return
        }
        val tmpAction = userActions[index].toInt()
        val snippetName = AirConstant.getUserOptionStr(this, tmpAction)
        if (null != roleViewAnnotation) {
            if (null != myInfoBinding) {
                myInfoBinding!!.snippet.text = snippetName
            }
            if (null != roleViewAnnotation) {
                roleViewAnnotation!!.setVisibility(View.VISIBLE)
            }
            // Pending messages are cleared first, so only the latest 5-second delay for message 1
            // stays queued.
            showWDialogHandler.removeCallbacksAndMessages(null)
            val msg = Message()
            msg.what = 1
            showWDialogHandler.sendMessageDelayed(msg, 5000)
        }
    }

    private fun addUserOptionMark(option: String) {
        // A non-numeric option throws NumberFormatException.
        val currentAction = option.toInt()
        // The window is shown only when the action changes. preAction is updated even when there
        // is no text, so the same action is not looked up again.
        if (currentAction != preAction) {
            val snippetName = AirConstant.getUserOptionStr(this, currentAction)
            if (TextUtils.isEmpty(snippetName)) {
                preAction = currentAction
                return
            }
            //添加信息窗口
            if (null != roleViewAnnotation) {
                if (null != myInfoBinding) {
                    myInfoBinding!!.snippet.text = snippetName
                }
                if (null != roleViewAnnotation) {
                    roleViewAnnotation!!.setVisibility(View.VISIBLE)
                }
                showWDialogHandler.removeCallbacksAndMessages(null)
                val msg = Message()
                msg.what = 1
                showWDialogHandler.sendMessageDelayed(msg, 5000)
            }
            preAction = currentAction
        }
    }

    private fun hintInfoWindow() {
        // Cancels the delayed message before hiding, so a queued message cannot act after the
        // window is gone.
        showWDialogHandler.removeCallbacksAndMessages(null)
        if (roleViewAnnotation != null) {
            roleViewAnnotation!!.setVisibility(View.GONE)
        }
    }

    /**
     * Starts as the outdoors style, so choosing layer 1 on first use neither reloads nor saves
     * anything.
     */
    private var styleUri = "mapbox://styles/mapbox/outdoors-v11"
    /**
     * Each case saves the mode and reloads only if the style differs. A layerName other than 1 to
     * 3 is ignored.
     */
    private fun setAMapType(layerName: Int) {
        val activity = this
        when (layerName) {
            1 -> if (styleUri != "mapbox://styles/mapbox/outdoors-v11") {
                PreferencesUtils.getInstance()
                    .putInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value)
                styleUri = "mapbox://styles/mapbox/outdoors-v11"
                mapboxMap.loadStyleUri(styleUri) { style ->
                    val locale: Locale
                    // From API 24 the first locale in the list is the primary one; earlier
                    // versions have only the single deprecated field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        locale = activity.resources.configuration.locales.get(0)
                    } else {
                        @Suppress("DEPRECATION")
                        locale = activity.resources.configuration.locale
                    }
                    if (style is StyleInterface) {
                        style.localizeLabels(locale)
                    }
                }
            }
            2 -> if (styleUri != "mapbox://styles/mapbox/satellite-v9") {
                PreferencesUtils.getInstance()
                    .putInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.SATELLITE.value)
                styleUri = "mapbox://styles/mapbox/satellite-v9"
                mapboxMap.loadStyleUri(styleUri) { style ->
                    val locale: Locale
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        locale = activity.resources.configuration.locales.get(0)
                    } else {
                        @Suppress("DEPRECATION")
                        locale = activity.resources.configuration.locale
                    }
                    if (style is StyleInterface) {
                        style.localizeLabels(locale)
                    }
                }
            }
            3 -> if (styleUri != "mapbox://styles/mapbox/satellite-streets-v11") {
                PreferencesUtils.getInstance()
                    .putInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value)
                styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
                mapboxMap.loadStyleUri(styleUri) { style ->
                    val locale: Locale
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        locale = activity.resources.configuration.locales.get(0)
                    } else {
                        @Suppress("DEPRECATION")
                        locale = activity.resources.configuration.locale
                    }
                    if (style is StyleInterface) {
                        style.localizeLabels(locale)
                    }
                }
            }
        }
    }

    private fun getDisconnectionBehaviorString(type: String): String {
        if (TextUtils.isEmpty(type)) {
            return getString(R.string.mode_status_return)
        }
        // Only "1" means hover. Empty and every other value show return.
        return if (type == "1") {
            getString(R.string.disconnection_behavior_hover)
        } else {
            getString(R.string.mode_status_return)
        }
    }

    private fun getStateString(state: String): String {
        if (TextUtils.isEmpty(state)) {
            return getString(R.string.setting_no)
        }
        // Only "1" shows yes. Empty and any other value show no.
        return if (state == "1") {
            getString(R.string.setting_yes)
        } else {
            getString(R.string.setting_no)
        }
    }

    /**
     * Returns true only when data is non-empty and is not exactly "null". The match is
     * case-sensitive, so "NULL" returns true.
     */
    private fun isStringNull(data: String): Boolean {
        return if (TextUtils.isEmpty(data)) {
            false
        } else {
            !data.equals("null", ignoreCase = false)
        }
    }

    override fun onLongClick(view: View): Boolean {
        if (view.id == R.id.recordShowShare) {
            PreferencesUtils.getInstance()
                .getBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", false)
        }
        // Returning false leaves the long click unconsumed.
        return false
    }

    /**
     * Reverses the 1 to 4 signal scale (4 becomes 1, 1 becomes 4). Any other value, including 0,
     * becomes 0.
     */
    private fun phoneSignalIOS2Android(iosPhoneSignal: Int): Int {
        return when (iosPhoneSignal) {
            4 -> 1
            3 -> 2
            2 -> 3
            1 -> 4
            else -> 0
        }
    }

    private lateinit var showWDialogHandler: Handler
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread.
     */
    inner class MyHandler(activity: FormatRecordShowActivity) :
        Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<FormatRecordShowActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Message 1 refreshes the motor error list and message 2 the attitude error list.
                // Each toggles replay through startOrStop when a replay timer exists, then seeks
                // to msg.arg1. The matching pop window must be non-null.
                1 -> {
                    motorErrorSpinnersPopWindow!!.updateListView()
                    if (null != mRePlay) {
                        startOrStop()
                    }
                    setRecordProgress(msg.arg1, true)
                }

                2 -> {
                    attitudeErrorSpinnersPopWindow!!.updateListView()
                    if (null != mRePlay) {
                        startOrStop()
                    }
                    setRecordProgress(msg.arg1, true)
                }
            }
        }
    }

    private var attitudeErrorSpinnersPopWindow: RecordErrorDataPopWindow<RecordErrorData>? = null

    private var motorErrorSpinnersPopWindow: RecordErrorDataPopWindow<RecordErrorData>? = null

    private var mRePlay: TraceRePlayTimer? = null

    private var recordHead: RecordHead? = null

    private var flyNumber: String = ""
    private var userActions: List<String> = ArrayList<String>()

    companion object {
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isShowState(): Boolean {
        return true
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}
