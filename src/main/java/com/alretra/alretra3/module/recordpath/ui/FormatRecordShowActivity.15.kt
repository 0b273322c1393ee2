package com.alretra.alretra3.module.recordpath.ui

import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.mapbox.maps.viewannotation.ViewAnnotationManager

// This file holds part of the FormatRecordShowActivity class: the map setup, the drawing of the
// flight track as a polyline, and the toggling of the full-screen record view.
// Members used here but declared in other parts of the class:
//   private val onRotateListener
//   private fun addOriginTrace(index: Int)
class FormatRecordShowActivity : BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(),
    FileRecordShareFragment.OnShareTool,View.OnClickListener ,View.OnLongClickListener {
    private lateinit var gesturesPlugin: GesturesPlugin
    private lateinit var mapboxMap: MapboxMap
    private lateinit var pointAnnotationManager: PointAnnotationManager
    private lateinit var annotationPlugin: AnnotationPlugin
    private lateinit var viewAnnotationManager: ViewAnnotationManager
    private lateinit var polylineAnnotationManager: PolylineAnnotationManager
    private lateinit var cameraAnimationsPlugin: CameraAnimationsPlugin
    private var currentPolylineAnnotation: PolylineAnnotation? = null
    private var styleUri = "mapbox://styles/mapbox/outdoors-v11"
    private var isShowSceneReplay = false
    private var allAirPointFilter:MutableList<Point> = mutableListOf()

    /**
     * Tapping the map marks the recorded track point nearest the tap with a white-ringed pink
     * circle.
     */
    private val onMapClickListener = OnMapClickListener { point ->
        if (allAirPointFilter.isEmpty()) return@OnMapClickListener false
        // Nearest is measured from every filtered track point, so the marker always sits on the
        // track and never at the raw tap position.
        val closestLocation = allAirPointFilter.minBy { it.distanceTo(point) }
        val circleAnnotationManager = annotationPlugin.createCircleAnnotationManager()
        mapboxMap.getStyle { style ->
            val annotationDefaultPositivePinSymbol =
                BitmapFactory.decodeResource(resources, R.drawable.weizhiicon)
            val annotationDefaultNegativePinSymbol =
                BitmapFactory.decodeResource(resources, R.drawable.weizhiicon)
            //设置样式
            style.addImage("addImage", annotationDefaultPositivePinSymbol)
            style.addImage("addImage", annotationDefaultNegativePinSymbol)

            circleAnnotationManager.deleteAll()
            val circleAnnotationPositive = CircleAnnotationOptions()
                .withPoint(closestLocation)
                .withCircleRadius(8.0)
                .withCircleColor("#ee4e8b")
                .withCircleStrokeWidth(2.0)
                .withCircleStrokeColor("#ffffff")
            circleAnnotationManager.create(circleAnnotationPositive)
        }
        // True consumes the click once a track exists, whether or not the style callback has run
        // yet.
        true
    }
    /**
     * Redraws the flown part of the track up to the seek position given by progress.
     */
    private fun stopTrackingTouch(progress: Int) {
        addOriginTrace(progress)
        if (allAirPointFilter.isNotEmpty()) {
            // Clamps the end to the last index. With 10 points and progress 20, endPos is 9.
            val endPos = if (allAirPointFilter.size - 1 < progress) {
                allAirPointFilter.size - 1
            } else {
                progress
            }
            // subList excludes endPos, so progress 5 draws points 0 to 4 and a clamped end leaves
            // out the final point. progress must be zero or more, since subList throws on a
            // negative end.
            val newSourceData = mutableListOf<Point>().apply {
                addAll(allAirPointFilter.subList(0, endPos))
            }
            // Only one polyline is kept: later seeks move its points instead of stacking new
            // lines.
            if (currentPolylineAnnotation != null) {
                currentPolylineAnnotation?.points = newSourceData
                polylineAnnotationManager.update(currentPolylineAnnotation!!)
            } else {
                currentPolylineAnnotation = polylineAnnotationManager.create(
                    PolylineAnnotationOptions()
                        .withPoints(newSourceData)
                        .withLineColor(ContextCompat.getColor(activity, R.color.color_05e5ff))
                        .withLineWidth(2.0)
                        .withLineJoin(LineJoin.ROUND)
                )
            }
        }
    }
    /**
     * Sets the map style from the saved map mode, then the plugins, camera and gesture settings.
     */
    private fun initMapBox() {

        mapboxMap = mVBind.recordShowMap.getMapboxMap()
        val   modeFlg  = PreferencesUtils.getInstance()
            .getInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value)
        // Any mode value not matched below keeps the outdoors style already held in styleUri.
        if (modeFlg == AirConstant.ALRETRA_MAP_MODE.NORMAL.value) {//普通模式
            styleUri = "mapbox://styles/mapbox/outdoors-v11"
        } else if (modeFlg == AirConstant.ALRETRA_MAP_MODE.SATELLITE.value) {//卫星模式
            styleUri = "mapbox://styles/mapbox/satellite-v9"
        } else if (modeFlg == AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value) {//卫星街景模式
            styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
        }
        mapboxMap.loadStyleUri(styleUri) {
            // Configuration.locales exists from API 24; older devices only have the deprecated
            // single locale.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                resources.configuration.locale
            }
            it.localizeLabels(locale = locale)
        }
        gesturesPlugin = mVBind.recordShowMap.gestures
        annotationPlugin = mVBind.recordShowMap.annotations
        viewAnnotationManager = mVBind.recordShowMap.viewAnnotationManager
        polylineAnnotationManager = annotationPlugin.createPolylineAnnotationManager()
        cameraAnimationsPlugin = mVBind.recordShowMap.camera

        // A zero latitude or longitude is taken as no known position, so the camera stays where it
        // is.
        if (app.localLatLon.notifyLat != 0.0 && app.localLatLon.notifyLon != 0.0) {
            val cameraOptions = CameraOptions.Builder()
                .center(Point.fromLngLat(app.localLatLon.notifyLon, app.localLatLon.notifyLat))
                .zoom(14.0)
                .build()
            cameraAnimationsPlugin.flyTo(cameraOptions)
        }

        pointAnnotationManager = annotationPlugin.createPointAnnotationManager()

        mVBind.recordShowMap.logo.updateSettings {
            enabled = false
        }
        mVBind.recordShowMap.attribution.updateSettings {
            clickable = false
            enabled = false
        }
        mVBind.recordShowMap.compass.updateSettings {
            enabled = false
            fadeWhenFacingNorth = false
        }
        mVBind.recordShowMap.scalebar.updateSettings {
            enabled = false
            useContinuousRendering = false
        }

        // Pans, pinches and rotations stop as soon as the finger lifts, with no fling.
        gesturesPlugin.updateSettings {
            pinchToZoomDecelerationEnabled = false
            scrollDecelerationEnabled = false
            rotateDecelerationEnabled = false
        }
        gesturesPlugin.addOnMapClickListener(onMapClickListener)
        gesturesPlugin.addOnRotateListener(onRotateListener)


    }
    /**
     * Shows or hides the header, playback bar and joystick panels, keyed on whether
     * recordShowBackFull is gone. This method never changes that view itself.
     */
    private fun setFullScreen() {
        var rotateAnimation: Animation
        if (mVBind.recordShowBackFull.visibility == View.GONE) {
            mVBind.llRecordContextRoot.visibility = View.VISIBLE
            rotateAnimation = AnimationUtils.loadAnimation(activity, com.alretra.alretra3.R.anim.fs_head_in)
            mVBind.llRecordContextRoot.startAnimation(rotateAnimation)
            // The bottom animation is shared by the playback bar, the joystick panel and, when
            // shown, the scene replay view.
            rotateAnimation = AnimationUtils.loadAnimation(activity, com.alretra.alretra3.R.anim.fs_btm_in)
            mVBind.llRecordPlayRoot.visibility = View.VISIBLE
            mVBind.llRecordPlayRoot.startAnimation(rotateAnimation)
            mVBind.rlRecordJoystickRoot.visibility = View.VISIBLE
            mVBind.rlRecordJoystickRoot.startAnimation(rotateAnimation)
            // The scene replay view joins the toggle only while isShowSceneReplay is set.
            if (isShowSceneReplay) {
                mVBind.showSceneReplay.visibility = View.VISIBLE
                mVBind.showSceneReplay.startAnimation(rotateAnimation)
            }
        } else {
            mVBind.llRecordContextRoot.visibility = View.GONE
            rotateAnimation = AnimationUtils.loadAnimation(activity,com.alretra.alretra3.R.anim.fs_head_out)
            mVBind.llRecordContextRoot.startAnimation(rotateAnimation)
            rotateAnimation = AnimationUtils.loadAnimation(activity,com.alretra.alretra3.R.anim.fs_btm_out)
            mVBind.llRecordPlayRoot.visibility = View.GONE
            mVBind.llRecordPlayRoot.startAnimation(rotateAnimation)
            mVBind.rlRecordJoystickRoot.visibility = View.GONE
            mVBind.rlRecordJoystickRoot.startAnimation(rotateAnimation)
            if (isShowSceneReplay) {
                mVBind.showSceneReplay.visibility = View.GONE
                mVBind.showSceneReplay.startAnimation(rotateAnimation)
            }
        }
    }


    /**
     * Anything not VISIBLE, INVISIBLE included, becomes VISIBLE.
     */
    private fun View.toggleViewVisibility() {
        visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }


}
