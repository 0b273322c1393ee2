/*
 * Fetches paged fly-school FAQs for FaqsFlySchoolFragment. The model builds the request from a
 * key-value map, and the request is run through mManager.http with the lifecycle provider and a
 * ProgressSubscriber tagged onFaqsFlySchool. On success the response is unwrapped to its data page
 * before it reaches the View. Both error paths end in showErrorView without a method tag.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchoolFaqs
import com.alretra.alretra3.module.service.fragment.FaqsFlySchoolFragment
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.FaqsFlySchoolContract
import com.alretra.alretra3.mvp.modelimpl.FaqsFlySchoolModelImpl

/**
 * BasePresenter receives the fragment's host activity, not the fragment itself; if the fragment is
 * unattached, that activity is null and the mContext!! below throws.
 */
class FaqsFlySchoolPresenterImpl(context: FaqsFlySchoolFragment) : BasePresenter(context.activity), FaqsFlySchoolContract.Presenter {
    private val mView = context as FaqsFlySchoolContract.View
    private val mModel: FaqsFlySchoolContract.Model = FaqsFlySchoolModelImpl()
    override fun onFaqsFlySchool(map: Map<String, Any>) {

        mManager.http(mModel.onFaqsFlySchool(map),
                this.lifecycleProvider,
                ProgressSubscriber(mContext!!,
                        object : OnLoadingProgressListener<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>> {
                            override fun onLoadingResult(entity: BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>?) {
                                // Passes only the page inside the response; a null entity or null
                                // data reaches the View as null.
                                mView.onFaqsFlySchool(entity?.data)
                            }
                        },
                        object : OnLoadingErrorListener<BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>> {
                            override fun onError(e: ApiException?, method: String?) {
                                // Shows the exception's display text, forcing the exception to be
                                // non-null.
                                mView.showErrorView(e!!.displayMessage)
                            }

                            override fun onErrorResult(entity: BaseResponseBean<FlySchPages<List<FlySchoolFaqs>>>?, method: String?) {
                                // Shows the server's msg text; entity?. passes null rather than
                                // throwing when no entity arrives.
                                mView.showErrorView(entity?.msg)
                            }
                        }, "onFaqsFlySchool")
        )
    }
}
