/*
 * Loads the equipment list for EquipmentListActivity. The model's request for the given form body
 * goes to mManager.http with the lifecycle provider and a ProgressSubscriber tagged
 * getEquipmentList. A result entity, even a null one, is passed straight to the View. Both error
 * paths end in showErrorView, and neither passes a method tag.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.R
import com.alretra.alretra3.module.equipmentManage.activity.EquipmentListActivity
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.EquipmentListContract
import com.alretra.alretra3.mvp.modelimpl.EquipmentListModel
import okhttp3.FormBody

class EquipmentListPresenterImpl(context: EquipmentListActivity) : BasePresenter(context), EquipmentListContract.Presenter {

    /**
     * Casting the activity to the contract View throws ClassCastException if the activity does not
     * implement it.
     */
    private val mView = context as EquipmentListContract.View
    private val mModel: EquipmentListContract.Model = EquipmentListModel()

    override fun getEquipmentList(body: FormBody) {
        mManager.http(mModel.getEquipmentList(body),
                this.lifecycleProvider,
                ProgressSubscriber(mContext!!,
                        object : OnLoadingProgressListener<BaseResponseBean<List<MyEquipment>>> {
                            override fun onLoadingResult(entity: BaseResponseBean<List<MyEquipment>>?) {
                                // The whole response wrapper, with its list, is handed over, so
                                // the View unwraps the data itself.
                                mView.getEquipmentList(entity)
                            }
                        },
                        object : OnLoadingErrorListener<BaseResponseBean<List<MyEquipment>>> {
                            override fun onError(e: ApiException?, method: String?) {
                                // Shows the exception's display text; e!! throws if the exception
                                // is null.
                                mView.showErrorView(e!!.displayMessage)
                            }

                            override fun onErrorResult(entity: BaseResponseBean<List<MyEquipment>>?,
                                                       method: String?) {
                                // Ignores the entity and shows the network_error string resource;
                                // mContext?. yields null instead of throwing if the context is
                                // gone by then.
                                mView.showErrorView(mContext?.getString(R.string.network_error))
                            }
                        }, "getEquipmentList")
        )
    }

}
