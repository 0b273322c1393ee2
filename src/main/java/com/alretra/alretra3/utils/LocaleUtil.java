/*
 * Restarts the app from the welcome screen when the given language differs from the one stored in
 * preferences, and stores the new value first.
 */
package com.alretra.alretra3.utils;

import android.content.Context;
import android.content.Intent;

import com.alretra.alretra3.module.welcome.activity.WelcomeActivity;

public class LocaleUtil {

    // 检测语言类型
    public static void checkSysLanguageC(Context context, String language) {
        if (context == null)
            return;
        Context applicationContext = context.getApplicationContext();
        String sysL = PreferencesUtils.getInstance().getString(Constants.SYS_LANGUAGE, "DEFAULT");
        // While the stored value is still the 'DEFAULT' placeholder, nothing is stored and no
        // restart happens, so later calls also return here. Once a real value is stored, language
        // must be non-null.
        if ("DEFAULT".equals(sysL) || language.equals(sysL)) {
            return;
        } else {
            PreferencesUtils.getInstance().putString(Constants.SYS_LANGUAGE, language);
        }
        restartApp(applicationContext);
    }

    // 以新任务重新启动欢迎页
    public static void restartApp(Context context) {
        Intent mStartActivity = new Intent(context, WelcomeActivity.class);
        mStartActivity.setAction(Intent.ACTION_MAIN);
        mStartActivity.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK lets this start from the application context, and CLEAR_TASK removes the
        // existing activities so the welcome page starts alone.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mStartActivity);
    }

}
