package com.alretra.alretra3.module.recordpath.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.RealInfo
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class FormatRecordShowActivity : BasePermissionActivity<BasePresenter, ActivityRecordDisplayBinding>(), FileRecordShareFragment.OnShareTool, View.OnClickListener, View.OnLongClickListener {
    private var isDebug = false

    //记录最后与按起坐标差
    private var lastShowSceneReplayX = 0
    private var lastShowSceneReplayY = 0
    private var clickShowSceneReplayTime = 0L //记录点击时间

    private var isShowSceneReplay = false
    private var isPlay = false
    private var isPause = false
    private var recordHead: RecordHead? = null
    private var subscription: Disposable? = null
    private var flyNumber = ""
    private var flySerialNumbers = ""
    private var airBssids = ""
    private var pictureVer = ""
    private var airRemoteVersion = ""
    private var tofVersion = ""
    private var rsVersion = ""
    private var rwVersion = ""
    private var rw1002Version = ""
    private var pw1002Version = ""
    private var modelInfo = ""
    private var fallHisStr = ""
    private var realInfoBean: MutableList<RealInfo> = ArrayList()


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
    private var currentPosition = 0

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
}
