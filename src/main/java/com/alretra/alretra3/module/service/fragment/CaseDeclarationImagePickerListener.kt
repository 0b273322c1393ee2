/*
 * Permission callback for CaseDeclarationFragment. On grant it opens a photos-only picker with a
 * camera button and caps the selection at the slots left out of six. The result is delivered to
 * the fragment's activity under REQUEST_CAMERA_CODE. On denial it shows the settings dialog with
 * type 3.
 */
package com.alretra.alretra3.module.service.fragment

import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.imagepicker.ImagePicker
import com.alretra.alretra3.R
import com.alretra.alretra3.utils.GlideLoader

class CaseDeclarationImagePickerListener(private val fragment: CaseDeclarationFragment) : ResultListener() {
    override fun onGranted() {
        ImagePicker.getInstance()
            .setTitle(fragment.resources.getString(R.string.alretra_501_video_corp_select_photo))//设置标题
            .showCamera(true)//设置是否显示拍照按钮
            .showImage(true)//设置是否展示图片
            .showVideo(false)//设置是否展示视频
            .setSingleType(true)//设置图片视频不能同时选择
            .setMaxCount(6 - fragment.drone!!.caseSystemBean.imagePaths.size)//设置最大选择图片数目
            .setImageLoader(GlideLoader())//设置自定义图片加载器
            .start(fragment.activity, fragment.REQUEST_CAMERA_CODE)
    }

    override fun onDenied() {
        PermissionUtil.showGoSetDialog(fragment.activity, 3, true)
    }
}
