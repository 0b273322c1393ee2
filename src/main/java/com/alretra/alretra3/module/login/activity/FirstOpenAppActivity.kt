/*
 * First-launch screen, in landscape full-screen mode, that hosts the terms explanation fragment
 * and, once the user accepts, goes to the home or login screen and finishes. initWidget reads the
 * launch type, shows the terms step through showFragment, registers a settings launcher, may show
 * a one-time permission tip dialog and marks FIRST_OPEN_APP in preferences. showFragment and
 * hideFragment share one FragmentManager and replace the current transaction field on each call,
 * so at most one step fragment is visible in frameFirstOpenRoot. The settings launcher lives from
 * initWidget until onDestroy unregisters it.
 */
package com.alretra.alretra3.module.login.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActFirstOpenAppBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.home.activity.HomeActivity
import com.alretra.alretra3.module.login.fragment.AuthorityFragment
import com.alretra.alretra3.module.login.fragment.TermsExplainFragment
import com.alretra.alretra3.utils.BaseNetworkManager
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils

class FirstOpenAppActivity : BasePermissionActivity<BasePresenter, ActFirstOpenAppBinding>() {
    /**
     * Launcher for the app details settings screen opened from the tip dialog's right button; it
     * is created in initWidget and unregistered in onDestroy.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Launch mode from the "type" intent extra, 0 when absent; the terms callback navigates only
     * for 0 or 1.
     */
    private var type = 0
    private var fragmentManager: FragmentManager? = null
    /**
     * Transaction of the latest showFragment call; a new one replaces it on every call.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * Each step fragment is created lazily by showFragment on first use and then reused, so it is
     * added to the container at most once.
     */
    private var termsExplainFragment: TermsExplainFragment? = null
    private var authorityFragment: AuthorityFragment? = null
    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        type = intent.getIntExtra("type", 0)
        fragmentManager = getSupportFragmentManager()
        // Must follow the fragmentManager assignment, because showFragment requires the
        // transaction it begins to be non-null.
        showFragment(1)
        registerActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val resultCode = result.resultCode
            }

        // The tip dialog appears only when the privacy policy is agreed, isNetworkConnected()
        // returns something other than 2, airplane mode is off and Constants.isTipNetworking is
        // still false.
        if (Utils.isAgreePrivacyPolicy()&&BaseNetworkManager.getInstance().isNetworkConnected() != 2 &&!Utils.getAirplaneMode(
                this
            ) && !Constants.isTipNetworking
        ) {
            runOnUiThread {
                val dialog: BaseCommonDialog =
                    BaseCommonDialog.BuilderType(this@FirstOpenAppActivity)
                        .setDialogType(BaseCommonDialog.TITLE_TIPS)
                        .setTitle(R.string.permission_set_title)
                        .setContent(
                            """
                        ${getString(R.string.permission_set_context11)}
                        ${getString(R.string.permission_set_context12)}
                        """.trimIndent()
                        )
                        .setLeftButton(
                            resources.getString(R.string.give_away_tips1)
                        ) { dialog1, which -> dialog1.dismiss() }
                        .setRightButton(
                            getString(R.string.go_to_setting)
                        ) { dialog1, which ->
                            registerActivity?.launch(
                                PermissionUtil.getAppDetailSettingIntent(
                                    activity
                                )
                            )
                            dialog1.dismiss()
                        }.build()
                // Showing a dialog on a finishing window can fail, so it is skipped then. The flag
                // is set only when the dialog actually shows, so later passes that see it set skip
                // the tip, while a skipped tip can still appear on a later pass.
                if (!isFinishing) {
                    dialog.show()
                    Constants.isTipNetworking = true
                }
            }
        }
        // Written during setup, before the user can accept the terms, so the terms callback reads
        // FIRST_OPEN_APP after this write.
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true)
    }


    /**
     * Begins a transaction and hides both step fragments. It then shows the existing fragment for
     * step 1 (terms) or step 2 (authority), or creates that fragment and adds it to
     * frameFirstOpenRoot, and commits. For example, the first showFragment(1) creates and adds the
     * terms fragment, and a later showFragment(1) only shows it again. Any other step value just
     * hides both fragments.
     */
    private fun showFragment(step: Int) {
        fragmentTransaction = if (fragmentManager != null) fragmentManager!!.beginTransaction() else null
        hideFragment(fragmentTransaction!!)
        when (step) {
            1 -> if (termsExplainFragment != null) {
                if (fragmentTransaction != null) fragmentTransaction!!.show(
                    termsExplainFragment!!
                )
            } else {
                // On acceptance, launch types 0 and 1 both open HomeActivity when a non-empty
                // USERBEAN string is stored and FIRST_OPEN_APP is true, and LoginActivity
                // otherwise, then finish this activity; any other type stays on this screen.
                termsExplainFragment = TermsExplainFragment.newInstance {
                    if (type == 0) {
                        if ("" != PreferencesUtils.getInstance().getString(
                                "USERBEAN",
                                ""
                            ) && PreferencesUtils.getInstance().getBoolean(
                                "FIRST_OPEN_APP",
                                false
                            )
                        ) {
                            openActivity(HomeActivity::class.java)
                        } else {
                            openActivity(LoginActivity::class.java)
                        }
                        finish()
                    } else if (type == 1) {
                        if ("" != PreferencesUtils.getInstance().getString(
                                "USERBEAN",
                                ""
                            ) && PreferencesUtils.getInstance().getBoolean(
                                "FIRST_OPEN_APP",
                                false
                            )
                        ) {
                            openActivity(HomeActivity::class.java)
                        } else {
                            openActivity(LoginActivity::class.java)
                        }
                        finish()
                    }
                }
                if (fragmentTransaction != null) fragmentTransaction!!.add(
                    R.id.frameFirstOpenRoot,
                    termsExplainFragment!!
                )
            }
            2 -> if (authorityFragment != null) {
                if (fragmentTransaction != null) fragmentTransaction!!.show(
                    authorityFragment!!
                )
            } else {
                // The authority step always leads to LoginActivity and closes this screen.
                authorityFragment = AuthorityFragment.newInstance {
                    openActivity(LoginActivity::class.java)
                    finish()
                }
                if (fragmentTransaction != null) fragmentTransaction!!.add(
                    R.id.frameFirstOpenRoot,
                    authorityFragment!!
                )
            }
            else -> {}
        }
        // Allows the commit even after the activity state has been saved; the framework may then
        // lose this change if the activity is restored.
        if (fragmentTransaction != null) fragmentTransaction!!.commitAllowingStateLoss()
    }

    /**
     * Hides whichever step fragments already exist within the given transaction, so the step shown
     * afterwards is the only visible one.
     */
    private fun hideFragment(ft: FragmentTransaction) {
        if (termsExplainFragment != null) {
            ft.hide(termsExplainFragment!!)
        }
        if (authorityFragment != null) {
            ft.hide(authorityFragment!!)
        }
    }

    /**
     * Unregisters the settings launcher before base class teardown so its callback is released
     * together with this activity.
     */
    override fun onDestroy() {
        if (registerActivity != null && registerActivity != null) registerActivity!!.unregister()
        super.onDestroy()
    }

}
