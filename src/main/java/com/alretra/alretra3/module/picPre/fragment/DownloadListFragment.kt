/*
 * Shows the download task list as a RecyclerView of PicBean items and keeps it in step with a
 * download side that it reaches only through sticky PicBus events on RxBus. In normal mode a row
 * tap changes that one bean's state and posts start, stop or list-state events. In select mode row
 * taps build selectList, and the bottom buttons start, stop or delete the whole selection.
 * Incoming PicBus events, keyed by useType, update the bean objects in mList and selectList and
 * then redraw the adapter. mList is the adapter's backing list, so changes to it reach the screen
 * only after a notify call on rvAdapter.
 */
package com.alretra.alretra3.module.picPre.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.progressBar.CircleProgressBar
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentDownloadListBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.module.picPre.bean.PicBean
import com.alretra.alretra3.module.picPre.bean.PicBus
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Bean states used throughout are 0 not downloaded, 1 waiting, 2 downloading, 3 downloaded and 4
 * paused, as labelled in the adapter's state switch. Lookups with indexOf and remove go through
 * PicBean's equals, except in findNextDownload, which compares serviceName.
 */
class DownloadListFragment : BasePermissionFragment<BasePresenter, FragmentDownloadListBinding>() {

    /**
     * True while the list is in multi-select mode. convert reads it on every bind to choose
     * between the selection marker and the progress views, so flipping it takes effect only after
     * a full notifyDataSetChanged.
     */
    internal var isSelectStatus = false

    /**
     * Created once in initAdapter over mList and null until initWidget has run, hence the safe
     * calls wherever it is used.
     */
    internal var rvAdapter: RvCommonAdapter<PicBean>? = null

    /**
     * Backing list handed to the adapter. Beans are shared objects, so mutating a bean through
     * this list also changes it in selectList when both lists hold the same instance.
     */
    internal var mList: ArrayList<PicBean> = ArrayList()

    /**
     * Selected beans in the order they were tapped. The row click removes any equal entry before
     * adding, so a bean is held at most once.
     */
    internal var selectList: ArrayList<PicBean> = ArrayList()

    /**
     * One-shot flag armed by event 12 when a download is running. Event 9 consumes it to move a
     * bean of unknown size to state 2 once, instead of on every progress event.
     */
    private var isRefreshView = false

    /**
     * Holds the last value reported by event 12 and is changed nowhere else. Row taps use it to
     * decide whether a started bean is queued as state 1, or set to 2 and started at once.
     */
    internal var isDownloading = false

    /**
     * No presenter is used; the fragment drives everything from view listeners and the bus
     * subscription.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * The adapter is built first because the listeners and the bus handler below all refresh
     * rvAdapter.
     */
    override fun initWidget() {
        initAdapter()

        // Leaving select mode restores the back button, hides the bottom bar and resets the title
        // text. cancelAll then clears every dIsSelect flag and selectList, so no stale selection
        // carries into the next select session.
        mVBind.tvDownloadListCancel.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                //取消选择状态,隐藏底部按钮
                isSelectStatus = false
                mVBind.imgDownloadListBack.visibility = View.VISIBLE
                mVBind.tvDownloadListCancel.visibility = View.GONE
                mVBind.llDownloadListUse.visibility = View.GONE
                mVBind.tvDownloadListSelect.text = getString(R.string.alretra_share_title_select_all)
                //清除选择
                cancelAll()
            }
        })

        //首页返回按钮
        mVBind.imgDownloadListBack.setOnClickListener(object : OnNoDoubleClickListener() {
            // Posts useType 0. This fragment's own handler has no branch for that value, so
            // nothing here reacts to it.
            override fun onNoDoubleClick(v: View) {
                rxNoticeCloseTaskList()
            }
        })

        //全选按钮
        mVBind.tvDownloadListSelect.setOnClickListener(object : OnNoDoubleClickListener() {
            // The same button has two roles. The first tap only enters select mode and repaints
            // the rows with selection markers; later taps, while still in select mode, select
            // every row through selectAll.
            override fun onNoDoubleClick(v: View) {
                if (isSelectStatus) {
                    //全选
                    selectAll()
                } else {
                    //显示取消按钮
                    isSelectStatus = true
                    mVBind.imgDownloadListBack.visibility = View.GONE
                    mVBind.tvDownloadListCancel.visibility = View.VISIBLE
                    mVBind.tvDownloadListSelect.text = getString(R.string.alretra_share_select_all)
                    mVBind.llDownloadListUse.visibility = View.VISIBLE
                    //更新底部按钮状态
                    setDownStateView()
                    rvAdapter?.notifyDataSetChanged()
                }
            }
        })

        //下载按钮
        mVBind.imgDownloadProcessState.setOnClickListener(object : OnNoDoubleClickListener() {
            // Acts on the whole selection at once. With nothing selected it returns early and
            // stays in select mode.
            override fun onNoDoubleClick(v: View) {
                if (selectList.size == 0)
                    return
                //取消选择状态,隐藏底部按钮
                isSelectStatus = false
                mVBind.imgDownloadListBack.visibility = View.VISIBLE
                mVBind.tvDownloadListCancel.visibility = View.GONE
                mVBind.llDownloadListUse.visibility = View.GONE
                mVBind.tvDownloadListSelect.text = getString(R.string.alretra_share_title_select_all)

                // Chooses between start and stop. If any selected bean is waiting (1) or
                // downloading (2), the whole selection is stopped; otherwise it is started.
                // Example: states [0, 2] give true, so both become 4 and useType 2 is posted.
                // States [0, 4] give false, so both become 1 and useType 4 is posted.
                var isDownload = false
                for (bean in selectList) {
                    if (bean.state == 1 || bean.state == 2) {
                        isDownload = true
                        break
                    }
                }
                //循环设置选中文件的下载状态
                setDownLoadView(isDownload)
                //开始或者停止下载
                if (isDownload) {
                    // A copy of selectList is posted, so receivers do not share the list object.
                    rxNoticeTaskStop(ArrayList(selectList))
                } else {
                    rxNoticeTaskStart(ArrayList(selectList))
                }

                //修改所选图片的状态，使其同步更新
                for (bean in mList) {
                    val index2 = selectList.indexOf(bean)
                    val index1 = mList.indexOf(bean)
                    if (index2 >= 0) {
                        mList[index1] = selectList[index2]
                    }
                }
                // Ends the selection, matching setDownLoadView having already reset each bean's
                // dIsSelect to false.
                selectList.clear()
                rvAdapter?.notifyDataSetChanged()
            }
        })

        //删除按钮
        mVBind.imgDeleteDownload.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (selectList.size == 0)
                    return
                //删除选中任务
                deleteTask()
            }
        })

        // A single subscription receives every download-side event on the main thread, and useType
        // picks the branch. Branches 1, 3, 6 and 13 skip events whose fileType is 0, the value
        // this fragment stamps on all it posts, so its own events of those types are not applied
        // here. Branches 2 and 4 have no such check, so events of those types posted by this
        // fragment can match them as well.
        addSubscription(RxBus.getDefault().toObservableSticky(PicBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { bus: PicBus ->
                var index1 = -1
                // Scratch indexes shared by all branches. Each branch assigns them before reading,
                // so no value carries over from one event to the next.
                var index2 = -1
                // Branches update both lists because a bean may sit in mList, selectList or both.
                // Beans missing from a list (index -1) are skipped there rather than added, except
                // in branches 3 and 11, which append to mList.
                when (bus.useType) {
                    // 1暂停单个任务 2暂停多个任务 3开始单个任务 4开始多个任务
                    // 5删除单个文件 6删除多个文件 7下载失败 8下载成功 9下载中
                    // 11添加到下载任务列表 12是否正在有任务下载中 13更新列表状态 14操作结果
                    1 -> {
                        // Single stop: the bean becomes paused (4) with progress and receive
                        // reset, so convert shows the paused ring at 0.
                        if (bus.fileType != 0) {
                            /**
                             * 界面 - 暂停下载单个任务
                             */
                            context.runOnUiThread {
                                LogX.e("※※※暂停下载单个任务 ->" + bus.picBean)
                                index1 = mList.indexOf(bus.picBean)
                                if (index1 >= 0) {
                                    mList[index1].state = 4
                                    mList[index1].progress = 0
                                    mList[index1].receive = 0
                                }
                                index2 = selectList.indexOf(bus.picBean)
                                if (index2 >= 0) {
                                    selectList[index2].state = 4
                                    selectList[index2].progress = 0
                                    selectList[index2].receive = 0
                                }
                                rvAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    // Multi-stop sets state 4 on each listed bean and refreshes only the changed
                    // mList rows with notifyItemChanged. picList must be non-null here, or the !!
                    // throws.
                    2 -> {
                        /**
                         * 暂停多个任务 -> 更新列表状态
                         */
                        context.runOnUiThread {
                            var t = 0
                            for (bean in bus.picList!!) {
                                LogX.e("※※※暂停多个视频下载任务 -> 任务$t  ->  $bean")
                                t++
                                index2 = selectList.indexOf(bean)
                                if (index2 >= 0) {
                                    selectList[index2].state = 4
                                    selectList[index2].progress = 0
                                    selectList[index2].receive = 0
                                }
                                index1 = mList.indexOf(bean)
                                if (index1 >= 0) {
                                    mList[index1].state = 4
                                    mList[index1].progress = 0
                                    mList[index1].receive = 0
                                    rvAdapter?.notifyItemChanged(index1)
                                }
                            }
                        }
                    }

                    // Single start queues the bean as waiting (1). A bean not yet in mList is
                    // appended, so a download started elsewhere appears in this list.
                    3 -> {
                        if (bus.fileType != 0) {
                            /**
                             * 开始下载单个任务
                             */
                            context.runOnUiThread {
                                LogX.e("※※※开始下载单个任务 ->" + bus.picBean)
                                index1 = mList.indexOf(bus.picBean)
                                if (index1 >= 0) {
                                    mList[index1].state = 1
                                    mList[index1].progress = 0
                                    mList[index1].receive = 0
                                } else {
                                    // The posted object itself is added, not a copy.
                                    mList.add(bus.picBean!!)
                                }
                                index2 = selectList.indexOf(bus.picBean)
                                if (index2 >= 0) {
                                    selectList[index2].state = 1
                                    selectList[index2].progress = 0
                                    selectList[index2].receive = 0
                                }
                                rvAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    // Multi-start mirrors branch 2 but sets waiting (1). Listed beans that are not
                    // in mList are not added.
                    4 -> {
                        /**
                         * 等待下载多个任务 -> 更新列表状态
                         */
                        context.runOnUiThread {
                            var t = 0
                            for (bean in bus.picList!!) {
                                LogX.e("※※※开始多个视频下载任务 任务$t  ->  $bean")
                                t++
                                index1 = mList.indexOf(bean)
                                if (index1 >= 0) {
                                    mList[index1].state = 1
                                    mList[index1].progress = 0
                                    mList[index1].receive = 0
                                    rvAdapter?.notifyItemChanged(index1)
                                }
                                index2 = selectList.indexOf(bean)
                                if (index2 >= 0) {
                                    selectList[index2].state = 1
                                    selectList[index2].progress = 0
                                    selectList[index2].receive = 0
                                }
                            }
                        }
                    }

                    // Replaces matching entries with the incoming objects instead of copying
                    // fields, so afterwards both lists hold the sender's instances. Unlike most
                    // branches, this one does not wrap its work in runOnUiThread.
                    13 -> {
                        /**
                         * 更新列表
                         */
                        if (bus.fileType != 0) {
                            for (bean in bus.picList!!) {
                                index1 = mList.indexOf(bean)
                                if (index1 >= 0) {
                                    mList[index1] = bean
                                }
                                index2 = selectList.indexOf(bean)
                                if (index2 >= 0) {
                                    selectList[index2] = bean
                                }
                            }
                            rvAdapter?.notifyDataSetChanged()
                        }
                    }

                    // Removes a deleted file's bean from both lists, one equal occurrence each.
                    // This branch has no fileType check.
                    5 -> {
                        /**
                         * 單個下載刪除文件列表
                         */
                        context.runOnUiThread {
                            LogX.e("※※※删除单个文件 所以下载任务也得删除 ->" + bus.picBean)
                            index1 = mList.indexOf(bus.picBean)
                            if (index1 >= 0) {
                                mList.removeAt(index1)
                            }
                            index2 = selectList.indexOf(bus.picBean)
                            if (index2 >= 0) {
                                selectList.removeAt(index2)
                            }
                        }
                        rvAdapter?.notifyDataSetChanged()
                    }

                    // Multi-delete from another sender. Each listed bean removes at most one equal
                    // entry from each list.
                    6 -> {
                        if (bus.fileType != 0) {
                            /**
                             * 逐個下載刪除文件列表
                             */
                            context.runOnUiThread {
                                LogX.e("※※※删除多个文件 所以下载任务也得删除 ->" + bus.picList)
                                for (bean in bus.picList!!) {
                                    index1 = mList.indexOf(bean)
                                    if (index1 >= 0) {
                                        mList.removeAt(index1)
                                    }
                                    index2 = selectList.indexOf(bean)
                                    if (index2 >= 0) {
                                        selectList.removeAt(index2)
                                    }
                                }
                                rvAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    // Adds tasks. Unknown beans are appended; known beans are reset to waiting
                    // unless they are paused, so a paused task stays paused when it is added
                    // again.
                    11 -> {
                        /**
                         * 添加到下载任务列表
                         */
                        context.runOnUiThread {
                            LogX.e("※※※添加到下载任务列表 ->" + bus.picList)
                            for (bean in bus.picList!!) {
                                index1 = mList.indexOf(bean)
                                if (index1 >= 0) {
                                    if (mList[index1].state != 4) {
                                        mList[index1].state = 1
                                        mList[index1].progress = 0
                                        mList[index1].receive = 0
                                    }
                                } else {
                                    mList.add(bean)
                                }
                            }
                            rvAdapter?.notifyDataSetChanged()
                        }
                    }

                    // Failure returns the bean to not downloaded (0) with its counters cleared. A
                    // normal-mode tap can then start it again through the state 0 branch of the
                    // row click.
                    7 -> {
                        /**
                         * 下载失败，重置任务状态
                         */
                        context.runOnUiThread {
                            LogX.e("※※※下载失败 ->" + bus.picBean)
                            index1 = mList.indexOf(bus.picBean)
                            if (index1 >= 0) {
                                mList[index1].state = 0
                                mList[index1].progress = 0
                                mList[index1].receive = 0
                                rvAdapter?.notifyDataSetChanged()
                                LogX.e("※※※下载列表 -> 下载失败 = index1  $index1   mList[index1] =  " + mList[index1])
                            }
                            index2 = selectList.indexOf(bus.picBean)
                            if (index2 >= 0) {
                                selectList[index2].state = 0
                                selectList[index2].progress = 0
                                selectList[index2].receive = 0
                                LogX.e("※※※下载列表 -> 下载失败 = index2  $index2   selectList[index2] =  " + selectList[index2])
                            }
                        }
                    }

                    // A finished download leaves the list; this branch removes the bean rather
                    // than setting state 3.
                    8 -> {
                        /**
                         * 下载成功，从下载列表中移除
                         */
                        context.runOnUiThread {
                            LogX.e("※※※下载成功 ->" + bus.picBean)
                            index1 = mList.indexOf(bus.picBean)
                            if (index1 >= 0) {
                                LogX.e("※※※下载列表 -> 下载成功 = index1  $index1    mList[index1] = " + mList[index1])
                                mList.removeAt(index1)
                                rvAdapter?.notifyDataSetChanged()
                            }
                            index2 = selectList.indexOf(bus.picBean)
                            if (index2 >= 0) {
                                LogX.e("※※※下载列表 -> 下载成功 = index2  $index2   selectList[index2] =  " + selectList[index2])
                                selectList.removeAt(index2)
                            }
                        }
                    }

                    // Progress update. Only beans already in mList are touched; selectList entries
                    // get no progress here.
                    9 -> {
                        /**
                         * 下载中，更新进度
                         */
                        context.runOnUiThread {
                            LogX.e("※※※下载列表 ->  下载中 ->" + bus.picBean)
                            index1 = mList.indexOf(bus.picBean)
                            if (index1 >= 0) {
                                // fSize must be non-null, and a positive size allows a percentage
                                // of process over fSize times 100. Example: process 512 with fSize
                                // 2048 gives 25.0, stored as 25. Values above 100 are dropped,
                                // leaving the row as it was.
                                if (bus.picBean?.fSize!! > 0) {
                                    val process = bus.process.toDouble() / bus.picBean?.fSize!! * 100
                                    if (process <= 100) {
                                        mList[index1].state = 2
                                        mList[index1].progress = process.toInt()
                                        mList[index1].receive = bus.receive
                                        rvAdapter?.notifyDataSetChanged()
                                    }
                                } else {
                                    // With no known size there is no percentage. The row is moved
                                    // to state 2 only once after event 12 reported an active
                                    // download, so convert shows the indeterminate bar.
                                    if (isRefreshView) {
                                        isRefreshView = false
                                        mList[index1].state = 2
                                        rvAdapter?.notifyDataSetChanged()
                                    }
                                    LogX.e("※※※downloadFileList process = 无进度  index = $index1   mList[index] = " + mList[index1])
                                }
                            }
                        }
                    }

                    // Stores whether the download side is busy. A true value also arms
                    // isRefreshView for the next sizeless progress event.
                    12 -> {
                        /**
                         * 獲取是否正在下載
                         */
                        isDownloading = bus.isDownloading
                        if (isDownloading) {
                            isRefreshView = true
                        }
                    }

                    // Result of an operation from another sender, passed to onActivityResult with
                    // the bus's opeType. The event is skipped if it carries no bean.
                    14 -> {
                        /**
                         * 处理操作结果
                         */
                        if (bus.picBean != null) {
                            // onActivityResult removes by equals, so it finds the matching entry
                            // even when the bus carries a different instance.
                            context.runOnUiThread {
                                onActivityResult(bus.opeType, bus.picBean!!)
                            }
                        }
                    }
                }
            })
    }

    /**
     * 改變所選文件下載狀態
     */
    private fun setDownLoadView(isDownload: Boolean) {
        // Clears dIsSelect on each bean; the caller clears selectList once the action is posted.
        for (bean in selectList) {
            // Stop sets paused (4) and start sets waiting (1) locally. The caller posts the
            // matching bus event afterwards.
            if (isDownload) {
                bean.state = 4
            } else {
                bean.state = 1
            }
            bean.dIsSelect = false
        }
    }

    /**
     * Builds the adapter over the mList instance itself. If mList were reassigned, the adapter
     * would keep showing the old list.
     */
    private fun initAdapter() {
        mVBind.rvDownloadList.layoutManager = LinearLayoutManager(context)
        // convert runs for each bound row and also installs that row's click listener, which
        // captures this row's picBean and position.
        rvAdapter = object : RvCommonAdapter<PicBean>(context, mList, R.layout.item_download_list_layout) {
            override fun convert(holder: RvViewHolder, picBean: PicBean, position: Int) {
                ImageLoaderUtils.displayCenterCrop(holder.getView(R.id.imgDownLoadPic) as ImageView, picBean.thumbnailPath)
                holder.setText(R.id.tvDownLoadName, picBean.detailsName)

                // fSize is unwrapped with !!, so a bean with a null fSize throws here. Zero or a
                // negative size shows the unknown-size text.
                if (picBean.fSize!! > 0) {
                    holder.setText(R.id.tvDownLoadSize, Utils.FormetFileSize(picBean.fSize!!))
                } else {
                    holder.setText(R.id.tvDownLoadSize, getString(R.string.unknown_size))
                }

                val cpbDownload = holder.getView(R.id.cpbDownloadProgress) as CircleProgressBar
                val pbDownload = holder.getView(R.id.pbDownloadProgress) as ProgressBar

                // In select mode every progress view is hidden whatever the state, and only the
                // selection marker is shown, selected according to dIsSelect.
                if (isSelectStatus) {
                    //選擇模式
                    holder.setVisible(R.id.imgDownloadProgressSelect, true)
                    holder.setSelected(R.id.imgDownloadProgressSelect, picBean.dIsSelect)
                    holder.setVisible(R.id.tvDownloadProgressState, false)
                    holder.setVisible(R.id.rlProgressRoot, false)
                    cpbDownload.visibility = View.GONE
                    pbDownload.visibility = View.GONE
                } else {
                    //不是選擇模式
                    holder.setVisible(R.id.imgDownloadProgressSelect, false)
                    holder.setVisible(R.id.tvDownloadProgressState, true)
                    // State 1 shows the ring with status 0; state 4 shows it with status 1 and
                    // progress 0; state 2 shows status 2 with the current percentage. States 0 and
                    // 3 hide both progress views. Any other state leaves the views as the recycled
                    // holder had them.
                    when (picBean.state) {
                        //未下载
                        0 -> {
                            holder.setText(R.id.tvDownloadProgressState, getString(R.string.not_downloaded))
                            holder.setVisible(R.id.rlProgressRoot, false)
                            cpbDownload.visibility = View.GONE
                            pbDownload.visibility = View.GONE
                        }

                        //等待下载
                        1 -> {
                            holder.setText(R.id.tvDownloadProgressState, getString(R.string.alretra_share_download_wait))
                            holder.setVisible(R.id.rlProgressRoot, false)
                            cpbDownload.visibility = View.VISIBLE
                            pbDownload.visibility = View.GONE
                            cpbDownload.setStatue(0)
                        }

                        //正在下载
                        2 -> {
                            holder.setVisible(R.id.rlProgressRoot, true)
                            // Same size test as progress event 9. A known size draws the ring
                            // percentage; an unknown size falls back to the indeterminate
                            // ProgressBar.
                            if (picBean.fSize!! > 0) {
                                //有文件大小，走进度条
                                cpbDownload.visibility = View.VISIBLE
                                cpbDownload.setStatue(2)
                                cpbDownload.setProgress(picBean.progress)
                                pbDownload.visibility = View.GONE
                            } else {
                                //进度条显示未知
                                cpbDownload.visibility = View.GONE
                                pbDownload.visibility = View.VISIBLE
                            }
                            // receive is formatted as a file size after the speed label. Zero or
                            // less shows the other tip text instead.
                            val str =
                                if (picBean.receive <= 0L) {
                                    getString(R.string.update_tips3)
                                } else {
                                    getString(R.string.download_speed) + " " + Utils.FormetFileSize(picBean.receive)
                                }
                            holder.setText(R.id.tvDownloadProgressState, str)
                        }

                        //下载完毕
                        3 -> {
                            holder.setText(R.id.tvDownloadProgressState, getString(R.string.downloaded))
                            holder.setVisible(R.id.rlProgressRoot, false)
                            cpbDownload.visibility = View.GONE
                            pbDownload.visibility = View.GONE
                        }

                        //暂停下载
                        4 -> {
                            holder.setVisible(R.id.rlProgressRoot, true)
                            cpbDownload.visibility = View.VISIBLE
                            cpbDownload.setStatue(1)
                            cpbDownload.setProgress(0)
                            holder.setText(R.id.tvDownloadProgressState, getString(R.string.alretra_share_download_pause))
                            pbDownload.visibility = View.GONE
                        }
                    }
                }
                // The listener is set again on every bind, so it always acts on the bean currently
                // shown in this row.
                val convertView = holder.convertView
                convertView.setOnClickListener {
                    //判斷是不是選擇狀態
                    if (isSelectStatus) {
                        // Toggle: selecting first removes any equal entry and then appends, so
                        // selectList keeps each bean once, ordered by when it was last selected.
                        // Example: tapping A, then B, then A again to deselect it leaves [B].
                        if (picBean.dIsSelect) {
                            //選中狀態 ->非選中狀態
                            picBean.dIsSelect = false
                            //如果是選中狀態 -> 取消
                            selectList.remove(picBean)
                        } else {
                            //非選中狀態 ->選中狀態
                            picBean.dIsSelect = true
                            //如果是非選中狀態 -> 選中
                            val index = selectList.indexOf(picBean)
                            if (index >= 0) {
                                selectList.removeAt(index)
                            }
                            selectList.add(picBean)
                        }
                        //更新底部按鈕的狀態
                        setDownStateView()
                        //刷新列表
                        rvAdapter?.notifyDataSetChanged()
                    } else {
                        //如果不是選擇狀態點擊，判斷當前是在那個狀態下載
                        when (picBean.state) {
                            //未下载
                            0 -> {
                                //單個開始下載
                                LogX.e("※※※下载列表任务状态 --> 未下载 -> 开始下载")
                                // Start from not downloaded. With another download active the bean
                                // is only queued (1) and the list state is posted. Otherwise it
                                // becomes 2, and the list state is posted before a single start
                                // (useType 3).
                                if (isDownloading) {
                                    picBean.state = 1
                                    picBean.progress = 0
                                    picBean.receive = 0

                                    val selectIndex = selectList.indexOf(picBean)
                                    if (selectIndex >= 0) {
                                        selectList[selectIndex].state = 1
                                        selectList[selectIndex].progress = 0
                                        selectList[selectIndex].receive = 0
                                    }

                                    //改變列表狀態
                                    rxNoticeTaskListState()
                                } else {
                                    picBean.state = 2
                                    picBean.progress = 0
                                    picBean.receive = 0

                                    val selectIndex = selectList.indexOf(picBean)
                                    if (selectIndex >= 0) {
                                        selectList[selectIndex].state = 2
                                        selectList[selectIndex].progress = 0
                                        selectList[selectIndex].receive = 0
                                    }

                                    //改變列表狀態
                                    rxNoticeTaskListState()
                                    //單個開始下載
                                    rxNoticeTaskStart(picBean)
                                }
                                rvAdapter?.notifyDataSetChanged()
                            }
                            //正在下载
                            2 -> {
                                //下載中 -> 停止
                                LogX.e("※※※下载列表任务状态 --> 下载中 -> 暂停下载")
                                //通知停止下载
                                rxNoticeTaskStop(picBean)
                                //删除临时文件
                                FileUtil.deleteFile(PicFileParameter.tempFilePath + picBean.detailsName)

                                // Stopping a running bean: the stop is posted and its temp file is
                                // deleted before the state changes to 4 with progress and receive
                                // back at 0. The temp file's path is PicFileParameter.tempFilePath
                                // joined to detailsName.
                                picBean.state = 4
                                picBean.progress = 0
                                picBean.receive = 0
                                //連帶改變下列表狀態
                                val selectIndex = selectList.indexOf(picBean)
                                if (selectIndex >= 0) {
                                    selectList[selectIndex].state = 4
                                    selectList[selectIndex].progress = 0
                                    selectList[selectIndex].receive = 0
                                }
                                //改變列表狀態
                                rxNoticeTaskListState()

                                //開始下載下一個
                                val nextBean = findNextDownload(picBean)
                                // Hands the freed slot to the first other waiting bean, if there
                                // is one. That bean becomes 2 in both lists, the list state is
                                // posted again, and then a single start is posted for it.
                                if (nextBean != null) {
                                    //改變主列表的狀態 -> 下載
                                    val nextIndex = mList.indexOf(nextBean)
                                    if (nextIndex >= 0) {
                                        mList[nextIndex].state = 2
                                        mList[nextIndex].progress = 0
                                        mList[nextIndex].receive = 0
                                    }
                                    //同時改變選中列表的狀態
                                    val newSelectIndex = selectList.indexOf(nextBean)
                                    if (newSelectIndex >= 0) {
                                        selectList[newSelectIndex].state = 2
                                        selectList[newSelectIndex].progress = 0
                                        selectList[newSelectIndex].receive = 0
                                    }
                                    //改變列表狀態
                                    rxNoticeTaskListState()
                                    //開始下載
                                    rxNoticeTaskStart(nextBean)
                                }
                                rvAdapter?.notifyDataSetChanged()
                            }
                            //等待下载
                            1 -> {
                                //等待下載 -> 停止
                                LogX.e("※※※下载列表任务状态 --> 等待下载 -> 暂停下载")
                                // A waiting bean only changes locally to paused. No stop event is
                                // posted, just the list state (useType 13).
                                picBean.state = 4
                                picBean.progress = 0
                                picBean.receive = 0
                                //連帶改變下列表狀態
                                val selectIndex = selectList.indexOf(picBean)
                                if (selectIndex >= 0) {
                                    selectList[selectIndex].state = 4
                                    selectList[selectIndex].progress = 0
                                    selectList[selectIndex].receive = 0
                                }
                                //改變列表狀態
                                rxNoticeTaskListState()
                                rvAdapter?.notifyDataSetChanged()
                            }
                            //暂停下载
                            4 -> {
                                //暫停下載 -> 下載
                                LogX.e("※※※下载列表任务状态 --> 暂停下载 -> 等待下载")
                                // Resuming from paused follows the same rule as state 0: queue
                                // behind an active download, or start now. Only this row is
                                // refreshed. A bean in state 3 has no branch here, so taps on it
                                // do nothing.
                                if (isDownloading) {
                                    picBean.state = 1
                                    picBean.progress = 0
                                    picBean.receive = 0
                                    //連帶改變下列表狀態
                                    val selectIndex = selectList.indexOf(picBean)
                                    if (selectIndex >= 0) {
                                        selectList[selectIndex].state = 1
                                        selectList[selectIndex].progress = 0
                                        selectList[selectIndex].receive = 0
                                    }
                                    //改變列表狀態
                                    rxNoticeTaskListState()
                                } else {
                                    picBean.state = 2
                                    picBean.progress = 0
                                    picBean.receive = 0
                                    //連帶改變下列表狀態
                                    val selectIndex = selectList.indexOf(picBean)
                                    if (selectIndex >= 0) {
                                        selectList[selectIndex].state = 2
                                        selectList[selectIndex].progress = 0
                                        selectList[selectIndex].receive = 0
                                    }
                                    //改變列表狀態
                                    rxNoticeTaskListState()
                                    //開始下載
                                    rxNoticeTaskStart(picBean)
                                }
                                rvAdapter?.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        }
        mVBind.rvDownloadList.adapter = rvAdapter
    }

    /**
     * 如果有选中的任务，下载按钮的状态根据任务列表的情况而定
     * 如果有下载任务 就显示暂停
     */
    internal fun setDownStateView() {
        // Scans the selection for any waiting or downloading bean; an empty selection gives false.
        var isDownload = false

        val iterator = selectList.iterator()

        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (bean.state == 1 || bean.state == 2) {
                isDownload = true
                break
            }
        }

        mVBind.imgDownloadProcessState.isSelected = isDownload
    }

    /**
     * 下载被停止后，找出下一个下载任务
     */
    internal fun findNextDownload(currentPicBean: PicBean): PicBean? {
        var nextPic: PicBean? = null
        // A list of zero or one beans cannot hold another task, so null is returned without
        // scanning.
        if (0 == mList.size || 1 == mList.size) {
            return null
        }
        val iterator = mList.iterator()
        while (iterator.hasNext()) {
            val picBean = iterator.next()
            // Identity here is serviceName, not equals, so any bean with the current bean's
            // serviceName is skipped.
            if (currentPicBean.serviceName == picBean.serviceName) {
                //跳过本身
                continue
            }
            // The first waiting bean in list order wins. Example: with current A and list [A(2),
            // B(4), C(1), D(1)], C is returned.
            if (picBean.state == 1) {
                nextPic = picBean
                break
            }
        }
        return nextPic
    }

    /**
     * 获取当前下载列表
     */
    fun getDownLoadList(): List<PicBean> {
        // Returns the live backing list, not a copy. Changes a caller makes through it reach the
        // screen only after the adapter is notified.
        return mList
    }

    /**
     * 获取当前选中的列表
     */
    private fun getSelectList(): List<PicBean> {
        // Rebuilds selectList from the dIsSelect flags in mList order and stores each bean's mList
        // position in sourceIndex. The earlier tap order is discarded.
        selectList.clear()
        var tBean: PicBean
        for (i in mList.indices) {
            tBean = mList[i]
            if (tBean.dIsSelect) {
                tBean.sourceIndex = i
                selectList.add(tBean)
            }
        }
        return selectList
    }

    /**
     * 全选
     */
    fun selectAll() {
        // Cleared first so beans that were already selected are not added twice.
        selectList.clear()
        val iterator = mList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            bean.dIsSelect = true
            selectList.add(bean)
        }
        //点击模式
        setDownStateView()
        rvAdapter?.notifyDataSetChanged()
    }

    /**
     * 取消选择
     */
    fun cancelAll() {
        // Clears the flag on every bean in mList before emptying the selection, so no row still
        // draws as selected.
        val iterator = mList.iterator()
        while (iterator.hasNext()) {
            iterator.next().dIsSelect = false
        }
        selectList.clear()
        rvAdapter?.notifyDataSetChanged()
    }

    /**
     * 删除任务
     */
    private fun deleteTask() {
        // Removes every selected bean from mList before posting, so the rows disappear at once
        // without waiting for a reply.
        val iterator = getSelectList().iterator()
        while (iterator.hasNext()) {
            mList.remove(iterator.next())
        }

        // The delete event carries a copy, so clearing selectList just after does not empty the
        // posted list. It is posted with useType 6 and fileType 0, which this fragment's own
        // branch 6 skips.
        val list = ArrayList<PicBean>()
        list.addAll(selectList)
        rxNoticeDeteleTask(list)

        selectList.clear()
        rvAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the companion's static reference to the fragment once it is destroyed.
        mFragment = null
    }

    /**
     * opeType 为 1 时直接移除任务，否则在文件已存在且任务未处于状态 3 时移除
     */
    fun onActivityResult(opeType: Int, picBean: PicBean) {
        LogX.e("※※※DownLoadList --> onActivityResult opeType = $opeType picBean = $picBean")
        // Removal by equals. If the bean is not in mList nothing is removed, but the adapter is
        // still refreshed.
        if (opeType == 1) {
            /**
             * 删除文件，直接刪除
             */
            mList.remove(picBean)
            rvAdapter?.notifyDataSetChanged()
        } else {
            /**
             * 查看文件是否存在
             */
            if (FileUtil.fileIsExists(picBean.detailsPath)) {
                // If no file exists at detailsPath, the list is left untouched and nothing is
                // redrawn.
                val index = mList.indexOf(picBean)
                if (index >= 0 && mList[index].state != 3) {
                    mList.removeAt(index)
                    rvAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /** *********************************** StickyBus ***********************************/

    /**
     * 通知关闭整个tab
     */
    private fun rxNoticeCloseTaskList() {
        // Carries neither a bean nor a list.
        val bus = PicBus()
        bus.useType = 0
        bus.fileType = 0
        RxBus.getDefault().postSticky(bus)
    }

    /**
     * 多个任务请求开始下载 -> 需要自己更新相应的任务状态
     */
    private fun rxNoticeTaskStart(picList: List<PicBean>) {
        // Multi-start request with useType 4. Its only caller passes a copy of selectList.
        val bus = PicBus()
        bus.useType = 4
        bus.fileType = 0
        bus.picList = picList
        RxBus.getDefault().postSticky(bus)
    }

    /**
     * 请求开始下载单个任务 -> 需要自己更新相应的任务状态
     */
    private fun rxNoticeTaskStart(picBean: PicBean) {
        // Single start with useType 3. It carries the bean object itself, not a copy.
        val bus = PicBus()
        bus.useType = 3
        bus.fileType = 0
        bus.picBean = picBean
        RxBus.getDefault().postSticky(bus)
    }

    /**
     * 请求停止多个任务 -> 需要自己更新相应的任务状态(界面)
     */
    private fun rxNoticeTaskStop(picList: List<PicBean>) {
        // Multi-stop request with useType 2. Its only caller passes a copy of selectList.
        val bus = PicBus()
        bus.useType = 2
        bus.fileType = 0
        bus.picList = picList
        RxBus.getDefault().postSticky(bus)
    }

    /**
     * 请求停止单个任务 -> 需要自己更新相应的任务状态
     */
    private fun rxNoticeTaskStop(picBean: PicBean) {
        // Single stop with useType 1, carrying the bean object itself.
        val bus = PicBus()
        bus.useType = 1
        bus.fileType = 0
        bus.picBean = picBean
        RxBus.getDefault().postSticky(bus)
    }

    /**
     * 请求删除多个任务 -> 需要自己更新相应的任务状态
     */
    private fun rxNoticeDeteleTask(picList: List<PicBean>) {
        // Multi-delete request with useType 6; deleteTask passes a fresh list holding the removed
        // beans.
        val bus = PicBus()
        bus.useType = 6
        bus.fileType = 0
        bus.picList = picList
        RxBus.getDefault().postSticky(bus)
    }

    /**
     * 改变列表状态
     */
    internal fun rxNoticeTaskListState() {
        // fileType 0 makes this fragment's own branch 13 skip this event.
        val bus = PicBus()
        bus.useType = 13
        bus.fileType = 0
        // Posts the live mList rather than a copy, so a receiver that keeps it sees later changes
        // made here.
        bus.picList = mList
        RxBus.getDefault().postSticky(bus)
    }

    companion object {

        /**
         * Holds the last instance created by newInstance until that instance's onDestroy clears
         * it.
         */
        private var mFragment: DownloadListFragment? = null

        /**
         * Creates a new fragment on every call, replacing any earlier reference, and gives it an
         * empty arguments Bundle.
         */
        fun newInstance(): DownloadListFragment {

            mFragment = DownloadListFragment()
            val args = Bundle()
            mFragment!!.arguments = args
            return mFragment!!
        }
    }

}
