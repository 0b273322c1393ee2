/*
 * Acts as a pass-through screen that shows nothing and finishes in onCreate. If
 * Utils.ALRETRA_AOA_APP_IS_START is 1, it asks the application's shared USB client to open its
 * connection with argument 3. Otherwise it starts WelcomeActivity.
 */
package com.alretra.alretra3.module.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.module.welcome.activity.WelcomeActivity
import com.alretra.alretra3.utils.Utils

class AlretraToActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the value 1 takes the connect path; any other value goes to the welcome screen.
        if (Utils.ALRETRA_AOA_APP_IS_START == 1) {
            (AlretraDroneApplication.application as AlretraDroneApplication).mAlretraUSBClient
                .opneConnectedUSB(3)
            LogX.e("dev.user log USB----- AlretraToActivity NewSelectTableActivity APP已打开 开始连接")
            finish()
        } else {
            LogX.e("dev.user log USB_TAG ->----- AlretraToActivity APP未打开")
            val intent = Intent(this, WelcomeActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogX.e("dev.user log USB----- onDestroy")
    }
}
