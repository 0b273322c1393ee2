package com.alretra.alretra3.module.recordpath.ui

// Errors are ignored.
internal val RecordProgressErrorIgnore7: (Throwable) -> Unit
    get() = { }
