/*
 * Shows the aircraft's photo album as a five-column grid with a header row for each day, loads
 * thumbnails for the remote file list, and mirrors the state of download and delete tasks. mList
 * holds the rows on screen and taskList holds the selected or queued items. Two sticky RxBus
 * subscriptions drive the changes: PicBus events update download state in both lists, and
 * MessageBus events move the thumbnail cursor reqIndex through servicePicList or confirm a
 * deletion. Deletion works on one file at a time, always on taskList[0], with a 3 s retry timer.
 * Outbound PicBus posts tell the parent screen about selection and task changes.
 */
package com.alretra.alretra3.module.picPre.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.baseadapter.sticky.DefaultHeaderSpanSizeProvider
import com.briverel.hubsanlib.baseadapter.sticky.IHeaderProvider
import com.briverel.hubsanlib.baseadapter.sticky.StickyHeaderItemDecoration
import com.briverel.hubsanlib.baseadapter.sticky.StickyHeaderSpanSizeLookup
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonSingleDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentPicPreviewBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.hutils.PicFileSave
import com.alretra.alretra3.module.picPre.activity.ShowPicActivity
import com.alretra.alretra3.module.picPre.adapter.AirFileListAdapter
import com.alretra.alretra3.module.picPre.adapter.delegate.AirFileItemDelegate
import com.alretra.alretra3.module.picPre.adapter.delegate.HeaderItemDelegate
import com.alretra.alretra3.module.picPre.adapter.delegate.IAdapterDelegate
import com.alretra.alretra3.module.picPre.bean.MessageBus
import com.alretra.alretra3.module.picPre.bean.PicBean
import com.alretra.alretra3.module.picPre.bean.PicBus
import com.alretra.alretra3.module.picPre.listener.ClickSelectListener
import com.alretra.alretra3.module.picPre.listener.PicItemListener
import com.alretra.alretra3.module.picPre.service.AlbumAPI
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.utils.FileUtils
import com.bridalor.utils.AirType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The fragment is its own ClickSelectListener for day-header "select all" taps and its own
 * PicItemListener for grid item taps. Both adapter delegates receive `this`.
 */
class AirPicFragment : BasePermissionFragment<BasePresenter, FragmentPicPreviewBinding>(),
    ClickSelectListener, PicItemListener {

    companion object {
        /**
         * Holds the most recently created instance. onDestroy sets it back to null.
         */
        private var mFragment: AirPicFragment? = null

        /**
         * Each call creates a new fragment with an empty arguments bundle and overwrites
         * mFragment. The return type is nullable, but this path never returns null.
         */
        fun newInstance(): AirPicFragment? {
            mFragment = AirPicFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment
        }
    }

    /**
     * Decides what a grid tap does: in edit mode it toggles selection, otherwise it controls the
     * download or opens the preview.
     */
    private var isEditStatus = false//是否处于编辑模式
    private var itemDelegate: AirFileItemDelegate? = null
    private var headerDelegate: HeaderItemDelegate? = null
    private var mAdapter: AirFileListAdapter? = null
    private var mManager: GridLayoutManager? = null

    //文件预览列表
    private var mList = ArrayList<PicBean>()

    //下载任务列表
    private var taskList = ArrayList<PicBean>()
    /**
     * Sticky date header decoration. notifyData replaces it on every selection or edit-mode
     * change.
     */
    private var itemDecoration: StickyHeaderItemDecoration? = null

    /**
     * The file list read from drone.airAlbumManager.airPicManager when PIC_LIST_TRA_COMPLETE
     * arrives. reqIndex is the cursor for thumbnail fetching and only moves forward, except for
     * the single step back in requestThumb.
     */
    private var servicePicList = ArrayList<PicBean>()
    private var reqIndex = 0
    /**
     * Counts thumbnail retries for the current file. Errors arriving while it is 0, 1 or 2 trigger
     * another request, so a file gets at most four requests before it is skipped and the counter
     * goes back to 0.
     */
    private var thumbnailIndex = 0
    /**
     * Set by deleteSelect and cleared by deleteNext. A "FREMOVED" message is only acted on while
     * this is true.
     */
    private var isDeleting = false

    /**
     * Timeout counter for the current delete request. deleteSuccess and PicBus event 8 reset it.
     */
    private var reTryCount = 0
    private val reHandler = Handler(Looper.getMainLooper())
    /**
     * Runs 3000 ms after a delete request if no confirmation cancelled it. First timeout:
     * reTryCount becomes 1, which is below 2, so the request is sent again. Second timeout:
     * reTryCount becomes 2, so the counter resets, the head task is dropped without touching
     * mList, and the next file is processed.
     */
    private val reRunnable = Runnable {
        if (++reTryCount < 2) {
            deletePicVideo()
        } else {
            reTryCount = 0
            if (taskList.isNotEmpty()) taskList.removeAt(0)
            deleteNext()
        }
    }
    /**
     * Launcher for ShowPicActivity. Its result callback applies the operation that the detail
     * screen reports back.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Mirrors PicBus event 12. While true, "DOWNLOAD_SUCCESS" messages do not advance the
     * thumbnail cursor, and tapping a paused item queues it instead of starting it.
     */
    private var isDownloading = false

    /**
     * Set when a download starts (events 4, 3 and 12). The first progress event for a file of
     * unknown size uses it to mark the row as downloading once, then clears it.
     */
    private var isRefreshView = false

    /**
     * False until the first onResume, so the thumbnail timer only runs when the user comes back to
     * the fragment.
     */
    private var isResume = false

    /**
     * Counts rqRunnable polls while the FPV stream is on. The value is kept between polling runs.
     */
    var rqCount = 0

    private val rqHandler = Handler(Looper.getMainLooper())
    /**
     * Polls every 100 ms until the FPV stream is off, then requests the file list and stops
     * polling. While the stream stays on, every 11th poll sends a stream-off request: the count
     * goes 1 to 10, then reaches 11, which is above 10, so it resets. That gives roughly one
     * request per 1.1 s.
     */
    private val rqRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!drone.airBaseParameters.isFPVStreamOn) {
                requestPicList()
                // Removes anything still queued on rqHandler. Only rqRunnable is posted to this
                // handler.
                rqHandler.removeCallbacksAndMessages(null)
            } else {
                if (++rqCount > 10) {
                    rqCount = 0
                    AlbumAPI.getInstance()
                        .requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
                }
                rqHandler.postDelayed(this, 100)
            }
        }
    }

    /**
     * The fragment works without a presenter.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }


    /**
     * Builds the grid, subscribes to PicBus and MessageBus, and registers the result launcher.
     * AndroidX requires registerForActivityResult to be called before the fragment is STARTED, so
     * this method must run early in the lifecycle.
     */
    override fun initWidget() {
        LogX.e("luca.zhong log  加载相册图片列表 initWidget")
        //初始化相册视图
        initView()
        /**
         * 图片下载任务状态的监听通知
         */
        addSubscription(RxBus.getDefault()
            .toObservableSticky(PicBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Both subscriptions read sticky events, so the most recent event of each type is
                // delivered when they subscribe. useType selects the action, and most branches
                // only act when fileType is 0 or 1. indexOf relies on PicBean.equals, and each
                // list is updated on its own because the event's beans need not be the same
                // instances as those stored.
                when (it.useType) {
                    // Start all: each listed item becomes waiting (state 1) with its progress
                    // cleared, in both the grid and the task list.
                    4//全部下载
                    -> {
                        // observeOn already delivers on the main thread, so Activity.runOnUiThread
                        // runs the block immediately.
                        context.runOnUiThread {
                            if (it.fileType == 0 || it.fileType == 1) {
                                it.picList.forEachIndexed { i, picBean ->
                                    LogX.e("luca.zhong log 开始多个图片下载任务 任务" + i + "  ->  " + picBean)
                                    //刷新视图状态为等待下载
                                    isRefreshView = true
                                    val index1 = mList.indexOf(picBean)
                                    if (index1 >= 0) {
                                        mList[index1].state = 1
                                        mList[index1].progress = 0
                                        mList[index1].receive = 0
                                        mAdapter?.notifyItemChanged(index1)
                                    }
                                    val index2 = taskList.indexOf(picBean)
                                    if (index2 >= 0) {
                                        taskList[index2].state = 1
                                        taskList[index2].progress = 0
                                        taskList[index2].receive = 0
                                    }
                                }
                            }
                        }
                    }

                    // Pause all: each listed task becomes paused (state 4). The remote transfer is
                    // stopped and the partly written local file is deleted.
                    2//全部暂停
                    -> {
                        context.runOnUiThread {
                            it.picList.forEachIndexed { i, picBean ->
                                if (it.fileType == 0 || it.fileType == 1) {
                                    LogX.e("luca.zhong log 暂停多个图片下载任务 任务" + i + "  ->  " + picBean)
                                    val index2 = taskList.indexOf(picBean)
                                    if (index2 >= 0) {
                                        taskList[index2].state = 4
                                        taskList[index2].progress = 0
                                        taskList[index2].receive = 0
                                        // The stop and delete only happen for items found in
                                        // taskList. Items that only appear in mList just get their
                                        // row reset.
                                        AlbumAPI.getInstance()
                                            .picStop(taskList[index2].serviceName)
                                        FileUtils.DeleteFile(File(taskList[index2].detailsPath))
                                    }
                                    val index1 = mList.indexOf(picBean)
                                    if (index1 >= 0) {
                                        mList[index1].state = 4
                                        mList[index1].progress = 0
                                        mList[index1].receive = 0
                                        mAdapter?.notifyItemChanged(index1)
                                    }
                                }
                            }
                        }
                    }

                    // Start one: if the local file already exists the row shows as downloaded
                    // (state 3), otherwise as waiting (state 1). picBean!! throws if the event
                    // carries no bean.
                    3 -> {
                        context.runOnUiThread {
                            if (it.fileType == 0 || it.fileType == 1) {
                                LogX.e("luca.zhong log 开始单个图片下载任务 ->" + it.picBean)
                                isRefreshView = true
                                val index = mList.indexOf(it.picBean!!)
                                if (index >= 0) {
                                    //刷新视图状态为等待下载
                                    if (FileUtil.fileIsExists(mList[index].detailsPath)) {
                                        mList[index].state = 3
                                    } else {
                                        mList[index].state = 1
                                    }
                                    mList[index].progress = 0
                                    mList[index].receive = 0
                                    mAdapter?.notifyItemChanged(index)
                                }
                                val index2 = taskList.indexOf(it.picBean!!)
                                if (index2 >= 0) {
                                    if (FileUtil.fileIsExists(taskList[index2].detailsPath)) {
                                        taskList[index2].state = 3
                                    } else {
                                        taskList[index2].state = 1
                                    }
                                    taskList[index2].progress = 0
                                    taskList[index2].receive = 0
                                }
                            }
                        }
                    }

                    // Pause one: same effect as the pause-all branch, for the single bean in the
                    // event.
                    1 -> {
                        context.runOnUiThread {
                            //重置下载任务进度，方便显示再次可下载状态
                            if (it.fileType == 0 || it.fileType == 1) {
                                LogX.e("luca.zhong log 暂停单个图片下载任务 ->" + it.picBean)
                                val index2 = taskList.indexOf(it.picBean!!)
                                if (index2 >= 0) {
                                    taskList[index2].state = 4
                                    taskList[index2].progress = 0
                                    taskList[index2].receive = 0
                                    //停止下载任务并删除未完成的文件
                                    AlbumAPI.getInstance().picStop(taskList[index2].serviceName)
                                    FileUtils.DeleteFile(File(taskList[index2].detailsPath))
                                }
                                val index1 = mList.indexOf(it.picBean!!)
                                if (index1 >= 0) {
                                    mList[index1].state = 4
                                    mList[index1].progress = 0
                                    mList[index1].receive = 0
                                    mAdapter?.notifyItemChanged(index1)
                                }
                            }
                        }
                    }


                    // Progress update for the file currently transferring. Only mList changes;
                    // taskList keeps its last state.
                    9 -> {
                        context.runOnUiThread {
                            //刷新下载任务视图状态为正在下载
                            val index1 = mList.indexOf(it.picBean)
                            if (index1 >= 0) {
                                LogX.e(
                                    "luca.zhong log 图片传输中 ->  index = " + index1 + "   it.picBean = " + it.picBean
                                )
                                // `picBean?.fSize!!` throws if the event has no bean or no size.
                                // When the size is known, the percentage is received bytes over
                                // size times 100. Values above 100 are ignored so an over-count
                                // never moves the bar past full.
                                if (it.picBean?.fSize!! > 0) {
                                    val process = it.process / (it.picBean?.fSize!!) * 100
                                    if (process <= 100) {//接收大小超过文件实际大小时不更新进度
                                        mList[index1].state = 2
                                        mList[index1].progress = process.toInt()
                                        mList[index1].receive = it.receive
                                        mAdapter?.notifyItemChanged(index1)
                                        LogX.e(
                                            "luca.zhong log 图片传输中 -> 下载进度百分比 = " + process.toInt() + "  mList[" + index1 + "] = " + mList[index1].toString()
                                        )
                                    }
                                } else {
                                    // With no size, the percentage cannot be computed, so only the
                                    // first event after a start switches the row to downloading
                                    // (state 2).
                                    if (isRefreshView == true) {
                                        //刷新下载任务视图状态为正在下载
                                        mList[index1].state = 2
                                        mAdapter?.notifyItemChanged(index1)
                                        isRefreshView = false
                                    }
                                    LogX.e(
                                        "luca.zhong log 图片传输中 -> 无进度  isRefreshView = " + isRefreshView + "   mList[" + index1 + "] = " + mList[index1].toString()
                                    )
                                }
                            }
                        }
                    }

                    // Add to task list: each incoming bean becomes waiting. It replaces an equal
                    // entry in taskList or is appended, so taskList never holds two equal beans.
                    // Afterwards every selection is cleared.
                    11 -> {
                        context.runOnUiThread {
                            LogX.e("luca.zhong log 添加到下载任务列表 ->" + it.picList)
                            it.picList.forEachIndexed { i, b ->
                                b.state = 1
                                val index3 = mList.indexOf(b)
                                if (index3 >= 0) {
                                    mList[index3].state = 1
                                }
                                val index2 = taskList.indexOf(b)
                                if (index2 >= 0) {
                                    taskList[index2] = b
                                } else {
                                    taskList.add(b)
                                }
                            }
                            mList.forEachIndexed { index, picBean ->
                                picBean.isSelect = false
                            }
                            notifyDataSetChanged()
                        }
                    }


                    // Download-active flag from the parent. This branch needs no UI thread hop
                    // because it only sets fields.
                    12 -> {
                        isDownloading = it.isDownloading
                        if (isDownloading) {
                            LogX.e(
                                "luca.zhong log 图片传输开始 -> isDownloading = " + isDownloading
                            )
                            isRefreshView = true
                        }
                    }

                    // Delete tasks: a stop and file delete are only sent for items that are both
                    // downloading (state 2) and in taskList. The row goes back to downloaded (3)
                    // if the event bean says 3, otherwise to not downloaded (0), and the task is
                    // removed.
                    6 -> {
                        context.runOnUiThread {
                            it.picList.forEachIndexed { i, picBean ->
                                if (it.fileType == 0 || it.fileType == 1) {
                                    LogX.e("luca.zhong log 删除多个图片下载任务 -> 任务" + i + "  ->  " + picBean)
                                    if (picBean.state == 2 && taskList.contains(picBean)) {
                                        //如果正在下载中，则停止下载任务
                                        AlbumAPI.getInstance().picStop(picBean.serviceName)
                                        FileUtils.DeleteFile(File(picBean.detailsPath))
                                    }
                                    val index1 = mList.indexOf(picBean)
                                    if (index1 >= 0) {
                                        if (picBean.state == 3) {
                                            mList[index1].state = 3
                                        } else {
                                            mList[index1].state = 0
                                        }
                                        mAdapter?.notifyItemChanged(index1)
                                    }
                                    val index2 = taskList.indexOf(picBean)
                                    if (index2 >= 0) {
                                        // taskList.indexOf found the first equal element, so
                                        // removing that element here removes the same position.
                                        taskList.remove(taskList[index2])
                                    }
                                }
                            }
                        }
                    }

                    // Download failed: the row goes back to state 0. The task stays in taskList
                    // with state 0, so it can still be retried.
                    7 -> {
                        context.runOnUiThread {
                            val index = mList.indexOf(it.picBean)
                            if (index >= 0) {
                                LogX.e("luca.zhong log 下载失败 ->" + it.picBean)
                                mList[index].state = 0
                                mAdapter?.notifyItemChanged(index)
                            }
                            val index2 = taskList.indexOf(it.picBean)
                            if (index2 >= 0) {
                                taskList[index2].state = 0//失败的任务不从任务列表中移除
                            }
                        }
                    }

                    // Download finished: the row shows as downloaded (state 3) and the task leaves
                    // taskList.
                    8 -> {
                        reTryCount = 0
                        reHandler.removeCallbacksAndMessages(null)
                        context.runOnUiThread {
                            val index1 = mList.indexOf(it.picBean)
                            if (index1 >= 0) {
                                mList[index1].state = 3
                                LogX.e(
                                    "luca.zhong log 下载图片成功 -> index1 =  " + index1 + "    mList[" + index1 + "] = " + mList[index1].toString()
                                )
                                mAdapter?.notifyItemChanged(index1)
                            }
                            val index2 = taskList.indexOf(it.picBean)
                            if (index2 >= 0) {
                                taskList.removeAt(index2)
                            }
                        }
                    }

                    // Replaces matching entries in both lists with the event's instances, so their
                    // state, progress and receive values come from the sender. This class posts
                    // useType 13 itself from rxNoticeTaskListState.
                    13 -> {
                        //用最新的任务状态替换列表中的对应项
                        if (it.fileType == 0 || it.fileType == 1) {
                            it.picList.forEach { picBean ->
                                val index1 = mList.indexOf(picBean)
                                if (index1 >= 0) {
                                    mList[index1] = picBean
                                }
                                val index2 = taskList.indexOf(picBean)
                                if (index2 >= 0) {
                                    taskList[index2] = picBean
                                }
                            }
                            notifyDataSetChanged()
                        }
                    }
                }
            })

        // Album protocol messages. They drive thumbnail fetching and confirm deletions.
        addSubscription(RxBus.getDefault().toObservableSticky(
            MessageBus::class.java
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                // Every message is ignored unless the album manager's dealStatus equals 1, the
                // same condition requestThumb checks.
                if (drone.airAlbumManager.dealStatus != 1) return@subscribe

                requireActivity().runOnUiThread {

                    when (it.type) {
                        "FREMOVED" -> {
                            // Delete confirmation for taskList[0]. It only counts while a delete
                            // batch is running.
                            if (isDeleting) {
                                deleteSuccess()
                            }
                        }

                        "DOWNLOAD_SUCCESS" -> {
                            // While no download is active, this message counts as completion of
                            // the current thumbnail: the row is refreshed with the current bean
                            // and the cursor moves to the next file.
                            if (reqIndex < servicePicList.size && reqIndex >= 0) {
                                if (!isDownloading) {
                                    val newData = servicePicList[reqIndex]
                                    addPicDatas(newData)
                                    reqIndex++
                                    requestThumb()
                                }
                            }
                        }

                        "TRANSSTART" -> {
                        }

                        "STR_FILE_NOTEXIST" -> {
                            LogX.e(
                                "luca.zhong log 图片列表 -> 缩略图不存在 -> 文件不存在 ${it.type} "
                            )
                        }

                        "STR_THUMB_ERROR" -> {
                            // Thumbnail error. The bounds check stops a late message from indexing
                            // past the list.
                            if (reqIndex < servicePicList.size && reqIndex >= 0) {
                                //重试不足3次则重新请求，否则跳过此文件，获取下一个缩略图
                                if (thumbnailIndex < 3) {
                                    LogX.e(
                                        "luca.zhong log 图片列表 -> 获取缩略图失败 thumbnailIndex = ${thumbnailIndex}"
                                    )
                                    thumbnailIndex++
                                    requestThumb()
                                } else {
                                    thumbnailIndex = 0

                                    LogX.e(
                                        "luca.zhong log 图片列表 -> 获取缩略图失败 -> 收到Error 移除 ${servicePicList[reqIndex].serviceName}"
                                    )

                                    // After the retries are used up, the file is dropped from the
                                    // grid. If only one row is left (a lone header) the grid is
                                    // emptied; otherwise headers that no longer have pictures are
                                    // removed.
                                    val remove = servicePicList[reqIndex]
                                    mList.remove(remove)
                                    if (mList.size <= 1) {
                                        mList.clear()
                                    } else {
                                        removeDateTitle()
                                    }
                                    mAdapter?.notifyDataSetChanged()

                                    reqIndex++
                                    requestThumb()
                                }
                            }
                        }

                        "STR_THUMB_READY" -> {
                            LogX.e(
                                "luca.zhong log 图片列表 -> 获取缩略图成功并生成完成，重新请求缩略图 ${it.type}，开始下一个获取缩略图任务"
                            )
                            // Does not advance reqIndex. requestThumb finds the newly written
                            // non-empty thumbnail on disk, then refreshes the row and advances.
                            requestThumb()
                        }

                        "PIC_LIST_TRA_COMPLETE" -> {
                            LogX.e(
                                "luca.zhong log 图片列表 -> 开始获取缩略图"
                            )
                            // Builds the grid from the full list straight away, then fetches
                            // thumbnails starting at the current reqIndex.
                            servicePicList = drone.airAlbumManager.airPicManager.picList
                            addPicDatasList(servicePicList)
                            requestThumb()
                        }
                    }
                }
            })

        // Result from ShowPicActivity. The bean comes back under "PICBEAN" and the operation code
        // under "PICBEAN_USE".
        registerActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val picBean: PicBean?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // API 33 and later use the typed getParcelable overload; older versions
                        // use the deprecated untyped one.
                        picBean = result.data?.extras?.getParcelable(
                            "PICBEAN",
                            PicBean::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        picBean =
                            result.data?.extras?.getParcelable<PicBean>("PICBEAN")
                    }
                    // `extras!!` throws if a RESULT_OK result comes back without extras.
                    val opeType = result.data?.extras!!.getInt("PICBEAN_USE")
                    if (picBean != null) {
                        // The grid is updated here first, then the parent is told through useType
                        // 14.
                        onActivityResult(opeType, picBean)
                        rxNoticeDetailsState(
                            opeType,
                            picBean
                        )
                    }
                }
            }

    }


    /**
     * Requests the remote list only while servicePicList is empty. Posting to the root view defers
     * the work to the main thread's message queue.
     */
    fun requestPicData() {
        if (mVBind == null) {
            return
        }
        mVBind.rootPicPreview.post {
            if (servicePicList.isEmpty()) {
                // 图传开启时轮询等待图传关闭后再请求文件列表
                if (AirType.isDetect817DorC9or717D(drone) || !drone.airBaseParameters.isFPVStreamOn) {
                    requestPicList()
                } else {
                    rqHandler.postDelayed(rqRunnable, 100)
                }
            }
        }

    }


    /**
     * Resumes thumbnail fetching after a 200 ms timer tagged "AirPicFragment_1". onDestroy cancels
     * it by that tag.
     */
    fun requestData() {
        RxTimerUtil.timer("AirPicFragment_1", 200) {
            requestThumb()
        }
    }

    /**
     * When the user returns to the fragment, thumbnail fetching continues after 300 ms, picking up
     * where reqIndex stopped.
     */
    override fun onResume() {
        super.onResume()
        if (isResume) {//第一次进入相册时不走
            RxTimerUtil.timer("AirPicFragment_2", 300) {
                requestThumb()
            }
        }
        isResume = true
    }

    /**
     * The adapter and the header delegate both receive the mList reference, so every change to
     * mList must be followed by an adapter notify call. The span size lookup uses the header
     * delegate to size header rows differently from the five-column picture cells.
     */
    private fun initView() {
        itemDelegate = AirFileItemDelegate(context, isEditStatus, this)
        headerDelegate = HeaderItemDelegate(context, mList, this)
        mAdapter = AirFileListAdapter(mList)
        mAdapter?.addDelegate(itemDelegate as IAdapterDelegate<*, *>)
        mAdapter?.addDelegate(headerDelegate as IAdapterDelegate<*, *>)
        mManager = GridLayoutManager(context, 5)
        mManager!!.spanSizeLookup = StickyHeaderSpanSizeLookup(
            DefaultHeaderSpanSizeProvider(
                mManager!!
            ), headerDelegate as IHeaderProvider<*>
        )

        mVBind.rvPicPreview.layoutManager = mManager

        //日期标题吸顶
        itemDecoration = StickyHeaderItemDecoration(
            mManager as LinearLayoutManager,
            headerDelegate as IHeaderProvider<*>,
            mVBind.stickyPicPreview,
            getThemeColorAttribute(context as Context, android.R.attr.windowBackground),
            5
        )

        mVBind.rvPicPreview.addItemDecoration(itemDecoration!!)

        mVBind.rvPicPreview.adapter = mAdapter

    }

    /**
     * Resolves a theme attribute, following references, and returns the raw data of the resolved
     * value. Here it supplies the sticky header background.
     */
    private fun getThemeColorAttribute(ctx: Context, attr: Int): Int {
        val value = TypedValue()
        ctx.theme.resolveAttribute(
            attr, value, true
        )
        return value.data
    }

    /**
     * Iterates over a copy. Each bean is classified by the extension of detailsPath: videos get
     * type 3 and are skipped, pictures get type 1. A header is added each time the day differs
     * from the last row in mList. Example: dates D1, D1, D2 give [H(D1), p1, p2, H(D2), p3];
     * unordered input repeats headers for the same day.
     */
    private fun addPicDatasList(beanList: MutableList<PicBean>) {
        beanList.toMutableList().forEach {
            if (FileUtil.isVideo(it.detailsPath)) {
                it.type = 3
            } else {
                it.type = 1
            }
            if (it.type == 1) {
                // Acts as `continue`, so a bean already in the grid keeps its row and state.
                if (mList.contains(it)) return@forEach
                // A picture whose full-size file is already on the device starts as downloaded
                // (state 3), otherwise as not downloaded (state 0).
                if (FileUtil.fileIsExists(it.detailsPath)) {
                    it.state = 3
                } else {
                    it.state = 0
                }
                if (mList.size == 0) {
                    val headerView = PicBean()
                    headerView.date = it.date
                    headerView.isHeader = true
                    headerView.type = it.type
                    mList.add(headerView)
                } else {
                    if (!TimeUtil.getSameDay(mList[mList.size - 1].date, it.date)) {
                        val headerView = PicBean()
                        headerView.date = it.date
                        headerView.isHeader = true
                        headerView.type = it.type
                        mList.add(headerView)
                    }
                }
                it.isHeader = false
                mList.add(it)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only refreshes an existing row, for example once its thumbnail is on disk. A bean not
     * already in mList is not added.
     */
    private fun addPicDatas(newData: PicBean) {
        val index = mList.indexOf(newData)
        if (index >= 0) {
            mList[index] = newData
            mAdapter?.notifyItemChanged(index)
        }
    }


    /**
     * Day-header select: every row on the same day gets the given selection and its position
     * stored in sourceIndex. taskList is then rebuilt from all selected rows with a non-empty
     * detailsName, which replaces its previous contents.
     */
    override fun onSelectClick(type: Int, selectAll: Boolean, data: Long) {
        if (type == 1) {
            LogX.e(
                "luca.zhong log 图片列表 -> onSelectClick " + StringUtils.formatDate(data) + " "
            )
            mList.forEachIndexed { sourceIndex, picBean ->
                if (TimeUtil.getSameDay(data, picBean.date)) {
                    picBean.isSelect = selectAll
                    picBean.sourceIndex = sourceIndex
                }
            }
            taskList.clear()
            mList.forEachIndexed { index, picBean ->
                if (picBean.isSelect && !TextUtils.isEmpty(picBean.detailsName)) {
                    taskList.add(picBean)
                }
            }
            notifyData()
            rxNoticeChangeMianView()
        }
    }

    /**
     * Rebuilds the sticky header decoration so the pinned header redraws with the new selection
     * state. The old decoration is only removed if at least one decoration is attached.
     */
    private fun notifyData() {
        mVBind.apply {
            if (rvPicPreview.itemDecorationCount > 0) {
                rvPicPreview.removeItemDecoration(itemDecoration!!)
            }
            //移除并重新添加日期标题吸顶
            itemDecoration = StickyHeaderItemDecoration(
                mManager as LinearLayoutManager,
                headerDelegate as IHeaderProvider<*>,
                stickyPicPreview,
                getThemeColorAttribute(context as Context, android.R.attr.windowBackground),
                5
            )
            rvPicPreview.addItemDecoration(itemDecoration!!)
            notifyDataSetChanged()
        }
    }

    /**
     * Full adapter refresh. Other classes can call it, since it is public.
     */
    fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * Passes the mode to both delegates before redrawing, so item and header views bind with the
     * new mode.
     */
    fun setEdit(isEdit: Boolean) {
        this.isEditStatus = isEdit
        itemDelegate?.setEditStatus(isEdit)
        headerDelegate?.setEditStatus(isEdit)
        notifyData()
    }

    /**
     * Rebuilds taskList in place from the selected rows with a name and stores each row's position
     * in sourceIndex. It returns the same taskList object.
     */
    private fun getSelectList(): MutableList<PicBean> {
        taskList.clear()
        mList.forEachIndexed { index, picBean ->
            if (picBean.isSelect && !TextUtils.isEmpty(picBean.detailsName)) {
                picBean.sourceIndex = index
                taskList.add(picBean)
            }
        }
        return taskList
    }

    /**
     * Selects every row with a non-empty detailsName, fills taskList with exactly those rows, and
     * tells the parent.
     */
    fun selectAll() {
        taskList.clear()
        mList.forEachIndexed { index, picBean ->
            if (!TextUtils.isEmpty(picBean.detailsName)) {
                picBean.isSelect = true
                taskList.add(picBean)
            }
        }
        notifyData()
        rxNoticeChangeMianView()
    }

    /**
     * Clears all selections and the task list, then tells the parent so its buttons update.
     */
    fun cancelAll() {
        mList.forEachIndexed { index, picBean ->
            picBean.isSelect = false
        }
        taskList.clear()
        notifyData()
        rxNoticeChangeMianView()
    }

    /**
     * Starts a sequential delete of the selected files. Nothing happens when the selection is
     * empty, so the wait dialog is never shown without work.
     */
    fun deleteSelect() {
        getSelectList()
        if (taskList.size > 0) {
            isDeleting = true
            showWait(true)
            deletePicVideo()
        }
    }

    /**
     * Requires a non-empty taskList; it is only reached through "FREMOVED" while isDeleting is
     * true. It cancels the retry timer, stops any transfer of the head file, deletes its local
     * copy, removes its row, tells the parent, and continues with the next file.
     */
    private fun deleteSuccess() {
        reTryCount = 0
        reHandler.removeCallbacksAndMessages(null)
        AlbumAPI.getInstance().picStop(taskList[0].serviceName)
        FileUtils.DeleteFile(File(taskList[0].detailsPath))
        // The row is only removed if it is still shown. The task itself is always removed below.
        val i = mList.indexOf(taskList[0])
        if (i >= 0) {
            mList.removeAt(i)
            if (mList.size <= 1) {
                mList.clear()
            } else {
                removeDateTitle()
            }
            notifyDataSetChanged()
        }

        val tempBean = taskList[0]
        taskList.remove(tempBean)
        rxNoticeTaskDelete(tempBean)
        LogX.e("luca.zhong log 删除图片成功 -> " + "   tempBean = " + tempBean)
        deleteNext()
    }

    /**
     * When the queue is empty, the batch ends: the wait dialog is hidden, the flag is cleared, and
     * the parent gets the now empty task list.
     */
    private fun deleteNext() {
        if (taskList.size > 0) {
            deletePicVideo()
        } else {
            showWait(false)
            isDeleting = false
            rxNoticeChangeMianView()
        }
    }

    /**
     * Sends a remove-type transfer request for taskList[0], then arms the 3 s retry timer. A
     * confirmation cancels that timer in deleteSuccess.
     */
    private fun deletePicVideo() {
        if (taskList.isEmpty()) return
        val file = taskList[0]
        AlbumAPI.getInstance()
            .reqPicDatasList(
                file.serviceName,
                PicFileParameter.FILETYPE.FILE_PIC.value,
                PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value,
                shortArrayOf(0)
            )
        reHandler.postDelayed(reRunnable, 3000)
    }

    /**
     * Cancels all pending callbacks and tagged timers, and unregisters the launcher, so nothing
     * runs after the fragment is destroyed.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        mFragment = null
        reHandler.removeCallbacksAndMessages(null)
        rqHandler.removeCallbacksAndMessages(null)
        RxTimerUtil.cancel("AirPicFragment_1")
        RxTimerUtil.cancel("AirPicFragment_2")
        super.onDestroy()
    }

    /**
     * RAW格式照片暂不支持预览的提示框
     */
    private fun rawTipsDialog() {
        // Informational dialog with one confirm button.
        CommonSingleDialog.Builder(context as FragmentActivity)
            .addTitle(getString(R.string.title_alert))
            .addContent(getString(R.string.pic_tip1))
            .addConfirmText(getString(R.string.ok))
            .addClickListener(object : CommonSingleDialog.OnCommonClickListener {

                // Confirming does nothing extra.
                override fun doConfirm() {
                    // 确定按钮
                }
            })
            .build()
            .show()
    }

    //这里从飞机端获取文件列表信息
    fun requestPicList() {
        // The PIC_LIST_TRA_COMPLETE handler is where the resulting list is read from the album
        // manager.
        AlbumAPI.getInstance().requestPicList(195)
    }

    //清除日期标题
    private fun removeDateTitle() {
        // Drops a header that is directly followed by another header, i.e. a day with no pictures
        // left. Indices are read from the copy and removed from mList, from the end backwards. With
        // 5 items the loop checks pairs (3,4), (2,3), (1,2) and (0,1).
        val size: Int = mList.size
        // Lists of size 0 or 1 are left unchanged here. Callers empty a list of size 1 themselves
        // before calling.
        if (size > 2) {
            val linkedList: MutableList<PicBean> = java.util.ArrayList()
            linkedList.addAll(mList)
            run {
                var i = linkedList.size - 2
                while (i >= 0) {
                    if (linkedList[i].isHeader && linkedList[i + 1].isHeader) {
                        mList.removeAt(i)
                    }
                    i--
                }
            }
        } else if (mList.size == 2) {
            // Two rows that are both headers mean no pictures are left, so the grid is emptied. A
            // header followed by a picture is kept.
            if (mList[0].isHeader && mList[1].isHeader) {
                mList.clear()
            }
        }
    }


    /**
     * 逐个请求缩略图，全部完成后刷新列表
     */
    private fun requestThumb() {
        // Processes the file at reqIndex. A cached non-empty thumbnail refreshes the row and
        // recurses to the next file. Otherwise a thumbnail request is sent and the MessageBus
        // reply continues the chain. Once past the end, empty headers are cleaned up.
        if (servicePicList.isEmpty()) return
        // When dealStatus is not 1, nothing is requested. If the current thumbnail is missing, the
        // cursor steps back one so the previous file is checked again. Example: reqIndex 5 with a
        // missing thumbnail becomes 4; the next call finds file 4's thumbnail, advances to 5, and
        // requests it.
        if (drone.airAlbumManager.dealStatus != 1) {
            if (reqIndex >= 0 && reqIndex < servicePicList.size) {
                val thumbnailFile: File = File(servicePicList[reqIndex].thumbnailPath)
                if (!thumbnailFile.exists()) { // 缩略图不存在，回退一个位置
                    if (reqIndex > 0) {
                        reqIndex--
                    }
                }
            }

            return
        } else {
            if (reqIndex < servicePicList.size && reqIndex >= 0) {
                val thumbnailName: String = servicePicList[reqIndex].thumbnailPath
                val thumbnailFile: File = File(thumbnailName)
                val currentFileName: String = servicePicList[reqIndex].serviceName
                // Only a file that exists and has data counts as a usable thumbnail.
                if (thumbnailFile.exists() && thumbnailFile.length() > 0) {
                    val newData: PicBean = servicePicList[reqIndex]
                    addPicDatas(newData)
                    reqIndex++
                    requestThumb()
                    return
                } else if (thumbnailFile.exists()) { // 缩略图文件大小异常，删除，下次再重试
                    FileUtil.deleteFile(thumbnailFile)
                }
                //RAW或DNG格式不请求缩略图
                if (thumbnailName.endsWith(".DNG") || thumbnailName.endsWith(".RAW")) {
                    val newData: PicBean = servicePicList[reqIndex]
                    addPicDatas(newData)
                    reqIndex++
                    requestThumb()
                } else {
                    // PicFileSave receives the target name for the thumbnail before the request
                    // goes out.
                    PicFileSave.getInstance().setFilename(thumbnailName)
                    AlbumAPI.getInstance()
                        .reqPicDatasList(
                            currentFileName,
                            PicFileParameter.FILETYPE.FILE_THUMB.value,
                            PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value,
                            shortArrayOf(0)
                        )
                }
            } else {
                // reqIndex is past the end, so every file has been handled.
                LogX.e("luca.zhong log 相册图片请求完成")
                if (mList.size <= 1) {
                    mList.clear()
                } else {
                    removeDateTitle()
                }
                notifyDataSetChanged()
            }
        }
    }


    /**
     * Edit mode toggles selection, except for rows that are already downloaded. Otherwise the
     * download state decides: downloading or waiting becomes paused, paused becomes started or
     * queued, and any other state opens the preview.
     */
    override fun onItemClick(view: View, picBean: PicBean, position: Int) {
        if (isEditStatus) {
            if (picBean.state == 3) {
                showShortToast(R.string.downloaded)
                return
            }
            if (picBean.isSelect) {
                picBean.isSelect = false
                taskList.remove(picBean)
            } else {
                picBean.isSelect = true
                taskList.add(picBean)
            }
            notifyData()
            rxNoticeChangeMianView()
        } else {
            when (picBean.state) {
                // Pausing the active download stops it through the parent, deletes the temporary
                // file named from tempFilePath and detailsName, and then hands the download slot
                // to the next waiting task, if there is one.
                2 -> {//暂停下载
                    LogX.e("luca.zhong log 图片下载任务状态：正在下载 -> 暂停下载")
                    //把正在下载的任务中的已下载过程中的文件直接删除
                    rxNoticeTaskStop(picBean)
                    FileUtil.deleteFile(PicFileParameter.tempFilePath + picBean.detailsName)
                    picBean.state = 4//改为暂停状态
                    picBean.progress = 0
                    picBean.receive = 0
                    val index = taskList.indexOf(picBean)
                    if (index >= 0) {
                        taskList[index].state = 4
                        taskList[index].progress = 0
                        taskList[index].receive = 0
                    }
                    rxNoticeTaskListState()

                    //复位了当前下载任务，寻找下个任务开始下载
                    val bean = findNextDownload(picBean)
                    if (bean != null) {
                        val index1 = mList.indexOf(bean)
                        if (index1 >= 0) {
                            //刷新视图状态为正在下载
                            mList[index1].state = 2
                            mList[index1].progress = 0
                            mList[index1].receive = 0
                        }
                        val indexOf = taskList.indexOf(bean)
                        if (indexOf >= 0) {
                            //刷新任务列表状态为正在下载
                            taskList[indexOf].state = 2
                            taskList[indexOf].progress = 0
                            taskList[indexOf].receive = 0
                        } else {
                            taskList.add(bean)
                        }
                        rxNoticeTaskListState()

                        rxNoticeTaskStart(bean)
                    }
                    notifyDataSetChanged()
                }

                // A waiting item has no transfer running, so only its state changes.
                1 -> {//暂停下载
                    LogX.e("luca.zhong log 图片任务状态：等待下载 -> 暂停下载")
                    picBean.state = 4//改为暂停状态
                    picBean.progress = 0
                    picBean.receive = 0
                    val index = taskList.indexOf(picBean)
                    if (index >= 0) {
                        taskList[index].state = 4
                        taskList[index].progress = 0
                        taskList[index].receive = 0
                    }
                    rxNoticeTaskListState()

                    mAdapter?.notifyItemChanged(position)
                }

                // If another file is already transferring, the item joins the queue as waiting
                // (state 1). Otherwise it becomes downloading (state 2) and the parent is asked to
                // start it.
                4 -> {//开始下载
                    LogX.e("luca.zhong log 视频任务状态：暂停下载 -> 等待下载")
                    if (isDownloading) {
                        //等待下载
                        picBean.state = 1
                        picBean.progress = 0
                        picBean.receive = 0
                        val index = taskList.indexOf(picBean)
                        if (index >= 0) {
                            taskList[index].state = 1
                            taskList[index].progress = 0
                            taskList[index].receive = 0
                        } else {
                            taskList.add(picBean)
                        }
                        rxNoticeTaskListState()
                    } else {
                        //正在下载
                        picBean.state = 2
                        picBean.progress = 0
                        picBean.receive = 0
                        val index = taskList.indexOf(picBean)
                        if (index >= 0) {
                            taskList[index].state = 2
                            taskList[index].progress = 0
                            taskList[index].receive = 0
                        } else {
                            taskList.add(picBean)
                        }
                        rxNoticeTaskListState()

                        //开始新的下载任务
                        rxNoticeTaskStart(picBean)
                    }
                    mAdapter?.notifyItemChanged(position)
                }

                else -> {//其他状态：打开预览
                    // Rapid repeat taps on the same view are ignored.
                    if (AntiShake.check(view.id)) {
                        return
                    }
                    // RAW and DNG files are recognised by the suffix of serviceName. They show a
                    // notice instead of the preview.
                    if (!mList[position].serviceName.endsWith(".DNG")
                        && !mList[position].serviceName.endsWith(".RAW")
                    ) {
                        val bundle = Bundle()
                        bundle.putInt("PICORVIDEO", 0)
                        bundle.putParcelable("PICBEAN", mList[position])
                        val intent = Intent(context, ShowPicActivity::class.java)
                        intent.putExtras(bundle)
                        // The result comes back through the launcher registered in initWidget.
                        registerActivity?.launch(intent)
                    } else {
                        rawTipsDialog()
                    }
                }
            }
        }
    }

    /**
     * Returns the first waiting task, in queue order, whose serviceName differs from the current
     * one, or null when there are fewer than two tasks. Example: taskList [A(2), B(4), C(1)] with
     * A as the current task returns C.
     */
    private fun findNextDownload(currentPicBean: PicBean): PicBean? {
        var bean: PicBean? = null

        if (taskList.size == 0) {
            //下载队列无下载任务
            return null
        } else if (taskList.size == 1) {
            //下载队列只有一个任务，没有下一个可下载的任务
            return null
        } else {
            for (i in taskList) {
                //找到其他处于等待下载状态的任务
                if (currentPicBean.serviceName != i.serviceName && i.state == 1) {
                    bean = i
                    break
                }
            }
            return bean
        }
    }


    /**
     * An overload called from the launcher callback, not an override. opeType 1 removes the row
     * and cleans up headers. Any other value marks the row downloaded if its local file now
     * exists.
     */
    fun onActivityResult(opeType: Int, picBean: PicBean) {
        when (opeType) {
            1 -> {
                mList.remove(picBean)
                if (mList.size <= 1) {
                    mList.clear()
                } else {
                    removeDateTitle()
                }
                notifyDataSetChanged()
            }

            else -> {
                if (FileUtil.fileIsExists(picBean.detailsPath)) {
                    val index = mList.indexOf(picBean)
                    if (index >= 0 && mList[index].state != 3) {
                        mList[index].state = 3
                        mAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    //告知上级主界面，刷新图片按钮
    private fun rxNoticeChangeMianView() {
        // useType 10 carries taskList so the parent can update its buttons.
        val bus = PicBus()
        bus.useType = 10
        bus.fileType = 1
        bus.picList = taskList

        RxBus.getDefault().postSticky(bus)
    }

    //告知主上级页面，下载任务状态需要变更，暂停下载
    private fun rxNoticeTaskStop(picBean: PicBean) {
        // The parent is asked to stop this file. This class's own PicBus subscription also has a
        // useType 1 branch.
        val bus = PicBus()
        bus.useType = 1
        bus.fileType = 1
        bus.picBean = picBean

        RxBus.getDefault().postSticky(bus)
    }

    //告知主上级页面，下载任务状态需要变更，开始下载
    private fun rxNoticeTaskStart(picBean: PicBean) {
        // The parent is asked to start this file. This class's own PicBus subscription also has a
        // useType 3 branch.
        val bus = PicBus()
        bus.useType = 3
        bus.fileType = 1
        bus.picBean = picBean

        RxBus.getDefault().postSticky(bus)
    }


    //告知主上级页面，任务列表当前少一个任务
    private fun rxNoticeTaskDelete(picBean: PicBean) {
        // useType 5 tells the parent that a file left the task list after deletion. No branch in
        // this class handles it.
        val bus = PicBus()
        bus.useType = 5
        bus.fileType = 1
        bus.picBean = picBean

        RxBus.getDefault().postSticky(bus)
    }


    //告知主上级页面，任务列表当前任务变动，需要刷新任务列表
    private fun rxNoticeTaskListState() {
        // useType 13 sends the whole task list. This class's own subscriber also applies it to
        // mList and taskList.
        val bus = PicBus()
        bus.useType = 13
        bus.fileType = 1
        bus.picList = taskList

        RxBus.getDefault().postSticky(bus)
    }

    //告知主上级页面，图片详情页面返回后的操作结果
    private fun rxNoticeDetailsState(opeType: Int, picBean: PicBean) {
        // useType 14 forwards the detail screen's operation code together with the bean.
        val bus = PicBus()
        bus.useType = 14
        bus.fileType = 1
        bus.opeType = opeType
        bus.picBean = picBean
        RxBus.getDefault().postSticky(bus)
    }


}
