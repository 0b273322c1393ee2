package com.alretra.alretra3.module.recordpath.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity

/**
 * Every helper below casts mVBind to ActivityRecordDisplayBinding, so they may only run once that
 * binding is set. A cast failure throws rather than skipping the update.
 */
class FormatRecordShowActivity : BasePermissionActivity<BasePresenter<*>, ActivityRecordDisplayBinding>(),
    FileRecordShareFragment.OnShareTool, View.OnClickListener, View.OnLongClickListener {

    /**
     * 返回京深一级颜色
     */
    private fun getSkyNetPrimaryColorLevel(`val`: Int): Int {
        // Levels 2 and 3 share one translucent colour and level 4 is white. Every other value,
        // including 0, 1 and negatives, gets the translucent pink fallback.
        when (`val`) {
            2, 3
            -> return ContextCompat.getColor(getActivity(), R.color.color_7fffea00)
            4
            -> return ContextCompat.getColor(getActivity(), R.color.white)
            else -> return ContextCompat.getColor(getActivity(), R.color.color_7fffc0cb)
        }
    }

    /**
     * 返回京深二级颜色
     */
    private fun getSkyNetLevelColorLevel(`val`: Int): Int {
        // This follows the same split as the primary colour, with opaque yellow and red in place
        // of the translucent variants.
        when (`val`) {
            2, 3
            -> return ContextCompat.getColor(getActivity(), R.color.color_ffea00)
            4
            -> return ContextCompat.getColor(getActivity(), R.color.white)
            else -> return ContextCompat.getColor(getActivity(), R.color.color_ff0d0d)
        }
    }

    /**
     * 返回101一级颜色
     */
    private fun getTerNetPrimaryColorLevel(`val`: Int): Int {
        // The fallback colour equals the level 2 and 3 colour, so in practice only level 4 changes
        // the result here.
        when (`val`) {
            2, 3
            -> return ContextCompat.getColor(getActivity(), R.color.color_7fffea00)
            4
            -> return ContextCompat.getColor(getActivity(), R.color.white)
            else -> return ContextCompat.getColor(getActivity(), R.color.color_7fffea00)
        }
    }

    /**
     * 返回101二级颜色
     */
    private fun getTerNetLevelColorLevel(`val`: Int): Int {
        // As with the primary colour above, only level 4 gives a different result; all other
        // values return opaque yellow.
        when (`val`) {
            2, 3
            -> return ContextCompat.getColor(getActivity(), R.color.color_ffea00)
            4
            -> return ContextCompat.getColor(getActivity(), R.color.white)
            else -> return ContextCompat.getColor(getActivity(), R.color.color_ffea00)
        }
    }


    /**
     * The drawable numbers run against the tag. Tag 1 shows icon_signal_04 and tag 4 shows
     * icon_signal_01, so a higher tag means fewer bars.
     */
    private fun set117WifiSignalImg(tag: Int) {
        when (tag) {
            // Tag 0 means no signal and shows the unused icon rather than a bar count.
            0
            ->
                (mVBind as ActivityRecordDisplayBinding).recordJoystickWifi.setImageResource(
                    R.drawable.icon_remote_control_signal_not_use
                )
            1
            ->
                (mVBind as ActivityRecordDisplayBinding).recordJoystickWifi.setImageResource(
                    R.drawable.icon_signal_04
                )
            2
            -> {

                (mVBind as ActivityRecordDisplayBinding).recordJoystickWifi.setImageResource(
                    R.drawable.icon_signal_03
                )
            }
            3
            -> {

                (mVBind as ActivityRecordDisplayBinding).recordJoystickWifi.setImageResource(
                    R.drawable.icon_signal_02
                )
            }
            4
            ->
                (mVBind as ActivityRecordDisplayBinding).recordJoystickWifi.setImageResource(
                    R.drawable.icon_signal_01
                )
            // Tag 5 shares the lowest bar icon with tag 4. A tag outside 0..5 matches no branch,
            // so the previous image stays on screen.
            5
            ->
                (mVBind as ActivityRecordDisplayBinding).recordJoystickWifi.setImageResource(
                    R.drawable.icon_signal_01
                )
        }
    }

    /**
     * This updates two views together and uses the same inverted tag-to-drawable order as
     * set117WifiSignalImg.
     */
    private fun set117VideoWifiSignalImg(tag: Int) {
        when (tag) {
            // Tags 0 and 1 both show icon_imagetransmission_4. Only recordHDWifi tells them apart.
            0
            -> {
                (mVBind as ActivityRecordDisplayBinding).imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_4)
                (mVBind as ActivityRecordDisplayBinding).recordHDWifi.setImageResource(R.drawable.icon_remote_control_signal_not_use)
            }

            1
            -> {
                (mVBind as ActivityRecordDisplayBinding).imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_4)
                (mVBind as ActivityRecordDisplayBinding).recordHDWifi.setImageResource(R.drawable.icon_signal_04)
            }

            2
            -> {
                (mVBind as ActivityRecordDisplayBinding).imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_3)
                (mVBind as ActivityRecordDisplayBinding).recordHDWifi.setImageResource(R.drawable.icon_signal_03)
            }

            3
            -> {

                (mVBind as ActivityRecordDisplayBinding).imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_2)
                (mVBind as ActivityRecordDisplayBinding).recordHDWifi.setImageResource(R.drawable.icon_signal_02)
            }

            4
            -> {
                (mVBind as ActivityRecordDisplayBinding).imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_1)
                (mVBind as ActivityRecordDisplayBinding).recordHDWifi.setImageResource(R.drawable.icon_signal_01)
            }

            // Tag 5 repeats tag 4. A tag outside 0..5 leaves both images unchanged.
            5
            -> {
                (mVBind as ActivityRecordDisplayBinding).imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_1)
                (mVBind as ActivityRecordDisplayBinding).recordHDWifi.setImageResource(R.drawable.icon_signal_01)

            }
        }
    }


    //设置剩余电量的百分比
    private fun setBatteryImg(vol: Int) {
        // Both colours are resolved on every call, even though each call uses only one of them.
        val color = ContextCompat.getColor(getActivity(), R.color.record_battery_color)
        val color_red = ContextCompat.getColor(getActivity(), R.color.red)

        // The ranges are contiguous over 0..100. For example, vol 81 shows the full icon and vol
        // 80 drops to the 80 icon. A value above 100 or below 0 matches nothing and leaves the
        // previous icon and text in place.
        if (vol in 81..100) {
            (mVBind as ActivityRecordDisplayBinding).imgRecordBattery.setImageResource(R.drawable.alretra_battery_100)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setTextColor(color)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setText(vol.toString() + "%")
        } else if (vol in 61..80) {
            (mVBind as ActivityRecordDisplayBinding).imgRecordBattery.setImageResource(R.drawable.alretra_battery_80)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setTextColor(color)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setText(vol.toString() + "%")
        } else if (vol in 41..60) {
            (mVBind as ActivityRecordDisplayBinding).imgRecordBattery.setImageResource(R.drawable.alretra_battery_60)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setTextColor(color)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setText(vol.toString() + "%")
        } else if (vol in 21..40) {
            (mVBind as ActivityRecordDisplayBinding).imgRecordBattery.setImageResource(R.drawable.alretra_battery_40)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setTextColor(color_red)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setText(vol.toString() + "%")
        } else if (vol in 1..20) {
            (mVBind as ActivityRecordDisplayBinding).imgRecordBattery.setImageResource(R.drawable.alretra_battery_20)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setTextColor(color_red)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setText(vol.toString() + "%")
        } else if (vol == 0) {
            (mVBind as ActivityRecordDisplayBinding).imgRecordBattery.setImageResource(R.drawable.alretra_battery_10)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setTextColor(color_red)
            (mVBind as ActivityRecordDisplayBinding).alretraBatteryLevel.setText(vol.toString() + "%")
        }
    }



    // netType 2 uses the relay icons, any other value the remote control icons
    private fun setUSBConnectsType(netType: Int, type: Int) {
        // Only netType 2 selects the relay set. Every other value, including 0 and negatives, uses
        // the remote control set.
        when (netType) {
            2 -> when (type) {
                // Types 0 and 1 share the _4 drawable. Unlike the signal helpers, an unknown type
                // also falls back to _4 instead of leaving the image unchanged.
                0 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_4
                        )
                    )
                1 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_4
                        )
                    )
                2 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_3
                        )
                    )
                3 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_2
                        )
                    )
                4 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_1
                        )
                    )
                // Types 4 and 5 both map to the _1 drawable.
                5 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_1
                        )
                    )
                else -> (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.icon_statusba_relay_4
                    )
                )
            }
            else -> when (type) {
                // This mirrors the relay branch: types 0, 1 and unknown show _4, types 4 and 5
                // show _1.
                0 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_4
                        )
                    )
                1 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_4
                        )
                    )
                2 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_3
                        )
                    )
                3 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_2
                        )
                    )
                4 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_1
                        )
                    )
                5 ->
                    (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_1
                        )
                    )
                else -> (mVBind as ActivityRecordDisplayBinding).joystickTypeKt.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.icon_remotecontrol_4
                    )
                )
            }
        }
    }
}
