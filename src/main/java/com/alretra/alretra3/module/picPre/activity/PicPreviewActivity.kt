/*
 * Runs an album screen for photos and videos stored on a drone and queues their download to the
 * phone. A two-page ViewPager2 holds the picture and video fragments, and a hidden download-list
 * fragment sits in flDownLoadView. The fragments and this activity exchange sticky RxBus PicBus
 * messages keyed by useType: selection (10) and add (13) messages merge beans into taskList, and
 * downloadSelect filters that list and calls downloadFile. downloadFile takes one task and fetches
 * it either over HTTP on a worker thread or through AlbumAPI and PicFileSave. Success comes back
 * as a MessageBus "DOWNLOAD_SUCCESS", which copies the temp file and moves on through
 * downloadSuccess and downloadNext until the queue is empty. isDownloading, currentDownload,
 * currentSize, lastSize and mDisposable are shared by all these steps, and a run ends only through
 * changeDownLoadUse.
 */
package com.alretra.alretra3.module.picPre.activity

import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.base.TabStateFragmentAdapter
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonSingleDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityPicPreviewBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.hutils.PicFileSave
import com.alretra.alretra3.module.cutvideo.bean.MainResoursBus
import com.alretra.alretra3.module.picPre.bean.MessageBus
import com.alretra.alretra3.module.picPre.bean.PicBean
import com.alretra.alretra3.module.picPre.bean.PicBus
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.module.picPre.fragment.AirPicFragment
import com.alretra.alretra3.module.picPre.fragment.AirVideoFragment
import com.alretra.alretra3.module.picPre.fragment.DownloadListFragment
import com.alretra.alretra3.module.picPre.service.AlbumAPI
import com.alretra.alretra3.module.picPre.service.PicUDPACKSendSocket
import com.alretra.alretra3.module.picPre.service.PicUDPSendSocket
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.utils.APPSetting
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.Utils
import com.alretra.alretra3.utils.VideoUtil
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PicPreviewActivity : BaseParamEventActivity<BasePresenter, ActivityPicPreviewBinding>(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * The task being transferred. downloadFile picks it again on every call, and the success,
     * failure, delete and disconnection handlers read or clear it.
     */
    var currentDownload: PicBean? = null
    /**
     * Byte count reported for the current transfer. Each one-second ticker subtracts lastSize from
     * it to get the bytes received since the last tick, e.g. 52000 then 180000 gives a receive of
     * 128000.
     */
    var currentSize = 0L
    var lastSize = 0L
    /**
     * Changed only through changeDownLoadUse. It decides whether a DOWNLOAD_SUCCESS message
     * finishes a queued task or goes to PicFileSave, and it blocks delete and a second
     * downloadSelect run while true.
     */
    private var isDownloading = false
    /**
     * Chooses which fragment the select-all, cancel, delete and editStatus actions reach. Only
     * choosePicView and chooseVideoView set it.
     */
    private var currentView = 0 // 0:图片,1:视频
    private val fragmentList = ArrayList<BaseFragment<*,*>>()
    private var airPicFragment: AirPicFragment? = null
    private var airVideoFragment: AirVideoFragment? = null
    private var downloadListFragment: DownloadListFragment? = null
    /**
     * Edit mode is kept per page, so switching tabs can restore it. choosePicView and
     * chooseVideoView call editStatus only when the two flags differ.
     */
    private var isPicEdit = false
    private var isVideoEdit = false
    private var hadRequestVideoT = false
    private var mPagerAdapter: TabStateFragmentAdapter? = null
    /**
     * Download queue shared with the download list through PicBus. Beans are matched with indexOf,
     * so PicBean equality decides whether an incoming bean replaces an entry or is appended.
     */
    private val taskList = ArrayList<PicBean>()
    /**
     * False until the first onPageSelected. Only later page changes also make both fragments call
     * requestData.
     */
    private var isLoadData = false
    /**
     * Worker thread for the HTTP download path. It is replaced on every download call and cleared
     * on destroy.
     */
    private var synThread: Thread? = null
    /**
     * Created lazily by download and reused for later requests.
     */
    private var httpClient: OkHttpClient? = null
    private var delayType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the system-bar and cutout settings are applied before
        // the base activity's own setup runs.
        supportDisplayCutouts()
        super.onCreate(savedInstanceState)
    }

    /**
     * 支持刘海屏全屏显示
     */
    private fun supportDisplayCutouts() {
        // API 30 and up hide the bars through WindowInsetsController. Older versions fall back to
        // the systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.decorView.windowInsetsController
            //隐藏系统栏
            controller?.hide(WindowInsets.Type.systemBars())
            // Lets the user swipe to reveal the hidden system bars.
            controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
        } else {
            val decorView = window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            decorView.systemUiVisibility = uiOptions
        }
        val attributes = window.attributes
        // The short-edges cutout mode exists from API 28 on. It lets the landscape layout extend
        // into the display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the prefix-polling timer started in initWidget. Setting isQuit makes a download
        // thread that has not yet sent its request return without doing anything.
        RxTimerUtil.cancel("picPathPrefix")
        DataHolder.getInstance().isQuit = true
        synThread = null
    }

    override fun initWidget() {
        // Cleared on entry so download threads started from this screen are not skipped. onDestroy
        // sets it back.
        DataHolder.getInstance().isQuit = false
        TypeCommon.isInAblum = true
        LogX.e("dev.test log pic onCreate TypeCommon.isInAblum = ${TypeCommon.isInAblum}" +
                "  ${getDrone().airBaseParameters.isFPVStreamOn}")
        // Deal status 1 matches the picture page shown first. onPageSelected switches it between 1
        // (pictures) and 2 (videos).
        getDrone().airAlbumManager.setDealStatus(1)
        // Makes sure the four working directories exist before any transfer, copy or cleanup
        // touches them.
        FileUtils.fileDirExists(PicFileParameter.filePath)
        FileUtils.fileDirExists(PicFileParameter.tempFilePath)
        FileUtils.fileDirExists(PicFileParameter.filePath_big)
        FileUtils.fileDirExists(PicFileParameter.filePath_video)
        // The API and both UDP socket singletons get the drone here, before any list or file
        // request is sent through them.
        AlbumAPI.getInstance().init(getDrone())
        PicUDPSendSocket.getInstance().setDecodeData(getDrone())
        PicUDPACKSendSocket.getInstance().setPicACKSend(getDrone())
        getDrone().sendMsgAPIH517A.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        initView()
        delayType = 2
        // Sticky subscription delivered on the main thread, so taskList is changed only there. The
        // activity receives its own posts too: rxNoticeTaskStop's useType 2 comes back here and
        // stops every task.
        val disposable = RxBus.getDefault().toObservableSticky(PicBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // Handles useType 0 (hide list), 1 and 2 (stop tasks), 3 and 4 (start), 6
                    // (delete), 10 (selection sync) and 13 (add). Codes 7, 8, 9, 11 and 12, which
                    // this class posts, match no branch.
                    when (it.useType) {
                        0 -> {
                            hideFragment()
                        }
                        // 单个任务重置为停止状态
                        1 -> {
                            // Ends the run, which also disposes the speed ticker. State 4 is what
                            // the HTTP read loop checks to stop, and progress and receive are
                            // zeroed so the list redraws from nothing.
                            changeDownLoadUse(0, false)
                            runOnUiThread {
                                // useType 1 requires picBean to be set, since it is dereferenced
                                // with !!.
                                val index = taskList.indexOf(it.picBean!!)
                                if (index >= 0) {
                                    taskList[index].state = 4
                                    taskList[index].progress = 0
                                    taskList[index].receive = 0
                                }
                            }
                        }
                        // 列表中的任务重置为停止状态
                        2 -> {
                            // onPause posts this code with the whole taskList, so leaving the
                            // screen stops every queued task.
                            changeDownLoadUse(0, false)
                            runOnUiThread {
                                for (picBean in it.picList) {
                                    val index = taskList.indexOf(picBean)
                                    if (index >= 0) {
                                        taskList[index].state = 4
                                        taskList[index].progress = 0
                                        taskList[index].receive = 0
                                    }
                                }
                            }
                        }
                        3, 4 -> {
                            // Both codes start downloading the same way the download button does.
                            downloadSelect()
                        }
                        // 图片或视频下载删除
                        6 -> {
                            for (picBean in it.picList) {
                                // A bean in state 2 is treated as the one in transfer, so deleting
                                // it first ends the run and marks currentDownload as stopped, then
                                // removes it.
                                if (picBean.state == 2) {
                                    changeDownLoadUse(0, false)
                                    currentDownload?.state = 4
                                    currentDownload = null
                                }
                                val index = taskList.indexOf(picBean)
                                if (index >= 0) {
                                    taskList.removeAt(index)
                                }
                            }
                        }
                        // 选择数量变化，同步下载列表
                        10 -> {
                            // The delete and download buttons are enabled only while at least one
                            // item is selected.
                            mVBind.tvSelectItemCount.text = String.format(getString(R.string.selected_item_count), it.picList.size.toString())
                            mVBind.hDelete.isEnabled = it.picList.isNotEmpty()
                            mVBind.hDowload.isEnabled = it.picList.isNotEmpty()

                            // fileType 1 (pictures) works only on beans of type 1, and fileType 2
                            // (videos) only on type 3. Changing the picture selection therefore
                            // never touches queued videos.
                            if (it.fileType == 1) {
                                // An empty selection drops every task of that type from the queue,
                                // whatever its state.
                                if (it.picList.isEmpty()) {
                                    val iterator = taskList.iterator()
                                    while (iterator.hasNext()) {
                                        if (iterator.next().type == 1) {
                                            iterator.remove()
                                        }
                                    }
                                } else {
                                    // Iterates over an array copy so taskList.remove inside the
                                    // loop does not break the iteration. Only state-0 beans that
                                    // are no longer selected are dropped. E.g. taskList [A(state
                                    // 0), B(state 2)] with selection [C] leaves [B, C].
                                    taskList.toTypedArray().asIterable().forEach { picBean ->
                                        if (picBean.type == 1) {
                                            if (picBean.state == 0 && !it.picList.contains(picBean)) {
                                                taskList.remove(picBean)
                                            }
                                        }
                                    }
                                    // Replaces equal beans with the incoming instances and appends
                                    // new ones at the end, so queue order is first-added first.
                                    it.picList.forEach { picBean ->
                                        val index = taskList.indexOf(picBean)
                                        if (index >= 0) {
                                            taskList[index] = picBean
                                        } else {
                                            taskList.add(picBean)
                                        }
                                    }
                                }
                            } else if (it.fileType == 2) {
                                // Same handling as the picture branch, applied to type-3 (video)
                                // beans.
                                if (it.picList.isEmpty()) {
                                    val iterator = taskList.iterator()
                                    while (iterator.hasNext()) {
                                        if (iterator.next().type == 3) {
                                            iterator.remove()
                                        }
                                    }
                                } else {
                                    // Removes unselected video tasks that are still in state 0.
                                    // Tasks already started stay in the queue.
                                    taskList.toTypedArray().asIterable().forEach { picBean ->
                                        if (picBean.type == 3) {
                                            if (picBean.state == 0 && !it.picList.contains(picBean)) {
                                                taskList.remove(picBean)
                                            }
                                        }
                                    }
                                    it.picList.forEach { picBean ->
                                        val index = taskList.indexOf(picBean)
                                        if (index >= 0) {
                                            taskList[index] = picBean
                                        } else {
                                            taskList.add(picBean)
                                        }
                                    }
                                }
                            }
                        }
                        // 任务添加下载列表
                        13 -> {
                            // Unlike useType 10, adding never drops unselected beans. It only
                            // merges, except that an empty list clears all tasks of that type.
                            if (it.fileType == 1) {
                                if (it.picList.isEmpty()) {
                                    val iterator = taskList.iterator()
                                    while (iterator.hasNext()) {
                                        if (iterator.next().type == 1) {
                                            iterator.remove()
                                        }
                                    }
                                } else {
                                    it.picList.forEach { picBean ->
                                        val index = taskList.indexOf(picBean)
                                        if (index >= 0) {
                                            taskList[index] = picBean
                                        } else {
                                            taskList.add(picBean)
                                        }
                                    }
                                }
                            } else if (it.fileType == 2) {
                                if (it.picList.isEmpty()) {
                                    val iterator = taskList.iterator()
                                    while (iterator.hasNext()) {
                                        if (iterator.next().type == 3) {
                                            iterator.remove()
                                        }
                                    }
                                } else {
                                    it.picList.forEach { picBean ->
                                        val index = taskList.indexOf(picBean)
                                        if (index >= 0) {
                                            taskList[index] = picBean
                                        } else {
                                            taskList.add(picBean)
                                        }
                                    }
                                }
                            } else {
                                // 先添加当前任务
                                val f = it.picBean
                                // For any other fileType, the single picBean is merged before the
                                // selection. A new bean therefore lands ahead of the selected ones
                                // in the queue.
                                if (f != null) {
                                    val index = taskList.indexOf(f)
                                    if (index >= 0) {
                                        taskList[index] = f
                                    } else {
                                        taskList.add(f)
                                    }
                                }
                                // 再添加选择的任务
                                it.picList.forEach { picBean ->
                                    val index = taskList.indexOf(picBean)
                                    if (index >= 0) {
                                        taskList[index] = picBean
                                    } else {
                                        taskList.add(picBean)
                                    }
                                }
                            }
                        }
                    }
                }
        addSubscription(disposable)
        // message
        val disposable2 = RxBus.getDefault().toObservableSticky(MessageBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Skips null events.
                    if (it == null) return@subscribe
                    // Only the DOWNLOAD_SUCCESS type is handled. The HTTP worker posts it when a
                    // transfer ends without an error.
                    if (it.type == "DOWNLOAD_SUCCESS") {
                        dealDownLoadSuccessMessage()
                    }
                }
        addSubscription(disposable2)

        // Only this wireless mode needs the HTTP path prefixes. The timer callback requests them
        // while either prefix is empty and cancels itself once both are set.
        if (Utils.isH717kAirAndWirelessMode(getDrone())){
            RxTimerUtil.timer("picPathPrefix", 500) {
                runOnUiThread {
                    if (APPSetting.picPathPrefix.isNotEmpty() && APPSetting.videoPathPrefix.isNotEmpty()){
                        RxTimerUtil.cancel("picPathPrefix")
                        return@runOnUiThread
                    }
                    AlbumAPI.getInstance().reqPicFilePathPrefix()
                }
            }
        }

    }

    /**
     * 文件下载后通知拷贝到文件目录
     */
    private fun dealDownLoadSuccessMessage() {
        runOnUiThread {
            // A queued download is finalised only while a run is active. Otherwise the message
            // closes the PicFileSave transfer and clears its file name.
            if (isDownloading) {
                val tempFile = File(PicFileParameter.tempFilePath + currentDownload?.detailsName)
                // A missing or empty temp file is not counted as a success. The task
                // leaves taskList with a failure notice, so downloadFile does not pick it again.
                if (tempFile.exists() && tempFile.length() > 0) {
                    // Type 3 beans are videos and go to the video directory. Every other type goes
                    // to the full-size picture directory.
                    if (currentDownload?.type == 3) {
                        FileUtil.obtainCopyFile(tempFile, PicFileParameter.filePath_video, currentDownload?.detailsName)
                    } else {
                        FileUtil.obtainCopyFile(tempFile, PicFileParameter.filePath_big, currentDownload?.detailsName)
                    }
                    // The temp copy is deleted once it has been copied, so the temp directory
                    // holds only transfers in progress.
                    FileUtils.DeleteFile(tempFile)
                    //通知手机相册刷新
                    val detailsPath = currentDownload?.detailsPath
                    // detailsPath must be non-null here or the !! throws. The path is passed to
                    // the media scanner so the file gets indexed.
                    val file = File(detailsPath!!)
                    MediaScannerConnection.scanFile(activity, arrayOf(file.toString()), null, null)
                    //复制私有目录下的图片把它显示到系统相册上
                    VideoUtil.copyPrivateToDownload(activity, currentDownload?.detailsPath!!, (file.name), currentDownload?.type == 3)
                    LogX.e("※※※文件列表 -> 文件下载完成，通知手机相册刷新合并Copy文件到应用文件目录")
                    // downloadSuccess removes the task and starts the next one, so the queue
                    // carries on from here.
                    downloadSuccess()
                } else {
                    // On a failed transfer the ticker is stopped before the next task starts, so
                    // the tickers do not pile up.
                    if (mDisposable != null && !mDisposable.isDisposed) {
                        mDisposable.dispose()
                    }
                    currentDownload?.let {
                        taskList.remove(it)
                        rxNoticeTaskFailure(it, "下载失败")
                    }
                    // An emptied queue ends without the all-done success toast.
                    if (taskList.size > 0) downloadNext() else changeDownLoadUse(0, false)
                }
            } else {
                PicFileSave.getInstance().transmissionComplete()
                PicFileSave.getInstance().setFilename("")
            }
        }

    }

    private fun initView() {
        // Two pages, and offscreenPageLimit equals the page count, so both fragments stay alive.
        // selectAll, cancelAll and setEdit always reach a live fragment.
        fragmentList.clear()
        airPicFragment = AirPicFragment.newInstance()
        airVideoFragment = AirVideoFragment.newInstance()
        fragmentList.add(airPicFragment!!)
        fragmentList.add(airVideoFragment!!)
        mPagerAdapter = TabStateFragmentAdapter(supportFragmentManager, fragmentList, lifecycle)
        mVBind.viewpager.adapter = mPagerAdapter
        mVBind.viewpager.offscreenPageLimit = fragmentList.size
        mVBind.viewpager.registerOnPageChangeCallback(onPageChangeListener)
        mVBind.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mVBind.viewpager.currentItem = 0
        // The download list is added hidden and later toggled with show and hide, so it keeps its
        // state. commitAllowingStateLoss lets the transaction run even after state has been saved.
        downloadListFragment = DownloadListFragment.newInstance()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.flDownLoadView, downloadListFragment!!)
        fragmentTransaction.hide(downloadListFragment as DownloadListFragment)
        fragmentTransaction.commitAllowingStateLoss()

        onClickOption()
    }

    //选择点击事件
    private fun onClickOption() {

        mVBind.picBack.setOnClickListener {
            exitPicActivity()
        }
        mVBind.picBt.setOnClickListener {
            // Ignores taps on the tab that is already shown.
            if (mVBind.viewpager.currentItem == 0) return@setOnClickListener
            mVBind.viewpager.currentItem = 0
        }
        mVBind.videoBt.setOnClickListener {
            if (mVBind.viewpager.currentItem == 1) return@setOnClickListener
            mVBind.viewpager.currentItem = 1
        }
        mVBind.picSelect.setOnClickListener {
            editStatus(true)
        }
        mVBind.picSelectAll.setOnClickListener {
            if (currentView == 0) {
                airPicFragment?.selectAll()
            } else {
                airVideoFragment?.selectAll()
            }
        }
        mVBind.picCancel.setOnClickListener {
            editStatus(false)
            if (currentView == 0) {
                airPicFragment?.cancelAll()
            } else {
                airVideoFragment?.cancelAll()
            }
        }
        mVBind.hDelete.setOnClickListener {
            // Deleting is refused during a download, because it could remove or reset the task
            // being transferred.
            if (isDownloading) {
                showShortToast(getString(R.string.download_message))
                return@setOnClickListener
            }
            if (currentView == 0) {
                airPicFragment?.deleteSelect()
            } else {
                airVideoFragment?.deleteSelect()
            }
        }
        mVBind.hDowload.setOnClickListener {
            // 下载
            if (downloadSelect()) {
                editStatus(false)
            }
        }

        mVBind.hDowloadList.setOnClickListener {
            // 显示下载列表
            showFragment()
        }

    }

    //编辑状态
    private fun editStatus(isEdit: Boolean) {
        // Entering edit mode disables delete and download until a useType 10 message reports a
        // non-empty selection.
        if (isEdit) {
            mVBind.picCancel.visibility = View.VISIBLE
            mVBind.picBack.visibility = View.GONE
            mVBind.picSelect.visibility = View.GONE
            mVBind.picSelectAll.visibility = View.VISIBLE
            mVBind.picBoomLay.visibility = View.VISIBLE
            mVBind.picBoomLay2.visibility = View.GONE

            mVBind.alretraShareTitleGroup.visibility = View.GONE
            mVBind.tvSelectItemCount.visibility = View.VISIBLE
            mVBind.hDelete.isEnabled = false
            mVBind.hDowload.isEnabled = false
        } else {
            mVBind.picCancel.visibility = View.GONE
            mVBind.picBack.visibility = View.VISIBLE
            mVBind.picSelect.visibility = View.VISIBLE
            mVBind.picSelectAll.visibility = View.GONE
            mVBind.picBoomLay.visibility = View.GONE
            mVBind.alretraShareTitleGroup.visibility = View.VISIBLE
            mVBind.tvSelectItemCount.visibility = View.GONE
            // After edit mode ends, the picBoomLay2 bar shows only while a download is running.
            if (isDownloading) {
                mVBind.picBoomLay2.visibility = View.VISIBLE
            } else {
                mVBind.picBoomLay2.visibility = View.GONE
            }
        }
        // Only the current page's flag and fragment are updated, so the other page keeps its own
        // edit state.
        if (currentView == 0) {
            isPicEdit = isEdit
            airPicFragment?.setEdit(isEdit)
        }
        if (currentView == 1) {
            isVideoEdit = isEdit
            airVideoFragment?.setEdit(isEdit)
        }
    }

    //选择图片界面
    private fun choosePicView() {
        currentView = 0
        val context=getActivity()
        mVBind.picBt.setTextColor(ContextCompat.getColor(context,R.color.main_color))
        mVBind.picBt.setBackgroundResource((R.drawable.alretra_501_share_title_tab_bg))
        mVBind.videoBt.setTextColor(ContextCompat.getColor(context,R.color.color_999999))
        mVBind.videoBt.setBackgroundResource(R.color.transparent)
        mVBind.picBt.isChecked = true
        mVBind.videoBt.isChecked = false
        // Restores the picture page's edit mode when arriving from the video page. Nothing changes
        // when both flags are equal.
        if (isVideoEdit && !isPicEdit) {
            editStatus(false)
        }
        if (!isVideoEdit && isPicEdit) {
            editStatus(true)
        }
    }

    //选择视频界面
    private fun chooseVideoView() {
        currentView = 1
        val context=getActivity()
        mVBind.picBt.setTextColor(ContextCompat.getColor(context,R.color.color_999999))
        mVBind.picBt.setBackgroundResource(R.color.transparent)
        mVBind.videoBt.setTextColor(ContextCompat.getColor(context,R.color.main_color))
        mVBind.videoBt.setBackgroundResource((R.drawable.alretra_501_share_title_tab_bg))
        mVBind.picBt.isChecked = false
        mVBind.videoBt.isChecked = true
        hadRequestVideoT = true
        // Mirrors choosePicView for the video page.
        if (isPicEdit && !isVideoEdit) {
            editStatus(false)
        }
        if (!isPicEdit && isVideoEdit) {
            editStatus(true)
        }
    }

    private val onPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // The drone's deal status is switched before the fragment asks for its list, with 1
            // for pictures and 2 for videos.
            when (position) {
                0 -> {
                    getDrone().airAlbumManager.setDealStatus(1)
                    choosePicView()
                    airPicFragment?.requestPicData()
                }
                1 -> {
                    //获取视频列表
                    getDrone().airAlbumManager.setDealStatus(2)
                    chooseVideoView()
                    airVideoFragment?. requestVideoData()
                }
            }
            // The first selection loads only the chosen page. Every later selection also makes
            // both fragments call requestData.
            if (isLoadData) {
                airPicFragment?. requestData()
                airVideoFragment?.requestData()
            }
            isLoadData = true
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Back goes through exitPicActivity so the cleanup runs. Returning true keeps the
            // default back handling from also running.
            KeyEvent.KEYCODE_BACK -> {
                exitPicActivity()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun exitPicActivity() {
        TypeCommon.isInAblum = false
        // Collects the thumbnail path of every listed video and picture as the keep list for
        // cleanUseless over filePath. With no listed items the cleanup is skipped entirely.
        val imageCacheKeyList: MutableList<String> = ArrayList()
        for (i in getDrone().airAlbumManager.airVideoManager.videoList.indices) {
            val videoBean: PicBean = getDrone().airAlbumManager.airVideoManager.videoList[i]
            imageCacheKeyList.add(videoBean.thumbnailPath)
        }
        for (i in getDrone().airAlbumManager.airPicManager.picList.indices) {
            val picBean: PicBean = getDrone().airAlbumManager.airPicManager.picList[i]
            imageCacheKeyList.add(picBean.thumbnailPath)
        }
        if (imageCacheKeyList.isNotEmpty()) {
            FileUtils.cleanUseless(PicFileParameter.filePath, imageCacheKeyList)
        }
        // After the cache cleanup, the album state is cleared, both UDP sockets are closed and the
        // temp directory is deleted before the screen finishes.
        getDrone().airAlbumManager.clear()
        PicUDPSendSocket.getInstance().onClose()
        PicUDPACKSendSocket.getInstance().onClose()
        FileUtil.deleteDir(PicFileParameter.tempFilePath)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // 任务全部结束下载
        rxNoticeTaskStop(taskList)
        changeDownLoadUse(0, false)
    }

    //--------------------------------下载---------------------------------
    //隐藏fragment
    private fun hideFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Both helpers do nothing when the download list fragment was never created.
        if (downloadListFragment != null) {
            fragmentTransaction.hide(downloadListFragment as DownloadListFragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun showFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (downloadListFragment != null) {
            fragmentTransaction.show(downloadListFragment as DownloadListFragment)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun downloadRawTipsDialog() {
        CommonSingleDialog.Builder(activity)
            .addTitle(getString(R.string.title_alert))
            .addContent(getString(R.string.Raw_unsurport_download))
            .addConfirmText(getString(R.string.h501m_surround_study_tip14))
            .addClickListener(object : CommonSingleDialog.OnCommonClickListener {
                override fun doConfirm() {
                }

            })
            .build()
            .show()
    }

    private fun downloadSelect(): Boolean {
        // When idle, walks a copy of the queue. Tasks whose detailsPath already exists or whose
        // state is 3 are dropped, and so are names ending in .DNG or .RAW, which also trigger the
        // dialog. E.g. [new a.JPG, new b.DNG, saved c.JPG] leaves only a.JPG.
        if (!isDownloading) {
            var hasRaw = false
            val taskTempList = ArrayList(taskList)
            for (t in taskTempList) {
                if (!FileUtil.fileIsExists(t.detailsPath) && t.state != 3) {
                    if (t.serviceName.endsWith(".DNG") || t.serviceName.endsWith(".RAW")) {
                        hasRaw = true
                        taskList.remove(t)
                    }
                } else {
                    taskList.remove(t)
                }
            }
            if (hasRaw) {
                downloadRawTipsDialog()
            }
            // The filtered list is published as useType 11 even when it is empty, so the download
            // list matches the queue.
            rxNoticeAddTaskList(taskList)
            // Returns true only when a download starts. An empty queue ends the run and returns
            // false.
            if (taskList.size > 0) {
                downloadFile()
                return true
            } else {
                changeDownLoadUse(0, false)
            }
            return false
        } else {
            // While a run is active, the updated list is only republished and isDownloading stays
            // true. The new tasks wait until downloadNext picks them up.
            rxNoticeAddTaskList(taskList)
            val size = taskList.size
            changeDownLoadUse(0, true)
        }
        return true

    }

    // 下载成功
    private fun downloadSuccess() {
        // The progress ticker is stopped before anything else, so no progress notice arrives after
        // the success notice.
        if (mDisposable != null && !mDisposable.isDisposed) {
            mDisposable.dispose()
        }
        // The success notice is posted before the task is removed from the queue, and the next
        // download starts only after the temp file is deleted.
        if (currentDownload == null) return
        // 下载成功
        rxNoticeTaskSuccess(currentDownload!!)
        // 移除当前任务
        taskList.remove(currentDownload!!)
        // 移除临时文件夹内的文件
        FileUtil.deleteFile(PicFileParameter.tempFilePath + currentDownload!!.detailsName)
        // 尝试下载下一个任务
        downloadNext()
    }

    // 尝试下载下一个任务
    private fun downloadNext() {
        // An empty queue ends the run, shows the all-done toast and posts MainResoursBus(1, 0, 0)
        // sticky.
        if (taskList.size > 0) {
            downloadFile()
        } else {
            changeDownLoadUse(0, false)
            showShortToast(getString(R.string.alretra_alretra_home_title_share_download_success))
            // 下载完成
            RxBus.getDefault().postSticky(MainResoursBus(1, 0, 0))
        }
    }

    // 下载
    private fun downloadFile() {
        // Picks the first task in state 2, then state 1, then state 0. Tasks in any other state,
        // such as 3 or 4, are never picked, so a queue holding only those ends the run. E.g.
        // [A(0), B(1)] picks B.
        currentDownload = null
        for (t in taskList) {
            if (t.state == 2) {
                currentDownload = t
                break
            }
        }
        if (currentDownload == null) {
            for (t in taskList) {
                if (t.state == 1) {
                    currentDownload = t
                    break
                }
            }
        }
        if (currentDownload == null) {
            for (t in taskList) {
                if (t.state == 0) {
                    currentDownload = t
                    break
                }
            }
        }
        if (currentDownload != null) {
            // 1:图片,2:视频
            val fileType = if (currentDownload?.type == 3) 2 else 1
            // 检查文件是否存在，已有则删除并不下载
            if (FileUtil.fileIsExists(currentDownload?.detailsPath)) {
                // 下载成功
                downloadSuccess()
            } else { // 不存在，则下载
                val transFileType = if (currentDownload?.type == 3) PicFileParameter.FILETYPE.FILE_VIDEO.value else PicFileParameter.FILETYPE.FILE_PIC.value
                // Posts one progress notice for the chosen task from the counters left by the
                // previous transfer, then zeroes both counters so the new transfer's speed starts
                // at zero.
                val receive = currentSize - lastSize
                lastSize = currentSize // 保存当前下载大小
                // 下载列表刷新当前数据
                rxNoticeTaskDownload(currentDownload!!, currentSize, receive)

                currentSize = 0L
                lastSize = 0L
                // This mode fetches over HTTP using the prefixes gathered in initWidget. Every
                // other mode requests the file data through AlbumAPI and receives it via
                // PicFileSave.
                if (Utils.isH717kAirAndWirelessMode(getDrone())){

                    var url : String
                    if (fileType == 1){
                        // A picture URL adds a folder taken from the text before the first
                        // underscore of serviceName. E.g. serviceName X_Y.JPG becomes
                        // prefix/X/X_Y.JPG, while videos use prefix/serviceName.
                        val temp = currentDownload?.serviceName!!.split("_")
                        val prefix = APPSetting.picPathPrefix
                        val serviceNamePrefix = if (temp.isNotEmpty()) temp[0] else ""
                        url = "http://192.168.31.111:80$prefix/$serviceNamePrefix/${currentDownload?.serviceName}"
                    }else{
                        val prefix = APPSetting.videoPathPrefix
                        url = "http://192.168.31.111:80$prefix/${currentDownload?.serviceName}"
                    }
                    // Marks the run as active before the worker starts, so its DOWNLOAD_SUCCESS
                    // message is handled as a queue completion.
                    changeDownLoadUse(fileType, true)
                    download(url,PicFileParameter.tempFilePath, currentDownload?.detailsName!!, fileType)
                } else {
                    // 获取大小，计算文件传输网速
                    obtainReceiveTime(currentDownload!!)
                    // 开始下载文件
                    PicFileSave.getInstance().setFilename(PicFileParameter.tempFilePath + currentDownload?.detailsName)
                    // process updates currentSize, which the ticker reads. onFailed only posts a
                    // failure notice for the current task.
                    PicFileSave.getInstance().setFileOperateCallback(object : PicFileSave.FileOperateCallback {
                        override fun process(process: Long, receive: Long) {
                            currentSize = process
                        }

                        override fun onFailed(error: String) {
                            if (currentDownload == null) return
                            rxNoticeTaskFailure(currentDownload!!, error)
                        }
                    })
                    val state = shortArrayOf(0)
                    LogX.e("※※※发送指令准备传输文件数据 -> 下载对象 = ${currentDownload?.toString()}")
                    AlbumAPI.getInstance().reqPicDatasList(currentDownload?.serviceName!!, transFileType, PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value, state)
                    // The run is marked active after the request is sent, with fileType 1 or 2 for
                    // the download-state notice.
                    changeDownLoadUse(fileType, true)
                }
            }
        } else {
            // Nothing eligible is left in the queue, so the run ends.
            changeDownLoadUse(0, false)
        }
    }

    private fun download(url: String, savePath: String, fileName: String, fileType: Int) {
        // Set by any failure inside the worker and read at the end to choose between a failure
        // notice and DOWNLOAD_SUCCESS.
        var isError = false
        if (null == httpClient) {
            httpClient = OkHttpClient()
        }
        // The worker keeps its own reference to the task, so its notices and its state-4 check
        // still concern this task even after currentDownload changes.
        val task = currentDownload!!
        synThread = Thread {
            var sis: InputStream? = null
            var fos: FileOutputStream? = null
            try {
                // Returns before the request when the screen has already been destroyed.
                if (DataHolder.getInstance().isQuit) {
                    synThread = null
                    return@Thread
                }
                val request: Request = Request.Builder().url(url).build()
                val call: Call = httpClient!!.newCall(request)
                val response: Response = call.execute()
                // A non-200 response writes no file and leaves isError false. DOWNLOAD_SUCCESS is
                // still posted, but dealDownLoadSuccessMessage then finds no temp file and handles
                // it as a failure.
                if (response.code == 200) {
                    if (!File(savePath).exists()){
                        File(savePath).mkdirs()
                    }
                    sis = response.body!!.byteStream()
                    val buf = ByteArray(1024)
                    var len = 0
                    try {
                        val file = File("$savePath$fileName")
                        fos = FileOutputStream(file)
                        var currentFileSize: Long = 0
                        // OkHttp reports -1 here when the length is unknown. That value is stored
                        // as the task's fSize.
                        val contentLength = response.body!!.contentLength()
                        task.fSize = contentLength
                        currentSize = contentLength
                        // Every second on the main thread, posts the byte count written so far as
                        // the task's progress.
                        mDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // 开始计算网速 刷新列表
                                val receive = currentSize - lastSize
                                lastSize = currentSize
                                rxNoticeTaskDownload(task, currentFileSize, receive)
                            }
                        addSubscription(mDisposable)
                        // Copies in 1024-byte chunks and flushes each one. The loop stops early
                        // when the activity is gone or the task has been set to state 4 by a stop
                        // message.
                        while (sis.read(buf).also { len = it } != -1) {
                            fos.write(buf, 0, len)
                            fos.flush()
                            currentFileSize += len.toLong()

                            //exit
                            if (activity == null) break
                            if (task.state == 4) break
                        }
                        // The final notice reports contentLength as both progress and speed, so
                        // the list shows the file as complete.
                        rxNoticeTaskDownload(task, contentLength, contentLength)
                    } catch (e: Exception) {
                        isError = true
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                isError = true
            } finally {
                try {
                    sis?.close()
                } catch (e: IOException) {
                    isError = true
                }
                try {
                    fos?.close()
                } catch (e: IOException) {
                    isError = true
                }

                // Disposed in finally, so the ticker stops on success, on error and on early exit.
                if (mDisposable != null && !mDisposable.isDisposed) {
                    mDisposable.dispose()
                }

                // A stopped task, or one whose screen is gone, gets no notice at all. The stop
                // handler has already reset it.
                if (activity == null) return@Thread
                if (task.state == 4) return@Thread
                // Success is posted through the sticky MessageBus instead of being handled here.
                // The copy and queue advance then run in dealDownLoadSuccessMessage on the main
                // thread.
                runOnUiThread {
                    if (isError) {
                        rxNoticeTaskFailure(task, "下载失败")
                    } else {
                        // 通过MessageBus通知下载完成
                        RxBus.getDefault().postSticky(MessageBus("下载成功", "DOWNLOAD_SUCCESS"))
                    }
                }
            }
        }
        synThread!!.start()
    }

    private fun obtainReceiveTime(picBean: PicBean) {
        // 开始计算网速 刷新列表
        mDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isDownloading) {
                        val receive = currentSize - lastSize
                        lastSize = currentSize
                        LogX.e("※※※文件传输中Value ->  picBean = $picBean  currentSize = $currentSize  receive = $receive")
                        rxNoticeTaskDownload(picBean, currentSize, receive)
                    }
                }
        addSubscription(mDisposable)
    }

    private fun changeDownLoadUse(fileType: Int, isDown: Boolean) {
        // The only place isDownloading changes. Every change is broadcast as useType 12 with
        // fileType, and ending a run also disposes the ticker.
        isDownloading = isDown
        rxNoticeDownloadState(fileType, isDown)
        if (!isDown) {
            if (mDisposable != null && !mDisposable.isDisposed) {
                mDisposable.dispose()
            }
        }
    }

    // 文件传输失败|下载失败
    private fun rxNoticeTaskFailure(picBean: PicBean, err: String) {
        // useType 7 carries the failed bean and its error text to the download list.
        val msg = PicBus()
        msg.useType = 7
        msg.fileType = 0
        msg.picBean = picBean
        msg.error = err
        RxBus.getDefault().postSticky(msg)
    }

    // 文件传输成功|下载成功
    private fun rxNoticeTaskSuccess(picBean: PicBean) {
        // useType 8 marks the bean as finished in the download list.
        val msg = PicBus()
        msg.useType = 8
        msg.fileType = 0
        msg.picBean = picBean
        RxBus.getDefault().postSticky(msg)
    }

    // 更新文件传输信息|下载进度
    fun rxNoticeTaskDownload(picBean: PicBean, currentSize: Long, netSpeed: Long) {
        // useType 9 carries the progress in process and the bytes per tick in receive.
        val msg = PicBus()
        msg.useType = 9
        msg.fileType = 0
        msg.picBean = picBean
        msg.process = currentSize
        msg.receive = netSpeed
        RxBus.getDefault().postSticky(msg)
    }

    // 任务添加下载列表
    private fun rxNoticeAddTaskList(picList: List<PicBean>) {
        // useType 11 publishes the whole queue to the download list.
        val msg = PicBus()
        msg.useType = 11
        msg.fileType = 0
        msg.picList = picList
        RxBus.getDefault().postSticky(msg)
    }

    // 下载状态通知
    private fun rxNoticeDownloadState(fileType: Int, isDownload: Boolean) {
        val msg = PicBus()
        msg.useType = 12
        msg.fileType = fileType
        msg.isDownloading = isDownload
        RxBus.getDefault().postSticky(msg)
    }

    // 任务全部结束下载
    private fun rxNoticeTaskStop(picList: List<PicBean>) {
        // useType 2 is also handled by this activity's own subscription, which resets every listed
        // task to state 4.
        val msg = PicBus()
        msg.useType = 2
        msg.fileType = 0
        msg.picList = picList
        RxBus.getDefault().postSticky(msg)
    }

    override fun initPreData(): BasePresenter? {
        // This screen uses no presenter.
        return null
    }

    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    /**
     * A heartbeat re-arms the disconnection check. Only the first disconnection after it shows the
     * dialog and deletes the current task's temp file, and repeated disconnection events are
     * ignored until the next heartbeat.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isDisconnection = false
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                if (!isDisconnection) {
                    isDisconnection = true
                    disconnectionTipsDialog()
                    if (currentDownload == null) return
                    FileUtils.DeleteFile(File(PicFileParameter.tempFilePath + currentDownload?.detailsName))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Starts true, so a disconnection event before any heartbeat shows no dialog.
     */
    private var isDisconnection = true

    private fun disconnectionTipsDialog() {
        CommonSingleDialog.Builder(activity)
            .addTitle(getString(R.string.title_alert))
            .addContent(getString(R.string.PhotoManage_LinkBroken))
            .addConfirmText(getString(R.string.give_away_tips1))
            .addClickListener(object : CommonSingleDialog.OnCommonClickListener {
                override fun doConfirm() {}

            })
            .build()
            .show()
    }


}
