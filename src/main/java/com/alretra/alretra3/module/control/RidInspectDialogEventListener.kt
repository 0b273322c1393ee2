/*
 * Receives RID inspect dialog events and does nothing for any type.
 */
package com.alretra.alretra3.module.control

import com.alretra.alretra3.module.rid.dialog.RIDInspectDialog

class RidInspectDialogEventListener : RIDInspectDialog.RIDInspectDialogEvent {
    override fun onRIDInspectDialogEvent(type: Int) {
    }
}
