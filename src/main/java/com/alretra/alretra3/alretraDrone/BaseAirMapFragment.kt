/*
 * Shows a Mapbox map that draws the aircraft, its home point, a line between them, a guide line to
 * a target point and the recorded flight path as annotations. onCreateView inflates the binding,
 * initMapBox creates the annotation managers and plugins that every drawing method uses,
 * initUserLocation adds the device puck and its position listener, and a 500 ms handler loop then
 * starts sampling path points. Setters such as addMMarkerMap and updateHomeMarker store
 * coordinates in fields, and the drawing code reads those fields, treating 0.0 as "no position
 * yet". Each overlay is created on first use, updated in place afterwards, and deleted by its
 * clear method, while camera moves reuse the shared zoom in app.localLatLon.mapZoom.
 */
package com.alretra.alretra3.alretraDrone

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentBaseMapboxBinding
import com.alretra.alretra3.alretraDrone.bean.NotifyBean
import com.alretra.alretra3.module.forbidFlyArea.utils.MapUtil
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearingSource
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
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
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.locationcomponent.location2
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.plugin.viewport.ViewportPlugin
import com.mapbox.maps.plugin.viewport.viewport
import com.mapbox.maps.viewannotation.ViewAnnotationManager

/**
 * Abstract map fragment for a presenter type P; the lateinit managers and plugins below exist only
 * after onCreateView has run initMapBox.
 */
abstract class BaseAirMapFragment<P : BasePresenter>() : BaseMapPermissionFragment<P>() {
    /**
     * Replaced on every onCreateView, so mapView and mapboxMap always point at the current view's
     * map.
     */
    protected lateinit var mVBind: FragmentBaseMapboxBinding
    /**
     * Reads through mVBind, so touching it before the first onCreateView throws
     * UninitializedPropertyAccessException.
     */
    val mapView: MapView
        get() = mVBind.airMap
    val mapboxMap: MapboxMap
        get() = mVBind.airMap.getMapboxMap()
    /**
     * Taken from the hosting context by a cast, so a host that does not implement
     * MapFragmentListener fails with ClassCastException in onCreateView.
     */
    protected lateinit var listener: MapFragmentListener
    protected lateinit var annotationPlugin: AnnotationPlugin
    protected lateinit var pointAnnotationManager: PointAnnotationManager
    protected lateinit var viewAnnotationManager: ViewAnnotationManager
    protected lateinit var polylineAnnotationManager: PolylineAnnotationManager
    protected lateinit var circleAnnotationManager: CircleAnnotationManager
    protected lateinit var polygonAnnotationManager: PolygonAnnotationManager
    /**
     * Guide line from the aircraft to the target point; linePoint2Point creates it and
     * cleanLineMode removes it.
     */
    private var polyline: PolylineAnnotation? = null
    protected lateinit var cameraAnimationsPlugin: CameraAnimationsPlugin
    protected lateinit var locationComponentPlugin: LocationComponentPlugin
    protected lateinit var viewportPlugin: ViewportPlugin
    protected lateinit var gesturesPlugin: GesturesPlugin
    protected lateinit var locationComponentPlugin2: LocationComponentPlugin2
    /**
     * Last device position reported by the location indicator; radarChangeMap centers on it.
     */
    private var geoLat = 0.0
    private var geoLng = 0.0
    /**
     * Last aircraft fix from addMMarkerMap; 0.0 on either axis means no fix, and the marker, home
     * line and path sampling all skip it.
     */
    private var airLat = 0.0
    private var airLon = 0.0
    private var airRotate = 0f
    private var airIsSelect = false
    /**
     * Home point set by updateHomeMarker and drawn only on the next setAirToMap call.
     */
    private var homeLat = 0.0
    private var homeLon = 0.0
    private var lineEndMarker: PointAnnotation? = null
    /**
     * setMapType compares against this value to avoid reloading the style that is already shown.
     */
    protected var styleUri = "mapbox://styles/mapbox/outdoors-v11"
    /**
     * Subtracted from the aircraft heading so the icon's angle is relative to the map, e.g.
     * heading 90 with map rotation 30 gives an icon rotation of 60.
     */
    private var rotateAngle = 0.0
    private var airPointMarker: PointAnnotation?= null
    private var homePointMarker:PointAnnotation?= null
    private var homeToAirline:PolylineAnnotation?= null
    //首次定位时把地图移到当前位置
    private var isFirstLoadMap = true

    //地图是否可以点击移动
    private var mapIsTouch = true
    /**
     * Bound to the main looper, so the path runnable runs on the UI thread where the annotation
     * managers are used.
     */
    var handlerTrajectory: Handler = Handler(Looper.getMainLooper())
    private var airTrajectoryline:PolylineAnnotation ?= null
    companion object {
        private const val BASEMAP_POINT_SOURCE_ID = "basemap_point_source"

        private const val BASEMAP_POINT_LAYER_ID = "basemap_point_layer"

        private const val BASEMAP_LINE_SOURCE_ID = "basemap_line_source"

        private const val BASEMAP_LINE_LAYER_ID = "basemap_line_layer"

        private const val BASEMAP_CIRCLE_SOURCE_ID = "basemap_circle_source"

        private const val BASEMAP_CIRCLE_LAYER_ID = "basemap_circle_layer"

        private const val BASEMAP_POLYGON_SOURCE_ID = "basemap_polygon_source"

        private const val BASEMAP_POLYGON_LAYER_ID = "basemap_polygon_layer"

        private const val PITCH_OUTLINE = "pitch-outline"
    }

    /**
     * A retained fragment may get onCreateView again; the old map is then torn down first.
     * initMapBox must run before initUserLocation, because initUserLocation uses
     * locationComponentPlugin, which initMapBox assigns.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mSavedInstanceState = savedInstanceState
        if (::mVBind.isInitialized) {
            // Detaches the listener from the old map's plugin before the plugin field is
            // reassigned, so the old map stops calling back.
            locationComponentPlugin.removeOnIndicatorPositionChangedListener(
                onIndicatorPositionChangedListener
            )
            // Stops the previous 500 ms chain; without this, each new view would add another chain
            // and sample points more than once per interval.
            handlerTrajectory.removeCallbacks(runnableTrajectory)
            mapView.onDestroy()
        }
        // Inflated without a parent container; the binding root becomes the fragment's view.
        mVBind = FragmentBaseMapboxBinding.inflate(LayoutInflater.from(this.context))
        rootView = mVBind.root
        mPresenter = initPresenter()
        listener = context as MapFragmentListener
        initMapBox()
        initUserLocation()
        initWidget()
        // Starts the self-reposting path sampler after 500 ms; onDestroy ends it.
        handlerTrajectory.postDelayed(runnableTrajectory, 500)
        return rootView
    }

    /**
     * Hides or shows both the root and the map view; it does nothing when no view has been created
     * yet.
     */
    fun showMap(isShow: Boolean) {
        if (rootView != null) {
            rootView!!.visibility = if (isShow) View.VISIBLE else View.GONE
            mVBind.airMap.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }


    fun addNoNetWorkMarker(lat: Double, lon: Double) {

    }

    /**
     * Picks the style from the stored map mode. An unknown mode keeps the current styleUri, which
     * starts as the outdoor style, and labels are localized only after the style has loaded.
     */
    private fun initMapBox() {
        val mapMode= PreferencesUtils.getInstance().getInt(
            Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value)
        LogX.e("alex.wu log 地图类型"+mapMode)
        if(mapMode==AirConstant.ALRETRA_MAP_MODE.NORMAL.value){
            styleUri="mapbox://styles/mapbox/outdoors-v11"
        }else if(mapMode==AirConstant.ALRETRA_MAP_MODE.SATELLITE.value){
            styleUri="mapbox://styles/mapbox/satellite-v9"
        }else if(mapMode==AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value){
            styleUri="mapbox://styles/mapbox/satellite-streets-v11"
        }
        mapboxMap.loadStyleUri(styleUri){
            // Uses the first configured locale on API 24 and above, and the single legacy locale
            // on older versions.
            it.localizeLabels(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales.get(0)
            } else {
                resources.configuration.locale
            })
        }
        // All point, line, circle and polygon overlays in this class go through these managers;
        // creating them twice would put a second set of layers on the map.
        annotationPlugin = mapView.annotations
        viewAnnotationManager = mapView.viewAnnotationManager
        polylineAnnotationManager = annotationPlugin.createPolylineAnnotationManager()
        circleAnnotationManager = annotationPlugin.createCircleAnnotationManager()
        polygonAnnotationManager = annotationPlugin.createPolygonAnnotationManager()
        pointAnnotationManager=annotationPlugin.createPointAnnotationManager()
        cameraAnimationsPlugin = mapView.camera
        // Restores the saved camera only when both saved coordinates are greater than zero; zero
        // or negative values skip this flight.
        if(app.localLatLon.notifyLat>0 && app.localLatLon.notifyLon>0){
            val cameraPosition = CameraOptions.Builder()
                .center(
                    Point.fromLngLat(
                        app.localLatLon
                            .notifyLon, app.localLatLon.notifyLat
                    )
                )
                .zoom(app.localLatLon.mapZoom).build()
            cameraAnimationsPlugin.flyTo(cameraPosition)
        }

        locationComponentPlugin = mapView.location
        locationComponentPlugin2 = mapView.location2
        viewportPlugin = mapView.viewport
        // Hides the logo, attribution, compass and scale bar.
        mapView.logo.updateSettings {
            enabled = false
        }
        mapView.attribution.updateSettings {
            enabled = false
        }
        mapView.compass.updateSettings {
            enabled = false
        }
        mapView.scalebar.updateSettings {
            enabled = false
        }
        gesturesPlugin = mapView.gestures
        // Turns on every gesture; isScrollGestures later toggles only some of them.
        gesturesPlugin.updateSettings {
            rotateEnabled = true
            pinchToZoomEnabled = true
            scrollEnabled = true
            simultaneousRotateAndPinchToZoomEnabled=true
            pitchEnabled=true
            doubleTapToZoomInEnabled=true
            doubleTouchToZoomOutEnabled=true
            quickZoomEnabled=true

        }

    }

    /**
     * Shows the device as a pulsing puck whose scale rises linearly with zoom from 0.6 at zoom 0
     * to 1.0 at zoom 20, so zoom 10 gives 0.8; its bearing follows the device heading.
     */
    private fun initUserLocation() {
        locationComponentPlugin.updateSettings {
            enabled = true
            pulsingEnabled = true
            locationPuck = LocationPuck2D(
                bearingImage = AppCompatResources.getDrawable(
                    context,
                    R.drawable.map_start_point
                ),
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
        // Feeds geoLat and geoLng and moves the camera to the device on its first fix.
        locationComponentPlugin.addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        locationComponentPlugin2.updateSettings2 {
            puckBearingSource = PuckBearingSource.HEADING
            puckBearingEnabled = true
        }
    }

    /**
     * Enables or disables panning, pinch zoom, rotation and pitch together; double-tap and quick
     * zoom keep their earlier settings.
     */
    fun isScrollGestures(isScroll: Boolean) {
        gesturesPlugin.updateSettings {
            rotateEnabled = isScroll
            pinchToZoomEnabled = isScroll
            scrollEnabled = isScroll
            simultaneousRotateAndPinchToZoomEnabled=isScroll
            pitchEnabled=isScroll
        }
    }

    /**
     * Code 1 selects the outdoor style, 2 satellite and 3 satellite with streets, and any other
     * value is ignored. The choice is saved under the same preference key that initMapBox reads,
     * and a request for the style already shown returns without a reload.
     */
    fun setMapType(layerName: Int) {
        if (layerName == 1) {
            if (styleUri.equals("mapbox://styles/mapbox/outdoors-v11")) {
                return
            }
            PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE,AirConstant.ALRETRA_MAP_MODE.NORMAL.value)
            styleUri = "mapbox://styles/mapbox/outdoors-v11"
            mapboxMap.loadStyleUri(styleUri)
        } else if (layerName == 2) {
            if (styleUri.equals("mapbox://styles/mapbox/satellite-v9")) {
                return
            }
            PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE,AirConstant.ALRETRA_MAP_MODE.SATELLITE.value)
            styleUri ="mapbox://styles/mapbox/satellite-v9"
            mapboxMap.loadStyleUri(styleUri)
        } else if (layerName == 3) {
            if (styleUri.equals("mapbox://styles/mapbox/satellite-streets-v11")) {
                return
            }
            PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE,AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value)
            styleUri="mapbox://styles/mapbox/satellite-streets-v11"
            mapboxMap.loadStyleUri(styleUri)
        }
    }

    /////////////////////////////////////////////////////Air//////////////////////////////////////////////////////
    fun addMMarkerMap(lat:Double,lon:Double,rotate: Float,isSelect:Boolean){
        // Stores the aircraft state first, because setAirToMap and homeToAirLine both read these
        // fields rather than the parameters.
        airLat=lat
        airLon=lon
        airRotate=rotate
        airIsSelect=isSelect
        setAirToMap()
        homeToAirLine()
    }

    /**
     * Only stores the point; the home marker and home line change on the next addMMarkerMap call.
     */
    fun updateHomeMarker(lat: Double,lon: Double){
        homeLat=lat
        homeLon=lon
    }

    /**
     * With the follow setting on and motors running, the camera tracks the aircraft unless
     * setMapBoxTouch(false) has paused it. Otherwise it tracks only when airIsSelect is set. The
     * marker is then created or moved, and the home marker is drawn or removed depending on
     * returnType.
     */
    private fun setAirToMap() {
        //是否飞机跟随镜头居中
       if(PreferencesUtils.getInstance().getBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)&&drone.airHeartBeat.isMotorRunning){
           // A false value from setMapBoxTouch suspends following without turning off the saved
           // setting.
           if(mapIsTouch){
               val cameraPosition = CameraOptions.Builder()
                   .center(
                       Point.fromLngLat(
                           airLon, airLat
                       )
                   )
                   .zoom(app.localLatLon.mapZoom)
                   .build()
               mapboxMap.setCamera(cameraPosition)
           }
       }else{
           if(airIsSelect){
               val cameraPosition = CameraOptions.Builder()
                   .center(
                       Point.fromLngLat(
                           airLon, airLat
                       )
                   )
                   .zoom(app.localLatLon.mapZoom)
                   .build()
               mapboxMap.setCamera(cameraPosition)
           }
       }
        // No marker is drawn or moved while either coordinate is exactly 0.0, so the last drawn
        // marker stays where it was.
        if(airLat!= 0.0 && airLon!= 0.0){
            if(airPointMarker != null){
                val airPoint=Point.fromLngLat(airLon,airLat)
                airPointMarker!!.point=airPoint
                airPointMarker!!.iconRotate=airRotate-rotateAngle
                pointAnnotationManager.update(airPointMarker!!)
            } else {
                val airPointManager =
                    PointAnnotationOptions()
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_air_loction)
                // The drawable is turned into a bitmap for the annotation icon; the non-null
                // assertion throws if conversion yields null.
                val bitmap: Bitmap? = Utils.drawableToBitamp(drawable)
                val options: PointAnnotationOptions = airPointManager
                    .withIconImage(bitmap!!)
                    .withDraggable(false)
                val airPoint = Point.fromLngLat(airLon, airLat)
                airPointMarker=pointAnnotationManager.create(options.withPoint(airPoint).withIconRotate(airRotate-rotateAngle))
            }
        }
        // When returnType is 2, the home marker is deleted instead of drawn.
        if(drone.airBaseParameters.returnType!=2){
            if(homeLat!= 0.0 && homeLon!= 0.0){
                if(homePointMarker==null){
                    val homePointManager=PointAnnotationOptions()
                    val homeDrawable=ContextCompat.getDrawable(context,com.alretra.alretra3.R.drawable.icon_flight_record_information_page_alternate_landing_point)
                    val homeBitmap=Utils.drawableToBitamp(homeDrawable)
                    val homeOptions=homePointManager.withIconImage(homeBitmap!!).withDraggable(false)
                    val homePoint= Point.fromLngLat(homeLon, homeLat)
                    // The bottom anchor puts the icon's lower edge, not its center, on the home
                    // coordinate.
                    homePointMarker=pointAnnotationManager.create(homeOptions.withPoint(homePoint).withIconAnchor(IconAnchor.BOTTOM))
                }else{
                    val homePoint=Point.fromLngLat(homeLon,homeLat)
                    homePointMarker!!.point=homePoint
                    pointAnnotationManager.update(homePointMarker!!)
                }

            }
        }else{
           if(homePointMarker!=null){
               pointAnnotationManager.delete(homePointMarker!!)
               homePointMarker=null
           }
        }
    }

    /**
     * 绕设备旋转地图的角度
     */
    fun setMapViewRotateAngle(rotateAngle: Double){
        // Stored only; the aircraft icon picks it up on the next setAirToMap call.
        this.rotateAngle=rotateAngle
    }

    /**
     * 设置地图移动
     */
    @SuppressLint("WrongConstant")
    fun findMyLocation(lat: Double, lon: Double) {
        LogX.e("alex.wu log findMyLocation lat:$lat  ,$lon")
        // Jumps the camera with no animation and no zero check, so (0, 0) centers the map on that
        // coordinate.
        val cameraPosition = CameraOptions.Builder()
            .center(
                Point.fromLngLat(
                    lon, lat
                )
            )
            .zoom(app.localLatLon.mapZoom)
            .build()
        mapboxMap.setCamera(cameraPosition)
    }


    fun findWaypointLocation(lat: Double, lon: Double) {
        LogX.e("alex.wu log findWaypointLocation lat:$lat  ,$lon")
        // Treats a zero on either axis as no waypoint and leaves the camera alone.
        if (lat == 0.0 || lon==0.0) {
            return
        }
        val cameraPosition = CameraOptions.Builder()
            .center(
                Point.fromLngLat(
                    lon, lat
                )
            )
            .zoom(app.localLatLon.mapZoom)
            .build()
        mapboxMap.setCamera(cameraPosition)
    }

    /**
     * Read by setAirToMap and airToCenter to decide whether automatic centering may move the
     * camera.
     */
    fun setMapBoxTouch(touch: Boolean){
        mapIsTouch=touch
    }

    /**
     * Animates to the point over 500 ms at the given zoom level; unlike the other camera methods,
     * it does not use or change the shared mapZoom.
     */
    @SuppressLint("WrongConstant")
    fun findAirLocation(lat: Double, lon: Double,size:Int) {
        val cameraPosition = CameraOptions.Builder()
            .center(
                Point.fromLngLat(
                    lon, lat
                )
            )
            .zoom(size.toDouble())
            .build()
        cameraAnimationsPlugin.flyTo(cameraPosition,
            MapAnimationOptions.Builder().duration(500).build())

    }

    /**
     * Callback contract the hosting context must implement, since onCreateView casts the context
     * to it.
     */
    interface MapFragmentListener{
        fun setCameraFocus(pointAnnotationManager: PointAnnotationManager?)
    }

    /**
     * 移动地图
     */
    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener {
        // Centers on the device once, on the first indicator update after this fragment is
        // created; later updates only record the position.
        if(isFirstLoadMap){
            val cameraPosition = CameraOptions.Builder()
                .center(it)
                .zoom(app.localLatLon.mapZoom)
                .build()
            mapboxMap.setCamera(cameraPosition)
            isFirstLoadMap=false
        }
        // Writes the position to the shared app.localLatLon only when it differs from the last
        // stored value.
        if (geoLat != it.latitude() || geoLng != it.longitude()) {
            geoLat = it.latitude()
            geoLng = it.longitude()
            app.localLatLon.locationMapLat = geoLat
            app.localLatLon.locationMapLon = geoLng
        }
    }

    /**
     * Forwards the lifecycle event to the MapView, which needs it to start and stop rendering.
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
     * Removes the listener and all point, view, line and polygon annotations, cleans up each
     * plugin, and destroys the map. It then clears every pending handler message, which stops the
     * self-reposting path runnable.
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
        LogX.e("alex.wu log BaseAirMapFragment onDestroy" )
        super.onDestroy()
    }


    /**
     * 绘制航线线条
     */
    fun linePoint2Point(endLat: Double, endLon: Double,type:Int){
        // Starts at the last stored aircraft position, so a call before any addMMarkerMap starts
        // the line at (0, 0). Later calls replace both ends of the same line.
        if(polyline==null){
            val points: MutableList<Point> = ArrayList()
            points.add(Point.fromLngLat(airLon, airLat))
            points.add(Point.fromLngLat(endLon, endLat))
            polyline = polylineAnnotationManager.create(
                PolylineAnnotationOptions()
                    .withPoints(points)
                    .withLineColor(ContextCompat.getColor(context, R.color.main_color))
                    .withLineWidth(2.0)
                    .withLineJoin(LineJoin.ROUND),
            )
        }else{
            val points: MutableList<Point> = ArrayList()
            points.add(Point.fromLngLat(airLon, airLat))
            points.add(Point.fromLngLat(endLon, endLat))
            polyline?.points = points
            polylineAnnotationManager.update(polyline!!)
        }
        //线条点
       if (lineEndMarker == null) {
           var options= if(type==2){
                PointAnnotationOptions()
                   .withIconImage(Utils.drawableToBitamp(ContextCompat.getDrawable(context,R.drawable.line_mode_end_point_amap))!!)
                   .withDraggable(false).withPoint(Point.fromLngLat(endLon, endLat))
                   .withIconAnchor(IconAnchor.BOTTOM)
            }else{
                PointAnnotationOptions()
                    .withIconImage(Utils.drawableToBitamp(ContextCompat.getDrawable(context,R.drawable.delay_cam_center))!!)
                    .withDraggable(false).withPoint(Point.fromLngLat(endLon, endLat))
                    .withIconAnchor(IconAnchor.BOTTOM)
            }
            lineEndMarker = pointAnnotationManager.create(options)
        }else{
            var lineEndPoint=Point.fromLngLat(endLon, endLat)
            lineEndMarker!!.point=lineEndPoint
            pointAnnotationManager.update(lineEndMarker!!)
        }
    }

    /**
     * 清除线条
     */
    fun cleanLineMode(){
        // Deletes the guide line and its end marker and nulls both, so the next linePoint2Point
        // builds them fresh.
        if(polyline != null){
            polylineAnnotationManager.delete(polyline!!)
            polyline=null
        }
        if(lineEndMarker!=null){
            pointAnnotationManager.delete(lineEndMarker!!)
            lineEndMarker=null
        }
    }

    /**
     * Centers on the aircraft whenever motors run and touch-follow is allowed, whatever the saved
     * follow setting is.
     */
    fun airToCenter(){
        if(drone.airHeartBeat.isMotorRunning){
            if(mapIsTouch){
                val cameraPosition = CameraOptions.Builder()
                    .center(
                        Point.fromLngLat(
                           airLon, airLat
                        )
                    )
                    .zoom(app.localLatLon.mapZoom)
                    .build()
                mapboxMap.setCamera(cameraPosition)
            }
        }
    }

    //设备和飞机之间是否连线
    private fun homeToAirLine(){
        // Needs nonzero aircraft and home coordinates; if either is missing, any existing line
        // keeps its last shape.
        if(airLat!=0.0&&airLon!=0.0&&homeLat!=0.0&&homeLon!=0.0){
            val line=ArrayList<Point>()
            line.add(Point.fromLngLat(airLon,airLat))
            line.add(Point.fromLngLat(homeLon,homeLat))
            if(homeToAirline==null){
                homeToAirline= polylineAnnotationManager.create(
                    PolylineAnnotationOptions()
                        .withPoints(line)
                        .withLineColor(ContextCompat.getColor(context, R.color.color_ffba00))
                        .withLineWidth(2.0)
                        .withLineJoin(LineJoin.ROUND),
                )
            } else{
                homeToAirline!!.points=line
                polylineAnnotationManager.update(homeToAirline!!)
            }

        }
    }

    /**
     * Type 1 sets the shared zoom to 12 and type 2 to 16, centered on the device. Later camera
     * moves that read mapZoom keep this value, and other types change nothing.
     */
    fun radarChangeMap(type: Int) {
        if(type==1){
            app.localLatLon.mapZoom=12.0
            val cameraPosition = CameraOptions.Builder()
                .center(
                    Point.fromLngLat(
                        geoLng, geoLat
                    )
                )
                .zoom(app.localLatLon.mapZoom)
                .build()
            mapboxMap.setCamera(cameraPosition)
        }else if(type==2){
            app.localLatLon.mapZoom=16.0
            val cameraPosition = CameraOptions.Builder()
                .center(
                    Point.fromLngLat(
                        geoLng, geoLat
                    )
                )
                .zoom(app.localLatLon.mapZoom)
                .build()
            mapboxMap.setCamera(cameraPosition)
        }
    }

    /**
     * Removes the aircraft marker, the home line and the home marker, but keeps the guide line,
     * the path and the stored coordinates. The next addMMarkerMap therefore redraws them at the
     * old values.
     */
    fun airDisconnection(){
        if(airPointMarker!=null){
            pointAnnotationManager.delete(airPointMarker!!)
            airPointMarker=null
        }
        if(homeToAirline!=null){
            polylineAnnotationManager.delete(homeToAirline!!)
            homeToAirline=null
        }
        if(homePointMarker!=null){
            pointAnnotationManager.delete(homePointMarker!!)
            homePointMarker=null
        }
    }

    /**
     * Every 500 ms, while motors run with good GPS and a known aircraft fix, it records a path
     * point. The first point and any point with no previous point are recorded without drawing.
     * After that, a point is recorded and the line redrawn only when MapUtil.getDistance from the
     * previous point is above 3, so 2.5 is skipped and 4 is recorded.
     */
    var runnableTrajectory: Runnable = object : Runnable {
        override fun run() {
           if(drone.airHeartBeat.isMotorRunning){
               if(drone.airGPS.isGpsSignalGood){
                   if(airLat!=0.0&&airLon!=0.0){
                       if(drone.airBaseParameters.airTrajectoryPoints.isEmpty()){
                           addTrajectoryPoints()
                       }else{
                           if(drone.airBaseParameters.previousTrajectoryPoint!=null){
                               val distance=MapUtil.getDistance(drone.airBaseParameters.previousTrajectoryPoint!!.latitude(),drone.airBaseParameters.previousTrajectoryPoint!!.longitude(),airLat,airLon)
                               if(distance>3f){
                                   addTrajectoryPoints()
                                   drawAirTrajectoryline()
                               }
                           }else{
                               addTrajectoryPoints()
                           }
                       }
                   }
               }
           }
            // Reposts itself on every run, even when no point is recorded, so only removing its
            // callbacks stops it.
            handlerTrajectory.postDelayed(this, 500)
        }
    }

    /**
     * The path list and the last point are kept in drone.airBaseParameters, so clearing them here
     * affects every reader of those fields.
     */
    fun addTrajectoryPoints(){
        drone.airBaseParameters.airTrajectoryPoints.add(Point.fromLngLat(airLon,airLat))
        drone.airBaseParameters.previousTrajectoryPoint=Point.fromLngLat(airLon,airLat)
    }

    /**
     * Passes the stored list itself as the line's points, and each call redraws the whole path.
     */
    fun drawAirTrajectoryline(){
        if(drone.airBaseParameters.airTrajectoryPoints.isNotEmpty()){
            if(airTrajectoryline==null){
                airTrajectoryline= polylineAnnotationManager.create(
                    PolylineAnnotationOptions()
                        .withPoints(drone.airBaseParameters.airTrajectoryPoints)
                        .withLineColor(ContextCompat.getColor(context, R.color.color_00caf8))
                        .withLineWidth(4.0)
                        .withLineJoin(LineJoin.ROUND),
                )
            }else{
                airTrajectoryline?.points=drone.airBaseParameters.airTrajectoryPoints
                polylineAnnotationManager.update(airTrajectoryline!!)
            }
        }
    }

    /**
     * Empties the stored path and resets the previous point, so the next sample counts as a new
     * first point.
     */
    fun clearAirTrajectory(){
        drone.airBaseParameters.airTrajectoryPoints.clear()
        drone.airBaseParameters.previousTrajectoryPoint=null
        if(airTrajectoryline!=null){
            polylineAnnotationManager.delete(airTrajectoryline!!)
            airTrajectoryline=null
        }
    }


    /**
     * Wraps the message in a NotifyBean and sends it as a tips event through the drone's event
     * bus. NotifyBean takes tipType before duration, the reverse of this method's parameter order.
     */
    fun commNotify(message: String, duration: Int, tipType: Int) {
        val notifyBean = NotifyBean(message, tipType, duration)
        drone.events.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
            notifyBean
        );
    }

}
