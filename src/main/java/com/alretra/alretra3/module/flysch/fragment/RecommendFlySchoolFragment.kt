/*
 * Shows a paged, pull-to-refresh list of flying school media items (videos, photo groups and other
 * entries) loaded through a presenter. initWidget sets up the refresh layout and the RecyclerView
 * adapter, then asks for the first page; pull-to-refresh resets pageNum to 1, load-more raises it,
 * and both call flySchVideoList to build the request. The presenter answers through
 * onRecommendFlySchool, which updates the shared mFlySchVideo list the adapter reads, turns
 * load-more on or off, and picks between the empty and content states. Row and image taps open
 * FlySchoolMediaActivity, and all videos are released when the fragment becomes invisible.
 */
package com.alretra.alretra3.module.flysch.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.lv.LvCommonAdapter
import com.briverel.hubsanlib.baseadapter.lv.LvViewHolder
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonwidget.NoScrollGridView
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.recycler.RecycleViewDivider
import com.briverel.hubsanlib.commonwidget.refresh.RefreshHeaderView
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentRecommendFlySchoolBinding
import com.alretra.alretra3.module.flysch.activity.FlySchoolMediaActivity
import com.alretra.alretra3.module.flysch.bean.FlySchImage
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchVideo
import com.alretra.alretra3.module.flysch.utils.videoview.JZUserActionStd
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.module.flysch.utils.videoview.MyJzvdStd
import com.alretra.alretra3.mvp.contract.RecommendFlySchoolContract
import com.alretra.alretra3.mvp.presenterimpl.RecommendFlySchoolPresenterImpl
import com.alretra.alretra3.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

/**
 * 飞行学校-推荐页面
 */
class RecommendFlySchoolFragment :
    BaseFragment<RecommendFlySchoolPresenterImpl, FragmentRecommendFlySchoolBinding>(),
    RecommendFlySchoolContract.View {

    companion object{
        /**
         * Holds the most recently created instance; onDestroy and onDestroyView both set it back
         * to null.
         */
        private var mFragment: RecommendFlySchoolFragment?= null

        /**
         * Each call builds a new fragment, replaces any instance already stored in mFragment, and
         * attaches an empty Bundle, so the returned value is never null despite the nullable type.
         */
        fun newInstance(): RecommendFlySchoolFragment? {
            mFragment = RecommendFlySchoolFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment
        }
    }

    /**
     * The adapter receives this same list object, so onRecommendFlySchool changes it in place and
     * then calls notifyDataSetChanged for the rows to update.
     */
    private val mFlySchVideo = mutableListOf<FlySchVideo>() //视频

    //适配器
    private var mRvAdapter: RvCommonAdapter<FlySchVideo>?= null
    /**
     * Sent as "page"; onRefresh sets it back to 1, and onLoadMore raises it before the request
     * goes out.
     */
    private var pageNum = 1 //页码
    /**
     * Nothing in this class assigns it again, so every request sends cid 0.
     */
    private var cid: Long = 0

    override fun initPresenter(): RecommendFlySchoolPresenterImpl? {
        return RecommendFlySchoolPresenterImpl(this)
    }

    override fun initWidget() {
        initRefresh()
        initAdapter()
        setLoadSir(mVBind.srlRecommendFlySchoolList)
        showLoading()
        //延迟加载数据
        mVBind.llRecommendFlySchoolList.postDelayed({
            flySchVideoList()
        }, 500L)
    }

    /**
     * 初始化下拉刷新和上拉加载
     */
    private fun initRefresh() {
        setRefreshLayout(mVBind.srlRecommendFlySchoolList)
        //初始化刷新头部
        mVBind.srlRecommendFlySchoolList.setRefreshHeader(RefreshHeaderView(activity).getHeaderAlretraHome())
        //初始化刷新（包括加载更多和下拉刷新）监听
        mVBind.srlRecommendFlySchoolList.setOnMultiPurposeListener(object : SimpleMultiPurposeListener(){
            //加载更多回调
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                flySchVideoList()
            }

            //刷新回调
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                flySchVideoList()
            }
        })
    }

    private fun initAdapter() {
        mVBind.rvRecommendFlySchoolList.layoutManager = LinearLayoutManager(activity)
        // Binds one row; media_type picks the layout: 1 shows the video player, 2 shows the image
        // grid, and any other value hides both so only text remains.
        mRvAdapter = object : RvCommonAdapter<FlySchVideo>(activity, mFlySchVideo, R.layout.item_recommend_fly_school_layout) {
            override fun convert(viewHolder: RvViewHolder, flySchVideo: FlySchVideo, position: Int) {
                viewHolder.setVisible(R.id.imgFlyingSchoolTop, false)
                viewHolder.setText(R.id.tvRecommendFlySchoolTitle, flySchVideo.title)
                // A null or empty release_time shows as an empty string.
                viewHolder.setText(R.id.tvRecommendFlySchoolTime, if (!TextUtils.isEmpty(flySchVideo.release_time)) flySchVideo.release_time else "")
                var jcsVideoPlay: MyJzvdStd = viewHolder.getView(R.id.jcsVideoPlay) as MyJzvdStd
                val imgFlyingPicture: NoScrollGridView = viewHolder.getView(R.id.imgFlyingPicture)
                when(flySchVideo.media_type) {
                    1 -> {
                        imgFlyingPicture.visibility = View.GONE
                        jcsVideoPlay.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                            viewHolder.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.video_source_title) + flySchVideo.media_source)
                        } else {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                        }

                        //设置视频封面
                        Glide.with(context).load(flySchVideo.video_image)
                            .placeholder(R.drawable.alretra_photo_bg)
                            .error(R.drawable.alretra_photo_bg)
                            .into(jcsVideoPlay.thumbImageView)
                        // objects is the extra passed to setUp below, so objects[0] is this row's
                        // FlySchVideo; the callback returns early when no extra is present.
                        jcsVideoPlay.setJzUserAction { state, url, screen, objects ->
                            if (objects == null || objects.isEmpty()) {
                                return@setJzUserAction
                            }

                            val video = objects[0] as FlySchVideo
                            // Only a click on the start thumb or the start container opens the
                            // media activity; other player actions are ignored here.
                            if (state == JZUserActionStd.ON_CLICK_START_THUMB || state == JZUserActionStd.ON_CLICK_START_CONTAINER) {
                                FlySchoolMediaActivity.startImagePagerActivity(activity!!, video)
                            }
                        }
                        // Passing flySchVideo as the extra is what lets the user-action callback
                        // above read the item back.
                        jcsVideoPlay.setUp(flySchVideo.url, "", Jzvd.SCREEN_WINDOW_LIST, flySchVideo)
                    }
                    2 -> {  //飞行照片
                        imgFlyingPicture.visibility = View.VISIBLE
                        jcsVideoPlay.visibility = View.GONE
                        // Builds a new grid adapter over image_group each time the row is bound;
                        // each cell's click passes its own position, so the media activity opens
                        // at that image.
                        imgFlyingPicture.adapter = object : LvCommonAdapter<FlySchImage>(activity, flySchVideo.image_group, R.layout.item_flying_school_picture) {
                            override fun convert(viewHolder: LvViewHolder, picUrl: FlySchImage, positions: Int) {
                                ImageLoaderUtils.displayCenterCrop(viewHolder.getView(R.id.imgFlyingSchoolPicture) as ImageView?, picUrl.url)
                                viewHolder.getConvertView().setOnClickListener(object : OnNoDoubleClickListener(){
                                    override fun onNoDoubleClick(v: View) {
                                        FlySchoolMediaActivity.startImagePagerActivity(activity!!, flySchVideo, positions)
                                    }
                                })
                            }
                        }

                        if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                            viewHolder.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.image_source_title) + flySchVideo.media_source)
                        } else {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                        }
                    }
                    else -> {
                        imgFlyingPicture.visibility = View.GONE
                        jcsVideoPlay.visibility = View.GONE
                        if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                            viewHolder.setText(R.id.tvRecommendFlySchoolSource, getString(R.string.unknown_source_title) + flySchVideo.media_source)
                        } else {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                        }
                    }
                }

                // A tap on the whole row opens the media activity without a position, unlike a tap
                // on a single grid cell.
                viewHolder.getConvertView().setOnClickListener(object : OnNoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View) {
                        FlySchoolMediaActivity.startImagePagerActivity(activity!!, flySchVideo)
                    }
                })
            }
        }
        mVBind.rvRecommendFlySchoolList.adapter = mRvAdapter
        mVBind.rvRecommendFlySchoolList.addItemDecoration(RecycleViewDivider(context
                , LinearLayoutManager.HORIZONTAL
                , 30
                , ContextCompat.getColor(context, R.color.color_eff3f6)))
    }

    /**
     * 获取视频列表
     */
    private fun flySchVideoList() {
        // lang is 1 when Utils.isLunarSetting() is true and 2 otherwise; both isTestMode branches
        // set the same value. Example: lunar setting on, second load-more → lang=1, cid=0, page=3.
        val map: MutableMap<String, Any> = mutableMapOf()
        if (Utils.isTestMode()) {
            map["lang"] = if (Utils.isLunarSetting()) 1 else 2
        } else {
            map["lang"] = if (Utils.isLunarSetting()) 1 else 2
        }
        map["cid"] = cid
        map["page"] = pageNum
        // mPresenter!! throws if initPresenter has not supplied a presenter yet.
        mPresenter!!.onRecommendFlySchool(map)
    }

    /**
     * Retry asks for the current pageNum again and does not reset it to 1.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        flySchVideoList()
    }

    override fun onDestroy() {
        // Cleared here as well as in onDestroyView, so the companion does not keep a fragment
        // whose view or instance is gone.
        mFragment = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }

    /**
     * Example: page 1 returns 10 items → list cleared, refresh finished, 10 added, load-more stays
     * on; page 2 then returns 4 → load-more finished, 4 appended, load-more turned off. If data is
     * null, the list is left as it is (after the page-1 clear), and the load-more setting does not
     * change.
     */
    override fun onRecommendFlySchool(flySchPages: FlySchPages<List<FlySchVideo>>?) {
        if (pageNum == 1) {
            mFlySchVideo.clear()
            mRvAdapter!!.notifyDataSetChanged()
            mVBind.srlRecommendFlySchoolList.finishRefresh()
        } else {
            mVBind.srlRecommendFlySchoolList.finishLoadMore()
        }
        if (flySchPages?.data != null) {
            mFlySchVideo.addAll(flySchPages.data!!)
            // Sorts by FlySchVideo's natural order over the whole list after each append, so items
            // from a later page can end up between earlier ones.
            mFlySchVideo.sort()
            mRvAdapter!!.notifyDataSetChanged()
            // A page with fewer than 10 items is treated as the last page.
            if (flySchPages.data!!.size < 10) {
                mVBind.srlRecommendFlySchoolList.setEnableLoadMore(false)
            } else {
                mVBind.srlRecommendFlySchoolList.setEnableLoadMore(true)
            }
        }

        // Checked even when data was null, so an empty first page or a failed refresh shows the
        // empty state.
        if (mFlySchVideo.size == 0) {
            showEmpty()
        } else {
            showContent()
        }
    }

    /**
     * Closes any progress dialog and shows the message as a toast; the method argument is not
     * used.
     */
    override fun showMessage(message: String?, method: String?) {
        stopProgressDialog()
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
        // Hands the message to the base class's load-failure state.
        onLoadFail(msg)
    }

    override fun onInvisible() {
        // Stops and releases every video player when the fragment is no longer visible.
        Jzvd.releaseAllVideos()
    }
}
