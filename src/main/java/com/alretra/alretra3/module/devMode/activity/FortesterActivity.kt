/*
 * Provides a developer settings screen where each option is a yes/no radio pair bound to one
 * boolean preference key. Opening the screen stores the tester flag as true and sets
 * Constants.isDevMode. initView then copies every stored flag into its radio pair, and onClick
 * writes the matching key as soon as a button is pressed. Turning test mode off clears most keys
 * at once and redraws the pairs. Other screens can read the settings only through these preference
 * keys.
 */
package com.alretra.alretra3.module.devMode.activity

import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityFortesterBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils

class FortesterActivity : BasePermissionActivity<BasePresenter,ActivityFortesterBinding>(), View.OnClickListener{
    override fun isShowState(): Boolean {
        return true//是否显示状态栏图标，
    }
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.home_text))
        //修改状态栏字体颜色
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    override fun initWidget() {
        mVBind!!.back.setOnClickListener(this)
        // This is written before initView, so the tester option always shows as on when the screen
        // opens, whatever was stored before.
        PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_TESTER", true)
        initView()
        mVBind!!.openTestModeNo.setOnClickListener(this)
        mVBind!!.openTestModeYes.setOnClickListener(this)

        // This is set on every entry. Nothing in this screen sets it back to false, not even
        // turning test mode off.
        Constants.isDevMode=true;

        mVBind!!.yuntaiNo.setOnClickListener(this)
        mVBind!!.yuntaiYes.setOnClickListener(this)
        mVBind!!.h2458No.setOnClickListener(this)
        mVBind!!.h2458Yes.setOnClickListener(this)
        mVBind!!.wifiNo.setOnClickListener(this)
        mVBind!!.wifiYes.setOnClickListener(this)
        mVBind!!.forceNo.setOnClickListener(this)
        mVBind!!.forceYes.setOnClickListener(this)
        mVBind!!.tofLogOpen.setOnClickListener(this)
        mVBind!!.tofLogClose.setOnClickListener(this)
        mVBind!!.allUpdateYes.setOnClickListener(this)
        mVBind!!.allUpdateNo.setOnClickListener(this)
        mVBind!!.rbSwitchAutomatic.setOnClickListener(this)
        mVBind!!.rbSwitchManual.setOnClickListener(this)
    }

    /**
     * A key that was never written reads as false, so by default the No, close or automatic side
     * of each pair is checked.
     */
    fun initView() {
        if (PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)) {
            mVBind!!.openTestModeYes.isChecked=true
        } else {
           mVBind!!.openTestModeNo.isChecked=true
        }
        if (PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)) {
            mVBind!!.yuntaiYes.isChecked=true
        } else {
            mVBind!!.yuntaiNo.isChecked=true
        }

        if (PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_24_OR_58G", false)) {
            mVBind!!.h2458Yes.isChecked=true
        } else {
            mVBind!!.h2458No.isChecked=true
        }

        if (PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_WIFI_SET", false)) {
            mVBind!!.wifiYes.isChecked=true
        } else {
            mVBind!!.wifiNo.isChecked=true
        }

        if (PreferencesUtils.getInstance().getBoolean("CLOSE_FORCE_UPDATE", false)) {
            mVBind!!.forceYes.isChecked=true
        } else {
            mVBind!!.forceNo.isChecked=true
        }

        if (PreferencesUtils.getInstance().getBoolean("TOFLOG", false)) {
            mVBind!!.tofLogOpen.isChecked=true
        } else {
            mVBind!!.tofLogClose.isChecked=true
        }

        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)) {
            mVBind!!.allUpdateYes.isChecked=true
        } else {
            mVBind!!.allUpdateNo.isChecked=true
        }

        // This pair is mapped the other way round by name: true checks Manual and false checks
        // Automatic.
        if (PreferencesUtils.getInstance().getBoolean("ALRETRA_SWITCH_23_G_24_G", false)) {
            mVBind!!.rbSwitchManual.isChecked=true
        } else {
            mVBind!!.rbSwitchAutomatic.isChecked=true
        }
    }

    override fun onClick(v: View?) {
        // A null view, or an id that is not listed, falls through with no effect.
        when (v?.id) {
            R.id.back -> finish()
            // Turning test mode off clears seven keys, which is every key shown here except
            // ALL_FIRMWARE_UPDATE. It then calls initView so the radios show the cleared values.
            R.id.openTestMode_no -> {
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_TESTER", false)
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", false)
                PreferencesUtils.getInstance().putBoolean("CLOSE_FORCE_UPDATE", false)
                PreferencesUtils.getInstance().putBoolean("TOFLOG", false)
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_24_OR_58G", false)
                PreferencesUtils.getInstance().putBoolean("ALRETRA_SWITCH_23_G_24_G", false)

                initView()
            }
            // Only the tester flag changes here. The other options keep their stored values, and
            // initView re-syncs the radios with them.
            R.id.openTestMode_yes -> {
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_TESTER", true)
                initView()
            }
            // Each remaining case writes one key immediately and does not redraw, because the
            // pressed button already shows the new value.
            R.id.yuntai_no -> {
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_YUNTAI_TEST", false)
            }
            R.id.yuntai_yes -> {
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_YUNTAI_TEST", true)
            }
            R.id.h2458_no -> {
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_24_OR_58G", false)
            }
            R.id.h2458_yes -> {
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_24_OR_58G", true)
            }

            R.id.wifi_no -> {
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", false)
            }
            R.id.wifi_yes -> {
                PreferencesUtils.getInstance().putBoolean("DEV_DEVELOPER_WIFI_SET", true)
            }
            R.id.forceNo -> {
                PreferencesUtils.getInstance().putBoolean("CLOSE_FORCE_UPDATE", false)
            }
            R.id.forceYes -> {
                PreferencesUtils.getInstance().putBoolean("CLOSE_FORCE_UPDATE", true)
            }
            R.id.tofLogOpen -> {
                PreferencesUtils.getInstance().putBoolean("TOFLOG", true)
            }
            R.id.tofLogClose -> {
                PreferencesUtils.getInstance().putBoolean("TOFLOG", false)
            }
            // ALL_FIRMWARE_UPDATE changes only through this pair, since the test-mode-off reset
            // leaves it untouched.
            R.id.allUpdateYes -> {
                PreferencesUtils.getInstance().putBoolean("ALL_FIRMWARE_UPDATE", true)
            }
            R.id.allUpdateNo -> {
                PreferencesUtils.getInstance().putBoolean("ALL_FIRMWARE_UPDATE", false)
            }
            // Automatic stores false, which matches the reversed mapping in initView.
            R.id.rbSwitchAutomatic -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_SWITCH_23_G_24_G", false)
            }
            R.id.rbSwitchManual -> {
                PreferencesUtils.getInstance().putBoolean("ALRETRA_SWITCH_23_G_24_G", true)
            }
        }
    }

}
