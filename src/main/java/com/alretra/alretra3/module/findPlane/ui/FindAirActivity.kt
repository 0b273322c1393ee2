/*
 * Guides the user on foot from their own position to the drone's last recorded position on a
 * Mapbox map. At startup it reads the newest flight record for the signed-in user, places a marker
 * and an info bubble there showing the time elapsed since the loss, and restores the saved map
 * style. When the location puck reports a usable fix, it asks Mapbox Directions for a walking
 * route, then draws the route by chaining one ValueAnimator per segment into a GeoJSON line
 * source. drawRouteState, currentRoute and styleUri are shared by the style buttons, which reload
 * the style and re-add the route. Drone events drive the battery, GPS and signal icons in the
 * status bar, and onDestroy releases plugins, listeners, the pending request and the animator
 * before the MapView.
 */
package com.alretra.alretra3.module.findPlane.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityFindAirBinding
import com.alretra.alretra3.databinding.MapInfoAdapterBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.module.control.utils.CoordinateUtil
import com.alretra.alretra3.module.findPlane.dialog.LoseSetParamDialog
import com.alretra.alretra3.module.findPlane.utils.MapDataBus
import com.alretra.alretra3.module.recordpath.bean.RecordFoot
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.CameraAnimatorOptions.Companion.cameraAnimatorOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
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
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.viewport
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import com.mapbox.turf.TurfMeasurement

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements View.OnClickListener so that the single onClick below handles every button that
 * initClickListener registers; views not registered there never reach it.
 */
class FindAirActivity : BaseParamEventActivity<BasePresenter, ActivityFindAirBinding>(), View.OnClickListener {

    /**
     * Holds the most recently built directions request, kept so that onDestroy can cancel a call
     * that is still pending.
     */
    private var mapboxDirectionsClient: MapboxDirections? = null

    /**
     * The user's latest puck position. It is seeded from app.localLatLon in initMapBox, refreshed
     * on every indicator update, and used as the route origin and by the my-location button.
     */
    private var currentPoint: Point? = null
    /**
     * The drone's last recorded position, parsed from the flight record. It is the route
     * destination, and it stays null when no record exists, which the buttons report with a toast.
     */
    private var lastPoint: Point? = null
    /**
     * The first route from the last successful directions response, kept so that a style switch
     * can redraw it without a new request.
     */
    private var currentRoute: DirectionsRoute? = null

    /**
     * The segment animator that is currently running; onDestroy strips its listeners and cancels
     * it.
     */
    private var currentAnimator: Animator? = null
    /**
     * Set in initRouteData before animate reads it, so animate must not run before a route has
     * been decoded.
     */
    private lateinit var routeCoordinateList: List<Point>

    /**
     * The newest flight record; its num field is added, as seconds, to the record's date in
     * dateToLong.
     */
    private var currentfoot: RecordFoot? = null
    /**
     * Date text read from FileRecord right after the record loads, parsed with the pattern
     * yyyy/MM/dd HH:mm:ss in dateToLong.
     */
    private var flyLogdate: String? = null

    /**
     * Assigned first thing in initMapBox; the position, scale and click handlers all read it, so
     * none of them may run before that.
     */
    private lateinit var mapboxMap: MapboxMap
    private var annotationPlugin: AnnotationPlugin? = null
    private var locationComponentPlugin: LocationComponentPlugin? = null
    private var locationComponentPlugin2: LocationComponentPlugin2? = null

    private var gesturesPlugin: GesturesPlugin? = null
    private var cameraAnimationsPlugin: CameraAnimationsPlugin? = null
    private var viewportPlugin: ViewportPlugin? = null
    private var viewAnnotationManager: ViewAnnotationManager? = null
    private var pointAnnotationManager: PointAnnotationManager? = null

    /**
     * Assigned in initSources. The animator update listener writes into it, which is why
     * initRouteData creates the source before it starts animate.
     */
    private lateinit var lineSource: GeoJsonSource
    /**
     * The line layer refers to this source by id, so both ids must stay paired between initSources
     * and initDotLinePath.
     */
    private val LINE_SOURCE_ID = "line-source-id"
    private val LINE_Layer_ID = "line-layer-id"

    /**
     * Non-null once showLastView has run. The null check there stops a second marker, bubble and
     * click listener from being added.
     */
    private var lastPointAnnotation: PointAnnotation? = null
    /**
     * The inflated info bubble; both showLastView and the sticky MapDataBus subscriber rewrite its
     * text.
     */
    private var lastViewAnnotation: View? = null

    /**
     * Kept so that a repeated tap while the dialog is showing returns early; the dismiss listener
     * clears it again.
     */
    private var loseSetParamDialog: LoseSetParamDialog? = null

    /**
     * Start index of the next segment to animate. It advances once per segment and initRouteData
     * does not reset it. Example: with 5 coordinates the segments run 0→1 through 3→4, and animate
     * stops once the index reaches 4.
     */
    private var routeIndex: Int = 0
    /**
     * Route progress: 0 means no request yet, 1 means a request has been sent, and 2 means a route
     * has been drawn. The position listener requests a route only while this is 0.
     */
    private var drawRouteState = 0
    /**
     * Counts animated positions, so that the line is pushed to the source only once at least two
     * points exist, the minimum a LineString needs.
     */
    private var count = 0
    /**
     * The last signal level drawn. setWifiStateView repaints only when the level changes. Because
     * this starts at 0, a first level-0 event draws nothing; disconnectionStatus has already set
     * the matching idle icon in initWidget.
     */
    private var wifiState: Int = 0

    /**
     * Main-looper handler; onDestroy removes drawRouteRunnable from it if one was set.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var drawRouteRunnable: Runnable? = null

    /**
     * The active style URI. Each style button compares against it to ignore a tap on the style
     * already shown.
     */
    private var styleUri = "mapbox://styles/mapbox/outdoors-v11"
    /**
     * Zoom reused by the location jumps. It is updated when a pinch ends and by the zoom buttons,
     * so jumps keep the zoom the user chose.
     */
    private var mapZoom = 16.0
    /**
     * Ensures that only the first fix recenters the camera, so later fixes don't pull the view
     * away from where the user has panned.
     */
    private var isFirstLoad: Boolean = true
    /**
     * Accumulates every animated position of the route line. The copy-on-write list lets
     * LineString.fromLngLats read a stable snapshot while points are added.
     */
    private var markerLinePointList = CopyOnWriteArrayList<Point>()

    // Centers the camera on the first fix, then requests a walking route to the last drone position
    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener {
        if (isFirstLoad) {
            mapboxMap.setCamera(CameraOptions.Builder().center(it).zoom(mapZoom).build())
            isFirstLoad = false
        }
        // Refreshed on every update, so a later route request always starts from the newest fix.
        currentPoint = it
        if (lastPoint != null && currentPoint != null) {
            // A zero longitude or latitude is treated as "no fix". Requiring drawRouteState == 0
            // limits the automatic request to one per screen, because requestDirectionRoute sets
            // the state to 1 immediately.
            if (it.longitude() != 0.0 && currentPoint!!.latitude() != 0.0 && lastPoint!!.longitude() != 0.0 && lastPoint!!.latitude() != 0.0 && drawRouteState == 0) {
                requestDirectionRoute()
            }
        }
    }

    /**
     * The move callbacks do nothing, and onMove returns false so the map keeps its normal panning.
     */
    private val onMapMoveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {}

        override fun onMove(detector: MoveGestureDetector): Boolean {
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {}
    }

    /**
     * Returns false so the click is not consumed and other map click handling still runs.
     */
    private val onMapClickListener = object : OnMapClickListener {
        override fun onMapClick(point: Point): Boolean {
            return false
        }
    }

    private val onScaleListener = object : OnScaleListener {
        override fun onScaleBegin(detector: StandardScaleGestureDetector) {}

        override fun onScale(detector: StandardScaleGestureDetector) {}

        // Saves the zoom at the end of a pinch, so that the later scaleLargeMap jumps reuse it
        // instead of snapping back to the previous value.
        override fun onScaleEnd(detector: StandardScaleGestureDetector) {
            mapZoom = mapboxMap.cameraState.zoom
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.alretraSheraVideoBack -> {
                finish()
            }
            // Hands navigation to an installed map app. The first package receives the point after
            // CoordinateUtil.transformFromWGSToGCJ in its route URI; the second package receives
            // lastPoint unchanged in a google.navigation URI; if neither is installed, a toast is
            // shown instead.
            R.id.tvOtherMap -> {
                // A zero coordinate counts as "no flight record", the same as a missing lastPoint.
                if (lastPoint != null && lastPoint!!.longitude() != 0.0 && lastPoint!!.latitude() != 0.0) {
                    val context = activity
                    val AMAP_package = "com.autonavi.minimap"
                    if (checkMapAppsIsExist(context, AMAP_package)) {
                        val amap = Intent(Intent.ACTION_VIEW)
                        amap.setPackage("com.autonavi.minimap")
                        amap.addCategory(Intent.CATEGORY_DEFAULT)
                        val point = CoordinateUtil.transformFromWGSToGCJ(
                            lastPoint!!
                        )
                        val uri =
                            Uri.parse("androidamap://route?sourceApplication=2131820829&sname=我的位置&dlat=" + point.latitude() + "&dlon=" + point.longitude() + "&dname=飞行器&dev=0&m=0&t=2")
                        amap.data = uri
                        startActivity(amap)
                    } else {
                        val Google_package = "com.google.android.apps.maps"
                        if (checkMapAppsIsExist(context, Google_package)) {
                            val GoogleMap = Intent(Intent.ACTION_VIEW)
                            GoogleMap.setPackage("com.google.android.apps.maps")
                            GoogleMap.addCategory(Intent.CATEGORY_DEFAULT)
                            GoogleMap.data = Uri.parse("google.navigation:q=" + lastPoint!!.latitude() + "," + lastPoint!!.longitude() + "&mode=w") //mode:导航模式，
                            startActivity(GoogleMap)
                        } else {
                            showShortToast(getString(R.string.no_install_map))
                        }
                    }
                } else {
                    showShortToast(getString(R.string.no_flight_record))
                }
            }
            // Opens the loss-setting dialog only when a drone position is known. The showing check
            // prevents a second dialog, and setLatLng passes the drone position after show() has
            // been called.
            R.id.imgLoseSet -> {
                if (lastPoint != null) {
                    if (loseSetParamDialog != null && loseSetParamDialog!!.isShowing) {
                        return
                    }
                    loseSetParamDialog =
                        LoseSetParamDialog(activity)
                    loseSetParamDialog?.listener = LoseSetListener()
                    // Clearing the field on dismiss lets the next tap create a fresh dialog.
                    loseSetParamDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
                        loseSetParamDialog = null
                    })
                    loseSetParamDialog?.show()
                    loseSetParamDialog?.setLatLng(
                        lastPoint!!.latitude(),
                        lastPoint!!.longitude()
                    )
                } else {
                    showShortToast(getString(R.string.no_flight_record))
                }
            }
            // This button selects the satellite-streets style. The mode is written to preferences
            // so that initMapBox restores the same style on the next launch.
            R.id.imgMapNight -> {
                if (styleUri == "mapbox://styles/mapbox/satellite-streets-v11") {
                    return
                }
                PreferencesUtils.getInstance().putInt(
                    Constants.H517A_MAP_MODE,
                    AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value
                )
                styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
                // Loading a new style drops the sources and layers added to the previous one, so
                // the callback re-adds the stored route line. It decodes the geometry with
                // precision 6, the same as requestDirectionRoute, or requests a route if none
                // exists yet and both points are valid.
                mapboxMap.loadStyleUri(styleUri) {
                    if (currentRoute != null) {
                        val routeGeometry = currentRoute!!.geometry()
                        if (routeGeometry != null) {
                            val style = mapboxMap.getStyle()!!
                            val geoJson = FeatureCollection.fromFeature(Feature.fromGeometry(
                                LineString.fromPolyline(routeGeometry, 6)
                            ))
                            initRouteData(style, geoJson)
                        }
                    } else {
                        if (lastPoint != null) {
                            // Unlike the position listener, this path does not check
                            // drawRouteState, so a style switch can send a request while no route
                            // is stored.
                            if (currentPoint != null && currentPoint?.longitude() != 0.0 && currentPoint?.latitude() != 0.0 && lastPoint!!.longitude() != 0.0 && lastPoint!!.latitude() != 0.0) {
                                requestDirectionRoute()
                            }
                        }
                    }
                }
            }
            // Selects the satellite style, with the same persistence and route restore as the
            // other style buttons.
            R.id.imgMapSatellite -> {
                if (styleUri == "mapbox://styles/mapbox/satellite-v9") {
                    return
                }
                PreferencesUtils.getInstance().putInt(
                    Constants.H517A_MAP_MODE,
                    AirConstant.ALRETRA_MAP_MODE.SATELLITE.value
                )
                styleUri = "mapbox://styles/mapbox/satellite-v9"
                // Re-adds the route after the style reload, exactly as the satellite-streets
                // branch does.
                mapboxMap.loadStyleUri(styleUri) {
                    if (currentRoute != null) {
                        val routeGeometry = currentRoute!!.geometry()
                        if (routeGeometry != null) {
                            val style = mapboxMap.getStyle()!!
                            val geoJson = FeatureCollection.fromFeature(Feature.fromGeometry(
                                LineString.fromPolyline(routeGeometry, 6)
                            ))
                            initRouteData(style, geoJson)
                        }
                    } else {
                        if (lastPoint != null) {
                            if (currentPoint != null && currentPoint?.longitude() != 0.0 && currentPoint?.latitude() != 0.0 && lastPoint!!.longitude() != 0.0 && lastPoint!!.latitude() != 0.0) {
                                requestDirectionRoute()
                            }
                        }
                    }
                }
            }
            // Selects the outdoors style, which is also the default used when no saved mode
            // matches.
            R.id.imgMapStandard -> {
                if (styleUri == "mapbox://styles/mapbox/outdoors-v11") {
                    return
                }
                PreferencesUtils.getInstance()
                    .putInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value)
                styleUri = "mapbox://styles/mapbox/outdoors-v11"
                // Re-adds the route after the style reload, exactly as the other style branches
                // do.
                mapboxMap.loadStyleUri(styleUri) {
                    if (currentRoute != null) {
                        val routeGeometry = currentRoute!!.geometry()
                        if (routeGeometry != null) {
                            val style = mapboxMap.getStyle()!!
                            val geoJson = FeatureCollection.fromFeature(Feature.fromGeometry(
                                LineString.fromPolyline(routeGeometry, 6)
                            ))
                            initRouteData(style, geoJson)
                        }
                    } else {
                        if (lastPoint != null) {
                            if (currentPoint != null && currentPoint?.longitude() != 0.0 && currentPoint?.latitude() != 0.0 && lastPoint!!.longitude() != 0.0 && lastPoint!!.latitude() != 0.0) {
                                requestDirectionRoute()
                            }
                        }
                    }
                }
            }
            // Slides the map-type panel out or in. isSelected records whether the panel is open,
            // and the button is disabled while the animation runs so a second tap can't start an
            // overlapping one; the final visibility and selection are applied in onAnimationEnd.
            R.id.imgMapType -> {
                if (mVBind.imgMapType.isSelected) {
                    val fs_right_out_anim =
                        AnimationUtils.loadAnimation(activity, R.anim.fs_right_out)
                    mVBind.switchMapTypeLay.visibility = View.VISIBLE
                    fs_right_out_anim.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            mVBind.imgMapType.isEnabled = false
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            mVBind.switchMapTypeLay.visibility = View.INVISIBLE
                            mVBind.imgMapType.isEnabled = true
                            mVBind.imgMapType.isSelected = false
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    mVBind.switchMapTypeLay.startAnimation(fs_right_out_anim)
                } else {
                    val fs_right_in_anim =
                        AnimationUtils.loadAnimation(activity, R.anim.fs_right_in)
                    mVBind.switchMapTypeLay.visibility = View.INVISIBLE
                    fs_right_in_anim.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            mVBind.imgMapType.setEnabled(false)
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            mVBind.switchMapTypeLay.visibility = View.VISIBLE
                            mVBind.imgMapType.setEnabled(true)
                            mVBind.imgMapType.isSelected = true
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    mVBind.switchMapTypeLay.startAnimation(fs_right_in_anim)
                }
            }
            // Toggles follow mode, but only once a user position exists. Selecting it makes the
            // viewport follow the puck and tilts the pitch from 0 to 45 degrees over 1000 ms;
            // deselecting it idles the viewport and tilts back from 45 to 0.
            R.id.imgMapCompass -> {
                if (currentPoint != null) {
                    if (mVBind.imgMapCompass.isSelected) {
                        mVBind.imgMapCompass.isSelected = false
                        viewportPlugin?.idle()
                        cameraAnimationsPlugin?.playAnimatorsSequentially(
                            cameraAnimationsPlugin!!.createPitchAnimator(
                                cameraAnimatorOptions(0.0) { startValue(45.0) }
                            ) { duration = 1000 }
                        )
                    } else {
                        mVBind.imgMapCompass.isSelected = true
                        val followPuckViewportState =
                            viewportPlugin?.makeFollowPuckViewportState(
                                FollowPuckViewportStateOptions.Builder().build()
                            )
                        viewportPlugin?.transitionTo(followPuckViewportState!!)
                        cameraAnimationsPlugin?.playAnimatorsSequentially(
                            cameraAnimationsPlugin!!.createPitchAnimator(
                                cameraAnimatorOptions(45.0) { startValue(0.0) }
                            ) { duration = 1000 }
                        )
                    }
                }
            }
            // Jumps to the user at the saved zoom. The viewport is idled and the compass
            // deselected first, otherwise follow mode would pull the camera back to the puck.
            R.id.tvSwitchMyLocation -> {
                if (currentPoint != null) {
                    if (currentPoint?.latitude() != 0.0 && currentPoint?.longitude() != 0.0) {
                        mVBind.imgMapCompass.isSelected = false
                        viewportPlugin?.idle()
                        scaleLargeMap(currentPoint!!, mapZoom)
                    }
                }
            }
            // Jumps to the drone's last position at the saved zoom, leaving follow mode first for
            // the same reason as the my-location button.
            R.id.tvSwitchPlaneLocation -> {
                if (lastPoint != null && lastPoint?.latitude() != 0.0 && lastPoint?.longitude() != 0.0) {
                    mVBind.imgMapCompass.isSelected = false
                    viewportPlugin?.idle()
                    scaleLargeMap(lastPoint!!, mapZoom)
                } else {
                    showShortToast(getString(R.string.no_flight_record))
                }
            }
            // Slides the position-switch panel, using the same selected/enabled protocol as the
            // map-type panel.
            R.id.imgMapPosition -> {
                if (mVBind.imgMapPosition.isSelected) {
                    val fs_right_out_anim =
                        AnimationUtils.loadAnimation(activity, R.anim.fs_right_out)
                    mVBind.switchMapPositionLay.visibility = View.VISIBLE
                    fs_right_out_anim.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            mVBind.imgMapPosition.isEnabled = false
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            mVBind.switchMapPositionLay.visibility = View.INVISIBLE
                            mVBind.imgMapPosition.isEnabled = true
                            mVBind.imgMapPosition.isSelected = false
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    mVBind.switchMapPositionLay.startAnimation(fs_right_out_anim)
                } else {
                    val fs_right_in_anim =
                        AnimationUtils.loadAnimation(activity, R.anim.fs_right_in)
                    mVBind.switchMapPositionLay.visibility = View.INVISIBLE
                    fs_right_in_anim.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            mVBind.imgMapPosition.isEnabled = false
                        }

                        override fun onAnimationEnd(animation: Animation) {
                            mVBind.switchMapPositionLay.visibility = View.VISIBLE
                            mVBind.imgMapPosition.isEnabled = true
                            mVBind.imgMapPosition.isSelected = true
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    mVBind.switchMapPositionLay.startAnimation(fs_right_in_anim)
                }
            }
            // Zooms in by one step around the current center and stores the result. Example: a
            // camera at zoom 16.0 moves to 17.0, and later location jumps then use 17.0.
            R.id.tvZoomLarge -> {
                val mapState = mapboxMap.cameraState
                val center = mapState.center
                mapZoom = mapState.zoom + 1
                scaleLargeMap(center, mapZoom)
            }
            // Zooms out by one step around the current center and stores the result, mirroring the
            // zoom-in button.
            R.id.tvZoomSmall -> {
                val mapState = mapboxMap.cameraState
                val center = mapState.center
                mapZoom = mapState.zoom - 1
                scaleLargeMap(center, mapZoom)
            }
        }
    }

    /**
     * Returns null because this screen works without a presenter.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * initMapBox must run before searchAllRecordFromDB, because showLastView needs the annotation
     * managers that initMapBox creates. disconnectionStatus then fills the status bar with its
     * disconnected defaults until drone events arrive.
     */
    override fun initWidget() {
        initClickListener()
        initMapBox()
        searchAllRecordFromDB()
        disconnectionStatus()

        // A sticky subscription, so a MapDataBus posted before this screen opened is still
        // delivered. The bubble then shows the time field as whole minutes. Example: time "35"
        // becomes a bold 35 followed by the show_minute text. The time text must be an integer,
        // because toInt throws otherwise.
        addSubscription(RxBus.getDefault().toObservableSticky(
            MapDataBus::class.java
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { parames: MapDataBus? ->
                if (!TextUtils.isEmpty(parames?.time) && lastViewAnnotation != null) {
                    val mapInfoAdapter = MapInfoAdapterBinding.bind(lastViewAnnotation!!)
                    mapInfoAdapter.tvAirLoseTitle.text =
                        activity.getString(R.string.loss_time)

                    val total = parames?.time?.toInt()

                    val str = activity.getString(R.string.show_minute)
                    val htmlStrDistance =
                        "<font color=#05FFFC><b>" + total + "</b></font><font color=#FFFFFF>" + str + "</font>"
                    // The two-argument fromHtml overload exists only from API 24, so older devices
                    // use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mapInfoAdapter.tvAirLoseTime.text = Html.fromHtml(htmlStrDistance, FROM_HTML_MODE_LEGACY)
                    } else {
                        mapInfoAdapter.tvAirLoseTime.text = Html.fromHtml(htmlStrDistance)
                    }
                }
            })
    }

    /**
     * Every control routes through onClick; a view left out here has no click handling at all.
     */
    private fun initClickListener() {
        mVBind.alretraSheraVideoBack.setOnClickListener(this)
        mVBind.tvOtherMap.setOnClickListener(this)
        mVBind.imgLoseSet.setOnClickListener(this)
        mVBind.imgMapStandard.setOnClickListener(this)
        mVBind.imgMapSatellite.setOnClickListener(this)
        mVBind.imgMapNight.setOnClickListener(this)
        mVBind.imgMapType.setOnClickListener(this)
        mVBind.imgMapCompass.setOnClickListener(this)
        mVBind.tvSwitchMyLocation.setOnClickListener(this)
        mVBind.tvSwitchPlaneLocation.setOnClickListener(this)
        mVBind.imgMapPosition.setOnClickListener(this)
        mVBind.tvZoomLarge.setOnClickListener(this)
        mVBind.tvZoomSmall.setOnClickListener(this)
    }

    @SuppressLint("Lifecycle")
    private fun initMapBox() {
        // Maps the saved mode to a style URI. A mode matching none of the three branches keeps the
        // URI from the field initializer.
        mapboxMap = mVBind.findAirMap.getMapboxMap()
        val mapMode = PreferencesUtils.getInstance().getInt(
            Constants.H517A_MAP_MODE,
            AirConstant.ALRETRA_MAP_MODE.NORMAL.value
        )
        LogX.e("alex.wu log 地图类型" + mapMode.toString())
        if (mapMode == AirConstant.ALRETRA_MAP_MODE.NORMAL.value) {
            styleUri = "mapbox://styles/mapbox/outdoors-v11"
        } else if (mapMode == AirConstant.ALRETRA_MAP_MODE.SATELLITE.value) {
            styleUri = "mapbox://styles/mapbox/satellite-v9"
        } else if (mapMode == AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value) {
            styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
        }
        mapboxMap.loadStyleUri(styleUri)
        // A zero coordinate means no location is known yet. When both are set, the camera starts
        // there and currentPoint is seeded before the puck delivers a fix.
        if (app.localLatLon.notifyLon != 0.0 && app.localLatLon.notifyLat != 0.0) {
            val point = Point.fromLngLat(app.localLatLon.notifyLon, app.localLatLon.notifyLat)
            currentPoint = point
            scaleLargeMap(point, mapZoom)
        }
        gesturesPlugin = mVBind.findAirMap.gestures
        gesturesPlugin?.addOnMoveListener(onMapMoveListener)
        gesturesPlugin?.addOnMapClickListener(onMapClickListener)
        gesturesPlugin?.addOnScaleListener(onScaleListener)

        // Runs once the style has loaded and switches the map labels to the device's first
        // configured locale; the deprecated locale field serves devices older than API 24.
        mapboxMap.getStyle {
            @Suppress("DEPRECATION") val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
            it.localizeLabels(locale)
        }

        // Hides the logo, attribution, compass and scale bar, leaving the screen's own buttons as
        // the only overlay.
        mVBind.findAirMap.logo.updateSettings { enabled = false }
        mVBind.findAirMap.attribution.updateSettings { enabled = false }
        mVBind.findAirMap.compass.updateSettings { enabled = false }
        mVBind.findAirMap.scalebar.updateSettings { enabled = false }

        // These plugin handles are stored for showLastView, the compass button and onDestroy, so
        // they must be set before searchAllRecordFromDB runs.
        annotationPlugin = mVBind.findAirMap.annotations
        pointAnnotationManager = annotationPlugin?.createPointAnnotationManager()
        cameraAnimationsPlugin = mVBind.findAirMap.camera
        viewportPlugin = mVBind.findAirMap.viewport

        viewAnnotationManager = mVBind.findAirMap.viewAnnotationManager
        locationComponentPlugin = mVBind.findAirMap.location
        locationComponentPlugin2 = mVBind.findAirMap.location2
        // Runs last, so the position listener it registers can rely on mapboxMap and the other
        // plugin fields already being set.
        initLocationComponent()
    }

    /**
     * Configures the puck and then registers the position listener that centers the camera and
     * triggers the route request.
     */
    private fun initLocationComponent() {
        locationComponentPlugin?.updateSettings {
            enabled = true
            pulsingEnabled = true
            locationPuck = LocationPuck2D(
                bearingImage = AppCompatResources.getDrawable(activity, R.drawable.map_start_point),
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
        locationComponentPlugin2?.updateSettings2 { showAccuracyRing = true }
        locationComponentPlugin?.addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
    }

    /**
     * Returns early when no user info is stored, leaving lastPoint null. Otherwise it loads the
     * newest record from a file named after the user's email under FileRecord.txtrecordFilePath.
     */
    private fun searchAllRecordFromDB() {
        val userInfo = PreferencesUtils.getInstance().getPrefUserInfo() ?: return
        currentfoot =
            FileRecord.getNewJsonRecord(FileRecord.txtrecordFilePath + File.separator + userInfo.email)
        if (currentfoot != null) {
            // Read immediately after getNewJsonRecord, which is what fills FileRecord.flyLogdate.
            flyLogdate = FileRecord.flyLogdate
            // planeLAL holds latitude first, then longitude, separated by a comma, and Point takes
            // longitude first. Example: "22.5,113.9" becomes Point(113.9, 22.5). Text without a
            // comma or with non-numeric parts throws here.
            lastPoint = Point.fromLngLat(
                currentfoot!!.planeLAL.split(",")
                    .toTypedArray()[1].toDouble(), currentfoot!!.planeLAL.split(",").toTypedArray()[0].toDouble()
            )
            // A zero coordinate is treated as no usable position, so no marker is placed.
            if (lastPoint!!.latitude() != 0.0 && lastPoint!!.longitude() != 0.0) {
                showLastView()
            }
        }
    }

    /**
     * Places the drone marker and its info bubble once; the null check stops duplicates when this
     * runs again.
     */
    private fun showLastView() {
        if (lastPointAnnotation == null) {
            lastPointAnnotation = pointAnnotationManager?.create(
                PointAnnotationOptions()
                    .withPoint(lastPoint!!)
                    .withIconImage(
                        Utils.drawableToBitamp(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.icon_find_the_plane_page_drone_location
                            )
                        )
                    ).withIconAnchor(IconAnchor.BOTTOM)
            )
            // The bubble is bound to the marker's feature, anchored at its bottom, and offset by
            // the icon's height so it sits above the icon rather than on top of it.
            lastViewAnnotation = viewAnnotationManager?.addViewAnnotation(
                resId = R.layout.map_info_adapter,
                options = viewAnnotationOptions {
                    geometry(lastPoint!!)
                    associatedFeatureId(lastPointAnnotation?.featureIdentifier)
                    anchor(ViewAnnotationAnchor.BOTTOM)
                    offsetY(lastPointAnnotation?.iconImageBitmap!!.height)
                }
            )
            if (lastViewAnnotation != null) {
                val mapInfoAdapter = MapInfoAdapterBinding.bind(lastViewAnnotation!!)
                mapInfoAdapter.tvAirLoseTitle.text =
                    getString(R.string.loss_time)
                // Builds the bubble text from the day, hour and minute parts, skipping every part
                // that is zero or negative. Example: [1, 3, 0] shows only the day and hour parts.
                // If all parts are zero, or dateToLong returns null, the text stays empty.
                val timeArry = dateToLong(System.currentTimeMillis())
                var htmlStrDistance = ""
                timeArry?.let {
                    if (it.isNotEmpty()) {
                        val day = it[0]
                        if (day > 0) {
                            val str = getString(R.string.show_day)
                            htmlStrDistance =
                                "<font color=#05FFFC><b>" + day + "</b></font><font color=#FFFFFF>" + str + "</font>"
                        }
                    }
                    if (it.size > 1) {
                        val hour = it[1]
                        if (hour > 0) {
                            val str = getString(R.string.show_house)
                            htmlStrDistance += "<font color=#05FFFC><b>" + hour + "</b></font><font color=#FFFFFF>" + str + "</font>"
                        }
                    }
                    if (it.size > 2) {
                        val minute = it[2]
                        if (minute > 0) {
                            val str = getString(R.string.show_minute)
                            htmlStrDistance += "<font color=#05FFFC><b>" + minute + "</b></font><font color=#FFFFFF>" + str + "</font>"
                        }
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mapInfoAdapter.tvAirLoseTime.text = Html.fromHtml(htmlStrDistance, FROM_HTML_MODE_LEGACY)
                } else {
                    mapInfoAdapter.tvAirLoseTime.text = Html.fromHtml(htmlStrDistance)
                }
            }
            // Tapping the drone marker shows or hides the bubble. Returning true consumes the
            // click, which is why the listener returns true even for other markers.
            pointAnnotationManager?.addClickListener(OnPointAnnotationClickListener { pointAnnotation ->
                if (lastPointAnnotation == pointAnnotation) {
                    lastViewAnnotation?.apply {
                        toggleViewVisibility(this)
                    }
                }
                return@OnPointAnnotationClickListener true
            })
        }
    }

    /**
     * Returns the time since the loss as [days, hours, minutes]. The loss moment is the record's
     * date plus num seconds; without a record, a fixed fallback date plus 120 seconds is used. Any
     * parse failure is caught and gives null.
     */
    private fun dateToLong(currentMs: Long): IntArray? {
        var formatter: SimpleDateFormat? = null
        try {
            // The pattern uses the device's default locale and time zone, so flyLogdate is read as
            // local time.
            formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            val createDate = if (currentfoot != null && flyLogdate != null) {
                formatter.parse(flyLogdate)
            } else {
                formatter.parse("2019/12/20 00:00:00")
            }
            val createTime = createDate!!.time
            var ms = 0L
            ms = currentfoot?.let {
                currentMs - (createTime + (it.num.toDouble() * 1000).toLong())
            } ?: (currentMs - (createTime + (120.0 * 1000).toLong()))
            // Example: ms = 93,784,000 gives 1 day (86,400,000), then 7,384,000 left gives 2
            // hours, and 93,784,000 mod 3,600,000 = 184,000 gives 3 minutes. A future loss time
            // gives negative parts, which showLastView does not display.
            val day = (ms / (1000 * 60 * 60 * 24).toDouble()).toInt()
            val hour = (ms % (1000 * 60 * 60 * 24) / (1000 * 60 * 60).toDouble()).toInt()
            val minute = (ms % (1000 * 60 * 60) / (1000 * 60).toDouble()).toInt()
            return intArrayOf(day, hour, minute)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * VISIBLE becomes GONE, and any other state, INVISIBLE included, becomes VISIBLE.
     */
    private fun toggleViewVisibility(view: View) {
        view.visibility = if (view.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Sets the camera at once, with no animation; the location jumps and both zoom buttons use
     * this.
     */
    private fun scaleLargeMap(point: Point, scaleValue: Double) {
        val cameraPosition = CameraOptions.Builder()
            .center(point)
            .zoom(scaleValue)
            .build()
        mapboxMap.setCamera(cameraPosition)
    }

    /**
     * Forwards the lifecycle to the MapView, which needs these calls to start and stop rendering;
     * the lint suppression covers calling them by hand.
     */
    @SuppressLint("Lifecycle")
    override fun onStart() {
        super.onStart()
        mVBind.findAirMap.onStart()
    }

    /**
     * Stops MapView rendering together with the activity.
     */
    @SuppressLint("Lifecycle")
    override fun onStop() {
        super.onStop()
        mVBind.findAirMap.onStop()
    }

    /**
     * Lets the MapView free its caches when the system is low on memory.
     */
    @SuppressLint("Lifecycle")
    override fun onLowMemory() {
        super.onLowMemory()
        mVBind.findAirMap.onLowMemory()
    }

    /**
     * Releases everything that points at the map before the MapView itself is destroyed.
     */
    @SuppressLint("Lifecycle")
    override fun onDestroy() {
        pointAnnotationManager?.deleteAll()
        viewAnnotationManager?.removeAllViewAnnotations()
        annotationPlugin?.cleanup()
        locationComponentPlugin?.removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)

        gesturesPlugin?.removeOnMoveListener(onMapMoveListener)
        gesturesPlugin?.removeOnMapClickListener(onMapClickListener)
        gesturesPlugin?.removeOnScaleListener(onScaleListener)
        cameraAnimationsPlugin?.cleanup()
        locationComponentPlugin?.cleanup()
        locationComponentPlugin2?.cleanup()

        // Cancelling the pending directions call keeps its callback from reaching a destroyed map.
        mapboxDirectionsClient?.cancelCall()
        // Listeners are removed before cancel() because cancelling fires onAnimationEnd, which
        // would call animate() and start the next segment.
        currentAnimator?.removeAllListeners()
        currentAnimator?.cancel()

        drawRouteRunnable?.apply {
            handler.removeCallbacks(this)
        }

        // The MapView is destroyed only after its plugins and annotations have been cleaned up,
        // and super.onDestroy runs last.
        mVBind.findAirMap.onDestroy()
        super.onDestroy()
    }

    /**
     * Keeps this screen in landscape.
     */
    override fun isLandscapeMode(): Boolean {
        return true
    }

    /**
     * Runs this screen in full screen.
     */
    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    /**
     * Updates the status bar from drone events. The remote icon depends on whether the relay
     * reports a USB connection, and a relay disconnection resets every indicator through
     * disconnectionStatus.
     */
    override fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY, AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> {
                if (!drone.relayHeartBeat.isUSBConected) {
                    mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_1)
                } else {
                    mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_1)
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> disconnectionStatus()
            // Acts only when air4GData reports that 4G is in use; otherwise the icons are left
            // unchanged.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_HEARTBEAT -> {
                if (drone.air4GData.isUse4G) {
                    if (!drone.relayHeartBeat.isUSBConected) {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                    } else {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                    }
                    mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SIGNAL -> {
                // ALRETRA_AIR_SIGNAL carries the level as an Int, and any other payload type throws
                // here.
                val level: Int = mObject as Int
                setWifiStateView(level)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY -> setBatteryView()
            else -> {}
        }
    }

    /**
     * A modified battery shows the abnormal icon and hides the percentage and voltage. Otherwise
     * both are shown, and a negative battery value is displayed as N/A. The visibility checks skip
     * calls that would change nothing.
     */
    private fun setBatteryView() {
        if (drone.airMode.isModifiedBattery) {
            mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_abnormal)
            if (mVBind.alretraBatteryLevel.visibility != View.GONE) {
                mVBind.alretraBatteryLevel.visibility = View.GONE
            }
            if (mVBind.batteryV.visibility != View.GONE) {
                mVBind.batteryV.visibility = View.GONE
            }
        } else {
            if (mVBind.alretraBatteryLevel.visibility != View.VISIBLE) {
                mVBind.alretraBatteryLevel.visibility = View.VISIBLE
            }
            if (mVBind.batteryV.visibility != View.VISIBLE) {
                mVBind.batteryV.visibility = View.VISIBLE
            }
            if (drone.battery.batteryValue >= 0) {
                setBatteryVlaue507A(drone.battery.batteryValue)
                mVBind.alretraBatteryLevel.text = "${drone.battery.batteryValue}%"
                // Voltage is stored in hundredths of a volt. Example: getVoltage1() = 1165 is
                // shown as 11.65V.
                mVBind.batteryV.text = "${drone.battery.getVoltage1() / 100f}V"
            } else {
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_level_normal)
                mVBind.alretraBatteryLevel.text = "N/A"
                mVBind.batteryV.text = "N/A"
            }
        }
    }

    /**
     * Picks the battery icon in 20-point bands. Example: 55 falls in 41..60 and shows
     * icon_battery_60. Zero changes only the icon, and values above 100 or below 0 match no
     * branch, so the previous icon stays.
     */
    private fun setBatteryVlaue507A(battery: Int) {
        when (battery) {
            in 81..100 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_100)
            }
            in 61..80 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_80)
            }
            in 41..60 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_60)
            }
            in 21..40 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_40)
            }
            in 1..20 -> {
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(activity, R.color.white))
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_20)
            }
            0 -> {
                mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_10)
            }
        }
    }

    /**
     * Puts the status bar into its disconnected state: N/A texts, white percentage text, and idle
     * signal icons. The GPS view is reset through setGPSImgView(0).
     */
    private fun disconnectionStatus() {
        mVBind.alretraBatteryImg.setImageResource(R.drawable.icon_battery_level_normal)
        if (mVBind.alretraBatteryLevel.visibility != View.VISIBLE) {
            mVBind.alretraBatteryLevel.visibility = View.VISIBLE
        }
        if (mVBind.batteryV.visibility != View.VISIBLE) {
            mVBind.batteryV.visibility = View.VISIBLE
        }
        mVBind.alretraBatteryLevel.text = "N/A"
        mVBind.batteryV.text = "N/A"
        mVBind.airGPSSignal.text = "N/A"
        mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(activity, R.color.white))
        setGPSImgView(0)
        mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
    }

    /**
     * Shows the satellite count when it is positive. Otherwise it shows "0" when there is no relay
     * connection and "N/S" when there is one.
     */
    private fun setGPSImgView(satellites: Int) {
        if (satellites > 0) {
            mVBind.airGPSSignal.text = satellites.toString()
        } else {
            if (!drone.airConnectionStatus.isRelayConnection) {
                mVBind.airGPSSignal.text = "0"
            } else {
                mVBind.airGPSSignal.text = "N/S"
            }
        }
        // A nonzero count gets the normal icon unless the aircraft is connected and reports a poor
        // signal, in which case it is shown red. A zero count is always shown as not connected, in
        // red.
        if (satellites != 0) {
            if (drone.airConnectionStatus.isAirConnection) {
                if (drone.airGPS.isGpsSignalGood) {
                    mVBind.airGPSSignalImage.setImageResource(R.drawable.icon_title_gps_mormal)
                    mVBind.airGPSSignal.setTextColor(ContextCompat.getColor(activity, R.color.white))
                } else {
                    mVBind.airGPSSignalImage.setImageResource(R.drawable.icon_title_gps_not_connected)
                    mVBind.airGPSSignal.setTextColor(ContextCompat.getColor(activity, R.color.red))
                }
            } else {
                mVBind.airGPSSignalImage.setImageResource(R.drawable.icon_title_gps_mormal)
                mVBind.airGPSSignal.setTextColor(ContextCompat.getColor(activity, R.color.white))
            }
        } else {
            mVBind.airGPSSignalImage.setImageResource(R.drawable.icon_title_gps_not_connected)
            mVBind.airGPSSignal.setTextColor(ContextCompat.getColor(activity, R.color.red))
        }
    }

    /**
     * Maps levels 0 to 5 to signal and remote icons, with a relay variant when USB is connected; 4
     * and 5 share icons, and 0 and 1 share the remote icon. Other levels draw nothing but are
     * still stored.
     */
    private fun setWifiStateView(level: Int) {
        if (wifiState != level) {
            when (level) {
                0 -> {
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                    if (!drone.relayHeartBeat.isUSBConected) {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                    } else {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                    }
                }
                1 -> {
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_signal_04)
                    if (!drone.relayHeartBeat.isUSBConected) {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_4)
                    } else {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_4)
                    }
                }
                2 -> {
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_signal_03)
                    if (!drone.relayHeartBeat.isUSBConected) {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_3)
                    } else {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_3)
                    }
                }
                3 -> {
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_signal_02)
                    if (!drone.relayHeartBeat.isUSBConected) {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_2)
                    } else {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_2)
                    }
                }
                4, 5 -> {
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_signal_01)
                    if (!drone.relayHeartBeat.isUSBConected) {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_remotecontrol_1)
                    } else {
                        mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.icon_statusba_relay_1)
                    }
                }
            }
            wifiState = level
        }
    }

    /**
     * Requires non-null currentPoint and lastPoint; every caller checks both first. Setting
     * drawRouteState to 1 at once stops the position listener from sending more requests while
     * this one is in flight.
     */
    private fun requestDirectionRoute() {
        startProgressDialog()
        drawRouteState = 1
        // Asks for a walking route with full-overview geometry, so the returned polyline covers
        // the whole path rather than a simplified version.
        mapboxDirectionsClient = MapboxDirections.builder()
            .origin(currentPoint!!)
            .destination(lastPoint!!)
            .overview(DirectionsCriteria.OVERVIEW_FULL)
            .profile(DirectionsCriteria.PROFILE_WALKING)
            .accessToken(getString(R.string.mapbox_access_token))
            .build()

        mapboxDirectionsClient?.enqueueCall(object : Callback<DirectionsResponse> {
            override fun onResponse(
                call: Call<DirectionsResponse>,
                response: Response<DirectionsResponse>
            ) {
                // Posts to the UI thread because the callback touches the dialog and the map. A
                // missing body or an empty route list only closes the dialog.
                activity.runOnUiThread {
                    stopProgressDialog()
                    val body = response.body() ?: return@runOnUiThread
                    if (body.routes().isEmpty()) {
                        LogX.e("alex.wu log 没有找到路线!")
                        return@runOnUiThread
                    }
                    currentRoute = body.routes()[0]
                    mapboxMap.getStyle {
                        // Fits both endpoints in view with 250-pixel padding on each side and
                        // eases there over 1000 ms.
                        val cameraCoordinate = mapboxMap.cameraForCoordinateBounds(
                            CoordinateBounds(
                                currentPoint!!,
                                lastPoint!!,
                                false
                            ), EdgeInsets(250.0, 250.0, 250.0, 250.0),
                            null, null
                        )
                        mapboxMap.easeTo(
                            cameraCoordinate,
                            MapAnimationOptions.Builder().duration(1000).build()
                        )

                        // The geometry is a polyline at precision 6, decoded into a single-feature
                        // collection and drawn on the style that has just loaded.
                        currentRoute?.apply {
                            geometry()?.apply {
                                val geoJson = FeatureCollection.fromFeature(
                                    Feature.fromGeometry(LineString.fromPolyline(this, 6))
                                )
                                initRouteData(it, geoJson)
                            }
                        }
                    }
                }
            }

            // A failed request only logs the error and closes the progress dialog.
            override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                LogX.e("alex.wu log 路线检索失败!")
                activity.runOnUiThread {
                    stopProgressDialog()
                }
            }
        })
    }

    /**
     * Uses the first feature only, and does nothing when it is not a LineString or when there are
     * no features. The order matters: coordinates are stored, the source is created, the layer is
     * added, the animation starts, and then the state becomes 2.
     */
    private fun initRouteData(style: Style, geoJson: FeatureCollection) {
        geoJson.features()?.let {
            val lineString = it[0].geometry() as? LineString
            lineString?.apply {
                routeCoordinateList = coordinates()
                initSources(style, geoJson)
                initDotLinePath(style)
                animate()
                drawRouteState = 2
            }
        }
    }

    /**
     * Removes any existing layer with the same id before adding a new one, because adding a
     * duplicate id fails. The source it draws from must already exist, which is why initSources
     * runs first.
     */
    private fun initDotLinePath(style: Style) {
        if (style.styleLayerExists(LINE_Layer_ID)) {
            style.removeStyleLayer(LINE_Layer_ID)
        }
        style.addLayer(
            lineLayer(LINE_Layer_ID, LINE_SOURCE_ID) {
                lineCap(LineCap.ROUND)
                lineJoin(LineJoin.ROUND)
                lineOpacity(1.0)
                lineWidth(3.0)
                lineColor(Color.parseColor("#45DBE8"))
            }
        )
    }

    /**
     * The new source starts with the full route, so the whole line is visible until the first
     * animated update replaces it with the growing partial line.
     */
    private fun initSources(style: Style, geoJson: FeatureCollection) {
        if (style.styleSourceExists(LINE_SOURCE_ID)) {
            style.removeStyleSource(LINE_SOURCE_ID)
        }
        lineSource = geoJsonSource(LINE_SOURCE_ID) { featureCollection(geoJson) }
        style.addSource(lineSource)
    }

    /**
     * Starts one segment only when a following point exists. Each animator's end callback calls
     * animate again, chaining the segments until the last point. Example: 3 coordinates run 0→1
     * and 1→2, then 2 > 2 is false and the chain stops.
     */
    private fun animate() {
        if (routeCoordinateList.size - 1 > routeIndex) {
            val point = routeCoordinateList[routeIndex]
            val nextPoint = routeCoordinateList[routeIndex + 1]
            currentAnimator = createPointAnimator(point, nextPoint)
            currentAnimator?.start()
            routeIndex++
        }
    }

    /**
     * Interpolates longitude and latitude linearly between the two endpoints of a segment.
     */
    private fun createPointAnimator(curretPosition: Point, targetPosition: Point): Animator {
        val routeAnimator = ValueAnimator.ofObject(
            TypeEvaluator<Point> { fraction: Float, startValue: Point, endValue: Point ->
                Point.fromLngLat(
                    startValue.longitude() + (endValue.longitude() - startValue.longitude()) * fraction,
                    startValue.latitude() + (endValue.latitude() - startValue.latitude()) * fraction
                )
            },
            curretPosition, targetPosition
        )

        // The duration is the segment length in meters taken as milliseconds, giving 1 ms per
        // meter. Example: a 250 m segment animates in 250 ms, and a segment under 1 m takes 0 ms.
        routeAnimator.duration = TurfMeasurement.distance(
            curretPosition,
            targetPosition,
            "meters"
        ).toLong()
        // A linear interpolator keeps the drawing speed constant along the segment, with no easing
        // at its ends.
        routeAnimator.interpolator = LinearInterpolator()
        routeAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animate()
            }
        })
        routeAnimator.addUpdateListener(animatorUpdateListener)
        return routeAnimator
    }

    // Extends the drawn route line with every animated position
    private val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        // Non-Point values are ignored. Consecutive segments share an endpoint, so that point is
        // added once at the end of one segment and again at the start of the next.
        val animatedPosition = it.animatedValue as? Point
        animatedPosition?.apply {
            markerLinePointList.add(this)
            count++
            if (count > 1) {
                // The source is rebuilt from every point collected so far each time; this runs
                // only once count exceeds 1.
                val lineString = LineString.fromLngLats(markerLinePointList)
                lineSource.geometry(lineString)
            }
        }
    }

    /**
     * Returns true when the package is installed and false when the lookup throws
     * NameNotFoundException. From API 33 the PackageInfoFlags overload replaces the int-flags
     * call.
     */
    private fun checkMapAppsIsExist(context: Context, packagename: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager
                    .getPackageInfo(packagename, PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES.toLong()))
            } else {
                context.packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return packageInfo != null
    }

    /**
     * Builds a reverse-geocoding URL from longitude and latitude, asking for zh-CN results when
     * the default language is zh and en otherwise, and adds the access token. It then closes the
     * response without reading it.
     */
    private fun testReGeo(lng: Double, lat: Double) {
        val context: Context = this
        val client = OkHttpClient()
        val urlStr = "$MAPBOX_PATH_URL$lng,$lat.json?language=" + (if (Locale.getDefault().language == "zh") {
            "zh-CN"
        } else {
            "en"
        }) + "&access_token=" + context.getString(
            R.string.mapbox_access_token
        )

        val request: Request = Request.Builder()
            .url(urlStr)
            .get()
            .build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                response.close()
            }
        })
    }

    /**
     * Base URL of the geocoding places endpoint, to which testReGeo appends "lng,lat.json" and the
     * query string.
     */
    companion object {
        private val MAPBOX_PATH_URL = "https://api.mapbox.com/geocoding/v5/mapbox.places/"
    }
}
