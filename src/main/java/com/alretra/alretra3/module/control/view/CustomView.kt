/*
 * Shows a panel of live debug readouts over the drone view. Each readout is a row inflated from a
 * shared item layout, kept in a map keyed by DebugType and synced with the selection flags in
 * DebugUtils.debugList. A main-thread handler runs three self-rescheduling polling loops, at 500
 * ms, 4 s and 200 ms. Each loop reads the latest AlretraDrone stored by onDroneEvent and writes
 * text only into rows present in the map. The loops start at construction, restart on attach, and
 * stop on detach or when the close button is pressed with a listener set. Helpers format obstacle
 * distances, video info, frame-time averages and decimal values, and SyncedRenderer drives the
 * Choreographer frame loop used by getFps.
 */
package com.alretra.alretra3.module.control.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Choreographer
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.bean.VideoInfoBean
import com.alretra.common.AirConstant
import com.alretra.decode.VideoCache
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.LayoutSlideItemControllerBinding
import com.alretra.alretra3.databinding.LayoutSlideViewControllerBinding
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.alretraDrone.bean.ViewConstant
import com.alretra.alretra3.module.devMode.bean.SlideTestBean
import com.alretra.alretra3.module.devMode.dialog.RealDataInfoDialog
import com.alretra.alretra3.module.devMode.utils.DebugType
import com.alretra.alretra3.module.devMode.utils.DebugUtils
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.utils.BaseNetworkManager
import com.alretra.alretra3.utils.ConnectWifiUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.service.VideoLocalSocket
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Hosts the debug panel inside a DragRectView. The view owns its row bindings, the polling handler
 * and the last AlretraDrone it was given; the handler posts to the main looper, so polling reads
 * and row text writes happen on the main thread.
 */
class CustomView  : DragRectView {

    /**
     * Set by each constructor before init runs, because init inflates layouts and builds the
     * handler with it.
     */
    private lateinit var mContext: Context
    /**
     * Latest drone passed to onDroneEvent. It is null until the first event, and every polling
     * loop skips its drone-based rows while it is null.
     */
    private var drone: AlretraDrone? = null
    protected lateinit var app: AlretraDroneApplication
    /**
     * Receives onClose from the close icon. While it is null, tapping the icon does nothing and
     * the loops keep running.
     */
    var customViewListener: CustomViewListener? = null
    /**
     * Binding of the panel layout; its llSlideView is the container that setSlideViewMap adds rows
     * to and removes rows from.
     */
    private var mViewBind: LayoutSlideViewControllerBinding? = null
    /**
     * Must be assigned from outside before the real-data button can open its dialog;
     * showRealDataInfoDialog returns early while it is null.
     */
    var mActivity: FragmentActivity? = null
    /**
     * Created lazily on first use and reused afterwards, so repeated taps never stack several
     * dialogs.
     */
    private var showRealDataInfoDialog: RealDataInfoDialog? = null
    /**
     * Maps each selected DebugType to its one row binding. There is at most one row per type
     * because setSlideViewMap checks containsKey before inflating, and the polling loops test
     * membership here to decide which values to compute.
     */
    private val slideViewMap: MutableMap<DebugType, LayoutSlideItemControllerBinding> = HashMap()
    /**
     * Drives the three polling loops through message codes 1, 2 and 3. init, onAttachedToWindow,
     * onDetachedFromWindow and the close button each clear or restart it.
     */
    internal var mMyHandler: MyHandler? = null
    /**
     * Read only in getVideoInfo, where a non-null value whose id matches the drone's current video
     * info id suppresses the text.
     */
    private var tempVideoInfo: VideoInfoBean? = null
    /**
     * perFTCount, perFTTotal and perFTPJ form a running window for detectLog: the number of
     * samples, their sum, and the last computed average, which stays 0 until the first full window
     * of 20.
     */
    var perFTCount = 0
    var perFTTotal = 0L
    var perFTPJ = 0L


    /**
     * All three constructors store the context first and then call init, so the layout and handler
     * exist whichever inflation path created the view.
     */
    constructor(context: Context) : super(context) {
        this.mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.mContext = context
        init()
    }

    /**
     * Builds the panel: inflates the layout into this view, wires the close and real-data buttons,
     * creates the handler, adds rows for debug types that are already selected and starts the
     * three loops with no delay.
     */
    private fun init() {
        // The cast assumes the running application object is an AlretraDroneApplication; app is
        // read later for decodeThread in the video cache row.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        // Passing this as the parent attaches the inflated layout to this view, so the returned
        // root is this view itself and bind can find the child views under it.
        val root =
            inflate(mContext, R.layout.layout_slide_view_controller, this)
        // bind looks up the panel's child views from the root; mViewBind stays non-null from here
        // on, and the click listeners below rely on that.
        mViewBind = LayoutSlideViewControllerBinding.bind(root)
        mViewBind!!.imgCloseView.setOnClickListener {
            if (customViewListener != null) {
                customViewListener!!.onClose()
                // Clearing all messages ends the three polling loops, which only restart when the
                // view is attached to a window again. This only happens when a listener is set.
                if (mMyHandler != null) {
                    mMyHandler!!.removeCallbacksAndMessages(null)
                }
            }
        }
        mViewBind!!.tvRealDataShow.setOnClickListener {
            showRealDataInfoDialog()
        }
        // Created before setSlideViewMap and before the first messages are sent. The handler keeps
        // the context only weakly and ends a loop once that context is gone.
        mMyHandler = MyHandler(mContext)
        // Adds rows for every type already selected, so those rows are filled as soon as the loops
        // first run.
        setSlideViewMap()

        // Delay 0 queues the first pass of each loop right after construction; every pass then
        // schedules the next one itself.
        mMyHandler?.sendEmptyMessageDelayed(1, 0)
        mMyHandler?.sendEmptyMessageDelayed(2, 0)
        mMyHandler?.sendEmptyMessageDelayed(3, 0)
    }

    /**
     * Attaching restarts the loops. Clearing first means a loop started in init and one started
     * here never run side by side, which would double that loop's update rate.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restart the three polling loops, keeping exactly one of each.
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler?.sendEmptyMessageDelayed(1, 0)
        mMyHandler?.sendEmptyMessageDelayed(2, 0)
        mMyHandler?.sendEmptyMessageDelayed(3, 0)
    }

    /**
     * Removing all messages stops every loop, because each loop continues only by rescheduling
     * itself from handleMessage.
     */
    override fun onDetachedFromWindow() {
        mMyHandler?.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Opens the real-data dialog only when a host activity is set and the dialog is not already
     * showing; the same instance is kept across calls.
     */
    private fun showRealDataInfoDialog() {
        if (mActivity == null) {
            return
        }
        if (showRealDataInfoDialog?.isShowing == true) {
            return
        }
        if (showRealDataInfoDialog == null) {
            showRealDataInfoDialog = RealDataInfoDialog(mActivity!!)
        }
        // Reached only after both early returns, so a dialog that is already open is never shown a
        // second time.
        showRealDataInfoDialog?.show()
    }

    /**
     * Rounds a decimal string to two places with HALF_UP and returns the result as a Float. For
     * example, "0.456" becomes 0.46, and "2.0" is trimmed to "2", scaled to 2.00 and returned as
     * 2.0. Both callers pass Float.toString output.
     */
    private fun getBigDecimalValue(value: String): Float {
        return BigDecimal(subZeroAndDot(value))
            .setScale(2, RoundingMode.HALF_UP)
            .toFloat()
    }

    /**
     * 去掉小数末尾多余的0和小数点
     * @param value
     * @return
     */
    private fun subZeroAndDot(value: String): String {
        // Trims only when the string contains a dot after its first character, so whole numbers
        // like "100" keep their zeros. "12.500" becomes "12.5", and "12.000" loses its zeros and
        // then its dot to become "12".
        var s = value
        if (s.indexOf(".") > 0) {
            // The anchored pattern can only match a run of zeros that reaches the end, so all
            // trailing zeros are removed at once even though the quantifier is lazy.
            s = s.replace("0+?$".toRegex(), "") //去掉多余的0
            s = s.replace("[.]$".toRegex(), "") //如最后一位是.则去掉
        }
        return s
    }

    /**
     * Turns a frequency-band code into a label with a leading space, matching the three
     * NEW_REMOTE_FREQUENCY_BAND values. Any other code falls back to the number itself, so 7 shows
     * as " 7".
     */
    private fun getFrequencyBand(state: Int): String {
        return if (state == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value) {
            " 2.3G"
        } else if (state == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value) {
            " 2.4G"
        } else if (state == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_5_8G.value) {
            " 5.8G"
        } else " $state"
    }

    /**
     * Builds the tracking-timing line when the DETECT_LOG preference is on; otherwise it returns
     * "N/A" without touching the frame-time counters. Each call adds the current
     * ViewConstant.perFrameTimeTemp to the window. Because loop 1 calls it once per 500 ms pass,
     * the average covers 20 polled samples, not 20 consecutive frames.
     */
    private fun detectLog(
        detectTime: Long, pjDeteTime: Long, dealTime2Temp: Long, pjSurface: Long,
        overCountExt: Int, overCountTip: Int
    ): String {
        // The preference is read on every pass, so toggling DETECT_LOG takes effect on the next
        // poll, and a partly filled window resumes where it stopped.
        if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
            perFTCount++
            perFTTotal += ViewConstant.perFrameTimeTemp
            //每20帧计算一次平均帧时长
            if (perFTCount == 20) {
                // Integer division truncates: a window whose 20 samples sum to 413 gives a perFTPJ
                // of 20. The sum and count then restart, and perFTPJ keeps showing this value
                // until the next window fills.
                perFTPJ = perFTTotal / perFTCount
                perFTTotal = 0
                perFTCount = 0
            }
            return ("单次识别:" + detectTime + "  平均时长:" + pjDeteTime + "  surface:" + dealTime2Temp + "  平均:" + pjSurface + "  帧:" + ViewConstant.perFrameTimeTemp +
                    "  帧平均:" + perFTPJ + "   卡顿次数:" + overCountExt + "  卡顿提示次数:" + overCountTip)
        } else {
            return "N/A"
        }
    }

    /*避障*/
    private fun getUpdatOBSFInfo(): String {
        // Builds six lines, one per direction, in front, back, left, right, top, bottom order. A
        // direction with no data keeps its empty string, so nothing follows its label.
        var f1 = ""
        var b2 = ""
        var l3 = ""
        var r4 = ""
        var t5 = ""
        var b6 = ""
        // Shared by every direction line on the avoidance path, so the same value ends all of
        // them.
        val avoidanceStatus: Int? = drone?.airMode?.avoidanceStatus
        //支持避障的机型按方向显示：状态，5个距离，健康状态，避障状态
        if (AirType.isAvoidancePlaneType(drone)) {
            // Each direction follows the same pattern. Its line is built only when the distance
            // array exists and holds at least five entries, and only the first five are shown,
            // followed by that side's health value and the shared avoidance status. The leading
            // status field differs per side (smQStatus, smHStatus, smLStatus and so on), and the
            // fields are joined with full-width commas.
            val y_dir: Int? = drone?.avoidanceData?.forward?.isHealth
            val dis = drone?.avoidanceData?.forward?.dis
            if (dis != null) {
                if (dis.size >= 5) {
                    val status: Int? = drone?.airMode?.smQStatus
                    f1 =
                        "" + status + "，" + Utils.formateFloat(dis[0]) + "，" + Utils.formateFloat(
                            dis[1]
                        ) + "，" + Utils.formateFloat(dis[2]) + "，" + Utils.formateFloat(dis[3]) + "，" + Utils.formateFloat(
                            dis[4]
                        ) +
                                "，" + y_dir + "，" + avoidanceStatus
                }
            }
            val y_dir1: Int? = drone?.avoidanceData?.back?.isHealth
            val dis1 = drone?.avoidanceData?.back?.dis
            if (dis1 != null) {
                if (dis1.size >= 5) {
                    val status: Int? = drone?.airMode?.smHStatus
                    b2 =
                        "" + status + "，" + Utils.formateFloat(dis1[0]) + "，" + Utils.formateFloat(
                            dis1[1]
                        ) + "，" + Utils.formateFloat(dis1[2]) + "，" + Utils.formateFloat(dis1[3]) + "，" + Utils.formateFloat(
                            dis1[4]
                        ) +
                                "，" + y_dir1 + "，" + avoidanceStatus
                }
            }
            val y_dir2: Int? = drone?.avoidanceData?.left?.isHealth
            val dis2 = drone?.avoidanceData?.left?.dis
            if (dis2 != null) {
                if (dis2.size >= 5) {
                    val status: Int? = drone?.airMode?.smLStatus
                    l3 =
                        "" + status + "，" + Utils.formateFloat(dis2[0]) + "，" + Utils.formateFloat(
                            dis2[1]
                        ) + "，" + Utils.formateFloat(dis2[2]) + "，" + Utils.formateFloat(dis2[3]) + "，" + Utils.formateFloat(
                            dis2[4]
                        ) +
                                "，" + y_dir2 + "，" + avoidanceStatus
                }
            }
            val y_dir3: Int? = drone?.avoidanceData?.right?.isHealth
            val dis3 = drone?.avoidanceData?.right?.dis
            if (dis3 != null) {
                if (dis3.size >= 5) {
                    val status: Int? = drone?.airMode?.smRStatus
                    r4 =
                        "" + status + "，" + Utils.formateFloat(dis3[0]) + "，" + Utils.formateFloat(
                            dis3[1]
                        ) + "，" + Utils.formateFloat(dis3[2]) + "，" + Utils.formateFloat(dis3[3]) + "，" + Utils.formateFloat(
                            dis3[4]
                        ) +
                                "，" + y_dir3 + "，" + avoidanceStatus
                }
            }
            val y_dir4: Int? = drone?.avoidanceData?.top?.isHealth
            val dis4 = drone?.avoidanceData?.top?.dis
            if (dis4 != null) {
                if (dis4.size >= 5) {
                    val status: Int? = drone?.airMode?.smSStatus
                    t5 =
                        "" + status + "，" + Utils.formateFloat(dis4[0]) + "，" + Utils.formateFloat(
                            dis4[1]
                        ) + "，" + Utils.formateFloat(dis4[2]) + "，" + Utils.formateFloat(dis4[3]) + "，" + Utils.formateFloat(
                            dis4[4]
                        ) +
                                "，" + y_dir4 + "，" + avoidanceStatus
                }
            }
            val y_dir5: Int? = drone?.avoidanceData?.bottom?.isHealth
            val dis5 = drone?.avoidanceData?.bottom?.dis
            if (dis5 != null) {
                if (dis5.size >= 5) {
                    val status: Int? = drone?.airMode?.smXStatus
                    b6 =
                        "" + status + "，" + Utils.formateFloat(dis5[0]) + "，" + Utils.formateFloat(
                            dis5[1]
                        ) + "，" + Utils.formateFloat(dis5[2]) + "，" + Utils.formateFloat(dis5[3]) + "，" + Utils.formateFloat(
                            dis5[4]
                        ) +
                                "，" + y_dir5 + "，" + avoidanceStatus
                }
            }


        } else {
            // For other drone types only two five-value groups from airBaseParameters are shown:
            // getfDis1 to getfDis5 fill the front line and getbDis1 to getbDis5 the back line.
            // Left, right, top and bottom stay empty.
            val sb5 = java.lang.StringBuilder()
            val dis1: Float = drone?.airBaseParameters?.getfDis1()!!
            val dis2: Float = drone?.airBaseParameters?.getfDis2()!!
            val dis3: Float = drone?.airBaseParameters?.getfDis3()!!
            val dis4: Float = drone?.airBaseParameters?.getfDis4()!!
            val dis5: Float = drone?.airBaseParameters?.getfDis5()!!
            val disb1: Float = drone?.airBaseParameters?.getbDis1()!!
            val disb2: Float = drone?.airBaseParameters?.getbDis2()!!
            val disb3: Float = drone?.airBaseParameters?.getbDis3()!!
            val disb4: Float = drone?.airBaseParameters?.getbDis4()!!
            val disb5: Float = drone?.airBaseParameters?.getbDis5()!!
            sb5.append(Utils.formateFloat(dis1))
            sb5.append("，")
            sb5.append(Utils.formateFloat(dis2))
            sb5.append("，")
            sb5.append(Utils.formateFloat(dis3))
            sb5.append("，")
            sb5.append(Utils.formateFloat(dis4))
            sb5.append("，")
            sb5.append(Utils.formateFloat(dis5))
            f1 = sb5.toString()
            // The builder is emptied and reused for the second group after the first group has
            // been copied into f1.
            sb5.delete(0, sb5.length)
            sb5.append(Utils.formateFloat(disb1))
            sb5.append("，")
            sb5.append(Utils.formateFloat(disb2))
            sb5.append("，")
            sb5.append(Utils.formateFloat(disb3))
            sb5.append("，")
            sb5.append(Utils.formateFloat(disb4))
            sb5.append("，")
            sb5.append(Utils.formateFloat(disb5))
            b2 = sb5.toString()
            t5 = ""
            b6 = ""
        }
        // Joins the six labelled direction lines with newlines into one block for the obstacle
        // row.
        return "前向避障:" + f1 + "\n" + "后向避障:" + b2 + "\n" + "左向避障:" + l3 + "\n" + "右向避障:" + r4 + "\n" + "上向避障:" + t5 + "\n" + "下向避障:" + b6
    }

    /**
     * Formats the drone's current video info as ofs_id_count:data. It returns an empty string when
     * there is no video info or when tempVideoInfo holds the same id, and the VIDEOCANSHU row then
     * shows "N/A".
     */
    private fun getVideoInfo(): String {
        if (drone?.deBugBean?.videoInfoBean != null) {
            if (tempVideoInfo == null) {
                return drone?.deBugBean?.videoInfoBean?.ofs.toString() + "_" + drone?.deBugBean?.videoInfoBean?.id + "_" + drone?.deBugBean?.videoInfoBean?.count + ":" + drone?.deBugBean?.videoInfoBean?.data
            } else {
                // With tempVideoInfo set, a matching id means no new text, so control falls
                // through to the empty result.
                if (tempVideoInfo!!.id != drone?.deBugBean?.videoInfoBean?.id) {
                    return drone?.deBugBean?.videoInfoBean?.ofs.toString() + "_" + drone?.deBugBean?.videoInfoBean?.id + "_" + drone?.deBugBean?.videoInfoBean?.count + ":" + drone?.deBugBean?.videoInfoBean?.data
                }
            }
        }
        return ""
    }

    /**
     * Stores the drone from every event, whatever its type, so the polling loops always read the
     * latest instance. Only SHOW_SLIDEVIEW_INFO also re-syncs the rows with the current selection.
     */
    fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone,
        mObject: Any
    ) {
        this.drone = drone
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.SHOW_SLIDEVIEW_INFO -> {
                setSlideViewMap()
            }
            else -> {}
        }
    }

    /**
     * Reconciles rows with DebugUtils.debugList. A selected tag without a row gets a newly
     * inflated row appended to the container, and an unselected tag that has a row loses it. Rows
     * appear in the order they were added, following list order within one call, and if a tag
     * appears twice in the list, the later entry decides whether a row remains.
     */
    private fun setSlideViewMap() {
        for (s: SlideTestBean in DebugUtils.debugList) {
            if (s.isSelect) {
                if (!slideViewMap.containsKey(s.tag)) {
                    // Inflated without a parent; the map entry is stored and the root is then
                    // attached to the container.
                    val inflate = LayoutSlideItemControllerBinding.inflate(LayoutInflater.from(mContext))
                    slideViewMap[s.tag] = inflate
                    mViewBind?.llSlideView?.addView(inflate.root)
                }
            } else {
                if (slideViewMap.containsKey(s.tag)) {
                    // The view is removed before the map entry, because the binding's root is
                    // reachable only through the map.
                    mViewBind?.llSlideView?.removeView(slideViewMap[s.tag]?.root)
                    slideViewMap.remove(s.tag)
                }
            }
        }
    }

    // Function to measure FPS using SyncedRenderer
    fun getFps(count: Int = 20, fpsResult: (fps: Double) -> Unit) {
        // Measures frame rate over count frames after a reference frame: the first callback only
        // records its timestamp, and each later callback counts down. With count 20 and
        // 333,333,333 ns between the first and last timestamps, the result is 20 × 1e9 /
        // 333,333,333 ≈ 60.0. The result is delivered once, from inside the frame callback.
        var framesLeft = count
        var firstFrameTime = 0.0
        var lastFrameTime = 0.0
        val renderer = SyncedRenderer { syncedRenderer, frameTimeNanos ->
            if (firstFrameTime == 0.0) {
                // A firstFrameTime of 0.0 marks that no reference frame has been seen yet, so this
                // branch runs on the first callback only.
                firstFrameTime = frameTimeNanos.toDouble()
            } else {
                lastFrameTime = frameTimeNanos.toDouble()
                framesLeft--
                if (framesLeft <= 0) {
                    // Stopping inside doFrame makes the renderer post only a no-op for the next
                    // frame, so fpsResult is called exactly once.
                    syncedRenderer.stop()
                    fpsResult(count * 1_000_000_000.0 / (lastFrameTime - firstFrameTime))
                }
            }
        }
        renderer.start()
    }

    /**
     * The single callback the host implements to react to the close icon; the click handler itself
     * only calls onClose and clears the handler's messages.
     */
    interface CustomViewListener {
        fun onClose()
    }

    /**
     * An inner class, so it reads the outer view's map, drone and helpers directly, and it is
     * bound to the main looper so all row text is set on the main thread. For each message code,
     * handling first reschedules that loop, so an early return for an empty map or a missing drone
     * still keeps the loop alive.
     */
    inner class MyHandler(context: Context) : Handler(Looper.getMainLooper()) {
        /**
         * Checked only at the start of handleMessage. Once the context has been collected, the
         * message is dropped without rescheduling, which ends that loop.
         */
        val mActivityReference: WeakReference<Context> = WeakReference(context)
        /**
         * All three loops share this method; msg.what selects which loop's rows are refreshed.
         */
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() == null) {
                return
            }
            when (msg.what) {
                // Loop 1, every 500 ms, covers the connection, video, joystick, attitude, sensor,
                // obstacle and tracking rows.
                1 -> {
                    // Rescheduled before any check, so the loop survives passes that have nothing
                    // to show.
                    mMyHandler?.sendEmptyMessageDelayed(1, 500)
                    if (slideViewMap.isEmpty()) {
                        return
                    }
                    // Rows that need the drone wait for the first onDroneEvent; until then they
                    // keep whatever text they already had.
                    if (drone != null) {
                        //图传宽高
                        if (slideViewMap.containsKey(DebugType.TUCHUANKUANGAO)) {
                            // isNetworkConnected results 1 and 2 each have their own text, and any
                            // other result uses the third text.
                            val netStatus = if (BaseNetworkManager.getInstance()
                                    .isNetworkConnected() == 1
                            ) {
                                "未联网"
                            } else if (BaseNetworkManager.getInstance().isNetworkConnected() == 2) {
                                "已联网"
                            } else {
                                "未Ping,当前默认"
                            }
                            // Rows are written through their binding's tvSlideView; a row removed
                            // by setSlideViewMap is skipped by the containsKey check above.
                            slideViewMap[DebugType.TUCHUANKUANGAO]?.tvSlideView?.let {
                                val playWidth = drone?.deBugBean?.playWidth
                                val playHeight = drone?.deBugBean?.playHeight


                                it.text =
                                    "图传宽高：W:$playWidth,H:$playHeight,手机网络状态:$netStatus"
                            }
                        }

                        //连接信息
                        if (slideViewMap.containsKey(DebugType.CUSTOME_INFO)) {
                            //无线模式状态
                            val isWirelessMode = drone?.airHeartBeat?.isWirelessMode

                            // These values come from static APPSetting fields and from the drone's
                            // heartbeat and connection objects, and are collected into one
                            // multi-line text for the row.
                            val isSocketConnectWireless =
                                APPSetting.isSocketConnectWireless
                            val isSocketConnectWirelessFile =
                                APPSetting.isSocketConnectWirelessFile
                            val updateLog =
                                APPSetting.updateLog

                            //usb连接状态
                            val isUSBConnect = drone?.airConnectionStatus?.isUSBConnect
                            val connectLog =
                                APPSetting.connectLog

                            //当前连接的Wi-Fi
                            val connectedWifiSSID: String? =
                                ConnectWifiUtils.getConnectedWifiSSID(context)

                            val isConnectWireless =
                                APPSetting.isSocketConnectWireless
                            val isConnectWirelessFile =
                                APPSetting.isSocketConnectWirelessFile
                            val sendHeartLog = APPSetting.sendHeartLog
                            val heartRunLog = APPSetting.heartRunLog
                            val heartRemoveLog = APPSetting.heartRemoveLog

                            val ReceiverLog = APPSetting.ReceiverLog
                            val ReceiverLogOld = APPSetting.ReceiverLogOld
                            val ReceiverHandler = APPSetting.ReceiverHandler
                            val MAVLinkServiceMessage = APPSetting.MAVLinkServiceMessage
                            slideViewMap[DebugType.CUSTOME_INFO]?.tvSlideView?.let {
                                it.text =
                                    "无线模式状态:$isWirelessMode," +
                                            "\n收发消息socket连接状态:$isSocketConnectWireless，" +
                                            "\n发送文件socket连接状态:${isSocketConnectWirelessFile}${updateLog}\n" +
                                            "USB连接状态:${isUSBConnect}\n${connectLog}\n" +
                                            "当前连接的Wi-Fi是：$connectedWifiSSID\n" +
                                            "消息收发连接状态：$isConnectWireless\n" +
                                            "文件收发连接状态：$isConnectWirelessFile\n" +
                                            "${sendHeartLog}\n${heartRunLog}\n${heartRemoveLog}\n${ReceiverLog}\n${ReceiverLogOld}\n${ReceiverHandler}\n${MAVLinkServiceMessage}"
                            }
                        }

                        //解码类型
                        if (slideViewMap.containsKey(DebugType.JIEMALEIXING)) {
                            slideViewMap[DebugType.JIEMALEIXING]?.tvSlideView?.let {
                                val ffDecode = drone?.deBugBean?.ffDecode
                                it.text = "解码类型：$ffDecode"

                            }
                        }

                        //视频参数
                        if (slideViewMap.containsKey(DebugType.VIDEOCANSHU)) {
                            // getVideoInfo returns empty text in its no-data and unchanged-id
                            // cases, and TextUtils.isEmpty turns that into "N/A".
                            var vedioInfo = getVideoInfo()
                            if (TextUtils.isEmpty(vedioInfo)) {
                                vedioInfo = "N/A"
                            }
                            slideViewMap[DebugType.VIDEOCANSHU]?.tvSlideView?.let {
                                it.text =
                                    "Video参数：$vedioInfo"
                            }
                        }

                        //4G信息
                        if (slideViewMap.containsKey(DebugType.G4INFO)) {
                            // The row is stamped with the local time of each poll, formatted by
                            // TimeUtil, ahead of the 4G data text.
                            val time =
                                TimeUtil.strFormatData(TimeUtil.dateFormatHMSS3, System.currentTimeMillis())
                            var dataM: String? = "N/A"
                            // A null air4GData makes the safe call yield null, which
                            // TextUtils.isEmpty also treats as empty, so "N/A" remains.
                            if (!TextUtils.isEmpty(drone?.air4GData?.toString())) {
                                dataM = drone?.air4GData?.toString()
                            }
                            slideViewMap[DebugType.G4INFO]?.tvSlideView?.let {
                                it.text =
                                    "4G信息：$time $dataM"
                            }

                        }

                        //4G VideoBitRate
                        if (slideViewMap.containsKey(DebugType.G4MALV)) {
                            slideViewMap[DebugType.G4MALV]?.tvSlideView?.let {
                                val bitrate4G = drone?.air4GData?.bitrate4G!!
                                it.text =
                                    "4G图传码率:${bitrate4G} KB"
                            }
                        }

                        //摇杆信息
                        if (slideViewMap.containsKey(DebugType.PICH_INFO)) {
                            // Each raw stick value is scaled by 0.1 and truncated toward zero by
                            // toInt, so a throttleRaw of 735 shows as T:73%.
                            val thrs: Int =
                                (drone!!.joystick!!.throttleRaw * 0.1).toInt()
                            val rudds: Int =
                                (drone!!.joystick!!.rudderRaw * 0.1).toInt()
                            val eles: Int =
                                (drone!!.joystick!!.elevatorRaw * 0.1).toInt()
                            val alis: Int =
                                (drone!!.joystick!!.aileronRaw * 0.1).toInt()
                            val jystr =
                                "T:" + thrs + "%,R:" + rudds + "%,E:" + eles + "%,A:" + alis + "%"
                            slideViewMap[DebugType.PICH_INFO]!!.tvSlideView
                                ?.text = "显示角度摇杆: $jystr"
                        }

                        //主摄状态
                        if (slideViewMap.containsKey(DebugType.ZHUSHESTATE)) {
                            // The main camera reads as on only when mainCam equals the value of
                            // CamOnOff.VPS_CAM_ON; a null airBaseParameters compares as null and
                            // reads as off.
                            val mainCamStr: Boolean = drone!!.airBaseParameters
                                ?.mainCam == CameraParamenter.CamOnOff.VPS_CAM_ON.value
                            val str = if (mainCamStr) "开" else "关"

                            slideViewMap[DebugType.ZHUSHESTATE]!!.tvSlideView
                                ?.text = "主摄状态:$str" + "\n图传是否显示:" + drone!!.airBaseParameters
                                ?.isShowFpv + ",USB默认图是否显示:" + drone!!.airBaseParameters
                                ?.isShowDefaultUSB + ",4G默认图是否显示:" + drone!!.airBaseParameters
                                ?.isShowDefault4G + "\n硬解码输入状态:" + drone!!.airBaseParameters
                                ?.decodeInputState + ",硬解码输出状态:" + drone!!.airBaseParameters
                                ?.decodeOutputState
                        }

                        //拍照录像模式
                        if (slideViewMap.containsKey(DebugType.PAIZHAOLUXIANG)) {
                            // pzlx equal to 1 reads as on; any other value, or missing parameters,
                            // reads as off. The CEVA row below applies the same rule to ceva.
                            val pzlxInt: Boolean = drone!!.airBaseParameters?.pzlx == 1
                            slideViewMap[DebugType.PAIZHAOLUXIANG]!!.tvSlideView
                                ?.text = "拍照录像:" + if (pzlxInt) "开" else "关"
                        }

                        //高度
                        if (slideViewMap.containsKey(DebugType.AIRGAODU)) {
                            slideViewMap[DebugType.AIRGAODU]!!.tvSlideView
                                ?.text =
                                "高度:${drone?.tofParameterV2?.bottomDis}"
                        }

                        //光流质量
                        if (slideViewMap.containsKey(DebugType.GUANGLIUZHILIANG)) {
                            slideViewMap[DebugType.GUANGLIUZHILIANG]!!.tvSlideView
                                ?.text = "光流质量:" + drone!!.opticalFlowData?.quality
                        }

                        //飞机温度
                        if (slideViewMap.containsKey(DebugType.AIRWENDU)) {
                            slideViewMap[DebugType.AIRWENDU]!!.tvSlideView
                                ?.text = "飞机温度:" + drone!!.hCamera?.camTemperature
                        }

                        //TOF温度
                        if (slideViewMap.containsKey(DebugType.TOFWENDU)) {
                            slideViewMap[DebugType.TOFWENDU]!!.tvSlideView
                                ?.text = "TOF温度:${drone?.tofParameterV2?.temperature}"
                        }

                        //电量状态
                        if (slideViewMap.containsKey(DebugType.DIANLAINGSTATE)) {
                            slideViewMap[DebugType.DIANLAINGSTATE]!!.tvSlideView
                                ?.text = "电量状态:" + drone!!.battery?.batteryFunction
                        }

                        // CEVA
                        if (slideViewMap.containsKey(DebugType.CEVE)) {
                            val cevaint: Boolean = drone!!.airBaseParameters?.ceva == 1
                            slideViewMap[DebugType.CEVE]!!.tvSlideView
                                ?.text = "CEVA:" + if (cevaint) "开" else "关"
                        }
                        //天线
                        if (slideViewMap.containsKey(DebugType.TIANXIAN)) {
                            // Only codes 0, 1 and 2 have labels; any other value, or null, leaves
                            // txStr empty, so the row shows just its label.
                            val txsf: Int? = drone!!.airBaseParameters?.txsf
                            var txStr = ""
                            if (txsf == 0) {
                                txStr = "关"
                            } else if (txsf == 1) {
                                txStr = "一发一收"
                            } else if (txsf == 2) {
                                txStr = "两发两收"
                            }
                            slideViewMap[DebugType.TIANXIAN]!!.tvSlideView
                                ?.text = "天线:$txStr"
                        }

                        //CPU频率
                        if (slideViewMap.containsKey(DebugType.CPUPINGLV)) {
                            slideViewMap[DebugType.CPUPINGLV]!!.tvSlideView
                                ?.text =
                                "CPU频率:" + drone!!.airBaseParameters?.cupRate
                        }

                        //基带
                        if (slideViewMap.containsKey(DebugType.JIDAI)) {
                            // Fixed text: the JIDAI, TIANXIANSHOUFA and WIFIPINDUAN rows show
                            // "N/A" without reading any drone value.
                            slideViewMap[DebugType.JIDAI]!!.tvSlideView
                                ?.text = "基带:N/A"
                        }

                        //云台温度
                        if (slideViewMap.containsKey(DebugType.YUNTAIWENDU)) {
                            slideViewMap[DebugType.YUNTAIWENDU]!!.tvSlideView
                                ?.text = "云台温度:" + drone!!.airBaseParameters?.ytTemperatrue + " "
                        }
                        //查看是否正在录像
                        if (slideViewMap.containsKey(DebugType.LUXIANGSTATE)) {
                            slideViewMap[DebugType.LUXIANGSTATE]!!.tvSlideView
                                ?.text =
                                "录像状态:" + if (drone!!.airMode!!.isRecord) "在录像" else "不在录像"
                        }

                        //自动夜景
                        if (slideViewMap.containsKey(DebugType.ZIDONGYEJING)) {
                            slideViewMap[DebugType.ZIDONGYEJING]!!.tvSlideView
                                ?.text =
                                "自动夜景:" + drone!!.hCamera?.smartDetectStatus
                        }

                        //电池功率
                        if (slideViewMap.containsKey(DebugType.DIANCHIGONGLV)) {
                            slideViewMap[DebugType.DIANCHIGONGLV]!!.tvSlideView
                                ?.text =
                                "电池功率:" + drone!!.airMode?.bat_power
                        }

                        //KXWMCS
                        if (slideViewMap.containsKey(DebugType.KXWMCS)) {
                            val kxwmcs: Int? = drone!!.airBaseParameters?.kxwmcs
                            slideViewMap[DebugType.KXWMCS]!!.tvSlideView
                                ?.text = "KXWMCS:$kxwmcs"
                        }

                        //速度精度
                        if (slideViewMap.containsKey(DebugType.SUDUJINGDU)) {
                            // hilstate_atti_quat2 is shown through getBigDecimalValue, so 0.456f
                            // prints as 0.46; the WEIZHIJINGDU row below does the same with
                            // hilstate_atti_quat3.
                            val velAccCm: Float =
                                drone!!.airBaseParameters!!.hilstate_atti_quat2
                            slideViewMap[DebugType.SUDUJINGDU]!!.tvSlideView
                                ?.text = "速度精度:" + getBigDecimalValue(velAccCm.toString())
                        }

                        //位置精度
                        if (slideViewMap.containsKey(DebugType.WEIZHIJINGDU)) {
                            val positionAcc: Float =
                                drone!!.airBaseParameters!!.hilstate_atti_quat3
                            slideViewMap[DebugType.WEIZHIJINGDU]!!.tvSlideView
                                ?.text = "位置精度:" + getBigDecimalValue(positionAcc.toString())
                        }

                        //pitch yaw roll
                        if (slideViewMap.containsKey(DebugType.PITCHYAWROLL)) {
                            // toInt truncates toward zero, so a pitch of -3.7 shows as -3; the
                            // ELE1 to ELE4 values further down are converted the same way.
                            val pitch: Int = drone!!.deBugBean?.pitch!!.toInt()
                            val roll: Int = drone!!.deBugBean?.roll!!.toInt()
                            val yaw: Int = drone!!.deBugBean?.yaw!!.toInt()
                            slideViewMap[DebugType.PITCHYAWROLL]!!.tvSlideView
                                ?.text =
                                "Pitch:$pitch" + "\n" +
                                        "Roll:$roll" + "\n" +
                                        "Yaw:$yaw"
                        }

                        //天线收发
                        if (slideViewMap.containsKey(DebugType.TIANXIANSHOUFA)) {
                            slideViewMap[DebugType.TIANXIANSHOUFA]!!.tvSlideView
                                ?.text = "天线收发:N/A"
                        }

                        //信噪比
                        if (slideViewMap.containsKey(DebugType.XINZAOBI)) {
                            // Prints count1, count2 and count3 against the three thresholds
                            // written in the label text.
                            val count1: Int? = drone!!.airGPS?.count1
                            val count2: Int? = drone!!.airGPS?.count2
                            val count3: Int? = drone!!.airGPS?.count3
                            slideViewMap[DebugType.XINZAOBI]!!.tvSlideView
                                ?.text =
                                "信噪比>38:${count1}" +
                                        "颗,信噪比>34:${count2}" +
                                        "颗,信噪比>30:${count3}颗"

                        }

                        //WiFi频段
                        if (slideViewMap.containsKey(DebugType.WIFIPINDUAN)) {
                            slideViewMap[DebugType.WIFIPINDUAN]!!.tvSlideView
                                ?.text = "WIFI频段:N/A"
                        }

                        //agc-value0 agc-value1
                        if (slideViewMap.containsKey(DebugType.AGCVALUE)) {
                            val agcValue0: Float? =
                                drone!!.airBaseParameters?.agcValue0
                            val agcValue1: Float? =
                                drone!!.airBaseParameters?.agcValue1
                            slideViewMap[DebugType.AGCVALUE]!!.tvSlideView
                                ?.text =
                                "agcValue0:$agcValue0" + "\n" +
                                        "agcvalue1:$agcValue1"
                        }

                        //skyAgc
                        if (slideViewMap.containsKey(DebugType.SKYAGC)) {
                            val skyAgc0: Float? = drone!!.airBaseParameters?.skyAgc0
                            val skyAgc1: Float? = drone!!.airBaseParameters?.skyAgc1
                            slideViewMap[DebugType.SKYAGC]!!.tvSlideView
                                ?.text =
                                "skyAgc0:$skyAgc0" + "\n" +
                                        "skyAgc1:$skyAgc1"
                        }

                        //遥控器频段
                        if (slideViewMap.containsKey(DebugType.YAOKONGQIPINDUAN)) {
                            // Both band rows pass newRemoteFrequencyband through getFrequencyBand;
                            // this one reads relayHeartBeat and the next one reads airHeartBeat.
                            val fre: Int =
                                drone!!.relayHeartBeat?.newRemoteFrequencyband!!
                            slideViewMap[DebugType.YAOKONGQIPINDUAN]!!.tvSlideView
                                ?.text = "遥控器频段:" + getFrequencyBand(fre)
                        }

                        //无人机频段
                        if (slideViewMap.containsKey(DebugType.FEIXINGQIPINDUAN)) {
                            val fre: Int =
                                drone!!.airHeartBeat?.newRemoteFrequencyband!!
                            slideViewMap[DebugType.FEIXINGQIPINDUAN]!!.tvSlideView
                                ?.text = "飞行器频段:" + getFrequencyBand(fre)
                        }

                        //ELE1-4
                        if (slideViewMap.containsKey(DebugType.ELE)) {
                            val ele1: Int = drone!!.deBugBean?.ele1!!.toInt()
                            val ele2: Int = drone!!.deBugBean?.ele2!!.toInt()
                            val ele3: Int = drone!!.deBugBean?.ele3!!.toInt()
                            val ele4: Int = drone!!.deBugBean?.ele4!!.toInt()
                            slideViewMap[DebugType.ELE]!!.tvSlideView
                                ?.text =
                                "ELE1:$ele1" + "\n" +
                                        "ELE2:$ele2" + "\n" +
                                        "ELE3:$ele3" + "\n" +
                                        "ELE4:$ele4"

                        }

                        //TOF
                        if (slideViewMap.containsKey(DebugType.TOF)) {
                            // Shows the same tofParameterV2.bottomDis value as the AIRGAODU row,
                            // under a different label.
                            slideViewMap[DebugType.TOF]!!.tvSlideView
                                ?.text =
                                "TOF:" + drone?.tofParameterV2?.bottomDis
                        }

                        //气压计
                        if (slideViewMap.containsKey(DebugType.BAROMETER)) {
                            val barometerH: Float = drone!!.deBugBean?.barometerH!!
                            slideViewMap[DebugType.BAROMETER]!!.tvSlideView
                                ?.text = "Barometer:$barometerH"
                        }

                        //光流质量
                        if (slideViewMap.containsKey(DebugType.LIGHTFLOW)) {
                            val quality: Int? = drone!!.opticalFlowData?.quality
                            slideViewMap[DebugType.LIGHTFLOW]!!.tvSlideView
                                ?.text = "LightFlow:$quality"
                        }

                        //避障
                        if (slideViewMap.containsKey(DebugType.BIZHANG)) {
                            // The obstacle row receives the six-line block from getUpdatOBSFInfo
                            // on every 500 ms pass.
                            slideViewMap[DebugType.BIZHANG]!!.tvSlideView
                                ?.text = getUpdatOBSFInfo()
                        }

                        //跟踪
                        if (slideViewMap.containsKey(DebugType.DETECTLOG1)) {
                            // All six timing values are read before detectLog runs, and while the
                            // preference is on, detectLog also advances the frame-time window on
                            // each pass.
                            val dealTime: Long = drone!!.deBugBean?.dealTime!!
                            val pjDetectTime: Long = drone!!.deBugBean?.pjDetectTime!!
                            val dealTime2Temp: Long = drone!!.deBugBean?.dealTime2Temp!!
                            val pjSurfaceTime2: Long = drone!!.deBugBean?.pjSurfaceTime2!!
                            val overCountExt: Int = drone!!.deBugBean?.overCountExt!!
                            val overCountTip: Int = drone!!.deBugBean?.overCountTip!!
                            slideViewMap[DebugType.DETECTLOG1]!!.tvSlideView
                                ?.text =
                                "跟踪log1:" + detectLog(
                                    dealTime,
                                    pjDetectTime,
                                    dealTime2Temp,
                                    pjSurfaceTime2,
                                    overCountExt,
                                    overCountTip
                                )
                        }
                        if (slideViewMap.containsKey(DebugType.DETECTLOG2)) {
                            // The DETECTLOG2 to DETECTLOG7 rows and the metering row all fall back
                            // to "N/A" when their field is null or empty.
                            var detectLog2: String = "N/A"
                            if (!TextUtils.isEmpty(drone!!.deBugBean?.detectLog2)) {
                                detectLog2 = drone!!.deBugBean!!.detectLog2!!
                            }
                            slideViewMap[DebugType.DETECTLOG2]!!.tvSlideView
                                ?.text = "跟踪log2:$detectLog2"
                        }
                        if (slideViewMap.containsKey(DebugType.DETECTLOG3)) {
                            var detectLog3: String = "N/A"
                            if (!TextUtils.isEmpty(drone!!.deBugBean?.detectLog3)) {
                                detectLog3 = drone!!.deBugBean!!.detectLog3!!
                            }
                            slideViewMap[DebugType.DETECTLOG3]!!.tvSlideView
                                ?.text = "跟踪log3:$detectLog3"
                        }
                        if (slideViewMap.containsKey(DebugType.DETECTLOG4)) {
                            var detectLog4: String = "N/A"
                            if (!TextUtils.isEmpty(drone!!.deBugBean?.detectLog4)) {
                                detectLog4 = drone!!.deBugBean!!.detectLog4!!
                            }
                            slideViewMap[DebugType.DETECTLOG4]!!.tvSlideView
                                ?.text = "跟踪log4:$detectLog4"
                        }
                        if (slideViewMap.containsKey(DebugType.DETECTLOG5)) {
                            var detectLog5: String = "N/A"
                            if (!TextUtils.isEmpty(drone!!.deBugBean?.detectLog5)) {
                                detectLog5 = drone!!.deBugBean!!.detectLog5!!
                            }
                            slideViewMap[DebugType.DETECTLOG5]!!.tvSlideView
                                ?.text = "跟踪log5:$detectLog5"
                        }
                        if (slideViewMap.containsKey(DebugType.DETECTLOG6)) {
                            var detectLog6: String = "N/A"
                            if (!TextUtils.isEmpty(drone!!.deBugBean?.detectLog6)) {
                                detectLog6 = drone!!.deBugBean!!.detectLog6!!
                            }
                            slideViewMap[DebugType.DETECTLOG6]!!.tvSlideView
                                ?.text = "跟踪log6:$detectLog6"
                        }
                        if (slideViewMap.containsKey(DebugType.DETECTLOG7)) {
                            var detectLog7: String = "N/A"
                            if (!TextUtils.isEmpty(drone!!.deBugBean?.detectLog7)) {
                                detectLog7 = drone!!.deBugBean!!.detectLog7!!
                            }
                            slideViewMap[DebugType.DETECTLOG7]!!.tvSlideView
                                ?.text = "跟踪log7:$detectLog7"
                        }


                        //测光
                        if (slideViewMap.containsKey(DebugType.METERING_INFO)) {
                            var metering_info: String = "N/A"
                            if (!TextUtils.isEmpty(drone!!.deBugBean?.metering_info)) {
                                metering_info = drone!!.deBugBean!!.metering_info!!
                            }
                            slideViewMap[DebugType.METERING_INFO]!!.tvSlideView
                                ?.text = "测光:$metering_info"
                        }
                    }
                }
                // Loop 2, every 4 s, covers screen size, notch, flight mode and the USB rate.
                2 -> {
                    mMyHandler?.sendEmptyMessageDelayed(2, 4000)
                    if (slideViewMap.isEmpty()) {
                        return
                    }
                    if (drone != null) {
                        //屏幕宽高
                        if (slideViewMap.containsKey(DebugType.PINGMUKUANGGAO)) {
                            // Screen and notch values come from deBugBean, not from this view's
                            // own measurements.
                            slideViewMap[DebugType.PINGMUKUANGGAO]!!.tvSlideView
                                ?.text =
                                "屏幕宽高：" + "W:" + drone!!.deBugBean?.screenWidth + "," + "H:" + drone!!.deBugBean?.screenHeight
                        }

                        //刘海信息
                        if (slideViewMap.containsKey(DebugType.LIUHAIXINXI)) {
                            // The notch flag is printed as one of two labels, followed by
                            // notchHeight.
                            val str =
                                if (drone!!.deBugBean?.hasNotchScreen!!) "是" else "否"
                            slideViewMap[DebugType.LIUHAIXINXI]!!.tvSlideView
                                ?.text =
                                "刘海信息：" + "是否有刘海:$str" + "," + "刘海屏高度:" + drone!!.deBugBean?.notchHeight
                        }

                        // 当前飞行状态
                        if (slideViewMap.containsKey(DebugType.AIRSTATE)) {
                            slideViewMap[DebugType.AIRSTATE]!!.tvSlideView
                                ?.text = "飞机当前状态：" + drone!!.airMode?.airCurrentMode
                        }
                    }

                    //USB图传码率
                    if (slideViewMap.containsKey(DebugType.USBMALV)) {
                        // This row sits outside the drone check, so the USB rate updates from
                        // AirConstant.fpvRate even before any drone event.
                        slideViewMap[DebugType.USBMALV]!!.tvSlideView?.text =
                            "USB图传码率:${AirConstant.fpvRate}"
                    }
                }
                // Loop 3, every 200 ms and the fastest of the three, covers the seventeen
                // transmission log fields and the video cache state.
                3 -> {
                    mMyHandler?.sendEmptyMessageDelayed(3, 200)
                    if (slideViewMap.isEmpty()) {
                        return
                    }
                    if (drone != null) {
                        //图传日志
                        if (slideViewMap.containsKey(DebugType.TRANSMISSION_INFO)) {
                            // Each log field is printed on its own line from log0 to log16; a null
                            // airBaseParameters prints "null" for every field.
                            slideViewMap[DebugType.TRANSMISSION_INFO]?.tvSlideView?.let {
                                it.text = "log0:${drone?.airBaseParameters?.log0}" +
                                        "\nlog1:${drone?.airBaseParameters?.log1}" +
                                        "\nlog2:${drone?.airBaseParameters?.log2}" +
                                        "\nlog3:${drone?.airBaseParameters?.log3}" +
                                        "\nlog4:${drone?.airBaseParameters?.log4}" +
                                        "\nlog5:${drone?.airBaseParameters?.log5}" +
                                        "\nlog6:${drone?.airBaseParameters?.log6}" +
                                        "\nlog7:${drone?.airBaseParameters?.log7}" +
                                        "\nlog8:${drone?.airBaseParameters?.log8}" +
                                        "\nlog9:${drone?.airBaseParameters?.log9}" +
                                        "\nlog10:${drone?.airBaseParameters?.log10}" +
                                        "\nlog11:${drone?.airBaseParameters?.log11}" +
                                        "\nlog12:${drone?.airBaseParameters?.log12}" +
                                        "\nlog13:${drone?.airBaseParameters?.log13}" +
                                        "\nlog14:${drone?.airBaseParameters?.log14}" +
                                        "\nlog15:${drone?.airBaseParameters?.log15}" +
                                        "\nlog16:${drone?.airBaseParameters?.log16}"
                            }
                        }

                        // Chooses the queue by decoder. With software decoding it shows the
                        // softCacheDatasQueue size and the VideoLocalSocket delay; otherwise it
                        // shows the cacheDatasQueue size and the decode thread's milliSeconds, or
                        // 0ms while app has no decode thread.
                        if (slideViewMap.containsKey(DebugType.CACHE_VIDEO)) {
                            slideViewMap[DebugType.CACHE_VIDEO]!!.tvSlideView
                                ?.text = "视频缓存:剩余缓存数量：${
                                    if (Utils.usSoftwareDecode(drone)) {
                                        "${VideoCache.softCacheDatasQueue.size},延迟：${VideoLocalSocket.getInstance().getMilliSeconds()}ms,解码方式：软解"
                                    } else {
                                        "${VideoCache.cacheDatasQueue.size},延迟：${
                                            if (app.decodeThread != null) {
                                                app.decodeThread!!.milliSeconds.toString() + "ms,解码方式：硬解"
                                            } else {
                                                "0ms,解码方式：硬解"
                                            }
                                        }"
                                    }
                                }"
                        }
                    }

                }
            }

        }
    }

    /**
     * Runs doFrame once per display frame until stopped, by reposting its callback to
     * Choreographer after each frame; doFrame receives the renderer so that it can stop it.
     */
    class SyncedRenderer(val doFrame: (SyncedRenderer, Long) -> Unit) {

        /**
         * Starts as a no-op and is set back to one by stop; start replaces it with the reposting
         * lambda.
         */
        private var callback: (Long) -> Unit = {}

        fun start() {
            // The lambda reads the callback property after doFrame returns. If stop runs inside
            // doFrame, the no-op is swapped in first and only that empty callback is posted next,
            // which ends the cycle after one more frame.
            callback = {
                doFrame(this, it)
                Choreographer.getInstance().postFrameCallback(callback)
            }
            // Posts the first frame; no frame work happens until this call.
            Choreographer.getInstance().postFrameCallback(callback)
        }

        /**
         * Asks Choreographer to drop the pending callback and clears the property, so any repost
         * from a lambda that is still running posts only the no-op.
         */
        fun stop() {
            Choreographer.getInstance().removeFrameCallback(callback)
            callback = {}
        }
    }

}
