/*
 * Implements the callback with an empty body; applying the settings triggers no work here.
 */
package com.alretra.alretra3.module.findPlane.ui

import com.alretra.alretra3.module.findPlane.dialog.LoseSetParamDialog

/**
 * Listener given to the lost-aircraft settings dialog; the find screen has nothing to redraw
 * when the settings are applied.
 */
class LoseSetListener : LoseSetParamDialog.LoseSetParamListener {
    override fun onLoseSet() {
    }
}
