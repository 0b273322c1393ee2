/*
 * Gates the developer screens behind a password kept in preferences. initWidget loads the stored
 * password and the inType extra once. The login button then compares the typed text with that
 * password, and on a match inType picks the outcome: 1 opens FortesterActivity and 12 opens
 * ForTestActivity, both finishing this screen; 2 hands back a result; any other value just
 * finishes. The screen also shows a device code read from preferences.
 */
package com.alretra.alretra3.module.devMode.activity

import android.os.Bundle
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityDevLoginBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.utils.PreferencesUtils

class DevLoginActivity : BasePermissionActivity<BasePresenter,ActivityDevLoginBinding>() {
    /**
     * This is read only in initWidget, so a password stored while the screen is open is not seen
     * until the screen is created again.
     */
    private var tpassWord: String =""

    /**
     * This defaults to 0 when the extra is missing, which leads to the plain finish branch on a
     * match.
     */
    private var inType=0

    override fun isShowState(): Boolean {
        return true//是否显示状态栏图标，
    }
    internal var userInfo: UserInfoResponse? = null


    override fun initPreData(): BasePresenter? {

        return null
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.home_text))
        //修改状态栏字体颜色
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    override fun initWidget() {
        tpassWord= PreferencesUtils.getInstance().getString("DEV_DEVELOPER_PASSWORD","");
        inType=intent.getIntExtra("inType",0)
        mVBind!!.loginBt.setOnClickListener {
            var sPassWord: String = mVBind!!.lgpassword.text.toString()
            // The input is accepted if it matches the stored password.
            if (tpassWord.equals(sPassWord)){
                if(inType==1) {
                    openActivity(FortesterActivity::class.java)
                    finish()
                }else if (inType==2){
                    val bundle = Bundle()
                    bundle.putInt("DEVLOGIN_RESULT", 1)
                    // The caller receives DEVLOGIN_RESULT = 1. Unlike the other branches, this one
                    // does not call finish itself.
                    setResultOk(bundle)
                }else if (inType==12){
                    openActivity(ForTestActivity::class.java)
                    finish()
                }else{
                    finish()
                }
            }else{
                // A wrong password leaves the screen open with the typed text still in place.
                showShortToast("密码错误")
            }
        }

        getDriverID()
    }

    /**
     * Reads PHONE_ID_FORTEST, logs it, and writes it after a label prefix into the driverID view.
     */
    private fun getDriverID(){
        val mSzAndroidID= PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST","");
        LogX.e("dev.user log mSzAndroidID:"+mSzAndroidID)
        // An empty stored ID and the all-zero string both fall back to the unknown-code label.
        if(!TextUtils.isEmpty(mSzAndroidID)&&!"0000000000000000".equals(mSzAndroidID)){
            mVBind!!.driverID.setText("设备编码："+mSzAndroidID)
        }else{
            mVBind!!.driverID.setText("设备编码：未知Code")
        }

    }



}
