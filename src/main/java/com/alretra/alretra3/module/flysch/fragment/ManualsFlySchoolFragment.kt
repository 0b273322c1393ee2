/*
 * Shows a paged list of flight-school manuals that the user can download as PDFs, open in a viewer
 * or delete, filtered by a product picked from a drop-down. After the widgets are set up, a
 * delayed call asks the presenter for the first page of manuals and for the drone list, and the
 * presenter answers through onManualsFlySchool and onDroneFlySchool. Each row's download state
 * lives in the item's loadStatus field. That field is worked out again from the PDF directory on
 * every bind and is updated by the download callbacks on the UI thread. The paging state pid and
 * pageNum is shared by load-more, product selection and retry, and all three go through
 * manualsFlySchool.
 */
package com.alretra.alretra3.module.flysch.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basemvp.network.FileDownloadUtil
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentManualsFlySchoolBinding
import com.alretra.alretra3.module.flysch.bean.FlySchDrone
import com.alretra.alretra3.module.flysch.bean.FlySchManuals
import com.alretra.alretra3.module.flysch.dialog.SelectManualsProductPop
import com.alretra.alretra3.module.other.activity.PdfViewActivity
import com.alretra.alretra3.mvp.contract.ManualsFlySchoolContract
import com.alretra.alretra3.mvp.presenterimpl.ManualsFlySchoolPresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import java.io.File

/**
 * This class is used for manuals of flysch home fragment
 * 飞行学院 说明书
 */
class ManualsFlySchoolFragment : BaseFragment<ManualsFlySchoolPresenterImpl, FragmentManualsFlySchoolBinding>(),
        ManualsFlySchoolContract.View {

    /**
     * Product id sent as the pid request parameter. It is 0 until a product is chosen, and the
     * drop-down's first entry also carries id 0.
     */
    private var pid: Long = 0
    /**
     * Page number sent to the server, starting at 1. Load-more increments it and product selection
     * resets it to 1. onManualsFlySchool treats page 1 as a fresh list that replaces the old one.
     */
    private var pageNum = 1
    /**
     * Set at the start of each download so that the first progress callback refreshes the row
     * once. Later progress callbacks skip the refresh after it is cleared.
     */
    private var isRefreshView: Boolean = false
    /**
     * Built only after the drone list arrives, so clicks on the product selector do nothing until
     * then.
     */
    private var selectProductPop: SelectManualsProductPop? = null
    /**
     * Kept in a field so that the dialog's own dismiss listener can reach it.
     */
    private var ilgChangeDialgo: CommonActionDialog? = null


    /**
     * Backing list shared with the adapter. Pages are appended to it, so list indexes match
     * adapter positions.
     */
    private val mFlySchManuals = mutableListOf<FlySchManuals>()

    /**
     * Product choices for the drop-down. Index 0 is the placeholder entry added in
     * onDroneFlySchool.
     */
    private val mFlySchDroneList = mutableListOf<FlySchDrone>()

    override fun initPresenter(): ManualsFlySchoolPresenterImpl {
        return ManualsFlySchoolPresenterImpl(this)
    }

    override fun initWidget() {
        setLoadSir(mVBind.srlManualsFlySchool)
         initRefresh()
        initAdapter()
        initClickListener()

        // The first two requests are posted on the list container with a 500 ms delay, so they run
        // after the setup calls above have finished.
        mVBind.llManualsFlySchool.postDelayed({
            manualsFlySchool()
            droneFlySchool()
        }, 500)
    }

    private fun initRefresh() {
        setRefreshLayout(mVBind.srlManualsFlySchool)
        // Pull-to-refresh is off and only load-more is used. Going back to page 1 happens only by
        // picking a product.
        mVBind.srlManualsFlySchool.setEnableRefresh(false)
        mVBind.srlManualsFlySchool.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, so the next page is fetched and its
                // items are appended rather than replacing the list.
                ++pageNum
                manualsFlySchool()
            }
        })
    }

    private fun initClickListener() {
        mVBind.llSelectManualsProduct.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The pop-up exists only once onDroneFlySchool has run.
                if (null != selectProductPop) {
                    selectProductPop!!.showAsDropDown(mVBind.rlManualsProductTitle)
                }
            }
        })
    }

    private fun droneFlySchool() {
        mPresenter!!.onDroneFlySchool()
    }

    /**
     * 请求网络数据
     */
    private fun manualsFlySchool(){
        val params = HashMap<String, Any>()
        params["pid"] = pid
        params["page"] = pageNum
        // In either mode, lang is 1 when Utils.isLunarSetting() is true and 2 otherwise.
        if (Utils.isTestMode()) {
            if (Utils.isLunarSetting()) {
                params["lang"] = 1
            } else {
                params["lang"] = 2
            }
        } else {
            if (Utils.isLunarSetting()) {
                params["lang"] = 1
            } else {
                params["lang"] = 2
            }
        }
        mPresenter!!.onManualsFlySchool(params)
    }

    private var mRvAdapter: RvCommonAdapter<FlySchManuals>? = null

    private fun initAdapter() {
        mVBind.rvManualsFlySchool.layoutManager = LinearLayoutManager(context)
        // The adapter reads mFlySchManuals directly, so changes to that list show after a notify
        // call.
        mRvAdapter = object : RvCommonAdapter<FlySchManuals>(context, mFlySchManuals, R.layout.item_manuals_fly_school) {
            override fun convert(holder: RvViewHolder, flySchManuals: FlySchManuals, position: Int) {

                holder.setText(R.id.tvManualsName, flySchManuals.title)

                val pbDownloadProgress = holder.getView(R.id.pbDownloadProgress) as ProgressBar

                //状态，有 已下载(1) 未下载(0) 下载中(2) ,
                if (File(FileUtil.getPdfDir(mContext) +
                                FileUtil.getNameFromUrl(flySchManuals.file)).exists()
                        && StringUtils.urlIsValidFor(flySchManuals.file)) {
                    // Status is worked out from disk on each bind: a file in the PDF directory
                    // named after the URL, together with a valid URL, means downloaded (1).
                    flySchManuals.loadStatus = 1
                } else {
                    // When there is no file, an in-flight download (2) keeps its status so the
                    // progress bar stays up. Any other status falls back to 0, which also covers a
                    // file removed while the row was marked downloaded.
                    if (flySchManuals.loadStatus != 2)
                        flySchManuals.loadStatus = 0
                }

                // Each state shows exactly one of three things: the download icon (0), the
                // downloaded label (1) or the progress bar (2).
                when (flySchManuals.loadStatus) {
                    0 -> {
                        holder.setVisible(R.id.imgDownloadManuals, true)
                        holder.setVisible(R.id.tvDownloadManuals, false)
                        pbDownloadProgress.visibility = View.GONE
                    }
                    1 -> {
                        holder.setVisible(R.id.imgDownloadManuals, false)
                        pbDownloadProgress.visibility = View.GONE
                        holder.setVisible(R.id.tvDownloadManuals, true)
                        holder.setText(R.id.tvDownloadManuals, getString(R.string.downloaded))
                    }
                    2 -> {
                        holder.setVisible(R.id.imgDownloadManuals, false)
                        holder.setVisible(R.id.tvDownloadManuals, false)
                        pbDownloadProgress.visibility = View.VISIBLE
                    }
                }

                // Marking the row as 2 and notifying first shows the progress bar before any
                // download callback arrives.
                holder.setOnClickListener(R.id.imgDownloadManuals, object : OnNoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View) {
                        if (StringUtils.urlIsValidFor(flySchManuals.file)) {
                            flySchManuals.loadStatus = 2
                            flySchManuals.progress = 0
                            mRvAdapter?.notifyItemChanged(position)
                            downloadTask(flySchManuals, position)
                        }  else {
                            showShortToast(getString(R.string.alretra_download_manager_normal_address))
                        }
                    }
                })

                // Tapping a downloaded row opens its PDF from the local path. For any other status
                // it starts the same download as the icon.
                holder.convertView.setOnClickListener(object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        if (flySchManuals.loadStatus == 1) {
                            val bundle = Bundle()
                            // The viewer gets the same local path that the downloaded check uses
                            // on bind.
                            bundle.putString(Constants.PDF_DATA_URL, FileUtil.getPdfDir(context) + FileUtil.getNameFromUrl(flySchManuals.file))
                            bundle.putString(Constants.PDF_DATA_TITLE, flySchManuals.title)
                            openActivity(PdfViewActivity::class.java, bundle)
                        } else {
                            if(StringUtils.urlIsValidFor(flySchManuals.file)){
                                flySchManuals.loadStatus = 2
                                flySchManuals.progress = 0
                                mRvAdapter?.notifyItemChanged(position)
                                downloadTask(flySchManuals, position)
                            } else {
                                showShortToast(getString(R.string.alretra_download_manager_normal_address))
                            }
                        }
                    }
                })

                // A long press offers deletion only for downloaded rows. Returning true consumes
                // the event in every case.
                holder.convertView.setOnLongClickListener{
                    if(flySchManuals.loadStatus == 1 ){
                        illegalChange(position,flySchManuals)
                    }
                    true
                }
            }
        }
        mVBind.rvManualsFlySchool.adapter = mRvAdapter
    }

    /**
     * Asks for confirmation, then deletes the local PDF and puts the row back to 0 so the download
     * icon shows again.
     */
    private fun illegalChange(position: Int, flySchManual: FlySchManuals) {
        ilgChangeDialgo = CommonActionDialog.BuilderType(context)
                .setDialogType(CommonActionDialog.TIPS)
                .setContent(R.string.whether_to_delete_file)
                .setRightButton(R.string.setting_yes) { dialog: DialogInterface?, action: Int ->
                            FileUtil.deleteFile(File(FileUtil.getPdfDir(context) + FileUtil.getNameFromUrl(flySchManual.file)))
                            // The status is reset on the item at position before the row is
                            // rebound. On rebind the missing file keeps it at 0.
                            mFlySchManuals[position].loadStatus = 0
                            mRvAdapter?.notifyItemChanged(position)
                            showShortToast(getString(R.string.h117p_delet_success))
                            dialog!!.dismiss()
                }
                .setDisListener { dialog: DialogInterface? ->
                    ilgChangeDialgo?.userOnDismiss()
                }.setLeftButton(R.string.setting_no) { dialog: DialogInterface, action: Int ->
                    dialog.dismiss()
                }.build()
        ilgChangeDialgo?.show()
    }

    /**
     * Downloads into a temp directory, then copies the file to the PDF directory under the
     * URL-derived name and deletes the temp file. List and adapter updates from the callbacks are
     * wrapped in runOnUiThread.
     */
    private fun downloadTask(flySchManuals: FlySchManuals, position: Int) {
        isRefreshView = true
        FileDownloadUtil.newInstance().download(flySchManuals.file, FileUtil.getTempFileDir(context), object : FileDownloadUtil.OnDownloadListener {
            override fun onDownloading(progress: Int) {
                LogX.e("onDownloading progress = $progress")

                if (isRefreshView) {
                    context.runOnUiThread {
                        // The item is looked up again with indexOf because the list may have been
                        // cleared or reloaded during the download. A result of -1 skips the
                        // update.
                        val index = mFlySchManuals.indexOf(flySchManuals)
                        if (index >= 0) {
                            mFlySchManuals[index].loadStatus = 2
                            mRvAdapter?.notifyItemChanged(position)
                        }
                    }
                    isRefreshView = false
                }
            }

            // On failure the row goes back to 0 so the icon can start a new download.
            override fun onDownloadFailed(e: Exception) {
                context.runOnUiThread {
                    showShortToast(getString(R.string.alretra_alretra_home_title_share_download_failure))
                    val index = mFlySchManuals.indexOf(flySchManuals)
                    if (index >= 0) {
                        mFlySchManuals[index].loadStatus = 0
                        mRvAdapter?.notifyItemChanged(position)
                    }
                }
            }

            override fun onDownloadSuccess(file: File) {
                if (FileUtil.isFileExists(file)) {
                    FileUtil.obtainCopyFile(file, FileUtil.getPdfDir(context), FileUtil.getNameFromUrl(flySchManuals.file))
                    FileUtil.deleteFile(file)

                    val copyFile = File(FileUtil.getPdfDir(context) + FileUtil.getNameFromUrl(flySchManuals.file))
                    // Success is judged by the copy existing in the PDF directory, which is the
                    // same test the adapter makes on bind.
                    if (FileUtil.isFileExists(copyFile)) {
                        context.runOnUiThread {
                            val index = mFlySchManuals.indexOf(flySchManuals)
                            if (index >= 0) {
                                mFlySchManuals[index].loadStatus = 1
                                mRvAdapter?.notifyItemChanged(position)
                            }
                        }
                    } else {
                        // If the copy is missing, a failure toast is shown and the row goes back
                        // to 0.
                        context.runOnUiThread {
                            showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                            val index = mFlySchManuals.indexOf(flySchManuals)
                            if (index >= 0) {
                                mFlySchManuals[index].loadStatus = 0
                                mRvAdapter?.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onManualsFlySchool(flySchManualsList: List<FlySchManuals>?) {
        // Page 1 replaces the list and ends a refresh. Later pages are appended and end a
        // load-more.
        if (pageNum == 1) {
            mFlySchManuals.clear()
            mRvAdapter!!.notifyDataSetChanged()
            mVBind.srlManualsFlySchool.finishRefresh()
        }else {
            mVBind.srlManualsFlySchool.finishLoadMore()
        }
        if ((!flySchManualsList.isNullOrEmpty())) {
            mFlySchManuals.addAll(flySchManualsList)
            mRvAdapter!!.notifyDataSetChanged()
            // A page of fewer than 10 items is taken as the last one. For example, 7 items turn
            // load-more off, while exactly 10 keep it on. A null or empty page leaves the setting
            // as it was.
            mVBind.srlManualsFlySchool.setEnableLoadMore(if (flySchManualsList.size < 10)  false else true)
        }
        // The empty view shows only when no items are held at all, so an empty later page keeps
        // the earlier pages visible.
        if (mFlySchManuals.size == 0) showEmpty() else showContent()
    }

    override fun onDroneFlySchool(flySchDroneList: List<FlySchDrone>?) {
        //无人机列表
        mFlySchDroneList.clear()
        mFlySchDroneList.addAll(flySchDroneList!!)
        // The list is sorted by FlySchDrone's own ordering before the placeholder is put first.
        mFlySchDroneList.sort()

        // The placeholder has id 0, so choosing it sets pid back to 0.
        mFlySchDroneList.add(0, FlySchDrone(0, getString(R.string.fxxy_productSelection)))
        // The pop-up is built again on every drone response, with the current list.
        initPop()
    }

    private fun initPop() {
       selectProductPop = SelectManualsProductPop(context, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, mFlySchDroneList, object : SelectManualsProductPop.SelectManualsProductClick {
                // Choosing a product restarts from page 1, so its response clears the list before
                // adding the new items.
                override fun onClickProduct(flySchDrone: FlySchDrone) {
                    pid = flySchDrone.id
                    pageNum = 1
                    manualsFlySchool()
                }
         })
    }

    override fun showMessage(message: String, method: String) {
        // Any message from the presenter also closes the progress dialog.
        stopProgressDialog()
        showShortToast(message)
    }

    override fun showErrorView(msg: String) {
        onLoadFail(msg)
    }

    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        // Retry repeats the manuals request with the current pid and pageNum.
        manualsFlySchool()
    }

    override fun onDestroy() {
        // Clears the static reference set by newInstance.
        mFragment = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }

    companion object {

        private var mFragment: ManualsFlySchoolFragment? = null

        /**
         * Each call creates a new fragment with an empty argument bundle and stores it in
         * mFragment, replacing any earlier one.
         */
        fun newInstance(): ManualsFlySchoolFragment? {
            mFragment = ManualsFlySchoolFragment()
            val args = Bundle()
            mFragment!!.arguments = args
            return mFragment
        }
    }
}
