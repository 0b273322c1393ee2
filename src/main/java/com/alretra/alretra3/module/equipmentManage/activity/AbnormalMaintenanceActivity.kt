/*
 * Shows the flight abnormality records and, where Constants.isCnForeign() holds, the repair and
 * testing history for one serial number passed in the launching intent. initWidget reads the
 * serial and a mode number (0, 1 or 2), sets which sections and title appear, builds two list
 * adapters over crashDatas and repairsDatas, and sends the serial to the presenter. The
 * presenter's callback, onInquireAbnormal, filters the returned records by activation date and
 * last-submit date according to the mode, fills the header fields and then calls addStatusData.
 * addStatusData sends one background log-search request per distinct operator email. Once every
 * reply has arrived on the main thread, it marks each record as submitted or not and redraws the
 * list.
 */
package com.alretra.alretra3.module.equipmentManage.activity

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.briverel.feedback.helper.SystemErrorUpload
import com.briverel.hubsanlib.baseadapter.lv.LvCommonAdapter
import com.briverel.hubsanlib.baseadapter.lv.LvViewHolder
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.FormatUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActAbnormalMaintenanceBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.equipmentManage.bean.AbnormalBean
import com.alretra.alretra3.module.equipmentManage.bean.AbnormalList
import com.alretra.alretra3.mvp.contract.AbnormalMaintenanceContract
import com.alretra.alretra3.mvp.presenterimpl.AbnormalMaintenancePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.text.Charsets
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Activity - 异常维修
 *
 */

class AbnormalMaintenanceActivity : BasePermissionActivity<AbnormalMaintenancePresenterImpl, ActAbnormalMaintenanceBinding>(), AbnormalMaintenanceContract.View {
    private var mLvCrashAdapter: LvCommonAdapter<AbnormalBean>? = null
    private var mLvRepairsAdapter: LvCommonAdapter<AbnormalBean>? = null
    /**
     * Mode taken from the intent: 0 keeps records after activation, 1 keeps records up to the last
     * submitted log, and 2 applies both filters and also shows the basic-info block and the
     * repairs list.
     */
    private var obtainType = 0

    /**
     * Backs mLvCrashAdapter; onInquireAbnormal rebuilds it, and addStatusData later rewrites each
     * entry's status flag.
     */
    private val crashDatas = ArrayList<AbnormalBean>()
    /**
     * Backs mLvRepairsAdapter and is filled only when obtainType is 2.
     */
    val repairsDatas = ArrayList<AbnormalBean>()

    private var userInfo: UserInfoResponse? = null
    private var deviceSn = ""
    /**
     * Copy of crashDatas with one entry per email; its size is the number of search requests
     * addStatusData waits for.
     */
    private val datasDeduplication = ArrayList<AbnormalBean>()//去重数据

    private var httpClient: OkHttpClient? = null
    private val gson = Gson()
    private var requestTimes = 0//请求次数
    private var resutltBean: QueryBean? = null
    /**
     * Every search reply containing "100" is appended here; the submit status of a record is a
     * substring test of its addtime against this text.
     */
    private var serviceRecordStr = ""

    override fun initWidget() {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        // A missing extra throws through !!, while an empty serial reaches onInquireAbnormal(),
        // which shows the failure view instead of querying.
        deviceSn = intent?.getStringExtra("ABNORMAL_DEVICESN")!!
        obtainType = intent?.getIntExtra("ABNORMAL_OBTAIN_TYPE", 0)!!
        if (obtainType == 2) {
            mVBind.airSnInfo.text = deviceSn
            mVBind.llBasicInfoTitle.visibility = View.VISIBLE
            mVBind.rootAirBasicInfo.visibility = View.VISIBLE
        } else {
            mVBind.llBasicInfoTitle.visibility = View.GONE
            mVBind.rootAirBasicInfo.visibility = View.GONE
        }
        initTitle()
        // The same flag also decides later whether tvDetectionTime is filled, and it picks the
        // Chinese labels in getFallLogData.
        if (Constants.isCnForeign()) {
            mVBind.llAbnormalLastTwoTitle.visibility = View.VISIBLE
            mVBind.llAbnormalLastTwo.visibility = View.VISIBLE
            mVBind.tvMaintenanceTestingInfoTitle.visibility = View.VISIBLE
            mVBind.nolvMaintenanceTestingInfoList.visibility = View.VISIBLE
        } else {
            mVBind.llAbnormalLastTwoTitle.visibility = View.GONE
            mVBind.llAbnormalLastTwo.visibility = View.GONE
            mVBind.tvMaintenanceTestingInfoTitle.visibility = View.GONE
            mVBind.nolvMaintenanceTestingInfoList.visibility = View.GONE
        }
        // Both adapters must exist before the query starts, because the response callback calls
        // mLvCrashAdapter with !!.
        initAdapter()
        setLoadSir(mVBind.recordDebugModelLay)
        showLoading()
        onInquireAbnormal()
    }

    private fun initTitle() {
        mVBind.ntbAbnormal.setNtbWhiteBg(false)
        if (obtainType == 2) {
            mVBind.ntbAbnormal.setTitleText(getString(R.string.aircraft_info))
        } else {
            mVBind.ntbAbnormal.setTitleText(getString(R.string.crash_repair_msg))
        }

        mVBind.ntbAbnormal.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    fun initAdapter() {
        mLvCrashAdapter = object : LvCommonAdapter<AbnormalBean>(getActivity(), crashDatas, R.layout.item_abnormal_maintenance_layout) {
            // Each row shows the operator, the landing time without the record suffix, and the
            // decoded exception type or the unknown label. The submit state is blue when status is
            // true and orange when false, so status must be non-null here.
            override fun convert(viewHolder: LvViewHolder, t: AbnormalBean, position: Int) {
                viewHolder.setText(R.id.tvItemOperatorName, t.email)
                viewHolder.setText(R.id.tvItemLandingTime, t.addtime!!.replace(".alretraRecord", ""))
                val fallLogData = getFallLogData(t.description)
                if (!TextUtils.isEmpty(fallLogData)) {
                    viewHolder.setText(R.id.tvExceptionType, fallLogData)
                } else {
                    viewHolder.setText(R.id.tvExceptionType, getString(R.string.unknown))
                }

                if (t.status!!) {
                    viewHolder.setText(R.id.tvSubmitStatus, getString(R.string.crash_log_submited))
                    viewHolder.setTextColor(R.id.tvSubmitStatus, ContextCompat.getColor(getActivity(), R.color.blue))
                } else {
                    viewHolder.setText(R.id.tvSubmitStatus, getString(R.string.crash_log_not_submited))
                    viewHolder.setTextColor(R.id.tvSubmitStatus, ContextCompat.getColor(getActivity(), R.color.orange))
                }

            }
        }
        mVBind.nolvAbnormalList.adapter = mLvCrashAdapter
        mLvRepairsAdapter = object : LvCommonAdapter<AbnormalBean>(getActivity(), repairsDatas, R.layout.item_abnormal_repairs_layout) {
            override fun convert(viewHolder: LvViewHolder, t: AbnormalBean, position: Int) {
                // Numbering counts down from the list size: with 3 repairs the first row reads 3
                // and the last reads 1.
                viewHolder.setText(R.id.tvRepairsCount, String.format(getString(R.string.repair_id), (repairsDatas.size - position).toString()))
                viewHolder.setText(R.id.tvRepairsTime, t.addtime)
                // A repairType of 0 gets the repair-mode label; any other value gets the
                // maintenance-mode label.
                viewHolder.setText(R.id.tvRepairsType, if (t.repairType == 0) getString(R.string.repair_type) + getString(R.string.repair_modename) else getString(R.string.repair_type) + getString(R.string.maintainance_modename))
            }
        }
        mVBind.nolvMaintenanceTestingInfoList.adapter = mLvRepairsAdapter
    }

    override fun initPreData(): AbnormalMaintenancePresenterImpl {
        return AbnormalMaintenancePresenterImpl(this)
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    /**
     * 查询信息
     */
    private fun onInquireAbnormal() {
        // An empty serial fails at once, with no network call.
        if (TextUtils.isEmpty(deviceSn)) {
            onLoadFail(getString(R.string.sn_code_does_not_exist))
            return
        }
        val build = FormBody.Builder()
        build.add("serial_number", deviceSn)
        mPresenter.onInquireAbnormal(build.build())
    }

    /**
     * A null data block shows the empty view. Otherwise crashDatas is cleared first, so a retry
     * does not stack results from an earlier response.
     */
    override fun onInquireAbnormal(deviceList: BaseResponseBean<AbnormalList>?) {
        if (deviceList?.data != null) {
            showContent()
            crashDatas.clear()
            // Mode 0 keeps only records strictly later than activation: a record at exactly the
            // activation instant is dropped. With an empty active_date, every record is kept in
            // test mode and none otherwise.
            if (obtainType == 0) {
                if (deviceList.data?.crash != null && deviceList.data?.crash?.size!! > 0) {
                    // A null active_date throws through !!, while an empty one takes the test-mode
                    // branch.
                    if (!TextUtils.isEmpty(deviceList.data?.active_date!!)) {
                        val activeMills = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(deviceList.data?.active_date!!))
                        for (item in deviceList.data?.crash!!) {
                            if (TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(item.addtime!!)) > activeMills) {
                                crashDatas.add(item)
                            }
                        }
                    } else {
                        if (isTestMode()) {
                            crashDatas.addAll(deviceList.data?.crash!!)
                        }
                    }
                } else {
                    mVBind.tvOperatorName.text = getString(R.string.repair_nocontent)
                    mVBind.tvLandingTime.text = getString(R.string.repair_nocontent)
                }
            } else if (obtainType == 1) {
                if (deviceList.data?.crash != null && deviceList.data?.crash?.size!! > 0) {
                    initPromptDate(deviceList.data?.flylog_lasttime_submit, deviceList.data?.crash!!, deviceList.data?.active_date!!)
                } else {
                    mVBind.tvOperatorName.text = getString(R.string.repair_nocontent)
                    mVBind.tvLandingTime.text = getString(R.string.repair_nocontent)
                }
            } else if (obtainType == 2) {
                if (!TextUtils.isEmpty(deviceList.data?.active_date!!)) {
                    mVBind.activationTime.text = deviceList.data?.active_date!!
                }
                if (deviceList.data?.crash != null && deviceList.data?.crash?.size!! > 0) {
                    if (!TextUtils.isEmpty(deviceList.data?.active_date!!)) {
                        val activeMills = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(deviceList.data?.active_date!!))
                        for (item in deviceList.data?.crash!!) {
                            if (TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(item.addtime!!)) > activeMills) {
                                crashDatas.add(item)
                            }
                        }
                    } else {
                        if (isTestMode()) {
                            crashDatas.addAll(deviceList.data?.crash!!)
                        }
                    }
                    initPromptDate(deviceList.data?.flylog_lasttime_submit, deviceList.data?.crash!!, deviceList.data?.active_date!!)
                } else {
                    mVBind.tvOperatorName.text = getString(R.string.repair_nocontent)
                    mVBind.tvLandingTime.text = getString(R.string.repair_nocontent)
                }
            }
            // Statuses are requested here, but they arrive later; this notify first draws rows
            // with whatever status each bean already carries.
            addStatusData()
            mLvCrashAdapter!!.notifyDataSetChanged()
            // The header uses the first kept record. The email is shown in full in test mode or
            // when it matches the logged-in user, and otherwise it is masked by
            // FormatUtil.replaceEmail.
            if (crashDatas.size > 0) {
                if (!TextUtils.isEmpty(crashDatas[0].email)) {
                    if (Utils.isTestMode()) {
                        mVBind.tvOperatorName.text = crashDatas[0].email
                    } else {
                        if (userInfo != null && userInfo?.email == crashDatas[0].email) {
                            mVBind.tvOperatorName.text = crashDatas[0].email
                        } else {
                            mVBind.tvOperatorName.text = FormatUtil.replaceEmail(crashDatas[0].email)
                        }
                    }
                } else {
                    mVBind.tvOperatorName.text = getString(R.string.repair_nocontent)
                }
                if (!TextUtils.isEmpty(crashDatas[0].addtime)) {
                    mVBind.tvLandingTime.text = getFallRecordTime(crashDatas[0].addtime!!)
                } else {
                    mVBind.tvLandingTime.text = getString(R.string.repair_nocontent)
                }
            } else {
                mVBind.tvOperatorName.text = getString(R.string.repair_nocontent)
                mVBind.tvLandingTime.text = getString(R.string.repair_nocontent)
            }

            if (Constants.isCnForeign()) {
                // Detection time comes from the first repair entry in any mode, but the repairs
                // list itself is refreshed only in mode 2.
                if (deviceList.data?.repairs != null && deviceList.data?.repairs!!.size > 0) {
                    if (obtainType == 2) {
                        repairsDatas.clear()
                        repairsDatas.addAll(deviceList.data?.repairs!!)
                        mLvRepairsAdapter?.notifyDataSetChanged()
                    }
                    mVBind.tvDetectionTime.text = getFallRecordTime(deviceList.data?.repairs!![0].addtime!!)
                } else {
                    mVBind.tvDetectionTime.text = getString(R.string.repair_nocontent)
                }
            }
        } else {
            showEmpty()
        }
    }

    /**
     * Removes later duplicates pairwise by email, scanning j from the end so that removals do not
     * shift indices still to be checked. Example: emails [a,b,a,c,b] become [a,b,c,b] after i=0
     * and [a,b,c] after i=1.
     */
    private fun addStatusData() {
        datasDeduplication.addAll(crashDatas)
        //去重返回飞行异常列表
        var i = 0
        while (i < datasDeduplication.size - 1) {
            var j = datasDeduplication.size - 1
            while (j >= i + 1) {
                if (datasDeduplication[j].email == datasDeduplication[i].email) {
                    datasDeduplication.remove(datasDeduplication[j])
                }
                j--
            }
            i++
        }

        // The reply counter restarts for this batch; if the list is empty, no request is sent and
        // statuses stay as they were.
        requestTimes = 0
        for (i in 0 until datasDeduplication.size) {
            // One OkHttpClient is created lazily and reused by every request in this and later
            // batches.
            httpClient ?: let {
                httpClient = OkHttpClient()
            }

            // Each request runs on the io scheduler and its result is observed on the main thread,
            // so requestTimes, serviceRecordStr and the adapter are touched only there.
            addSubscription(Observable.create(ObservableOnSubscribe<String> { e ->
                try {
                    val formBody = FormBody.Builder()
                    val email = datasDeduplication[i].email!!
                    // The sign field is SystemErrorUpload.digest over the email followed by a
                    // fixed suffix.
                    val slary = SystemErrorUpload.digest(email + "SIGN_SALT_PLACEHOLDER")
                    //请求的时间
                    val currentTimeMillis = System.currentTimeMillis()
                    formBody.add("act", "search")
                    // Searches the folder identified by the FLYLOG_SUBMITED value of
                    // Common.FlyLog_type for this user.
                    formBody.add("folderOpt", Common.FlyLog_type.FLYLOG_SUBMITED.value.toString())
                    formBody.add("user", email)
                    // The time window is sent in seconds: endTime is now, and startTime is now
                    // minus a fixed 311040000000 ms. Both values pass through float division
                    // before truncation to Long.
                    formBody.add("startTime", "" + ((currentTimeMillis - 311040000000L + 0f) / 1000).toLong())
                    formBody.add("endTime", "" + ((currentTimeMillis + 0f) / 1000).toLong())
                    formBody.add("sign", slary)
                    val requestBody = formBody.build()
                    val request = Request.Builder().url("https://log.example/new_flight_log/api.php").post(requestBody).build()
                    val response = httpClient!!.newCall(request).execute()
                    // 200 responses emit the body; any other outcome emits an empty result. The
                    // status pass waits for requestTimes, counted on the main thread, to equal
                    // datasDeduplication.size.
                    if (response != null && response.code == 200) {
                        val body = response.body
                        val bytes = body?.bytes()
                        val result = String(bytes!!, Charsets.UTF_8)
                        // Bodies containing "100" must parse here before they are emitted.
                        if (result.contains("100")) {
                            gson.fromJson(result, QueryBean::class.java)
                        }
                        e.onNext(result)
                        e.onComplete()
                    } else {
                        e.onNext("")
                        e.onComplete()
                    }
                } catch (throwable: Throwable) {
                    // A Gson parse failure from the check above also lands here and emits "", so a
                    // malformed reply still counts toward requestTimes.
                    throwable.printStackTrace()
                    e.onNext("")
                    e.onComplete()
                }

            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                requestTimes++
                if (result != null && result.contains("100")) {
                    // Only the latest parsed reply is held in resutltBean; all matching replies
                    // accumulate in serviceRecordStr.
                    resutltBean = gson.fromJson(result, QueryBean::class.java)
                    serviceRecordStr = serviceRecordStr + result
                }
                // After the last distinct email has replied, every entry in crashDatas, not only
                // the deduplicated ones, gets status true when its addtime text occurs anywhere in
                // the collected replies. For example, with two emails this runs on the second
                // reply.
                if (requestTimes == datasDeduplication.size) {
                    for (j in 0 until crashDatas.size) {
                        crashDatas[j].status = serviceRecordStr.contains(crashDatas[j].addtime!!)
                    }
                    mLvCrashAdapter!!.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Keeps records at or before the last submitted log time (inclusive) and strictly after
     * activation. A null last-submit record or one with an empty addtime adds nothing. An empty
     * active_date adds records only in test mode.
     */
    private fun initPromptDate(flylog_lasttime_submit: AbnormalBean?, crash: List<AbnormalBean>, active_date: String) {
        if (flylog_lasttime_submit != null && !TextUtils.isEmpty(flylog_lasttime_submit.addtime)) {
            val lastSubmitMills = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(flylog_lasttime_submit.addtime!!))
            for (item in crash) {
                if (lastSubmitMills >= TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(item.addtime!!))) {
                    if (!TextUtils.isEmpty(active_date)) {
                        // The activation time is parsed again for each qualifying record, but it
                        // gives the same value each time.
                        val activeMills = TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(active_date))
                        if (TimeUtil.getDateMills(TimeUtil.dateFormatYMDHMS, getFallRecordTime(item.addtime!!)) > activeMills) {
                            crashDatas.add(item)
                        }
                    } else {
                        if (isTestMode()) {
                            crashDatas.add(item)
                        }
                    }
                }
            }
        }
    }

    private fun getFallRecordTime(time: String): String {
        // Strips the ".alretraRecord" suffix so the value parses with dateFormatYMDHMS. An empty
        // input yields "".
        return if (TextUtils.isEmpty(time)) "" else time.replace(".alretraRecord", "")
    }

    override fun showErrorView(msg: String?) {
        onLoadFail(msg)
    }

    /**
     * Retry repeats the same query path as initWidget, starting from the loading view.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        onInquireAbnormal()
    }

    override fun isShowState(): Boolean {
        return true
    }

    override fun showMessage(message: String?, method: String?) {}

    /**
     * Parses descriptions of the form "flyAbnormal:N;powerOutage:M" into joined labels. Example:
     * "flyAbnormal:5;powerOutage:1" has bits 0 and 2 set in 5, giving "Roll+Collision+PowerOff".
     * Fewer than two parts, or a value that is not an integer, which throws and is caught, returns
     * "".
     */
    fun getFallLogData(description: String?): String {
        if (TextUtils.isEmpty(description)) {
            return ""
        }
        val log = description?.split(";")
        try {
            if (log!!.size >= 2) {
                //飞行异常标志位
                var flyAbnormal = 0
                //飞行断电
                var powerOutage = 0

                // A part without its label leaves the flag at 0, so only the first two parts are
                // ever read.
                if (log[0].contains("flyAbnormal:")) {
                    flyAbnormal = log[0].replace("flyAbnormal:", "").toInt()
                }

                if (log[1].contains("powerOutage:")) {
                    powerOutage = log[1].replace("powerOutage:", "").toInt()
                }

                var returnData = ""
                //positionZero
                if ((flyAbnormal shr 0 and 0x01) == 1) {
                    // The "+" separator is added only once a label is already present.
                    if (TextUtils.isEmpty(returnData)) {
                        returnData += if (Constants.isCnForeign()) "翻滚" else "Roll"
                    } else {
                        returnData += if (Constants.isCnForeign()) "+翻滚" else "+Roll"
                    }
                }

                //positionOne
                if ((flyAbnormal shr 1 and 0x01) == 1) {
                    if (TextUtils.isEmpty(returnData)) {
                        returnData += if (Constants.isCnForeign()) "侧翻" else "RollSideways"
                    } else {
                        returnData += if (Constants.isCnForeign()) "+侧翻" else "+RollSideways"
                    }
                }

                //positionTwo
                if ((flyAbnormal shr 2 and 0x01) == 1) {
                    if (TextUtils.isEmpty(returnData)) {
                        returnData += if (Constants.isCnForeign()) "碰撞" else "Collision"
                    } else {
                        returnData += if (Constants.isCnForeign()) "+碰撞" else "+Collision"
                    }
                }

                // Any positive powerOutage value adds the power-off label, whatever its size.
                if (powerOutage > 0) {
                    if (TextUtils.isEmpty(returnData)) {
                        returnData += if (Constants.isCnForeign()) "断电" else "PowerOff"
                    } else {
                        returnData += if (Constants.isCnForeign()) "+断电" else "+PowerOff"
                    }
                }

                return returnData
            }
        } catch (e: Exception) {

        }
        return ""
    }

    /**
     * Gson target for a search reply, holding a file list and a status string.
     */
    class QueryBean {
        var files: List<String>? = null
        var status: String? = null
    }


}
