/*
 * Hosts a two-tab screen whose pager holds a case inquiry fragment and a case declaration
 * fragment, with swiping turned off so only the header taps switch pages. initWidget sets up the
 * title bar, builds the pager, then paints the headers. Each header tap stores an index in
 * currentPosition and calls setTitleSelectView, which recolors both headers and moves the pager to
 * that index. onActivityResult hands every result to the single listener set through
 * setMyActivityResultLis, and the declaration fragment receives this activity when it is created.
 */
package com.alretra.alretra3.module.service.activity

import android.content.Intent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityCaseSystemHomeBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.service.fragment.CaseDeclarationFragment
import com.alretra.alretra3.module.service.fragment.CaseInquiryFragment

class CaseSystemHomeActivity :
    BasePermissionActivity<BasePresenter, ActivityCaseSystemHomeBinding>() {
    /**
     * Index of the selected tab: 0 is the inquiry fragment and 1 the declaration fragment,
     * following the order in which initViewPager adds them to the list.
     */
    private var currentPosition = 0

    interface MyActivityResult {
        fun myOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * Holds at most one listener, so a later setMyActivityResultLis call replaces the earlier one.
     * While it is null, results stop after the super call.
     */
    var mActivityResult: MyActivityResult? = null
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    fun setMyActivityResultLis(myActivityResult: MyActivityResult) {
        mActivityResult = myActivityResult
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after super, so the base class handles the result first. requestCode is passed
        // through unchanged, so the receiver has to check for its own codes.
        if (mActivityResult != null) mActivityResult!!.myOnActivityResult(
            requestCode,
            resultCode,
            data
        )
    }


    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * The pager must have its adapter before setTitleSelectView sets currentItem, so initViewPager
     * has to run first.
     */
    override fun initWidget() {
        initTitle()
        initViewPager()
        setTitleSelectView()
        mVBind.layoutOnlineService.setOnClickListener(onClick)
        mVBind.layoutServiceQuestion.setOnClickListener(onClick)

    }

    /**
     * 初始化标题
     */
    private fun initTitle() {
        mVBind.ntbCaseSystem.setNtbWhiteBg(true)
        mVBind.ntbCaseSystem.setTitleText(getString(R.string.case_system_declaration_and_inquiry))
        mVBind.ntbCaseSystem.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    private var caseInquiryFragment: CaseInquiryFragment? = null
    private var caseDeclarationFragment: CaseDeclarationFragment? = null
    private val fragments = ArrayList<BaseFragment<*, *>>()
    private fun initViewPager() {
        // Builds everything when either fragment is missing. The add order fixes pager index 0 as
        // inquiry and 1 as declaration.
        if (caseInquiryFragment == null || caseDeclarationFragment == null) {
            fragments.clear()
            caseInquiryFragment = CaseInquiryFragment.newInstance()
            fragments.add(caseInquiryFragment!!)
            caseDeclarationFragment = CaseDeclarationFragment.newInstance(this)
            fragments.add(caseDeclarationFragment!!)
            mVBind.novpNewHomeService.adapter =
                TabStateFragmentAdapter(supportFragmentManager, fragments, lifecycle)
            // With the limit equal to the fragment count (2), both pages stay alive, so switching
            // tabs does not recreate them.
            mVBind.novpNewHomeService.offscreenPageLimit = fragments.size
            mVBind.novpNewHomeService.currentItem = currentPosition
            mVBind.novpNewHomeService.setUserInputEnabled(false) // 禁止滑动

        } else {
            // Rebuild the adapter only when neither fragment is attached yet
            if (!caseInquiryFragment!!.isAdded) {
                // This rebuild reuses the existing fragment instances. Unlike the first build, it
                // sets neither offscreenPageLimit nor currentItem.
                if (!caseDeclarationFragment!!.isAdded) {
                    fragments.clear()
                    fragments.add(caseInquiryFragment!!)
                    fragments.add(caseDeclarationFragment!!)
                    mVBind.novpNewHomeService.adapter =
                        TabStateFragmentAdapter(supportFragmentManager, fragments, lifecycle)
                    mVBind.novpNewHomeService.setUserInputEnabled(false) // 禁止滑动
                }
            }
        }
    }

    /**
     * Shared by both header layouts. A click on any other view id changes nothing.
     */
    private val onClick = View.OnClickListener { view ->
        when (view.id) {
            R.id.layoutOnlineService -> {
                currentPosition = 0
                setTitleSelectView()
            }
            R.id.layoutServiceQuestion -> {
                currentPosition = 1
                setTitleSelectView()
            }
        }
    }

    /**
     * 改变标题选中颜色
     */
    private fun setTitleSelectView() {
        // Any value other than 0 paints the second tab as selected.
        if (currentPosition == 0) {
            mVBind.tvOnlineService.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.main_color
                )
            )
            // The selected header gets a tinted background and a visible underline, and the other
            // header is reset to white with its underline gone.
            mVBind.tvOnlineService.background =
                ContextCompat.getDrawable(this, R.color.color_daedff)
            mVBind.tvServiceQuestion.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_666666
                )
            )
            mVBind.tvServiceQuestion.background =
                ContextCompat.getDrawable(this, R.color.white)
            mVBind.lineOnlineService.visibility = VISIBLE
            mVBind.lineServiceQuestion.visibility = GONE
        } else {
            mVBind.tvOnlineService.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_666666
                )
            )
            mVBind.tvOnlineService.background =
                ContextCompat.getDrawable(this, R.color.white)
            mVBind.tvServiceQuestion.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.main_color
                )
            )
            mVBind.tvServiceQuestion.background =
                ContextCompat.getDrawable(this, R.color.color_daedff)
            mVBind.lineOnlineService.visibility = GONE
            mVBind.lineServiceQuestion.visibility = VISIBLE
        }
        // The pager index comes straight from currentPosition, so that value must stay 0 or 1 to
        // match the two pages.
        mVBind.novpNewHomeService.currentItem = currentPosition
    }

    override fun isShowState(): Boolean {
        return true
    }
}
