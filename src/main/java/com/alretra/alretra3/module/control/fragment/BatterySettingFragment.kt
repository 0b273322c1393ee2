/*
 * Shows a drone battery settings screen with per-cell charge bars and voltages, total charge and
 * voltage, temperature, remaining flight time and a good/bad status, and lets the user change two
 * battery options. initWidget first chooses which of the six cell bars are visible from the
 * drone's battery type, paints current readings if the drone is connected, and restores the
 * low-power option from preferences. After that, droneEvent repaints on each ALRETRA_BATTERY
 * event, zeroes every field on disconnection and syncs the adaptive protection switch on
 * AVOIDANCE_STATUS. onClick handles the low-power toggle, the switch command to the drone and
 * opening or closing a nested "more" fragment, tracked through mBatteryMoreFragment.
 */
package com.alretra.alretra3.module.control.fragment

import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentSettingBatteryBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * Acts both as the drone event listener and as the click listener for its own views, so all
 * battery updates and user actions pass through droneEvent and onClick below.
 */
class BatterySettingFragment :
    BaseSettingFragment<BasePresenter, FragmentSettingBatteryBinding>(),
    AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    /**
     * Non-null exactly while the nested more fragment is attached; addBatteryMore reads it to
     * decide whether to open or close that fragment.
     */
    private var mBatteryMoreFragment: BatteryMoreFragment? = null

    /**
     * Lower bound of the per-cell clamp: each raw cell reading has minVol subtracted and is then
     * limited to 0..(maxVol - minVol), which is 0..9 with these values. A raw 40 becomes 6, 43 or
     * more becomes 9, and 34 or less becomes 0.
     */
    private var minVol = 34
    private var maxVol = 43

    /**
     * Last switch value applied to the view; -1 makes sure the first AVOIDANCE_STATUS event always
     * updates the switch, and later events only redraw it when the drone's value changes.
     */
    private var batAdaptiveProtectionSwitchTemp = -1

    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Runs once when the view is set up; the visibility chosen here must match the branch chain in
     * setBatteryValueH717B so that only bars which are filled in are shown.
     */
    override fun initWidget() {
        super.setHead(
            mVBind.settingBack, mVBind.settingTitle,
            mVBind.settingClose, mVBind.tvAllDetele, false, "", true, false
        )
        // The type checks run in this order, so a drone matching more than one battery type gets
        // the first matching layout; any type not listed falls to the final branch with four
        // cells.
        if (AirType.isBattery2PlaneType(drone)) {
            mVBind.batterySixProgressBar.visibility = View.GONE
            mVBind.batterySixText.visibility = View.GONE
            mVBind.batteryFiveProgressBar.visibility = View.GONE
            mVBind.batteryFiveText.visibility = View.GONE

            mVBind.batteryFourProgressBar.visibility = View.GONE
            mVBind.batteryFourText.visibility = View.GONE
            mVBind.batteryThreeProgressBar.visibility = View.GONE
            mVBind.batteryThreeText.visibility = View.GONE
            mVBind.batteryTwoProgressBar.visibility = View.VISIBLE
            mVBind.batteryTwoText.visibility = View.VISIBLE
            mVBind.batteryOneProgressBar.visibility = View.VISIBLE
            mVBind.batteryOneText.visibility = View.VISIBLE
            // Only the two-cell branch sets batterySuiLay, and it uses INVISIBLE rather than GONE,
            // so the space stays reserved when the layout is hidden.
            if (AirType.isH817EAir(drone)) {
                mVBind.batterySuiLay.visibility = View.VISIBLE
            } else {
                mVBind.batterySuiLay.visibility = View.INVISIBLE
            }
        } else if (AirType.isBattery3PlaneType(drone)) {
            mVBind.batterySixProgressBar.visibility = View.GONE
            mVBind.batterySixText.visibility = View.GONE
            mVBind.batteryFiveProgressBar.visibility = View.GONE
            mVBind.batteryFiveText.visibility = View.GONE

            mVBind.batteryFourProgressBar.visibility = View.GONE
            mVBind.batteryFourText.visibility = View.GONE
            mVBind.batteryThreeProgressBar.visibility = View.VISIBLE
            mVBind.batteryThreeText.visibility = View.VISIBLE
            mVBind.batteryTwoProgressBar.visibility = View.VISIBLE
            mVBind.batteryTwoText.visibility = View.VISIBLE
            mVBind.batteryOneProgressBar.visibility = View.VISIBLE
            mVBind.batteryOneText.visibility = View.VISIBLE
        } else if (AirType.isBattery6PlaneType(drone)) {
            mVBind.batterySixProgressBar.visibility = View.VISIBLE
            mVBind.batterySixText.visibility = View.VISIBLE
            mVBind.batteryFiveProgressBar.visibility = View.VISIBLE
            mVBind.batteryFiveText.visibility = View.VISIBLE

            mVBind.batteryFourProgressBar.visibility = View.VISIBLE
            mVBind.batteryFourText.visibility = View.VISIBLE
            mVBind.batteryThreeProgressBar.visibility = View.VISIBLE
            mVBind.batteryThreeText.visibility = View.VISIBLE
            mVBind.batteryTwoProgressBar.visibility = View.VISIBLE
            mVBind.batteryTwoText.visibility = View.VISIBLE
            mVBind.batteryOneProgressBar.visibility = View.VISIBLE
            mVBind.batteryOneText.visibility = View.VISIBLE
        } else {
            mVBind.batterySixProgressBar.visibility = View.GONE
            mVBind.batterySixText.visibility = View.GONE
            mVBind.batteryFiveProgressBar.visibility = View.GONE
            mVBind.batteryFiveText.visibility = View.GONE

            mVBind.batteryFourProgressBar.visibility = View.VISIBLE
            mVBind.batteryFourText.visibility = View.VISIBLE
            mVBind.batteryThreeProgressBar.visibility = View.VISIBLE
            mVBind.batteryThreeText.visibility = View.VISIBLE
            mVBind.batteryTwoProgressBar.visibility = View.VISIBLE
            mVBind.batteryTwoText.visibility = View.VISIBLE
            mVBind.batteryOneProgressBar.visibility = View.VISIBLE
            mVBind.batteryOneText.visibility = View.VISIBLE
        }

        // Hides the temperature value, its unit and its label on these types; nothing here shows
        // them again.
        if (AirType.is817Dor817DRAirPlanType(drone)) {
            mVBind.batteryTemperature.visibility = View.INVISIBLE
            mVBind.batteryTemperatureUnit.visibility = View.INVISIBLE
            mVBind.batteryTemText.visibility = View.INVISIBLE
        }

        // This fragment only ever sets this layout visible, never hidden, so for other types it
        // keeps whatever visibility the layout gives it.
        if (AirType.isBatAdaptiveProtectionAir(drone)) {
            mVBind.batAdaptiveProtectionLay.visibility = View.VISIBLE
        }

        initClickListener()

        // Values are drawn only when already connected. Otherwise the layout defaults stay until
        // the first ALRETRA_BATTERY event.
        if( drone.airConnectionStatus.isAirConnection){
            setBatteryValueH717B()
        }

        // A preference that was never written reads as false, so a fresh install shows the option
        // as on, with tip1 and the image selected.
        lowpowerBackOff(
            PreferencesUtils.getInstance()
                .getBoolean("LOWPOWER_RETURN_BACK_OFF", false)
        )
    }


    private fun initClickListener() {
        mVBind.batteryMore.setOnClickListener(this)
        mVBind.lowBatteryImage.setOnClickListener(this)
        mVBind.batAdaptiveProtectionSwitch.setOnClickListener(this)
    }

    /**
     * isOff is the stored preference value; the image is selected and tip1 shown when the option
     * is not switched off, and tip2 when it is.
     */
    private fun lowpowerBackOff(isOff: Boolean) {
        mVBind.lowBatteryImage.setSelected(!isOff)
        if (!isOff) {
            mVBind.lowBatteryTip.setText(getString(R.string.low_battery_option_tip1))
        } else {
            mVBind.lowBatteryTip.setText(getString(R.string.low_battery_option_tip2))
        }
    }

    /**
     * The view's selected state equals the argument; droneEvent passes true when the drone reports
     * 0 and false when it reports 1.
     */
    private fun batAdaptiveProtectionSwitch(isOff: Boolean) {
        mVBind.batAdaptiveProtectionSwitch.setSelected(isOff)
    }

    /**
     * Works as a toggle: the first call attaches BatteryMoreFragment into batteryFragment and
     * hides mapSetView, and the next call removes it and shows mapSetView again. Both use
     * commitAllowingStateLoss, so a transaction issued after state is saved is not rejected and
     * may be lost.
     */
    private fun addBatteryMore() {

        if (mBatteryMoreFragment == null) {
            mVBind.mapSetView.visibility = View.GONE
            mBatteryMoreFragment = BatteryMoreFragment()
            // Passes the listener field into the child; the child's use of it is not visible here.
            mBatteryMoreFragment!!.setDroneSettingFinish(listener)
            childFragmentManager.beginTransaction()
                .replace(R.id.batteryFragment, mBatteryMoreFragment!!)
                .commitAllowingStateLoss()

            // Header switched to its titled form for the nested page, with the fifth argument true
            // and the "more" title.
            super.setHead(
                mVBind.settingBack, mVBind.settingTitle,
                mVBind.settingClose, mVBind.tvAllDetele, true,
                getString(R.string.alretra_more), true, false
            )
            // Rebinds the back button so that pressing it calls this method again, which takes the
            // else branch and closes the nested page.
            mVBind.settingBack.setOnClickListener {
                addBatteryMore()
            }
        } else {
            // Header put back to the same arguments that initWidget uses.
            super.setHead(
                mVBind.settingBack, mVBind.settingTitle,
                mVBind.settingClose, mVBind.tvAllDetele, false, "", true, false
            )
            if (mBatteryMoreFragment != null) {
                mVBind.mapSetView.visibility = View.VISIBLE
                childFragmentManager.beginTransaction().remove(mBatteryMoreFragment!!)
                    .commitAllowingStateLoss()
                mBatteryMoreFragment = null
            }
        }
    }


    /**
     * Dispatches drone events; types not listed are ignored, and mObject is not read.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        when (event) {
            // Every battery event uses the multi-type painter, whichever drone type is connected.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY -> setBatteryValueH717B()
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE -> {
                // The flag picks the bad text in red or the good text in white; no other state is
                // kept for it.
                if (drone.battery.isBatteryXundian) {
                    mVBind.batteryDifferentialPressure.text = getString(R.string.cloudStatusBad)
                    mVBind.batteryDifferentialPressure.setTextColor(ContextCompat.getColor(requireActivity(), R.color.red))
                } else {
                    mVBind.batteryDifferentialPressure.text = getString(R.string.cloudStatusGood)
                    mVBind.batteryDifferentialPressure.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                }
            }

            // Resets all six cells, including bars that are hidden for this drone type, so stale
            // values never show after a reconnect before the next battery event.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                mVBind.batteryOneText.text = "0V"
                mVBind.batteryOneProgressBar.progress = 0
                mVBind.batteryTwoText.text = "0V"
                mVBind.batteryTwoProgressBar.progress = 0
                mVBind.batteryThreeText.text = "0V"
                mVBind.batteryThreeProgressBar.progress = 0
                mVBind.batteryFourText.text = "0V"
                mVBind.batteryFourProgressBar.progress = 0
                mVBind.batteryFiveText.text = "0V"
                mVBind.batteryFiveProgressBar.progress = 0
                mVBind.batterySixText.text = "0V"
                mVBind.batterySixProgressBar.progress = 0

                mVBind.hasFlightTime.text = "00:00"
                // The status goes back to the good text rather than blank while disconnected.
                mVBind.batteryStatus.text = getString(R.string.cloudStatusGood)
                mVBind.surplusTotalPower.text = "0"
                mVBind.surplusTotalVoltage.text = "0"
                mVBind.batteryTemperature.text = "0"
            }

            AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_STATUS -> {
                // Only changes are applied; values other than 0 or 1 leave the view alone but are
                // still cached, so repeating that value causes no further work.
                if (batAdaptiveProtectionSwitchTemp != drone.airMode.batAdaptiveProtectionSwitch) {
                    if (drone.airMode.batAdaptiveProtectionSwitch == 0) {
                        batAdaptiveProtectionSwitch(true)
                    } else if (drone.airMode.batAdaptiveProtectionSwitch == 1) {
                        batAdaptiveProtectionSwitch(false)
                    }
                    batAdaptiveProtectionSwitchTemp = drone.airMode.batAdaptiveProtectionSwitch
                }
            }

            else -> {}
        }
    }

    /**
     * Four-cell painter: H717 types are sent to setBatteryValueH717B; other types use four cells,
     * voltages divided by 10 with one decimal, and only bars one to four are set.
     */
    private fun setBatteryValue() {
        if (AirType.isH717Type(drone)) {
            setBatteryValueH717B()
        } else {
            var voltage0: Int = drone.battery.voltage0
            val voltage1: Float = drone.battery.voltage1 / 100.0f
            val voltage3: Int = drone.battery.voltage3
            val voltage5: Int = drone.battery.voltage5
            val voltage8: Int = drone.battery.voltage8
            val voltageTemperature: Int = drone.battery.temperature
            // For these types the total is raised by 5% with truncation and capped at 3800, so
            // 3000 becomes 3150 and 3700 becomes 3885 and then 3800.
            if (AirType.isDetect517PlaneType(drone.airBaseParameters.airSelectMode)) {
                voltage0 = (1.05 * voltage0).toInt()
                voltage0 = if (voltage0 > 3800) 3800 else voltage0 + 0
            }
            val voltage6_2: Int = drone.battery.voltage6_2
            val voltage6_1: Int = drone.battery.voltage6_1
            val voltage7_2: Int = drone.battery.voltage7_2
            val voltage7_1: Int = drone.battery.voltage7_1
            var v1: Int = voltage6_2
            var v2: Int = voltage6_1
            var v3: Int = voltage7_2
            var v5: Int = voltage7_1
            v1 = v1 - minVol
            v2 = v2 - minVol
            v3 = v3 - minVol
            v5 = v5 - minVol
            // All four readings are shifted and clamped the same way as minVol describes.
            val temp = maxVol - minVol
            v1 = if (v1 > temp) temp else v1
            v1 = if (v1 < 0) 0 else v1
            v2 = if (v2 > temp) temp else v2
            v2 = if (v2 < 0) 0 else v2
            v3 = if (v3 > temp) temp else v3
            v3 = if (v3 < 0) 0 else v3
            v5 = if (v5 > temp) temp else v5
            v5 = if (v5 < 0) 0 else v5
            var v0 = 4
            // With four cells this divisor is 950, so p1..p5 add up to the total divided by 950
            // and spread in proportion to each clamped cell.
            val bat3800 = 3800 / v0.toDouble()
            // each cell's share of the total charge, relative to one full cell
            val p1: Double = (v1 / (1.0 * (v1 + v2 + v3 + v5)) * voltage0) / bat3800
            val p2: Double = (v2 / (1.0 * (v1 + v2 + v3 + v5)) * voltage0) / bat3800
            val p3: Double = (v3 / (1.0 * (v1 + v2 + v3 + v5)) * voltage0) / bat3800
            val p5: Double = (v5 / (1.0 * (v1 + v2 + v3 + v5)) * voltage0) / bat3800
            LogX.e("alex.tester log v1Temp:" + v1.toDouble() + " " + (v1 + v2 + v3 + v5) + " " + voltage0 + " " + bat3800 + " ")
            LogX.e("alex.tester log v1:" + voltage6_2 + " " + voltage6_1 + " " + voltage7_2 + " " + voltage7_1 + " " + "计算后：" + p1 + " " + p2 + " " + p3 + " " + p5 + " ")
            mVBind.batteryOneProgressBar.max = 100
            mVBind.batteryTwoProgressBar.max = 100
            mVBind.batteryThreeProgressBar.max = 100
            mVBind.batteryFourProgressBar.max = 100
            mVBind.batteryFourProgressBar.progressDrawable = ContextCompat.getDrawable(context!!,
                R.drawable.h517a_battery_progress_vertical)
            // Shares are scaled to the 0..100 range set above and truncated; values outside it are
            // clamped by ProgressBar itself.
            mVBind.batteryOneProgressBar.progress = (p1 * 100).toInt()
            // The raw cell reading is divided by 10 before one-decimal formatting, for example 385
            // gives 38.5 followed by V.
            mVBind.batteryOneText.text = (Utils.formateDoubleOne(voltage6_2 / 10.0f.toDouble())
                .toString() + "V")
            mVBind.batteryTwoProgressBar.progress = (p2 * 100).toInt()
            mVBind.batteryTwoText.text = (Utils.formateDoubleOne(voltage6_1 / 10.0f.toDouble())
                .toString() + "V")
            mVBind.batteryThreeProgressBar.progress = (p3 * 100).toInt()
            mVBind.batteryThreeText.text = (Utils.formateDoubleOne(voltage7_2 / 10.0f.toDouble())
                .toString() + "V")
            mVBind.batteryFourProgressBar.progress = (p5 * 100).toInt()
            mVBind.batteryFourText.text = (Utils.formateDoubleOne(voltage7_1 / 10.0f.toDouble())
                .toString() + "V")
            mVBind.surplusTotalPower.text = voltage0.toString()
            mVBind.surplusTotalVoltage.text = voltage1.toString()
            // The raw temperature is scaled by 0.9 and truncated, so 50 shows 45 and 7 shows 6.
            val temperature = (0.9 * voltageTemperature).toInt()
            mVBind.batteryTemperature.text = temperature.toString()
            mVBind.hasFlightTime.text = (Utils.secToTimeInt(voltage8))

            // Only a reading of exactly 0 counts as good; any other value shows the bad text.
            if (voltage3 == 0) {
                mVBind.batteryStatus.text = getString(R.string.cloudStatusGood)
            } else {
                mVBind.batteryStatus.text = getString(R.string.cloudStatusBad)
            }
        }
    }

    /**
     * Painter for every type shown here: it reads six cell readings, turns each into a share of
     * the total, then fills only the bars whose branch matches the type chosen in initWidget.
     */
    private fun setBatteryValueH717B() {
        val voltage0: Int = drone.battery.voltage0
        val voltage1: Float = drone.battery.voltage1 / 100.0f
        val voltage3: Int = drone.battery.voltage3
        val voltage5: Int = drone.battery.voltage5
        val voltage8: Int = drone.battery.voltage8
        val voltageTemperature: Int = drone.battery.temperature

        val voltage6_2: Int = drone.battery.voltage6_2
        val voltage6_1: Int = drone.battery.voltage6_1
        val voltage7_2: Int = drone.battery.voltage7_2
        val voltage7_1: Int = drone.battery.voltage7_1
        val voltage8_2: Int = drone.battery.voltage8_2
        val voltage8_1: Int = drone.battery.voltage8_1
        var v1: Int = voltage6_2
        var v2: Int = voltage6_1
        var v3: Int = voltage7_2
        var v5: Int = voltage7_1
        var v6: Int = voltage8_2
        var v7: Int = voltage8_1

        // Same shift and clamp as in setBatteryValue, applied to all six cells.
        v1 = v1 - minVol
        v2 = v2 - minVol
        v3 = v3 - minVol
        v5 = v5 - minVol
        v6 = v6 - minVol
        v7 = v7 - minVol

        val temp = maxVol - minVol
        v1 = if (v1 > temp) temp else v1
        v1 = if (v1 < 0) 0 else v1
        v2 = if (v2 > temp) temp else v2
        v2 = if (v2 < 0) 0 else v2
        v3 = if (v3 > temp) temp else v3
        v3 = if (v3 < 0) 0 else v3
        v5 = if (v5 > temp) temp else v5
        v5 = if (v5 < 0) 0 else v5
        v6 = if (v6 > temp) temp else v6
        v6 = if (v6 < 0) 0 else v6
        v7 = if (v7 > temp) temp else v7
        v7 = if (v7 < 0) 0 else v7

        var v0 = 4
        
        // Default divisor for four cells is 3800 / 4 = 950.
        var bat3800 = 3800 / v0.toDouble()
        // 717 batteries have three cells
        if(AirType.is717BatType(drone)) {
            // For three cells the divisor is about 1266.67, and cells four to six are zeroed so
            // they take no share. Example: three cells each clamped to 6 and a total of 3800 give
            // (6/18)*3800/1266.67 = 1.0, which is 100 progress.
            v0 = 3
            bat3800 = 3800 / v0.toDouble()
            v5 = 0
            v6 = 0
            v7 = 0
        }
        
        // Each share is the cell's part of the clamped sum, times the total, over the divisor.
        // Example with four cells clamped to 4, 5, 6, 7 and a total of 3800: p1 = 4/22*3800/950 =
        // 0.727, which is 72 progress. If every clamped cell is 0, the sum is 0, each share is NaN
        // and the bar gets 0.
        val p1: Double = (v1 / (1.0 * (v1 + v2 + v3 + v5+ v6 + v7)) * voltage0) / bat3800
        val p2: Double = (v2 / (1.0 * (v1 + v2 + v3 + v5+ v6 + v7)) * voltage0) / bat3800
        val p3: Double = (v3 / (1.0 * (v1 + v2 + v3 + v5+ v6 + v7)) * voltage0) / bat3800
        val p5: Double = (v5 / (1.0 * (v1 + v2 + v3 + v5+ v6 + v7)) * voltage0) / bat3800
        val p6: Double = (v6 / (1.0 * (v1 + v2 + v3 + v5+ v6 + v7)) * voltage0) / bat3800
        val p7: Double = (v7 / (1.0 * (v1 + v2 + v3 + v5+ v6 + v7)) * voltage0) / bat3800


        LogX.e("alex.tester log v1Temp:" + v1.toDouble() + " " + (v1 + v2 + v3 + v5 + v6 + v7) + " " + voltage0 + " " + bat3800 + " ")
        LogX.e("alex.tester log v1:" + voltage6_2 + " " + voltage6_1 + " " + voltage7_2 + " " + voltage7_1 + " " + voltage8_2 + " " + voltage8_1 + " " + "计算后：" + p1 + " " + p2 + " " + p3 + " " + p5 + " " + " " + p6 + " " + p7)

        mVBind.batteryOneProgressBar.max = 100
        mVBind.batteryTwoProgressBar.max = 100
        mVBind.batteryThreeProgressBar.max = 100
        mVBind.batteryFourProgressBar.max = 100
        mVBind.batteryFiveProgressBar.max = 100
        mVBind.batterySixProgressBar.max = 100

        // The fourth bar's drawable is replaced on every call, whatever the drone type.
        mVBind.batteryFourProgressBar.progressDrawable = ContextCompat.getDrawable(context!!,
            R.drawable.h517a_battery_progress_vertical)

        // Same type order as initWidget, so a bar is filled here exactly when that branch made it
        // visible there.
        if (AirType.isBattery2PlaneType(drone)) {
            mVBind.batteryOneProgressBar.progress = (p1 * 100).toInt()
            // Here readings are divided by 1000 and given three decimals, unlike the /10 used in
            // setBatteryValue.
            mVBind.batteryOneText.text = (Utils.formateDoubleThree(voltage6_2 / 1000.0f.toDouble())
                .toString() + "V")
            mVBind.batteryTwoProgressBar.progress = (p2 * 100).toInt()
            mVBind.batteryTwoText.text = (Utils.formateDoubleThree(voltage6_1 / 1000.0f.toDouble())
                .toString() + "V")
        } else if(AirType.isBattery3PlaneType(drone)) {
            mVBind.batteryOneProgressBar.progress = (p1 * 100).toInt()
            mVBind.batteryOneText.text = (Utils.formateDoubleThree(voltage6_2 / 1000.0f.toDouble())
                .toString() + "V")
            mVBind.batteryTwoProgressBar.progress = (p2 * 100).toInt()
            mVBind.batteryTwoText.text = (Utils.formateDoubleThree(voltage6_1 / 1000.0f.toDouble())
                .toString() + "V")
            mVBind.batteryThreeProgressBar.progress = (p3 * 100).toInt()
            mVBind.batteryThreeText.text = (Utils.formateDoubleThree(voltage7_2 / 1000.0f.toDouble())
                .toString() + "V")
        } else if(AirType.isBattery6PlaneType(drone)) {
            mVBind.batteryOneProgressBar.progress = (p1 * 100).toInt()
            mVBind.batteryOneText.text = (Utils.formateDoubleThree(voltage6_2 / 1000.0f.toDouble())
                .toString() + "V")
            mVBind.batteryTwoProgressBar.progress = (p2 * 100).toInt()
            mVBind.batteryTwoText.text = (Utils.formateDoubleThree(voltage6_1 / 1000.0f.toDouble())
                .toString() + "V")
            mVBind.batteryThreeProgressBar.progress = (p3 * 100).toInt()
            mVBind.batteryThreeText.text = (Utils.formateDoubleThree(voltage7_2 / 1000.0f.toDouble())
                .toString() + "V")
            mVBind.batteryFourProgressBar.progress = (p5 * 100).toInt()
            mVBind.batteryFourText.text = (Utils.formateDoubleThree(voltage7_1 / 1000.0f.toDouble())
                .toString() + "V")
            mVBind.batteryFiveProgressBar.progress = (p6 * 100).toInt()
            mVBind.batteryFiveText.text = (Utils.formateDoubleThree(voltage8_2 / 1000.0f.toDouble())
                .toString() + "V")
            mVBind.batterySixProgressBar.progress = (p7 * 100).toInt()
            mVBind.batterySixText.text = (Utils.formateDoubleThree(voltage8_1 / 1000.0f.toDouble())
                .toString() + "V")
        } else {
            // Default branch fills four cells, matching the four-cell layout that initWidget uses
            // for unlisted types.
            mVBind.batteryOneProgressBar.progress = (p1 * 100).toInt()
            mVBind.batteryOneText.text = (Utils.formateDoubleThree(voltage6_2 / 1000.0f.toDouble())
                .toString() + "V")
            mVBind.batteryTwoProgressBar.progress = (p2 * 100).toInt()
            mVBind.batteryTwoText.text = (Utils.formateDoubleThree(voltage6_1 / 1000.0f.toDouble())
                .toString() + "V")
            mVBind.batteryThreeProgressBar.progress = (p3 * 100).toInt()
            mVBind.batteryThreeText.text = (Utils.formateDoubleThree(voltage7_2 / 1000.0f.toDouble())
                .toString() + "V")
            mVBind.batteryFourProgressBar.progress = (p5 * 100).toInt()
            mVBind.batteryFourText.text = (Utils.formateDoubleThree(voltage7_1 / 1000.0f.toDouble())
                .toString() + "V")
        }

        // The total is shown as its raw integer; voltage1 was divided by 100 above, so a raw 1234
        // shows as 12.34.
        mVBind.surplusTotalPower.text = voltage0.toString()
        mVBind.surplusTotalVoltage.text = voltage1.toString()
        val temperature = (0.9 * voltageTemperature).toInt()
        mVBind.batteryTemperature.text = temperature.toString()
        // The raw value is formatted by Utils.secToTimeInt; disconnection writes 00:00 directly.
        mVBind.hasFlightTime.text = (Utils.secToTimeInt(voltage8))

        if (voltage3 == 0) {
            mVBind.batteryStatus.text = getString(R.string.cloudStatusGood)
        } else {
            mVBind.batteryStatus.text = getString(R.string.cloudStatusBad)
        }
    }

    /**
     * Ids other than the three registered in initClickListener are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.batteryMore -> {
                addBatteryMore()
            }
            R.id.lowBatteryImage -> {
                // Flips the stored flag and then reads it back, so the view always shows what was
                // actually saved.
                if (PreferencesUtils.getInstance()
                        .getBoolean("LOWPOWER_RETURN_BACK_OFF", false)
                ) {
                    PreferencesUtils.getInstance().putBoolean(
                        "LOWPOWER_RETURN_BACK_OFF", false
                    )
                } else {
                    PreferencesUtils.getInstance().putBoolean(
                        "LOWPOWER_RETURN_BACK_OFF", true
                    )
                }
                lowpowerBackOff(
                    PreferencesUtils.getInstance()
                        .getBoolean("LOWPOWER_RETURN_BACK_OFF", false)
                )
            }
            R.id.batAdaptiveProtectionSwitch -> {
                // the switch cannot be changed while the motors are running
                if (drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
                    val str: String = getString(R.string.agora_4g_forbid_open_inflying)
                    commNotify(str, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                // Sends the value the drone last reported, 0 or 1; any other value sends nothing.
                // The view changes only when a later AVOIDANCE_STATUS event reports a different
                // value.
                if (drone.airMode.batAdaptiveProtectionSwitch == 0) {
                    drone.sendMsgAPIH517A.batAdaptiveProtectionSwitch(0)
                } else if (drone.airMode.batAdaptiveProtectionSwitch == 1) {
                    drone.sendMsgAPIH517A.batAdaptiveProtectionSwitch(1)
                }
            }
            else -> {}
        }
    }
}
