package com.alretra.alretra3.module.recordpath.ui

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.databinding.LayoutTestShowViewBinding
import com.alretra.alretra3.databinding.MyInfoContentsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.LeftXYValue
import com.alretra.alretra3.module.recordpath.bean.Log4GInfoBean
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean
import com.alretra.alretra3.module.recordpath.bean.RealInfo
import com.alretra.alretra3.module.recordpath.bean.RecordErrorData
import com.alretra.alretra3.module.recordpath.bean.RecordFlightAttitude
import com.alretra.alretra3.module.recordpath.bean.RecordFoot
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.module.recordpath.bean.RecordItem
import com.alretra.alretra3.module.recordpath.bean.RecordMotorValue
import com.alretra.alretra3.module.recordpath.bean.RightXYValue
import com.alretra.alretra3.module.recordpath.bean.UserBehaviorSpinerData
import com.alretra.alretra3.module.recordpath.dialog.RecordErrorDataPopWindow
import com.alretra.alretra3.module.recordpath.dialog.SpinerPopWindow4UserBehavior
import com.alretra.alretra3.module.recordpath.util.Log4GRePlayDelayTimer
import com.alretra.alretra3.module.recordpath.util.RePlayDelayTimer
import com.alretra.alretra3.module.recordpath.util.TraceRePlayTimer
import com.alretra.alretra3.widgets.SpinerPopWindow
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import io.reactivex.disposables.Disposable
import java.io.File
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.AdapterView
import android.widget.SeekBar
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.bean.RecordDroneSNDataHolder
import com.alretra.alretra3.module.recordpath.dialog.RecordLineChartDialog
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnRotateListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.FrameLayout
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.alretra.alretra3.module.equipmentManage.activity.AbnormalMaintenanceActivity
import com.alretra.alretra3.module.recordpath.util.RecordUtil
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.alretra.alretra3.module.activation.bean.ActionInfoBean
import com.alretra.alretra3.module.equipmentManage.bean.AbnormalList
import com.alretra.alretra3.utils.Constants
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.HashMap
import android.content.Context
import com.briverel.hubsanlib.commonutils.FormatUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.LoadingDialog
import com.alretra.common.AirConstant
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.recordpath.util.GPSConverterUtils
import com.alretra.alretra3.utils.Utils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.graphics.Color
import com.alretra.alretra3.module.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareCommon
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalor.utils.RemoteName
import java.util.Locale
import androidx.core.content.ContextCompat
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.bridalor.drone.bean.TOFParameterH517
import kotlin.math.abs
import com.bridalor.utils.AirImage
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import android.graphics.BitmapFactory
import android.os.Build
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import com.briverel.hubsanlib.basemvp.BaseModelInterface
import com.briverel.hubsanlib.basemvp.BaseViewInterface
import android.view.KeyEvent
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import com.alretra.alretra3.module.recordpath.bean.FallLogBean
import com.mapbox.maps.extension.style.StyleInterface
import java.lang.ref.WeakReference

/**
 * desc   : 通用格式记录页面
 *
 * 描述：飞行器日志界面
 *
 * This activity is itself the click listener, the long-click listener and the share callback
 * target. A single onClick and a single onLongClick therefore serve every view they are registered
 * on.
 *
 * Display screen for a record, bound to ActivityRecordDisplayBinding. It keeps each series in its
 * own list, handles clicks and long clicks, and receives the share callback from
 * FileRecordShareFragment.
 *
 * Shows one saved flight record. initData reads the record selected in DataHolder, parses its file
 * in several background passes and splits every item into per-field lists for display.
 *
 * Activity that displays recorded flight paths. Looks up the activation email and
 * activation time, and the last use and last flight time messages, from the server.
 *
 * Replays recorded flight data: starts and stops the replay timers and refreshes the
 * displayed attitude, motor and 4G log values.
 *
 * Every helper that uses mVBind may only run once that binding is set. A missing binding
 * throws rather than skipping the update.
 */
class FormatRecordShowActivity :
    BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(), FileRecordShareFragment.OnShareTool,
    View.OnClickListener, View.OnLongClickListener {
    private var isDebug = false

    /*设置状态栏*/
    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    override fun initWidget() {
        initBar(mVBind.llRecordBackRoot as View)
        NoticeAnimationManager.getInstance(activity as Activity?)
        NoticeAnimationManager.getInstance(activity as Activity?).addGiftContainer(mVBind!!.noitceLayout)
        mMyHandler = MyHandler(this)
        initViewClick()
        isDebug = PreferencesUtils.getInstance().getBoolean("AIR_RECORD_DEBUG", false)
        // When the holder has no list, the empty default is kept.
        if (DataHolder.getInstance().fileRecordAbnormal != null) {
            mFileRecordAbnormal = DataHolder.getInstance().fileRecordAbnormal
        }
        if (RecordDroneSNDataHolder.getInstance().sns != null) {
            // The holder's list is cast and used directly, not copied.
            sns = RecordDroneSNDataHolder.getInstance().sns as ArrayList<String>
        }
        setIsDebugModel()
        initMouseView()
        initParameterList()
        initMapBox()
        initData()
    }

    private fun initRollView() {
       // The annotation is null until it is created, and rotations before then are skipped.
       if(rolePointAnnotation!=null){
           // Icon rotation is measured against the screen, so the camera bearing is subtracted to
           // keep the icon on the aircraft's real heading: airRoate 90 with bearing 30 gives 60.
           rolePointAnnotation!!.iconRotate=airRoate-rotateAngle
           pointAnnotationManager.update(rolePointAnnotation!!)
       }
    }

    private val onRotateListener: OnRotateListener = object : OnRotateListener {
        override fun onRotate(detector: RotateGestureDetector) {
           // Begin, move and end all reread the bearing, so the icon follows the map during the
           // gesture and settles on its final bearing.
           rotateAngle=mapboxMap.cameraState.bearing
            initRollView()
        }

        override fun onRotateBegin(detector: RotateGestureDetector) {
            rotateAngle=mapboxMap.cameraState.bearing
            initRollView()
        }

        override fun onRotateEnd(detector: RotateGestureDetector) {
            rotateAngle=mapboxMap.cameraState.bearing
            initRollView()
        }
    }

    private var itemClickListener: AdapterView.OnItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        mVBind.graphSpinners.text = parameterList[position]
        // Positions 0 to 2 follow the order of initParameterList (attitude, motor, flight record);
        // any other position leaves mGraphType unchanged.
        when (position) {
            0 -> {mGraphType = 0}
            1 -> {mGraphType = 1}
            2 -> {mGraphType = 2}
        }
        // This listener is handed only to mSpinerPopWindow, which is assigned in initParameterList
        // before any item can be clicked.
        mSpinerPopWindow!!.dismiss()

        val intent = Intent(activity, RecordLineChartDialog::class.java)

        // Items are matched by their shown text, so the strings in parameterList must equal these
        // resources. The type extra selects the chart: 0 attitude, 1 motor, 2 flight record. Any
        // other item opens nothing.
        if (parameterList[position] == getString(R.string.attitude_graph)) {
            intent.putExtra("type", 0)
            startActivity(intent)
            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out)
        } else if (parameterList[position] == getString(R.string.motor_graph)) {
            intent.putExtra("type", 1)
            startActivity(intent)
            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out)
        } else if (parameterList[position] == getString(R.string.flight_record_graph)) {
            intent.putExtra("type", 2)
            startActivity(intent)
            overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out)
        }
    }

    //添加分享组件
    private fun addShareFragment(){
        // Only one share fragment is added at a time; removeShareFragment resets the field so a
        // fresh one can be added.
        if (recordShareFragment==null){
            val fileRecordShareFragment = FileRecordShareFragment()
            recordShareFragment = fileRecordShareFragment
            val bundle = Bundle()
            // The key is put only for a non-empty fallInfo, so the fragment finds no fallInfo
            // argument at all otherwise.
            if (""!=fallInfo) {
                bundle.putString("fallInfo",fallInfo)
            }
            fileRecordShareFragment.arguments = bundle
            // commitAllowingStateLoss does not throw after the state is saved, but the change can
            // be lost if the activity is later restored.
            supportFragmentManager.beginTransaction().add(R.id.recordShareFragment,fileRecordShareFragment).commitAllowingStateLoss()
        }
    }

    //移除当前的分享组件
    private fun removeShareFragment(){
        if (recordShareFragment!=null){
            supportFragmentManager.beginTransaction().remove(recordShareFragment!!).commitAllowingStateLoss()
            // Nulling the field lets addShareFragment create a new fragment next time.
            recordShareFragment = null
        }
    }

    private var currentPosition = -1

    //开始回放
    private fun startSceneReplay() {
        mVBind.showSceneReplayIsPlay.setImageResource(R.drawable.record_process_stop)
        subscription =
            Observable.interval(0, 300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    currentPosition++
                    if (currentPosition < realInfoBean!!.size) {
                        mVBind.showSceneReplayImg.setImageBitmap(
                            Utils.ByteArrayToBitmap(
                                realInfoBean!![currentPosition].bytes
                            )
                        )
                    } else {
                        stopSceneReplay()
                    }
                }
    }

    //停止回放
    private fun stopSceneReplay() {
        mVBind.showSceneReplayIsPlay.setImageResource(R.drawable.alretra_501_video_play_normal)
        subscription?.dispose()
        // A pause keeps isPlay and currentPosition; only a full stop rewinds to -1, so the next
        // start shows frame 0.
        if (!isPause) {
            isPlay = false
            currentPosition = -1
        }
    }

    //debug使用 打开debug模式是否显示调试view
    private fun openDebugModelView(model: Int) {
        // 0 hides the debug panel; any other value shows it.
        if (model == 0) {
            mVBind.recordDebugModelRoot.visibility = View.GONE
        } else {
            mVBind.recordDebugModelRoot.visibility = View.VISIBLE
        }
    }

    //从记录头读取版本信息
    private fun tuchuanVersion() {
        // recordHead must be non-null here. flyID fills both flyNumber and flySerialNumbers; the
        // serial is the key for the fall-log lookup.
        pictureVer = recordHead!!.verIT
        flyNumber = recordHead!!.flyID
        flySerialNumbers = recordHead!!.flyID
        airBssids = recordHead!!.planeMac
        airRemoteVersion = recordHead!!.verPW
        tofVersion = recordHead!!.verTOF
        rsVersion = recordHead!!.verRS
        rwVersion = recordHead!!.verRW
        rw1002Version = recordHead!!.verRW1002
        pw1002Version = recordHead!!.verPW1002
        modelInfo = recordHead!!.verFC
        fallHisStr = recordHead!!.historyflyErrorMsg
    }

    private fun showFallData() {
        mVBind.flyNumberKt.text = "" + flyNumber
        val hashMap: Map<String, String> =
            PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS")!!
        for ((key, value) in hashMap) {
            LogX.e("dev.tester log $key  value=  $value")
        }

        val hashMapDownload: Map<String, String> =
            PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_DOWNLOAD")!!
        for ((key, value) in hashMapDownload) {
            LogX.e("dev.tester log 下载的 key:$key  value=  $value")
        }

        // A record saved on this device wins over a downloaded one with the same serial.
        if (hashMap.containsKey(flySerialNumbers)) {
            LogX.e("dev.tester log 本机记录")
            val codeString: String = hashMap[flySerialNumbers]!!
            showCurrentFallData(codeString)
        } else if (hashMapDownload.containsKey(flySerialNumbers)) {
            LogX.e("dev.tester log 下载的记录")
            val codeString: String = hashMapDownload[flySerialNumbers]!!
            showCurrentFallData(codeString)
        } else {
            mVBind.isFallKt.text = getString(R.string.setting_no)
            mVBind.isPowerOffKt.text = getString(R.string.setting_no)
        }

        // Whatever the lookup above wrote, both fields are then set from the record head.
        val isDrop = recordHead!!.isDrop
        val fallString = getFallString(isDrop)
        mVBind.isFallKt.text = "" + fallString

        mVBind.isPowerOffKt.text = getStateString(recordHead!!.isPowOff)
        val status = recordHead!!.isPowOff
        // Only "0" is drawn white; any other power-off value is red.
        if (status.equals("0")) {
            mVBind.isPowerOffKt.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            mVBind.isPowerOffKt.setTextColor(Color.parseColor("#FF0000"))
        }
    }

    /**
     * Rounds half-up to 2 places, e.g. "1.005" → "1.01"; input that is not a number comes back
     * unchanged.
     */
    private fun format2dian(newPower: String): String {
        var newPower = newPower
        try {
            newPower =
                BigDecimal(newPower).setScale(2, RoundingMode.HALF_UP).toString()
        } catch (e: Exception) {
        }
        return newPower
    }

    /**
     * Rounds half-up to 1 place, e.g. "3.25" → "3.3"; input that is not a number comes back
     * unchanged.
     */
    private fun format1dian(newAir: String): String {
        var newAir = newAir
        try {
            newAir = BigDecimal(newAir).setScale(1, RoundingMode.HALF_UP).toString()
        } catch (e: Exception) {
        }
        return newAir
    }

    // 进度条监听
    private val onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // This fires for both drags and progress set in code, and both are handled the same
            // way because fromUser is ignored.
            setRecordProgress(progress, false)
            LogX.e("滑动进度条飞行记录 index：$progress")
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // Stays true until the finger lifts. After the first touch firstInit stays false for
            // the rest of the activity.
            startOrStopProgress = true
            firstInit = false
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            startOrStopProgress = false
            stopTrackingTouch(seekBar.progress)
        }
    }

    /**
     * Every recordHead!! and recordFoot!! below throws if either is still null, so both must be
     * loaded before this runs. The track is set up and played before the text fields are filled.
     */
    private fun initView() {
        // 保存记录仪解析初始值
        firstInit = true
        // 进度条监听事件
        mVBind.recordShowSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener)
        // 初始设置记录仪路线
        setUpRecord()
        // 进入界面直接显示轨迹.
        quickPlay()

        // 显示版本
        mVBind.plat.setText(recordHead!!.plat)
        mVBind.appversion.setText(recordHead!!.verApp)
        mVBind.batVer.setText(recordHead!!.verBat)
        // mVDBind is nullable, so every mVDBind line is skipped silently while it is null. The
        // mVBind lines always run.
        mVDBind?.appcode?.setText(recordHead!!.verCode)
        // 显示风速
        if (recordHead!!.plat.contains("android")) {
            if (!TextUtils.isEmpty(recordHead!!.verApp)) { // 如果app版本小于支持风速的版本2.6.9
                // Digits of the version are joined and read as one number, so "2.6.8" gives 268
                // and counts as an old record. Any non-digit left after removing dots throws
                // NumberFormatException.
                if (recordHead!!.verApp.replace(".", "").toInt() < 269) {
                    isOldRecord = true
                }
            }
        }

        isGpsAndWindError()
        initUserBehaviorSpainer()
        initMotorErrorData()
        initAttitudeErrorData()
        mVDBind?.batLog1KT?.text = recordHead?.batLog_1
        mVDBind?.batLog2KT?.text = recordHead?.batLog_2
        mVDBind?.batLog3KT?.text = recordHead?.batLog_3
        mVDBind?.batLog4KT?.text = recordHead?.batLog_4
        // Calling toString() on a null value gives the text "null" rather than throwing. The same
        // holds for the other toString() calls below.
        mVDBind?.batFcc?.text = recordHead?.batFcc.toString()
        mVDBind?.MainSnsTypeValue?.text = recordHead?.mainSnsType.toString()
        // When empty, the field keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(recordHead?.batCoulomVer))
            mVDBind?.batCoulomVerValue?.text = recordHead?.batCoulomVer


        mVBind.isKill.text = getStateString(recordFoot!!.isKill)
        // Only the exact string "0" counts as normal and shows white. Any other value, including
        // empty, shows red.
        if (recordFoot!!.isKill == "0") {
            mVBind.isKill.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            mVBind.isKill.setTextColor(Color.parseColor("#FF0000"))
        }
        // Only the value 1 shows "yes" in red. Every other value shows "no" in white.
        if (recordFoot?.returnHomePage == 1) {
            mVBind.isReturnHomePage.text = getString(R.string.setting_yes)
            mVBind.isReturnHomePage.setTextColor(Color.parseColor("#FF0000"))
        } else {
            mVBind.isReturnHomePage.text = getString(R.string.setting_no)
            mVBind.isReturnHomePage.setTextColor(Color.parseColor("#FFFFFF"))
        }

        // 记录仪黑匣子内容
        val restartType = recordHead!!.restartType
        if (!TextUtils.isEmpty(restartType)) {
            // The stored value is a decimal string. "255" shows as "0xff", and a negative value
            // shows in two's complement, so "-1" gives "0xffffffff". Non-numeric text throws here.
            val restartTypeInt = restartType.toInt()
            // 10进制转16进制
            val restartTypeHexString = Integer.toHexString(restartTypeInt)
            mVDBind?.restartType?.text = "0x$restartTypeHexString"
        }

        if (!TextUtils.isEmpty(recordHead?.aircraftName)) {   //支持版本
            // The names are compared exactly and case-sensitively. Locale.ROOT keeps the
            // uppercased label the same whatever the device language.
            if ("BLACKHAWK2" == recordHead?.aircraftName) {
                mVBind.airtype.text = getString(R.string.h717lyc_mode_name).uppercase(Locale.ROOT)
            } else if ("BLACKHAWK" == recordHead?.aircraftName) {
                mVBind.airtype.text = getString(R.string.h717f_mode_name).uppercase(Locale.ROOT)
            } else {
                mVBind.airtype.text = AirName.optGetSettingAirModel517a(recordHead?.aircraftName)
            }
        } else {
            // Records without aircraftName fall back to the numeric planeType code. A code missing
            // from CODE2PLANE passes a null name on.
            val name = AirType.CODE2PLANE[recordHead!!.planeType]
            mVBind.airtype.text = AirName.optGetRecordAirName(getActivity(), name)
        }

        mVDBind?.starttime?.text = recordFoot!!.timestart
        mVDBind?.endtime?.text = recordFoot!!.timeend
        // toInt() throws if totalflytime is not an integer string.
        if (recordHead?.totalflytime != null) {
            mVBind.totalFlyTime.text = Utils.time2String(recordHead?.totalflytime!!.toInt())
        }  // 飞机服务版本  总飞时间

        // "--" is shown for all four modules when the record has no aircraft name or no product
        // maps to it. It is also shown for each module with no version found.
        if (!TextUtils.isEmpty(recordHead?.aircraftName)) {   //支持版本
            val airModelName = AirName.optAirModeProductName(recordHead?.aircraftName)
            if (!TextUtils.isEmpty(airModelName)) {
                val mProductUpdateBean = ProductUpdateBean(this, airModelName)
                // 自驾仪
                val pilot =
                    mProductUpdateBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneFlyControl.value)?.version
                // 中继
                val relay =
                    mProductUpdateBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneRepeater.value)?.version
                // 云台
                val gimbal = mProductUpdateBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneGimbal.value)?.version
                //图传
                val video = mProductUpdateBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneVideo.value)?.version
                // 自驾仪版本
                if (!TextUtils.isEmpty(pilot)) {
                    mVBind.airServiceAutopilotVerText.text = pilot
                } else {
                    mVBind.airServiceAutopilotVerText.text = "--"
                }
                // 云台版本
                if (!TextUtils.isEmpty(gimbal)) {
                    mVBind.airServiceYunTaiVerText.text = gimbal
                } else {
                    mVBind.airServiceYunTaiVerText.text = "--"
                }
                // 图传版本号
                if (!TextUtils.isEmpty(video)) {
                    mVBind.airServicePictureVerText.text = video
                } else {
                    mVBind.airServicePictureVerText.text = "--"
                }
                // 中继版本
                if (!TextUtils.isEmpty(relay)) {
                    mVBind.airServiceRemoteVersionKt.text = relay
                } else {
                    mVBind.airServiceRemoteVersionKt.text = "--"
                }
            } else {
                mVBind.airServiceAutopilotVerText.text = "--"
                mVBind.airServiceYunTaiVerText.text = "--"
                mVBind.airServicePictureVerText.text = "--"
                mVBind.airServiceRemoteVersionKt.text = "--"
            }
        } else {
            mVBind.airServiceAutopilotVerText.text = "--"
            mVBind.airServiceYunTaiVerText.text = "--"
            mVBind.airServicePictureVerText.text = "--"
            mVBind.airServiceRemoteVersionKt.text = "--"
        }

        // 遥控器服务版本
        if (!TextUtils.isEmpty(recordHead?.remoteName)) {
            val remotoName = RemoteName.optRemoteName(recordHead?.remoteName)
            if (!TextUtils.isEmpty(remotoName)) {
                val mProductUpdateBean = ProductUpdateBean(this, remotoName)
                // 图传
                val softWare =
                    mProductUpdateBean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteWifi.value)?.version
                // 摇杆
                val remoteStickVer =
                    mProductUpdateBean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteStick.value)?.version
                // 遥控器wifi模块
                mVBind.RWServiceVersionKt.text = AirName.optGetSoftwareVer(softWare)
                // 遥控器摇杆模块
                mVBind.RSServiceVersionKt.text = AirName.optGetRemotoStickVer(remoteStickVer)
            } else {
                mVBind.RWServiceVersionKt.text = "--"
                mVBind.RSServiceVersionKt.text = "--"
            }
        } else {
            mVBind.RWServiceVersionKt.text = "--"
            mVBind.RSServiceVersionKt.text = "--"
        }


        mVDBind?.ITErrorCodeValue?.text = recordHead?.getITErrorCode().toString()
        mVDBind?.RUSBErrorCodeValue?.text = recordHead?.getRUSBErrorCode().toString()
        // Any status other than the three known motor states, including null, shows as empty text.
        if (recordHead?.eTimeMotorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "停止工作"
        } else if (recordHead?.eTimeMotorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "转动"
        } else if (recordHead?.eTimeMotorStatus == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_IDLING.value) {
            mVDBind?.ETimeMotorStatusValue?.text = "怠速"
        } else {
            mVDBind?.ETimeMotorStatusValue?.text = ""
        }

        mVDBind?.fctestTimeValue?.text = recordHead?.fCtestTime.toString()
        mVDBind?.fctestFlagValue?.text = recordHead?.fCtestFlag.toString()
        // The !! throws if the record has no lastAgeDate.
        mVDBind?.lastAgeDateValue?.text = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, recordHead?.lastAgeDate!!)
        mVDBind?.ageTimesValue?.text = recordHead?.ageTimes.toString()
        mVDBind?.ageStatusArm1Value?.text = recordHead?.ageStatus_arm1.toString()
        mVDBind?.ageStatusArm2Value?.text = recordHead?.ageStatus_arm2.toString()
        mVDBind?.ageStatusArm3Value?.text = recordHead?.ageStatus_arm3.toString()
        mVDBind?.ageStatusArm4Value?.text = recordHead?.ageStatus_arm4.toString()


    }

    private var traceRePlayListener: TraceRePlayTimer.TraceRePlayListener = object : TraceRePlayTimer.TraceRePlayListener {
        override fun update(index: Int) {
            // Each playback stream keeps its own last frame index: trace, attitude, motor and 4G.
            playingFrames = index
            showItemDate(index, false)
        }

        // The index is stored before stopPlay() runs, so it holds the frame where playback ended.
        override fun stop(index: Int) {
            playingFrames = index
            stopPlay()
            LogX.e("alex.miller log onTraceUpdateFinish index:$index")
        }
    }

    private var traceRePlayFlightAttitudeListener: RePlayDelayTimer.TraceRePlayListener = object : RePlayDelayTimer.TraceRePlayListener {
        override fun update(index: Int) {
            playingFramesFlightAttitude = index
            showRePlayFlightAttitudeDate(index)
        }

        override fun stop(index: Int) {
            playingFramesFlightAttitude = index
            stopPlayFA()
        }
    }

    private var traceRePlayMotorValueListener: RePlayDelayTimer.TraceRePlayListener = object : RePlayDelayTimer.TraceRePlayListener {
        override fun update(index: Int) {
            playingFramesMotorValue = index
            showRecordMotorValueDate(index)
        }

        override fun stop(index: Int) {
            playingFramesMotorValue = index
            stopPlayMV()
        }
    }

    private var traceRePlayLog4GListener: Log4GRePlayDelayTimer.TraceRePlayListener = object : Log4GRePlayDelayTimer.TraceRePlayListener {
        override fun update(index: Int) {
            playingFramesLog4G = index
            showLog4GDate(index)
        }

        override fun stop(index: Int) {
            playingFramesLog4G = index
            stopPlay4GLog()
        }
    }

    private fun setRecordProgress(index: Int, isSeek: Boolean){
        try {
            playingFrames = index
            // A running main timer takes the index itself. Otherwise the item is shown directly
            // under the same seek or first-play rule.
            if(mRePlay != null){
                mRePlay?.setPlayIndex(index)
            }else if(isSeek){
                showItemDate(index,true)
            }else if (!firstInit){
                showItemDate(index,true)
            }
            // With no attitude timer, the display is updated directly, but only on a seek or after
            // play has been pressed once.
            if(mRePlayFlightAttitude == null){
                if(isSeek){
                     showFlightAttitudeDate(index)
                }else if (!firstInit){
                    showFlightAttitudeDate(index)
                }
            }
            if(mRePlayMotorValue == null){
                if(isSeek){
                    showMotorValueDate(index)
                }else if(!firstInit){
                    showMotorValueDate(index)
                }
            }


            // setIdx receives the main index. The subscriber below then sets the mapped 4G
            // position, but only when one matches.
            if(mRePlayLog4GInfo != null){
                mRePlayLog4GInfo?.setIdx(index)
            }
            /////////////////////////////////////飞行姿态///////////////////////////////////////////
            val observable = Observable.create<Int> { emitter ->
                run {
                    // When the main entry's idx is numerically past the last attitude idx, the
                    // position clamps to the last entry. For example, main "250" with 60 attitude
                    // entries ending at "240" gives 59. An empty idx skips the clamp. A
                    // non-numeric one throws in toInt and goes to the error handler.
                    if (recordFlightAttitude.size > 0) {
                        val mainIdx: String? = recordItems.get(index).idx
                        val end:String? = recordFlightAttitude.get(recordFlightAttitude.size - 1).idx
                        if(!TextUtils.isEmpty(mainIdx) && !TextUtils.isEmpty(end)){
                            val mainInt:Int = mainIdx!!.toInt()
                            val endInt:Int = end!!.toInt()
                            if(mainInt > endInt ){
                                playingFramesFlightAttitude = recordFlightAttitude.size-1
                                emitter.onNext(playingFramesFlightAttitude)
                                emitter.onComplete()
                                return@run
                            }
                        }
                        // Lookup matches idx strings exactly and keeps the first hit. With no hit,
                        // playingFramesFlightAttitude keeps its previous value, and that value is
                        // emitted. A null main idx throws here once the list is non-empty.
                        for (i in 0 until recordFlightAttitude.size) {
                            val mainIdxFA: String? = recordItems.get(index).idx
                            val indexFA:String? = recordFlightAttitude.get(i).idx
                            if (mainIdxFA!! == indexFA) {
                                playingFramesFlightAttitude = i
                                break
                            }
                        }
                    }
                    emitter.onNext(playingFramesFlightAttitude)
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io())//发送
                .observeOn(AndroidSchedulers.mainThread())
            // Runs on the main thread and applies the position only while an attitude timer
            // exists. Without a timer, the display was already set above from the main index.
            addSubscription(
                observable.subscribe({ integer ->
                    if (mRePlayFlightAttitude != null) {
                        mRePlayFlightAttitude?.setPlayIndex(integer)
                        mRePlayFlightAttitude?.updateMainIdx()
                    }
                },
                    { error-> error.printStackTrace() },
                    { }
                )
            )
            /////////////////////////////////////电机///////////////////////////////////////////
            val observableMotorValue = Observable.create<Int> { emitter ->
                run {
                    // Same past-the-end clamp as for flight attitude, checked against the motor
                    // list.
                    if (recordMotorValue.size > 0) {
                        val mainIdx: String? = recordItems.get(index).idx
                        val end:String? = recordMotorValue.get(recordMotorValue.size - 1).idx
                        if(!TextUtils.isEmpty(mainIdx) && !TextUtils.isEmpty(end)){
                            val mainInt:Int = mainIdx!!.toInt()
                            val endInt:Int = end!!.toInt()
                            if(mainInt > endInt ){
                                playingFramesMotorValue = recordMotorValue.size-1
                                emitter.onNext(playingFramesMotorValue)
                                emitter.onComplete()
                                return@run
                            }
                        }
                        // Same exact-match lookup. With no hit, the previous motor position is
                        // kept and emitted.
                        for (i in 0 until recordMotorValue.size) {
                            val mainIdxMV: String? = recordItems.get(index).idx
                            val indexMV:String? = recordMotorValue.get(i).idx
                            if (mainIdxMV!! == indexMV) {
                                playingFramesMotorValue = i
                                break
                            }
                        }
                    }
                    emitter.onNext(playingFramesMotorValue)
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io())//发送
                .observeOn(AndroidSchedulers.mainThread())
            addSubscription(
                observableMotorValue.subscribe({ integer ->
                    if (mRePlayMotorValue != null) {
                        mRePlayMotorValue?.setPlayIndex(integer)
                        mRePlayMotorValue?.updateMainIdx()
                    }
                },
                    { error-> error.printStackTrace() },
                    { }
                )
            )
            /////////////////////////////////////4G链路///////////////////////////////////////////
            val observableLog4GInfo = Observable.create<Int> { emitter ->
                run {
                    // Reset on every call, and only an exact idx match sets it true. So the
                    // subscriber below changes the 4G timer or display only when the main entry
                    // has a 4G entry. The past-the-end branch leaves it false, so then nothing
                    // 4G-related changes.
                    playingFramesLog4GTemp = false
                    if (recordLog4GInfo.size > 0) {
                        val mainIdx: String? = recordItems.get(index).idx
                        val end:String? = recordLog4GInfo.get(recordLog4GInfo.size - 1).idx
                        if(!TextUtils.isEmpty(mainIdx) && !TextUtils.isEmpty(end)){
                            val mainInt:Int = mainIdx!!.toInt()
                            val endInt:Int = end!!.toInt()
                            if(mainInt > endInt ){
                                playingFramesLog4G = recordLog4GInfo.size-1
                                emitter.onNext(playingFramesLog4G)
                                emitter.onComplete()
                                return@run
                            }
                        }
                        for (i in 0 until recordLog4GInfo.size) {
                            val mainIdxLog4G: String? = recordItems.get(index).idx
                            val indexLog4G:String? = recordLog4GInfo.get(i).idx
                            if (mainIdxLog4G!! == indexLog4G) {
                                playingFramesLog4G = i
                                playingFramesLog4GTemp = true
                                break
                            }
                        }
                    }
                    emitter.onNext(playingFramesLog4G)
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io())//发送
                .observeOn(AndroidSchedulers.mainThread())
            addSubscription(
                observableLog4GInfo.subscribe({ integer ->
                    if (playingFramesLog4GTemp) {
                        if (mRePlayLog4GInfo != null) {
                            mRePlayLog4GInfo?.setPlayIndex(integer)
                            mRePlayLog4GInfo?.updateMainIdx()
                            // The 4G timer is restarted after every repositioning.
                            mRePlayLog4GInfo?.startTimer()
                        } else if(isSeek){
                            showLog4GDate(integer)
                        }else if (!firstInit){
                            showLog4GDate(integer)
                        }
                    }
                },
                    { error-> error.printStackTrace() },
                    { }
                )
            )
        }catch(e: Exception) {
            // Catches only failures on the calling thread. Errors inside the three observables
            // reach their own error handlers instead.
            e.printStackTrace()
            LogX.e("===>Exception:"+e)
        }
    }

    /**
     * 轨迹回放
     */
    private fun startOrStop() {
        // With no records, pressing play does nothing.
        if (recordItems.isNotEmpty()) {
            if (isStop) {
                if (mRePlay == null) {
                    // Timers start from the saved positions, so play resumes where the last stop
                    // or seek left off. The main timer runs over allAirPoint.size points.
                    mRePlay = TraceRePlayTimer(allAirPoint.size, playingFrames, traceRePlayListener)
                    mRePlayFlightAttitude = RePlayDelayTimer(dtimesFlightAttitude,playingFramesFlightAttitude,traceRePlayFlightAttitudeListener,isOldRecord)
                    mRePlayFlightAttitude?.startTrace()
                    mRePlayMotorValue = RePlayDelayTimer(dtimesMotorValue,playingFramesMotorValue,traceRePlayMotorValueListener,isOldRecord)
                    mRePlayMotorValue?.startTrace()
                    mRePlayLog4GInfo = Log4GRePlayDelayTimer(dtimesLog4GInfo,playingFramesLog4G,traceRePlayLog4GListener,isOldRecord)
                    mRePlayLog4GInfo?.startTrace()
                    stopTrackingTouch(playingFrames)
                    // The main timer starts only after all secondary timers exist and are running.
                    mRePlay?.startTrace()
                    mVBind.recordShowIsPlay.setImageResource(R.drawable.record_process_stop)
                    isStop = false
                }
                // Set on any play press, even when a timer already existed.
                firstInit = false
            } else {
                // Stopping nulls every timer, so the next play builds fresh ones from the saved
                // positions.
                stopPlay()
                stopPlayFA()
                stopPlayMV()
                stopPlay4GLog()
            }
        }
    }

    //停止播放电机UI界面数据
    private fun stopPlayMV(){
        if (mRePlayMotorValue != null) {
            mRePlayMotorValue!!.stopTrace()
            mRePlayMotorValue = null
        }
    }

    //停止播放4G数据
    private fun stopPlay4GLog(){
        if (mRePlayLog4GInfo != null) {
            mRePlayLog4GInfo!!.stopTrace()
            mRePlayLog4GInfo = null
        }
    }

    //停止播放飞行姿态数据
    private fun stopPlayFA(){
        if (mRePlayFlightAttitude != null) {
            mRePlayFlightAttitude!!.stopTrace()
            mRePlayFlightAttitude = null
        }
    }

    private fun stopPlay(){
        if (mRePlay != null) {
            mRePlay!!.stopTrace()
            mRePlay = null
        }
        isStop = true
        mVBind.recordShowIsPlay.setImageResource(R.drawable.alretra_501_video_play_normal)
        // Stopping on the last point rewinds, so the next play starts over. With 120 points, a
        // stop at 119 resets to 0.
        if (playingFrames == allAirPoint.size - 1) playingFrames = 0
    }

    /**
     * Bound to the main looper because both messages change map views. What 1 hides the info
     * window. What 2 removes the bubble view annotation.
     */
    private val showWDialogHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> hintInfoWindow()
                2 -> if (roleViewAnnotation != null) {
                    viewAnnotationManager.removeViewAnnotation(roleViewAnnotation!!)
                    // Clearing the reference makes a repeated message 2 do nothing.
                    roleViewAnnotation = null
                }
            }
        }
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread.
     */
    inner class MyHandler(activity: FormatRecordShowActivity) :
        Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<FormatRecordShowActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Message 1 refreshes the motor error list and message 2 the attitude error list.
                // Each toggles replay through startOrStop when a replay timer exists, then seeks
                // to msg.arg1. The matching pop window must be non-null.
                1 -> {
                    motorErrorSpinnersPopWindow!!.updateListView()
                    if (null != mRePlay) {
                        startOrStop()
                    }
                    setRecordProgress(msg.arg1, true)
                }

                2 -> {
                    attitudeErrorSpinnersPopWindow!!.updateListView()
                    if (null != mRePlay) {
                        startOrStop()
                    }
                    setRecordProgress(msg.arg1, true)
                }
            }
        }
    }

    //地图点击事件
    /**
     * Returns false so map clicks are not consumed while no track exists. It is kept in a field so
     * the same instance can be removed in onDestroy.
     *
     * Tapping the map toggles the full-screen view and marks the recorded track point nearest the
     * tap with a white-ringed pink circle.
     */
    private val onMapClickListener = OnMapClickListener { point ->
        if (mVBind!!.recordShowBackFull.getVisibility() != View.VISIBLE) {
            mVBind!!.recordShowBackFull.setVisibility(View.VISIBLE)
        } else {
            mVBind!!.recordShowBackFull.setVisibility(View.GONE)
        }
        setFullScreen()
        // Returning false leaves the click unconsumed, so other map click listeners still receive
        // it.
        if (allAirPointFilter.isEmpty()) return@OnMapClickListener false
        // Nearest is measured from every filtered track point, so the marker always sits on the
        // track and never at the raw tap position.
        val closestLocation = allAirPointFilter.minBy { it.distanceTo(point) }
        val circleAnnotationManager = this@FormatRecordShowActivity.mapCircleAnnotationManager
            ?: annotationPlugin.createCircleAnnotationManager().also { this@FormatRecordShowActivity.mapCircleAnnotationManager = it }
        mapboxMap.getStyle { style ->
            val annotationDefaultPositivePinSymbol =
                BitmapFactory.decodeResource(resources, R.drawable.weizhiicon)
            val annotationDefaultNegativePinSymbol =
                BitmapFactory.decodeResource(resources, R.drawable.weizhiicon)
            //设置样式
            style.addImage("addImage", annotationDefaultPositivePinSymbol)
            style.addImage("addImage", annotationDefaultNegativePinSymbol)

            circleAnnotationManager.deleteAll()
            val circleAnnotationPositive = CircleAnnotationOptions()
                .withPoint(closestLocation)
                .withCircleRadius(8.0)
                .withCircleColor("#ee4e8b")
                .withCircleStrokeWidth(2.0)
                .withCircleStrokeColor("#ffffff")
            circleAnnotationManager.create(circleAnnotationPositive)
        }
        // True consumes the click once a track exists, whether or not the style callback has run
        // yet.
        true
    }

    /**
     * Redraws the flown part of the track up to the seek position given by progress.
     */
    private fun stopTrackingTouch(progress: Int) {
        addOriginTrace(progress)
        if (allAirPointFilter.isNotEmpty()) {
            // Clamps the end to the last index. With 10 points and progress 20, endPos is 9.
            val endPos = if (allAirPointFilter.size - 1 < progress) {
                allAirPointFilter.size - 1
            } else {
                progress
            }
            // subList excludes endPos, so progress 5 draws points 0 to 4 and a clamped end leaves
            // out the final point. progress must be zero or more, since subList throws on a
            // negative end.
            val newSourceData = mutableListOf<Point>().apply {
                addAll(allAirPointFilter.subList(0, endPos))
            }
            // Only one polyline is kept: later seeks move its points instead of stacking new
            // lines.
            if (currentPolylineAnnotation != null) {
                currentPolylineAnnotation?.points = newSourceData
                polylineAnnotationManager.update(currentPolylineAnnotation!!)
            } else {
                currentPolylineAnnotation = polylineAnnotationManager.create(
                    PolylineAnnotationOptions()
                        .withPoints(newSourceData)
                        .withLineColor(ContextCompat.getColor(activity, R.color.color_05e5ff))
                        .withLineWidth(2.0)
                        .withLineJoin(LineJoin.ROUND)
                )
            }
        }
    }

    /**
     * Sets the map style from the saved map mode, then the plugins, camera and gesture settings.
     */
    private fun initMapBox() {

        mapboxMap = mVBind.recordShowMap.getMapboxMap()
        val   modeFlg  = PreferencesUtils.getInstance()
            .getInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value)
        // Any mode value not matched below keeps the outdoors style already held in styleUri.
        if (modeFlg == AirConstant.ALRETRA_MAP_MODE.NORMAL.value) {//普通模式
            styleUri = "mapbox://styles/mapbox/outdoors-v11"
        } else if (modeFlg == AirConstant.ALRETRA_MAP_MODE.SATELLITE.value) {//卫星模式
            styleUri = "mapbox://styles/mapbox/satellite-v9"
        } else if (modeFlg == AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value) {//卫星街景模式
            styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
        }
        mapboxMap.loadStyleUri(styleUri) {
            // Configuration.locales exists from API 24; older devices only have the deprecated
            // single locale.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                resources.configuration.locale
            }
            it.localizeLabels(locale = locale)
        }
        gesturesPlugin = mVBind.recordShowMap.gestures
        annotationPlugin = mVBind.recordShowMap.annotations
        viewAnnotationManager = mVBind.recordShowMap.viewAnnotationManager
        polylineAnnotationManager = annotationPlugin.createPolylineAnnotationManager()
        cameraAnimationsPlugin = mVBind.recordShowMap.camera

        // A zero latitude or longitude is taken as no known position, so the camera stays where it
        // is.
        if (app.localLatLon.notifyLat != 0.0 && app.localLatLon.notifyLon != 0.0) {
            val cameraOptions = CameraOptions.Builder()
                .center(Point.fromLngLat(app.localLatLon.notifyLon, app.localLatLon.notifyLat))
                .zoom(14.0)
                .build()
            cameraAnimationsPlugin.flyTo(cameraOptions)
        }

        pointAnnotationManager = annotationPlugin.createPointAnnotationManager()

        mVBind.recordShowMap.logo.updateSettings {
            enabled = false
        }
        mVBind.recordShowMap.attribution.updateSettings {
            clickable = false
            enabled = false
        }
        mVBind.recordShowMap.compass.updateSettings {
            enabled = false
            fadeWhenFacingNorth = false
        }
        mVBind.recordShowMap.scalebar.updateSettings {
            enabled = false
            useContinuousRendering = false
        }

        // Pans, pinches and rotations stop as soon as the finger lifts, with no fling.
        gesturesPlugin.updateSettings {
            pinchToZoomDecelerationEnabled = false
            scrollDecelerationEnabled = false
            rotateDecelerationEnabled = false
        }
        gesturesPlugin.addOnMapClickListener(onMapClickListener)
        gesturesPlugin.addOnRotateListener(onRotateListener)


    }

    /**
     * Shows or hides the header, playback bar and joystick panels, keyed on whether
     * recordShowBackFull is gone. This method never changes that view itself.
     */
    private fun setFullScreen() {
        var rotateAnimation: Animation
        if (mVBind.recordShowBackFull.visibility == View.GONE) {
            mVBind.llRecordContextRoot.visibility = View.VISIBLE
            rotateAnimation = AnimationUtils.loadAnimation(activity, com.alretra.alretra3.R.anim.fs_head_in)
            mVBind.llRecordContextRoot.startAnimation(rotateAnimation)
            // The bottom animation is shared by the playback bar, the joystick panel and, when
            // shown, the scene replay view.
            rotateAnimation = AnimationUtils.loadAnimation(activity, com.alretra.alretra3.R.anim.fs_btm_in)
            mVBind.llRecordPlayRoot.visibility = View.VISIBLE
            mVBind.llRecordPlayRoot.startAnimation(rotateAnimation)
            mVBind.rlRecordJoystickRoot.visibility = View.VISIBLE
            mVBind.rlRecordJoystickRoot.startAnimation(rotateAnimation)
            // The scene replay view joins the toggle only while isShowSceneReplay is set.
            if (isShowSceneReplay) {
                mVBind.showSceneReplay.visibility = View.VISIBLE
                mVBind.showSceneReplay.startAnimation(rotateAnimation)
            }
        } else {
            mVBind.llRecordContextRoot.visibility = View.GONE
            rotateAnimation = AnimationUtils.loadAnimation(activity,com.alretra.alretra3.R.anim.fs_head_out)
            mVBind.llRecordContextRoot.startAnimation(rotateAnimation)
            rotateAnimation = AnimationUtils.loadAnimation(activity,com.alretra.alretra3.R.anim.fs_btm_out)
            mVBind.llRecordPlayRoot.visibility = View.GONE
            mVBind.llRecordPlayRoot.startAnimation(rotateAnimation)
            mVBind.rlRecordJoystickRoot.visibility = View.GONE
            mVBind.rlRecordJoystickRoot.startAnimation(rotateAnimation)
            if (isShowSceneReplay) {
                mVBind.showSceneReplay.visibility = View.GONE
                mVBind.showSceneReplay.startAnimation(rotateAnimation)
            }
        }
    }

    /**
     * Anything not VISIBLE, INVISIBLE included, becomes VISIBLE.
     */
    private fun View.toggleViewVisibility() {
        visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun Point.distanceTo(other: Point): Double =
        Utils.getDistance(latitude(), longitude(), other.latitude(), other.longitude())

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

    /**
     * 记录文件
     */
    private var recordFile: File? = null // 记录路径对应的文件

    private lateinit var pointAnnotationManager: PointAnnotationManager

    private lateinit var polylineAnnotationManager: PolylineAnnotationManager

    private lateinit var viewAnnotationManager: ViewAnnotationManager //绘制气泡的管理类

    private lateinit var annotationPlugin: AnnotationPlugin

    private var mapCircleAnnotationManager: CircleAnnotationManager? = null

    private var backgroundPolylineAnnotation: PolylineAnnotation? = null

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
                            roleViewAnnotation?.let { it1 -> it1.toggleViewVisibility() }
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

    private var currentPolylineAnnotation: PolylineAnnotation? = null

    //备降，自定义返航位置图标
    private var startPointAnnotation: PointAnnotation? = null

    //飞机位置
    private var rolePointAnnotation: PointAnnotation? = null

    //自定义返航
    private var customizeReturnPointAnnotation: PointAnnotation? = null

    //备降
    private var alternPointAnnotation: PointAnnotation? = null// 备降点（与其他不同）

    //手机
    private var phonePointAnnotation: PointAnnotation? = null

    private var recordShareFragment: FileRecordShareFragment? =null// 分享

    /**
     * 判断当前是否是Gps、风力警告
     */
    private fun isGpsAndWindError() {
        var wasGpsError = false
        // Any single entry equal to 1 marks a GPS error; an empty list shows "no".
        if (gpsInterfs.isNotEmpty()) {
            for (index in gpsInterfs.indices) {
                if (gpsInterfs[index] == 1) {
                    //Gps有异常
                    wasGpsError = true
                }
            }
        }
        // Red text marks the error, white the normal state; both labels get the same yes/no text.
        if (wasGpsError) {
            mVBind.gpsError.setTextColor(Color.parseColor("#CC0000"))
            mVBind.gpsError.text =
                getString(R.string.setting_yes)
            mVBind.gpsErrorKtHead.text =
                getString(R.string.setting_yes)
        } else {
            mVBind.gpsError.setTextColor(Color.parseColor("#ffffff"))
            mVBind.gpsError.text =
                getString(R.string.setting_no)
            mVBind.gpsErrorKtHead.text =
                getString(R.string.setting_no)

        }

        var wasStrogWind = false
            if (strongWind.isNotEmpty()) {
                for (index in strongWind.indices) {
                    // An entry counts as strong wind only when isStringNull accepts it and it is
                    // not the literal "0"; an empty list leaves the header at "no".
                    if (isStringNull(strongWind[index]) && strongWind[index] != "0") {
                        //有大风 显示
                        wasStrogWind = true
                    }
                }
            }
            if (wasStrogWind) {
                mVBind.strongWindKtHead.text =
                    getString(R.string.setting_yes)
            } else {
                mVBind.strongWindKtHead.text =
                    getString(R.string.setting_no)
            }
    }

    private fun initUserBehaviorSpainer() {
        // An empty list gets one placeholder row so the popup still shows something.
        if (userBehaviorParameterList.size==0){
            userBehaviorParameterList.add(UserBehaviorSpinerData().apply {
                this.content = getString(R.string.no_user_behavior)
            })
        }
        userBehaviorSpinnersPopWindow = SpinerPopWindow4UserBehavior(activity as Context,
            userBehaviorParameterList,recordDate)

    }

    private fun initMotorErrorData(){
        // Placeholder for an empty motor error list; see the click guard below.
        if (motorErrorData.size==0){
            motorErrorData.add(RecordErrorData().apply {
                this.content = getString(R.string.device_net_tip2)
            })
        }
        motorErrorSpinnersPopWindow = RecordErrorDataPopWindow(activity as Context,motorErrorData,recordDate){
            postion,i ->
            if (motorErrorData[i].time.isNullOrEmpty()){
                return@RecordErrorDataPopWindow //没有数据项，不执行点击事件
            }
            //表示可以点击了
            for (item in motorErrorData) {
                item.isSelect = false
            }
            motorErrorData[i].isSelect = true
            // what = 1 marks a motor error row and what = 2 an attitude error row; arg1 carries
            // postion, not i. If mMyHandler is null the message is dropped.
            val message = Message()
            message.what = 1
            message.arg1= postion
            mMyHandler?.sendMessage(message)
            LogX.e("点击电机异常列表数据 index："+postion)
        }
    }

    private fun initAttitudeErrorData(){
        if (attitudeErrorData.size==0){
            attitudeErrorData.add(RecordErrorData().apply {
                this.content = getString(R.string.device_net_tip2)
            })
        }
        attitudeErrorSpinnersPopWindow = RecordErrorDataPopWindow(activity as Context,attitudeErrorData,recordDate){
            postion,i ->
            if (attitudeErrorData[i].time.isNullOrEmpty()){
                return@RecordErrorDataPopWindow //没有数据项，不执行点击事件
            }
            for (item in attitudeErrorData) {
                item.isSelect = false
            }
            attitudeErrorData[i].isSelect = true
            val message = Message()
            message.what = 2
            message.arg1= postion
            mMyHandler?.sendMessage(message)
            LogX.e("点击姿态异常列表数据 index："+postion)
        }
    }

    private fun quickPlay(){
        if (DataHolder.getInstance().recordPosition == 0){
            previousEnable(false)
        }else{
            previousEnable(true)
        }
        // With 5 records at position 4 the next arrow is disabled and previous enabled; a single
        // record disables both.
        if (DataHolder.getInstance().recordPosition == DataHolder.getInstance().fileRecord.size-1){
            nextEnable(false)
        }else{
            nextEnable(true)
        }

    }

    private fun nextEnable(enable:Boolean){
        // Alpha and isEnabled always change together, so a faded arrow also ignores clicks.
        if (enable){
            mVBind.recordShowRightArrow.alpha = RecordUtil.alphaOne
            mVBind.recordShowRightArrow.isEnabled = true
        }else{
            mVBind.recordShowRightArrow.alpha = RecordUtil.alphaZero
            mVBind.recordShowRightArrow.isEnabled = false
        }
    }

    private fun previousEnable(enable:Boolean){
        if (enable){
            mVBind.recordShowLeftArroe.alpha = RecordUtil.alphaOne
            mVBind.recordShowLeftArroe.isEnabled = true
        }else{
            mVBind.recordShowLeftArroe.alpha = RecordUtil.alphaZero
            mVBind.recordShowLeftArroe.isEnabled = false
        }
    }

    private fun initViewClick() {
        mVBind.recordShowBack.setOnClickListener(this)
        mVBind.recordShowBackFull.setOnClickListener(this)
        mVBind.recordShowLeftArroe.setOnClickListener(this)
        mVBind.recordShowRightArrow.setOnClickListener(this)
        mVBind.recordShowShare.setOnClickListener(this)
        mVBind.recordShowShare.setOnLongClickListener(this)
        mVBind.recordShowAirLocation.setOnClickListener(this)
        mVBind.recordShowIsJoystick.setOnClickListener(this)
        mVBind.recordShowIsPlay.setOnClickListener(this)
        mVBind.recordShowFastForward.setOnClickListener(this)
        //地图显示类型选择
        mVBind.mapShowType.setOnClickListener(this)
        mVBind.imgMapStandard.setOnClickListener(this)
        mVBind.imgMapSatellite.setOnClickListener(this)
        mVBind.imgMapNight.setOnClickListener(this)
        mVBind.copyUserEmail.setOnClickListener(this)
        mVBind.copyActionEmail.setOnClickListener(this)
        mVBind.copyAirSn.setOnClickListener(this)
        mVBind.copyRemoteSn.setOnClickListener(this)
        mVBind.copyHomeLat.setOnClickListener(this)
        mVBind.copyAirGpsLat.setOnClickListener(this)
        mVBind.copybatSerialNum.setOnClickListener(this)

        mVBind.logCrashInfo.setOnClickListener(this)

        mVBind.rlExpandTestInfo.setOnClickListener(this)
        mVBind.rlRetractTestInfo.setOnClickListener(this)

        mVBind.graphSpinners.setOnClickListener(this)
    }

    private fun initParameterList() {
        // Clearing first keeps repeated calls from duplicating the three entries.
        parameterList.clear()
        parameterList.add(getString(R.string.attitude_graph))
        parameterList.add(getString(R.string.motor_graph))
        parameterList.add(getString(R.string.flight_record_graph))
        mSpinerPopWindow = SpinerPopWindow(activity as Activity?, parameterList, itemClickListener)
    }

    private var myInfoBinding: MyInfoContentsBinding? = null

    //飞机位置infoWindow
    private var roleViewAnnotation: View? = null

    private var customizeReturnPointInfoWindow: View? = null

    /**
     * 起始点经纬度
     */
    private var startPoint: Point? = null // 起飞点

    /**
     * 记录文件头信息
     */
    private var recordHead: RecordHead? = null

    /**
     * Looks up activation data by serial number and fills in the activation email, the
     * second-phone flag and the activation time.
     */
    private fun getActionEmail(sn: String?) {
        // Both fields are preset to unknown, so they keep that text if the request fails, because
        // onFailure changes nothing.
        mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
        mVBind.tvActivationTime.text = getString(R.string.unknown)
        val data: MutableMap<String, Any?> = HashMap()
        data["keyword"] = sn
        data["json"] = 1
        RxOkHttpUtil.getInstance().getBody(Constants.DRONEACTIVE_SEARCH, data, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body is read here, on the OkHttp callback thread, because string() does
                // blocking I/O and can be consumed only once; only the resulting text is handed to
                // the UI thread.
                val resultStr = response.body!!.string()
                try {
                    runOnUiThread(Runnable {
                      try {
                        var baseBean : BaseResponseBean<*>? = null
                        // The TypeToken keeps the full generic type, so Gson builds ActionInfoBean
                        // elements rather than maps; the casts below depend on this.
                        baseBean = Gson().fromJson<BaseResponseBean<*>>(resultStr, object : TypeToken<BaseResponseBean<List<ActionInfoBean>>>() {}.type)
                        // Only the first entry of the result list is used.
                        if (baseBean != null && baseBean!!.data  != null && baseBean!!.data as List<ActionInfoBean>?!= null && (baseBean!!.data as List<ActionInfoBean>).isNotEmpty()) {
                            if((baseBean!!.data as List<ActionInfoBean>)[0]!=null && !TextUtils.isEmpty((baseBean!!.data as List<ActionInfoBean>)[0]!!.email)) {
                                mVBind.tvActionEmail.text = (baseBean!!.data as List<ActionInfoBean>)[0]!!.email
                                if(recordHead!=null) {

                                    //判断被分享飞手的记录归属. 归属即自己
                                    if (isStringNull(recordHead!!.userEmail)) {
                                        // An activation email equal to the record's userEmail
                                        // shows "no". Any other email shows "maybe".
                                        if ((baseBean!!.data as List<ActionInfoBean>)[0]!!.email == recordHead!!.userEmail) {
                                            mVBind.tvIsSecondPhone.text = getString(R.string.setting_no)
                                        } else {
                                            mVBind.tvIsSecondPhone.text = getString(R.string.flight_maybe)
                                        }
                                    } else {
                                        mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
                                    }


                                }else{
                                    mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
                                }
                            }else{
                                mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
                            }
                            if(!TextUtils.isEmpty((baseBean!!.data as List<ActionInfoBean>)[0]!!.active_date)) {
                                mVBind.tvActivationTime.text = (baseBean!!.data as List<ActionInfoBean>)[0]!!.active_date
                            }else{
                                mVBind.tvActivationTime.text = getString(R.string.unknown)
                            }
                        } else {
                            mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
                            mVBind.tvActivationTime.text = getString(R.string.unknown)
                        }
                      } catch (e: Exception) {
                          e.printStackTrace()
                      }
                    })
                } catch (e: IOException) {
                    e.printStackTrace()
                    mVBind.tvIsSecondPhone.text = getString(R.string.unknown)
                    mVBind.tvActivationTime.text = getString(R.string.unknown)
                }
            }
        })
    }

    /**
     * Looks up the last-use and last-flight entries for a serial number and shows each one as a
     * cleaned time followed by the email.
     */
    private fun getLastTimeMsg(sn: String?) {
        // Both fields are cleared first, so a failed request leaves them blank rather than showing
        // another drone's values.
        mVDBind?.lastusemsgKT?.text = ""
        mVDBind?.lastflytimemsgKT?.text = ""
        val data: MutableMap<String, Any?> = HashMap()
        data["serial_number"] = sn
        RxOkHttpUtil.getInstance().getBody("https://dl.vendor.example/index/api/getDroneLog.html", data, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val resultStr = response.body!!.string()
                try {
                    runOnUiThread {
                        // Parsing runs inside the posted Runnable, so this inner catch is what
                        // stops a malformed body or a failed cast from crashing the UI thread.
                        try {
                            var baseBean : BaseResponseBean<*>? = null
                            baseBean = Gson().fromJson<BaseResponseBean<*>>(resultStr, object : TypeToken<BaseResponseBean<AbnormalList>>() {}.type)
                            if (baseBean?.data !=null && baseBean.data as AbnormalList?!=null) {

                                if((baseBean.data as AbnormalList).lastusemsg!=null){
                                    // The text is the addtime with ".alretraRecord" removed, two
                                    // spaces, then the email. For example, "a.alretraRecord" with
                                    // "b@c" becomes "a  b@c".
                                    mVDBind?.lastusemsgKT?.text  = getFallRecordTime((baseBean.data as AbnormalList).lastusemsg?.addtime!!)+"  "+(baseBean.data as AbnormalList).lastusemsg?.email
                                }else{
                                    mVDBind?.lastusemsgKT?.text = ""
                                }


                                if((baseBean.data as AbnormalList).lastflytimemsg!=null) {
                                    mVDBind?.lastflytimemsgKT?.text  = getFallRecordTime((baseBean.data as AbnormalList).lastflytimemsg?.addtime!!)+"  "+(baseBean.data as AbnormalList)?.lastflytimemsg?.email
                                }else{
                                    mVDBind?.lastflytimemsgKT?.text = ""
                                }

                            }else{
                                mVDBind?.lastusemsgKT?.text = ""
                                mVDBind?.lastflytimemsgKT?.text = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    mVDBind?.lastusemsgKT?.text = ""
                    mVDBind?.lastflytimemsgKT?.text = ""
                }
            }
        })
    }

    /**
     * An empty time gives "". Otherwise every ".alretraRecord" is removed wherever it appears, not
     * only at the end: "x.alretraRecord" becomes "x".
     */
    private fun getFallRecordTime(time: String): String {

        if(TextUtils.isEmpty(time)){
            return ""
        }
        return time.replace(".alretraRecord","")
    }

    /**
     * 记录文件尾信息
     */
    private var recordFoot: RecordFoot? = null

    /**
     * 当前查看的记录
     */
    private var recordBean: OptRecordBean? = null

    /**
     * Starts as the outdoors style, so choosing layer 1 on first use neither reloads nor saves
     * anything.
     */
    /**
     * This is a Mapbox style URI. Because it is a var, it can be replaced to load a different
     * style.
     */
    private var styleUri = "mapbox://styles/mapbox/outdoors-v11"

    /**
     * Each case saves the mode and reloads only if the style differs. A layerName other than 1 to
     * 3 is ignored.
     */
    private fun setAMapType(layerName: Int) {
        val activity = this
        when (layerName) {
            1 -> if (styleUri != "mapbox://styles/mapbox/outdoors-v11") {
                PreferencesUtils.getInstance()
                    .putInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.value)
                styleUri = "mapbox://styles/mapbox/outdoors-v11"
                mapboxMap.loadStyleUri(styleUri) { style ->
                    val locale: Locale
                    // From API 24 the first locale in the list is the primary one; earlier
                    // versions have only the single deprecated field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        locale = activity.resources.configuration.locales.get(0)
                    } else {
                        @Suppress("DEPRECATION")
                        locale = activity.resources.configuration.locale
                    }
                    if (style is StyleInterface) {
                        style.localizeLabels(locale)
                    }
                }
            }
            2 -> if (styleUri != "mapbox://styles/mapbox/satellite-v9") {
                PreferencesUtils.getInstance()
                    .putInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.SATELLITE.value)
                styleUri = "mapbox://styles/mapbox/satellite-v9"
                mapboxMap.loadStyleUri(styleUri) { style ->
                    val locale: Locale
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        locale = activity.resources.configuration.locales.get(0)
                    } else {
                        @Suppress("DEPRECATION")
                        locale = activity.resources.configuration.locale
                    }
                    if (style is StyleInterface) {
                        style.localizeLabels(locale)
                    }
                }
            }
            3 -> if (styleUri != "mapbox://styles/mapbox/satellite-streets-v11") {
                PreferencesUtils.getInstance()
                    .putInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.SATELLITE_STREET.value)
                styleUri = "mapbox://styles/mapbox/satellite-streets-v11"
                mapboxMap.loadStyleUri(styleUri) { style ->
                    val locale: Locale
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        locale = activity.resources.configuration.locales.get(0)
                    } else {
                        @Suppress("DEPRECATION")
                        locale = activity.resources.configuration.locale
                    }
                    if (style is StyleInterface) {
                        style.localizeLabels(locale)
                    }
                }
            }
        }
    }

    private fun getDisconnectionBehaviorString(type: String): String {
        if (TextUtils.isEmpty(type)) {
            return getString(R.string.mode_status_return)
        }
        // Only "1" means hover. Empty and every other value show return.
        return if (type == "1") {
            getString(R.string.disconnection_behavior_hover)
        } else {
            getString(R.string.mode_status_return)
        }
    }

    private fun getStateString(state: String): String {
        if (TextUtils.isEmpty(state)) {
            return getString(R.string.setting_no)
        }
        // Only "1" shows yes. Empty and any other value show no.
        return if (state == "1") {
            getString(R.string.setting_yes)
        } else {
            getString(R.string.setting_no)
        }
    }

    /**
     * Returns true only when data is non-empty and is not exactly "null". The match is
     * case-sensitive, so "NULL" returns true.
     */
    private fun isStringNull(data: String?): Boolean {
        return if (TextUtils.isEmpty(data)) {
            false
        } else {
            !data.equals("null", ignoreCase = false)
        }
    }

    override fun onLongClick(view: View): Boolean {
        if (view.id == R.id.recordShowShare) {
            PreferencesUtils.getInstance()
                .getBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", false)
        }
        // Returning false leaves the long click unconsumed.
        return false
    }

    /**
     * Reverses the 1 to 4 signal scale (4 becomes 1, 1 becomes 4). Any other value, including 0,
     * becomes 0.
     */
    private fun phoneSignalIOS2Android(iosPhoneSignal: Int): Int {
        return when (iosPhoneSignal) {
            4 -> 1
            3 -> 2
            2 -> 3
            1 -> 4
            else -> 0
        }
    }

    private lateinit var mapboxMap: MapboxMap

    private lateinit var gesturesPlugin: GesturesPlugin

    private lateinit var cameraAnimationsPlugin: CameraAnimationsPlugin

    /**
     * 轨迹信息
     */
    private var mRePlay: TraceRePlayTimer? = null // 飞行数据回放器

    //电机
    private var mRePlayMotorValue: RePlayDelayTimer? = null// 电机数值回放器

    //飞行姿态
    private var mRePlayFlightAttitude: RePlayDelayTimer? = null// 飞行状态回放器

    //4G数据
    private var mRePlayLog4GInfo: Log4GRePlayDelayTimer? = null// 4g 属性回放器

    /**
     * A Mapbox Point holds longitude first, then latitude, so a point at (0,0) means longitude 0
     * and latitude 0.
     *
     * 所有点
     *
     * Every series is a val list that setDefauleValue empties in place rather than replacing. Code
     * holding a reference to one of these lists still has the same object after a reset, now
     * empty.
     *
     * These lists are read by the same index in addOriginTrace. recordItems, allJoystickPoint,
     * alternHomePoint, allAirPoint and a non-empty allRotate need at least as many entries as the
     * largest index used. homePoint is scanned whole and not indexed.
     */
    //轨迹坐标点
    private val allAirPoint: MutableList<Point> = ArrayList() // 飞机经纬度数据集合

    /**
     * 所有点(过滤掉0,0)
     */
    private val allAirPointFilter: MutableList<Point> = ArrayList() //经过筛选的飞机经纬度

    /**
     * 地图实际所有点，包括没有有效返回的也显示
     *
     * Each list below holds one entry per recorded sample, in seek-bar order. An empty list means
     * the record has no such column, so that field is skipped rather than cleared.
     */
    private val allAirPointReally: MutableList<Point> = ArrayList() //第一次点不为(0,0)的集合

    //home点坐标
    private val homePoint: MutableList<Point> = ArrayList() //起飞点经纬度数据集合

    //备份home点坐标
    private val alternHomePoint: MutableList<Point> = ArrayList() // 备降点经纬度集合

    /**
     * 异常记录
     */
    private var mFileRecordAbnormal: MutableList<OptRecordBean> = ArrayList() // 异常告警数据

    private var mMyHandler: MyHandler? = null

    private var preAction = 0

    /**
     * Raw screen position of the previous touch event, used to work out each drag step.
     */
    private var lastX = 0

    private var lastY = 0

    // Lets the ivDvView overlay be dragged around inside flRecordRoot
    @SuppressLint("ClickableViewAccessibility")
    private fun initMouseView() {
        mVBind.ivDvView.setOnTouchListener { v, event ->
            if (v.id == R.id.ivDvView) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Raw coordinates are used because they stay put while the view moves.
                        // View-relative coordinates would shift with it.
                        lastX = event.rawX.toInt()
                        lastY = event.rawY.toInt()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val moveX = x - lastX
                        val moveY = y - lastY
                        var newLeft = mVBind.ivDvView.left + moveX
                        var newRight = mVBind.ivDvView.right + moveX
                        var newTop = mVBind.ivDvView.top + moveY
                        var newBottom = mVBind.ivDvView.bottom + moveY
                        // Clamps to the parent's left and top edges while keeping the view's size.
                        if (newLeft < 0) {
                            newLeft = 0
                            newRight = newLeft + mVBind.ivDvView.width
                        }
                        if (newTop < 0) {
                            newTop = 0
                            newBottom = newTop + mVBind.ivDvView.height
                        }

                        val rightParams = mVBind.flRecordRoot.width
                        // Pins the right edge to the parent. For example, with a 1000 px wide
                        // root, a 200 px view and newRight 1050, newLeft becomes 800.
                        if (newRight > rightParams) {
                            newLeft = rightParams - mVBind.ivDvView.width
                        }

                        val bottomParams = mVBind.flRecordRoot.height
                        if (newBottom > bottomParams) {
                            newTop = bottomParams - mVBind.ivDvView.height
                        }
                        // The position is applied as left/top margins in new FrameLayout params.
                        val params = FrameLayout.LayoutParams(mVBind.ivDvView.width,
                            mVBind.ivDvView.height)
                        params.setMargins(newLeft, newTop, 0, 0)
                        mVBind.ivDvView.layoutParams = params
                        // Stores this event's position so the next move adds only its own change.
                        lastX = event.rawX.toInt()
                        lastY = event.rawY.toInt()
                    }

                    // Reapplies the final position as margins so the view stays where it was
                    // dropped.
                    MotionEvent.ACTION_UP -> {
                        val top = mVBind.ivDvView.top
                        val left = mVBind.ivDvView.left
                        val params = FrameLayout.LayoutParams(mVBind.ivDvView.width,
                            mVBind.ivDvView.height)
                        params.setMargins(left, top, 0, 0)
                        mVBind.ivDvView.layoutParams = params
                    }
                }
            }
            // Consumes every event so ACTION_MOVE and ACTION_UP keep arriving after ACTION_DOWN.
            true
        }

    }

    private var rotateAngle = 0.0// 当前角度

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
                if (mVBind.recordShowAirLocation.isSelected) {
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

    /**
     * This is the index into the main flight data. It starts at 0, the first frame.
     *
     * Current positions in the main, attitude, motor and 4G lists. The three secondary ones are
     * written on the io thread by setRecordProgress.
     */
    private var playingFrames: Int = 0 // 当前帧

    private var isPlay = false// 是否在播放

    private var isPause = false// 手动停止

    private var startOrStopProgress: Boolean = false

    private var sns: ArrayList<String> = ArrayList()

    /**
     * 记录的数据项
     */
    //记录的数据
    private var recordItems: List<RecordItem> = ArrayList()

    /**
     * Replaced by the parsed list when the attitude parse delivers.
     */
    //记录的飞行姿态数据
    private var recordFlightAttitude: MutableList<RecordFlightAttitude> = ArrayList()

    //记录的飞电机数据
    private var recordMotorValue: MutableList<RecordMotorValue> = ArrayList() // 电机数值数据集合

    /**
     * Refilled only from a non-empty 4G parse result.
     */
    //记录的4G链路数据
    private var recordLog4GInfo: MutableList<Log4GInfoBean> = ArrayList() // 4g 数据集合

    /**
     * The stream lists are separate and nothing here ties their lengths together, so each replayed
     * stream keeps its own index rather than sharing playingFrames.
     */
    private var playingFramesFlightAttitude: Int = 0

    private var playingFramesMotorValue: Int = 0

    private var playingFramesLog4G: Int = 0

    // Whether the current main index has a matching 4G log entry
    /**
     * Despite sitting among the frame counters, this is a Boolean flag, not an index.
     */
    private var playingFramesLog4GTemp: Boolean = false

    /**
     * Disposing this stops delivery to its observer. Until it is disposed, the subscription stays
     * active.
     */
    private var subscription: Disposable? = null

    /**
     * Stays "" unless the record carries a non-empty date.
     */
    private var recordDate: String = "" //记录的时间

    /**
     * Together with isPlay = false and isPause = false, the screen starts in the stopped state.
     *
     * 是否停止播放
     */
    private var isStop: Boolean = true

    /**
     * Values are kept as raw text, here and in the lists below. Every numeric use has to parse
     * them and cope with text that is not a number.
     *
     * 所有的高度
     *
     * Most series here hold String entries. gpsInterfs is the only list declared in this class
     * that holds Int.
     */
    private val allHeight: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 height_toHome的值，都放在这个集合中.

    /**
     * 所有的电池电量
     */
    private val allBattery: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 battery_dv:值，都放在这个集合中.

    /**
     * RMT电池电量
     */
    private val rmtBattery: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 rmtBattery 值，都放在这个集合中.

    //AGC值放入列表
    private val agcValue0Str: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 tx_rssi 值，都放在这个集合中.

    /**
     * 所有的GPS数量
     */
    private val allGPSNumber: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 satel_Num 值，都放在这个集合中.

    /**
     * 所有wifi
     */
    private val allWifiSignal: MutableList<String> = ArrayList() //飞行数据NEW.hbs文件中，是所有的 signal_dv值，都放在这个集合中.

    /**
     * 所有图传信号
     */
    private val allHdSignal: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 hd_signal值，都放在这个集合中.

    /**
     * 所有的距离
     */
    private val allDistance: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 distance_YP值，都放在这个集合中.

    /**
     * 所有的速度
     */
    private val allSpeed: MutableList<String> = ArrayList() //飞行数据NEW.hbs文件中，是所有的  speedZ值，都放在这个集合中.

    /**
     * 飞行路线距离
     */
    private val flyLineDis: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 distance_mission:值，都放在这个集合中.

    /**
     * fc的stick数据
     */
    private val FCRecStickData: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 rc_throttle:值，都放在这个集合中.

    /**
     * 所有的偏航角
     */
    private val allRotate: MutableList<String> =
        ArrayList() //飞行数据NEW.hbs文件中，是所有的 yaw_angle值，都放在这个集合中.

    /**
     * 电机数据记录的时间
     */
    /**
     * 电机数据
     */
    /**
     * Offsets are kept as text, one list per replayed stream, matching the separate replayers
     * declared above.
     */
    private var dtimesMotorValue: ArrayList<String> = ArrayList() // 电机数值时间偏移

    /**
     * 4G数据记录的时间
     *
     * 4G链路数据
     */
    private var dtimesLog4GInfo: ArrayList<String> = ArrayList() // 4G时间偏移

    /**
     * 飞行姿态数据
     */
    /**
     * 姿态数据记录的时间
     */
    private var dtimesFlightAttitude: ArrayList<String> = ArrayList()

    /**
     * 所有的空中姿态2个参数
     */
    private val airPitch: MutableList<String> = ArrayList() // 飞行姿态

    /**
     * Filled together with airPitch, from the second Posture_PRY field.
     */
    private val airRoll: MutableList<String> = ArrayList() // 飞行姿态

    /**
     * 所有的空中姿态Yaw
     */
    private val airYaw: MutableList<String> = ArrayList() // 飞行姿态

    /**
     * 磁场方向x
     */
    private val ciChangX: MutableList<String> = ArrayList() // 磁场X

    /**
     * 磁场方向y
     */
    private val ciChangY: MutableList<String> = ArrayList() // 磁场Y

    /**
     * 磁场方向Z
     */
    private val ciChangZ: MutableList<String> = ArrayList() // 磁场Z

    /**
     * GPS校准状态
     */
    private val gpsStatus: MutableList<String> = ArrayList() // GPS的状态

    /**
     * 飞行模式状态
     */
    private val airStatus: MutableList<String> = ArrayList() // 机身状态

    /**
     * 传感器状态
     */
    private val sensorStatus: MutableList<String> = ArrayList() // 传感器的状态

    /**
     * 磁场强度
     */
    private val ciChangLoad: MutableList<String> = ArrayList() // 负载

    /**
     * 电机A的值
     */
    private val morotA: MutableList<String> = ArrayList() // 电机转速

    /**
     * 电机B的值
     */
    private val morotB: MutableList<String> = ArrayList() // 电机转速

    /**
     * 电机C的值
     */
    private val morotC: MutableList<String> = ArrayList() // 电机转速

    /**
     * 电机D的值
     */
    private val morotD: MutableList<String> = ArrayList() // 电机转速

    // Maps the recorded flight mode code to its display name; unparsable input is returned as is.
    private fun showAirModel(mofly: String): String {
        var flying_model: Short
        if (!TextUtils.isEmpty(mofly)) {
            try {
                // toShort keeps only the low 16 bits, so 65664 (65536 + 128) is shown as the code
                // 128.
                flying_model = mofly.toInt().toShort()

                // Code 0 gets no label. Codes not listed below also fall through to the empty
                // string at the end.
                if (flying_model == 0.toShort()) return ""
                // Both 21 and 47 show the same follow label.
                if (flying_model == 21.toShort() || flying_model == 47.toShort())
                    return getString(R.string.h501m_choose_fllow)
                else if (flying_model == 1.toShort()) // Att
                    return getString(R.string.h501m_mode_sel)
                else if (flying_model == 2.toShort()) // Hei
                    return getString(R.string.h501m_altitude_hold_mode)
                else if (flying_model == 3.toShort()) // Pos
                    return getString(R.string.h501m_mode_hover)
                else if (flying_model == 4.toShort()) // back
                    return getString(R.string.h501m_turn_back)
                else if (flying_model == 5.toShort()) // 跟随
                    return getString(R.string.h501m_follow_mode)
                else if (flying_model == 6.toShort()) // 航点
                    return getString(R.string.h501m_waypoint_mode)
                else if (flying_model == 7.toShort()) // 环绕飞行
                    return getString(R.string.alretra_603_surround_fly_mode)
                else if (flying_model == 8.toShort()) // 竞速
                    return getString(R.string.h501m_mode_sports)
                else if (flying_model == 9.toShort()) // 技能
                    return getString(R.string.h501m_mode_skill)
                else if (flying_model == 10.toShort()) // Land
                    return getString(R.string.h501m_mode_landing)
                else if (flying_model == 11.toShort()) // 长按火箭拍摄模式
                    return getString(R.string.rocketCamera)
                else if (flying_model == 12.toShort()) return getString(R.string.circleCamera) // 长按环绕拍摄模式
                else if (flying_model == 13.toShort()) return "螺旋模式"
                else if (flying_model == 14.toShort()) // 直线飞行
                    return getString(R.string.h501m_line_mode)
                else if (flying_model == 128.toShort()) return getString(R.string.h501m_free_head_mode) else if (flying_model == 15.toShort()) // 长按螺旋拍摄模式
                    return getString(R.string.helixCamera)
                else if (flying_model == 16.toShort()) // 视觉
                    return getString(R.string.h501m_mode_vision)
                else if (flying_model == 17.toShort()) // 定时
                    return getString(R.string.delay_cam_mode)
                else if (flying_model == 18.toShort())
                    return getString(R.string.full_scenery_mode)
                else if (flying_model == 19.toShort())
                    return getString(R.string.ellipse_mode)
                else if (flying_model == 20.toShort())
                    return getString(R.string.originality_go_away)
                else if (flying_model == 30.toShort()) // 匠心大师
                    return getString(R.string.greate_master_mode)
                else if (flying_model == 31.toShort()) // 自动长距离飞行
                    return getString(R.string.auto_long_range_fly)
                else if (flying_model == 22.toShort()) {
                    return getString(R.string.track_drift_mode)
                } else if (flying_model == 32.toShort()) { // 指点飞行
                    return getString(R.string.pointing_flight_mode_fly)
                }
            } catch (e: Exception) {
                // Non-numeric text such as "abc" is displayed as it came in, not blanked.
                return mofly
            }
        }
        return ""
    }

    /**
     * An index outside the list leaves the previous Pitch, Roll and Yaw text on screen.
     */
    private fun showRePlayFlightAttitudeDate(indexFlightAttitude: Int) {
        try {
            if (recordFlightAttitude.isNotEmpty() && recordFlightAttitude.size > indexFlightAttitude) {
                // posture_PRY is read as "pitch,roll,yaw". With only "1.2,3.4", Pitch and Roll are
                // updated before the third split throws, and the catch leaves Yaw showing its old
                // value.
                mVBind!!.tvPitchLog.text =
                    "Pitch:" + recordFlightAttitude[indexFlightAttitude].posture_PRY.split(",")[0]// 取值
                mVBind!!.tvRollLog.text =
                    "Roll:" + recordFlightAttitude[indexFlightAttitude].posture_PRY.split(",")[1]// 取值
                mVBind!!.tvYawLog.text =
                    "Yaw:" + recordFlightAttitude[indexFlightAttitude].posture_PRY.split(",")[2]// 取值
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            LogX.e("dev.user log ===>Exception:$e")
        }
    }

    private fun showFlightAttitudeDate(index: Int) {
        // The index must be within the size of each list it reads, because only emptiness is
        // tested. Each axis is checked on its own, so one empty list does not stop the others from
        // updating.
        if (airPitch.isNotEmpty() && isStringNull(airPitch[index])) mVBind!!.tvPitchLog.text =
            "Pitch:" + airPitch[index].toString()
        if (airRoll.isNotEmpty() && isStringNull(airRoll[index])) mVBind!!.tvRollLog.text =
            "Roll:" + airRoll[index].toString()
        if (airYaw.isNotEmpty() && isStringNull(airYaw[index])) mVBind!!.tvYawLog.text =
            "Yaw:" + airYaw[index].toString()
    }

    /**
     * An out-of-range index keeps the last 4G log line on screen.
     */
    private fun showLog4GDate(index4GLog: Int) {
        try {
            if (recordLog4GInfo.size > 0 && recordLog4GInfo.size > index4GLog) mVBind!!.tv4GLog.text =
                recordLog4GInfo[index4GLog].log
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            LogX.e("===>Exception:$e")
        }
    }

    private fun showRecordMotorValueDate(indexMotorValue: Int) {
        try {
            if (recordMotorValue.isNotEmpty() && recordMotorValue.size > indexMotorValue) {
                // motorValue is read as four comma-separated fields for ele_1 to ele_4. A shorter
                // string updates the leading labels and then throws into the catch below.
                mVBind!!.tvEle1Log.text =
                    "ele_1:" + recordMotorValue[indexMotorValue].motorValue.split(",")[0]// 取值
                mVBind!!.tvEle2Log.text =
                    "ele_2:" + recordMotorValue[indexMotorValue].motorValue.split(",")[1]// 取值
                mVBind!!.tvEle3Log.text =
                    "ele_3:" + recordMotorValue[indexMotorValue].motorValue.split(",")[2]// 取值
                mVBind!!.tvEle4Log.text =
                    "ele_4:" + recordMotorValue[indexMotorValue].motorValue.split(",")[3]// 取值
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            LogX.e("dev.user log ===>Exception:$e")
        }
    }

    private fun showMotorValueDate(index: Int) {
        // Only morotA is tested, so morotB, morotC and morotD must hold at least as many entries
        // as morotA. The index must also be in range, because nothing here catches an out-of-range
        // read.
        if (morotA.isNotEmpty()) {
            mVBind!!.tvEle1Log.text = "ele_1:" + morotA[index].toString()
            mVBind!!.tvEle2Log.text = "ele_2:" + morotB[index].toString()
            mVBind!!.tvEle3Log.text = "ele_3:" + morotC[index].toString()
            mVBind!!.tvEle4Log.text = "ele_4:" + morotD[index].toString()
        }
    }

    /**
     * 频带
     */
    private val rFreband: MutableList<String> = ArrayList()

    /**
     * 遥控地面帧率
     */
    private val rMCSValueList: MutableList<String> = ArrayList() // 遥控mcs 的集合

    /**
     * 遥控机载帧率
     */
    private val pMCSValueList: MutableList<String> = ArrayList() // 图包mcs 的集合

    /**
     * 图传码流
     */
    private val snrValueList: MutableList<String> = ArrayList() // 图包snr 的集合

    /**
     * 图传HDD码流
     */
    private val skySnrList: MutableList<String> = ArrayList() // 天空端snr 的集合

    /**
     * 无线网cmcs
     */
    private val kxwmcsList: MutableList<String> = ArrayList() // 天空端mcs 的集合

    /**
     * 电池序列码
     */
    private val batSNList: MutableList<String> = ArrayList() // 备用电池 SN 集合

    /**
     * 网络延迟
     */
    private val icmpNetWorkList: MutableList<String> = ArrayList() // icmpNetWork 集合

    /**
     * 包电
     */
    private val abnormalPowerList: MutableList<String> = ArrayList()

    /**
     * 遥控机型
     */
    private val rmcsClassList: MutableList<String> = ArrayList() // 遥控mcsClass 集合

    /**
     * 图传
     */
    private val pmcsclassList: MutableList<String> = ArrayList() // 图包mcsClass 集合

    /**
     * 使用遥控器信号
     */
    private val useRSignalList: MutableList<String> = ArrayList() // 天空端用的遥控信号

    /**
     * 电池容量
     */
    private val batPowerList: MutableList<String> = ArrayList() // 第二块备用power的状态

    /**
     * 电机状态
     */
    private val morotStr: MutableList<String> = ArrayList() // 电机的状态

    /**
     * 云台错误
     */
    private val errorGim: MutableList<String> = ArrayList()

    /**
     * 云台状态
     */
    private val yuntaiStatusList: MutableList<String> = ArrayList() // 云台状态 集合

    /**
     * 电池状态
     */
    private val batteryStatus: MutableList<String> = ArrayList() // 飞机电池状态

    /**
     * IMEI
     */
    private val imeiData: MutableList<String> = ArrayList() // 手机imei号

    /**
     * 电池电压差状态
     */
    private val volDiffDtStatus: MutableList<String> = ArrayList() //查看电压均值差数据 单位电池电压与该电池在同一批次充电循环使用的其它电池电压均值差值

    /**
     * 电池电芯故障状态
     */
    private val batErrorCntStatus: MutableList<String> = ArrayList() //累计电池查看报错次数

    /**
     * For example, a parsed value of 0x35 splits into ACC tilt 5 (value and 0x0F) and proxy check
     * 3 ((value shr 4) and 0x0F). The text must be parsed to an Int before masking.
     *
     * 惯性加速度飞行状态
     */
    private val accZStatus: MutableList<String> = ArrayList() //Z轴倾角, 低4位表示ACC的倾角，高4位表示加速计的代理检测

    /**
     * 加速度计状态
     */
    private val pyhagorous3Accstatus: MutableList<String> = ArrayList() //三轴加计校准状态

    /**
     * 陀螺仪飞行状态
     */
    private val pyhagorous3Gyrostatus: MutableList<String> = ArrayList() //三轴陀螺计校准状态

    /**
     * 光流
     */
    private val optFlowEnabledStatus: MutableList<String> = ArrayList() //光流状态

    /**
     * imu传感器状态
     */
    private val imuSensorErrorStatus: MutableList<String> = ArrayList() //IMU变形检测结果

    /**
     * gps部件状态
     */
    private val gpsPositionStatus: MutableList<String> = ArrayList() //GPS定位状态

    /**
     * 电池E状态
     */
    private val batEStatus: MutableList<String> = ArrayList() //备用电池剩余保存时间

    /**
     * 电池电压
     *
     * These two are declared as ArrayList rather than with mutableListOf. Both are emptied by
     * clear() in setDefauleValue like the rest.
     */
    private val voltages: MutableList<String> = ArrayList() // 飞机电池电压

    /**
     * 气压计高度
     */
    private val altitudeLocals: MutableList<String> = ArrayList() //记录飞机当前高度的实时GPS高度

    /**
     * 左摇杆XY
     *
     * Stick positions are kept as LeftXYValue and RightXYValue objects rather than strings. They
     * are reset separately from allJoystickPoint, which holds Point entries.
     */
    private val allLeftXY: MutableList<LeftXYValue> = ArrayList() // （左捏）及（左捏）摇杆数值用于显示

    /**
     * 读取当前记录及其各类数据，并按数据项拆分到各个列表
     */
    private fun initData(){
        // This try covers only the synchronous setup: the record lookup, the abnormal-list update
        // and the subscribing. The subscriber bodies run later on the main thread, so an exception
        // thrown inside them does not reach this catch. Examples are a verCode that is not a whole
        // number or a comma list with too few fields.
        try {
            // Shown before any parsing starts. It is closed either by the item subscriber or by
            // the catch below.
            LoadingDialog.showRecordDialogForLoading(mBContext as Activity?)

            // The record comes from DataHolder's list at recordPosition. An index out of range
            // throws and lands in the catch below.
            recordBean = DataHolder.getInstance().fileRecord[DataHolder.getInstance().recordPosition]
            recordHead = recordBean?.head
            recordFoot = recordBean?.foot
            // The !! throws when recordBean or its date is null, which also ends in the catch. An
            // empty date leaves recordDate as "".
            if (!TextUtils.isEmpty(recordBean?.date!!)){
                recordDate = recordBean?.date!!
            }
            recordFile = recordBean?.recordFile
            //移除未掉线且未断电的记录
            for (i in (mFileRecordAbnormal.size - 1) downTo 0) {
                val recordHead = mFileRecordAbnormal[i].getHead()
                if (recordHead!!.isDrop.equals("0") && recordHead!!.isPowOff.equals("0")) {
                    mFileRecordAbnormal.removeAt(i)
                }
            }

            // The current record is appended only when neither flag is set, using the same "0"
            // test as the removal loop above.
            if (recordHead!!.isDrop.equals("0") && recordHead!!.isPowOff.equals("0")) {
                mFileRecordAbnormal.add(recordBean!!)
            }

            // The five parses below each read the same file on an io thread and deliver on the
            // main thread, in no fixed order. Only the item subscriber calls initView and closes
            // the loading dialog. It therefore cannot rely on the attitude, motor, 4G or real-info
            // lists being filled yet. isShowSceneReplay may also run before or after the view is
            // built.
            addSubscription(Observable.create(ObservableOnSubscribe<MutableList<RealInfo>?> { e -> //文件读取和解析调用入口
                e.onNext(FileRecord.getFileRecord().getFileJsonRealInfo(recordFile!!.absolutePath))
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // realInfoBean is assigned before isShowSceneReplay is called.
                    this@FormatRecordShowActivity.realInfoBean = it!!
                    isShowSceneReplay()
                })

            addSubscription(Observable.create(ObservableOnSubscribe<MutableList<RecordFlightAttitude>?> { e -> //文件读取和解析调用入口
                e.onNext(
                    FileRecord.getFileRecord().getFileJsonFlightAttitude(
                        recordFile!!.absolutePath
                    )
                )
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    this.recordFlightAttitude = it!!
                    // The list is rebuilt from scratch on each delivery. Only non-empty dtime
                    // values are kept, so when any is empty, dtimesFlightAttitude is shorter than
                    // recordFlightAttitude and their indices no longer match.
                    this.dtimesFlightAttitude.clear()
                    for (flightAttitude in recordFlightAttitude) {
                        if (flightAttitude != null && !TextUtils.isEmpty(flightAttitude.dtime)) {
                            this.dtimesFlightAttitude.add(flightAttitude.dtime)
                        }
                    }
                })

            addSubscription(Observable.create(ObservableOnSubscribe<MutableList<RecordMotorValue>?> { e -> //文件读取和解析调用入口
                e.onNext(
                    FileRecord.getFileRecord().getFileJsonMotorValue(
                        recordFile!!.absolutePath
                    )
                )
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    this.recordMotorValue = it!!
                    this.dtimesMotorValue.clear()
                    var i = 0
                    val j = recordMotorValue.size
                    while (i < j) {
                        // Only a null dtime is skipped here; an empty string is kept, unlike the
                        // attitude and 4G time lists.
                        if (recordMotorValue[i].dtime != null) {
                            this.dtimesMotorValue.add(recordMotorValue[i].dtime)
                        }

                        i++
                    }
                })

            addSubscription(Observable.create(ObservableOnSubscribe<MutableList<Log4GInfoBean>?> { e -> //文件读取和解析调用入口
                e.onNext(
                    FileRecord.getFileRecord().getFileJson4GLogValue(
                        recordFile!!.absolutePath
                    )
                )
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // An empty result leaves the previous 4G list and its times untouched; only a
                    // non-empty result replaces them.
                    if (it != null && it!!.isNotEmpty()) {
                        this.recordLog4GInfo.clear()
                        this.recordLog4GInfo.addAll(it)
                        this.dtimesLog4GInfo.clear()
                        var i = 0
                        val j = recordLog4GInfo.size
                        while (i < j) {
                            // Null and empty dtime values are both skipped, so dtimesLog4GInfo can
                            // be shorter than recordLog4GInfo.
                            if (recordLog4GInfo[i].dtime != null && recordLog4GInfo[i].dtime.isNotEmpty()) {
                                this.dtimesLog4GInfo.add(recordLog4GInfo[i].dtime)
                            }

                            i++
                        }

                    }
                })


            addSubscription(Observable.create(ObservableOnSubscribe<MutableList<RecordItem>?> { e -> //文件读取和解析调用入口
                e.onNext(FileRecord.getFileRecord().getFileJsonItem(recordFile!!.absolutePath))
                e.onComplete()
            })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    recordItems = it!!
                    // The parsed items are written back onto the DataHolder record, so later
                    // readers of that record get them. The position is read again when this
                    // callback runs rather than taken from recordBean, so it follows
                    // recordPosition as it is at that moment.
                    if (DataHolder.getInstance().getFileRecord().get(DataHolder.getInstance().getRecordPosition()) != null) {
                        DataHolder.getInstance().getFileRecord()
                            .get(DataHolder.getInstance().getRecordPosition()).recordItems =
                            recordItems
                    }
                    // With no items, nothing below runs: no defaults, no lists and no initView.
                    // Only the loading dialog is closed.
                    if (recordItems != null && recordItems.isNotEmpty()) {
                        setDefauleValue()
                        // Every item appends one entry to each per-item list. A missing field
                        // becomes a placeholder ("", a 0,0 point or the unknown string) instead of
                        // being skipped, so entry i of those lists belongs to recordItems[i]. The
                        // lists are appended to here, not cleared. allAirPointFilter and the
                        // attitude, motor and user-behaviour lists only receive entries that pass
                        // their test, so their indices do not follow recordItems.
                        for (i in recordItems.indices) {
                            // Every converted point goes into both allAirPointReally and
                            // allAirPoint. The filtered list drops a point if either coordinate is
                            // exactly 0.0, so (0.0, 22.5) is dropped as well as (0.0, 0.0).
                            val allPointFile = RecordUtil.getAllPointFile(recordItems[i].getPlaneLAL())
                            allAirPointReally.add(allPointFile)
                            allAirPoint.add(allPointFile)
                            if (allPointFile.longitude() != 0.toDouble() && allPointFile.latitude() != 0.toDouble()) {
                                allAirPointFilter.add(allPointFile)
                            }
                            if (!recordItems[i].getAlt().isNullOrEmpty()) {
                                allHeight.add(recordItems[i].getAlt())
                            } else {
                                allHeight.add("")
                            }
                            if (!recordItems[i].getPower().isNullOrEmpty()) {
                                allBattery.add(recordItems[i].getPower())
                            } else {
                                allBattery.add("")
                            }
                            if (!recordItems[i].getRmtPower().isNullOrEmpty()) {
                                rmtBattery.add(recordItems[i].getRmtPower())
                            } else {
                                rmtBattery.add("")
                            }
                            if (!recordItems[i].getTips().isNullOrEmpty()) {
                                tips.add(recordItems[i].getTips())
                            } else {
                                tips.add("")
                            }
                            // No empty check is made here. Each entry is the four AGC values
                            // joined with commas; for example, 12, 13, 40 and 41 give
                            // "12,13,40,41".
                            agcValue0Str.add("${recordItems[i].getAgcValue0()},${recordItems[i].getAgcValue1()},${recordItems[i].getSkyAgc0()},${recordItems[i].getSkyAgc1()}")


                            if (!recordItems[i].getGpsNum().isNullOrEmpty()) {
                                allGPSNumber.add(recordItems[i].getGpsNum())
                            } else {
                                allGPSNumber.add("")
                            }
                            gpsInterfs.add(recordItems[i].getGpsInterf())
                            TofEnabledStaDatas.add(recordItems[i].getTofEnabledSta().toString())
                            if (!recordItems[i].getSystime().isNullOrEmpty()) {
                                timeStamps.add(recordItems[i].getSystime())
                            } else {
                                timeStamps.add("")
                            }
                            if (!recordItems[i].getSgnFC().isNullOrEmpty()) {
                                allWifiSignal.add(recordItems[i].getSgnFC())
                            } else {
                                allWifiSignal.add("")
                            }
                            if (!recordItems[i].getSgnIT().isNullOrEmpty()) {
                                allHdSignal.add(recordItems[i].getSgnIT())
                            } else {
                                allHdSignal.add("")
                            }
                            if (!recordItems[i].getDis().isNullOrEmpty()) {
                                allDistance.add(recordItems[i].getDis())
                            } else {
                                allDistance.add("")
                            }
                            if (!recordItems[i].getSumDis().isNullOrEmpty()) {
                                flyLineDis.add(recordItems[i].getSumDis())
                            } else {
                                flyLineDis.add("")
                            }
                            if (!recordItems[i].getSpeed().isNullOrEmpty()) {
                                allSpeed.add(recordItems[i].getSpeed())
                            } else {
                                allSpeed.add("")
                            }
                            if (!recordItems[i].getErrGim().isNullOrEmpty()) {
                                errorGim.add(recordItems[i].getErrGim())
                            } else {
                                errorGim.add("")
                            }

                            //经纬度按 纬度,经度 存储；旧版安卓国内记录需由GCJ-02转换为WGS84
                            if (recordItems[i].getPhoneLAL() != null) {
                                // The literal string "null" counts as missing, and so does a value
                                // without a comma. Each of these cases adds a 0,0 point so
                                // allJoystickPoint keeps one entry per item.
                                if (recordItems[i].getPhoneLAL().isNotEmpty() && recordItems[i].getPhoneLAL() != "null") {
                                    if (recordItems[i].getPhoneLAL().contains(",")) {
                                        // Conversion happens only when all of these hold: verCode
                                        // is present and at most 18, the platform contains
                                        // "android" in any case, and the footer code equals "cn"
                                        // in any case. verCode "18" from "Android" with code "CN"
                                        // is converted. verCode "19", or any record not from
                                        // Android, is used as stored. A verCode that is not a
                                        // whole number makes toInt throw.
                                        if (recordHead?.getVerCode()
                                                .isNullOrEmpty() || recordHead?.getVerCode()!!.toInt() > 18 || recordHead!!.getPlat()
                                                .isNullOrEmpty() || !recordHead!!.getPlat()
                                                .contains("android", true) || recordFoot?.code.isNullOrEmpty()
                                            || !recordFoot!!.code.equals("cn", true)
                                        ) {
                                            // Point.fromLngLat takes longitude first, so the
                                            // second field is passed first. "22.54,113.95" becomes
                                            // longitude 113.95, latitude 22.54.
                                            val point = Point.fromLngLat(
                                                recordItems[i].getPhoneLAL().split(",")[1].toDouble(),
                                                recordItems[i].getPhoneLAL().split(",")[0].toDouble()
                                            )
                                            allJoystickPoint.add(point)
                                        } else {
                                            val joystickLatitude = recordItems[i].getPhoneLAL().split(",")[0].toDouble()
                                            val joystickLongitude = recordItems[i].getPhoneLAL().split(",")[1].toDouble()
                                            // gcj_To_Gps84 is called with latitude then longitude.
                                            // The result is read back through getLon and getLat
                                            // into the same longitude-first Point.
                                            val gps = GPSConverterUtils.gcj_To_Gps84(joystickLatitude, joystickLongitude)
                                            val point = Point.fromLngLat(gps.getLon(), gps.getLat())
                                            allJoystickPoint.add(point)
                                        }
                                    } else {
                                        allJoystickPoint.add(Point.fromLngLat(0.0, 0.0))
                                    }
                                } else {
                                    allJoystickPoint.add(Point.fromLngLat(0.0, 0.0))
                                }
                            } else {
                                allJoystickPoint.add(Point.fromLngLat(0.0, 0.0))
                            }
                            // Joystick_RTAE must carry at least four comma-separated fields. The
                            // first two go to the left stick and the next two to the right; fewer
                            // fields throw IndexOutOfBoundsException. A missing value adds empty
                            // left and right objects, so both lists keep one entry per item.
                            if (!recordItems[i].getJoystick_RTAE().isNullOrEmpty()) {
                                val data = recordItems[i].getJoystick_RTAE().split(",")
                                val leftXYValue = LeftXYValue()
                                leftXYValue.leftX = data[0]
                                leftXYValue.leftY = data[1]
                                allLeftXY.add(leftXYValue)

                                val rightXYValue = RightXYValue()
                                rightXYValue.rightX = data[2]
                                rightXYValue.rightY = data[3]
                                allRightXY.add(rightXYValue)
                            } else {
                                allLeftXY.add(LeftXYValue())
                                allRightXY.add(RightXYValue())
                            }
                            // Posture_PRY is pitch, roll and yaw in that order, and at least three
                            // fields are needed. The yaw field goes into both airYaw and
                            // allRotate.
                            if (!recordItems[i].getPosture_PRY().isNullOrEmpty()) {
                                val airPitchStr = recordItems[i].getPosture_PRY().split(",")[0]
                                val airRollStr = recordItems[i].getPosture_PRY().split(",")[1]
                                airPitch.add(airPitchStr)
                                airRoll.add(airRollStr)

                                airYaw.add(recordItems[i].getPosture_PRY().split(",")[2])
                                allRotate.add(recordItems[i].getPosture_PRY().split(",")[2])

                                // Only items whose StMotor is "4" are checked. Pitch or roll
                                // strictly beyond plus or minus 35 records an attitude error, so
                                // 36 or -36 is flagged and 35 or -35 is not. Both strings must be
                                // non-empty and pass FormatUtil.isNumeric before toInt is called.
                                // This if has no braces and governs only the nested check; the
                                // else further down pairs with the Posture_PRY test, not with this
                                // one.
                                if (recordItems[i].getStMotor() == "4")
                                    if (airPitchStr.isNotEmpty() && airRollStr.isNotEmpty() && com.briverel.hubsanlib.commonutils.FormatUtil.isNumeric(
                                            airPitchStr
                                        ) && FormatUtil.isNumeric(
                                            airRollStr
                                        ) && (airPitchStr.toInt() > 35 || airPitchStr.toInt() < -35 || airRollStr.toInt() > 35 || airRollStr.toInt() < -35)) {
                                        val recordErrorData = RecordErrorData()
                                        recordErrorData.setIndex(i)
                                        recordErrorData.setContent(recordItems[i].getPosture_PRY())
                                        // The time is set only for a non-empty systime. A value
                                        // containing "-" is taken as already formatted. Otherwise
                                        // it is parsed as a Long and formatted with
                                        // dateFormatYMDHMS, and a value that fails to parse is
                                        // kept as the raw string.
                                        if (recordItems[i].getSystime().isNotEmpty()) {
                                            if (isStringNull(recordItems[i].getSystime())) {
                                                if (recordItems[i].getSystime().contains("-")) {
                                                    recordErrorData.setTime(recordItems[i].getSystime())
                                                } else {
                                                    try {
                                                        recordErrorData.setTime(
                                                            TimeUtil.strFormatData(
                                                                TimeUtil.dateFormatYMDHMS,
                                                                recordItems[i].getSystime().toLong()
                                                            )
                                                        )
                                                    } catch (e: Exception) {
                                                        recordErrorData.setTime(recordItems[i].getSystime())
                                                    }
                                                }

                                            }
                                        }
                                        attitudeErrorData.add(recordErrorData)
                                    }

                            } else {
                                airPitch.add("")
                                airRoll.add("")

                                airYaw.add("")
                                allRotate.add("")
                            }

                            // MagMsg holds x, y, z and field strength in that order, and all four
                            // fields are required.
                            if (!recordItems[i].getMagMsg().isNullOrEmpty()) {
                                ciChangX.add(recordItems[i].getMagMsg().split(",")[0])
                                ciChangY.add(recordItems[i].getMagMsg().split(",")[1])
                                ciChangZ.add(recordItems[i].getMagMsg().split(",")[2])
                                ciChangLoad.add(recordItems[i].getMagMsg().split(",")[3])
                            } else {
                                ciChangX.add("")
                                ciChangY.add("")
                                ciChangZ.add("")
                                ciChangLoad.add("")
                            }

                            if (!recordItems[i].getIsGpsPool().isNullOrEmpty()) {
                                gpsStatus.add(recordItems[i].getIsGpsPool())
                            } else {
                                gpsStatus.add("")
                            }

                            if (!recordItems[i].getObsFInfo().isNullOrEmpty()) {
                                fAvoidanceData.add(recordItems[i].getObsFInfo())
                            } else {
                                fAvoidanceData.add("")
                            }

                            if (!recordItems[i].getObsRInfo().isNullOrEmpty()) {
                                bAvoidanceData.add(recordItems[i].getObsRInfo())
                            } else {
                                bAvoidanceData.add("")
                            }
                            if (!recordItems[i].getObsLeftInfo().isNullOrEmpty()) {
                                leftAvoData.add(recordItems[i].getObsLeftInfo())
                            } else {
                                leftAvoData.add("")
                            }

                            if (!recordItems[i].getObsRightInfo().isNullOrEmpty()) {
                                rightAvoData.add(recordItems[i].getObsRightInfo())
                            } else {
                                rightAvoData.add("")
                            }

                            if (!recordItems[i].getObsTopInfo().isNullOrEmpty()) {
                                topAvoData.add(recordItems[i].getObsTopInfo())
                            } else {
                                topAvoData.add("")
                            }

                            if (!recordItems[i].getObsBottomInfo().isNullOrEmpty()) {
                                bootomAvoData.add(recordItems[i].getObsBottomInfo())
                            } else {
                                bootomAvoData.add("")
                            }

                            if (!recordItems[i].getTofLog_forward().isNullOrEmpty()) {
                                tofLogForwardData.add(recordItems[i].getTofLog_forward())
                            } else {
                                tofLogForwardData.add("")
                            }

                            if (!recordItems[i].getTofLog_rear().isNullOrEmpty()) {
                                tofLogRearData.add(recordItems[i].getTofLog_rear())
                            } else {
                                tofLogRearData.add("")
                            }

                            if (!recordItems[i].getTofLog_left().isNullOrEmpty()) {
                                tofLogLeftData.add(recordItems[i].getTofLog_left())
                            } else {
                                tofLogLeftData.add("")
                            }

                            if (!recordItems[i].getTofLog_rear().isNullOrEmpty()) {
                                tofLogRightData.add(recordItems[i].getTofLog_rear())
                            } else {
                                tofLogRightData.add("")
                            }

                            if (!recordItems[i].getTofLog_top().isNullOrEmpty()) {
                                tofLogTopData.add(recordItems[i].getTofLog_top())
                            } else {
                                tofLogTopData.add("")
                            }

                            if (recordItems[i].getRealTimeIT().toString().isNotEmpty()) {
                                realTimeITData.add(recordItems[i].getRealTimeIT().toString())
                            } else {
                                realTimeITData.add("")
                            }

                            if (recordItems[i].getRealTimeRUSB().toString().isNotEmpty()) {
                                realTimeRUSBData.add(recordItems[i].getRealTimeRUSB().toString())
                            } else {
                                realTimeRUSBData.add("")
                            }

                            has4GData.add(recordItems[i].getHas4G().toString())

                            use4GData.add(recordItems[i].getUse4G().toString())
                            if (recordItems[i].getSignal4G().toString().isNotEmpty()) {
                                signal4GData.add(recordItems[i].getSignal4G().toString())
                            } else {
                                signal4GData.add("")
                            }
                            // 旧版iOS记录的手机4G信号需转换为安卓的取值
                            if (!(recordHead!!.verCode.isNullOrEmpty()) && recordHead!!.verCode.toInt() < 18 && recordHead!!.getPlat()
                                    .contains("iOS")
                            ) {
                                // Reached only when verCode is present and below 18 and the
                                // platform contains "iOS" with exactly that case. verCode 17 from
                                // "iOS" goes through phoneSignalIOS2Android; 18 is kept as
                                // recorded.
                                if (recordItems[i].getPhoneSignal4G().toString().isNotEmpty()) {
                                    phoneSignal4GData.add(
                                        phoneSignalIOS2Android(
                                            recordItems[i].getPhoneSignal4G()
                                        ).toString()
                                    )
                                } else {
                                    phoneSignal4GData.add("")
                                }
                            } else {
                                if (recordItems[i].getPhoneSignal4G().toString().isNotEmpty()) {
                                    phoneSignal4GData.add(recordItems[i].getPhoneSignal4G().toString())
                                } else {
                                    phoneSignal4GData.add("")
                                }
                            }

                            typeUse4GData.add(recordItems[i].getTypeUse4G().toString())
                            if (recordItems[i].getBitrate4G().toString().isNotEmpty()) {
                                bitrate4GData.add(recordItems[i].getBitrate4G().toString())
                            } else {
                                bitrate4GData.add("")
                            }

                            if (recordItems[i].getExhaustionMode().toString().isNotEmpty()) {
                                exhaustionModeData.add(recordItems[i].getExhaustionMode().toString())
                            } else {
                                exhaustionModeData.add("")
                            }

                            if (recordItems[i].getAirLock().toString().isNotEmpty()) {
                                airLockData.add(recordItems[i].getAirLock().toString())
                            } else {
                                airLockData.add("")
                            }
                            if (recordItems[i].getMovingTakeOff().toString().isNotEmpty()) {
                                movingTakeOffData.add(recordItems[i].getMovingTakeOff().toString())
                            } else {
                                movingTakeOffData.add("")
                            }
                            if (recordItems[i].getBeginnerMode().toString().isNotEmpty()) {
                                beginnerModeData.add(recordItems[i].getBeginnerMode().toString())
                            } else {
                                beginnerModeData.add("")
                            }

                            // Disc_behavior is read unless the record comes from an Android
                            // platform with verCode below 20; in that case
                            // DisconnectionBehaviorType is read instead. An Android record with
                            // verCode 19 uses the type field, and one with 20 uses Disc_behavior.
                            // Both fill the same list.
                            if (recordHead!!.verCode.isNullOrEmpty() || recordHead!!.verCode.toInt() >= 20 || recordHead?.getPlat().isNullOrEmpty() || !recordHead?.getPlat()!!.contains("android",true)) {
                                if (recordItems[i].getDisc_behavior().toString().isNotEmpty()) {
                                    disconnectionBehaviorData.add(
                                        recordItems[i].getDisc_behavior().toString()
                                    )
                                } else {
                                    disconnectionBehaviorData.add("")
                                }
                            }else{
                                if (recordItems[i].getDisconnectionBehaviorType().toString().isNotEmpty()) {
                                    disconnectionBehaviorData.add(
                                        recordItems[i].getDisconnectionBehaviorType().toString()
                                    )
                                } else {
                                    disconnectionBehaviorData.add("")
                                }
                            }


                            if (recordItems[i].getGimbalAngle().toString().isNotEmpty()) {
                                gimbalAngleData.add(recordItems[i].getGimbalAngle().toString())
                            } else {
                                gimbalAngleData.add("")
                            }

                            if (recordItems[i].getRcfpvbitrate().toString().isNotEmpty()) {
                                rcfpvbitrateData.add(recordItems[i].getRcfpvbitrate().toString())
                            } else {
                                rcfpvbitrateData.add("")
                            }

                            if (recordItems[i].getAirdropperSta().toString().isNotEmpty()) {
                                // The mapping is -1 to unknown, 0 to airdropperSta2 and 1 to
                                // airdropperSta1.
                                when(recordItems[i].getAirdropperSta()){
                                    -1 ->{airdropperStaData.add(getString(R.string.unknown))}
                                    0 ->{airdropperStaData.add(getString(R.string.airdropperSta2))}
                                    1 ->{airdropperStaData.add(getString(R.string.airdropperSta1))}
                                }
                            } else {
                                airdropperStaData.add(getString(R.string.unknown))
                            }
                            if (recordItems[i].getBatAdaptive().toString().isNotEmpty()) {
                                // The mapping is -1 to unknown, 0 to the closed text and 1 to the
                                // open text.
                                when(recordItems[i].getBatAdaptive()){
                                    -1 ->{batAdaptiveData.add(getString(R.string.unknown))}
                                    0 ->{batAdaptiveData.add(getString(R.string.setting_map_calibration_close))}
                                    1 ->{batAdaptiveData.add(getString(R.string.setting_map_calibration_open))}
                                }
                            } else {
                                batAdaptiveData.add(getString(R.string.unknown))
                            }
                            // 1 maps to no and 2 to yes; 0 and any other value show unknown.
                            when(recordItems[i].getModifiedBat()){
                                1 ->{modifiedBatData.add(getString(R.string.setting_no))}
                                2 ->{modifiedBatData.add(getString(R.string.setting_yes))}
                                else ->{modifiedBatData.add(getString(R.string.unknown))}
                            }

                            // Only the three named states get their own text. Any other value,
                            // including an unset one, shows as good.
                            if (recordItems[i].getVolDiffStatus() == AirConstant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_AIRFLOW_DISTURBANCE.value) {
                                volDiffStatusData.add(getString(R.string.bat_status_airflow_disturbance))
                            } else if (recordItems[i].getVolDiffStatus() == AirConstant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LOW_TEMPERATURE.value) {
                                volDiffStatusData.add(getString(R.string.bat_status_low_tempture))
                            } else if (recordItems[i].getVolDiffStatus() == AirConstant.BAT_VOL_DIFF_STA.VOL_DIFF_STA_LARGER.value) {
                                volDiffStatusData.add(getString(R.string.bat_status_lager_vol_diff))
                            } else {
                                volDiffStatusData.add(getString(R.string.cloudStatusGood))
                            }

                            // "4" is the same motor state that enables the attitude and motor
                            // error checks.
                            when (recordItems[i].getStMotor()) {
                                "3" ->
                                    morotStr.add(getString(R.string.alretra_501_waypoint_stop))
                                "5" ->
                                    morotStr.add(getString(R.string.h501m_idling))
                                "4" ->
                                    morotStr.add(getString(R.string.flight_turn))
                                else ->
                                    morotStr.add("")
                            }

                            if (!recordItems[i].getPPowstatus().isNullOrEmpty()) {
                                batteryStatus.add(recordItems[i].getPPowstatus())
                            } else {
                                batteryStatus.add("")
                            }

                            if (!recordItems[i].getHil_sen().isNullOrEmpty()) {
                                fkFlyLog.add(recordItems[i].getHil_sen())
                            } else {
                                fkFlyLog.add("")
                            }

                            if (!recordItems[i].getHil_state().isNullOrEmpty()) {
                                fkFlyLog2.add(recordItems[i].getHil_state())
                            } else {
                                fkFlyLog2.add("")
                            }

                            // Same RmtPower value as rmtBattery above, kept in a separate list.
                            if (!recordItems[i].getRmtPower().isNullOrEmpty()) {
                                batteryRemain.add(recordItems[i].getRmtPower())
                            } else {
                                batteryRemain.add("")
                            }

                            if (!recordItems[i].getBatStatus().isNullOrEmpty()) {
                                // This needs at least 7 BatStatus fields and takes the third,
                                // while the battery split further down needs 9. A status with 7 or
                                // 8 fields therefore fills batteryLongUnUsed but leaves the other
                                // battery lists blank for that item.
                                if (recordItems[i].getBatStatus().split(",").size >= 7) batteryLongUnUsed.add(
                                    recordItems[i].getBatStatus().split(",")[2]
                                ) else batteryLongUnUsed.add("")
                            } else {
                                batteryLongUnUsed.add("")
                            }

                            if (!recordItems[i].getMoFly().isNullOrEmpty()) {
                                airStatus.add(recordItems[i].getMoFly())
                            } else {
                                airStatus.add("")
                            }

                            if (recordItems[i].getBatEStatus().toString().isNotEmpty()) {
                                batEStatus.add(recordItems[i].getBatEStatus().toString())
                            } else {
                                batEStatus.add("")
                            }
                            if (!recordItems[i].getSens_FHC().isNullOrEmpty()) {
                                sensorStatus.add(recordItems[i].getSens_FHC().split(",")[0])
                            } else {
                                sensorStatus.add("")
                            }

                            if (!recordItems[i].getIsGimnor().isNullOrEmpty()) {
                                yuntaiStatusList.add(recordItems[i].getIsGimnor())
                            } else {
                                yuntaiStatusList.add("")
                            }

                            if (!recordItems[i].getPVoltage().isNullOrEmpty()) {
                                voltages.add(recordItems[i].getPVoltage())
                            } else {
                                voltages.add("")
                            }

                            if (!recordItems[i].getQyjAlt().isNullOrEmpty()) {
                                altitudeLocals.add(recordItems[i].getQyjAlt())
                            } else {
                                altitudeLocals.add("")
                            }

                            //经纬度按 纬度,经度 存储
                            if (!recordItems[i].getHomeLAL().isNullOrEmpty() && recordItems[i].getHomeLAL()
                                    .contains(",")
                            ) {
                                val point = Point.fromLngLat(
                                    recordItems[i].getHomeLAL().split(",")[1].toDouble(),
                                    recordItems[i].getHomeLAL().split(",")[0].toDouble()
                                )
                                homePoint.add(point)
                            } else {
                                homePoint.add(Point.fromLngLat(0.0, 0.0))
                            }

                            // The literal string "null" and a value without a comma are treated as
                            // missing here too, giving a 0,0 point.
                            if (recordItems[i].getAltpointLAL() != null && recordItems[i].getAltpointLAL()
                                    .isNotEmpty() && recordItems[i].getAltpointLAL() != "null" && recordItems[i].getAltpointLAL()
                                    .contains(",")
                            ) {

                                //新版本且非iOS的记录直接使用，否则由GCJ-02转换为WGS84
                                if ((TextUtils.isEmpty(recordHead!!.verCode) || recordHead?.getVerCode()!!.toInt() >= 20)
                                    && (recordHead?.getPlat() == null || !recordHead?.getPlat()!!.contains("IOS",true))) {
                                    // Taken when verCode is empty or at least 20, and the platform
                                    // is null or lacks "ios" in any case. The threshold here is
                                    // 20, not the 18 used for the phone point. An Android record
                                    // with verCode 19 is therefore converted here but not for the
                                    // phone point, and an iOS record is converted whatever its
                                    // verCode. An empty platform string does not contain "ios", so
                                    // it counts as non-iOS.
                                    val point = Point.fromLngLat(
                                        recordItems[i].getAltpointLAL().split(",")[1].toDouble(),
                                        recordItems[i].getAltpointLAL().split(",")[0].toDouble()
                                    )
                                    alternHomePoint.add(point)
                                } else if (!TextUtils.isEmpty(recordItems[i].getAltpointLAL().split(",")[1])) {
                                    val altpointLatitude =
                                        recordItems[i].getAltpointLAL().split(",")[0].toDouble()
                                    val altpointLongitude =
                                        recordItems[i].getAltpointLAL().split(",")[1].toDouble()
                                    val gps =
                                        GPSConverterUtils.gcj_To_Gps84(altpointLatitude, altpointLongitude)
                                    val point = Point.fromLngLat(gps.getLon(), gps.getLat())
                                    alternHomePoint.add(point)
                                } else {
                                    alternHomePoint.add(Point.fromLngLat(0.0, 0.0))
                                }
                            } else {
                                alternHomePoint.add(Point.fromLngLat(0.0, 0.0))
                            }

                            if (!recordItems[i].getIsUSB().isNullOrEmpty()) {
                                isUSBConnects.add(
                                    Utils.int2BooleanStr(recordItems[i].getIsUSB())
                                )
                            } else {
                                isUSBConnects.add("")
                            }

                            if (!recordItems[i].getMoJst().isNullOrEmpty()) {
                                uRockType.add(
                                    recordItems[i].getMoJst()
                                )
                            } else {
                                uRockType.add("")
                            }
                            // "1" means head mode; any other non-empty value counts as no-head
                            // mode.
                            if (!recordItems[i].getIsHead().isNullOrEmpty()) {
                                if (recordItems[i].getIsHead() == "1") {
                                    isHeadMode.add(getString(R.string.alretra_501_head_mode))
                                } else {
                                    isHeadMode.add(getString(R.string.alretra_501_no_head_mode))
                                }
                            } else {
                                isHeadMode.add("")
                            }

                            if (!recordItems[i].getPPowAct().isNullOrEmpty()) {
                                powAct.add(recordItems[i].getPPowAct())
                            } else {
                                powAct.add("")
                            }

                            if (!recordItems[i].getPPowstatus().isNullOrEmpty()) {
                                batteryFunction.add(recordItems[i].getPPowstatus())
                            } else {
                                batteryFunction.add("")
                            }


                            //电池状态
                            if (!recordItems[i].getBatStatus().isNullOrEmpty()) {
                                // Fields 0, 1 and 3 to 8 are taken here; field 2 went into
                                // batteryLongUnUsed above. With fewer than 9 fields, all eight
                                // lists get a blank entry for the item.
                                if (recordItems[i].getBatStatus().split(",").size >= 9) {
                                    isBatteryXundian.add(recordItems[i].getBatStatus().split(",")[0])
                                    isBatteryOld.add(recordItems[i].getBatStatus().split(",")[1])
                                    isOld.add(recordItems[i].getBatStatus().split(",")[3])
                                    xudiancount.add(recordItems[i].getBatStatus().split(",")[4])
                                    haodianfastcount.add(recordItems[i].getBatStatus().split(",")[5])
                                    guofangCount.add(recordItems[i].getBatStatus().split(",")[6])
                                    //当前电池电芯电压不一致数量 最大差异
                                    volMathchMax.add(recordItems[i].getBatStatus().split(",")[7])
                                    //当前电池电芯电压不一致数量 大于平均差异
                                    volMathchBigger.add(recordItems[i].getBatStatus().split(",")[8])
                                } else {
                                    isBatteryXundian.add("")
                                    isBatteryOld.add("")
                                    isOld.add("")
                                    xudiancount.add("")
                                    haodianfastcount.add("")
                                    guofangCount.add("")
                                    volMathchMax.add("")
                                    volMathchBigger.add("")
                                }
                            } else {
                                isBatteryXundian.add("")
                                isBatteryOld.add("")
                                isOld.add("")
                                xudiancount.add("")
                                haodianfastcount.add("")
                                guofangCount.add("")
                                volMathchMax.add("")
                                volMathchBigger.add("")
                            }

                            //传感器信息
                            if (!recordItems[i].getSens_FHC().isNullOrEmpty()) {
                                // The three leading Sens_FHC fields are split only when at least
                                // three are present. sensorStatus above already took field 0
                                // without a length check.
                                if (recordItems[i].getSens_FHC().split(",").size >= 3) {
                                    sensorsPresent.add(recordItems[i].getSens_FHC().split(",")[0].toString())
                                    sensorsHealth.add(recordItems[i].getSens_FHC().split(",")[1].toString())
                                    errorsCount1.add(recordItems[i].getSens_FHC().split(",")[2].toString())
                                } else {
                                    sensorsPresent.add("")
                                    sensorsHealth.add("")
                                    errorsCount1.add("")
                                }
                            } else {
                                sensorsPresent.add("")
                                sensorsHealth.add("")
                                errorsCount1.add("")
                            }

                            if (!recordItems[i].getStMag().isNullOrEmpty()) {
                                errorsCount2.add(recordItems[i].getStMag().toString())
                            } else {
                                errorsCount2.add("")
                            }

                            if (!recordItems[i].getStTOF().isNullOrEmpty()) {
                                tofStatus.add(recordItems[i].getStTOF().toString())
                            } else {
                                tofStatus.add("")
                            }
                            if (!recordItems[i].getDisTOF().isNullOrEmpty()) {
                                tofbottooms.add(recordItems[i].getDisTOF().toString())
                            } else {
                                tofbottooms.add("")
                            }

                            if (!recordItems[i].getTofReflection().isNullOrEmpty()) {
                                this.tofReflection.add(recordItems[i].getTofReflection().toString())
                            } else {
                                this.tofReflection.add("")
                            }

                            if (!recordItems[i].FCRecStick.isNullOrEmpty()) {
                                FCRecStickData.add(recordItems[i].FCRecStick.toString())
                            } else {
                                FCRecStickData.add("")
                            }

                            if (!recordItems[i].getStGL().isNullOrEmpty()) {
                                glStatus.add(recordItems[i].getStGL().toString())
                            } else {
                                glStatus.add("")
                            }
                            if (!recordItems[i].getQuGL().isNullOrEmpty()) {
                                glQualitys.add(recordItems[i].getQuGL().toString())
                            } else {
                                glQualitys.add("")
                            }
                            if (!recordItems[i].getBatTimes().isNullOrEmpty()) {
                                batteryUseTimes.add(recordItems[i].getBatTimes().toString())
                            } else {
                                batteryUseTimes.add("")
                            }
                            if (!recordItems[i].getBatComStatus().isNullOrEmpty()) {
                                batteryCo.add(recordItems[i].getBatComStatus().toString())
                            } else {
                                batteryCo.add("")
                            }
                            if (!recordItems[i].getApscaltime().isNullOrEmpty()) {
                                aspTimeDatas.add(recordItems[i].getApscaltime().toString())
                            } else {
                                aspTimeDatas.add("")
                            }
                            if (!recordItems[i].getFPVRate().isNullOrEmpty()) {
                                fpvRateDatas.add(recordItems[i].getFPVRate().toString())
                            } else {
                                fpvRateDatas.add("")
                            }
                            if (!recordItems[i].getBigIntervalNum().isNullOrEmpty()) {
                                bigIntervalNumDatas.add(recordItems[i].getBigIntervalNum().toString())
                            } else {
                                bigIntervalNumDatas.add("")
                            }
                            // Same IsUSB value as isUSBConnects, but kept raw here instead of
                            // passing through Utils.int2BooleanStr.
                            if (!recordItems[i].getIsUSB().isNullOrEmpty()) {
                                usbConStatus.add(recordItems[i].getIsUSB().toString())
                            } else {
                                usbConStatus.add("")
                            }


                            if (!recordItems[i].getPVoltage().isNullOrEmpty()) {
                                batteryV.add(recordItems[i].getPVoltage().toString())
                            } else {
                                batteryV.add("")
                            }
                            // Header values are repeated once per item, so these lists stay the
                            // same length as the item lists.
                            if (!recordHead!!.getBatteryType().isNullOrEmpty()) {
                                batteryType.add(recordHead!!.getBatteryType().toString())
                            } else {
                                batteryType.add("")
                            }

                            if (!recordHead!!.getVerFCHW().isNullOrEmpty()) {
                                fkFiremwareV.add(recordHead!!.getVerFCHW().toString())
                            } else {
                                fkFiremwareV.add("")
                            }

                            if (!recordItems[i].getTemprate().isNullOrEmpty()) {
                                imTemperature.add(recordItems[i].getTemprate().toString())
                            } else {
                                imTemperature.add("")
                            }

                            if (!recordItems[i].getUa().isNullOrEmpty()) {
                                userActions.add(recordItems[i].getUa().toString())
                                // Every non-empty Ua goes into userActions. Only values other than
                                // "0" that also pass isStringNull become spinner entries. The
                                // content comes from AirConstant.getUserOptionStr after toInt, so
                                // a non-numeric Ua throws there.
                                if (isStringNull(recordItems[i].getUa()) && recordItems[i].getUa() != "0") {
                                    val userBehaviorSpinerData = UserBehaviorSpinerData()
                                    userBehaviorSpinerData.setContent(AirConstant.getUserOptionStr(this as Context,recordItems[i].getUa().toInt()))
                                    // Same time rule as for attitude errors: a "-" means already
                                    // formatted, otherwise the Long is formatted, falling back to
                                    // the raw string.
                                    if (recordItems[i].getSystime().isNotEmpty()) {
                                        if (isStringNull(recordItems[i].getSystime())) {
                                            if (recordItems[i].getSystime().contains("-")) {
                                                userBehaviorSpinerData.setTime(recordItems[i].getSystime())
                                            } else {
                                                try {
                                                    userBehaviorSpinerData.setTime(
                                                        TimeUtil.strFormatData(
                                                            TimeUtil.dateFormatYMDHMS,
                                                            recordItems[i].getSystime().toLong()
                                                        )
                                                    )
                                                } catch (e: Exception) {
                                                    userBehaviorSpinerData.setTime(recordItems[i].getSystime())
                                                }
                                            }

                                        }
                                    }

                                     userBehaviorParameterList.add(userBehaviorSpinerData)
                                }
                            } else {
                                userActions.add("")
                            }

                            if (!recordItems[i].getRmode().isNullOrEmpty()) {
                                remoteType.add(recordItems[i].getRmode().toString())
                            } else {
                                remoteType.add("")
                            }

                            if (!recordItems[i].getOverDischarged().isNullOrEmpty()) {
                                isOVerchange.add(recordItems[i].getOverDischarged().toString())
                            } else {
                                isOVerchange.add("")
                            }
                            if (!recordItems[i].getStrongWind().isNullOrEmpty()) {
                                this.strongWind.add(recordItems[i].getStrongWind().toString())
                            } else {
                                this.strongWind.add("")
                            }


                            // MotorValue holds motors A to D in order and needs four fields.
                            if (!recordItems[i].getMotorValue().isNullOrEmpty()) {
                                morotA.add(recordItems[i].getMotorValue().split(",")[0])
                                morotB.add(recordItems[i].getMotorValue().split(",")[1])
                                morotC.add(recordItems[i].getMotorValue().split(",")[2])
                                morotD.add(recordItems[i].getMotorValue().split(",")[3])

                                // In the same StMotor "4" state, each motor field that is numeric
                                // and either exactly 1000 or below 150 is flagged. One error entry
                                // is added per offending field, and each carries the whole
                                // MotorValue string. For example, "1000,820,149,900" adds two
                                // entries with the same index i.
                                if (recordItems[i].getStMotor() == "4") {
                                    for (j in recordItems[i].getMotorValue().split(",").indices) {
                                        if (recordItems[i].getMotorValue().split(",")[j].isNotEmpty()) {
                                            if (com.briverel.hubsanlib.commonutils.FormatUtil.isNumeric(recordItems[i].getMotorValue().split(",")[j])) {
                                                if (recordItems[i].getMotorValue().split(",")[j].toInt() == 1000 || recordItems[i].getMotorValue().split(",")[j].toInt() < 150) {
                                                    val recordErrorData = RecordErrorData()
                                                    recordErrorData.setIndex(i)
                                                    recordErrorData.setContent(recordItems[i].getMotorValue())
                                                    // Same time rule again: a "-" is kept as is,
                                                    // otherwise the Long is formatted, and a parse
                                                    // failure keeps the raw string.
                                                    if (recordItems[i].getSystime().isNotEmpty()) {
                                                        if (isStringNull(recordItems[i].getSystime())) {
                                                            if (recordItems[i].getSystime().contains("-")) {
                                                                recordErrorData.setTime(recordItems[i].getSystime())
                                                            } else {
                                                                try {

                                                                    recordErrorData.setTime(
                                                                        TimeUtil.strFormatData(
                                                                            TimeUtil.dateFormatYMDHMS,
                                                                            recordItems[i].getSystime().toLong()
                                                                        )
                                                                    )
                                                                } catch (e: Exception) {
                                                                    recordErrorData.setTime(recordItems[i].getSystime())
                                                                }
                                                            }

                                                        }
                                                    }
                                                    motorErrorData.add(recordErrorData)
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                morotA.add("")
                                morotB.add("")
                                morotC.add("")
                                morotD.add("")
                            }

                            // The two band constants are shown as "2.3G" and "2.4G"; any other
                            // value is shown as its number.
                            if (recordItems[i].getRFreband().toString().isNotEmpty()) {
                                when {
                                    recordItems[i].getRFreband() == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value -> {
                                        rFreband.add("2.3G")
                                    }
                                    recordItems[i].getRFreband() == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value -> {
                                        rFreband.add("2.4G")
                                    }
                                    else -> {
                                        rFreband.add(recordItems[i].getRFreband().toString())
                                    }
                                }
                            } else {
                                rFreband.add("")
                            }

                            if (recordItems[i].getRMCSValue().toString().isNotEmpty()) {
                                rMCSValueList.add(recordItems[i].getRMCSValue().toString())
                            } else {
                                rMCSValueList.add("")
                            }

                            if (recordItems[i].getPMCSValue().toString().isNotEmpty()) {
                                pMCSValueList.add(recordItems[i].getPMCSValue().toString())
                            } else {
                                pMCSValueList.add("")
                            }

                            if (recordItems[i].getSnrValue().toString().isNotEmpty()) {
                                snrValueList.add(recordItems[i].getSnrValue().toString())
                            } else {
                                snrValueList.add("")
                            }

                            if (recordItems[i].getSkySnr().toString().isNotEmpty()) {
                                skySnrList.add(recordItems[i].getSkySnr().toString())
                            } else {
                                skySnrList.add("")
                            }

                            if (recordItems[i].getKXWMCS().toString().isNotEmpty()) {
                                kxwmcsList.add(recordItems[i].getKXWMCS().toString())
                            } else {
                                kxwmcsList.add("")
                            }
                            if (!recordItems[i].getBatSN().isNullOrEmpty()) {
                                batSNList.add(recordItems[i].getBatSN())
                            } else {
                                batSNList.add("")
                            }

                            if (recordItems[i].getIcmpNetWork().toString().isNotEmpty()) {
                                icmpNetWorkList.add(recordItems[i].getIcmpNetWork().toString())
                            } else {
                                icmpNetWorkList.add("")
                            }

                            // A missing IMEI shows the unknown string rather than "".
                            if (!recordItems[i].getImei().isNullOrEmpty()) {
                                imeiData.add(recordItems[i].getImei())
                            } else {
                                imeiData.add(getString(R.string.unknown))
                            }

                            // This list always gets yes or no, never a blank.
                            if (recordItems[i].isAbnormalPower()) {
                                abnormalPowerList.add(getString(R.string.setting_yes))
                            } else {
                                abnormalPowerList.add(getString(R.string.setting_no))
                            }

                            if (recordItems[i].getRMCSClass().toString().isNotEmpty()) {
                                rmcsClassList.add(recordItems[i].getRMCSClass().toString())
                            } else {
                                rmcsClassList.add("")
                            }

                            if (recordItems[i].getPMCSClass().toString().isNotEmpty()) {
                                pmcsclassList.add(recordItems[i].getPMCSClass().toString())
                            } else {
                                pmcsclassList.add("")
                            }

                            if (recordItems[i].getUseRSignal().toString().isNotEmpty()) {
                                useRSignalList.add(recordItems[i].getUseRSignal().toString())
                            } else {
                                useRSignalList.add("")
                            }

                            if (recordItems[i].getBat_power().toString().isNotEmpty()) {
                                batPowerList.add(recordItems[i].getBat_power().toString())
                            } else {
                                batPowerList.add("")
                            }
                            if (!recordItems[i].getBatCapacity().isNullOrEmpty()) {
                                this.batCapacity.add(recordItems[i].getBatCapacity().toString())
                            } else {
                                this.batCapacity.add("")
                            }
                            if (!recordItems[i].getReturnHeight().isNullOrEmpty()) {
                                this.returnHeight.add(recordItems[i].getReturnHeight().toString())
                            } else {
                                this.returnHeight.add("")
                            }
                            if (!recordItems[i].getFillLightSet().isNullOrEmpty()) {
                                this.fillLightSet.add(recordItems[i].getFillLightSet().toString())
                            } else {
                                this.fillLightSet.add("")
                            }

                            if (recordItems[i].getPlanetemprate().toString().isNotEmpty()) {
                                airTemplates.add(recordItems[i].getPlanetemprate().toString())
                            } else {
                                airTemplates.add("")
                            }

                            if (!recordItems[i].getAvoidanceSet().isNullOrEmpty()) {
                                this.avoidanceSet.add(recordItems[i].getAvoidanceSet().toString())
                            } else {
                                this.avoidanceSet.add("")
                            }

                            if (!recordItems[i].getAntiWind().isNullOrEmpty()) {
                                antiWindSet.add(recordItems[i].getAntiWind().toString())
                            } else {
                                antiWindSet.add("")
                            }

                            if (!recordItems[i].getBinbot_dis().isNullOrEmpty()) {
                                binbotDis.add(recordItems[i].getBinbot_dis().toString())
                            } else {
                                binbotDis.add("")
                            }
                            if (!recordItems[i].getVolDiffDt().isNullOrEmpty()) {
                                volDiffDtStatus.add(recordItems[i].getVolDiffDt().toString())
                            } else {
                                volDiffDtStatus.add("")
                            }
                            if (!recordItems[i].getBatErrorCnt().isNullOrEmpty()) {
                                batErrorCntStatus.add(recordItems[i].getBatErrorCnt().toString())
                            } else {
                                batErrorCntStatus.add("")
                            }
                            if (!recordItems[i].getAccZ().isNullOrEmpty()) {
                                accZStatus.add(recordItems[i].getAccZ().toString())
                            } else {
                                accZStatus.add("")
                            }

                            if (!recordItems[i].getPyhagorous3_ACC().isNullOrEmpty()) {
                                pyhagorous3Accstatus.add(recordItems[i].getPyhagorous3_ACC().toString())
                            } else {
                                pyhagorous3Accstatus.add("")
                            }
                            if (!recordItems[i].getPyhagorous3_GYRO().isNullOrEmpty()) {
                                pyhagorous3Gyrostatus.add(recordItems[i].getPyhagorous3_GYRO().toString())
                            } else {
                                pyhagorous3Gyrostatus.add("")
                            }
                            if (!recordItems[i].getOptFlowEnabled().isNullOrEmpty()) {
                                optFlowEnabledStatus.add(recordItems[i].getOptFlowEnabled().toString())
                            } else {
                                optFlowEnabledStatus.add("")
                            }
                            if (!recordItems[i].getImuSensorError().isNullOrEmpty()) {
                                imuSensorErrorStatus.add(recordItems[i].getImuSensorError().toString())
                            } else {
                                imuSensorErrorStatus.add("")
                            }

                            if (!recordItems[i].getGpsPositionStatus().isNullOrEmpty()) {
                                this.gpsPositionStatus.add(recordItems[i].getGpsPositionStatus().toString())
                            } else {
                                this.gpsPositionStatus.add("")
                            }
                            if (recordItems[i].getCsq_rssi().toString().isNotEmpty()) {
                                csqRssi4GData.add(recordItems[i].getCsq_rssi().toString())
                            } else {
                                csqRssi4GData.add("")
                            }

                            if (recordItems[i].getCsq_ber().toString().isNotEmpty()) {
                                csqBer4GData.add(recordItems[i].getCsq_ber().toString())
                            } else {
                                csqBer4GData.add("")
                            }

                            if (recordItems[i].getSqi_RSRP().toString().isNotEmpty()) {
                                sqiRSRP4GData.add(recordItems[i].getSqi_RSRP().toString())
                            } else {
                                sqiRSRP4GData.add("")
                            }

                            if (recordItems[i].getSqi_RSRQ().toString().isNotEmpty()) {
                                sqiRSRQ4GData.add(recordItems[i].getSqi_RSRQ().toString())
                            } else {
                                sqiRSRQ4GData.add("")
                            }

                            if (recordItems[i].getSqi_RSRQ().toString().isNotEmpty()) {
                                sqiRSRQ4GData.add(recordItems[i].getSqi_RSRQ().toString())
                            } else {
                                sqiRSRQ4GData.add("")
                            }

                            if (recordItems[i].getSqi_SINR().toString().isNotEmpty()) {
                                sqiSINR4GData.add(recordItems[i].getSqi_SINR().toString())
                            } else {
                                sqiSINR4GData.add("")
                            }

                            if (recordItems[i].getMain_mode().toString().isNotEmpty()) {
                                mainMode4GData.add(recordItems[i].getMain_mode().toString())
                            } else {
                                mainMode4GData.add("")
                            }

                            if (recordItems[i].getSub_mode().toString().isNotEmpty()) {
                                subMode4GData.add(recordItems[i].getSub_mode().toString())
                            } else {
                                subMode4GData.add("")
                            }

                            if (recordItems[i].getActType().toString().isNotEmpty()) {
                                actType4GData.add(recordItems[i].getActType().toString())
                            } else {
                                actType4GData.add("")
                            }

                            if (recordItems[i].isSimInstall()) {
                                simInstall4GData.add(getString(R.string.setting_yes))
                            } else {
                                simInstall4GData.add(getString(R.string.setting_no))
                            }

                            if (recordItems[i].isNetworkLogin()) {
                                networkLogin4GData.add(getString(R.string.setting_yes))
                            } else {
                                networkLogin4GData.add(getString(R.string.setting_no))
                            }

                        }
                        //起始点
                        startPoint = RecordUtil.getStartEndN0Point(recordItems)
                        initView()
                    }
                    // The dialog is closed whether or not any items were found. The other four
                    // subscriptions may still be parsing at this point.
                    stopProgressDialog()
                })
        } catch (e: java.lang.Exception) {
            // The dialog is also closed here, because an early exception can stop the item
            // subscriber that normally closes it from ever being subscribed.
            LogX.e("sam.lee log FormatRecordShowActivity initData e:$e")

            e.printStackTrace()
            stopProgressDialog()
        }
    }

    private val allRightXY: MutableList<RightXYValue> = ArrayList() // （右捏）及（右捏）摇杆数值用于显示

    private val allJoystickPoint: MutableList<Point> = ArrayList() // 根据摇杆的值来显示轨迹点集合

    /**
     * 异常信息
     */
    private val tips: MutableList<String> = ArrayList() // 飞行日志文件里"tips"的数据

    /**
     * Stays true until play is first pressed. While it is true, a non-seek progress change with no
     * timer running updates no display.
     */
    private var firstInit: Boolean = true // 进入界面的时候首次重置

    private var airType: String = "" // 飞机类型

    private val batCapacity: MutableList<String> = ArrayList() // 剩余容量

    private val returnHeight: MutableList<String> = ArrayList() // 返航高度

    private val fillLightSet: MutableList<String> = ArrayList() // 补光灯

    private val avoidanceSet: MutableList<String> = ArrayList() // 避障设置

    private val antiWindSet: MutableList<String> = ArrayList() // 抗风模式

    private val binbotDis: MutableList<String> = ArrayList()

    private val airTemplates: MutableList<String> = ArrayList()

    /**
     * Scores are held as Int, unlike the text lists around this one, so reading a score needs no
     * parsing.
     *
     * Unlike the String series around it, this list takes Int values, so entries must already be
     * numbers when they are added.
     */
    private val gpsInterfs: MutableList<Int> = ArrayList() // 飞机受干扰分数

    private val TofEnabledStaDatas: MutableList<String> = ArrayList() // TOF启用状态

    private val timeStamps: MutableList<String> = ArrayList() // 时间戳

    /**
     * Puts the screen back to empty. Every series list is cleared and all eight stick progress
     * bars are set to 0. A second call finds everything empty and changes nothing. It writes to
     * views through mVBind, so it must run on the main thread and only after mVBind is bound. Any
     * series list added to the class also has to be cleared here, or the entries it held before a
     * reset are still there afterwards.
     */
    private fun setDefauleValue() {//设置默认值
        //清除数据
        if (allAirPointReally.isNotEmpty()) allAirPointReally.clear()
        if (allAirPoint.isNotEmpty()) allAirPoint.clear()
        if (allAirPointFilter.isNotEmpty()) allAirPointFilter.clear()
        if (allHeight.isNotEmpty()) allHeight.clear()
        if (allBattery.isNotEmpty()) allBattery.clear()
        if (rmtBattery.isNotEmpty()) rmtBattery.clear()
        if (agcValue0Str.isNotEmpty()) agcValue0Str.clear()
        if (allGPSNumber.isNotEmpty()) allGPSNumber.clear()
        if (allWifiSignal.isNotEmpty()) allWifiSignal.clear()
        if (allHdSignal.isNotEmpty()) allHdSignal.clear()
        if (motorErrorData.isNotEmpty()) motorErrorData.clear()
        if (userBehaviorParameterList.isNotEmpty()) userBehaviorParameterList.clear()
        if (attitudeErrorData.isNotEmpty()) attitudeErrorData.clear()
        if (allDistance.isNotEmpty()) allDistance.clear()
        if (allLeftXY.isNotEmpty()) allLeftXY.clear()
        if (allRightXY.isNotEmpty()) allRightXY.clear()
        if (allSpeed.isNotEmpty()) allSpeed.clear()
        if (flyLineDis.isNotEmpty()) flyLineDis.clear()
        if (allRotate.isNotEmpty()) allRotate.clear()
        if (airPitch.isNotEmpty()) airPitch.clear()
        if (airRoll.isNotEmpty()) airRoll.clear()
        if (airYaw.isNotEmpty()) airYaw.clear()
        if (fAvoidanceData.isNotEmpty()) fAvoidanceData.clear()
        if (bAvoidanceData.isNotEmpty()) bAvoidanceData.clear()
        if (leftAvoData.isNotEmpty()) leftAvoData.clear()
        if (rightAvoData.isNotEmpty()) rightAvoData.clear()
        if (topAvoData.isNotEmpty()) topAvoData.clear()
        if (bootomAvoData.isNotEmpty()) bootomAvoData.clear()
        if (tofLogForwardData.isNotEmpty()) tofLogForwardData.clear()
        if (TofEnabledStaDatas.isNotEmpty()) TofEnabledStaDatas.clear()
        if (tofLogRearData.isNotEmpty()) tofLogRearData.clear()
        if (tofLogLeftData.isNotEmpty()) tofLogLeftData.clear()
        if (tofLogRightData.isNotEmpty()) tofLogRightData.clear()
        if (tofLogTopData.isNotEmpty()) tofLogTopData.clear()
        if (realTimeITData.isNotEmpty()) realTimeITData.clear()
        if (realTimeRUSBData.isNotEmpty()) realTimeRUSBData.clear()
        if (has4GData.isNotEmpty()) has4GData.clear()
        if (use4GData.isNotEmpty()) use4GData.clear()
        if (signal4GData.isNotEmpty()) signal4GData.clear()
        if (phoneSignal4GData.isNotEmpty()) phoneSignal4GData.clear()
        if (typeUse4GData.isNotEmpty()) typeUse4GData.clear()
        if (bitrate4GData.isNotEmpty()) bitrate4GData.clear()
        if (exhaustionModeData.isNotEmpty()) exhaustionModeData.clear()
        if (airLockData.isNotEmpty()) airLockData.clear()
        if (movingTakeOffData.isNotEmpty()) movingTakeOffData.clear()
        if (beginnerModeData.isNotEmpty()) beginnerModeData.clear()
        if (disconnectionBehaviorData.isNotEmpty()) disconnectionBehaviorData.clear()
        if (gimbalAngleData.isNotEmpty()) gimbalAngleData.clear()
        if (rcfpvbitrateData.isNotEmpty()) rcfpvbitrateData.clear()
        if (airdropperStaData.isNotEmpty()) airdropperStaData.clear()
        if (batAdaptiveData.isNotEmpty()) batAdaptiveData.clear()
        if (modifiedBatData.isNotEmpty()) modifiedBatData.clear()
        if (volDiffStatusData.isNotEmpty()) volDiffStatusData.clear()
        if (ciChangX.isNotEmpty()) ciChangX.clear()
        if (ciChangY.isNotEmpty()) ciChangY.clear()
        if (ciChangZ.isNotEmpty()) ciChangZ.clear()
        if (gpsStatus.isNotEmpty()) gpsStatus.clear()
        if (morotStr.isNotEmpty()) morotStr.clear()
        if (errorGim.isNotEmpty()) errorGim.clear()
        if (batteryStatus.isNotEmpty()) batteryStatus.clear()
        if (airStatus.isNotEmpty()) airStatus.clear()
        if (sensorStatus.isNotEmpty()) sensorStatus.clear()
        if (yuntaiStatusList.isNotEmpty()) yuntaiStatusList.clear()
        if (allJoystickPoint.isNotEmpty()) allJoystickPoint.clear()
        if (ciChangLoad.isNotEmpty()) ciChangLoad.clear()
        if (morotA.isNotEmpty()) morotA.clear()
        if (morotB.isNotEmpty()) morotB.clear()
        if (morotC.isNotEmpty()) morotC.clear()
        if (morotD.isNotEmpty()) morotD.clear()
        if (rFreband.isNotEmpty()) rFreband.clear()
        if (rMCSValueList.isNotEmpty()) rMCSValueList.clear()
        if (pMCSValueList.isNotEmpty()) pMCSValueList.clear()
        if (snrValueList.isNotEmpty()) snrValueList.clear()
        if (skySnrList.isNotEmpty()) skySnrList.clear()
        if (kxwmcsList.isNotEmpty()) kxwmcsList.clear()
        if (batSNList.isNotEmpty()) batSNList.clear()
        if (icmpNetWorkList.isNotEmpty()) icmpNetWorkList.clear()
        if (imeiData.isNotEmpty()) imeiData.clear()
        if (abnormalPowerList.isNotEmpty()) abnormalPowerList.clear()
        if (rmcsClassList.isNotEmpty()) rmcsClassList.clear()
        if (pmcsclassList.isNotEmpty()) pmcsclassList.clear()
        if (useRSignalList.isNotEmpty()) useRSignalList.clear()
        if (batPowerList.isNotEmpty()) batPowerList.clear()
        if (homePoint.isNotEmpty()) homePoint.clear()
        if (alternHomePoint.isNotEmpty()) alternHomePoint.clear()
        if (voltages.isNotEmpty()) voltages.clear()
        if (isUSBConnects.isNotEmpty()) isUSBConnects.clear()
        if (uRockType.isNotEmpty()) uRockType.clear()
        if (isHeadMode.isNotEmpty()) isHeadMode.clear()
        if (powAct.isNotEmpty()) powAct.clear()
        if (batteryFunction.isNotEmpty()) batteryFunction.clear()
        if (isBatteryXundian.isNotEmpty()) isBatteryXundian.clear()
        if (isBatteryOld.isNotEmpty()) isBatteryOld.clear()
        if (isOld.isNotEmpty()) isOld.clear()
        if (batteryLongUnUsed.isNotEmpty()) batteryLongUnUsed.clear()
        if (guofangCount.isNotEmpty()) guofangCount.clear()
        if (volMathchMax.isNotEmpty()) volMathchMax.clear()
        if (volMathchBigger.isNotEmpty()) volMathchBigger.clear()
        if (xudiancount.isNotEmpty()) xudiancount.clear()
        if (haodianfastcount.isNotEmpty()) haodianfastcount.clear()
        if (sensorsPresent.isNotEmpty()) sensorsPresent.clear()
        if (sensorsHealth.isNotEmpty()) sensorsHealth.clear()
        if (errorsCount1.isNotEmpty()) errorsCount1.clear()
        if (errorsCount2.isNotEmpty()) errorsCount2.clear()
        if (tofStatus.isNotEmpty()) tofStatus.clear()
        if (tofbottooms.isNotEmpty()) tofbottooms.clear()
        if (tofReflection.isNotEmpty()) tofReflection.clear()
        if (FCRecStickData.isNotEmpty()) FCRecStickData.clear()
        if (glStatus.isNotEmpty()) glStatus.clear()
        if (glQualitys.isNotEmpty()) glQualitys.clear()
        if (batteryUseTimes.isNotEmpty()) batteryUseTimes.clear()
        if (batteryCo.isNotEmpty()) batteryCo.clear()
        if (aspTimeDatas.isNotEmpty()) aspTimeDatas.clear()
        if (fpvRateDatas.isNotEmpty()) fpvRateDatas.clear()
        if (bigIntervalNumDatas.isNotEmpty()) bigIntervalNumDatas.clear()
        if (usbConStatus.isNotEmpty()) usbConStatus.clear()
        if (batteryV.isNotEmpty()) batteryV.clear()
        if (batteryType.isNotEmpty()) batteryType.clear()
        if (fkFiremwareV.isNotEmpty()) fkFiremwareV.clear()
        if (imTemperature.isNotEmpty()) imTemperature.clear()
        if (userActions.isNotEmpty()) userActions.clear()
        if (remoteType.isNotEmpty()) remoteType.clear()
        if (isOVerchange.isNotEmpty()) isOVerchange.clear()
        if (strongWind.isNotEmpty()) strongWind.clear()
        if (altitudeLocals.isNotEmpty()) altitudeLocals.clear()
        if (tips.isNotEmpty()) tips.clear()
        if (csqRssi4GData.isNotEmpty()) csqRssi4GData.clear()
        if (csqBer4GData.isNotEmpty()) csqBer4GData.clear()
        if (sqiRSRP4GData.isNotEmpty()) sqiRSRP4GData.clear()
        if (sqiRSRQ4GData.isNotEmpty()) sqiRSRQ4GData.clear()
        if (sqiSINR4GData.isNotEmpty()) sqiSINR4GData.clear()
        if (mainMode4GData.isNotEmpty()) mainMode4GData.clear()
        if (subMode4GData.isNotEmpty()) subMode4GData.clear()
        if (actType4GData.isNotEmpty()) actType4GData.clear()
        if (simInstall4GData.isNotEmpty()) simInstall4GData.clear()
        if (networkLogin4GData.isNotEmpty()) networkLogin4GData.clear()
        // There are four bars per stick: up, bottom, right and left, for the left stick and then
        // the right. Math.abs(0) evaluates to 0, so the bars set through Math.abs end up at the
        // same 0 as the ones set directly.
        mVBind.alretraProgressBarLeftUp.progress = 0
        mVBind.alretraProgressBarLeftBottom.progress = Math.abs(0)
        mVBind.alretraProgressBarLeftright.progress = 0
        mVBind.alretraProgressBarLeftleft.progress = Math.abs(0)
        mVBind.alretraProgressBarRightUp.progress = 0
        mVBind.alretraProgressBarRightBottom.progress = Math.abs(0)
        mVBind.alretraProgressBarRightright.progress = 0
        mVBind.alretraProgressBarRightleft.progress = Math.abs(0)
        // These lists are cleared after the bar reset. The order has no effect, because no step
        // here reads anything another step cleared or set.
        if (batCapacity.isNotEmpty()) batCapacity.clear()
        if (returnHeight.isNotEmpty()) returnHeight.clear()
        if (fillLightSet.isNotEmpty()) fillLightSet.clear()
        if (airTemplates.isNotEmpty()) airTemplates.clear()
        if (avoidanceSet.isNotEmpty()) avoidanceSet.clear()
        if (antiWindSet.isNotEmpty()) antiWindSet.clear()
        if (binbotDis.isNotEmpty()) binbotDis.clear()
        if (gpsInterfs.isNotEmpty()) gpsInterfs.clear()
        if (timeStamps.isNotEmpty()) timeStamps.clear()
        if (volDiffDtStatus.isNotEmpty()) volDiffDtStatus.clear()
        if (batErrorCntStatus.isNotEmpty()) batErrorCntStatus.clear()
        if (accZStatus.isNotEmpty()) accZStatus.clear()
        if (pyhagorous3Accstatus.isNotEmpty()) pyhagorous3Accstatus.clear()
        if (pyhagorous3Gyrostatus.isNotEmpty()) pyhagorous3Gyrostatus.clear()
        if (optFlowEnabledStatus.isNotEmpty()) optFlowEnabledStatus.clear()
        if (imuSensorErrorStatus.isNotEmpty()) imuSensorErrorStatus.clear()
        if (gpsPositionStatus.isNotEmpty()) gpsPositionStatus.clear()
        if (batEStatus.isNotEmpty()) batEStatus.clear()
        if (fkFlyLog.isNotEmpty()) fkFlyLog.clear()
        if (fkFlyLog2.isNotEmpty()) fkFlyLog2.clear()
        if (batteryRemain.isNotEmpty()) batteryRemain.clear()
        //清除数据end
    }

    private var parameterList: MutableList<String> = ArrayList() // 用户行为数据集合

    private val userBehaviorParameterList: MutableList<UserBehaviorSpinerData> = ArrayList() // 用户行为数据集合

    private var motorErrorData: MutableList<RecordErrorData> = ArrayList() // 电机错误数据集合

    private var attitudeErrorData: MutableList<RecordErrorData> = ArrayList() // 姿态错误数据集合

    private var tofStatus: MutableList<String> = ArrayList()

    private var tofbottooms: MutableList<String> = ArrayList()

    private var tofReflection: MutableList<String> = ArrayList()

    private var glStatus: MutableList<String> = ArrayList()

    private var glQualitys: MutableList<String> = ArrayList()

    private var batteryUseTimes: MutableList<String> = ArrayList() //电池使用时间

    /**
     * Renders one recorded sample, the one at index position, into both bindings. Every per-sample
     * list is indexed with the same position, so the lists read here must be at least position + 1
     * long. Any exception here, such as a missing index or a number that does not parse, is caught
     * at the bottom and ends the update at that point. Views written before it keep the new
     * values, and views after it keep the values of the previously shown sample.
     */
    private fun showItemDate(position: Int, isUser: Boolean) {
        try {

            // Nothing is drawn until a record header is loaded.
            if (recordHead == null) {
                return
            }
            mVBind.recordShowDate.setText(recordDate)


            //总飞行路径
            mVBind.recordShowAllDis.setText(
                format2dian(
                    "" + Utils.commRetainDouble(
                        flyLineDis[position].toDouble(),
                        1
                    )
                ) + "m"
            )
            //飞行路程
            if (!TextUtils.isEmpty(allDistance[position])) mVBind.recordShowDis.setText(
                format2dian(
                    "" + Utils.commRetainDouble(
                        allDistance[position].toDouble(),
                        1
                    )
                ) + "m"
            )
            //飞行高度
            mVBind.recordShowHeight.setText(format2dian(allHeight[position]) + "m")
            //飞行速度
            val allSpeed = allSpeed[position]
            mVBind.recordShowSpeed.setText(
                format2dian(
                    "" + Utils.commRetainDouble(
                        allSpeed.toDouble(),
                        1
                    )
                ) + "m/s"
            )


            // When useRSignalList marks the sample with "1", the signal icons come from the MCS
            // class columns; otherwise they come from the wifi and HD signal columns. An empty
            // entry counts as level 0. A negative video level leaves the video icon as it was.
            val rockerHand: Int
            if (useRSignalList[position] == "1") {
                rockerHand =
                    if (!TextUtils.isEmpty(rmcsClassList[position])) rmcsClassList[position].toInt() else 0
                set117WifiSignalImg(rockerHand)

                val videoSignal =
                    if (!TextUtils.isEmpty(pmcsclassList[position])) pmcsclassList[position].toInt() else 0
                if (videoSignal >= 0) {
                    set117VideoWifiSignalImg(videoSignal)
                }
            } else {
                rockerHand =
                    if (!TextUtils.isEmpty(allWifiSignal[position])) allWifiSignal[position].toInt() else 0
                set117WifiSignalImg(rockerHand)

                val videoSignal =
                    if (!TextUtils.isEmpty(allHdSignal[position])) allHdSignal[position].toInt() else 0
                if (videoSignal >= 0) {
                    set117VideoWifiSignalImg(videoSignal)
                }
            }

            // Indexed without an emptiness check, so has4GData must be as long as the lists used
            // above.
            if(has4GData[position] == "1"){
                mVBind.rl4GModule.visibility =View.VISIBLE

                if(use4GData[position] == "1"){
                    mVBind.img4GIT.visibility =View.VISIBLE
                }else{
                    mVBind.img4GIT.visibility =View.GONE
                }
                // Live levels are drawn only when the stream type is "1" or "2" and a signal value
                // exists. Any other case draws the red icon with both levels at 0 in the plain
                // text colour.
                if ((typeUse4GData[position] == "1" || typeUse4GData[position] == "2" )
                    && !TextUtils.isEmpty(signal4GData[position])){
                    mVBind.img4GSignal.setImageResource(R.drawable.ic_4g_sign_white)


                    mVBind.sv4GSignal.Builder()
                        .setSkyNetLevel(signal4GData[position].toInt())
                        .setTerNetLevel(phoneSignal4GData[position].toInt())
                        .setConnected(true)
                        .setSkyNetPrimaryColor(getSkyNetPrimaryColorLevel(signal4GData[position].toInt()))
                        .setSkyNetLevelColor(getSkyNetLevelColorLevel(signal4GData[position].toInt()))
                        .setTerNetPrimaryColor(getTerNetPrimaryColorLevel(phoneSignal4GData[position].toInt()))
                        .setTerNetLevelColor(getTerNetLevelColorLevel(phoneSignal4GData[position].toInt()))
                        .build()

                }else{
                    mVBind.img4GSignal.setImageResource(R.drawable.ic_4g_sign_red)


                    mVBind.sv4GSignal.Builder()
                        .setSkyNetLevel(0)
                        .setTerNetLevel(0)
                        .setConnected(true)
                        .setSkyNetPrimaryColor(ContextCompat.getColor(getActivity(), R.color.home_text))
                        .setSkyNetLevelColor(ContextCompat.getColor(getActivity(), R.color.home_text))
                        .setTerNetPrimaryColor(ContextCompat.getColor(getActivity(), R.color.home_text))
                        .setTerNetLevelColor(ContextCompat.getColor(getActivity(), R.color.home_text))
                        .build()

                }

            }else{
                mVBind.rl4GModule.visibility =View.GONE
            }



            //gps卫星数量
            if (isStringNull(allGPSNumber[position])) mVBind.recordGPSnumber.setText(allGPSNumber[position])
            //摇杆位置
            val sb = StringBuilder()

            // With no joystick points recorded, the label shows "()".
            if (allJoystickPoint.isNotEmpty()) {
                sb.append("" + getApp().utils.sevenDouble(allJoystickPoint[position].latitude()))
                sb.append(",")
                sb.append("" + getApp().utils.sevenDouble(allJoystickPoint[position].longitude()))
            }
            mVBind.recordShowJoystickLatLng.setText("($sb)")

            //记录时间
            val current = position / 2

            mVBind.current.text = RecordUtil.formatSecond(current)
            mVBind.recordShowSeekBar.progress = position

            val sb2 = StringBuilder()
            if (allAirPointReally.isNotEmpty()) {
                sb2.append("" + getApp().utils.sevenDouble(allAirPointReally[position].latitude()))
                sb2.append(",")
                sb2.append("" + getApp().utils.sevenDouble(allAirPointReally[position].longitude()))
            }


            //飞机位置
            mVBind.recordShowAirLatLng.setText("($sb2)")
            mVBind.airGpsLatText.setText("$sb2")


            if (airPitch.isNotEmpty() && isStringNull(airPitch[position])) {
                mVBind.airPitchText.setText(airPitch[position])
            }
            if (airRoll.isNotEmpty() && isStringNull(airRoll[position])) {
                mVBind.airRollText.setText(airRoll[position])
            }
            if (airYaw.isNotEmpty() && isStringNull(airYaw[position])) {
                mVBind.airYawText.setText(airYaw[position])
            }

            //前避障
            if (fAvoidanceData.isNotEmpty() &&  isStringNull(fAvoidanceData[position])) {
                mVDBind?.fAvoidance?.setText(fAvoidanceData[position])
            }

            //后避障
            if (bAvoidanceData.isNotEmpty() &&  isStringNull(bAvoidanceData[position])) {
                mVDBind?.bAvoidance?.setText(bAvoidanceData[position])
            }

            //左避障
            if (leftAvoData.isNotEmpty() &&  isStringNull(leftAvoData[position])) {
                mVDBind?.leftAvoidance?.setText(leftAvoData[position])
            }

            //右避障
            if (rightAvoData.isNotEmpty() &&  isStringNull(rightAvoData[position])) {
                mVDBind?.rightAvoidance?.setText(rightAvoData[position])
            }

            //顶部避障
            if (topAvoData.isNotEmpty() &&  isStringNull(topAvoData[position])) {
                mVDBind?.topAvoidance?.setText(topAvoData[position])
            }

            //底部避障
            if (bootomAvoData.isNotEmpty() &&  isStringNull(bootomAvoData[position])) {
                mVDBind?.bottomAvoidance?.setText(bootomAvoData[position])
            }

            //前TOF日志状态
            if (tofLogForwardData.isNotEmpty() &&  isStringNull(tofLogForwardData[position])) {
                mVDBind?.tofLogForwardKT?.setText(tofLogForwardData[position])
            }

            //TOF功能开关
            if (TofEnabledStaDatas.isNotEmpty() && TofEnabledStaDatas[position].isNotEmpty()) {
                // An empty list or empty entry shows unknown, the same as an unrecognised code.
                when (TofEnabledStaDatas[position]) {
                    "0" -> mVBind.TofEnabledSta?.setText(getString(R.string.setting_map_calibration_close))
                    "1" -> mVBind.TofEnabledSta?.setText(getString(R.string.setting_map_calibration_open))
                    else -> mVBind.TofEnabledSta?.setText(getString(R.string.unknown))
                }
            }else{
                mVBind.TofEnabledSta?.setText(getString(R.string.unknown))
            }


            //后TOF日志状态
            if (tofLogRearData.isNotEmpty() &&  isStringNull(tofLogRearData[position])) {
                mVDBind?.tofLogRearKT?.setText(tofLogRearData[position])
            }

            //左TOF日志状态
            if (tofLogLeftData.isNotEmpty() &&  isStringNull(tofLogLeftData[position])) {
                mVDBind?.tofLogLeftKT?.setText(tofLogLeftData[position])
            }

            //右TOF日志状态
            if (tofLogRightData.isNotEmpty() &&  isStringNull(tofLogRightData[position])) {
                mVDBind?.tofLogRightKT?.setText(tofLogRightData[position])
            }

            //顶TOF日志状态
            if (tofLogTopData.isNotEmpty() &&  isStringNull(tofLogTopData[position])) {
                mVDBind?.tofLogTopKT?.setText(tofLogTopData[position])
            }

            if (realTimeITData.isNotEmpty() &&  isStringNull(realTimeITData[position])) {
                mVDBind?.realTimeITValue?.setText(realTimeITData[position])
            }


            if (realTimeRUSBData.isNotEmpty() &&  isStringNull(realTimeRUSBData[position])) {
                mVDBind?.realTimeRUSBValue?.setText(realTimeRUSBData[position])
            }

            //是否有4G模块
            if (has4GData.isNotEmpty() &&  isStringNull(has4GData[position])) {
                if(has4GData[position] == "1"){
                    mVBind.has4GKt?.setText(getString(R.string.flylog_have))
                }else{
                    mVBind.has4GKt?.setText(getString(R.string.flylog_none))
                }
            }


            if (use4GData.isNotEmpty() &&  isStringNull(use4GData[position])) {
                if(use4GData[position] == "1"){
                    mVBind.use4GKt?.setText(getString(R.string.setting_yes))
                }else{
                    mVBind.use4GKt?.setText(getString(R.string.setting_no))
                }
            }


            if (signal4GData.isNotEmpty() &&  isStringNull(signal4GData[position])) {
                mVBind.signal4GKt?.setText(signal4GData[position])
            }


            if (phoneSignal4GData.isNotEmpty() &&  isStringNull(phoneSignal4GData[position])) {
                mVBind.phoneSignal4GKt?.setText(phoneSignal4GData[position])
            }

            if (typeUse4GData.isNotEmpty() &&  isStringNull(typeUse4GData[position])) {

                // Codes are matched against the stream off, auto and open values. Any other code
                // clears the text.
                if(typeUse4GData[position].toInt() == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.value){
                    mVBind.typeUse4GKt?.setText(getString(R.string.agora_4g_close))
                }else if(typeUse4GData[position].toInt() == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value){
                    mVBind.typeUse4GKt?.setText(getString(R.string.agora_4g_auto))
                }else if(typeUse4GData[position].toInt() == AirConstant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value){
                    mVBind.typeUse4GKt?.setText(getString(R.string.agora_4g_open))
                }else{
                    mVBind.typeUse4GKt?.setText("")
                }

            }

            if (bitrate4GData.isNotEmpty() &&  isStringNull(bitrate4GData[position])) {
                mVBind.bitrate4GKt?.setText(bitrate4GData[position])
            }

            if (exhaustionModeData.isNotEmpty()) {
                mVBind.exhaustionModeKt.setText(getStateString(exhaustionModeData[position]))
            }

            if (airLockData.isNotEmpty() &&  isStringNull(airLockData[position])) {

                // Codes other than the two motor-stop behaviours show unknown.
                if(airLockData[position].toInt() == AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value){
                    mVBind.airLockKt?.setText(getString(R.string.air_emergency_stop_mode_any))
                }else if(airLockData[position].toInt() == AirConstant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value){
                    mVBind.airLockKt?.setText(getString(R.string.air_emergency_stop_mode_fault))
                }else{
                    mVBind.airLockKt?.setText(getString(R.string.unknown))
                }

            }


            if (movingTakeOffData.isNotEmpty()) {
                mVBind.movingTakeOffKt.setText(getStateString(movingTakeOffData[position]))
            }

            if (beginnerModeData.isNotEmpty()) {
                mVBind.beginnerModeKt.setText(getStateString(beginnerModeData[position]))
            }

            if (disconnectionBehaviorData.isNotEmpty()) {
                mVBind.disconnectionBehavior.setText(getDisconnectionBehaviorString(disconnectionBehaviorData[position]))
            }


            if (gimbalAngleData.isNotEmpty() &&  isStringNull(gimbalAngleData[position])) {
                mVBind.gimbalAngleKt?.setText(gimbalAngleData[position])
            }

            if (rcfpvbitrateData.isNotEmpty() &&  isStringNull(rcfpvbitrateData[position])) {
                mVBind.rcfpvbitrateKt?.setText(rcfpvbitrateData[position])
            }

            //空投器状态
            if (airdropperStaData.isNotEmpty() &&  isStringNull(airdropperStaData[position])) {
                mVDBind?.airdropperStaValue?.setText(airdropperStaData[position])
            }

            //自适应充电
            if (batAdaptiveData.isNotEmpty() &&  isStringNull(batAdaptiveData[position])) {
                mVBind.batAdaptiveValue?.setText(batAdaptiveData[position])
            }

            //是否改电池
            if (modifiedBatData.isNotEmpty() &&  isStringNull(modifiedBatData[position])) {
                mVBind.modifiedBatKt?.setText(modifiedBatData[position])
            }

            //压差状态
            if (volDiffStatusData.isNotEmpty() &&  isStringNull(volDiffStatusData[position])) {
                mVBind.volDiffStatusKt?.setText(volDiffStatusData[position])
            }

            //电机状态字符串
            if (morotStr.isNotEmpty() &&  isStringNull(morotStr[position])) {
                mVBind.airMorotStatusStrText.setText(morotStr[position])
            }


            //电池状态
            if (batteryStatus.isNotEmpty()) {
                // "1" is the only normal state and is shown in white. Codes 0, 2, 3 and 4 are
                // shown in red, and unknown codes in white.
                when (batteryStatus[position]) {
                    "0" -> {
                        mVBind.airBatteryStatusText.setText(getString(R.string.flight_lowElectric))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FF0000"))
                    }
                    "1" -> {
                        //正常
                        mVBind.airBatteryStatusText.setText(getString(R.string.cloudStatusGood))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    "2" -> {
                        mVBind.airBatteryStatusText.setText(getString(R.string.flight_veryLowElectric))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FF0000"))
                    }
                    "3" -> {
                        mVBind.airBatteryStatusText.setText(getString(R.string.flight_forceLand))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FF0000"))
                    }
                    "4" -> {
                        mVBind.airBatteryStatusText.setText(getString(R.string.flight_overLose))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FF0000"))
                    }
                    else -> {
                        mVBind.airBatteryStatusText.setText(getString(R.string.unknown))
                        mVBind.airBatteryStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }

            // Indexed without an emptiness check, so powAct must have an entry for this position.
            mVBind.batteryControl.setText(getStateString(powAct[position]))


            //电池electricity_strategy
            if (batEStatus.isNotEmpty() &&  isStringNull(batEStatus[position])) {
                mVDBind?.batEStatusText?.setText(batEStatus[position])
            }


            if (airStatus.isNotEmpty()) {
                val showAirModel = showAirModel(airStatus[position])
                mVBind.airAirStatusText.setText("" + showAirModel)
            }

            if (ciChangX.isNotEmpty()) {
                mVDBind?.cichangX?.setText(format2dian(ciChangX[position]))
                mVDBind?.cichangY?.setText(format2dian(ciChangY[position]))
                mVDBind?.cichangZ?.setText(format2dian(ciChangZ[position]))
                mVDBind?.cichangLoad?.setText(format2dian(ciChangLoad[position]))
            }


            if (gpsStatus.isNotEmpty()) {

                val plat: String? = recordHead?.plat
                //gps状态
                val gpsStatuData = gpsStatus[position]
                // iOS records with a numeric verCode below 15 use a two-state code, where "1" is
                // weak and anything else is strong. Newer or unnumbered iOS records use three
                // states: "2" good, "0" weak, anything else strong.
                if (plat != null &&  plat.contains("ios", true)) {

                    val verCode: String? = recordHead?.verCode
                    if (!TextUtils.isEmpty(verCode) && Utils.isNumeric(verCode)) {
                        val integer = verCode!!.toInt()
                        if (integer < 15) {
                            if (gpsStatuData == "1") {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                            } else {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                        } else {
                            if (gpsStatuData == "2") {
                                mVBind.airGPSStatusText.setText(getString(R.string.cloudStatusGood))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            } else if (gpsStatuData == "0") {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                            } else {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                        }
                    } else {
                        if (gpsStatuData == "2") {
                            mVBind.airGPSStatusText.setText(getString(R.string.cloudStatusGood))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                        } else if (gpsStatuData == "0") {
                            mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                        } else {
                            mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                } else {
                    // Non-iOS records with a numeric verCode above 100 use the two-state code ("1"
                    // weak). All other non-iOS records use the three-state code ("2" good, "0"
                    // weak).
                    val  verCode = recordHead?.verCode
                    if (!TextUtils.isEmpty(verCode) && Utils.isNumeric(verCode)) {
                        val integer = verCode!!.toInt()
                        if (integer > 100) {
                            if (gpsStatuData == "1") {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                            } else {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                        } else {

                            if (gpsStatuData == "2") {
                                mVBind.airGPSStatusText.setText(getString(R.string.cloudStatusGood))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            } else if (gpsStatuData == "0") {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                            } else {
                                mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                                mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                            }
                        }
                    } else {
                        if (gpsStatuData == "2") {
                            mVBind.airGPSStatusText.setText(getString(R.string.cloudStatusGood))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                        } else if (gpsStatuData == "0") {
                            mVBind.airGPSStatusText.setText(getString(R.string.h501m_weak))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FF0000"))
                        } else {
                            mVBind.airGPSStatusText.setText(getString(R.string.h501m_strong))
                            mVBind.airGPSStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                }
            }

            //产品电池剩余电量
            if (allBattery.isNotEmpty() && !TextUtils.isEmpty(allBattery[position])) {
                setBatteryImg(allBattery[position].toInt())
            }


            //摇杆数值 左摇杆
            var left_left_right = 0
            var left_up_donw = 0
            //右摇杆、
            var right_left_right = 0
            var right_up_donw = 0

            // leftX, leftY, rightX and rightY are unwrapped with !!, so a null value in a present
            // entry ends the update.
            if (allLeftXY.isNotEmpty()) {
                left_left_right = allLeftXY[position].leftX!!.toInt()
                left_up_donw = allLeftXY[position].leftY!!.toInt()
            }
            if (allRightXY.isNotEmpty()) {
                right_left_right = allRightXY[position].rightX!!.toInt()
                right_up_donw = allRightXY[position].rightY!!.toInt()
            }


            //摇杆状态
            if (left_left_right > 0) {
                mVBind.alretraProgressBarLeftright.setProgress(left_left_right)
                mVBind.alretraProgressBarLeftleft.setProgress(0)
            } else if (left_left_right == 0) {
                mVBind.alretraProgressBarLeftright.setProgress(0)
                mVBind.alretraProgressBarLeftleft.setProgress(0)
            } else {
                mVBind.alretraProgressBarLeftright.setProgress(0)
                mVBind.alretraProgressBarLeftleft.setProgress(abs(left_left_right))

            }

            if (left_up_donw > 0) {
                mVBind.alretraProgressBarLeftUp.setProgress(left_up_donw)
                mVBind.alretraProgressBarLeftBottom.setProgress(0)
            } else if (left_up_donw == 0) {
                mVBind.alretraProgressBarLeftUp.setProgress(0)
                mVBind.alretraProgressBarLeftBottom.setProgress(0)
            } else {
                mVBind.alretraProgressBarLeftUp.setProgress(0)
                mVBind.alretraProgressBarLeftBottom.setProgress(abs(left_up_donw))
            }

            //右摇杆
            if (right_left_right > 0) {
                mVBind.alretraProgressBarRightright.setProgress(right_left_right)
                mVBind.alretraProgressBarRightleft.setProgress(0)
            } else if (right_left_right == 0) {
                mVBind.alretraProgressBarRightright.setProgress(0)
                mVBind.alretraProgressBarRightleft.setProgress(0)
            } else {
                mVBind.alretraProgressBarRightright.setProgress(0)
                mVBind.alretraProgressBarRightleft.setProgress(abs(right_left_right))

            }

            if (right_up_donw > 0) {
                mVBind.alretraProgressBarRightUp.setProgress(right_up_donw)
                mVBind.alretraProgressBarRightBottom.setProgress(0)
            } else if (right_up_donw == 0) {
                mVBind.alretraProgressBarRightUp.setProgress(0)
                mVBind.alretraProgressBarRightBottom.setProgress(0)
            } else {
                mVBind.alretraProgressBarRightUp.setProgress(0)
                mVBind.alretraProgressBarRightBottom.setProgress(abs(right_up_donw))
            }

            // 飞机轨迹
            setTraceLine(position)


            // The mark is added and the action label set only when the entry has a value. The
            // action code is parsed as an Int, and the raw code is shown when no label exists for
            // it.
            if (userActions.isNotEmpty()) {
                if (isStringNull(userActions[position])) {
                    addUserOptionMark(userActions[position])
                    val action = userActions[position].toInt()
                    val userOptionStr = AirConstant.getUserOptionStr(this, action)
                    if (!TextUtils.isEmpty(userOptionStr)) mVBind.userActionKt.setText(userOptionStr) else mVBind.userActionKt.setText(
                        userActions[position]
                    )
                }
                // The seek-bar mark is placed only when the caller passes isUser, even if this
                // sample has no action.
                if (isUser) setSeekUserMark(position)
            }

            // home点
            if (homePoint.isNotEmpty()) {
                val longitude = getApp().utils.sevenDouble(homePoint[position].longitude())
                val latitude = getApp().utils.sevenDouble(homePoint[position].latitude())
                mVBind.homeLatText.setText(latitude.toString() + "," + longitude)
            }

            if (fkFlyLog.isNotEmpty()) {
                val substring = fkFlyLog[position]
                if (!TextUtils.isEmpty(substring)) {
                    // A filled entry must split into at least 15 comma fields; fewer ends the
                    // update at the first missing field.
                    val strs = substring.split(",")


                    mVDBind?.timeUsec?.setText(format2dian(strs[0]))
                    mVDBind?.xacc?.setText(format2dian(strs[1]))
                    mVDBind?.yacc?.setText(format2dian(strs[2]))
                    mVDBind?.zacc?.setText(format2dian(strs[3]))
                    mVDBind?.xgyro?.setText(format2dian(strs[4]))
                    mVDBind?.ygyro?.setText(format2dian(strs[5]))
                    mVDBind?.zgyro?.setText(format2dian(strs[6]))
                    mVDBind?.xmag?.setText(format2dian(strs[7]))
                    mVDBind?.ymag?.setText(format2dian(strs[8]))
                    mVDBind?.zmag?.setText(format2dian(strs[9]))
                    mVDBind?.absPressure?.setText(format2dian(strs[10]))
                    mVDBind?.diffPressure?.setText(format2dian(strs[11]))
                    mVDBind?.pressureAlt?.setText(format2dian(strs[12]))
                    mVDBind?.temperature?.setText(format2dian(strs[13]))
                    mVDBind?.fieldsUpdated?.setText(format2dian(strs[14]))
                }
            }


            // "1" shows the gimbal as good. Anything else falls through to the error code.
            if (yuntaiStatusList.isNotEmpty()) {
                if (!TextUtils.isEmpty(yuntaiStatusList[position]) && yuntaiStatusList[position] == "1") {
                    mVBind.airYuntaiStatusText.setText(getString(R.string.cloudStatusGood))
                    mVBind.airYuntaiStatusText.setTextColor(Color.parseColor("#FFFFFF"))
                } else {

                    // Reached when the gimbal status is empty or not "1". In that case, an empty
                    // error code leaves the status text as it was.
                    val hex = errorGim[position]
                    if (!TextUtils.isEmpty(hex)) {
                        val errorGimHex = Utils.IntToHex(hex.toInt())
                        // pad the hex code to four digits
                        var errorGimHexStr = ""
                        // Pads short hex codes to four digits. For example, a one-digit code "5"
                        // becomes "0005", and a two-digit code becomes "00" followed by it.
                        if (errorGimHex.length >= 3) {
                            errorGimHexStr = "0$errorGimHex"
                        } else if (errorGimHex.length >= 2) {
                            errorGimHexStr = "00$errorGimHex"
                        } else if (errorGimHex.length >= 1) {
                            errorGimHexStr = "000$errorGimHex"
                        }
                        val errorGimStr =
                            getString(R.string.cloudStatusBad) + " 0x" + errorGimHexStr
                        mVBind.airYuntaiStatusText.setText(errorGimStr)
                        mVBind.airYuntaiStatusText.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }


            // Only "0" counts as a fault. Any other value shows good.
            if (tofStatus.isNotEmpty()) {
                if (tofStatus[position] == "0") {
                    mVBind.tofStatusKt.setText(getString(R.string.cloudStatusBad))
                    mVBind.tofStatusKt.setTextColor(Color.parseColor("#FF0000"))
                } else {
                    mVBind.tofStatusKt.setText(getString(R.string.cloudStatusGood))
                    mVBind.tofStatusKt.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
            if (tofbottooms.isNotEmpty()) {
                // A bottom reading of exactly 10 is shown as "--" instead of a number. An empty
                // entry is passed on to format2dian as it is.
                if (!TextUtils.isEmpty(tofbottooms[position]) && tofbottooms[position].toFloat() == 10f) mVBind.tofBottomKt.setText(
                    "--"
                ) else mVBind.tofBottomKt.setText("" + format2dian(tofbottooms[position]))
            }

            if (tofReflection.isNotEmpty()) {
                mVBind.tofReflectionIntensity.setText("" + format2dian(tofReflection[position]))
            }

            if (FCRecStickData.isNotEmpty()) {
                mVBind.FCRecStickData.setText(FCRecStickData[position])
            }

            if (glStatus.isNotEmpty()) {

                val glStatusdata = glStatus[position]

                // glStatus values are compared with the string form of the OPTFLOW_STATUS values.
                // Anything unmatched shows empty white text.
                if (glStatusdata == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_NORMAL.value.toString()) {
                    mVBind.glStatusKt.setText(getString(R.string.cloudStatusGood))
                    mVBind.glStatusKt.setTextColor(ContextCompat.getColor(this, R.color.white))
                } else if (glStatusdata == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_LOW_LIGHT.value.toString()) {
                    mVBind.glStatusKt.setText(getString(R.string.status_list_text26))
                    mVBind.glStatusKt.setTextColor(ContextCompat.getColor(this, R.color.red))
                } else if (glStatusdata == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_RANGE_LIMIT.value.toString()) {
                    mVBind.glStatusKt.setText(getString(R.string.status_list_text27))
                    mVBind.glStatusKt.setTextColor(ContextCompat.getColor(this, R.color.red))
                } else if (glStatusdata == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_ERROR.value.toString()) {
                    mVBind.glStatusKt.setText(getString(R.string.cloudStatusBad))
                    mVBind.glStatusKt.setTextColor(ContextCompat.getColor(this, R.color.red))
                } else {
                    mVBind.glStatusKt.setText("")
                    mVBind.glStatusKt.setTextColor(ContextCompat.getColor(this, R.color.white))
                }

            }

            if (glQualitys.isNotEmpty() &&  isStringNull(glQualitys[position])) {
                mVBind.glQualityKt.setText(glQualitys[position])
            }

            if (batteryUseTimes.isNotEmpty() && isStringNull(batteryUseTimes[position])) {
                mVBind.batteryUseTime.text = batteryUseTimes[position]
            }


            //遥控器剩余电池
            if (rmtBattery.isNotEmpty() && isStringNull(rmtBattery[position])) {
                // Levels of 4 or less show the very-low text, and levels from 5 to 7 show the low
                // text. Higher levels show the number itself.
                if (rmtBattery[position].toInt() <= 4) mVBind.remotecrolBattery.text =
                    getString(R.string.flyRecord_rc_power_verylow) else if (rmtBattery[position].toInt() <= 7) mVBind.remotecrolBattery.text =
                    getString(R.string.flyRecord_rc_lowpower) else mVBind.remotecrolBattery.text =
                    rmtBattery[position]
            }


            // Tips are stored as "&&"-separated parts such as "Tips:text&&duration:3&&type:1".
            // Duration is in seconds and is passed on as milliseconds, so 3 becomes 3000.
            if (tips.isNotEmpty() && isStringNull(tips[position])) {
                // A badly formed tip is caught here, so it does not end the rest of the update.
                try {
                    val TipsStr = tips[position]
                    var Tips = ""
                    var type = 0
                    var duration = 0
                    val split: List<String> = TipsStr.split("&&")
                    for (str in split) {
                        // Parts are tested for "Tips" first, so a tip text that also contains
                        // "duration" or "type" is still taken as the text.
                        if (str.contains("Tips")) {
                            Tips = str.replace("Tips:", "")
                        } else if (str.contains("duration")) {
                            duration = str.replace("duration:", "").toInt()
                        } else if (str.contains("type")) {
                            type = str.replace("type:", "").toInt()
                        }
                    }
                    // A notice is queued only when there is tip text and a positive duration. Each
                    // call for the same position queues it again.
                    if (!TextUtils.isEmpty(Tips) && duration > 0) {
                        NoticeAnimationManager.getInstance(getActivity() as Activity)
                            .addAnimalMessage(
                                AnimMessage(
                                    Tips, type, duration * 1000
                                )
                            )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (agcValue0Str.isNotEmpty() && isStringNull(agcValue0Str[position])) {

                val agcdata = agcValue0Str[position]
                val datas = agcdata.split(",")
                // AGC values need at least four comma fields. Shorter entries leave the four views
                // unchanged.
                if (datas.size >= 4) {
                    mVDBind?.agcValue0Text?.setText(datas.get(0))
                    mVDBind?.tvAgcvalue1?.setText(datas.get(1))
                    mVDBind?.tvSkyAgc0?.setText(datas.get(2))
                    mVDBind?.tvSkyAgc1?.setText(datas.get(3))
                }
            }


            mVBind.fenya5Lin.visibility = View.GONE
            // Hidden before every sample, so the fifth-cell row appears only for a 7-field entry.
            if (batteryV.isNotEmpty()) {
                //总电量,电芯1，电芯2，电芯3，电芯4
                val batteryPercentage = batteryV[position].split(",")
                // A 5-field entry is the total followed by four cells. A 4-field entry holds cells
                // only, so the total keeps its previous text. A 7-field entry is the total
                // followed by six cells. Any other length changes nothing.
                if (batteryPercentage.size == 5) {
                    mVBind.dianyaText.setText(format2dian(batteryPercentage[0]))
                    mVBind.batteryV.setText(format2dian(batteryPercentage[0]) + "V")
                    mVBind.fenya1.setText(format2dian(batteryPercentage[1]))
                    mVBind.fenya2.setText(format2dian(batteryPercentage[2]))
                    mVBind.fenya3.setText(format2dian(batteryPercentage[3]))
                    mVBind.fenya4.setText(format2dian(batteryPercentage[4]))
                } else if (batteryPercentage.size == 4) {
                    mVBind.fenya1.setText(format2dian(batteryPercentage[0]))
                    mVBind.fenya2.setText(format2dian(batteryPercentage[1]))
                    mVBind.fenya3.setText(format2dian(batteryPercentage[2]))
                    mVBind.fenya4.setText(format2dian(batteryPercentage[3]))
                } else if (batteryPercentage.size == 7) {
                    mVBind.fenya5Lin.visibility = View.VISIBLE
                    mVBind.dianyaText.setText(format2dian(batteryPercentage[0]))
                    mVBind.batteryV.setText(format2dian(batteryPercentage[0]) + "V")
                    mVBind.fenya1.setText(format2dian(batteryPercentage[1]))
                    mVBind.fenya2.setText(format2dian(batteryPercentage[2]))
                    mVBind.fenya3.setText(format2dian(batteryPercentage[3]))

                    mVBind.fenya4.setText(format2dian(batteryPercentage[4]))
                    mVBind.fenya5.setText(format2dian(batteryPercentage[5]))
                    mVBind.fenya6.setText(format2dian(batteryPercentage[6]))

                }
            }

            // This sets returnBackOptionkt from powAct. The gpsInterfs block below runs later and
            // writes the same view, so whenever gpsInterfs has data, its visibility and text win.
            if (powAct.isNotEmpty()) {
                if (powAct[position] == "1") {
                    mVBind.returnBackOptionkt.setText(getString(R.string.return_back_close))
                    mVBind.returnBackOptionkt.visibility = View.VISIBLE
                } else {
                    mVBind.returnBackOptionkt.visibility = View.GONE
                }
            }

            // A value of 1 shows the GPS-lost message and red colouring; any other value hides the
            // message. Either way, this overrides what the powAct block just set.
            if (gpsInterfs.isNotEmpty()) {
                if (gpsInterfs[position] == 1) {
                    mVBind.returnBackOptionkt.setText(getString(R.string.gps_lost2))
                    mVBind.returnBackOptionkt.visibility = View.VISIBLE
                    mVBind.gpsError.setTextColor(Color.parseColor("#CC0000"))
                } else {
                    mVBind.returnBackOptionkt.visibility = View.GONE
                    mVBind.gpsError.setTextColor(Color.parseColor("#FFFFFF"))
                }
                mVBind.gpsError.setText(getStateString(gpsInterfs[position].toString()))
            }


            // Entries that contain "-" are taken as already formatted. Other entries are parsed as
            // a Long and formatted with dateFormatHMSS3, and the raw text is shown if parsing
            // fails.
            if (timeStamps.isNotEmpty() && isStringNull(timeStamps[position])) {
                if (timeStamps[position].contains("-")) {
                    mVBind.timeStampText.setText(timeStamps[position])
                } else {
                    try {
                        val timestamp = timeStamps[position].toLong()
                        val dateTime = TimeUtil.strFormatData(TimeUtil.dateFormatHMSS3, timestamp)
                        mVBind.timeStampText.setText(dateTime)
                    } catch (e: Exception) {
                        mVBind.timeStampText.setText(timeStamps[position])
                    }
                }
            }

            if (batteryType.isNotEmpty() &&  isStringNull(batteryType[position])) {
                mVDBind?.batteryTypeKt?.setText(batteryType[position])
            }


            if (imTemperature.isNotEmpty() &&  isStringNull(imTemperature[position])) {
                mVBind.imuKt?.setText(imTemperature[position])
            }


            if (fkFiremwareV.isNotEmpty() &&  isStringNull(fkFiremwareV[position])) {
                mVBind.fchwVersion.setText(fkFiremwareV[position])
            }
            if (batteryCo.isNotEmpty()) {

                // Only "1" counts as a fault. Every other value, including empty, shows good.
                if ("1" == batteryCo[position]) {
                    mVBind.batteryCom.setText(getString(R.string.cloudStatusBad))
                    val color = ContextCompat.getColor(getActivity(), R.color.red)
                    mVBind.batteryCom.setTextColor(color)
                } else {
                    mVBind.batteryCom.setText(getString(R.string.cloudStatusGood))
                    val color = ContextCompat.getColor(getActivity(), R.color.white)
                    mVBind.batteryCom.setTextColor(color)
                }

            }


            if (aspTimeDatas.isNotEmpty() &&  isStringNull(aspTimeDatas[position])) {
                mVBind.apsTime.setText(aspTimeDatas[position])
            }


            if (fpvRateDatas.isNotEmpty() &&  isStringNull(fpvRateDatas[position])) {
                mVDBind?.FPVRate?.setText(fpvRateDatas[position])
            }

            if (bigIntervalNumDatas.isNotEmpty() &&  isStringNull(bigIntervalNumDatas[position])) {
                mVDBind?.bigInterval?.setText(bigIntervalNumDatas[position])
            }
            if (morotA.isNotEmpty()) {
                mVBind.dianji1.setText(morotA[position])
                mVBind.dianji2.setText(morotB[position])
                mVBind.dianji3.setText(morotC[position])
                mVBind.dianji4.setText(morotD[position])
                mVBind.airEle1Text.setText(morotA[position])
                mVBind.airEle2Text.setText(morotB[position])
                mVBind.airEle3Text.setText(morotC[position])
                mVBind.airEle4Text.setText(morotD[position])
            }

            if (rFreband.isNotEmpty()) {
                mVDBind?.rFrebandValue?.setText(rFreband[position])
            }

            if (rMCSValueList.isNotEmpty()) {
                mVDBind?.rMCSValue?.setText(rMCSValueList[position])
            }

            if (pMCSValueList.isNotEmpty()) {
                mVDBind?.pMCSValue?.setText(pMCSValueList[position])
            }

            if (snrValueList.isNotEmpty()) {
                mVDBind?.snrValue?.setText(snrValueList[position])
            }

            if (skySnrList.isNotEmpty()) {
                mVDBind?.skySnrValue?.setText(skySnrList[position])
            }

            if (kxwmcsList.isNotEmpty()) {
                mVDBind?.KXWMCSValue?.setText(kxwmcsList[position])
            }

            // verCode is parsed here without the numeric check used in the GPS block, so a
            // non-numeric verCode ends the update at this point. Android records below 18 take the
            // battery serial from each sample; all others take it from the header.
            if (!TextUtils.isEmpty(recordHead!!.verCode)
                && recordHead!!.verCode.toInt() < 18
                && recordHead!!.plat.contains("android")
            ) {
                // If the per-sample serial list is empty, both serial views keep their previous
                // text.
                if (batSNList.isNotEmpty()) {
                    mVDBind?.batSelNum?.setText(batSNList[position])
                    mVBind.batSerialNum?.setText(batSNList[position])
                }
            } else {
                mVDBind?.batSelNum?.setText(recordHead!!.batSerialNum)
                mVBind.batSerialNum.setText(recordHead!!.batSerialNum)
            }


            if (icmpNetWorkList.isNotEmpty()) {
                mVDBind?.icmpNetWorkValue?.setText(icmpNetWorkList[position])
            }


            if (imeiData.isNotEmpty()) {
                mVDBind?.imeiValue?.setText(imeiData[position])
            }

            if (abnormalPowerList.isNotEmpty()) {
                mVDBind?.isModifiedBattery?.setText(abnormalPowerList[position])
            }

            if (rmcsClassList.isNotEmpty()) {
                mVDBind?.rMCSClassValue?.setText(rmcsClassList[position])
            }

            if (pmcsclassList.isNotEmpty()) {
                mVDBind?.pMCSClassValue?.setText(pmcsclassList[position])
            }
            if (useRSignalList.isNotEmpty()) {
                mVDBind?.useRSignalValue?.setText(useRSignalList[position])
            }
            if (batPowerList.isNotEmpty()) {
                mVDBind?.batPowerValue?.setText(batPowerList[position])
            }



            if (usbConStatus.isNotEmpty()) {
                mVDBind?.isUSBConnectValue?.setText(usbConStatus[position])
            }

            if (altitudeLocals.isNotEmpty() && isStringNull(altitudeLocals[position])) {
                // Stored in hundredths of a metre. For example, 12345 becomes 123.45 before
                // format2dian and the "m" suffix.
                val height = (altitudeLocals[position].toDouble() + 0f).toDouble() / 100f
                mVBind.jdHeightText.setText(format2dian(height.toString()) + "m")
            }

            if (fkFlyLog2.isNotEmpty()) {
                val substring = fkFlyLog2[position]
                if (!TextUtils.isEmpty(substring)) {
                    // A filled entry must split into at least 19 comma fields; fewer ends the
                    // update at the first missing field.
                    val strs = substring.split(",")

                    mVDBind?.timeUsec2?.setText(format2dian(strs[0]))
                    mVDBind?.attiQuat?.setText(format2dian(strs[1]))
                    mVDBind?.attiQuat1?.setText(format2dian(strs[2]))
                    mVDBind?.attiQuat2?.setText(format2dian(strs[3]))
                    mVDBind?.attiQuat3?.setText(format2dian(strs[4]))
                    mVDBind?.rollspeed?.setText(format2dian(strs[5]))
                    mVDBind?.pitchspeed?.setText(format2dian(strs[6]))
                    mVDBind?.yawspeed?.setText(format2dian(strs[7]))
                    mVDBind?.stateLat?.setText(format2dian(strs[8]))
                    mVDBind?.stateLon?.setText(format2dian(strs[9]))
                    mVDBind?.stateAlt?.setText(format2dian(strs[10]))
                    mVDBind?.stateVx?.setText(format2dian(strs[11]))
                    mVDBind?.stateVy?.setText(format2dian(strs[12]))
                    mVDBind?.stateVz?.setText(format2dian(strs[13]))
                    mVDBind?.indAirs?.setText(format2dian(strs[14]))
                    mVDBind?.trueAirs?.setText(format2dian(strs[15]))

                    mVDBind?.stateXacc?.setText(format2dian(strs[16]))
                    mVDBind?.stateYacc?.setText(format2dian(strs[17]))
                    mVDBind?.stateZacc?.setText(format2dian(strs[18]))
                }
            }

            // The header messages are the same for every sample. Only the title is shown when a
            // message is absent.
            if (isStringNull(recordHead!!.historyflyErrorMsg)) {
                mVBind.historyError.setText(getString(R.string.flight_historyflyErrorMsg) + recordHead!!.historyflyErrorMsg)
            } else {
                mVBind.historyError.setText(getString(R.string.flight_historyflyErrorMsg))
            }

            if (isStringNull(recordHead!!.historyoverDischargedMsg)) {
                mVBind.historyFangdian.setText(getString(R.string.flight_historyoverDischargedMsg) + recordHead!!.historyoverDischargedMsg)
            } else {
                mVBind.historyFangdian.setText(getString(R.string.flight_historyoverDischargedMsg))
            }



            // Same colour rule as the blocks below: "0" is white, and any other value is red.
            if (batteryLongUnUsed.isNotEmpty() &&  isStringNull(batteryLongUnUsed[position])) {
                mVBind.batteryLongUnunseKt?.setText(getStateString(batteryLongUnUsed[position]))
                if(batteryLongUnUsed[position] == "0"){
                    mVBind.batteryLongUnunseKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVBind.batteryLongUnunseKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }



            // Codes "0", "1" and "2" map to N, S and F. Any other code clears the label.
            if (remoteType.isNotEmpty()) {
                val data = remoteType[position]
                var model = ""
                if (data == "0") {
                    model = "N"
                } else if (data == "1") {
                    model = "S"
                } else if (data == "2") {
                    model = "F"
                }
                mVBind.controlMode.setText("" + model)
            }



            // USB mode 2 means the sample reports "true", 1 means any other value, and 0 means the
            // record has no such column. The control signal level chosen above is passed along
            // with it.
            if (isUSBConnects.isNotEmpty()) {
                if ("true" == isUSBConnects[position]) {
                    setUSBConnectsType(2, rockerHand)
                } else {
                    setUSBConnectsType(1, rockerHand)
                }
            } else {
                setUSBConnectsType(0, rockerHand)
            }


            // "2" and "3" select their own stick-mode labels; every other value, including empty,
            // shows the US label.
            if (uRockType.isNotEmpty()) {
                val urockdata = uRockType[position]
                if (urockdata == "2") {
                    mVBind.uRockTypeKt.setText(getString(R.string.setting_remote_jp))
                    mVBind.userLookHand.setText(getString(R.string.setting_remote_jp))
                } else if (urockdata == "3") {
                    mVBind.uRockTypeKt.setText(getString(R.string.h517_setting_aircraft_29))
                    mVBind.userLookHand.setText(getString(R.string.h517_setting_aircraft_29))
                } else {
                    mVBind.uRockTypeKt.setText(getString(R.string.setting_remote_us))
                    mVBind.userLookHand.setText(getString(R.string.setting_remote_us))
                }
            }

            if (isHeadMode.isNotEmpty() &&  isStringNull(isHeadMode[position])) {
                mVBind.isHeadModeKt?.setText(getStateString(isHeadMode[position]))
            }

            if (isBatteryXundian.isNotEmpty() &&  isStringNull(isBatteryXundian[position])) {
                mVDBind?.isBatteryXundianKt?.setText(getStateString(isBatteryXundian[position]))
                if(isBatteryXundian[position] == "0"){
                    mVDBind?.isBatteryXundianKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.isBatteryXundianKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            if (isBatteryOld.isNotEmpty() &&  isStringNull(isBatteryOld[position])) {
                mVDBind?.isBatteryOldKt?.setText(getStateString(isBatteryOld[position]))
                if(isBatteryOld[position] == "0"){
                    mVDBind?.isBatteryOldKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.isBatteryOldKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            if (xudiancount.isNotEmpty() &&  isStringNull(xudiancount[position])) {
                mVDBind?.xudiancountKt?.setText("" + xudiancount[position])
                if(xudiancount[position] == "0"){
                    mVDBind?.xudiancountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.xudiancountKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            if (guofangCount.isNotEmpty() &&  isStringNull(guofangCount[position])) {
                mVDBind?.guofangCountKt?.setText("" + guofangCount[position])
                if(guofangCount[position] == "0"){
                    mVDBind?.guofangCountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.guofangCountKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            // The raw value is written first and then always replaced: "0" shows no, and anything
            // else shows yes.
            if (strongWind.isNotEmpty() &&  isStringNull(strongWind[position])) {
                mVBind.strongWindKt?.setText("" + strongWind[position])
                if(strongWind[position] == "0"){
                    mVBind.strongWindKt?.setText(getString(R.string.setting_no))
                }else{
                    mVBind.strongWindKt?.setText(getString(R.string.setting_yes))
                }
            }

            if (volMathchMax.isNotEmpty() &&  isStringNull(volMathchMax[position])) {
                mVBind.currentBatteryErrorText?.setText(getStateString(volMathchMax[position]))
            }

            if (volMathchBigger.isNotEmpty() &&  isStringNull(volMathchBigger[position])) {
                mVBind.biggerBatteryErrorText?.setText(getStateString(volMathchBigger[position]))
            }

            if (haodianfastcount.isNotEmpty() &&  isStringNull(haodianfastcount[position])) {
                mVDBind?.haodianfastcountKt?.setText("" + haodianfastcount[position])
                if(haodianfastcount[position] == "0"){
                    mVDBind?.haodianfastcountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.haodianfastcountKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }


            if (isOld.isNotEmpty() &&  isStringNull(isOld[position])) {
                mVDBind?.isOldKt?.setText(getStateString(isOld[position]))
                if(isOld[position] == "0"){
                    mVDBind?.isOldKt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVDBind?.isOldKt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            if (sensorsPresent.isNotEmpty() &&  isStringNull(sensorsPresent[position])) {

                // The first cleared bit among 1, 2, 8, 32 and 4, checked in that order, picks the
                // message; if all five are set, the status is good. For example, 45 (1+4+8+32) has
                // bit 2 cleared and shows sensor_status_4, while 47 shows good.
                if ((sensorsPresent[position].toLong() and 1L) == 0L) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_3))
                } else if ((sensorsPresent[position].toLong() and 2L) == 0L) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_4))
                } else if ((sensorsPresent[position]
                        .toLong() and 8L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_6))
                } else if ((sensorsPresent[position]
                        .toLong() and 32L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_2))
                } else if ((sensorsPresent[position]
                        .toLong() and 4L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.geomagnetic_init_failed))
                } else if ((sensorsPresent[position]
                        .toLong() and 1L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_8))
                } else if ((sensorsPresent[position]
                        .toLong() and 2L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_9))
                } else if ((sensorsPresent[position]
                        .toLong() and 8L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_6))
                } else if ((sensorsPresent[position]
                        .toLong() and 4L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.geomagnetic_init_failed))
                } else if ((sensorsPresent[position]
                        .toLong() and 32L) == 0L
                ) {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.h501m_sensor_status_7))
                } else {
                    mVBind.sensorsPresentKt?.setText(getString(R.string.cloudStatusGood))
                }

            }

            if (sensorsHealth.isNotEmpty() &&  isStringNull(sensorsHealth[position])) {
                // Same bit order as sensorsPresent: the first cleared bit among 1, 2, 8, 32 and 4
                // decides, and 47 shows good.
                if ((sensorsHealth[position].toLong() and 1L) == 0L) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_3))
                } else if ((sensorsHealth[position].toLong() and 2L) == 0L) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_4))
                } else if ((sensorsHealth[position]
                        .toLong() and 8L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_6))
                } else if ((sensorsHealth[position]
                        .toLong() and 32L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_2))
                } else if ((sensorsHealth[position]
                        .toLong() and 4L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.geomagnetic_init_failed))
                } else if ((sensorsHealth[position]
                        .toLong() and 1L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_8))
                } else if ((sensorsHealth[position]
                        .toLong() and 2L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_9))
                } else if ((sensorsHealth[position]
                        .toLong() and 8L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_6))
                } else if ((sensorsHealth[position]
                        .toLong() and 4L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.geomagnetic_init_failed))
                } else if ((sensorsHealth[position]
                        .toLong() and 32L) == 0L
                ) {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.h501m_sensor_status_7))
                } else {
                    mVBind.sensorsHealthKt?.setText(getString(R.string.cloudStatusGood))
                }
            }


            if (errorsCount1.isNotEmpty() &&  isStringNull(errorsCount1[position])) {
                mVDBind?.errorsCount1Kt?.setText(errorsCount1[position])
            }

            if (isOVerchange.isNotEmpty() &&  isStringNull(isOVerchange[position])) {
                mVDBind?.isOverChange?.setText(isOVerchange[position])
            }

            if (errorsCount2.isNotEmpty() &&  isStringNull(errorsCount2[position])) {
                mVBind.errorsCount2Kt?.setText(getStateString(errorsCount2[position]))
                if(errorsCount2[position] == "0"){
                    mVBind.errorsCount2Kt?.setTextColor(Color.parseColor("#FFFFFF"))
                }else{
                    mVBind.errorsCount2Kt?.setTextColor(Color.parseColor("#FF0000"))
                }
            }

            if (batCapacity.isNotEmpty() &&  isStringNull(batCapacity[position])) {
                mVBind.batCapacityKt?.setText(batCapacity[position])
            }

            if (returnHeight.isNotEmpty() &&  isStringNull(returnHeight[position])) {
                mVBind.returnHeightKt?.setText(returnHeight[position])
            }

            // Codes 0 to 3 map to auto, open, close and tips50. Other codes leave the previous
            // text.
            if (fillLightSet.isNotEmpty()) {
                if(fillLightSet[position] == "0"){
                    mVBind.fillLightSetKt?.setText(getString(R.string.zino_video_auto))
                }
                else if(fillLightSet[position] == "1"){
                    mVBind.fillLightSetKt?.setText(getString(R.string.setting_map_calibration_open))
                } else if(fillLightSet[position] == "2"){
                    mVBind.fillLightSetKt?.setText(getString(R.string.setting_map_calibration_close))
                } else if(fillLightSet[position] == "3"){
                    mVBind.fillLightSetKt?.setText(getString(R.string.tips50))
                }
            }

            if (airTemplates.isNotEmpty() && isStringNull(airTemplates[position])) {
                try {
                    // Shows 90% of the stored value, truncated toward zero. For example, 47
                    // becomes 42 (from 42.3); text that is not a number is shown as it is.
                    mVBind.airTemplatesText?.setText(""+(airTemplates[position].toFloat() * 0.9f).toInt())
                }catch ( e :  Exception){
                    mVBind.airTemplatesText?.setText(airTemplates[position])
                }
            }


            // Codes 0 to 2 map to close, airstop and bypass. Other codes leave the previous text.
            if (avoidanceSet.isNotEmpty()) {


                if(avoidanceSet[position] == "0"){
                    mVBind.avoidanceSetKt?.setText(getString(R.string.setting_map_calibration_close))
                }else if(avoidanceSet[position] == "1"){
                    mVBind.avoidanceSetKt?.setText(getString(R.string.airstop_title))
                }else if(avoidanceSet[position] == "2"){
                    mVBind.avoidanceSetKt?.setText(getString(R.string.bypass_title))
                }
            }

            // Only "0" and "1" change the text. Other codes leave the previous text.
            if (antiWindSet.isNotEmpty()) {
                val antiWindSetData = antiWindSet[position]
                if(antiWindSetData == "0"){
                    mVBind.strongWindKt2?.setText(getString(R.string.setting_map_calibration_close))
                }else if(antiWindSetData == "1"){
                    mVBind.strongWindKt2?.setText(getString(R.string.setting_map_calibration_open))
                }
            }


            if (binbotDis.isNotEmpty() && isStringNull(binbotDis[position])) {
                mVDBind?.binbotDisKt?.setText(binbotDis[position])
            }

            if (volDiffDtStatus.isNotEmpty() && isStringNull(volDiffDtStatus[position])) {
                mVBind.volDiffDtValue?.setText(volDiffDtStatus[position])
            }

            if (batErrorCntStatus.isNotEmpty() && isStringNull(batErrorCntStatus[position])) {
                mVBind.batErrorCntValue?.setText(batErrorCntStatus[position])
            }

            if (accZStatus.isNotEmpty() && isStringNull(accZStatus[position])) {
                mVDBind?.accZValue?.setText(accZStatus[position])
            }

            if (pyhagorous3Accstatus.isNotEmpty() && isStringNull(pyhagorous3Accstatus[position])) {
                mVDBind?.pyhagorous3ACCValue?.setText(pyhagorous3Accstatus[position])
            }

            if (pyhagorous3Gyrostatus.isNotEmpty() && isStringNull(pyhagorous3Gyrostatus[position])) {
                mVDBind?.pyhagorous3GYROValue?.setText(pyhagorous3Gyrostatus[position])
            }

            if (optFlowEnabledStatus.isNotEmpty() && isStringNull(optFlowEnabledStatus[position])) {
                mVDBind?.optFlowEnabledValue?.setText(optFlowEnabledStatus[position])
            }

            if (imuSensorErrorStatus.isNotEmpty() && isStringNull(imuSensorErrorStatus[position])) {
                mVDBind?.imuSensorErrorValue?.setText(imuSensorErrorStatus[position])
            }

            if (gpsPositionStatus.isNotEmpty() && isStringNull(gpsPositionStatus[position])) {
                // Line breaks are removed so the value stays on a single line.
                mVDBind?.gpsPositionStatusValue?.setText(gpsPositionStatus[position].replace("\n",""))
            }
            // A null switch leaves the view unchanged. 1 shows supported, and any other value
            // shows not supported.
            recordHead?.aFreSwitch?.let {
                mVDBind?.AFreSwitchValue?.setText(if (recordHead?.aFreSwitch == 1)getString(R.string.support) else getString(R.string.nonsupport))
            }
            recordHead?.rFreSwitch?.let {
                mVDBind?.RFreSwitchValue?.setText(if (recordHead?.rFreSwitch == 1)getString(R.string.support) else getString(R.string.nonsupport))
            }

            if (csqRssi4GData.isNotEmpty() && isStringNull(csqRssi4GData[position])) {
                mVDBind?.csqRssi?.setText(csqRssi4GData[position])
            }

            if (csqBer4GData.isNotEmpty() && isStringNull(csqBer4GData[position])) {
                mVDBind?.csqBer?.setText(csqBer4GData[position])
            }

            if (sqiRSRP4GData.isNotEmpty() && isStringNull(sqiRSRP4GData[position])) {
                mVDBind?.sqiRSRP?.setText(sqiRSRP4GData[position])
            }

            if (sqiRSRQ4GData.isNotEmpty() && isStringNull(sqiRSRQ4GData[position])) {
                mVDBind?.sqiRSRQ?.setText(sqiRSRQ4GData[position])
            }

            if (sqiSINR4GData.isNotEmpty() && isStringNull(sqiSINR4GData[position])) {
                mVDBind?.sqiSINR?.setText(sqiSINR4GData[position])
            }

            if (mainMode4GData.isNotEmpty() && isStringNull(mainMode4GData[position])) {
                mVDBind?.mainMode?.setText(mainMode4GData[position])
            }

            if (subMode4GData.isNotEmpty() && isStringNull(subMode4GData[position])) {
                mVDBind?.subMode?.setText(subMode4GData[position])
            }

            if (actType4GData.isNotEmpty() && isStringNull(actType4GData[position])) {
                mVDBind?.actType?.setText(actType4GData[position])
            }

            // These two are indexed without an emptiness check, so both lists must cover every
            // position.
            mVDBind?.simInstall?.setText(simInstall4GData[position])
            mVDBind?.networkLogin?.setText(networkLogin4GData[position])

        } catch (e: Exception) {
            e.printStackTrace()
            LogX.e("sam.reed log ===>Exception:" + e)
        }
    }

    private var usbConStatus: MutableList<String> = ArrayList()//遥控usb连接

    private var batteryV: MutableList<String> = ArrayList() // 电池电压

    private var batteryType: MutableList<String> = ArrayList() // 电池类型

    private var fkFiremwareV: MutableList<String> = ArrayList() // 飞控版本号

    private var imTemperature: MutableList<String> = ArrayList() // IMU计算温度

    private var batteryCo: MutableList<String> = ArrayList () // 电芯电量集合

    private var aspTimeDatas: MutableList<String> = ArrayList() // 链路时长

    private var fpvRateDatas: MutableList<String> = ArrayList() // 天空端FPV码率

    private var bigIntervalNumDatas: MutableList<String> = ArrayList() // 任务模式和自动返航模式发生长时间缓存数据

    private var isUSBConnects: MutableList<String> = ArrayList() // 天空端usb连接情况

    private var flyNumber: String = ""

    private var flySerialNumbers = "";

    private var airBssids = "";// 飞机图包wifi mac地址

    private var pictureVer: String = "" // 图包软件版本

    private var uRockType: MutableList<String> = ArrayList() // 记录摇杆的类型说明摇杆为美国手或日本手，1 为日本手，2为美国手

    private var isHeadMode: MutableList<String> = ArrayList() //记录该用户是不是新手模式，0 是老手模式， 1是新手模式

    private var powAct: MutableList<String> = ArrayList() // 电池数值变化的负载，ｗ/s

    /**
     * With this layout, a parsed value of 24 (binary 11000) has the 4th bit (8) and the 5th bit
     * (16) set, meaning balancing is on and custom data is used for battery 1. The value is stored
     * as text, so it must be parsed to an Int before masking.
     */
    private var batteryFunction: MutableList<String> = ArrayList() // 电池功能位，低３位预留，第４位表示电池的均衡功能状态，置位时表示电池均衡功能开启，第５位表示是否使用自定义电池１数据，否则使用配置电池1的信息为电池1,第６位同理表示电池２

    private var isBatteryXundian: MutableList<String> = ArrayList() //电池2是视否是在巡电中

    private var isBatteryOld: MutableList<String> = ArrayList() //电池2是否是旧电池

    private var isOld: MutableList<String> = ArrayList() //电池2里面的电芯是否有老化电芯

    private var xudiancount: MutableList<String> = ArrayList() //电池2里面的是否巡电的次数

    private var haodianfastcount: MutableList<String> = ArrayList() //电池2里面快速耗电的次数

    private var guofangCount: MutableList<String> = ArrayList()

    private var strongWind: MutableList<String> = ArrayList() //记录标记为强风模式

    private var volMathchMax: MutableList<String> = ArrayList() // 电芯最大压降

    private var volMathchBigger: MutableList<String> = ArrayList()

    private var sensorsPresent: MutableList<String> = ArrayList() // 传感器信号

    private var sensorsHealth: MutableList<String> = ArrayList()// 传感器状态

    private var errorsCount1: MutableList<String> = ArrayList() // 传感器告警

    private var errorsCount2: MutableList<String> = ArrayList() // 飞行错误

    private var userActions: MutableList<String> = ArrayList() // 用户操作数据 触发时有状态顺序 start end 重复多次

    private var remoteType: MutableList<String> = ArrayList() //遥控器类型 0-未知 1-8E 2-8SE 3-愚公

    private var isOVerchange: MutableList<String> = ArrayList() //是否过充

    private var fAvoidanceData: MutableList<String> = ArrayList() //更多状态 一栏 前向避障开关和方向监测

    private var bAvoidanceData: MutableList<String> = ArrayList() //返航水平安全距离

    private var leftAvoData: MutableList<String> = ArrayList() //左方向距离

    private var rightAvoData: MutableList<String> = ArrayList() //右方向距离

    private var topAvoData: MutableList<String> = ArrayList() //上方向距离

    private var bootomAvoData: MutableList<String> = ArrayList() //下方向距离

    private var tofLogForwardData: MutableList<String> = ArrayList() //前tof原始数据

    private var tofLogRearData: MutableList<String> = ArrayList() //后

    private var tofLogLeftData: MutableList<String> = ArrayList() //左

    private var tofLogRightData: MutableList<String> = ArrayList() //右

    private var tofLogTopData: MutableList<String> = ArrayList() //上

    private var realTimeITData: MutableList<String> = ArrayList() //TOP状态实时信息

    private var realTimeRUSBData: MutableList<String> = ArrayList() //天空端与遥控器USB通信实时连接状态

    private var has4GData: MutableList<String> = ArrayList() //4G模块是否存在

    private var use4GData: MutableList<String> = ArrayList() //当前是否使用4G链路

    private var signal4GData: MutableList<String> = ArrayList() //4G信号强度 （0-5，业务上0-3即可）数值越大，信号越好

    private var phoneSignal4GData: MutableList<String> = ArrayList() //手机信号强度 （0-5，业务上0-3即可）数值越大，信号越好

    private var typeUse4GData: MutableList<String> = ArrayList() //当前4G使用的运营商： 0-无sim卡 1-移动 2-联通 3-电信

    private var bitrate4GData: MutableList<String> = ArrayList() //4G模块的传输上行码率（fpv上行）

    private var csqRssi4GData: MutableList<String> = ArrayList() //当前4G的csqRssi

    private var csqBer4GData: MutableList<String> = ArrayList() //当前4G的csqBer

    private var sqiRSRP4GData: MutableList<String> = ArrayList() //当前4G的sqiRsrp值

    private var sqiRSRQ4GData: MutableList<String> = ArrayList() //当前4G的sqiRSRQ值

    private var sqiSINR4GData: MutableList<String> = ArrayList() //当前4G的sqiSINR值

    private var mainMode4GData: MutableList<String> = ArrayList() //当前4G的主模态

    private var subMode4GData: MutableList<String> = ArrayList() //当前4G的辅模态

    private var actType4GData: MutableList<String> = ArrayList() //当前4G的激活类型

    private var simInstall4GData: MutableList<String> = ArrayList() //当前4G的Sim卡安装状态

    private var networkLogin4GData: MutableList<String> = ArrayList() //当前4G的网络注册状态

    private var exhaustionModeData: MutableList<String> = ArrayList() //电池自耗模式开关

    private var airLockData: MutableList<String> = ArrayList() //水平锁定开关开启或关闭

    private var movingTakeOffData: MutableList<String> = ArrayList() //移动起飞开启或关闭

    private var beginnerModeData: MutableList<String> = ArrayList() //新手模式开启或关闭

    private var disconnectionBehaviorData: MutableList<String> = ArrayList() //断连后续飞航线行为

    private var gimbalAngleData: MutableList<String> = ArrayList() //云台初始角度开启或关闭

    private var rcfpvbitrateData: MutableList<String> = ArrayList() //当前fpv limit码率

    private var modifiedBatData: MutableList<String> = ArrayList() //自定义电池参数修改时机

    private var volDiffStatusData: MutableList<String> = ArrayList() //电池自损检测状态

    private var airdropperStaData: MutableList<String> = ArrayList() //航空投弹器状态

    private var batAdaptiveData: MutableList<String> = ArrayList() //智能电池均衡 的开启或关闭状态

    private var airRemoteVersion: String = "" // 天空端遥控软件版本

    private var tofVersion: String = "" // tof 版本

    private var rsVersion: String = "" // RS 版本 //遥控器软件

    private var rwVersion: String = "" // 调频1.8g   / RW版本

    private var rw1002Version: String = ""

    private var pw1002Version: String = ""

    private var modelInfo: String = "" // 飞机型号

    private var fallHisStr: String = "" // 飞机跌落

    private var fallInfo: String = ""// 当前跌落

    private var currentFallDataStr: String = "" // 记录当前解析的角度数据

    private fun getFallString(codeString: String): String {
        var result: String
        // An empty code or "0" means no fall, shown in white. Any other code is shown in red.
        if (TextUtils.isEmpty(codeString) || codeString == "0") {
            mVBind.isFallKt.setTextColor(Color.parseColor("#FFFFFF"))
            result = getString(R.string.setting_no)
        } else {
            val errorCode = codeString.toInt()
            result = "$errorCode "
            // Bit 2 is collision, bit 1 side rollover and bit 0 rollover, so "5" yields "5 " plus
            // the collision and rollover texts. A non-numeric code throws NumberFormatException.
            if (errorCode shr 2 and 1 > 0) {
                result += getString(R.string.flight_collision)
            }
            if (errorCode shr 1 and 1 > 0) {
                result += getString(R.string.flight_sideRollover)
            }
            if (errorCode and 1 > 0) {
                result += getString(R.string.flight_rollover)
            }
            mVBind.isFallKt.setTextColor(Color.parseColor("#FF0000"))
        }
        return result
    }

    private fun showCurrentFallData(datas: String) {
        val logBean: FallLogBean =
            Gson().fromJson(datas, FallLogBean::class.java)
        // The summary is kept only when the log's flight number matches the record being shown.
        // The two labels below are set either way.
        if (flyNumber == logBean.flyNumber.toString()) {
            currentFallDataStr =
                logBean.time + ",num:" + logBean.flyNumber + ",isF:" + logBean.isFall + ",isP:" + logBean.isPowerOff + ",tp:" + logBean.datatType + "," + logBean.airName + ",rT:" + logBean.restartType + ";"
            LogX.e("sam.reed log 当前飞行记录 炸机数据：currentFallDataStr：$currentFallDataStr")
        }
        mVBind.isFallKt.text =
            "" + getFallString(recordHead!!.isDrop)
        mVBind.isPowerOffKt.text =
            getStateString(recordHead!!.isPowOff)
    }

    // 滑动进度的时候显示信息窗口
    private fun setSeekUserMark(index: Int) {
        // The index must be within userActions. An empty or "0" action hides the window and
        // schedules nothing.
        if (userActions[index] == "0" || TextUtils.isEmpty(userActions[index])) {
            if (roleViewAnnotation != null && roleViewAnnotation != null) {
                roleViewAnnotation!!.setVisibility(View.GONE)
            }
            return
        }
        val tmpAction = userActions[index].toInt()
        val snippetName = AirConstant.getUserOptionStr(this, tmpAction)
        if (null != roleViewAnnotation) {
            if (null != myInfoBinding) {
                myInfoBinding!!.snippet.text = snippetName
            }
            if (null != roleViewAnnotation) {
                roleViewAnnotation!!.setVisibility(View.VISIBLE)
            }
            // Pending messages are cleared first, so only the latest 5-second delay for message 1
            // stays queued.
            showWDialogHandler.removeCallbacksAndMessages(null)
            val msg = Message()
            msg.what = 1
            showWDialogHandler.sendMessageDelayed(msg, 5000)
        }
    }

    private fun addUserOptionMark(option: String) {
        // A non-numeric option throws NumberFormatException.
        val currentAction = option.toInt()
        // The window is shown only when the action changes. preAction is updated even when there
        // is no text, so the same action is not looked up again.
        if (currentAction != preAction) {
            val snippetName = AirConstant.getUserOptionStr(this, currentAction)
            if (TextUtils.isEmpty(snippetName)) {
                preAction = currentAction
                return
            }
            //添加信息窗口
            if (null != roleViewAnnotation) {
                if (null != myInfoBinding) {
                    myInfoBinding!!.snippet.text = snippetName
                }
                if (null != roleViewAnnotation) {
                    roleViewAnnotation!!.setVisibility(View.VISIBLE)
                }
                showWDialogHandler.removeCallbacksAndMessages(null)
                val msg = Message()
                msg.what = 1
                showWDialogHandler.sendMessageDelayed(msg, 5000)
            }
            preAction = currentAction
        }
    }

    private fun hintInfoWindow() {
        // Cancels the delayed message before hiding, so a queued message cannot act after the
        // window is gone.
        showWDialogHandler.removeCallbacksAndMessages(null)
        if (roleViewAnnotation != null) {
            roleViewAnnotation!!.setVisibility(View.GONE)
        }
    }

    private var fkFlyLog: MutableList<String> = ArrayList()

    private var fkFlyLog2: MutableList<String> = ArrayList()

    private var batteryRemain: MutableList<String> = ArrayList() // 电池预计剩余时间

    private var batteryLongUnUsed: MutableList<String> = ArrayList() // 电池存放时长

    private var realInfoBean:MutableList<RealInfo> = ArrayList()

    //鼠标模式显示缩略图
    @SuppressLint("ClickableViewAccessibility")
    private fun initMouseShowSceneReplay() {
        // Raised above siblings so the floating thumbnail is drawn over the rest of the playback
        // screen and receives touches first.
        mVBind.showSceneReplay.bringToFront()
        mVBind.showSceneReplayRl.setOnTouchListener { v, event ->  //记录锁点击坐标。
            when (v.id) {
                R.id.showSceneReplayRl -> when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The down position is the reference for the first move delta; raw
                        // coordinates are used because the view itself moves under the finger.
                        lastShowSceneReplayX = event.rawX.toInt()
                        lastShowSceneReplayY = event.rawY.toInt()
                        clickShowSceneReplayTime = System.currentTimeMillis()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val dx = x - lastShowSceneReplayX
                        val dy = y - lastShowSceneReplayY
                        // Only left and top become margins below; right and bottom exist only for
                        // the bounds checks.
                        var left = mVBind.showSceneReplayRl.left + dx
                        var right = mVBind.showSceneReplayRl.right + dx
                        var top = mVBind.showSceneReplayRl.top + dy
                        var bottom = mVBind.showSceneReplayRl.bottom + dy
                        // 限制在回放区域内
                        if (left < 0) {
                            right = mVBind.showSceneReplayRl.width
                            left = 0
                        }
                        if (top < 0) {
                            bottom = mVBind.showSceneReplayRl.height
                            top = 0
                        }
                        // The right edge is checked after the left clamp, so a view wider than the
                        // container ends up pinned to the right. E.g. container 400, view 100,
                        // drag to left 350: right 450 > 400, so left becomes 300.
                        if (right > mVBind.showSceneReplay.width) {
                            left =
                                mVBind.showSceneReplay.width - mVBind.showSceneReplayRl.width
                        }
                        if (bottom > mVBind.showSceneReplay.height) {
                            top =
                                mVBind.showSceneReplay.height - mVBind.showSceneReplayRl.height
                        }
                        val layoutParams = FrameLayout.LayoutParams(
                            mVBind.showSceneReplayRl.width, mVBind.showSceneReplayRl.height
                        )
                        layoutParams.setMargins(left, top, 0, 0)
                        mVBind.showSceneReplayRl.layoutParams = layoutParams
                        // Resetting the reference each move makes every delta relative to the
                        // previous event, not to the first touch.
                        lastShowSceneReplayX = event.rawX.toInt()
                        lastShowSceneReplayY = event.rawY.toInt()
                    }

                    MotionEvent.ACTION_UP -> {
                        // These names are crossed, but the call below passes view.left then
                        // view.top, so the margins keep the position reached by dragging.
                        val left = mVBind.showSceneReplayRl.top
                        val top = mVBind.showSceneReplayRl.left
                        val layoutParams = FrameLayout.LayoutParams(
                            mVBind.showSceneReplayRl.width, mVBind.showSceneReplayRl.height
                        )
                        layoutParams.setMargins(top, left, 0, 0)
                        mVBind.showSceneReplayRl.layoutParams = layoutParams
                    }

                    else -> {}
                }
            }  //响应事件
            // Consuming every event keeps MOVE and UP coming to this listener.
            true
        }
    }

    //显示回放
    private fun isShowSceneReplay() {
        // Only acts when isDebug is set. Replay is shown only in test mode and with at least one
        // frame; outside test mode it is hidden.
        if (isDebug) {//app Test环境显示
            if (Utils.isTestMode()) {
                if (realInfoBean != null && realInfoBean!!.size > 0) {
                    mVBind.sceneReplay.visibility = View.VISIBLE
                    initMouseSceneReplay()
                }
            } else {
                mVBind.sceneReplay.visibility = View.GONE  //隐藏回放
            }
        }
    }

    private fun showSceneReplay() {
        // The guard stops listeners being attached again while the replay panel is already open.
        if (mVBind.showSceneReplay.visibility != View.VISIBLE) {
            isShowSceneReplay = true
            mVBind.showSceneReplay.visibility = View.VISIBLE
            initMouseShowSceneReplay()
            if (realInfoBean != null && realInfoBean!!.size > 0) {
                mVBind.showSceneReplayImg.setImageBitmap(Utils.ByteArrayToBitmap(realInfoBean!![0].bytes))
            }
            mVBind.showSceneReplayIsPlay.setOnClickListener {
                if (isPlay) {
                    // isPause must be set before stopSceneReplay so the current frame index
                    // survives, and resuming continues from the next frame.
                    isPause = true
                    stopSceneReplay()
                } else {
                    isPause = false
                    if (realInfoBean != null && realInfoBean!!.size > 0) {
                        startSceneReplay()
                    }
                }
                isPlay = !isPlay
            }
            mVBind.showSceneReplayIsClose.setOnClickListener {
                isShowSceneReplay = false
                mVBind.showSceneReplay.visibility = View.GONE
                stopSceneReplay()
            }
        }
    }

    /**
     * Optional second binding. Every write through it uses ?., so its fields are updated only
     * while it is set.
     */
    private var mVDBind: LayoutTestShowViewBinding? = null

    override fun onStart() {
        super.onStart()
        // The map view needs the activity lifecycle forwarded to it, here and in the two methods
        // below.
        mVBind.recordShowMap.onStart()
    }

    override fun onStop() {
        super.onStop()
        mVBind.recordShowMap.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mVBind.recordShowMap.onLowMemory()
    }

    /**
     * While the share fragment is shown, any key only closes it, and the key is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (recordShareFragment != null) {
            removeShareFragment()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onShareBack() {
        removeShareFragment()
    }

    private fun setIsDebugModel() {
        if (isDebug) {
            mVBind.llTestShowView.visibility = View.VISIBLE
            // Inflates only once, so repeated calls never add a second debug layout.
            if (mVDBind == null) {
                mVDBind = LayoutTestShowViewBinding.inflate(
                    layoutInflater
                )
                mVBind.llTestShowView.addView(mVDBind?.root)
            }
            mVBind.llTestShowDataView.visibility = View.VISIBLE
            mVBind.alretraRecordJoystickLeftLog.visibility = View.VISIBLE
            mVBind.logCrashInfoRoot.visibility = View.VISIBLE
            mVBind.ivDvView.visibility = View.VISIBLE
            // The debug area takes 40% of the screen height. For example, a height of 2000 px
            // gives 800 px.
            val size = (resources.displayMetrics.heightPixels * 0.4).toInt()
            val layoutParams = mVBind.recordDebugModelLay.layoutParams
            layoutParams.height = size
            mVBind.recordDebugModelLay.layoutParams = layoutParams
            openDebugModelView(0)
            val isShowLintChart =
                PreferencesUtils.getInstance().getBoolean("ALRETRA_IS_SHOW_RECORD_LINE_CHART", false)
            // The line-chart spinner needs both test mode and the stored preference.
            if (Utils.isTestMode() && isShowLintChart) {
                mVBind.graphSpinners.visibility = View.VISIBLE
            } else {
                mVBind.graphSpinners.visibility = View.GONE
            }
            if (Utils.isTestMode()) {
                mVBind.userBehaviorSpinnersLay.visibility = View.VISIBLE
                initMouseUserBehaviorSpinners()
                mVBind.motorErrorListLay.visibility = View.VISIBLE
                initMouseMotorError()
                mVBind.attitudeErrorListLay.visibility = View.VISIBLE
                initMouseAttitudeError()
            } else {
                mVBind.userBehaviorSpinnersLay.visibility = View.GONE
                mVBind.motorErrorListLay.visibility = View.GONE
                mVBind.attitudeErrorListLay.visibility = View.GONE
            }
        } else {
            // Outside debug mode, visibility depends on whether this device is recognised as a
            // test phone from the stored log setting.
            val dataJson = PreferencesUtils.getInstance().getString("SHOW_FLY_LOG", "")
            isTestPhone = Utils.isTestPhone(this, dataJson)
            if (isTestPhone) {
                if (isDebug) {
                    mVBind.llTestShowView.visibility = View.VISIBLE
                    if (mVDBind == null) {
                        mVDBind = LayoutTestShowViewBinding.inflate(
                            layoutInflater
                        )
                        mVBind.llTestShowView.addView(mVDBind?.root)
                    }
                    mVBind.llTestShowDataView.visibility = View.VISIBLE
                    mVBind.ivDvView.visibility = View.VISIBLE
                    mVBind.alretraRecordJoystickLeftLog.visibility = View.VISIBLE
                    mVBind.logCrashInfoRoot.visibility = View.VISIBLE
                } else {
                    mVBind.llTestShowView.visibility = View.GONE
                    mVBind.llTestShowDataView.visibility = View.GONE
                    mVBind.ivDvView.visibility = View.GONE
                    mVBind.alretraRecordJoystickLeftLog.visibility = View.GONE
                    mVBind.logCrashInfoRoot.visibility = View.GONE
                }
                // A test phone always gets the sized debug area, whatever is shown above it.
                val size = (resources.displayMetrics.heightPixels * 0.4).toInt()
                val layoutParams = mVBind.recordDebugModelLay.layoutParams
                layoutParams.height = size
                mVBind.recordDebugModelLay.layoutParams = layoutParams
                openDebugModelView(0)
            } else {
                mVBind.llTestShowView.visibility = View.GONE
                mVBind.llTestShowDataView.visibility = View.GONE
                mVBind.alretraRecordJoystickLeftLog.visibility = View.GONE
                mVBind.logCrashInfoRoot.visibility = View.GONE
                mVBind.ivDvView.visibility = View.GONE
            }
        }
    }

    private fun initMouseUserBehaviorSpinners() {
        mVBind.userBehaviorSpinnersLay.bringToFront()
        // The listener returns true for every event, so it consumes all touches on the spinner.
        // Dragging moves it, and a tap is recognised here by press duration instead of through a
        // click listener.
        mVBind.userBehaviorSpinners.setOnTouchListener { view, event ->
            when (view.id) {
                R.id.userBehaviorSpinners -> {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Raw screen coordinates are used because the view moves under the
                            // finger; view-relative coordinates would shift with each move and
                            // distort the delta.
                            lastUserBehaviorSpinnersX = event.rawX.toInt()
                            lastUserBehaviorSpinnersY = event.rawY.toInt()
                            clickUserBehaviorSpinnersTime = System.currentTimeMillis()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val currentX = event.rawX.toInt()
                            val currentY = event.rawY.toInt()
                            val deltaX = currentX - lastUserBehaviorSpinnersX
                            val deltaY = currentY - lastUserBehaviorSpinnersY
                            var nl = mVBind.userBehaviorSpinners.left + deltaX
                            var nr = mVBind.userBehaviorSpinners.right + deltaX
                            var nt = mVBind.userBehaviorSpinners.top + deltaY
                            var nb = mVBind.userBehaviorSpinners.bottom + deltaY
                            // When clamped to the left edge, the right edge is reset to the width
                            // so the right-edge check below sees the view as in bounds.
                            if (nl < 0) {
                                nl = 0
                                nr = mVBind.userBehaviorSpinners.width
                            }
                            if (nt < 0) {
                                nt = 0
                                nb = mVBind.userBehaviorSpinners.height
                            }
                            val wl =
                                mVBind.userBehaviorSpinnersLay.width
                            // Keeps the view inside its container. For example, a container 1000
                            // wide, a view 200 wide and a computed left of 850 give a right of
                            // 1050, so left becomes 800.
                            if (nr > wl) {
                                nl = wl - mVBind.userBehaviorSpinners.width
                            }
                            val wb =
                                mVBind.userBehaviorSpinnersLay.height
                            if (nb > wb) {
                                nt = wb - mVBind.userBehaviorSpinners.height
                            }
                            // The position is kept in FrameLayout margins, not in left and top, so
                            // it survives the next layout pass.
                            val params = FrameLayout.LayoutParams(
                                mVBind.userBehaviorSpinners.width,
                                mVBind.userBehaviorSpinners.height
                            )
                            params.setMargins(nl, nt, 0, 0)
                            mVBind.userBehaviorSpinners.layoutParams = params
                            // The reference point advances after each move, so every delta is
                            // measured from the previous event, not from the initial press.
                            lastUserBehaviorSpinnersX = event.rawX.toInt()
                            lastUserBehaviorSpinnersY = event.rawY.toInt()
                        }
                        MotionEvent.ACTION_UP -> {
                            var t =
                                mVBind.userBehaviorSpinners.top
                            var l =
                                mVBind.userBehaviorSpinners.left
                            val params = FrameLayout.LayoutParams(
                                mVBind.userBehaviorSpinners.width,
                                mVBind.userBehaviorSpinners.height
                            )
                            // Pins the final position into the margins once the finger lifts.
                            params.setMargins(l, t, 0, 0)
                            /*自定义View的移动*/mVBind.userBehaviorSpinners.layoutParams = params //更新控件的位置
                            // A short tap (between 30 and 300 ms) toggles the popup
                            val tt = System.currentTimeMillis() - clickUserBehaviorSpinnersTime
                            // Presses of 30 ms or less, or 300 ms or more, count as drags and
                            // never open the popup. Nothing happens while the popup is null.
                            if (tt > 30 && tt < 300) {
                                if (userBehaviorSpinnersPopWindow != null) {
                                    if (userBehaviorSpinnersPopWindow!!.isShowing) {
                                        userBehaviorSpinnersPopWindow!!.dismiss()
                                    } else {
                                        val width =
                                            mVBind.userBehaviorSpinners.width
                                        LogX.e("---->  $width ")
                                        userBehaviorSpinnersPopWindow!!.width = width
                                        // The popup is six spinner rows tall. For example, a row
                                        // 40 px high gives a height of 240 px.
                                        userBehaviorSpinnersPopWindow!!.height =
                                            6 * mVBind.userBehaviorSpinners.height
                                        // Without focus, the popup does not take key input. With
                                        // clipping disabled, it may extend past the screen edge.
                                        userBehaviorSpinnersPopWindow!!.isFocusable = false
                                        userBehaviorSpinnersPopWindow!!.isClippingEnabled = false
                                        userBehaviorSpinnersPopWindow!!.showAsDropDown(
                                            mVBind.userBehaviorSpinners as View
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            true
        }
    }

    private var isTestPhone = false

    private var isOldRecord: Boolean = false

    private var attitudeErrorSpinnersPopWindow: RecordErrorDataPopWindow<RecordErrorData>? = null

    // Drags the attitude error list inside its container; a short tap toggles the popup
    private fun initMouseAttitudeError() {
        mVBind.attitudeErrorListLay.bringToFront()
        mVBind.attitudeErrorListSpinners.setOnTouchListener { v, event ->
            if (v.id == R.id.attitudeErrorListSpinners) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val top=mVBind.attitudeErrorListSpinners.top
                        val left=mVBind.attitudeErrorListSpinners.left
                        val attitudeErrorListSpinners = FrameLayout.LayoutParams(
                            mVBind.attitudeErrorListSpinners.width,
                            mVBind.attitudeErrorListSpinners.height,
                        )
                        attitudeErrorListSpinners.setMargins(left, top, 0, 0)
                        mVBind.attitudeErrorListSpinners.layoutParams=attitudeErrorListSpinners

                        val current=System.currentTimeMillis()-clickAttitudeErrorTime
                        // Same 30–300 ms tap window as the motor error list.
                        if(current>30&& current<300){
                            if (attitudeErrorSpinnersPopWindow!=null) {
                                val show=  attitudeErrorSpinnersPopWindow?.isShowing()
                                if (show!!){
                                    attitudeErrorSpinnersPopWindow?.dismiss()
                                }else{
                                    val width=mVBind.attitudeErrorListSpinners.width
                                    LogX.e("---->  "+width +" ")
                                    attitudeErrorSpinnersPopWindow?.width =width
                                    attitudeErrorSpinnersPopWindow?.height =mVBind.attitudeErrorListSpinners.height*6
                                    attitudeErrorSpinnersPopWindow?.setFocusable(false)
                                    attitudeErrorSpinnersPopWindow?.setClippingEnabled(false)
                                    attitudeErrorSpinnersPopWindow?.showAsDropDown(mVBind.attitudeErrorListSpinners)
                                }
                            }

                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val dx = x - lastAttitudeErrorX
                        val dy = y - lastAttitudeErrorY
                        var left = mVBind.attitudeErrorListSpinners.left + dx
                        var right = mVBind.attitudeErrorListSpinners.right + dx
                        var top = mVBind.attitudeErrorListSpinners.top + dy
                        var bottom = mVBind.attitudeErrorListSpinners.bottom + dy

                        if (left<0){
                            left=0
                            right=mVBind.attitudeErrorListSpinners.width
                        }
                        if(top<0){
                            top=0
                            bottom=mVBind.attitudeErrorListSpinners.height
                        }
                        // Same clamping as the motor error list, bounded by the attitude
                        // container.
                        if (right>mVBind.attitudeErrorListLay.width) {
                            right=mVBind.attitudeErrorListLay.width
                            left=right-mVBind.attitudeErrorListSpinners.width
                        }
                        if (bottom>mVBind.attitudeErrorListLay.height){
                            bottom=mVBind.attitudeErrorListLay.height
                            top=bottom-mVBind.attitudeErrorListSpinners.height
                        }
                        val attitudeErrorListSpinners = FrameLayout.LayoutParams(
                            mVBind.attitudeErrorListSpinners.width,
                            mVBind.attitudeErrorListSpinners.height,
                        )
                        attitudeErrorListSpinners.setMargins(left, top, 0, 0)
                        mVBind.attitudeErrorListSpinners.layoutParams=attitudeErrorListSpinners
                        lastAttitudeErrorX=event.rawX.toInt()
                        lastAttitudeErrorY=event.rawY.toInt()
                    }

                    MotionEvent.ACTION_DOWN->{
                        lastAttitudeErrorX=event.rawX.toInt()
                        lastAttitudeErrorY=event.rawY.toInt()
                        clickAttitudeErrorTime=System.currentTimeMillis()
                    }
                }
                return@setOnTouchListener true
            }
            true
        }
    }

    // Drags the scene replay button inside its container; a short tap opens the replay
    private fun initMouseSceneReplay() {
        mVBind.sceneReplay.bringToFront()
        mVBind.sceneReplayTv.setOnTouchListener { v, event ->
            if (v.id == R.id.sceneReplayTv) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val top=mVBind.sceneReplayTv.top
                        val left=mVBind.sceneReplayTv.left
                        val sceneReplayLp = FrameLayout.LayoutParams(
                            mVBind.sceneReplayTv.width,
                            mVBind.sceneReplayTv.height,
                        )
                        sceneReplayLp.setMargins(left, top, 0, 0)
                        mVBind.sceneReplayTv.layoutParams=sceneReplayLp

                        val current=System.currentTimeMillis()-clickSceneReplayTime
                        // Same 30–300 ms tap window. A quick drag can also trigger the replay.
                        if(current>30&& current<300){
                            showSceneReplay()
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val dx = x - lastSceneReplayX
                        val dy = y - lastSceneReplayY
                        var left = mVBind.sceneReplayTv.left + dx
                        var right = mVBind.sceneReplayTv.right + dx
                        var top = mVBind.sceneReplayTv.top + dy
                        var bottom = mVBind.sceneReplayTv.bottom + dy

                        if (left<0){
                            left=0
                            right=mVBind.sceneReplayTv.width
                        }
                        if(top<0){
                            top=0
                            bottom=mVBind.sceneReplayTv.height
                        }
                        // Clamped to the scene replay container, in the same left, top, right,
                        // bottom order.
                        if (right>mVBind.sceneReplay.width) {
                            right=mVBind.sceneReplay.width
                            left=right-mVBind.sceneReplayTv.width
                        }
                        if (bottom>mVBind.sceneReplay.height){
                            bottom=mVBind.sceneReplay.height
                            top=bottom-mVBind.sceneReplayTv.height
                        }
                        val sceneReplayLp = FrameLayout.LayoutParams(
                            mVBind.sceneReplayTv.width,
                            mVBind.sceneReplayTv.height,
                        )
                        sceneReplayLp.setMargins(left, top, 0, 0)
                        mVBind.sceneReplayTv.layoutParams=sceneReplayLp
                        lastSceneReplayX=event.rawX.toInt()
                        lastSceneReplayY=event.rawY.toInt()
                    }

                    MotionEvent.ACTION_DOWN->{
                        lastSceneReplayX=event.rawX.toInt()
                        lastSceneReplayY=event.rawY.toInt()
                        clickSceneReplayTime=System.currentTimeMillis()
                    }
                }
                // Consumed for the same reason as the other draggable views.
                return@setOnTouchListener true
            }
            true
        }
    }

    /**
     * Each popup is used only when non-null. While one is null, taps on its spinner do nothing.
     */
    private var motorErrorSpinnersPopWindow: RecordErrorDataPopWindow<RecordErrorData>? =null

    private var userBehaviorSpinnersPopWindow: SpinerPopWindow4UserBehavior<UserBehaviorSpinerData>? = null

    private var isShowSceneReplay = false

    /**
     * Raw screen coordinates of the previous touch event, used to compute drag deltas.
     */
    private var lastMotorErrorX: Int = 0

    private var lastMotorErrorY: Int = 0

    private var lastAttitudeErrorX: Int = 0

    private var lastAttitudeErrorY: Int = 0

    private var lastUserBehaviorSpinnersX = 0

    private var lastUserBehaviorSpinnersY = 0

    private var clickAttitudeErrorTime: Long = 0

    /**
     * Time of the last ACTION_DOWN in milliseconds, compared on ACTION_UP to detect a tap.
     */
    private var clickMotorErrorTime: Long = 0

    private var clickUserBehaviorSpinnersTime: Long = 0

    private var lastSceneReplayX: Int = 0

    private var lastSceneReplayY: Int = 0

    //记录最后与按起坐标差
    private var lastShowSceneReplayX = 0

    private var lastShowSceneReplayY = 0

    private var clickSceneReplayTime: Long = 0

    // Drags the motor error list inside its container; a short tap toggles the popup
    private fun initMouseMotorError() {
        // Raises the container above its siblings so the draggable view is drawn on top and
        // receives touches first.
        mVBind.motorErrorListLay.bringToFront()
        mVBind.motorErrorListSpinners.setOnTouchListener { v, event ->
            if (v.id == R.id.motorErrorListSpinners) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val top=mVBind.motorErrorListSpinners.top
                        val left=mVBind.motorErrorListSpinners.left
                        val motorErrorListSpinners = FrameLayout.LayoutParams(
                            mVBind.motorErrorListSpinners.width,
                            mVBind.motorErrorListSpinners.height,
                        )
                        // The last laid-out left/top are written back as margins. This pins the
                        // view where the drag ended, using the same FrameLayout margin scheme as
                        // ACTION_MOVE.
                        motorErrorListSpinners.setMargins(left, top, 0, 0)
                        mVBind.motorErrorListSpinners.layoutParams=motorErrorListSpinners

                        val current=System.currentTimeMillis()-clickMotorErrorTime
                        // A tap is judged only by the time since ACTION_DOWN, never by distance
                        // moved, so a quick drag under 300 ms also toggles the popup. Anything 30
                        // ms or shorter is ignored too.
                        if(current>30&& current<300){
                            if (motorErrorSpinnersPopWindow!=null) {
                                val show=  motorErrorSpinnersPopWindow?.isShowing()
                                // The non-null assertion relies on the null check just above, made
                                // in the same callback.
                                if (show!!){
                                    motorErrorSpinnersPopWindow?.dismiss()
                                }else{
                                    val width=mVBind.motorErrorListSpinners.width
                                    LogX.e("---->  "+width +" ")
                                    motorErrorSpinnersPopWindow?.width =width
                                    // The popup is as wide as the spinner and six rows tall. A 40
                                    // px spinner gives a 240 px popup.
                                    motorErrorSpinnersPopWindow?.height =mVBind.motorErrorListSpinners.height*6
                                    // A non-focusable popup lets touches outside it keep reaching
                                    // the activity, including the next tap on the spinner that
                                    // dismisses it.
                                    motorErrorSpinnersPopWindow?.setFocusable(false)
                                    // With clipping off, the popup may extend past the screen
                                    // edges instead of being pushed back inside.
                                    motorErrorSpinnersPopWindow?.setClippingEnabled(false)
                                    motorErrorSpinnersPopWindow?.showAsDropDown(mVBind.motorErrorListSpinners)
                                }
                            }

                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Raw screen coordinates are used because the view moves under the finger.
                        // View-relative coordinates would shift with each move and make the deltas
                        // jitter.
                        val x = event.rawX.toInt()
                        val y = event.rawY.toInt()
                        val dx = x - lastMotorErrorX
                        val dy = y - lastMotorErrorY
                        var left = mVBind.motorErrorListSpinners.left + dx
                        var right = mVBind.motorErrorListSpinners.right + dx
                        var top = mVBind.motorErrorListSpinners.top + dy
                        var bottom = mVBind.motorErrorListSpinners.bottom + dy

                        // When one edge is pinned, the opposite edge is recomputed from the view's
                        // own size so the size never changes while dragging.
                        if (left<0){
                            left=0
                            right=mVBind.motorErrorListSpinners.width
                        }
                        if(top<0){
                            top=0
                            bottom=mVBind.motorErrorListSpinners.height
                        }
                        // Edges are clamped left, top, right, bottom in that order. Example: a 100
                        // px view in a 500 px container at left 450 with dx 80 gets right 630,
                        // then right becomes 500 and left 400. A view wider than its container
                        // ends with a negative left, since the right rule runs last.
                        if (right>mVBind.motorErrorListLay.width) {
                            right=mVBind.motorErrorListLay.width
                            left=right-mVBind.motorErrorListSpinners.width
                        }
                        if (bottom>mVBind.motorErrorListLay.height){
                            bottom=mVBind.motorErrorListLay.height
                            top=bottom-mVBind.motorErrorListSpinners.height
                        }
                        val motorErrorListSpinners = FrameLayout.LayoutParams(
                            mVBind.motorErrorListSpinners.width,
                            mVBind.motorErrorListSpinners.height,
                        )
                        // Position is held only in the left/top margins, which assumes a
                        // FrameLayout parent. Replacing the layout params triggers a new layout
                        // pass.
                        motorErrorListSpinners.setMargins(left, top, 0, 0)
                        mVBind.motorErrorListSpinners.layoutParams=motorErrorListSpinners
                        // The reference point moves on every MOVE, so each delta is incremental
                        // rather than measured from ACTION_DOWN.
                        lastMotorErrorX=event.rawX.toInt()
                        lastMotorErrorY=event.rawY.toInt()
                    }

                    MotionEvent.ACTION_DOWN->{
                        lastMotorErrorX=event.rawX.toInt()
                        lastMotorErrorY=event.rawY.toInt()
                        clickMotorErrorTime=System.currentTimeMillis()
                    }
                }
                // Every event is consumed so the view keeps getting MOVE and UP after DOWN. As a
                // result, click or long-click listeners set on this view never fire from touch.
                return@setOnTouchListener true
            }
            // The listener is attached only to this view, so this branch is not reached in
            // practice. It also consumes the event.
            true
        }
    }

    private var clickShowSceneReplayTime = 0L //记录点击时间

    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    private var mGraphType = 0

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlRetractTestInfo -> openDebugModelView(0)
            R.id.rlExpandTestInfo -> if (mVBind.recordDebugModelRoot.visibility == View.GONE) {
                openDebugModelView(1)
            } else {
                openDebugModelView(0)
            }
            // Needs a loaded record with a non-empty SN. Otherwise the tap does nothing.
            R.id.logCrashInfo -> if (recordHead != null && !TextUtils.isEmpty(recordHead?.SN)) {
                val bundle = Bundle()
                bundle.putString("ABNORMAL_DEVICESN", recordHead?.SN)
                bundle.putInt("ABNORMAL_OBTAIN_TYPE", 1)
                openActivity(AbnormalMaintenanceActivity::class.java, bundle)
            }
            R.id.copybatSerialNum -> {
                // Empty text is ignored: nothing is copied and no toast is shown. The other copy
                // buttons follow the same rule.
                if (!TextUtils.isEmpty(mVBind.batSerialNum.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.batSerialNum.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.imgMapStandard -> {
                // Map type 1 is standard, 3 is night and 2 is satellite. Each choice also closes
                // the picker and resets mapShowType to unselected, so the next tap on it opens the
                // picker again.
                setAMapType(1)
                mVBind.mapShowType.isSelected = false
                mVBind.mapShowTypeLay.visibility = View.GONE
                mVBind.mapShowType.setImageResource(R.drawable.icon_flight_record_information_page_map_normal)
            }
            R.id.imgMapNight -> {
                setAMapType(3)
                mVBind.mapShowType.isSelected = false
                mVBind.mapShowTypeLay.visibility = View.GONE
                mVBind.mapShowType.setImageResource(R.drawable.icon_flight_record_information_page_map_normal)
            }
            R.id.imgMapSatellite -> {
                setAMapType(2)
                mVBind.mapShowType.isSelected = false
                mVBind.mapShowTypeLay.visibility = View.GONE
                mVBind.mapShowType.setImageResource(R.drawable.icon_flight_record_information_page_map_normal)
            }
            R.id.mapShowType -> {
                // isSelected on mapShowType tracks whether mapShowTypeLay is open. Its icon has to
                // change together with it.
                if (mVBind.mapShowType.isSelected) {
                    mVBind.mapShowType.isSelected = false
                    mVBind.mapShowTypeLay.visibility = View.GONE
                    mVBind.mapShowType.setImageResource(R.drawable.icon_flight_record_information_page_map_normal)
                } else {
                    mVBind.mapShowType.isSelected = true
                    mVBind.mapShowTypeLay.visibility = View.VISIBLE
                    mVBind.mapShowType.setImageResource(R.drawable.icon_flight_record_information_page_map)
                }
            }
            R.id.copyUserEmail -> {
                if (!TextUtils.isEmpty(mVBind.tvUserEmail.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.tvUserEmail.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyActionEmail -> {
                if (!TextUtils.isEmpty(mVBind.tvActionEmail.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.tvActionEmail.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyAirSn -> {
                if (!TextUtils.isEmpty(mVBind.snText.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.snText.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyRemoteSn -> {
                if (!TextUtils.isEmpty(mVBind.remoteSnText.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.remoteSnText.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyHomeLat -> {
                if (!TextUtils.isEmpty(mVBind.homeLatText.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.homeLatText.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.copyAirGpsLat -> {
                if (!TextUtils.isEmpty(mVBind.airGpsLatText.text.toString())) {
                    CopyUtils.copyStringToClipBoard(this, mVBind.airGpsLatText.text.toString())
                    showShortToast(R.string.Living_copy_success)
                }
            }
            R.id.recordShowBack, R.id.recordShowBackFull -> finish()
            R.id.recordShowShare -> addShareFragment()
            // Cycles the playback speed X1, X2, X3, X4 and back to X1.
            R.id.recordShowFastForward -> if (RecordUtil.fastForward == 4) {
                RecordUtil.fastForward = 1
                mVBind.recordShowFastForward.text = "X${RecordUtil.fastForward}"
            } else {
                RecordUtil.fastForward++
                mVBind.recordShowFastForward.text = "X${RecordUtil.fastForward}"
            }
            R.id.recordShowIsPlay -> startOrStop()
            // Moves back only when the position is above 0, so it never goes negative.
            R.id.recordShowLeftArroe -> if (0 < DataHolder.getInstance().recordPosition) {
                DataHolder.getInstance().recordPosition -= 1
                // Drops every pending message and callback on showWDialogHandler, so nothing
                // queued for the previous record runs after initData loads the new one.
                showWDialogHandler.removeCallbacksAndMessages(null)
                stopPlay()
                stopPlayFA()
                stopPlayMV()
                stopPlay4GLog()
                cancelMap()
                initData()
            }
            // Moves forward only while a later record exists. With 5 records at position 3, 5 - 1
            // - 3 = 1 so it moves to 4; at 4 the result is 0 and nothing happens. An empty list
            // gives -1, so it never moves.
            R.id.recordShowRightArrow -> if (0 < DataHolder.getInstance().fileRecord.size - 1 - DataHolder.getInstance().recordPosition) {
                DataHolder.getInstance().recordPosition += 1
                showWDialogHandler.removeCallbacksAndMessages(null)
                stopPlay()
                stopPlayFA()
                stopPlayMV()
                stopPlay4GLog()
                cancelMap()
                initData()
            }

            R.id.recordShowAirLocation -> {
                if (mVBind.recordShowAirLocation.isSelected) {
                    mVBind.recordShowAirLocation.isSelected = false
                    mVBind.recordShowAirLocation.setImageResource(R.drawable.icon_flight_record_information_page_drone_normal)
                } else {
                    mVBind.recordShowAirLocation.isSelected = true
                    mVBind.recordShowAirLocation.setImageResource(R.drawable.icon_flight_record_information_page_drone)
                }
            }
            // Only the first left joystick view decides the state. Both views are shown or hidden
            // together.
            R.id.recordShowIsJoystick -> if (mVBind.alretraRecordJoystickLeftOne.visibility != View.VISIBLE) {
                mVBind.alretraRecordJoystickLeftOne.visibility = View.VISIBLE
                mVBind.alretraRecordJoystickLeftTwo.visibility = View.VISIBLE
                mVBind.recordShowIsJoystick.setImageResource(R.drawable.icon_flight_record_information_page_remote_control)
            } else {
                mVBind.alretraRecordJoystickLeftOne.visibility = View.GONE
                mVBind.alretraRecordJoystickLeftTwo.visibility = View.GONE
                mVBind.recordShowIsJoystick.setImageResource(R.drawable.icon_flight_record_information_page_remote_control_normal)
            }
            R.id.graphSpinners -> {
                // mSpinerPopWindow must already be created here, because the !! throws when it is
                // null.
                if (mSpinerPopWindow?.isShowing!!) {
                    mSpinerPopWindow?.dismiss()
                } else {
                    val lWidth = mVBind.graphSpinners.width
                    LogX.e("dev.tester log ---->  $lWidth ")
                    // Matches the popup to the spinner's width so the dropdown lines up under it.
                    mSpinerPopWindow?.width = lWidth
                    mSpinerPopWindow?.isFocusable = false
                    mSpinerPopWindow?.isClippingEnabled = false
                    mSpinerPopWindow?.showAsDropDown(mVBind.graphSpinners)
                }
            }
            else -> {}
        }
    }

    /**
     * These ids are private to this class. Where they are used as style source and layer ids, each
     * must be unique within the loaded style, because Mapbox rejects a second source or layer with
     * an id already present.
     */
    companion object {
        private const val LINE_SOURCE_ID = "line_source"
        private const val LINE_LAYER_ID = "line_layer"
        private const val PITCH_OUTLINE = "pitch-outline"
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isShowState(): Boolean {
        return true
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * 返回京深一级颜色
     */
    private fun getSkyNetPrimaryColorLevel(`val`: Int): Int {
        // Levels 2 and 3 share one translucent colour and level 4 is white. Every other value,
        // including 0, 1 and negatives, gets the translucent pink fallback.
        when (`val`) {
            2, 3
            -> return ContextCompat.getColor(getActivity(), R.color.color_7fffea00)
            4
            -> return ContextCompat.getColor(getActivity(), R.color.white)
            else -> return ContextCompat.getColor(getActivity(), R.color.color_7fffc0cb)
        }
    }

    /**
     * 返回京深二级颜色
     */
    private fun getSkyNetLevelColorLevel(`val`: Int): Int {
        // This follows the same split as the primary colour, with opaque yellow and red in place
        // of the translucent variants.
        when (`val`) {
            2, 3
            -> return ContextCompat.getColor(getActivity(), R.color.color_ffea00)
            4
            -> return ContextCompat.getColor(getActivity(), R.color.white)
            else -> return ContextCompat.getColor(getActivity(), R.color.color_ff0d0d)
        }
    }

    /**
     * 返回101一级颜色
     */
    private fun getTerNetPrimaryColorLevel(`val`: Int): Int {
        // The fallback colour equals the level 2 and 3 colour, so in practice only level 4 changes
        // the result here.
        when (`val`) {
            2, 3
            -> return ContextCompat.getColor(getActivity(), R.color.color_7fffea00)
            4
            -> return ContextCompat.getColor(getActivity(), R.color.white)
            else -> return ContextCompat.getColor(getActivity(), R.color.color_7fffea00)
        }
    }

    /**
     * 返回101二级颜色
     */
    private fun getTerNetLevelColorLevel(`val`: Int): Int {
        // As with the primary colour above, only level 4 gives a different result; all other
        // values return opaque yellow.
        when (`val`) {
            2, 3
            -> return ContextCompat.getColor(getActivity(), R.color.color_ffea00)
            4
            -> return ContextCompat.getColor(getActivity(), R.color.white)
            else -> return ContextCompat.getColor(getActivity(), R.color.color_ffea00)
        }
    }

    /**
     * The drawable numbers run against the tag. Tag 1 shows icon_signal_04 and tag 4 shows
     * icon_signal_01, so a higher tag means fewer bars.
     */
    private fun set117WifiSignalImg(tag: Int) {
        when (tag) {
            // Tag 0 means no signal and shows the unused icon rather than a bar count.
            0
            ->
                mVBind.recordJoystickWifi.setImageResource(
                    R.drawable.icon_remote_control_signal_not_use
                )
            1
            ->
                mVBind.recordJoystickWifi.setImageResource(
                    R.drawable.icon_signal_04
                )
            2
            -> {

                mVBind.recordJoystickWifi.setImageResource(
                    R.drawable.icon_signal_03
                )
            }
            3
            -> {

                mVBind.recordJoystickWifi.setImageResource(
                    R.drawable.icon_signal_02
                )
            }
            4
            ->
                mVBind.recordJoystickWifi.setImageResource(
                    R.drawable.icon_signal_01
                )
            // Tag 5 shares the lowest bar icon with tag 4. A tag outside 0..5 matches no branch,
            // so the previous image stays on screen.
            5
            ->
                mVBind.recordJoystickWifi.setImageResource(
                    R.drawable.icon_signal_01
                )
        }
    }

    /**
     * This updates two views together and uses the same inverted tag-to-drawable order as
     * set117WifiSignalImg.
     */
    private fun set117VideoWifiSignalImg(tag: Int) {
        when (tag) {
            // Tags 0 and 1 both show icon_imagetransmission_4. Only recordHDWifi tells them apart.
            0
            -> {
                mVBind.imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_4)
                mVBind.recordHDWifi.setImageResource(R.drawable.icon_remote_control_signal_not_use)
            }

            1
            -> {
                mVBind.imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_4)
                mVBind.recordHDWifi.setImageResource(R.drawable.icon_signal_04)
            }

            2
            -> {
                mVBind.imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_3)
                mVBind.recordHDWifi.setImageResource(R.drawable.icon_signal_03)
            }

            3
            -> {

                mVBind.imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_2)
                mVBind.recordHDWifi.setImageResource(R.drawable.icon_signal_02)
            }

            4
            -> {
                mVBind.imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_1)
                mVBind.recordHDWifi.setImageResource(R.drawable.icon_signal_01)
            }

            // Tag 5 repeats tag 4. A tag outside 0..5 leaves both images unchanged.
            5
            -> {
                mVBind.imgRecordHDImg.setImageResource(R.drawable.icon_imagetransmission_1)
                mVBind.recordHDWifi.setImageResource(R.drawable.icon_signal_01)

            }
        }
    }

    //设置剩余电量的百分比
    private fun setBatteryImg(vol: Int) {
        // Both colours are resolved on every call, even though each call uses only one of them.
        val color = ContextCompat.getColor(getActivity(), R.color.record_battery_color)
        val color_red = ContextCompat.getColor(getActivity(), R.color.red)

        // The ranges are contiguous over 0..100. For example, vol 81 shows the full icon and vol
        // 80 drops to the 80 icon. A value above 100 or below 0 matches nothing and leaves the
        // previous icon and text in place.
        if (vol in 81..100) {
            mVBind.imgRecordBattery.setImageResource(R.drawable.alretra_battery_100)
            mVBind.alretraBatteryLevel.setTextColor(color)
            mVBind.alretraBatteryLevel.setText(vol.toString() + "%")
        } else if (vol in 61..80) {
            mVBind.imgRecordBattery.setImageResource(R.drawable.alretra_battery_80)
            mVBind.alretraBatteryLevel.setTextColor(color)
            mVBind.alretraBatteryLevel.setText(vol.toString() + "%")
        } else if (vol in 41..60) {
            mVBind.imgRecordBattery.setImageResource(R.drawable.alretra_battery_60)
            mVBind.alretraBatteryLevel.setTextColor(color)
            mVBind.alretraBatteryLevel.setText(vol.toString() + "%")
        } else if (vol in 21..40) {
            mVBind.imgRecordBattery.setImageResource(R.drawable.alretra_battery_40)
            mVBind.alretraBatteryLevel.setTextColor(color_red)
            mVBind.alretraBatteryLevel.setText(vol.toString() + "%")
        } else if (vol in 1..20) {
            mVBind.imgRecordBattery.setImageResource(R.drawable.alretra_battery_20)
            mVBind.alretraBatteryLevel.setTextColor(color_red)
            mVBind.alretraBatteryLevel.setText(vol.toString() + "%")
        } else if (vol == 0) {
            mVBind.imgRecordBattery.setImageResource(R.drawable.alretra_battery_10)
            mVBind.alretraBatteryLevel.setTextColor(color_red)
            mVBind.alretraBatteryLevel.setText(vol.toString() + "%")
        }
    }

    // netType 2 uses the relay icons, any other value the remote control icons
    private fun setUSBConnectsType(netType: Int, type: Int) {
        // Only netType 2 selects the relay set. Every other value, including 0 and negatives, uses
        // the remote control set.
        when (netType) {
            2 -> when (type) {
                // Types 0 and 1 share the _4 drawable. Unlike the signal helpers, an unknown type
                // also falls back to _4 instead of leaving the image unchanged.
                0 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_4
                        )
                    )
                1 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_4
                        )
                    )
                2 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_3
                        )
                    )
                3 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_2
                        )
                    )
                4 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_1
                        )
                    )
                // Types 4 and 5 both map to the _1 drawable.
                5 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_statusba_relay_1
                        )
                    )
                else -> mVBind.joystickTypeKt.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.icon_statusba_relay_4
                    )
                )
            }
            else -> when (type) {
                // This mirrors the relay branch: types 0, 1 and unknown show _4, types 4 and 5
                // show _1.
                0 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_4
                        )
                    )
                1 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_4
                        )
                    )
                2 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_3
                        )
                    )
                3 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_2
                        )
                    )
                4 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_1
                        )
                    )
                5 ->
                    mVBind.joystickTypeKt.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.icon_remotecontrol_1
                        )
                    )
                else -> mVBind.joystickTypeKt.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.icon_remotecontrol_4
                    )
                )
            }
        }
    }
}
