/*
 * Creates and owns two Agora RTM clients, one for MAVLink and one for the joystick, and passes
 * their events on to listeners that screens register and unregister. init() must be called after
 * construction; until then both client getters return null. It builds each client with its own SDK
 * listener, which forwards connection changes and messages to the matching list. If a message
 * arrives while that list is empty, it is buffered in a single shared RtmMessagePool keyed by peer
 * id. Buffered messages are read with getAllOfflineMessages and cleared with
 * removeAllOfflineMessages. All other SDK callbacks are ignored.
 */
package com.alretra.alretra3.module.communication4G.utils

import android.content.Context
import android.util.Log
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.Communication4G.utils.RtmMessagePool
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions

class RTMManager(context: Context?) {
    /**
     * Class providing access to the Agora RTM SDK API methods, call <code> RtmClient.createInstance</code> to
     * create a <code> RtmClient</code> instance before calling SDK APIs.
     */
    private var mRtmMAVLinkClient: RtmClient? = null
    /**
     * The joystick client feeds mRtmMAVLinkJoysticListenerList, which the register and unregister
     * methods named "UDP" act on.
     */
    private var mRtmMAVLinkJoysticClient: RtmClient? = null

    /**
     * Options for sending peer-to-peer message
     */
    private var mSendMsgOptions: SendMessageOptions? = null
    /**
     * Set from the constructor argument in the init block and passed to both createInstance calls.
     * It may be null.
     */
    private var mContext: Context? = null

    private val mRtmMAVLinkListenerList: MutableList<RtmClientListener> = ArrayList() // RTM callbacks
    private val mRtmMAVLinkJoysticListenerList: MutableList<RtmClientListener> = ArrayList() // RTM callbacks
    /**
     * Both clients share this pool, so offline messages from either client are stored together and
     * told apart only by peer id.
     */
    private val mMessagePool: RtmMessagePool = RtmMessagePool()

    /**
     * Calling this again replaces both client references with the results of new createInstance
     * calls.
     */
    fun init() {
        try {
            mRtmMAVLinkClient = RtmClient.createInstance(mContext, "YOUR_AGORA_APP_ID", object : RtmClientListener {

                override fun onConnectionStateChanged(state: Int, reason: Int) {
                    for (toAdd in mRtmMAVLinkListenerList) {
                        toAdd.onConnectionStateChanged(state, reason)
                    }
                }

                override fun onMessageReceived(rtmMessage: RtmMessage?, peerId: String?) {
                    // Messages are buffered only while no listener is registered. Once one
                    // registers, new messages go straight to listeners, and earlier buffered ones
                    // must be fetched with getAllOfflineMessages. A null message or peer id throws
                    // here.
                    if (mRtmMAVLinkListenerList.isEmpty()) {
                        // buffer message
                        mMessagePool.insertOfflineMessage(rtmMessage!!, peerId!!)
                    } else {
                        for (toAdd in mRtmMAVLinkListenerList) {
                            // dispatch messages to the active activities
                            toAdd.onMessageReceived(rtmMessage, peerId)
                        }
                    }
                }

                override fun onMediaUploadingProgress(
                    rtmMediaOperationProgress: RtmMediaOperationProgress?,
                    count: Long
                ) {

                }

                override fun onMediaDownloadingProgress(
                    rtmMediaOperationProgress: RtmMediaOperationProgress?,
                    count: Long
                ) {

                }

                override fun onPeersOnlineStatusChanged(v: Map<String, Int>?) {

                }

                override fun onTokenExpired() {

                }

                override fun onFileMessageReceivedFromPeer(
                    rtmFileMessage: RtmFileMessage?,
                    s: String?
                ) {

                }

                override fun onImageMessageReceivedFromPeer(
                    rtmImageMessage: RtmImageMessage?,
                    s: String?
                ) {

                }
            })
            mRtmMAVLinkJoysticClient = RtmClient.createInstance(mContext, "YOUR_AGORA_APP_ID", object : RtmClientListener {

                override fun onConnectionStateChanged(state: Int, reason: Int) {
                    for (toAdd in mRtmMAVLinkJoysticListenerList) {
                        toAdd.onConnectionStateChanged(state, reason)
                    }
                }

                override fun onMessageReceived(rtmMessage: RtmMessage?, peerId: String?) {
                    // Same rule as the MAVLink client, but checked against the joystick list. Both
                    // clients still write into the one shared pool.
                    if (mRtmMAVLinkJoysticListenerList.isEmpty()) {
                        // buffer message
                        mMessagePool.insertOfflineMessage(rtmMessage!!, peerId!!)
                    } else {
                        for (toAdd in mRtmMAVLinkJoysticListenerList) {
                            // dispatch messages to the active activities
                            toAdd.onMessageReceived(rtmMessage, peerId)
                        }
                    }
                }

                override fun onMediaUploadingProgress(
                    rtmMediaOperationProgress: RtmMediaOperationProgress?,
                    count: Long
                ) {

                }

                override fun onMediaDownloadingProgress(
                    rtmMediaOperationProgress: RtmMediaOperationProgress?,
                    count: Long
                ) {

                }

                override fun onPeersOnlineStatusChanged(v: Map<String, Int>?) {

                }

                override fun onTokenExpired() {

                }

                override fun onFileMessageReceivedFromPeer(
                    rtmFileMessage: RtmFileMessage?,
                    s: String?
                ) {

                }

                override fun onImageMessageReceivedFromPeer(
                    rtmImageMessage: RtmImageMessage?,
                    s: String?
                ) {

                }
            })
            if(mRtmMAVLinkClient != null){
                mRtmMAVLinkClient!!.setLogFilter(0)
            }
            if(mRtmMAVLinkJoysticClient != null){
                mRtmMAVLinkJoysticClient!!.setLogFilter(0)
            }
            // The flag is set only after both clients are created without an exception.
            DataHolder.getInstance().isInitRTC = true
        } catch (e: Exception) {
            LogX.e("RTM Exception: " + Log.getStackTraceString(e))
            throw RuntimeException(
                (" NEED TO check rtm sdk init fatal error  " + Log.getStackTraceString(e) + " ").trimIndent()
            )
        }
        mSendMsgOptions = SendMessageOptions()
    }

    val rtmMAVLinkClient: RtmClient?
        get() = mRtmMAVLinkClient

    val rtmMAVLinkJoysticClient: RtmClient?
        get() = mRtmMAVLinkJoysticClient

    /**
     * The lists have no duplicate check, so a listener registered twice gets every event twice.
     * remove drops only one copy.
     */
    fun registerRtmMAVLinkListener(listener: RtmClientListener) {
        mRtmMAVLinkListenerList.add(listener)
    }

    fun unregisterRtmMAVLinkListener(listener: RtmClientListener) {
        mRtmMAVLinkListenerList.remove(listener)
    }
    fun registerRtmMAVLinkUDPListener(listener: RtmClientListener) {
        mRtmMAVLinkJoysticListenerList.add(listener)
    }

    fun unregisterRtmMAVLinkUDPListener(listener: RtmClientListener) {
        mRtmMAVLinkJoysticListenerList.remove(listener)
    }


    val sendMessageOptions: SendMessageOptions?
        get() = mSendMsgOptions

    /**
     * A null peerId throws NullPointerException before the pool is asked.
     */
    fun getAllOfflineMessages(peerId: String?): List<RtmMessage?> {
        return mMessagePool.getAllOfflineMessages(peerId!!)
    }

    fun removeAllOfflineMessages(peerId: String?) {
        mMessagePool.removeAllOfflineMessages(peerId!!)
    }

    /**
     * Runs after the property initializers above, so mContext is already set when init() is first
     * called.
     */
    init {
        mContext = context
    }
}
