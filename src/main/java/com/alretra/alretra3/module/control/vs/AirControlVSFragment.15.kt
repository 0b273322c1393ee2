package com.alretra.alretra3.module.control.vs

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.bridalor.utils.AirType

// Maps the air connection status code to the status text and background shown to the user.
class AirControlVSFragment : BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(),
    EditMapTypeFragment.RockMapTypeListener, FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialog.SurroundModeDialogListener, FollowModeDialog.FollowModeDialogListener {
    /**
     * When true, this suppresses the lower-priority texts for 102, 103, 1011, 105, 47 and every
     * flight mode in the when block. Status 2013 instead counts it as a cause for its warning.
     */
    private var isCalibrationWrong = false
    /**
     * This holds the mode group from the last status that assigned it. Many different codes share
     * the value 1.
     */
    private var currentMode = 0

    fun setAirConnectionView(status: Int) {
        // The drone is read once into a local value, so every check in this call looks at the same
        // instance.
        val drone = drone
        // Codes 101 and 1012 skip the whole status mapping and only report USB or aircraft link
        // loss. If both USB and the aircraft link are up for these codes, no branch matches and
        // the previous text, background and currentMode stay as they were.
        if (status != 101 && status != 1012) {
            // This check runs before any status code. For this aircraft type, on the direct line
            // without USB, it hides every other message, including the battery and
            // system-protection warnings below.
            if (AirType.isH517PAir(drone) && drone.airHeartBeat.getIsDirectLine() == 1 && !drone.airConnectionStatus.isUSBConnect) {
                setAirConnectionStatusBg(0)
                setairConnectionStatusName(getString(R.string.direct_line_tip1))
            } else if (status == 2012) {
                setairConnectionStatusName(getString(R.string.battery_tip4))
                setAirConnectionStatusBg(3)
            } else if (!drone.battery.isBatteryReady) {
                setairConnectionStatusName(getString(R.string.h517_battery_tip3))
                setAirConnectionStatusBg(3)
            } else if (drone.battery.isSystemProtection) {
                setairConnectionStatusName(getString(R.string.h501m_sys_hot_ready))
                setAirConnectionStatusBg(3)
            } else if (status == 2013) {
                // The warning shows when any one of the listed conditions holds, unless beginner
                // mode is on with airCurrentMode 2. If it does not show, the display keeps
                // whatever it showed before.
                if ((drone.airGPS.isGpsSignalGood || drone.airMode.isBeginnerMode || drone.battery.isUnKnowBattery || !drone.battery.isBatteryEnough || isCalibrationWrong || drone.airMode.motorStatus != AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) && (!drone.airMode.isBeginnerMode || drone.airMode.airCurrentMode != 2)
                ) {
                    setAirConnectionStatusBg(3)
                    setairConnectionStatusName(getString(R.string.rid_status_error))
                }
            } else if (status == 102) {
                // This message needs stopped motors, while the flight-mode texts further down need
                // rotating motors. A status arriving with the other motor state leaves the display
                // unchanged.
                if (!drone.battery.isUnKnowBattery && !isCalibrationWrong && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    setAirConnectionStatusBg(3)
                    setairConnectionStatusName(getString(R.string.h501m_low_battery))
                }
            } else if (status == 109 && !drone.battery.isUnKnowBattery) {
                if (AirType.is717LYAir(drone)) {
                    setairConnectionStatusName(getString(R.string.aceser_magnetic_field_abnormal_tip))
                } else {
                    setairConnectionStatusName(getString(R.string.calibration_wrong))
                }
                setAirConnectionStatusBg(3)
            } else if (status == 103) {
                // Unlike 102, this also requires enough battery. With a known but low battery, the
                // GPS warning stays hidden.
                if (!drone.battery.isUnKnowBattery && drone.battery.isBatteryEnough && !isCalibrationWrong && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    setAirConnectionStatusBg(3)
                    setairConnectionStatusName(getString(R.string.h501m_GPS_is_too_weak))
                }
            } else if (status == 1011) {
                // The lock text needs all four checks to pass: known battery, enough battery, good
                // GPS and no calibration fault. Background 0 here marks a normal state.
                if (!drone.battery.isUnKnowBattery && drone.battery.isBatteryEnough && drone.airGPS.isGpsSignalGood && !isCalibrationWrong) {
                    setAirConnectionStatusBg(0)
                    setairConnectionStatusName(getString(R.string.h501m_lock_mode))
                }
            } else if (status == 105) {
                // Motor state is not checked for idling. Only battery knowledge and calibration
                // gate the text, and battery level picks the background.
                if (!drone.battery.isUnKnowBattery && !isCalibrationWrong) {
                    setairConnectionStatusName(getString(R.string.h501m_idling))
                    if (drone.battery.isBatteryEnough) {
                        setAirConnectionStatusBg(0)
                    } else {
                        setAirConnectionStatusBg(3)
                    }
                }
                // This is assigned even when the idling text was suppressed.
                currentMode = 1
            } else if (drone.airMode.isBeginnerMode) {
                var airModeStr: String
                if (drone.airMode.airCurrentMode == 2) {
                    // The text is built as the beginner label followed by the mode name in
                    // brackets. For airCurrentMode 2 that is "<beginner>(<attitude>)". Only this
                    // sub-mode uses background 3.
                    airModeStr = getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_attitude) + ")"
                    setAirConnectionStatusBg(3)
                } else if (drone.airMode.airCurrentMode == 16) {
                    airModeStr = getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.mode_status_Visual) + ")"
                    setAirConnectionStatusBg(0)
                } else if (drone.airMode.airCurrentMode == 3) {
                    // The bracketed part is a fixed "(GPS)" literal rather than a string resource,
                    // so it is the same in every locale.
                    airModeStr = getString(R.string.h517_setting_newuser_mode) + "(GPS)"
                    setAirConnectionStatusBg(0)
                } else if (drone.airMode.airCurrentMode == 4) {
                    airModeStr = getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.h501m_turn_back) + ")"
                    setAirConnectionStatusBg(0)
                } else if (drone.airMode.airCurrentMode == 10) {
                    airModeStr = getString(R.string.h517_setting_newuser_mode) + "(" + getString(R.string.h501m_mode_landing) + ")"
                    setAirConnectionStatusBg(0)
                } else {
                    airModeStr = getString(R.string.h517_setting_newuser_mode)
                }
                setairConnectionStatusName(airModeStr)
            } else if (status == 47) {
                // Status 47 shares its text with code 21 below but records currentMode 47 instead
                // of 21.
                if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                    if (drone.battery.isBatteryEnough) {
                        setAirConnectionStatusBg(0)
                    } else {
                        setAirConnectionStatusBg(3)
                    }
                    setairConnectionStatusName(getString(R.string.h501m_choose_fllow_pic))
                }
                currentMode = 47
            } else {
                // This when has no else branch. A code it does not list, such as 13 or 23 to 29,
                // changes neither the text, the background nor currentMode.
                when (status) {
                    128 -> {
                        // Every flight-mode case below uses the same gate: known battery, motors
                        // rotating and no calibration fault. The background is 0 with enough
                        // battery and 3 otherwise. When the gate fails, the earlier text and
                        // background remain.
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_free_head_mode))
                        }
                        // currentMode is set outside the gate, so it changes even when the text is
                        // not shown. Codes 128, 1, 2, 3, 8, 9, 10 and 16 all collapse to 1. Codes
                        // 4, 5, 6 and 7 map to 4, 2, 5 and 3. Every other listed code keeps its
                        // own number.
                        currentMode = 1
                    }
                    1 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            setairConnectionStatusName(getString(R.string.h501m_mode_sel))
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                        }
                        currentMode = 1
                    }
                    2 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_altitude_hold_mode))
                        }
                        currentMode = 1
                    }
                    3 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_mode_hover))
                        }
                        currentMode = 1
                    }
                    4 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_turn_back))
                        }
                        currentMode = 4
                    }
                    5 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_follow_mode))
                        }
                        currentMode = 2
                    }
                    6 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_waypoint_mode))
                        }
                        currentMode = 5
                    }
                    7 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.alretra_603_surround_fly_mode))
                        }
                        currentMode = 3
                    }
                    8 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_mode_sports))
                        }
                        currentMode = 1
                    }
                    9 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_mode_skill))
                        }
                        currentMode = 1
                    }
                    10 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_mode_landing))
                        }
                        currentMode = 1
                    }
                    11 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.rocketCamera))
                        }
                        currentMode = 11
                    }
                    12 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.circleCamera))
                        }
                        currentMode = 12
                    }
                    14 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_line_mode))
                        }
                        currentMode = 14
                    }
                    15 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.helixCamera))
                        }
                        currentMode = 15
                    }
                    16 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.h501m_mode_vision))
                        }
                        currentMode = 1
                    }
                    17 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.delay_cam_mode))
                        }
                        currentMode = 17
                    }
                    18 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.full_scenery_mode))
                        }
                        currentMode = 18
                    }
                    19 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.ellipse_mode))
                        }
                        currentMode = 19
                    }
                    20 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.originality_go_away))
                        }
                        currentMode = 20
                    }
                    21 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            // Code 21 reuses the follow-pick text from status 47 but keeps
                            // currentMode 21.
                            setairConnectionStatusName(getString(R.string.h501m_choose_fllow_pic))
                        }
                        currentMode = 21
                    }
                    22 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.track_drift_mode))
                        }
                        currentMode = 22
                    }
                    30 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.greate_master_mode))
                        }
                        currentMode = 30
                    }
                    31 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.auto_long_range_fly))
                        }
                        currentMode = 31
                    }
                    32 -> {
                        if (!drone.battery.isUnKnowBattery && drone.airMode.motorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value && !isCalibrationWrong) {
                            if (drone.battery.isBatteryEnough) {
                                setAirConnectionStatusBg(0)
                            } else {
                                setAirConnectionStatusBg(3)
                            }
                            setairConnectionStatusName(getString(R.string.pointing_flight_mode_fly))
                        }
                        currentMode = 32
                    }
                }
            }
        } else if (!drone.airConnectionStatus.isUSBConnect) {
            // Background 0 is used for a lost USB link and background 1 for a lost aircraft link,
            // so the two states look different.
            setairConnectionStatusName(getString(R.string.usb_disconnected))
            setAirConnectionStatusBg(0)
            currentMode = 1
        } else if (drone.airConnectionStatus.isUSBConnect && !drone.airConnectionStatus.isAirConnection) {
            setairConnectionStatusName(getString(R.string.h_air_disconnected))
            setAirConnectionStatusBg(1)
            currentMode = 1
        }
    }

}
