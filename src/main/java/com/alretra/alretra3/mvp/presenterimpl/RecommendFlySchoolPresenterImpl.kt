/*
 * Loads recommended fly-school videos for a fragment. onRecommendFlySchool passes the query map to
 * the model and runs the request through mManager.http with a ProgressSubscriber. Only the
 * unwrapped page data reaches the view, and failures reach showErrorView as text.
 */
package com.alretra.alretra3.mvp.presenterimpl

import android.app.Activity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchVideo
import com.alretra.alretra3.module.flysch.fragment.RecommendFlySchoolFragment
import com.alretra.alretra3.mvp.api.ProgressSubscriber
import com.alretra.alretra3.mvp.contract.RecommendFlySchoolContract
import com.alretra.alretra3.mvp.modelimpl.RecommendFlySchoolModelImpl

/**
 * BasePresenter receives the fragment's host activity rather than the fragment, and
 * Fragment.activity is null while the fragment is not attached.
 */
class RecommendFlySchoolPresenterImpl(context: RecommendFlySchoolFragment)
    :BasePresenter(context.activity),RecommendFlySchoolContract.Presenter{

    private val mView: RecommendFlySchoolContract.View = context
    private val mModel: RecommendFlySchoolContract.Model = RecommendFlySchoolModelImpl()

    /**
     * 推荐飞校
     */
    override fun onRecommendFlySchool(map: Map<String, Any?>) {
        mManager.http(mModel.onRecommendFlySchool(map),lifecycleProvider,
            ProgressSubscriber(mContext!!,object :OnLoadingProgressListener<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>{
            override fun onLoadingResult(entity: BaseResponseBean<FlySchPages<List<FlySchVideo>>>?) {
                // Only data is forwarded, so the view gets null both for a null response and for a
                // response without data.
                mView.onRecommendFlySchool(entity?.data)
            }
        },object :OnLoadingErrorListener<BaseResponseBean<FlySchPages<List<FlySchVideo>>>>{
                override fun onErrorResult(entity: BaseResponseBean<FlySchPages<List<FlySchVideo>>>?, method: String?) {
                    // The safe call lets a null entity reach the view as a null message, while the
                    // onError branch below requires a non-null exception.
                    mView.showErrorView(entity?.msg)
                }

                override fun onError(e: ApiException?, method: String?) {
                    mView.showErrorView(e!!.displayMessage)
                }
            },"onRecommendFlySchool"))
    }
}
