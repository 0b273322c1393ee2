/*
 * Decides what to play from which files are already on the phone, fetches the preview or the full
 * video when needed, and returns the full-video bean on leaving. initWidget sets dealStatus to 3
 * and subscribes to MessageBus, so album-protocol transfer ends and remote deletes reach
 * onTransferEnd and the delete branch. download takes either the HTTP path on a worker thread or
 * the album-protocol path through request, and both end in onTransferEnd. There, isDownloading
 * tells a full-video transfer apart from a preview fetch. exit and onDestroy undo the setup: they
 * release the player, stop the transfer, delete unsaved files and set dealStatus back to 1.
 */
package com.alretra.alretra3.module.picPre.activity

import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.bumptech.glide.Glide
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityVideoShowBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.hutils.PicFileSave
import com.alretra.alretra3.module.cutvideo.bean.MainResoursBus
import com.alretra.alretra3.module.flysch.utils.videoview.Jzvd
import com.alretra.alretra3.module.picPre.bean.MessageBus
import com.alretra.alretra3.module.picPre.bean.PicBean
import com.alretra.alretra3.module.picPre.service.AlbumAPI
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.VideoUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Plays an aircraft video. "PICBEAN_DOWNLOAD" is the full video; "PICBEAN", when given, is its
 * small preview copy, fetched and played until the full video is on the phone. The download
 * button fetches the full video (over HTTP in H717k air wireless mode, otherwise through the
 * album protocol). Leaving returns "PICBEAN" (the full video bean) with "PICBEAN_USE" 1 after a
 * delete, else 0.
 */
class ShowVideoActivity : BasePermissionActivity<BasePresenter, ActivityVideoShowBinding>() {
    /**
     * Required: initWidget and later code dereference it with !!, so a missing PICBEAN_DOWNLOAD
     * extra throws.
     */
    var downloadPicBean: PicBean? = null
    val videoBinding: ActivityVideoShowBinding get() = mVBind
    private var previewPicBean: PicBean? = null
    /**
     * Set only after a full download succeeds here; when it is true, exit keeps the full file.
     */
    private var isSaveFile = false
    /**
     * True from the start of download until it ends or fails. It blocks a second download and
     * tells onTransferEnd which transfer finished.
     */
    private var isDownloading = false
    private var httpClient: OkHttpClient? = null
    /**
     * The HTTP download thread, which onDestroy interrupts.
     */
    private var synThread: Thread? = null

    private val mClickListener = View.OnClickListener { v ->
        if (AntiShake.check(v.id)) return@OnClickListener
        when (v.id) {
            R.id.vback -> exit(0)
            R.id.deleteLay -> showDeleteDialog()
            R.id.downloadLay -> {
                if (!isDownloading) download()
            }
        }
    }

    override fun initWidget() {
        val extras = intent.extras
        // API level TIRAMISU and later use the class-typed getParcelable; older levels use the
        // untyped form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downloadPicBean = extras?.getParcelable("PICBEAN_DOWNLOAD", PicBean::class.java)
            previewPicBean = extras?.getParcelable("PICBEAN", PicBean::class.java)
        } else {
            downloadPicBean = extras?.getParcelable("PICBEAN_DOWNLOAD")
            previewPicBean = extras?.getParcelable("PICBEAN")
        }
        // Same album-screen gate as ShowPicActivity: transfer events count only while this is 3.
        drone.airAlbumManager.dealStatus = 3
        mVBind.vback.setOnClickListener(mClickListener)
        mVBind.deleteLay.setOnClickListener(mClickListener)
        mVBind.downloadLay.setOnClickListener(mClickListener)
        val name = downloadPicBean!!.detailsName
        // Cuts at the last dot, so "clip.v2.mp4" shows as "clip.v2", and a name with no dot stays
        // whole.
        mVBind.vTitle.text = if (name.contains(".")) name.substring(0, name.lastIndexOf(".")) else name
        addSubscription(RxBus.getDefault().toObservableSticky(MessageBus::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { mInfo ->
                if (drone.airAlbumManager.dealStatus != 3) return@subscribe
                // DOWNLOAD_SUCCESS ends either the preview fetch or a full download, and
                // onTransferEnd tells them apart.
                if (mInfo.type == "DOWNLOAD_SUCCESS") {
                    onTransferEnd()
                } else if (mInfo.type == "FREMOVED") {
                    showShortToast(getString(R.string.alretra_delete_file_success))
                    FileUtils.DeleteFile(File(downloadPicBean!!.detailsPath))
                    exit(1)
                }
            })
        // A full file already on the phone wins. Otherwise the preview plays if present, or is
        // fetched first. With neither a local full file nor a preview bean, nothing plays until a
        // download.
        if (File(downloadPicBean!!.detailsPath).exists()) {
            markDownloaded()
            play(downloadPicBean!!.detailsPath)
        } else if (previewPicBean != null) {
            if (File(previewPicBean!!.detailsPath).exists()) {
                play(previewPicBean!!.detailsPath)
            } else {
                mVBind.pbPlayProcessBar.visibility = View.VISIBLE
                request(previewPicBean!!)
            }
        }
    }

    private fun play(path: String) {
        mVBind.pbPlayProcessBar.visibility = View.GONE
        mVBind.localSurfaceView.visibility = View.VISIBLE
        mVBind.localSurfaceView.setUp(path, mVBind.vTitle.text.toString(), Jzvd.SCREEN_WINDOW_NORMAL)
        mVBind.localSurfaceView.startVideo()
    }

    private fun markDownloaded() {
        mVBind.downloadLay.isEnabled = false
        mVBind.alretraShareDownBtn.setImageResource(R.drawable.ic_download_finish)
    }

    //album protocol transfer of bean's file to its detailsPath; the end arrives as DOWNLOAD_SUCCESS
    private fun request(bean: PicBean) {
        // The save target is a single shared filename. It must be set before each request, and it
        // points at whichever file was requested last.
        PicFileSave.getInstance().setFilename(bean.detailsPath)
        AlbumAPI.getInstance().reqPicDatasList(
            bean.serviceName,
            PicFileParameter.FILETYPE.FILE_VIDEO.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value.toInt(),
            shortArrayOf(0),
        )
    }

    private fun download() {
        isDownloading = true
        mVBind.processLay.visibility = View.VISIBLE
        mVBind.dProcess.text = "0%"
        if (Utils.isH717kAirAndWirelessMode(drone)) {
            val bean = downloadPicBean!!
            // The folder is the part of serviceName before the first underscore: "100_0012.mp4"
            // gives "100".
            val dir = bean.serviceName.split("_").firstOrNull() ?: ""
            httpDownload("http://192.168.31.111:80" + APPSetting.picPathPrefix + "/" + dir + "/" + bean.serviceName, bean)
        } else {
            request(downloadPicBean!!)
        }
    }

    private fun httpDownload(address: String, bean: PicBean) {
        if (httpClient == null) httpClient = OkHttpClient()
        // The network read and the file writes run off the main thread, and results go back
        // through runOnUiThread.
        synThread = Thread {
            var ok = false
            try {
                val response = httpClient!!.newCall(Request.Builder().url(address).build()).execute()
                if (response.code == 200) {
                    val body = response.body!!
                    // contentLength is -1 when the server gives no length, and fSize takes
                    // whatever value it has.
                    val totalLength = body.contentLength()
                    val totalBytesRead = kotlin.jvm.internal.Ref.LongRef()
                    val progress = DownloadProgressCallback(this, totalBytesRead, totalLength)
                    File(PicFileParameter.tempFilePath).mkdirs()
                    // The body is written to a temp file and renamed at the end, so detailsPath
                    // only appears once the whole body is in. initWidget and onTransferEnd treat
                    // its existence as a finished download.
                    val temp = File(PicFileParameter.tempFilePath + bean.detailsName)
                    body.byteStream().use { input ->
                        FileOutputStream(temp).use { output ->
                            val buf = ByteArray(8192)
                            var len: Int
                            while (input.read(buf).also { len = it } != -1) {
                                output.write(buf, 0, len)
                                totalBytesRead.element += len
                                // One UI update is posted for each read of up to 8192 bytes.
                                runOnUiThread { progress(totalBytesRead.element) }
                            }
                        }
                    }
                    bean.fSize = totalLength
                    File(bean.detailsPath).parentFile?.mkdirs()
                    ok = temp.renameTo(File(bean.detailsPath))
                }
            } catch (e: Exception) {
                LogX.e("ShowVideoActivity download: " + e.message)
            }
            // Nothing is posted once the activity is finishing. Otherwise ok chooses
            // onTransferEnd; a non-200 reply or any exception shows the failure toast and allows
            // another try.
            if (!isFinishing) {
                runOnUiThread {
                    if (ok) onTransferEnd() else {
                        isDownloading = false
                        mVBind.processLay.visibility = View.GONE
                        showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                    }
                }
            }
        }
        synThread!!.start()
    }

    private fun onTransferEnd() {
        val bean = downloadPicBean!!
        // isDownloading true means the full video finished; false means the preview fetch from
        // initWidget ended.
        if (isDownloading) {
            isDownloading = false
            mVBind.processLay.visibility = View.GONE
            // The end event alone is not enough; the file must also exist at detailsPath.
            if (!File(bean.detailsPath).exists()) {
                showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                return
            }
            isSaveFile = true
            // state 3 is the value exit checks before keeping the file.
            bean.state = 3
            markDownloaded()
            // Registers the file with the media store so that galleries list it.
            MediaScannerConnection.scanFile(this, arrayOf(bean.detailsPath), null, null)
            VideoUtil.copyPrivateToDownload(this, bean.detailsPath, File(bean.detailsPath).name, true)
            RxBus.getDefault().postSticky(MainResoursBus(1, 0, 0))
            showShortToast(getString(R.string.alretra_alretra_home_title_share_download_success))
            // The first frame gives the video's size, stored on the bean returned to the album.
            addSubscription(Observable.create<PicBean> { emitter ->
                Glide.with(this).asBitmap().load(File(bean.detailsPath)).into(BitmapSizeTarget(this, emitter))
            }.subscribeOn(AndroidSchedulers.mainThread()).subscribe { play(it.detailsPath) })
        } else if (previewPicBean != null && File(previewPicBean!!.detailsPath).exists()) {
            play(previewPicBean!!.detailsPath)
        } else {
            // With neither a finished download nor a preview file, the spinner from initWidget is
            // cleared and load_fail is shown.
            mVBind.pbPlayProcessBar.visibility = View.GONE
            showShortToast(R.string.load_fail)
        }
    }

    private fun showDeleteDialog() {
        // Confirm only sends the remove request; the local delete and the exit wait for the
        // FREMOVED event in initWidget's subscription. Cancel does nothing.
        CommonDefaultDialog.Builder(activity)
            .addTitle(getString(R.string.title_alert))
            .addContent(getString(R.string.alretra_501_video_corp_delet_file))
            .addConfirmText(getString(R.string.ok))
            .addCancelText(getString(R.string.cancel))
            .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                override fun doConfirm() {
                    AlbumAPI.getInstance().reqPicDatasList(
                        downloadPicBean!!.serviceName,
                        PicFileParameter.FILETYPE.FILE_VIDEO.value,
                        PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value,
                        shortArrayOf(0),
                    )
                }

                override fun doCancel() {
                }
            }).build().show()
    }

    //stops transfers, removes unsaved copies and returns the bean with the given PICBEAN_USE
    private fun exit(use: Int) {
        // The player is released before any file it may be reading is deleted.
        Jzvd.releaseAllVideos()
        // Asks AlbumAPI to stop transfers for this serviceName.
        AlbumAPI.getInstance().picStop(downloadPicBean!!.serviceName)
        // The preview copy is always removed on leaving.
        previewPicBean?.let { FileUtils.DeleteFile(File(it.detailsPath)) }
        // The full file stays when it was downloaded here or came in with state 3; after a remote
        // delete it is already gone.
        if (!isSaveFile && downloadPicBean!!.state != 3) {
            FileUtils.DeleteFile(File(downloadPicBean!!.detailsPath))
        }
        val bundle = Bundle()
        bundle.putParcelable("PICBEAN", downloadPicBean)
        bundle.putInt("PICBEAN_USE", use)
        setResultOk(bundle)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is always consumed and leaves with PICBEAN_USE 0, the same as the back
            // button.
            exit(0)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Playback is released whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        // Interrupts the HTTP thread, whose result is not posted once isFinishing is true.
        synThread?.interrupt()
        synThread = null
        // Set back to 1 so that this screen's subscription stops acting on transfer events.
        drone.airAlbumManager.dealStatus = 1
        super.onDestroy()
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }
}
