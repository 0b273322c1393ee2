package com.alretra.alretra3.module.control.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.immersionbar.NotchUtils
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivitySettingMainBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.module.control.fragment.BatterySettingFragment
import com.alretra.alretra3.module.control.fragment.CloudSettingFragment
import com.alretra.alretra3.module.control.fragment.CommonOtherSettingFragment
import com.alretra.alretra3.module.control.fragment.FlightDataFragment
import com.alretra.alretra3.module.control.fragment.MapSettingFragment
import com.alretra.alretra3.module.control.fragment.RemoteControlFragment
import com.alretra.alretra3.module.control.fragment.WifiSignalSettingFragment
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * @describe:设置主页面
 * */
class DroneSettingFragment : BaseParamEventFragment<BasePresenter, ActivitySettingMainBinding>(), View.OnClickListener {
    /**
     * One field per page. turnPage overwrites the matching field with a new instance, and
     * hideFragments removes every non-null one. Nothing sets them back to null, so later switches
     * also queue removal of older instances.
     */
    private var mFlightDataFragment: FlightDataFragment? = null //数据
    private var mRemoteControlFragment: RemoteControlFragment? = null //遥控器信号
    private var mWifiSignalSettingFragment: WifiSignalSettingFragment? = null //图传
    private var mCloudSettingFragment: CloudSettingFragment? = null  //云台
    private var mMapFragment: MapSettingFragment? = null   //地图
    private var mOtherFragment: CommonOtherSettingFragment? = null //其它
    private var mBatterySettingFragment: BatterySettingFragment? = null //电池
    var listener: DroneSettingFinishListener? = null
    /**
     * Copied from the arguments in initWidget. For TO_CONNECT_SET it is cleared once it has been
     * forwarded to the remote page, so later clicks on that page open it without the argument.
     */
    private var todo: String = ""
    /**
     * Stored by setTag and reset to 0 in onDestroy.
     */
    private var tag: Int = 0


    /**
     * Call this before initWidget runs. Children receive whatever listener is held when turnPage
     * creates them, so the first page would otherwise get null.
     */
    fun setDroneSettingFinish(listener: DroneSettingFinishListener) {
        this.listener = listener
    }

    override fun initWidget() {
        mVBind.flightParameterSettingsRBtn.setOnClickListener(this)
        mVBind.remoteControlSettingsRBtn.setOnClickListener(this)
        mVBind.relaysettingsRBtn.setOnClickListener(this)
        mVBind.setCloundLay.setOnClickListener(this)
        mVBind.mapSettingsRBtn.setOnClickListener(this)
        mVBind.batteryLay.setOnClickListener(this)
        mVBind.otherSettingsRBtn.setOnClickListener(this)
        todo = arguments?.getString("todo")!!
        // Page numbers are 1 flight data, 2 remote control, 3 image transmission, 4 gimbal, 5 map,
        // 6 battery and 7 other. "stopPark" opens no page and only reports finish. Both remote
        // keys lead to page 2, but only TO_CONNECT_SET is forwarded to that page. Any unlisted
        // value falls back to page 1.
        if (todo == "stopPark") {
            listener?.finishSet()
        } else if (todo == "Calibration") {
            turnPage(1)
        } else if (todo == "yuntaiCalibration") {
            turnPage(4)
        } else if (todo == AirConstant.TO_IT_SET) {
            turnPage(3)
        } else if (todo == AirConstant.TO_REMOTE_SET) {
            turnPage(2)
        } else if (todo == AirConstant.TO_MAP_SET) {
            turnPage(5)
        } else if (todo == AirConstant.TO_BATTERY_SET) {
            turnPage(6)
        } else if (todo == AirConstant.TO_CONNECT_SET) {
            turnPage(2)
        } else {
            turnPage(1)
        }
        // The battery entry sits low in the column, so it is scrolled into view when the screen
        // opens on it.
        if (AirConstant.TO_BATTERY_SET == todo) {
            val sHeight = PreferencesUtils.getInstance().getInt("SCREENHEIGHT", 1)
            // The post defers the work until layout, so leftView has a measured height. The target
            // is the column height minus the stored screen height. For example, 1500 − 1080
            // scrolls to 420 px. If SCREENHEIGHT was never saved, the default of 1 aims at almost
            // the full column height.
            mVBind.leftView.post {
                LogX.e("app.debug log app.debug log 状态列表高度2：" + mVBind.leftView.height + "  sHeight:" + sHeight)
                val buttonHeight = mVBind.leftView.height
                mVBind.setScroll.smoothScrollTo(0, buttonHeight - sHeight);
            }
        }
        // Each entry gets a left padding equal to the notch height so its content clears the
        // cutout. Without a notch, the dp12 dimension is used instead.
        if (NotchUtils.hasNotchScreen(activity)) {
            setNotchView(mVBind.flightParameterSettingsRBtn, NotchUtils.getNotchHeight(activity))
            setNotchView(mVBind.remoteControlSettingsRBtn, NotchUtils.getNotchHeight(activity))
            setNotchView(mVBind.relaysettingsRBtn, NotchUtils.getNotchHeight(activity))
            setNotchView(mVBind.setCloundLay, NotchUtils.getNotchHeight(activity))
            setNotchView(mVBind.mapSettingsRBtn, NotchUtils.getNotchHeight(activity))
            setNotchView(mVBind.batteryLay, NotchUtils.getNotchHeight(activity))
            setNotchView(mVBind.otherSettingsRBtn, NotchUtils.getNotchHeight(activity))
        } else {
            setNotchView(mVBind.flightParameterSettingsRBtn, resources.getDimension(R.dimen.dp12).toInt())
            setNotchView(mVBind.remoteControlSettingsRBtn, resources.getDimension(R.dimen.dp12).toInt())
            setNotchView(mVBind.relaysettingsRBtn, resources.getDimension(R.dimen.dp12).toInt())
            setNotchView(mVBind.setCloundLay, resources.getDimension(R.dimen.dp12).toInt())
            setNotchView(mVBind.mapSettingsRBtn, resources.getDimension(R.dimen.dp12).toInt())
            setNotchView(mVBind.batteryLay, resources.getDimension(R.dimen.dp12).toInt())
            setNotchView(mVBind.otherSettingsRBtn, resources.getDimension(R.dimen.dp12).toInt())
        }
    }

    /**
     * Only the left padding is kept. Top, right and bottom are forced to 0, which replaces any
     * padding set in the layout.
     */
    private fun setNotchView(view: View, height: Int) {
        view.setPadding(height, 0, 0, 0)
    }

    /**
     * This screen uses no presenter.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    fun setTag(tags: Int) {
        this.tag = tags
    }

    /**
     * A new child is built on every call, even when the same entry is tapped again, so a child's
     * state is not kept between switches. For a number outside 1..7, all children are removed,
     * nothing is added and no entry is shown as selected. commitAllowingStateLoss lets a switch go
     * through even after the host state has been saved.
     */
    private fun turnPage(number: Int) {
        val transaction = childFragmentManager.beginTransaction()
        hideFragments(transaction)
        setPageView(number)
        if (number == 1) {
            mFlightDataFragment = FlightDataFragment()
            mFlightDataFragment?.setDroneSettingFinish(listener)
            transaction.replace(R.id.hbsSettingFLy, mFlightDataFragment!!)
        } else if (number == 2) {//菜单的遥控器设置
            mRemoteControlFragment = RemoteControlFragment()
            if (AirConstant.TO_CONNECT_SET == todo) {
                var mBundle = Bundle()
                mBundle.putString("todo", todo)
                //setArguments()必须要跟着Fragment的初始化用。不然会报错闪退
                mRemoteControlFragment?.arguments = mBundle
                // Clearing here limits the forwarding to the first remote page built after
                // opening.
                todo = ""
            }
            mRemoteControlFragment?.setDroneSettingFinish(listener)
            transaction.replace(R.id.hbsSettingFLy, mRemoteControlFragment!!)
        } else if (number == 3) {//图传
            mWifiSignalSettingFragment = WifiSignalSettingFragment()
            mWifiSignalSettingFragment?.setDroneSettingFinish(listener)
            transaction.replace(R.id.hbsSettingFLy, mWifiSignalSettingFragment!!)
        } else if (number == 7) {//其他
            mOtherFragment = CommonOtherSettingFragment()
            mOtherFragment?.setDroneSettingFinish(listener)
            transaction.replace(R.id.hbsSettingFLy, mOtherFragment!!)
        } else if (number == 4) {//云台
            mCloudSettingFragment = CloudSettingFragment()
            mCloudSettingFragment?.setDroneSettingFinish(listener)
            transaction.replace(R.id.hbsSettingFLy, mCloudSettingFragment!!)
        } else if (number == 5) {//地图
            mMapFragment = MapSettingFragment()
            mMapFragment?.setDroneSettingFinish(listener)
            transaction.replace(R.id.hbsSettingFLy, mMapFragment!!)
        } else if (number == 6) {//电池
            mBatterySettingFragment = BatterySettingFragment()
            mBatterySettingFragment?.setDroneSettingFinish(listener)
            transaction.replace(R.id.hbsSettingFLy, mBatterySettingFragment!!)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * For each of the seven entries, this sets the selected state, bold text and the transparent12
     * background only when number matches that entry. All others get the normal typeface and a
     * transparent background. For example, number 6 highlights only the battery row.
     */
    private fun setPageView(number: Int) {
        mVBind.flightImage.isSelected = number == 1
        mVBind.flightText.isSelected = number == 1
        mVBind.flightText.typeface = if (number == 1) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        mVBind.flightParameterSettingsRBtn.setBackgroundColor(if (number == 1) ContextCompat.getColor(context, R.color.transparent12) else ContextCompat.getColor(context, R.color.transparent))

        mVBind.remoteImage.isSelected = number == 2
        mVBind.remoteText.isSelected = number == 2
        mVBind.remoteText.typeface = if (number == 2) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        mVBind.remoteControlSettingsRBtn.setBackgroundColor(if (number == 2) ContextCompat.getColor(context, R.color.transparent12) else ContextCompat.getColor(context, R.color.transparent))

        mVBind.relayImage.isSelected = number == 3
        mVBind.relayText.isSelected = number == 3
        mVBind.relayText.typeface = if (number == 3) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        mVBind.relaysettingsRBtn.setBackgroundColor(if (number == 3) ContextCompat.getColor(context, R.color.transparent12) else ContextCompat.getColor(context, R.color.transparent))

        mVBind.setCloundImage.isSelected = number == 4
        mVBind.setCloundText.isSelected = number == 4
        mVBind.setCloundText.typeface = if (number == 4) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        mVBind.setCloundLay.setBackgroundColor(if (number == 4) ContextCompat.getColor(context, R.color.transparent12) else ContextCompat.getColor(context, R.color.transparent))

        mVBind.mapImage.isSelected = number == 5
        mVBind.mapText.isSelected = number == 5
        mVBind.mapText.typeface = if (number == 5) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        mVBind.mapSettingsRBtn.setBackgroundColor(if (number == 5) ContextCompat.getColor(context, R.color.transparent12) else ContextCompat.getColor(context, R.color.transparent))


        mVBind.batteryImage.isSelected = number == 6
        mVBind.batteryText.isSelected = number == 6
        mVBind.batteryText.typeface = if (number == 6) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        mVBind.batteryLay.setBackgroundColor(if (number == 6) ContextCompat.getColor(context, R.color.transparent12) else ContextCompat.getColor(context, R.color.transparent))

        mVBind.otherImage.isSelected = number == 7
        mVBind.otherText.isSelected = number == 7
        mVBind.otherText.typeface = if (number == 7) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
        mVBind.otherSettingsRBtn.setBackgroundColor(if (number == 7) ContextCompat.getColor(context, R.color.transparent12) else ContextCompat.getColor(context, R.color.transparent))

    }

    /**
     * Queues removal of every child created so far into the caller's transaction. The transaction
     * is committed only once turnPage has also added the new child, so both changes apply
     * together.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        if (mFlightDataFragment != null) {
            transaction.remove(mFlightDataFragment!!)
        }
        if (mRemoteControlFragment != null) {
            transaction.remove(mRemoteControlFragment!!)
        }
        if (mMapFragment != null) {
            transaction.remove(mMapFragment!!)
        }
        if (mWifiSignalSettingFragment != null) {
            transaction.remove(mWifiSignalSettingFragment!!)
        }
        if (mOtherFragment != null) {
            transaction.remove(mOtherFragment!!)
        }
        if (mCloudSettingFragment != null) {
            transaction.remove(mCloudSettingFragment!!)
        }
        if (mBatterySettingFragment != null) {
            transaction.remove(mBatterySettingFragment!!)
        }
    }

    /**
     * Resets tag before the base class tears down.
     */
    override fun onDestroy() {
        tag = 0
        super.onDestroy()
    }

    /**
     * A close-setting event ends the screen through the listener, just as "stopPark" does at
     * start-up. All other events are ignored.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SETTINGDIALOG -> {
                LogX.e("app.debug log app.debug log ===========ALRETRA_CLOSE_SETTINGDIALOG=======")
                listener?.finishSet()
            }
            else -> {
            }
        }
    }

    /**
     * Maps each of the seven registered entry ids to its page number. The else branch opens page 1
     * for any other view that uses this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.batteryLay -> {
                turnPage(6)
            }
            R.id.flightParameterSettingsRBtn -> {
                turnPage(1)

            }
            R.id.mapSettingsRBtn -> {
                turnPage(5)
            }
            R.id.otherSettingsRBtn -> {
                turnPage(7)
            }
            R.id.relaysettingsRBtn -> {
                turnPage(3)
            }
            R.id.remoteControlSettingsRBtn -> {
                turnPage(2)
            }
            R.id.setCloundLay -> {
                turnPage(4)
            }
            else -> {
                turnPage(1)
            }
        }
    }
}
