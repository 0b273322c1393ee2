/*
 * Shows a permission prompt page and then hands control onward through a JumpCallBack, whatever
 * the user decides. Tapping the setting button checks PermissionUtil.isProhibit. If the result is
 * anything other than 1, it opens a dialog whose confirm button requests the location permissions.
 * If the result is 1, it jumps straight away. Granting, denying and cancelling all end in the same
 * onJump call, so moving on never depends on the permission result. The callback and the last
 * created instance are held in the companion object, so newInstance must be called before the
 * fragment is shown.
 */
package com.alretra.alretra3.module.login.fragment

import android.app.Activity
import android.os.Build
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogAuthorityBinding
import com.alretra.alretra3.module.welcome.helpers.JumpCallBack

open class AuthorityFragment : BaseFragment<BasePresenter, DialogAuthorityBinding>() {

    companion object {
        /**
         * Set by newInstance and cleared in both onDestroyView and onDestroy; nothing in this
         * class reads it.
         */
        private var mFragment: AuthorityFragment? = null
        /**
         * Shared by every instance; each newInstance call replaces it, and this class never clears
         * it.
         */
        var mCallBack: JumpCallBack? = null

        fun newInstance(callback: JumpCallBack): AuthorityFragment? {
            mFragment = AuthorityFragment()
            mCallBack = callback
            return mFragment
        }
    }

    /**
     * The fragment runs without a presenter; all of its logic lives in the click handlers.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }

    override fun initWidget() {
        mVBind.tvSetting.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The cast needs the fragment to be attached to an Activity; a null or
                // non-Activity context makes the cast throw.
                if (PermissionUtil.isProhibit(context as Activity, 1) != 1) {
                    CommonDefaultDialog.Builder(context)
                        .addTitle(getString(R.string.warm_tip))
                        .addContent(getString(R.string.google_shelves_updata_tip))
                        .addCancelText(getString(R.string.google_shelves_updata_deny))
                        .addConfirmText(getString(R.string.google_shelves_updata_accept))
                        .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                            override fun doConfirm() {
                                // Asks for the permissions spread from locationPermissions, with
                                // the hosting Activity receiving the request.
                                PermissionReq.with(context as Activity)//在activity中使用
                                    .permissions(*locationPermissions)
                                    //接收回调
                                    .result(object : ResultListener() {
                                        // Granted and denied both forward to onJump, so the flow
                                        // continues the same way either way.
                                        override fun onGranted() {
                                            //权限申请通过
                                            mCallBack?.onJump()
                                        }

                                        override fun onDenied() {
                                            //权限申请被拒绝
                                            mCallBack?.onJump()
                                        }
                                    }).request()
                            }

                            // Declining the dialog skips the permission request but still
                            // continues the flow.
                            override fun doCancel() {
                                mCallBack?.onJump()
                            }
                        })
                        .build().show()

                } else {
                    // When isProhibit returns 1, no dialog is shown and the flow continues at
                    // once.
                    mCallBack?.onJump()
                }
            }

        })
    }

    /**
     * Chooses the storage permission set by API level. On API 33 (TIRAMISU) or above it uses
     * storageMT33Permissions; for example, a device on API 32 gets storageBELOW33Permissions.
     */
    private fun askStoragePermissions() {
        val storagePermissions: Array<String>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storagePermissions = storageMT33Permissions
        } else {
            storagePermissions = storageBELOW33Permissions
        }

        // As with the location request, both results end in onJump, so the caller is never stopped
        // by a refusal.
        PermissionReq.with(context as Activity)//在activity中使用
            .permissions(*storagePermissions)
            //接收回调
            .result(object : ResultListener() {
                override fun onGranted() {
                    //权限申请通过
                    mCallBack?.onJump()
                }

                override fun onDenied() {
                    //权限申请被拒绝
                    mCallBack?.onJump()
                }
            }).request()
    }
}
