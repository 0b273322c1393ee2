/*
 * Shows a saved file's name, save address, time and path as formatted text lines, with a back
 * button that reports to the host. setDetial only stores values in fields, and initWidget reads
 * them later. Callers must therefore set them before the view is built for them to appear. The
 * host activity supplies the back callback through onAttach.
 */
package com.alretra.alretra3.module.picPre.fragment

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentShareShowDetaileBinding

class ShowPicDetailFragment : BaseFragment<BasePresenter, FragmentShareShowDetaileBinding>() {


    private var fileName: String? = null
    private var fileAddress: String? = null
    private var filePath: String? = null
    private var fileTime: String? = null


    private var onShowFragmentListener: OnShowFragmentListener? = null

    override fun initWidget() {
        // Back taps go through OnNoDoubleClickListener and are forwarded only if a listener was
        // attached.
        mVBind.alretraShareDetaileBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (onShowFragmentListener != null) {
                    onShowFragmentListener!!.onShowBackListener()
                }
            }

        })
        // At this point the displayed address always comes from the default address string
        // resource.
        fileAddress = getString(R.string.alretra_download_manager_normal_address)
        setShowDetail(fileName, fileTime, fileAddress!!, filePath)
    }

    /**
     * On versions below Android 6, this legacy callback also sets the listener. The cast throws if
     * the activity does not implement OnShowFragmentListener.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //之前版本
            onShowFragmentListener = activity as OnShowFragmentListener
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unchecked cast: the host context must implement OnShowFragmentListener, or attaching
        // throws ClassCastException.
        onShowFragmentListener = context as OnShowFragmentListener
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Only stores values and does not touch views, so it can be called before the view exists.
     * Values set after initWidget do not appear until the view is built again.
     */
    fun setDetial(name: String?, time: String?, address: String?, savePath: String?) {
        fileName = name
        fileAddress = address
        filePath = savePath
        fileTime = time
    }

    /**
     * Each string resource serves as a format pattern with one value as its argument. The four
     * text views are filled in name, address, time, path order.
     */
    private fun setShowDetail(name: String?, time: String?, address: String, savePath: String?) {
        val fileNameS = getString(R.string.alretra_show_file_name)
        val format = String.format(fileNameS, name)
        mVBind.showFileName.text = format
        val fileAddressS = getString(R.string.alretra_show_save_address)
        val formatAddressS = String.format(fileAddressS, address)
        mVBind.showFileSaveAdd.text = formatAddressS
        val timeS = getString(R.string.alretra_show_save_time)
        val formatTimeS = String.format(timeS, time)
        mVBind.showFileSaveTime.text = formatTimeS
        val pathS = getString(R.string.alretra_show_save_path)
        val formatPathS = String.format(pathS, savePath)
        mVBind.showFileSavePath.text = formatPathS
    }

    interface OnShowFragmentListener {
        fun onShowBackListener()
    }

}
