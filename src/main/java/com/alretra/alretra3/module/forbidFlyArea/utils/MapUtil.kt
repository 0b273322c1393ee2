/*
 * Holds the no-fly-zone data and the geometry used to test positions against it. When the object
 * is first used, the zone JSON is built from downloaded files listed in the FORBID_RESULT
 * preference, or read from the bundled flyforbid.txt asset when none of them merges. That JSON is
 * parsed into forbidBean, whose airport list is exposed as airportsForbid. resetData empties that
 * state, initForbidData rebuilds it only after a reset, and updateForbidJsonData rebuilds it every
 * time. The other functions are stateless math on Mapbox points: haversine distance, a circle
 * test, two polygon tests, the bearing between points, a destination from distance and bearing,
 * and keys of nearby whole-degree cells.
 */
package com.alretra.alretra3.module.forbidFlyArea.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.alretraDrone.api.bean.ForbidAreaInfoBean
import com.alretra.alretra3.module.forbidFlyArea.bean.ForbidAreaBean
import com.alretra.alretra3.module.forbidFlyArea.spatialInfo.Line
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.mapbox.geojson.Point
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A singleton, so forbidBean and airportsForbid are shared by every caller in the process.
 */
object MapUtil {
    /**
     * Metres; getDistance returns this unit, and circleCon compares its radius against it.
     */
    const val EARTH_RADIUS = 6378137.0

    /**
     * Must stay declared before forbidBean: initializers run top to bottom, and both the line
     * below and the merge inside forbidJSONData use this instance.
     */
    val gson = Gson()
    /**
     * Parsed when the object is first used, so that first access reads files and parses JSON;
     * resetData sets it to null until initForbidData or updateForbidJsonData replaces it.
     */
    var forbidBean = gson.fromJson(forbidJSONData, ForbidAreaBean::class.java)
    /**
     * Shares the list object of forbidBean.airport; resetData clears that list in place, so any
     * caller still holding it sees it empty.
     */
    var airportsForbid = forbidBean.airport


    /**
     * Haversine great-circle distance in metres on a sphere of EARTH_RADIUS; a is the latitude
     * difference and b the longitude difference, both in radians.
     */
    fun getDistance(
        lat1: Double,
        lng1: Double,
        lat2: Double,
        lng2: Double
    ): Double {
        val radLat1 = rad(lat1)
        val radLat2 = rad(lat2)
        val a = radLat1 - radLat2
        val b = rad(lng1) - rad(lng2)

        var s = 2 * asin(
            sqrt(
                sin(a / 2).pow(2.0) + cos(radLat1) * cos(radLat2) * sin(b / 2).pow(
                    2.0
                )
            )
        )
        s *= EARTH_RADIUS
        // Math.round gives a Long, so dividing by the Long 10000 is integer division and the
        // result is whole metres: s = 1234.56789 becomes 12345679 / 10000 = 1234, returned as
        // 1234.0.
        s = (Math.round(s * 10000) / 10000).toDouble()
        return s
    }


    /**
     * Reloads only when resetData has nulled forbidBean; otherwise the existing bean and list are
     * kept as they are.
     */
    fun initForbidData() {
        if (forbidBean == null) {
            forbidBean = gson.fromJson(forbidJSONData, ForbidAreaBean::class.java)
            airportsForbid = forbidBean.airport
        }

    }

    /**
     * From here until initForbidData or updateForbidJsonData runs, forbidBean is null.
     */
    fun resetData() {
        forbidBean = null
        airportsForbid.clear()

    }

    /**
     * 根据地图中心点和半径以及要判断的点的坐标来判断
     * point 表示要判定的点的坐标
     */
    fun circleCon(center: Point, meter: Double, point: Point): Boolean {
        val distance =
            getDistance(center.latitude(), center.longitude(), point.latitude(), point.longitude())
        // Strictly less than, after getDistance has truncated to whole metres: a true distance of
        // 100.7 with meter 100 gives 100 < 100, so false.
        return distance < meter
    }

    /**
     * 判断是否在多边形内部
     *
     * @param mPoints 多边形的顶点坐标
     * @param point  判定点的坐标
     */
    fun isPolygonContains(mPoints: List<Point>, point: Point): Boolean {
        // Delegates to the crossing test below, so both names give the same answer.
        return isPolygonContainsPoint(mPoints, point)
    }

    /**
     * 判定是否在多边形内[另一种算法]
     *
     * @param mPoints 多边形的顶点坐标
     * @param point  判定点的坐标
     */
    fun isPolygonContainsPoint(mPoints: List<Point>, point: Point): Boolean {
        // Counts crossings of a ray from point towards increasing latitude, with longitude as the
        // vertical axis; an odd count means inside.
        var nCross = 0
        for (i in mPoints.indices) {
            val p1 = mPoints[i]
            // The modulo wraps the last vertex back to the first, so the list needs no repeated
            // closing point.
            val p2 = mPoints[(i + 1) % mPoints.size]
            // 取多边形任意一个边,做点point的水平延长线,求解与当前边的交点个数
            // p1p2是水平线段,要么没有交点,要么有无限个交点
            if (p1.longitude() == p2.longitude()) continue
            // point 在p1p2 底部 --> 无交点
            if (point.longitude() < Math.min(p1.longitude(), p2.longitude())) continue
            // point 在p1p2 顶部 --> 无交点
            if (point.longitude() >= Math.max(p1.longitude(), p2.longitude())) continue
            // 求解 point点水平线与当前p1p2边的交点的 X 坐标
            val x =
                (point.longitude() - p1.longitude()) * (p2.latitude() - p1.latitude()) / (p2.longitude() - p1.longitude()) + p1.latitude()
            // The range tests above take an edge's lower longitude inclusively and its upper one
            // exclusively, so a vertex at the point's longitude adds one crossing when the outline
            // passes through and zero or two at a local extreme.
            if (x > point.latitude()) { // 交点在射线上
                nCross++
            }

        }
        // Example: a square spanning latitudes and longitudes 0 to 2 with point (1, 1); the edge
        // at latitude 0 gives x = 0 and the one at latitude 2 gives x = 2 > 1, so the count is 1
        // and the point is inside.
        return nCross % 2 == 1 // true在多边形内部,false在多边形外部

    }

    /**
     * Builds "lat:lon" keys for four whole-degree cells: each axis takes its floor and the
     * neighbour on the nearer side. For 22.3, 113.7 the floors are 22 and 113, 0.3 < 0.5 picks 21
     * and 0.7 picks 114, giving 22:113, 22:114, 21:113, 21:114.
     */
    fun getLatLonStrs(latitude: Double, longitude: Double): List<String> {
        val list = ArrayList<String>()
        val lat1: Int
        val lat2: Int
        // For negative values floor moves away from zero: -22.3 floors to -23 with fraction 0.7,
        // so the neighbour chosen is -22.
        if (latitude - Math.floor(latitude).toInt() < 0.5) {
            lat1 = Math.floor(latitude).toInt()
            lat2 = Math.floor(latitude).toInt() - 1
        } else {
            lat1 = Math.floor(latitude).toInt()
            lat2 = Math.floor(latitude).toInt() + 1
        }

        val lon1: Int
        val lon2: Int
        if (longitude - Math.floor(longitude).toInt() < 0.5) {
            lon1 = Math.floor(longitude).toInt()
            lon2 = Math.floor(longitude).toInt() - 1
        } else {
            lon1 = Math.floor(longitude).toInt()
            lon2 = Math.floor(longitude).toInt() + 1
        }

        list.add(lat1.toString() + ":" + lon1)
        list.add(lat1.toString() + ":" + lon2)
        list.add(lat2.toString() + ":" + lon1)
        list.add(lat2.toString() + ":" + lon2)
        return list
    }


    //每度对应的公里数
    val kmPerDegree = 111.12000071117

    //每公里对应的度数
    val degreesPerKm = 1.0 / 111.12000071117

    //角度数转弧度数的乘数
    val radiansPerDegree = Math.PI / 180

    //弧度数转角度数的乘数
    val degreesPerRadian = 180 / Math.PI

    /**
     * Haversine of x, (1 - cos x) / 2, which equals sin²(x / 2).
     */
    fun hav(x: Double): Double {
        return (1.0 - cos(x)) * 0.5
    }

    /**
     * Inverse haversine; NGT1 keeps the acos argument within [-1, 1], so rounding just past the
     * limit gives 0 or π instead of NaN.
     */
    fun ahav(x: Double): Double {
        return acos(NGT1(1.0 - 2.0 * x))
    }

    /**
     * Magnitude of x with the sign of y; only y < 0 flips the result, so a y of 0.0 or -0.0 gives
     * a positive result.
     */
    fun copysign(x: Double, y: Double): Double {
        return if (y < 0) -Math.abs(x) else Math.abs(x)
    }

    /**
     * Clamps x to [-1, 1]: 1.0000001 becomes 1.0 and -1.2 becomes -1.0.
     */
    fun NGT1(x: Double): Double {
        return if (Math.abs(x) > 1) copysign(1.0, x) else x
    }

    /**
     * Secant; it grows without bound as x nears ±π/2.
     */
    fun sec(x: Double): Double {
        return 1 / cos(x)
    }


    /**
     * 计算两点之间方位角
     */
    fun getAngleForCoordinate(coord1: Point, coord2: Point): Double {
        val lat1 = coord1.latitude()
        val lon1 = coord1.longitude()
        val lat2 = coord2.latitude()
        val lon2 = coord2.longitude()
        var angle = 0.0
        val diffLon = lon2 - lon1
        val dx = sin(deg2Rad(diffLon)) * cos(deg2Rad(lat2))
        val dy = cos(deg2Rad(lat1)) * sin(deg2Rad(lat2)) -
                sin(deg2Rad(lat1)) * cos(deg2Rad(lat2)) * cos(deg2Rad(diffLon))
        angle = atan2(abs(dx), abs(dy))
        val diffLat = lat2 - lat1
        if (diffLon > 0) {
            if (diffLat > 0) {
                //东北方向，角度不变
            } else if (diffLat < 0) {
                // South-east: measured back from south, so 30° off the meridian becomes 150°.
                angle = Math.PI - angle
            } else {
                // Due east on the same parallel gives 90°.
                angle = Math.PI / 2
            }
        } else if (diffLon < 0) {
            if (diffLat > 0) {
                // North-west: 30° off the meridian becomes 330°.
                angle = Math.PI * 2 - angle
            } else if (diffLat < 0) {
                // South-west: 30° off the meridian becomes 210°.
                angle += Math.PI
            } else {
                // Due west on the same parallel gives 270°.
                angle = Math.PI * 3 / 2
            }
        } else {
            if (diffLat > 0) {
                angle = 0.0
            } else if (diffLat < 0) {
                angle = Math.PI
            } else {
                //必然不会走到此位置
                LogX.e("dev.user log Shouldn't be same location!")
            }

        }
        // For identical points atan2(0, 0) is 0 and the logging branch leaves it, so 0 is returned
        // after the log.
        angle = angle * 180 / Math.PI
        return angle
    }


    /**
     * 根据已知起始地点经纬度、移动距离和移动方向角推出一个新的地点
     */
    fun moveLocation(
        startLocation: Point
        , distance: Double, movementBearing: Double
    ): Point {
        // distance is in metres and movementBearing in degrees clockwise from north; copies of
        // both are adjusted below, and the angular distance comes from the degrees-per-km constant
        // rather than EARTH_RADIUS.
        var distance2 = distance
        var movementBearing2 = movementBearing
        // Converted to kilometres to match kmPerDegree.
        distance2 /= 1000
        val startLatDegrees = startLocation.latitude()
        val startLongDegrees = startLocation.longitude()
        //移动不应该移动太多，如果移动太多转化为由另外一边走
        if (distance2 > 180.0 * kmPerDegree) {
            // Beyond half the circumference (about 20,001.6 km) the same place is reached the
            // other way round: 25,000 km at bearing 90 becomes about 15,003.2 km at bearing 270.
            movementBearing2 -= 180.0
            if (movementBearing2 < 0) {
                movementBearing2 += 360.0
            }
            distance2 = 360.0 * kmPerDegree - distance2
        }
        //方向角转换到-180到180之间
        if (movementBearing2 > 180.0) {
            // Maps bearings above 180 to negatives so that the sign marks westward movement later;
            // 270 becomes -90.
            movementBearing2 -= 360.0
        }
        //弧度计算
        val movementBearingRadians = movementBearing2 * radiansPerDegree
        // Angular distance in radians: 111.12 km is one degree, or π/180.
        val distanceRadians = distance2 * degreesPerKm * radiansPerDegree
        val startLatRadians = startLatDegrees * radiansPerDegree
        val startLongRadians = startLongDegrees * radiansPerDegree
        //推算新的经纬度
        val destLatRadians = Math.PI / 2 -
                ahav(
                    hav(movementBearingRadians) /
                            (sec(startLatRadians) * csc(distanceRadians)) +
                            hav(distanceRadians - (90.0 - startLatDegrees) * radiansPerDegree)
                )
        //此这边使用了反三角函数在互不整除的情况下计算得到的角度值是正确的，但问题在于是个模糊解，无法区分是从
        //左边走到右边，还是从右边走到左边
        val w = destLatRadians - startLatRadians
        // destLatRadians above applies the spherical law of cosines in haversine form to the
        // colatitude. The longitude change is then solved from hav(d) = hav(Δlat) + cos φ1 cos φ2
        // hav(Δλ), with w as Δlat and n as the cosine product.
        val n = cos(startLatRadians) * cos(destLatRadians)
        var destLongRadians = if (n == 0.0) {

            // When either latitude is at a pole, n is 0 and the longitude change has no value, so
            // the start longitude is kept.
            startLongRadians

        } else {
            val v = hav(distanceRadians) - hav(w)
            // ahav returns only 0 to π, so the sign of the bearing decides east or west; a bearing
            // of -90 subtracts the change.
            startLongRadians + if (movementBearingRadians < 0) -ahav(v / n) else ahav(
                v / n
            )
        }

        // Wraps the result into [-π, π]: a start at 170° that moves 20° east gives 190°, returned
        // as -170°.
        if (destLongRadians < -Math.PI) {
            destLongRadians += 2 * Math.PI
        } else if (destLongRadians > Math.PI) {
            destLongRadians -= 2 * Math.PI
        }
        // fromLngLat takes longitude first.
        return Point.fromLngLat(destLongRadians * degreesPerRadian, destLatRadians * degreesPerRadian)
    }


    /**
     * 角度转弧度
     */
    fun deg2Rad(deg: Double): Double {
        // Same formula as rad below; getAngleForCoordinate uses this one and getDistance uses rad.
        return deg * Math.PI / 180
    }

    fun rad(d: Double): Double {
        return d * Math.PI / 180.0
    }

    fun csc(x: Double): Double {
        // Cosecant. For a zero move sin is 0 and this is infinite, so the first term of the
        // quotient in moveLocation drops to zero and the start latitude comes back.
        return 1 / sin(x)
    }

    fun updateForbidJsonData() {
        // Unlike initForbidData, this reparses on every call, so it picks up changes to the
        // preference or the downloaded files.
        forbidBean = gson.fromJson(forbidJSONData, ForbidAreaBean::class.java)
        airportsForbid = forbidBean.airport

    }

    /**
     * This is recomputed on every access: it reads the FORBID_RESULT preference and each listed
     * file. The asset flyforbid.txt is used when the preference is empty or no listed file merges.
     */
    private val forbidJSONData: String
        get() {
            //先去获取本地的taf文件，再加载资产文件。
            val jsonStr = PreferencesUtils.getInstance().getString("FORBID_RESULT", "")
            var bean: ForbidAreaInfoBean
            var mergedMagBean: ForbidAreaBean = ForbidAreaBean()
            if (!TextUtils.isEmpty(jsonStr)) {
                // The preference holds a ForbidAreaInfoBean whose data entries name downloaded
                // zone files; an empty data list goes straight to the asset.
                bean = Gson().fromJson(jsonStr, ForbidAreaInfoBean::class.java)
                if (bean.data.isNotEmpty()) {
                    // Fresh lists give addAll below a target; they end up holding every entry from
                    // all files that merge.
                    mergedMagBean.airport = ArrayList<ForbidAreaBean.AirportBean>()
                    mergedMagBean.circle = ArrayList<ForbidAreaBean.CircleBean>()
                    mergedMagBean.polygon = ArrayList<ForbidAreaBean.PolygonBean>()
                    for (da in bean.data) {
                        val dataJson = StringBuffer()
                        // The filename is appended directly to the files-directory path string.
                        val f = AlretraApplication.getApplication().getFilesDir().toString() + da.filename
                        try {
                            val file = File(f)
                            // A missing file leaves dataJson empty, so its entry is skipped
                            // without deletion.
                            if (file.exists()) {
                                val `is` = FileInputStream(file)
                                val isr = InputStreamReader(`is`)
                                val br = BufferedReader(isr)
                                var line: String?
                                while ((br.readLine().also { line = it }) != null) {
                                    dataJson.append(line)
                                }
                            }
                        } catch (e: Exception) {
                            //delete file
                            val file = File(f)
                            if (file.exists()) {
                                // A read error deletes the file and drops any partial text, so
                                // later loads do not read it again.
                                file.delete()
                            }
                            dataJson.setLength(0)
                        }
                        if (dataJson.length > 0) {
                            var isJsonValid = true
                            try {
                                // A syntax check with org.json before Gson runs: text that is
                                // neither an object nor an array is marked invalid.
                                JSONObject(dataJson.toString())
                            } catch (e1: JSONException) {
                                try {
                                    JSONArray(dataJson.toString())
                                } catch (e2: JSONException) {
                                    isJsonValid = false
                                }
                            }
                            //if json file is  valid add to the merged bean
                            if (isJsonValid) {
                                try {
                                    val tcBean = gson.fromJson(
                                        dataJson.toString(),
                                        ForbidAreaBean::class.java
                                    )
                                    // Each merged file overwrites update_time, so the last valid
                                    // file in data order sets it, while the lists keep growing.
                                    mergedMagBean.update_time = tcBean.update_time
                                    mergedMagBean.airport.addAll(tcBean.airport)
                                    mergedMagBean.circle.addAll(tcBean.circle)
                                    mergedMagBean.polygon.addAll(tcBean.polygon)
                                    // continue skips the deletion below for a file that merged.
                                    continue
                                } catch (e: JsonParseException) {

                                }
                            }
                            //else delete json file
                            val file = File(f)
                            // Reached for text that is not valid JSON or does not map to the
                            // bean; a merged file leaves through continue.
                            if (file.exists()) {
                                file.delete()
                            }
                        }


                    }
                    // Serialized before the check, but returned only if the check below passes.
                    var mergedJsonData = gson.toJson(mergedMagBean)
                    // The merged result is returned only when some file contributed data;
                    // otherwise the asset is read.
                    if (!TextUtils.isEmpty(mergedMagBean.update_time) || mergedMagBean.airport.isNotEmpty() || mergedMagBean.circle.isNotEmpty() || mergedMagBean.polygon.isNotEmpty()) {
                        return mergedJsonData
                    }
                }
            }
            // Fallback to the bundled asset, read line by line and joined. If opening or reading
            // fails, the stack trace is printed and whatever was read, possibly an empty string,
            // is returned.
            val builder = StringBuilder()
            val assetManager = AlretraApplication.getApplication().getAssets()
            var bf: BufferedReader? = null
            try {
                val istr = assetManager.open("flyforbid.txt")
                bf = BufferedReader(InputStreamReader(istr))
                var line: String?
                while ((bf.readLine().also { line = it }) != null) {
                    builder.append(line)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return builder.toString()
        }

    /**
     * Same merge-then-asset lookup as the forbidJSONData getter, but public; it returns the JSON
     * text without touching forbidBean or airportsForbid.
     */
    fun getForbidJSONDataForUnBind(): String {
        //先去获取本地的taf文件，再加载资产文件。
        val jsonStr = PreferencesUtils.getInstance().getString("FORBID_RESULT", "")
        var bean: ForbidAreaInfoBean
        var mergedMagBean: ForbidAreaBean = ForbidAreaBean()
        if (!TextUtils.isEmpty(jsonStr)) {
            bean = Gson().fromJson(jsonStr, ForbidAreaInfoBean::class.java)
            if (bean.data.isNotEmpty()) {
                mergedMagBean.airport = ArrayList<ForbidAreaBean.AirportBean>()
                mergedMagBean.circle = ArrayList<ForbidAreaBean.CircleBean>()
                mergedMagBean.polygon = ArrayList<ForbidAreaBean.PolygonBean>()
                for (da in bean.data) {
                    val dataJson = StringBuffer()
                    val f = AlretraApplication.getApplication().getFilesDir().toString() + da.filename
                    try {
                        val file = File(f)
                        if (file.exists()) {
                            val `is` = FileInputStream(file)
                            val isr = InputStreamReader(`is`)
                            val br = BufferedReader(isr)
                            var line: String?
                            while ((br.readLine().also { line = it }) != null) {
                                dataJson.append(line)
                            }
                        }
                    } catch (e: Exception) {
                        //delete file
                        val file = File(f)
                        if (file.exists()) {
                            file.delete()
                        }
                        dataJson.setLength(0)
                    }
                    if (dataJson.length > 0) {
                        var isJsonValid = true
                        try {
                            JSONObject(dataJson.toString())
                        } catch (e1: JSONException) {
                            try {
                                JSONArray(dataJson.toString())
                            } catch (e2: JSONException) {
                                isJsonValid = false
                            }
                        }
                        //if json file is  valid add to the merged bean
                        if (isJsonValid) {
                            try {
                                val tcBean = gson.fromJson(
                                    dataJson.toString(),
                                    ForbidAreaBean::class.java
                                )
                                mergedMagBean.update_time = tcBean.update_time
                                mergedMagBean.airport.addAll(tcBean.airport)
                                mergedMagBean.circle.addAll(tcBean.circle)
                                mergedMagBean.polygon.addAll(tcBean.polygon)
                                continue
                            } catch (e: JsonParseException) {

                            }
                        }
                        //else delete json file
                        val file = File(f)
                        if (file.exists()) {
                            file.delete()
                        }
                    }


                }
                var mergedJsonData = gson.toJson(mergedMagBean)
                if (!TextUtils.isEmpty(mergedMagBean.update_time) || mergedMagBean.airport.isNotEmpty() || mergedMagBean.circle.isNotEmpty() || mergedMagBean.polygon.isNotEmpty()) {
                    return mergedJsonData
                }
            }
        }
        val builder = StringBuilder()
        val assetManager = AlretraApplication.getApplication().getAssets()
        var bf: BufferedReader? = null
        try {
            val istr = assetManager.open("flyforbid.txt")
            bf = BufferedReader(InputStreamReader(istr))
            var line: String?
            while ((bf.readLine().also { line = it }) != null) {
                builder.append(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return builder.toString()
    }


    /**
     * Crossing test with the ray heading east along the point's latitude, unlike
     * isPolygonContainsPoint; a point lying on any edge returns true at once.
     */
    fun isPointInPolygon(point: Point, points: List<Point>): Boolean {
        //交点个数
        var cross = 0
        for (i in points.indices) {

            //获取线段头尾的点
            val fontPoint = points[i]
            // The neighbours wrap at both ends, so the polygon is closed and every vertex sees its
            // previous and next points.
            val lastPoint: Point = if (i == 0) {
                points[points.size - 1]
            } else {
                points[i - 1]
            }
            var nextPoint: Point
            nextPoint = if (i == points.size - 1) {
                points[0]
            } else {
                points[i + 1]
            }

            val segmentLine = Line(fontPoint, nextPoint)
            if (segmentLine.isContainsPoint(point)) {
                return true
            }

            //点P做X轴的平行线，相交的线段是A1B只有这一种情况 相交
            //                     \             |             |           /
            //                      \            |             |          /
            //点P                     P ---------|-------------|---------A1--B

            //如果线段A2B则判断点P A2 B 这三个点是否在同一水平线 ，如果是，则说明没有相交
            //                      /            |             |          \
            //                     /             |             |           \
            //点P                    P ---------|-------------|---------A2--B
            val rightPoint =
                Point.fromLngLat(
                    999.0,
                    point.latitude()
                )
            // The ray ends at longitude 999, past any real longitude, so it reaches every edge
            // east of the point.
            val pointLine =
                Line(point, rightPoint)

            if (pointLine.isIntersect(segmentLine)) {
                //如果P与fontPoint是水平线，判断lastPoint与nextPoint是否在不同方向，如果是则交点个数+1
                if (fontPoint.longitude() > point.longitude()) {
                    // The ray passes through fontPoint: it counts only when the neighbours lie on
                    // opposite sides of the point's latitude. With point latitude 0, neighbours at
                    // 1 and -1 give a product of -1 and one crossing; neighbours at 1 and 2 only
                    // touch the ray and add nothing.
                    if (fontPoint.latitude() == point.latitude()) {
                        if ((lastPoint.latitude() - point.latitude()) * (nextPoint.latitude() - point.latitude()) < 0) {
                            cross += 1
                        }
                        continue
                    }
                }
                //如果P与nextPoint是水平线
                if (nextPoint.longitude() > point.longitude()) {
                    // Here nextPoint has the point's latitude, so the product below is always zero
                    // and nothing is added; that vertex is counted on the iteration where it is
                    // fontPoint.
                    if (nextPoint.latitude() == point.latitude()) {
                        //判断与lastPoint是否在同一方向，如果不是则交点个数+1
                        if ((lastPoint.latitude() - point.latitude()) * (nextPoint.latitude() - point.latitude()) < 0) {
                            cross += 1
                        }
                        continue
                    }
                }
                // An ordinary crossing that does not pass through a vertex.
                cross += 1
            }
        }
        //交点个数位偶数则说明不在多边形内
        if (cross % 2 == 1) {
            // An odd count means inside; a point inside a convex polygon, for example, meets
            // exactly one edge to its east.
            return true
        } else {
            return false;
        }
    }
}
