/*
 * Turns the no-fly data held in MapUtil.forbidBean into Mapbox polygon annotations, and checks a
 * given point against the same data. drawDrawMainlandForbidArea builds two DrawSpatialBean
 * batches, one for circles and one for polygons, on an IO thread. drawCircleZone and
 * drawPolygonZone then create the annotations on the main thread and add each one, with its area
 * number, to the shared polygonAnnotation list. They also set the bean's isCircleDraw or
 * isPolygonDraw flag, so later calls emit nothing. doJudgeArea parses the bean's zones again,
 * decides whether the point lies in a forbidden or height-limited zone, and then either shows a
 * timed tip through the listener or moves the single marker held in aMarkerForbid.
 */
package com.alretra.alretra3.module.forbidFlyArea.spatialInfo

import android.content.Context

import androidx.core.content.ContextCompat

import com.alretra.alretra3.R
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.forbidFlyArea.bean.AirportAnnotationInfoBean
import com.alretra.alretra3.module.forbidFlyArea.bean.DrawSpatialBean
import com.alretra.alretra3.module.forbidFlyArea.bean.ForbidAreaBean
import com.alretra.alretra3.module.forbidFlyArea.utils.MapUtil
import com.alretra.alretra3.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.turf.TurfTransformation

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

/**
 * @Description 大陆禁飞区绘制
 */
class DrawMainlandForbidArea(
    context: Context,
    private val polygonAnnotationManager: PolygonAnnotationManager,
    private val pointAnnotationManager: PointAnnotationManager
) {

    private val mContext: Context = context
    /**
     * The one marker this class keeps on the map; addMarker replaces it, and doJudgeArea removes
     * it when a timed tip is shown.
     */
    private var aMarkerForbid: PointAnnotation? = null

    /**
     * Every circle and polygon annotation drawn, paired with its area number; entries are only
     * appended, so each successful draw batch adds to it.
     */
    private val polygonAnnotation: MutableList<AirportAnnotationInfoBean> = mutableListOf()

    /**
     * Returns the live list itself, so callers see later additions, and their edits change this
     * class's record.
     */
    fun getPolygonAnnotationList(): MutableList<AirportAnnotationInfoBean> {
        return polygonAnnotation
    }

    /**
     * 绘制新禁飞区数据
     */
    fun drawDrawMainlandForbidArea() {
        /**
         * 绘制圆形禁飞区域
         */
        val circleDisposable =
            Observable.create<DrawSpatialBean> {
                // Runs on the IO thread. A null bean or already drawn circles emit no item and
                // only complete; isCircleDraw is set only after drawCircleZone finishes on the
                // main thread.
                if (MapUtil.forbidBean != null && !MapUtil.forbidBean!!.isCircleDraw) {
                    // These three lists stay index-aligned: entry i of each belongs to the same
                    // circle, which drawCircleZone relies on.
                    val pointsPoint: MutableList<Point> = mutableListOf()
                    val radiuss: MutableList<Double> = mutableListOf()
                    val areaNumbers: MutableList<String> = mutableListOf()
                    for (i in MapUtil.forbidBean!!.circle.indices) {
                        // A zone with both dates set is kept only while now lies strictly between
                        // them as read by Utils.getTimeLong; if either date is empty the zone is
                        // always kept. A null date, center, radius or area number throws from !!,
                        // and Observable.create routes that to the error handler, so the whole
                        // batch is dropped and the flag stays unset.
                        val validTime =
                            if (MapUtil.forbidBean!!.circle[i].valid_start!!.isNotEmpty() && MapUtil.forbidBean!!.circle[i].valid_end!!.isNotEmpty()) {
                                val now = Date().time
                                !(now <= Utils.getTimeLong(MapUtil.forbidBean!!.circle[i].valid_start!!) || now >= Utils.getTimeLong(
                                    MapUtil.forbidBean!!.circle[i].valid_end!!
                                ))
                            } else {
                                true
                            }
                        if (validTime) {
                            val centerLatJ =
                                MapUtil.forbidBean!!.circle[i].center!!
                            // Center text is latitude first: "22.5,114.0" becomes
                            // Point.fromLngLat(114.0, 22.5). A center without a comma skips the
                            // circle entirely.
                            if (centerLatJ.contains(",")) {
                                val points = centerLatJ.split(",")
                                val point =
                                    Point.fromLngLat(points[1].toDouble(), points[0].toDouble())
                                pointsPoint.add(point)
                                // Read as meters, matching the unit passed to
                                // TurfTransformation.circle in drawCircleZone.
                                val radius = MapUtil.forbidBean!!.circle[i].radius!!.toDouble()
                                radiuss.add(radius)
                                val areaNumber = MapUtil.forbidBean!!.circle[i].area_number!!
                                areaNumbers.add(areaNumber)
                            }
                        }
                    }
                    // Emits even when every circle was filtered out; drawCircleZone then loops
                    // zero times and still sets the flag.
                    it.onNext(DrawSpatialBean(pointsPoint, radiuss, areaNumbers))
                }
                it.onComplete()
            }.subscribeOn(Schedulers.io()) //线程切换
                .observeOn(AndroidSchedulers.mainThread()) //线程切换

        // observeOn above makes drawCircleZone run on the main thread, where the annotation
        // managers are used.
        circleDisposable.subscribe({
            drawCircleZone(it)
        }, { it.printStackTrace() })

        /**
         * 绘制不规则禁飞区域
         */
        val polygonDisposable =
            Observable.create<DrawSpatialBean> {
                // Same guard and validity rule as the circle batch, keyed on isPolygonDraw
                // instead.
                if (MapUtil.forbidBean != null && !MapUtil.forbidBean!!.isPolygonDraw) {
                    val polygonPointsP: MutableList<MutableList<Point>> = mutableListOf()
                    val pointsPointLimit: MutableList<Int> = mutableListOf()
                    val areaNumbers: MutableList<String> = mutableListOf()
                    for (i in MapUtil.forbidBean!!.polygon.indices) {
                        val validTime =
                            if (MapUtil.forbidBean!!.polygon[i].valid_start!!.isNotEmpty() && MapUtil.forbidBean!!.polygon[i].valid_end!!.isNotEmpty()) {
                                val now = Date().time
                                !(now <= Utils.getTimeLong(MapUtil.forbidBean!!.polygon[i].valid_start!!) || now >= Utils.getTimeLong(
                                    MapUtil.forbidBean!!.polygon[i].valid_end!!
                                ))
                            } else {
                                true
                            }
                        if (validTime) {
                            // Points without a comma are dropped one by one; a zone whose points
                            // all lack one still adds an empty ring, which keeps the three lists
                            // aligned.
                            val polygonPointsPoint: MutableList<Point> = mutableListOf()
                            //多边形点集
                            for (p in MapUtil.forbidBean!!.polygon[i].points) {
                                if (p.contains(",")) {
                                    val points = p.split(",")
                                    //多边形点
                                    val point =
                                        Point.fromLngLat(points[1].toDouble(), points[0].toDouble())
                                    polygonPointsPoint.add(point)
                                }
                            }
                            polygonPointsP.add(polygonPointsPoint)
                            // A missing limitHeight becomes 0, which drawPolygonZone fills like a
                            // circle zone; a value such as 120 stays 120 and picks the other fill
                            // color.
                            pointsPointLimit.add(MapUtil.forbidBean!!.polygon[i].limitHeight?.toString()
                                ?.toInt() ?: 0)
                            val areaNumber = MapUtil.forbidBean!!.polygon[i].area_number!!
                            areaNumbers.add(areaNumber)
                        }
                    }
                    // This constructor takes the nested point lists, the limits, the constant 1
                    // and the area numbers, unlike the three-list circle call; drawPolygonZone
                    // reads them back as polygonPoints, pointsPointLimit and areaNumbers.
                    it.onNext(
                        DrawSpatialBean(
                            polygonPointsP,
                            pointsPointLimit,
                            1,
                            areaNumbers
                        )
                    )
                }
                it.onComplete()
            }.subscribeOn(Schedulers.io()) //线程切换
                .observeOn(AndroidSchedulers.mainThread()) //线程切换

        polygonDisposable.subscribe({
            drawPolygonZone(it)
        }, { it.printStackTrace() })
    }

    /**
     * Draws one annotation per polygon, reading polygonPoints, pointsPointLimit and areaNumbers at
     * the same index.
     */
    private fun drawPolygonZone(drawSpatialBean: DrawSpatialBean) {
        for (i in drawSpatialBean.polygonPoints.indices) {
            val points: MutableList<List<Point>> = mutableListOf()
            // withPoints takes a list of rings, so each polygon is wrapped as its single outer
            // ring with no holes.
            points.add(drawSpatialBean.polygonPoints[i])
            val polygonAnnotationOptions =
                PolygonAnnotationOptions().withPoints(points)
                    .withFillColor(
                        if (drawSpatialBean.pointsPointLimit[i] > 0) ContextCompat.getColor(mContext,
                            R.color.color_33646464
                        ) else ContextCompat.getColor(mContext,
                            R.color.color_7feb645d))
            val polygonAnnotation = polygonAnnotationManager.create(polygonAnnotationOptions)
            // Polygons are recorded with 0 and false in the last two fields and circles with 1 and
            // true, so readers of the list can tell the shapes apart by them.
            this.polygonAnnotation.add(
                AirportAnnotationInfoBean(
                    polygonAnnotation,
                    drawSpatialBean.areaNumbers[i],
                    0,
                    false
                )
            )
        }
        // Set after all annotations exist, so the next drawDrawMainlandForbidArea call skips the
        // polygon work.
        MapUtil.forbidBean!!.isPolygonDraw = true
    }

    private fun drawCircleZone(drawSpatialBean: DrawSpatialBean) {
        for (i in drawSpatialBean.circlePoints.indices) {
            // TurfTransformation.circle approximates the circle as a polygon around the center,
            // with the radius taken in meters.
            val polygonAnnotation = polygonAnnotationManager.create(
                PolygonAnnotationOptions()
                    .withGeometry(
                        TurfTransformation.circle(
                            drawSpatialBean.circlePoints[i],
                            drawSpatialBean.radiuss[i],
                            "meters"
                        )
                    )
                    .withDraggable(false)
                    .withFillColor(ContextCompat.getColor(mContext, R.color.color_7feb645d))
            )
            this.polygonAnnotation.add(
                AirportAnnotationInfoBean(
                    polygonAnnotation,
                    drawSpatialBean.areaNumbers[i],
                    1,
                    true
                )
            )
        }
        MapUtil.forbidBean?.isCircleDraw = true
    }

    /**
     * Does nothing while MapUtil.forbidBean is null. It combines three results across all zones:
     * state for any forbidden match, isLimit for any height-limited polygon match, and timeData
     * for the tip text.
     */
    fun doJudgeArea(
        point: Point,
        cameraCoordListener: AirMapBoxFragment.OnCameraCoordListener,
        listener: AirMapBoxFragment.OnTemporaryNoFLyTipsShowListener
    ) {
        if (MapUtil.forbidBean != null) {
            val list: MutableList<Point> = mutableListOf()
            val limitList: MutableList<Point> = mutableListOf()
            var state = false
            var isLimit = false
            var timeData = ""
            // Each polygon goes into one of two lists by limitHeight: null into list, any value
            // into limitList, so the other list stays empty for that pass. Both lists are cleared
            // for each polygon, so only the current polygon is tested.
            for (i in MapUtil.forbidBean!!.polygon.indices) {
                list.clear()
                limitList.clear()
                if (MapUtil.forbidBean!!.polygon[i].limitHeight == null) {
                    for (p in MapUtil.forbidBean!!.polygon[i].points.indices) {
                        val points = MapUtil.forbidBean!!.polygon[i].points[p]
                        if (points.contains(",")) {
                            val points1 = points.split(",")
                            //多边形点
                            val startPoint =
                                Point.fromLngLat(points1[1].toDouble(), points1[0].toDouble())
                            list.add(startPoint)
                        }
                    }
                } else {
                    for (p in MapUtil.forbidBean!!.polygon[i].points.indices) {
                        val points = MapUtil.forbidBean!!.polygon[i].points[p]
                        if (points.contains(",")) {
                            val points1 = points.split(",")
                            //多边形点
                            val startPoint =
                                Point.fromLngLat(points1[1].toDouble(), points1[0].toDouble())
                            limitList.add(startPoint)
                        }
                    }
                }
                // Zones match whatever their validity window; the dates only build timeData. A
                // later dated match overwrites earlier text, while a match without dates leaves
                // earlier text in place.
                if (MapUtil.isPolygonContains(list, point)) {
                    if (MapUtil.forbidBean!!.polygon[i].valid_start!!.isNotEmpty() && MapUtil.forbidBean!!.polygon[i].valid_end!!.isNotEmpty()) {
                        timeData = mContext.getString(R.string.fly_forbid_tips)
                            .format(
                                MapUtil.forbidBean!!.polygon[i].valid_start!!,
                                MapUtil.forbidBean!!.polygon[i].valid_end!!
                            )
                    }
                    state = true
                }
                if (MapUtil.isPolygonContains(limitList, point)) {
                    isLimit = true
                }
            }
            // Circles only ever set state, never isLimit, and a dated circle match overrides any
            // polygon tip text.
            for (k in MapUtil.forbidBean!!.circle.indices) {
                val centerLatJ = MapUtil.forbidBean!!.circle[k].center!!
                if (centerLatJ.contains(",")) {
                    val points1 = centerLatJ.split(",")
                    //圆心点
                    val startPoint =
                        Point.fromLngLat(points1[1].toDouble(), points1[0].toDouble())
                    val isOne = MapUtil.circleCon(
                        startPoint,
                        MapUtil.forbidBean!!.circle[k].radius!!.toDouble(),
                        point
                    )
                    if (isOne) {
                        if (MapUtil.forbidBean!!.circle[k].valid_start!!.isNotEmpty() && MapUtil.forbidBean!!.circle[k].valid_end!!.isNotEmpty()) {
                            timeData = mContext.getString(R.string.fly_forbid_tips)
                                .format(
                                    MapUtil.forbidBean!!.circle[k].valid_start!!,
                                    MapUtil.forbidBean!!.circle[k].valid_end!!
                                )
                        }
                        state = true
                    }
                }
            }

            // The state-with-limit and state-only branches act alike: a timed tip removes the
            // marker and goes to listener.show; otherwise the marker moves to point with the
            // forbidden-area tip. Only a limit-only point gets strLimitAreaTip, and a point in no
            // zone just gets the marker.
            if (state && isLimit) {
                //在禁飞区
                if (timeData.isNotEmpty()) {
                    if (aMarkerForbid != null) {
                        pointAnnotationManager.delete(aMarkerForbid!!)
                        aMarkerForbid = null
                    }
                    listener.show(timeData)
                } else {
                    addMarker(point)
                    cameraCoordListener.TWForbidAreaTip(mContext.getString(R.string.tw_forbid_area_tip))
                }
            } else if (state) {
                //在禁飞区
                if (timeData.isNotEmpty()) {
                    //时间禁飞区域
                    if (aMarkerForbid != null) {
                        pointAnnotationManager.delete(aMarkerForbid!!)
                        aMarkerForbid = null
                    }
                    listener.show(timeData)
                } else {
                    //非时间禁飞区域
                    addMarker(point)
                    cameraCoordListener.TWForbidAreaTip(mContext.getString(R.string.tw_forbid_area_tip))
                }
            } else if (isLimit) {
                //在限高区
                addMarker(point)
                cameraCoordListener.TWForbidAreaTip(mContext.getString(R.string.strLimitAreaTip))
            } else {
                //可飞行区域
                addMarker(point)
            }
        }
    }

    /**
     * Deletes the current marker first, so a new one is always created at latLng and at most one
     * marker from this class stays on the map.
     */
    private fun addMarker(latLng: Point) {
        if (aMarkerForbid != null) {
            pointAnnotationManager.delete(aMarkerForbid!!)
            aMarkerForbid = null
        }
        if (aMarkerForbid != null) {
            aMarkerForbid!!.point = latLng
            pointAnnotationManager.update(aMarkerForbid!!)
        } else {
            // IconAnchor.BOTTOM places the icon's bottom edge at latLng, so the icon sits above
            // the position it marks.
            val pointAnnotationOptions = PointAnnotationOptions()
                .withPoint(latLng)
                .withIconImage(Utils.drawableToBitamp(
                    ContextCompat.getDrawable(mContext, R.drawable.ic_mark_fly_area)))
                .withIconAnchor(IconAnchor.BOTTOM)
                .withDraggable(false)
            aMarkerForbid = pointAnnotationManager.create(pointAnnotationOptions)
        }
    }

}
