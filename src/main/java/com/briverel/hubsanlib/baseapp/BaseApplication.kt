/*
 * Application subclass that stores itself in a companion field so other code can reach the
 * application context and resources. It also sets up libraries when the process starts. onCreate
 * stores the instance first, then initializes LitePal, the crash handler, the multi-language
 * service and LoadSir's global callbacks. getAppContext returns null before onCreate has run, and
 * getAppResources throws then.
 */
package com.briverel.hubsanlib.baseapp

import android.content.Context
import android.content.res.Resources

import androidx.multidex.MultiDexApplication

import com.briverel.hubsanlib.commonutils.CrashHandler
import com.briverel.hubsanlib.commonutils.multilanguage.MultiLanguageService
import com.briverel.hubsanlib.loadsir.CaseEmptyCallback
import com.briverel.hubsanlib.loadsir.CustomCallback
import com.briverel.hubsanlib.loadsir.EmptyCallback
import com.briverel.hubsanlib.loadsir.EmptyDeviceCallback
import com.briverel.hubsanlib.loadsir.ErrorCallback
import com.briverel.hubsanlib.loadsir.LoadingCallback
import com.briverel.hubsanlib.loadsir.TimeoutCallback
import com.kingja.loadsir.core.LoadSir

import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

import org.litepal.LitePal

open class BaseApplication : MultiDexApplication() {
    companion object {
        var baseApplication: BaseApplication? = null

        @JvmStatic
        fun getAppContext(): Context? {
            return baseApplication
        }

        fun getAppResources(): Resources {
            return baseApplication!!.resources
        }
    }

    override fun onCreate() {
        super.onCreate()
        baseApplication = this
        LitePal.initialize(this)
        CrashHandler.getInstance().init(this)
        MultiLanguageService.init(this)
        // Registers every status callback globally, with LoadingCallback as the default. Screens
        // wrapped by LoadSir therefore start in the loading state until another callback is shown.
        LoadSir.beginBuilder().addCallback(ErrorCallback()).addCallback(EmptyCallback())
            .addCallback(EmptyDeviceCallback()).addCallback(CaseEmptyCallback())
            .addCallback(LoadingCallback()).addCallback(TimeoutCallback())
            .addCallback(CustomCallback())
            .setDefaultCallback(LoadingCallback::class.java).commit()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Ends the whole process with status 0 after the framework's own onTerminate.
        exitProcess(0)
    }
}
