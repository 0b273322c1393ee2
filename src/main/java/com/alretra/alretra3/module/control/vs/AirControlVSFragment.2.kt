package com.alretra.alretra3.module.control.vs

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.listioner.CreativityDrawViewListener
import com.alretra.alretra3.alretraDrone.listioner.FingerDrawViewListener
import com.alretra.alretra3.module.control.AirControlActivity
import com.alretra.alretra3.module.control.dialog.FollowModeDialog
import com.alretra.alretra3.module.control.dialog.SurroundModeDialog
import com.alretra.alretra3.module.control.fragment.EditMapTypeFragment
import com.alretra.alretra3.module.control.view.FollowModeSelectView
import com.alretra.alretra3.utils.detection.TargetPositionV2
import com.alretra.alretra3.widgets.CloundControlView
import com.alretra.alretra3.widgets.notice.AnimMessage
import java.util.ArrayList
import kotlin.math.abs

class AirControlVSFragment :
    BasePermissionFragment<BasePresenter, FragmentAirControlVsBinding>(),
    EditMapTypeFragment.RockMapTypeListener,
    FingerDrawViewListener,
    CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialog.SurroundModeDialogListener,
    FollowModeDialog.FollowModeDialogListener {

    private var editMapTypeFragment: EditMapTypeFragment? = null
    var ballHight = 0
    private var ballHightFocal = 0
    var bgHight = 0
    private var bgHightFocal = 0
    private var  relaysettingC=false
    private var originalityType = 1
    private var startY = 0
    private var startYFocal = 0
    private var touchX = 0f
    private var touchY = 0f
    private var isGZing = false
    private var isPressing = false
    private var isLongClicking = false
    private var downTimem: Long = 0
    var translationYCurren: Float = 0.toFloat()
    private var airDetectStatus = -1
    var listener: VSFOptionListener? = null
    private var isShowFollowTip = true
    private var mActivity: AirControlActivity? = null

    /**
     * A fragment the system recreates goes through the no-argument constructor, so mActivity is
     * null in that case.
     */
    constructor(activity: AirControlActivity) : this() {
        this.mActivity = activity
    }

    private var onCameraFocalTouchListener = View.OnTouchListener { v, event ->
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Full opacity shows the ball while it is held; 0.7 is its idle look.
                mVBind.setCameraBall.alpha = 0.7f
            }
            MotionEvent.ACTION_DOWN -> {
                mVBind.setCameraBall.alpha = 1f
                touchX = event.rawX
                touchY = event.rawY
                // The sizes are read on the first touch, because a zero value means the view may
                // not have been laid out yet.
                if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                    getViewFocalDatas()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The ball is clamped to 1..bgHightFocal; a finger above the track pins it at 1,
                // not 0.
                if (event.rawY > startYFocal) {
                    if (event.rawY < startYFocal + bgHightFocal) {
                        setFocalBallPosition((event.rawY - startYFocal))
                        valueUpdateDis(event.rawY - startYFocal)
                    } else {
                        setFocalBallPosition((bgHightFocal).toFloat())
                        valueUpdateDis((bgHightFocal).toFloat())

                    }

                } else {
                    setFocalBallPosition(1f)
                    valueUpdateDis(1f)
                }
                // The app keeps control of the zoom until 2 s after the last move
                drone.hCamera.setAppSetCamZoom(true)
                // Clearing before posting leaves a single pending reset, so the 2 s count restarts
                // on every move.
                zoomHandler.removeCallbacksAndMessages(null)
                zoomHandler.postDelayed(zoomRunnable, 2000)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                mVBind.setCameraBall.alpha = 1f
                touchX = event.rawX
                touchY = event.rawY
                if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                    getViewFocalDatas()
                }
            }
            MotionEvent.ACTION_POINTER_UP -> mVBind.setCameraBall.alpha = 0.7f
        }
        // Consuming every event keeps MOVE and UP coming to this listener after DOWN.
        true
    }

    private var isLost = false
    private var avoidanceChange = -1
    private var parameterUnit = -1
    private val onTouchListener = View.OnTouchListener { v, event ->
        listener?.onTouchListener()
        if (editMapTypeFragment != null) {
            childFragmentManager.beginTransaction().remove((editMapTypeFragment as Fragment?)!!).commitAllowingStateLoss()
        }
        mVBind.slidingDrawerContent.visibility = View.GONE
        mVBind.slideButtonLeft.setBackgroundResource(R.drawable.icon_bar_left_bg)
        // Returning false lets the touch carry on to the view's own handling after the drawer is
        // closed.
        false
    }

    private var totalPart = 100

    private var lostRunnable = Runnable {
        // isLost is checked when this runs, so a target found again before then cancels the
        // notice.
        if (isLost) {
            listener?.optVideoFragment(0)
            if (originalityType == 1 || originalityType == 21) {
                noticeTip(getString(R.string.h_gz_error_2), AnimMessage.SUGGEST_TYPE, 3000)
                // Finger drawing is re-enabled 500 ms after the lost-target notice.
                delayDrawHandler.postDelayed(delayDrawRunnable, 500)
            }
        }
    }

    private var delayDrawHandler = Handler(Looper.getMainLooper())
    private var delayDrawRunnable = Runnable {
        fingerDrawEnableAndClean(101, true)
        // Clearing the whole handler also drops any other pending redraw.
        delayDrawHandler.removeCallbacksAndMessages(null)
    }

    private val camHandler = Handler(Looper.getMainLooper())
    private val camRunnable = Runnable {
        camHandler.removeCallbacksAndMessages(null)
        cameraPhotosOrVideoBtEnable(true)
    }

    private val longPressHandler = Handler(Looper.getMainLooper())
    private val longPressRunnable = Runnable {
        // This also clears any other long-press post still pending from a repeated DOWN.
        longPressHandler.removeCallbacksAndMessages(null)
        if (isPressing) {
            isLongClicking = true
        }
    }

    private var onBallTouchListener = View.OnTouchListener { v, event ->
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                         // While relaysettingC is set, touches are still consumed but change
                         // nothing.
                         if(!relaysettingC)   {
                             mVBind.setCameraRightBall.setAlpha(0.7f)
                             isLongClicking = false
                             isPressing = false
                         }
            }
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                if(!relaysettingC) {
                    mVBind.setCameraRightBall.setAlpha(1f)
                    isLongClicking = false
                    isPressing = true
                    // The press becomes a long press only if it is still held, and has not moved
                    // more than 20 px, when this fires 200 ms later.
                    longPressHandler.postDelayed(longPressRunnable, 200)
                     touchX = event.rawX
                     touchY = event.rawY
                    if (ballHight == 0 || bgHight == 0 || startY == 0) {
                        getViewDatas()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if(!relaysettingC){
                    if (!isLongClicking && (abs(event.rawX - touchX) > 20
                            || abs(event.rawY - touchY) > 20)
                    ) { //移动时，取消长按逻辑
                        isPressing = false
                    }

                    if (isLongClicking) { //长按触发拖动云台俯仰
                        if (event.rawY > startY) {
                            // The ball stays within 0 to (bgHight - ballHight); a finger above
                            // startY sends nothing, so the ball keeps its last position.
                            if (event.rawY < startY + bgHight - ballHight) {
                                setBallPosition(event.rawY - startY)
                                // The position is sent with the track length, e.g. a finger 120 px
                                // below startY on a 300 px track sends 120 of 300.
                                sentCloundStatic(
                                    event.rawY - startY,
                                    (bgHight - ballHight).toFloat()
                                )
                            } else {
                                setBallPosition((bgHight - ballHight).toFloat())
                                sentCloundStatic(
                                    (bgHight - ballHight).toFloat(),
                                    (bgHight - ballHight).toFloat()
                                )
                            }
                        }
                    }
                }
            }
        }
        true
    }
    var isUplongClickType = true
    private val upLongPressHandler = Handler(Looper.getMainLooper())
    // While detection is running, a held button moves the ball one step every 10 ms
    private val upLongPressRunnable = object : Runnable {
        override fun run() {
            LogX.e("alex.mori log H717VSFragment ACTION_POINTER_DOWN--------------长按")
            if (isUplongClickType) {
                // Outside detection, one speed command is sent and the runnable is not posted
                // again.
                if (!drone.airBaseParameters.isDetectioning) {
                    CloundControlView.isScreenToach = true
                    drone.airBaseParameters.ytScreenTouchSpeedValue = 3500
                    sentCloundSpeek()
                } else {
                    // One pixel per 10 ms moves the ball about 100 px per second toward the top.
                    translationYCurren = translationYCurren - 1
                    if (translationYCurren < 0) translationYCurren = 0f
                    setBallPosition(translationYCurren)
                    sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    upLongPressHandler.postDelayed(this, 10)
                }
            } else {
                if (!drone.airBaseParameters.isDetectioning) {
                    CloundControlView.isScreenToach = true
                    drone.airBaseParameters.ytScreenTouchSpeedValue = 5500
                    sentCloundSpeek()
                } else {
                    // One pixel per 10 ms moves the ball toward the bottom until it reaches
                    // bgHight - ballHight.
                    translationYCurren++
                    if (translationYCurren > (bgHight - ballHight)) translationYCurren =
                        (bgHight - ballHight).toFloat()
                    setBallPosition(translationYCurren)
                    sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    upLongPressHandler.postDelayed(this, 10)
                }
            }
        }
    }
    private var cameraUpTouchListener = View.OnTouchListener { v, event ->
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                // downTimem is shared by the up and down buttons, so it always refers to the most
                // recent press on either one.
                val lastClickTime = System.currentTimeMillis() - downTimem
                // A press between 21 ms and 500 ms counts as a click
                if (lastClickTime>=21 && lastClickTime < 500) {
                    if (!drone.airBaseParameters.isDetectioning) {
                        sentCloundClick(1)
                    } else {
                        // The step is an integer division, e.g. a 450 px track over 100 parts
                        // gives 4 px per click; a track shorter than 100 px gives 0.
                        translationYCurren -= ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren < 0) translationYCurren = 0f
                        setBallPosition(translationYCurren)
                        sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    }
                } else {
                    // A hold, or a tap under 21 ms, ends by sending speed 4500 and clearing the
                    // screen-touch flag that the hold set.
                    drone.airBaseParameters.ytScreenTouchSpeedValue = 4500
                    sentCloundSpeek()
                    CloundControlView.isScreenToach = false
                }
            }
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Both buttons share one runnable; this flag picks the direction it moves.
                isUplongClickType = true
                downTimem = System.currentTimeMillis()
                // A hold starts repeating after 300 ms, so a release between 300 and 500 ms both
                // repeats and still counts as a click.
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
        }
        true
    }
    private var cameraDownTouchListener = View.OnTouchListener { v, event ->
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                val lastClickTime = System.currentTimeMillis() - downTimem
                // The click window is the same as for the up button.
                if (lastClickTime >=21 && lastClickTime < 500) {
                    if (!drone.airBaseParameters.isDetectioning) {
                        sentCloundClick(2)
                    } else {
                        translationYCurren += ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren > (bgHight - ballHight)) translationYCurren =
                            (bgHight - ballHight).toFloat()
                        setBallPosition(translationYCurren)
                        sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    }
                } else {
                    drone.airBaseParameters.ytScreenTouchSpeedValue = 4500
                    sentCloundSpeek()
                    CloundControlView.isScreenToach = false
                }
            }
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                isUplongClickType = false
                downTimem = System.currentTimeMillis()
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)
            }
        }
        true
    }

    private var maxZoom = 3.0
    private var minZoom = 1.0
    private val zoomHandler = Handler(Looper.getMainLooper())
    private val zoomRunnable = Runnable {
        zoomHandler.removeCallbacksAndMessages(null)
        drone.hCamera.setAppSetCamZoom(false)
    }

    private var tempSpeak = ""
    private var tempAirhight = ""
    private var tempHNAValue = ""

    private var airStatusName = ""


    private var currentMode: Int = 1
    private var tempBatteryVoltage=-1
    private var remoteSignalType=-1


    var setRockerTimerHander = Handler(Looper.getMainLooper())
    // Re-checks every 500 ms and stops once isGZing stayed false for a whole period
    private var setRockerTimerRun: Runnable = object : Runnable {
        override fun run() {
            if (!isGZing) {
                setRockerTimerHander.removeCallbacksAndMessages(null)
                drone.airBaseParameters.gzRuning = false
            } else {
                // The flag is cleared here, so gzRuning only stays on if isGZing is set true again
                // within the next 500 ms.
                isGZing = false
                setRockerTimerHander.postDelayed(this, 500)
            }
        }
    }

    private var positonsTemp = ArrayList<TargetPositionV2>()

    private val checkLostHandler = Handler(Looper.getMainLooper())
    private val checkLostRunnable = object : Runnable {
        override fun run() {
            // Starting from zero, the count passes 10 on the 11th tick, about 2.2 s at 200 ms per
            // tick.
            lostCount++
            if (lostCount > 10) {
                if (originalityType == 21) {
                    fingerDrawEnableAndClean(108, true)
                }
                // The reset makes the check fire again every 11 ticks; the runnable reposts itself
                // until its callbacks are removed.
                lostCount = 0
            }
            checkLostHandler.postDelayed(this, 200)
        }
    }
}
