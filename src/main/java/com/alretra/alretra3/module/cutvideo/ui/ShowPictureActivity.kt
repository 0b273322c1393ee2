/*
 * Shows one photo or video, passed in through the intent, in a full-screen landscape viewer.
 * initWidget reads the VideoPhoto extra, then initView takes either a video path (load a thumbnail
 * with Glide inside an Rx stream, then play it in the Jzvd player) or a photo path (Glide straight
 * into the ImageView). initCollect then sets the favourite icon from DBDao. Every button goes
 * through onClick, which handles the details panel, favourite toggling saved to DBDao and posted
 * on RxBus, delete confirmation, sharing, and opening the cut editor after a permission request.
 * Every path uses mVideoPhoto, which initWidget must fill first.
 */
package com.alretra.alretra3.module.cutvideo.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityCutShowPictureBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.cutvideo.bean.MainResoursBus
import com.alretra.alretra3.module.cutvideo.db.DBDao
import com.alretra.alretra3.module.cutvideo.db.VideoPhoto
import com.alretra.alretra3.module.cutvideo.db.VideoPhotos
import com.alretra.alretra3.module.cutvideo.util.CutUtil
import com.alretra.alretra3.module.flysch.utils.videoview.JZUserAction
import com.alretra.alretra3.module.flysch.utils.videoview.JZUserActionStd
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.module.newCut.ui.EditCutVideoActivity
import com.alretra.alretra3.module.sharesdk.bean.LocalShareBean
import com.alretra.alretra3.module.sharesdk.localshare.LocalShareUtils
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class ShowPictureActivity : BasePermissionActivity<BasePresenter, ActivityCutShowPictureBinding>(),
    View.OnClickListener {
    /**
     * Filled once in initWidget; later code dereferences it with !!, so a missing intent extra
     * makes initView throw.
     */
    var mVideoPhoto: VideoPhoto? = null
    /**
     * True while the details panel is open; the details button flips it and the details back
     * button clears it.
     */
    private var isShowDetialView = false
    /**
     * Consumes Back by returning true, finishing with a fade transition; other keys go to the base
     * class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun initWidget() {
        // API 33 and above use the typed getParcelableExtra overload; older levels fall back to
        // the generic one.
        mVideoPhoto = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(Constants.INP_CUT_VIDEO_PHOTO, VideoPhoto::class.java)
        } else {
            intent.getParcelableExtra<VideoPhoto>(Constants.INP_CUT_VIDEO_PHOTO)
        }
        // initView runs before initCollect, and both read mVideoPhoto set just above.
        initView()
        initCollect()
    }

    private fun initView() {
        // The path must be present, otherwise !! throws here before any view is set up.
        val path = mVideoPhoto?.photoVideoPath!!
        // The video branch shows the player and edit button and hides the image; the photo branch
        // below does the reverse.
        if (CutUtil.isVideo(path)) {
            mVBind!!.showPictureImage.visibility = View.GONE
            mVBind!!.cutVideo.visibility = View.VISIBLE
            mVBind!!.showPictureEdit.visibility = View.VISIBLE
            setDetialValue(true)
            // Wraps Glide's callback in an Observable that emits mVideoPhoto once, after its
            // thumbnail is set; only onResourceReady emits, so playback starts only after a bitmap
            // arrives.
            val showVideoThumbnail = Observable.create(ObservableOnSubscribe { e: ObservableEmitter<VideoPhoto> ->
                val mUri = if (Build.VERSION.SDK_INT < 24) {
                    Uri.fromFile(File(mVideoPhoto?.photoVideoPath!!))
                } else {
                    FileProvider.getUriForFile(
                        getActivity(), packageName + ".fileprovider",
                        File(mVideoPhoto?.photoVideoPath!!)
                    )
                }
                Glide.with(getActivity()).asBitmap()
                    .load(mUri)
                    .sizeMultiplier(0.5f)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // The bitmap is stored on mVideoPhoto because the subscriber reads it
                            // from there, not from the emitted item.
                            mVideoPhoto?.photoVideoThumbnail = resource
                            e.onNext(mVideoPhoto!!)
                            e.onComplete()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // Registers the subscription with the base class; on the main thread it starts
            // playback with the stored thumbnail.
            addSubscription(showVideoThumbnail.subscribe { _ -> playVideo(path, mVideoPhoto?.photoVideoThumbnail!!) })
        } else {
            mVBind!!.showPictureImage.visibility = View.VISIBLE
            mVBind!!.cutVideo.visibility = View.GONE
            mVBind!!.showPictureEdit.visibility = View.GONE
            setDetialValue(false)
            // Same Uri choice as the video branch, by API level.
            val mUri = if (Build.VERSION.SDK_INT < 24) {
                Uri.fromFile(File(path))
            } else {
                FileProvider.getUriForFile(
                    getActivity(),
                    packageName + ".fileprovider", File(path)
                )
            }
            // Photos load directly into the ImageView with the request options from Utils.
            Glide.with(this)
                .load(mUri)
                .apply(Utils.getRequestPicturesNo())
                .into(mVBind!!.showPictureImage)
        }
        // Title is the file name without folder or extension, e.g. "/sdcard/DCIM/IMG_01.jpg" gives
        // "IMG_01"; the path needs a dot after its last slash, or substring throws.
        mVBind!!.showPictureTitle.text = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))
        // All buttons share this activity as listener, so onClick dispatches on view id.
        mVBind!!.showPictureBack.setOnClickListener(this)
        mVBind!!.showPictureDetails.setOnClickListener(this)
        mVBind!!.showDetaileBack.setOnClickListener(this)
        mVBind!!.showPictureCollect.setOnClickListener(this)
        mVBind!!.showDetaileLay.setOnClickListener(this)
        mVBind!!.showPictureDelete.setOnClickListener(this)
        mVBind!!.showPictureShare.setOnClickListener(this)
        mVBind!!.showPictureEdit.setOnClickListener(this)
    }

    /**
     * Shows a progress dialog, reads video metadata on an IO thread, copies it onto mVideoPhoto on
     * the main thread, then opens EditCutVideoActivity with a one-item list under the key "list".
     */
    fun jumpGoEditCutVideo() {
        startProgressDialog()
        val mList = ArrayList<VideoPhoto>()
        // Drops the playback thumbnail bitmap before mVideoPhoto is put into the Bundle.
        mVideoPhoto!!.photoVideoThumbnail = null
        val mObservable = Observable.create<VideoPhoto> { e ->
            val mmr = MediaMetadataRetriever()
            val videoPhoto = VideoPhoto()
            try {
                mmr.setDataSource(mVideoPhoto!!.photoVideoPath)
                // Duration is in milliseconds; extractMetadata returns null for a missing key, the
                // !! then throws, and the catch leaves that field and the ones after it at
                // VideoPhoto's defaults.
                videoPhoto.durring = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                videoPhoto.width =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
                videoPhoto.height =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
                videoPhoto.rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!
                    .toInt()
            } catch (e1: Exception) {
                e1.printStackTrace()
            } finally {
                mmr.release()
            }
            // Emits even after a failed read, so the progress dialog is always stopped and the
            // editor still opens.
            e.onNext(videoPhoto)
            e.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addSubscription(mObservable.subscribe { videoPhoto ->
            stopProgressDialog()
            // Only the four metadata fields are copied, keeping path and collect state on
            // mVideoPhoto.
            mVideoPhoto!!.durring = videoPhoto?.durring!!
            mVideoPhoto!!.width = videoPhoto.width
            mVideoPhoto!!.height = videoPhoto.height
            mVideoPhoto!!.rotation = videoPhoto.rotation
            mList.add(mVideoPhoto!!)
            val mBundle = Bundle()
            mBundle.putParcelableArrayList("list", mList)
            openActivity(EditCutVideoActivity::class.java, mBundle)
        })
    }

    /**
     * Called when storage permission is denied, to send the user to the settings dialog.
     */
    fun jumpGoSetDialog() {
        PermissionUtil.showGoSetDialog(this, 2, false)
    }

    /**
     * Sets the thumbnail, hooks player actions to the top and bottom bars, then sets up the player
     * in SCREEN_WINDOW_FULLSCREEN mode and starts it.
     */
    private fun playVideo(path: String, bitmap: Bitmap?) {
        mVBind!!.cutVideo.thumbImageView.setImageBitmap(bitmap)
        // action 6 brings the bars back; the other handled actions toggle them
        mVBind!!.cutVideo.setJzUserAction { i, _, _, _ ->
            when (i) {
                // When playback finishes the bars are forced visible rather than toggled.
                JZUserAction.ON_AUTO_COMPLETE -> {
                    mVBind!!.showTopLay.visibility = View.VISIBLE
                    mVBind!!.showBottomLay.visibility = View.VISIBLE
                }
                // These actions toggle the bars through setPlayViewIsShow.
                JZUserAction.ON_ENTER_FULLSCREEN, JZUserAction.ON_QUIT_FULLSCREEN, JZUserAction.ON_ENTER_TINYSCREEN,
                JZUserAction.ON_QUIT_TINYSCREEN, JZUserActionStd.ON_CLICK_START_THUMB, JZUserActionStd.ON_CLICK_BLANK -> setPlayViewIsShow()
            }
        }
        // Title is cut from the path the same way as in initView.
        mVBind!!.cutVideo.setUp(path, path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")), Jzvd.SCREEN_WINDOW_FULLSCREEN)
        mVBind!!.cutVideo.startVideo()
        mVBind!!.cutVideo.setNotFullscreenBView()
    }

    /**
     * Sets the favourite icon from the database rows for this path; "1" shows the pressed icon,
     * any other value the normal one. With several rows the last one wins, and with none the icon
     * keeps its layout default.
     */
    private fun initCollect() {
        val isCollect: List<VideoPhotos> =
            DBDao.selectVideoPhoto(mVideoPhoto?.photoVideoPath!!)
        for (c in isCollect) {
            val isCollectS = c.isCollect
            if (isCollectS == "1") {
                mVBind!!.showPictureCollectImage.setImageResource(R.drawable.alretra_cut_select_collect_pressed)
            } else {
                mVBind!!.showPictureCollectImage.setImageResource(R.drawable.alretra_cut_select_collect_normal)
            }
            LogX.e("alex.morgan log 当前是否收藏：$isCollectS")
        }
    }

    /**
     * Fills the details panel text through CutUtil, using a video or photo reader by type.
     */
    private fun setDetialValue(isVideo: Boolean) {
        val path = mVideoPhoto?.photoVideoPath
        if (isVideo) {
            mVBind!!.showDetialMessage.text =
                CutUtil.getVideoMediaPlayer4Name(getActivity(), path!!)
        } else {
            mVBind!!.showDetialMessage.text =
                CutUtil.getPhotoDetial4Name(getActivity(), path!!)
        }
    }

    override fun onDestroy() {
        // Releases every Jzvd player before the activity is torn down.
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }

    /**
     * The top bar's visibility is the only state used: hidden means show both bars, visible means
     * hide both.
     */
    private fun setPlayViewIsShow() {
        if (mVBind!!.showTopLay.visibility == View.GONE) {
            setFullScreen(false)
        } else {
            setFullScreen(true)
        }
    }

    /**
     * true hides both bars with the "out" animations, false shows them with the "in" animations;
     * visibility is set before each animation starts.
     */
    private fun setFullScreen(fullScreen: Boolean) {
        if (fullScreen) {
            mVBind!!.showTopLay.visibility = View.GONE
            val topPushOut = AnimationUtils.loadAnimation(
                getActivity(),
                R.anim.fs_head_out
            )
            mVBind!!.showTopLay.startAnimation(topPushOut)
            mVBind!!.showBottomLay.visibility = View.GONE
            val bottomPushIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fs_right_out)
            mVBind!!.showBottomLay.startAnimation(bottomPushIn)
        } else {
            mVBind!!.showTopLay.visibility = View.VISIBLE
            val topPushOut = AnimationUtils.loadAnimation(
                getActivity(),
                R.anim.fs_head_in
            )
            mVBind!!.showTopLay.startAnimation(topPushOut)
            mVBind!!.showBottomLay.visibility = View.VISIBLE
            val bottomPushIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fs_right_in)
            mVBind!!.showBottomLay.startAnimation(bottomPushIn)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Unlike the Back key, this button finishes without the fade transition.
            R.id.showPictureBack -> {
                finish()
            }

            R.id.showDetaileBack -> {
                mVBind!!.showDetaileLay.visibility = View.GONE
                mVBind!!.showBottomLay.visibility = View.VISIBLE
                isShowDetialView = false
            }

            // Toggles between the details panel and the bottom bar so only one shows at a time.
            R.id.showPictureDetails -> {
                if (!isShowDetialView) {
                    mVBind!!.showDetaileLay.visibility = View.VISIBLE
                    mVBind!!.showBottomLay.visibility = View.GONE
                    isShowDetialView = true
                } else {
                    mVBind!!.showDetaileLay.visibility = View.GONE
                    mVBind!!.showBottomLay.visibility = View.VISIBLE
                    isShowDetialView = false
                }
            }

            // Flips the favourite state of each row for this path: "0" becomes "1", any other
            // value becomes "0". Each flip writes DBDao, updates the icon and mVideoPhoto, and
            // posts a sticky MainResoursBus with the new state. No rows means nothing changes.
            R.id.showPictureCollect -> {
                val photoVideoPath = mVideoPhoto?.photoVideoPath
                val isCollect: List<VideoPhotos> =
                    DBDao.selectVideoPhoto(photoVideoPath!!)
                LogX.e("alex.morgan log 集合大小：" + isCollect.size)
                for (photos in isCollect) {
                    val isCollectS = photos.isCollect
                    LogX.e("alex.morgan log 当前是否收藏：$isCollectS")
                    // Kotlin's equals on a nullable String sends a null value to the else branch,
                    // which writes "0".
                    if (isCollectS.equals("0")) {
                        DBDao.updateItem(photoVideoPath, "1")
                        mVBind!!.showPictureCollectImage.setImageResource(R.drawable.alretra_cut_select_collect_pressed)
                        mVideoPhoto?.isCollect = "1"
                        RxBus.getDefault()
                            .postSticky(
                                MainResoursBus(
                                    4,
                                    0,
                                    "1"
                                )
                            )
                    } else {
                        DBDao.updateItem(photoVideoPath, "0")
                        mVBind!!.showPictureCollectImage.setImageResource(R.drawable.alretra_cut_select_collect_normal)
                        mVideoPhoto?.isCollect = "0"
                        RxBus.getDefault()
                            .postSticky(
                                MainResoursBus(
                                    4,
                                    0,
                                    "0"
                                )
                            )
                    }
                }
            }

            // Deletion waits for the user to confirm in the dialog.
            R.id.showPictureDelete -> {
                showDeletePicDialog()
            }

            R.id.showPictureEdit -> {
                // Picks the storage permission array for API 33 and above or for older levels.
                val mPermissions1: Array<String> = if (Build.VERSION.SDK_INT >= 33) {
                    storageMT33Permissions
                }else{
                    storageBELOW33Permissions
                }

                // Granted opens the editor; denied shows the settings dialog.
                PermissionReq.with(this)
                    .permissions(*mPermissions1)
                    .result(object : ResultListener() {
                        override fun onGranted() {
                            jumpGoEditCutVideo()
                        }

                        override fun onDenied() {
                            jumpGoSetDialog()
                        }
                    })
                    .request()
            }

            // Shares the file with an empty title and text; photos go to obtainShareImage, videos
            // to obtainShareVideo, which is wrapped so any exception is only printed.
            R.id.showPictureShare -> {
                val path = mVideoPhoto?.photoVideoPath
                if (!CutUtil.isVideo(path!!)) {
                    val localShareBean = LocalShareBean()
                    localShareBean.textTitle = ""
                    localShareBean.textContent = ""
                    localShareBean.filePath = path
                    LocalShareUtils.getInstance(getActivity()).obtainShareImage(localShareBean)
                } else {
                    try {
                        val localShareBean = LocalShareBean()
                        localShareBean.textTitle = ""
                        localShareBean.textContent = ""
                        localShareBean.filePath = path
                        LocalShareUtils.getInstance(getActivity()).obtainShareVideo(localShareBean)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Confirm posts a sticky MainResoursBus(3, 0, 0) and closes the viewer; this activity deletes
     * no file itself. Cancel only closes the dialog.
     */
    private fun showDeletePicDialog() {
        CommonDefaultDialog.Builder(getActivity())
            .addTitle(getString(R.string.title_alert))
            .addContent(getString(R.string.alretra_501_video_corp_delet_file))
            .addConfirmText(getString(R.string.ok))
            .addCancelText(getString(R.string.cancel))
            .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                override fun doConfirm() {
                    RxBus.getDefault()
                        .postSticky(MainResoursBus(3, 0, 0))
                    finish()
                }

                override fun doCancel() {
                }
            })
            .build()
            .show()
    }

    /**
     * No presenter is used, so null is returned to the base class.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

}
