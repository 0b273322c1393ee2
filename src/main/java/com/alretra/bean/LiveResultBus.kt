package com.alretra.bean

/** Live-stream result posted on the RxBus. */
class LiveResultBus(var result: String?)
