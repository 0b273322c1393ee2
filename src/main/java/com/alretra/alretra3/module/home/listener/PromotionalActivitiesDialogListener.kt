/*
 * Callback contract that passes a clicked view and a web URL from a promotional dialog.
 */
package com.alretra.alretra3.module.home.listener

import android.view.View

interface PromotionalActivitiesDialogListener {
    fun promotionalActivitiesDialogEvent(v:View, mWebUrl: String)
}
