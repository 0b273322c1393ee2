/*
 * Lists the saved PID parameter text files for the drone's current airSelectMode directory, and
 * lets the user delete one or all of them, preview a file's parsed parameters and import them.
 * initWidget wires the header, builds the adapter over mFileList and fills that list once from
 * disk. Every delete and import path first asks for confirmation through tipsDialog. mFileList is
 * shared by the adapter and the delete handlers, so each change to it is followed by
 * notifyDataSetChanged. Results leave the fragment only through PIDParameterListListener:
 * onImportPIDParameter carries the parsed bean, and onPIDParameterListFragment follows it and is
 * also fired by the back button.
 */
package com.alretra.alretra3.module.control.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.basebean.FileBean
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.SaveObjectUtils
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentPidParameterListBinding
import com.alretra.alretra3.alretraDrone.BaseSettingFragment
import com.alretra.alretra3.module.control.bean.CloudParameterBean
import com.alretra.alretra3.module.control.dialog.PIDParameterPreviewDialog
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import java.io.File

class PIDParameterListFragment : BaseSettingFragment<BasePresenter, FragmentPidParameterListBinding>() {
    /**
     * The listener is optional; every call site checks it for null, so with no listener set, back
     * and import have no effect outside the fragment.
     */
    private var mListerner: PIDParameterListListener? = null
    fun setParameterListListener(mListerner: PIDParameterListListener) {
        this.mListerner = mListerner
    }

    private var mRvAdapter: RvCommonAdapter<FileBean>? = null
    /**
     * Handed to the adapter by reference in initAdapter and only mutated in place (clear, addAll,
     * remove), never replaced, so the adapter keeps reading the same list.
     */
    private val mFileList: MutableList<FileBean> = ArrayList<FileBean>()
    /**
     * Returns null; this fragment works without a presenter.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        setHead(mVBind.settingBack, mVBind.settingTitle, mVBind.settingClose, mVBind.tvAllDetele, true, getString(R.string.pid_parameter_import), false, true)
        mVBind.rlHeadRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        mVBind.settingBack.setOnClickListener {
            if (null != mListerner) mListerner!!.onPIDParameterListFragment()
        }

        //全部删除
        mVBind.tvAllDetele.setOnClickListener {
            tipsDialog(getString(R.string.save_document_tip3), getString(R.string.pid_parameter_clear), object : DarkCommonDefaultDialog.OnCommonClickListener {
                override fun doConfirm() {
                    // The directory is recomputed from airSelectMode at confirm time rather than
                    // reused from the load in initWidget.
                    val dir = FileUtil.getPTZParameTxtDir(context, drone.airBaseParameters.airSelectMode)
                    FileUtil.deleteDir(dir)
                    FileUtil.deleteFile(dir)
                    // The in-memory list is cleared to match the emptied directory instead of
                    // being re-read from disk.
                    mFileList.clear()
                    if (null != mRvAdapter) mRvAdapter!!.notifyDataSetChanged()
                }

                override fun doCancel() {}
            })
        }
        // initAdapter runs before the list is filled, so the notify at the end has an adapter to
        // refresh.
        showProgressBar(true)
        initRefresh()
        initAdapter()
        // The files are read once, synchronously, between the two showProgressBar calls; this
        // fragment never reloads them afterwards.
        val dir = FileUtil.getPTZParameTxtDir(context, drone.airBaseParameters.airSelectMode)
        mFileList.clear()
        mFileList.addAll(FileUtil.getFilesAllName(dir))
        showProgressBar(false)
        // An empty directory produces a toast rather than an empty-state view; otherwise the
        // adapter is told the data changed.
        if (mFileList.isEmpty()) showShortToast(R.string.alretra_page_empty_tip) else if (null != mRvAdapter) mRvAdapter!!.notifyDataSetChanged()
    }

    /**
     * Sets the list container to bounce and overscroll only; no refresh or load handler is
     * attached here.
     */
    private fun initRefresh() {
        mVBind.srlPidParameterList.setEnableOverScrollBounce(true)
        mVBind.srlPidParameterList.setEnableOverScrollDrag(true)
        mVBind.srlPidParameterList.setEnablePureScrollMode(true)
    }

    private fun initAdapter() {
        mVBind.rvPidParameterList.setLayoutManager(LinearLayoutManager(context))
        mRvAdapter = object : RvCommonAdapter<FileBean>(context, mFileList, R.layout.item_pid_parameter_list_layout) {
            override fun convert(holder: RvViewHolder, fileBean: FileBean, position: Int) {
                // Alternating stripes: even positions (0, 2, 4) get color_20292929 and odd
                // positions get color_20999999.
                if (position % 2 == 0) holder.getConvertView().setBackgroundColor(ContextCompat.getColor(context, R.color.color_20292929)) else holder.getConvertView().setBackgroundColor(ContextCompat.getColor(context, R.color.color_20999999))
                holder.setText(R.id.tvFileName, fileBean.getFileName())
                holder.setOnClickListener(R.id.tvFileDetele, object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        tipsDialog(getString(R.string.save_document_tip4), getString(R.string.alretra_share_title_delete), object : DarkCommonDefaultDialog.OnCommonClickListener {
                            override fun doConfirm() {
                                // The file is deleted from disk, the bound FileBean is removed
                                // from mFileList, and the whole list is redrawn, so later rows
                                // shift up and swap stripe colors.
                                FileUtil.deleteFile(fileBean.getFilePath())
                                mFileList.remove(fileBean)
                                if (null != mRvAdapter) mRvAdapter!!.notifyDataSetChanged()
                            }

                            override fun doCancel() {}
                        })
                    }
                })
                holder.setOnClickListener(R.id.tvFileImport, object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        tipsDialog(getString(R.string.save_document_tip7), getString(R.string.VideoEdit_import), object : DarkCommonDefaultDialog.OnCommonClickListener {
                            override fun doConfirm() {
                                // The file is read and parsed only when the user confirms; if
                                // parsing yields null, the empty-page toast is shown and no
                                // listener is called.
                                val content = SaveObjectUtils.getFileContent(File(fileBean.getFilePath()))
                                val bean = CloudParameterBean.getCloudParameterBean(content)
                                if (null == bean) {
                                    showShortToast(R.string.alretra_page_empty_tip)
                                    return
                                }
                                // The import is reported first, then onPIDParameterListFragment,
                                // the same callback the back button uses.
                                if (null != mListerner) mListerner!!.onImportPIDParameter(bean)
                                if (null != mListerner) mListerner!!.onPIDParameterListFragment()
                            }

                            override fun doCancel() {}
                        })
                    }
                })
                // Tapping the row body parses the file and opens a preview. The preview's import
                // button goes through the same confirmation and callbacks as tvFileImport, and
                // afterwards dismisses the preview.
                holder.getConvertView().setOnClickListener(object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        val content = SaveObjectUtils.getFileContent(File(fileBean.getFilePath()))
                        val bean = CloudParameterBean.getCloudParameterBean(content)
                        if (null != bean) {
                            val dialog = PIDParameterPreviewDialog(context, bean)
                            dialog.setClicklistener(object : PIDParameterPreviewDialog.OnClickImportListener {
                                override fun clickImport(bean: CloudParameterBean?) {
                                    tipsDialog(getString(R.string.save_document_tip7), getString(R.string.VideoEdit_import), object : DarkCommonDefaultDialog.OnCommonClickListener {
                                        override fun doConfirm() {
                                            // This bean is the one the preview hands back through
                                            // clickImport, which shadows the bean parsed above.
                                            if (null != mListerner) mListerner!!.onImportPIDParameter(bean!!)
                                            if (null != mListerner) mListerner!!.onPIDParameterListFragment()
                                            dialog.dismiss()
                                        }

                                        override fun doCancel() {}
                                    })
                                }
                            })
                            dialog.show()
                        } else showShortToast(R.string.alretra_page_empty_tip)
                    }
                })
            }
        }
        mVBind.rvPidParameterList.setAdapter(mRvAdapter)
    }

    private fun showProgressBar(isShow: Boolean) {
        // Switches between VISIBLE and GONE, so a hidden bar takes up no layout space.
        mVBind?.pbPidParameter?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Shared confirmation builder: the heading is always title_alert, the title argument becomes
     * the body text, confirm labels the positive button, the cancel text is fixed, and
     * clickListener receives doConfirm or doCancel.
     */
    fun tipsDialog(title: String?, confirm: String?, clickListener: DarkCommonDefaultDialog.OnCommonClickListener) {
        val dialog: DarkCommonDefaultDialog = DarkCommonDefaultDialog.Builder(context)
                .addTitle(getString(R.string.title_alert))
                .addContent(title)
                .addConfirmText(confirm)
                .addCancelText(getString(R.string.button_setup_cancel))
                .addClickListener(clickListener)
                .build()
        dialog.show()
    }

    /**
     * Drone events are ignored; drone state is read only when the directory is loaded or cleared.
     */
    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {}
    /**
     * Host contract: onImportPIDParameter receives a successfully parsed bean, and
     * onPIDParameterListFragment signals that the host should leave this list, after an import or
     * on back.
     */
    interface PIDParameterListListener {
        fun onImportPIDParameter(cloudParameterBean: CloudParameterBean)
        fun onPIDParameterListFragment()
    }
}
