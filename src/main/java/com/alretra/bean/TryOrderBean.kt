/*
 * All four fields start as empty strings, not null, and total is kept as text.
 */
package com.alretra.bean

/** A trial-machine order returned by the mall. */
class TryOrderBean {
    var serial_number: String = ""
    var currency: String = ""
    var total: String = ""
    var payUrl: String = ""
}
