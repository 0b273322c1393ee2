/*
 * Edits the map preferences: a latitude/longitude display toggle, calibration and center toggles,
 * one of three map modes, and a line percentage slider limited to 10–100 with a default of 50.
 * Every option is kept in PreferencesUtils, and the views are set from it. initWidget wires the
 * header, click listeners and slider range first, then initViewData loads the stored values. A
 * toggle click reads the stored flag and writes its opposite, so the stored value, not the view
 * state, decides the new state. Only the latitude/longitude setter notifies the drone event bus.
 */
package com.alretra.alretra3.module.control.fragment

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentSettingMapRansferBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class MapSettingFragment : BaseSettingFragment<BasePresenter, FragmentSettingMapRansferBinding>(), View.OnClickListener {

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        setHead(
            mVBind.settingBack,
            mVBind.settingTitle,
            mVBind.settingClose,
            mVBind.tvAllDetele,
            false, "", true, false
        )
        initClickListener()

        // The range is set before initViewData applies the stored value, so a restored progress
        // lands within 10–100.
        mVBind.sbLineRoude.setMin(10f)
        mVBind.sbLineRoude.setMax(100f)
        mVBind.sbLineRoude.setOnSeekChangeListener(object : OnSeekChangeListener {
            // Only the label follows the drag; nothing is stored until the finger is lifted.
            override fun onSeeking(seekParams: SeekParams?) {
                //每次滑动调用
                mVBind.tvLineRoudeValue.setText("${seekParams?.progress}%")
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                //开始滑动调用一次
                LogX.e("alex.smith log onStartTrackingTouch  ${seekBar?.progress}")
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                //手指松开后调用
                LogX.e("alex.smith log onStopTrackingTouch  ${seekBar?.progress}")
                // The released progress is written back to the bar and label. It is saved under
                // the same key that initViewData and the reset click read, so the slider reopens
                // at this value.
                val intValue = seekBar?.progress as Int
                mVBind.sbLineRoude.setProgress(intValue)
                mVBind.tvLineRoudeValue.setText("${intValue}%")
                PreferencesUtils.getInstance().putInt(
                    "MAP_LINE_SEEKBER_517A",
                    seekBar.progress
                )
            }
        })

        initViewData()
    }

    private fun initClickListener() {
        mVBind.isLngLatShow.setOnClickListener(this)
        mVBind.mapCalibrationRadioIsOpen.setOnClickListener(this)
        mVBind.mapCenterRadioIsOpen.setOnClickListener(this)

        mVBind.tvMapNormalModel.setOnClickListener(this)
        mVBind.tvMapSatelliteModel.setOnClickListener(this)
        mVBind.tvMapSatelliteStreetModel.setOnClickListener(this)
        mVBind.llMapNormalModelLay.setOnClickListener(this)
        mVBind.llMapSatelliteModelLay.setOnClickListener(this)
        mVBind.llMapSatelliteStreetModelLay.setOnClickListener(this)

        mVBind.tvLineRoudeDefault.setOnClickListener(this)
    }

    private fun initViewData() {
        // Each setter both marks the view and writes the flag back, so loading rewrites the stored
        // values unchanged. setIsShowLatLng also sends HBS_SET_IS_SHOW_LATLNG every time the
        // screen opens.
        setMapCalibrationRadioIsOpen(PreferencesUtils.getInstance().getBoolean("mapCalibrationRadioOpenClose_517a", false))
        setMapCenterIsOpen(PreferencesUtils.getInstance().getBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false))
        setIsShowLatLng(PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false))
        setMapModelView()

        // Falls back to 50 when nothing is stored, the same value the reset click writes.
        val i = PreferencesUtils.getInstance().getInt(
            "MAP_LINE_SEEKBER_517A",
            50
        )
        LogX.e("alex.smith log setSeekBarValue = $i")
        mVBind.sbLineRoude.setProgress(i)
        mVBind.tvLineRoudeValue.setText("${i}%")
    }

    /**
     * Marks the view, stores the flag, then notifies through the drone's event bus with an empty
     * payload. The notification goes out whether or not the value changed.
     */
    private fun setIsShowLatLng(showLatlon: Boolean) {
        mVBind.isLngLatShow.setSelected(showLatlon)
        if (showLatlon) {
            PreferencesUtils.getInstance().putBoolean("SHOW_LATITUDE_LONGITUDE", true)
        } else {
            PreferencesUtils.getInstance().putBoolean("SHOW_LATITUDE_LONGITUDE", false)
        }
        this.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HBS_SET_IS_SHOW_LATLNG, "")
    }

    private fun setMapCalibrationRadioIsOpen(isOpen: Boolean) {
        mVBind.mapCalibrationRadioIsOpen.setSelected(isOpen)
        if (isOpen) {
            PreferencesUtils.getInstance().putBoolean("mapCalibrationRadioOpenClose_517a", true)
        } else {
            PreferencesUtils.getInstance().putBoolean("mapCalibrationRadioOpenClose_517a", false)
        }
    }

    private fun setMapCenterIsOpen(isOpen: Boolean) {
        mVBind.mapCenterRadioIsOpen.setSelected(isOpen)
        if (isOpen) {
            PreferencesUtils.getInstance().putBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", true)
        } else {
            PreferencesUtils.getInstance().putBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)
        }
    }

    /**
     * Selects exactly one of the three mode labels from the stored mode, defaulting to NORMAL when
     * none is stored. A stored value matching none of the three leaves the labels as they were.
     */
    private fun setMapModelView() {
        val mapMode = PreferencesUtils.getInstance()
            .getInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value)
        LogX.e("alex.smith log 地图类型$mapMode")
        if (mapMode == AirConstant.ALRETRA_MAP_MODE.NORMAL.value) {
            mVBind.tvMapNormalModel.setSelected(true)
            mVBind.tvMapSatelliteModel.setSelected(false)
            mVBind.tvMapSatelliteStreetModel.setSelected(false)
        } else if (mapMode == AirConstant.ALRETRA_MAP_MODE.SATELLITE.value) {
            mVBind.tvMapNormalModel.setSelected(false)
            mVBind.tvMapSatelliteModel.setSelected(true)
            mVBind.tvMapSatelliteStreetModel.setSelected(false)
        } else if (mapMode == AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value) {
            mVBind.tvMapNormalModel.setSelected(false)
            mVBind.tvMapSatelliteModel.setSelected(false)
            mVBind.tvMapSatelliteStreetModel.setSelected(true)
        }
    }

    /**
     * Stores first and then redraws from storage, so the labels reflect what was just saved.
     */
    private fun setMapModel(mapMode: Int) {
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, mapMode)
        setMapModelView()
    }

    override fun onClick(v: View) {
        // Each row layout and its text label map to the same mode, so tapping either one selects
        // it.
        when (v.id) {
            R.id.isLngLatShow -> {
                // The new state is the inverse of the stored flag. For example, stored true leads
                // to setIsShowLatLng(false), which clears the view and stores false.
                if (PreferencesUtils.getInstance()
                        .getBoolean("SHOW_LATITUDE_LONGITUDE", false)
                ) {
                    setIsShowLatLng(false)
                } else {
                    setIsShowLatLng(true)
                }
            }
            R.id.llMapNormalModelLay, R.id.tvMapNormalModel -> {
                setMapModel(AirConstant.ALRETRA_MAP_MODE.NORMAL.value)
            }
            R.id.llMapSatelliteModelLay, R.id.tvMapSatelliteModel -> {
                setMapModel(AirConstant.ALRETRA_MAP_MODE.SATELLITE.value)
            }
            R.id.llMapSatelliteStreetModelLay, R.id.tvMapSatelliteStreetModel -> {
                setMapModel(AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value)
            }
            R.id.mapCalibrationRadioIsOpen -> {
                if (PreferencesUtils.getInstance()
                        .getBoolean("mapCalibrationRadioOpenClose_517a", false)
                ) {
                    setMapCalibrationRadioIsOpen(false)

                } else {
                    setMapCalibrationRadioIsOpen(true)
                }
            }
            R.id.mapCenterRadioIsOpen -> {
                if (PreferencesUtils.getInstance()
                        .getBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)
                ) {
                    setMapCenterIsOpen(false)
                } else {
                    setMapCenterIsOpen(true)
                }
            }
            // Resets the stored value, the slider and the label together to 50, the same default
            // initViewData uses.
            R.id.tvLineRoudeDefault -> {
                PreferencesUtils.getInstance().putInt(
                    "MAP_LINE_SEEKBER_517A",
                    50
                )
                LogX.e("alex.smith log setSeekBarValue = \$50")
                mVBind.sbLineRoude.setProgress(50f)
                mVBind.tvLineRoudeValue.setText("50%")
            }
        }
    }

    /**
     * No drone events are handled here; this screen only sends one, from setIsShowLatLng.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {

    }
}
