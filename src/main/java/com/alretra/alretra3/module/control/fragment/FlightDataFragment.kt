/*
 * Runs the aircraft settings screen. On setup it shows or hides rows by aircraft type and Remote
 * ID state, fills the controls from PreferencesUtils, and routes every button to onClick. Most
 * choices are written straight to preferences. Calibration, binding and GPS-test requests either
 * set a preference flag and close the host through finishActivity, or start another activity, so
 * the work happens outside this screen. Drone events through droneEvent refresh certification
 * text, compass colours, TOF readings and avoidance toggles, and sensor-status events are checked
 * 500 ms later through MyHandler. Waypoint, RID and other-settings sub-pages are child fragments
 * placed in aricraftFragment while the scroll view is hidden.
 */
package com.alretra.alretra3.module.control.fragment

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDialog
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentSettingAircraftBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.module.control.activity.EquipmentCertificationActivity
import com.alretra.alretra3.module.control.activity.IMUCalibrationActivity
import com.alretra.alretra3.module.control.dialog.CheckGPSActivity
import com.alretra.alretra3.module.rid.bean.RIDData
import com.alretra.alretra3.module.rid.ui.RIDFragment
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

/**
 * Acts as OnDroneListener so droneEvent receives drone events, and as View.OnClickListener so
 * initClickListener can pass this one instance to every clickable row.
 */
class FlightDataFragment : BaseSettingFragment<BasePresenter, FragmentSettingAircraftBinding>(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    /**
     * Created in initWidget and cleared in onDestroy. Outside that window the safe-call in
     * droneEvent drops sensor-status checks instead of queuing them.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Each sub-page field is non-null only while its page is shown. Its toggle method reads the
     * field to decide between opening and closing the page.
     */
    private var waypointFragment: WaypointFragment? = null
    private var remotelyRIDFragment: RIDFragment? = null
    private var otherSettingFragment: OtherSettingFragment? = null
    /**
     * Keeping the dialog here lets horizontalTips build at most one at a time. The dismiss
     * listener sets it back to null so the next call can build a new one.
     */
    private var btrTipsDialgo: DarkCommonDialog? = null
    private var btrTipsH817Dialgo: DarkCommonDialog? = null

    /**
     * While true, every ALRETRA_SENSOR_STATUS event queues one delayed sensor check.
     */
    private var errorCanShow = true
    /**
     * The preference key for the return height. initWidget replaces it before the seek bar
     * listener and getPreference use it, so both read and write the replaced key.
     */
    private var backHeightKey = "MIN_BACK_HEIGHT"

    /**
     * This screen has no presenter, so the base class receives null.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Order matters here: the handler exists before any event can use it, backHeightKey is
     * replaced before the seek bar is wired, and getPreference runs last so stored values
     * overwrite the layout defaults.
     */
    override fun initWidget() {
        // These are the same arguments the sub-page toggles pass when a page closes, so they give
        // the header its main-list state.
        setHead(mVBind.settingBack, mVBind.settingTitle, mVBind.settingClose, mVBind.tvAllDetele, false, "", true, false)
        mMyHandler = MyHandler(this)
        // Calibration-root types hide the compass row. All other types show it.
        if (AirType.isCalibrationRootPlaneType(drone)) {
            mVBind.compassLay.visibility = View.GONE
        } else {
            mVBind.compassLay.visibility = View.VISIBLE
        }

        if (AirType.isH817WindType(drone)) {
            mVBind.windLay.visibility = View.VISIBLE
        } else {
            mVBind.windLay.visibility = View.GONE
        }
        // With RID installed and region US or EU, the row shows only when isChecked is 0 or 1. In
        // any other case the ALRETRA_IS_SHOW_RID preference decides, and it defaults to hidden.
        if (drone.ridData.isRIDIsInstalled) {
            if (drone.ridData.reginID == RIDData.COUNTRY_REGION.COUNTRY_REGION_US.value()
                || drone.ridData.reginID == RIDData.COUNTRY_REGION.COUNTRY_REGION_EUROPEAN_UNION.value()) {
                if (drone.ridData.isChecked == 0) {
                    mVBind.llRemotelyRID.visibility = View.VISIBLE
                } else if (drone.ridData.isChecked == 1) {
                    mVBind.llRemotelyRID.visibility = View.VISIBLE
                } else {
                    mVBind.llRemotelyRID.visibility = View.GONE
                }
            } else {
                if (PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_RID", false)) {
                    mVBind.llRemotelyRID.visibility = View.VISIBLE
                } else {
                    mVBind.llRemotelyRID.visibility = View.GONE
                }
            }
        } else {
            if (PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_RID", false)) {
                mVBind.llRemotelyRID.visibility = View.VISIBLE
            } else {
                mVBind.llRemotelyRID.visibility = View.GONE
            }
        }

        // The apron row is hidden for H717F without H717S, and for H817Y except H817YCY. It is
        // visible for every other type.
        if (AirType.isH717FAndNoH717SAir(drone)) {
            mVBind.rlApron.visibility = View.GONE
        } else if (AirType.isH817YAir(drone)) { //H817Y
            mVBind.rlApron.visibility = View.GONE
            if (AirType.isH817YCYAir(drone)) {//H817YCY
                mVBind.rlApron.visibility = View.VISIBLE
            }
        } else {
            mVBind.rlApron.visibility = View.VISIBLE
        }

        // In test mode on avoidance types, APP_CONTLOR is reset to 0 each time the screen builds.
        // getPreference then shows powerOption unselected, and the GL and SM commands send 0 until
        // the row is toggled.
        if (AirType.isAvoidancePlaneType(drone) && isTestMode) {
            mVBind.powerLay.visibility = View.VISIBLE
            mVBind.powerSetLay.visibility = View.VISIBLE
            mVBind.powerOption.visibility = View.VISIBLE
            mVBind.appControl.visibility = View.VISIBLE
            PreferencesUtils.getInstance().putInt("APP_CONTLOR", 0)
        }

        if (AirType.isTOFAir(drone)) {
            mVBind.tofLay.visibility = View.VISIBLE
        } else {
            mVBind.tofLay.visibility = View.GONE
        }
        initClickListener()
        // setMetricOrBritish and setFillLight write the value they are given back to preferences,
        // so a missing key gets stored as 0. lowpowerBackOff only updates the views.
        setMetricOrBritish(PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0))
        setFillLight(PreferencesUtils.getInstance().getInt(Constants.FILL_LIGHT_STATUS, 0))
        lowpowerBackOff(PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false))
        mVBind.settingAirModel517a.text = AirName.optGetSettingAirModel517a(drone)
        mVBind.showGPSPrecision.text = ""
        backHeightKey = "MIN_BACK_HEIGHT_H717B"
        // The bar accepts 20 to 500. The two tick texts only label the ends.
        mVBind.turnBackHeightSeekBar.max = 500f
        mVBind.turnBackHeightSeekBar.min = 20f
        mVBind.turnBackHeightSeekBar.customTickTexts(arrayOf("20m", "500m"))

        // The label follows the thumb while dragging, but only onStopTrackingTouch stores the
        // value. For example, dragging to 120 and releasing saves 120 under backHeightKey.
        mVBind.turnBackHeightSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                val integer = seekParams?.progress
                mVBind.tvTurnBackHeightValue.text = "${integer}m"
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                val integer = seekBar?.progress
                mVBind.tvTurnBackHeightValue.text = "${integer}m"
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val integer = seekBar?.progress
                mVBind.turnBackHeightSeekBar.setProgress(integer!!.toFloat())
                mVBind.tvTurnBackHeightValue.text = "${integer}m"
                PreferencesUtils.getInstance().putInt(backHeightKey, integer!!)
                LogX.e("alex.doe log 设置的值：" + PreferencesUtils.getInstance().getInt(backHeightKey, 0))

            }

        })

        // On Done the keyboard is hidden and the text is checked. Only whole numbers from 5 to 30
        // are stored. Empty text, non-numbers and out-of-range values show a toast and reset both
        // the field and the preference to 15. For example, "40" stores 15 and "10" stores 10.
        mVBind.gpsTestTimeout.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val inputMethodManager = v?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(v?.windowToken, 0) //强制隐藏键盘
                    val s = mVBind.gpsTestTimeout.text?.toString() ?: ""
                    if ("" != s) {
                        val integer = s.toIntOrNull()
                        if (integer != null && integer in 5..30) {
                            PreferencesUtils.getInstance().putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", integer)
                            // Only a valid value consumes the action. The reset paths fall through
                            // to return false.
                            return@setOnEditorActionListener true
                        } else {
                            showShortToast(R.string.setting_input_value_erroe)
                            mVBind.gpsTestTimeout.setText("15")
                            PreferencesUtils.getInstance().putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
                        }
                    } else {
                        showShortToast(R.string.setting_input_value_erroe)
                        mVBind.gpsTestTimeout.setText("15")
                        PreferencesUtils.getInstance().putInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
                    }
                }
                else -> {
                }
            }
            return@setOnEditorActionListener false
        }

        // The certification text is set only when connected; otherwise the layout text stays. The
        // heartbeat branch of droneEvent repeats this logic as the link changes.
        if (drone.airConnectionStatus.isAirConnection) {
            if (drone.airRelayEquipmentCertification.isAirEquipmentCertification) {
                mVBind.otherAuthenticationStatus.text = getString(R.string.alretra_501_setting_other_equipment_certification_yes)
                mVBind.startBinding.text = getString(R.string.h517_setting_aircraft_14_1)
            } else {
                mVBind.startBinding.text = getString(R.string.h517_setting_aircraft_14)
                mVBind.otherAuthenticationStatus.text = getString(R.string.alretra_501_setting_other_equipment_certification_no)
            }
        }
        getPreference()
    }


    /**
     * Every row wired here shares onClick and is told apart by view id. settingBack is not wired
     * here, because each sub-page toggle rebinds it to itself.
     */
    private fun initClickListener() {
        mVBind.tvMetricSystem.setOnClickListener(this)
        mVBind.tvMetricSystemKm.setOnClickListener(this)
        mVBind.tvBritishSystem.setOnClickListener(this)

        mVBind.tvFillLightAuto.setOnClickListener(this)
        mVBind.tvFillLightOpen.setOnClickListener(this)
        mVBind.tvFillLightClose.setOnClickListener(this)
        mVBind.tvFillLightBlinkingSlowly.setOnClickListener(this)
        mVBind.waypointParameterSetting517.setOnClickListener(this)
        mVBind.llRemotelyRID.setOnClickListener(this)

        mVBind.otherSetting.setOnClickListener(this)
        mVBind.startBinding.setOnClickListener(this)
        mVBind.callCalibrationGeomagnetic.setOnClickListener(this)
        mVBind.compassHorizontalCalibration.setOnClickListener(this)
        mVBind.tlyCalibration.setOnClickListener(this)
        mVBind.imuCalibration.setOnClickListener(this)
        mVBind.startGPSTest.setOnClickListener(this)
        mVBind.openAutoPark.setOnClickListener(this)
        mVBind.powerOption.setOnClickListener(this)

        mVBind.windOption.setOnClickListener(this)
        mVBind.heightAboveGroundOption.setOnClickListener(this)
        mVBind.qsmOption.setOnClickListener(this)
        mVBind.hsmOption.setOnClickListener(this)
        mVBind.glOption.setOnClickListener(this)
        mVBind.tofOption.setOnClickListener(this)


    }

    /**
     * Returns false and shows the same toast when airCurrentMode is 17 or timed capture is
     * ongoing. Calibration actions call this as their last gate.
     */
    private fun checkDo(): Boolean {
        when {
            drone.airMode.airCurrentMode == 17 -> {
                showShortToast(R.string.zino_album_tip3)
                return false
            }
            drone.hCamera.timerCamStatus == CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value -> {
                showShortToast(R.string.zino_album_tip3)
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * The caller passes the stored value, and this stores its inverse, so each click flips the
     * setting. For example, a stored false becomes true and the row becomes selected, which
     * matches how getPreference shows it.
     */
    private fun setIsOpenPark(isOpen: Boolean) { //自动停桨
        mVBind.openAutoPark.isSelected = !isOpen
        if (isOpen) {
            PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, false)
        } else {
            PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK, true)
        }
    }

    /**
     * This uses the same flip pattern as auto-park. The preference is read back after writing, so
     * the row's selected state always shows what was stored.
     */
    private fun setWind(isClose: Boolean) {
        PreferencesUtils.getInstance().putBoolean("WIND_OPTION", !isClose)
        val selected = PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false)
        mVBind.windOption.isSelected = selected
    }

    private fun setHeightAboveGround(isClose: Boolean) {
        PreferencesUtils.getInstance().putBoolean("HEIGHT_ABOVE_GROUND_OPTION", !isClose)
        val selected = PreferencesUtils.getInstance().getBoolean("HEIGHT_ABOVE_GROUND_OPTION", false)
        mVBind.heightAboveGroundOption.isSelected = selected
    }

    /**
     * These four setters only mirror the drone's reported state. Clicks send commands instead, and
     * the AVOIDANCE_STATUS event later calls these to update the rows.
     */
    private fun setQSMMode(opt: Boolean) {
        mVBind.qsmOption.isSelected = opt
    }

    private fun setHSMMode(opt: Boolean) {
        mVBind.hsmOption.isSelected = opt
    }

    private fun setGLMode(opt: Boolean) {
        mVBind.glOption.isSelected = opt
    }

    private fun setTOFMode(opt: Boolean) {
        mVBind.tofOption.isSelected = opt
    }

    /**
     * Fills the controls from stored values. The GPS timeout defaults to 15 and the return height
     * to AirType.isFlightdataDefaultHeight for the current drone.
     */
    private fun getPreference() {
        val gpsTestTimeout = PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 15)
        mVBind.gpsTestTimeout.setText(gpsTestTimeout.toString())

        val backHeight: Int

        if (AirType.isDetect517or117PlaneType(drone.airBaseParameters.airSelectMode)) {
            backHeight = PreferencesUtils.getInstance()
                .getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone))
        } else {
            backHeight = PreferencesUtils.getInstance()
                .getInt(backHeightKey, AirType.isFlightdataDefaultHeight(drone))
        }

        // The bar and its label are set from the same number, so they agree before any drag.
        mVBind.turnBackHeightSeekBar.setProgress(backHeight.toFloat())
        mVBind.tvTurnBackHeightValue.text = "${backHeight}m"
        mVBind.openAutoPark.isSelected = PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false)
        mVBind.windOption.isSelected = PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false)
        mVBind.heightAboveGroundOption.isSelected = PreferencesUtils.getInstance().getBoolean("HEIGHT_ABOVE_GROUND_OPTION", false)
        // The power row is selected only when APP_CONTLOR is exactly 1.
        mVBind.powerOption.isSelected = (PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0) == 1)
    }

    /**
     * 单位是米或者英制
     */
    private fun setMetricOrBritish(type: Int) {
        // 0 selects metric, 1 selects imperial and 2 selects metric-km. Any other value selects no
        // option but is still stored.
        mVBind.tvMetricSystem.setSelected(type == 0)
        mVBind.tvBritishSystem.setSelected(type == 1)
        mVBind.tvMetricSystemKm.setSelected(type == 2)

        PreferencesUtils.getInstance().putInt(Constants.H517A_PARAMETERS_UNIT, type)
    }

    /**
     * 补光状态
     * 0 自动
     * 1 开启
     * 2 关闭
     * 3 闪烁
     */
    private fun setFillLight(type: Int) {
        // Exactly one option is selected for values 0 to 3. Other values select none but are still
        // stored.
        mVBind.tvFillLightAuto.setSelected(type == 0)
        mVBind.tvFillLightOpen.setSelected(type == 1)
        mVBind.tvFillLightClose.setSelected(type == 2)
        mVBind.tvFillLightBlinkingSlowly.setSelected(type == 3)
        PreferencesUtils.getInstance().putInt(Constants.FILL_LIGHT_STATUS, type)
    }

    /**
     * Returns true if either the aircraft or the repeater is certified. Otherwise it opens
     * EquipmentCertificationActivity, closes the host and returns false. Callers put it after
     * airIsConnectionToast with &&, so this check and its redirect run only when connected.
     */
    private fun airIsEquipmentCertification(): Boolean {
        if (drone.airRelayEquipmentCertification.isAirEquipmentCertification
            || drone.airRelayEquipmentCertification.isRepeaterEquipmentCertification) {
            return true
        } else {
            startActivity(Intent(context, EquipmentCertificationActivity::class.java))
            finishActivity()
            return false
        }
    }

    /**
     * The drone parameter shadows the class's drone property, so each branch here reads the
     * instance passed with the event.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                if (drone.airConnectionStatus.isAirConnection) {
                    if (drone.airRelayEquipmentCertification.isAirEquipmentCertification) {
                        mVBind.otherAuthenticationStatus.text = getString(R.string.alretra_501_setting_other_equipment_certification_yes)
                        mVBind.startBinding.text = getString(R.string.h517_setting_aircraft_14_1)
                    } else {
                        mVBind.startBinding.text = getString(R.string.h517_setting_aircraft_14)
                        mVBind.otherAuthenticationStatus.text = getString(R.string.alretra_501_setting_other_equipment_certification_no)
                    }
                }
            }
            // On disconnection both compass rows go back to white, and compassText shows tips16.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                setStatus()
            }
            // A calibration fault turns the geomagnetic calibration row red and its title yellow.
            // The normal event turns both back to white.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG -> {
                zhinanzhenStauts(true)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL -> {
                zhinanzhenStauts(false)
            }

            // Shows the TOF quality value and the IMU temperature in °C on each TOF refresh.
            AlretraDroneInterfaces.DroneEventsType.HE_TOF_REFRESH -> {
                mVBind.glQuality.text = drone.tofParameter.glQuality.toString()
                mVBind.imuTemperature.text = "${drone.airBaseParameters.imuTemperature}°C"
            }

            // Events are not merged. Each one queues its own delayed check with what = 1, which
            // MyHandler handles after 500 ms.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATUS -> {
                if (errorCanShow) {
                    val message = Message()
                    message.what = 1
                    mMyHandler?.sendMessageDelayed(message, 500)
                }
            }
            // Battery cycle and version rows are hidden on every battery event.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY -> {
                mVBind.batteryCycleNumberLay.visibility = View.GONE
                mVBind.batteryVersionLay.visibility = View.GONE
            }
            // Each avoidance toggle is selected only when its reported status equals 1.
            AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_STATUS -> {
                setQSMMode(drone.airMode.getSmQStatus() == 1)
                setHSMMode(drone.airMode.getSmHStatus() == 1)
                setGLMode(drone.airMode.getGlStatus() == 1)
                setTOFMode(drone.airMode.getTofXStatus() == 1)
            }

            // A Remote ID heartbeat shows the RID row even when initWidget hid it. Nothing in this
            // method hides the row again.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RID_HB -> {
                if (mVBind.llRemotelyRID.visibility != View.VISIBLE) {

                    mVBind.llRemotelyRID.visibility = View.VISIBLE
                }

            }
            else -> {
            }
        }
    }

    private fun setStatus() {
        zhinanzhenStauts(false)
        compassStauts(false, getString(R.string.tips16))
    }

    /**
     * With error true the calibration row turns red and the compass title yellow. With false both
     * turn white.
     */
    private fun zhinanzhenStauts(error: Boolean) {
        if (error) {
            mVBind.callCalibrationGeomagnetic.setTextColor(ContextCompat.getColor(context, R.color.red))
            mVBind.tvCompassTitle.setTextColor(ContextCompat.getColor(context, R.color.yellow))
        } else {
            mVBind.callCalibrationGeomagnetic.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.tvCompassTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * The text is set in both cases. Error colours it red and yellow; no error colours it white.
     */
    private fun compassStauts(error: Boolean, str: String) {
        if (error) {
            mVBind.compassHorizontalCalibration.setTextColor(ContextCompat.getColor(context, R.color.red))
            mVBind.compassText.text = str
            mVBind.compassText.setTextColor(ContextCompat.getColor(context, R.color.yellow))
        } else {
            mVBind.compassHorizontalCalibration.setTextColor(ContextCompat.getColor(context, R.color.white))
            mVBind.compassText.text = str
            mVBind.compassText.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Works as a toggle. The first call builds WaypointFragment, hides the scroll view, shows the
     * container, sets the sub-page header and points settingBack back at this method. The next
     * call restores the main header, removes the fragment and nulls the field.
     * commitAllowingStateLoss does not throw when the host state is already saved.
     */
    private fun addAirCraft() {
        if (waypointFragment == null) {
            mVBind.aircraftScrollView.visibility = View.GONE
            mVBind.aricraftFragment.visibility = View.VISIBLE
            waypointFragment = WaypointFragment()
            waypointFragment?.setDroneSettingFinish(listener)
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.aricraftFragment, waypointFragment!!).commitAllowingStateLoss()
            setHead(mVBind.settingBack, mVBind.settingTitle, mVBind.settingClose, mVBind.tvAllDetele, true, getString(R.string.setting_ari_craft), true, false)
            mVBind.settingBack.setOnClickListener() {
                addAirCraft()
            }
        } else {
            setHead(mVBind.settingBack, mVBind.settingTitle, mVBind.settingClose, mVBind.tvAllDetele, false, "", true, false)
            // The fragment is removed only while the fragment is attached to an activity.
            if (waypointFragment != null && activity != null) {
                mVBind.aricraftFragment.visibility = View.GONE
                val transaction = childFragmentManager.beginTransaction()
                transaction.remove(waypointFragment!!).commitAllowingStateLoss()
                waypointFragment = null
                mVBind.aircraftScrollView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This follows the same toggle pattern as addAirCraft, but uses commit(). The transaction must
     * therefore run before the host saves its state, or the fragment manager throws an
     * IllegalStateException.
     */
    private fun remotelyRID() {
        if (remotelyRIDFragment == null) {
            mVBind.aircraftScrollView.visibility = View.GONE
            mVBind.aricraftFragment.visibility = View.VISIBLE
            remotelyRIDFragment = RIDFragment()
            remotelyRIDFragment?.setDroneSettingFinish(listener)
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.aricraftFragment, remotelyRIDFragment!!).commit()
            setHead(mVBind.settingBack, mVBind.settingTitle, mVBind.settingClose, mVBind.tvAllDetele, true, getString(R.string.drone_system_remote_id), true, false)
            mVBind.settingBack.setOnClickListener {
                remotelyRID()
            }
        } else {
            setHead(mVBind.settingBack, mVBind.settingTitle, mVBind.settingClose, mVBind.tvAllDetele, false, "", true, false)
            if (remotelyRIDFragment != null && activity != null) {
                mVBind.aricraftFragment.visibility = View.GONE
                val transaction = childFragmentManager.beginTransaction()
                transaction.remove(remotelyRIDFragment!!).commit()
                remotelyRIDFragment = null
                mVBind.aircraftScrollView.visibility = View.VISIBLE
            }
        }
    }


    /**
     * This follows the same toggle pattern, with commitAllowingStateLoss. The close path here does
     * not check for an attached activity.
     */
    private fun addOtherSetting() {
        if (otherSettingFragment == null) {
            mVBind.aircraftScrollView.visibility = View.GONE
            mVBind.aricraftFragment.visibility = View.VISIBLE
            otherSettingFragment = OtherSettingFragment()
            otherSettingFragment?.setDroneSettingFinish(listener)
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.aricraftFragment, otherSettingFragment!!).commitAllowingStateLoss()
            setHead(mVBind.settingBack, mVBind.settingTitle, mVBind.settingClose, mVBind.tvAllDetele, true, getString(R.string.h517_setting_aircraft_4), true, false)
            mVBind.settingBack.setOnClickListener() {
                addOtherSetting()
            }
        } else {
            setHead(mVBind.settingBack, mVBind.settingTitle, mVBind.settingClose, mVBind.tvAllDetele, false, "", true, false)
            if (otherSettingFragment != null) {
                mVBind.aricraftFragment.visibility = View.GONE
                val transaction = childFragmentManager.beginTransaction()
                transaction.remove(otherSettingFragment!!).commitAllowingStateLoss()
                otherSettingFragment = null
                mVBind.aircraftScrollView.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Removing all pending messages means no delayed sensor check runs against a destroyed view.
     */
    override fun onDestroy() {
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler = null
        super.onDestroy()
    }

    /**
     * Posts to the main looper, so handleMessage can update views. Each message is handled only
     * while the weak reference still holds the fragment.
     */
    inner class MyHandler(activity: Fragment) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Fragment> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    1 -> {
                        var str = ""
                        var isError = false
                        // The first failing flag wins, in this order: gyro init, accel init, gyro
                        // health, accel health, gyro pass, accel pass. For example, if gyro health
                        // and accel pass both fail, only h501m_sensor_status_8 is shown and
                        // written to compassText.
                        when {
                            !drone.airSysStatus.isSENSOR_3D_GYRO_INIT -> {
                                str = getString(R.string.h501m_sensor_status_3)
                                showShortToast(str)
                                isError = true
                            }
                            !drone.airSysStatus.isSENSOR_3D_ACCEL_INIT -> {
                                str = getString(R.string.h501m_sensor_status_4)
                                showShortToast(str)
                                isError = true
                            }
                            !drone.airSysStatus.isSENSOR_3D_GYRO_HEAKTH -> {
                                str = getString(R.string.h501m_sensor_status_8)
                                showShortToast(str)
                                isError = true
                            }
                            !drone.airSysStatus.isSENSOR_3D_ACCEL_HEAKTH -> {
                                str = getString(R.string.h501m_sensor_status_9)
                                showShortToast(str)
                                isError = true
                            }
                            !drone.airSysStatus.isSENSOR_3D_GYRO_PASS -> {
                                str = getString(R.string.h501m_sensor_status_12)
                                showShortToast(str)
                                isError = true
                            }
                            !drone.airSysStatus.isSENSOR_3D_ACCEL_PASS -> {
                                str = getString(R.string.h501m_sensor_status_13)
                                showShortToast(str)
                                isError = true
                            }
                        }
                        // With no failing flag the compass row goes back to white with tips16.
                        if (isError) {
                            compassStauts(true, str)
                        } else {
                            compassStauts(false, getString(R.string.tips16))
                        }

                    }
                }

            }
        }
    }

    /**
     * When isOff is false the image is selected and tip1 is shown; otherwise tip2 is shown.
     */
    private fun lowpowerBackOff(isOff: Boolean) {
        mVBind.lowBatteryImage.isSelected = !isOff
        if (!isOff) {
            mVBind.lowBatteryTip.text = getText(R.string.low_battery_option_tip1)
        } else {
            mVBind.lowBatteryTip.text = getText(R.string.low_battery_option_tip2)
        }
    }

    /**
     * Shows a GIF dialog for level calibration. Its start button sets H517A_CALLCALIBRATION_LEVEL
     * and closes the host. Cancel only dismisses. Both paths reach the dismiss listener, which
     * clears the field.
     */
    private fun horizontalTips() {
        if (btrTipsDialgo == null) {
            btrTipsDialgo = DarkCommonDialog.BuilderType(context).setDialogType(DarkCommonDialog.PIC_TIPS).setContent(R.string.tips47).setPicGif(AirImage.optCalibrationPageAircraftGif(context, drone)).setRightButton(R.string.alretra_hy007_start_calibration) { dialog, _ ->
                PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                finishActivity()
                dialog.dismiss()
            }.setLeftButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.setDisListener { dialogInterface ->
                btrTipsDialgo?.userOnDismiss()
                btrTipsDialgo = null
            }.build()
            btrTipsDialgo?.show()
        }
    }

    /**
     * This works like horizontalTips, but with a title and no GIF. It needs an attached activity,
     * because it calls activity!!.
     */
    private fun horizontalH817Tips() {
        if (btrTipsH817Dialgo == null) {
            btrTipsH817Dialgo = DarkCommonDialog.BuilderType(activity!!).setDialogType(DarkCommonDialog.TITLE_TIPS).setContent(R.string.tips47).setTitle(R.string.title_alert).setRightButton(R.string.alretra_hy007_start_calibration) { dialog, _ ->
                PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                finishActivity()
                dialog.dismiss()
            }.setLeftButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }.setDisListener { dialogInterface ->
                btrTipsH817Dialgo?.userOnDismiss()
                btrTipsH817Dialgo = null
            }.build()
            btrTipsH817Dialgo?.show()
        }
    }

    /**
     * Every view id wired in initClickListener arrives here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imuCalibration -> {
                // The gates run in order: connected, certified (which can redirect and close the
                // screen), motors neither rotating nor idling, then checkDo. Only when all pass
                // does it launch IMUCalibrationActivity and close the host.
                if (airIsConnectionToast() && airIsEquipmentCertification()) {
                    if (drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value || drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
                        showShortToast(R.string.alretra_501_air_is_running)
                    } else
                        if (checkDo()) {
                            val intent = Intent()
                            intent.setClass(context, IMUCalibrationActivity::class.java)
                            context.startActivity(intent)
                            finishActivity()
                        }
                }
            }
            R.id.otherSetting -> { //其他设置
                addOtherSetting()
            }
            R.id.llRemotelyRID -> {
                remotelyRID()
            }
            R.id.waypointParameterSetting517 -> { //航点飞行参数
                addAirCraft()
            }
            // Sends 1 when TOF status is 0 and 0 otherwise, and records the matching user action.
            // The row itself updates later through AVOIDANCE_STATUS.
            R.id.tofOption -> {//TOF模块
                var tofSwitch = 0
                if (drone.airMode.tofXStatus == 0) {
                    tofSwitch = 1
                    AirConstant.cUserAction = AirConstant.UserAction.FlyRecord_UserAction_openTOF.value
                } else {
                    AirConstant.cUserAction = AirConstant.UserAction.FlyRecord_UserAction_closeTOF.value
                }
                drone.sendMsgAPIH517A.setTOF(tofSwitch, 6, 1)
            }
            R.id.glOption -> { //GL
                // Sends the opposite of the current GL status, along with the stored APP_CONTLOR
                // value.
                val gl = if ((drone.airMode.glStatus != 0)) 0 else 1
                drone.sendMsgAPIH517A.setGL(gl, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
            }

            R.id.qsmOption -> { //QSM
                // QSM and HSM both use setSM with the inverted status. They differ only in the
                // second argument, 1 or 2.
                val qsm = if ((drone.airMode.smQStatus == 0)) 1 else 0
                drone.sendMsgAPIH517A.setSM(qsm, 1, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
            }

            R.id.hsmOption -> { //HSM
                val hsm = if ((drone.airMode.smHStatus != 0)) 0 else 1
                drone.sendMsgAPIH517A.setSM(hsm, 2, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
            }

            R.id.tvMetricSystem -> setMetricOrBritish(0)
            R.id.tvMetricSystemKm -> setMetricOrBritish(2)
            R.id.tvBritishSystem -> setMetricOrBritish(1)
            R.id.tvFillLightAuto -> setFillLight(0)
            R.id.tvFillLightOpen -> {
                // The temperature is truncated before the check, so 95.9 becomes 95 and is
                // allowed, while 96 is refused with tips31.
                if (drone.hCamera.camTemperature.toInt() > 95) {
                    showShortToast(R.string.tips31)
                } else {
                    setFillLight(1)
                }
            }
            R.id.tvFillLightClose -> setFillLight(2)
            R.id.tvFillLightBlinkingSlowly -> setFillLight(3)
            // Binding needs a connection and idle motors, but not certification. It sets
            // H517A_REQUEST_BIND and closes the host.
            R.id.startBinding -> {
                if (airIsConnectionToast()) {
                    if (drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value || drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
                        showShortToast(R.string.alretra_501_air_is_running)
                    } else {
                        PreferencesUtils.getInstance().putBoolean(Constants.H517A_REQUEST_BIND, true)
                        finishActivity()
                    }
                }
            }
            // This uses the same gates as IMU calibration, then sets the geomagnetic calibration
            // flag and closes the host.
            R.id.callCalibrationGeomagnetic -> { //指南针校准
                if (airIsConnectionToast() && airIsEquipmentCertification()) {
                    if (drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value || drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
                        showShortToast(R.string.alretra_501_air_is_running)
                    } else
                        if (checkDo()) {
                            PreferencesUtils.getInstance().putBoolean(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC, true)
                            finishActivity()
                        }
                }
            }
            R.id.compassHorizontalCalibration -> {
                if (airIsConnectionToast() && airIsEquipmentCertification()) {
                    if (drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value || drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
                        showShortToast(R.string.alretra_501_air_is_running)
                    } else
                        if (checkDo()) {
                            // H717CK and H717CP confirm through the GIF dialog first. Other types
                            // set the level-calibration flag and close the host directly.
                            if (AirType.isH717CKAir(drone) || AirType.isH717CPAir(drone)) {
                                horizontalTips()
                            } else {
                                PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                                finishActivity()
                            }
                        }
                }
            }

            // This uses the same gates as the other calibrations, then sets CALLCALIBRATION_TLY
            // and closes the host.
            R.id.tlyCalibration -> {
                if (airIsConnectionToast() && airIsEquipmentCertification()) {
                    if (drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value || drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
                        showShortToast(R.string.alretra_501_air_is_running)
                    } else
                        if (checkDo()) {
                            PreferencesUtils.getInstance().putBoolean(Constants.CALLCALIBRATION_TLY, true)
                            finishActivity()
                        }
                }
            }
            // The GPS test needs only a connection before it opens CheckGPSActivity and closes the
            // host.
            R.id.startGPSTest -> { //GPS测试
                if (airIsConnectionToast()) {
                    startActivity(Intent(context, CheckGPSActivity::class.java))
                    finishActivity()
                }

            }
            // Passes the stored value, which setIsOpenPark inverts.
            R.id.openAutoPark -> { //自动停桨
                setIsOpenPark(PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK, false))
            }

            R.id.windOption -> { //大风自控
                // The wind option is refused with bz_tip8 unless the aircraft is H817C9 or the
                // avoidance status is HBS_CLOSE_UNKOWN.
                if (!AirType.isH817C9Air(drone) && drone.airMode.avoidanceStatus != AirConstant.HBS_AVOIDANCESTATUS_TYPE.HBS_CLOSE_UNKOWN.value) {
                    showShortToast(R.string.bz_tip8)
                    return
                }
                setWind(PreferencesUtils.getInstance().getBoolean("WIND_OPTION", false))
            }

            // Passes the stored value, which setHeightAboveGround inverts.
            R.id.heightAboveGroundOption -> { //离地高度自适应
                setHeightAboveGround(PreferencesUtils.getInstance().getBoolean("HEIGHT_ABOVE_GROUND_OPTION", false))
            }
            // Flips APP_CONTLOR, so 1 becomes 0 and any other value becomes 1. The row is selected
            // to match the new value.
            R.id.powerOption -> {
                val appControlValue = PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0)
                mVBind.powerOption.isSelected = (appControlValue != 1)
                if (appControlValue == 1) {
                    PreferencesUtils.getInstance().putInt("APP_CONTLOR", 0)
                } else {
                    PreferencesUtils.getInstance().putInt("APP_CONTLOR", 1)
                }
            }
        }
    }


}
