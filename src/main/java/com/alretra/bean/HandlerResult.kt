package com.alretra.bean

/** Two lines of detection log text carried in a handler message. */
class HandlerResult(var result_a: String, var result_b: String)
