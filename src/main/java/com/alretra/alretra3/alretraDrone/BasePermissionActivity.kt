/*
 * Sets up the application, the drone and three preference flags before super.onCreate, so these
 * fields are ready for the rest of the base activity's creation. The app language is applied when
 * the base context is attached and checked again on every resume. The override configuration is
 * rebuilt from the current resources, keeping only the caller's uiMode. Tips appear either as
 * toasts or as animated notices queued through the activity's NoticeAnimationManager, and
 * airIsConnection uses the animated path.
 */
package com.alretra.alretra3.alretraDrone

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonutils.language.AppLanguageUtils
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.utils.LocaleUtil
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.widgets.notice.AnimMessage
import com.alretra.alretra3.widgets.notice.NoticeAnimationManager
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone

abstract class BasePermissionActivity<P : BasePresenter, VB : ViewBinding> : BaseActivity<P, VB>() {

    /**
     * Readable from outside but set only by subclasses; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drone: AlretraDrone
        protected set
    protected var isDetectLog : Boolean = false
    /**
     * The JVM name detectLogOf keeps this function from clashing with the property getter
     * isDetectLog().
     */
    @JvmName("detectLogOf") protected fun isDetectLog(): Boolean = isDetectLog
    protected var isDeveloperMode : Boolean = false
    protected var isDeveloperTest : Boolean = false
    protected lateinit var app: AlretraDroneApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the application is not an AlretraDroneApplication.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone

        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        isDetectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a change to the system language made while the activity was in
        // the background is checked when it returns.
        LocaleUtil.checkSysLanguageC(activity, AppLanguageUtils.getAppLanguage(activity))

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(base))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Null is passed through unchanged. Otherwise every field except uiMode is overwritten
        // with the current resources configuration.
        overrideConfiguration?.let {
            val uiMode = it.uiMode
            it.setTo(resources.configuration)
            it.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }



    protected fun airIsConnection() : Boolean {
        if(!drone.airConnectionStatus.isAirConnection) {
            // Unlike the dialogs, this shows the notice directly in this activity instead of
            // posting a drone event.
            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        return true
    }


    protected fun commNotify(message: String?, duration: Int) {
        // A null or empty message shows no toast.
        if(!TextUtils.isEmpty(message)) {
            ToastUitl.show(message, duration)
        }
    }

    /**
     * 动画显示提示
     */
    fun noticeTip(tipContent: String?, tipType: Int, tipShowTime: Int) {
        NoticeAnimationManager.getInstance(activity).addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime))
    }

    fun removeNoticeTip(tipContent: String?, tipType: Int, tipShowTime: Int) {
        // Builds a new AnimMessage from the given values and passes it to the manager for removal.
        NoticeAnimationManager.getInstance(activity).removeView(AnimMessage(tipContent, tipType, tipShowTime))
    }

    protected fun noticeTipLongTime(tipContent: String?, tipType: Int, tipShowTime: Int, showState: Int) {
        // Same as noticeTip, with an extra showState passed into the AnimMessage.
        NoticeAnimationManager.getInstance(activity).addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, showState))
    }


    val isTestMode: Boolean
        get() = isDeveloperMode || isDeveloperTest

    /**
     * The JVM name testModeOf keeps this function from clashing with the isTestMode property
     * getter.
     */
    @JvmName("testModeOf") fun isTestMode() : Boolean = isTestMode

    /** For callers written in getter form; the JVM names differ from the properties' getters. */
    @JvmName("droneOf") fun getDrone(): AlretraDrone = drone
    @JvmName("appOf") fun getApp(): AlretraDroneApplication = app

}
