/*
 * Serves AccountManageActivity with two device requests: getEquipmentDetails loads equipment
 * details and onCanReplaceService runs the replace-service check. Both follow the same path. The
 * presenter takes the Observable from AccountManageModelImpl and passes it, with the lifecycle
 * provider and a ProgressSubscriber, to mManager.http. Success goes to the matching view method
 * and failure to view.showMessage with the method name.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.equipmentManage.activity.AccountManageActivity
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.AccountManageContract
import com.alretra.alretra3.mvp.modelimpl.AccountManageModelImpl
import okhttp3.FormBody

class AccountManagePresenterImpl(context: AccountManageActivity) : BasePresenter(context), AccountManageContract.Presenter {
    private val view: AccountManageContract.View // 这里使用实例化后的接口
    private val mModel = AccountManageModelImpl()

    init {
        this.view = context // 这里使用实例化后的接口
    }

    /**
     * 我的设备
     *
     * @param body
     * @param isRefresh
     */
    override fun getEquipmentDetails(body: FormBody, isRefresh: Boolean) {
        mManager.http(
            mModel.getEquipmentDetails(body), lifecycleProvider,
            ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<MyEquipment>> {
                override fun onLoadingResult(entity: BaseResponseBean<MyEquipment>?) {
                    view.getEquipmentDetails(entity, isRefresh)
                }
            }, object : OnLoadingErrorListener<BaseResponseBean<MyEquipment>> {
                override fun onError(e: ApiException?, method: String?) {
                    view.showMessage(e!!.displayMessage, method)
                }

                override fun onErrorResult(entity: BaseResponseBean<MyEquipment>?, method: String?) {
                    // The failure entity is asserted non-null here. This path reads its message
                    // field, while onCanReplaceService reads msg.
                    view.showMessage(entity!!.message, method)
                }
            }, "getEquipmentDetails")
        )
    }

    /**
     * Uses the same request pipeline as getEquipmentDetails but without a refresh flag. The String
     * response bean reaches view.onCanReplaceService exactly as received.
     */
    override fun onCanReplaceService(body: FormBody) {
        mManager.http(
            mModel.onCanReplaceService(body), lifecycleProvider,
            ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<String>> {
                override fun onLoadingResult(entity: BaseResponseBean<String>?) {
                    view.onCanReplaceService(entity)
                }
            }, object : OnLoadingErrorListener<BaseResponseBean<String>> {
                override fun onError(e: ApiException?, method: String?) {
                    view.showMessage(e!!.displayMessage, method)
                }

                override fun onErrorResult(entity: BaseResponseBean<String>?, method: String?) {
                    view.showMessage(entity!!.msg, method)
                }
            }, "onCanReplaceService")
        )
    }
}
