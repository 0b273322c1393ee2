package com.alretra.alretra3.module.recordpath.ui

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.databinding.LayoutTestShowViewBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.RecordFoot
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.module.recordpath.util.RecordUtil
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.viewannotation.ViewAnnotationManager

class FormatRecordShowActivity : BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(), FileRecordShareFragment.OnShareTool, View.OnClickListener
    , View.OnLongClickListener  {

    private var mVDBind: LayoutTestShowViewBinding ?= null
    private var roleViewAnnotation: View ?= null
    private var customizeReturnPointInfoWindow: View ?= null
    private lateinit var cameraAnimationsPlugin:CameraAnimationsPlugin
    private lateinit var mapboxMap:MapboxMap

    private var startPointAnnotation: PointAnnotation?   = null
    private var rolePointAnnotation: PointAnnotation?    = null
    private var alternPointAnnotation: PointAnnotation?  = null
    private var customizeReturnPointAnnotation: PointAnnotation?  = null
    private var phonePointAnnotation: PointAnnotation?  = null


    private lateinit var viewAnnotationManager:ViewAnnotationManager
    private var currentPolylineAnnotation: PolylineAnnotation ?= null
    private var backgroundPolylineAnnotation: PolylineAnnotation ?= null
    private lateinit var gesturesPlugin:GesturesPlugin
    private lateinit var polylineAnnotationManager:PolylineAnnotationManager
    private lateinit var pointAnnotationManager:PointAnnotationManager

    private var allAirPoint: List<Point>        =   ArrayList()
    private var allAirPointFilter: List<Point>  =   ArrayList()
    private var recordHead: RecordHead?         =   null
    private var recordFoot: RecordFoot?         =   null
    private var recordDate: String              =   ""
    private var airType: String                 =   ""
    private var pictureVer: String              =   ""
    private var airRemoteVersion: String        =   ""
    private var tofVersion: String              =   ""

    private var rsVersion: String               =   ""   //遥控器软件

    private var rwVersion: String               =   ""

    private var rw1002Version: String           =   ""

    private var pw1002Version: String           =   ""

    private val showWDialogHandler = Handler(Looper.getMainLooper())

    // Returns false so map clicks are not consumed. It is kept in a field so the same instance can
    // be removed in onDestroy.
    private val onMapClickListener = OnMapClickListener { false }


    private fun setUpRecord() {
        // fastForward is kept on RecordUtil, not on this activity, so it survives between records.
        // It is reset here so each record starts at X1, matching the label.
        RecordUtil.fastForward =    1
        mVBind.recordShowFastForward.text = "X${RecordUtil.fastForward}"
        // recordHead and recordFoot must be set before this runs; the !! calls throw otherwise.
        airType                     =   recordHead!!.getPlaneType()

        val airVer                  =   recordHead?.getVerFC()
        val airYuntai               =   recordHead?.getVerG()

        mVBind.airAutopilotVerText.text = "${airVer}"
        mVBind.userLookVersion.text     = airVer
        mVBind.airYunTaiVerText.text    = "${airYuntai}"

        mVDBind?.batSelNum?.text        = recordHead?.getBatSerialNum()
        mVBind.batSerialNum.text        = recordHead?.getBatSerialNum()

        tuchuanVersion()

        mVBind.airPictureVerText.text   = pictureVer

        mVBind.RWVersionKt.text         = AirName.optGetSoftwareVer(rwVersion)
        mVBind.RSVersionKt.text         = AirName.optGetRemotoStickVer(rsVersion)

        mVBind.rw1002Version.text       = rw1002Version
        mVBind.pw1002Version.text       = pw1002Version


        mVBind.tofVersionKt.text        = tofVersion
        mVBind.airRemoteVersionKt.text  = airRemoteVersion


        if(isStringNull(recordHead!!.getUserEmail())){
            mVBind.tvUserEmail.text= recordHead!!.getUserEmail()
        }else{
            mVBind.tvUserEmail.text= ""
            mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
        }
        if(isStringNull(recordHead?.SN)){
            mVBind.snText.text= recordHead?.SN
            getActionEmail(recordHead?.SN!!)
            getLastTimeMsg(recordHead?.SN!!)
        }else{
            mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
        }
        if(isStringNull(recordHead?.remoteSn))mVBind.remoteSnText.text  =   recordHead?.remoteSn

        mVBind.useOriginalChargerText.text    = getStateString(recordHead?.getUseOriginalCharger()!!.toString())
        mVDBind?.useNonOriginalChargerTimesText?.text       = recordHead?.getUseNonOriginalChargerTimes().toString()

        AirImage.optAirRecordIcon(this, AirType.CODE2PLANE[recordHead!!.getPlaneType()], mVBind.recordShowPic)

        showFallData()

        mVBind.recordShowDate.text          =   recordDate

        // The placeholder city string is handled like an empty one, and both show the no-satellite
        // text instead.
        if(!TextUtils.isEmpty(recordFoot!!.getCity()) && recordFoot!!.getCity()!="未知城市"){
            mVBind.recordShowAddress.text       =   recordFoot!!.getCity()
        }else{
            mVBind.recordShowAddress.text       =   getString(R.string.record_fly_no_satellite_signal)
        }
        mVBind.recordShowAllDis.text        =   format1dian(recordFoot!!.getSumDis()) + "m"
        format2dian(recordFoot!!.getSumDis())

        // The camera fits the filtered points. The top inset adds the heights of both overlay bars
        // plus 200 px so the track is not drawn under them. Before layout those heights are 0,
        // which leaves only 200.
        val cameraOptions = mapboxMap.cameraForCoordinates(allAirPointFilter,
            EdgeInsets(mVBind.llRecordBackRoot.height+mVBind.llRecordHaedRoot.height + 200.0, 200.0, 200.0, 200.0),
            null,
            null
        )

        cameraAnimationsPlugin.flyTo(cameraOptions,MapAnimationOptions.mapAnimationOptions {
            duration(500)
        })

        addOriginTrace(0)

        // Total time assumes two track points per second: 201 points give 200 / 2 = 100 s. With
        // one point, or none, integer division gives 0.
        mVBind.recordShowAllTime.text       =   RecordUtil.formatSecond((allAirPoint.size-1)/2)
        // The seek bar's max is the last index of allAirPoint, so a progress value can be used
        // directly as a point index.
        mVBind.recordShowSeekBar.max               =   allAirPoint.size - 1

        mVBind.total.text                   =   RecordUtil.formatSecond((allAirPoint.size-1)/2)  //总时间

        mVBind.recordShowSeekBar.progress       =   0
        mVBind.current.text                 =   "00:00"

        mVBind.recordShowDis.text           =   "0m"
        mVBind.recordShowSpeed.text         =   "0.0 m/s"

        // Shows the details for point 0, to match the seek bar reset to 0 above.
        showItemDate(0,false)

    }

    //移除地图上的标注和view
    private fun cancelMap(){

        pointAnnotationManager.deleteAll()

        viewAnnotationManager.removeAllViewAnnotations()

        polylineAnnotationManager.deleteAll()

        // The references are dropped after deleteAll so that no deleted annotation or view is
        // reused.
        if(roleViewAnnotation!=null)  roleViewAnnotation      =  null

        if(customizeReturnPointInfoWindow!=null)  customizeReturnPointInfoWindow=  null

        if(startPointAnnotation!=null) startPointAnnotation =  null
        if(rolePointAnnotation!=null)  rolePointAnnotation  =  null
        if(alternPointAnnotation!=null)alternPointAnnotation=  null
        if(customizeReturnPointAnnotation!=null)   customizeReturnPointAnnotation=null
        if(phonePointAnnotation!=null)   phonePointAnnotation=null
        if(currentPolylineAnnotation!=null)   currentPolylineAnnotation=   null
        if(backgroundPolylineAnnotation!=null)   backgroundPolylineAnnotation=null

    }


    //页面销毁
    override fun onDestroy() {
        // A null token removes every pending post and message, so nothing queued runs after
        // destroy.
        showWDialogHandler.removeCallbacksAndMessages(null)
        stopPlay()
        stopPlayFA()
        stopPlayMV()
        stopPlay4GLog()
        // Annotations are cleared before the map view's onDestroy below, while the managers still
        // have a live map.
        cancelMap()
        stopSceneReplay()
        // The listeners are removed by the same instances that were registered.
        gesturesPlugin.removeOnMapClickListener(onMapClickListener)
        gesturesPlugin.removeOnRotateListener(onRotateListener)
        mVBind.recordShowMap.onDestroy()
        NoticeAnimationManager.getInstance(activity).release()
        super.onDestroy()
    }


}
