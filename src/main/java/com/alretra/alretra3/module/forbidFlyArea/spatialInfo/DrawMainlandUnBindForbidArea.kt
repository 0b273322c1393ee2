/*
 * Turns the circle and polygon zones of a ForbidAreaBean into Mapbox polygon annotations, and
 * reports which zones contain a tapped point. drawDrawMainlandForbidArea builds one
 * DrawSpatialBean per shape kind on an IO thread, keeping only zones whose validity window covers
 * the current time. It hands that bean to drawCircleZone or drawPolygonZone on the main thread.
 * Those create the annotations, append them to the shared airportPolygonAnnotationList, and set
 * the bean's draw flag so later calls skip that kind. doJudgeArea reads the bean's raw zones
 * directly, without the time filter.
 */
package com.alretra.alretra3.module.forbidFlyArea.spatialInfo

import android.content.Context

import androidx.core.content.ContextCompat

import com.alretra.alretra3.R
import com.alretra.alretra3.module.forbidFlyArea.bean.AirportAnnotationInfoBean
import com.alretra.alretra3.module.forbidFlyArea.bean.DrawSpatialBean
import com.alretra.alretra3.module.forbidFlyArea.bean.ForbidAreaBean
import com.alretra.alretra3.module.forbidFlyArea.bean.SelectUnBindInfoBean
import com.alretra.alretra3.module.forbidFlyArea.utils.MapUtil
import com.alretra.alretra3.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.turf.TurfTransformation

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

class DrawMainlandUnBindForbidArea(
    context: Context,
    polygonManager: PolygonAnnotationManager,
    pointManager: PointAnnotationManager,
    forbidBean: ForbidAreaBean,
    airportPolygonAnnotationList: MutableList<AirportAnnotationInfoBean>
) {
    private val mContext: Context
    private val pointAnnotationManager: PointAnnotationManager
    private val polygonAnnotationManager: PolygonAnnotationManager
    private val forbidBean: ForbidAreaBean

    /**
     * Owned by the caller; this class only appends to it, one entry per drawn annotation, carrying
     * its area number.
     */
    private val airportPolygonAnnotationList: MutableList<AirportAnnotationInfoBean>

    init {
        mContext = context
        pointAnnotationManager = pointManager
        polygonAnnotationManager = polygonManager
        this.forbidBean = forbidBean
        this.airportPolygonAnnotationList = airportPolygonAnnotationList
    }

    /**
     * Draw mainland forbid area
     */
    fun drawDrawMainlandForbidArea() {
        // Circle pass: it runs on Schedulers.io() and delivers on the main thread. If isCircleDraw
        // is anything but false, including null, only onComplete is emitted and nothing is drawn.
        // A thrown parse error prints its stack trace, and no circle from the pass is drawn.
        Observable.create(ObservableOnSubscribe<DrawSpatialBean> {
            if (forbidBean.isCircleDraw == false) {
                val list: MutableList<Point> = mutableListOf()
                val radiuss = mutableListOf<Double>()
                val areaNumbers: MutableList<String> = mutableListOf()
                for (i in 0 until forbidBean.circle.size) {
                    val valid_start = forbidBean.circle[i].valid_start!!
                    val valid_end = forbidBean.circle[i].valid_end!!
                    // If both bounds are present, the zone is drawn only strictly between them: if
                    // getTimeLong gives 1000 and 2000, a current time of 1500 draws, but 1000 or
                    // 2000 does not. If either bound is empty, the zone is always drawn.
                    val isDraw = if (valid_start.length > 0 && valid_end.length > 0) {
                        val currentTime = Date().time
                        currentTime > Utils.getTimeLong(valid_start) && currentTime < Utils.getTimeLong(
                            valid_end
                        )
                    } else {
                        true
                    }
                    if (isDraw) {
                        val center = forbidBean.circle[i].center
                        if (center.contains(",")) {
                            val centers = center.split(",")
                            // Center text is latitude then longitude, so index 1 becomes
                            // longitude: "30.5,114.3" gives fromLngLat(114.3, 30.5). Centers
                            // without a comma are skipped whole, which keeps list, radiuss and
                            // areaNumbers the same length.
                            val point = Point.fromLngLat(centers[1].toDouble(), centers[0].toDouble())
                            list.add(point)
                            val radius = forbidBean.circle[i].radius
                            radiuss.add(radius.toDouble())
                            val area_number = forbidBean.circle[i].area_number
                            areaNumbers.add(area_number)
                        }
                    }
                }
                // This is emitted even when the lists are empty, so drawCircleZone still runs and
                // sets isCircleDraw.
                it.onNext(DrawSpatialBean(list, radiuss, areaNumbers))
            }
            it.onComplete()
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ drawCircleZone(it) }, { it.printStackTrace() })
        //   polygon zone
        Observable.create(ObservableOnSubscribe<DrawSpatialBean> {
            // Polygon pass: it has the same threading, flag check and time-window rule as the
            // circle pass.
            if (forbidBean.isPolygonDraw == false) {
                val list: MutableList<MutableList<Point>> = mutableListOf()
                val pointsPointLimit = mutableListOf<Int>()
                val areaNumbers: MutableList<String> = mutableListOf()
                //   add point list
                for (i in 0 until forbidBean.polygon.size) {
                    val valid_start = forbidBean.polygon[i].valid_start!!
                    val valid_end = forbidBean.polygon[i].valid_end!!
                    val isDraw = if (valid_start.length > 0 && valid_end.length > 0) {
                        val currentTime = Date().time
                        currentTime > Utils.getTimeLong(valid_start) && currentTime < Utils.getTimeLong(
                            valid_end
                        )
                    } else {
                        true
                    }
                    if (isDraw) {
                        val points = mutableListOf<Point>()
                        val centers = forbidBean.polygon[i].points
                        // Vertices without a comma are dropped one by one, but the polygon is
                        // still added, however few vertices remain.
                        for (j in 0 until centers.size) {
                            if (centers[j].contains(",")) {
                                val center = centers[j]
                                val pointList = center.split(",")
                                val point = Point.fromLngLat(pointList[1].toDouble(), pointList[0].toDouble())
                                points.add(point)
                            }
                        }
                        list.add(points)
                        // The limit goes through its string form and null becomes 0. For example,
                        // 120 gives 120, while text that is not an integer throws and ends the
                        // pass.
                        pointsPointLimit.add(forbidBean.polygon[i].limitHeight?.toString()?.toInt() ?:0)
                        val area_number = forbidBean.polygon[i].area_number
                        areaNumbers.add(area_number)
                    }
                }
                // The pass builds list, pointsPointLimit and areaNumbers in step, which
                // drawPolygonZone relies on when it indexes them together.
                it.onNext(DrawSpatialBean(list, pointsPointLimit, 1, areaNumbers))
            }
            it.onComplete()
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ drawPolygonZone(it) }, { it.printStackTrace() })
    }

    /**
     * draw polygon zone
     */
    private fun drawPolygonZone(drawSpatialBean: DrawSpatialBean) {
        // Each polygon becomes its own annotation with a single outer ring, which is why it is
        // wrapped in a one-element list.
        for (i in 0 until drawSpatialBean.polygonPoints.size) {
            val list: MutableList<MutableList<Point>> = mutableListOf()
            list.add(drawSpatialBean.polygonPoints?.get(i)!!)
            // A positive height limit selects color_33646464. Zero, including a missing limit,
            // selects color_7feb645d.
            val polygonAnnotationOptions = PolygonAnnotationOptions().withPoints(list)
                .withFillColor(
                    if (drawSpatialBean.pointsPointLimit[i] > 0)
                        ContextCompat.getColor(mContext, R.color.color_33646464)
                    else
                        ContextCompat.getColor(mContext, R.color.color_7feb645d)
                )// 33646464   7feb645d
            // The polygon is recorded with the values 0 and false; circles use 1 and true.
            val polygonAnnotation = polygonAnnotationManager!!.create(polygonAnnotationOptions)
            // add to airportAnnotationList
            airportPolygonAnnotationList.add(
                AirportAnnotationInfoBean(
                    polygonAnnotation,
                    drawSpatialBean.areaNumbers[i],
                    0,
                    false
                )
            )
        }
        // This is set after the loop, even when no polygon was drawn, so a later
        // drawDrawMainlandForbidArea call skips polygons.
        forbidBean?.isPolygonDraw = true
    }

    /**
     * draw circle zone
     */
    private fun drawCircleZone(drawSpatialBean: DrawSpatialBean) {
        for (i in 0 until drawSpatialBean.circlePoints!!.size) {
            val polygonAnnotationOptions = PolygonAnnotationOptions()
            // Turf approximates the circle as a polygon around the center, with the radius taken
            // in meters, so a radius of 500 gives a ring 500 m from the center.
            val points = TurfTransformation.circle(
                drawSpatialBean.circlePoints?.get(i)!!, drawSpatialBean.radiuss?.get(i)!!, "meters"
            )
            // Circles always use color_7feb645d, with no height-limit distinction.
            val polygonAnnotation = polygonAnnotationManager!!.create(
                polygonAnnotationOptions
                    .withGeometry(points)
                    .withDraggable(false)
                    .withFillColor(ContextCompat.getColor(mContext, R.color.color_7feb645d))
            )
            airportPolygonAnnotationList.add(
                AirportAnnotationInfoBean(
                    polygonAnnotation,
                    drawSpatialBean.areaNumbers[i],
                    1,
                    true
                )
            )
        }
        // This is set even for an empty pass, so circles are never rebuilt by a later call.
        forbidBean?.isCircleDraw = true
    }

    /**
     * Judge the information corresponding to the current point according to the clicked position
     * */
    fun doJudgeArea(point: Point): MutableList<SelectUnBindInfoBean> {
        // The method returns one entry per matching polygon and one per matching circle, polygons
        // first. A point inside several zones yields several entries, and an empty list means no
        // hit.
        val list: MutableList<Point> = mutableListOf()
        val listLimit: MutableList<Point> = mutableListOf()
        val selectList: MutableList<SelectUnBindInfoBean> = mutableListOf()
        //  1. forbid polygon
        for (i in 0 until forbidBean!!.polygon.size) {
            // The two buffers are reused for every polygon, so they are cleared first. A polygon
            // fills list when it has no height limit and listLimit otherwise, so only one of them
            // holds points in each iteration.
            list.clear()
            listLimit.clear()
            if (forbidBean!!.polygon[i].limitHeight == null) {
                for (j in 0 until forbidBean!!.polygon[i].points!!.size) {
                    val center = forbidBean!!.polygon[i].points!![j]
                    if (center.contains(",")) {
                        val pointList = center.split(",")
                        val point = Point.fromLngLat(pointList[1].toDouble(), pointList[0].toDouble())
                        list.add(point)
                    }
                }
            } else {
                for (j in 0 until forbidBean!!.polygon[i].points!!.size) {
                    val center = forbidBean!!.polygon[i].points!![j]
                    if (center.contains(",")) {
                        val pointList = center.split(",")
                        val pointLimit =
                            Point.fromLngLat(pointList[1].toDouble(), pointList[0].toDouble())
                        listLimit.add(pointLimit)
                    }
                }
            }
            val area_number = forbidBean!!.polygon[i].area_number
            //  isContains?
            if (area_number.length > 0) {
                var selectUnBind: SelectUnBindInfoBean? = null
                if (MapUtil.isPolygonContains(list, point)) {
                    selectUnBind = SelectUnBindInfoBean()
                    selectUnBind.areaName = forbidBean!!.polygon[i].title
                    selectUnBind.area_number = forbidBean!!.polygon[i].area_number
                    selectUnBind.isForbidArea = true
                }
                // If both tests hit, the same entry gets both flags instead of becoming a second
                // entry.
                if (MapUtil.isPolygonContains(listLimit, point)) {
                    if (selectUnBind == null)
                        selectUnBind = SelectUnBindInfoBean()
                    selectUnBind.areaName = forbidBean!!.polygon[i].title
                    selectUnBind.area_number = forbidBean!!.polygon[i].area_number
                    // Here the height limit is read with a cast to Int, not through its string
                    // form as in the drawing pass.
                    selectUnBind.limitHeight = forbidBean!!.polygon[i].limitHeight as Int
                    selectUnBind.isLimitHeightForbidArea = true
                }
                // An entry is added only if at least one of the two containment tests hit.
                if (selectUnBind != null) {
                    selectList.add(selectUnBind)
                }
            }
        }
        //  2. forbid circle
        for (i in 0 until forbidBean!!.circle.size) {
            if (forbidBean!!.circle[i].center.contains(",")) {
                val centers = forbidBean!!.circle[i].center.split(",")
                val centerPoint = Point.fromLngLat(centers[1].toDouble(), centers[0].toDouble())
                // MapUtil.circleCon returns a Boolean that alone decides the hit; the radius is
                // passed exactly as stored in the bean.
                val distance = MapUtil.circleCon(centerPoint, forbidBean!!.circle[i].radius.toDouble(), point)
                if (distance) {
                    val selectUnBind = SelectUnBindInfoBean()
                    selectUnBind.areaName = forbidBean!!.circle[i].title
                    selectUnBind.area_number = forbidBean!!.circle[i].area_number
                    selectUnBind.isForbidArea = true
                    selectList.add(selectUnBind)
                }
            }
        }
        return selectList
    }
}
