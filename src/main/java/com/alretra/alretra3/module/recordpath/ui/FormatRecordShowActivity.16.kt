package com.alretra.alretra3.module.recordpath.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BaseModelInterface
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.BaseViewInterface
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

class FormatRecordShowActivity :
    BasePermissionActivity<BasePresenter<BaseViewInterface, BaseModelInterface?>, ActivityRecordDisplayBinding>(),
    View.OnClickListener, View.OnLongClickListener,
    FileRecordShareFragment.OnShareTool {
    /**
     * These lists are read by the same index in addOriginTrace. recordItems, allJoystickPoint,
     * alternHomePoint, allAirPoint and a non-empty allRotate need at least as many entries as the
     * largest index used. homePoint is scanned whole and not indexed.
     */
    private var allAirPoint: List<Point> = ArrayList()
    private var allAirPointFilter: List<Point> = ArrayList()
    private var homePoint: List<Point> = ArrayList()
    private var alternHomePoint: List<Point> = ArrayList()
    private var recordItems: List<RecordItem> = ArrayList()
    private var allRotate: MutableList<String> = ArrayList()
    private var allJoystickPoint:List<Point> = ArrayList()
    private lateinit var mapboxMap: MapboxMap
    private lateinit var pointAnnotationManager: PointAnnotationManager
    private lateinit var viewAnnotationManager: ViewAnnotationManager
    private lateinit var polylineAnnotationManager: PolylineAnnotationManager
    private var rotateAngle = 0.0
    private var airRoate = 0.0
    private var roleViewAnnotation: View? = null
    private var rolePointAnnotation: PointAnnotation? = null
    private var customizeReturnPointAnnotation: PointAnnotation? = null
    private var startPointAnnotation: PointAnnotation? = null
    private var alternPointAnnotation: PointAnnotation? = null

    private var phonePointAnnotation: PointAnnotation? = null

    private var customizeReturnPointInfoWindow: View? = null

    private var myInfoBinding: MyInfoContentsBinding? = null
    private var backgroundPolylineAnnotation :PolylineAnnotation? = null
    /**
     * Draws the record state at one index: the same index is read from allJoystickPoint,
     * recordItems, alternHomePoint, allRotate and allAirPoint. Each marker is created on the first
     * call and only moved on later calls, so calling this with successive indexes animates the
     * markers. An index past the end of any of these lists throws, and the catch below then skips
     * every remaining step.
     */
    private fun addOriginTrace(index: Int) {
        try {
            //轨迹遥控点
            val point = allJoystickPoint[index]
            // A (0,0) coordinate is treated as no fix. The phone marker then stays where the last
            // valid index put it instead of being removed.
            if(point.latitude()!=0.0 && point.longitude()!=0.0){
                if(phonePointAnnotation!=null){
                    phonePointAnnotation!!.setPoint(point)
                    pointAnnotationManager.update(phonePointAnnotation!!)
                }else{
                    val mPointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                        .withPoint(point)
                        .withIconImage(
                            Utils.drawableToBitamp(
                                ContextCompat.getDrawable(getActivity(),
                                    R.drawable.icon_map_location)
                            )!!
                        )
                    phonePointAnnotation=pointAnnotationManager.create(mPointAnnotationOptions)
                }
            }

            //自动返航点 有多个 默认为离轨迹的第一个不为0的点
            var startPoint:Point = homePoint[0]
            // The first home point that is not (0,0) is used. If all are (0,0), startPoint stays
            // at homePoint[0] and the check below draws nothing. An empty homePoint throws at
            // homePoint[0] and skips everything after.
            for (pointsItem in homePoint) {
                if(pointsItem.latitude() != 0.0 && pointsItem.longitude() != 0.0){
                    startPoint=pointsItem
                    break
                }
            }
            if(startPoint.latitude()!= 0.0 && startPoint.longitude()!=0.0){
                // A returnNewType of 2 shows the customized return marker and its info window. Any
                // other value shows the auto return marker. The marker of the other kind is
                // deleted, so at most one of the two is on the map.
                if (recordItems[index].returnNewType == 2) {
                    //自定义返航点
                    if(startPointAnnotation!=null){
                        pointAnnotationManager.delete(startPointAnnotation!!)
                        startPointAnnotation=null
                    }
                    if(customizeReturnPointAnnotation!=null){
                        customizeReturnPointAnnotation!!.point=startPoint
                        pointAnnotationManager.update(customizeReturnPointAnnotation!!)
                    }else{
                        val mPointAnnotationOptions: PointAnnotationOptions =
                            PointAnnotationOptions()
                                .withPoint(startPoint)
                                .withIconImage(
                                    Utils.drawableToBitamp(
                                        ContextCompat.getDrawable(getActivity(),
                                            R.drawable.icon_alternate_pop)
                                    )!!
                                )
                        customizeReturnPointAnnotation=
                            pointAnnotationManager.create(mPointAnnotationOptions)
                    }
                    if(customizeReturnPointInfoWindow!=null){
                        viewAnnotationManager.updateViewAnnotation(customizeReturnPointInfoWindow!!,
                            ViewAnnotationOptions.Builder()
                                .geometry(startPoint)
                                .build()
                        )
                    }else{
                        customizeReturnPointInfoWindow = viewAnnotationManager.addViewAnnotation(
                            R.layout.infowindow_customize_return_point,
                            ViewAnnotationOptions.Builder()
                                .geometry(startPoint)
                                .associatedFeatureId(customizeReturnPointAnnotation?.featureIdentifier)
                                .anchor(ViewAnnotationAnchor.BOTTOM)
                                .offsetY(customizeReturnPointAnnotation?.iconImageBitmap?.height!!)
                                .build())
                    }
                } else {
                    //自动返航点
                    if(customizeReturnPointAnnotation!=null){
                        pointAnnotationManager.delete(customizeReturnPointAnnotation!!)
                        customizeReturnPointAnnotation=null
                    }
                    if (customizeReturnPointInfoWindow != null) {
                        viewAnnotationManager.removeViewAnnotation(customizeReturnPointInfoWindow!!)
                        customizeReturnPointInfoWindow=null
                    }
                    if(startPointAnnotation!=null){
                        startPointAnnotation!!.point=startPoint
                        pointAnnotationManager.update(startPointAnnotation!!)
                    } else {
                        val mPointAnnotationOptions: PointAnnotationOptions =
                            PointAnnotationOptions()
                                .withPoint(startPoint)
                                .withIconImage(
                                    Utils.drawableToBitamp(
                                        ContextCompat.getDrawable(
                                            getActivity(),
                                            R.drawable.icon_flight_record_information_page_alternate_landing_point
                                        )
                                    )!!
                                )
                        startPointAnnotation = pointAnnotationManager.create(mPointAnnotationOptions)
                    }
                }
            }

            //备降点
            val alternPoint: Point = alternHomePoint[index]
            // Unlike the phone and aircraft markers, the alternate landing marker is deleted when
            // this index has no position.
            if (alternPoint.latitude() != 0.0 && alternPoint.longitude() != 0.0) {
                if(alternPointAnnotation!=null){
                    alternPointAnnotation!!.point=alternPoint
                    pointAnnotationManager.update(alternPointAnnotation!!)
                } else {
                    val mPointAnnotationOptions: PointAnnotationOptions =
                        PointAnnotationOptions()
                            .withPoint(alternPoint)
                            .withIconImage(
                                Utils.drawableToBitamp(
                                    ContextCompat.getDrawable(getActivity(),
                                        R.drawable.icon_alternate_pop)
                                )!!
                            )
                    alternPointAnnotation = pointAnnotationManager.create(mPointAnnotationOptions)
                }
            } else {
                if (alternPointAnnotation != null) {
                    pointAnnotationManager.delete(alternPointAnnotation!!)
                    alternPointAnnotation=null
                }
            }

            //angle
            if(allRotate.isNotEmpty() && allRotate[index].isNotEmpty()) {
                // An empty list or a blank entry keeps the heading from an earlier index. A
                // non-numeric entry throws and the aircraft marker is not updated for this index.
                airRoate = allRotate[index].toDouble()
            }
            //飞机点
            val airLocation: Point =
                allAirPoint[index]
            if (airLocation.latitude() != 0.0 && airLocation.longitude() != 0.0) {
                if(rolePointAnnotation!=null){
                    rolePointAnnotation!!.point=airLocation
                    // The icon turns by the heading minus rotateAngle. For example, a heading of
                    // 90 with rotateAngle 30 turns the icon by 60.
                    rolePointAnnotation!!.iconRotate=(airRoate - rotateAngle)
                    pointAnnotationManager.update(rolePointAnnotation!!)
                }else{
                    val mPointAnnotationOptions: PointAnnotationOptions =
                        PointAnnotationOptions()
                            .withPoint(airLocation)
                            .withIconRotate(airRoate - rotateAngle)
                            .withIconImage(
                                Utils.drawableToBitamp(
                                    ContextCompat.getDrawable(
                                        getActivity(),
                                        R.drawable.icon_air_loction
                                    )
                                )!!
                            )
                    rolePointAnnotation = pointAnnotationManager.create(mPointAnnotationOptions)
                }

                //是否选中当前航点
                if(mVBind.recordShowAirLocation.isSelected){
                    mapboxMap.setCamera(CameraOptions.Builder().center(airLocation).build())
                }
                if(roleViewAnnotation!=null){
                    viewAnnotationManager.updateViewAnnotation(roleViewAnnotation!!,
                        ViewAnnotationOptions.Builder()
                            .geometry(airLocation)
                            .build()
                    )
                }else{
                    roleViewAnnotation = viewAnnotationManager.addViewAnnotation(
                        R.layout.my_info_contents,
                        ViewAnnotationOptions.Builder()
                            .geometry(airLocation)
                            .associatedFeatureId(rolePointAnnotation?.featureIdentifier)
                            .anchor(ViewAnnotationAnchor.BOTTOM)
                            .offsetY(rolePointAnnotation?.iconImageBitmap?.height!!)
                            .build()
                    ).apply {
                        myInfoBinding=MyInfoContentsBinding.bind(this)
                        // The info window starts hidden and is shown by clicking the aircraft
                        // icon.
                        visibility=View.GONE
                    }
                    //点击图片隐藏或显示文字??
                    pointAnnotationManager.addClickListener(OnPointAnnotationClickListener{
                        if (rolePointAnnotation==it) {
                            roleViewAnnotation?.let { it1 -> toggleViewVisibility(it1) }
                        }
                        // Returns true for every point annotation clicked, including markers other
                        // than the aircraft.
                        return@OnPointAnnotationClickListener true
                    })
                }
            }

            //添加线
            if(allAirPointFilter.isNotEmpty()) {
                // The line always holds the whole filtered track, whatever the index, so it is
                // rewritten with the same points on each call.
                if(backgroundPolylineAnnotation!=null){
                    backgroundPolylineAnnotation!!.points=allAirPointFilter
                    polylineAnnotationManager.update(backgroundPolylineAnnotation!!)
                }else{
                    backgroundPolylineAnnotation =
                        polylineAnnotationManager.create(
                            PolylineAnnotationOptions()
                                .withPoints(allAirPointFilter)
                                // Style the line that will be added to the map.
                                .withLineColor(
                                    ContextCompat.getColor(
                                        getActivity(), R.color.b_transparent81
                                    )
                                )
                                .withLineWidth(2.0)
                                .withLineJoin(LineJoin.ROUND)
                        )

                }
            }

        } catch (e: java.lang.Exception) {
            // Any exception ends the call here. Markers already moved in this call keep their new
            // positions, and later markers keep their old ones, so the map can mix two indexes.
            e.printStackTrace()
        }
    }
}
