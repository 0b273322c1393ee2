/*
 * Shows one saved flight record on a Mapbox map for sharing, and sends flight logs to servers.
 * initWidget reads the selected record and the abnormal record list from shared holders. Once the
 * map view has been laid out, it loads the map style and draws the trace with the duration, date,
 * place and distance. The share button snapshots the map, lays a pixel copy of the info panel over
 * it below the title bar, saves a PNG and passes it to the local share helper. The save button,
 * after a one-time consent prompt, queries the server on a background thread for logs already
 * submitted and uploads only the abnormal records that are missing, while each drone serial is
 * reported separately. Results from worker threads and upload callbacks reach the UI as MyHandler
 * messages 14, 15 and UpLoadSuc, and onDestroy sets isQuit so a running upload loop stops before
 * its next record.
 */
package com.alretra.alretra3.module.recordpath.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.briverel.feedback.helper.SystemErrorUpload
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentRecordShareBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.api.HubApi
import com.alretra.alretra3.alretraDrone.api.bean.UploadLogFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean
import com.alretra.alretra3.module.recordpath.bean.RecordDroneSNDataHolder
import com.alretra.alretra3.module.recordpath.bean.RecordFoot
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.module.recordpath.bean.RecordItem
import com.alretra.alretra3.module.recordpath.dialog.SendRecordDialog
import com.alretra.alretra3.module.recordpath.dialog.SendRecordListDialog
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.recordpath.util.RecordUtil
import com.alretra.alretra3.module.recordpath.util.SendUtil
import com.alretra.alretra3.module.sharesdk.bean.LocalShareBean
import com.alretra.alretra3.module.sharesdk.localshare.LocalShareUtils
import com.alretra.alretra3.utils.BaseNetworkManager
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.pixelcopy.OnSingleBitmap
import com.alretra.alretra3.utils.pixelcopy.PixelCopyUtils
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirType
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapSnapshotOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.Size
import com.mapbox.maps.SnapshotStyleListener
import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.text.Charsets
import kotlin.text.Regex
import net.tsz.afinal.http.AjaxCallBack
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * The host activity must implement OnShareTool, or the casts in onAttach throw ClassCastException.
 * The SnapshotStyleListener callback is implemented with an empty body.
 */
class FileRecordShareFragment : BasePermissionFragment<BasePresenter, FragmentRecordShareBinding>(),
    SnapshotStyleListener {
    /**
     * Set from the host in onAttach and used only by the back button.
     */
    private var onShareTool: OnShareTool? = null
    /**
     * recordHead, recordItems, recordFoot and recordDate are copied from the selected record by
     * initView; setupRecord reads the head and foot with !!, inside a try, so a missing one stops
     * the label setup without a crash.
     */
    private var recordHead: RecordHead? = null
    private var recordItems: List<RecordItem> = ArrayList<RecordItem>()
    private var recordFoot: RecordFoot? = null
    private var recordDate: String? = null
    /**
     * Loaded from DataHolder in initWidget; the confirm button starts the server query only when
     * this list is non-empty.
     */
    private var mFileRecordAbnormal: List<OptRecordBean> = ArrayList<OptRecordBean>() // 异常飞行记录（坠机  掉电）
    /**
     * Drone serial numbers; each one gets its own uploadFlyLog report when the user confirms the
     * upload or allows feedback.
     */
    private var sns: List<String> = ArrayList<String>()
    private var sendRecordDialog: SendRecordListDialog? = null
    /**
     * Used by sendJsonLogToUs to turn a record name into the flight start time; it has no explicit
     * locale or time zone, so the defaults apply.
     */
    private var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Holds every file name from the server query, joined with no separator; a local record counts
     * as already uploaded when its name is a substring of this text.
     */
    private var serviceRecordStr: String? = null
    /**
     * Holds the raw query response when the server lists at least one file, and is empty
     * otherwise.
     */
    private var serverStr = ""
    private var resutltBean: RecordActivity.QueryBean? = null
    /**
     * Created together with httpClient in getRecordServerSynInfo, so it is non-null whenever the
     * client is.
     */
    private var gson: Gson? = null
    private lateinit var mapboxMap: MapboxMap
    /**
     * Default style; initView replaces it according to the saved map mode before loading.
     */
    private var styleUri: String = "mapbox://styles/mapbox/outdoors-v11"
    /**
     * Created on the first query and reused by later queries in this fragment.
     */
    private var httpClient: OkHttpClient? = null
    private var bomberTipsDialog: CommonActionDialog? = null
    /**
     * Read from the AIR_RECORD_DEBUG preference; passed to SendRecordDialog and to the legacy
     * upload call.
     */
    private var isDevMode: Boolean = false
    /**
     * Reset to false at the start of each query and set to true in onDestroy; uploadAbnormalRecord
     * checks it before each record.
     */
    private var isQuit: Boolean = false
    /**
     * When this is null, getRecordServerSynInfo hides the wait view and starts no thread.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * Created in initWidget; it posts to the main looper, so background threads use it for all UI
     * feedback.
     */
    private var mMyHandler: MyHandler? = null
    /**
     * Cleared at the start of each query and then filled with the local abnormal records that the
     * server does not list.
     */
    private val needUploadAbnormalRecord: MutableList<OptRecordBean> = ArrayList()

    /**
     * Built inside the post block in initWidget, so it uses the map view's measured width and
     * height rather than zero.
     */
    private var snapshotterOptions: MapSnapshotOptions? = null

    /**
     * First parsed trace point; it gets the landing-point marker.
     */
    private var startPoint: Point? = null

    /**
     * Last parsed trace point; it gets the aircraft marker.
     */
    private var airPoint: Point? = null

    /**
     * Trace coordinates in record order; items whose position does not parse are left out.
     */
    private var allAirPoint: MutableList<Point> = ArrayList()

    /**
     * Both managers are created in initView and must exist before setMapBoxTrace or cancelMap
     * runs.
     */
    private lateinit var pointAnnotationManager: PointAnnotationManager
    private lateinit var polylineAnnotationManager: PolylineAnnotationManager

    private lateinit var annotationPlugin: AnnotationPlugin
    /**
     * Kept after creation so that setMapBoxTrace adds each marker only once.
     */
    private var startPointAnnotation: PointAnnotation? = null

    private var rolePointAnnotation: PointAnnotation? = null


    /**
     * The host is cast here only below API 23; the cast throws ClassCastException if the activity
     * does not implement OnShareTool.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // 6.0 以下的会调到这里
        if (Build.VERSION.SDK_INT < 23) {
            this.onShareTool = activity as OnShareTool
        }
    }

    /**
     * Casts the host on every API level; a host that is not an OnShareTool fails here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 6.0 以上的会调到这里，通过传递进来的 context 对象，就可以获得 activity。
        this.onShareTool = context as OnShareTool
    }

    /**
     * The shared data and the handler are set up first, so clicks and messages find them ready.
     * Map work waits for post so the view has its laid-out size, and initView must run before
     * setupRecord because setupRecord draws with the annotation managers that initView creates.
     */
    override fun initWidget() {
        initBar(mVBind.llRecordShareTitle)
        mFileRecordAbnormal = DataHolder.getInstance().fileRecordAbnormal
        sns = RecordDroneSNDataHolder.getInstance().sns
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        // The fragment's context is cast to Activity here, so the handler can keep a reference to
        // it.
        mMyHandler = MyHandler(this.context as Activity)
        isDevMode = PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false)
        initClickListener()
        mVBind.shareShowMap.post {
            snapshotterOptions = MapSnapshotOptions.Builder()
                .resourceOptions(ResourceOptionsManager.getDefault(context).resourceOptions)
                .size(Size(mVBind.shareShowMap.width.toFloat(), mVBind.shareShowMap.height.toFloat()))
                .pixelRatio(1.0f).build()
            initView()
            setupRecord()
        }
    }

    /**
     * All three buttons share one listener, which branches on the view id.
     */
    private fun initClickListener() {
        mVBind.shareBack.setOnClickListener(onClick)
        mVBind.shareSave.setOnClickListener(onClick)
        mVBind.imgShare.setOnClickListener(onClick)
    }



    /**
     * Takes the record at DataHolder's recordPosition. If that entry is null, the record fields
     * keep their defaults, such as the empty item list, and setupRecord then draws nothing.
     */
    private fun initView() {
        val fileRecordBean = DataHolder.getInstance().fileRecord[DataHolder.getInstance().recordPosition]
        fileRecordBean?.let {
            recordHead = it.head
            recordItems = it.recordItems
            recordFoot = it.foot
            recordDate = it.getDate()
        }
        mapboxMap = mVBind.shareShowMap.getMapboxMap()
        // The mode defaults to NORMAL; a value that matches none of the three branches keeps the
        // outdoors style set on the field.
        val ALRETRA_H517A_MAP_MODE = PreferencesUtils.getInstance()
            .getInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value)
        LogX.e("app log 地图类型$ALRETRA_H517A_MAP_MODE")
        if (ALRETRA_H517A_MAP_MODE == AirConstant.ALRETRA_MAP_MODE.NORMAL.value) {
            styleUri = "mapbox://styles/mapbox/outdoors-v11"
        } else if (ALRETRA_H517A_MAP_MODE == AirConstant.ALRETRA_MAP_MODE.SATELLITE.value) {
            styleUri = "mapbox://styles/mapbox/satellite-v9"
        } else if (ALRETRA_H517A_MAP_MODE == AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value) {
            styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
        }
        // Labels are localized only after the style has loaded. On API 24 and above this uses the
        // first configured locale, and below that the single legacy locale field.
        mapboxMap.loadStyleUri(styleUri) {
            val locale: Locale = if (Build.VERSION.SDK_INT >= 24) {
                resources.configuration.locales.get(0)
            } else {
                resources.configuration.locale
            }
            it.localizeLabels(locale)
        }

        // Logo and attribution get 4-point margins, and the compass and scale bar are hidden so
        // the shared picture stays uncluttered.
        mVBind.shareShowMap.logo.updateSettings {
            marginLeft = 4f
            marginBottom = 4f
        }
        mVBind.shareShowMap.attribution.updateSettings {
            marginTop = 4f
            marginLeft = 4f
        }
        mVBind.shareShowMap.compass.updateSettings {
            enabled = false
        }
        mVBind.shareShowMap.scalebar.updateSettings {
            enabled = false
        }
        // Only scrolling is turned off, so the framing set by setMapBoxTrace cannot be panned
        // away; the other gestures keep their settings.
        mVBind.shareShowMap.gestures.updateSettings {
            this.scrollEnabled = false
        }

        // The managers created here own every marker and line that setMapBoxTrace adds, and
        // cancelMap removes them all.
        annotationPlugin = mVBind.shareShowMap.annotations
        pointAnnotationManager = annotationPlugin.createPointAnnotationManager()
        polylineAnnotationManager = annotationPlugin.createPolylineAnnotationManager()
    }


    /**
     * Each marker is added only while its annotation is still null and its point exists, so
     * repeated calls do not duplicate markers. The context!! calls throw if the fragment is
     * detached.
     */
    private fun setMapBoxTrace() {
        if (startPointAnnotation == null && startPoint != null) {
            val pointAnnotationOptions = PointAnnotationOptions().withPoint(startPoint!!).withIconImage(
                Utils.drawableToBitamp(
                    ContextCompat.getDrawable(
                        this@FileRecordShareFragment.context!!,
                        R.drawable.icon_flight_record_information_page_alternate_landing_point
                    )
                )!!
            ).withIconAnchor(IconAnchor.BOTTOM)
            // Add the resulting pointAnnotation to the map.
            startPointAnnotation = pointAnnotationManager.create(pointAnnotationOptions)
        }
        // The bottom anchor places the tip of the icon on the coordinate.
        if (rolePointAnnotation == null && airPoint != null) {

            rolePointAnnotation = pointAnnotationManager.create( PointAnnotationOptions().withPoint(airPoint!!).withIconImage(
                Utils.drawableToBitamp(
                    ContextCompat.getDrawable(
                        this@FileRecordShareFragment.context!!,
                        R.drawable.icon_air_loction
                    )
                )!!
            ).withIconAnchor(IconAnchor.BOTTOM))
        }
        // The line and the camera fit need at least two points; with a single point only the
        // markers appear. Each call that gets this far adds another polyline.
        if (allAirPoint.size > 1) {
            var options = PolylineAnnotationOptions()
                .withPoints(allAirPoint)
                // Style the line that will be added to the map.
                .withLineColor(ContextCompat.getColor(this@FileRecordShareFragment.context!!, R.color.main_color))
                .withLineWidth(2.0)
                .withLineJoin(LineJoin.ROUND)

            polylineAnnotationManager.create(options)

            var map = mVBind.shareShowMap.getMapboxMap()
            // Computes a camera that fits every trace point with 200 of padding on each side, then
            // animates to it.
            val cameraOptions = map.cameraForCoordinates(allAirPoint, EdgeInsets(200.0, 200.0, 200.0, 200.0),null,null)
            map.easeTo(cameraOptions)
        }
    }





    /**
     * Converts each item's planeLAL with RecordUtil.getPointDiffFile and skips null results. If no
     * point parses, it returns early and all labels keep their layout defaults. Any exception in
     * the block is printed, and the labels after the failing line stay unset.
     */
    private fun setupRecord() {
        if (!recordItems.isEmpty()) {
            try {
                val size = recordItems.size
                for (i in 0 until size) {
                    val pointDiffFile = RecordUtil.getPointDiffFile(recordItems[i].planeLAL)
                    pointDiffFile?.let { allAirPoint.add(it) }
                }
                if (allAirPoint.isEmpty()) {
                    return
                }
                startPoint = allAirPoint[0]
                airPoint = allAirPoint[allAirPoint.size - 1]

                setMapBoxTrace()
                // Counts one second for every two points, using integer division. For example, 241
                // points give (241 - 1) / 2 = 120, which is passed to formatSecond.
                mVBind.shareTallTime.text = RecordUtil.formatSecond((allAirPoint.size - 1) / 2)
                var planeCode =
                    AirType.CODE2PLANE[recordHead!!.planeType]
                AirImage.optAirRecordIcon(this@FileRecordShareFragment.context!!, planeCode, mVBind.shareShowAirPic)
                mVBind.shareDate.text = recordDate
                // An empty city, or the unknown-city literal, is shown as the no-satellite-signal
                // text.
                val share = if (TextUtils.isEmpty(recordFoot!!.city) || recordFoot!!.city == "未知城市") {
                    getString(R.string.record_fly_no_satellite_signal)
                } else {
                    recordFoot!!.city
                }
                mVBind.shareAddress.text = share

                // Rounds sumDis half-up to one decimal; for example, 1234.25 becomes "1234.3" and
                // is shown as "1234.3m".
                var distance = BigDecimal(recordFoot!!.sumDis).setScale(1, RoundingMode.HALF_UP).toString()

                mVBind.shareTallDis.text = distance + "m"
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            Log.i("MY", "mRecord == null")
        }
    }


    /**
     * Removes all markers and lines; onDestroy calls this after destroying the map view.
     */
    private fun cancelMap() {
        pointAnnotationManager.deleteAll()
        polylineAnnotationManager.deleteAll()
    }

    /**
     * The dialog's click listener reads the dialog back through this getter in order to dismiss
     * it.
     */
    fun getSendRecordDialog(): SendRecordListDialog? {
        return sendRecordDialog
    }

    fun setSendRecordDialog(sendRecordDialog: SendRecordListDialog?) {
        this.sendRecordDialog = sendRecordDialog
    }

    /**
     * Does nothing while a dialog is already showing. Otherwise it builds a new dialog that lists
     * mFileRecordAbnormal, shows it, and then attaches the listener.
     */
    private fun showSendAbnormalRecordDialog() {
        if (sendRecordDialog != null && sendRecordDialog?.isShowing ?: false) {
            return
        }
        sendRecordDialog = SendRecordListDialog(
            context,
            getString(R.string.flight_feedbackLog),
            getString(R.string.flight_feedbackLogDesc),
            getString(R.string.flight_sureUpload),
            getString(R.string.cancel),
            mFileRecordAbnormal
        )
        sendRecordDialog!!.show()
        sendRecordDialog?.setClicklistener(object : SendRecordListDialog.OnCommonClickListenerInterface {
            override fun doConfirm(tags: String) {
                // A second confirm within 3 seconds returns early, and the dialog stays open.
                if (Utils.isCameraChangeFastClick(3 * 1000L)) {
                    return
                }
                // The server query starts only when there are abnormal records, but the serial
                // reports below are sent either way.
                if (!mFileRecordAbnormal.isEmpty()) {
                    // The wait view is later hidden by uploadAbnormalRecord, by handler message
                    // 15, or by the early return when no user is stored.
                    showWait(true)
                    sendRecordsLogToUs()
                }
                for (i in sns.indices) {
                    uploadFlyLog("flylog_lasttime_submit", sns[i])
                }
                // The dialog closes at once, while the query and the uploads continue on their own
                // thread.
                val rd = this@FileRecordShareFragment.getSendRecordDialog()
                if (rd != null) {
                    rd.dismiss()
                }
            }

            override fun doCancel() {
                val rd = this@FileRecordShareFragment.getSendRecordDialog()
                rd?.dismiss()
            }
        })
    }

    /**
     * Starts a query only when no query thread is stored in the shared companion field; 120 asks
     * for 120 periods of 30 days.
     */
    private fun sendRecordsLogToUs() {
        if (synThreadRecords == null) getRecordServerSynInfo(120L)
    }

    /**
     * These accessors expose the query state that the background thread writes.
     */
    fun getServiceRecordStr(): String? {
        return serviceRecordStr
    }

    fun setServiceRecordStr(serviceRecordStr: String?) {
        this.serviceRecordStr = serviceRecordStr
    }

    fun getServerStr(): String {
        return serverStr
    }

    fun setServerStr(serverStr: String) {
        this.serverStr = serverStr
    }

    fun getResutltBean(): RecordActivity.QueryBean? {
        return resutltBean
    }

    fun setResutltBean(resutltBean: RecordActivity.QueryBean?) {
        this.resutltBean = resutltBean
    }

    fun getHttpClient(): OkHttpClient? {
        return httpClient
    }

    fun setHttpClient(httpClient: OkHttpClient?) {
        this.httpClient = httpClient
    }

    fun getGson(): Gson? {
        return gson
    }

    fun setGson(gson: Gson?) {
        this.gson = gson
    }

    /**
     * Resets the query state on the calling thread. It then starts a thread that posts a search
     * for logs the user has already submitted in the last mouthValue periods of 30 days, and it
     * passes the missing abnormal records to uploadAbnormalRecord on that same thread.
     */
    private fun getRecordServerSynInfo(mouthValue: Long) {
        isQuit = false
        // Without user info it hides the wait view, starts no thread and posts no message.
        if (userInfo == null) {
            showWait(false)
            return
        }
        serviceRecordStr = ""
        serverStr = ""
        resutltBean = null
        needUploadAbnormalRecord.clear()
        if (httpClient == null) {
            httpClient = OkHttpClient()
            gson = Gson()
        }
        synThreadRecords = Thread(Runnable {
            try {
                val formBody: FormBody.Builder = FormBody.Builder()
                val uName: String = userInfo!!.email
                // The signature is the digest of the email followed by a fixed suffix;
                // uploadAbnormalRecord and sendJsonLogToUs sign their file names the same way.
                val signKeyStr: String = uName + "SIGN_SALT_PLACEHOLDER"
                val signKey: String = SystemErrorUpload.digest(signKeyStr)
                val currentTimeMillisValue: Long = System.currentTimeMillis()
                formBody.add("act", "search")
                formBody.add("folderOpt", Common.FlyLog_type.FLYLOG_SUBMITED.value.toString())
                formBody.add("user", uName)
                // 查询范围为 mouthValue 个 30 天
                formBody.add(
                    "startTime",
                    "" + ((currentTimeMillisValue - mouthValue * 2592000000L + 0.0f) / 1000).toLong()
                )
                // Both times are sent in seconds. With mouthValue 120, the start time is now minus
                // 120 × 2592000000 ms, which is 311040000000 ms or 3600 days.
                formBody.add("endTime", "" + ((currentTimeMillisValue + 0.0f) / 1000).toLong())
                formBody.add("sign", signKey)

                val requestBody: RequestBody = formBody.build()
                val request: Request =
                    Request.Builder().url("https://log.example/new_flight_log/api.php").post(requestBody).build()
                // This is a blocking call, which is why it runs on the worker thread.
                val response: Response = httpClient!!.newCall(request).execute()
                if (response.code == 200) {
                    val responseBody: ResponseBody? = response.body
                    val responseRet: String = String(responseBody!!.bytes(), Charsets.UTF_8)
                    // Success is judged only by the text "100" appearing somewhere in the body;
                    // any other body or HTTP code posts message 15.
                    if (responseRet.contains("100")) {
                        resutltBean = gson!!.fromJson(responseRet, RecordActivity.QueryBean::class.java)
                        // A null bean or a null file list ends the thread without any message.
                        if (resutltBean != null && resutltBean!!.files != null) {
                            if (resutltBean!!.files.size > 0) {
                                serverStr = responseRet
                                for (i in resutltBean!!.files.indices) {
                                    val serviceRecordName = resutltBean!!.files.get(i)
                                    serviceRecordStr = serviceRecordStr + serviceRecordName
                                }
                                // 只上传服务器上还没有的本地异常记录
                                for (i in mFileRecordAbnormal.indices) {
                                    val localRecord = mFileRecordAbnormal[i].recordFile.name
                                    // This is a substring test on the joined names. For example,
                                    // the local name "2017-11-17 08:42:31.alretraRecord" is found
                                    // inside a server entry like "x●Roll_2017-11-17
                                    // 08:42:31.alretraRecord.zip", so that record is skipped.
                                    if (!serviceRecordStr!!.contains(localRecord)) {
                                        needUploadAbnormalRecord.add(mFileRecordAbnormal[i])
                                    }
                                }
                                uploadAbnormalRecord(needUploadAbnormalRecord)
                            } else {
                                // When the server lists no files, every local abnormal record is
                                // uploaded.
                                serverStr = ""
                                uploadAbnormalRecord(mFileRecordAbnormal)
                            }
                        }
                    } else {
                        mMyHandler?.sendEmptyMessage(15)
                    }
                } else {
                    mMyHandler?.sendEmptyMessage(15)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                mMyHandler?.sendEmptyMessage(15)
            } finally {
                // Clearing the shared field lets the next confirm start a new query; because the
                // field is in the companion object, it is shared by every instance.
                synThreadRecords = null
            }
        })
        synThreadRecords!!.start()
    }

    /**
     * Zips and uploads each record in order on the calling thread. It stops before the next record
     * once isQuit is set. UpLoadSuc is posted only when the last record gets status 100, or right
     * away when the list is empty.
     */
    private fun uploadAbnormalRecord(mFileRecord: List<OptRecordBean>) {
        if (!mFileRecord.isEmpty()) {
            var uploadFileRecord: OptRecordBean
            var uName: String
            var signKeyStr: String
            var signKey: String
            var timeStr: String?
            var response: Any?
            var i = 0
            while (i < mFileRecord.size) {
                // Checked before each record, so a record that is already uploading finishes
                // first.
                if (isQuit) {
                    synThreadRecords = null
                    return
                }
                uploadFileRecord = mFileRecord.get(i)
                uName = userInfo!!.email
                val flyRecordHeader = uploadFileRecord.head
                val droneFallDropCode: String = flyRecordHeader.isDrop
                val powerOff: String = flyRecordHeader.isPowOff
                // Turns the header's drop and power-off codes into the flag prefix of the remote
                // name.
                var type = getFallString(droneFallDropCode, powerOff)
                val fileName = uploadFileRecord.recordFile.name
                // Example: email●Roll&PowerOff_2017-11-17 08:42:31.alretraRecord.zip. With no fall
                // flags the part before "_" is empty, giving email●_name.zip.
                val url = uName + "●" + type + "_" + fileName + ".zip"
                // The pattern's leading dot matches any character; with standard names it removes
                // the suffix and leaves the date text, which is then parsed. If parsing fails, the
                // current time is used.
                var uploadDate =
                    fileName.replace(Regex(".alretraRecord"), "") // 如 2017-11-17 08:42:31
                val startTime: Long
                startTime = try {
                    val ds = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val flyStart: Date = ds.parse(uploadDate)!!
                    flyStart.time
                } catch (e: Exception) {
                    val time: Long = System.currentTimeMillis()
                    e.printStackTrace()
                    time
                }
                // The zip takes the remote name, so the server file name and the archive name
                // match.
                val uploadFile =
                    FileRecord.getFileRecord().zipFile(uploadFileRecord.recordFile.absolutePath, url)
                signKeyStr = url + "SIGN_SALT_PLACEHOLDER"
                signKey = SystemErrorUpload.digest(signKeyStr)
                // The flight start time is sent in seconds.
                timeStr = "" + ((startTime + 0.0f) / 1000).toLong()
                // The call returns its result on this thread, and that result is checked right
                // away.
                response = HubApi.uploadFile_flyLog_new(
                    timeStr,
                    url,
                    Common.FlyLog_type.FLYLOG_SUBMITED.value.toString(),
                    signKey,
                    uName,
                    uploadFile,
                    null
                )
                if (response != null) {
                    if (response is String) {
                        // Only a body containing "status":"100" counts as success; only then are
                        // the zip deleted and FileRecord.cleanUpload called.
                        if (response.contains("\"status\":\"100\"")) {
                            if (uploadFile != null) uploadFile.delete()
                            FileRecord.cleanUpload()
                            if (i == mFileRecord.size - 1) {
                                showWait(false)
                                val message: Message = mMyHandler!!.obtainMessage()
                                message.what = UpLoadSuc
                                mMyHandler!!.sendMessage(message)
                            }
                        }
                    }
                }
                // Only the last record decides the message. For example, with three records where
                // the second fails and the third succeeds, UpLoadSuc is posted; failures of
                // earlier records post nothing.
                if (i == mFileRecord.size - 1 && !(response is String && response.contains("\"status\":\"100\""))) {
                    mMyHandler!!.sendEmptyMessage(15)
                }
                i++
            }
        } else {
            // An empty list, for example when the server already has every abnormal record, is
            // reported as success.
            showWait(false)
            val message: Message = mMyHandler!!.obtainMessage()
            message.what = UpLoadSuc
            mMyHandler!!.sendMessage(message)
        }
    }

    /**
     * Bit 0 of the drop code adds Roll, bit 1 adds RollSideways, bit 2 adds Collision, and any
     * power-off value above zero adds PowerOff, joined by "&". For example, code "5" with
     * power-off "1" gives "Roll&Collision&PowerOff". Both codes are parsed before anything is
     * appended, so if either is not a number the result is "".
     */
    private fun getFallString(codeString: String, powerOff: String): String {
        var type = ""
        try {
            val code = codeString.toInt()
            val poweroff = powerOff.toInt()
            if (code shr 0 and 1 == 1) {
                type += if (TextUtils.isEmpty(type)) {
                    "Roll"
                } else {
                    "&Roll"
                }
            }
            if (code shr 1 and 1 == 1) {
                type += if (TextUtils.isEmpty(type)) {
                    "RollSideways"
                } else {
                    "&RollSideways"
                }
            }
            if (code shr 2 and 1 == 1) {
                type += if (TextUtils.isEmpty(type)) {
                    "Collision"
                } else {
                    "&Collision"
                }
            }
            if (poweroff > 0) {
                type += if (TextUtils.isEmpty(type)) {
                    "PowerOff"
                } else {
                    "&PowerOff"
                }
            }
        } catch (e: Exception) {
        }
        return type
    }

    /**
     * Refusing stores false, so the prompt appears again on the next save. Allowing stores true,
     * reports each serial with "flylog_access_allow" and opens the abnormal record list, and later
     * saves go straight to that list.
     */
    private fun showAllowFlightRecordFeedbackTips() {
        bomberTipsDialog = CommonActionDialog.BuilderType(activity).setDialogType(CommonActionDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip).setContent(R.string.allowgetflylog_des)
            .setLeftButton(R.string.authority_notallow) { dialog, _ ->
                PreferencesUtils.getInstance().putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false)
                dialog.dismiss()
            }.setRightButton(R.string.authority_allow) { dialog, _ ->
                PreferencesUtils.getInstance()
                    .putBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", true)
                for (i in sns.indices) {
                    uploadFlyLog("flylog_access_allow", sns[i])
                }
                showSendAbnormalRecordDialog()
                dialog.dismiss()
            }.build()
        bomberTipsDialog?.show()
    }

    /**
     * The map view's lifecycle calls are forwarded from the matching fragment callbacks.
     */
    override fun onStart() {
        super.onStart()
        mVBind.shareShowMap.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        mVBind.shareShowMap.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mVBind.shareShowMap.onLowMemory()
    }


    /**
     * Deletes any file at newPath and sets isQuit. A running query thread keeps going until its
     * next isQuit check, even though the shared field is cleared here. The map view is destroyed,
     * and then its annotations are removed.
     */
    override fun onDestroy() {
        try {
            if (!TextUtils.isEmpty(newPath)) {
                val file: File = File(newPath!!)
                if (file.exists()) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isQuit = true
        synThreadRecords = null
        mVBind.shareShowMap.onDestroy()
        cancelMap()
        super.onDestroy()
    }


    /**
     * Save and share are protected by AntiShake against repeated taps. The share picture is made
     * only when isNetworkConnected returns 2; any other value shows the no-network toast.
     */
    private val onClick = View.OnClickListener { v ->
        when (v.id) {
            R.id.shareBack -> {
                onShareTool?.onShareBack()
            }
            R.id.shareSave -> {
                if (AntiShake.check(v.id)) {
                    return@OnClickListener //判断是否多次点击
                }
                if (PreferencesUtils.getInstance()
                        .getBoolean("ALLOW_FLIGHT_RECORD_FEEDBACK", false)
                ) {
                    showSendAbnormalRecordDialog()
                } else {
                    showAllowFlightRecordFeedbackTips()
                }
            }
            R.id.imgShare -> {
                if (AntiShake.check(v.id)) {
                    return@OnClickListener //判断是否多次点击
                }
                if (BaseNetworkManager.getInstance().isNetworkConnected() == 2) {
                    makeSharePic()
                } else {
                    showShortToast(getString(R.string.alretra_person_user_no_network_notify))
                }
            }
            else -> {
            }
        }
    }

    /**
     * The result has the size and config of secondBitmap (the map snapshot). For example, with a
     * 150-pixel title bar and a 1920-pixel panel, rows 150 to 1919 of the panel are drawn at y
     * 150. firstBitmap must be taller than the title bar, or the crop throws.
     */
    fun mergeBitmap(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(secondBitmap.width, secondBitmap.height, secondBitmap.config!!)
        canvas.setBitmap(bitmap)
        canvas.drawBitmap(secondBitmap, Matrix(), null)
        // 去掉标题栏部分后叠加到地图截图上
        canvas.drawBitmap(
            Bitmap.createBitmap(
                firstBitmap, 0, mVBind.llRecordShareTitle.height, firstBitmap.width,
                firstBitmap.height - mVBind.llRecordShareTitle.height
            ),
            0f, mVBind.llRecordShareTitle.height.toFloat(), null
        )
        return bitmap
    }


    /**
     * The progress dialog is stopped on every path: a null snapshot, a pixel copy error, or a copy
     * result. A null copy result ends without sharing.
     */
    private fun makeSharePic() {
        startProgressDialog()

        mVBind.shareShowMap.snapshot { bitmap ->
            if (bitmap != null) {
                PixelCopyUtils.getPlotViewBitmap(context as Activity,
                    mVBind.recordSharePicFly,
                    object : OnSingleBitmap {
                        override fun onSuccess(singleBitmap: Bitmap?) {
                            stopProgressDialog()
                            if (singleBitmap != null) {
                                saveAndSharePic(mergeBitmap(singleBitmap, bitmap))
                            }
                        }

                        override fun onError(e: RuntimeException?) {
                            stopProgressDialog()
                        }
                    }
                )
            } else stopProgressDialog()
        }
    }

    /**
     * Shares only the image file; the title and text are left empty.
     */
    private fun shareData(savePath: String) {
        val data = LocalShareBean()
        data.textTitle = ""
        data.textContent = ""
        data.filePath = savePath
        LocalShareUtils.getInstance(context as Activity).obtainShareImage(data)
    }


    /**
     * Images already in the share folder are deleted before the new one, named by the current time
     * in milliseconds, is saved. Sharing starts only if saving reports true.
     */
    fun saveAndSharePic(bitmap: Bitmap?) {
        val pname: String = System.currentTimeMillis().toString() + ".png"
        val savePath = Constants.SHARE_RECORD_PATH + pname
        Utils.deleteSDCardImage(Constants.SHARE_RECORD_PATH,context)
        LogX.e("app log savePath:$savePath ,bitmap:$bitmap")
        if (bitmap != null) {
            val isSave = getApp().utils.savaADImage(bitmap, Constants.SHARE_RECORD_PATH, pname)
            LogX.e("app log isSave:$isSave     ,savePath:$savePath")
            if (isSave) {
                shareData(savePath)
            }
        }

    }

    /**
     * The confirm and cancel handlers read the dialog back through this getter in order to dismiss
     * it.
     */
    fun getHorizontalDialog(): SendRecordDialog? {
        return horizontalDialog
    }

    fun setHorizontalDialog(horizontalDialog: SendRecordDialog?) {
        this.horizontalDialog = horizontalDialog
    }


    /**
     * Does nothing while a dialog is already showing; dev mode decides what the dialog offers. On
     * confirm, the entered tags are stored before the upload starts, because sendJsonLogToUs reads
     * devTags.
     */
    private fun showSendDialog() {

        if (horizontalDialog != null && horizontalDialog?.isShowing() ?: false) {
            return
        }


        horizontalDialog = SendRecordDialog(
            context,
            getString(R.string.title_alert),
            getString(R.string.h_record_send_tips),
            getString(R.string.ok),
            getString(R.string.cancel),
            isDevMode
        )

        horizontalDialog!!.show()
        horizontalDialog?.setClicklistener(object : SendRecordDialog.OnCommonClickListenerInterface {
            override fun doConfirm(tags: String) {
                if (Utils.isCameraChangeFastClick(3 * 1000L)) {
                    return
                }
                // The upload and the wait view start only when the selected record has a file; the
                // dialog is dismissed in either case.
                if (DataHolder.getInstance().fileRecord[DataHolder.getInstance().recordPosition].recordFile != null) {
                    showWait(true)
                    devTags = tags
                    sendJsonLogToUs()
                }
                val rd = getHorizontalDialog()
                rd?.dismiss()
            }

            override fun doCancel() {
                val rd = getHorizontalDialog()
                rd?.dismiss()
            }
        })
    }

    /**
     * These accessors expose the upload state that sendJsonLogToUs and the callbacks share.
     */
    fun getDevTags(): String? {
        return devTags
    }

    fun setDevTags(devTags: String?) {
        this.devTags = devTags
    }

    fun getNewPath(): String? {
        return newPath
    }

    fun setNewPath(newPath: String?) {
        this.newPath = newPath
    }

    fun getNewName(): String? {
        return newName
    }

    fun setNewName(newName: String?) {
        this.newName = newName
    }

    fun getSdf(): SimpleDateFormat {
        return sdf
    }

    fun setSdf(sdf: SimpleDateFormat) {
        this.sdf = sdf
    }

    fun getZipfile(): File? {
        return zipfile
    }

    fun setZipfile(zipfile: File?) {
        this.zipfile = zipfile
    }

    /**
     * horizontalDialog holds the open send dialog. newName and zipfile are written by the upload
     * thread, zipfile is deleted by uploadCallBack, and a file at newPath is deleted after message
     * 14 and in onDestroy.
     */
    private var horizontalDialog: SendRecordDialog? = null
    private var newName: String? = null
    private var newPath: String? = null
    private var zipfile: File? = null
    private var devTags: String? = null
    /**
     * Zips the current record and uploads it on a new thread. The user name is the email, or the
     * username when the email is empty. Example: name_tag_2017-11-17 08:42:31.alretraRecord.zip, or
     * name_2017-11-17 08:42:31.alretraRecord.zip with no tags.
     */
    fun sendJsonLogToUs() {
        Thread(Runnable {
            // Reads the user and record again on the worker thread instead of relying on the
            // fragment fields.
            val uInfo: UserInfoResponse = PreferencesUtils.getInstance().getPrefUserInfo()

            val logName = DataHolder.getInstance().fileRecord[DataHolder.getInstance().recordPosition].recordFile.name
            val uName: String = if (uInfo.email != null && !"" .equals(uInfo.email)) uInfo.email else uInfo.username
            newName = if (devTags != null && !"" .equals(devTags)) "${uName}_${devTags}_${logName}.zip" else "${uName}_${logName}.zip"
            zipfile = FileRecord.getFileRecord().zipFile(
                DataHolder.getInstance().fileRecord[DataHolder.getInstance().recordPosition].recordFile.absolutePath,
                newName
            )
            val uploadDate = logName.replace(Regex(".alretraRecord"), "")
            val startTime = try {
                // If the record name does not parse as a date, the current time is used as the
                // start time.
                sdf.parse(uploadDate)!!.time
            } catch (e: Exception) {
                val time = System.currentTimeMillis()
                e.printStackTrace()
                time
            }
            val timeStr = "" + ((startTime + 0.0f) / 1000).toLong()
            val signKeyStr = newName + "SIGN_SALT_PLACEHOLDER"
            val signKey = SystemErrorUpload.digest(signKeyStr)
            if (zipfile != null) {
                // Any value other than "old" takes the signed upload, which includes the
                // timestamp, folder option and signature. "old" takes the legacy upload, which
                // passes the dev mode flag.
                if (RecordActivity.currentUserEmail != "old") {
                    if (isDevMode) SendUtil.uploadJsonRecordFile_new( timeStr,
                        newName , Common.FlyLog_type.FLYLOG_SUBMITED.value.toString(), signKey, uName,
                        zipfile,uploadCallBack)
                    else SendUtil.uploadJsonRecordFile_new(timeStr, newName, Common.FlyLog_type.FLYLOG_SUBMITED.value.toString(),
                        signKey, uName,
                        zipfile,uploadCallBack)
                } else {
                    // Makes sure the remote name of the legacy upload ends in ".zip".
                    if (newName!!.endsWith(".zip")) {
                        SendUtil.uploadJsonRecordFile(
                            zipfile!!.absolutePath,
                            newName,
                            "",
                            isDevMode,
                            uploadCallBack
                        )

                    } else {
                        SendUtil.uploadJsonRecordFile(
                            zipfile!!.absolutePath,
                            "$newName.zip",
                            "",
                            isDevMode,
                            uploadCallBack
                        )

                    }
                }
            }



        }).start()
    }

    /**
     * Posts the serial, the event type and the current time, formatted by TimeUtil, with email and
     * remote_sn left empty. The response is ignored, and a failure is only printed.
     */
    private fun uploadFlyLog(type: String, sn: String) {
        val requestMap: MutableMap<String, String> = HashMap<String, String>()
        requestMap["email"] = ""
        requestMap["remote_sn"] = ""
        requestMap["serial_number"] = sn
        requestMap["type"] = type
        val nowTime = TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis())
        requestMap["addtime"] = nowTime
        RxOkHttpUtil.getInstance()
            .postBody("https://dl.example/index/api/droneLog.html", requestMap, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                }

                override fun onResponse(call: Call, response: Response) {
                }
            })
    }

    /**
     * Both outcomes reach the UI through MyHandler: 15 on failure, and 14 with the response text
     * on success. Both then delete the zip and call FileRecord.cleanUpload.
     */
    private var uploadCallBack: AjaxCallBack<*> = object : AjaxCallBack<String>() {
        override fun onStart() {
            super.onStart()
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            var message: Message = Message()
            message.what = 15
            if (mMyHandler!=null)mMyHandler!!.sendMessage(message)
            if (zipfile != null) zipfile!!.delete()
            FileRecord.cleanUpload()
        }

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            var message: Message = Message()
            message.what = 14
            message.obj = t
            if (mMyHandler!=null) mMyHandler!!.sendMessage(message)
            if (zipfile != null) zipfile!!.delete()
            FileRecord.cleanUpload()
        }
    }

    fun getUploadCallBack(): AjaxCallBack<*> {
        return uploadCallBack
    }

    fun setUploadCallBack(uploadCallBack: AjaxCallBack<*>) {
        this.uploadCallBack = uploadCallBack
    }

    /**
     * No presenter is used, so the base class receives null.
     */
    override fun initPresenter(): BasePresenter? {
        return null;
    }

    override fun onDidFinishLoadingStyle(style: Style) {
    }


    /**
     * As an inner class, the handler reaches the fragment's members directly; the weak activity
     * reference only decides whether a message is handled at all. Messages arriving after the
     * activity has been collected are dropped.
     */
    inner class MyHandler(activity: Activity) :
        Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Activity>

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    // The toast depends on the parsed status being "100". The head's serial is
                    // reported either way, and a file at newPath is then deleted. recordHead must
                    // have been set by initView, or the !! throws.
                    14 -> {
                        val value: String = msg.obj as String
                        LogX.e("app log 上传返回值：$value")
                        showWait(false)
                        val response = Gson().fromJson(
                            value,
                            UploadLogFileResponse::class.java
                        )
                        if (response != null) {
                            if ("100" == response.status) showShortToast(getString(R.string.alretra_tv_upload_success)) else showShortToast(
                                getString(
                                    R.string.network_error
                                )
                            )
                            LogX.e("app log onSuccess----------------$response")
                        }
                        uploadFlyLog("flylog_lasttime_submit", recordHead!!.SN)
                        try {
                            if (!TextUtils.isEmpty(getNewPath())) {
                                val file: File = File(getNewPath()!!)
                                if (file.exists()) {
                                    file.delete()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Every failure path (HTTP error, bad body, exception, or failed last upload)
                    // ends here, hiding the wait view.
                    15 -> {
                        LogX.e("app log onFailure----------------")
                        showWait(false)
                        showShortToast(mActivityReference.get()!!.getString(R.string.network_error))
                    }
                    // Posted by uploadAbnormalRecord when it finishes.
                    UpLoadSuc -> showShortToast(R.string.alretra_tv_upload_success)
                    else -> {
                    }
                }
            }
        }


        init {
            mActivityReference = WeakReference(activity)
        }
    }

    /**
     * synThreadRecords belongs to the companion object, so all instances share it, and at most one
     * query thread is tracked at a time. UpLoadSuc is 256, which keeps it apart from messages 14
     * and 15.
     */
    companion object {
        var synThreadRecords: Thread? = null


        const val UpLoadSuc = 0x100
    }

    /**
     * Implemented by the host activity; the back button calls onShareBack.
     */
    interface OnShareTool {
        fun onShareBack()
    }



}
