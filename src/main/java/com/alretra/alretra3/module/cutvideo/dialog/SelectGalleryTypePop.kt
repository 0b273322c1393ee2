/*
 * Shows a popup listing three gallery choices: image, video and collect. Their labels come from
 * string resources. Picking a row closes the popup and passes the chosen entry to the optional
 * callback. The init block inflates the binding, sets the size and touch flags, and fills the list
 * before initUi builds the adapter, so the adapter is handed the filled list. A tap that reaches
 * the root layout's listener closes the popup without reporting a choice.
 */
package com.alretra.alretra3.module.cutvideo.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.PopSelectManualsProductBinding
import com.alretra.alretra3.module.cutvideo.bean.SelectType
import com.alretra.alretra3.module.cutvideo.bean.SelectTypeBean

class SelectGalleryTypePop(
    private val mActivity: Activity,
    width: Int,
    height: Int,
    val mClick: SelectGalleryTypeClick?
) : PopupWindow() {

    private var mRvAdapter: RvCommonAdapter<SelectTypeBean>? = null

    private val mProductList = mutableListOf<SelectTypeBean>()
    private var mVBind: PopSelectManualsProductBinding? = null;

    /**
     * Receives the chosen entry. With a null mClick, a selection only closes the popup.
     */
    interface SelectGalleryTypeClick {
        fun onClickType(selectTypeBean: SelectTypeBean)
    }

    init {
        this.width = width
        this.height = height
        mVBind = PopSelectManualsProductBinding.inflate(LayoutInflater.from(mActivity))
        contentView = mVBind!!.root
        isTouchable = true
        isOutsideTouchable = true
        // With clipping disabled, the window may be placed partly beyond the screen bounds.
        isClippingEnabled = false
        mProductList.clear()
        // The order added here is the row order: image at position 0, video at 1, collect at 2.
        mProductList.apply {
            add(
                SelectTypeBean(
                    SelectType.GALLERY_IMAGE,
                    mActivity.resources.getString(R.string.alretra_501_video_corp_picture_name)
                )
            )
            add(
                SelectTypeBean(
                    SelectType.GALLERY_VIDEO,
                    mActivity.resources.getString(R.string.alretra_501_video_corp_video_name)
                )
            )
            add(
                SelectTypeBean(
                    SelectType.GALLERY_COLLECT,
                    mActivity.resources.getString(R.string.cut_text14)
                )
            )
        }

        initUi()
    }


    private fun initUi() {
        initAdapter()
        mVBind!!.llRootView.setOnClickListener(object:OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                dismiss()
            }
        })
    }

    private fun initAdapter() {
        mVBind!!.rvSelectManualsProduct.layoutManager = LinearLayoutManager(mActivity)
        mRvAdapter = object : RvCommonAdapter<SelectTypeBean>(
            mActivity, mProductList,
            R.layout.item_manuals_product_layout
        ) {
            override fun convert(
                holder: RvViewHolder,
                selectTypeBean: SelectTypeBean,
                position: Int
            ) {
                holder.setText(R.id.tv_manuals_product_name, selectTypeBean.name)
                // The listener is set again on every bind because row views are reused. This keeps
                // the captured selectTypeBean matching the row currently shown.
                holder.convertView.setOnClickListener(object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // The popup closes first and then the callback runs, so the popup is
                        // already gone when the caller handles the choice.
                        dismiss()
                        mClick?.onClickType(selectTypeBean)
                    }
                })
            }
        }
        mVBind!!.rvSelectManualsProduct.adapter = mRvAdapter
    }
}
