/*
 * Fetches one page of flight-school videos for CourseFsSourceFragment and passes it to the
 * fragment. onCourseFsSource gets the request from CourseFsSourceModelImpl and submits it through
 * mManager.http with the lifecycle provider. A ProgressSubscriber then sends the page or the
 * failure back to the fragment.
 */
package com.alretra.alretra3.mvp.presenterimpl

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchVideo
import com.alretra.alretra3.module.flysch.fragment.CourseFsSourceFragment
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.CourseFsSourceContract
import com.alretra.alretra3.mvp.modelimpl.CourseFsSourceModelImpl

/**
 * The host activity goes to BasePresenter and the fragment acts as the view, so the fragment must
 * implement CourseFsSourceContract.View or the cast below throws.
 */
class CourseFsSourcePresenterImpl constructor(context: CourseFsSourceFragment) : BasePresenter(context.activity),CourseFsSourceContract.Presenter {

    private val mView:CourseFsSourceContract.View = context as CourseFsSourceContract.View
    private val mModel:CourseFsSourceContract.Model = CourseFsSourceModelImpl()

    override fun onCourseFsSource(map: Map<String, Any>) {
        mManager.http(mModel.onCourseFsSource(map), lifecycleProvider, ProgressSubscriber<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>(mContext!!, object : OnLoadingProgressListener<BaseResponseBean<FlySchPages<List<FlySchVideo>>>> {
            override fun onLoadingResult(entity: BaseResponseBean<FlySchPages<List<FlySchVideo>>>?) {
                // The whole FlySchPages wrapper reaches the view, not just the video list; it is
                // null if the response or its data is null.
                mView.onCourseFsSource(entity?.data)
            }
        }, object : OnLoadingErrorListener<BaseResponseBean<FlySchPages<List<FlySchVideo>>>> {
            override fun onError(e: ApiException?, method: String?) {
                // Errors here go to showErrorView rather than showMessage, and the method argument
                // is not forwarded.
                mView.showErrorView(e!!.displayMessage)

            }

            override fun onErrorResult(entity: BaseResponseBean<FlySchPages<List<FlySchVideo>>>?, method: String?) {
                // The safe call means a null error body yields a null message instead of an
                // exception.
                mView.showErrorView(entity?.msg)
            }
        },"onCourseFsSource"))
    }
}
