/*
 * Shows a developer settings screen that keeps on/off switches in PreferencesUtils and mirrors
 * each switch onto a pair of open/close buttons. initWidget stores DEVELOPER_MODE as true, calls
 * initView to check one button of every pair from stored values, then registers this activity as
 * the click listener for every button. onClick writes the key that matches the clicked button, and
 * only a few branches redraw the screen afterwards. The two positioning flags are kept exclusive
 * through switchLocationValue. The Bluetooth timeout and max detection time text fields are
 * written back in onDestroy, and also reset when developer mode is turned off.
 */
package com.alretra.alretra3.module.devMode.activity

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityForTestBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils

class ForTestActivity :
    BasePermissionActivity<BasePresenter, ActivityForTestBinding>(), View.OnClickListener {


    /**
     * Tints the status bar with the home_text color, then passes false to the library's icon-color
     * helper.
     */
    override fun setStatusBar() {
        StatusBarUtil.setColor(activity, ContextCompat.getColor(this, R.color.home_text))

        StatusBarUtil.changStatusIconCollor(activity, false)
    }

    /**
     * Each branch writes one key and most of them do not redraw, because the clicked button
     * already shows its new state. Only the developer-mode and positioning branches read the
     * stored values back onto the screen. A null view or an unknown id matches no branch and
     * writes nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }

            // Turning developer mode off resets five flags at once, including BZ_DATA, which has
            // no button on this screen. It also stores timeout "2" and max detection "90" and
            // writes them into the text fields. initView then redraws so the reset buttons show
            // false and LogX is disabled.
            R.id.openTestMode_no -> {
                PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", false)
                PreferencesUtils.getInstance().putBoolean("IGNORE_WAYPOINT_CONTROL", false)
                PreferencesUtils.getInstance().putBoolean("BZ_DATA", false)
                PreferencesUtils.getInstance().putBoolean("SHOW_FPV_RATE", false)
                PreferencesUtils.getInstance().putBoolean("DETECT_LOG", false)

                saveTimeOut("2")
                saveMaxDetectionTime("90")

                initView()
            }

            // Only the mode flag is written, and the other flags keep their values. initView then
            // makes waypointControlYes clickable again and enables LogX.
            R.id.openTestMode_yes -> {
                PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", true)
                initView()
            }

            // initView makes waypointControlYes unclickable while developer mode is off, so this
            // key can be set true only in developer mode. This "no" button stays clickable in both
            // modes.
            R.id.waypointControl_no -> {
                PreferencesUtils.getInstance().putBoolean("IGNORE_WAYPOINT_CONTROL", false)

            }

            R.id.waypointControl_yes -> {
                PreferencesUtils.getInstance().putBoolean("IGNORE_WAYPOINT_CONTROL", true)

            }

            R.id.detectionOpen -> {
                PreferencesUtils.getInstance().putBoolean(Constants.SHOW_DETECTION_TEST, true)
            }

            R.id.detectionClose -> {
                PreferencesUtils.getInstance().putBoolean(Constants.SHOW_DETECTION_TEST, false)
            }

            R.id.indoorDetectionOpen -> {
                PreferencesUtils.getInstance().putBoolean(Constants.SHOW_INDOOR_DETECTION_TEST, true)
            }

            R.id.indoorDetectionClose -> {
                PreferencesUtils.getInstance().putBoolean(Constants.SHOW_INDOOR_DETECTION_TEST, false)
            }

            // UNCODE_TYPE is a single key shared by the ying/ruan pair: ying stores true and ruan
            // stores false. initView reads it with a default of true, so ying shows as checked
            // when nothing has been stored.
            R.id.ying -> {
                PreferencesUtils.getInstance().putBoolean("UNCODE_TYPE", true)
            }

            R.id.ruan -> {
                PreferencesUtils.getInstance().putBoolean("UNCODE_TYPE", false)
            }

            R.id.detectLogOpen -> {
                PreferencesUtils.getInstance().putBoolean("DETECT_LOG", true)
            }

            R.id.detectLogClose -> {
                PreferencesUtils.getInstance().putBoolean("DETECT_LOG", false)
            }
            R.id.AlretraRecordOpen -> {
                PreferencesUtils.getInstance().putBoolean("AIR_RECORD_DEBUG", true)
            }

            R.id.AlretraRecordClose -> {
                PreferencesUtils.getInstance().putBoolean("AIR_RECORD_DEBUG", false)
            }

            R.id.showPichOpen -> {
                PreferencesUtils.getInstance().putBoolean("SHOWPICH", true)
            }

            R.id.showPichClose -> {
                PreferencesUtils.getInstance().putBoolean("SHOWPICH", false)
            }

            R.id.expOpen -> {
                PreferencesUtils.getInstance().putBoolean("SHOWEXP", true)
            }

            R.id.expClose -> {
                PreferencesUtils.getInstance().putBoolean("SHOWEXP", false)
            }

            R.id.fpvOpen -> {
                PreferencesUtils.getInstance().putBoolean("SHOW_FPV_RATE", true)

            }

            R.id.fpvClose -> {
                PreferencesUtils.getInstance().putBoolean("SHOW_FPV_RATE", false)

            }

            R.id.diciOpen -> {
                PreferencesUtils.getInstance().putBoolean("SHOW_DICI", true)

            }

            R.id.diciClose -> {
                PreferencesUtils.getInstance().putBoolean("SHOW_DICI", false)
            }

            // Opening goes through switchLocationValue so that the Malaysia flag is cleared at the
            // same time.
            R.id.pAbroadOpen -> {
                switchLocationValue(1)
            }

            // Closing writes only this flag and leaves the Malaysia flag and the screen untouched.
            R.id.pAbroadClose -> {
                PreferencesUtils.getInstance().putBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
            }

            R.id.pMalaysiaOpen -> {
                switchLocationValue(2)
            }

            R.id.pMalaysiaClose -> {
                PreferencesUtils.getInstance().putBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
            }

            R.id.logOpen -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_LOG_INPUT", true)
            }

            R.id.logClose -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_LOG_INPUT", false)
            }

            R.id.rbRecordLineChartOpen -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", true)
            }

            R.id.rbRecordLineChartClose -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", false)
            }

            R.id.rbRIDOpen -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_SHOW_RID", true)
            }

            R.id.rbRIDClose -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_SHOW_RID", false)
            }

            R.id.rbRockerAuxiliaryOpen -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_SHOW_ROCKERAUXILIARY", true)
            }

            R.id.rbRockerAuxiliaryClose -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_SHOW_ROCKERAUXILIARY", false)
            }

            R.id.rbPaidFunctionOpen -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", true)
            }

            R.id.rbPaidFunctionClose -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)
            }

            R.id.rbVideoCacheOpen -> {
                PreferencesUtils.getInstance().putBoolean("VIDEO_CACHE", true)
            }

            R.id.rbVideoCacheClose -> {
                PreferencesUtils.getInstance().putBoolean("VIDEO_CACHE", false)
            }

            // initView reads SCENE_REPLAY with a default of true, so this pair shows "open" until
            // a value is stored.
            R.id.rb4GSceneReplayOpen -> {
                PreferencesUtils.getInstance().putBoolean("SCENE_REPLAY", true)
            }

            R.id.rb4GSceneReplayClose -> {
                PreferencesUtils.getInstance().putBoolean("SCENE_REPLAY", false)
            }

            // When this key has not been stored, initView takes its displayed state from
            // Constants.dataFiltering4G.
            R.id.rbDataFiltering4GOpen -> {
                PreferencesUtils.getInstance().putBoolean("DATA_FILTERING_4G", true)
            }

            R.id.rbDataFiltering4GClose -> {
                PreferencesUtils.getInstance().putBoolean("DATA_FILTERING_4G", false)
            }

            R.id.rbUOMFlightRouteOpen -> {
                PreferencesUtils.getInstance().putBoolean("UOM_FLIGHT_ROUTE", true)
            }

            R.id.rbUOMFlightRouteClose -> {
                PreferencesUtils.getInstance().putBoolean("UOM_FLIGHT_ROUTE", false)
            }

            // This flag is held in a Constants field and not in preferences. initView reads that
            // same field, so the button state follows whatever value is currently in memory.
            R.id.rbOQCAndFactoryUOMOpen -> {
                Constants.isOnOffU0MReportFor0QCAndFactory = true
            }

            R.id.rbOQCAndFactoryUOMClose -> {
                Constants.isOnOffU0MReportFor0QCAndFactory = false
            }
        }
    }

    /**
     * A value of 1 stores abroad true and Malaysia false, and 2 stores the reverse. Any other
     * value writes nothing but still redraws the buttons. For example, with abroad stored true,
     * tapping pMalaysiaOpen passes 2: abroad becomes false and Malaysia true. switchLocation then
     * checks pAbroadClose and pMalaysiaOpen.
     */
    private fun switchLocationValue(value: Int){
        when(value){
            1 -> {
                PreferencesUtils.getInstance().putBoolean("DEV_POSITIONING_ABROAD_FLAG", true)
                PreferencesUtils.getInstance().putBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)
            }
            2 -> {
                PreferencesUtils.getInstance().putBoolean("DEV_POSITIONING_ABROAD_FLAG", false)
                PreferencesUtils.getInstance().putBoolean("DEV_POSITIONING_MALAYSIA_FLAG", true)
            }
        }
        // The redraw is needed because the other pair's buttons were not clicked and would
        // otherwise still show their old state.
        switchLocation()
    }

    /**
     * Just opening this screen stores DEVELOPER_MODE as true before initView runs. As a result,
     * initView always takes the developer branch here and enables LogX and the waypoint button.
     * Setting isChecked in initView does not fire OnClickListener, so painting the stored state
     * writes nothing back.
     */
    override fun initWidget() {
        mVBind.back.setOnClickListener(this)
        PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", true)
        initView()
        // Constants.isDevMode is set only after the first redraw, and this screen never sets it
        // back to false.
        Constants.isDevMode = true

        mVBind.openTestModeNo.setOnClickListener(this)
        mVBind.openTestModeYes.setOnClickListener(this)
        mVBind.waypointControlNo.setOnClickListener(this)
        mVBind.waypointControlYes.setOnClickListener(this)
        mVBind.detectionOpen.setOnClickListener(this)
        mVBind.detectionClose.setOnClickListener(this)
        mVBind.indoorDetectionOpen.setOnClickListener(this)
        mVBind.indoorDetectionClose.setOnClickListener(this)
        mVBind.ying.setOnClickListener(this)
        mVBind.ruan.setOnClickListener(this)
        mVBind.detectLogOpen.setOnClickListener(this)
        mVBind.detectLogClose.setOnClickListener(this)
        mVBind.AlretraRecordOpen.setOnClickListener(this)
        mVBind.AlretraRecordClose.setOnClickListener(this)
        mVBind.showPichOpen.setOnClickListener(this)
        mVBind.showPichClose.setOnClickListener(this)
        mVBind.expOpen.setOnClickListener(this)
        mVBind.expClose.setOnClickListener(this)
        mVBind.fpvOpen.setOnClickListener(this)
        mVBind.fpvClose.setOnClickListener(this)
        mVBind.diciOpen.setOnClickListener(this)
        mVBind.diciClose.setOnClickListener(this)
        mVBind.pAbroadOpen.setOnClickListener(this)
        mVBind.pAbroadClose.setOnClickListener(this)
        mVBind.pMalaysiaOpen.setOnClickListener(this)
        mVBind.pMalaysiaClose.setOnClickListener(this)
        mVBind.logOpen.setOnClickListener(this)
        mVBind.logClose.setOnClickListener(this)
        mVBind.rbRecordLineChartOpen.setOnClickListener(this)
        mVBind.rbRecordLineChartClose.setOnClickListener(this)
        mVBind.rbRIDOpen.setOnClickListener(this)
        mVBind.rbRIDClose.setOnClickListener(this)
        mVBind.rbRockerAuxiliaryOpen.setOnClickListener(this)
        mVBind.rbRockerAuxiliaryClose.setOnClickListener(this)
        mVBind.rbPaidFunctionOpen.setOnClickListener(this)
        mVBind.rbPaidFunctionClose.setOnClickListener(this)
        mVBind.rbVideoCacheOpen.setOnClickListener(this)
        mVBind.rbVideoCacheClose.setOnClickListener(this)
        mVBind.rb4GSceneReplayOpen.setOnClickListener(this)
        mVBind.rb4GSceneReplayClose.setOnClickListener(this)
        mVBind.rbDataFiltering4GOpen.setOnClickListener(this)
        mVBind.rbDataFiltering4GClose.setOnClickListener(this)
        mVBind.rbUOMFlightRouteOpen.setOnClickListener(this)
        mVBind.rbUOMFlightRouteClose.setOnClickListener(this)
        mVBind.rbOQCAndFactoryUOMOpen.setOnClickListener(this)
        mVBind.rbOQCAndFactoryUOMClose.setOnClickListener(this)
    }

    /**
     * Reads each stored value with its own default and sets exactly one button of each pair as
     * checked. It never sets a button to false, so unchecking the partner depends on how the
     * layout groups the pair. Both onClick (mode changes) and initWidget call it.
     */
    fun initView() {
        // LogX.enabled is a field that belongs to the library's LogX class. Redrawing therefore
        // also switches that logging on or off.
        if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)) {
            mVBind.openTestModeYes.isChecked = true
            // Only the "yes" side is locked outside developer mode, so ignoring waypoint control
            // can be chosen only while the mode is on.
            mVBind.waypointControlYes.isClickable = true
            LogX.enabled = true
        } else {
            mVBind.openTestModeNo.isChecked = true
            mVBind.waypointControlYes.isClickable = false
            LogX.enabled = false
        }

        if (PreferencesUtils.getInstance().getBoolean("IGNORE_WAYPOINT_CONTROL", false)) {
            mVBind.waypointControlYes.isChecked = true
        } else {
            mVBind.waypointControlNo.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean(
                Constants.SHOW_DETECTION_TEST,
                false
            )
        ) {
            mVBind.detectionOpen.isChecked = true
        } else {
            mVBind.detectionClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean(
                Constants.SHOW_INDOOR_DETECTION_TEST,
                false
            )
        ) {
            mVBind.indoorDetectionOpen.isChecked = true
        } else {
            mVBind.indoorDetectionClose.isChecked = true
        }

        // Unlike most keys here, the default is true, so ying is checked when nothing has been
        // stored.
        if (PreferencesUtils.getInstance().getBoolean("UNCODE_TYPE", true)) {
            mVBind.ying.isChecked = true
        } else {
            mVBind.ruan.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
            mVBind.detectLogOpen.isChecked = true
        } else {
            mVBind.detectLogClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false)) {
            mVBind.AlretraRecordOpen.isChecked = true
        } else {
            mVBind.AlretraRecordClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)) {
            mVBind.showPichOpen.isChecked = true
        } else {
            mVBind.showPichClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("SHOWEXP", false)) {
            mVBind.expOpen.isChecked = true
        } else {
            mVBind.expClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("SHOW_FPV_RATE", false)) {
            mVBind.fpvOpen.isChecked = true
        } else {
            mVBind.fpvClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("SHOW_DICI", false)) {
            mVBind.diciOpen.isChecked = true
        } else {
            mVBind.diciClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", false)) {
            mVBind.rbRecordLineChartOpen.isChecked = true
        } else {
            mVBind.rbRecordLineChartClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_RID", false)) {
            mVBind.rbRIDOpen.isChecked = true
        } else {
            mVBind.rbRIDClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_ROCKERAUXILIARY", false)) {
            mVBind.rbRockerAuxiliaryOpen.isChecked = true
        } else {
            mVBind.rbRockerAuxiliaryClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_PAIDFUNCTION", false)) {
            mVBind.rbPaidFunctionOpen.isChecked = true
        } else {
            mVBind.rbPaidFunctionClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("VIDEO_CACHE", false)) {
            mVBind.rbVideoCacheOpen.isChecked = true
        } else {
            mVBind.rbVideoCacheClose.isChecked = true
        }
        
        // The default is true here as well, so the replay option shows "open" until a value is
        // stored.
        if (PreferencesUtils.getInstance().getBoolean("SCENE_REPLAY", true)) {
            mVBind.rb4GSceneReplayOpen.isChecked = true
        } else {
            mVBind.rb4GSceneReplayClose.isChecked = true
        }

        // The fallback comes from a Constants field rather than a literal, so the displayed
        // default follows that field.
        if (PreferencesUtils.getInstance().getBoolean(
                "DATA_FILTERING_4G",
                Constants.dataFiltering4G
            )
        ) {
            mVBind.rbDataFiltering4GOpen.isChecked = true
        } else {
            mVBind.rbDataFiltering4GClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("UOM_FLIGHT_ROUTE", false)) {
            mVBind.rbUOMFlightRouteOpen.isChecked = true
        } else {
            mVBind.rbUOMFlightRouteClose.isChecked = true
        }

        // This value is not read from preferences, matching onClick, which writes only the
        // Constants field.
        if (Constants.isOnOffU0MReportFor0QCAndFactory) {
            mVBind.rbOQCAndFactoryUOMOpen.isChecked = true
        } else {
            mVBind.rbOQCAndFactoryUOMClose.isChecked = true
        }

        // switchLocation also redraws the ALRETRA_IS_LOG_INPUT buttons, so the log option is
        // refreshed together with the positioning flags.
        switchLocation()

        // The stored Int is shown as text, and onDestroy reads that text back. When nothing is
        // stored, the field shows 2.
        val timeOut = PreferencesUtils.getInstance().getInt("bluetoothTimeOut", 2)
        mVBind.bluetoothTimeOut.setText(timeOut.toString())

        // When nothing is stored, the field shows 150. The developer-off branch and onDestroy
        // store 90 instead when they reset this value.
        val maxDT = PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 150)
        mVBind.maxDetectionTime.setText(maxDT.toString())
    }

    /**
     * Redraws the abroad, Malaysia and log pairs from storage. Both positioning flags are checked
     * separately, so if some other code stored both as true, both "open" buttons would be checked.
     * The only writer here that sets a flag true is switchLocationValue, and it always clears the
     * other flag.
     */
    private fun switchLocation(){
        if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG", false)){
            mVBind.pAbroadOpen.isChecked = true
        } else {
            mVBind.pAbroadClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG", false)){
            mVBind.pMalaysiaOpen.isChecked = true
        } else {
            mVBind.pMalaysiaClose.isChecked = true
        }

        if (PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_LOG_INPUT", false)){
            mVBind.logOpen.isChecked = true
        } else {
            mVBind.logClose.isChecked = true
        }
    }

    /**
     * Answers true to the base activity's override.
     */
    override fun isShowState(): Boolean {
        return true
    }

    /**
     * Supplies no presenter for this screen.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * An empty string is ignored. Any other string goes through toInt(), which throws on text that
     * is not a number. The callers here pass either the literal "2" or text that toIntOrNull has
     * already accepted. The value is written both to storage and back into the text field.
     */
    private fun saveTimeOut(timeoutStr: String) {
        if (!TextUtils.isEmpty(timeoutStr)) {
            PreferencesUtils.getInstance().putInt("bluetoothTimeOut", timeoutStr.toInt())
            mVBind.bluetoothTimeOut.setText(timeoutStr)
        }
    }

    /**
     * There is no empty check here, unlike saveTimeOut. Callers must pass a numeric string,
     * because toInt() throws otherwise. The callers here pass "90" or text that toIntOrNull has
     * accepted.
     */
    private fun saveMaxDetectionTime(timeoutStr: String) {
        PreferencesUtils.getInstance().putInt(Constants.MAX_DETECTION_TIME, timeoutStr.toInt())
        mVBind.maxDetectionTime.setText(timeoutStr)
    }

    /**
     * Saves both text fields before calling super.onDestroy(). Empty text resets them to "2" and
     * "90". Numeric text is stored as typed. Text that is not a number is dropped and the
     * previously stored value stays. For example, " 12" gives null from toIntOrNull because it is
     * not trimmed, so nothing is saved. The timeout field also stores negative numbers such as
     * "-5", since nothing checks the range.
     */
    override fun onDestroy() {
        val timeout = mVBind.bluetoothTimeOut.text
        if (!TextUtils.isEmpty(timeout.toString())) {
            if (timeout.toString().toIntOrNull() != null) saveTimeOut(timeout.toString())
        } else {
            saveTimeOut("2")
        }

        // The same rules apply to the max detection field, with "90" as the value used when the
        // text is empty.
        val timeDetection = mVBind.maxDetectionTime.text
        if (!TextUtils.isEmpty(timeDetection.toString())) {
            if (timeDetection.toString().toIntOrNull() != null) saveMaxDetectionTime(timeDetection.toString())
        } else {
            saveMaxDetectionTime("90")
        }

        super.onDestroy()
    }
}
