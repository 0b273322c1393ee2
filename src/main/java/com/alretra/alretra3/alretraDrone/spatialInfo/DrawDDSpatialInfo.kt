/*
 * Loads a polygon set from a bundled JSON asset once, at construction, then draws it as Mapbox
 * polygon annotations and tests map points against it. drawDDSpatialInfo parses the "lat,lng"
 * strings off the main thread and hands the result to drawPolygonZone on the main thread.
 * drawPolygonZone then sets the bean's isDraw flag, so later calls emit nothing. Both doJudgeArea
 * overloads share one marker, held in aMarkerForbid and moved by addMarker, and report a tip
 * string through the camera listener. The companion holds a distance formula and point-in-polygon
 * helpers.
 */
package com.alretra.alretra3.alretraDrone.spatialInfo

import android.content.Context
import android.content.res.AssetManager

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.alretra.alretra3.R
import com.alretra.alretra3.module.control.fragment.AirMapBoxFragment
import com.alretra.alretra3.module.forbidFlyArea.bean.DrawDDSpatialBean
import com.alretra.alretra3.module.forbidFlyArea.bean.DrawSpatialBean
import com.alretra.alretra3.module.forbidFlyArea.utils.MapUtil
import com.alretra.alretra3.utils.Utils
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.InputStreamReader

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class DrawDDSpatialInfo(context: Context, polygonManager: PolygonAnnotationManager, pointManager: PointAnnotationManager) {
    private val gson = Gson()
    /**
     * Every polygon annotation created by drawPolygonZone is appended here, in the order of the
     * source polygons.
     */
    private var polygonAnnotation: MutableList<PolygonAnnotation> = ArrayList()
    private var mContext: Context = context
    /**
     * Null until init parses the asset; each public method checks it before use, and its isDraw
     * flag gates drawing.
     */
    private var ddSpatialBean: DrawDDSpatialBean? = null
    /**
     * The single marker shared by addMarker and the outside-all-polygons case of the first
     * doJudgeArea; null means none has been placed.
     */
    private var aMarkerForbid: PointAnnotation? = null
    private var pointAnnotationManager: PointAnnotationManager = pointManager
    private var polygonAnnotationManager: PolygonAnnotationManager = polygonManager

    init {
        // Parsing runs synchronously in the constructor, so the asset read happens on whatever
        // thread creates this object.
        ddSpatialBean = gson.fromJson(getJSONData(), DrawDDSpatialBean::class.java)
    }

    private fun getJSONData(): String {
        val assetManager: AssetManager = mContext.getAssets()
        var resultString: String?
        val str: BufferedReader?
        val stringBuilder = StringBuffer()
        try {
            str = BufferedReader(InputStreamReader(assetManager.open("dandong.json")))
            // readLine drops line terminators and lines are appended with no separator, so the
            // JSON arrives as one joined line; newlines between JSON tokens are only whitespace.
            while ((str.readLine().also { resultString = it }) != null) {
                stringBuilder.append(resultString)
            }
        } catch (e: java.lang.Exception) {
            // On a read error the method still returns whatever was read so far, possibly nothing;
            // the null checks on ddSpatialBean elsewhere cover a parse that yields no bean.
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * 禁飞区绘制
     */
    fun drawDDSpatialInfo() {
        var observableDraw: Observable<DrawSpatialBean> =
            Observable.create(ObservableOnSubscribe { e: ObservableEmitter<DrawSpatialBean> ->
                if (ddSpatialBean != null && !ddSpatialBean!!.isDraw) {
                    var pointList: MutableList<MutableList<Point>> = ArrayList()
                    var limitListAll:MutableList<Int> = ArrayList()
                    // pointList and limitListAll grow in step, one entry per source polygon, so
                    // index i in both refers to the same polygon.
                    for (i in 0 until ddSpatialBean!!.polygon.size) {
                        var pointsBounds: MutableList<Point> = ArrayList()
                        for (j in 0 until ddSpatialBean!!.polygon[i].points.size) {
                            //取指定的点
                            if (ddSpatialBean!!.polygon[i].points[j].contains(",")) {
                                var point: Point
                                val latLngStr =
                                    ddSpatialBean!!.polygon[i].points[j].split(",")
                                // Strings are stored latitude first while Point takes longitude
                                // first: "30.5,120.25" becomes longitude 120.25, latitude 30.5.
                                point = Point.fromLngLat(
                                        latLngStr[1].toDouble(),
                                        latLngStr[0].toDouble()
                                    )
                                pointsBounds.add(point)
                            }
                        }
                        pointList.add(pointsBounds)
                        limitListAll.add(ddSpatialBean!!.polygon[i].limitHeight)
                    }
                    e.onNext(DrawSpatialBean(pointList, limitListAll, 1))
                }
                e.onComplete()
            })
        // Parsing runs on the io scheduler and drawing on the main thread, where the annotation
        // managers are used.
        observableDraw.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                drawPolygonZone(result)
            })
    }

    private fun drawPolygonZone(result: DrawSpatialBean) {
        for (j in 0 until result.polygonPoints.size) {
            var polygonPoints: MutableList<MutableList<Point>> = ArrayList()
            // Each polygon is wrapped as a single outer ring with no holes, the list-of-rings
            // shape withPoints expects.
            polygonPoints.add(result.polygonPoints[j])
            val polygonAnnotationOptions: PolygonAnnotation =
                polygonAnnotationManager.create(
                    PolygonAnnotationOptions()
                    .withPoints(polygonPoints)
                    // 得到填充颜色
                    .withFillColor(if (
                        result.pointsPointLimit[j] > 0) {
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_33646464
                            )
                        } else {
                            ContextCompat.getColor(
                                mContext,
                                R.color.color_7feb645d
                            )
                        })
                )
            polygonAnnotation.add(polygonAnnotationOptions)
        }
        // Set only after all polygons are created.
        ddSpatialBean!!.isDraw = true
    }

    /**
     * Checks one point against every loaded polygon, collecting two flags across the loop:
     * isContains for polygons with limitHeight of zero or less, isContainsTW for those above zero.
     */
    fun doJudgeArea(point: Point, cameraCoordListener: AirMapBoxFragment.OnCameraCoordListener){
        if (ddSpatialBean != null){
            //禁飞区域
            var pointsBounds: MutableList<Point> = ArrayList()
            //限制区域
            var pointsBoundsTW: MutableList<Point> = ArrayList()

            var isContains = false
            var isContainsTW = false
            for (i in 0 until ddSpatialBean!!.polygon.size){
                // Both lists are reset on each pass and only one is filled, so each pass tests the
                // point against one real polygon and one empty list.
                pointsBoundsTW.clear()
                pointsBounds.clear()
                if (ddSpatialBean!!.polygon[i].limitHeight > 0) {
                    //限制区域
                    for (j in 0 until ddSpatialBean!!.polygon[i].points.size) {
                        // Unlike drawDDSpatialInfo, this path does not filter for a comma, so
                        // every entry must hold one or split returns a single element and index 1
                        // throws.
                        val latLngStr =
                            ddSpatialBean!!.polygon[i].points[j].split(",")
                        val lat = latLngStr[0].toDouble()
                        val lon = latLngStr[1].toDouble()
                        pointsBoundsTW.add(Point.fromLngLat(lon,lat))
                    }
                } else {
                    //禁飞区域
                    for (j in 0 until ddSpatialBean!!.polygon[i].points.size) {
                        val latLngStr =
                            ddSpatialBean!!.polygon[i].points[j].split(",")
                        val lat = latLngStr[0].toDouble()
                        val lon = latLngStr[1].toDouble()
                        pointsBounds.add(Point.fromLngLat(lon,lat))
                    }
                }

                val isPointInTWPolygon = MapUtil.isPolygonContains(pointsBoundsTW,point)
                val isPointInPolygon = MapUtil.isPolygonContains(pointsBounds,point)
                if (isPointInTWPolygon){
                    isContainsTW = true
                }
                if (isPointInPolygon){
                    isContains = true
                }
            }
            // A no-fly hit wins over a limit hit: the first two branches give the same forbid tip,
            // and the limit tip appears only when no no-fly polygon contains the point. Inside a
            // limit polygon only gives strLimitAreaTip; inside both gives tw_forbid_area_tip.
            if (isContains && isContainsTW) {
                //禁飞
                addMarker(point)
                var tip :String =  mContext.getString(R.string.tw_forbid_area_tip)
                cameraCoordListener.TWForbidAreaTip(tip)
            } else if (isContains && !isContainsTW) {
                //禁飞
                addMarker(point)
                var tip :String =  mContext.getString(R.string.tw_forbid_area_tip)
                cameraCoordListener.TWForbidAreaTip(tip)
            } else if (!isContains && isContainsTW) {
                //限制区域
                addMarker(point)
                var tip :String =  mContext.getString(R.string.strLimitAreaTip)
                cameraCoordListener.TWForbidAreaTip(tip)
            } else if(!isContains && !isContainsTW){
                // This is the only branch that removes the marker, so it disappears once the point
                // is outside all polygons.
                if (aMarkerForbid != null) {
                    pointAnnotationManager.delete(aMarkerForbid!!)
                    aMarkerForbid = null
                }
            }
        }
    }

    /**
     * 判断中心点是否在禁限飞区内
     */
    fun doJudgeArea(point: Point,pathNoFlyTest : List<Point>,cameraCoordListener: AirMapBoxFragment.OnCameraCoordListener){
        // The loaded bean is not read here; the check only makes the method do nothing when
        // parsing produced no bean, and the polygon comes from pathNoFlyTest instead.
        if (ddSpatialBean != null) {
            var mPathNoFly: MutableList<Point> = ArrayList()
            for (point in pathNoFlyTest) {
                // Each point is rebuilt from its own longitude and latitude, so mPathNoFly is a
                // fresh list in the same order.
                var pointBound: Point = Point.fromLngLat(point.longitude(),point.latitude())
                mPathNoFly.add(pointBound)
            }
            val isContains = MapUtil.isPolygonContains(mPathNoFly, point)
            // There is no else branch, so a marker placed earlier stays where it is when the point
            // lies outside this path.
            if (isContains) {
                addMarker(point)
                var tip :String =  mContext.getString(R.string.tw_forbid_area_tip)
                cameraCoordListener.TWForbidAreaTip(tip)
            }
        }
    }

    private fun addMarker(point : Point){
        // Reusing one annotation keeps at most one marker from this class on the map; an existing
        // one is moved and updated rather than recreated.
        if (aMarkerForbid != null) {
            aMarkerForbid!!.point = point
            pointAnnotationManager.update(aMarkerForbid!!)
        }else{
            var markerOption  = PointAnnotationOptions()
                .withPoint(point);
            val drawable = ContextCompat.getDrawable(mContext,R.drawable.ic_mark_fly_area)
            val bitmap = Utils.drawableToBitamp(drawable)
            // If drawableToBitamp returns null, the non-null assertion throws here.
            markerOption.withIconImage(bitmap!!)
                .withIconAnchor(IconAnchor.BOTTOM)
                .withDraggable(false)
            aMarkerForbid = pointAnnotationManager.create(markerOption)
        }
    }

    companion object {
        /**
         * The WGS84 equatorial radius in metres, used here as the radius of a sphere.
         */
        private const val EARTH_RADIUS = 6378137.0
        private fun rad(d: Double): Double {
            return d * Math.PI / 180.0
        }

        /**
         * 根据两点经纬度值计算距离，单位为米
         * @param lat1 纬度1
         * @param lng1 经度1
         * @param lat2 纬度2
         * @param lng2 经度2
         * @return 返回的距离，单位为米
         */
        fun getDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            // Haversine formula: a and b are the latitude and longitude differences in radians; s
            // is the central angle, later scaled to metres by EARTH_RADIUS.
            var radLat1 = rad(lat1)
            var radLat2 = rad(lat2)
            val a = radLat1 - radLat2
            val b = rad(lng1) - rad(lng2)
            var s = 2 * asin(
                sqrt(
                    sin(a / 2).pow(2.0) +
                            cos(radLat1) * cos(radLat2) * sin(b / 2).pow(2.0)
                )
            )
            s *= EARTH_RADIUS
            // Rounds to four decimal places: 1234.567891 m becomes 12345678.91, which rounds to
            // 12345679, and dividing back gives 1234.5679.
            s = Math.round(s * 10000) / 10000.toDouble()
            return s
        }


        /**
         * 判断顶点是不是在多边形内
         * @param mPoints 多边形的点集合
         * @param point   被测点
         */
        fun isPolygonContainsPointGM(mPoints: List<Point>, point: Point): Boolean {
            // The arguments are passed in swapped order: the point first, then the vertices.
            return MapUtil.isPointInPolygon(point, mPoints)
        }


        /**
         * 判断顶点是不是在多边形内
         *
         * @param mPoints 多边形的点集合
         */
        private fun isPolygonContainsPoint(mPoints: List<Point>, point: Point): Boolean {
            // Ray casting with longitude as the vertical axis: each edge spanning the point's
            // longitude is intersected, crossings at a greater latitude are counted, and an odd
            // count means inside.
            var nCross = 0
            for (i in mPoints.indices) {
                val p1 = mPoints[i]
                // The modulo closes the ring by pairing the last vertex with the first, so the
                // list need not repeat its start point.
                val p2 = mPoints[(i + 1) % mPoints.size]
                // 取多边形任意一个边，做点point的水平延长线，求解与当前边的交点个数
                // p1p2是水平线段，要么没有交点，要么有无限个交点
                if (p1.longitude() == p2.longitude()) continue
                // point在p1p2底部 --> 无交点
                if (point.longitude() < min(p1.longitude(), p2.longitude())) continue
                // point在p1p2顶部 --> 无交点
                if (point.longitude() >= max(p1.longitude(), p2.longitude())) continue
                // 求解 point点水平线与当前p1p2边的交点的 X 坐标
                val x =
                    (point.longitude() - p1.longitude()) * (p2.latitude() - p1.latitude()) / (p2.longitude() - p1.longitude()) + p1.latitude()
                // The lower bound is inclusive and the upper exclusive, so a vertex shared by two
                // edges counts once. With (lng,lat) vertices (0,0),(2,0),(2,2),(0,2) and point
                // (1,1), the equal-longitude edges are skipped. The bottom edge meets at latitude
                // 0 and is not counted, while the top edge meets at 2 and is counted, so nCross is
                // 1 and the point is inside.
                if (x > point.latitude()) nCross++ // 只统计单边交点
            }
            // 单边交点为偶数，点在多边形之外
            return nCross % 2 == 1
        }
    }


}
