/*
 * Shows a landscape full-screen product picker that splits the product list into pages of pageSize
 * items, each page a ProductSelectFragment inside a ViewPager2 with a dot indicator. initWidget
 * reads the starting index from the intent and loads names and products from AirName. initViewPage
 * must run after datas is filled, because it builds the pages from that list. A product tap on any
 * page returns its position under SELECT_PRODUCT_POSITION through setResultOk.
 */
package com.alretra.alretra3.module.home.activity

import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.DotsControl
import com.alretra.bean.ProductBean
import com.alretra.alretra3.databinding.DialogProductSelectBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.home.fragment.ProductSelectFragment
import com.alretra.alretra3.module.home.listener.OnProductSelectListener
import com.alretra.alretra3.utils.Utils
import com.bridalor.utils.AirName

import java.util.stream.Collectors

class ProductSelectDialog : BasePermissionActivity<BasePresenter, DialogProductSelectBinding>() {
    companion object {
        /**
         * The same key is used for the incoming start index extra and for the position in the
         * result bundle.
         */
        val SELECT_PRODUCT_POSITION = "SELECT_PRODUCT_POSITION"
    }

    private var datas = ArrayList<ProductBean>()

    private var fragments = ArrayList<BaseFragment<*, *>>()

    private var currentIndex = 0

    private var pageSize = 6

    private var dotsControl: DotsControl? = null

    private lateinit var productName: Array<String>

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        currentIndex = intent.getIntExtra(SELECT_PRODUCT_POSITION, 0)

        mVBind.closeSelect.setOnClickListener {
            finish()
        }

        productName = AirName.optGetAirNameArray(this@ProductSelectDialog.activity, Utils.isTestMode())
        datas = AirName.optGetAirProductArray(this@ProductSelectDialog.activity, Utils.isTestMode())

        initViewPage()
    }

    private fun initViewPage() {
        fragments.clear()
        // Ceiling division: 14 products give 14 / 6 = 2 with remainder 2, so pageSum becomes 3. An
        // empty list gives 0 pages, so the loop does not run and no fragments are made.
        val productSize: Int = datas.size
        var pageSum: Int
        val remainder: Int = productSize % pageSize
        pageSum = productSize / pageSize
        if (remainder != 0) {
            pageSum++
        }

        for (index in 1..pageSum) {
            var tempList = ArrayList<ProductBean>()

            // The page index is 1-based, so page 3 skips 12 items and takes up to 6, leaving the
            // last page with the 2 leftover products.
            tempList.addAll(datas.stream().skip((index - 1) * pageSize.toLong()).limit(pageSize.toLong()).collect(Collectors.toList()))

            fragments.add(ProductSelectFragment.newInstance(tempList, object : OnProductSelectListener {
                override fun onProductSelect(position: Int) {
                    val bundle: Bundle = Bundle()
                    bundle.putInt(SELECT_PRODUCT_POSITION, position)
                    // The position the fragment's listener reports is put into the result bundle
                    // unchanged.
                    setResultOk(bundle)
                }
            })!!)
        }

        // One dot per page, so the indicator length matches the adapter's item count.
        dotsControl = DotsControl(this@ProductSelectDialog.activity, mVBind.productDots, fragments.size)

        val tabStateFragmentAdapter = TabStateFragmentAdapter(supportFragmentManager, fragments, lifecycle)

        mVBind.vpProduct.adapter = tabStateFragmentAdapter
        //缓存的页面。缓存最大量 fragments.size()，最小量为1
        mVBind.vpProduct.setOffscreenPageLimit(maxOf(fragments.size, 1))
        // Opens the page holding the start index: index 7 with pageSize 6 lands on page 1. The
        // dots are set by hand here because onPageSelected only handles later changes.
        mVBind.vpProduct.setCurrentItem(currentIndex / pageSize)
        dotsControl?.selectPage(currentIndex / pageSize)

        mVBind.vpProduct.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Keeps the highlighted dot in step with swipes.
                dotsControl?.selectPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

}
