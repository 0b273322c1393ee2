/*
 * A landscape, full-screen screen lets the user type an operator ID and send it to the drone. It
 * then reports the result that comes back as a drone event. A tap on the import button validates
 * the text and passes it to setRIDOperator. A later ALRETRA_RID_OPERATOR_IMPORT event with a Short
 * code either reveals the success layout or shows a failure toast. No presenter is used.
 */
package com.alretra.alretra3.module.rid.ui

import android.view.View

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRidOperatorImportBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class RIDOperatorImportActivity : BaseParamEventActivity<BasePresenter, ActivityRidOperatorImportBinding>() {

    /**
     * 状态栏设置
     */
    override fun setStatusBar() {
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
    }

    /**
     * 控件初始化
     */
    override fun initWidget() {
        initTitle()
        mVBind.tvRIDImportNow.setOnClickListener {
            // An empty field and a length outside 5..20 give the same toast. The range is
            // inclusive and counts raw characters without trimming, so 4 characters are rejected
            // and 20 are accepted.
            if (mVBind.etOperatorID.text.isNullOrEmpty()){
                showShortToast(R.string.rid_operator_id_correctenter)
            }else{
                if (mVBind.etOperatorID.text.length in 5..20){
                    // If drone or sendMsgAPIH517A is null, the safe calls send nothing and show no
                    // message.
                    drone?.sendMsgAPIH517A?.setRIDOperator( mVBind.etOperatorID.text.toString())
                }else{
                    showShortToast(R.string.rid_operator_id_correctenter)
                }
            }

        }
    }



    /**
     *  初始化标题栏
     */
    private fun initTitle() {
        mVBind.ntbRemotelyRIDLogin.setNtbWhiteBg(true)
        mVBind.ntbRemotelyRIDLogin.setTitleText(getString(R.string.rid_operator_id_upload))
        mVBind.ntbRemotelyRIDLogin.setOnBackListener {
            finish()
        }
    }


    override  fun droneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RID_OPERATOR_IMPORT -> {
                // A payload that is not a Short throws ClassCastException. Code 0 shows the
                // success layout, code 4 shows the failure toast, and any other code is ignored.
                when(mObject as Short){
                    0.toShort()->{
                        mVBind.rlImportSuc.visibility=View.VISIBLE
                    }
                    4.toShort()->{
                        showShortToast(R.string.alretra_501_setting_other_equipment_certification_make_failed)
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * 全屏设置
     */
    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    /**
     * 是否横屏
     */
    override fun isLandscapeMode(): Boolean {
        return true
    }

    /**
     * 是否可旋转
     */
    fun isOrHorMode(): Boolean {
        return false
    }


}
