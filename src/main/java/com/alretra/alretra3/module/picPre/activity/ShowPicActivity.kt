/*
 * Shows one album picture from the drone full screen in landscape, and lets the user save it, view
 * its details or delete it from the aircraft. The PicBean comes in through the intent. If its
 * full-size file is not on disk yet, the thumbnail is shown while getBigPic fetches the image,
 * either through the AlbumAPI protocol or, in the wireless mode tested by Utils, by an HTTP
 * download on a worker thread. Completion and deletion come back as MessageBus events on RxBus,
 * which initWidget handles only while dealStatus is 3; this screen sets that on start and resets
 * it to 1 in onDestroy. The back button, the back key, a finished delete and onDestroy all call
 * deleteTempFile and then setResultOk with the bean and PICBEAN_USE (1 only after a delete).
 */
package com.alretra.alretra3.module.picPre.activity

import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAlretraPicShowBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.hutils.PicFileSave
import com.alretra.alretra3.module.cutvideo.bean.MainResoursBus
import com.alretra.alretra3.module.picPre.bean.MessageBus
import com.alretra.alretra3.module.picPre.bean.PicBean
import com.alretra.alretra3.module.picPre.fragment.ShowPicDetailFragment
import com.alretra.alretra3.module.picPre.service.AlbumAPI
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.VideoUtil
import com.bridalor.application.AlretraApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import uk.co.senab.photoview.PhotoViewAttacher

class ShowPicActivity : BasePermissionActivity<BasePresenter, ActivityAlretraPicShowBinding>(),
    ShowPicDetailFragment.OnShowFragmentListener {
    /**
     * Set only by the protocol path of getBigPic. When DOWNLOAD_SUCCESS arrives but the file is
     * missing, true shows the download-failure toast and false shows load_fail.
     */
    private var isUpdataPic = false
    /**
     * Set when the user saves a file that is already local; together with state 3 it stops
     * deleteTempFile from deleting that file on exit.
     */
    private var isSaveFile = false
    /**
     * True while the full-size image is still missing, so a tap that brings the chrome back leaves
     * the bottom bar hidden; cleared on DOWNLOAD_SUCCESS.
     */
    private var isDownloading: Boolean = false
    /**
     * Created on the first details click and cleared in onShowBackListener, so the next click adds
     * a new fragment.
     */
    private var showPicDetailFragment: ShowPicDetailFragment? = null
    private var picBean: PicBean? = null
    /**
     * True after a tap has hidden the title and bottom bars; the next tap shows them again.
     */
    private var isShowTitle = false
    /**
     * Created on the first HTTP download and reused for later ones.
     */
    private var httpClient: OkHttpClient? = null
    /**
     * detailsName without its extension; used for the title and the details fragment.
     */
    private var fileName: String? = null
    /**
     * Worker thread of the HTTP download; onDestroy interrupts it and clears it.
     */
    private var synThread: Thread? = null

    private val mClickListener =
        View.OnClickListener { v ->
            if (AntiShake.check(v.id)) {
                return@OnClickListener
            }
            when (v.id) {
                R.id.alretraShareBigBack -> {
                    // The temp file is cleaned up first, then the result reports a plain return
                    // (PICBEAN_USE 0).
                    deleteTempFile()
                    val mainBundle = Bundle()
                    mainBundle.putParcelable("PICBEAN", picBean)
                    mainBundle.putInt("PICBEAN_USE", 0)
                    setResultOk(mainBundle)
                }

                R.id.alretraDeleteLay -> showDeletePicDialog()
                R.id.alretraShareDetaileLay -> {
                    mVBind.fragmentShowDetial.visibility = View.VISIBLE
                    // The fragment is added only once; later clicks only fill it again with the
                    // current data.
                    if (showPicDetailFragment == null) {
                        showPicDetailFragment = ShowPicDetailFragment()
                        supportFragmentManager.beginTransaction()
                            .add(R.id.fragmentShowDetial, showPicDetailFragment!!)
                            .commitAllowingStateLoss()
                    }
                    if (showPicDetailFragment != null) {
                        // A date of 0 or less shows "--" in place of a formatted time.
                        val time = if (picBean!!.date > 0) StringUtils.formatDate(picBean!!.date) else "--"
                        showPicDetailFragment!!.setDetial(fileName, time, "", picBean!!.detailsPath)
                    }
                }

                R.id.alretraShareDwnLay -> {
                    val mFile = File(picBean!!.detailsPath)
                    // If the full-size file is already local, saving is local only: mark it kept,
                    // index it, disable the button and copy it to Downloads. Otherwise fetch it
                    // with updataPic true.
                    if (mFile.exists()) {
                        isSaveFile = true
                        // State 3 makes deleteTempFile keep this file when the screen closes.
                        picBean!!.state = 3
                        // Media scan makes the saved file visible to gallery apps.
                        MediaScannerConnection.scanFile(
                            activity,
                            arrayOf(mFile.toString()),
                            null,
                            null,
                        )
                        showShortToast(getString(R.string.alretra_alretra_home_title_share_download_success))
                        mVBind.alretraShareDwnLay.isEnabled = false
                        mVBind.alretraShareDownBtn
                            .setImageResource(R.drawable.ic_download_finish)
                        // Posted sticky, so the event is held on the bus for subscribers that
                        // register later.
                        RxBus.getDefault().postSticky(MainResoursBus(1, 0, 0))
                        VideoUtil.copyPrivateToDownload(
                            AlretraApplication.getApplication(),
                            picBean!!.detailsPath,
                            mFile.name,
                            false,
                        )
                    } else {
                        mVBind.pbPlayProcessBar.visibility = View.VISIBLE
                        getBigPic(true)
                    }
                }
            }
        }

    override fun initWidget() {
        // API 33 and later use the typed getParcelable and older versions the untyped one. The
        // rest of the class uses picBean with !!, so the intent must carry PICBEAN.
        picBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getParcelable("PICBEAN", PicBean::class.java)
        } else {
            intent.extras?.getParcelable("PICBEAN")
        }

        // Marks this screen as the active album consumer; the subscriber below ignores events
        // unless the value is still 3.
        drone.airAlbumManager.dealStatus = 3
        // initData runs before the subscription and may already start fetching the picture.
        initData()
        // 下载图片成功
        val sticky = RxBus.getDefault().toObservableSticky(MessageBus::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Download results are checked against the file on disk, not trusted from the event alone:
        // an existing file is shown, a missing one gives a failure toast.
        addSubscription(
            sticky.subscribe { mInfo ->
                if (drone.airAlbumManager.dealStatus != 3) {
                    return@subscribe
                }
                runOnUiThread {
                    if (mInfo.type == "DOWNLOAD_SUCCESS") {
                        // Without a detailsPath there is nothing to check or show, so the event is
                        // ignored.
                        if (TextUtils.isEmpty(picBean?.detailsPath)) {
                            return@runOnUiThread
                        }
                        isDownloading = false
                        if (File(picBean!!.detailsPath).exists()) {
                            LogX.e("sam.doe log 图片详情 文件下载完成 " + picBean!!.detailsPath)
                            mVBind.alretraShareDelBottom.visibility = View.VISIBLE
                            mVBind.pbPlayProcessBar.visibility = View.GONE
                            ImageLoaderUtils.displayFitCenter(
                                mVBind.alretraBigImg as ImageView,
                                picBean!!.detailsPath,
                                R.drawable.pictures_no,
                            )
                        } else {
                            mVBind.alretraShareDelBottom.visibility = View.VISIBLE
                            mVBind.pbPlayProcessBar.visibility = View.GONE
                            // A user-started download reports a download failure. An automatic
                            // load reports load_fail, except in the wireless mode, where the
                            // automatic load gives no toast.
                            if (isUpdataPic) {
                                showShortToast(
                                    R.string.alretra_alretra_home_title_share_download_failure,
                                )
                            } else {
                                if (!Utils.isH717kAirAndWirelessMode(drone)) {
                                    showShortToast(R.string.load_fail)
                                }
                            }
                        }
                    } else if (mInfo.type == "FREMOVED") { // 删除完成,并发送信息更新上个界面
                        LogX.e("sam.doe log 图片详情 删除文件成功 " + picBean?.serviceName + " ")
                        showShortToast(getString(R.string.alretra_delete_file_success))
                        FileUtils.DeleteFile(File(picBean!!.detailsPath))
                        deleteTempFile()
                        val mainBundle = Bundle()
                        mainBundle.putParcelable("PICBEAN", picBean)
                        mainBundle.putInt("PICBEAN_USE", 1)
                        setResultOk(mainBundle)
                    }
                }
            },
        )
    }

    /**
     * Only a user-started fetch (updataPic true) in the wireless mode goes over HTTP; automatic
     * loads always use the AlbumAPI protocol.
     */
    private fun getBigPic(updataPic: Boolean) {
        if (updataPic && Utils.isH717kAirAndWirelessMode(drone)) {
            val mNameS = picBean!!.serviceName.split("_")
            // The folder is the part of serviceName before the first "_", e.g. "P_0001.jpg" gives
            // "P" and the URL path picPathPrefix/P/P_0001.jpg. split always returns at least one
            // element, so a name without "_" is used whole.
            val dir = if (mNameS.isNotEmpty()) mNameS[0] else ""
            val mHost = APPSetting.picPathPrefix
            val address = "http://" + "192.168.31.111" + ":" + "80" + mHost + "/" + dir + "/" + picBean!!.serviceName
            // Errors while starting the download are ignored; failures inside the thread show a
            // toast instead.
            try {
                download(address, picBean!!)
            } catch (e: Exception) {
            }
        } else {
            // Protocol path: the request is sent with the target file name registered in
            // PicFileSave. The result is expected back as a MessageBus event.
            isUpdataPic = updataPic
            PicFileSave.getInstance().setFilename(picBean!!.detailsPath)
            val lastTime = shortArrayOf(0)
            LogX.e("sam.doe log 图片详情 请求图片：" + picBean!!.serviceName + "  路径：" + picBean!!.detailsPath)
            AlbumAPI.getInstance().reqPicDatasList(
                picBean!!.serviceName,
                PicFileParameter.FILETYPE.FILE_PIC.value,
                PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value.toInt(),
                lastTime,
            )
        }
    }

    /**
     * Streams the file into tempFilePath + detailsName on a new thread, then on the UI thread
     * moves it into filePath_big, indexes it, copies it to Downloads and posts DOWNLOAD_SUCCESS
     * for the subscriber in initWidget.
     */
    private fun download(address: String, currentDownload: PicBean) {
        val path = PicFileParameter.tempFilePath
        val tempName: String = currentDownload.detailsName
        // Written on the worker thread and read in the runOnUiThread block posted from its finally
        // block, after all writes.
        var loadError = false
        if (httpClient == null) {
            httpClient = OkHttpClient()
        }
        synThread = Thread {
            try {
                // Stops early when the activity is gone before the request starts.
                if (activity == null) {
                    synThread = null
                    return@Thread
                }
                val request: Request = Request.Builder().url(address).build()
                val response = httpClient!!.newCall(request).execute()
                // Any status other than 200 counts as a failure and skips writing the file.
                loadError = response.code != 200
                if (response.code == 200) {
                    if (!File(path).exists()) {
                        File(path).mkdirs()
                    }
                    val inputStream = response.body!!.byteStream()
                    // Copied in 1 KB chunks; read returns -1 at the end of the stream.
                    val buf = ByteArray(1024)
                    var outputStream: FileOutputStream? = null
                    try {
                        val file = File(path + tempName)
                        outputStream = FileOutputStream(file)
                        // OkHttp gives -1 here when the server sends no length.
                        currentDownload.fSize = response.body!!.contentLength()
                        var len: Int
                        while (inputStream.read(buf).also { len = it } != -1) {
                            outputStream.write(buf, 0, len)
                            outputStream.flush()
                        }
                    } catch (e: Exception) {
                        loadError = true
                        e.printStackTrace()
                    } finally {
                        // Each stream is closed on its own, so a failure closing one still lets
                        // the other close, and both mark the download as failed.
                        try {
                            inputStream.close()
                        } catch (e: IOException) {
                            loadError = true
                        }
                        try {
                            outputStream?.close()
                        } catch (e: IOException) {
                            loadError = true
                        }
                    }
                }
            } catch (e: Exception) {
                loadError = true
            } finally {
                if (activity != null) {
                    // The result is reported only while the activity exists and the bean's state
                    // is not 4.
                    if (currentDownload.state != 4) {
                        runOnUiThread {
                            if (loadError) {
                                showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                            } else {
                                // Move the finished temp file into the big-picture folder
                                val file =
                                    File(PicFileParameter.tempFilePath + picBean!!.detailsName)
                                // The temp file is copied into filePath_big under the same name
                                // and then deleted. The scan and the Downloads copy below use
                                // detailsPath.
                                FileUtil.obtainCopyFile(
                                    file,
                                    PicFileParameter.filePath_big,
                                    picBean!!.detailsName,
                                )
                                FileUtils.DeleteFile(file)
                                val mOldFile =
                                    File(picBean!!.detailsPath)
                                MediaScannerConnection.scanFile(
                                    activity,
                                    arrayOf(mOldFile.toString()),
                                    null,
                                    null,
                                )
                                VideoUtil.copyPrivateToDownload(
                                    activity,
                                    picBean!!.detailsPath,
                                    mOldFile.name,
                                    picBean!!.type == 3,
                                )
                                // Sticky post; the initWidget subscriber then checks detailsPath,
                                // shows the image and brings the bottom bar back.
                                RxBus.getDefault().postSticky(MessageBus("下载成功", "DOWNLOAD_SUCCESS"))
                            }
                        }
                    }
                }
            }
        }
        synThread!!.start()
    }

    private fun initData() {
        mVBind.alretraShareBigBack.setOnClickListener(mClickListener)
        mVBind.alretraDeleteLay.setOnClickListener(mClickListener)
        mVBind.alretraShareDwnLay.setOnClickListener(mClickListener)
        mVBind.alretraBigImg.setOnViewTapListener(
            object : PhotoViewAttacher.OnViewTapListener {
                override fun onViewTap(view: View?, x: Float, y: Float) {
                    if (!isShowTitle) {
                        mVBind.alretraShareDelTitle.visibility = View.GONE
                        mVBind.alretraShareDelBottom.visibility = View.GONE
                        isShowTitle = true
                    } else {
                        mVBind.alretraShareDelTitle.visibility = View.VISIBLE
                        if (!isDownloading) {
                            mVBind.alretraShareDelBottom.visibility = View.VISIBLE
                        }
                        isShowTitle = false
                    }
                    mVBind.alretraBigImg.iPhotoViewImplementation.setOnViewTapListener(this)
                }
            },
        )
        mVBind.alretraShareDetaileLay.setOnClickListener(mClickListener)
        // Cuts the name at the last dot, e.g. "P_0001.jpg" becomes "P_0001"; detailsName must
        // contain a dot here.
        fileName = picBean?.detailsName?.substring(0, picBean?.detailsName!!.lastIndexOf("."))
        mVBind.alretraShareBigTitle.text = fileName
        // A local full-size file is shown at once and the download button is disabled. Otherwise
        // the thumbnail (or the placeholder when it is missing) is shown under a progress bar
        // while getBigPic(false) fetches the image.
        if (File(picBean!!.detailsPath).exists()) {
            mVBind.alretraShareDwnLay.isEnabled = false
            mVBind.alretraShareDownBtn
                .setImageResource(R.drawable.ic_download_finish)
            ImageLoaderUtils.displayFitCenter(
                mVBind.alretraBigImg as ImageView,
                picBean!!.detailsPath,
                R.drawable.pictures_no,
            )
        } else {
            mVBind.alretraShareDwnLay.isEnabled = true
            mVBind.alretraShareDownBtn
                .setImageResource(R.drawable.alretra_share_603_download_btn_bg)
            isDownloading = true
            // The bottom bar stays hidden until the download result arrives.
            mVBind.alretraShareDelBottom.visibility = View.GONE
            if (!TextUtils.isEmpty(picBean!!.thumbnailPath) &&
                File(picBean!!.thumbnailPath).exists()
            ) {
                ImageLoaderUtils.displayFitCenter(
                    mVBind.alretraBigImg as ImageView,
                    picBean!!.thumbnailPath,
                    R.drawable.pictures_no,
                )
            } else {
                ImageLoaderUtils.displayFitCenter(
                    mVBind.alretraBigImg as ImageView,
                    "",
                    R.drawable.pictures_no,
                )
            }
            mVBind.pbPlayProcessBar.visibility = View.VISIBLE
            getBigPic(false)
        }
    }

    /**
     * Called by the details fragment to close itself; the fragment is removed and the field
     * cleared, so the next details click builds it again.
     */
    override fun onShowBackListener() {
        if (showPicDetailFragment != null) {
            val mTransaction = supportFragmentManager.beginTransaction()
            mTransaction.remove(showPicDetailFragment!!).commitAllowingStateLoss()
            showPicDetailFragment = null
        }
    }

    override fun onDestroy() {
        if (synThread != null) {
            synThread!!.interrupt()
            synThread = null
        }
        // Resetting dealStatus makes the subscriber ignore any later MessageBus events meant for
        // this screen.
        drone.airAlbumManager.dealStatus = 1
        deleteTempFile()
        val mainBundle = Bundle()
        mainBundle.putParcelable("PICBEAN", picBean)
        mainBundle.putInt("PICBEAN_USE", 0)
        setResultOk(mainBundle)
        super.onDestroy()
    }

    /**
     * Stops the protocol transfer for this picture first, then deletes the full-size file unless
     * the user saved it (isSaveFile or state 3). A picture fetched only for viewing is therefore
     * removed when the screen is left.
     */
    private fun deleteTempFile() {
        tranceStop()
        if (!isSaveFile && picBean!!.state != 3) {
            val mFile = File(picBean!!.detailsPath)
            FileUtils.DeleteFile(mFile)
        }
    }

    /**
     * Sends a remove request for the picture to the aircraft; completion comes back as the
     * FREMOVED event handled in initWidget.
     */
    private fun deletePic() {
        val lastTime = shortArrayOf(0)
        AlbumAPI.getInstance().reqPicDatasList(
            picBean!!.serviceName,
            PicFileParameter.FILETYPE.FILE_PIC.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value,
            lastTime,
        )
    }

    /**
     * Asks AlbumAPI to stop any transfer running for this serviceName.
     */
    private fun tranceStop() {
        AlbumAPI.getInstance().picStop(picBean!!.serviceName)
    }

    /**
     * Only the confirm button sends the delete request; cancel just closes the dialog.
     */
    private fun showDeletePicDialog() {
        CommonDefaultDialog.Builder(activity)
            .addTitle(getString(R.string.title_alert))
            .addContent(getString(R.string.alretra_501_video_corp_delet_file))
            .addConfirmText(getString(R.string.ok))
            .addCancelText(getString(R.string.cancel)).addClickListener(
                object :
                    CommonDefaultDialog.OnCommonClickListener {
                    override fun doConfirm() {
                        deletePic()
                    }

                    override fun doCancel() {
                    }
                },
            ).build().show()
    }

    /**
     * The back key takes the same exit as the back button and returns true, so the default back
     * handling is skipped.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            deleteTempFile()
            val mainBundle = Bundle()
            mainBundle.putParcelable("PICBEAN", picBean)
            mainBundle.putInt("PICBEAN_USE", 0)
            setResultOk(mainBundle)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * No presenter is used; the screen talks to AlbumAPI and RxBus directly.
     */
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
