/*
 * Shows one category's course materials as a paged, filterable list of video, image-group or plain
 * items, each row opening the media detail screen. initWidget sets up refresh, adapter and filter
 * click, then requests page one after a short delay. courseFsSource sends language, selected
 * marks, category id and page number to the presenter. The presenter calls onCourseFsSource, which
 * resets or appends the shared list and builds the mark chips and filter popup. Choosing marks in
 * the popup rebuilds the marks string and reloads from page one.
 */
package com.alretra.alretra3.module.flysch.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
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
import com.alretra.alretra3.databinding.FragmentCourseFsSourceBinding
import com.alretra.alretra3.databinding.LayoutFlySchoolLableBinding
import com.alretra.alretra3.module.flysch.activity.FlySchoolMediaActivity
import com.alretra.alretra3.module.flysch.bean.FlySchImage
import com.alretra.alretra3.module.flysch.bean.FlySchMarks
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchVideo
import com.alretra.alretra3.module.flysch.dialog.SelectCourseConditionPop
import com.alretra.alretra3.module.flysch.utils.videoview.JZUserActionStd
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.module.flysch.utils.videoview.MyJzvdStd
import com.alretra.alretra3.mvp.contract.CourseFsSourceContract
import com.alretra.alretra3.mvp.presenterimpl.CourseFsSourcePresenterImpl
import com.alretra.alretra3.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import java.util.ArrayList

/**
 * 站内更多 课程资料
 */
class CourseFsSourceFragment :
    BaseFragment<CourseFsSourcePresenterImpl, FragmentCourseFsSourceBinding>(),
    CourseFsSourceContract.View {

    /**
     * Holds the most recently created instance; onDestroyView and onDestroy set it back to null.
     */
    companion object {
        private var mFragment: CourseFsSourceFragment? = null
        /**
         * Each call creates a new fragment, stores the category id under the argument key that
         * initWidget reads, and returns that same instance.
         */
        fun newInstance(category_id: Long): CourseFsSourceFragment? {
            mFragment = CourseFsSourceFragment()
            val bundle = Bundle()
            bundle.putLong("FLYSCHOOL_CATEGORY_ID", category_id)
            mFragment!!.arguments = bundle
            return mFragment
        }
    }

    /**
     * Read from the arguments in initWidget and sent as "cid" on every request; it is 0 when the
     * argument is absent.
     */
    private var categoryId: Long =0 //分类id

    private var mRvAdapter: RvCommonAdapter<FlySchVideo>? = null
    private var selectConditionPop: SelectCourseConditionPop? = null

    /**
     * Page 1 means the next response replaces the list, and any higher page means it is appended;
     * onLoadMore increments it, while refresh, filter change and the first load start from 1.
     */
    private var pageNum: Int = 1//当前页面
    /**
     * Comma-joined selected marks, for example "a,c"; an empty value also decides whether the
     * filter bar is hidden on an empty result.
     */
    private var marks: String = ""//选中的标签
    /**
     * Backing list shared with mRvAdapter, so it is changed in place and never reassigned.
     */
    private var mFlySchVideo = ArrayList<FlySchVideo>()
    /**
     * Filled once from the first non-empty response and later replaced with the popup's selection
     * state; it feeds both the chips and the popup.
     */
    private var markList = mutableListOf<FlySchMarks>()

    override fun initPresenter(): CourseFsSourcePresenterImpl {
        return CourseFsSourcePresenterImpl(this)
    }

    override fun initWidget() {
        categoryId = requireArguments().getLong("FLYSCHOOL_CATEGORY_ID", 0)
        initRefresh()
        initAdapter()
        initClickListener()
        // The loading, empty and error states are bound to the refresh layout, so showLoading,
        // showEmpty, showContent and onLoadFail swap its content.
        setLoadSir(mVBind.srlCourseFsSource)
        showLoading()
        // The first request is posted 500 ms later, after the loading state is already showing.
        mVBind.rlCourseFsSource.postDelayed({ courseFsSource() }, 500)
    }

    private fun initClickListener() {
        mVBind.llFilterTitleRoot.setOnClickListener {
            // Stays null until the first non-empty response has called initPop, so tapping the bar
            // before then does nothing.
            selectConditionPop?.showAsDropDown(mVBind.vFilterTitleLine, 0)
        }
    }

    private fun initRefresh() {
        setRefreshLayout(mVBind.srlCourseFsSource)
        mVBind.srlCourseFsSource.setRefreshHeader(
            RefreshHeaderView(activity).getHeaderAlretraHome()
        )
        mVBind.srlCourseFsSource.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // Moves to the next page; onCourseFsSource then calls finishLoadMore because pageNum
            // is no longer 1.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                courseFsSource()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 1 makes the response clear the list before adding, so no rows
                // are duplicated.
                pageNum = 1
                courseFsSource()
            }
        })
    }

    override fun onInvisible() {
        // Stops any inline playback when the fragment is hidden.
        Jzvd.releaseAllVideos()
    }

    /**
     * 分类精选课程
     */
    private fun courseFsSource() {
        // Request parameters: lang is 1 when Utils.isLunarSetting() is true and 2 otherwise, in
        // either mode; marks, cid and page follow.
        val map = hashMapOf<String, Any>()
        if (Utils.isTestMode()) {
            if (Utils.isLunarSetting()) {
                map["lang"] = 1
            } else {
                map["lang"] = 2
            }
        } else {
            if (Utils.isLunarSetting()) {
                map["lang"] = 1
            } else {
                map["lang"] = 2
            }
        }

        map["marks"] = marks
        map["cid"] = categoryId
        map["page"] = pageNum

        mPresenter!!.onCourseFsSource(map)
    }

    private fun initAdapter() {
        mVBind.rvCourseFsSource.layoutManager =
            LinearLayoutManager(activity)
        mRvAdapter = object : RvCommonAdapter<FlySchVideo>(
            activity,
            mFlySchVideo,
            R.layout.item_recommend_fly_school_layout
        ) {
            // Rebinds a recycled row, so every branch sets both media views' visibility and the
            // source label, or it would keep state from an earlier item.
            override fun convert(
                viewHolder: RvViewHolder,
                flySchVideo: FlySchVideo,
                position: Int
            ) {
                viewHolder.setVisible(R.id.imgFlyingSchoolTop, false)
                viewHolder.setText(R.id.tvRecommendFlySchoolTitle, flySchVideo.title)

                //发布时间
                viewHolder.setText(
                    R.id.tvRecommendFlySchoolTime,
                    if (!TextUtils.isEmpty(flySchVideo.release_time)) flySchVideo.release_time else ""
                )

                val videoView = viewHolder.getView<MyJzvdStd>(R.id.jcsVideoPlay)//视频
                val imgFlyingPicture = viewHolder.getView<NoScrollGridView>(R.id.imgFlyingPicture)//图片

                // media_type 1 shows the inline player, 2 shows the image grid, and any other
                // value hides both and shows only text.
                when (flySchVideo.media_type) {
                    //视频
                    1 -> {
                        imgFlyingPicture.visibility = View.GONE
                        videoView.visibility = View.VISIBLE
                        //来源 非自制
                        if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                            viewHolder.setText(
                                R.id.tvRecommendFlySchoolSource,
                                getString(R.string.video_source_title) + flySchVideo.media_source
                            )
                        } else {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                        }
                        //加载视频缩略图
                        Glide.with(context).load(flySchVideo.video_image)
                            .into(videoView.thumbImageView)
                        // The item passed as the last setUp argument comes back here in
                        // objects[0], so the listener opens the item the player was bound to.
                        videoView.setJzUserAction { id, url, position, objects ->
                            if (objects != null && objects.isNotEmpty()) {
                                val video = objects[0] as FlySchVideo
                                when (id) {
                                    //指定的用户动作时进入详情页
                                    JZUserActionStd.ON_CLICK_START_THUMB, JZUserActionStd.ON_CLICK_START_CONTAINER -> {
                                        FlySchoolMediaActivity.startImagePagerActivity(
                                            activity!!,
                                            video
                                        )
                                    }
                                }
                            }
                        }
                        // Binds the URL in list-window mode; starting play from the thumbnail or
                        // container is routed through the action listener above, which opens the
                        // detail screen.
                        videoView.setUp(
                            flySchVideo.url,
                            "", Jzvd.SCREEN_WINDOW_LIST, flySchVideo
                        )
                    }
                    //图片
                    2 -> {
                        imgFlyingPicture.visibility = View.VISIBLE
                        videoView.visibility = View.GONE
                        // A new grid adapter is made on every bind from the item's image_group.
                        imgFlyingPicture.adapter = object : LvCommonAdapter<FlySchImage>(
                            activity, flySchVideo.image_group,
                            R.layout.item_flying_school_picture
                        ) {
                            override fun convert(
                                viewHolder: LvViewHolder,
                                picUrl: FlySchImage, positions: Int
                            ) {
                                ImageLoaderUtils.displayCenterCrop(
                                    viewHolder.getView(R.id.imgFlyingSchoolPicture),
                                    picUrl.url
                                )
                                viewHolder.convertView.setOnClickListener(object :
                                    OnNoDoubleClickListener() {
                                    override fun onNoDoubleClick(v: View) {
                                        // Passes the tapped index so the pager opens on that
                                        // image.
                                        FlySchoolMediaActivity.startImagePagerActivity(
                                            activity!!,
                                            flySchVideo,
                                            positions
                                        )
                                    }
                                })
                            }
                        }

                        //来源 非自制
                        if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                            viewHolder.setText(
                                R.id.tvRecommendFlySchoolSource,
                                getString(R.string.image_source_title) + flySchVideo.media_source
                            )
                        } else {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                        }
                    }
                    else -> {
                        imgFlyingPicture.visibility = View.GONE
                        videoView.visibility = View.GONE
                        //来源 非自制
                        if (!TextUtils.isEmpty(flySchVideo.media_source)) {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, true)
                            viewHolder.setText(
                                R.id.tvRecommendFlySchoolSource,
                                getString(R.string.unknown_source_title) + flySchVideo.media_source
                            )
                        } else {
                            viewHolder.setVisible(R.id.tvRecommendFlySchoolSource, false)
                        }
                    }
                }

                // Tapping anywhere else in the row opens the detail screen without an index; the
                // no-double-click listener filters rapid repeat taps.
                viewHolder.convertView.setOnClickListener(object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        FlySchoolMediaActivity.startImagePagerActivity(activity!!, flySchVideo)
                    }
                })
            }
        }
        mVBind.rvCourseFsSource.adapter = mRvAdapter
        //设置分隔线
        mVBind.rvCourseFsSource.addItemDecoration(
            RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 30,
                ContextCompat.getColor(context, R.color.color_f2f7fd)
            )
        )
    }

    /**
     * 精选课程推荐源 回调
     */
    override fun onCourseFsSource(flySchPages: FlySchPages<List<FlySchVideo>>?) {
        // Page 1 is a fresh load, so old rows are dropped and the refresh animation stops; later
        // pages only stop the load-more footer.
        if (pageNum == 1) {
            mFlySchVideo.clear()
            mVBind.srlCourseFsSource.finishRefresh()
        } else {
            mVBind.srlCourseFsSource.finishLoadMore()
        }

        // Expects the response and its data to be non-null; an empty page adds nothing but still
        // reaches the empty check below.
        if (flySchPages!!.data!!.isNotEmpty()) {
            mFlySchVideo.addAll(flySchPages!!.data)
            // Sorts the whole list by FlySchVideo's natural order, so rows from a new page can
            // land among rows that are already shown.
            mFlySchVideo.sort()
            mRvAdapter!!.notifyDataSetChanged()
            // Load-more stays on only while a page returns at least 10 items; for example, a page
            // of 7 disables it.
            mVBind.srlCourseFsSource.setEnableLoadMore(flySchPages.data.size >= 10)
            if (mFlySchVideo.size > 0) {
                mVBind.llFilterTitleRoot.setVisibility(View.VISIBLE)
                //mark
                if (markList.isEmpty()) {
                    for (video in mFlySchVideo) {
                        //初始化 标签筛选数据
                        if (!TextUtils.isEmpty(video.mark)
                                && !markList.contains(FlySchMarks(video.mark, false))) {
                            markList.add(FlySchMarks(video.mark, false))
                        }
                    }
                    //填充课程条件
                    initMarksLabel()
                }
                //初始化 标签筛选弹窗
                initPop()

                showContent()
            }
        }
        if (mFlySchVideo.size == 0) {
            // With a mark filter active, the filter bar stays visible even when no rows match, so
            // the selection can still be changed.
            if (TextUtils.isEmpty(marks)) {
                mVBind.llFilterTitleRoot.setVisibility(View.GONE)
            }
            showEmpty()
        } else {
            showContent()
        }
    }

    /**
     * 筛选标签
     */
    private fun initPop() {
        selectConditionPop = SelectCourseConditionPop(context as Context,
                markList, object :
                SelectCourseConditionPop.SelectCourseConditionClick {
            override fun onClickCondition(flySchMarksList: List<FlySchMarks>) {
                //记录当前选择的条件
                markList.clear()
                // The popup's list replaces the stored one, which keeps each mark's selected state
                // for the chips and the next popup.
                markList.addAll(flySchMarksList!!)

                val buffer = StringBuffer()
                // Joins selected marks in list order with commas; selecting "a" and "c" out of
                // "a,b,c" gives "a,c", and selecting none gives an empty string, which is sent as
                // no filter.
                for (item in flySchMarksList) {
                    if (item.isSelect) {
                        if (!TextUtils.isEmpty(buffer.toString())) {
                            buffer.append("," + item.marks)
                        } else {
                            buffer.append(item.marks)
                        }
                    }
                }
                initMarksLabel()
                marks = buffer.toString()
                // A filter change restarts at page 1, so the response replaces the list rather
                // than appending to it.
                pageNum = 1
                showLoading()
                courseFsSource()
            }
        })
    }

    private fun initMarksLabel() {
        // Clears the chips before re-adding one per mark, so repeated calls do not stack
        // duplicates.
        mVBind.flFilterCourseFsSource.removeAllViews()
        for (item in markList) {
            val inflate = LayoutFlySchoolLableBinding.inflate(LayoutInflater.from(context),mVBind.flFilterCourseFsSource,false)
            inflate.tvFlySchoolLable.text = item.marks
            // The selected state mirrors isSelect, so chosen marks are highlighted in the chip
            // row.
            inflate.tvFlySchoolLable.isSelected = item.isSelect
            mVBind.flFilterCourseFsSource.addView(inflate.root)
        }
    }


    override fun showMessage(message: String?, method: String?) {
        stopProgressDialog()
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
        // Hides the filter bar before the error state is shown.
        mVBind.llFilterTitleRoot.visibility = View.GONE
        onLoadFail(msg)
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        // Retries with the current pageNum and marks, so a failed load-more is requested again for
        // the same page.
        courseFsSource()
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }
}
