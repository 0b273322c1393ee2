/*
 * Loads forbidden-area definitions from the bundled taiwan.json asset, draws them as filled
 * polygons on a Mapbox map, and tests whether a given point lies inside any of them. The JSON is
 * parsed once at construction into a TWForbidAreaBean, which later calls read. Drawing parses
 * coordinates on an IO thread and creates annotations on the main thread. Circles from the asset
 * and from APPSetting.noflyAreaList are drawn separately from polygons. Draw-state flags on the
 * bean let later default calls skip shapes already drawn.
 */
package com.alretra.alretra3.module.forbidFlyArea.spatialInfo

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.alretra.alretra3.R
import com.alretra.alretra3.module.forbidFlyArea.bean.DrawSpatialBean
import com.alretra.alretra3.module.forbidFlyArea.bean.SelectUnBindInfoBean
import com.alretra.alretra3.module.forbidFlyArea.bean.TWForbidAreaBean
import com.alretra.alretra3.module.forbidFlyArea.utils.MapUtil
import com.alretra.alretra3.utils.APPSetting
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.turf.TurfTransformation
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList

/**
 * Both circles and polygons are drawn through the supplied polygon manager, with circles converted
 * to polygon geometry first.
 */
class DrawTWUnBindForbidArea(
    context: Context,
    polygonManager: PolygonAnnotationManager,
    pointManager: PointAnnotationManager
) {

    private val gson = Gson()
    private var aMarkerForbid: PointAnnotation? = null

    //台湾空域解碼bean
    private var twSpatialBean: TWForbidAreaBean? = null


    private var mContext: Context? = null
    /**
     * Collects every polygon annotation created by drawCircleZone and drawPolygonZone, in creation
     * order.
     */
    private var polygonAnnotation:MutableList<PolygonAnnotation> = mutableListOf()
    /**
     * 用于管理Mapbox使用的点
     */

    private var pointAnnotationManager:PointAnnotationManager?=null
    private var polygonAnnotationManager:PolygonAnnotationManager?=null

    /**
     * mContext must be assigned before getJSONData runs, because that method reads the assets
     * through mContext!!.
     */
    init {
        mContext = context
        val jsonData = getJSONData()
        // The later null checks on twSpatialBean cover the case where parsing produces no bean.
        twSpatialBean = gson.fromJson(jsonData, TWForbidAreaBean::class.java)

        pointAnnotationManager = pointManager


        polygonAnnotationManager = polygonManager


    }


    /**
     * Joins the lines without separators, which keeps JSON valid because line breaks only separate
     * tokens. On any read failure it prints the stack trace and returns whatever was read so far.
     */
    private fun getJSONData():String {
        val assetManager = mContext!!.assets
        val sb = StringBuffer()
        try {
            val inputStream = assetManager.open("taiwan.json")
            val br = BufferedReader(InputStreamReader(inputStream))
            var line:String?
            while (br.readLine().also{line = it}!=null){
                sb.append(line)

            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return sb.toString()
    }


    /**
     * With needUpdate true, each shape kind is skipped once its draw flag is set. With false, both
     * kinds are always drawn again. The circle and polygon streams run independently, so either
     * may finish first.
     */
    fun drawTWSpatialInfo(needUpdate: Boolean = true) {
        //circle
        Observable.create(ObservableOnSubscribe<DrawSpatialBean>(){
            // A null bean emits nothing and only completes, so no shape is drawn.
            if(twSpatialBean != null) {
                    if (needUpdate) {
                        //判断之前是否画过所有，则没有必要进行第二次绘制
                        if (twSpatialBean?.isCircleDraw() == true) {
                            it.onComplete()
                            return@ObservableOnSubscribe
                        }

                    }
                val points = ArrayList<Point>()
                val radius =ArrayList<Double>()
                //处理台湾圆形禁飞区
                for (i in 0 until twSpatialBean!!.circle.size) {
                  val center =  twSpatialBean!!.circle[i].center
                   // Centres are stored as "lat,lng", so "25.03,121.56" becomes a Point with
                   // longitude 121.56 and latitude 25.03. Entries without a comma are skipped.
                   if(center.contains(",")){
                         val cp = center.split(",")

                        val circlePoint = Point.fromLngLat(cp[1].toDouble(),cp[0].toDouble())
                        points.add(circlePoint)

                        // Radii are appended at the same index as their centre. drawCircleZone
                        // relies on this pairing.
                        radius.add(twSpatialBean!!.circle[i].radius.toDouble())
                    }
                }
                //处理台湾动态圆形禁飞区
                if(APPSetting.noflyAreaList.size>0){

                    for (item in APPSetting.noflyAreaList){
                        // Entries read "lat,lng,radius", for example "25.0,121.5,500,".
                        // dropLastWhile removes the trailing empty part, leaving three parts. Any
                        // other count is ignored. Non-numeric text throws, and the error handler
                        // below prints it.
                        val sp =  item.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        if(sp.size == 3){
                            val lat = sp[0].toDouble()
                            val lng = sp[1].toDouble()
                            val radiu = sp[2].toDouble()
                            val circlePoint = Point.fromLngLat(lng,lat)
                            points.add(circlePoint)
                            radius.add(radiu)
                        }


                    }
                }
                    // One bean carries all static and dynamic circles, so they are drawn in a
                    // single pass.
                    it.onNext(DrawSpatialBean(points, radius))

            }
             it.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                drawCircleZone(it)
            }, { it.printStackTrace() })

//polygon
        Observable.create(ObservableOnSubscribe<DrawSpatialBean>(){
            if (twSpatialBean != null) {
                if (needUpdate) {
                    //判断之前是否画过所有，则没有必要进行第二次绘制
                    if (twSpatialBean?.isPolygonDraw() == true) {
                        it.onComplete()
                        return@ObservableOnSubscribe
                    }

                }
                //处理台湾多边形禁飞区
                val polygonPoints = ArrayList<MutableList<Point>>()
                // Each polygon's "lat,lng" strings are swapped into lng/lat Points. There is no
                // comma check here, so a point without a comma throws and the error goes to the
                // error handler.
                for (i in 0 until twSpatialBean!!.polygon.size) {

                    val innerPoints = ArrayList<Point>()
                    for (item in twSpatialBean!!.polygon[i].points) {
                        val cp = item.split(",")
                        val polygonPoint = Point.fromLngLat(cp[1].toDouble(),cp[0].toDouble())
                        innerPoints.add(polygonPoint)
                    }
                    polygonPoints.add(innerPoints)

                }

                it.onNext(DrawSpatialBean(polygonPoints))
            }
            it.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                drawPolygonZone(it, needUpdate)
            }, { it.printStackTrace() })
    }

    private fun drawPolygonZone(
        drawSpatialBean: DrawSpatialBean,
        needUpdate: Boolean
    ) {
        // Each polygon becomes its own annotation, using its point list as the single outer ring.
        for (item in drawSpatialBean.polygonPoints) {
            val points = ArrayList<List<Point>>()
            points.add(item)
            val polygonAnnotationOptions =
                PolygonAnnotationOptions()
                    .withPoints(points)
                    .withFillColor(ContextCompat.getColor(mContext!!, R.color.color_7feb645d))
            val polygon = polygonAnnotationManager!!.create(polygonAnnotationOptions)
            polygonAnnotation.add(polygon)
        }


        // The flag mirrors needUpdate. After a true call, later default calls skip polygons. After
        // a false call, the next default call draws them again.
        if (needUpdate) {
            twSpatialBean?.setPolygonDraw(true)
        } else {
            twSpatialBean?.setPolygonDraw(false)
        }
    }

    private fun drawCircleZone(drawSpatialBean: DrawSpatialBean) {
        // circlePoints[i] and radiuss[i] belong to the same circle. TurfTransformation.circle
        // turns each into a polygon with the radius read in meters.
        for (i in 0 until drawSpatialBean.circlePoints.size) {
            polygonAnnotation.add(polygonAnnotationManager!!.create(
                PolygonAnnotationOptions()
                    .withGeometry(
                        TurfTransformation.circle(
                            drawSpatialBean.circlePoints[i],
                            drawSpatialBean.radiuss[i].toDouble(), "meters"
                        )
                    ).withDraggable(false)
                    .withFillColor(ContextCompat.getColor(mContext!!, R.color.color_7feb645d))
            ))

        }
        // The circle flag is set to true whatever needUpdate was, so a later default call skips
        // circles.
        twSpatialBean?.setCircleDraw(true)
    }


    /**
     * 判断该点是否在禁飞区里面
     */
    fun doTaiWanArea(point:Point):List<SelectUnBindInfoBean>{
        // Adds one entry per zone that contains the point. A point inside several zones yields
        // several entries, ordered as polygons, then asset circles, then dynamic circles.
        val selectUnBindInfoBeans = ArrayList<SelectUnBindInfoBean>()
        if(twSpatialBean!=null){
         //多边形处理
            val forbidArea = ArrayList<Point>()
            for (i in 0 until twSpatialBean!!.polygon.size) {
                 // The same list is reused for every polygon, so it is cleared before each one is
                 // filled.
                 forbidArea.clear()
                 // Polygons with an empty area_number are never tested. Unlike drawing, point
                 // strings without a comma are skipped here rather than failing.
                 if(twSpatialBean!!.polygon[i].area_number.isNotEmpty()) {
                     for (j in 0 until twSpatialBean!!.polygon[i].points.size) {
                         val po = twSpatialBean!!.polygon[i].points[j]
                         if(po.contains(",")){
                         val jw = po.split(",")
                            val p = Point.fromLngLat(jw[1].toDouble(), jw[0].toDouble())
                            forbidArea.add(p)
                          }
                     }

                     // forbidArea holds only this polygon's vertices in lng/lat order, matching
                     // the order of the tested point.
                     if (MapUtil.isPolygonContains(forbidArea, point)) {
                             val selectUnBindInfoBean = SelectUnBindInfoBean()
                             selectUnBindInfoBean.areaName = twSpatialBean!!.polygon[i].title
                             selectUnBindInfoBean.area_number = twSpatialBean!!.polygon[i].area_number
                             selectUnBindInfoBean.isForbidArea = true
                             selectUnBindInfoBeans.add(selectUnBindInfoBean)
                         }
                     }

            }

            //圆形禁飞区处理
            for (i in 0 until twSpatialBean!!.circle.size) {
                val center =  twSpatialBean!!.circle[i].center
                if(center.contains(",")){
                    // Asset circles count only when the centre has a comma and area_number is not
                    // empty.
                    if(twSpatialBean!!.circle[i].area_number.isNotEmpty()) {
                        val cp = center.split(",")
                        val circlePoint = Point.fromLngLat(cp[1].toDouble(), cp[0].toDouble())
                        if (MapUtil.circleCon(circlePoint, twSpatialBean!!.circle[i].radius.toDouble(), point)) {
                            val selectUnBindInfoBean = SelectUnBindInfoBean()
                            selectUnBindInfoBean.areaName = twSpatialBean!!.circle[i].title
                            selectUnBindInfoBean.area_number = twSpatialBean!!.circle[i].area_number
                            selectUnBindInfoBean.isForbidArea = true
                            selectUnBindInfoBeans.add(selectUnBindInfoBean)
                        }
                    }
                }
            }

            // Dynamic circles use the same "lat,lng,radius" format as in drawing. Their entries
            // set only isForbidArea, leaving the name and number at the bean's defaults.
            if(APPSetting.noflyAreaList.size>0) {
                //台湾动态禁飞圆形区域
                for (item in APPSetting.noflyAreaList) {
                    val sp = item.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (sp.size == 3) {
                        val lat = sp[0]
                        val lng = sp[1]
                        val radiu = sp[2]
                        val circlePoint = Point.fromLngLat(lng.toDouble(), lat.toDouble())
                        if (MapUtil.circleCon(circlePoint, radiu.toDouble(), point)) {
                            val selectUnBindInfoBean = SelectUnBindInfoBean()
                            selectUnBindInfoBean.isForbidArea = true
                            selectUnBindInfoBeans.add(selectUnBindInfoBean)
                        }

                    }
                }
            }


            }


        // Empty when the data failed to load or no zone contains the point.
        return selectUnBindInfoBeans
    }

}
