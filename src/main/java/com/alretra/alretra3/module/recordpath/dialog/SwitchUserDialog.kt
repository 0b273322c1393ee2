/*
 * Full-screen dialog that lists the user folders found under FileRecord.loginUserFilePath, plus an
 * "old" entry when old-version records exist, and lets one be picked. initWidget builds two
 * parallel lists, the names and one picture file per name, then hands both to InfoAdapter. Tapping
 * a row updates the shared selectIndex and email and redraws the list. Confirm dismisses and posts
 * the current email as a sticky RecordMessage with code 4.
 */
package com.alretra.alretra3.module.recordpath.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogSwitchUserBinding
import com.alretra.alretra3.databinding.DialogSwitchUserItemBinding
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.bean.RecordMessage
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.utils.Utils
import com.bridalor.application.AlretraApplication
import java.io.File

/**
 * 切换用户的dialog
 */
internal class SwitchUserDialog(activity: FragmentActivity, eamil: String) :
    BaseDialog<DialogSwitchUserBinding>(activity, R.style.CommonActionBarDialogStyle) {
    /**
     * Row index that shows the check mark; shared between initWidget, which sets it from the
     * starting email, and row clicks.
     */
    internal var selectIndex = 0
    internal var activity: FragmentActivity = activity
    /**
     * Current choice; starts as the constructor's email and is replaced on each row tap, and
     * confirm posts whatever it holds then.
     */
    internal var email = ""
    private val app: AlretraDroneApplication =
        AlretraApplication.getApplication() as AlretraDroneApplication

    init {
        email = eamil
    }

    override fun initViewBinding(): DialogSwitchUserBinding {
        return DialogSwitchUserBinding.inflate(inflater)
    }

    override fun initWidget() {
        binding.switchUserCancel.setOnClickListener { this.dismiss() }
        binding.switchUserConfirm.setOnClickListener {
            this.dismiss()
            RxBus.getDefault().postSticky(
                RecordMessage(
                    4,
                    email
                )
            )
        }
        // The !! throws if the directory is missing or cannot be listed, so the folder must exist
        // before the dialog is shown.
        val filesTemp = File(FileRecord.loginUserFilePath).listFiles()!!
        val userEmail: MutableList<String> = ArrayList()
        val picFile: MutableList<File> = ArrayList()
        var i = 0
        val len = filesTemp.size
        while (i < len) {
            // Compared before the name is added, so userEmail.size is the index it will get.
            // Example: folders [a@x, old, b@y] with email b@y: a@x takes index 0, old is skipped,
            // so b@y gets selectIndex 1.
            if (email == filesTemp[i].name) selectIndex = userEmail.size
            // A folder named "old" is skipped here; it is appended once at the end instead,
            // depending on the old-version count.
            if (filesTemp[i].name != "old") userEmail.add(filesTemp[i].name)
            val recordFiles = filesTemp[i].listFiles()
            //用户目录不为空时，取第一个文件作为头像
            if (filesTemp[i].name != "old") {
                picFile.add(if (recordFiles.size != 0) recordFiles[0] else filesTemp[i])
            }
            i++
        }
        // The appended "old" row has no picFile entry, which is fine because getView never reads
        // picFile for it.
        if (DataHolder.getInstance().oldVersionCount > 0) {
            userEmail.add("old")
        }
        // Overrides any index set in the loop, pointing at the last row, where "old" was appended.
        if (email == "old") {
            selectIndex = userEmail.size - 1
        }
        val infoAdapter = InfoAdapter(userEmail, picFile)
        binding.userInfoList.adapter = infoAdapter
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isShowStatusBars(): Boolean {
        return true
    }

    /**
     * Reads selectIndex and email from the enclosing dialog, so row clicks change the state that
     * the confirm button posts.
     */
    internal inner class InfoAdapter(var userEmail: List<String>, var picFile: List<File>) :
        BaseAdapter() {
        override fun getCount(): Int {
            return userEmail.size
        }

        override fun getItem(position: Int): Any {
            return userEmail[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row is inflated on every call; convertView is never reused.
            val binding = DialogSwitchUserItemBinding.inflate(inflater!!)
            // Only the row whose position equals selectIndex shows the check mark, so at most one
            // is checked.
            if (selectIndex == position) binding.userCheckItem.visibility =
                View.VISIBLE else binding.userCheckItem.visibility = View.GONE
            if (userEmail[position] == "old") {
                binding.userEmailItem.text = getString(R.string.syn_record_old_version_name)
                binding.userPhotoItem.setImageResource(R.drawable.image_head_is_not_login)
            } else {
                binding.userEmailItem.text = userEmail[position]
                try {
                    // The picture is loaded only when the entry is a real file that exists; a
                    // folder entry or any exception falls back to the default head image.
                    if (picFile[position].isFile && Utils.fileIsExists(picFile[position].absolutePath)) {
                        try {
                            val bitmap = app.utils
                                .getLoacalBitmap(picFile[position].absolutePath)
                            // A null bitmap leaves the image view unchanged.
                            if (bitmap != null) binding.userPhotoItem.setImageBitmap(bitmap)
                        } catch (e: Exception) {
                            binding.userPhotoItem.setImageResource(R.drawable.image_head_is_not_login)
                        }
                    } else {
                        binding.userPhotoItem.setImageResource(R.drawable.image_head_is_not_login)
                    }
                } catch (e: Exception) {
                    binding.userPhotoItem.setImageResource(R.drawable.image_head_is_not_login)
                }
            }
            // Storing the tapped position and email, then notifyDataSetChanged redraws all rows so
            // the check moves to this one.
            binding.userRealItem.setOnClickListener {
                selectIndex = position
                email = userEmail[position]
                notifyDataSetChanged()
            }
            return binding.root
        }

    }
}
