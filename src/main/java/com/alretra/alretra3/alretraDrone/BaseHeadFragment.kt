/*
 * Base for screens that carry the top status bar. Every display hook is an open method with an
 * empty body, so subclasses override only the indicators they show. User actions go out through
 * the HeadDataListener installed by setHeadDataListener.
 */
package com.alretra.alretra3.alretraDrone

import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.bridalor.drone.bean.Air4GData

/**
 * 顶部UI变化的界面
 */
abstract class BaseHeadFragment<P: BasePresenter, VB: ViewBinding>: BaseParamEventFragment<P, VB>() {
    /**
     * Null until setHeadDataListener is called, so calls through it need a null check.
     */
    var listener: HeadDataListener? = null
    var remoteModeType = 0
    var isCalibrationWrong = false

    /**
     * Only isReturnHomePage has a default body, so implementers must supply the other five
     * methods.
     */
    interface HeadDataListener {
        fun mFinish()
        fun toSet4GModule()
        fun toRIDInspect()
        fun toSetting(todo: String)
        fun toCalibration()

        /**
         * 是否返回首页
         */
        fun isReturnHomePage() {}
    }

    open fun disconnectionStatus() {}

    open fun isCalibrationWrong(status: Boolean) {}

    /**
     * 需要设置Head部分
     */
    fun setHeadDataListener(listener: HeadDataListener) {
        this.listener = listener
    }

    open fun isShow4GIT(isShow: Boolean) {}

    /**
     * 设置遥控信号
     */
    open fun setRemoteSignalImg(type: Int) {}

    /**
     * 设置拨杆状态
     */
    open fun setRemoteIconIcon(remoteType: Int) {}

    /**
     * 设置顶部遥控器和和位置刷新状态
     * 设置拨杆和GPS信号
     */
    open fun updateWirelessStatus() {}

    /**
     * 飞机电量和距离
     */
    open fun setBatteryView(battery: Int,distance: Int) {}

    /**
     * 4G数据刷新
     */
    open fun set4GViewData(data: Air4GData) {}

    /**
     * 是否显示4G View（4G是否连接）
     */
    open fun set4GViewShow(isShow: Boolean) {}

    open fun setGPSImg(level: Int) {}

    /**
     * 设置图传连接状态
     */
    open fun setairConnectionStatusView(connectionStatus: Int) {}

    open fun setWifiState(type: Int, ip : String?) {}

    /**
     * 设置RID检查状态显示
     */
    open fun setRIDInspectStutas(isShow: Boolean, type: Int) {}

    open fun setTopRotateIcon(isStart: Boolean) {}

    open fun videoWifiSignal(videoWifiSignal: Int) {}


}
