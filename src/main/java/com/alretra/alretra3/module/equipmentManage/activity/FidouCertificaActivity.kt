/*
 * Collects the signed-in account's email, the aircraft serial and the remote controller serial,
 * shows them, and sends them as a form request through the presenter. The aircraft arrives as the
 * "AIRBEAN" parcelable extra; initWidget reads it, then initData fills the views and, if a
 * controller serial is known, shows the connecting dialog and posts at once. The presenter answers
 * through onFidouCertifica or showMessage. Each waits on an Rx timer on the main thread, then
 * dismisses the dialog and finishes, either opening the state screen with the same aircraft or
 * showing a failure toast. postFidouCertifica reads the device and userInfo fields, so initData
 * must run before it.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActFidouCertificaBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.equipmentManage.bean.DeviceRemote
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.equipmentManage.dialog.FCMakeConnentDialog
import com.alretra.alretra3.mvp.contract.FidouCertificaContract
import com.alretra.alretra3.mvp.presenterimpl.FidouCertificaPresenterImpl
import com.alretra.alretra3.utils.PreferencesUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import okhttp3.FormBody

/**
 * Submits the Fidou certification request for the aircraft and its remote controller.
 */
class FidouCertificaActivity : BasePermissionActivity<FidouCertificaPresenterImpl, ActFidouCertificaBinding>(), FidouCertificaContract.View {

    /**
     * Aircraft record, replaced in initWidget by the intent extra; initData gives it a remote so
     * the later remote!! calls hold.
     */
    private var device= MyEquipment()
    /**
     * Account loaded from preferences in initData; its email is both shown on screen and sent in
     * the form.
     */
    private var userInfo: UserInfoResponse?=null
    /**
     * Created on first use and then reused; each timer callback dismisses it before finishing.
     */
    private var fcmDialog: FCMakeConnentDialog?=null

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this,true)
    }

    override fun initPreData(): FidouCertificaPresenterImpl {
        return FidouCertificaPresenterImpl(this)
    }

    override fun initWidget() {
        // API 33 (TIRAMISU) and up use the typed overload, older releases the deprecated one.
        // Either way the !! means the activity needs an "AIRBEAN" extra when started, which the
        // notice screen supplies.
        device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("AIRBEAN", MyEquipment::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<MyEquipment>("AIRBEAN")!!
        }
        initTitle()
        initData()
    }

    private fun initData() {
        userInfo= PreferencesUtils.getInstance().prefUserInfo
        mVBind.tvOwnedAccount.text=userInfo?.email
        mVBind.tvAircraftSnCode.text=device.serial_number
        // Ensures a remote object exists, so the remote_sn lines below and postFidouCertifica can
        // dereference it.
        if(device.remote==null){
            device.remote= DeviceRemote()
        }

        // A non-empty serial reported by the connected drone replaces any stored one; an empty
        // report keeps the stored value.
        if(!TextUtils.isEmpty(getDrone().airBaseParameters.controlSN)){
            device.remote!!.remote_sn=getDrone().airBaseParameters.controlSN
        }
        if(!TextUtils.isEmpty(device.remote!!.remote_sn)){
            mVBind.tvControlSnCode.text=device.remote!!.remote_sn
        }else {
            mVBind.tvControlSnCode.text=""
        }

        // The check reads the displayed text, so it sees the serial resolved above. When the
        // serial is present, the request goes out as soon as the screen opens, with no delay.
        if(TextUtils.isEmpty(mVBind.tvControlSnCode.text)){
            showShortToast(getString(R.string.please_connect_control))
        }else{
            showMakeConnent()
            postFidouCertifica()
        }

        // The button re-sends the request. Each press with a serial shows the dialog and posts
        // after a 3 second timer registered through addSubscription.
        mVBind.applyFidouCertifica.setOnClickListener(object : OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                if(TextUtils.isEmpty(mVBind.tvControlSnCode.text)){
                    showShortToast(getString(R.string.please_connect_control))
                }else{
                    showMakeConnent()
                    addSubscription(Observable.timer(3, TimeUnit.SECONDS).subscribe {
                        postFidouCertifica()
                    })

                }
            }
        })

    }

    private fun initTitle() {
        mVBind.ntbFidouCertifica.setNtbWhiteBg(true)
        mVBind.ntbFidouCertifica.setTitleText(getString(R.string.fidou_certifica))
        mVBind.ntbFidouCertifica.setOnBackListener(object : OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }
    /**
     * Builds a form with type fixed at "4" plus email, sku, serial and remote serial. It throws if
     * the user email or remote_sn is null, so callers first check that the displayed controller
     * serial is not empty.
     */
    fun postFidouCertifica(){
        val formatBody = FormBody.Builder()
        formatBody.add("type","4")
        formatBody.add("email",userInfo?.email!!)
        formatBody.add("sku",device.sku)
        formatBody.add("sn",device.serial_number)
        formatBody.add("remote_sn",device.remote!!.remote_sn!!)

        mPresenter?.onFidouCertifica(formatBody.build())
    }
    /**
     * Keeps a single dialog instance, so repeated presses re-show the same dialog and don't stack
     * new ones.
     */
    private fun showMakeConnent(){
        if(fcmDialog==null){
            fcmDialog= FCMakeConnentDialog(this)
        }
        fcmDialog?.show()
    }

    override fun onFidouCertifica(result: BaseResponseBean<String>?) {
        // Only code 100 counts as success. It waits 6 seconds and opens the state screen without
        // ALRETRA_NET_CODE. Any other result waits 5 seconds and passes its code.
        if (result!=null&&result.code==100){
            // The timer is observed on the main thread because onNext starts an activity and
            // dismisses the dialog; its disposable is kept in mDisposable.
            Observable.timer(6000,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }
                override fun onNext(t: Long) {
                    val extras = Bundle()
                    extras.putParcelable("AIRBEAN", device)
                    openActivity(FidouCertificaStateActivity::class.java, extras)
                    fcmDialog?.dismiss()
                    finish()
                }
                // After the single tick, onComplete disposes and clears the shared mDisposable;
                // every timer in this class repeats this pattern.
                override fun onError(e: Throwable) {
                    if (mDisposable != null && !mDisposable!!.isDisposed) {
                        mDisposable!!.dispose()
                        mDisposable = null
                    }
                }
                override fun onComplete() {
                    if (mDisposable != null && !mDisposable!!.isDisposed) {
                        mDisposable!!.dispose()
                        mDisposable = null
                    }
                }

            })

        }else if (result==null){
            showMessage(null, null)
        }else{
            // result is non-null here because the null case was handled above. Its non-100 code
            // travels to the state screen as ALRETRA_NET_CODE.
            Observable.timer(5000,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }
                override fun onNext(t: Long) {
                    val extras = Bundle()
                    extras.putParcelable("AIRBEAN", device)
                    extras.putInt("ALRETRA_NET_CODE",result?.code!!)
                    openActivity(FidouCertificaStateActivity::class.java, extras)
                    fcmDialog?.dismiss()
                    finish()
                }
                override fun onError(e: Throwable) {
                    if (mDisposable != null && !mDisposable!!.isDisposed) {
                        mDisposable!!.dispose()
                        mDisposable = null
                    }
                }
                override fun onComplete() {
                    if (mDisposable != null && !mDisposable!!.isDisposed) {
                        mDisposable!!.dispose()
                        mDisposable = null
                    }
                }

            })


        }
    }

    override fun showErrorView(msg: String?) {

    }

    /**
     * Ignores both arguments. After 5 seconds it shows a fixed failure toast, closes the dialog
     * and finishes without opening the state screen.
     */
    override fun showMessage(message: String?, method: String?) {
        Observable.timer(5000,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                mDisposable = d
            }
            override fun onNext(t: Long) {
                showShortToast(R.string.feidiao_certifica_failed)
                fcmDialog?.dismiss()
                finish()

            }
            override fun onError(e: Throwable) {
                if (mDisposable != null && !mDisposable!!.isDisposed) {
                    mDisposable!!.dispose()
                    mDisposable = null
                }
            }
            override fun onComplete() {
                if (mDisposable != null && !mDisposable!!.isDisposed) {
                    mDisposable!!.dispose()
                    mDisposable = null
                }
            }

        })

    }


    /**
     * Returns true for the base class's isShowState check.
     */
    override fun isShowState(): Boolean {
        return true
    }

}
