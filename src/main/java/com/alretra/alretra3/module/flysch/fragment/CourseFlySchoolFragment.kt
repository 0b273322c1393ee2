/*
 * Shows video course categories as tabs over a pager. The screen starts in the loading state, then
 * asks the presenter for the category list, either 300 ms after setup or right away on retry. The
 * presenter answers through onCourseCategory, which adds one child page and one tab title per
 * category, or through showMessage, which switches to the failure view. The companion object keeps
 * the last instance made by newInstance until that instance is destroyed.
 */
package com.alretra.alretra3.module.flysch.fragment

import android.os.Bundle
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonwidget.flycotab.listener.OnTabSelectListener
import com.alretra.alretra3.databinding.FragmentCourseFlySchoolBinding
import com.alretra.alretra3.module.flysch.bean.FlySchVideoCategory
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.mvp.contract.CourseFlySchoolContract
import com.alretra.alretra3.mvp.presenterimpl.CourseFlySchoolPresenterImpl
import com.alretra.alretra3.utils.Utils

class CourseFlySchoolFragment : BaseFragment<CourseFlySchoolPresenterImpl, FragmentCourseFlySchoolBinding>(),
    CourseFlySchoolContract.View {

    private var mAdapters: TabStateFragmentAdapter? = null
    private val fragmentList = ArrayList<BaseFragment<*, *>>()
    private val mTitles = ArrayList<String>()

    companion object {

        // Set by newInstance and reset to null in onDestroy, so it only refers to the most
        // recently created fragment.
        private var mFragment: CourseFlySchoolFragment? = null

        /**
         * 创建新实例并保存
         */
        fun newInstance(): CourseFlySchoolFragment {
            mFragment = CourseFlySchoolFragment()
            val args = Bundle()
            mFragment!!.arguments = args
            return mFragment!!
        }
    }

    override fun initPresenter(): CourseFlySchoolPresenterImpl {
        return CourseFlySchoolPresenterImpl(this)
    }

    override fun initWidget() {
        initAdapter()
        // 类似绑定的一个view，初始化状态显示成加载中，直接调showLoading或者showContent，显示对应的状态
        setLoadSir(mVBind.llCourseFlySchoolRoot) // 传入要替换的view
        showLoading()

        // 视频分类
        mVBind.rlCourseFlySchoolRoot.postDelayed({
            courseCategory()
        }, 300)
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()

        // 视频分类
        courseCategory()
    }

    override fun showErrorView(msg: String) {
    }

    /**
     *  视频分类
     */
    private fun courseCategory() {
        // "lang" is 1 when Utils.isLunarSetting() returns true and 2 otherwise, in both outer
        // branches.
        val mParams = HashMap<String, Int>()
        if (Utils.isTestMode()){
            if (Utils.isLunarSetting()) {
                mParams["lang"] = 1
            } else {
                mParams["lang"] = 2
            }
        }else{
            if (Utils.isLunarSetting()) {
                mParams["lang"] = 1
            } else {
                mParams["lang"] = 2
            }
        }

        mPresenter!!.onCourseCategory(mParams)
    }

    override fun onCourseCategory(categoryList: List<FlySchVideoCategory>?) {
        showContent()
        // Pages are built only once, so later callbacks such as a retry after success do not add
        // duplicate tabs or pages.
        if (fragmentList.isEmpty()) {
            // A null list throws here, and an empty list leaves the pager with no pages and no
            // titles.
            if (categoryList!!.size > 0) {
                (categoryList as MutableList).sort()

                // Titles and fragments are appended in the same sorted order, so tab i always
                // matches page i.
                for (i in categoryList.indices) {

                    mTitles.add(categoryList[i].name!!)

                    fragmentList.add(CourseFsSourceFragment.newInstance(categoryList[i].id)!!)

                }
            }

            mAdapters = TabStateFragmentAdapter(childFragmentManager, fragmentList, lifecycle)
            mVBind.novpCourseFlySchool.adapter = mAdapters
            mVBind.novpCourseFlySchool.offscreenPageLimit = 1
            // Each tab is one third of the screen width, converted from px to dp. For example, a
            // 1080 px screen gives 360 px per tab before conversion.
            mVBind.stlCourseFlySchool.setTabWidth(DisplayUtil.px2dip(context, DisplayUtil.getScreenWidth(context) / 3f))
            mVBind.stlCourseFlySchool.setTabData(mTitles)
            mVBind.stlCourseFlySchool.currentTab = 0
            // Selecting a tab scrolls the pager to the same index with animation.
            mVBind.stlCourseFlySchool.setOnTabSelectListener(object :
                OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    mVBind.novpCourseFlySchool.setCurrentItem(position, true)
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }

    }

    override fun showMessage(message: String, method: String) {
        // Every presenter message is treated as a load failure, and its retry button leads to
        // onRetryBtnClick.
        onLoadFail(message)
    }

    private fun initAdapter() {
    }

    /**
     * 不可见时释放所有视频
     */
    override fun onInvisible() {
        // Stops every video player when the fragment becomes invisible.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清除保存的实例
        mFragment = null
    }
}
