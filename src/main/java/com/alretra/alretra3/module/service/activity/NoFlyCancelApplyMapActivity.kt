package com.alretra.alretra3.module.service.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.SharePerUtils
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityNoFlyApplyMapBinding
import com.alretra.alretra3.databinding.InfowindowUnbindNoFlyBinding
import com.alretra.alretra3.databinding.ViewMarkerTipsBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.module.forbidFlyArea.bean.AirportAnnotationInfoBean
import com.alretra.alretra3.module.forbidFlyArea.bean.ForbidAreaBean
import com.alretra.alretra3.module.forbidFlyArea.bean.SelectUnBindInfoBean
import com.alretra.alretra3.module.forbidFlyArea.spatialInfo.DrawMainlandUnBindForbidArea
import com.alretra.alretra3.module.forbidFlyArea.spatialInfo.DrawTWUnBindForbidArea
import com.alretra.alretra3.module.forbidFlyArea.utils.MapUtil
import com.alretra.alretra3.module.service.adapter.SelectAreaAdapter
import com.alretra.alretra3.module.service.adapter.SelectAreaListAdapter
import com.alretra.alretra3.module.service.bean.NoFlyAreaBean
import com.alretra.alretra3.module.service.dialog.NoFlyApplyAreaEditDialog
import com.alretra.alretra3.module.service.dialog.PaintFinishTipsDialog
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.plugin.viewport.ViewportPlugin
import com.mapbox.maps.plugin.viewport.viewport
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.turf.TurfTransformation
import java.util.ArrayList
import kotlin.math.sqrt

class NoFlyCancelApplyMapActivity : BaseParamEventActivity<BasePresenter, ActivityNoFlyApplyMapBinding>(), View.OnClickListener {
    /**
     * Which style the map-style button last chose: 1 goes with setMapType(1), the outdoors style,
     * and 2 with setMapType(2), the satellite style. Each press flips the value after switching
     * the style.
     */
    private var defaultMapStyle = 1
    /**
     * Default area name shown before the user renames the area. It is built from the shared int
     * stored under unKnowNameIndex, which reads as 1 when nothing is stored.
     */
    private var unKnowName = ""
    /**
     * Drawing mode for map taps: 0 idle, 1 polygon, 2 circle. The paint buttons set it, cancel and
     * finish reset it to 0, and the finish dialog restores it from selectPaintStyle on submit or
     * reset.
     */
    private var paintStyle: Int = 0
    /**
     * Kind of shape last completed (1 polygon, 2 circle). It outlives paintStyle returning to 0
     * and is what the drag handler, the edit dialog, the finish dialog and the result read.
     * drawArea also sets it to 1 once a fifth vertex is placed.
     */
    private var selectPaintStyle: Int = 0
    /**
     * Geometry of the user's shape. For a polygon it holds the vertices in tap order, at most
     * five. For a circle it holds the center followed by one edge point, and the distance between
     * the two is the radius.
     */
    private var markerList: ArrayList<Point> = ArrayList()
    /**
     * Draggable vertex markers, created in the same order as markerList. A finished drag rebuilds
     * the vertex list from them in that order.
     */
    private var markerPointAnnotationList: ArrayList<PointAnnotation> = ArrayList()
    /**
     * Holds only the user's drawn fill polygons. Airport polygons are kept in
     * airportPolygonAnnotationList, so deleting this list's entries leaves every airport overlay
     * on the map.
     */
    private var polygonAnnotation: MutableList<PolygonAnnotation> = ArrayList()

    /**
     * Built lazily by the edit button and set back to null by its dismiss listener. Opening it
     * again after a dismiss therefore rebuilds it from the current points, name and radius.
     */
    private var areaEditDialog: NoFlyApplyAreaEditDialog? = null
    /**
     * Circle radius, passed to TurfTransformation.circle with the unit "meters". It is set from
     * the center-to-edge distance while tapping, or taken from the edit dialog's callback.
     */
    private var radiusDistance = 0.0

    private var unBindType = 0//0自定义区域  1特定限飞区域
    /**
     * Restricted areas the user has picked, kept unique by area_number. The horizontal list shows
     * them and the specific-zone submit returns them.
     */
    private val selectAreaList: MutableList<SelectUnBindInfoBean> = ArrayList()
    private var selectAreaListAdapter: SelectAreaListAdapter? = null

    /**
     * Finish-confirmation dialog. It stays set until submit or reset dismisses it and clears the
     * field, so the next submit builds a fresh one.
     */
    private var tips: PaintFinishTipsDialog? = null

    /**
     * Line between the aircraft and the home point. homeToAirLine creates it once and afterwards
     * only replaces its points.
     */
    private var homeToAirline: PolylineAnnotation? = null
    /**
     * Flight-trajectory polyline, created on the first draw and afterwards updated in place from
     * the drone's stored trajectory points.
     */
    private var airTrajectoryline: PolylineAnnotation? = null

    /**
     * Floating hint placed at the camera center when a drawing mode starts. The first tap that
     * places a point removes it through clearCenterMarker.
     */
    private var markerTipsViewAnnotation: View? = null
    /**
     * Info window listing the areas under the last selection tap. It scales with zoom, and is
     * removed by its close button or when an area is removed from the picked list.
     */
    private var temporaryNoFlyViewAnnotation: View? = null

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    /**
     * No presenter is used; all map and selection logic stays in this activity.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun droneEvent(droneEventsType: AlretraDroneInterfaces.DroneEventsType, alretraDrone: AlretraDrone, o: Any) {

    }

    override fun isShowState(): Boolean = true

    /**
     * Registers every click target with onClick and then initializes the map in a fixed order.
     * initMapBox must run first, because the next three calls use the plugins and managers it
     * assigns. initNoFlyArea must finish before any pan or tap reaches the listeners, since both
     * paths read airportsForbid.
     */
    override fun initWidget() {
        mVBind.rlBack.setOnClickListener(this)
        mVBind.mapStyleBtn.setOnClickListener(this)
        mVBind.paintPolygonBtn.setOnClickListener(this)
        mVBind.paintCircleBtn.setOnClickListener(this)
        mVBind.paintCancelBtn.setOnClickListener(this)
        mVBind.paintFinishBtn.setOnClickListener(this)
        mVBind.cancelBtn.setOnClickListener(this)
        mVBind.submitBtn.setOnClickListener(this)
        mVBind.editBtn.setOnClickListener(this)
        mVBind.closeBtn.setOnClickListener(this)

        initMapBox()
        initUserLocation()
        initMapListener()
        initNoFlyArea()

        // The area label starts with the default name; for example, a stored index of 3 gives the
        // name prefix followed by 3.
        unKnowName = "未命名 ${SharePerUtils.getSharedInt("unKnowNameIndex", 1)}"
        mVBind.areaName.text = unKnowName
        // An absent extra counts as true, so without it the activity opens in custom-area drawing
        // mode.
        if (intent.getBooleanExtra("unban_method", true)) {//true为自定义区域解禁  false为特定限飞区解禁
            unBindType = 0
            mVBind.tvTitle.text = "解禁自定义区域"
        } else {
            unBindType = 1
            mVBind.tvTitle.text = "解禁特定限飞区"
            // Specific-zone mode hides both drawing buttons and shows the picked-area list
            // instead. Areas are then chosen by tapping zones on the map rather than by drawing.
            mVBind.paintPolygonBtn.visibility = View.GONE
            mVBind.paintCircleBtn.visibility = View.GONE
            mVBind.recyclerSelectArea.visibility = View.VISIBLE
            mVBind.recyclerSelectArea.layoutManager = LinearLayoutManager(mBContext, LinearLayoutManager.HORIZONTAL, false)
            // Removing picked item `it`: every airport polygon with the same area_number gets its
            // original fill back, and a transparent outline. areaType 3, the value
            // drawHeightLimitArea records, gets the height-limit fill; other types get the
            // forbid-zone fill. The info window is closed, the item is removed, and the bottom
            // panel hides once nothing is left.
            selectAreaListAdapter = SelectAreaListAdapter(selectAreaList, SelectAreaListAdapter.onItemClickListener {
                for (bean in airportPolygonAnnotationList) {
                    if (bean.area_number == selectAreaList[it].area_number) {
                        val polygonAnnotation = bean.polygonAnnotation
                        val color = if (bean.areaType == 3) { //限高区
                            R.color.color_33646464
                        } else {
                            R.color.color_7feb645d
                        }
                        polygonAnnotation.fillColorInt = ContextCompat.getColor(mBContext, color)
                        polygonAnnotation.fillOutlineColorInt = ContextCompat.getColor(mBContext, R.color.transparent)
                        polygonAnnotationManager.update(polygonAnnotation)
                    }
                }
                if (temporaryNoFlyViewAnnotation != null) {
                    viewAnnotationManager.removeViewAnnotation(temporaryNoFlyViewAnnotation!!)
                    temporaryNoFlyViewAnnotation = null
                }
                selectAreaList.removeAt(it)
                selectAreaListAdapter!!.notifyDataSetChanged()
                if (selectAreaList.size == 0) {
                    mVBind.bottom.visibility = View.GONE
                }
            })
            mVBind.recyclerSelectArea.adapter = selectAreaListAdapter

            // The hint shows on every entry to this mode until the user presses the
            // don't-prompt-again button, which stores false under showUnBindTypeTips. The confirm
            // button changes nothing.
            if (PreferencesUtils.getInstance().getBoolean("showUnBindTypeTips", true)) {
                CommonDefaultDialog.Builder(getActivity())
                    .addTitle(getActivity().getString(R.string.warm_tip))
                    .addContent("点击地图中的特定限飞区进行选择")
                    .addCancelText(getActivity().getString(R.string.title_dont_prompt_again))
                    .addConfirmText(getActivity().getString(R.string.i_got_it))
                    .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                        override fun doCancel() {
                            PreferencesUtils.getInstance().putBoolean("showUnBindTypeTips", false)
                        }

                        override fun doConfirm() {
                        }
                    })
                    .build().show()
            }
        }
    }

    /**
     * Only the end of a pan is acted on: it checks whether nearby airports now need drawing.
     * onMove returns false, so the map still handles the pan itself.
     */
    private val onMapMoveListener: OnMoveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {

        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            return false
        }

        // Reads the camera state after the gesture, so the center passed on is where the pan came
        // to rest.
        override fun onMoveEnd(detector: MoveGestureDetector) {
            cameraChangeInitForbidArea(mapboxMap.cameraState)
        }
    }

    /**
     * Draws the bundled forbid areas at start-up. Its doJudgeArea also supplies a second hit list
     * when a tap selects zones.
     */
    private var mDrawMainlandForbidArea: DrawMainlandUnBindForbidArea? = null
    /**
     * Draws its zone set once at start-up, with false as the argument. Tap selection does not
     * consult it.
     */
    private var tWSpatialInfo: DrawTWUnBindForbidArea? = null

    /**
     * Hooks pan end, map tap, pinch end and marker drag end into the drawing and selection logic.
     * A tap branches first on unBindType and then on paintStyle, so the same gesture draws or
     * selects depending on the mode.
     */
    private fun initMapListener() {
        gesturesPlugin.addOnMoveListener(onMapMoveListener)
        gesturesPlugin.addOnMapClickListener(OnMapClickListener { point: Point ->
            if (unBindType == 0) {//自定义区域解禁
                // Polygon taps store longitude and latitude rounded to 7 decimals, the same
                // precision the drag handler uses when it rebuilds the vertices.
                val latLng = Point.fromLngLat(Utils.DoubleFormat7(point.longitude()), Utils.DoubleFormat7(point.latitude()))
                if (paintStyle == 1) {//多边形绘制
                    // A polygon accepts at most five vertices, and further taps are ignored. Each
                    // accepted tap removes the center hint and then lets addMarker redraw fill,
                    // outline and vertex marker.
                    if (markerList.size < 5) {
                        markerList.add(latLng)
                        clearCenterMarker()
                        addMarker(latLng)
                    }
                } else if (paintStyle == 2) {//圆形绘制
                    // Circle mode: the first tap clears the hint and becomes the center. A tap
                    // while two points exist replaces the edge point, so [center, edgeA] becomes
                    // [center, edgeB] and the radius follows the latest tap. Circle points are
                    // stored unrounded.
                    if (markerList.size == 0) {
                        clearCenterMarker()
                    }
                    if (markerList.size == 2) {
                        markerList.removeAt(1)
                    }
                    if (markerList.size < 5) {
                        markerList.add(point)
                        addMarker(point)
                    }
                }
            } else {//特定限飞区解禁
                // Selection mode tests the tap against nearby airports here and against the
                // helper's areas, then merges both lists. Entries whose area_number is already
                // picked are skipped when the merged list is added to selectAreaList.
                val mainlandList = doJudgeArea(point)
                val twList = if (mDrawMainlandForbidArea != null) {
                    mDrawMainlandForbidArea!!.doJudgeArea(point)
                } else {
                    null
                }
                if (mainlandList.isNotEmpty() || twList!!.isNotEmpty()) {
                    val tempList = mutableListOf<SelectUnBindInfoBean>()
                    tempList.addAll(mainlandList)
                    tempList.addAll(twList!!)
                    if (mainlandList.isNotEmpty()) {
                        // centerPoint is a "latitude,longitude" string, so index 1 supplies the
                        // longitude. The info window is anchored at the first airport hit's
                        // center, or at the tap point when only the helper found areas.
                        val str = mainlandList[0].centerPoint.split(",")
                        val centerLatlng = Point.fromLngLat(str[1].toDouble(), str[0].toDouble())
                        showSelectTips(centerLatlng, tempList)
                    } else {
                        showSelectTips(point, tempList)
                    }
                    for (bean in tempList) {
                        var isFound = false
                        for (model in selectAreaList) {
                            if (model.area_number == bean.area_number) {
                                isFound = true
                            }
                        }
                        if (!isFound) {
                            selectAreaList.add(bean)
                            // Each newly picked area recolors every airport polygon with that
                            // area_number in the outline and fill colors used for the user's drawn
                            // shape. The list adapter's removal callback restores the original
                            // colors.
                            for (bean1 in airportPolygonAnnotationList) {
                                if (bean1.area_number == bean.area_number) {
                                    val polygonAnnotation = bean1.polygonAnnotation
                                    polygonAnnotation.fillOutlineColorInt = ContextCompat.getColor(mBContext, R.color.color_26A3FD)
                                    polygonAnnotation.fillColorInt = ContextCompat.getColor(mBContext, R.color.color_60BBE0FB)
                                    polygonAnnotationManager.update(polygonAnnotation)
                                }
                            }
                        }
                    }
                    selectAreaListAdapter!!.notifyDataSetChanged()
                    mVBind.bottom.visibility = View.VISIBLE
                    // Returning false leaves the click unconsumed, so other map click listeners
                    // still receive it.
                    return@OnMapClickListener false
                }
            }
            false
        })

        gesturesPlugin.addOnScaleListener(object : OnScaleListener {
            override fun onScaleBegin(detector: StandardScaleGestureDetector) {
            }

            override fun onScale(detector: StandardScaleGestureDetector) {
            }

            // After a pinch, the open info window is scaled to zoom divided by 12: zoom 12 keeps
            // it at 1.0, zoom 15 gives 1.25, and zoom 6 gives 0.5.
            override fun onScaleEnd(detector: StandardScaleGestureDetector) {
                if (temporaryNoFlyViewAnnotation != null) {
                    val scale = (mapboxMap.cameraState.zoom / 12).toFloat()
                    temporaryNoFlyViewAnnotation!!.scaleX = scale
                    temporaryNoFlyViewAnnotation!!.scaleY = scale
                }
            }
        })

        pointAnnotationManager.addDragListener(object : OnPointAnnotationDragListener {
            override fun onAnnotationDragStarted(annotation: Annotation<*>) {

            }

            override fun onAnnotationDrag(annotation: Annotation<*>) {

            }

            // Polygon vertices are rebuilt from the marker annotations in creation order, so
            // vertex order survives a drag. Coordinates are re-rounded to 7 decimals, then the
            // fill and outline are redrawn. For a circle, drawn or finished, drags change nothing
            // here.
            override fun onAnnotationDragFinished(annotation: Annotation<*>) {
                if (paintStyle == 2 || (paintStyle == 0 && selectPaintStyle == 2)) {
                    return
                }

                markerList.clear()
                for (i in markerPointAnnotationList) {
                    markerList.add(
                        Point.fromLngLat(Utils.DoubleFormat7(i.point.longitude()), Utils.DoubleFormat7(i.point.latitude()))
                    )
                    // Logs each rebuilt vertex's latitude and longitude after the drag.
                    Log.i("mira", "拖动结束后的点位：${i.point.latitude()},${i.point.longitude()}")
                }
                drawArea()
                drawLine()
            }
        })

        mapboxMap.addOnCameraChangeListener {
            mapboxMap.cameraState.center
        }
    }

    /**
     * Shows or refreshes the info window for the given areas, and does nothing when the point's
     * latitude or longitude is exactly 0. An open window is rebound to the new list and moved to
     * the point. Otherwise a new window is inflated with offsetY 150 and scaled by zoom over 12,
     * as the pinch handler does.
     */
    private fun showSelectTips(point: Point, list: MutableList<SelectUnBindInfoBean>) {
        if (point.latitude() == 0.0 || point.longitude() == 0.0) {
            return
        }
        if (temporaryNoFlyViewAnnotation != null) {
            val binding = InfowindowUnbindNoFlyBinding.bind(temporaryNoFlyViewAnnotation!!)
            binding.close.setOnClickListener {
                viewAnnotationManager.removeViewAnnotation(temporaryNoFlyViewAnnotation!!)
                temporaryNoFlyViewAnnotation = null
            }
            binding.recycler.layoutManager = LinearLayoutManager(mBContext)
            binding.recycler.adapter = SelectAreaAdapter(list)
            val newPoint = Point.fromLngLat(point.longitude(), point.latitude())
            val newOptions = ViewAnnotationOptions.Builder().geometry(newPoint).build()
            viewAnnotationManager.updateViewAnnotation(temporaryNoFlyViewAnnotation!!, newOptions)
        } else {
            val options = ViewAnnotationOptions.Builder().geometry(point).offsetY(150).build()
            val view = viewAnnotationManager.addViewAnnotation(R.layout.infowindow_unbind_no_fly, options)
            val binding = InfowindowUnbindNoFlyBinding.bind(view)
            binding.close.setOnClickListener {
                viewAnnotationManager.removeViewAnnotation(temporaryNoFlyViewAnnotation!!)
                temporaryNoFlyViewAnnotation = null
            }
            binding.recycler.layoutManager = LinearLayoutManager(mBContext)
            binding.recycler.adapter = SelectAreaAdapter(list)
            temporaryNoFlyViewAnnotation = view
            val scale = (mapboxMap.cameraState.zoom / 12).toFloat()
            temporaryNoFlyViewAnnotation!!.scaleX = scale
            temporaryNoFlyViewAnnotation!!.scaleY = scale
        }
    }

    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) { //判断是否多次点击
            return
        }

        when (v.id) {
            R.id.rlBack -> {
                finish()
            }

            // Switches between the outdoors style (1) and the satellite style (2). setMapType
            // returns early when the requested style is already the loaded one.
            R.id.mapStyleBtn -> {
                if (defaultMapStyle == 1) {
                    setMapType(2)
                    defaultMapStyle = 2
                } else {
                    setMapType(1)
                    defaultMapStyle = 1
                }
            }

            // Entering polygon mode discards any points not yet confirmed and places the hint.
            // paintStyle is set before showCenterMarker because a newly created hint picks its
            // text from paintStyle.
            R.id.paintPolygonBtn -> {
                paintStyle = 1
                mVBind.paintPolygonBtn.visibility = View.GONE
                mVBind.paintCircleBtn.visibility = View.GONE
                mVBind.paintCancelBtn.visibility = View.VISIBLE
                mVBind.paintFinishBtn.visibility = View.VISIBLE
                markerList.clear()
                showCenterMarker()
            }

            // Same as polygon mode but with paintStyle 2, so the first tap sets the circle center
            // and a new hint shows the center-placing text.
            R.id.paintCircleBtn -> {
                paintStyle = 2
                mVBind.paintPolygonBtn.visibility = View.GONE
                mVBind.paintCircleBtn.visibility = View.GONE
                mVBind.paintCancelBtn.visibility = View.VISIBLE
                mVBind.paintFinishBtn.visibility = View.VISIBLE
                markerList.clear()
                showCenterMarker()
            }

            // Cancel returns to idle, removes the hint, and deletes every drawn fill polygon,
            // vertex marker and polyline.
            R.id.paintCancelBtn -> {
                paintStyle = 0
                mVBind.paintPolygonBtn.visibility = View.VISIBLE
                mVBind.paintCircleBtn.visibility = View.VISIBLE
                mVBind.paintCancelBtn.visibility = View.GONE
                mVBind.paintFinishBtn.visibility = View.GONE
                markerList.clear()
                clearCenterMarker()
                clearMarker()
            }

            // Finish needs at least three polygon vertices, or a circle center plus an edge point;
            // otherwise a toast is shown and nothing changes. On success the shape kind moves to
            // selectPaintStyle, taps stop drawing, the area panel appears, and drawLine(true)
            // closes the outline back to the first point.
            R.id.paintFinishBtn -> {
                if (paintStyle == 1 && markerList.size < 3) {
                    showLongToast("请添加顶点，组成多边形区域")
                    return
                }
                if (paintStyle == 2 && markerList.size < 2) {
                    showLongToast("请设置圆心或半径，组成圆形区域")
                    return
                }
                selectPaintStyle = paintStyle
                paintStyle = 0
                mVBind.paintCancelBtn.visibility = View.GONE
                mVBind.paintFinishBtn.visibility = View.GONE
                mVBind.caseLin.visibility = View.VISIBLE
                mVBind.bottom.visibility = View.VISIBLE
                drawLine(true)
            }

            // Custom mode refuses to submit while the finish button is visible, which means a
            // drawing is still open; otherwise it asks for confirmation. Specific-zone mode
            // returns the picked areas at once: the bean goes into a Bundle under "result",
            // unBindType goes alongside, and the activity finishes with RESULT_OK.
            R.id.submitBtn -> {
                if (unBindType == 0) {//自定义区域申请
                    if (mVBind.paintFinishBtn.visibility == View.VISIBLE) {
                        ToastUitl.showLong("请先完成绘制")
                        return
                    }

                    showFinishTips()
                } else {//特定限飞区解禁申请
                    val bean = NoFlyAreaBean()
                    bean.selectUnBindInfoBeans = selectAreaList
                    val bundle = Bundle()
                    bundle.putSerializable("result", bean)
                    val intent = Intent()
                    intent.putExtra("result", bundle)
                    intent.putExtra("unBindType", unBindType)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            // The edit dialog receives the current points, shape kind, name and radius. Its
            // callback replaces markerList and radiusDistance with the edited values and redraws.
            // paintType 1 rebuilds the polygon with its markers, and any other value redraws the
            // circle.
            R.id.editBtn -> {
                if (areaEditDialog == null) {
                    val builder = NoFlyApplyAreaEditDialog.Builder(getActivity())
                    builder.setNegativeButtonClickListener { list, paintType, areaName, radius ->
                        areaEditDialog?.dismiss()
                        mVBind.areaName.text = areaName
                        markerList.clear()
                        markerList.addAll(list)
                        radiusDistance = radius
                        Log.i("mira", "paintType = $paintType")
                        if (paintType == 1) {
                            updatePolygon()
                        } else {
                            updateCircle()
                        }

                    }
                    builder.setDismissListener {
                        areaEditDialog = null
                    }

                    builder.setData(markerList, selectPaintStyle, mVBind.areaName.text.toString(), radiusDistance)
                    areaEditDialog = builder.create()
                }
                if (!areaEditDialog!!.isShowing) {
                    areaEditDialog?.show()
                }
            }

            // Close discards the shape and returns the button bar to its starting state of two
            // drawing buttons.
            R.id.closeBtn -> {
                markerList.clear()
                clearMarker()
                mVBind.caseLin.visibility = View.GONE
                mVBind.bottom.visibility = View.GONE
                mVBind.paintPolygonBtn.visibility = View.VISIBLE
                mVBind.paintCircleBtn.visibility = View.VISIBLE
                mVBind.paintCancelBtn.visibility = View.GONE
                mVBind.paintFinishBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the confirmation dialog, which cannot be cancelled, so the user must choose submit or
     * reset. Submit returns the area name, radius, points, shape kind, point count and unBindType
     * with RESULT_OK, then finishes. Reset reopens drawing in the finished shape's mode.
     */
    private fun showFinishTips() {
        if (tips == null) {
            val builder = PaintFinishTipsDialog.Builder(getActivity())
            builder.setPaintStyle(selectPaintStyle)
            builder.setPositiveButtonClickListener(object : PaintFinishTipsDialog.OnItemClickListener {
                override fun submit() {
                    paintStyle = selectPaintStyle
                    tips?.dismiss()
                    tips = null
                    mVBind.airMap.snapshot(MapView.OnSnapshotReady { })
                    val bean = NoFlyAreaBean()
                    bean.areaName = mVBind.areaName.text.toString()
                    bean.radiusDistance = radiusDistance
                    bean.points = markerList
                    bean.paintStyle = selectPaintStyle
                    val bundle = Bundle()
                    bundle.putSerializable("result", bean)
                    val intent = Intent()
                    intent.putExtra("result", bundle)
                    intent.putExtra("pointSize", markerList.size)
                    intent.putExtra("unBindType", unBindType)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun reset() {
                    mVBind.paintCancelBtn.visibility = View.VISIBLE
                    mVBind.paintFinishBtn.visibility = View.VISIBLE
                    tips?.dismiss()
                    tips = null
                    // Reset restores the drawing mode so taps add points again. For a polygon with
                    // fewer than five vertices, redrawing the open outline drops the closing
                    // segment that finish added. A five-vertex outline stays closed because
                    // drawLine closes it at five points anyway.
                    paintStyle = selectPaintStyle
                    if (selectPaintStyle == 1 && markerList.size < 5) {
                        drawLine()
                    }
                }
            })
            tips = builder.create()
            tips?.setCancelable(false)
        }
        if (!tips!!.isShowing) {
            tips?.show()
        }
    }

    /**
     * Updates the map after markerList has grown by latLng. For a polygon it redraws fill and
     * outline and adds a draggable vertex marker. For a circle with center and edge it replaces
     * the drawn polygons with a circle and adds no edge marker. For a circle with only its center
     * it adds a draggable center marker.
     */
    private fun addMarker(latLng: Point) {
        var isBlowUp = false
        if (paintStyle == 1) {
            //绘制面
            drawArea()
            //绘制线
            drawLine()

            isBlowUp = true
        } else if (markerList.size > 1) {
            if (polygonAnnotation.size > 0) {
                polygonAnnotationManager.delete(polygonAnnotation)//删除所有多边形标注
            }

            // The distance from Utils.getDistance between center and edge becomes the radius. It
            // is stored so the edit dialog and the result see the same value that
            // TurfTransformation.circle receives.
            radiusDistance = Utils.getDistance(
                markerList[0].latitude(),
                markerList[0].longitude(),
                markerList[1].latitude(),
                markerList[1].longitude(),
            )
            polygonAnnotation.add(
                polygonAnnotationManager.create(
                    PolygonAnnotationOptions()
                        .withGeometry(TurfTransformation.circle(markerList[0], radiusDistance, "meters"))
                        .withDraggable(false)
                        .withFillOutlineColor(ContextCompat.getColor(mBContext, R.color.color_26A3FD))
                        .withFillColor(ContextCompat.getColor(mBContext, R.color.color_60BBE0FB))
                )
            )
        } else {
            isBlowUp = true
        }

        if (isBlowUp) {
            val pointAnnotationOptions = PointAnnotationOptions()
                .withDraggable(true)
                .withPoint(latLng)
                .withIconAnchor(IconAnchor.CENTER)
            val bitmap = Utils.drawableToBitamp(ContextCompat.getDrawable(mBContext, R.drawable.icon_no_fly_map_point))
            val pointAnnotation = pointAnnotationManager.create(pointAnnotationOptions.withIconImage(bitmap))
            markerPointAnnotationList.add(pointAnnotation)
        }
    }

    /**
     * Does nothing until there are at least three points. Otherwise it replaces the previous fill
     * with one built from markerList. At exactly five vertices it also sets selectPaintStyle to 1
     * and shows the area panel and the cancel and finish buttons, while paintStyle stays 1.
     */
    private fun drawArea() {
        if (markerList.size > 2) {
            if (polygonAnnotation.size > 0) {
                polygonAnnotationManager.delete(polygonAnnotation)//删除所有多边形标注
            }

            val list: MutableList<List<Point>> = ArrayList()
            list.add(markerList)
            val polygonAnnotationOptions: PolygonAnnotationOptions = PolygonAnnotationOptions()
                .withPoints(list)
                .withFillColor(ContextCompat.getColor(mBContext, R.color.color_60BBE0FB))
            polygonAnnotation.add(polygonAnnotationManager.create(polygonAnnotationOptions))

            if (markerList.size == 5) {
                mVBind.bottom.visibility = View.VISIBLE
                selectPaintStyle = 1
                mVBind.paintCancelBtn.visibility = View.VISIBLE
                mVBind.paintFinishBtn.visibility = View.VISIBLE
                if (mVBind.paintPolygonBtn.visibility == View.VISIBLE) {
                    mVBind.paintPolygonBtn.visibility = View.GONE
                    mVBind.paintPolygonBtn.visibility = View.GONE
                }
                mVBind.caseLin.visibility = View.VISIBLE
                mVBind.bottom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears every polyline in the manager and draws the outline through markerList. The first
     * point is appended to close the ring at five vertices or when isFinish is set: vertices A, B,
     * C give A-B-C, or A-B-C-A on finish. The clear also removes the home line, line-mode line and
     * trajectory line, since they share this manager.
     */
    private fun drawLine(isFinish: Boolean = false) {
        polylineAnnotationManager.deleteAll()

        //添加绘制线
        val list = ArrayList<Point>(markerList)
        if (markerList.size == 5 || isFinish) {
            list.add(markerList[0])
        }
        val polylineAnnotationOptions: PolylineAnnotationOptions = PolylineAnnotationOptions()
            .withPoints(list)
            .withDraggable(false)
            .withLineColor(ContextCompat.getColor(mBContext, R.color.color_26A3FD))
        polylineAnnotationManager.create(polylineAnnotationOptions)
    }

    /**
     * Redraws an edited polygon from scratch: clearMarker removes the old fill, markers and lines,
     * and then the fill and open outline are redrawn. One draggable marker per vertex is then
     * created in markerList order, keeping markerPointAnnotationList aligned for later drags.
     */
    private fun updatePolygon() {
        clearMarker()

        //绘制面
        drawArea()
        //绘制线
        selectPaintStyle = 1
        drawLine()

        for (i in markerList) {
            val pointAnnotationOptions = PointAnnotationOptions()
                .withDraggable(true)
                .withPoint(i)
                .withIconAnchor(IconAnchor.CENTER)
            val bitmap = Utils.drawableToBitamp(ContextCompat.getDrawable(mBContext, R.drawable.icon_no_fly_map_point))
            val pointAnnotation = pointAnnotationManager.create(pointAnnotationOptions.withIconImage(bitmap))
            markerPointAnnotationList.add(pointAnnotation)
        }
    }

    /**
     * Needs markerList to hold at least the center. The circle uses radiusDistance as the edit
     * dialog set it, rather than measuring it again from an edge point.
     */
    private fun updateCircle() {
        if (polygonAnnotation.size > 0) {
            polygonAnnotationManager.delete(polygonAnnotation)//删除所有多边形标注
        }
        polygonAnnotation.add(
            polygonAnnotationManager.create(
                PolygonAnnotationOptions()
                    .withGeometry(TurfTransformation.circle(markerList[0], radiusDistance, "meters"))
                    .withDraggable(false)
                    .withFillOutlineColor(ContextCompat.getColor(mBContext, R.color.color_26A3FD))
                    .withFillColor(ContextCompat.getColor(mBContext, R.color.color_60BBE0FB))
            )
        )
    }

    /**
     * Removes only the user's own fill polygons and vertex markers, so airport polygons and the
     * aircraft and home markers stay. Every polyline in the manager is deleted, though.
     */
    private fun clearMarker() {
        if (polygonAnnotation.size > 0) {
            polygonAnnotationManager.delete(polygonAnnotation)//删除所有多边形标注
            polygonAnnotation.clear()
        }

        if (markerPointAnnotationList.size > 0) {
            pointAnnotationManager.delete(markerPointAnnotationList)
            markerPointAnnotationList.clear()
        }

        polylineAnnotationManager.deleteAll()
    }

    /**
     * Places the hint at the current camera center. An existing hint is only moved, so its text
     * stays whatever it was given when it was first created.
     */
    private fun showCenterMarker() {
        val latLng = mapboxMap.cameraState.center
        if (markerTipsViewAnnotation != null) {
            val newPoint = Point.fromLngLat(latLng.longitude(), latLng.latitude())
            val newOptions = ViewAnnotationOptions.Builder().geometry(newPoint).build()
            viewAnnotationManager.updateViewAnnotation(markerTipsViewAnnotation!!, newOptions)
        } else {
            val options = ViewAnnotationOptions.Builder().geometry(latLng).build()
            val view = viewAnnotationManager.addViewAnnotation(R.layout.view_marker_tips, options)
            val binding = ViewMarkerTipsBinding.bind(view)
            if (paintStyle == 1) {
                binding.markerTipsText.text = "单击放置首个点位"
            } else {
                binding.markerTipsText.text = "单击放置圆心"
            }
            markerTipsViewAnnotation = view
        }
    }

    private fun clearCenterMarker() {
        if (markerTipsViewAnnotation != null) {
            viewAnnotationManager.removeViewAnnotation(markerTipsViewAnnotation!!)
            markerTipsViewAnnotation = null
        }
    }

    /**
     * Draws nearby airports on the first pan end. After that it draws only when the center moved
     * more than 100000, in Constants.getDistance units, from the previous pan end. The reference
     * point advances on every call, so three pans of 60000 each never trigger a draw.
     */
    private fun cameraChangeInitForbidArea(cameraChangeValue: CameraState) {
        val screenViewCoordinate = cameraChangeValue.center
        if (lastCameraChangePoint == null) {
            lastCameraChangePoint = screenViewCoordinate
            drawNoFlyArea(screenViewCoordinate)
        } else {
            cameraChangeDistance = Constants.getDistance(
                screenViewCoordinate.latitude(), screenViewCoordinate.longitude(),
                lastCameraChangePoint!!.latitude(), lastCameraChangePoint!!.longitude()
            )

            if (cameraChangeDistance > 100000) {
                drawNoFlyArea(screenViewCoordinate)
            }
            lastCameraChangePoint = screenViewCoordinate
        }
    }

    private var lastCameraChangePoint: Point? = null
    private var cameraChangeDistance: Double = 0.0

    /**
     * Waits one second on the main thread, then draws each nearby airport that has not been drawn
     * yet. Each gets a forbid polygon from forbid_area and a height-limit polygon from limit_area,
     * both keyed by area_number. Point strings are "latitude,longitude". getNearbyAirports marks
     * airports as drawn, so panning back over an area adds nothing twice.
     */
    private fun drawNoFlyArea(screenViewCoordinate: Point) {
        Handler(Looper.getMainLooper()).postDelayed({
            val airportBeans = getNearbyAirports(screenViewCoordinate.latitude(), screenViewCoordinate.longitude(), true)
            for (i in airportBeans.indices) {
                val area_number = airportBeans[i].area_number
                val listForbidArea: MutableList<Point> = mutableListOf()
                if (airportBeans[i].forbid_area != null && airportBeans[i].forbid_area.points.isNotEmpty()) {
                    for (item in airportBeans[i].forbid_area.points) {
                        val points = item.split(",")
                        val point = Point.fromLngLat(points[1].toDouble(), points[0].toDouble())
                        listForbidArea.add(point)
                    }
                }
                this.drawNoFlyZone(listForbidArea, area_number)

                val runwayStart = airportBeans[i].a1.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val runwayStartPoint: Point = Point.fromLngLat(runwayStart[1].toDouble(), runwayStart[0].toDouble())

                val runwayEnd = airportBeans[i].a4.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val runwayEndPoint: Point = Point.fromLngLat(runwayEnd[1].toDouble(), runwayEnd[0].toDouble())

                MapUtil.getAngleForCoordinate(runwayStartPoint, runwayEndPoint)

                val listLimitArea: MutableList<Point> = mutableListOf()

                if (airportBeans[i].limit_area != null && airportBeans[i].limit_area.points.isNotEmpty()) {
                    for (item in airportBeans[i].limit_area.points) {
                        val points = item.split(",")
                        val point = Point.fromLngLat(points[1].toDouble(), points[0].toDouble())
                        listLimitArea.add(point)
                    }
                }
                this.drawHeightLimitArea(listLimitArea, area_number)
            }
        }, 1000)
    }

    /**
     * Records the polygon with areaType 3 and true as its last flag. The deselect callback checks
     * for areaType 3 to restore this fill color.
     */
    private fun drawHeightLimitArea(points: MutableList<Point>, areaNumber: String) {
        val list: MutableList<List<Point>> = ArrayList()
        list.add(points)

        val polygonAnnotationOptions: PolygonAnnotationOptions = PolygonAnnotationOptions()
            .withPoints(list)
            .withDraggable(false)
            .withFillColor(ContextCompat.getColor(mBContext, R.color.color_33646464))
        val polygonAnnotation = polygonAnnotationManager.create(polygonAnnotationOptions)
        airportPolygonAnnotationList.add(AirportAnnotationInfoBean(polygonAnnotation, areaNumber, 3, true))
    }

    /**
     * Records the polygon with areaType 2 and false as its last flag. Deselection restores this
     * fill for any type other than 3.
     */
    private fun drawNoFlyZone(points: MutableList<Point>, areaNumber: String) {
        val sourcesList: MutableList<List<Point>> = ArrayList()
        sourcesList.add(points)

        val polygonAnnotationOptions: PolygonAnnotationOptions = PolygonAnnotationOptions()
            .withPoints(sourcesList)
            .withDraggable(false)
            .withFillColor(ContextCompat.getColor(mBContext, R.color.color_7feb645d))
        val polygonAnnotation = polygonAnnotationManager.create(polygonAnnotationOptions)
        airportPolygonAnnotationList.add(AirportAnnotationInfoBean(polygonAnnotation, areaNumber, 2, false))
    }

    /**
     * Every airport and zone polygon with its area_number and type. mDrawMainlandForbidArea
     * receives this same list and adds its own polygons, which lets selection highlighting reach
     * them too.
     */
    private val airportPolygonAnnotationList: MutableList<AirportAnnotationInfoBean> = ArrayList()

    /**
     * Airport entries from the bundled data. Their isDraw flags are set as they are drawn and stay
     * set for the life of the activity.
     */
    private var airportsForbid: List<ForbidAreaBean.AirportBean>? = null
    /**
     * Matches each airport's lat_lon_mark against the grid codes that MapUtil.getLatLonStrs
     * returns for the point. With isUnBind true, only airports not yet drawn are returned, and
     * they are marked as drawn; with false, every match is returned for hit testing.
     * airportsForbid must already be set by initNoFlyArea.
     */
    private fun getNearbyAirports(latitude: Double, longitude: Double, isUnBind: Boolean): MutableList<ForbidAreaBean.AirportBean> {
        val searchCodes: MutableList<ForbidAreaBean.AirportBean> = ArrayList()
        val latLngCode = MapUtil.getLatLonStrs(latitude, longitude)
        for (i in airportsForbid!!.indices) {
            for (j in latLngCode.indices) {
                if (isUnBind) {
                    if (airportsForbid!![i].lat_lon_mark == latLngCode[j]) {
                        if (!airportsForbid!![i].isDraw) {
                            searchCodes.add(airportsForbid!![i])
                            airportsForbid!![i].isDraw = true
                        }
                    }
                } else {
                    if (airportsForbid!![i].lat_lon_mark == latLngCode[j]) {
                        searchCodes.add(airportsForbid!![i])
                    }
                }
            }
        }
        return searchCodes
    }

    /**
     * Distances from the runway center used for the default height-limit rectangle: 20000 along
     * the runway and 10000 across it.
     */
    private val Hor_dis_To_Runcenter = 20000.0
    private val Ver_dis_To_Runcenter = 10000.0

    /**
     * Offsets the center by the diagonal sqrt(10000² + 20000²) ≈ 22360.7 toward the given angle,
     * giving one corner of the default limit area.
     */
    private fun getLimitFlyPointForAirportRunDic(angle: Double, centerCoordinate: Point): Point {
        val dis = sqrt(Ver_dis_To_Runcenter * Ver_dis_To_Runcenter + Hor_dis_To_Runcenter * Hor_dis_To_Runcenter)
        return MapUtil.moveLocation(centerCoordinate, dis, angle)
    }

    /**
     * Parses the bundled unbind zone JSON with Gson into a ForbidAreaBean, keeps its airports for
     * drawing on demand, and draws both zone helpers at once. The helpers get the shared
     * annotation managers, so their polygons sit beside the user's shape.
     */
    private fun initNoFlyArea() {
        val unbindAreaStr = MapUtil.getForbidJSONDataForUnBind()
        val bean = Gson().fromJson(unbindAreaStr, ForbidAreaBean::class.java)
        airportsForbid = bean.airport
        mDrawMainlandForbidArea = DrawMainlandUnBindForbidArea(
            mBContext,
            polygonAnnotationManager, pointAnnotationManager, bean,
            airportPolygonAnnotationList
        )
        mDrawMainlandForbidArea!!.drawDrawMainlandForbidArea()

        tWSpatialInfo = DrawTWUnBindForbidArea(
            mBContext,
            polygonAnnotationManager, pointAnnotationManager
        )
        tWSpatialInfo!!.drawTWSpatialInfo(false)
    }

    /**
     * Returns a selection entry for each nearby airport whose forbid polygon or height-limit
     * polygon contains the tap. Airports with an empty area_number, or one already added in this
     * call, are skipped. One entry carries both flags when the tap lies in both areas.
     */
    private fun doJudgeArea(tapPoint: Point): MutableList<SelectUnBindInfoBean> {
        val searchCodes: MutableList<SelectUnBindInfoBean> = ArrayList()
        val airportBeans = getNearbyAirports(tapPoint.latitude(), tapPoint.longitude(), false)
        // 未配置限高区高度时沿用上一次的值，初始为 120
        var limitHeight = 120
        for (i in airportBeans.indices) {
            val tapWayBeans: MutableList<Point> = mutableListOf()
            tapWayBeans.clear()
            // Without forbid_area points, the forbid polygon is built from twelve named reference
            // points, each a "latitude,longitude" string, in the order a1, a2, c2, b2, b3, c3, a3,
            // a4, c4, b4, b1, c1. That order is the ring the containment test walks.
            if (airportBeans[i].forbid_area == null || airportBeans[i].forbid_area.points.isEmpty()) {
                val taxiNodes2 = airportBeans[i].a1.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint2: Point = Point.fromLngLat(taxiNodes2[1].toDouble(), taxiNodes2[0].toDouble())
                tapWayBeans.add(taxiNodesPoint2)

                val taxiNodes4 = airportBeans[i].a2.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint4: Point = Point.fromLngLat(taxiNodes4[1].toDouble(), taxiNodes4[0].toDouble())
                tapWayBeans.add(taxiNodesPoint4)

                val taxiNodes6 = airportBeans[i].c2.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint6: Point = Point.fromLngLat(taxiNodes6[1].toDouble(), taxiNodes6[0].toDouble())
                tapWayBeans.add(taxiNodesPoint6)

                val taxiNodes8 = airportBeans[i].b2.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint8: Point = Point.fromLngLat(taxiNodes8[1].toDouble(), taxiNodes8[0].toDouble())
                tapWayBeans.add(taxiNodesPoint8)

                val taxiNodes10 = airportBeans[i].b3.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint10: Point = Point.fromLngLat(taxiNodes10[1].toDouble(), taxiNodes10[0].toDouble())
                tapWayBeans.add(taxiNodesPoint10)

                val taxiNodes12 = airportBeans[i].c3.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint12: Point = Point.fromLngLat(taxiNodes12[1].toDouble(), taxiNodes12[0].toDouble())
                tapWayBeans.add(taxiNodesPoint12)

                val taxiNodes14 = airportBeans[i].a3.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint14: Point = Point.fromLngLat(taxiNodes14[1].toDouble(), taxiNodes14[0].toDouble())
                tapWayBeans.add(taxiNodesPoint14)
                val taxiNodes15 = airportBeans[i].a4.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint15: Point = Point.fromLngLat(taxiNodes15[1].toDouble(), taxiNodes15[0].toDouble())
                tapWayBeans.add(taxiNodesPoint15)

                val taxiNodes16 = airportBeans[i].c4.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint16: Point = Point.fromLngLat(taxiNodes16[1].toDouble(), taxiNodes16[0].toDouble())
                tapWayBeans.add(taxiNodesPoint16)

                val taxiNodes18 = airportBeans[i].b4.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint18: Point = Point.fromLngLat(taxiNodes18[1].toDouble(), taxiNodes18[0].toDouble())
                tapWayBeans.add(taxiNodesPoint18)

                val taxiNodes20 = airportBeans[i].b1.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint20: Point = Point.fromLngLat(taxiNodes20[1].toDouble(), taxiNodes20[0].toDouble())
                tapWayBeans.add(taxiNodesPoint20)

                val taxiNodes22 = airportBeans[i].c1.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val taxiNodesPoint22: Point = Point.fromLngLat(taxiNodes22[1].toDouble(), taxiNodes22[0].toDouble())
                tapWayBeans.add(taxiNodesPoint22)
            } else {
                for (item in airportBeans[i].forbid_area.points) {
                    val points = item.split(",")
                    val point = Point.fromLngLat(points[1].toDouble(), points[0].toDouble())
                    tapWayBeans.add(point)
                }
            }

            // The bearing from a1 to a4 orients the default limit rectangle around the runway.
            val runwayStart = airportBeans[i].a1.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            val runwayStartPoint: Point = Point.fromLngLat(runwayStart[1].toDouble(), runwayStart[0].toDouble())

            val runwayEnd = airportBeans[i].a4.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            val runwayEndPoint: Point = Point.fromLngLat(runwayEnd[1].toDouble(), runwayEnd[0].toDouble())

            val angle = MapUtil.getAngleForCoordinate(runwayStartPoint, runwayEndPoint)
            // Half-angle of the rectangle's diagonal, atan(10000 / 20000) in degrees ≈ 26.57. With
            // a runway angle of 90, the four corners lie at 63.43, 116.57, 243.43 and 296.57, all
            // at the same distance from the center.
            val heightLimit = Math.atan(Ver_dis_To_Runcenter / Hor_dis_To_Runcenter) / Math.PI * 180
            val center = airportBeans[i].centerCoordinate.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            val centerPoint: Point = Point.fromLngLat(center[1].toDouble(), center[0].toDouble())
            val tapLimitArea: MutableList<Point> = mutableListOf()
            // Without limit_area points, the four computed corners form the limit area. With them,
            // the configured points are used, together with the configured height.
            if (airportBeans[i].limit_area == null || airportBeans[i].limit_area.points.isEmpty()) {
                tapLimitArea.add(getLimitFlyPointForAirportRunDic(angle - heightLimit, centerPoint))
                tapLimitArea.add(getLimitFlyPointForAirportRunDic(angle + heightLimit, centerPoint))
                tapLimitArea.add(getLimitFlyPointForAirportRunDic(angle - heightLimit + 180, centerPoint))
                tapLimitArea.add(getLimitFlyPointForAirportRunDic(angle + heightLimit + 180, centerPoint))
            } else {
                limitHeight = airportBeans[i].limit_area.height.toInt()
                for (item in airportBeans[i].limit_area.points) {
                    val points = item.split(",")
                    val point = Point.fromLngLat(points[1].toDouble(), points[0].toDouble())
                    tapLimitArea.add(point)
                }
            }

            val areaNumber = airportBeans[i].area_number
            if (areaNumber.isNotEmpty()) {
                var isFound = false
                for (m in searchCodes) {
                    if (m.area_number == airportBeans[i].area_number) {
                        isFound = true
                    }
                }
                if (!isFound) {
                    var bean: SelectUnBindInfoBean? = null
                    // A tap inside the forbid polygon starts the entry with the airport's name,
                    // center and number, flagged as an airport forbid area.
                    if (MapUtil.isPolygonContains(tapWayBeans, tapPoint)) {
                        bean = SelectUnBindInfoBean()
                        bean.areaName = airportBeans[i].airPortName
                        bean.centerPoint = airportBeans[i].centerCoordinate
                        bean.area_number = airportBeans[i].area_number
                        bean.isAirportArea = true
                        bean.isForbidArea = true
                    }
                    // A tap inside the limit polygon adds the height and the height-limit flag,
                    // either to the entry the forbid test started or to a new one.
                    if (MapUtil.isPolygonContains(tapLimitArea, tapPoint)) {
                        if (bean == null) {
                            bean = SelectUnBindInfoBean()
                        }
                        bean.areaName = airportBeans[i].airPortName
                        bean.centerPoint = airportBeans[i].centerCoordinate
                        bean.area_number = airportBeans[i].area_number
                        bean.limitHeight = limitHeight
                        bean.isAirportArea = true
                        bean.isLimitHeightForbidArea = true
                    }
                    if (bean != null) {
                        searchCodes.add(bean)
                    }
                }
            }
        }
        return searchCodes
    }

    /**
     * Runs only when aircraft and home coordinates are all non-zero. The line is created once, and
     * afterwards only its two points are replaced.
     */
    private fun homeToAirLine() {
        if (airLat == 0.0 || airLon == 0.0 || homeLat == 0.0 || homeLon == 0.0) {
            return
        }
        val points = ArrayList<Point>()
        points.add(Point.fromLngLat(airLon, airLat))
        points.add(Point.fromLngLat(homeLon, homeLat))
        if (homeToAirline == null) {
            val builder = PolylineAnnotationOptions()
                .withPoints(points)
                .withLineColor(ContextCompat.getColor(mBContext, R.color.color_ffba00))
                .withLineWidth(2.0) // 设置线宽度
                .withLineJoin(LineJoin.ROUND)
            homeToAirline = polylineAnnotationManager.create(builder)
        } else {
            homeToAirline?.points = points
            polylineAnnotationManager.update(homeToAirline!!)
        }
    }

    /**
     * Both resolve through the view binding on every access, so they are usable only once the
     * binding exists.
     */
    val mapView: MapView get() = mVBind.airMap
    val mapboxMap: MapboxMap get() = mVBind.airMap.mapboxMap

    /**
     * Lets the first location fix center the camera exactly once.
     */
    private var isFirstLoadMap = true

    /**
     * The when subject is NORMAL's own value, so the NORMAL branch is the one taken and the
     * outdoors style loads. Once the style loads, labels are localized to the device locale: API
     * 24 and later read the first entry of locales, and older versions read the single locale
     * field.
     */
    private fun initMapBox() {
        when (AirConstant.ALRETRA_MAP_MODE.NORMAL.value) {
            AirConstant.ALRETRA_MAP_MODE.NORMAL.value -> {
                styleUri = "mapbox://styles/mapbox/outdoors-v11"
            }

            AirConstant.ALRETRA_MAP_MODE.SATELLITE.value -> {
                styleUri = "mapbox://styles/mapbox/satellite-v9"
            }

            AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value -> {
                styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
            }
        }
        mapboxMap.loadStyleUri(
            styleUri
        ) {
            val locale = if (Build.VERSION.SDK_INT >= 24) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
            it.localizeLabels(locale)
        }

        // Annotation managers are created here and shared by every drawing method. All of them
        // must exist before initMapListener adds the drag listener and before initNoFlyArea hands
        // them to the zone helpers.
        annotationPlugin = mapView.annotations
        viewAnnotationManager = mapView.viewAnnotationManager
        polylineAnnotationManager = annotationPlugin.createPolylineAnnotationManager()
        circleAnnotationManager = annotationPlugin.createCircleAnnotationManager()
        polygonAnnotationManager = annotationPlugin.createPolygonAnnotationManager()
        pointAnnotationManager = annotationPlugin.createPointAnnotationManager()
        cameraAnimationsPlugin = mapView.camera

        // Flies to the stored notify position at zoom 16, but only when both its latitude and
        // longitude are greater than 0.
        if (getApp().localLatLon.notifyLat > 0 && getApp().localLatLon.notifyLon > 0) {
            val options = CameraOptions.Builder()
                .center(Point.fromLngLat(getApp().localLatLon.notifyLon, getApp().localLatLon.notifyLat))
                .zoom(16.0)
                .build()
            cameraAnimationsPlugin.flyTo(options)
        }
        //默认位置控制
        locationComponentPlugin = mapView.location
        locationComponentPlugin2 = mapView.location2
        viewportPlugin = mapView.viewport

        //sdk自带控件控制
        mapView.logo.updateSettings { enabled = false }

        mapView.attribution.updateSettings { enabled = false }

        mapView.compass.updateSettings { enabled = false }

        mapView.scalebar.updateSettings { marginLeft = 20F }

        gesturesPlugin = mapView.gestures

        gesturesPlugin.updateSettings {
            doubleTapToZoomInEnabled = false
            scrollEnabled = true
            rotateEnabled = true
            pinchToZoomEnabled = true
        }

    }

    /**
     * Currently loaded style URI. setMapType compares against it so that the same style is not
     * loaded twice.
     */
    protected var styleUri: String = "mapbox://styles/mapbox/outdoors-v11"

    protected lateinit var annotationPlugin: AnnotationPlugin
    protected lateinit var polylineAnnotationManager: PolylineAnnotationManager
    protected lateinit var circleAnnotationManager: CircleAnnotationManager
    protected lateinit var polygonAnnotationManager: PolygonAnnotationManager
    protected lateinit var pointAnnotationManager: PointAnnotationManager

    protected lateinit var viewAnnotationManager: ViewAnnotationManager
    protected lateinit var cameraAnimationsPlugin: CameraAnimationsPlugin

    protected lateinit var locationComponentPlugin: LocationComponentPlugin
    protected lateinit var locationComponentPlugin2: LocationComponentPlugin2
    protected lateinit var viewportPlugin: ViewportPlugin
    protected lateinit var gesturesPlugin: GesturesPlugin

    /**
     * Turns on the pulsing location puck with a bearing image. Its scale interpolates linearly
     * with zoom, from 0.6 at zoom 0 to 1.0 at zoom 20, which gives 0.8 at zoom 10. The method then
     * subscribes to indicator moves.
     */
    private fun initUserLocation() {
        locationComponentPlugin
            .updateSettings {
                enabled = true
                pulsingEnabled = true
                locationPuck = LocationPuck2D(
                    bearingImage = AppCompatResources.getDrawable(
                        mBContext, R.drawable.map_start_point
                    ),
                    shadowImage = null,
                    scaleExpression = Expression.interpolate {
                        linear()
                        zoom()
                        stop {
                            literal(0.0)
                            literal(0.6)
                        }
                        stop {
                            literal(20.0)
                            literal(1.0)
                        }
                    }.toJson()
                )
            }

        //指示器位置监听
        locationComponentPlugin.addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        locationComponentPlugin2.updateSettings2 { puckBearingEnabled = true }
    }

    /**
     * The first fix centers the camera at zoom 16, once. Every changed position then updates
     * geoLat and geoLng and the app-wide locationMapLat and locationMapLon; radarChangeMap centers
     * on geoLat and geoLng.
     */
    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener {
        if (isFirstLoadMap) {//第一次加载界面，自动移动到用户的位置
            mapboxMap.setCamera(
                CameraOptions.Builder()
                    .center(it)
                    .zoom(16.0)//全球视角 0-22
                    .build()
            )
            isFirstLoadMap = false
        }

        //记录用户的实时位置
        if (geoLat != it.latitude() || geoLng != it.longitude()) {
            geoLat = it.latitude()
            geoLng = it.longitude()
            getApp().localLatLon.locationMapLat = geoLat
            getApp().localLatLon.locationMapLon = geoLng
        }


    }

    private var geoLat: Double = 0.0
    private var geoLng: Double = 0.0

    /**
     * Camera-follow gate set through setMapBoxTouch. The motor-running follow in setAirToMap and
     * airToCenter recenter only while it is true.
     */
    private var mapIsTouch = true
    private var homeLat = 0.0
    private var homeLon = 0.0
    private var homePointMarker: PointAnnotation? = null
    private var airLat = 0.0
    private var airLon = 0.0
    private var airIsSelect = false
    private var airPointMarker: PointAnnotation? = null
    private var airRotate: Float = 0f
    /**
     * Only stores the home position. The marker and line are drawn on the next setAirToMap and
     * homeToAirLine, which addMMarkerMap runs in that order.
     */
    fun updateHomeMarker(lat: Double, lon: Double) {
        homeLat = lat
        homeLon = lon
    }

    /**
     * Follows the aircraft when the center-follow preference is on, the motors run and mapIsTouch
     * is true, or otherwise when the aircraft is selected. The aircraft marker is created or moved
     * with rotation airRotate minus rotateAngle: heading 90 on a map rotated 30 draws at 60. The
     * home marker shows unless returnType is 2, which deletes it.
     */
    private fun setAirToMap() {
        if (PreferencesUtils.getInstance()
                .getBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)
            && getDrone().airHeartBeat.isMotorRunning()
        ) {
            if (mapIsTouch) {
                mapboxMap.setCamera(
                    CameraOptions.Builder()
                        .center(Point.fromLngLat(airLon, airLat))
                        .zoom(
                            getApp().localLatLon.mapZoom
                        )
                        .build()
                )
            }
        } else if (airIsSelect) {
            mapboxMap.setCamera(
                CameraOptions.Builder()
                    .center(Point.fromLngLat(airLon, airLat))
                    .zoom(
                        getApp().localLatLon.mapZoom
                    )
                    .build()
            )
        }

        if (airLat != 0.0 && airLon != 0.0) {//无人机
            if (airPointMarker != null) {
                airPointMarker!!.point = Point.fromLngLat(airLon, airLat)
                airPointMarker!!.iconRotate = (airRotate - rotateAngle).toDouble()
                pointAnnotationManager.update(airPointMarker!!)
            } else {
                val pointAnnotationOptions1 = PointAnnotationOptions()
                val bitmap = Utils.drawableToBitamp(
                    ContextCompat.getDrawable(
                        mBContext,
                        R.drawable.icon_air_loction
                    )
                )
                airPointMarker = pointAnnotationManager.create(
                    pointAnnotationOptions1
                        .withIconImage(bitmap)
                        .withDraggable(false)
                        .withPoint(Point.fromLngLat(airLon, airLat))
                        .withIconRotate((airRotate - rotateAngle).toDouble())
                )
            }
        }

        if (getDrone().airBaseParameters.returnType != 2) {//返航点
            if (homeLat != 0.0 && homeLon != 0.0) {
                if (homePointMarker == null) {
                    val pointAnnotationOptions = PointAnnotationOptions()
                    val bitmap = Utils.drawableToBitamp(
                        ContextCompat.getDrawable(
                            mBContext,
                            R.drawable.icon_flight_record_information_page_alternate_landing_point
                        )
                    )
                    homePointMarker = pointAnnotationManager.create(
                        pointAnnotationOptions
                            .withIconImage(bitmap)
                            .withDraggable(false)
                            .withPoint(Point.fromLngLat(homeLon, homeLat))
                            .withIconAnchor(IconAnchor.BOTTOM)
                    )
                } else {
                    homePointMarker!!.point = Point.fromLngLat(homeLon, homeLat)
                    pointAnnotationManager.update(homePointMarker!!)
                }
            }
        } else {
            if (homePointMarker != null) {
                pointAnnotationManager.delete(homePointMarker!!)
                homePointMarker = null
            }
        }
    }

    /**
     * Map rotation, subtracted from the aircraft heading in setAirToMap.
     */
    private var rotateAngle: Double = 0.0
    fun setMapViewRotateAngle(angle: Double) {
        rotateAngle = angle
    }

    /**
     * Recenters instantly at the app-wide stored zoom, with no check on zero coordinates.
     */
    fun findMyLocation(lat: Double, lon: Double) {
        LogX.e("tomas.reed log findMyLocation lat:$lat  ,$lon")
        mapboxMap.setCamera(
            CameraOptions.Builder()
                .center(Point.fromLngLat(lon, lat))
                .zoom(getApp().localLatLon.mapZoom)
                .build()
        )
    }

    fun findWaypointLocation(lat: Double, lon: Double) {
        LogX.e("tomas.reed log findWaypointLocation lat:$lat  ,$lon")
        // Ignores a position where either value is exactly 0.
        if (lat == 0.0 || lon == 0.0) {
            return
        }
        mapboxMap.setCamera(
            CameraOptions.Builder()
                .center(Point.fromLngLat(lon, lat))
                .zoom(getApp().localLatLon.mapZoom)
                .build()
        )

    }

    fun setMapBoxTouch(isTouch: Boolean) {
        mapIsTouch = isTouch
    }

    /**
     * Animated move lasting 500 ms to an explicit zoom, unlike the instant setCamera moves
     * elsewhere in this class.
     */
    fun findAirLocation(lat: Double, lon: Double, zoom: Int) {
        cameraAnimationsPlugin
            .flyTo(
                CameraOptions.Builder()
                    .center(Point.fromLngLat(lon, lat))
                    .zoom(zoom.toDouble())
                    .build(),
                MapAnimationOptions.Builder().duration(500).build()
            )
    }


    /**
     * The MapView follows the activity's start, stop and low-memory callbacks.
     */
    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    /**
     * Tears down in order: the indicator listener is removed, then all annotations are deleted and
     * the plugins cleaned up. After that the MapView is destroyed, pending trajectory callbacks
     * are dropped, and super is called last.
     */
    override fun onDestroy() {
        locationComponentPlugin.removeOnIndicatorPositionChangedListener(
            onIndicatorPositionChangedListener
        )
        pointAnnotationManager.deleteAll()
        viewAnnotationManager.removeAllViewAnnotations()
        polylineAnnotationManager.deleteAll()
        polygonAnnotationManager.deleteAll()
        cameraAnimationsPlugin.cleanup()
        locationComponentPlugin.cleanup()
        locationComponentPlugin2.cleanup()
        annotationPlugin.cleanup()
        viewportPlugin.cleanup()
        gesturesPlugin.cleanup()
        mapView.onDestroy()
        handlerTrajectory.removeCallbacksAndMessages(null)
        LogX.e("tomas.reed log BaseAirMapFragment onDestroy")
        super.onDestroy()
    }

    private var polyline: PolylineAnnotation? = null
    private var lineEndMarker: PointAnnotation? = null

    /**
     * Draws or moves a two-point line from the aircraft to the target. The end-marker icon is
     * chosen by type only when the marker is first created, with type 2 taking one icon and other
     * values the other. Later calls only move the marker, so a changed type keeps the first icon.
     */
    fun linePoint2Point(lat: Double, lng: Double, type: Int) {
        if (polyline == null) {
            val points = ArrayList<Point>()
            points.add(Point.fromLngLat(airLon, airLat))
            points.add(Point.fromLngLat(lng, lat))
            val builder = PolylineAnnotationOptions()
                .withPoints(points)
                .withLineColor(ContextCompat.getColor(mBContext, R.color.main_color))
                .withLineWidth(2.0)
                .withLineJoin(LineJoin.ROUND)

            polyline = polylineAnnotationManager.create(builder)
        } else {
            val points = ArrayList<Point>()
            points.add(Point.fromLngLat(airLon, airLat))
            points.add(Point.fromLngLat(lng, lat))
            polyline?.points = points
            polylineAnnotationManager.update(polyline!!)
        }

        if (lineEndMarker == null) {
            val optionsMarker = if (type == 2) {
                val pointAnnotationOptions = PointAnnotationOptions()
                val bitmap = Utils.drawableToBitamp(
                    ContextCompat.getDrawable(
                        mBContext,
                        R.drawable.line_mode_end_point_amap
                    )
                )
                pointAnnotationOptions
                    .withIconImage(bitmap)
                    .withDraggable(false)
                    .withPoint(Point.fromLngLat(lng, lat))
                    .withIconAnchor(IconAnchor.BOTTOM)
            } else {
                val pointAnnotationOptions = PointAnnotationOptions()
                val bitmap = Utils.drawableToBitamp(
                    ContextCompat.getDrawable(
                        mBContext,
                        R.drawable.delay_cam_center
                    )
                )
                pointAnnotationOptions
                    .withIconImage(bitmap)
                    .withDraggable(false)
                    .withPoint(Point.fromLngLat(lng, lat))
                    .withIconAnchor(IconAnchor.BOTTOM)
            }
            lineEndMarker = pointAnnotationManager.create(optionsMarker)
        } else {
            lineEndMarker!!.point = Point.fromLngLat(lng, lat)
            pointAnnotationManager.update(lineEndMarker!!)
        }
    }

    /**
     * Removes the line-mode line and end marker and clears both fields, so the next
     * linePoint2Point creates them again.
     */
    fun cleanLineMode() {
        polyline?.let {
            polylineAnnotationManager.delete(polyline!!)
            polyline = null
        }
        lineEndMarker?.let {
            pointAnnotationManager.delete(lineEndMarker!!)
            lineEndMarker = null
        }
    }


    /**
     * Stores the aircraft position, heading and selection, then refreshes the aircraft and home
     * markers before the home line, which reads the same fields.
     */
    fun addMMarkerMap(lat: Double, lng: Double, rotate: Float, isSelectCurrent: Boolean) {
        airLat = lat
        airLon = lng
        airRotate = rotate
        airIsSelect = isSelectCurrent
        setAirToMap()
        homeToAirLine()
    }

    /**
     * Recenters on the aircraft only while motors run and mapIsTouch is true.
     */
    fun airToCenter() {
        if (!getDrone().airHeartBeat.isMotorRunning()) {
            return
        }
        if (mapIsTouch) {
            mapboxMap.setCamera(
                CameraOptions.Builder()
                    .center(Point.fromLngLat(airLon, airLat))
                    .zoom(getApp().localLatLon.mapZoom)
                    .build()
            )
        }
    }

    /**
     * Turns map panning on or off; the other gesture settings are kept.
     */
    fun isScrollGestures(isScroll: Boolean) {
        gesturesPlugin
            .updateSettings {
                scrollEnabled = isScroll
            }
    }

    /**
     * For 1 or 2, stores 12.0 or 16.0 as the app-wide mapZoom and centers on the user's last known
     * location. Later recentering calls reuse that stored zoom. Other values change nothing.
     */
    fun radarChangeMap(mapZoom: Int) {
        when (mapZoom) {
            1 -> {
                getApp().localLatLon.mapZoom = 12.0
                mapboxMap.setCamera(
                    CameraOptions.Builder()
                        .center(Point.fromLngLat(geoLng, geoLat))
                        .zoom(getApp().localLatLon.mapZoom)//全球视角 0-22
                        .build()
                )

            }

            2 -> {
                getApp().localLatLon.mapZoom = 16.0
                mapboxMap.setCamera(
                    CameraOptions.Builder()
                        .center(Point.fromLngLat(geoLng, geoLat))
                        .zoom(getApp().localLatLon.mapZoom)//全球视角 0-22
                        .build()
                )
            }

            else -> {}
        }
    }

    fun addNoNetWorkMarker(lat: Double, lng: Double) {

    }

    /**
     * 1, 2 and 3 select the outdoors, satellite and satellite-streets styles, returning early when
     * that style is already active. Any other value reloads the current style. Labels are
     * localized again after each load.
     */
    fun setMapType(layerName: Int) {
        when (layerName) {
            1 -> {
                if (styleUri == "mapbox://styles/mapbox/outdoors-v11") {
                    return
                }
                styleUri = "mapbox://styles/mapbox/outdoors-v11"
            }

            2 -> {
                if (styleUri == "mapbox://styles/mapbox/satellite-v9") {
                    return
                }
                styleUri = "mapbox://styles/mapbox/satellite-v9"
            }

            3 -> {
                if (styleUri == "mapbox://styles/mapbox/satellite-streets-v11") {
                    return
                }
                styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
            }
        }

        mapboxMap.loadStyleUri(
            styleUri
        ) {
            val locale = if (Build.VERSION.SDK_INT >= 24) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
            it.localizeLabels(locale)
        }
    }


    var handlerTrajectory: Handler = Handler(Looper.getMainLooper())
    /**
     * Each run adds the aircraft position to the drone's shared trajectory while the motors run,
     * GPS is good and both coordinates are non-zero. It then schedules itself again 500 ms later
     * in every case. The first sample is stored without drawing; later ones are kept only when
     * more than 3 from the previous sample, and each kept sample redraws the line.
     */
    var runnableTrajectory: Runnable = object : Runnable {
        override fun run() {
            if (getDrone().airHeartBeat.isMotorRunning()) {//电机启动后开启
                if (getDrone().airGPS.isGpsSignalGood() &&//GPS状态好
                    airLat != 0.0 && airLon != 0.0
                ) {//经纬度更新到坐标系中
                    if (getDrone().airBaseParameters.airTrajectoryPoints.isEmpty()) {
                        addTrajectoryPoints()
                    } else {
                        if (getDrone().airBaseParameters.previousTrajectoryPoint != null) {
                            if (MapUtil.getDistance(
                                    getDrone().airBaseParameters.previousTrajectoryPoint!!.latitude(),
                                    getDrone().airBaseParameters.previousTrajectoryPoint!!.longitude(),
                                    airLat,
                                    airLon
                                ) > 3
                            ) {//大于3米就移动
                                addTrajectoryPoints()
                                drawAirTrajectoryline()
                            }
                        } else {
                            addTrajectoryPoints()
                        }
                    }
                }
            }
            handlerTrajectory.postDelayed(this, 500)
        }
    }

    /**
     * Appends the current aircraft position and makes it the reference for the 3-distance check in
     * the next run.
     */
    fun addTrajectoryPoints() {
        getDrone().airBaseParameters.airTrajectoryPoints.add(Point.fromLngLat(airLon, airLat))
        getDrone().airBaseParameters.previousTrajectoryPoint = Point.fromLngLat(airLon, airLat)
    }

    /**
     * Draws nothing while the shared trajectory is empty. Otherwise it creates the line once and
     * afterwards replaces its points with the full stored list.
     */
    fun drawAirTrajectoryline() {
        val airTrajectoryPoints = getDrone().airBaseParameters.airTrajectoryPoints
        if (airTrajectoryPoints.isEmpty()) {
            return
        }
        if (airTrajectoryline == null) {
            airTrajectoryline = polylineAnnotationManager
                .create(
                    PolylineAnnotationOptions()
                        .withPoints(getDrone().airBaseParameters.airTrajectoryPoints)
                        .withLineColor(ContextCompat.getColor(mBContext, R.color.color_00caf8))
                        .withLineWidth(4.0) // 设置线宽度
                        .withLineJoin(LineJoin.ROUND)
                )
        } else {
            airTrajectoryline?.points = getDrone().airBaseParameters.airTrajectoryPoints
            polylineAnnotationManager.update(airTrajectoryline!!)
        }
    }

    /**
     * Clears the shared trajectory and its reference point, so the next sample starts a new line,
     * and deletes the drawn line.
     */
    fun clearAirTrajectory() {
        getDrone().airBaseParameters.airTrajectoryPoints.clear()
        getDrone().airBaseParameters.previousTrajectoryPoint = null
        if (airTrajectoryline != null) {
            polylineAnnotationManager.delete(airTrajectoryline!!)
            airTrajectoryline = null
        }
    }

    /**
     * Removes the aircraft marker, home line and home marker and clears their fields, so the next
     * update creates them again.
     */
    fun airDisconnection() {
        if (airPointMarker != null) {
            pointAnnotationManager.delete(airPointMarker!!)
            airPointMarker = null
        }
        if (homeToAirline != null) {
            polylineAnnotationManager.delete(homeToAirline!!)
            homeToAirline = null
        }
        if (homePointMarker != null) {
            pointAnnotationManager.delete(homePointMarker!!)
            homePointMarker = null
        }
    }

    companion object {
        private const val BASEMAP_LINE_LAYER_ID = "basemap_line_layer"
        private const val BASEMAP_LINE_SOURCE_ID = "basemap_line_source"
        private const val BASEMAP_CIRCLE_LAYER_ID = "basemap_circle_layer"
        private const val BASEMAP_CIRCLE_SOURCE_ID = "basemap_circle_source"
        private const val BASEMAP_POINT_LAYER_ID = "basemap_point_layer"
        private const val BASEMAP_POINT_SOURCE_ID = "basemap_point_source"
        private const val BASEMAP_POLYGON_LAYER_ID = "basemap_polygon_layer"
        private const val BASEMAP_POLYGON_SOURCE_ID = "basemap_polygon_source"
        private const val PITCH_OUTLINE = "pitch-outline"
    }
}
