/*
 * Presents the terms and privacy texts as two tabs, with buttons to decline or to accept.
 * newInstance stores the JumpCallBack in the companion object. initWidget builds two
 * ExplainContentFragment pages, a tab strip over the ViewPager, and the two button handlers.
 * Accepting saves the consent flag, runs the application's deferred initialisation and then calls
 * the callback. Declining saves the flag as false and can end the process.
 */
package com.alretra.alretra3.module.login.fragment

import android.view.View

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.Constants
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogTermsExplainBinding
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.welcome.helpers.JumpCallBack
import com.alretra.alretra3.utils.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp

import kotlin.system.exitProcess

class TermsExplainFragment : BaseFragment<BasePresenter, DialogTermsExplainBinding>(){

    companion object{
        private var mFragment:TermsExplainFragment?=null
        /**
         * Kept in the companion object, so every instance shares it and each newInstance call
         * replaces it; destroying the fragment does not clear it.
         */
        private var mCallBack: JumpCallBack?=null
        fun newInstance(callback: JumpCallBack): TermsExplainFragment {
            mFragment = TermsExplainFragment()
            mCallBack = callback
            return mFragment!!
        }
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        val mTitles = ArrayList<String>()
        val mFragments = ArrayList<Fragment>()
        mTitles.add(getString(R.string.h_terms2))
        termContentFragment = ExplainContentFragment.newInstance(0)
        mFragments.add(termContentFragment!!)
        mTitles.add(getString(R.string.h_terms4))
        privateContentFragment = ExplainContentFragment.newInstance(1)
        mFragments.add(privateContentFragment!!)
        mVBind.vpTermsExplain.adapter = TabStateFragmentAdapter(childFragmentManager, mFragments,lifecycle)
        // The page limit equals the page count (2), so both WebView pages are created up front and
        // stay alive while either tab is shown.
        mVBind.vpTermsExplain.offscreenPageLimit = mFragments.size
        mVBind.tabTermsExplain.setTabWidthPx(context.resources.getDimension(R.dimen.dp150))
        mVBind.tabTermsExplain.setViewPager(mVBind.vpTermsExplain, mTitles)
        // Opens on index 1, the privacy tab, not the terms tab.
        mVBind.tabTermsExplain.currentTab = 1
        mVBind.tvConsiderForNow.setOnClickListener(object :OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                // In the decline dialog, both buttons save false for the consent flag. The left
                // (cancel) button only dismisses, leaving this screen in place. The right button
                // ends the process with exitProcess(0).
                BaseCommonDialog.BuilderType(activity).setDialogType(BaseCommonDialog.TIPS)
                        .setContent("\n"+getString(R.string.terms_explain2) +"\n")
                        .setLeftButton(getString(R.string.cancel),{ dialog , _->
                                dialog.dismiss()
                                PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS,false)
                                termContentFragment?.clearWebViewCache()
                                privateContentFragment?.clearWebViewCache()
                            })
                        .setRightButton(getString(R.string.terms_explain4),{dialog, _ ->
                            dialog.dismiss()
                            PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS,false)
                            termContentFragment?.clearWebViewCache()
                            privateContentFragment?.clearWebViewCache()
                            exitProcess(0)
                        }).build().also {
                            // The !! throws if the fragment has been detached from its activity by
                            // the time the dialog is built.
                            if (!activity!!.isFinishing) {
                                it.show()
                            }
                        }
            }
        })
        mVBind.tvYetTermsExplain.setOnClickListener(object :OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                // The flag is written first, so it is already set when initAfter and the messaging
                // setup run.
                PreferencesUtils.getInstance().putBoolean(Constants.AGREE_PRIVACY_PERMISSIONS, true)
                (AlretraApplication.getApplication() as AlretraDroneApplication).initAfter()
                // The RTM manager is set up only while DataHolder reports RTC as not yet
                // initialised, so a repeated accept does not set it up again.
                if (!DataHolder.getInstance().isInitRTC) {
                    AlretraHandleMessageApp.mRTMManager.init()
                }
                termContentFragment?.clearWebViewCache()
                privateContentFragment?.clearWebViewCache()
                // Navigation is left to the caller; if newInstance was never called, the callback
                // is null and nothing happens.
                mCallBack?.onJump()
            }
        })
    }

    /**
     * Both page fields stay null until initWidget assigns them, which is why the click handlers
     * use safe calls.
     */
    private var privateContentFragment:ExplainContentFragment?=null
    private var termContentFragment:ExplainContentFragment?=null
}
