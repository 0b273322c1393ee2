/*
 * Loads a JSON asset of restricted zones into a TWForbidAreaBean once, at construction, and draws
 * its circles and polygons as filled Mapbox polygon annotations. drawTWSpatialInfo parses
 * coordinates on an io thread and passes a DrawSpatialBean to drawCircleZone or drawPolygonZone on
 * the main thread. Those methods create the annotations and then set the bean's drawn flags, so
 * later calls skip that kind of shape. Extra circles from APPSetting.noflyAreaList are merged with
 * the asset circles, both for drawing and for hit tests. doTaiWanArea tests a tapped point against
 * the same shapes, moves the single marker to it and, on a hit, passes a tip string to the
 * listener.
 */
package com.alretra.alretra3.module.forbidFlyArea.spatialInfo

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.alretra.alretra3.R
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.forbidFlyArea.bean.DrawSpatialBean
import com.alretra.alretra3.module.forbidFlyArea.bean.TWForbidAreaBean
import com.alretra.alretra3.module.forbidFlyArea.utils.MapUtil
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.turf.TurfTransformation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Both managers come from the caller and are shared with it. The asset is read and parsed
 * synchronously on the constructing thread.
 */
class DrawTWForbidArea(context: Context, polygonManager: PolygonAnnotationManager,pointManager: PointAnnotationManager) {
    private val mContext = context
    /**
     * Stays null if Gson yields nothing from the asset text. The public methods do nothing while
     * it is null.
     */
    private var twSpatialBean: TWForbidAreaBean? = null

    private val gson = Gson()
    /**
     * Holds every polygon annotation this class creates. It is only appended to here.
     */
    private val polygonAnnotation = mutableListOf<PolygonAnnotation>()
    /**
     * The one marker for the last tapped point. addMarker replaces it on each tap.
     */
    private var aMarkerForbid:PointAnnotation?=null

    private val pointAnnotationManager = pointManager
    private val polygonAnnotationManager = polygonManager

    init {
        twSpatialBean=gson.fromJson(getJSONData(),
            TWForbidAreaBean::class.java)
    }

    /**
     * Joins the asset's lines with no separator, which JSON tolerates. On any exception it returns
     * the text read so far, possibly nothing.
     */
    private fun getJSONData(): String {
        val assets = mContext.assets
        val buffer = StringBuffer()
        try {
            val inputStream = assets.open("taiwan.json")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var temp = bufferedReader.readLine()
            while (temp != null) {
                buffer.append(temp)
                temp = bufferedReader.readLine()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return buffer.toString()
    }

    fun drawTWSpatialInfo(){
        // Emits at most one DrawSpatialBean and then completes. If the bean is null or circles are
        // already drawn, it only completes.
        val observableCircder : Observable<DrawSpatialBean> = Observable.create {
            if(twSpatialBean!=null&&!twSpatialBean!!.isCircleDraw){
                val circlePoints = mutableListOf<Point>()
                val radiuss = mutableListOf<Double>()
                for(i in 0 until twSpatialBean!!.circle.size){
                    val pointStr = twSpatialBean!!.circle[i].center
                    // Entries without a comma are skipped together with their radius, so
                    // circlePoints and radiuss stay index-aligned.
                    if(pointStr.contains(",")){
                        // Stored as "lat,lng"
                        val latLngStr = pointStr.split(",")
                        // Example: "25.03,121.56" becomes Point.fromLngLat(121.56, 25.03), because
                        // Point takes longitude first.
                        val circlePoint = Point.fromLngLat(latLngStr[1].toDouble(), latLngStr[0].toDouble());
                        circlePoints.add(circlePoint);
                        radiuss.add(twSpatialBean!!.circle[i].radius.toDouble());
                    }
                }
                if(APPSetting.noflyAreaList.size>0){
                    // Each entry is "lat,lng,radius"
                    for(point in APPSetting.noflyAreaList){
                        // dropLastWhile trims trailing empty fields. "25.0,121.5,500" yields three
                        // fields and is used; "25.0,121.5" yields two and is skipped.
                        val split = point.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (split.size == 3) {
                            val latitude = split[0].toDouble()
                            val longitude = split[1].toDouble()
                            val radius = split[2].toDouble()
                            val latLng = Point.fromLngLat(longitude,latitude)
                            circlePoints.add(latLng)
                            radiuss.add(radius)
                        }
                    }
                }
                val drawSpatialBean=DrawSpatialBean(circlePoints, radiuss)
                it.onNext(drawSpatialBean)
            }
            it.onComplete()
        }
        // Parsing runs on the io scheduler. Results are delivered on the main thread, where the
        // annotation managers are called.
        observableCircder.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    data->
                drawCircleZone(data)
            }, { it.printStackTrace() })

        val observablePolygon : Observable<DrawSpatialBean> = Observable.create {
            // The isPolygonDraw guard keeps repeated calls from stacking duplicate polygons.
            if(twSpatialBean!=null&&!twSpatialBean!!.isPolygonDraw) {
                val allPolygonPoints = mutableListOf<MutableList<Point>>()
                for (i in 0 until twSpatialBean!!.polygon.size) {
                    val polygonPoints = mutableListOf<Point>()
                    for (point in twSpatialBean!!.polygon[i].points) {
                        val latLngStr = point.split(",")
                        // Each point must be "lat,lng". A point without a comma throws inside
                        // create, the error callback prints it, and no polygons are drawn.
                        val polygonPoint = Point.fromLngLat(latLngStr[1].toDouble(), latLngStr[0].toDouble());
                        polygonPoints.add(polygonPoint)
                    }
                    allPolygonPoints.add(polygonPoints);
                }
                val drawSpatialBean=DrawSpatialBean(allPolygonPoints)
                it.onNext(drawSpatialBean)
            }
            it.onComplete()
        }
        observablePolygon.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    data->
                drawPolygonZone(data)
            }, { it.printStackTrace() })
    }

    /**
     * withPoints expects a list of rings, so each polygon is copied into a single outer ring.
     */
    private fun drawPolygonZone(drawSpatialBean: DrawSpatialBean) {
        for (i in 0 until drawSpatialBean.polygonPoints.size) {
            val polygonOptions: MutableList<MutableList<Point>> =
                java.util.ArrayList()
            val temp: MutableList<Point> = java.util.ArrayList()
            temp.addAll(drawSpatialBean.polygonPoints[i])
            polygonOptions.add(temp)
            var polygonAnnotationOptions = PolygonAnnotationOptions()
                .withPoints(polygonOptions)
                .withFillColor(ContextCompat.getColor(mContext, R.color.color_7feb645d));
            // Each created annotation is kept in polygonAnnotation after the manager adds it to
            // the map.
            polygonAnnotation!!.add(polygonAnnotationManager!!.create(polygonAnnotationOptions))
        }
        if(twSpatialBean!=null){
            // The flag is set only after the annotations exist, so a failed parse leaves drawing
            // possible on a later call.
            twSpatialBean!!.isPolygonDraw = true;
        }
    }

    private fun drawCircleZone(drawSpatialBean: DrawSpatialBean?) {
        // radiuss[j] belongs to circlePoints[j]; the two lists were filled in step.
        for (j in 0 until drawSpatialBean!!.circlePoints.size) {
            polygonAnnotation!!.add(
                polygonAnnotationManager!!.create(PolygonAnnotationOptions()
                    .withGeometry(TurfTransformation.circle(
                        drawSpatialBean.circlePoints[j],
                        drawSpatialBean.radiuss[j].toDouble(),
                        "meters")).withDraggable(false).withFillColor(ContextCompat.getColor(mContext, R.color.color_7feb645d)))
            )
        }
        if(twSpatialBean!=null){
            // Marks circles as drawn, including the APPSetting circles merged into this batch.
            twSpatialBean!!.isCircleDraw = true;
        }
    }

    /**
     * Every polygon and circle is checked with no early exit, and a hit in any of them sets
     * isClick. Both branches place the marker.
     */
    fun doTaiWanArea(point:Point,cameraCoordListener: AirMapBoxFragment.OnCameraCoordListener){
        var isClick = false
        if(twSpatialBean!=null){
            val pointInfo = mutableListOf<Point>()
            for(i in 0 until twSpatialBean!!.polygon.size){
                // pointInfo is reused for each polygon, so it must be cleared before that
                // polygon's points are added.
                pointInfo.clear()
                for(j in 0 until twSpatialBean!!.polygon[i].points.size){
                    val polygon = twSpatialBean!!.polygon[i].points[j]
                    if(polygon.contains(",")){
                        val latLngStr = polygon.split(",")
                        val lngPointb = Point.fromLngLat(latLngStr[1].toDouble(), latLngStr[0].toDouble());
                        pointInfo.add(lngPointb)
                    }
                }
                // The point-in-polygon test is delegated to MapUtil.isPolygonContains with this
                // polygon's vertices in lng/lat order.
                if(MapUtil.isPolygonContains(pointInfo,point)){
                    isClick = true
                }
            }

            for(i in 0 until twSpatialBean!!.circle.size){
                val centerPointStr =  twSpatialBean!!.circle[i].center
                if(centerPointStr.contains(",")){
                    val centerPointa = centerPointStr.split(",")
                    val lngPointb = Point.fromLngLat(centerPointa[1].toDouble(),centerPointa[0].toDouble());
                    // The asset radius is passed unchanged to MapUtil.circleCon together with the
                    // lng/lat centre.
                    if(MapUtil.circleCon(lngPointb,twSpatialBean!!.circle[i].radius.toDouble(),point)){
                        isClick = true
                    }
                }
            }

            if (APPSetting.noflyAreaList.size > 0) {
                for (areaMsg in APPSetting.noflyAreaList) {
                    // Parsed the same way as in drawTWSpatialInfo, so tap tests match the drawn
                    // extra circles.
                    val split = areaMsg!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (split.size == 3) {
                        val latitude = split[0].toDouble()
                        val longitude = split[1].toDouble()
                        val radius = split[2].toDouble()
                        val mapForbidCenterPiont =
                            Point.fromLngLat(longitude, latitude)
                        if (MapUtil.circleCon(mapForbidCenterPiont, radius, point)) {
                            isClick = true
                        }
                    }
                }
            }
            // The tip text is sent to the listener only when the point fell inside some zone.
            if(isClick){
                addMarker(point)
                cameraCoordListener.TWForbidAreaTip(mContext.getString(R.string.tw_forbid_area_tip))
            }else{
                addMarker(point)
            }
        }
    }

    /**
     * Removes the previous marker before making a new one, so this class keeps at most one marker
     * on the map.
     */
    private fun addMarker(mapPositionPoint:Point) {
        if (aMarkerForbid != null) {
            pointAnnotationManager.delete(aMarkerForbid!!)
            aMarkerForbid = null
        }
        if (aMarkerForbid != null) {
            aMarkerForbid!!.point = mapPositionPoint;
            pointAnnotationManager.update(aMarkerForbid!!)
        } else {
            // The drawable is turned into a bitmap for the icon. IconAnchor.BOTTOM puts the icon's
            // lower edge on the tapped point.
            val annotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                .withPoint(mapPositionPoint)
                .withIconImage(
                    Utils.drawableToBitamp(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_mark_fly_area
                        )
                    )
                )
                .withIconAnchor(IconAnchor.BOTTOM)
                .withDraggable(false)
            aMarkerForbid = pointAnnotationManager!!.create(annotationOptions)
        }
    }

}
