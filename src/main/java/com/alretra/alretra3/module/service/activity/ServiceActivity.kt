/*
 * Hosts two pages in a pager that cannot be swiped, with tapping a title label as the only way to
 * switch between them. initWidget reads the developer flags, wires a shared click listener, builds
 * the pager and then applies the title styling. currentPosition is the state they share: the click
 * listener sets it, and setTitleSelectView turns it into title styling and the visible page. Index
 * 0 is FaqServiceFragment and index 1 is FaqsFlySchoolFragment, with 1 selected at start.
 */
package com.alretra.alretra3.module.service.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentHomeServiceBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.login.activity.LoginActivity
import com.alretra.alretra3.module.service.fragment.FaqServiceFragment
import com.alretra.alretra3.module.service.fragment.FaqsFlySchoolFragment
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils

class ServiceActivity : BasePermissionActivity<BasePresenter, FragmentHomeServiceBinding>() {
    private var mFaqServiceFragment: FaqServiceFragment? = null
        private var mFaqsFlySchoolFragment: FaqsFlySchoolFragment? = null
        /**
         * List order fixes the pager indices that currentPosition refers to, so the add order
         * below must stay 0 then 1.
         */
        private val fragments: ArrayList<BaseFragment<*, *>> = ArrayList<BaseFragment<*, *>>()
        /**
         * Only 0 or 1 is meaningful; any other value leaves both titles unselected in
         * setTitleSelectView.
         */
        private var currentPosition = 1

        override fun isShowState(): Boolean {
            return true
        }

        override fun setStatusBar() {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
            StatusBarUtil.changStatusIconCollor(this, true)
        }

        override fun initWidget() {
            // Both flags default to false when the preference key is missing.
            isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
            isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
            // All four views share one listener that dispatches on view id; ivOnlineService has no
            // branch, so its tap falls to the empty else.
            mVBind.layoutOnlineService.setOnClickListener(onClick)
            mVBind.layoutServiceQuestion.setOnClickListener(onClick)
            mVBind.ivOnlineService.setOnClickListener(onClick)
            mVBind.rlBack.setOnClickListener(onClick)
            if (Constants.isForeign()) {
                mVBind.ivOnlineService.visibility=View.GONE
            } else {
                mVBind.ivOnlineService.visibility=View.GONE
            }

            // initViewPager must run before setTitleSelectView, because the latter calls
            // setCurrentItem on the pager and needs its adapter in place.
            initKfHelper()
            initViewPager()
            setTitleSelectView()
        }

        /**
         * If either fragment is null, both are created fresh and the adapter is attached with page
         * 1 selected. If both exist but neither is added, the list and adapter are rebuilt from
         * the same instances, and currentPosition and the page limit are left as they were.
         */
        private fun initViewPager() {
            if (mFaqServiceFragment != null && mFaqsFlySchoolFragment != null) {
                if (!(mFaqServiceFragment!!.isAdded) && !(mFaqsFlySchoolFragment!!.isAdded)) {
                    fragments.clear()
                    fragments.add(mFaqServiceFragment!!)
                    fragments.add(mFaqsFlySchoolFragment!!)
                    val adapter = TabStateFragmentAdapter(supportFragmentManager, fragments, lifecycle)
                    mVBind.novpNewHomeService.setAdapter(adapter)
                    mVBind.novpNewHomeService.setUserInputEnabled(false)
                }
            } else {
                fragments.clear()
                mFaqServiceFragment = FaqServiceFragment.newInstance()
                fragments.add(mFaqServiceFragment!!)
                mFaqsFlySchoolFragment = FaqsFlySchoolFragment.newInstance()
                fragments.add(mFaqsFlySchoolFragment!!)
                currentPosition = 1
                val adapter = TabStateFragmentAdapter(supportFragmentManager, fragments, lifecycle)
                mVBind.novpNewHomeService.setAdapter(adapter)
                // fragments.size is 2 here, so neither page is released when the other is shown.
                mVBind.novpNewHomeService.setOffscreenPageLimit(fragments.size)
                mVBind.novpNewHomeService.setCurrentItem(currentPosition)
                mVBind.novpNewHomeService.setUserInputEnabled(false)
            }
        }

        private fun gotoLogin() {
            openActivity(LoginActivity::class.java)
        }

        /**
         * Clicks for which AntiShake.check returns true are dropped before any state changes.
         */
        private val onClick = View.OnClickListener { v ->
            if (AntiShake.check(v.id)) return@OnClickListener
            when (v.id) {
                R.id.layoutOnlineService -> {
                    currentPosition = 0
                    setTitleSelectView()
                }

                R.id.layoutServiceQuestion -> {
                    currentPosition = 1
                    setTitleSelectView()
                }

                R.id.rlBack -> finish()
                else -> {}
            }
        }

        /**
         * Example: with currentPosition 0, the first title is selected, fake-bold and underlined,
         * the second is plain with its line GONE, and the pager moves to page 0. The
         * online-service layout is forced visible on every call.
         */
        private fun setTitleSelectView() {
            mVBind.layoutOnlineService.visibility = View.VISIBLE
            mVBind.tvOnlineService.isSelected = (currentPosition == 0)
            mVBind.tvOnlineService.paint
                .setFakeBoldText(currentPosition == 0)
            mVBind.lineOnlineService.visibility = if ((currentPosition == 0)) View.VISIBLE else View.GONE
            mVBind.tvServiceQuestion.isSelected = (currentPosition == 1)
            mVBind.tvServiceQuestion.paint
                .setFakeBoldText(currentPosition == 1)
            mVBind.lineServiceQuestion.visibility = if ((currentPosition == 1)) View.VISIBLE else View.GONE
            mVBind.novpNewHomeService.setCurrentItem(currentPosition)
        }

        /**
         * No presenter is created for this screen.
         */
        public override fun initPreData(): BasePresenter? {
            return null
        }

        private fun initKfHelper() {
        }

        private fun initCustomerServiceSDK() {
        }

        private fun setOtherParams(email: String, user: String) {
        }
}
