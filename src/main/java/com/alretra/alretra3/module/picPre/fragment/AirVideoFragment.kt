/*
 * Shows the video files stored on the connected aircraft in a five-column grid with sticky date
 * headers, and tracks their download and delete state. Videos are loaded in two stages. First the
 * full list is requested. Then a cursor (reqIndex) walks serviceVideoList one video at a time:
 * requestThumb asks for a thumbnail, the DOWNLOAD_SUCCESS reply leads to requestVideoInfo, and the
 * STR_FILE_SIZE reply advances the cursor and calls requestThumb again. Download and selection
 * state is kept in two places at once, the display list mList and the queue taskList, and is
 * synced with the rest of the app through sticky PicBus events. Deletes run one head-of-queue item
 * at a time, with a 3-second resend timer.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.baseadapter.sticky.DefaultHeaderSpanSizeProvider
import com.briverel.hubsanlib.baseadapter.sticky.StickyHeaderItemDecoration
import com.briverel.hubsanlib.baseadapter.sticky.StickyHeaderSpanSizeLookup
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.alretra3.databinding.FragmentPicPreviewBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.hutils.PicFileSave
import com.alretra.alretra3.module.picPre.activity.ShowVideoActivity
import com.alretra.alretra3.module.picPre.adapter.AirFileListAdapter
import com.alretra.alretra3.module.picPre.adapter.delegate.AirFileItemDelegate
import com.alretra.alretra3.module.picPre.adapter.delegate.HeaderItemDelegate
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
 * Passes itself as both listeners to the header and item delegates. Header date taps arrive in
 * onSelectClick and item taps in onItemClick.
 */
class AirVideoFragment : BasePermissionFragment<BasePresenter, FragmentPicPreviewBinding>(), ClickSelectListener, PicItemListener {

    /**
     * Set once in initView. The adapter and headerDelegate both read the same mList object, so
     * every change to mList must be followed by a notify call to show up.
     */
    private var mAdapter: AirFileListAdapter? = null
    /**
     * Holds header beans (isHeader = true, carrying only date and type) and video beans,
     * interleaved so that each header comes before that day's videos. Beans are found with
     * indexOf, which uses equals().
     */
    private var mList: ArrayList<PicBean>? = ArrayList()
    /**
     * Holds videos whose base name contains "AB" on aircraft that are not the 517/117 type. They
     * are kept out of the grid but used in onItemClick to find the companion of an "AA" video.
     */
    private var mTempList: ArrayList<PicBean>? = ArrayList()
    private var isEditStatus: Boolean = false
    private var itemDelegate: AirFileItemDelegate? = null
    private var headerDelegate: HeaderItemDelegate? = null
    private var itemDecoration: StickyHeaderItemDecoration? = null
    private var mManager: GridLayoutManager? = null
    /**
     * The full list for the cursor walk, indexed by reqIndex. Because requestVideoData only acts
     * while this list is empty, the list is loaded only once per fragment.
     */
    private var serviceVideoList: ArrayList<PicBean> = ArrayList()
    /**
     * Serves as both the edit-mode selection and the download/delete queue. Deletion always works
     * on element 0.
     */
    private var taskList: ArrayList<PicBean> = ArrayList()

    /**
     * Counts thumbnail errors for the current reqIndex. Values 0, 1 and 2 trigger a retry, so a
     * video gets four attempts before it is dropped.
     */
    private var thumbnailIndex = 0
    /**
     * Cursor into serviceVideoList. It moves forward only after metadata is accepted or a
     * thumbnail is given up. requestThumb can also step it back by one.
     */
    private var reqIndex = 0
    /**
     * While true, each FREMOVED message is treated as confirmation that taskList[0] was deleted.
     */
    private var isDeleting = false
    /**
     * Stays false until the first onResume finishes, so thumbnails are re-requested only when the
     * fragment returns from the background.
     */
    private var isResume = false
    private var reTryCount = 0
    /**
     * Progress rows are redrawn only when refreshCount is a multiple of 3. For example, events 0,
     * 3 and 6 redraw the row, while events 1, 2, 4 and 5 are only counted.
     */
    private var REFRESH_RATE = 3
    private var refreshCount = 0
    private var reHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Fires 3 s after a delete request if no FREMOVED has arrived. On the first firing reTryCount
     * becomes 1 and the request is sent again. On the second firing it reaches 2, the head item is
     * dropped without deleting it locally, and the queue moves on.
     */
    private val reRunnable = Runnable {
        if (++reTryCount < 2) {
            deletePicVideo()
        } else {
            reTryCount = 0
            if (taskList.isNotEmpty()) {
                taskList.removeAt(0)
            }
            deleteNext()
        }
    }
    private val rqHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Counts 100 ms polls. When it passes 10 (about every 1.1 s), another stream-off command is
     * sent and the count restarts.
     */
    var rqCount = 0
    /**
     * Polls every 100 ms until isFPVStreamOn is false, then requests the video list. Removing all
     * callbacks also clears extra copies of this runnable queued by repeated requestVideoData
     * calls.
     */
    private val rqRunnable = object :Runnable {
        override fun run() {
            if (!drone.airBaseParameters.isFPVStreamOn){
                LogX.e("图传已经关闭")
                requestVideoList()
                rqHandler.removeCallbacksAndMessages(null)
            } else {
                rqCount++
                if (rqCount > 10) {//约每1秒发送一次关闭命令
                    rqCount = 0
                    AlbumAPI.getInstance().requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
                }
                rqHandler.postDelayed(this, 100)
            }
        }
    }

    private var isDownloading = false
    private var isRefreshView = false
    /**
     * Launches ShowVideoActivity and receives the PICBEAN result. It is unregistered in onDestroy.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    companion object {
        /**
         * Holds the instance most recently made by newInstance. onDestroy sets it back to null.
         */
        private var mFragment: AirVideoFragment? = null

        fun newInstance(): AirVideoFragment {
            mFragment = AirVideoFragment()
            val bundle = Bundle()
            mFragment!!.arguments = bundle
            return mFragment!!
        }
    }

    /**
     * Does nothing once serviceVideoList has content. Otherwise it posts to the root view so the
     * check runs on the main thread after layout. It requests the list at once when the aircraft
     * type matches or the FPV stream is already off; otherwise it starts rqRunnable to turn the
     * stream off first.
     */
    fun requestVideoData() {
            if (mVBind == null){
                return
            }
            mVBind.rootPicPreview.post {
                if (serviceVideoList.isEmpty()) {
                    if (AirType.isDetect817DorC9or717D(drone) ||
                        !drone.airBaseParameters.isFPVStreamOn) {
                        requestVideoList()
                    } else {
                        rqHandler.postDelayed(rqRunnable, 100)
                    }
                }
            }
    }


     /**
      * Restarts the thumbnail walk after 300 ms, on the named timer that onDestroy cancels.
      */
     fun requestData() {
        RxTimerUtil.timer(
            "AirVideoFragment_2",
            300
        ) {
            requestThumb()
        }
    }


    override fun onResume() {
        super.onResume()
        // The first resume skips this block because isResume is still false. Later resumes resume
        // the walk at the current reqIndex.
        if (isResume) {
            RxTimerUtil.timer(
                "AirVideoFragment_3",
                300
            ) {
                requestThumb()
            }
        }
        isResume = true
    }

    override fun initWidget() {
        initView()
        // Dispatches on useType. Branches 1, 2, 3, 4, 6 and 13 act only for fileType 0 or 2; the
        // other branches ignore fileType. Each change is made to both mList and taskList because
        // the two lists may hold different bean objects that are equal.
        RxBus.getDefault().toObservableSticky(PicBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it.useType) {
                    1 -> {
                        //暂停单个视频下载任务
                        context.runOnUiThread {
                            if (it.fileType == 0 || it.fileType == 2) {
                                LogX.e("sam.lee log 暂停单个视频下载任务 ->${it.picBean}")
                                // The `!!` throws if a useType 1 event has no picBean.
                                val taskIndex = taskList.indexOf(it.picBean!!)
                                if (taskIndex >= 0) {
                                    taskList[taskIndex].state = 4
                                    taskList[taskIndex].progress = 0
                                    taskList[taskIndex].receive = 0
                                    AlbumAPI.getInstance().onLineStop(taskList[taskIndex].serviceName)
                                    // Removes the partial local file so a later start does not see
                                    // a file at detailsPath and mark the item as done.
                                    FileUtils.DeleteFile(File(taskList[taskIndex].detailsPath))
                                }
                                val index = mList!!.indexOf(it.picBean!!)
                                if (index >= 0) {
                                    mList!![index].state = 4
                                    mList!![index].progress = 0
                                    mList!![index].receive = 0
                                    mAdapter?.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                    2 -> {
                        //暂停多个视频下载任务
                        context.runOnUiThread {
                            // Runs the same stop logic as the single case for each bean in
                            // picList. The fileType check is repeated for every element.
                            it.picList.forEachIndexed { index, it1 ->
                                if (it.fileType == 0 || it.fileType == 2) {
                                    LogX.e("sam.lee log 暂停多个视频下载任务 -> 任务${index}  ->  ${it1}")
                                    val taskIndex = taskList.indexOf(it1)
                                    if (taskIndex >= 0) {
                                        taskList[taskIndex].state = 4
                                        taskList[taskIndex].progress = 0
                                        taskList[taskIndex].receive = 0
                                        AlbumAPI.getInstance().onLineStop(taskList[taskIndex].serviceName)
                                        FileUtils.DeleteFile(File(taskList[taskIndex].detailsPath))
                                    }
                                    val mIndex = mList!!.indexOf(it1)
                                    if (mIndex >= 0) {
                                        mList!![mIndex].state = 4
                                        mList!![mIndex].progress = 0
                                        mList!![mIndex].receive = 0
                                        mAdapter?.notifyItemChanged(mIndex)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        //单个视频下载任务开始
                        context.runOnUiThread {
                            if (it.fileType == 0 || it.fileType == 2) {
                                LogX.e("sam.lee log 开始单个视频下载任务 ->${it.picBean}")
                                val index = mList!!.indexOf(it.picBean!!)
                                if (index >= 0) {
                                    // If the file is already present locally the bean is set to
                                    // state 3; otherwise it is set to 1. Progress and received
                                    // bytes are reset in both cases.
                                    if (FileUtil.fileIsExists(mList!![index].detailsPath)){
                                        mList!![index].state = 3
                                    } else {
                                        mList!![index].state = 1
                                    }
                                    mList!![index].progress = 0
                                    mList!![index].receive = 0
                                    mAdapter?.notifyItemChanged(index)
                                }
                                val taskIndex = taskList.indexOf(it.picBean!!)
                                if (taskIndex >= 0) {
                                    if (FileUtil.fileIsExists(taskList[taskIndex].detailsPath)){
                                        taskList[taskIndex].state = 3
                                    } else {
                                        taskList[taskIndex].state = 1
                                    }
                                    taskList[taskIndex].progress = 0
                                    taskList[taskIndex].receive = 0
                                }
                            }
                        }
                    }
                    4 -> {
                        //任务列表中多个视频下载任务开始
                        context.runOnUiThread {
                            it.picList.forEachIndexed { index, it1 ->
                                if (it.fileType == 0 || it.fileType == 2) {
                                    LogX.e("sam.lee log 开始多个视频下载任务 任务${index}  ->  ${it1}")
                                    val mIndex = mList!!.indexOf(it1)
                                    if (mIndex >= 0) {
                                        // Replaces the entry with the bus's bean so the grid and
                                        // the queue share that instance from now on.
                                        mList!![mIndex] = it1
                                        mAdapter?.notifyItemChanged(mIndex)
                                    }
                                    val taskIndex = taskList.indexOf(it1)
                                    if (taskIndex >= 0) {
                                        taskList[taskIndex] = it1
                                    }
                                }
                            }
                        }
                    }
                    6 -> {
                        //删除多个视频下载任务
                        context.runOnUiThread {
                            it.picList.forEachIndexed { index, it1 ->
                                if (it.fileType == 0 || it.fileType == 2) {
                                    LogX.e("sam.lee log 删除多个视频下载任务 -> 任务${index}  ->  ${it1}")
                                    // A transfer is stopped and its file deleted only when the
                                    // bean was in state 2 and queued. Beans in state 3 keep state
                                    // 3; every other state goes back to 0.
                                    if (it1.state == 2 && taskList.contains(it1)) {
                                        AlbumAPI.getInstance().onLineStop(it1.serviceName)
                                        FileUtils.DeleteFile(File(it1.detailsPath))
                                    }
                                    val mIndex = mList!!.indexOf(it1)
                                    if (mIndex >= 0) {
                                        if (it1.state == 3) {
                                            mList!![mIndex].state = 3
                                        } else {
                                            mList!![mIndex].state = 0
                                        }
                                    }
                                    val taskIndex = taskList.indexOf(it1)
                                    if (taskIndex >= 0) {
                                        taskList.remove(taskList[taskIndex])
                                    }
                                }
                            }
                            // A single full refresh after the loop, because rows were changed
                            // without per-item notifications.
                            mAdapter?.notifyDataSetChanged()
                        }
                    }

                    7 -> {
                        context.runOnUiThread {
                            LogX.e("sam.lee log 下载失败 ->${it.picBean}")
                            val index = mList!!.indexOf(it.picBean)
                            if (index >= 0) {
                                mList!![index].state = 0
                                mAdapter?.notifyItemChanged(index)
                            }
                            val taskIndex = taskList.indexOf(it.picBean)
                            if (taskIndex >= 0) {
                                taskList[taskIndex].state = 0
                            }
                        }
                    }
                    // Clears reTryCount and every pending callback on reHandler. This includes any
                    // delete retry that is queued.
                    8 -> {
                        context.runOnUiThread {
                            reTryCount = 0
                            reHandler.removeCallbacksAndMessages(null)
                            LogX.e("sam.lee log 下载成功 ->${it.picBean}")
                            val index = mList!!.indexOf(it.picBean)
                            if (index >= 0) {
                                mList!![index].state = 3
                                LogX.e("sam.lee log 下载视频成功 -> index  ${index}    mList[index] = ${mList!![index]}")
                                mAdapter?.notifyItemChanged(index)
                            }
                            val taskIndex = taskList.indexOf(it.picBean)
                            if (taskIndex >= 0) {
                                taskList.removeAt(taskIndex)
                            }
                        }
                    }
                    9 ->
                        //进度显示
                        context.runOnUiThread {
                            // Percentage is process / fSize * 100. For example, process 512 and
                            // fSize 2048 give 25.0, which is stored as 25. Values above 100 are
                            // ignored.
                            val index = mList!!.indexOf(it.picBean!!)
                            if (index >= 0) {
                                if (it.picBean?.fSize!! > 0) {
                                    val progress = it.process.toDouble() / it.picBean?.fSize!! * 100
                                    if (progress <= 100) {
                                        if (refreshCount % REFRESH_RATE == 0) {
                                            mList!![index].state = 2
                                            mList!![index].progress = progress.toInt()
                                            mList!![index].receive = it.receive
                                            mAdapter?.notifyItemChanged(index)
                                        }
                                        refreshCount++
                                        LogX.e("sam.lee log 视频传输中 -> 下载进度百分比 = ${progress.toInt()}  refreshCount = ${refreshCount}    mList[${index}] = ${mList!![index]}")
                                    }
                                } else {
                                    // With no known size, only the first event after a useType 12
                                    // start marks the row as state 2. isRefreshView then blocks
                                    // further redraws.
                                    if (isRefreshView) {
                                        mList!![index].state = 2
                                        mAdapter?.notifyItemChanged(index)
                                        isRefreshView = false
                                    }
                                    LogX.e("sam.lee log 视频传输中 -> 无进度  isRefreshView = $isRefreshView   mList[${index}] = ${mList!![index]}")
                                }
                            }
                        }
                    // Queues each bean, either replacing an equal entry or appending it. It then
                    // clears every selection and redraws the whole grid.
                    11 -> {
                        //添加到下载任务
                        context.runOnUiThread {
                            LogX.e("sam.lee log 添加到下载任务列表 ->${it.picList}")
                            it.picList.forEach { it1 ->
                                val mIndex = mList!!.indexOf(it1)
                                if (mIndex >= 0) {
                                    mList!![mIndex] = it1
                                }
                                val taskIndex = taskList.indexOf(it1)
                                if (taskIndex >= 0) {
                                    taskList[taskIndex] = it1
                                } else {
                                    taskList.add(it1)
                                }
                            }
                            mList!!.forEach { it1 ->
                                it1.isSelect = false
                            }
                            notifyDataSetChanged()
                        }
                    }
                    12 -> {
                        // This flag decides two things: whether DOWNLOAD_SUCCESS continues the
                        // thumbnail walk, and whether a paused item resumes directly (state 2) or
                        // waits in the queue (state 1).
                        isDownloading = it.isDownloading
                        if (isDownloading) {
                            LogX.e("sam.lee log 视频传输开始 -> isDownloading = $isDownloading")
                            refreshCount = 0
                            isRefreshView = true
                        }
                    }
                    13 -> {
                        // Uses the queue snapshot from the bus to resync both lists. Beans not
                        // already present are not added to either list.
                        if (it.fileType == 0 || it.fileType == 2) {
                            it.picList.forEach { it1 ->
                                val mIndex = mList!!.indexOf(it1)
                                if (mIndex >= 0) {
                                    mList!![mIndex] = it1
                                }
                                val taskIndex = taskList.indexOf(it1)
                                if (taskIndex >= 0) {
                                    taskList[taskIndex] = it1
                                }
                            }
                            notifyDataSetChanged()
                        }
                    }
                }
            }.let { addSubscription(it) }

        // Drives the thumbnail and metadata walk, plus delete confirmation. Every message is
        // dropped unless dealStatus equals 2.
        RxBus.getDefault().toObservableSticky(MessageBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (drone.airAlbumManager.dealStatus != 2) {
                    return@subscribe
                }
                requireActivity().runOnUiThread {
                    when (it.type) {
                        "STR_FILE_NOTEXIST" -> {//请求视频图片不存在
                            LogX.e("sam.lee log 视频列表 -> 缩略图不存在 -> 文件不存在 ${it.type} ")
                        }
                        "TRANSSTART" -> {//文件传输开始
                        }
                        "STR_THUMB_READY" -> {//服务端缩略图准备好
                            LogX.e("sam.lee log 视频列表 -> 获取缩略图成功并生成完成，重新请求缩略图 ${it.type}")
                            // The server's thumbnail is now ready, so the same reqIndex is asked
                            // for again.
                            requestThumb()
                        }
                        "STR_FILE_SIZE" -> {//视频基本信息
                            // Replies that arrive after the walk has finished or moved past the
                            // list are ignored.
                            if (reqIndex >= serviceVideoList.size || reqIndex < 0) {
                                return@runOnUiThread
                            }
                            val videoInfo = it.message.toString()
                            LogX.e("sam.lee log 视频信息 STR_FILE_SIZE name:${serviceVideoList[reqIndex].serviceName} trans start videoInfo：$videoInfo")
                            // Reads semicolon-separated KEY:value tokens. Each key is matched with
                            // contains(), and the value is element [1] of splitting on ":". So
                            // "FSIZE:2048;DUR:12" gives fileSize 2048 and playTime 12. A missing
                            // or non-numeric value becomes 0.
                            val videoArray = videoInfo.split(";")
                            var videoName: String? = ""
                            var fileSize: Long = 0
                            var playTime: Int = 0
                            var wight: Int = 0
                            var height: Int = 0
                            for (info in videoArray) {
                                if (info.contains("FSIZE:")) {
                                    val sizeArray = info.split(":")
                                    try {
                                        fileSize = sizeArray[1].toLong()
                                    } catch (e: Exception) {
                                        fileSize = 0
                                    }
                                }
                                if (info.contains("DUR:")) {
                                    val durationArray = info.split(":")
                                    try {
                                        playTime = durationArray[1].toInt()
                                    } catch (e: Exception) {
                                        playTime = 0
                                    }
                                }
                                if (info.contains("FNAME:")) {
                                    val nameArray = info.split(":")
                                    videoName = nameArray[1]
                                }
                                if (info.contains("WIDTH:")) {
                                    val wightArray = info.split(":")
                                    try {
                                        wight = wightArray[1].toInt()
                                    } catch (e: Exception) {
                                        wight = 0
                                    }
                                }
                                if (info.contains("HEIGHT:")) {
                                    val heightArray = info.split(":")
                                    try {
                                        height = heightArray[1].toInt()
                                    } catch (e: Exception) {
                                        height = 0
                                    }
                                }
                            }
                            // A reply without a name is applied to the current video. A named
                            // reply is applied only if it matches that video's serviceName.
                            // Otherwise reqIndex does not change and the walk waits for the next
                            // reply.
                            if (TextUtils.isEmpty(videoName)) {
                                serviceVideoList[reqIndex].fSize = fileSize
                                serviceVideoList[reqIndex].playTime = playTime
                                serviceVideoList[reqIndex].width = wight
                                serviceVideoList[reqIndex].height = height
                                addVideoData(serviceVideoList[reqIndex])
                                reqIndex++
                                requestThumb()
                            } else {
                                if (videoName == serviceVideoList[reqIndex].serviceName) {
                                    serviceVideoList[reqIndex].fSize = fileSize
                                    serviceVideoList[reqIndex].playTime = playTime
                                    serviceVideoList[reqIndex].width = wight
                                    serviceVideoList[reqIndex].height = height
                                    addVideoData(serviceVideoList[reqIndex])
                                    reqIndex++
                                    requestThumb()
                                }
                            }
                        }
                        "VIDEO_LIST_TRA_COMPLETE" -> {//获取视频列表完成
                            // From here on, requestVideoInfo reads the manager's videoList and the
                            // cursor reads serviceVideoList, using the same reqIndex.
                            val size = drone.airAlbumManager.airVideoManager.videoList.size
                            LogX.e("sam.lee log 视频列表 -> 开始获取缩略图 总个数：$size")
                            serviceVideoList = drone.airAlbumManager.airVideoManager.videoList
                            addPicDatasList(serviceVideoList)
                            requestThumb()
                        }
                        "STR_THUMB_ERROR" -> {//获取缩略图失败
                            // Asks for the same index again. After three retries the video is
                            // removed from both lists and the walk goes on to the next index.
                            if (thumbnailIndex < 3) {
                                LogX.e("sam.lee log 视频列表 -> 获取缩略图失败 thumbnailIndex = ${thumbnailIndex}")
                                thumbnailIndex++
                                requestThumb()
                            } else {
                                thumbnailIndex = 0
                                if (reqIndex >= serviceVideoList.size || reqIndex < 0) {
                                    requestThumb()
                                    return@runOnUiThread
                                }
                                LogX.e("sam.lee log 视频列表 -> 获取缩略图失败 -> 收到Error 移除 ${serviceVideoList[reqIndex].serviceName}")
                                val value = serviceVideoList[reqIndex]
                                mList!!.remove(value)
                                mTempList!!.remove(value)
                                // One item or fewer can only be a lone header, so both lists are
                                // emptied. Otherwise any header left with no videos after it is
                                // removed.
                                if (mList!!.size <= 1) {
                                    mTempList!!.clear()
                                    mList!!.clear()
                                } else {
                                    removeDateTitle()
                                }
                                mAdapter?.notifyDataSetChanged()
                                reqIndex++
                                requestThumb()
                            }
                        }
                        "DOWNLOAD_SUCCESS" -> {
                            LogX.e("sam.lee log 视频列表 -> 接收到文件传输完成结束符 缩略图 大图 视频 存完一张缩略图 开始请求下一张")
                            if (reqIndex >= serviceVideoList.size || reqIndex < 0) {
                                return@runOnUiThread
                            }
                            // While a download is running, the walk pauses here. requestData or
                            // onResume can resume it later through requestThumb.
                            if (isDownloading) return@runOnUiThread
                            // The thumbnail file has been written, so the row is redrawn before
                            // the metadata request for the same index.
                            addVideoData(serviceVideoList[reqIndex])
                            requestVideoInfo()
                        }
                        "FREMOVED" -> {//移除文件回调
                            // FREMOVED messages that arrive when no delete is in progress are
                            // ignored.
                            if (isDeleting) {
                                deleteSuccess()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }.let { addSubscription(it) }

        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                // Takes the class-typed getParcelable overload on API 33 and above, and the older
                // untyped call below API 33.
                val isUseOld = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                val data = if (isUseOld) result.data?.extras?.getParcelable("PICBEAN", PicBean::class.java) else result.data?.extras?.getParcelable<PicBean>("PICBEAN")
                // The `!!` throws if the result carries no extras.
                val opeType = result.data?.extras!!.getInt("PICBEAN_USE")
                if (data != null) {
                    onActivityResult(opeType, data)
                    rxNoticeDetailsState(opeType, data)
                }
            }
        }
    }

    private fun initView() {
        // itemDelegate receives a copy of isEditStatus as it is at this point. Later changes reach
        // it through setEdit.
        itemDelegate = AirFileItemDelegate(context, isEditStatus, this)
        headerDelegate = HeaderItemDelegate(context, mList, this)
        mAdapter = AirFileListAdapter(mList!!)
        mAdapter?.addDelegate(itemDelegate as AirFileItemDelegate)
        mAdapter?.addDelegate(headerDelegate as HeaderItemDelegate)

        val spanCount = 5

        mManager = GridLayoutManager(context, spanCount)
        // The lookup uses headerDelegate to tell header positions apart when assigning span sizes
        // in the five-column grid.
        mManager!!.spanSizeLookup = StickyHeaderSpanSizeLookup(DefaultHeaderSpanSizeProvider(mManager!!), headerDelegate!!)

        mVBind.rvPicPreview.layoutManager = mManager

        // The cast succeeds because GridLayoutManager extends LinearLayoutManager. The span count
        // here must stay equal to the manager's span count.
        itemDecoration = StickyHeaderItemDecoration(
            mManager as LinearLayoutManager,
            headerDelegate!!,
            mVBind.stickyPicPreview,
            getThemeColorAttribute(context, android.R.attr.windowBackground),
            spanCount)

        mVBind.rvPicPreview.addItemDecoration(itemDecoration!!)
        mVBind.rvPicPreview.adapter = mAdapter
    }

    private fun getThemeColorAttribute(ctx: Context, attr: Int): Int {
        val value = TypedValue()
        // Resolves the attribute through references and returns the raw data field, which is
        // passed to the decoration as a color.
        ctx.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    private fun addPicDatasList(beanList: MutableList<PicBean>) {
        // Sets type 3 for video paths and 1 for all others. Only type-3 beans not already in mList
        // are added. Their state is set to 3 if the file exists locally and 0 if not.
        beanList.forEachIndexed { index, picBean ->
            if (FileUtil.isVideo(picBean.detailsPath)){
                picBean.type = 3
            } else {
                picBean.type = 1
            }

            if (picBean.type == 3 && !mList!!.contains(picBean)) {
                if (FileUtil.fileIsExists(picBean.detailsPath)){
                    picBean.state = 3
                } else {
                    picBean.state = 0
                }
                // The base name without its extension, used for the "AB" check.
                val sName = picBean.serviceName.substring(0, picBean.serviceName.lastIndexOf("."))
                if (AirType.isDetect517or117PlaneType(drone) ) {
                    if (mList!!.size == 0) {
                        val bean = PicBean()
                        bean.date = picBean.date
                        bean.isHeader = true
                        bean.type = picBean.type
                        mList!!.add(bean)
                    } else {
                        // Compares with the last element, whether header or video, because both
                        // carry a date. For example, if the last item is dated Monday and the new
                        // one Tuesday, a Tuesday header is added before it.
                        if (!TimeUtil.getSameDay(mList!![mList!!.size - 1].date, picBean.date)) {
                            val bean = PicBean()
                            bean.date = picBean.date
                            bean.isHeader = true
                            bean.type = picBean.type
                            mList!!.add(bean)
                        }
                    }
                    picBean.isHeader = false
                    LogX.e("sam.lee log 旧版 视频信息 bean:$picBean")
                    mList!!.add(picBean)
                } else {
                    //AA多一个AB，不放在显示列表，只是为了获取缩略图和视频基本信息
                    if (sName.contains("AB")) {
                        mTempList!!.add(picBean)
                    } else {
                        if (mList!!.size == 0) {
                            val bean = PicBean()
                            bean.date = picBean.date
                            bean.isHeader = true
                            bean.type = picBean.type
                            mList!!.add(bean)
                        } else {
                            if (!TimeUtil.getSameDay(mList!![mList!!.size - 1].date, picBean.date)) {
                                val bean = PicBean()
                                bean.date = picBean.date
                                bean.isHeader = true
                                bean.type = picBean.type
                                mList!!.add(bean)
                            }
                        }
                        picBean.isHeader = false
                        mList!!.add(picBean)
                    }
                }
            }
        }
        // Only the adapter is notified here. The sticky decoration is rebuilt only by notifyData.
        notifyDataSetChanged()
    }

    private fun addVideoData(picBean: PicBean) {
        // Updates a row only if mList already holds an equal bean. Beans kept in mTempList are
        // never shown this way.
        val index = mList!!.indexOf(picBean)
        if (index >= 0) {
            mList!![index] = picBean
            mAdapter?.notifyItemChanged(index)
        }
    }

    /**
     * 重新创建吸顶标题装饰后刷新列表
     */
    private fun notifyData() {
        // Removing the old decoration before adding a new one stops two sticky headers from being
        // drawn over each other.
        if (mVBind.rvPicPreview.itemDecorationCount > 0) {
            mVBind.rvPicPreview.removeItemDecoration(itemDecoration!!)
        }
        itemDecoration = StickyHeaderItemDecoration(
            mManager as LinearLayoutManager,
            headerDelegate!!,
            mVBind.stickyPicPreview,
            getThemeColorAttribute(context, android.R.attr.windowBackground),
            5)
        mVBind.rvPicPreview.addItemDecoration(itemDecoration!!)

        notifyDataSetChanged()
    }

    fun notifyDataSetChanged() {
        mAdapter?.notifyDataSetChanged()
    }

    fun setEdit(isEdit: Boolean) {
        // Both delegates are updated before notifyData, so the rebuilt rows show the new mode.
        isEditStatus = isEdit
        itemDelegate?.setEditStatus(isEdit)
        headerDelegate?.setEditStatus(isEdit)
        notifyData()
    }

    /**
     *只添加非空且选中的
     */
    private fun getSelectList(): List<PicBean> {
        // Rebuilds the queue from scratch, so any download entries already in taskList are
        // discarded. sourceIndex records each bean's position in mList at the moment of selection.
        taskList.clear()
        mList!!.forEachIndexed { index, picBean ->
            if (picBean.isSelect && !TextUtils.isEmpty(picBean.detailsName)) {
                picBean.sourceIndex = index
                taskList.add(picBean)
            }
        }
        // Returns taskList itself, not a copy.
        return taskList
    }

    fun selectAll() {
        // Selects every bean with a non-empty detailsName and queues it. The list is then sent to
        // other screens through useType 10.
        taskList.clear()
        mList!!.forEach { it ->
            if (!TextUtils.isEmpty(it.detailsName)) {
                it.isSelect = true
                taskList.add(it)
            }
        }
        notifyData()
        rxNoticeChangeMianView()
    }

    fun cancelAll() {
        // Clears the isSelect flag on every entry, headers included.
        mList!!.forEach { it ->
            it.isSelect = false
        }
        taskList.clear()
        notifyData()
        rxNoticeChangeMianView()
    }

    fun deleteSelect() {
        // Has an effect only through its side effect of refilling taskList. The returned list is
        // not used.
        getSelectList()
        if (taskList.size > 0) {
            isDeleting = true
            // The wait dialog and isDeleting stay on until deleteNext finds the queue empty.
            showWait(true)
            deletePicVideo()
        }
    }

    /**
     * Handles a confirmed removal of taskList[0]: it stops any transfer, deletes the local file,
     * removes the row and tidies the headers. It then tells other screens (useType 5) and moves on
     * to the next item.
     */
    private fun deleteSuccess() {
        reTryCount = 0
        reHandler.removeCallbacksAndMessages(null)
        AlbumAPI.getInstance().onLineStop(taskList[0].serviceName)
        FileUtils.DeleteFile(File(taskList[0].detailsPath))
        // If the bean is not in mList it is still dequeued and announced, but the grid is not
        // redrawn.
        val index = mList!!.indexOf(taskList[0])
        if (index >= 0) {
            mList!!.removeAt(index)
            if (mList!!.size <= 1) {
                mTempList!!.clear()
                mList!!.clear()
            } else {
                removeDateTitle()
            }
            notifyDataSetChanged()
        }
        val value = taskList[0]
        taskList.remove(value)
        rxNoticeTaskDelete(value)
        LogX.e("sam.lee log 删除视频成功 ->    taskList[0] = $value")
        deleteNext()
    }

    private fun deleteNext() {
        // Each call deletes one item. The next step waits for FREMOVED or for the reRunnable
        // timeout.
        if (taskList.size > 0) {
            deletePicVideo()
        } else {
            showWait(false)
            isDeleting = false
            rxNoticeChangeMianView()
        }
    }

    /**
     * Removes a header when the next item is also a header, meaning that day has no videos left.
     * For example, [H1, H2, V] becomes [H2, V].
     */
    private fun removeDateTitle() {
        if (mList!!.size > 2) {
            // Walking downward keeps the indices not yet visited valid after each removeAt.
            for (index in mList!!.size - 2 downTo 0) {
                if (mList!![index].isHeader && mList!![index + 1].isHeader) {
                    mList!!.removeAt(index)
                }
            }
        } else if (mList!!.size == 2) {
            if (mList!![0].isHeader && mList!![1].isHeader) {
                mList!!.clear()
            }
        }
    }

    private fun deletePicVideo() {
        if (taskList.isEmpty()) {
            return
        }
        // Only the head of the queue is sent. deleteSuccess and reRunnable both remove it before
        // the next call.
        val serviceName = taskList[0].serviceName
        AlbumAPI.getInstance().reqPicDatasList(
            serviceName,
            PicFileParameter.FILETYPE.FILE_VIDEO.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FRMOV.value,
            shortArrayOf(0)
        )
        // Arms the resend timer. deleteSuccess cancels it once FREMOVED arrives.
        reHandler.postDelayed(reRunnable, 3000)
    }

    override fun onDestroy() {
        // Cancels pending retries, stream polls and named timers so none of them runs after the
        // view is gone.
        registerActivity?.unregister()
        mFragment = null
        reHandler.removeCallbacksAndMessages(null)
        rqHandler.removeCallbacksAndMessages(null)
        RxTimerUtil.cancel("AirVideoFragment_1")
        RxTimerUtil.cancel("AirVideoFragment_2")
        RxTimerUtil.cancel("AirVideoFragment_3")
        super.onDestroy()
    }

    fun requestVideoList() {
        AlbumAPI.getInstance().requestPicList(196)
    }

    private fun requestThumb() {
        // Nothing to walk until VIDEO_LIST_TRA_COMPLETE has filled serviceVideoList.
        if (serviceVideoList.isEmpty()) {
            return
        }
        //不在请求队列中
        if (drone.airAlbumManager.dealStatus != 2) {
            //正在请求，但无文件
            if (reqIndex in serviceVideoList.indices) {
                val file = File(serviceVideoList[reqIndex].thumbnailPath)
                if (!file.exists()){
                    if (reqIndex > 0) {
                        reqIndex--
                    }
                    return
                }
            }
            return
        }
        //索引有效时请求缩略图
        if (reqIndex < serviceVideoList.size && reqIndex >= 0) {
            //缩略图地址
            val thumbnailPath = serviceVideoList[reqIndex].thumbnailPath
            val file = File(thumbnailPath)
            val serviceName = serviceVideoList[reqIndex].serviceName
            //缩略图存在，大小大于0,直接请求视频信息
            if (file.exists() && file.length() > 0) {
                requestVideoInfo()
                return
            } else {
                if (file.exists()) {
                    FileUtil.deleteFile(file)
                }
            }
            // A ".DNG" path is not requested as a thumbnail; the row is redrawn and metadata is
            // requested directly. For any other path, the save target is set before the request so
            // the reply is written to thumbnailPath.
            if (!thumbnailPath.endsWith(".DNG")) {
                PicFileSave.getInstance().setFilename(thumbnailPath)
                AlbumAPI.getInstance().reqPicDatasList(
                    serviceName,
                    PicFileParameter.FILETYPE.FILE_THUMB.value,
                    PicFileParameter.TRANSTYPE.TRANS_TYPE_FDATA.value,
                    shortArrayOf(0)
                )
                return
            }
            addVideoData(serviceVideoList[reqIndex])
            requestVideoInfo()
            return
        }
        // 表示视频获取完成
        LogX.e("sam.lee log 相册视频请求完成")
        // Reached when reqIndex has passed the last video, which means the walk is finished. Empty
        // day headers are then tidied up once.
        if (mList!!.size <= 1) {
            mTempList!!.clear()
            mList!!.clear()
        } else {
            removeDateTitle()
        }
        notifyDataSetChanged()
    }

    private fun requestVideoInfo() {
        // No bounds check is done here. Callers check reqIndex against serviceVideoList first, and
        // the manager's videoList is expected to have the same order.
        AlbumAPI.getInstance().reqPicDatasList(
            drone.airAlbumManager.airVideoManager.videoList[reqIndex].serviceName,
            PicFileParameter.FILETYPE.FILE_VIDEO.value,
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FMETA.value,
            shortArrayOf(0)
        )
    }

    override fun onSelectClick(type: Int, selectAll: Boolean, data: Long) {
        // Acts only for type 3. Every entry on the same day as the tapped header, the header
        // included, is set to selectAll. The queue is then rebuilt from selected entries with a
        // name.
        if (type == 3) {
            LogX.e("sam.lee log 视频列表 -> onSelectClick ${StringUtils.formatDate(data)} ")
            mList!!.forEachIndexed { index, picBean ->
                if (TimeUtil.getSameDay(data, picBean.date)) {
                    picBean.isSelect = selectAll
                    picBean.sourceIndex = index
                }
            }
            taskList.clear()
            mList!!.forEach {
                if (it.isSelect && !TextUtils.isEmpty(it.detailsName)) {
                    taskList.add(it)
                }
            }
            notifyData()
            rxNoticeChangeMianView()
        }
    }

    override fun onItemClick(view: View, picBean: PicBean, position: Int) {
        // In edit mode a tap toggles selection and queue membership. Otherwise the tap acts on the
        // bean's state: 1 becomes 4, 2 becomes 4 and starts the next item in state 1, and 4
        // becomes 2 (or 1 while a download is running). Any other state opens the player.
        if (isEditStatus) {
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
                1 -> {
                    //等待下载
                    LogX.e("sam.lee log 视频任务状态：等待下载 -> 暂停下载")
                    picBean.state = 4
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
                2 -> {
                    //正在下载
                    LogX.e("sam.lee log 视频任务状态：正在下载 -> 暂停下载")
                    rxNoticeTaskStop(picBean)
                    // Deletes the partial file under the temp folder, named by detailsName, so a
                    // restart begins from zero.
                    FileUtil.deleteFile(PicFileParameter.tempFilePath + picBean.detailsName)
                    picBean.state = 4
                    picBean.progress = 0
                    picBean.receive = 0
                    val index = taskList.indexOf(picBean)
                    if (index >= 0) {
                        taskList[index].state = 4
                        taskList[index].progress = 0
                        taskList[index].receive = 0
                    }
                    rxNoticeTaskListState()
                    // Only one download runs at a time, so stopping the current one promotes the
                    // first other queued item in state 1.
                    val nextBean = findNextDownload(picBean)
                    if (nextBean != null) {
                        val mIndex = mList!!.indexOf(nextBean)
                        if (mIndex >= 0) {
                            mList!![mIndex].state = 2
                            mList!![mIndex].progress = 0
                            mList!![mIndex].receive = 0
                        }
                        val taskIndex = taskList.indexOf(nextBean)
                        if (taskIndex >= 0) {
                            taskList[taskIndex].state = 2
                            taskList[taskIndex].progress = 0
                            taskList[taskIndex].receive = 0
                        } else {
                            taskList.add(nextBean)
                        }
                        rxNoticeTaskListState()
                        rxNoticeTaskStart(nextBean)
                    }
                    notifyDataSetChanged()
                }
                4 -> {
                    //暂停下载
                    LogX.e("sam.lee log 视频任务状态：暂停下载 -> 等待下载")
                    // While another transfer is running, the bean is only queued in state 1. When
                    // idle it starts at once in state 2, and a useType 3 start is posted.
                    if (isDownloading) {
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
                        rxNoticeTaskStart(picBean)
                    }
                    mAdapter?.notifyItemChanged(position)
                }
                else -> {
                    // Ignores repeated taps on the same view within the AntiShake window.
                    if (AntiShake.check(view.id)) {
                        return
                    }
                    val bundle = Bundle()
                    // 0指视频
                    bundle.putInt("PICORVIDEO", 0)
                    // PICBEAN_DOWNLOAD always gets the tapped bean. PICBEAN is added only when the
                    // bean is not in state 3, and what it holds depends on the aircraft type: the
                    // bean itself, nothing, or the "AB" companion from mTempList.
                    bundle.putParcelable("PICBEAN_DOWNLOAD", mList!![position])
                    if (AirType.isH517PAir(drone)) {
                        if (mList!![position].state != 3) {
                            bundle.putParcelable("PICBEAN", mList!![position])
                        }
                    } else if (AirType.isH517AAir(drone) || AirType.isH117MAir(drone)) {
                    } else {
                        if (mList!![position].state != 3) {
                            // The companion name is found by replacing every "AA" in the service
                            // name with "AB". If no bean in mTempList has that name, PICBEAN is
                            // left out.
                            val mDownloadName = mList!![position].serviceName.replace("AA", "AB")
                            val aBean = mTempList!!.find { it.serviceName == mDownloadName }
                            if (aBean != null) {
                                bundle.putParcelable("PICBEAN", aBean)
                            }
                        }
                    }
                    val intent = Intent(context, ShowVideoActivity::class.java)
                    intent.putExtras(bundle)
                    registerActivity?.launch(intent)
                }
            }
        }
    }

    private fun findNextDownload(currentPicBean: PicBean): PicBean? {
        // An empty queue or a single-item queue returns null. Otherwise the first entry in state 1
        // whose serviceName differs from the current one is returned; `return it` exits the whole
        // function from inside the inline forEach.
        if (taskList.size == 0 || taskList.size == 1) {
            return null
        }
        taskList.forEach {
            if (currentPicBean.serviceName == it.serviceName) {
            } else {
                if (it.state == 1) {
                    return it
                }
            }
        }
        return null
    }

    fun onActivityResult(opeType: Int, picBean: PicBean) {
        // Called from the activity-result callback. opeType 1 removes the bean and tidies the
        // headers. Any other value marks the row as state 3 if the file now exists locally.
        if (opeType == 1) {
            // 1表示删除
            mList!!.remove(picBean)
            if (mList!!.size <= 1) {
                mTempList!!.clear()
                mList!!.clear()
            } else {
                removeDateTitle()
            }
            notifyDataSetChanged()
        } else {
            if (FileUtil.fileIsExists(picBean.detailsPath)){
                val index = mList!!.indexOf(picBean)
                if (index >= 0) {
                    if (mList!![index].state != 3) {
                        mList!![index].state = 3
                        mAdapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Posts a sticky useType 10 event whose picList is taskList, sent after every selection change
     * and at the end of a delete run.
     */
    private fun rxNoticeChangeMianView() {
        val sendBus = PicBus()
        sendBus.useType = 10
        sendBus.fileType = 2
        sendBus.picList = taskList
        RxBus.getDefault().postSticky(sendBus)
    }

    /**
     * useType 1 with fileType 2 is a value that this fragment's own PicBus branch also handles, so
     * the stop is applied here as well.
     */
    private fun rxNoticeTaskStop(picBean: PicBean) {
        val sendBus = PicBus()
        sendBus.useType = 1
        sendBus.fileType = 2
        sendBus.picBean = picBean
        RxBus.getDefault().postSticky(sendBus)
    }

    /**
     * useType 3 with fileType 2 also reaches branch 3 above, which resets progress and picks state
     * 1 or 3 from the local file.
     */
    private fun rxNoticeTaskStart(picBean: PicBean) {
        val sendBus = PicBus()
        sendBus.useType = 3
        sendBus.fileType = 2
        sendBus.picBean = picBean
        RxBus.getDefault().postSticky(sendBus)
    }

    /**
     * useType 5 has no branch in this fragment's handler, so only other subscribers act on it.
     */
    private fun rxNoticeTaskDelete(picBean: PicBean) {
        val sendBus = PicBus()
        sendBus.useType = 5
        sendBus.fileType = 2
        sendBus.picBean = picBean
        RxBus.getDefault().postSticky(sendBus)
    }

    /**
     * useType 13 reaches branch 13 above, which copies the queue's beans back into both lists.
     */
    private fun rxNoticeTaskListState() {
        val bus = PicBus()
        bus.useType = 13
        bus.fileType = 2
        bus.picList = taskList
        RxBus.getDefault().postSticky(bus)
    }

    /**
     * Uses fileType 1, which this fragment's fileType-filtered branches do not accept, so only
     * other subscribers act on it.
     */
    private fun rxNoticeDetailsState(opeType: Int, picBean: PicBean) {
        val bus = PicBus()
        bus.useType = 14
        bus.fileType = 1
        bus.opeType = opeType
        bus.picBean = picBean
        RxBus.getDefault().postSticky(bus)
    }
    /**
     * Returns null, so this fragment has no presenter.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }
}
