/*
 * Plays one video whose URL and title arrive as intent extras, starts playback at once, and lets
 * the user share the video. Sharing first looks for a copy in the share directory. If there is
 * none, it downloads to the temp directory, copies the file into the share directory, deletes the
 * temp file and then shares. The back key and the back button both close the screen with the same
 * fade animation. onPause pauses whatever video is playing, and onDestroy releases the players and
 * deletes both directories, so a copy never outlives this screen.
 */
package com.alretra.alretra3.module.flysch.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.network.FileDownloadUtil
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActPlayMediaPagerBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.module.flysch.utils.videoview.JzvdMgr
import com.alretra.alretra3.module.sharesdk.bean.LocalShareBean
import com.alretra.alretra3.module.sharesdk.localshare.LocalShareUtils
import java.io.File
import kotlin.jvm.JvmStatic

class PlayMediaActivity : BasePermissionActivity<BasePresenter, ActPlayMediaPagerBinding>() {

    /**
     * Set from the intent in initWidget and empty until then; also used to name the shared file.
     */
    private var mVideoUrl = ""
    private var mVideoTitle = ""
    /**
     * A single bean is reused for every share, and each share overwrites its title, text and path.
     */
    private var shareBean: LocalShareBean = LocalShareBean()

    /**
     * Returns true for back after finishing, so the default back handling does not run as well;
     * every other key goes to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * This screen has no presenter.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        // The !! throws if the extra is missing; startVideoPagerActivity always puts both extras,
        // so start the screen through it.
        mVideoUrl = intent.getStringExtra(INP_PLAY_VIDEO_URL)!!
        mVideoTitle = intent.getStringExtra(INP_PLAY_VIDEO_TITLE)!!

        mVBind.jcsFlySchoolVideoPager.visibility = View.VISIBLE
        // The thumbnail is loaded from the video URL itself.
        ImageLoaderUtils.displayCenterCrop(mVBind.jcsFlySchoolVideoPager.thumbImageView, mVideoUrl)
        // screen 0: normal window
        mVBind.jcsFlySchoolVideoPager.setUp(mVideoUrl, mVideoTitle, Jzvd.SCREEN_WINDOW_NORMAL, null)
        //自动播放视频 (screen 2: fullscreen)
        if (mVBind.jcsFlySchoolVideoPager.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
            mVBind.jcsFlySchoolVideoPager.thumbImageView.performClick()
        }

        // Same exit path as the back key in onKeyDown, including the fade animation.
        mVBind.imgBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
                overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
            }
        })
        //分享
        mVBind.imgShare.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Built by plain string concatenation, the same way as videoFile in
                // onDownloadSuccess, so both branches share the same path; e.g. share dir "/s/"
                // and name "a.mp4" give "/s/a.mp4".
                val saveDir = "${FileUtil.getShareDir(activity)}${FileUtil.getNameFromUrl(mVideoUrl)}"
                // A copy exists only if an earlier share in this same screen downloaded it,
                // because onDestroy deletes the share directory.
                if (FileUtil.fileIsExists(saveDir)) {
                    shareBean.textTitle = mVideoTitle
                    shareBean.textContent = ""
                    shareBean.filePath = saveDir
                    LocalShareUtils.getInstance(activity).obtainShareVideo(shareBean)
                } else {
                    // The wait dialog is closed in both the success and the failure callback.
                    showWait(true)
                    // Downloads into the temp directory rather than straight into the share path;
                    // the copy is made only after the download succeeds.
                    FileDownloadUtil.newInstance()
                        .download(mVideoUrl,
                                  FileUtil.getTempFileDir(activity),
                            object : FileDownloadUtil.OnDownloadListener {
                                override fun onDownloadSuccess(downLoadPath: File) {
                                    // UI work in the callbacks runs inside runOnUiThread, so it
                                    // does not depend on which thread calls them.
                                    runOnUiThread {
                                        showWait(false)
                                        // A reported success with no file on disk shows the same
                                        // toast as a failed download.
                                        if (FileUtil.isFileExists(downLoadPath)) {
                                            FileUtil.obtainCopyFile(downLoadPath, FileUtil.getShareDir(activity), FileUtil.getNameFromUrl(mVideoUrl))
                                            // Deleting the temp file after the copy leaves only
                                            // the share-directory copy, so the next tap takes the
                                            // cached branch.
                                            FileUtil.deleteFile(downLoadPath)
                                            val videoFile = File("${FileUtil.getShareDir(activity)}${FileUtil.getNameFromUrl(mVideoUrl)}")
                                            shareBean.textTitle = mVideoTitle
                                            shareBean.textContent = ""
                                            shareBean.filePath = videoFile.absolutePath
                                            LocalShareUtils.getInstance(activity).obtainShareVideo(shareBean)
                                        } else {
                                            showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                                        }
                                    }
                                }

                                // Progress is ignored; only the wait dialog shows that work is
                                // going on.
                                override fun onDownloading(progress: Int) {

                                }

                                override fun onDownloadFailed(e: Exception) {
                                    runOnUiThread {
                                        showWait(false)
                                        showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                                    }
                                }
                            })
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // state 3: playing
        if (JzvdMgr.getCurrentJzvd() != null && JzvdMgr.getCurrentJzvd().currentState == Jzvd.CURRENT_STATE_PLAYING) {
            JzvdMgr.getCurrentJzvd().pauseVideo()
        }
    }

    override fun onDestroy() {
        // Players are released only when the view is not in fullscreen.
        if (mVBind.jcsFlySchoolVideoPager.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
            Jzvd.releaseAllVideos()
        }
        super.onDestroy()
        // Runs on every destroy, after super.onDestroy, and removes shared copies and temp
        // downloads alike.
        FileUtil.deleteDir(FileUtil.getShareDir(activity))
        FileUtil.deleteDir(FileUtil.getTempFileDir(activity))
    }

    companion object {
        const val INP_PLAY_VIDEO_URL = "INP_PLAY_VIDEO_URL"
        const val INP_PLAY_VIDEO_TITLE = "INP_PLAY_VIDEO_TITLE"
        @JvmStatic
        fun startVideoPagerActivity(context: Context, videoUrl: String, videoTitle: String) {
            val intent = Intent(context, PlayMediaActivity::class.java)
            intent.putExtra(INP_PLAY_VIDEO_URL, videoUrl)
            intent.putExtra(INP_PLAY_VIDEO_TITLE, videoTitle)
            context.startActivity(intent)
        }
    }
}
