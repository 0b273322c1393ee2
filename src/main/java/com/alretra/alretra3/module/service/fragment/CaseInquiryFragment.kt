/*
 * Shows a paged list of cases fetched from the server, with pull-to-refresh, load-more paging and
 * a detail screen opened on item tap. Each fetch sends the current page number and the stored
 * user's email, and the reply is parsed on the UI thread. For page 1 the shared case list is
 * cleared before new items are appended. The adapter is then reset to that list through a
 * main-looper handler. Refresh, load-more and a successful return from the detail screen all work
 * by changing the page number and fetching again.
 */
package com.alretra.alretra3.module.service.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentCaseInquiryBinding
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.service.activity.CaseDetailsActivity
import com.alretra.alretra3.module.service.adapter.CaseInquiryAdapter
import com.alretra.alretra3.module.service.bean.CaseListBean
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import okhttp3.Headers
import okhttp3.Response

/**
 * 案例查询
 */
class CaseInquiryFragment : BaseFragment<BasePresenter?, FragmentCaseInquiryBinding>(),
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Registered in initWidget. Its callback resets to page 1 and fetches again only when the
     * detail screen finishes with RESULT_OK.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var mRvAdapter: CaseInquiryAdapter? = null
    private var userInfo: UserInfoResponse? = null
    /**
     * The 1-based page sent with the next request. Refresh and the detail-screen result set it to
     * 1, and load-more adds 1 before fetching.
     */
    private var pageNum = 1
    /**
     * Backing list handed to the adapter. Page-1 replies clear it and every non-empty reply
     * appends to it, so it holds all pages loaded so far.
     */
    private val caseList: MutableList<CaseListBean.DataBeanX.DataBean> = ArrayList()
    private val gson = Gson()
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * The user info is read and the adapter built before the first fetch, so the request has its
     * email and the reply has an adapter to update.
     */
    override fun initWidget() {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        initAdapter()
        mVBind.srlRefresh.setOnRefreshListener(onRefreshListener)
        setLoadSir(mVBind.srlRefresh)
        showLoading()
        courseFsSource()

        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result ->
            if (result.resultCode == Activity.RESULT_OK) {
                //详情页返回成功后刷新列表
                pageNum = 1
                courseFsSource()
            }
        }
    }

    private fun initAdapter() {

        mVBind.rvCourseFsSource.layoutManager = LinearLayoutManager(context)
        mRvAdapter = CaseInquiryAdapter(context, R.layout.item_case_list_layout, caseList)
        mRvAdapter!!.setOnLoadMoreListener(this)
        mRvAdapter!!.openLoadAnimation(3)
        mRvAdapter!!.isFirstOnly(false)
        mVBind.rvCourseFsSource.adapter = mRvAdapter
        mRvAdapter!!.onItemClickListener = itemClickListener
    }

    private fun courseFsSource() {
        // The email is null when no user info was stored.
        SamApi.caseInquiry(context, onDataListener, pageNum, userInfo?.email)
    }

    private val onDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
            LogX.e("SamonLog: 案例查询  $json")
            // Parsing, list changes and view updates all run inside runOnUiThread because they
            // touch the adapter and views.
            context.runOnUiThread {
                mVBind.srlRefresh.isRefreshing = false
                val caseListBean = gson.fromJson(json, CaseListBean::class.java)
                if (caseListBean.code == 1) {
                    // A refresh after three loaded pages sets pageNum to 1, so the old items are
                    // dropped before page 1 is added again.
                    if (pageNum == 1) {
                        caseList.clear()
                    }
                    // A non-empty page marks load-more complete so another page can be requested.
                    // A null or empty page ends it; for example, page 4 with zero items calls
                    // loadMoreEnd.
                    if (mRvAdapter!!.isLoadMoreEnable) {
                        if (caseListBean.data != null && caseListBean.data.data.size > 0) {
                            mRvAdapter!!.loadMoreComplete()
                        } else {
                            mRvAdapter!!.loadMoreEnd()
                        }
                    }
                    if (caseListBean.data != null && caseListBean.data.data.size > 0) {
                        caseList.addAll(caseListBean.data.data)
                        // With zero delay, mRunnable sends message 1, and handler then resets the
                        // adapter to caseList.
                        mHandler.postDelayed(mRunnable, 0)
                    }
                    // The empty view is chosen from the list accumulated so far, not from this
                    // page alone.
                    if (caseList.size == 0) {
                        showCaseEmpty()
                    } else {
                        showContent()
                    }
                } else {
                    // Any code other than 1 shows the server message and puts the screen into its
                    // load-failure state.
                    showShortToast(caseListBean.message)
                    onLoadFail(caseListBean.message)
                    mVBind.srlRefresh.isRefreshing = false
                }
            }
        }

        override fun onFailure(url: String, error: String) {
            showShortToast(R.string.net_error_tip)
            onLoadFail(getString(R.string.net_error_tip))
            mVBind.srlRefresh.isRefreshing = false
        }
    }
    private val mHandler = Handler(Looper.getMainLooper())
    private val mRunnable = Runnable {
        val message = Message()
        message.what = 1
        handler.sendMessage(message)
    }
    /**
     * Only reacts to what == 1.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                mRvAdapter!!.setNewData(caseList)
            }
            super.handleMessage(msg)
        }
    }
    private val onRefreshListener: SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        pageNum = 1
        courseFsSource()
    }
    /**
     * Ignores taps within 1000 ms of the previous one under the "CaseDetails" key, then passes the
     * tapped item's id as the "id" extra.
     */
    private val itemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
        //防止双击
        if (Utils.isFastClick("CaseDetails", 1000)) {
            return@OnItemClickListener
        }
        val bundle = Bundle()
        bundle.putInt("id", caseList[i].id)
        val intentCaseDetails = Intent(context, CaseDetailsActivity::class.java)
        intentCaseDetails.putExtras(bundle)
        activityResultLauncher!!.launch(intentCaseDetails)
    }

    /**
     * Clears the static instance reference, drops pending mHandler callbacks and unregisters the
     * result launcher.
     */
    override fun onDestroy() {
        mFragment = null
        mHandler.removeCallbacksAndMessages(null)
        activityResultLauncher?.unregister()
        super.onDestroy()
    }

    companion object {
        /**
         * Holds the instance last made by newInstance until that fragment is destroyed.
         */
        private var mFragment: CaseInquiryFragment? = null

        @JvmStatic
        fun newInstance(): CaseInquiryFragment {
            mFragment = CaseInquiryFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment as CaseInquiryFragment
        }
    }

    override fun onLoadMoreRequested() {
        // The page number goes up before the request, so from page 2 the next fetch asks for page
        // 3.
        pageNum += 1
        courseFsSource()
        mVBind.srlRefresh.isRefreshing = false
    }
}
