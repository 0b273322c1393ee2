/*
 * Shows the user's own finished creations in a four-column grid, and lets the user select, delete
 * or share them. initWidget fills createList through addResourceData and then hands it to the
 * adapter through addCreatVideo. Two sticky RxBus subscriptions repeat that pair when resources
 * change or when a new creation finishes. The select button opens a selection toolbar, and
 * cancelSelectStatus closes it again after a cancel, delete or share. The handlers change
 * createList items in place and then notify the adapter, so the list and the grid move together.
 */
package com.alretra.alretra3.module.cutvideo.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActMyComposeBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.cutvideo.adapter.GridRecyclerViewAdapter
import com.alretra.alretra3.module.cutvideo.bean.MainResoursBus
import com.alretra.alretra3.module.cutvideo.db.DBDao
import com.alretra.alretra3.module.cutvideo.db.VideoPhoto
import com.alretra.alretra3.module.cutvideo.db.VideoPhotos
import com.alretra.alretra3.module.cutvideo.util.CutUtil
import com.alretra.alretra3.module.cutvideo.util.OnItemClickListener
import com.alretra.alretra3.module.cutvideo.widgets.GridSpacingItemDecoration
import com.alretra.alretra3.module.newCut.bean.CreateFileBus
import com.alretra.alretra3.module.newCut.utils.CutConstants
import com.alretra.alretra3.module.sharesdk.bean.LocalShareBean
import com.alretra.alretra3.module.sharesdk.localshare.LocalShareUtils
import com.alretra.alretra3.utils.Constants
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 我的制作的界面
 */
class MyComposeActivity : BasePermissionActivity<BasePresenter, ActMyComposeBinding>(),
    View.OnClickListener, OnItemClickListener {

    /**
     * Rebuilt from the database by addResourceData. It keeps only files that exist, whose path
     * contains ALRETRA_CROP_MY_CREATE and does not end in "-temp".
     */
    private var createList: ArrayList<VideoPhoto> = ArrayList()
    /**
     * Stays null until the first addCreatVideo call, and that null is what makes the layout
     * manager and decoration get set up only once.
     */
    private var adapter: GridRecyclerViewAdapter? = null
    /**
     * Flipped by each full pass of selectOrCancelData, so repeated select-all taps alternate
     * between all selected and all cleared.
     */
    private var isSelectAllStatus: Boolean = false

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        mVBind.imgBack.setOnClickListener(this)
        mVBind.cutCancel.setOnClickListener(this)
        mVBind.tvCutSelect.setOnClickListener(this)
        mVBind.cutExportRes.setOnClickListener(this)
        mVBind.cutMainDelete.setOnClickListener(this)
        mVBind.cutMainShare.setOnClickListener(this)

        // Loading is shown first and is replaced by content or the empty state once the
        // synchronous load below finishes.
        setLoadSir(mVBind.rlMyComposeContent)
        showLoading()

        // Order matters: the list must be filled before the adapter is created or updated with it.
        addResourceData()
        addCreatVideo()

        if (createList.size > 0) {
            showContent()
        } else {
            showEmpty()
        }



        //监听 资源更新
        val onCreatePhotoBus = RxBus.getDefault().toObservableSticky(MainResoursBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The subscription is sticky, so the last posted MainResoursBus is also delivered at once
        // on subscribe, right after the first load.
        addSubscription(
            onCreatePhotoBus.subscribe { bus ->
                if (activity != null && !activity.isFinishing) {
                    activity.runOnUiThread {
                        // Index 1 only rebuilds the list without passing it to the adapter, and
                        // index 3 rebuilds and rebinds it. Any other value is ignored. Neither
                        // case updates the content or empty state.
                        when (val selectIndex = bus.selectIndex as Int) {
                            1 -> {
                                addResourceData()
                            }
                            3 -> {
                                addResourceData()
                                addCreatVideo()
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        )

        //监听 创作完成后的事件
        val createSucBus = RxBus.getDefault().toObservableSticky(CreateFileBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addSubscription(
            createSucBus.subscribe { bus ->
                if (activity != null && !activity.isFinishing) {
                    activity.runOnUiThread {
                        val createFile = bus.file
                        if (null != createFile) {
                            // Builds the database record on the io thread and stores it through
                            // CutUtil.setCreateDataToDB. It then reloads the list on the main
                            // thread.
                            val disposable = Observable.create { e: ObservableEmitter<VideoPhotos> ->
                                val videoPhotos = VideoPhotos()
                                videoPhotos.type = "0"
                                videoPhotos.photoVideoPath = createFile.absolutePath
                                videoPhotos.isCollect = "0"
                                videoPhotos.setSelect(false)
                                // The length is cut to Int and then integer-divided by 1000 before
                                // formatting, so 65400 becomes 65.
                                videoPhotos.photoVideoPlayTime = CutUtil.secToTimeInt(
                                    CutUtil.getVideoLongTime(createFile.absolutePath).toInt() / 1000
                                )
                                videoPhotos.photoVideoDate =
                                    CutUtil.getFileDate(createFile.absolutePath)

                                CutUtil.setCreateDataToDB(videoPhotos)
                                e.onNext(videoPhotos)
                                e.onComplete()

                            }.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ videoPhotos ->
                                    if (activity != null && !activity.isFinishing) {
                                        activity.runOnUiThread {
                                            addResourceData()
                                            addCreatVideo()
                                            if (createList.size > 0) {
                                                showContent()
                                            } else {
                                                showEmpty()
                                            }
                                        }
                                    }
                                }, { })
                            // Registered with the other subscriptions so it is disposed along with
                            // them.
                            addSubscription(disposable)
                        }
                    }
                }
            }
        )
    }


    /**
     * Clears and rebuilds createList from all database rows. Each path is handled once, by its
     * first row. The path is recorded even when that row is filtered out, so rows A (file missing)
     * then A (file present) add nothing.
     */
    fun addResourceData() {
        createList.clear()
        val dBphotoList = DBDao.selectALlData()
        val pathList = ArrayList<String>()
        var i = 0
        while (i < dBphotoList.size) {
            val data =
                dBphotoList[i] as VideoPhotos

            if (!pathList.contains(data.photoVideoPath)) {
                val item = VideoPhoto()
                item.type = data.type

                item.photoVideoPath = data.photoVideoPath
                item.photoVideoPlayTime = data.photoVideoPlayTime
                item.photoVideoDate = data.photoVideoDate
                item.isCollect = data.isCollect
                item.isSelect = data.select
                // durring is always reset to 0 on reload.
                item.durring = 0

                val file =
                    File(data.photoVideoPath)

                if (file.exists()) {
                    if (data.photoVideoPath
                            .contains(CutConstants.ALRETRA_CROP_MY_CREATE) && file.exists()
                    ) {
                        // The filter here uses the "-temp" suffix, while the click handler rejects
                        // any path ending in "temp".
                        if (!item.photoVideoPath
                                .endsWith("-temp")
                        ) {
                            createList.add(item)
                        }
                    }
                }
                pathList.add(data.photoVideoPath)
            }

            i++
        }
    }


    /**
     * The first call sets a four-column grid with spacing 10 and a single item decoration.
     * Decorations stack on a RecyclerView, so this must not repeat. Later calls only pass the list
     * again.
     */
    fun addCreatVideo() {
        if (null == adapter) {
            mVBind.recyclerVideo.layoutManager =
                GridLayoutManager(activity, 4)
            mVBind.recyclerVideo.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    10,
                    true
                )
            )
            adapter =
                GridRecyclerViewAdapter(
                    activity,
                    createList
                )
            adapter?.setOnItemClickListener(this)
            mVBind.recyclerVideo.adapter = adapter
        } else {
            adapter?.setVideoPhotos(createList)
        }

    }

    /**
     * In edit mode a tap toggles that item's selection. Otherwise it opens ShowPictureActivity,
     * unless the path is empty or ends in "temp".
     */
    override fun onItemClickListener(isEdit: Boolean, videoPhoto: VideoPhoto) {
        if (isEdit) {
            val select: Boolean = videoPhoto.isSelect
            videoPhoto.isSelect = !select
            adapter?.notifyDataSetChanged()
        } else {
            val photoVideoPath = videoPhoto.photoVideoPath
            if (!photoVideoPath.isNullOrEmpty()) {
                if (!photoVideoPath.endsWith("temp")) {
                    val bundle = Bundle()
                    // This clears the thumbnail on the list item itself before it is put in the
                    // bundle, so the grid's copy loses it too.
                    videoPhoto.photoVideoThumbnail = null
                    bundle.putParcelable(
                        Constants.INP_CUT_VIDEO_PHOTO,
                        videoPhoto
                    )
                    openActivity(
                        ShowPictureActivity::class.java,
                        bundle
                    )
                }
            }
        }
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.imgBack -> {
                finish()
            }
            R.id.cutCancel -> {
                cancelSelectStatus()
                adapter?.setEditMode(false)
            }
            // The first tap enters edit mode and relabels the button as select-all. Later taps
            // call selectOrCancelData(true), which alternates between all selected and all
            // cleared.
            R.id.tvCutSelect -> {
                if (!mVBind.tvCutSelect.isSelected) {
                    mVBind.tvCutSelect.isSelected = true
                    mVBind.newCutButtomLay.visibility =
                        (View.VISIBLE)
                    mVBind.cutCancel.visibility =
                        (View.VISIBLE)
                    mVBind.tvCutSelect.setText(R.string.alretra_share_select_all)
                    adapter?.setEditMode(true)
                } else {
                    selectOrCancelData(true)
                }
            }
            R.id.cutMainDelete -> {
                deleteSelectData()
            }
            R.id.cutMainShare -> {
                shareSelectPhoto()
            }
            else -> {

            }
        }
    }

    /**
     * The list is marked all selected only when select-all is asked and not already in effect.
     * Every other call clears all items. An empty list returns without notifying and without
     * changing isSelectAllStatus.
     */
    private fun selectOrCancelData(isSelectAll: Boolean) {
        if (isSelectAll && !isSelectAllStatus) {
            var i = 0
            val saveSize: Int = createList.size
            if (saveSize > 0) {
                while (i < saveSize) {
                    createList!![i].isSelect = true
                    i++
                }
                isSelectAllStatus = true
            } else {
                return
            }
        } else {
            var i = 0
            val saveSize: Int = createList?.size!!
            if (saveSize > 0) {
                while (i < saveSize) {
                    createList!![i].isSelect = false
                    i++
                }
                isSelectAllStatus = false
            } else {
                return
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Removes the selected items from the list, their database rows by path and their files. An
     * empty list returns at once and leaves the selection toolbar open.
     */
    private fun deleteSelectData() {
        var i = 0
        val saveSize: Int = createList?.size!!
        if (saveSize > 0) {
            while (i < saveSize) {
                // Walks from the end, so removing an item never shifts unvisited ones. With size 3
                // it visits indices 2, 1, 0, and removing index 2 leaves 0 and 1 in place.
                val photoBucket = createList!![saveSize - (i + 1)]
                if (photoBucket.isSelect) {
                    createList.remove(photoBucket)

                    DBDao.deletePathData(photoBucket.photoVideoPath)

                    if (File(photoBucket.photoVideoPath).exists()) {
                        File(photoBucket.photoVideoPath).delete()
                    }
                }
                i++
            }
        } else {
            return
        }
        adapter?.notifyDataSetChanged()
        // The toolbar closes only after a non-empty pass. The empty or content state is then
        // re-checked because the list may now be empty.
        cancelSelectStatus()
        if (createList.size > 0) {
            showContent()
        } else {
            showEmpty()
        }
    }

    /**
     * Collects content Uris for the selected items only and passes them to LocalShareUtils with an
     * empty title and text. If nothing is selected, an empty Uri list is passed on.
     */
    private fun shareSelectPhoto() {
        if (createList.isEmpty()){
            return
        }
        val imageList: ArrayList<Uri> = ArrayList<Uri>()
        var i = 0
        val size: Int = createList.size
        while (i < size) {
            if (createList[i].isSelect) {
                imageList.add(
                    LocalShareUtils.getInstance(activity).UrigetImageContentUri(
                        activity,
                        File(createList[i].photoVideoPath!!)
                    )
                )
            }
            i++
        }
        val localShareBean = LocalShareBean()
        localShareBean.setTextTitle("")
        localShareBean.setTextContent("")
        localShareBean.filePathList = imageList
        LocalShareUtils.getInstance(activity).obtainShareImageList(localShareBean)

        // The toolbar closes right after the share request is handed off.
        cancelSelectStatus()
    }

    /**
     * Restores the select button's label, hides the cancel button and bottom bar, and leaves edit
     * mode. Item isSelect flags and isSelectAllStatus are not touched here.
     */
    private fun cancelSelectStatus() {
        mVBind.tvCutSelect.isSelected = false
        mVBind.tvCutSelect.setText(R.string.alretra_share_title_select_all)
        mVBind.cutCancel.visibility = (View.GONE)
        mVBind.newCutButtomLay.visibility = (View.GONE)
        adapter?.setEditMode(false)
    }

}
