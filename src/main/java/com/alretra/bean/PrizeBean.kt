/*
 * prize and its discount_id are both null until assigned, so readers must check each level.
 */
package com.alretra.bean

/** Result of a maintenance lottery draw. */
class PrizeBean {
    var prize: Prize? = null

    class Prize {
        var discount_id: Int? = null
    }
}
