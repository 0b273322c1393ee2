/*
 * Shows the app's local media library as a four-column grid: videos, photos or favourites, each
 * read from the DBDao table, with a select mode for deleting or sharing items and links to
 * preview, import, composition and "my compose" screens. Each load (addResourceData) first runs
 * addAirPicVid, which adds files from three cache folders to the database and purges rows whose
 * files are gone, then filters rows for the chosen category key and hands them to the adapter. Two
 * RxBus streams trigger work from elsewhere: MainResoursBus reloads, deletes or re-flags the item
 * last opened in preview (mVideoPhoto), and CreateFileBus registers a newly produced video and
 * switches to the video tab. currentSelectIndex holds the category key and currentIndex the tab
 * value, and the cancel button's click handler is reused to leave select mode.
 */
package com.alretra.alretra3.module.cutvideo.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityCutVideoCorpMainBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.cutvideo.adapter.GrideResourcesMainAdapter
import com.alretra.alretra3.module.cutvideo.bean.MainResoursBus
import com.alretra.alretra3.module.cutvideo.bean.SelectType
import com.alretra.alretra3.module.cutvideo.bean.SelectTypeBean
import com.alretra.alretra3.module.cutvideo.db.DBDao
import com.alretra.alretra3.module.cutvideo.db.VideoPhoto
import com.alretra.alretra3.module.cutvideo.db.VideoPhotos
import com.alretra.alretra3.module.cutvideo.dialog.SelectGalleryTypePop
import com.alretra.alretra3.module.cutvideo.util.CutUtil
import com.alretra.alretra3.module.cutvideo.widgets.GridSpacingItemDecoration
import com.alretra.alretra3.module.newCut.bean.CreateFileBus
import com.alretra.alretra3.module.newCut.utils.CutConstants
import com.alretra.alretra3.module.sharesdk.bean.LocalShareBean
import com.alretra.alretra3.module.sharesdk.localshare.LocalShareUtils
import com.alretra.alretra3.utils.Constants
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale

/**
 * The activity is its own click listener for every toolbar button and for grid items, so all user
 * actions are routed through onClick and onItemClickListener.
 */
class GalleryActivity : BasePermissionActivity<BasePresenter, ActivityCutVideoCorpMainBinding>(), GrideResourcesMainAdapter.OnItemClickListener, View.OnClickListener {

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    /**
     * Category key passed to addResourceData, which knows "0" (type "0" rows), "1" (type "1" rows)
     * and "2" (favourites). The popup compares it with CutUtil.PHOTO, VIDEO and COLLECT so that
     * tapping the category already shown does not reload.
     */
    var currentSelectIndex = CutUtil.VIDEO

    private var selectProductPop: SelectGalleryTypePop? = null

    /**
     * Created on the first addResourceData call; later loads reuse it through notifiAdapter.
     */
    private var mGrideResourcesMainAdapter: GrideResourcesMainAdapter? = null

    /**
     * Lets repeated "select all" taps alternate between selecting every item and clearing them
     * all.
     */
    private var isSelectAllStatus: Boolean = false

    /**
     * Item last opened in the preview screen; MainResoursBus events 3 and 4 act on this object.
     */
    private var mVideoPhoto: VideoPhoto? = null

    /**
     * Holds the same items as the list last given to the adapter; after deletions its size decides
     * between the content view and the empty view.
     */
    private var photoList = ArrayList<VideoPhoto>()

    /**
     * The loading state is attached before the first addResourceData call, because that call ends
     * by switching the same view to content or empty.
     */
    override fun initWidget() {

        initPop()

        //加载动画
        setLoadSir(mVBind.recycleResource)
        showLoading()



        mVBind.llGalleryTitle.setOnClickListener(this)


        mVBind.cutImportRes.setOnClickListener(this)
        mVBind.cutCreatVideo.setOnClickListener(this)

        mVBind.cutSelectOrCancel.setOnClickListener(this)

        mVBind.cutCancel.setOnClickListener(this)

        mVBind.imgBack.setOnClickListener(this)

        mVBind.cutMainDelete.setOnClickListener(this)
        mVBind.cutMainShare.setOnClickListener(this)
        mVBind.cutMyCompose.setOnClickListener(this)
        mVBind.cutCreatVideo.setOnClickListener(this)


        // The first load runs synchronously on the main thread, including the folder scan in
        // addAirPicVid.
        currentSelectIndex = CutUtil.VIDEO
        addResourceData(currentSelectIndex)

        LogX.e("app.dev log 数据库中数据的大小：${DBDao.selectALlData().size}")

        val mainResourcesObservable = RxBus.getDefault().toObservableSticky(MainResoursBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Events are already observed on the main thread, so Activity.runOnUiThread runs each
        // block at once rather than posting it again.
        addSubscription(mainResourcesObservable.subscribe { mainResoursBus ->
            if (activity == null || activity.isFinishing) {
                return@subscribe
            }
            activity.runOnUiThread {
                // selectIndex is cast to Int and any other type throws. Code 1 reloads, 3 deletes
                // the previewed item, 4 sets its favourite flag, and unknown codes are ignored.
                when (mainResoursBus.selectIndex as Int) {
                    // The new category key is the string of currentIndex, the last tab value from
                    // setTabIndex. If that string is not "0", "1" or "2", addResourceData shows an
                    // empty grid.
                    1 -> {
                        val index = currentIndex.toString()
                        LogX.e("app.dev log index-->$index")
                        currentSelectIndex = index
                        addResourceData(index)
                    }
                    2 -> {
                        addOrRemoveFragment()
                    }
                    // Removes the previewed item from the grid, its database row and its file,
                    // then rebuilds from the database. If mVideoPhoto is null, nothing is deleted
                    // and only the reload happens.
                    3 -> {
                        mGrideResourcesMainAdapter?.videoPhotoList?.remove(mVideoPhoto)
                        mGrideResourcesMainAdapter?.notifyDataSetChanged()
                        if (mVideoPhoto?.photoVideoPath != null) {
                            DBDao.deletePathData(mVideoPhoto?.photoVideoPath!!)
                            if (File(mVideoPhoto?.photoVideoPath!!).exists()) {
                                File(mVideoPhoto?.photoVideoPath!!).delete()
                            }
                        }
                        addResourceData(currentSelectIndex)
                    }
                    // objct must be a String or the cast throws. Only the in-memory item and the
                    // grid change here, not the database row.
                    4 -> {
                        val objct = mainResoursBus.objct as String
                        setCollect(objct)
                    }
                }
            }
        })


        // Receives files produced elsewhere that must appear in the video library.
        val mainFileObservable = RxBus.getDefault().toObservableSticky(CreateFileBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addSubscription(mainFileObservable.subscribe { bus->
            if (activity == null || activity.isFinishing) {
                return@subscribe
            }
            activity.runOnUiThread {

                val file = bus.file

                if (file != null){

                    // Builds the video record off the main thread. The duration from
                    // getVideoLongTime is divided by 1000 before formatting, so 65432 becomes 65
                    // whole seconds. setCreateDataToDB stores the record before it is emitted.
                    val fileObservable: Observable<VideoPhotos> =
                        Observable.create { emitter ->
                            val videoPhotos = VideoPhotos()
                            videoPhotos.type = "0"
                            val outPath = file.absolutePath
                            videoPhotos.photoVideoPath = outPath
                            videoPhotos.isCollect = "0"
                            videoPhotos.select = false
                            val time = CutUtil.getVideoLongTime(outPath).toInt() / 1000
                            videoPhotos.photoVideoPlayTime = CutUtil.secToTimeInt(time)
                            val fileDate = CutUtil.getFileDate(outPath)
                            videoPhotos.photoVideoDate = fileDate
                            CutUtil.setCreateDataToDB(videoPhotos)
                            emitter.onNext(videoPhotos)
                            emitter.onComplete()
                        }
                    val fileSubscribeOn = fileObservable.subscribeOn(Schedulers.io())
                    val fileObserveOn = fileSubscribeOn.observeOn(AndroidSchedulers.mainThread())

                    // Once the record is stored, the title switches to the video tab (leaving
                    // select mode if it was on) and the video category is reloaded so the new file
                    // is listed.
                    addSubscription(fileObserveOn.subscribe { videoPhotos->
                        if (activity == null || activity.isFinishing) {
                            return@subscribe
                        }
                        activity.runOnUiThread {
                            setTabIndex(SelectType.GALLERY_VIDEO.value)
                            currentSelectIndex = CutUtil.VIDEO
                            addResourceData(CutUtil.VIDEO)
                        }
                    })
                }
            }
        })
    }


    /**
     * Builds the category popup once. Its y position is the screen height minus 40 dp; for
     * example, 1080 px with 40 dp equal to 120 px gives 960.
     */
    private fun initPop(){

        val context = activity
        val pointY: Int = DisplayUtil.getScreenHeight(activity) - DisplayUtil.dip2px(activity, 40f)

        val click = object :SelectGalleryTypePop.SelectGalleryTypeClick {
            override fun onClickType(selectTypeBean: SelectTypeBean) {

                // Each branch updates the title, key and grid only when the tapped category
                // differs from the one shown.
                when(selectTypeBean.type){
                    SelectType.GALLERY_IMAGE->{
                        if (currentSelectIndex != CutUtil.PHOTO) {
                            setTabIndex(selectTypeBean.type.value)
                            currentSelectIndex = CutUtil.PHOTO
                            addResourceData(CutUtil.PHOTO)
                        }
                    }
                    SelectType.GALLERY_VIDEO ->{
                        if (currentSelectIndex != CutUtil.VIDEO) {
                            setTabIndex(selectTypeBean.type.value)
                            currentSelectIndex = CutUtil.VIDEO
                            addResourceData(CutUtil.VIDEO)
                        }
                    }
                    SelectType.GALLERY_COLLECT ->{
                        if (currentSelectIndex != CutUtil.COLLECT) {
                            setTabIndex(selectTypeBean.type.value)
                            currentSelectIndex = CutUtil.COLLECT
                            addResourceData(CutUtil.COLLECT)
                        }
                    }
                }

            }

        }

        selectProductPop = SelectGalleryTypePop(context,-1,pointY,click)
    }

    /**
     * Copies every database row, unfiltered and of any type, for the composition screen. Type "0"
     * rows without a stored duration get it from an io-thread lookup that writes into tempVideo
     * later. The list is returned before those lookups finish, so such entries keep their initial
     * durring until then.
     */
    private fun getAllResourceData(): ArrayList<VideoPhoto> {
        val videoList = DBDao.selectALlData()
        val videoPhotos = ArrayList<VideoPhoto>()
        videoList.forEach { video ->
            val tempVideo = VideoPhoto()
            tempVideo.type = video.type
            tempVideo.photoVideoPath = video.photoVideoPath
            tempVideo.photoVideoPlayTime = video.photoVideoPlayTime
            tempVideo.isCollect = video.isCollect
            tempVideo.isSelect = video.select
            //添加时长数据
            if (video.type == "0") {
                if (video.durring > 0) {
                    tempVideo.durring = video.durring
                } else {
                    val durrintObservale: Observable<Long> = Observable.create { emitter ->
                        emitter.onNext(CutUtil.getVideoLongTime(video.photoVideoPath))
                        emitter.onComplete()
                    }
                    val durringSubscribeOn = durrintObservale.subscribeOn(Schedulers.io())
                    val durringObserveOn = durringSubscribeOn.observeOn(AndroidSchedulers.mainThread())
                    addSubscription(durringObserveOn.subscribe { durrin ->
                        tempVideo.durring = durrin ?: 0
                    })
                }
            }

            videoPhotos.add(tempVideo)
        }

        return videoPhotos
    }

    /**
     * Scans the cache folders, rebuilds the list for the given key from the database, then updates
     * the empty or content state and the adapter.
     */
    fun addResourceData(index: String) {
        // 判断airpic 文件夹是否存在文件资源 需要添加到数据库中
        addAirPicVid()

        val photos = ArrayList<VideoPhoto>()
        when (index) {
            "0" -> {
                // A path seen once is skipped from then on, so only the first row for each path is
                // used. The path is recorded even when the row is filtered out. A row is shown
                // only if its file exists, its path has no ".DNG" or ".RAW" (case-sensitive, so
                // ".dng" passes), it does not end with "-temp", and it is not under
                // ALRETRA_CROP_MY_CREATE.
                val photoDBList = DBDao.selectData("0")
                // 去掉重复的路径数据
                val tempPathList = ArrayList<String>()
                for (i in photoDBList.indices) {
                    val videoPhotos = photoDBList[i]
                    if (tempPathList.contains(videoPhotos.photoVideoPath)) {
                        continue
                    }
                    val video = VideoPhoto()
                    video.type = videoPhotos.type
                    video.photoVideoPath = videoPhotos.photoVideoPath
                    video.photoVideoPlayTime = videoPhotos.photoVideoPlayTime
                    video.photoVideoDate = videoPhotos.photoVideoDate
                    video.isCollect = videoPhotos.isCollect
                    video.isSelect = videoPhotos.select
                    video.durring = 0
                    if (File(videoPhotos.photoVideoPath).exists()) {
                        if(!(video.photoVideoPath.contains(".DNG") || video.photoVideoPath.contains(".RAW"))){
                            // 去掉导出产生的临时文件
                            if (!video.photoVideoPath.endsWith("-temp")) {
                                // 跳过 CutConstants.ALRETRA_CROP_MY_CREATE 下创作生成的文件
                                if (!video.photoVideoPath.contains(CutConstants.ALRETRA_CROP_MY_CREATE)){
                                    photos.add(video)
                                }
                            }
                        }
                    }
                    tempPathList.add(videoPhotos.photoVideoPath)
                }
            }
            "1" -> {
                // Unlike the video branch, there is no duplicate-path check, no existence check
                // and no ALRETRA_CROP_MY_CREATE filter. Rows for missing files were already purged
                // by addAirPicVid.
                val photoDBList = DBDao.selectData("1")
                for (i in photoDBList.indices) {
                    val videoPhotos = photoDBList[i]
                    val video = VideoPhoto()
                    video.type = videoPhotos.type
                    video.photoVideoPath = videoPhotos.photoVideoPath
                    video.photoVideoPlayTime = videoPhotos.photoVideoPlayTime
                    video.photoVideoDate = videoPhotos.photoVideoDate
                    video.isCollect = videoPhotos.isCollect
                    video.isSelect = videoPhotos.select
                    video.durring = 0
                    if(!(video.photoVideoPath.contains(".DNG") || video.photoVideoPath.contains(".RAW"))){
                        if (!video.photoVideoPath.endsWith("-temp")) {
                            photos.add(video)
                        }
                    }
                }
            }
            "2" -> {
                // Favourites are rows whose collect flag is "1". Only types "0" and "1" are kept,
                // with the same raw and temp filters, and duplicates are not removed.
                val photoDBList = DBDao.selectCollect("1")
                for (i in photoDBList.indices) {
                    val videoPhotos = photoDBList[i]
                    if (videoPhotos.type == "0") {
                        val video = VideoPhoto()
                        video.type = videoPhotos.type
                        video.photoVideoPath = videoPhotos.photoVideoPath
                        video.photoVideoPlayTime = videoPhotos.photoVideoPlayTime
                        video.photoVideoDate = videoPhotos.photoVideoDate
                        video.isCollect = videoPhotos.isCollect
                        video.isSelect = videoPhotos.select
                        video.durring = 0
                        if(!(video.photoVideoPath.contains(".DNG") || video.photoVideoPath.contains(".RAW"))){
                            if (!video.photoVideoPath.endsWith("-temp")) {
                                photos.add(video)
                            }
                        }

                    } else if (videoPhotos.type == "1") {
                        val video = VideoPhoto()
                        video.type = videoPhotos.type
                        video.photoVideoPath = videoPhotos.photoVideoPath
                        video.photoVideoPlayTime = videoPhotos.photoVideoPlayTime
                        video.photoVideoDate = videoPhotos.photoVideoDate
                        video.isCollect = videoPhotos.isCollect
                        video.isSelect = videoPhotos.select
                        video.durring = 0
                        if(!(video.photoVideoPath.contains(".DNG") || video.photoVideoPath.contains(".RAW"))){
                            if (!video.photoVideoPath.endsWith("-temp")) {
                                photos.add(video)
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }

        photoList.clear()
        photoList.addAll(photos)

        if (photoList.size > 0) {
            showContent()
        } else {
            showEmpty()
        }

        // Only the first call sets the layout manager and adds the spacing decoration, which keeps
        // decorations from stacking on reloads. Later calls give the new list to notifiAdapter.
        if (mGrideResourcesMainAdapter == null) {
            mGrideResourcesMainAdapter = GrideResourcesMainAdapter(activity, photos)
            mVBind.recycleResource.layoutManager = GridLayoutManager(activity, 4)
            mVBind.recycleResource.addItemDecoration(GridSpacingItemDecoration(4, 10, true))
            mVBind.recycleResource.adapter = mGrideResourcesMainAdapter
        } else {
            mGrideResourcesMainAdapter?.notifiAdapter(photos,false)
        }

        mGrideResourcesMainAdapter?.setOnItemClickListener(this)
    }

    /**
     * Adds files to the database from three folders, each only when selectIsExists4j reports no
     * row for its absolute path, so repeated scans add no duplicates. ALBUMTEMP_BIG: any file
     * whose lowercased name does not end in "mp4" becomes a type "1" row with empty time and date.
     * ALBUMTEMP_VIDEO: names containing "mp4" anywhere become type "0". DOWNLAOD_SHARE_IMAGE:
     * names ending "mp4" become type "0" and "jpg" become type "1", while other files are ignored.
     */
    private fun addAirPicVid() {
        val bigCacheFile = File(Constants.ALBUMTEMP_BIG)
        if (bigCacheFile.exists()) {
            (bigCacheFile.listFiles() ?: return).forEach {
                val name = it.name
                val nameLowcase = name.lowercase(Locale.ROOT)
                if (it.isFile && it.exists() && !nameLowcase.endsWith("mp4")) {
                    //判断存在不存在
                    val absolutePath = it.absolutePath
                    val isExists = DBDao.selectIsExists4j(absolutePath)
                    if (!isExists) {
                        val videoPhotos = VideoPhotos()
                        videoPhotos.type = "1"
                        videoPhotos.photoVideoPath = it.absolutePath
                        videoPhotos.isCollect = "0"
                        videoPhotos.select = false
                        videoPhotos.photoVideoPlayTime = ""
                        videoPhotos.photoVideoDate = ""
                        DBDao.saveData(videoPhotos)
                    }
                }
            }
        }

        val cacheFile = File(Constants.ALBUMTEMP_VIDEO)
        if (cacheFile.exists()) {
            (cacheFile.listFiles() ?: return).forEach {
                val name = it.name
                val nameLowcase = name.lowercase(Locale.ROOT)
                if (it.isFile && it.exists() && nameLowcase.contains("mp4")) {
                    //判断存在不存在
                    val absolutePath = it.absolutePath
                    val isExists = DBDao.selectIsExists4j(absolutePath)
                    if (!isExists) {
                        val videoPhotos = VideoPhotos()
                        videoPhotos.type = "0"
                        videoPhotos.photoVideoPath = it.absolutePath
                        videoPhotos.isCollect = "0"
                        videoPhotos.select = false
                        // The duration is stored as the formatted form of 0 seconds and the date
                        // comes from the file.
                        val secToTimeInt = CutUtil.secToTimeInt(0)
                        videoPhotos.photoVideoPlayTime = secToTimeInt
                        val fileDate = CutUtil.getFileDate(it.absolutePath)
                        videoPhotos.photoVideoDate = fileDate
                        DBDao.saveData(videoPhotos)
                    }
                }
            }
        }

        val downCacheFile = File(Constants.DOWNLAOD_SHARE_IMAGE)
        if (downCacheFile.exists()) {
            (downCacheFile.listFiles() ?: return).forEach {
                val name = it.name
                val nameLowcase = name.lowercase(Locale.ROOT)
                if (it.isFile && it.exists() && nameLowcase.endsWith("mp4")) {
                    //判断存在不存在
                    val absolutePath = it.absolutePath
                    val isExists = DBDao.selectIsExists4j(absolutePath)
                    if (!isExists) {
                        val videoPhotos = VideoPhotos()
                        videoPhotos.type = "0"
                        videoPhotos.photoVideoPath = it.absolutePath
                        videoPhotos.isCollect = "0"
                        videoPhotos.select = false
                        val secToTimeInt = CutUtil.secToTimeInt(0)
                        videoPhotos.photoVideoPlayTime = secToTimeInt
                        val fileDate = CutUtil.getFileDate(it.absolutePath)
                        videoPhotos.photoVideoDate = fileDate
                        DBDao.saveData(videoPhotos)
                    }
                } else if (it.isFile && it.exists() && nameLowcase.endsWith("jpg")) {
                    //判断存在不存在
                    val absolutePath = it.absolutePath
                    val isExists = DBDao.selectIsExists4j(absolutePath)
                    if (!isExists) {
                        val videoPhotos = VideoPhotos()
                        videoPhotos.type = "1"
                        videoPhotos.photoVideoPath = it.absolutePath
                        videoPhotos.isCollect = "0"
                        videoPhotos.select = false
                        videoPhotos.photoVideoPlayTime = ""
                        videoPhotos.photoVideoDate = ""
                        DBDao.saveData(videoPhotos)
                    }
                }
            }
        }

        // 删除文件已不存在的数据库记录
        val allVideos = DBDao.selectALlData()
        allVideos.forEach {
            val file = File(it.photoVideoPath)
            if (!file.exists()) {
                DBDao.deletePathData(it.photoVideoPath)
            }
        }
    }

    //编辑状态
    private fun selectOrCancelStatus(isEdit: Boolean){
        if (isEdit){
            mGrideResourcesMainAdapter?.setEditMode(1)
        }else{
            mGrideResourcesMainAdapter?.setEditMode(0)
        }
    }

    /**
     * Restores the normal toolbar and bottom bar. It does not clear item selection flags; the
     * cancel handler does that next with selectOrCancelData(false).
     */
    private fun cancelSelectStatus() {
        mVBind.cutSelectOrCancel.isSelected = false
        mVBind.cutSelectOrCancel.setText(R.string.alretra_share_title_select_all)
        mVBind.cutCancel.visibility = View.GONE
        mVBind.cutImportRes.visibility = View.VISIBLE
        mVBind.newCutButtomLay.visibility = View.GONE
        mVBind.optCutButtomLay.visibility = View.VISIBLE
        selectOrCancelStatus(false)
    }

    /**
     * Selects all only when asked to and not already all-selected; every other call clears every
     * flag. An empty list returns early, leaving the flag and grid untouched.
     */
    private fun selectOrCancelData(isSelectAll: Boolean) {
        mGrideResourcesMainAdapter ?: return
        if (isSelectAll && !isSelectAllStatus) {
            val listSize = mGrideResourcesMainAdapter!!.videoPhotoList.size
            if (listSize <= 0) {
                return
            }
            for (index in 0 until listSize) {
                mGrideResourcesMainAdapter!!.videoPhotoList[index]?.isSelect = true
            }
            isSelectAllStatus = true
        } else {
            val listSize = mGrideResourcesMainAdapter!!.videoPhotoList.size
            if (listSize <= 0) {
                return
            }
            for (index in 0 until listSize) {
                mGrideResourcesMainAdapter!!.videoPhotoList[index]?.isSelect = false
            }
            isSelectAllStatus = false
        }
        mGrideResourcesMainAdapter!!.notifyDataSetChanged()
    }

    /**
     * Reuses the cancel button's click handler, so the toolbar is restored and selections are
     * cleared the same way as a user tap.
     */
    private fun moveCancelSelect(){
        if (mVBind.cutCancel.visibility == View.VISIBLE){
            mVBind.cutCancel.performClick()
        }
    }

    /**
     * Walks from the last index down, so removing an item never shifts an index not yet visited.
     * For size 3 it visits 2, 1, 0. Each selected item loses its grid entry, photoList entry,
     * database row and file.
     */
    private fun deleteSelectData(){
        val listSize = mGrideResourcesMainAdapter?.videoPhotoList?.size!!
        if (listSize <= 0) {
            return
        }
        for (index in listSize downTo 1) {
            val selectEntity = mGrideResourcesMainAdapter!!.videoPhotoList[index - 1]
            if (selectEntity.isSelect) {
                mGrideResourcesMainAdapter!!.videoPhotoList.remove(selectEntity)
                photoList.remove(selectEntity)
                DBDao.deletePathData(selectEntity.photoVideoPath)
                if (File(selectEntity.photoVideoPath).exists()){
                    File(selectEntity.photoVideoPath).delete()
                }
            }
        }

        mGrideResourcesMainAdapter!!.notifyDataSetChanged()

        // Afterwards select mode is left and the empty view is shown if nothing remains.
        cancelSelectStatus()

        if (photoList.size > 0) {
            showContent()
        } else {
            showEmpty()
        }

    }

    /**
     * Turns each selected item's file into a content Uri through UrigetImageContentUri, for videos
     * as well as photos, and passes the list with empty title and text to the share helper. Select
     * mode is then left.
     */
    private fun shareSelectPhoto() {
        val listSize = mGrideResourcesMainAdapter?.videoPhotoList?.size!!
        if (listSize <= 0) {
            return
        }
        val uriList: ArrayList<Uri> = ArrayList()
        for (index in 0 until mGrideResourcesMainAdapter!!.videoPhotoList.size) {
            if (mGrideResourcesMainAdapter!!.videoPhotoList[index].isSelect == true) {
                uriList.add(LocalShareUtils.getInstance(activity)
                    .UrigetImageContentUri(activity, File(mGrideResourcesMainAdapter!!.videoPhotoList[index].photoVideoPath)))
            }
        }
        val bean = LocalShareBean()
        bean.textTitle = ""
        bean.textContent = ""

        bean.filePathList = uriList
        LocalShareUtils.getInstance(activity).obtainShareImageList(bean)
        cancelSelectStatus()
    }

    /**
     * Removes the item from the adapter list and its database row only; the file, photoList and
     * the grid refresh are untouched.
     */
    private fun deleteResources(video: VideoPhoto){
        mGrideResourcesMainAdapter?.videoPhotoList?.remove(video)
        DBDao.deletePathData(video.photoVideoPath)
    }

    /**
     * A negative position is ignored. In edit mode a tap toggles the item's selection.
     */
    override fun onItemClickListener(position: Int, videoPhotoList: List<VideoPhoto>?, isEditext: Boolean) {
        if (position < 0){
            return
        }
        val video = videoPhotoList?.get(position)
        if (isEditext){
            video?.isSelect = !(video?.isSelect?:false)
            mGrideResourcesMainAdapter?.notifyDataSetChanged()
        }else{
            //跳转到大图模式
            val photoVideoPath = video?.photoVideoPath
            mVideoPhoto = video
            if (!photoVideoPath.isNullOrEmpty() && !photoVideoPath.endsWith("temp")){
                val bundle = Bundle()
                // The thumbnail is cleared on this same object before it is parceled, so the
                // bundle carries no thumbnail.
                video?.photoVideoThumbnail = null
                bundle.putParcelable(Constants.INP_CUT_VIDEO_PHOTO,video)
                openActivity(ShowPictureActivity::class.java,bundle)
            }

        }
    }

    /**
     * Changes only the in-memory item; if no item was opened, mVideoPhoto is null and only the
     * grid is redrawn.
     */
    private fun setCollect(collectStatus:String){
        mVideoPhoto?.isCollect = collectStatus
        mGrideResourcesMainAdapter?.notifyDataSetChanged()
    }

    /**
     * Last tab value given to setTabIndex, read by MainResoursBus event 1.
     */
    private var currentIndex = 0
    /**
     * Leaves select mode first, which also clears selections, then stores the value and sets the
     * title. An unrecognised value keeps the old title.
     */
    fun setTabIndex(index:Int){
        if (mVBind.cutCancel.visibility == View.VISIBLE){
            mVBind.cutCancel.performClick()
        }
        currentIndex = index

        if (index == SelectType.GALLERY_VIDEO.value){
            mVBind.tvGalleryTitle.text = getString(R.string.alretra_501_video_corp_video_name)
        }else if (index == SelectType.GALLERY_IMAGE.value){
            mVBind.tvGalleryTitle.text = getString(R.string.alretra_501_video_corp_picture_name)
        }else if (index == SelectType.GALLERY_COLLECT.value){
            mVBind.tvGalleryTitle.text = getString(R.string.cut_text14)
        }

    }


    override fun onDestroy() {
        // Leaves select mode before the base class tears down, so item selection flags are
        // cleared.
        moveCancelSelect()
        super.onDestroy()
    }

    fun jumpGoSetDialog() {
        // Shown when the storage permission request is denied.
        PermissionUtil.showGoSetDialog(activity, 2, false)
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.cutImportRes -> {
                // From API 33 the permission array for devices on that version is used, since
                // Android 13 split storage access into per-media-type permissions; older devices
                // use the other array.
                val storage = if (Build.VERSION.SDK_INT >= 33) storageMT33Permissions else storageBELOW33Permissions

                PermissionReq.with(this)
                    .permissions(*storage)
                    .result(object : ResultListener() {
                    override fun onGranted() {
                        openActivity(SelectResourceActivity::class.java)
                    }

                    override fun onDenied() {
                        jumpGoSetDialog()
                    }
                }).request()
            }
            R.id.cutCreatVideo -> {
                // The full unfiltered database list and the insert flag are set on
                // SyntheticVideoActivity.newInstance before the activity is opened.
                val videoList = getAllResourceData()
                SyntheticVideoActivity.newInstance.isInsertModel = false
                SyntheticVideoActivity.newInstance.mTempCreateResList = videoList
                openActivity(SyntheticVideoActivity::class.java)
            }

            R.id.cutSelectOrCancel -> {
                // The first tap enters edit mode and relabels the button. Later taps alternate
                // between selecting and clearing all items.
                if (!mVBind.cutSelectOrCancel.isSelected){
                    mVBind.cutSelectOrCancel.isSelected  = true
                    mVBind.newCutButtomLay.visibility = View.VISIBLE
                    mVBind.optCutButtomLay.visibility = View.GONE
                    mVBind.cutCancel.visibility = View.VISIBLE
                    mVBind.cutImportRes.visibility = View.GONE
                    mVBind.cutSelectOrCancel.setText(R.string.alretra_share_select_all)
                    selectOrCancelStatus(true)
                }else{
                    selectOrCancelData(true)
                }
            }

            // The toolbar is restored first, then every selection flag is cleared.
            R.id.cutCancel -> {
                cancelSelectStatus()
                selectOrCancelData(false)
            }

            R.id.llGalleryTitle ->{
                selectProductPop?.showAsDropDown(mVBind.viewTitle)
            }

            R.id.cutMainDelete ->{
                deleteSelectData()

            }

            R.id.cutMainShare ->{
                shareSelectPhoto()
            }
            R.id.imgBack -> {
                finish()
            }

            R.id.cutMyCompose ->{
                openActivity(MyComposeActivity::class.java)
            }
        }
    }

    private fun addOrRemoveFragment(){

    }

}
