/*
 * Shows the details of one media item on a picture and video preview screen, using two optional
 * PicBean records: a local one and a server one. newInstance puts both beans into the arguments
 * and sets the back listener. initWidget unpacks them, wires the back button and the scroll
 * container, and then renders through setDetial, which calls setShowDetail. Once the view binding
 * exists, setDetial can be called again to re-render with new beans. A drone-type check picks the
 * layout: one shows only the server record with its path, the other shows local review rows beside
 * the server record.
 */
package com.alretra.alretra3.module.picPre.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StringUtils
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentPicVideoBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.hutils.CommonTools
import com.alretra.alretra3.module.picPre.bean.PicBean
import com.alretra.alretra3.utils.Utils
import com.bridalor.utils.AirType

class PicVideoInfoFragment : BasePermissionFragment<BasePresenter, FragmentPicVideoBinding>() {
    private var localPicBean: PicBean? = null
    private var downloadPicBean: PicBean? = null
    // Set by newInstance; a fragment the system recreates (after a rotation) takes it from its host.
    private var onShowFragmentListener: OnShowFragmentListener? = null

    /**
     * A listener already given by newInstance is kept. Otherwise the parent fragment is used if
     * this fragment is nested, or else the host context. If that host does not implement the
     * interface, the listener stays null and the back button does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (onShowFragmentListener == null) {
            onShowFragmentListener = (parentFragment ?: context) as? OnShowFragmentListener
        }
    }

    override fun initWidget() {
        // Android 13 and later use the typed getParcelable overload, and older versions use the
        // untyped one. The keys match those written in newInstance, and a missing bundle or key
        // leaves the bean null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downloadPicBean = arguments?.getParcelable("PICBEAN_DOWNLOAD", PicBean::class.java)
            localPicBean = arguments?.getParcelable("PICBEAN", PicBean::class.java)
        } else {
            downloadPicBean = arguments?.getParcelable("PICBEAN_DOWNLOAD")
            localPicBean = arguments?.getParcelable("PICBEAN")

        }

        mVBind.apply {
            // An empty listener makes the root clickable, so taps on it are consumed instead of
            // reaching views behind this fragment.
            root.setOnClickListener {
            }
            alretraShareDetaileBack.setOnClickListener {
                onShowFragmentListener?.onShowBackListener()
            }
            srlPicVideoInfo.setEnableOverScrollBounce(true)
            srlPicVideoInfo.setEnableOverScrollDrag(true)
            srlPicVideoInfo.setEnablePureScrollMode(true)
            //设置数据
            setDetial(localPicBean, downloadPicBean)
        }
    }

    /**
     * Stores both beans and redraws at once through mVBind, so it must only run after the view
     * binding exists.
     */
    fun setDetial(localPicBean: PicBean?, downloadPicBean: PicBean?) {
        this.localPicBean = localPicBean
        this.downloadPicBean = downloadPicBean
        setShowDetail()
    }


    private fun setShowDetail() {
        // When the drone-type check passes, only downloadPicBean is used. It and its date, fSize,
        // playTime and detailsPath are dereferenced with !!, so they must be non-null here.
        if (AirType.isDetect517or117PlaneType(drone)) {
            mVBind.llFilePath.visibility = View.VISIBLE
            mVBind.llReviewFileName.visibility = View.GONE
            mVBind.llFileRemark.visibility = View.GONE
            mVBind.llFileDimension.visibility = View.GONE
            mVBind.llReviewFileDimension.visibility = View.GONE
            mVBind.tvNotDowloadTitle.text = getString(R.string.alretra_show_file_name1)
            mVBind.tvNotDowloadFileName.text = downloadPicBean?.serviceName
            mVBind.tvFileSaveTimeTitle.text = getString(R.string.alretra_show_save_time1)
            // A date of 0 or less shows "--", so a date of 0 gives "--". Any positive value goes
            // through StringUtils.formatDate.
            mVBind.tvFileSaveTime.text =
                if (downloadPicBean?.date!! > 0) StringUtils.formatDate(downloadPicBean?.date!!) else "--"
            mVBind.tvFileSizeTitle.text = getString(R.string.alretra_share_download_file_size1)
            mVBind.tvFileSize.text = Utils.FormetFileSize(downloadPicBean?.fSize!!)
            mVBind.tvFileDuration.text = CommonTools.secToMinuteSecond(downloadPicBean?.playTime!!)
            mVBind.tvFilePath.text = downloadPicBean?.detailsPath!!

        } else {
            mVBind.llFilePath.visibility = View.GONE
            // Local review rows appear only when a local bean exists. A width of 1920 and a height
            // of 1080 render as "1920x1080".
            if (localPicBean != null) {
                mVBind.llReviewFileName.visibility = View.VISIBLE
                mVBind.llFileRemark.visibility = View.VISIBLE
                mVBind.llReviewFileDimension.visibility = View.VISIBLE
                //審核文件 - 名稱
                mVBind.tvReviewFileName.text = localPicBean?.serviceName
                //審核文件 - 尺寸
                mVBind.tvReviewFileDimension.text = "${localPicBean?.width}x${localPicBean?.height}"
            } else {
                mVBind.llReviewFileName.visibility = View.GONE
                mVBind.llFileRemark.visibility = View.GONE
                mVBind.llReviewFileDimension.visibility = View.GONE
            }

            // With no server bean, these rows are left untouched and keep whatever text the layout
            // or an earlier call set.
            if (downloadPicBean != null) {
                // State 3 selects the downloaded title. Any other value gets the not-downloaded
                // title.
                if (downloadPicBean?.state == 3) {
                    mVBind.tvNotDowloadTitle.text = getString(R.string.Album_Video_original_dowloaded)
                } else {
                    mVBind.tvNotDowloadTitle.text = getString(R.string.Album_Video_original_notdowload)
                }

                //未下载文件 - 名称
                mVBind.tvNotDowloadFileName.text = downloadPicBean?.serviceName
                //未下载文件 - 上传时间
                mVBind.tvFileSaveTime.text =
                        if (downloadPicBean?.date!! > 0) StringUtils.formatDate(downloadPicBean?.date!!) else "--"
                //未下载文件 - 大小
                mVBind.tvFileSize.text = Utils.FormetFileSize(downloadPicBean?.fSize!!)
                //未下载文件 - 时长
                mVBind.tvFileDuration.text = CommonTools.secToMinuteSecond(downloadPicBean?.playTime!!)
                //未下载文件 - 尺寸
                mVBind.tvFileDimension.text = "${downloadPicBean?.width}x${downloadPicBean?.height}"
            }

        }

    }

    /**
     * No presenter is used; all data comes from the arguments or from setDetial.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    companion object {
        /**
         * The beans go into the arguments so they survive recreation. The listener is only set on
         * the field and is not saved.
         */
        fun newInstance(
                localPicBean: PicBean?, downloadPicBean: PicBean?, listener: OnShowFragmentListener
        ): PicVideoInfoFragment? {
            val mFragment = PicVideoInfoFragment()
            val args = Bundle()
            args.putParcelable("PICBEAN", localPicBean) //本地文件
            args.putParcelable("PICBEAN_DOWNLOAD", downloadPicBean)//服务器文件
            mFragment.arguments = args
            mFragment.onShowFragmentListener = listener
            return mFragment
        }
    }

    /**
     * The host implements this to handle the back button in the detail header.
     */
    interface OnShowFragmentListener {
        fun onShowBackListener()
    }
}
