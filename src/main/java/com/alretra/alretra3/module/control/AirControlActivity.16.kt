package com.alretra.alretra3.module.control

import android.view.View
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.alretraDrone.BaseAirMapFragment
import com.alretra.alretra3.alretraDrone.BaseCamFragment
import com.alretra.alretra3.alretraDrone.BaseHeadFragment
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.BaseRightFragment
import com.alretra.alretra3.alretraDrone.DroneSettingFinishListener
import com.alretra.alretra3.alretraDrone.airdrop.AirDropDetailFragment
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropItem
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.OnMapInteraction
import com.alretra.alretra3.alretraDrone.waypoint.MissionDetailFragment
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem
import com.alretra.alretra3.module.communication4G.utils.RTMLoginUtil
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.LineModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.dialog.WaypointModeDialog
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.control.fragment.AirMapFragment
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.fragment.FlyOptionFragment
import com.alretra.alretra3.module.control.fragment.ModeFragment
import com.alretra.alretra3.module.control.fragment.OptionRightDataFragment
import com.alretra.alretra3.module.control.study.StudyFragment
import com.alretra.alretra3.module.control.video.BaseAvoidVideoFragment
import com.alretra.alretra3.module.control.video.VideoFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.module.control.waypoint.fragment.WaypointHisModeDialog
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.RaderShowView
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.mapbox.geojson.Point

open class AirControlActivity : BasePermissionActivity<BasePresenter, ActivityAirControlBinding>(),
    AirControlContract.View, RTMLoginUtil.RTMLoginCallback,
    AirMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    AirMapBoxFragment.OnCameraCoordListener, StudyFragment.OnStudyVoerListener,
    BaseHeadFragment.HeadDataListener, BaseAirMapFragment.MapFragmentListener, FollowModeDialog.FollowModeDialogListener,
    SurroundModeDialog.SurroundModeDialogListener, WaypointModeDialog.WaypointModeDialogListener,
    WaypointHisModeDialog.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, BaseAvoidVideoFragment.VideoFragmentListener,
    LineModeDialog.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
    BaseCamFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    OptionRightDataFragment.OptionRightDataListener, View.OnClickListener, DroneSettingFinishListener {
    private lateinit var hpresenter: AirControlPresenter
    private var airMapFragment: AirMapFragment? = null
    private var currentMode = 0
    private var rightOptionFragment: BaseRightFragment<BasePresenter, ViewBinding>? = null
    private var isOnRadarView = false
    private var currentEditorTool: Common.EditorTools? = null
    private var isLineFly = false


    /**
     * The background depends on the window tag and orientation, and vertical screens always use
     * the bl shape. Each bringToFront call raises a view above those before it, so
     * thumbnailMapChange ends up on top. In the non-radar branch with a tag other than 1, mapview
     * is raised above the radar layers.
     */
    private fun initTopView() {
        if (isOnRadarView) {
            mVBind.radarChange.visibility = View.VISIBLE
            if (getWindowsTag() == 1) {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tlr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_fpv_new)
            } else {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.icon_main_interface_page_attitude_ball_map)
            }
            mVBind.thumbnailChange.visibility = View.GONE
            mVBind.radarChangeMap.visibility = View.GONE
            mVBind.radarMapFpvBg.bringToFront()
            mVBind.radarBg.bringToFront()
            mVBind.radarPlane.bringToFront()
            mVBind.switchCircleLay.bringToFront()
            mVBind.radarButton.bringToFront()
            mVBind.thumbnailMapChange.bringToFront()
        } else {
            if (getWindowsTag() == 1) {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tlr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBind.radarChange.visibility = View.VISIBLE
                mVBind.thumbnailChange.visibility = View.GONE
                mVBind.radarChangeMap.visibility = View.GONE
                mVBind.radarMapFpvBg.bringToFront()
                mVBind.radarBg.bringToFront()
                mVBind.radarPlane.bringToFront()
                mVBind.cameraCircleLay.bringToFront()
                mVBind.switchCircleLay.bringToFront()
                mVBind.radarButton.bringToFront()
                mVBind.thumbnailMapChange.bringToFront()
            } else {
                if (hpresenter.isVerticalScreen()) {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_bl_bg)
                } else {
                    mVBind.radarMapFpvBg.setBackgroundResource(R.drawable.shape_radar_tr_bg)
                }
                mVBind.radarChange.setImageResource(R.drawable.radar_radar_new)
                mVBind.radarChange.visibility = View.VISIBLE
                mVBind.thumbnailChange.visibility = View.VISIBLE
                mVBind.radarChangeMap.visibility = View.VISIBLE
                mVBind.radarMapFpvBg.bringToFront()
                mVBind.radarBg.bringToFront()
                mVBind.radarPlane.bringToFront()
                mVBind.mapview.bringToFront()
                mVBind.switchCircleLay.bringToFront()
                mVBind.radarButton.bringToFront()
                mVBind.thumbnailMapChange.bringToFront()
            }
        }
    }

    override fun addGPStoMapLocation(lat: Double, lon: Double) {
        // The map is only updated when the position changes. addLat/addLon start at 0.0, so a
        // first fix of exactly (0, 0) is never forwarded.
        if (lat != addLat || addLon != lon) {
            airMapFragment?.addGPStoMapLocation(lat, lon)
            addLat = lat
            addLon = lon
        }
    }

    override fun toWayPointLocation(latitude: Double, longitude: Double) {
        airMapFragment?.findWaypointLoation(latitude, longitude)
    }

    private var addLat = 0.0
    private var addLon = 0.0
    /**
     * Type 1 uses the phone location; any other value defers to hpresenter.findAriLoction().
     */
    private fun findLocation(type: Int) {
        if (type == 1) {
            var lateFloat: Number = 0f
            var lngFloat: Number = 0f
            val phoneLat = getApp().localLatLon.notifyLat
            val phoneLon = getApp().localLatLon.notifyLon
            // Each axis falls back to the saved preference on its own when the phone value is zero
            // or negative, so latitude and longitude can come from different sources.
            if (phoneLat > 0) {
                lateFloat = phoneLat
            } else {
                lateFloat = PreferencesUtils.getInstance().getFloat("GET_LAT", 0f)
            }
            if (phoneLon > 0) {
                lngFloat = phoneLon
            } else {
                lngFloat = PreferencesUtils.getInstance().getFloat("GET_LNG", 0f)
            }
            LogX.e("dev.tester log updateView: lat:" + lateFloat + " lon:" + lngFloat)
            // Type 1 needs airMapFragment to be set, or this throws.
            airMapFragment!!.findLocation(
                lateFloat.toDouble(),
                lngFloat.toDouble()
            )

        } else {
            hpresenter.findAriLoction()
        }
    }

    private var sendCount = 0
    private var noFlyTestIsOpen = false

    private var noFlyTestSendSuccess = false


    fun getNoFlyTestSendSuccess(): Boolean {
        return noFlyTestSendSuccess
    }

    fun setNoFlyTestSendSuccess(noFlyTestSendSuccess: Boolean) {
        this.noFlyTestSendSuccess = noFlyTestSendSuccess
    }

    fun getSendCount(): Int {
        return sendCount
    }

    fun setSendCount(sendCount: Int) {
        this.sendCount = sendCount
    }

    override fun onPathFinished(path: MutableList<Point>) {
        if (noFlyTestIsOpen) {
            // The test flag is cleared first so the next finished path goes to the normal handler.
            // noFlyTestSendSuccess starts false so the timeout can tell whether a confirmation
            // came in through setNoFlyTestSendSuccess. sendCount starts at 0 so exactly three
            // sends happen.
            noFlyTestIsOpen = false
            noFlyTestSendSuccess = false
            hpresenter.onNoFlyTestPathFinished(path)
            airMapFragment?.setUplaodNoFlyTestStatu(path)
            sendCount = 0
            // A path of zero or one point sends nothing and starts no timeout, but the flags and
            // the upload status above are still reset.
            if (path.size > 1) {
                val start = path[0]
                val end = path[path.size - 1]
                val startLat = start.latitude()
                val startLng = start.longitude()
                val endLat = end.latitude()
                val endLng = end.longitude()
                // Min/max makes the box the same whichever way the path was drawn. Only the first
                // and last points count; points in between are ignored.
                val alon = Math.min(startLng, endLng)
                val blon = Math.max(startLng, endLng)
                val alat = Math.min(startLat, endLat)
                val blat = Math.max(startLat, endLat)
                val centerLat = (alat + blat) / 2.0
                val centerLng = (alon + blon) / 2.0
                // The east–west half-span is scaled by the cosine of the centre latitude (0.0174…
                // is π/180, degrees to radians), so it narrows away from the equator; the
                // north–south half-span on the next line has no such factor. Example: corners at
                // longitude 10.0 and 10.2 at latitude 60 give a half-span of 0.1, times 1.1515,
                // times cos 60° = 0.5, which is about 0.0576.
                val longitude = (blon - centerLng) * 1.1515 * Math.cos(0.017453292519943295 * centerLat)
                val latitude = (blat - centerLat) * 1.1515
                // Send the no-fly area to the aircraft up to three times
                RxTimerUtil.interval("sendNoFlyLocationToAir", 50) {
                    runOnUiThread {
                        // The counter only changes on the UI thread. Ticks 1 to 3 send, and the
                        // fourth tick cancels the interval.
                        sendCount++
                        if (sendCount <= 3) {
                            getDrone().sendMsgAPIH517A.sendNoFlyLocationToAir(
                                centerLat,
                                centerLng,
                                latitude,
                                longitude
                            )
                        } else {
                            RxTimerUtil.cancel("sendNoFlyLocationToAir")
                        }
                    }
                }
                // If no success was recorded when the 4000 timer fires, the drawn no-fly test is
                // removed from the map. A success leaves it in place.
                RxTimerUtil.timer("sendNoFlyLocationToAirTimeOut", 4000) {
                    runOnUiThread {
                        if (!noFlyTestSendSuccess) {
                            airMapFragment?.clearNoFlyTest()
                        }
                    }
                }
            }
        } else {
            hpresenter.onPathFinished(path)
        }
        // Scrolling comes back on in both branches; isGestureDetection(true) turns it off while
        // drawing.
        airMapFragment?.isScrollGestures(true)
    }

    override fun airReConnect() {
        airMapFragment?.airReconnect()
    }

    override fun onItemClick(item: AirMissionItem) {
        // With the DELETE tool a tap removes the waypoint. Any other tool is reset to NONE before
        // the detail is shown.
        when (currentEditorTool) {
            Common.EditorTools.DELETE -> hpresenter.deleteWaypoint(item)
            else -> {
                editorToolChanged(Common.EditorTools.NONE)
                rightOptionFragment?.showItemDetail(item, currentMode)
            }
        }
    }

    override fun onAirDropItemClick(airDropItem: AirDropItem) {
        // In the 717 Vs view, airdrop items cannot be selected; a notice shows for 3000 instead.
        if (is717VsView()) {
            noticeTip(getString(R.string.Fuc_notopen_vershot), AnimMessage.DESC_TYPE, 3000)
            return
        }
        // The old detail is removed and the new selection is stored and announced before the new
        // detail is shown, so listeners see the new selection first.
        rightOptionFragment?.removeAirDropItemDetail()
        getApp().airDrop.setSelect(airDropItem)
        getDrone().events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_UPDATE,
            CommonNotify.DEFAUL
        )
        rightOptionFragment?.showAirDropItemDetail(airDropItem, currentMode)
    }

    fun getItemDetailFragment(): MissionDetailFragment? {
        return rightOptionFragment?.itemDetailFragment
    }

    fun switchItemDetail(item: AirMissionItem) {
        rightOptionFragment?.switchItemDetail(item, currentMode)
    }

    fun getAirDropDetailFragment(): AirDropDetailFragment? {
        return rightOptionFragment?.airDropDetailFragment
    }

    fun switchAirDropItemDetail(item: AirDropItem) {
        rightOptionFragment?.switchAirDropItemDetail(item, currentMode)
    }

    override fun coordValue(bearing: Double) {
        hpresenter.setBearing(bearing)
    }

    fun isLineFly(): Boolean {
        return isLineFly
    }

    fun setLineFly(lineFly: Boolean) {
        isLineFly = lineFly
    }

    override fun onMapClick(point: Point) {
        // While line flight is on, map taps do nothing, not even closing open detail panels.
        if (isLineFly) {
            return
        }
        removeItemDetail()
        removeAirDropItemDetail()
        when (currentEditorTool) {
            Common.EditorTools.MOVE -> hpresenter.addFocus(point)
            Common.EditorTools.ONEWAY -> {
                hpresenter.addOneWayPoint(point)
                // Adding a one-way point clears the waypoint-history flag.
                getDrone().commonButtonStatus.setWaypointHistory(false)
            }
            else -> {}
        }
    }

    override fun onFocusClick() {
        when (currentEditorTool) {
            //兴趣点删除
            Common.EditorTools.DELETE -> {
                // Only the DELETE tool acts on a focus tap; it disables the focus and zeroes its
                // coordinates.
                getApp().cameraFocus.disable()
                getApp().localLatLon.focusLat = 0.0
                getApp().localLatLon.focusLon = 0.0
                hpresenter.setisSendWaypoint(false)
            }
            else -> {}
        }
    }

    override fun addMMarkerMap(lat: Double, lon: Double, rotate: Double, isSelect: Boolean) {
        airMapFragment?.addMMarkerMap(lat, lon, rotate, isSelect)
        mVBind.radarBg.setPlaneLocation(lat, lon)
    }

    override fun isGestureDetection(enable: Boolean) {
        airMapFragment?.isGestureDetection(enable)
        // Turning detection on also turns scrolling off so drags reach the detector. Turning it
        // off leaves scrolling as it was.
        if (enable) {
            airMapFragment?.isScrollGestures(false)
        }
    }

}
