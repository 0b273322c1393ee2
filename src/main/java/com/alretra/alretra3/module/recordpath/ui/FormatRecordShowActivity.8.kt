package com.alretra.alretra3.module.recordpath.ui

import android.text.TextUtils
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.Log4GInfoBean
import com.alretra.alretra3.module.recordpath.bean.RecordFlightAttitude
import com.alretra.alretra3.module.recordpath.bean.RecordItem
import com.alretra.alretra3.module.recordpath.bean.RecordMotorValue
import com.alretra.alretra3.module.recordpath.util.Log4GRePlayDelayTimer
import com.alretra.alretra3.module.recordpath.util.RePlayDelayTimer
import com.alretra.alretra3.module.recordpath.util.TraceRePlayTimer
import com.mapbox.geojson.Point
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Replays recorded flight data: starts and stops the replay timers and refreshes the
// displayed attitude, motor and 4G log values.
class FormatRecordShowActivity : BasePermissionActivity<BasePresenter,ActivityRecordDisplayBinding>(),
    FileRecordShareFragment.OnShareTool,View.OnClickListener, View.OnLongClickListener  {


    /**
     * 轨迹信息
     */
    private var mRePlay: TraceRePlayTimer? = null
    //飞行姿态
    private var mRePlayFlightAttitude: RePlayDelayTimer? = null
    //电机
    private var mRePlayMotorValue: RePlayDelayTimer? = null
    //4G数据
    private var mRePlayLog4GInfo: Log4GRePlayDelayTimer? = null
    /**
     * Current positions in the main, attitude, motor and 4G lists. The three secondary ones are
     * written on the io thread by setRecordProgress.
     */
    private var playingFrames: Int = 0
    private var playingFramesFlightAttitude: Int = 0
    private var playingFramesMotorValue: Int = 0
    private var playingFramesLog4G: Int = 0
    //轨迹坐标点
    private var allAirPoint: List<Point> = ArrayList()
    //记录的数据
    private var recordItems: List<RecordItem> = ArrayList()
    //记录的飞行姿态数据
    private var recordFlightAttitude: List<RecordFlightAttitude> = ArrayList()
    //记录的飞电机数据
    private var recordMotorValue: List<RecordMotorValue> = ArrayList()
    //记录的4G链路数据
    private var recordLog4GInfo: List<Log4GInfoBean> = ArrayList()

    /**
     * 是否停止播放
     */
    private var isStop: Boolean = true
    /**
     * 电机数据
     */
    private var dtimesMotorValue: ArrayList<String> = ArrayList()
    /**
     * 4G链路数据
     */
    private var dtimesLog4GInfo: ArrayList<String> = ArrayList()
    /**
     * 飞行姿态数据
     */
    private var dtimesFlightAttitude: ArrayList<String> = ArrayList()
    // Whether the current main index has a matching 4G log entry
    private var playingFramesLog4GTemp: Boolean = false
    private var isOldRecord:Boolean = false
    /**
     * Stays true until play is first pressed. While it is true, a non-seek progress change with no
     * timer running updates no display.
     */
    private var firstInit: Boolean = true
    private var traceRePlayListener: TraceRePlayTimer.TraceRePlayListener? = null
    private var traceRePlayFlightAttitudeListener: RePlayDelayTimer.TraceRePlayListener? = null
    private var traceRePlayMotorValueListener: RePlayDelayTimer.TraceRePlayListener? = null
    private var traceRePlayLog4GListener: Log4GRePlayDelayTimer.TraceRePlayListener? = null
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

}
