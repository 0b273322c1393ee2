package com.alretra.alretra3.module.control.view

// Default no-op frame callback for SyncedRenderer.
internal object SyncedRendererCallback: Function1<Long, Unit> {
    /**
     * Ignores the frame time, so frames have no effect until a real callback is set.
     */
    override fun invoke(timeNanos: Long) {}
}
