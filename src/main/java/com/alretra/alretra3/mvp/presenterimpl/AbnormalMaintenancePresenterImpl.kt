/*
 * Runs the abnormal-record inquiry for AbnormalMaintenanceActivity, which serves as both the
 * presenter's Android context and its contract view. The presenter takes the request Observable
 * from AbnormalMaintenanceModel and hands it, with the lifecycle provider and a
 * ProgressSubscriber, to mManager.http. A successful entity goes to view.onInquireAbnormal, and
 * both failure callbacks end in view.showErrorView.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.R
import com.alretra.alretra3.module.equipmentManage.activity.AbnormalMaintenanceActivity
import com.alretra.alretra3.module.equipmentManage.bean.AbnormalList
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.AbnormalMaintenanceContract
import com.alretra.alretra3.mvp.modelimpl.AbnormalMaintenanceModel
import okhttp3.FormBody

class AbnormalMaintenancePresenterImpl(context: AbnormalMaintenanceActivity) : BasePresenter(context), AbnormalMaintenanceContract.Presenter {
    /**
     * This field is declared without an initializer, so Kotlin requires the init block to assign
     * it. It holds the same activity object that is passed to BasePresenter.
     */
    private val view: AbnormalMaintenanceContract.View // 这里使用实例化后的接口
    private val model = AbnormalMaintenanceModel();

    init {
        this.view = context; // 这里使用实例化后的接口
    }

    override fun onInquireAbnormal(body: FormBody) {
        mManager.http(
            model.onInquireAbnormal(body), lifecycleProvider,
            ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<AbnormalList>> {
                override fun onLoadingResult(entity: BaseResponseBean<AbnormalList>?) {
                    view.onInquireAbnormal(entity)
                }
            }, object : OnLoadingErrorListener<BaseResponseBean<AbnormalList>> {
                override fun onError(e: ApiException?, method: String?) {
                    view.showErrorView(e!!.displayMessage)
                }

                override fun onErrorResult(entity: BaseResponseBean<AbnormalList>?, method: String?) {
                    // The failed response entity is not inspected here. The view always gets the
                    // localized network_error string, while onError shows the exception's own
                    // display message.
                    view.showErrorView(mContext?.getString(R.string.network_error))
                }
            }, "onInquireAbnormal")
        )
    }

}
