package com.alretra.alretra3.module.control.view

// No-op frame callback installed when SyncedRenderer stops.
internal object SyncedRendererStop : Function1<Long, Unit> {
    /**
     * Drops the frame time, so frames delivered after a stop do nothing.
     */
    override fun invoke(timeNanos: Long) {

    }
}
