/*
 * Adds right-hand-panel hooks to BaseCamFragment for the camera settings, waypoint mission
 * details, airdrop details and the photo or recording timer. Every hook is open and empty, so a
 * subclass overrides only the ones its screen supports, and calls to the rest do nothing. The
 * fragment also holds a nullable RightOptionListener that reports panel actions back to the host.
 * The listener can be set with setRightOptionListener or directly through the property.
 */
package com.alretra.alretra3.alretraDrone

import androidx.viewbinding.ViewBinding

import com.alretra.alretra3.alretraDrone.airdrop.AirDropDetailFragment
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropItem
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.waypoint.MissionDetailFragment
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem

abstract class BaseRightFragment<P : com.briverel.hubsanlib.basemvp.BasePresenter, VB : ViewBinding> :
    BaseCamFragment<P, VB>() {
    /**
     * Null until a host sets it, so callers must use a null-safe call.
     */
    var rightListener: RightOptionListener? = null
    /**
     * Starts as null, and nothing in this class assigns it. airDropDetailFragment below works the
     * same way.
     */
    var itemDetailFragment: MissionDetailFragment? = null
    var airDropDetailFragment: AirDropDetailFragment? = null
    /**
     * 是否是设置图
     *
     * @return
     */
    open fun isShowCameraSet(): Boolean = false

    /**
     * 开启和关闭
     *
     * @param enable
     */
    open fun enablecameraPhotosOrVideo(enable: Boolean) {
    }

    open fun showCameraSet() {
    }

    open fun dismissAllSecondView() {
    }

    /**
     * 现在状态
     *
     * @param window
     * @param mode
     */
    open fun currentStatus(window: Int, mode: Int) {

    }

    /**
     * 隐藏详情
     */
    open fun cancelFragment() {
    }

    open fun setModeImage(status: Int) {
    }

    open fun setCameraType(type: Int) {
    }

    /**
     * 新建和编辑航点
     *
     * @param item
     * @param currentMode
     */
    open fun addItemDetail(item: AirMissionItem, currentMode: Int) {
    }

    /**
     * removeItemFragmentDetail and removeItemDetail are separate no-op hooks, and a subclass may
     * override either one or both.
     */
    open fun removeItemFragmentDetail() {
    }

    /**
     * 展示航点详情
     *
     * @param item
     * @param currentMode
     */
    open fun showItemDetail(item: AirMissionItem, currentMode: Int) {
    }

    /**
     * 从编辑点切换到展示详情
     *
     * @param item
     * @param currentMode
     */
    open fun switchItemDetail(item: AirMissionItem, currentMode: Int) {
    }

    open fun setUplaodStatu(enable: Boolean) {
    }

    open fun removeItemDetail() {
    }

    open fun setHeadModel(status: Int) {
    }

    open fun hintRight(show: Boolean) {}
    open fun showMapHalp(enable: Boolean) {}
    open fun showhubsanHeadImage(status: Int) {}

    /**
     * Airdrop versions of the waypoint add, show and switch hooks. They take an AirDropItem
     * instead of an AirMissionItem.
     */
    open fun addAirDropItemDetail(item: AirDropItem, currentMode: Int) {
    }

    open fun showAirDropItemDetail(item: AirDropItem, currentMode: Int) {
    }

    open fun switchAirDropItemDetail(item: AirDropItem, currentMode: Int) {
    }

    open fun removeAirDropItemDetail() {
    }

    open fun setAirdropData() {}
    /**
     * 拍照，录像
     *
     * @param show
     */
    open fun showRecTime(show: Boolean) {
    }

    /**
     * 拍照，录像的时间
     *
     * @param time
     */
    open fun setAlretraCameraRecTime(time: String) {
    }

    /**
     * Returns Unit despite its name; it only receives a status code to react to.
     */
    open fun isDelayCamRunning(status: Int) {}
    open fun onDisconnection() {
    }

    /**
     * Writes the same rightListener property, replacing any earlier listener.
     */
    fun setRightOptionListener(listener: RightOptionListener) {
        rightListener = listener
    }

    /**
     * 右侧事件回调
     */
    interface RightOptionListener {
        /**
         * The flag tells the host whether the airdropper is open.
         */
        fun airdrop(airdropperIsOpen: Boolean)
        fun editorToolChanged(tool: Common.EditorTools)
        fun globalSet()
        fun toSettingCamera()
        /**
         * Passes true for automatic metering and focus, false otherwise.
         */
        fun photometricFocus(auto: Boolean)
    }

}
