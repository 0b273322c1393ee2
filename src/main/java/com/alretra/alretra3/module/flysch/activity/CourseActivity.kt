/*
 * Shows a screen with three tabs (recommended, courses, manuals) in a pager whose swiping is
 * turned off, so the page changes only through the header buttons. initWidget wires the clicks,
 * builds the pages and then highlights the header for currentPosition. Each click stores a new
 * currentPosition and calls setTitleSelectView, which both restyles the header and moves the
 * pager. Video playback is released whenever the screen pauses.
 */
package com.alretra.alretra3.module.flysch.activity

import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentNewFlySchoolBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.flysch.fragment.CourseFlySchoolFragment
import com.alretra.alretra3.module.flysch.fragment.ManualsFlySchoolFragment
import com.alretra.alretra3.module.flysch.fragment.RecommendFlySchoolFragment
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd

/**
 * 功能： 课程页
 */
class CourseActivity : BasePermissionActivity<BasePresenter, FragmentNewFlySchoolBinding>() {

    /**
     * Pages in tab order: index 0 recommended, 1 course, 2 manuals; currentPosition indexes into
     * this order.
     */
    private val fragments = ArrayList<BaseFragment<*, *>>()

    /**
     * Selected tab, from 0 to 2; the screen opens on the first tab.
     */
    private var currentPosition = 0

    private var mRecommendFragment: RecommendFlySchoolFragment? = null
    private var mCourseFragment: CourseFlySchoolFragment? = null
    private var mManualsFragment: ManualsFlySchoolFragment? = null

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isShowState(): Boolean {
        return true
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initWidget() {
        mVBind.layoutFlySchoolRecommend.setOnClickListener(onClick)
        mVBind.layoutFlySchoolCourse.setOnClickListener(onClick)
        mVBind.imgFlySchoolDown.setOnClickListener(onClick)
        mVBind.rlBack.setOnClickListener(onClick)

        // initViewPager runs first because setTitleSelectView sets the pager's currentItem and
        // needs the adapter in place.
        initViewPager()
        setTitleSelectView()

    }

    private fun initViewPager() {
        // Reuses existing fragment instances; the adapter is rebuilt only when none of the three
        // is attached yet, otherwise the pager is left unchanged.
        if (mRecommendFragment != null && mCourseFragment != null && mManualsFragment != null) {
            if (!mRecommendFragment!!.isAdded && !mCourseFragment!!.isAdded && !mManualsFragment!!.isAdded) {
                fragments.clear()
                fragments.add(mRecommendFragment!!)
                fragments.add(mCourseFragment!!)
                fragments.add(mManualsFragment!!)
                mVBind.novpNewFlySchool.adapter = TabStateFragmentAdapter(supportFragmentManager, fragments, lifecycle)
                mVBind.novpNewFlySchool.setUserInputEnabled(false)
            }
        } else {
            // First call: creates the three fragments in tab order and attaches a new adapter.
            fragments.clear()
            mRecommendFragment = RecommendFlySchoolFragment.newInstance()
            fragments.add(mRecommendFragment!!)

            mCourseFragment = CourseFlySchoolFragment.newInstance()
            fragments.add(mCourseFragment!!)

            mManualsFragment = ManualsFlySchoolFragment.newInstance()
            fragments.add(mManualsFragment!!)


            mVBind.novpNewFlySchool.adapter = TabStateFragmentAdapter(supportFragmentManager, fragments, lifecycle)
            mVBind.novpNewFlySchool.setUserInputEnabled(false)
        }
    }


    override fun onPause() {
        super.onPause()
        // Releases every Jzvd player whenever the screen is paused.
        Jzvd.releaseAllVideos()
    }

    private val onClick = View.OnClickListener { v ->
        if (AntiShake.check(v.id)) {
            return@OnClickListener
        }
        when (v.id) {
            R.id.layoutFlySchoolRecommend -> {
                currentPosition = 0
                setTitleSelectView()
            }
            R.id.layoutFlySchoolCourse -> {
                currentPosition = 1
                setTitleSelectView()
            }
            // The image button selects the third tab, the manuals page.
            R.id.imgFlySchoolDown -> {
                currentPosition = 2
                setTitleSelectView()
            }
            R.id.rlBack -> {
                this.finish()
            }
        }
    }

    /**
     * Header state is derived only from currentPosition: text tabs get selected state, fake bold
     * and a visible underline, while the image tab gets only selected state. Example:
     * currentPosition 1 makes the course title bold with its line shown, hides the recommended
     * line, and shows pager item 1.
     */
    private fun setTitleSelectView() {
        mVBind.tvFlySchoolRecommend.isSelected = currentPosition == 0
        mVBind.tvFlySchoolRecommend.paint.isFakeBoldText = currentPosition == 0
        mVBind.lineFlySchoolRecommend.visibility = if (currentPosition == 0) View.VISIBLE else View.GONE

        mVBind.tvFlySchoolCourse.isSelected = currentPosition == 1
        mVBind.tvFlySchoolCourse.paint.isFakeBoldText = currentPosition == 1
        mVBind.lineFlySchoolCourse.visibility = if (currentPosition == 1) View.VISIBLE else View.GONE

        mVBind.imgFlySchoolDown.isSelected = currentPosition == 2

        // Moving the pager here is the only way the page changes, since swiping is disabled.
        mVBind.novpNewFlySchool.currentItem = currentPosition
    }


}
