/*
 * Shows the products passed in its arguments in a three-column grid. Tapping an item records it in
 * chooseProduct and reports its index to the static selectListener. Instances are built through
 * newInstance, which puts the list into the arguments bundle and stores the listener and its
 * owning fragment in companion fields. On destroy, the listener is cleared only if this fragment
 * still owns it, so a newer instance keeps its own listener.
 */
package com.alretra.alretra3.module.home.fragment

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.bean.ProductBean
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentProductSelectBinding
import com.alretra.alretra3.module.home.listener.OnProductSelectListener
import com.bridalor.utils.AirImage
import android.view.View

class ProductSelectFragment : BaseFragment<BasePresenter, FragmentProductSelectBinding>() {
    private var mProductList: MutableList<ProductBean> = mutableListOf()
    private var mRvAdapter: RvCommonAdapter<ProductBean>? = null
    var chooseProduct: ProductBean? = null

    override fun initWidget() {
        // Android 13 and later use the typed lookup, while older versions use the untyped one. If
        // the list is missing or empty, no layout manager or adapter is set.
        val productList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelableArrayList(PRODUCT_ALL_LIST, ProductBean::class.java) else arguments?.getParcelableArrayList<ProductBean>(PRODUCT_ALL_LIST)
        productList?.let {
            if (it.isNotEmpty()) {
                mProductList.clear()
                mProductList.addAll(it)
                // The arguments are 3 spans, orientation 1 (vertical) and no reverse layout.
                mVBind.rvProductList.layoutManager = GridLayoutManager(context, 3, 1, false)
                mRvAdapter = object : RvCommonAdapter<ProductBean>(context, mProductList, R.layout.item_product_select) {
                    override fun convert(holder: RvViewHolder, productBean: ProductBean, position: Int) {
                        // The font is loaded from assets on every bind.
                        holder.setTypeface(Typeface.createFromAsset(mContext.assets, "fonts/DIN-Regular_0.otf"), R.id.productName)
                        val bean: ProductBean = datas[position]
                        holder.setText(R.id.productName, bean.showName)
                        // The picture is set only when a bitmap is found for the product's name.
                        val bitmap = AirImage.optGetSelectAirImage(mContext, bean.name)
                        if (bitmap != null) {
                            holder.setImageBitmap(R.id.productPic, bitmap)
                        }
                        holder.convertView.setOnClickListener(object : OnNoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View) {
                                // The choice is stored before the listener runs, so the listener
                                // can read chooseProduct.
                                chooseProduct = productBean
                                selectListener?.onProductSelect(productBean.index)
                            }
                        })
                    }
                }
                mVBind.rvProductList.adapter = mRvAdapter
            }
        }
    }

    override fun onDestroy() {
        mFragment = null
        // The identity check stops an older fragment from clearing a listener registered by a
        // newer one.
        if (listenerOwner === this) {
            listenerOwner = null
            selectListener = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }

    /**
     * This fragment has no presenter.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    companion object {
        private var mFragment: ProductSelectFragment? = null
        private var listenerOwner: ProductSelectFragment? = null
        var selectListener: OnProductSelectListener? = null
        val PRODUCT_ALL_LIST = "PRODUCT_ALL_LIST"

        /**
         * Registering the listener here makes this new fragment its owner, replacing any earlier
         * owner.
         */
        fun newInstance(productList: ArrayList<ProductBean>, mListener: OnProductSelectListener): ProductSelectFragment? {
            mFragment = ProductSelectFragment()
            selectListener = mListener
            listenerOwner = mFragment
            val args = Bundle()
            args.putParcelableArrayList(PRODUCT_ALL_LIST, productList)
            mFragment!!.arguments = args

            return mFragment
        }
    }
}
