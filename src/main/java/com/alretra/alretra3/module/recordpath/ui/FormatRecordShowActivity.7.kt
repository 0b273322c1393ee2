package com.alretra.alretra3.module.recordpath.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.AdapterView
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordDisplayBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.bean.RecordErrorData
import com.alretra.alretra3.module.recordpath.bean.UserBehaviorSpinerData
import com.alretra.alretra3.module.recordpath.dialog.RecordErrorDataPopWindow
import com.alretra.alretra3.module.recordpath.dialog.SpinerPopWindow4UserBehavior
import com.alretra.alretra3.module.recordpath.util.RecordUtil
import com.alretra.alretra3.widgets.SpinerPopWindow

class FormatRecordShowActivity : BasePermissionActivity<BasePresenter,ActivityRecordDisplayBinding>(),
    FileRecordShareFragment.OnShareTool, View.OnClickListener, View.OnLongClickListener {
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    private var userBehaviorParameterList = ArrayList<UserBehaviorSpinerData>()
    private var userBehaviorSpinnersPopWindow: SpinerPopWindow4UserBehavior<UserBehaviorSpinerData>? =
        null
    private var motorErrorData = ArrayList<RecordErrorData>()
    private var attitudeErrorData = ArrayList<RecordErrorData>()
    private var motorErrorSpinnersPopWindow: RecordErrorDataPopWindow<RecordErrorData>? = null
    private var attitudeErrorSpinnersPopWindow: RecordErrorDataPopWindow<RecordErrorData>? = null
    internal var mMyHandler: MyHandler? = null
    private var strongWind = mutableListOf<String>()
    private var gpsInterfs = mutableListOf<Int>()
    private var parameterList = ArrayList<String>()
    private var recordDate: String = ""
    private var fallInfo: String = ""
    private var recordShareFragment: FileRecordShareFragment? = null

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
            (mVBind as ActivityRecordDisplayBinding).gpsError.setTextColor(Color.parseColor("#CC0000"))
            (mVBind as ActivityRecordDisplayBinding).gpsError.text =
                getString(R.string.setting_yes)
            (mVBind as ActivityRecordDisplayBinding).gpsErrorKtHead.text =
                getString(R.string.setting_yes)
        } else {
            (mVBind as ActivityRecordDisplayBinding).gpsError.setTextColor(Color.parseColor("#ffffff"))
            (mVBind as ActivityRecordDisplayBinding).gpsError.text =
                getString(R.string.setting_no)
            (mVBind as ActivityRecordDisplayBinding).gpsErrorKtHead.text =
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
                (mVBind as ActivityRecordDisplayBinding).strongWindKtHead.text =
                    getString(R.string.setting_yes)
            } else {
                (mVBind as ActivityRecordDisplayBinding).strongWindKtHead.text =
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
            (mVBind as ActivityRecordDisplayBinding).recordShowRightArrow.alpha = RecordUtil.alphaOne
            (mVBind as ActivityRecordDisplayBinding).recordShowRightArrow.isEnabled = true
        }else{
            (mVBind as ActivityRecordDisplayBinding).recordShowRightArrow.alpha = RecordUtil.alphaZero
            (mVBind as ActivityRecordDisplayBinding).recordShowRightArrow.isEnabled = false
        }
    }

    private fun previousEnable(enable:Boolean){
        if (enable){
            (mVBind as ActivityRecordDisplayBinding).recordShowLeftArroe.alpha = RecordUtil.alphaOne
            (mVBind as ActivityRecordDisplayBinding).recordShowLeftArroe.isEnabled = true
        }else{
            (mVBind as ActivityRecordDisplayBinding).recordShowLeftArroe.alpha = RecordUtil.alphaZero
            (mVBind as ActivityRecordDisplayBinding).recordShowLeftArroe.isEnabled = false
        }
    }

    private fun initViewClick() {
        (mVBind as ActivityRecordDisplayBinding).recordShowBack.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).recordShowBackFull.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).recordShowLeftArroe.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).recordShowRightArrow.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).recordShowShare.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).recordShowShare.setOnLongClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).recordShowAirLocation.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).recordShowIsJoystick.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).recordShowIsPlay.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).recordShowFastForward.setOnClickListener(this)
        //地图显示类型选择
        (mVBind as ActivityRecordDisplayBinding).mapShowType.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).imgMapStandard.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).imgMapSatellite.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).imgMapNight.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).copyUserEmail.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).copyActionEmail.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).copyAirSn.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).copyRemoteSn.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).copyHomeLat.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).copyAirGpsLat.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).copybatSerialNum.setOnClickListener(this)

        (mVBind as ActivityRecordDisplayBinding).logCrashInfo.setOnClickListener(this)

        (mVBind as ActivityRecordDisplayBinding).rlExpandTestInfo.setOnClickListener(this)
        (mVBind as ActivityRecordDisplayBinding).rlRetractTestInfo.setOnClickListener(this)

        (mVBind as ActivityRecordDisplayBinding).graphSpinners.setOnClickListener(this)
    }

    private fun initParameterList() {
        // Clearing first keeps repeated calls from duplicating the three entries.
        parameterList.clear()
        parameterList.add(getString(R.string.attitude_graph))
        parameterList.add(getString(R.string.motor_graph))
        parameterList.add(getString(R.string.flight_record_graph))
        mSpinerPopWindow = SpinerPopWindow(activity as Activity?, parameterList, itemClickListener)
    }
    private var itemClickListener: AdapterView.OnItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        (mVBind as ActivityRecordDisplayBinding).textGraphSpinners.text = parameterList[position]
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
}
