/*
 * Shows one no-fly unlock application record taken from the intent, and lets the user either push
 * it to the connected aircraft as a JSON file or revoke it. Export saves the record as JSON and
 * sends a transfer-begin message, repeating it on a timer until a begin ACK arrives. droneEvent
 * then hands the file to NoFlyCancelApplyFileSend, resends any sequence numbers the aircraft
 * reports lost, and reports the end ACK. Revoke posts to the presenter first; its cancelApplyInfo
 * callback then asks the aircraft to delete the same file, and a successful delete ACK closes the
 * screen. sendType, itemFile and the timer are the state these paths share, so export must run
 * before the transfer events that read itemFile can be handled.
 */
package com.alretra.alretra3.module.service.activity

import android.os.Handler
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.MAVLink.common.msg_file_transfer_protocol
import com.google.gson.Gson
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityNoFlyApplyDetailsBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.NoFlyApplyRecordBean
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.module.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.alretra3.module.noFlyFile.NoFlyCancelApplyFileSend
import com.alretra.alretra3.module.service.dialog.ImageShowDialog
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyDetailsContract
import com.alretra.alretra3.mvp.presenterimpl.NoFlyCancelApplyDetailsPresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlin.math.ceil

import okhttp3.FormBody

class NoFlyCancelApplyDetailsActivity
    : BaseParamEventActivity<NoFlyCancelApplyDetailsPresenterImpl, ActivityNoFlyApplyDetailsBinding>(),
    View.OnClickListener,
    NoFlyCancelApplyDetailsContract.View {

    //当前登录用户信息
    private var userInfo: UserInfoResponse? = null
    // The record from the intent, set in initWidget; every handler dereferences it with !!, so
    // initWidget must run first.
    private var item: NoFlyApplyRecordBean.DataBeanX.DataBean? = null
    private var showPicDialog: ImageShowDialog? = null

    //发送标记计时器
    private var sendType = 0
    // sendType is 0 while waiting for the begin ACK, 1 after it, 2 during retransmit and 3 after
    // the end ACK; the retry timer only acts while it is 0. sendBeginCount counts timer retries
    // and stops at 10.
    private var sendBeginCount = 0
    private var sendBeginTimer: Timer? = null
    // Describes the exported JSON file; set by the export button and read by sendBegin and the
    // transfer handlers, which assume an export has happened.
    private var itemFile: SendFileInfoBean? = null


    override fun initPreData() = NoFlyCancelApplyDetailsPresenterImpl(this)

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun droneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_BEGIN_ACK -> {//如果没有文件，飞行器回复ACK成功
                //不是当前页面数据，不处理
                var msg = mObject as msg_file_transfer_protocol
                // Begin and end ACKs carry the file id at payload index 99; events for another
                // record or another file function type are ignored.
                if (!isCurPageData(msg.payload[99].toInt(), msg)) {
                    return
                }
                //有数据------文件传输中
                sendType = 1
                // Stops the begin retries; the cancel runs on the UI thread, where the timer task
                // also reads sendType.
                runOnUiThread { sendBeginTimer?.cancel() }
                getTransferStepBeginAck(msg)
            }

            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_RE_TRANSFER -> {//当发送新文件的时候，还存在丢包重传，处理这里
                //不是当前页面数据，不处理
                var msg = mObject as msg_file_transfer_protocol
                // Retransmit requests carry the file id at payload index 0 instead of 99.
                if (!isCurPageData(msg.payload[0].toInt(), msg)) {
                    return
                }
                sendType = 2
                NoFlyCancelApplyFileSend.getInstance(this).clearTimerOut();
                runOnUiThread {
                    mVBind.statusText.setText("文件重传中")
                }

                //重传序列号：从下标2开始，每3个字节一组
                val seqNum: MutableSet<Int> = HashSet()
                //算出最大序列号
                val max = ceil(itemFile!!.fileSize / 246.0)
                //排出重复序列号
                val payload = msg.payload
                var i = 0
                // Bytes from index 2 onward are read in groups of three: when i reaches 3 at index
                // 4, bytes 2, 3 and 4 form one number, then bytes 5 to 7, and so on. The set
                // removes duplicates, and collection stops at 83 numbers.
                for (index in payload.indices) {
                    if (index > 1) {//0-1固定值
                        i++
                        if (i == 3) {
                            val sequenceNumber =
                                Utils.shotArrayToInt(payload[index - 2], payload[index - 1], payload[index])

                            if (sequenceNumber <= max) {
                                seqNum.add(sequenceNumber)
                            }
                            if (seqNum.size >= 83) {//最多取83个序列号
                                break
                            }
                            i = 0
                        }
                    }
                }
                val list = ArrayList(seqNum)
                // The running send is stopped before only the listed sequence numbers are sent
                // again.
                NoFlyCancelApplyFileSend.getInstance(this).exit(true);
                NoFlyCancelApplyFileSend.getInstance(this.getActivity()).sendFileLost(itemFile!!, list, drone)
            }

            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_END_ACK -> {//结束标志中反馈
                //不是当前页面数据，不处理
                var msg = mObject as msg_file_transfer_protocol
                if (!isCurPageData(msg.payload[99].toInt(), msg)) {
                    return
                }

                runOnUiThread {
                    mVBind.statusText.visibility = View.GONE
                    if (msg.payload[0].toInt() == 0) {
                        ToastUitl.showShort("导入成功")
                    }
                }

                // Marks the transfer finished; the retry timer was already cancelled when the
                // begin ACK arrived.
                sendType = 3
                NoFlyCancelApplyFileSend.getInstance(this).clearTimerOut();
                Log.i("chen", "禁飞区解禁 收到消息3.2，上传完成ACK ====》code=" + msg.payload[0].toInt())

                // The toast above runs only for result code 0. Codes 0 and 1 also add their own
                // message.
                when (msg.payload[0].toInt()) {
                    0 -> {
                        ToastUitl.showShort("已导入飞行器")
                    }
                    1 -> {
                        ToastUitl.showShort("MD5校验错误")
                    }
                }
            }

            AlretraDroneInterfaces.DroneEventsType.TRANSFER_STEP_DELETE_ACK -> {//执行删除回复
                // Reads the delete result from payload index 1; on 0 the screen closes, and any
                // other value shows nothing.
                val msg = mObject as msg_file_transfer_protocol
                this.runOnUiThread {
                    if (msg.payload[1].toInt() == 0) {
                        ToastUitl.showShort("撤销成功")
                        finish()
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun initWidget() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        val bundbundle = intent.getBundleExtra("result")
        // Throws if the intent lacks the result bundle; the record arrives as a Serializable.
        item = bundbundle!!.getSerializable("result") as NoFlyApplyRecordBean.DataBeanX.DataBean?

        mVBind.rlBack.setOnClickListener(this)
        mVBind.cancelBtn.setOnClickListener(this)
        mVBind.exportBtn.setOnClickListener(this)
        mVBind.reviewBtn.setOnClickListener(this)

        mVBind.airType.text = "飞行器型号  ：" + item!!.device_model
        mVBind.airNo.text = "飞行器序列号：" + item!!.fc_sn
        mVBind.applyDate.text = "申请时间：" + item!!.create_time
        mVBind.areaName.text = "区域名称：" + item!!.region_name
        mVBind.startTime.text = "开始时间：" + item!!.valid_start
        mVBind.endTime.text = "结束时间：" + item!!.valid_end
        if (item!!.unban_method == 0) {
            mVBind.applyType.text = "申请类型：解禁自定义区域"
        } else {
            mVBind.applyType.text = "申请类型：解禁特定限飞区"
        }
        val addressImage = item!!.address_image
        // The image button stays hidden unless an address image URL exists.
        if (addressImage.isNotEmpty()) {//判断非空
            mVBind.reviewBtn.visibility = View.VISIBLE
        }
        // Only status 1 makes the revoke and export buttons visible; a status outside 0 to 4
        // leaves the status text unchanged.
        when (item!!.status) {
            0 -> {
                mVBind.status.text = "待审核"
            }
            1 -> {
                mVBind.status.text = "已通过"
                mVBind.cancelBtn.visibility = View.VISIBLE
                mVBind.exportBtn.visibility = View.VISIBLE
            }
            2 -> {
                mVBind.status.text = "不通过"
            }
            3 -> {
                mVBind.status.text = "已撤销"
            }
            4 -> {
                mVBind.status.text = "已失效"
            }
        }
    }


    override fun onClick(v: View) {
        // Clicks rejected by AntiShake.check are ignored.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {
            R.id.rlBack -> {
                finish()
            }

            R.id.reviewBtn -> {
                showImageDialog(item!!.address_image)
            }

            //导入飞行器
            R.id.exportBtn -> {
                try {
                    // Export needs a connected aircraft whose activation SN matches the record's
                    // fc_sn.
                    if (!drone.airConnectionStatus.isAirConnection()) {
                        ToastUitl.showShort(getString(R.string.disconnected))
                        return
                    }
                    val activationSN = drone.airBaseParameters.getActivationSN()
                    if (activationSN != item!!.fc_sn) {
                        ToastUitl.showShort("SN号不一致")
                        return
                    }

                    val startTime = TimeUtil.getDateFormat("yyyy-MM-dd", item!!.valid_start).time
                    // The end limit is the midnight that starts the end date plus 24 hours, so the
                    // whole end day counts; the exact start instant is rejected because the test
                    // uses <=.
                    val endTime = TimeUtil.getDateFormat("yyyy-MM-dd", item!!.valid_end).time + (24 * 3600 * 1000)
                    val curTime = System.currentTimeMillis()
                    if (curTime <= startTime || curTime >= endTime) {//不在时间区间内
                        ToastUitl.showShort("不在解禁的时间段内")
                        return
                    }

                    val filePath = Constants.DOWNLAOD_SHARE_IMAGE + "UnFlyArea/"
                    val time = TimeUtil.getTimeFormat("yyyyMMddHHmmss", item!!.create_time)
                    // The name is certificate_id, an underscore, create_time as yyyyMMddHHmmss,
                    // then .json; sendDelete rebuilds the same name, so the two must stay in step.
                    var fileName = item!!.certificate_id + "_" + time + ".json"
                    Utils.saveToSDCard(filePath, fileName, Gson().toJson(item))

                    val fileJson = File(filePath + fileName)
                    itemFile = SendFileInfoBean()
                    itemFile!!.id = item!!.id
                    itemFile!!.name = fileName
                    itemFile!!.path = filePath + fileName
                    itemFile!!.updateTime = item!!.create_time
                    // fileSize is measured after saving, and it later sets both the size in the
                    // begin message and the retransmit bound.
                    itemFile!!.fileSize = fileJson.length()

                    mVBind.statusText.visibility = View.VISIBLE
                    sendBeginCount = 0
                    sendType = 0
                    // A repeated tap replaces any running timer and restarts the count.
                    sendBeginTimer?.cancel()
                    sendBeginTimer = Timer()
                    // The timer first fires after 2 s, then every 2 s. Trace: each tick raises the
                    // count from 1 up to 10 and resends; the next tick, at 22 s, sees 10, cancels
                    // the timer and reports failure. Counting the 100 ms first send, at most 11
                    // begin messages go out.
                    sendBeginTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread {
                                if (sendType == 0) {
                                    if (sendBeginCount == 10) {
                                        sendBeginTimer!!.cancel()
                                        ToastUitl.showLong("导入失败")
                                        mVBind.statusText.visibility = View.GONE
                                    } else {
                                        sendBeginCount++
                                        sendBegin()
                                    }
                                }
                            }
                        }
                    }, 2000, 2000)

                    // The first begin message goes out after 100 ms, without waiting for a timer
                    // tick.
                    Handler().postDelayed({
                        sendBegin()
                    }, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.cancelBtn -> {
                if (!drone.airConnectionStatus.isAirConnection()) {
                    ToastUitl.showShort(getString(R.string.disconnected))
                    return
                }
                val activationSN = drone.airBaseParameters.getActivationSN()
                if (activationSN != item!!.fc_sn) {
                    ToastUitl.showShort("SN号不一致")
                    return
                }

                // Revoke uses the same connection and SN checks; the server request goes first,
                // and the aircraft delete follows in cancelApplyInfo.
                showWait(true)
                val formBody = FormBody.Builder()
                formBody.add("uid", userInfo!!.id)
                formBody.add("id", item!!.id.toString())
                mPresenter.cancelApplyInfo(formBody.build())
            }
        }
    }


    override fun isShowState() = true

    override fun showErrorView(msg: String?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps retry ticks from touching the views after the activity is
        // destroyed.
        sendBeginTimer?.cancel()
    }

    //文件传输开始
    private fun sendBegin() {
        drone.sendMsgAPIH517A.sendTransferStepBegin(
            itemFile!!.name,
            itemFile!!.fileSize.toInt(),
            itemFile!!.updateTime,
            itemFile!!.id,
            true
        )
        // The status text shows the retry number once retries begin.
        if (sendBeginCount == 0) {
            mVBind.statusText.setText("开始导入")
        } else {
            mVBind.statusText.setText("开始导入 " + sendBeginCount)
        }
    }

    //执行删除文件
    private fun sendDelete() {
        // Rebuilds the export file name from the record, so the aircraft is asked to delete the
        // file it received.
        val time = TimeUtil.getTimeFormat("yyyyMMddHHmmss", item!!.create_time)
        val fileName = item!!.certificate_id + "_" + time + ".json"
        drone.sendMsgAPIH517A.sendTransferStepDelete(fileName, item!!.id,true)
    }


    //显示图片Dialog
    private fun showImageDialog(addressImage: String) {
        // One dialog is reused; the dismiss listener clears the field, so the next tap builds a
        // fresh one.
        if (showPicDialog == null) {
            val builder = ImageShowDialog.Builder(getActivity())
            builder.setUrl(addressImage)
            builder.setDismissListener {
                showPicDialog = null
            }
            showPicDialog = builder.create()
        }
        if (!showPicDialog!!.isShowing) {
            showPicDialog?.show()
        }
    }

    //自定义禁飞区列表------------撤销申请信息
    override fun cancelApplyInfo(commonResponse: CommonResponse?) {
        // Runs after the server revokes: other listeners are told to refresh the record list, and
        // the SN is checked again before the aircraft delete is sent.
        showWait(false)
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.REFRESH_NO_FLY_CANCEL_APPLY_RECORD, "")
        mVBind.status.setText("已撤销")

        val activationSN = drone.airBaseParameters.getActivationSN()
        if (activationSN != item!!.fc_sn) {
            ToastUitl.showShort("SN号不一致")
            return
        }
        sendDelete()//执行删除文件
    }

    override fun showMessage(message: String?, method: String?) {
        // A presenter message only hides the wait indicator; no delete is sent on this path.
        showWait(false)
    }


    private fun getTransferStepBeginAck(msg: msg_file_transfer_protocol) {
        // On a success result the whole file is sent; any other result is shown as already
        // imported.
        if (msg.payload[0].toInt() == AirConstant.TransferAckResult.TransferAckResultSuccess.value) {//飞行器同意
            NoFlyCancelApplyFileSend.getInstance(getActivity()).sendFile(itemFile!!, drone)
        } else {//飞行器回复错误原因
            ToastUitl.showShort("已经导入飞行器了")
        }
    }

    private fun isCurPageData(fileId: Int, msg: msg_file_transfer_protocol): Boolean {
        // Both the id and target_component must match for an event to belong to this screen.
        if (item!!.id != fileId) {//ACK id 其实就是ID
            // 不是当前请求数据
            return false
        } else if (msg.target_component.toInt() != AirConstant.FileFuncType.HBSFileFuncTypeUnForbidArea.value) {
            return false //文件功能类型，自定禁飞区属于HBSFileFuncTypeUnForbidArea
        } else {
            return true
        }
    }
}
