/*
 * Connects two on-screen RockerTouchView sticks to the drone's joystick model. Each stick's polar
 * reading (angle and percent) becomes a square coordinate scaled by 1000, which is sent through
 * set717ARockerLeftValue or set717ARockerRightValue. Both listeners, resumeControlRC and
 * initWidget share usOrJp, which is re-read from the H517A_REMOTE_MODE preference; whenever it
 * differs from drone.joystick.isJoystickMode, both sticks' backgrounds are swapped. initWidget
 * attaches the listeners and seeds the mode, onResume starts each stick's send timer, onPause
 * pauses the timers, and onDestroy recycles bitmaps and cancels the timers by tag. Touch and
 * release events set two flags that rockerDoing folds into one in-use state, stored on the drone
 * and in preferences.
 */
package com.alretra.alretra3.module.control.joystick

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentAirControlRcBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.widgets.joystick.RockerTouchView
import kotlin.math.cos
import kotlin.math.sin

class AirControlRCFragment : BasePermissionFragment<BasePresenter?, FragmentAirControlRcBinding?>() {
    /**
     * Returns null, so this fragment has no presenter and works only through the view binding and
     * the drone.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    //是否显示摇杆信息
    private var isShowRockerAuxiliary: Boolean = false

    /* -------------------- 摇杆控制 -------------------- */


    private var rightRockerDoing = false
    /**
     * Each listener sets its own flag in OnTouch and clears it in OnReleased. rockerDoing reports
     * the sticks as in use while either flag is true.
     */
    private var leftRockerDoing = false

    /**
     * True when the stored H517A_REMOTE_MODE is 0, which is also the default when the key is
     * unset. When true the _us drawables are used, otherwise the _jp ones, and the value is passed
     * to every set717ARocker call.
     */
    private var usOrJp = false
    /**
     * Listener for the left stick. The right stick's listener does the same work but sends through
     * set717ARockerRightValue and writes rockerRightValue.
     */
    private val leftJoystick: RockerTouchView.RockerViewChangeListener =
        object : RockerTouchView.RockerViewChangeListener {
            /**
             * @param allDirectionMode   摇杆模式  true:八方向  false:四方向
             * @param angle   触摸的角度
             * @param diretion  对应的方向
             * @param percent  拖动距离的百分比（杆量）
             */

            override fun onRockerViewChange(
                allDirectionMode: Boolean,
                angle: Float,
                diretion: Int,
                percent: Float
            ) {
                // While the relay connection is active, or while air4GData reports 4G off, nothing
                // is sent or displayed. Mode switching and the readout also wait until both checks
                // pass.
                if (getDrone().airConnectionStatus.isRelayConnection()) return
                if (!drone.air4GData.isOnoff4G) return
                //圆坐标
                val cx = (1000 * (percent / 100)).toDouble() * cos(Math.toRadians(angle.toDouble()))
                // Converts polar to Cartesian with radius percent*10. For example, percent 100 at
                // angle 0 gives (1000, 0), and percent 50 at angle 90 gives about (0, 500), since
                // cos(90°) is only approximately zero in floating point.
                val cy =
                    (1000 * (percent / 100)).toDouble() * sin(Math.toRadians(angle.toDouble()))
                //换算成方坐标
                val s = Utils.fgsDiscToSquare(cx / 1000, cy / 1000)
                // fgsDiscToSquare receives the point scaled back to the unit disc, for example
                // (0.0, 0.5) for the second case above. Its two results are multiplied by 1000
                // again to form the values sent to the drone.
                val x = (s[0] * 1000).toFloat()
                val y = (s[1] * 1000).toFloat()
                // The preference is re-read only while the fragment is attached to a live
                // activity, because requireActivity would throw when detached. Otherwise the last
                // usOrJp value stays in use.
                if (activity != null && !requireActivity().isFinishing) {
                    usOrJp = (PreferencesUtils.getInstance().getInt(
                        Constants.H517A_REMOTE_MODE, 0
                    ) == 0)
                }
                //是否改变控制手馈
                if (drone.joystick.isJoystickMode != usOrJp) {
                    // Backgrounds are swapped only when the stored mode differs from the drone's.
                    // isJoystickMode is updated afterwards, so later events skip this block until
                    // the preference changes.
                    if (usOrJp) {
                        mVBind!!.rockerViewLeft.setImageBackground(
                            R.drawable.h717_controller_left_us, R.drawable.h717_controller_point,
                            R.drawable.h717_controller_left_us
                        )
                        mVBind!!.rockerViewRight.setImageBackground(
                            R.drawable.h717_controller_right_us, R.drawable.h717_controller_point,
                            R.drawable.h717_controller_right_us
                        )
                    } else {
                        mVBind!!.rockerViewLeft.setImageBackground(
                            R.drawable.h717_controller_left_jp, R.drawable.h717_controller_point,
                            R.drawable.h717_controller_left_jp
                        )
                        mVBind!!.rockerViewRight.setImageBackground(
                            R.drawable.h717_controller_right_jp, R.drawable.h717_controller_point,
                            R.drawable.h717_controller_right_jp
                        )
                    }
                    drone.joystick.isJoystickMode = usOrJp
                }
                // Runs on every change, after any mode switch, so the sent values always carry the
                // current usOrJp.
                drone.joystick.set717ARockerLeftValue(x, y, usOrJp)
                // isShowRockerAuxiliary is read only in initWidget, so changing the preference
                // takes effect only when the widget is set up again. The readout lists mode,
                // angle, direction label, percent, disc and square coordinates, and the hand mode,
                // with numbers truncated to Int.
                if (isShowRockerAuxiliary) {
                    var str = ""
                    if (allDirectionMode) {
                        str += "方向模式:八方向"
                    } else {
                        str += "方向模式:四方向"
                    }
                    str += "\n"
                    str += "触摸角度:" + angle.toInt()
                    str += "\n"
                    str += "对应的方向:" + getDirection(allDirectionMode, diretion)
                    str += "\n"
                    str += "拖动距离的百分比(杆量):" + percent
                    str += "\n"
                    str += "圆坐标:(" + cx.toInt() + " , " + cy.toInt() + ")"
                    str += "\n"
                    str += "屏幕遥感数据:(" + x.toInt() + " , " + y.toInt() + ")"
                    str += "\n"
                    str += "虚拟摇杆:(" + (if (usOrJp) "美国手" else "日本手") + ")"
                    mVBind?.rockerLeftValue?.text = str
                }
            }

            // Marks the left stick as held; rockerDoing then sets the drone's joystick-in-use
            // state to true.
            override fun OnTouch() {
                leftRockerDoing = true
                rockerDoing()
            }

            override fun OnReleased() {
                leftRockerDoing = false
                rockerDoing()
            }
        }

    /**
     * Listener for the right stick. It uses the same conversion and mode handling as leftJoystick,
     * but sends through set717ARockerRightValue and writes rockerRightValue.
     */
    private val rightJoystick: RockerTouchView.RockerViewChangeListener =
        object : RockerTouchView.RockerViewChangeListener {
            /**
             * @param allDirectionMode   摇杆模式  true:八方向  false:四方向
             * @param angle   触摸的角度
             * @param diretion  对应的方向
             * @param percent  拖动距离的百分比（杆量）
             */

            override fun onRockerViewChange(
                allDirectionMode: Boolean,
                angle: Float,
                diretion: Int,
                percent: Float
            ) {
                if (getDrone().airConnectionStatus.isRelayConnection()) return
                if (!drone.air4GData.isOnoff4G) return
                //圆坐标
                val cx = (1000 * (percent / 100)).toDouble() * cos(Math.toRadians(angle.toDouble()))
                val cy =
                    (1000 * (percent / 100)).toDouble() * sin(Math.toRadians(angle.toDouble()))
                //换算成方坐标
                val s = Utils.fgsDiscToSquare(cx / 1000, cy / 1000)
                val x = (s[0] * 1000).toFloat()
                val y = (s[1] * 1000).toFloat()
                if (activity != null && !requireActivity().isFinishing) {
                    usOrJp = (PreferencesUtils.getInstance().getInt(
                        Constants.H517A_REMOTE_MODE, 0
                    ) == 0)
                }
                //是否改变控制手馈
                if (drone.joystick.isJoystickMode != usOrJp) {
                    if (usOrJp) {
                        mVBind!!.rockerViewLeft.setImageBackground(
                            R.drawable.h717_controller_left_us, R.drawable.h717_controller_point,
                            R.drawable.h717_controller_left_us
                        )
                        mVBind!!.rockerViewRight.setImageBackground(
                            R.drawable.h717_controller_right_us, R.drawable.h717_controller_point,
                            R.drawable.h717_controller_right_us
                        )
                    } else {
                        mVBind!!.rockerViewLeft.setImageBackground(
                            R.drawable.h717_controller_left_jp, R.drawable.h717_controller_point,
                            R.drawable.h717_controller_left_jp
                        )
                        mVBind!!.rockerViewRight.setImageBackground(
                            R.drawable.h717_controller_right_jp, R.drawable.h717_controller_point,
                            R.drawable.h717_controller_right_jp
                        )
                    }
                    drone.joystick.isJoystickMode = usOrJp
                }
                drone.joystick.set717ARockerRightValue(x, y, usOrJp)
                if (isShowRockerAuxiliary) {
                    var str = ""
                    if (allDirectionMode) {
                        str += "方向模式:八方向"
                    } else {
                        str += "方向模式:四方向"
                    }
                    str += "\n"
                    str += "触摸角度:" + angle.toInt()
                    str += "\n"
                    str += "对应的方向:" + getDirection(allDirectionMode, diretion)
                    str += "\n"
                    str += "拖动距离的百分比(杆量):" + percent
                    str += "\n"
                    str += "圆坐标:(" + cx.toInt() + " , " + cy.toInt() + ")"
                    str += "\n"
                    str += "屏幕遥感数据:(" + x.toInt() + " , " + y.toInt() + ")"
                    str += "\n"
                    str += "虚拟摇杆:(" + (if (usOrJp) "美国手" else "日本手") + ")"
                    mVBind?.rockerRightValue?.text = str
                }
            }

            // Changes only this stick's flag, so rockerDoing still reports the sticks in use while
            // the left stick is held.
            override fun OnTouch() {
                rightRockerDoing = true
                rockerDoing()
            }

            override fun OnReleased() {
                rightRockerDoing = false
                rockerDoing()
            }
        }

    /**
     * Attaches both listeners. It is called from initWidget, before any stick events can reach
     * them.
     */
    fun initView() {
        mVBind!!.rockerViewLeft.setRockerViewChangeListener(leftJoystick)
        mVBind!!.rockerViewRight.setRockerViewChangeListener(rightJoystick)
    }

    override fun onResume() {
        super.onResume()
        resumeControlRC()
    }


    /**
     * Runs on every resume. It refreshes usOrJp from preferences with no activity check, unlike
     * the listeners, then restarts both send timers.
     */
    fun resumeControlRC() {
        usOrJp = (PreferencesUtils.getInstance().getInt(
            Constants.H517A_REMOTE_MODE,
            0
        ) == 0)
        //是否改变控制手馈
        if (drone.joystick.isJoystickMode != usOrJp) {
            if (usOrJp) {
                mVBind!!.rockerViewLeft.setImageBackground(
                    R.drawable.h717_controller_left_us, R.drawable.h717_controller_point,
                    R.drawable.h717_controller_left_us
                )
                mVBind!!.rockerViewRight.setImageBackground(
                    R.drawable.h717_controller_right_us, R.drawable.h717_controller_point,
                    R.drawable.h717_controller_right_us
                )
            } else {
                mVBind!!.rockerViewLeft.setImageBackground(
                    R.drawable.h717_controller_left_jp, R.drawable.h717_controller_point,
                    R.drawable.h717_controller_left_jp
                )
                mVBind!!.rockerViewRight.setImageBackground(
                    R.drawable.h717_controller_right_jp, R.drawable.h717_controller_point,
                    R.drawable.h717_controller_right_jp
                )
            }
            drone.joystick.isJoystickMode = usOrJp
        }
        // These tags are the same strings that onDestroy passes to RxTimerUtil.cancel, so they
        // must stay in step.
        mVBind!!.rockerViewLeft.startSendTimer("RockerViewLeft")
        mVBind!!.rockerViewRight.startSendTimer("RockerViewRight")
    }

    override fun onPause() {
        super.onPause()
        // Only pauses the timers here; cancellation by tag happens in onDestroy.
        mVBind!!.rockerViewLeft.pauseSendTimer()
        mVBind!!.rockerViewRight.pauseSendTimer()
    }

    override fun onDestroy() {
        // Cleanup runs inside try, so an exception in any step is logged and super.onDestroy is
        // still reached. Steps after the failing one are skipped.
        try {
            mVBind!!.rockerViewLeft.recycleBitmap()
            mVBind!!.rockerViewRight.recycleBitmap()
            drone.joystick.resetJoystickData(8)
            RxTimerUtil.cancel("RockerViewLeft")
            RxTimerUtil.cancel("RockerViewRight")
            System.gc()
        } catch (e: Exception) {
            LogX.e("dev.user log AirControlRCFragment " + e.message)
        }
        super.onDestroy()
    }

    /**
     * Setup order: clear both held flags, apply the readout visibility, attach the listeners, and
     * publish the not-in-use state through rockerDoing. Then set the backgrounds unconditionally
     * (resumeControlRC does so only on a mismatch) and align isJoystickMode with usOrJp.
     */
    override fun initWidget() {
        rightRockerDoing = false
        leftRockerDoing = false

        isShowRockerAuxiliary = PreferencesUtils.getInstance().getBoolean(
            "ALRETRA_IS_SHOW_ROCKERAUXILIARY", false
        )

        if (isShowRockerAuxiliary) {
            mVBind?.rockerLeftValue?.visibility = View.VISIBLE
            mVBind?.rockerRightValue?.visibility = View.VISIBLE
        } else {
            mVBind?.rockerLeftValue?.visibility = View.GONE
            mVBind?.rockerRightValue?.visibility = View.GONE
        }

        initView()
        rockerDoing()
        usOrJp = (PreferencesUtils.getInstance().getInt(
            Constants.H517A_REMOTE_MODE,
            0
        ) == 0)
        if (usOrJp) {
            mVBind!!.rockerViewLeft.setImageBackground(
                R.drawable.h717_controller_left_us, R.drawable.h717_controller_point,
                R.drawable.h717_controller_left_us
            )
            mVBind!!.rockerViewRight.setImageBackground(
                R.drawable.h717_controller_right_us, R.drawable.h717_controller_point,
                R.drawable.h717_controller_right_us
            )
        } else {
            mVBind!!.rockerViewLeft.setImageBackground(
                R.drawable.h717_controller_left_jp, R.drawable.h717_controller_point,
                R.drawable.h717_controller_left_jp
            )
            mVBind!!.rockerViewRight.setImageBackground(
                R.drawable.h717_controller_right_jp, R.drawable.h717_controller_point,
                R.drawable.h717_controller_right_jp
            )
        }
        drone.joystick.isJoystickMode = usOrJp
        // When isHT009IsConnection is false, both sticks start centred at (0, 0) on the drone's
        // joystick model.
        if (!getDrone().commonButtonStatus.isHT009IsConnection) {
            drone.joystick.set717ARockerLeftValue(0f, 0f, usOrJp)
            drone.joystick.set717ARockerRightValue(0f, 0f, usOrJp)
        }
    }

    private fun initRockerValue() {
        drone.joystick.resetJoystickData(9)
    }

    /**
     * Maps the two held flags to the drone's joystick-in-use state and to the H501M_ROCKER_DOING
     * preference. The result is true if either stick is held, and false only when both are
     * released.
     */
    private fun rockerDoing(
    ) {
        if (!rightRockerDoing && !leftRockerDoing) {
            drone.airBaseParameters.setUsingJoystick(false)
            PreferencesUtils.getInstance().putBoolean("H501M_ROCKER_DOING", false)
        } else {
            drone.airBaseParameters.setUsingJoystick(true)
            PreferencesUtils.getInstance().putBoolean("H501M_ROCKER_DOING", true)
        }
    }

    /**
     * Maps direction codes to the labels shown in the readout. In eight-direction mode, codes 1 to
     * 8 run counterclockwise from upper right round to right; in four-direction mode, codes 1 to 4
     * are up, left, down and right. Any other code gives an empty string.
     */
    private fun getDirection(allDirectionMode: Boolean, diretion: Int): String {
        var str = ""
        if (allDirectionMode) {
            when (diretion) {
                1 -> str = "右上"
                2 -> str = "上"
                3 -> str = "左上"
                4 -> str = "左"
                5 -> str = "左下"
                6 -> str = "下"
                7 -> str = "右下"
                8 -> str = "右"
                else -> {}
            }
        } else {
            when (diretion) {
                1 -> {
                    str = "上"
                }
                2 -> str = "左"
                3 -> str = "下"
                4 -> str = "右"
                else -> {}
            }
        }
        return str
    }
}
