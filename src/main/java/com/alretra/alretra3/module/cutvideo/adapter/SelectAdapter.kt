/*
 * Supplies item views for a photo and video picker grid. The selection lives in the shared
 * CutUtil.selectedResourcesSet, not in the adapter. The constructor fixes a selection cap equal to
 * the starting list size and a cell width taken from the screen width. Each getView sizes and
 * fills a thumbnail and shows whether the entry is in the shared set. It also wires a click that
 * adds or removes the entry within the cap, then posts a SelectPhotoBus carrying the new selected
 * count.
 */
package com.alretra.alretra3.module.cutvideo.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.databinding.ItemCutSelectPhotoAdapterBinding
import com.alretra.alretra3.module.cutvideo.bean.SelectPhotoBean
import com.alretra.alretra3.module.cutvideo.bean.SelectPhotoBus
import com.alretra.alretra3.module.cutvideo.util.AlxImageLoader
import com.alretra.alretra3.module.cutvideo.util.CutUtil

class SelectAdapter : BaseAdapter {
    var allPhotoList: ArrayList<SelectPhotoBean>
    private val mActivity: Activity
    /**
     * Set once from the size of the list passed in, so assigning a new allPhotoList later leaves
     * the cap unchanged.
     */
    private val toPhotosMaxSizeNumber: Int
    private val alxImageLoader: AlxImageLoader
    private val destWidth: Int
    private val screenWidth: Int

    constructor(activity: Activity, allPhotoList: ArrayList<SelectPhotoBean>) {
        this.mActivity = activity
        alxImageLoader = AlxImageLoader(activity)
        this.toPhotosMaxSizeNumber = allPhotoList.size
        this.allPhotoList = allPhotoList
        screenWidth = DisplayUtil.getScreenWidth(mActivity)
        // Screen width less 44, divided by 4 with integer division; a 1080-pixel screen gives
        // (1080 - 44) / 4 = 259.
        destWidth = (screenWidth - 44) / 4
    }

    public fun isFullInSelectedPhotoArrayList(): Boolean {
        // True when the cap is zero or below, or when the shared set already holds at least that
        // many entries; with 12 photos and 12 selected it returns true and blocks further
        // additions.
        return (if ((0 >= toPhotosMaxSizeNumber)) true else if ((CutUtil.selectedResourcesSet.size >= toPhotosMaxSizeNumber)) true else false)
    }

    public fun getSelectedPhotoSize(): Int {
        return CutUtil.selectedResourcesSet.size
    }

    override fun getCount(): Int {
        return allPhotoList.size
    }

    override fun getItem(position: Int): Any {
        return allPhotoList[position]
    }

    override fun getItemId(position: Int): Long {
        return allPhotoList.size.toLong()
    }

    override fun getView(postion: Int, view: View?, parent: ViewGroup): View {
        // A new binding is inflated on every call, and the passed-in view is not reused.
        var mBinding = ItemCutSelectPhotoAdapterBinding.inflate(LayoutInflater.from(mActivity))
        if (mBinding.cutPhoto.layoutParams != null) {
            val layoutParams = (mBinding.cutPhoto.layoutParams) as RelativeLayout.LayoutParams
            layoutParams.width = destWidth
            // Height is the width divided by 1.7 and truncated, so a width of 259 gives 152.
            layoutParams.height = (destWidth / 1.7).toInt()
            mBinding.cutPhoto.layoutParams = layoutParams
        }
        var selectPhotoBean = allPhotoList[postion]
        // Entries of type 1 show their videoTime label, and every other type hides it.
        if (selectPhotoBean.type == 1) {
            mBinding.cutVideoTime.visibility = View.VISIBLE
            mBinding.cutVideoTime.setText(selectPhotoBean.videoTime)
        } else {
            mBinding.cutVideoTime.visibility = View.GONE
        }
        alxImageLoader.setAsyncBitmapFromSD(
            selectPhotoBean.path,
            mBinding.cutPhoto
        )
        // The selected state comes from the shared set, so selections made elsewhere show when the
        // row is rebuilt.
        mBinding.cutSelect.setSelected(checkIsExistedToList(selectPhotoBean))
        mBinding.cutRLPhoto.setOnClickListener(View.OnClickListener {
            // The entry is read from allPhotoList at click time, not from the captured
            // selectPhotoBean.
            var isExistedToList = checkIsExistedToList(allPhotoList[postion])
            if (isExistedToList) {
                removeSelectedPhoto(allPhotoList[postion])
                mBinding.cutSelect.setSelected(false)
                var selectedPhotoSize = getSelectedPhotoSize()
                // The count goes in the second field of SelectPhotoBus, and the first and third
                // are always 1 and 0.
                RxBus.getDefault().postSticky(SelectPhotoBus(1, selectedPhotoSize, 0))
            } else {
                var fullInSelectedPhotoList = isFullInSelectedPhotoArrayList()
                // Once the cap is reached, tapping an unselected entry does nothing and posts no
                // event.
                if (!fullInSelectedPhotoList) {
                    addSelectedPhoto(allPhotoList[postion])
                    mBinding.cutSelect.setSelected(true)
                    var selectedPhotoSize = getSelectedPhotoSize()
                    RxBus.getDefault().postSticky(SelectPhotoBus(1, selectedPhotoSize, 0))
                }
            }
        })
        return mBinding.root
    }

    private fun checkIsExistedToList(photo: SelectPhotoBean): Boolean {
        // An empty set returns false at once; otherwise the result depends on how SelectPhotoBean
        // defines equality.
        if (CutUtil.selectedResourcesSet.size == 0) return false
        return CutUtil.selectedResourcesSet.contains(photo)
    }

    private fun removeSelectedPhoto(photo: SelectPhotoBean) {
        CutUtil.selectedResourcesSet.remove(photo)
    }

    private fun addSelectedPhoto(photo: SelectPhotoBean) {
        CutUtil.selectedResourcesSet.add(photo)
    }

}
