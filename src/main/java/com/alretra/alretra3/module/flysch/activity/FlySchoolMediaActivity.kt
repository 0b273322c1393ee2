/*
 * Shows one flying-school tutorial passed in through the intent: a video tutorial goes to the Jzvd
 * player, and an image tutorial goes to a swipeable ViewPager with a row of indicator dots. The
 * share button handles the two kinds differently. For a video it reuses a copy already in the
 * share directory, or downloads one to the temp directory and copies it there. For images,
 * downloadFile fetches each image in turn, collects FileProvider URIs in imageUris and hands the
 * list to LocalShareUtils. The bean, the image URIs and the download cursor are fields shared
 * between the click handler and the recursive download callbacks, and onDestroy deletes both
 * working directories.
 */
package com.alretra.alretra3.module.flysch.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.annotation.NonNull
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.network.FileDownloadUtil
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActFlySchoolMediaPagerBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.flysch.bean.FlySchVideo
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.module.flysch.utils.videoview.JzvdMgr
import com.alretra.alretra3.module.sharesdk.bean.LocalShareBean
import com.alretra.alretra3.module.sharesdk.localshare.LocalShareUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import uk.co.senab.photoview.PhotoView

class FlySchoolMediaActivity : BasePermissionActivity<BasePresenter, ActFlySchoolMediaPagerBinding>() {


    /**
     * Indicator dots in page order, so dot i belongs to page i; both addGuideView and the page
     * listener index into it.
     */
    private val guideViewList: MutableList<View> = ArrayList()

    /**
     * Read from the intent in initWidget; when it is null no media is shown and the share handler
     * does nothing.
     */
    var mFlySchVideo: FlySchVideo? = null

    /**
     * Reused for every share, with its title, text and paths overwritten before each call to
     * LocalShareUtils.
     */
    var shareBean: LocalShareBean = LocalShareBean()

    /**
     * URIs gathered by downloadFile; once non-empty, later share taps reuse them without
     * downloading again, and a failed download clears them.
     */
    private var imageUris: ArrayList<Uri> = ArrayList()
    /**
     * Index of the image_group entry downloadFile fetches next; reset to 0 before each new
     * download run.
     */
    private var currentIndex = 0

    /**
     * Consumes the back key so the activity closes with the same fade as the back button; other
     * keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initWidget() {
        //1、处理传递过来的数据
        val currentIndex = intent.getIntExtra(INTENT_POSITION, 0)
        // API 33 added the typed getParcelableExtra overload; older releases only have the untyped
        // form.
        mFlySchVideo = if(Build.VERSION.SDK_INT >= 33){
            intent.getParcelableExtra(INTENT_SHOWBEAN, FlySchVideo::class.java)
        }else{
            intent.getParcelableExtra<FlySchVideo?>(INTENT_SHOWBEAN)
        }

        if (mFlySchVideo != null) {
            // 0=图文教程 1=视频教程
            if (mFlySchVideo!!.media_type == 1) {
                mVBind.jcsFlySchoolVideoPager.visibility = View.VISIBLE
                mVBind.vpFlySchoolPicPager.visibility = View.GONE
                mVBind.llPicPagerIndicator.visibility = View.GONE
                ImageLoaderUtils.displayCenterCrop(
                    mVBind.jcsFlySchoolVideoPager.thumbImageView,
                    mFlySchVideo!!.video_image
                )
                mVBind.jcsFlySchoolVideoPager.setUp(
                    mFlySchVideo!!.url,
                    mFlySchVideo!!.title, Jzvd.SCREEN_WINDOW_NORMAL,
                    mFlySchVideo!!
                )
                // Simulates a tap on the thumbnail so the player reacts as if the user had pressed
                // it, unless the player is already full screen.
                if (mVBind.jcsFlySchoolVideoPager.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                    mVBind.jcsFlySchoolVideoPager.thumbImageView.performClick()
                }
            } else {
                // Any media_type other than 1 is treated as an image tutorial.
                mVBind.jcsFlySchoolVideoPager.visibility = View.GONE
                mVBind.vpFlySchoolPicPager.visibility = View.VISIBLE
                mVBind.llPicPagerIndicator.visibility = View.VISIBLE
                val imageAdapter = ImageAdapter(this)
                val images = ArrayList<String>()
                if (mFlySchVideo?.image_group?.isNotEmpty() == true) {
                    for (i in 0 until mFlySchVideo!!.image_group.size) {
                        // The !! throws if any image_group entry has a null url.
                        images.add(mFlySchVideo!!.image_group[i].url!!)
                    }
                }
                imageAdapter.setDatas(images)
                mVBind.vpFlySchoolPicPager.adapter = imageAdapter
                mVBind.vpFlySchoolPicPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // Resizes every dot on each page change. With three pages and page 1 selected,
                    // dot 1 gets dp10 by dp4 and dots 0 and 2 get dp8 by dp1.
                    override fun onPageSelected(position: Int) {
                        for (i in guideViewList.indices) {
                            guideViewList[i].isSelected = i == position
                            val layoutParams: LinearLayout.LayoutParams =
                                if (guideViewList[i].isSelected) LinearLayout.LayoutParams(
                                    resources.getDimensionPixelSize(R.dimen.dp10),
                                    resources.getDimensionPixelSize(R.dimen.dp4)
                                ) else LinearLayout.LayoutParams(
                                    resources.getDimensionPixelSize(R.dimen.dp8),
                                    resources.getDimensionPixelSize(R.dimen.dp1)
                                )
                            // setMargins takes pixels, so this 15 px left gap is not scaled by
                            // density, unlike the dp sizes.
                            layoutParams.setMargins(15, 0, 0, 0)
                            guideViewList[i].setLayoutParams(layoutParams)
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                // Any onPageSelected fired here runs before addGuideView fills guideViewList, so
                // its loop does nothing; addGuideView therefore marks startPos as selected itself.
                mVBind.vpFlySchoolPicPager.currentItem = currentIndex
                addGuideView(mVBind.llPicPagerIndicator, currentIndex, images)
            }
        }
        //返回按钮
        mVBind.imgBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
                overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            }
        })
        //分享按钮
        mVBind.imgShare.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (mFlySchVideo != null) {
                    //0=图文教程 1=视频教程
                    if (mFlySchVideo!!.media_type == 1) {
                        // The path is built by plain string concatenation of the share directory
                        // and the file name taken from the URL. The same rule is used after a
                        // download, so a repeat tap finds the copy made earlier.
                        val shareFilePath: String =
                            FileUtil.getShareDir(activity).toString() + FileUtil.getNameFromUrl(
                                mFlySchVideo?.url
                            )
                        if (FileUtil.fileIsExists(shareFilePath)) {
                            shareBean.setTextTitle(mFlySchVideo?.title)
                            shareBean.setTextContent(mFlySchVideo?.introduction)
                            shareBean.setFilePath(shareFilePath)
                            LocalShareUtils.getInstance(activity).obtainShareVideo(shareBean)
                        } else {
                            // The wait indicator stays up until one of the two download callbacks
                            // calls showWait(false).
                            showWait(true)
                            FileDownloadUtil.newInstance().download(
                                mFlySchVideo?.url,
                                FileUtil.getTempFileDir(activity),
                                object : FileDownloadUtil.OnDownloadListener {
                                    override fun onDownloading(progress: Int) {
                                    }

                                    override fun onDownloadSuccess(filePath: File) {
                                        showWait(false)
                                        val videoName = FileUtil.getNameFromUrl(mFlySchVideo?.url)
                                        if (FileUtil.isFileExists(filePath)) {
                                            // Moves the download from the temp directory into the
                                            // share directory under the URL-derived name, then
                                            // deletes the temp file. The existence check below
                                            // decides whether the share goes ahead.
                                            FileUtil.obtainCopyFile(
                                                filePath,
                                                FileUtil.getShareDir(activity),
                                                videoName
                                            )
                                            FileUtil.deleteFile(filePath)
                                        }
                                        val videoFilePath: String =
                                            FileUtil.getShareDir(activity).toString() + videoName
                                        if (FileUtil.fileIsExists(videoFilePath)) {
                                            shareBean.setTextTitle(mFlySchVideo?.title)
                                            shareBean.setTextContent(mFlySchVideo?.introduction)
                                            shareBean.setFilePath(videoFilePath)
                                            LocalShareUtils.getInstance(activity).obtainShareVideo(shareBean)
                                        } else {
                                            showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                                        }
                                    }

                                    override fun onDownloadFailed(e: Exception) {
                                        showWait(false)
                                        showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                                    }
                                }
                            )
                        }
                    } else {
                        // With no cached URIs, a sequential download starts from image 0.
                        // Otherwise the URIs gathered by an earlier run are shared directly.
                        if (imageUris.size == 0) {
                            showWait(true)
                            this@FlySchoolMediaActivity.currentIndex = 0
                            downloadFile()
                        } else {
                            shareBean.setTextTitle(mFlySchVideo?.title)
                            shareBean.setTextContent(mFlySchVideo?.introduction)
                            shareBean.setFilePathList(imageUris)
                            LocalShareUtils.getInstance(activity).obtainShareImageList(shareBean)
                        }
                    }
                }
            }
        })

    }

    /**
     * Downloads image_group[currentIndex], then calls itself from the success callback for the
     * next index. Images are therefore fetched one at a time, in order. An empty or missing
     * image_group ends with a failure toast; currentIndex must be within range.
     */
    fun downloadFile() {
        if (mFlySchVideo?.image_group.isNullOrEmpty()) {
            showWait(false)
            showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
            return
        }
        // get throws if currentIndex is outside image_group. The callers keep it in range by
        // starting at 0 and checking against size before each recursive call.
        val fileUrl = mFlySchVideo?.image_group?.get(currentIndex)?.url
        FileDownloadUtil.newInstance().download(
            fileUrl,
            FileUtil.getTempFileDir(activity),
            object : FileDownloadUtil.OnDownloadListener {
                override fun onDownloading(progress: Int) {
                }

                override fun onDownloadSuccess(filePath: File) {
                    if (FileUtil.isFileExists(filePath)) {
                        FileUtil.obtainCopyFile(
                            filePath,
                            FileUtil.getShareDir(activity),
                            FileUtil.getNameFromUrl(fileUrl)
                        )
                        FileUtil.deleteFile(filePath)
                        val shareFilePath: File = File(
                            FileUtil.getShareDir(activity).toString() + FileUtil.getNameFromUrl(
                                fileUrl
                            )
                        )
                        if (FileUtil.isFileExists(shareFilePath)) {
                            // An image whose copy is missing is skipped and not added, so the
                            // shared list can be shorter than image_group.
                            imageUris.add(obtainShareFileUri(shareFilePath.absolutePath))
                        }
                    }
                    // Example with three images: successes at indices 0 and 1 raise the cursor to
                    // 1 and 2 and recurse. After index 2 it becomes 3, which is not below 3, so
                    // the collected list is shared, or a toast is shown if nothing was copied.
                    currentIndex++
                    if (currentIndex < mFlySchVideo?.image_group?.size!!) {
                        downloadFile()
                    } else {
                        showWait(false)
                        if (imageUris.size > 0) {
                            shareBean.setTextTitle(mFlySchVideo?.title)
                            shareBean.setTextContent(mFlySchVideo?.introduction)
                            shareBean.setFilePathList(imageUris)
                            LocalShareUtils.getInstance(activity).obtainShareImageList(shareBean)
                        } else {
                            showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                        }
                    }
                }

                // A failure at any index stops the chain and drops the URIs already collected, so
                // the next share tap downloads all images again from index 0.
                override fun onDownloadFailed(e: Exception) {
                    showWait(false)
                    imageUris.clear()
                    showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                }

            })

    }

    fun obtainShareFileUri(filePath: String): Uri {
        return FileProvider.getUriForFile(
            activity,
            activity.packageName + ".fileprovider",
            File(filePath)
        )
    }

    /**
     * 添加轮播图索引
     *
     * @param guideGroup 索引控件
     * @param startPos   开始位置
     * @param imgUrls    图片列表
     */
    private fun addGuideView(
        guideGroup: LinearLayout,
        startPos: Int,
        imgUrls: ArrayList<String>?
    ) {
        if (imgUrls != null && imgUrls.isNotEmpty()) {
            // Only the list is emptied; views already in guideGroup are left as they are.
            guideViewList.clear()
            for (i in imgUrls.indices) {
                // Each dot is a plain View whose selector background follows isSelected; the sizes
                // below match the ones used in onPageSelected.
                val guideView = View(this)
                guideView.setBackgroundResource(R.drawable.selector_guide_bg)
                guideView.isSelected = i == startPos
                val layoutParams: LinearLayout.LayoutParams = if (guideView.isSelected)
                    LinearLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.dp10),
                        resources.getDimensionPixelSize(R.dimen.dp4)
                    ) else LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.dp8),
                    resources.getDimensionPixelSize(R.dimen.dp1)
                )
                layoutParams.setMargins(15, 0, 0, 0)
                guideGroup.addView(guideView, layoutParams)
                guideViewList.add(guideView)
            }
        }
    }

    private fun showSaveDialog(imgUrl: String) {
        // Glide's submit().get() blocks until the file is ready, which is why this runs on the io
        // scheduler. The result is then received on a new thread.
        val observable = Observable.create(ObservableOnSubscribe { e: ObservableEmitter<File?> ->
            val file = Glide.with(
                activity
            )
                .asFile()
                .load(imgUrl)
                .submit(
                    Target.SIZE_ORIGINAL,
                    Target.SIZE_ORIGINAL
                )
                .get()
            e.onNext(file)
            e.onComplete()
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
        addSubscription(observable.subscribe { file: File? ->
            val imgName = "alretra-" + System.currentTimeMillis() + ".jpg"
            val filePath =
                File(FileUtil.getPicDir(activity), imgName)
            // Copies Glide's file into the pictures directory under the generated name.
            copy(file!!, filePath)
            if (File(file.absolutePath).exists()) {
                val videoContentValues = ContentValues()
                videoContentValues.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoContentValues
                )
            }
            // Asks the media scanner to index the new file in the pictures directory, so galleries
            // can list it.
            MediaScannerConnection.scanFile(activity, arrayOf(filePath.toString()), null, null)
        })
        // Runs on the calling thread as soon as the subscription is registered, without waiting
        // for the copy to finish.
        showShortToast(
            getString(R.string.picture_has_saved) + "  " + FileUtil.getPicDir(
                activity
            )
        )
    }

    /**
     * Streams src into dst through a 1024-byte buffer until read returns no more data. Exceptions
     * are only printed, so callers cannot tell whether the copy succeeded.
     */
    fun copy(src: File?, dst: File?) {
        var `in`: FileInputStream? = null
        var out: FileOutputStream? = null
        try {
            `in` = FileInputStream(src)
            out = FileOutputStream(dst)
            val buff = ByteArray(1024)
            var len = 0
            while ((`in`.read(buff).also { len = it }) > 0) {
                out.write(buff, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                `in`?.close()
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pauses whichever player JzvdMgr reports as current, but only while it is playing.
     */
    override fun onPause() {
        super.onPause()
        if (JzvdMgr.getCurrentJzvd() != null && JzvdMgr.getCurrentJzvd().currentState == Jzvd.CURRENT_STATE_PLAYING) {
            JzvdMgr.getCurrentJzvd().pauseVideo()
        }
    }

    /**
     * Players are released unless this one is full screen. After super.onDestroy both working
     * directories are deleted, so shared and temporary downloads last only as long as this
     * activity.
     */
    override fun onDestroy() {
        if (mVBind.jcsFlySchoolVideoPager.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
            Jzvd.releaseAllVideos()
        }
        super.onDestroy()
        FileUtil.deleteDir(FileUtil.getShareDir(activity))
        FileUtil.deleteDir(FileUtil.getTempFileDir(activity))
    }

    /**
     * Pages show the image URLs through PhotoView. Tapping a photo closes the activity, and a
     * centered ProgressBar stays visible until Glide either succeeds or fails.
     */
    inner class ImageAdapter(private val context: Context) : PagerAdapter() {
        /**
         * Starts empty, and setDatas ignores null, so getCount returns 0 until real data arrives.
         */
        private var datas: List<String>? = ArrayList()
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        fun setDatas(datas: List<String>?) {
            if (datas != null) {
                this.datas = datas
            }
        }

        override fun getCount(): Int {
            return datas?.size ?: 0
        }

        @NonNull
        override fun instantiateItem(@NonNull container: ViewGroup, position: Int): Any {
            // Inflated without attaching; the view is added to the container further down, at
            // position 0.
            val view: View = inflater.inflate(R.layout.item_pager_image, container, false)
            if (view != null) {
                val photoView: PhotoView = view.findViewById<View>(R.id.big_show_image) as PhotoView
                // A tap anywhere on the photo closes the activity with the center fade animation.
                photoView.setOnPhotoTapListener { view, x, y ->
                    finish()
                    overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center)
                }
                val progressBar = ProgressBar(context)
                val layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.gravity = Gravity.CENTER
                progressBar.setLayoutParams(layoutParams)
                (view as FrameLayout).addView(progressBar)
                val url = datas!![position]
                progressBar.visibility = View.VISIBLE
                // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
                // Both listener methods return false, so Glide still sets the image or the error
                // drawable after the spinner is hidden.
                Glide.with(context).load(url)
                    .error(R.drawable.alretra_photo_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBar.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBar.visibility = View.GONE
                            return false
                        }
                    })
                    .into(photoView)
                container.addView(view, 0)
            }
            return view
        }

        /**
         * instantiateItem returns the page view itself, so the object here is that view and is
         * removed directly.
         */
        override fun destroyItem(container: ViewGroup, position: Int, mObject: Any) {
            container.removeView(mObject as View)
        }

        /**
         * Matches because the key object returned by instantiateItem is the view itself.
         */
        override fun isViewFromObject(view: View, mObject: Any): Boolean {
            return view == mObject
        }

        /**
         * Returns no state, so the adapter saves nothing and restoreState does nothing.
         */
        override fun saveState(): Parcelable? {
            return null
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    }

    companion object {
        const val INTENT_POSITION = "position"
        const val INTENT_SHOWBEAN = "showbean"

        // 查看视频、图片
        @JvmStatic
        fun startImagePagerActivity(
            context: Context,
            flySchVideo: FlySchVideo,
        ) {
            val intent = Intent(context, FlySchoolMediaActivity::class.java)
            // INTENT_POSITION is not set, so initWidget opens on page 0.
            intent.putExtra(INTENT_SHOWBEAN, flySchVideo)
            context.startActivity(intent)
        }

        //指定初始位置时
        @JvmStatic
        fun startImagePagerActivity(
            context: Context,
            flySchVideo: FlySchVideo,
            position: Int
        ) {
            val intent = Intent(context, FlySchoolMediaActivity::class.java)
            intent.putExtra(INTENT_SHOWBEAN, flySchVideo)
            // The position becomes the initial page and the selected dot for image tutorials;
            // video tutorials ignore it.
            intent.putExtra(INTENT_POSITION, position)
            context.startActivity(intent)
        }
    }

    /**
     * Returns null, so this screen runs without a presenter.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }
}
