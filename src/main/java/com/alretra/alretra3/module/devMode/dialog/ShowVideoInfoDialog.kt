/*
 * Collects video info lines in a list shown newest first and lets the user save them to a text
 * file. Callers push lines through addInfoData, and removeNotifyInfoData refreshes the list and
 * caps its size. isStopUpdata pauses incoming lines from confirmation until the save ends, so the
 * snapshot being written stays fixed. The save runs the file write on the io scheduler, then on
 * the main thread reports the path, clears the list and resumes updates. A cancel or an error only
 * resumes updates.
 */
package com.alretra.alretra3.module.devMode.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.SaveObjectUtils
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogShowViewInfoBinding
import com.alretra.alretra3.utils.FileUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ShowVideoInfoDialog : BaseDialog<DialogShowViewInfoBinding> {

    private var mRvAdapter : RvCommonAdapter<String>? = null
    /**
     * Backing list of the adapter; index 0 holds the newest line.
     */
    var videoInfoList: MutableList<String> = mutableListOf()

    /**
     * True from save confirmation until the write succeeds or fails; while true, addInfoData drops
     * every incoming line.
     */
    internal var isStopUpdata: Boolean = false

    constructor(activity: FragmentActivity,style: Int) : super(activity,style)
    constructor(activity: FragmentActivity) : this(activity, R.style.CommonDialogStyle)

    override fun initViewBinding(): DialogShowViewInfoBinding {
        return DialogShowViewInfoBinding.inflate(inflater)
    }

    override fun initWidget() {
        binding.rvVideoInfo.layoutManager = LinearLayoutManager(activity)
        mRvAdapter = object : RvCommonAdapter<String>(activity,videoInfoList,R.layout.item_videoinfo_layout){
            override fun convert(holder: RvViewHolder, info: String, position: Int) {
                holder.setText(R.id.videoInfoText,info)
            }
        }
        binding.rvVideoInfo.adapter = mRvAdapter
        binding.imgVideoInfoClose.setOnClickListener { dismiss() }

        binding.tvVideoInfoSeve.setOnClickListener {
            val title = activity.getString(R.string.v2_photo_editor_save)
            tipsDialog("是否保存Video参数?",title)
        }

    }

    private fun tipsDialog(content: String, confirm: String) {
        val  tipsDialog = DarkCommonDefaultDialog.Builder(activity)
            .addTitle(getString(R.string.title_alert)).addContent(content)
            .addCancelText(getString(R.string.button_setup_cancel))
            .addConfirmText(confirm)
            .addClickListener(object : DarkCommonDefaultDialog.OnCommonClickListener {
                override fun doCancel() {
                    // Cancelling only resumes updates; nothing is written.
                    isStopUpdata = false
                }

                override fun doConfirm() {
                    // Set before the write starts, so addInfoData stops inserting while the io
                    // thread walks the list.
                    isStopUpdata = true

                    val subscribe: Disposable = Observable.create(
                        ObservableOnSubscribe<String> { e ->
                            val sb =  StringBuffer()
                            // Joins all lines in list order, newest first, each followed by a
                            // newline.
                            videoInfoList.forEach {
                                sb.append(it)
                                sb.append("\n")
                            }

                            // Makes sure the videoInfo log directory exists before writing. The
                            // file name carries an "IT_" prefix plus the current time, so each
                            // save gets its own file.
                            FileUtils.fileDirExists(FileUtil.getITLogTxtDir(activity,"videoInfo"))
                            val path = FileUtil.getITLogTxtDir(activity,"videoInfo")
                            val fileName = FileUtil.getTxtFileName("IT_" + TimeUtil.todayYMDHMSStr())
                            SaveObjectUtils.writeTxtToFileTemp(sb.toString(), path, fileName)
                            // Emits the full file path, which the success handler shows in a
                            // toast.
                            e.onNext("$path$fileName")
                            e.onComplete()
                        }
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        ToastUitl.showShort("下载至本地 地址为$it")
                        isStopUpdata = false
                        // Saved lines are dropped and the empty list is shown through
                        // removeNotifyInfoData.
                        videoInfoList.clear()
                        removeNotifyInfoData()
                    }, {
                        // On failure the list is kept as it was and updates simply resume.
                        isStopUpdata = false
                    })
                    addSubscription(subscribe)
                }
            }).build()
        tipsDialog.setCancelable(true)
        tipsDialog.show()
    }

    fun addInfoData(videoStr : String){
        if(isStopUpdata) return
        // Inserting at the front keeps the newest line at the top of the view.
        videoInfoList.add(0,videoStr)
        removeNotifyInfoData()
    }

    /**
     * 刷新视频数据信息
     */
    internal fun removeNotifyInfoData(){
        // Once the list reaches 10000 entries it is emptied entirely rather than trimmed. For
        // example, 9999 lines plus one new line gives 10000, and all of them are cleared,
        // including the one just added.
        if (videoInfoList.size>=10000){
            videoInfoList.clear()
        }
        mRvAdapter?.notifyDataSetChanged()
    }
}
