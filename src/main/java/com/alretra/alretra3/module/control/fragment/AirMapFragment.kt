/*
 * Hosts an AirMapBoxFragment as a child and forwards almost all map calls to it; each call does
 * nothing while no child exists. It also turns a finger stroke into a map path. isGestureDetection
 * enables the gesture overlay. The finished stroke is read as screen coordinates and thinned by
 * Simplify using toleranceInPixels. The points are then projected through the child's MapboxMap
 * and handed to the OnPathFinishedListener. initView must run before initMapFragment, which
 * commits the transaction initView opens. After removeMap drops the child, the forwarding methods
 * do nothing.
 */
package com.alretra.alretra3.module.control.fragment

import android.gesture.GestureOverlayView
import android.view.MotionEvent
import androidx.fragment.app.FragmentTransaction
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.bean.geoTools.Simplify
import com.alretra.bean.variables.AlternatePointPlanning
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirMapBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.waypoint.fragments.helpers.MapProjection
import com.alretra.alretra3.utils.PreferencesUtils
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate

class AirMapFragment : BasePermissionFragment<BasePresenter?, FragmentAirMapBinding>(),
    GestureOverlayView.OnGestureListener {
    private var mapBoxFragment: AirMapBoxFragment? = null
    /**
     * Opened in initView and committed once in initMapFragment; a FragmentTransaction cannot be
     * committed twice, so removeMap begins its own.
     */
    lateinit var fragmentTransaction: FragmentTransaction
    private val TOLERANCE = 1
    /**
     * Distance threshold passed to Simplify; it starts as TOLERANCE dp scaled to pixels and is
     * replaced by resetTolreance.
     */
    private var toleranceInPixels = 0.0
    private val STROKE_WIDTH = 3
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Order matters: initView creates fragmentTransaction, which initMapFragment needs.
     */
    override fun initWidget() {
        initView()
        initMapFragment()
    }

    /**
     * 恢复mapbox
     */
    fun resumeAirMapBox() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.resumeAirMapBox()
        }
    }

    fun initView() {
        fragmentTransaction = childFragmentManager.beginTransaction()
        mVBind.gestureOverlay.addOnGestureListener(this)
        // Drawing stays off until isGestureDetection(true) turns it on.
        mVBind.gestureOverlay.isEnabled = false
        mVBind.gestureOverlay.gestureStrokeWidth = scaleDpToPixels(STROKE_WIDTH.toDouble()).toFloat()
        // Rounded after scaling, e.g. 1 dp at density 2.75 gives round(2.75) = 3 pixels.
        toleranceInPixels = scaleDpToPixels(TOLERANCE.toDouble()).toDouble()
    }

    /**
     * Maps the saved seekbar value (default 50) into 1..40 with integer division: 50 gives 1 +
     * 50*39/100 = 1 + 19 = 20.
     */
    fun resetTolreance() {
        val progress =
            PreferencesUtils.getInstance().getInt("MAP_LINE_SEEKBAR", 50)
        val MAX_TOLERANCE = 40
        val MIN_TOLERANCE = 1
        val tolerance =
            MIN_TOLERANCE + (0 + progress * (MAX_TOLERANCE - MIN_TOLERANCE) / 100)
        // Inverts the range, so a higher seekbar value keeps more detail: progress 0 gives 40, 50
        // gives 21, 100 gives 1. Unlike initView, this value is not scaled by screen density.
        toleranceInPixels = (MAX_TOLERANCE - (tolerance - 1)).toDouble()
    }

    private fun scaleDpToPixels(sizeInDp: Double): Int {
        return Math.round(sizeInDp * resources.displayMetrics.density).toInt()
    }

    fun isGestureDetection(isGestureDetection: Boolean) {
        mVBind.gestureOverlay.isEnabled = isGestureDetection
    }

    public interface OnPathFinishedListener  {
        fun onPathFinished(path: MutableList<Point>)
    }


    private var listener: OnPathFinishedListener? = null
    fun setOnPathFinishedListener(listener: OnPathFinishedListener) {
        this.listener = listener
    }

    /**
     * 绘制进入禁飞区测试航线
     */
    fun setUplaodNoFlyTestStatu(path: List<Point>) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.setUplaodNoFlyTestStatu(path)
        }
    }

    fun clearNoFlyTest() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.clearNoFlyTest()
        }
    }

    /**
     * 飞控重连地图
     */
    fun airReconnect() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.airReconnect()
        }
    }

    override fun onGesture(overlay: GestureOverlayView, event: MotionEvent) {}
    override fun onGestureStarted(overlay: GestureOverlayView, event: MotionEvent) {}
    override fun onGestureCancelled(overlay: GestureOverlayView, event: MotionEvent) {}
    override fun onGestureEnded(overlay: GestureOverlayView, event: MotionEvent) {
        // Each drawing is one-shot: the overlay must be re-enabled before the next stroke.
        mVBind.gestureOverlay.isEnabled = false
        var simplifiedPoints = decodeGesture()

        // 至少两个点时才进行简化
        if (simplifiedPoints.size > 1) {
            simplifiedPoints = Simplify.simplify(simplifiedPoints, toleranceInPixels)
        }
        // setOnPathFinishedListener must have been called first; projectPathIntoMap receives null
        // while no child map fragment exists.
        listener!!.onPathFinished(
            MapProjection.projectPathIntoMap(
                simplifiedPoints,
                mapboxMap
            )!!
        )
    }
    /** 将手势转换为屏幕坐标列表。 */
    private fun decodeGesture(): List<ScreenCoordinate> {
        val points: MutableList<ScreenCoordinate> = ArrayList()
        // Only the first stroke is read. Its points array holds x and y interleaved, so [10, 20,
        // 30, 40] becomes (10, 20) and (30, 40).
        val stroke = mVBind.gestureOverlay.gesture.strokes[0]
        val srcPoints = stroke.points
        var i = 0
        while (i < srcPoints.size) {
            points.add(ScreenCoordinate(srcPoints[i].toDouble(), srcPoints[i + 1].toDouble()))
            i += 2
        }
        return points
    }


    private fun initMapFragment() {
        if (mapBoxFragment == null) {
            mapBoxFragment = AirMapBoxFragment()
        }
        // replace removes whatever sits in editmapview. commitAllowingStateLoss lets the commit
        // run even after state was saved, but the change is then not restored with the activity.
        fragmentTransaction.replace(R.id.editmapview, mapBoxFragment!!).commitAllowingStateLoss()
    }

    /**
     * 释放mapbox
     */
    fun removeMap() {
        if (mapBoxFragment != null) {
            childFragmentManager.beginTransaction()
                .remove(mapBoxFragment!!)
                .commitAllowingStateLoss()
            // Nulling the field turns every forwarding method into a no-op; a later
            // initMapFragment would build a fresh child.
            mapBoxFragment = null
        }
    }

    /**
     * 清空航点路线
     */
    fun clearWaypointLine() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.clearLine()
        }
    }

    /** 是否可移动 */
    fun isScrollGestures(isScorll: Boolean) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.isScrollGestures(isScorll)
        }
    }

    /**
     * 根据经纬度进行定位
     */
    fun findLocation(mLat: Double?, mLon: Double?) {
        // Both coordinates are required; if either is null the call is dropped.
        if (mLat != null && mLon != null) {
            if (mapBoxFragment != null) {
                mapBoxFragment!!.findMyLocation(mLat, mLon)
            }
        }
    }

    /**
     * 添加标记
     */
    fun addGPStoMapLocation(mLat: Double, mLon: Double) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.addNoNetWorkMarker(mLat, mLon)
        }
    }

    /**
     * 添加m点标记
     */
    fun addMMarkerMap(mLat: Double, mLon: Double, mHeading: Double, isSelectM: Boolean) {
        if (mapBoxFragment != null) {
            // The heading is narrowed to Float for the child's marker API.
            mapBoxFragment!!.addMMarkerMap(mLat, mLon, mHeading.toFloat(), isSelectM)
        }
    }

    fun findWaypointLoation(mLat: Double, mLon: Double) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.findWaypointLocation(mLat, mLon)
        }
    }

    private val mapboxMap: MapboxMap?
        private get() = if (mapBoxFragment != null) {
            mapBoxFragment!!.airMapboxMap
        } else null

    /**
     * 设置地图类型
     */
    fun setMapType(mapIndex: Int) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.setMapType(mapIndex)
        }
    }

    /**
     * 更新单点模式地图
     */
    fun updateLineModeMap(mLat: Double, mLon: Double) {
        if (mapBoxFragment != null) {
            // This and updateSDCamModeMap differ only in the mode value given to linePoint2Point,
            // 1 here and 2 there.
            mapBoxFragment!!.linePoint2Point(mLat, mLon, 1)
        }
    }

    fun updateSDCamModeMap(mLat: Double, mLon: Double) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.linePoint2Point(mLat, mLon, 2)
        }
    }

    fun showMap(isShow: Boolean) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.showMap(isShow)
        }
    }

    /**
     * 清空单点模式
     */
    fun cleanLineModeMap() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.cleanLineMode()
        }
    }

    /**
     * 回到中心位
     */
    fun airToCenter() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.airToCenter()
        }
    }

    /**
     * 更新Home点
     */
    fun updateHomeMarker(homeLat: Double, homeLon: Double) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.updateHomeMarker(homeLat, homeLon)
        }
    }

    /**
     * 更新自定义返航点
     */
    fun updateCustomizeReturnMarker(homeLat: Double, homeLon: Double) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.updateCustomizeReturnMarker(homeLat, homeLon)
        }
    }

    /**
     * 地图展示模式切换
     */
    fun radarChangeMap(showType: Int) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.radarChangeMap(showType)
        }
    }

    /**
     * 绘制环绕圈
     */
    fun showSurroundCircle(radius: Double) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.showSurroundCircle(radius)
        }
    }

    /**
     * 设置自定义返航点
     */
    fun setCustomizeReturnPoint() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.setCustomizeReturnPoint()
        }
    }

    /**
     * 取消自定义返航点
     */
    fun cancelCustomizeReturnPoint() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.cancelCustomizeReturn()
        }
    }

    /**
     * 清除环绕圈
     */
    fun cleanSurroundCircle() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.cancelSurround()
        }
    }

    /**
     * 清除备降位
     */
    fun alternateLandingClear() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.cleanAlternateLandingMarkers()
        }
    }

    /**
     * 选中备降位后地图的动作
     */
    fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.showAlternateLandingMarkers(alternatePointPlanning)
        }
    }

    /**
     * 断开连接
     */
    fun airDisconnection() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.airDisconnection()
        }
    }

    /**
     * 清空飞行轨迹
     */
    fun clearTrajectory() {
        if (mapBoxFragment != null) {
            mapBoxFragment!!.clearAirTrajectory()
        }
    }
}
