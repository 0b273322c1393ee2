/*
 * All three methods lock on the pool, so messages can be inserted and read from different threads.
 * Each peer's messages stay in arrival order.
 */
package com.alretra.drone.Communication4G.utils

import io.agora.rtm.RtmMessage

/**
 * Messages that arrived while nobody listened, kept per peer until they are read and removed.
 */
class RtmMessagePool {
    private val offlineMessages = HashMap<String, MutableList<RtmMessage>>()

    @Synchronized
    fun insertOfflineMessage(rtmMessage: RtmMessage, peerId: String) {
        offlineMessages.getOrPut(peerId) { ArrayList() }.add(rtmMessage)
    }

    @Synchronized
    fun getAllOfflineMessages(peerId: String): List<RtmMessage> {
        // Returns a copy, so later inserts do not change the returned list; an unknown peer gives
        // an empty list.
        return ArrayList(offlineMessages[peerId] ?: emptyList())
    }

    @Synchronized
    fun removeAllOfflineMessages(peerId: String) {
        offlineMessages.remove(peerId)
    }
}
