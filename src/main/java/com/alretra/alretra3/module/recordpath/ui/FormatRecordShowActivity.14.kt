package com.alretra.alretra3.module.recordpath.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.databinding.MyInfoContentsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.RecordItem
import com.alretra.alretra3.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager

class FormatRecordShowActivity : BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(),
    FileRecordShareFragment.OnShareTool, View.OnClickListener, View.OnLongClickListener {
    private var startOrStopProgress: Boolean = false
    private var allJoystickPoint: MutableList<Point> = mutableListOf()
    private var allAirPoint: MutableList<Point> = mutableListOf()
    private var allAirPointFilter: MutableList<Point> = mutableListOf()
    private var homePoint: MutableList<Point> = mutableListOf()
    private var alternHomePoint: MutableList<Point> = mutableListOf()
    private var recordItems: List<RecordItem> = mutableListOf()
    private var allRotate: MutableList<String> = mutableListOf()
    private var rotateAngle = 0.0
    private lateinit var mapboxMap: MapboxMap
    private lateinit var pointAnnotationManager: PointAnnotationManager
    private lateinit var viewAnnotationManager: ViewAnnotationManager
    private lateinit var polylineAnnotationManager: PolylineAnnotationManager
    private var currentPolylineAnnotation: PolylineAnnotation? = null

    //手机
    private var phonePointAnnotation: PointAnnotation? = null
    //备降
    private var alternPointAnnotation: PointAnnotation? = null
    //自定义返航
    private var customizeReturnPointAnnotation: PointAnnotation? = null
    private var customizeReturnPointInfoWindow: View? = null
    //备降，自定义返航位置图标
    private var startPointAnnotation: PointAnnotation? = null
    //飞机位置
    private var rolePointAnnotation: PointAnnotation? = null
    //飞机位置infoWindow
    private var roleViewAnnotation: View? = null

    private lateinit var myInfoBinding: MyInfoContentsBinding
    private var airRoate = 0.0

    //按记录下标更新地图上的各位置图标及已飞路径
    private fun setTraceLine(position: Int) {
        // Every list is indexed by position and must be at least that long. An index out of range
        // or a heading that fails to parse lands in the catch, which skips the remaining steps for
        // this position while keeping the marker changes already made.
        try {
            // When position is 1, index 0 is drawn first, so its markers, heading and path are
            // applied before index 1 moves them.
            if (position == 1){
                setTraceLine(0)
            }
            val josStickPoint = allJoystickPoint[position]
            // A zero latitude or longitude counts as no fix. The phone marker then stays where it
            // was last placed, unlike the alternate marker below, which is removed.
            if (josStickPoint.latitude() != 0.0 && josStickPoint.longitude() != 0.0) {
                if (phonePointAnnotation != null) {
                    phonePointAnnotation!!.point = josStickPoint
                    pointAnnotationManager.update(phonePointAnnotation!!)
                }else{
                    val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                        .withPoint(josStickPoint)
                    var bitmap = Utils.drawableToBitamp(ContextCompat.getDrawable(activity, R.drawable.icon_map_location))
                    phonePointAnnotation = pointAnnotationManager.create(pointAnnotationOptions.withIconImage(bitmap))
                }
            }

            val alternHomePointTemp = alternHomePoint[position]
            if (alternHomePointTemp.latitude() != 0.0 && alternHomePointTemp.longitude() != 0.0) {
                if (alternPointAnnotation != null) {
                    alternPointAnnotation!!.point = alternHomePointTemp
                    pointAnnotationManager.update(alternPointAnnotation!!)
                }else{
                    val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                        .withPoint(alternHomePointTemp)
                    var bitmap = Utils.drawableToBitamp(ContextCompat.getDrawable(activity, R.drawable.icon_alternate_pop))
                    alternPointAnnotation = pointAnnotationManager.create(pointAnnotationOptions.withIconImage(bitmap))
                }
            }else{
                // The alternate marker exists only while the current record has a non-zero
                // alternate position.
                if (alternPointAnnotation != null) {
                    pointAnnotationManager.delete(alternPointAnnotation!!)
                    alternPointAnnotation = null
                }
            }

            val homePointTemp = homePoint[position]
            // With no home fix, neither home marker is touched, so the one from an earlier index
            // stays visible.
            if (homePointTemp.latitude() != 0.0 && homePointTemp.longitude() != 0.0) {
                //2：自定义返航位置
                if (recordItems[position].returnNewType == 2){
                    //自定义返航点类型,需要删除 备降返航位置，
                    if (startPointAnnotation != null) {
                        pointAnnotationManager.delete(startPointAnnotation!!)
                        startPointAnnotation = null
                    }
                    //添加自定义返航位置
                    if (customizeReturnPointAnnotation != null) {
                        customizeReturnPointAnnotation!!.point = homePointTemp
                        pointAnnotationManager.update(customizeReturnPointAnnotation!!)
                    }else{
                        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                            .withPoint(homePointTemp)
                        var bitmap = Utils.drawableToBitamp(ContextCompat.getDrawable(activity, R.drawable.icon_alternate_pop))
                        customizeReturnPointAnnotation = pointAnnotationManager.create(pointAnnotationOptions.withIconImage(bitmap))
                    }

                    //更新/添加infoWindow
                    if (customizeReturnPointInfoWindow != null){
                        val view = customizeReturnPointInfoWindow
                        // Only the geometry is changed here. The anchor, offset and feature link
                        // set at creation are kept.
                        val optionsУ = ViewAnnotationOptions.Builder()
                            .geometry(homePointTemp)
                            .build()
                        // Updates a View with the given options.
                        viewAnnotationManager.updateViewAnnotation(
                            view!!,
                            optionsУ
                        )
                    }else{
                        // This reads the bitmap from the annotation created just above, so it must
                        // run after that step. It lifts the window by the icon's pixel height so
                        // it sits above the icon.
                        val offset = customizeReturnPointAnnotation?.iconImageBitmap!!.height
                        val options = ViewAnnotationOptions.Builder()
                            .geometry(homePointTemp)
                            .associatedFeatureId(customizeReturnPointAnnotation?.featureIdentifier)
                            .anchor(ViewAnnotationAnchor.BOTTOM)
                            .offsetY(offset)
                            .build()
                        customizeReturnPointInfoWindow = viewAnnotationManager.addViewAnnotation(
                            R.layout.infowindow_customize_return_point,
                            options
                        )
                    }
                }else{
                    //非自定义返航类型，删除自定义返航位置及infoWindow
                    if (customizeReturnPointAnnotation != null) {
                        pointAnnotationManager.delete(customizeReturnPointAnnotation!!)
                        customizeReturnPointAnnotation = null
                    }
                    if (customizeReturnPointInfoWindow != null) {
                        viewAnnotationManager.removeViewAnnotation(customizeReturnPointInfoWindow!!)
                        customizeReturnPointInfoWindow = null
                    }
                    //更新，添加 备降位置
                    if (startPointAnnotation != null) {
                        startPointAnnotation!!.point = homePointTemp
                        pointAnnotationManager.update(startPointAnnotation!!)
                    }else {
                        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                            .withPoint(homePointTemp)
                        var resid = R.drawable.icon_flight_record_information_page_alternate_landing_point

                        var bitmap = Utils.drawableToBitamp(ContextCompat.getDrawable(activity, resid))
                        startPointAnnotation =
                            pointAnnotationManager.create(pointAnnotationOptions.withIconImage(bitmap))
                    }
                }
            }
            //获取飞机实时坐标
            var curPoint = allAirPoint[position]
            //更新飞机坐标
            if (curPoint.latitude() != 0.0 && curPoint.longitude() != 0.0) {
                //获取飞机实时航向
                if (allRotate.isNotEmpty() && allRotate[position].isNotEmpty()){
                    // An empty entry keeps the previous heading in airRoate, so the marker holds
                    // its last direction.
                    airRoate = allRotate[position].toDouble()
                }

                if (rolePointAnnotation != null) {
                    rolePointAnnotation!!.point = curPoint
                    // The icon is turned by the recorded heading less rotateAngle. For example, a
                    // heading of 90 with rotateAngle 30 draws the icon at 60.
                    rolePointAnnotation!!.iconRotate = airRoate - rotateAngle
                    pointAnnotationManager.update(rolePointAnnotation!!)
                }else{
                    val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                        .withPoint(curPoint).withIconRotate(airRoate - rotateAngle)
                    var bitmap = Utils.drawableToBitamp(ContextCompat.getDrawable(activity, R.drawable.icon_air_loction))
                    rolePointAnnotation = pointAnnotationManager.create(pointAnnotationOptions.withIconImage(bitmap))
                }
                //移动地图，使飞机在中心
                if ((mVBind as ActivityRecordDisplayBinding).recordShowAirLocation.isSelected) {
                    val cameraOptions = CameraOptions.Builder()
                        .center(curPoint)
                        .build()
                    mapboxMap.setCamera(cameraOptions)
                }
                //更新/添加infoWindow
                if (roleViewAnnotation != null) {
                    val view1 = roleViewAnnotation
                    val optionsVI = ViewAnnotationOptions.Builder()
                        .geometry(curPoint)
                        .build()
                    viewAnnotationManager.updateViewAnnotation(
                        view1!!,
                        optionsVI
                    )
                }else{
                    // Same ordering as the return point: the offset comes from the marker created
                    // above.
                    val offset = rolePointAnnotation?.iconImageBitmap!!.height
                    val optionsVI = ViewAnnotationOptions.Builder()
                        .geometry(curPoint)
                        .associatedFeatureId(rolePointAnnotation?.featureIdentifier)
                        .anchor(ViewAnnotationAnchor.BOTTOM)
                        .offsetY(offset)
                        .build()
                    val view = viewAnnotationManager.addViewAnnotation(
                        R.layout.my_info_contents,
                        optionsVI
                    )
                    // myInfoBinding is bound only here, once, to the aircraft info window.
                    myInfoBinding = MyInfoContentsBinding.bind(view)
                    roleViewAnnotation = view
                    // The info window starts hidden. A tap on the aircraft marker toggles it.
                    view.visibility = View.GONE
                    //添加点击事件
                    pointAnnotationManager.addClickListener(OnPointAnnotationClickListener {clickPointAnnotation ->
                        if (rolePointAnnotation == clickPointAnnotation) {
                            roleViewAnnotation?.toggleViewVisibility()
                        }
                        return@OnPointAnnotationClickListener true
                    })
                }

            }


            // The flown path is redrawn only when startOrStopProgress is false. The markers above
            // are updated either way.
            if (!startOrStopProgress) {
                if (allAirPointFilter.isNotEmpty()) {
                    //已过路径
                    var newPoint: MutableList<Point> = mutableListOf()
                    // The filtered path can be shorter than the raw lists, so the index is capped
                    // at its last element. subList's end is exclusive. For example, position 5
                    // with 3 filtered points gives indexTemp 2 and draws the first 2 points.
                    val indexTemp = if (allAirPointFilter.size - 1 < position) allAirPointFilter.size - 1 else position
                    newPoint.addAll(allAirPointFilter.subList(0,indexTemp))
                    // One polyline is reused for every position. Its point list is replaced, not
                    // appended to.
                    if (this@FormatRecordShowActivity.currentPolylineAnnotation != null) {
                        currentPolylineAnnotation!!.points = newPoint
                        polylineAnnotationManager.update(this@FormatRecordShowActivity.currentPolylineAnnotation!!)
                    }else{
                        val polylineAnnotationOptions: PolylineAnnotationOptions = PolylineAnnotationOptions()
                            .withPoints(newPoint)
                            .withLineColor(ContextCompat.getColor(activity, R.color.color_05e5ff))
                            .withLineWidth(2.0)
                            .withLineJoin(LineJoin.ROUND)
                        this@FormatRecordShowActivity.currentPolylineAnnotation = polylineAnnotationManager.create(polylineAnnotationOptions)
                    }
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

}
