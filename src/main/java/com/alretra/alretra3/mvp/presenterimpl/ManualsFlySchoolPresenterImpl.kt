/*
 * Loads the fly-school manual list and drone list for ManualsFlySchoolFragment and passes the data
 * lists, or failure text, back to it. Each method sends a model request through mManager.http
 * under the base presenter's lifecycleProvider, with a ProgressSubscriber whose listeners call the
 * fragment as the view. The two requests report failures differently: the manuals request uses
 * showErrorView, and the drone request uses showMessage with the method name.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.flysch.bean.FlySchDrone
import com.alretra.alretra3.module.flysch.bean.FlySchManuals
import com.alretra.alretra3.module.flysch.fragment.ManualsFlySchoolFragment
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.ManualsFlySchoolContract
import com.alretra.alretra3.mvp.modelimpl.ManualsFlySchoolModelImpl

/**
 * Describe: MVP ManualsFlySchool Presenter接口实现
 */

class ManualsFlySchoolPresenterImpl(context: ManualsFlySchoolFragment) : BasePresenter(context.activity), ManualsFlySchoolContract.Presenter {
    /**
     * The base presenter receives the fragment's host activity, which is null if the fragment is
     * not attached, while the fragment itself is kept as the view.
     */
    private val mView: ManualsFlySchoolContract.View = context
    private val mModel: ManualsFlySchoolContract.Model = ManualsFlySchoolModelImpl()

    override fun onManualsFlySchool(map: Map<String, Any?>) {
        mManager.http(mModel.onManualsFlySchool(map), lifecycleProvider,
                ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<List<FlySchManuals>>> {
                    override fun onLoadingResult(entity: BaseResponseBean<List<FlySchManuals>>?) {
                        // entity?.data gives the view null when the response is null, so the view
                        // must accept a missing list.
                        mView.onManualsFlySchool(entity?.data)
                    }

                }, object : OnLoadingErrorListener<BaseResponseBean<List<FlySchManuals>>> {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showErrorView(e!!.displayMessage)
                    }

                    override fun onErrorResult(response: BaseResponseBean<List<FlySchManuals>>?, method: String?) {
                        // A failure response shows its msg field; a null response yields a null
                        // message rather than throwing, unlike onError's e!!.
                        mView.showErrorView(response?.msg)
                    }

                }, "onManualsFlySchool"))
    }


    override fun onDroneFlySchool() {
        mManager.http(mModel.onDroneFlySchool(), lifecycleProvider,
                ProgressSubscriber(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<List<FlySchDrone>>> {
                    override fun onLoadingResult(entity: BaseResponseBean<List<FlySchDrone>>?) {
                        // The drone list is unwrapped the same null-tolerant way as the manuals
                        // list.
                        mView.onDroneFlySchool(entity?.data)
                    }

                }, object : OnLoadingErrorListener<BaseResponseBean<List<FlySchDrone>>> {
                    override fun onError(e: ApiException?, method: String?) {
                        mView.showMessage(e!!.displayMessage, method)
                    }

                    override fun onErrorResult(response: BaseResponseBean<List<FlySchDrone>>?, method: String?) {
                        mView.showMessage(response?.msg, method)
                    }

                }, "onDroneFlySchool"))
    }

}
