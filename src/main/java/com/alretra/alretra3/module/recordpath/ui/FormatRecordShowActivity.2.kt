package com.alretra.alretra3.module.recordpath.ui

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean
import com.alretra.alretra3.module.recordpath.bean.RecordDroneSNDataHolder
import com.alretra.alretra3.module.recordpath.dialog.RecordLineChartDialog
import com.alretra.alretra3.module.recordpath.util.Log4GRePlayDelayTimer
import com.alretra.alretra3.module.recordpath.util.RePlayDelayTimer
import com.alretra.alretra3.module.recordpath.util.TraceRePlayTimer
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.SpinerPopWindow
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnRotateListener
import com.mapbox.maps.viewannotation.ViewAnnotationManager

class FormatRecordShowActivity : BasePermissionActivity<BasePresenter?, ActivityRecordDisplayBinding?>(), FileRecordShareFragment.OnShareTool, View.OnClickListener, View.OnLongClickListener {


    private lateinit var viewAnnotationManager: ViewAnnotationManager //绘制气泡的管理类
    private lateinit var pointAnnotationManager: PointAnnotationManager
    private var mFileRecordAbnormal: List<OptRecordBean> = ArrayList()
    private var sns: ArrayList<String> = ArrayList()
    private lateinit var mapboxMap: MapboxMap
    private var rolePointAnnotation: PointAnnotation? = null
    private var roleViewAnnotation: View? = null
    private var firstInit = true
    private var playingFrames = 0

    private var playingFramesFlightAttitude = 0
    private var playingFramesLog4G = 0
    private var playingFramesMotorValue = 0
    private var startOrStopProgress = false

    private var mMyHandler: MyHandler? = null
    private var parameterList: List<String> = ArrayList()
    private var mSpinerPopWindow: SpinerPopWindow<String?>? = null
    private var rotateAngle =0.0
    private var airRoate= 0.0
    private var isDebug =false

    /*设置状态栏*/
    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    override fun initWidget() {
        initBar((mVBind as ActivityRecordDisplayBinding).llRecordBackRoot as View)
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


    private var itemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        if (null != mSpinerPopWindow) {
            mSpinerPopWindow!!.dismiss()
        }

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

    private var currentPosition = -1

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
    private var traceRePlayListener = object : TraceRePlayTimer.TraceRePlayListener {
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
    private var traceRePlayFlightAttitudeListener = object : RePlayDelayTimer.TraceRePlayListener {
        override fun update(index: Int) {
            playingFramesFlightAttitude = index
            showRePlayFlightAttitudeDate(index)
        }

        override fun stop(index: Int) {
            playingFramesFlightAttitude = index
            stopPlayFA()
        }
    }
    private var traceRePlayMotorValueListener = object : RePlayDelayTimer.TraceRePlayListener {
        override fun update(index: Int) {
            playingFramesMotorValue = index
            showRecordMotorValueDate(index)
        }

        override fun stop(index: Int) {
            playingFramesMotorValue = index
            stopPlayMV()
        }
    }
    private var traceRePlayLog4GListener = object : Log4GRePlayDelayTimer.TraceRePlayListener {
        override fun update(index: Int) {
            playingFramesLog4G = index
            showLog4GDate(index)
        }

        override fun stop(index: Int) {
            playingFramesLog4G = index
            stopPlay4GLog()
        }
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


    //地图点击事件
    private val onMapClickListener = OnMapClickListener { point ->
        if (mVBind!!.recordShowBackFull.getVisibility() != View.VISIBLE) {
            mVBind!!.recordShowBackFull.setVisibility(View.VISIBLE)
        } else {
            mVBind!!.recordShowBackFull.setVisibility(View.GONE)
        }
        setFullScreen()
        // Returning false leaves the click unconsumed, so other map click listeners still receive
        // it.
        false
    }


}
