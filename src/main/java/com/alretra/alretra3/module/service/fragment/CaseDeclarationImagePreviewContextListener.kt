/*
 * Permission callback that, on grant, opens a full-screen preview of all the fragment's case image
 * paths, starting at the given position. On denial it shows the settings dialog with type 4.
 */
package com.alretra.alretra3.module.service.fragment

import cc.shinichi.library.ImagePreview
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.ResultListener

class CaseDeclarationImagePreviewContextListener(private val fragment: CaseDeclarationFragment, private val position: Int) : ResultListener() {
    override fun onGranted() {
        ImagePreview.getInstance()
            .setContext(fragment.activity!!)
            .setIndex(position)  // 当前位置
            .setImageList(fragment.drone.caseSystemBean.imagePaths) // 全部数据源
            .start() // 开启预览
    }

    override fun onDenied() {
        PermissionUtil.showGoSetDialog(fragment.activity, 4, true)
    }
}
