package com.alretra.alretra3.module.recordpath.ui

// Errors are ignored.
internal val RecordProgressErrorIgnore11: (Throwable) -> Unit
    get() = { }
