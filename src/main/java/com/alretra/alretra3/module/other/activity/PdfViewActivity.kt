/*
 * Shows a PDF from a URL passed in the launching intent as a swipeable pager with a page label,
 * and lets the user open the same URL in a browser. initWidget reads the title and URL extras,
 * sets up the title bar, then either builds a PDFViewPager and adds it to the root layout or
 * switches to the empty state. The pager's adapter is closed in onDestroy, and only when a pager
 * was created.
 */
package com.alretra.alretra3.module.other.activity

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActPdfViewBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils

import es.voghdev.pdfviewpager.library.PDFViewPager
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter

open class PdfViewActivity : BasePermissionActivity<BasePresenter, ActPdfViewBinding>() {

    /**
     * Text for the title bar; stays empty until initWidget reads the intent extra.
     */
    private var title = ""
    /**
     * PDF source given both to the pager and to the browser button; an empty value leads to the
     * empty state instead of a pager.
     */
    private var mUrl = ""
    /**
     * Stays null when the URL was empty, which is why onDestroy checks it before closing the
     * adapter.
     */
    private var pdfViewPager: PDFViewPager? = null

    override fun isShowState(): Boolean {
        return true
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        title = intent?.getStringExtra(Constants.PDF_DATA_TITLE)!!
        mUrl = intent?.getStringExtra(Constants.PDF_DATA_URL)!!
        initTitle()
        // Registers the root layout before showContent or showEmpty is called below.
        setLoadSir(mVBind.remotePdfRoot)
        if (!TextUtils.isEmpty(mUrl)){
            showContent()
            pdfViewPager = PDFViewPager(getActivity(), mUrl)
            // Set by hand because ViewPager does not call onPageSelected for the first page it
            // shows.
            mVBind.tvPageView.text = "第 1 页"
            pdfViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Position is zero-based, so position 2 shows the label for page 3.
                    mVBind.tvPageView.text = "第 ${position+1} 页"
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            // Index 0 makes the pager the first child of remotePdfRoot, ahead of the views already
            // in the layout.
            mVBind.remotePdfRoot.addView(pdfViewPager, 0)
        }else{
            showEmpty()
        }
    }

    private fun initTitle() {
        mVBind.ntbPdfView.setNtbWhiteBg(true)
        if (!TextUtils.isEmpty(title)) {
            mVBind.ntbPdfView.setTitleText(title)
        } else {
            mVBind.ntbPdfView.setTitleText("")
        }
        mVBind.ntbPdfView.setOnBackListener(object : OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                finish()
            }

        })
        mVBind.ntbPdfView.setRightImagSrc(R.drawable.plane_menu_open)
        mVBind.ntbPdfView.setRightImagVisibility(true)
        mVBind.ntbPdfView.setOnRightImagListener(object : OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                // Opens the same URL the pager loaded, in a browser.
                Utils.openBrowser(getActivity(),mUrl)
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // A pager exists only when the URL was non-empty, so its adapter is closed only in that
        // case.
        if (null != pdfViewPager){
            val adapter:BasePDFPagerAdapter = pdfViewPager?.adapter as BasePDFPagerAdapter
            adapter.close()
        }
    }

}
