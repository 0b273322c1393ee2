/*
 * Loads the flight-school course categories for CourseFlySchoolFragment and hands them to it.
 * onCourseCategory gets the request from CourseFlySchoolModelImpl and submits it through
 * mManager.http with the lifecycle provider. A ProgressSubscriber then delivers either the
 * category list or an error message to the fragment.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.flysch.bean.FlySchVideoCategory
import com.alretra.alretra3.module.flysch.fragment.CourseFlySchoolFragment
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.CourseFlySchoolContract
import com.alretra.alretra3.mvp.modelimpl.CourseFlySchoolModelImpl

/**
 * BasePresenter receives the fragment's host activity, which getActivity returns as null while the
 * fragment is detached. The fragment itself serves as the view.
 */
class CourseFlySchoolPresenterImpl constructor(context: CourseFlySchoolFragment) :
        BasePresenter(context.activity),CourseFlySchoolContract.Presenter {

    private val mView:CourseFlySchoolContract.View = context as CourseFlySchoolContract.View
    private val mModel:CourseFlySchoolContract.Model = CourseFlySchoolModelImpl()

    override fun onCourseCategory(map: Map<String, Any>) {
        mManager.http(mModel.onCourseCategory(map), lifecycleProvider, ProgressSubscriber<BaseResponseBean<List<FlySchVideoCategory>>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<List<FlySchVideoCategory>>> {
            override fun onLoadingResult(entity: BaseResponseBean<List<FlySchVideoCategory>>?) {
                // Only the data list is passed on; a null response and a null data field both
                // reach the view as null.
                mView.onCourseCategory(entity?.data)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<List<FlySchVideoCategory>>> {
            override fun onError(e: ApiException?, method: String?) {
                mView.showMessage(e!!.displayMessage, method)

            }

            override fun onErrorResult(entity: BaseResponseBean<List<FlySchVideoCategory>>?, method: String?) {
                // A safe call is used here, so a missing error body shows a null message rather
                // than throwing.
                mView.showMessage(entity?.msg, method)
            }
        },"onCourseCategory"))
    }

}
