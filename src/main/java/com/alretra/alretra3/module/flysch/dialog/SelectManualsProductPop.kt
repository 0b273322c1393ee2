/*
 * Shows a product picker as a popup of caller-given size, listing product names in a vertical
 * RecyclerView and reporting the tapped product. The product list is copied into the popup before
 * the adapter is built, so the adapter starts with what was passed at construction. Tapping a row
 * dismisses the popup and then passes that product to the callback, while tapping the root view
 * only dismisses.
 */
package com.alretra.alretra3.module.flysch.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.PopSelectManualsProductBinding
import com.alretra.alretra3.module.flysch.bean.FlySchDrone

class SelectManualsProductPop : PopupWindow {

    private val mContext: Context
    private val mClick: SelectManualsProductClick?
    private val mProductList = mutableListOf<FlySchDrone>()
    private var mVBind: PopSelectManualsProductBinding? = null
    private var mRvAdapter: RvCommonAdapter<FlySchDrone>? = null

    constructor(
        mContext: Context,
        width: Int,
        height: Int,
        productList: List<FlySchDrone>?,
        mClick: SelectManualsProductClick?
    ) : super() {
        this.mContext = mContext
        this.mClick = mClick

        this.width = width
        this.height = height

        mVBind = PopSelectManualsProductBinding.inflate(LayoutInflater.from(mContext))
        contentView = mVBind!!.root

        isTouchable = true
        isOutsideTouchable = true
        // With clipping turned off, the window may be placed partly outside the screen bounds.
        isClippingEnabled = false


        // A null or empty list leaves mProductList empty, so the list shows no rows.
        if (productList != null && productList.isNotEmpty()) {
            mProductList.clear()
            mProductList.addAll(productList)
        }

        // Runs after the list is filled, so the adapter starts out holding the products.
        initUi()
    }

    private fun initUi() {

        initAdapter()

        mVBind!!.llRootView.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismiss()
            }
        })
    }

    private fun initAdapter() {
        mVBind!!.rvSelectManualsProduct.layoutManager = LinearLayoutManager(mContext)
        mRvAdapter =
            object : RvCommonAdapter<FlySchDrone>(
                mContext,
                mProductList,
                R.layout.item_manuals_product_layout
            ) {
                // Binds each row's name from the drone field and sets a row click listener. The
                // listener captures that row's item, so the callback receives the tapped product.
                override fun convert(holder: RvViewHolder, flySchDrone: FlySchDrone, position: Int) {
                    holder.setText(R.id.tv_manuals_product_name,flySchDrone.drone)
                    holder.getConvertView().setOnClickListener(object : OnNoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View) {
                            dismiss()
                            mClick?.onClickProduct(flySchDrone)
                        }
                    })
                }
            }
        mVBind!!.rvSelectManualsProduct.adapter = mRvAdapter
    }

    interface SelectManualsProductClick {
        fun onClickProduct(flySchDrone: FlySchDrone)
    }

}
