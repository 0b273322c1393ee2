/*
 * Builds MAVLink requests addressed with the MAV_SYSID_PLANE_VIDEO system id to list pictures,
 * switch a data stream, fetch file data, and start, play, pause, seek or cancel playback. Each
 * send method fills a fresh message, packs it and hands the bytes to the shared PicUDPSendSocket,
 * so no state carries over between calls. Replies take the reverse path: the socket calls
 * dataCallBack, which forwards each message to the PicMavLinkMsgHandler built by init. Sending
 * works before init, but replies are only handled once init has run.
 */
package com.alretra.alretra3.module.picPre.service

import com.MAVLink.Messages.MAVLinkMessage
import com.MAVLink.common.msg_data_stream
import com.MAVLink.common.msg_param_request_list
import com.MAVLink.common.msg_resource_request
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.common.AirConstant
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils
import com.alretra.alretra3.module.picPre.bean.TypeCommon
import com.alretra.alretra3.module.picPre.service.picProtocol.PicFileParameter
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone

class AlbumAPI private constructor() : PicUDPSendSocket.CallBackListener {
    /**
     * Stays null until init runs, and dataCallBack drops incoming messages while it is null; each
     * later init call replaces it.
     */
    private var picMavLinkMsgHandler: PicMavLinkMsgHandler? = null

    companion object {
        /**
         * Created eagerly with the companion, so getInstance always returns this one object.
         */
        private val instance = AlbumAPI()
        fun getInstance(): AlbumAPI {
            return instance
        }
    }

    /**
     * Builds a handler bound to the given drone and registers this object as the socket's
     * listener; calling init again swaps in a new handler.
     */
    fun init(drone: AlretraDrone) {
        picMavLinkMsgHandler = PicMavLinkMsgHandler(drone)
        PicUDPSendSocket.getInstance().setListener(this)
    }

    fun requestPicList(type: Int) {
        val request =
            msg_param_request_list()
        // The requested type travels in the header's compid rather than in a payload field; the
        // target is fixed to system 1, component 100.
        request.compid = type
        request.sysid = AirConstant.MAV_SYSID_PLANE_VIDEO
        request.target_system = 1
        request.target_component = 100
        LogX.e("app.dev log pic======发送请求列表 TypeCommon.isInAblum:${TypeCommon.isInAblum}  $request")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(request.pack())
    }

    /**
     * Only enable == 1 turns on the nonzero rate; any other value gets rate 0, yet on_off still
     * carries that value, so enable = 2 sends on_off 2 with rate 0.
     */
    fun requestPicStream(enable: Int) {
        val stream = msg_data_stream()
        stream.on_off = enable.toShort()  //ON:1, OFF:0
        // The next line overwrites this sysid, so the value sent is MAV_SYSID_PLANE_VIDEO.
        stream.sysid = 2
        stream.sysid = AirConstant.MAV_SYSID_PLANE_VIDEO
        stream.compid = 190
        if (enable == 1)
            stream.message_rate=32767
        else stream.message_rate=0
        stream.stream_id = 67
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(stream.pack())
    }

    /**
     * The file name and the caller's storage array are copied into the fixed uri and storage
     * fields; request_id is always 0 and compid always 190.
     */
    fun reqPicDatasList(
        fileName: String,
        fileType: Int,
        transType: Int,
        storage: ShortArray
    ) {
        val request =
            msg_resource_request()
        // String.toByteArray uses UTF-8, and each field's own array length is passed as the target
        // size.
        request.uri = Utils.putToShortArray(
            request.uri.size,
            FirmwareUtils.bytesToShort(fileName.toByteArray())
        )
        request.uri_type = fileType.toShort()
        request.compid = 190
        request.sysid = AirConstant.MAV_SYSID_PLANE_VIDEO
        request.request_id = 0
        request.transfer_type = transType.toShort()
        request.storage =
            Utils.putToShortArray(request.storage.size, storage)
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(request.pack())
    }

    /**
     * Sends no uri; the transfer type is the literal 9 rather than a PicFileParameter value, and
     * storage holds a single 0.
     */
    fun reqPicFilePathPrefix() {
        val request =
            msg_resource_request()
        // The `or` sets the 64 bit on top of MAV_SYSID_PLANE_VIDEO, whereas the other requests
        // send the plain constant.
        request.sysid = AirConstant.MAV_SYSID_PLANE_VIDEO or 64
        request.compid = 190
        request.transfer_type = 9
        request.storage =
            Utils.putToShortArray(request.storage.size, shortArrayOf(0))
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(request.pack())
    }

    /**
     * Requests a streamed video transfer of fileName starting at the given position.
     */
    fun onLineStart(
        fileName: String,
        milseconds: Int
    ) {
        val request =
            msg_resource_request()
        request.uri = Utils.putToShortArray(
            request.uri.size,
            FirmwareUtils.bytesToShort(fileName.toByteArray())
        )
        // The start time is sent as its decimal text, not as a binary integer: 1500 becomes the
        // characters "1500" before conversion to shorts.
        request.storage = Utils.putToShortArray(
            request.storage.size,
            FirmwareUtils.bytesToShort(milseconds.toString().toByteArray())
        )
        request.uri_type =
            PicFileParameter.FILETYPE.FILE_VIDEO.getValue().toShort()
        request.transfer_type =
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FSTREAM.getValue().toShort()
        request.sysid = AirConstant.MAV_SYSID_PLANE_VIDEO
        request.compid = 190
        LogX.e("app.dev log pic======发送开始 :$" + " fileName   " + request)
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(request.pack())
    }

    /**
     * Sets only uri, transfer and file type, and sysid; compid and storage keep whatever values a
     * new message starts with.
     */
    fun onLinePlay(
        fileName: String
    ) {
        val request =
            msg_resource_request()
        request.uri = Utils.putToShortArray(
            request.uri.size,
            FirmwareUtils.bytesToShort(fileName.toByteArray())
        )
        request.transfer_type =
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FPLAY.getValue().toShort()
        request.uri_type = PicFileParameter.FILETYPE.FILE_VIDEO.getValue().toShort()
        request.sysid = AirConstant.MAV_SYSID_PLANE_VIDEO
        LogX.e("app.dev log pic======发送play ${fileName}  $request")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(request.pack())
    }

    fun onLinePause(
        fileName: String
    ) {
        val request =
            msg_resource_request()
        request.uri = Utils.putToShortArray(
            request.uri.size,
            FirmwareUtils.bytesToShort(fileName.toByteArray())
        )
        request.transfer_type =
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FPAUSE.getValue().toShort()
        request.uri_type = PicFileParameter.FILETYPE.FILE_VIDEO.getValue().toShort()
        // Pause sends a single 0 in storage and compid 190, like onLineStop and picStop.
        request.storage =
            Utils.putToShortArray(request.storage.size, shortArrayOf(0))
        request.sysid = AirConstant.MAV_SYSID_PLANE_VIDEO
        request.compid = 190
        LogX.e("app.dev log pic======发送暂停 $fileName  $request")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(request.pack())
    }

    fun onLineSeek(
        fileName: String,
        milseconds: Int
    ) {
        val request =
            msg_resource_request()
        request.uri = Utils.putToShortArray(
            request.uri.size,
            FirmwareUtils.bytesToShort(fileName.toByteArray())
        )
        request.transfer_type =
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FSEEK.getValue().toShort()
        request.uri_type = PicFileParameter.FILETYPE.FILE_VIDEO.getValue().toShort()
        // The seek target uses the same decimal-text encoding as onLineStart.
        request.storage = Utils.putToShortArray(
            request.storage.size,
            FirmwareUtils.bytesToShort(milseconds.toString().toByteArray())
        )
        request.sysid = AirConstant.MAV_SYSID_PLANE_VIDEO
        LogX.e("app.dev log pic======发送seek $fileName  $request")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(request.pack())
    }

    /**
     * Stops video playback with the cancel transfer type.
     */
    fun onLineStop(
        fileName: String

    ) {
        val request =
            msg_resource_request()
        request.uri = Utils.putToShortArray(
            request.uri.size,
            FirmwareUtils.bytesToShort(fileName.toByteArray())
        )
        request.transfer_type =
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FCANCEL.getValue().toShort()
        request.uri_type = PicFileParameter.FILETYPE.FILE_VIDEO.getValue().toShort()
        request.storage =
            Utils.putToShortArray(request.storage.size, shortArrayOf(0))
        request.sysid = AirConstant.MAV_SYSID_PLANE_VIDEO
        LogX.e("app.dev log pic======发送stop$fileName  $request")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(request.pack())
    }

    /**
     * Uses the same cancel transfer type as onLineStop, but marks the file as a picture so a
     * picture transfer is ended instead.
     */
    fun picStop(
        fileName: String
    ) {
        val request =
            msg_resource_request()
        request.uri = Utils.putToShortArray(
            request.uri.size,
            FirmwareUtils.bytesToShort(fileName.toByteArray())
        )
        request.transfer_type =
            PicFileParameter.TRANSTYPE.TRANS_TYPE_FCANCEL.getValue().toShort()
        request.uri_type = PicFileParameter.FILETYPE.FILE_PIC.getValue().toShort()
        request.storage =
            Utils.putToShortArray(request.storage.size, shortArrayOf(0))
        request.sysid = AirConstant.MAV_SYSID_PLANE_VIDEO
        LogX.e("app.dev log pic======发送stop $fileName  $request")
        PicUDPSendSocket.getInstance().sendPicMAVLinkData(request.pack())
    }


    /**
     * Called by PicUDPSendSocket for each received message; before init the safe call makes this a
     * no-op.
     */
    override fun dataCallBack(msg: MAVLinkMessage) {
        picMavLinkMsgHandler?.dealMavData(msg)
    }


    /**
     * Writes the int in little-endian order, least significant byte first: 0x01020304 gives [0x04,
     * 0x03, 0x02, 0x01], and -1 gives four 0xFF bytes.
     */
    fun intToByteArray(value: Int): ByteArray {
        val bs = ByteArray(4)
        bs[3] = (value shr 24 and 0xFF).toByte()
        bs[2] = (value shr 16 and 0xFF).toByte()
        bs[1] = (value shr 8 and 0xFF).toByte()
        bs[0] = (value shr 0 and 0xFF).toByte()
        return bs
    }
}
