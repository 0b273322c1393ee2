/*
 * Shows a full-screen landscape picker for building a video from a static list of items that a
 * caller fills before launch. Only type "0" entries whose path has no ".DNG" or ".RAW" and does
 * not end in "-temp" appear in a 4-column grid. Tapping a grid item toggles it through the grid
 * adapter, and a second one-column list shows the adapter's selection with numbers, thumbnails and
 * delete buttons. The confirm button either posts the selection as a sticky bus event and closes
 * (insert mode) or opens the edit screen with it. A main-thread handler counts a progress value up
 * by 5 each second until it reaches 100, and a sticky CreateFileBus event closes the screen.
 */
package com.alretra.alretra3.module.cutvideo.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityCutCreatVideoBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.cutvideo.adapter.CreateGrideResourcesMainAdapter
import com.alretra.alretra3.module.cutvideo.db.VideoPhoto
import com.alretra.alretra3.module.cutvideo.widgets.GridSpacingItemDecoration
import com.alretra.alretra3.module.newCut.bean.CreateFileBus
import com.alretra.alretra3.module.newCut.bean.VideoPhotoBus
import com.alretra.alretra3.module.newCut.ui.EditCutVideoActivity
import com.alretra.alretra3.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class SyntheticVideoActivity : BasePermissionActivity<BasePresenter,ActivityCutCreatVideoBinding>()
    ,CreateGrideResourcesMainAdapter.OnItemClickListener {
    /**
     * Filtered items shown in the grid; it is cleared and rebuilt from mTempCreateResList each
     * time initWidget runs.
     */
    var mCreateResList: ArrayList<VideoPhoto> = ArrayList()
    var mCreateResAdapter : CreateGrideResourcesMainAdapter?=null

    var mRvAdapter: RvCommonAdapter<VideoPhoto>?=null
    /**
     * Starts at 0 and rises by 5 per tick, so it reaches exactly 100 after 20 ticks; removeHandler
     * sets it back to 0.
     */
    var progressValue: Int = 0 //进度
    override fun initPreData(): BasePresenter? {
        return  null
    }

    /**
     * Both branches flip isSelect and hand the item to setSelectedVideoPhoto; both lists are then
     * refreshed because the lower list shows the grid adapter's selection. A null videoPhoto makes
     * the !! throw.
     */
    override fun onItemClickListener(position: Int, videoPhoto: VideoPhoto?, isEditext: Boolean) {
        if (videoPhoto?.isSelect!!) {
            videoPhoto.isSelect =false
            mCreateResAdapter?.setSelectedVideoPhoto(videoPhoto)
        }else {
            videoPhoto.isSelect = true
            mCreateResAdapter?.setSelectedVideoPhoto(videoPhoto)
        }
        mCreateResAdapter?.notifyDataSetChanged()
        mRvAdapter?.notifyDataSetChanged()

    }
    /**
     * Each run sends message 1 to mHandler, whose handling decides whether to post this runnable
     * again.
     */
    var mRunnable: Runnable = Runnable {
        val msg = Message()
        msg.what = 1
        mHandler.sendMessage(msg)
    }
    var mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    progressValue+=5
                   LogX.e("dev.user log ---progressValue---->$progressValue")
                   // The sequence 5, 10, …, 100 hits 100 exactly, so the equality check ends the
                   // loop after about 20 seconds; otherwise the next tick is scheduled.
                   if (progressValue==100){
                       //合成完毕
                       removeHandler()
                   }else{
                       startHandler()
                   }
                }
            }
        }
    }

    private  fun startHandler(){
        mHandler.postDelayed(mRunnable,1000)
    }

    /**
     * Also called from onDestroy, so no pending tick stays queued after the screen closes.
     */
    private  fun removeHandler(){
        progressValue=0
        mHandler.removeCallbacks(mRunnable)
    }

    override fun onDestroy() {
        removeHandler()
        super.onDestroy()
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun initWidget() {
        // Example: "a.DNG" and "b.mp4-temp" are skipped and "c.jpg" is kept; the contains checks
        // are case-sensitive, so "a.dng" passes.
        mCreateResList.clear()
        for (i  in  mTempCreateResList.indices){
            if (mTempCreateResList[i].type=="0"){
                val path =  mTempCreateResList[i].photoVideoPath
                if (!path.contains(".DNG")) {
                    if (!path.contains(".RAW")){
                        if (!path.endsWith("-temp")) {
                            mCreateResList.add(mTempCreateResList[i])
                        }
                    }
                }
            }
        }

        initTitle()
        // Each call starts another one-second tick chain from the current progress value.
        startHandler()
        // The first call builds the grid and its spacing; later calls reuse the adapter, clear it
        // with cancelAdapter and load the new list.
        if (mCreateResAdapter == null) {
            mVBind.recycleResource.layoutManager = GridLayoutManager(activity, 4)
            mVBind.recycleResource.addItemDecoration(GridSpacingItemDecoration(4, 10, true))

            mCreateResAdapter = CreateGrideResourcesMainAdapter(activity, mCreateResList)
            mCreateResAdapter?.setEditMode(1)
            //girdView的Adapter

            mVBind.recycleResource.adapter = mCreateResAdapter
        } else {
            mCreateResAdapter?.setEditMode(1)
            mCreateResAdapter?.cancelAdapter()
            mCreateResAdapter?.notifiAdapter(mCreateResList, false)
        }
        mCreateResAdapter?.setOnItemClickListener(this)

        // With nothing to pick, confirm is disabled and drawn with the grey background.
        if (mCreateResList.size==0){
            mVBind.tvRight.isEnabled = false
            mVBind.tvRight.setBackgroundResource(R.drawable.shap_c999999_r5)
        }else{
            mVBind.tvRight.isEnabled = true
            mVBind.tvRight.setBackgroundResource(R.drawable.shap_c0881f2_r5)
        }

        initAdapter()

       // Sticky, so a CreateFileBus posted before or after this point closes the screen; the
       // disposable is registered through addSubscription.
       val disposable= RxBus.getDefault().toObservableSticky(CreateFileBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
               finish()
           }
        addSubscription(disposable)
    }

    private fun initTitle() {
        mVBind.imgBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })

        mVBind.tvRight.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // isInsertModel is a static flag that the caller sets before launching; in both
                // modes nothing happens when the selection is empty.
                if (isInsertModel){
                    if (mCreateResAdapter!!.selectedMap!!.size > 0) {
                        RxBus.getDefault().postSticky(VideoPhotoBus(mCreateResAdapter!!.selectedMap))
                        finish()
                    }
                }else{
                    if (mCreateResAdapter!!.selectedMap!!.size > 0) {
                        // Thumbnails are set to null on each selected item before the list is put
                        // into the bundle as parcelables under "list".
                        for (photo in mCreateResAdapter!!.selectedMap!!) {
                            photo.photoVideoThumbnail= null
                        }
                        val bundle = Bundle()
                        bundle.putParcelableArrayList("list", mCreateResAdapter!!.selectedMap!!)
                        openActivity(EditCutVideoActivity::class.java, bundle)
                    }
                }

            }
        })

    }


    private  fun initAdapter(){
        val gridLayoutManager= GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false)
        mVBind.recycleSelectResource.layoutManager = gridLayoutManager
        // The adapter gets the list that selectedMap returns at this moment, so notifying it after
        // each toggle shows the selection as it stands then.
        mRvAdapter = object : RvCommonAdapter<VideoPhoto>(activity, mCreateResAdapter?.selectedMap, R.layout.item_cut_creat_select_layout) {
            override fun convert(holder: RvViewHolder, item: VideoPhoto, position: Int) {

                val path  = item.photoVideoPath

                // Below Android N a plain file URI is used; from N on a content URI comes from
                // FileProvider with authority packageName + ".fileprovider".
                val imageUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Uri.fromFile(File(path))
                } else {
                    FileProvider.getUriForFile(
                        activity!!, packageName + ".fileprovider",
                        File(path)
                    )
                }
                Glide.with(activity!!).asBitmap()
                    .load(imageUri)
                    .sizeMultiplier(0.5f)
                    .apply(Utils.getRequestPicturesNo())
                    .into(holder.getView<ImageView>(R.id.imgCutCreatselectPic))

                // Numbers are 1-based: position 0 shows "1".
                holder.setText(R.id.imgCutCreatselectIndex,  (position+1).toString())
                // Removal uses the same path as a grid toggle: clear the flag, pass the item to
                // setSelectedVideoPhoto, then refresh both lists.
                holder.setOnClickListener(R.id.delCutCreatselectPic) { item.isSelect = false
                    mCreateResAdapter?.setSelectedVideoPhoto(item)
                    mCreateResAdapter?.notifyDataSetChanged()
                    mRvAdapter?.notifyDataSetChanged()
                }
            }
        }

        mVBind.recycleSelectResource.adapter = mRvAdapter
    }

    /**
     * Static state shared by all instances; it is set before launch and is never reset here.
     */
    companion object newInstance {
        var mTempCreateResList: ArrayList<VideoPhoto> = ArrayList()
        var isInsertModel = false
    }

}
