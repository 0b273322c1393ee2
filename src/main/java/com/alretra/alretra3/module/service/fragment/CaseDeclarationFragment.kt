/*
 * Drives a form for declaring an after-sale case: the user picks an aircraft type, enters phone,
 * serial number and a problem description, marks whether the aircraft was lost, attaches photos
 * and attaches flight records. Every field is written straight into drone.caseSystemBean, and
 * submission reads only from that bean, not from the views. Photos are compressed and uploaded one
 * by one through SamApi, and each returned URL is appended to the bean's image list. Flight
 * records are read and repaired from local folders, chosen in UploadRecordDialog, checked against
 * the entered serial number, compared with what the server already holds, then zipped and posted
 * on a worker thread. Results return to the main thread through mHandler.
 */
package com.alretra.alretra3.module.service.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.briverel.feedback.helper.SystemErrorUpload
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.ConvertUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonActionDialog
import com.alretra.bean.CallBackImgUrlBean
import com.alretra.bean.UserInfoBean
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentCaseDeclarationBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment
import com.alretra.alretra3.alretraDrone.api.HubApi
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean
import com.alretra.alretra3.module.recordpath.bean.RecordFoot
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.service.activity.CaseSystemCameraActivity
import com.alretra.alretra3.module.service.activity.CaseSystemHomeActivity
import com.alretra.alretra3.module.service.adapter.SelectImgAdapter
import com.alretra.alretra3.module.service.bean.CaseSystemConstants
import com.alretra.alretra3.module.service.bean.OQCBaseDataBean
import com.alretra.alretra3.module.service.bean.SelectDroneSpinerData
import com.alretra.alretra3.module.service.dialog.UploadRecordDialog
import com.alretra.alretra3.module.service.widgets.SpinerPopWindowSelectDrone
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.nanchen.compresshelper.CompressHelper

import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 案例申报
 */
class CaseDeclarationFragment : BasePermissionFragment<BasePresenter, FragmentCaseDeclarationBinding>(),
    UploadRecordDialog.UploadRecordListener, CaseSystemHomeActivity.MyActivityResult {

    /**
     * Gson target for the flight-log search reply; files holds the record names the server already
     * has for this account.
     */
    class QueryBean {
        var status: String? = null
        var files: List<String>? = null
    }

    /**
     * Login data read from preferences; its email names the uploaded zip files and is sent with
     * the log search and the uploads.
     */
    var userInfo: UserInfoResponse? = null
    /**
     * Parsed from the stored login JSON. Its email is sent with the case, and its presence decides
     * which local record folder is scanned.
     */
    private var userInfoBean: UserInfoBean? = null
    private var alertDialog: CommonActionDialog? = null
    private var tipsDialog: CommonActionDialog? = null
    private var storagePermissionsDialog: CommonActionDialog? = null
    /**
     * Inflated in initWidget and added as the grid's footer, so the add-photo cell always follows
     * the chosen images.
     */
    private var footView: View? = null //添加图片FootView
    private val selectImgs: MutableList<String> = ArrayList() //已选择图片
    /**
     * Compared with loadTimes when an image upload reply arrives, to decide whether to hide the
     * wait indicator.
     */
    private var maxLoadTimes = 0 //最大加载次数
    /**
     * Reset to zero and counted up once per picture upload started in myOnActivityResult.
     */
    private var loadTimes = 0 //加载次数
    /**
     * Filled from the products reply and handed to the spinner popup, which reports the chosen
     * name and productId back.
     */
    private val selectDroneParameterList: MutableList<SelectDroneSpinerData.DataBean> = ArrayList() //所有飞机型号

    /**
     * Stays null until the products request succeeds; until then, tapping the aircraft type row
     * does nothing.
     */
    private var selectDroneSpinnersPopWindow: SpinerPopWindowSelectDrone<SelectDroneSpinerData.DataBean>? = null
    private var selectImgAdapter: SelectImgAdapter? = null
    private val gson = Gson()
    private var email = ""
    private var bomberTipsDialog: CommonActionDialog? = null
    var uploadRecordDialog: UploadRecordDialog? = null
    /**
     * Records found on disk, sorted newest first, and offered in the upload selection dialog.
     */
    private var mFileRecord: MutableList<OptRecordBean> = ArrayList()
    /**
     * Every record the selection dialog reported, whether ticked or not; only entries whose
     * head.isSelect() is 1 get uploaded.
     */
    private val mAllRecordSelected: MutableList<OptRecordBean> = ArrayList()
    /**
     * Ticked records taken from mAllRecordSelected in uploadRecord; this is the list the server
     * comparison works on.
     */
    private val mRecordSelected: MutableList<OptRecordBean> = ArrayList()
    /**
     * Gets the same record objects as mFileRecord while the folder is scanned.
     */
    private var mRawFileRecord: MutableList<OptRecordBean> = ArrayList()
    private val txtrecordFile = FileRecord.txtrecordFilePath
    /**
     * Message code posted to mHandler once the last record upload succeeds, or when there was
     * nothing left to upload.
     */
    val UpLoadSuc = 0x100

    /**
     * Message code posted to mHandler for each record upload whose reply lacks a success status.
     */
    val UpLoadFailure = 0x101

    /**
     * Request code for the camera or gallery activity; myOnActivityResult ignores any result
     * carrying a different code.
     */
    @JvmField
    internal val REQUEST_CAMERA_CODE = 0x1111

    /**
     * Wires the form. The order matters: the footer must exist before initRecyclerView adds it,
     * and the adapter must exist before initLocalData restores images into it. The text watchers
     * are added after initLocalData, so restoring saved text does not call the setters again.
     */
    override fun initWidget() {
        // An absent preference yields an empty string, which Gson turns into null, leaving
        // userInfoBean null.
        userInfoBean = gson.fromJson<UserInfoBean>(
            PreferencesUtils.getInstance().getString("LOGING_USER_INFO", ""),
            UserInfoBean::class.java
        )
        // Without a userInfo value, getRecordServerSynInfo returns at once, so no record upload
        // can start.
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        if (userInfoBean != null) {
            email = userInfoBean!!.email

        }
        // Inflated with a null parent, so the footer's root layout params come from the adapter,
        // not from a container.
        footView = LayoutInflater.from(activity).inflate(R.layout.item_foot_select_img, null)
        initFootView(footView!!)
        initRecyclerView()
        mVBind.tvSubmit.setOnClickListener(onClickListener)
        mVBind.llSelectAircraftType.setOnClickListener(onClickListener)
        mVBind.ivIsLost.setOnClickListener(onClickListener)
        mVBind.tvUploadFlightLog.setOnClickListener(onClickListener)

        // The reply arrives in onDataListener, which builds the aircraft popup when its code is 1.
        SamApi.getProducts(activity, onDataListener)// 查询所有飞机信息
        // Scans and repairs local flight records before the user can open the selection dialog.
        searchAllRecordFromDB()
        // Restores the form from drone.caseSystemBean, so values entered earlier reappear when
        // this view is built again.
        initLocalData()

        // Every keystroke copies the full text into the bean; a field that was touched and then
        // cleared holds "" rather than null.
        mVBind.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setPhoneNum(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mVBind.etSNCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setSNCode(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mVBind.etDescriptiveProblem.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setDescriptiveProblem(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Each field is restored only when the bean holds a non-null value; otherwise the layout's
     * default stays.
     */
    private fun initLocalData() {
        if (drone.caseSystemBean.phoneNum != null) mVBind.etPhoneNum.setText(drone.caseSystemBean.phoneNum)
        if (drone.caseSystemBean.descriptiveProblem != null) mVBind.etDescriptiveProblem.setText(drone.caseSystemBean.descriptiveProblem)
        if (drone.caseSystemBean.snCode != null) mVBind.etSNCode.setText(drone.caseSystemBean.snCode)
        if (drone.caseSystemBean.productName != null) mVBind.tvAircraftType.text = drone.caseSystemBean.productName
        // isLost is treated as a 0/1 flag; any other value leaves the layout's default background.
        if (drone.caseSystemBean.isLost == 0) mVBind.ivIsLost.setBackgroundResource(R.drawable.options_case_report_and_query) else if (drone.caseSystemBean.isLost == 1) mVBind.ivIsLost.setBackgroundResource(
            R.drawable.options_case_report_and_query_selected
        )
        // A stored log string means records were already attached, so the button reads "modify"
        // and the record list is shown.
        if (drone.caseSystemBean.log != null) {
            mVBind.tvUploadFlightLog.text = getString(R.string.flight_log_modify)
            mVBind.llFlightLog.visibility = View.VISIBLE
            // The log is a run of names each ending in ';'. Dropping the last character and
            // turning ';' into line breaks turns "a;b;" into "a" and "b" on two lines.
            val destRecordStr =
                if (drone.caseSystemBean.log!!.length > 0) drone.caseSystemBean.log!!.substring(
                    0,
                    drone.caseSystemBean.log!!.length - 1
                ) else drone.caseSystemBean.log
            mVBind.tvFlightLog.text = destRecordStr?.replace(";", "\n")
        }

        // Restores uploaded image URLs into the grid; with an empty list, the adapter keeps its
        // initial empty selectImgs.
        if (drone.caseSystemBean.imagePaths.size > 0) {
            selectImgAdapter?.setNewData(drone.caseSystemBean.imagePaths)
        }
    }

    /**
     * One listener handles submit, the aircraft type drop-down, the lost toggle and the flight-log
     * button, dispatching on the view id.
     */
    var onClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            // Checks the fields in a fixed order and shows the toast for the first null one. Only
            // null counts as missing here, and an empty image list counts as missing.
            R.id.tvSubmit -> {
                if (drone.caseSystemBean.phoneNum == null) {
                    showShortToast(R.string.input_phone_num)
                    return@OnClickListener
                } else if (drone.caseSystemBean.productName == null) {
                    showShortToast(R.string.select_aircraft_type)
                    return@OnClickListener
                } else if (drone.caseSystemBean.snCode == null) {
                    showShortToast(R.string.input_sn_code)
                    return@OnClickListener
                } else if (drone.caseSystemBean.descriptiveProblem == null) {
                    showShortToast(R.string.descriptive_problem)
                    return@OnClickListener
                } else if (drone.caseSystemBean.log == null) {
                    showShortToast(R.string.upload_flight_records_tip)
                    return@OnClickListener
                } else if (drone.caseSystemBean.imagePaths.size == 0) {
                    showShortToast(R.string.upload_picture_tip)
                    return@OnClickListener
                }
                // The wait indicator stays up until the add-case reply, or any network failure,
                // hides it.
                showWait(true)
                val imgsList = drone.caseSystemBean.imagePaths
                // Joins the uploaded image URLs with ';', for example ["u1","u2"] becomes "u1;u2".
                val imgs = getImgs(imgsList)
                // Removes the trailing ';' that uploadRecord leaves on the log names before they
                // are sent.
                val destRecordStr =
                    if (drone.caseSystemBean.log != null && drone.caseSystemBean.log!!.length > 0) drone.caseSystemBean.log!!.substring(
                        0,
                        drone.caseSystemBean.log!!.length - 1
                    ) else drone.caseSystemBean.log
                // Sends the form to the server; the reply is handled in the add-case branch of
                // onDataListener.
                SamApi.addCase(
                    activity,
                    onDataListener,
                    drone.caseSystemBean.productId,
                    email,
                    drone.caseSystemBean.snCode,
                    drone.caseSystemBean.descriptiveProblem,
                    drone.caseSystemBean.phoneNum,
                    drone.caseSystemBean.isLost,
                    drone.caseSystemBean.isLog,
                    destRecordStr,
                    imgs
                )
            }

            // A second tap while the popup is open closes it, so the row works as a toggle.
            R.id.llSelectAircraftType -> {
                if (selectDroneSpinnersPopWindow == null) {
                    return@OnClickListener
                }
                // A second tap on the row while the popup is open closes it instead of opening it
                // again.
                if (selectDroneSpinnersPopWindow!!.isShowing) {
                    selectDroneSpinnersPopWindow?.dismiss()
                    return@OnClickListener
                }
                val mWideth = mVBind.tvAircraftType.width
                LogX.e("---->  " + mWideth + " ")
                selectDroneSpinnersPopWindow?.width = mWideth
                // Matches the popup width to the text view and makes it twelve rows of that view
                // tall; a 40 px row gives a 480 px list.
                selectDroneSpinnersPopWindow?.height = mVBind.tvAircraftType.height * 12
                selectDroneSpinnersPopWindow?.setClippingEnabled(false)
                selectDroneSpinnersPopWindow?.showAsDropDown(mVBind.tvAircraftType)
            }
            // Flips isLost between 0 and 1 and swaps the background to match. Any value other than
            // 1 becomes 1.
            R.id.ivIsLost -> if (drone.caseSystemBean.isLost == 1) {
                drone.caseSystemBean.isLost = 0
                mVBind.ivIsLost.setBackgroundResource(R.drawable.options_case_report_and_query)
            } else {
                drone.caseSystemBean.isLost = 1
                mVBind.ivIsLost.setBackgroundResource(R.drawable.options_case_report_and_query_selected)
            }
            // Opens the consent dialog first; record selection only follows if the user allows it.
            R.id.tvUploadFlightLog -> {
                LogX.e("CaseLog: 飞行记录数量 ** " + mFileRecord.size)
                showUploadRecordTips()
            }
        }
    }

    /**
     * Shared callback for every SamApi call made here, told apart by checking which endpoint the
     * request method string contains.
     */
    private var onDataListener: OkHttpUtil.OnDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(method: String, json: String, headers: Headers, response: Response) {
            // Products reply: on code 1 the models are appended to the list and a new popup is
            // built over it; otherwise the server message is shown.
            if (method.contains("https://after-sale.example/index/service/products.html")) {
                LogX.e("CaseLog: 获取所有飞机机型  $json")
                val data = gson.fromJson(json, SelectDroneSpinerData::class.java
                )
                if (data.code == 1) {
                    // addAll appends, so each products reply adds its models after any already in
                    // the list.
                    selectDroneParameterList.addAll(data.data)
                    selectDroneSpinnersPopWindow = SpinerPopWindowSelectDrone(
                        activity,
                        selectDroneParameterList,
                        spinerPopWindowSelectDroneListener
                    )
                } else {
                    showShortToast(data.message)
                }
            } else if (method.contains("https://after-sale.example/index/cases/app.html")) {
                LogX.e("CaseLog: 添加案例  $json")
                showWait(false)
                val resultBean = gson.fromJson(json, OQCBaseDataBean::class.java)
                showShortToast(resultBean.message)
                // On code 1 the host activity is finished, which closes the form.
                if (resultBean.code == 1) {
                    activity?.finish()
                }
            } else if (method.contains("https://after-sale.example/index/cases/uploads.html")) {
                LogX.e("CaseLog: 添加案例图片  $json")
                // loadTimes has already been incremented for every picture by the time replies
                // arrive.
                if (loadTimes >= maxLoadTimes) {

                    showWait(false)
                }

                // On code 1 the returned URL is appended to the bean, and the grid is redrawn from
                // that list.
                val imgUrlBean = gson.fromJson(json, CallBackImgUrlBean::class.java)
                if (imgUrlBean.code == 1) {
                    drone.caseSystemBean.imagePaths.add(imgUrlBean.data.url)
                    if (selectImgAdapter != null) selectImgAdapter!!.setNewData(drone.caseSystemBean.imagePaths)
                } else {
                    showShortToast(imgUrlBean.message)
                }
            }
        }

        // Any failed request hides the wait indicator and shows a generic network error, whichever
        // call failed.
        override fun onFailure(method: String, errCode: String) {
            showWait(false)
            showShortToast(R.string.net_error_tip)
        }
    }
    /**
     * Receives the popup choice: it closes the popup if it is still showing, then stores both the
     * display name and the productId that submit sends.
     */
    private var spinerPopWindowSelectDroneListener = SpinerPopWindowSelectDrone.SpinerPopWindowSelectDroneListener { view, typeName, productId ->
        if (selectDroneSpinnersPopWindow != null && selectDroneSpinnersPopWindow!!.isShowing) {
            selectDroneSpinnersPopWindow?.dismiss()
        }
        mVBind.tvAircraftType.text = typeName
        drone.caseSystemBean.productName = typeName
        drone.caseSystemBean.productId = productId
    }
    /**
     * Handles taps inside the image grid: the delete icon removes that image, and the image itself
     * starts the storage permission flow for picking more photos.
     */
    private var imgClickListener : SelectImgAdapter.MyClickListener = object : SelectImgAdapter.MyClickListener {

        override fun onMyClickListener(paramView: View, index: Int) {
            when (paramView.id) {
                // index is the adapter position, which matches the bean's imagePaths order because
                // the adapter is always fed that list.
                R.id.iv_delete -> {
                    drone.caseSystemBean.imagePaths.removeAt(index)
                    selectImgAdapter?.setNewData(drone.caseSystemBean.imagePaths)
                }
                // Asks for storage permission, then opens the camera activity in photo-selection
                // mode with a limit of 9.
                R.id.iv_img -> {
                    // Android 13 (API 33) and later use the scMT33Permissions set; older versions
                    // use scBELOW33Permissions.
                    val storage = if (Build.VERSION.SDK_INT >= 33) scMT33Permissions else scBELOW33Permissions
                    // When nothing is denied, the request runs directly and its result either
                    // opens the picker or records the refusal.
                    if (PermissionReq.getDeniedPermissions(context, storage).isEmpty()) {
                        PermissionReq.with(this@CaseDeclarationFragment)
                            .permissions(*storage)
                            .result(object : ResultListener() {
                                override fun onResult(
                                    isAllGranted: Boolean,
                                    deniedList: MutableList<String>
                                ) {
                                    // The refusal flag is cleared first and set again below if any
                                    // permission stays denied.
                                    PreferencesUtils.getInstance()
                                        .putBoolean(
                                            "STORAGEPERMISSIONSFORBID",
                                            false
                                        )
                                    // Only a full grant opens the picker. Whether all or some
                                    // permissions were refused, the flag is set to true, so the
                                    // next tap goes to the settings dialog.
                                    if (isAllGranted) {
                                        val startCamera = Intent(
                                            activity,
                                            CaseSystemCameraActivity::class.java
                                        )
                                        startCamera.putExtra("type", CaseSystemConstants.SELECT_PHOTO)
                                        startCamera.putExtra("selectMaxCount", 9)
                                        startCameraForResult(startCamera, REQUEST_CAMERA_CODE)
                                    } else if (storage.all { deniedList.contains(it) }) {
                                        PreferencesUtils.getInstance()
                                            .putBoolean(
                                                "STORAGEPERMISSIONSFORBID",
                                                true
                                            )
                                    } else {
                                        PreferencesUtils.getInstance()
                                            .putBoolean(
                                                "STORAGEPERMISSIONSFORBID",
                                                true
                                            )
                                    }
                                }
                            })
                            .request()
                    } else if (PreferencesUtils.getInstance().getBoolean("STORAGEPERMISSIONSFORBID", false)) {
                        // Type 1 picks the storage wording for the settings dialog.
                        showToSettingPermissionDialog(1)
                    } else {
                        // While storagePermissionsDialog is non-null, another tap builds no second
                        // dialog; its cancel button resets the field.
                        if (storagePermissionsDialog != null) {
                            return
                        } else {
                            storagePermissionsDialog = CommonActionDialog.BuilderType(context)
                                .setDialogType(CommonActionDialog.TITLE_TIPS)
                                .setTitle(R.string.permission_set_title)
                                .setContent(getString(R.string.permission_set_context13))
                                .setLeftButton(resources.getString(R.string.button_setup_cancel)) { dialo, which ->
                                    dialo.dismiss()
                                    // Clearing the field lets the next tap build the dialog again.
                                    storagePermissionsDialog = null
                                }.setRightButton(resources.getString(R.string.go_to_setting)) { dialo, which ->
                                    PermissionReq.with(this@CaseDeclarationFragment)
                                        .permissions(*storage)
                                        .result(object : ResultListener() {
                                            override fun onResult(
                                                isAllGranted: Boolean,
                                                deniedList: MutableList<String>
                                            ) {
                                                PreferencesUtils.getInstance()
                                                    .putBoolean(
                                                        "STORAGEPERMISSIONSFORBID",
                                                        false
                                                    )
                                                if (isAllGranted) {
                                                    val startCamera = Intent(
                                                        activity,
                                                        CaseSystemCameraActivity::class.java
                                                    )
                                                    startCamera.putExtra("type", CaseSystemConstants.SELECT_PHOTO)
                                                    startCamera.putExtra("selectMaxCount", 9)
                                                    startCameraForResult(startCamera, REQUEST_CAMERA_CODE)
                                                } else if (storage.all { deniedList.contains(it) }) {
                                                    PreferencesUtils.getInstance()
                                                        .putBoolean(
                                                            "STORAGEPERMISSIONSFORBID",
                                                            true
                                                        )
                                                } else {
                                                    PreferencesUtils.getInstance()
                                                        .putBoolean(
                                                            "STORAGEPERMISSIONSFORBID",
                                                            true
                                                        )
                                                }
                                            }
                                        })
                                        .request()
                                    dialo.dismiss()
                                    alertDialog = null
                                }.setDisListener { }.build()
                            // The dialog cannot be dismissed by back or outside taps, so one of
                            // its two buttons must be used.
                            storagePermissionsDialog!!.setCancelable(false)
                            storagePermissionsDialog!!.show()
                        }
                    }
                }
            } //图片点击后处理事件
        }
    }

    /**
     * Sizes the add-photo cell and gives it a camera flow that mirrors the gallery one, using the
     * CAMERAPERMISSIONSFORBID flag and TAKE_PHOTO mode.
     */
    private fun initFootView(footView: View) {
        //按屏幕宽度三等分设置添加图片项的大小
        val mAddImg = footView.findViewById<RelativeLayout>(R.id.rl_addImg)!!
        val dm = resources.displayMetrics
        // Splits the screen width less 56 dp into three columns. If toPx(56f) gives 168 on a 1080
        // px screen, the cell is (1080-168)/3 = 304 px square.
        mAddImg.layoutParams.width = (dm.widthPixels - ConvertUtils.toPx(56f)) / 3
        mAddImg.layoutParams.height = mAddImg.layoutParams.width
        mAddImg.requestLayout()
        // Same three-way branch as the image tap: request now, send the user to settings after a
        // refusal, or first explain and then request.
        mAddImg.setOnClickListener {
            val camera = if (Build.VERSION.SDK_INT >= 33) scMT33Permissions else scBELOW33Permissions
            // Uses the same permission set as the storage flow, chosen by SDK version.
            if (PermissionReq.getDeniedPermissions(context, camera).isEmpty()) {
                PermissionReq.with(this@CaseDeclarationFragment)
                    .permissions(*camera)
                    .result(object : ResultListener() {
                        override fun onResult(isAllGranted: Boolean, deniedList: MutableList<String>) {
                            PreferencesUtils.getInstance().putBoolean("CAMERAPERMISSIONSFORBID", false)
                            if (isAllGranted) {
                                val startCamera = Intent(activity, CaseSystemCameraActivity::class.java)
                                startCamera.putExtra("type", CaseSystemConstants.TAKE_PHOTO)
                                startCamera.putExtra("selectMaxCount", 9)
                                startCameraForResult(startCamera, REQUEST_CAMERA_CODE)
                            } else if (camera.all { deniedList.contains(it) }) {
                                PreferencesUtils.getInstance().putBoolean("CAMERAPERMISSIONSFORBID", true)
                            } else {
                                PreferencesUtils.getInstance().putBoolean("CAMERAPERMISSIONSFORBID", true)
                            }
                        }
                    })
                    .request()
            } else if (PreferencesUtils.getInstance().getBoolean("CAMERAPERMISSIONSFORBID", false)) {
                // Type 2 picks the camera wording for the settings dialog.
                showToSettingPermissionDialog(2)
            } else {
                // Shares storagePermissionsDialog with the gallery flow, so an open explanation
                // dialog from either path blocks both.
                if (storagePermissionsDialog != null) {
                    return@setOnClickListener
                } else {
                    storagePermissionsDialog = CommonActionDialog.BuilderType(context)
                        .setDialogType(CommonActionDialog.TITLE_TIPS)
                        .setTitle(R.string.permission_set_title)
                        .setContent(getString(R.string.permission_set_context15))
                        .setLeftButton(resources.getString(R.string.button_setup_cancel)) { dialo, which ->
                            dialo.dismiss()
                            storagePermissionsDialog = null
                        }
                        .setRightButton(resources.getString(R.string.go_to_setting)) { dialo, which ->
                            PermissionReq.with(this@CaseDeclarationFragment)
                                .permissions(*camera)
                                .result(object : ResultListener() {
                                    override fun onResult(
                                        isAllGranted: Boolean,
                                        deniedList: MutableList<String>
                                    ) {
                                        PreferencesUtils.getInstance()
                                            .putBoolean(
                                                "CAMERAPERMISSIONSFORBID",
                                                false
                                            )
                                        if (isAllGranted) {
                                            val startCamera = Intent(
                                                activity,
                                                CaseSystemCameraActivity::class.java
                                            )
                                            startCamera.putExtra("type", CaseSystemConstants.TAKE_PHOTO)
                                            startCamera.putExtra("selectMaxCount", 9)
                                            startCameraForResult(startCamera, REQUEST_CAMERA_CODE)
                                        } else if (camera.all { deniedList.contains(it) }) {
                                            PreferencesUtils.getInstance()
                                                .putBoolean(
                                                    "CAMERAPERMISSIONSFORBID",
                                                    true
                                                )
                                        } else {
                                            PreferencesUtils.getInstance()
                                                .putBoolean(
                                                    "CAMERAPERMISSIONSFORBID",
                                                    true
                                                )
                                        }
                                    }
                                }).request()
                            dialo.dismiss()
                            alertDialog = null
                        }
                        .setDisListener { }.build()
                    storagePermissionsDialog!!.setCancelable(false)
                    storagePermissionsDialog!!.show()
                }
            }
        }
    }

    /**
     * Three-column grid of chosen images, with the add-photo footer as its last cell.
     */
    private fun initRecyclerView() {
        mVBind.rvAddImg.setHasFixedSize(true)
        mVBind.rvAddImg.isNestedScrollingEnabled = false
        // Three columns match the width worked out in initFootView.
        mVBind.rvAddImg.layoutManager = GridLayoutManager(activity, 3) as RecyclerView.LayoutManager?
        selectImgAdapter = SelectImgAdapter(
            activity,
            imgClickListener,
            R.layout.item_select_img_list,
            selectImgs,
            false
        )
        // Needs footView to be inflated already, which initWidget does before this call.
        selectImgAdapter?.addFooterView(footView)
        mVBind.rvAddImg.adapter = selectImgAdapter
    }

    /**
     * 如果权限已被禁止则需要跳转到设置页面授权
     */
    private fun showToSettingPermissionDialog(type: Int) {
        // Type 1 gives the storage wording; any other value gives the camera wording.
        val permissionTips: String = if (type == 1) {
            getString(R.string.permission_set_context13) //存储权限提示
        } else {
            getString(R.string.permission_set_context15) //相机权限提示
        }
        // Only one settings dialog at a time; both of its buttons clear alertDialog so it can be
        // shown again.
        if (alertDialog != null) {
            return
        }
        alertDialog = CommonActionDialog.BuilderType(context)
            .setDialogType(CommonActionDialog.TITLE_TIPS)
            .setTitle(R.string.permission_set_title)
            .setContent(permissionTips)
            .setLeftButton(resources.getString(R.string.button_setup_cancel)) { dialo, which ->
                dialo.dismiss()
                alertDialog = null
            }
            .setRightButton(resources.getString(R.string.go_to_setting)) { dialo, which ->
                startActivity(PermissionUtil.getAppDetailSettingIntent(context))
                dialo.dismiss()
                alertDialog = null
            }
            .setDisListener { }.build()
        alertDialog!!.setCancelable(false)
        alertDialog!!.show()
    }

    /**
     * Consent prompt for sharing flight records. Refusing stores ALLOW_FLIGHT_RECORD_FEEDBACK as
     * false, and allowing opens the record picker.
     */
    private fun showUploadRecordTips() {
        // A new dialog is built on every tap, replacing the previous reference.
        bomberTipsDialog = CommonActionDialog.BuilderType(activity)
            .setDialogType(CommonActionDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.allowgetflylog_des)
            .setLeftButton(R.string.authority_notallow) { dialo, which ->
                PreferencesUtils.getInstance()
                    .putBoolean(
                        "ALLOW_FLIGHT_RECORD_FEEDBACK",
                        false
                    )
                dialo.dismiss()
            }
            .setRightButton(R.string.authority_allow) { dialo, which ->
                showSendDialog()
                dialo.dismiss()
            }
            .build()
        bomberTipsDialog?.show()
    }



    /**
     * Opens the record picker over mFileRecord. The dialog reports ticked records through
     * onUploadRecordListener before confirm is handled here.
     */
    private fun showSendDialog() {
        uploadRecordDialog = UploadRecordDialog(
            activity,
            resources.getString(R.string.select_upload_flight_log),
            mFileRecord,
            this,
            drone
        )
        uploadRecordDialog!!.show(activity as Activity)
        // Set after show, so the listener is attached once the dialog is already on screen.
        uploadRecordDialog!!.setClicklistener(object : UploadRecordDialog.OnCommonClickListenerInterface {
            override fun doConfirm(tags: String) {
                // Taps closer than 3000 ms to the previous one are ignored, which keeps one upload
                // from starting twice.
                if (Utils.isCameraChangeFastClick(3000)) return
                // With nothing reported by the dialog, confirm only closes it and nothing is
                // uploaded.
                if (mAllRecordSelected.size > 0) {
                    isShowTips()
                }
                if (uploadRecordDialog!!.isShowing) {
                    uploadRecordDialog!!.dismiss()
                }
            }

            override fun doCancel() {
                if (uploadRecordDialog!!.isShowing) {
                    uploadRecordDialog!!.dismiss()
                }
            }
        })
    }

    /**
     * Joins the strings with ';' and removes the final separator; an empty list gives "".
     */
    private fun getImgs(imgsList: List<String>): String {
        var imgs = ""
        val num = imgsList.size
        for (i in 0 until num) {
            imgs = imgs + imgsList[i].toString() + ";"
        }
        // Guard for the empty list, where there is no trailing ';' to remove.
        if (imgs.length > 0) {
            imgs = imgs.substring(0, imgs.length - 1)
        }
        return imgs
    }

    //点击添加飞行记录的时候，遍历飞行记录，如果本次选中的飞行记录中的sn号与已填入的sn号不一致，则弹框提示：
    //由于上传的飞行记录的序列号和输入的飞机序列号不一致，请注意修改，否则会导致案例申报失败。
    private fun isShowTips() {
        // Only ticked records count, and only when the entered serial number is non-empty.
        var isTips = false
        val size = mAllRecordSelected.size
        for (i in 0 until size) {
            val head = mAllRecordSelected[i].head
            if (head.isSelect() == 1) { //选中上传的
                if (drone.caseSystemBean.snCode != null) {
                    // A mismatch on any ticked record is enough to show the warning once.
                    if (drone.caseSystemBean.snCode!!.length > 0 && drone.caseSystemBean.snCode != head.sn) {
                        isTips = true
                    }
                }
            }
        }
        // Either path ends in uploadRecord; the warning only adds an acknowledgement step before
        // it.
        if (isTips) {
            showTips()
        } else {
            showWait(true)
            uploadRecord()
        }
    }

    /**
     * Rebuilds the log string from the ticked records, sets isLog, and starts the server
     * comparison, or resets the log display when nothing was ticked.
     */
    private fun uploadRecord() {
        mRecordSelected.clear()
        // Cleared first so earlier choices never carry over into the new list.
        drone.caseSystemBean.log = ""
        val size = mAllRecordSelected.size
        for (i in 0 until size) {
            if (mAllRecordSelected[i].head.isSelect() == 1) { //选中上传的
                val file = mAllRecordSelected[i].recordFile
                val fileName = userInfo!!.email + "_" + file.name
                mRecordSelected.add(mAllRecordSelected[i])
                // Appends "email_file;" for each ticked record, for example "u@x_r1;u@x_r2;".
                // submit and the display later strip the last ';'.
                drone.caseSystemBean.log = drone.caseSystemBean.log + fileName + ";"
            }
        }
        // isLog is 1 exactly when at least one name was appended.
        if (!TextUtils.isEmpty(drone.caseSystemBean.log)) {
            drone.caseSystemBean.isLog = 1
        } else {
            drone.caseSystemBean.isLog = 0
        }
        LogX.e("CaseLog: 选择上传的飞行记录数量 ** " + mRecordSelected.size)
        LogX.e("CaseLog: 选择上传的飞行记录名字 ** " + drone.caseSystemBean.log)
        // With nothing ticked, the log button returns to its upload label and the list is hidden.
        if (mRecordSelected.size > 0) {
            sendRecordsLogToUs()
        } else {
            mVBind.tvUploadFlightLog.text = getString(R.string.upload_flight_log)
            drone.caseSystemBean.log = ""
            drone.caseSystemBean.isLog = 0
            mVBind.llFlightLog.visibility = View.GONE
            showWait(false)
        }
    }

    private fun showTips() {
        // The left button gets an empty label and no handler.
        if (tipsDialog == null) {
            tipsDialog = CommonActionDialog.BuilderType(activity)
                .setDialogType(CommonActionDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.case_sn_tips)
                .setLeftButton("", null)
                .setRightButton(R.string.i_got_it) { dialo, which ->
                    if (tipsDialog!!.isShowing) {
                        tipsDialog!!.dismiss()
                    }
                    showWait(true)
                    uploadRecord()
                }
                .build()
        }
        tipsDialog!!.show()
    }

    /**
     * Worker thread for the log search and the uploads; while it is non-null, sendRecordsLogToUs
     * starts nothing new.
     */
    var synThreadRecords: Thread? = null
    /**
     * Server record names concatenated with no separator; a selected file counts as uploaded if
     * its name appears anywhere inside it.
     */
    var serviceRecordStr: String? = null
    /**
     * Raw reply of the latest search when it listed files, otherwise "".
     */
    var serverStr = ""
    /**
     * Parsed search reply from the latest run, cleared at its start.
     */
    var resutltBean: QueryBean? = null
    /**
     * Ticked records whose names were not found in the server list; this is what gets uploaded
     * when the server already holds some records.
     */
    private val needUploadAbnormalRecord: MutableList<OptRecordBean> = ArrayList()

    var localStr = ""
    /**
     * Created lazily and reused across searches.
     */
    var httpClient: OkHttpClient? = null

    /**
     * Starts a search over the last 120 periods of 30 days, unless a search or upload thread is
     * already running.
     */
    private fun sendRecordsLogToUs() { //其中至少包含一条记录
        if (synThreadRecords == null) {
            getRecordServerSynInfo(120L)
        }
    }

    /**
     * Checked before each file in uploadSelectedRecord; when true, the remaining files are
     * skipped.
     */
    var isQuit = false

    //查询服务器上已有的飞行记录，只上传服务器上还没有的
    private fun getRecordServerSynInfo(mouthValue: Long) {
        // Resets the per-run state and then queries the server, off the main thread, for logs
        // already submitted in the time window.
        isQuit = false
        if (userInfo == null) {
            return
        }
        serviceRecordStr = ""
        serverStr = ""
        resutltBean = null
        needUploadAbnormalRecord.clear()
        // OkHttp calls here use execute(), which blocks, so all network work runs inside the
        // thread below.
        if (httpClient == null) httpClient = OkHttpClient()
        // The thread does the search and then all uploads in sequence; finally always hides the
        // wait indicator and clears the thread field.
        synThreadRecords = Thread {
            try {
                val requestBody2: RequestBody
                val email = userInfo!!.email
                val time = System.currentTimeMillis()
                // The request is signed with a digest of the email joined to a fixed salt string.
                val sign = SystemErrorUpload.digest(
                    email +
                            "YOUR_SIGN_SALT"
                )
                // Form fields: a search action, the submitted-log folder type, the user, and a
                // start and end time in seconds.
                requestBody2 = FormBody.Builder()
                    .add("act", "search")
                    .add(
                        "folderOpt", Common.FlyLog_type.FLYLOG_SUBMITED.value.toString()
                    )
                    .add("user", email)
                    .add(
                        "startTime", "" + ((time - mouthValue * 30 * 24 * 60 * 60 * 1000) /
                                1000f).toLong()
                    )
                    .add("endTime", "" + (time / 1000f).toLong())
                    .add("sign", sign)
                    .build()
                val request = Request.Builder()
                    .url("https://flight-log.example/new_flight_log/api.php")
                    .post(requestBody2)
                    .build()
                val response = httpClient!!.newCall(request).execute()
                // Only HTTP 200 replies are parsed; any other code ends the thread without
                // uploading.
                if (response.code == 200) {
                    val respStr = response.body!!.bytes().toString(Charsets.UTF_8)

                    // A quick text check for "100" before parsing; a reply without it uploads
                    // nothing.
                    if (respStr.contains("100")) {
                        resutltBean = gson.fromJson(
                            respStr,
                            QueryBean::class.java
                        )
                        // When files is null, nothing is uploaded and the thread ends through
                        // finally.
                        if (resutltBean != null&&resutltBean!!.files!=null) {
                            if (resutltBean!!.files!=null&&resutltBean!!.files!!.size !=0) { //如果你的帐号下的服务器端有飞行记录
                                serverStr = respStr
                                // Joins the server names with no separator, so ["a","b"] gives
                                // "ab".
                                for (i in resutltBean!!.files!!.indices) {
                                    serviceRecordStr += resutltBean!!.files!![i]
                                }
                                // A ticked record is skipped when its file name occurs anywhere in
                                // that joined string.
                                for (i in mRecordSelected.indices) {
                                    val fileName = mRecordSelected[i].recordFile.name
                                    if (!serviceRecordStr!!.contains(fileName)) {
                                        needUploadAbnormalRecord.add(mRecordSelected[i])
                                    }
                                }
                                // Runs on this worker thread, so uploads go one after another and
                                // the handler reports the outcome.
                                uploadSelectedRecord(needUploadAbnormalRecord)
                            } else { //如果你的帐号下的服务器端没有飞行记录
                                serverStr = ""
                                // The server holds nothing for this account, so every ticked
                                // record is uploaded.
                                uploadSelectedRecord(mRecordSelected)
                            }
                        }
                        synThreadRecords = null

                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                // Runs after the uploads too, so the indicator is hidden however the thread ends,
                // including on an exception.
                showWait(false)
                synThreadRecords = null
            }
        }
        synThreadRecords!!.start()
    }

    /**
     * The current zip, kept in a field so it can be deleted once its upload reports success.
     */
    var zipFileAbnormalRecord: File? = null
    /**
     * Parses record names into upload timestamps; it is used only on the worker thread.
     */
    var sdfFileAbnormalRecord = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Zips and posts each record in turn. Successful zips are deleted. Success is reported after
     * the last one, and each failing reply posts a failure message.
     */
    private fun uploadSelectedRecord(mFileRecord: List<OptRecordBean>) {
        if (mFileRecord.isNotEmpty()) {
            val size = mFileRecord.size
            for (i in 0 until size) {
                // Checked before each file, so an upload in progress finishes before the loop
                // stops.
                if (isQuit) {
                    synThreadRecords = null
                    return
                }
                val bean = mFileRecord[i]
                // The upload name is "email_recordName.zip", matching the names given in the log
                // string apart from the ".zip" suffix.
                val fileName = userInfo!!.email + "_" + bean.recordFile.name + ".zip"
                // The ".alretraRecord" text is removed so the rest of the name can be parsed as a
                // date.
                val name = bean.recordFile.name.replace(".alretraRecord".toRegex(), "")
                val time: Long
                time = try {
                    // The record name minus ".alretraRecord" is expected to be a "yyyy-MM-dd
                    // HH:mm:ss" date. If it is not, the upload is timestamped with the current
                    // time.
                    val mDate = sdfFileAbnormalRecord.parse(name)
                    mDate.time
                } catch (e: Exception) {
                    val currentTimeMillis = System.currentTimeMillis()
                    e.printStackTrace()
                    currentTimeMillis
                }
                // Compresses the record folder into a zip named fileName.
                zipFileAbnormalRecord = FileRecord.getFileRecord().zipFile(bean.recordFile.absolutePath, fileName)
                // Each upload is signed with a digest of its zip name joined to the same fixed
                // salt.
                val sing = SystemErrorUpload.digest(
                    fileName +
                            "YOUR_SIGN_SALT"
                )
                // The upload time is sent in seconds; the folder type matches the one used in the
                // search.
                val responeStr = HubApi.uploadFile_flyLog_new(
                    "" + (time / 1000f).toLong(),
                    fileName,
                    Common.FlyLog_type.FLYLOG_SUBMITED.value.toString(),
                    sing,
                    userInfo!!.email,
                    zipFileAbnormalRecord,
                    null
                )
                // A null reply, or a non-String one, posts neither message for that file.
                if (responeStr != null && responeStr is String) {
                    // Success is recognised by the literal "status":"100" text in the reply.
                    if (responeStr.contains("\"status\":\"100\"")) { //上传成功
                        if (zipFileAbnormalRecord != null) {
                            zipFileAbnormalRecord!!.delete()
                        }

                        FileRecord.cleanUpload()
                        // Success is posted only when the last index succeeds; a failure earlier
                        // in the list has already posted its own message.
                        if (i == mFileRecord.size - 1) {
                            showWait(false)
                            val msg = Message()
                            msg.what = UpLoadSuc
                            mHandler.sendMessage(msg)
                        }
                    } else {
                        // One failure message per failing file, so several failures can show
                        // several toasts.
                        val msg = Message()
                        msg.what = UpLoadFailure
                        mHandler.sendMessage(msg)
                    }
                }
            }
        } else {
            // Empty list, for example when the server already holds every ticked record: success
            // is reported without uploading anything.
            showWait(false)
            val msg = Message()
            msg.what = UpLoadSuc
            mHandler.sendMessage(msg)
        }
    }

    /**
     * Bound to the main looper so the worker thread's results can change views and show toasts.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                // Shows the attached log names the same way initLocalData does, after stripping
                // the trailing ';'.
                UpLoadSuc -> {
                    showShortToast(R.string.alretra_tv_upload_success)
                    mVBind.tvUploadFlightLog.text = getString(R.string.flight_log_modify)
                    if (drone.caseSystemBean.log != null) {
                        if (drone.caseSystemBean.log!!.length > 0) {
                            mVBind.llFlightLog.visibility = View.VISIBLE
                            val destRecordStr =
                                if (drone.caseSystemBean.log!!.length > 0) drone.caseSystemBean.log!!.substring(
                                    0,
                                    drone.caseSystemBean.log!!.length - 1
                                ) else drone.caseSystemBean.log
                            mVBind.tvFlightLog.text = destRecordStr?.replace(";", "\n")
                        }
                    }
                }

                // Clears the log and isLog, so submit reports that no flight record is attached
                // until records are chosen again.
                UpLoadFailure -> {
                    showShortToast(R.string.alretra_tv_upload_failure)
                    drone.caseSystemBean.log = ""
                    drone.caseSystemBean.isLog = 0
                }
            }
        }
    }

    /**
     * Picks the record folder: email "old" uses the old path, no login uses the no-login path, and
     * otherwise a folder named after the email. It repairs the folder, then pairs heads, feet,
     * dates and files by index.
     */
    private fun searchAllRecordFromDB() { //查询多少条飞行记录
        try {
            mFileRecord.clear()
            val recordHead: List<RecordHead>
            val recordFoot: List<RecordFoot>
            val recordDates: List<String>
            val fileNames: List<File>
            // All five reads use the same folder, so their lists line up entry by entry.
            if (userInfoBean != null && userInfoBean!!.email == "old") {
                checkRecordFoot(FileRecord.txtrecordFilePathOld)
                recordFoot = FileRecord.getFileRecord().getJsonFoot(FileRecord.txtrecordFilePathOld)
                recordHead = FileRecord.getFileRecord().getJsonHead(FileRecord.txtrecordFilePathOld)
                recordDates = FileRecord.getFileRecord().getJsonDate(FileRecord.txtrecordFilePathOld)
                fileNames = FileRecord.getFileRecord().getJsonLogFile(FileRecord.txtrecordFilePathOld)
            } else if (userInfoBean == null) {
                checkRecordFoot(FileRecord.txtrecordFilePathNoLogin)
                recordFoot = FileRecord.getFileRecord().getJsonFoot(FileRecord.txtrecordFilePathNoLogin)
                recordHead = FileRecord.getFileRecord().getJsonHead(FileRecord.txtrecordFilePathNoLogin)
                recordDates = FileRecord.getFileRecord().getJsonDate(FileRecord.txtrecordFilePathNoLogin)
                fileNames = FileRecord.getFileRecord().getJsonLogFile(FileRecord.txtrecordFilePathNoLogin)
            } else {
                checkRecordFoot(
                    """$txtrecordFile${userInfoBean!!.email}${File.separator}"""
                )
                recordFoot = FileRecord.getFileRecord().getJsonFoot(
                    """$txtrecordFile${userInfoBean!!.email}${File.separator}"""
                )
                recordHead = FileRecord.getFileRecord().getJsonHead(
                    """$txtrecordFile${userInfoBean!!.email}${File.separator}"""
                )
                recordDates = FileRecord.getFileRecord().getJsonDate(
                    """$txtrecordFile${userInfoBean!!.email}${File.separator}"""
                )
                fileNames = FileRecord.getFileRecord().getJsonLogFile(
                    """$txtrecordFile${userInfoBean!!.email}${File.separator}"""
                )
            }
            // Assumes the foot, date and file lists are at least as long as the heads; otherwise
            // the index error is caught below and mFileRecord keeps only the pairs built so far.
            if (recordHead.isNotEmpty()) {
                val size = recordHead.size
                for (i in 0 until size) {
                    val bean = OptRecordBean()
                    bean.head = recordHead[i]
                    bean.foot = recordFoot[i]
                    bean.date = recordDates[i]
                    bean.recordFile = fileNames[i]
                    mFileRecord.add(bean)
                    mRawFileRecord.add(bean)
                }
            }
            //根据时间降序
            if (userInfo != null) {
                // For the "old" account the records keep the order in which they were read.
                if (userInfo!!.email == "old") {
                    return
                }
            }
            // Sorts in place and returns the same list object.
            mFileRecord = getTimeDescendingData(mFileRecord)
            mRawFileRecord = getTimeDescendingData(mFileRecord)
        } catch (e: Exception) {
        }
    }

    //记录按时间降序排列
    private fun getTimeDescendingData(records: MutableList<OptRecordBean>): MutableList<OptRecordBean> {
        // Newer dates come first. Equal dates compare as -1, so their relative order is not fixed.
        // Unparsable dates become 0 and end up last.
        Collections.sort(records, Comparator<OptRecordBean> { bean, t1 ->
            if (dateToStamp(bean.date.toString()) < dateToStamp(t1.date.toString())) {
                1
            } else {
                -1
            }
        })
        return records
    }

    //将字符串转为时间戳
    private fun dateToStamp(s: String): Long {
        // Stays 0 when parsing fails, so a bad date sorts as the oldest.
        var res: Long = 0
        try {
            // Expects the "yyyy-MM-dd HH:mm:ss" form; a new formatter is made for each call.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = simpleDateFormat.parse(s)
            res = date.time
        } catch (e: Exception) {
        }
        return res
    }

    //补全每条飞行记录目录中缺少的头、数据和尾文件
    private fun checkRecordFoot(path: String) {
        // Makes sure every record folder under path has a header, data and footer file, writing
        // missing ones before the JSON readers run.
        try {
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            // Each child of path is treated as one record folder.
            val files = file.listFiles()
            for (file1 in files) {
                // Child names joined with "___", so the contains checks below only look for name
                // fragments.
                var mStr = ""
                var item: File? = null
                val mannulFlyPath = file1.absolutePath
                val flyInfos = file1.listFiles()
                // A child with no listing yields an empty name string and gets both a blank header
                // and blank data.
                if (flyInfos != null && flyInfos.size != 0) {
                    for (file2 in flyInfos) {
                        mStr = mStr + file2.name + "___"
                        if (file2.name.contains("flyItems")) {
                            item = file2
                        }
                    }
                }
                // Missing header: a default one is written.
                if (!mStr.contains("flyHeader")) {
                    FileRecord.getFileRecord().saveJsonSingleHead("""$mannulFlyPath${File.separator}flyHeader.txt""")
                }

                // Missing data: an empty data file is written. It was not in mStr, so no footer is
                // made for it in this pass.
                if (!mStr.contains("flyItems")) { //生成空白的飞行数据
                    FileRecord.getFileRecord().saveJsonSingleItem("""$mannulFlyPath${File.separator}flyItems.txt""")
                }

                //尾文件没有，而数据文件有
                if (!mStr.contains("flyFooter") && mStr.contains("flyItems")) {
                    // Data present but no footer file: a footer is computed from the data.
                    genFoot(item!!, false)
                } else {
                    // A footer file exists, or there is no data; the footer is read to see whether
                    // it holds usable content.
                    val jsonSingleFoot = FileRecord.getFileRecord().getJsonSingleFoot(
                            """$mannulFlyPath${File.separator}flyFooter.txt"""
                    )
                    // Footer file present but unreadable while data exists: the footer is rebuilt,
                    // with ishaveFoot true.
                    if (jsonSingleFoot == null && mStr.contains("flyItems")) { //文件存在，但是不包含文件尾
                        genFoot(item!!, true)
                    }
                }
            }
        } catch (e: Exception) {
            LogX.e(e.message)
        }
    }

    /**
     * Writes a footer summarising a record's data points: maximum altitude and speed, and the
     * distance and position of the last point.
     */
    private fun genFoot(itemFile: File, ishaveFoot: Boolean) {
        val items = FileRecord.getFileRecord()
            .getFileJsonItem(itemFile.parentFile!!.absolutePath)
        // No data points: a blank footer is written only when no footer file exists yet.
        if (items == null || items.size == 0) {
            if (!ishaveFoot) FileRecord.getFileRecord().saveJsonSingleFoot(
                    itemFile.parentFile!!.absolutePath + File.separator + "flyFooter.txt"
            )
            return
        }
        // For points with speeds 3.0 and 5.5 and altitudes 10 and 12, the footer gets maxSpeed
        // "5.5", maxAlt "12.0" and num "2".
        val speedLis = ArrayList<Double>()
        val altLis = ArrayList<Double>()
        for (item in items) {
            speedLis.add(item.speed.toDouble())
            altLis.add(item.alt.toDouble())
        }
        // max on non-empty lists; the empty case returned above.
        val maxAlt = "" + Collections.max(altLis)
        val maxSpeed = "" + Collections.max(speedLis)
        val sumDis = items[items.size - 1].sumDis
        val num = "" + items.size
        val planeLALS = items[items.size - 1].planeLAL
        val foot = RecordFoot()
        // isForeign true gives code "cn", otherwise "en".
        if (Constants.isForeign()) {
            foot.code = "cn"
        } else {
            foot.code = "en"
        }
        foot.timestart = ""
        foot.timeend = ""
        foot.time = ""
        foot.isKill = "0"
        foot.sumDis = sumDis
        foot.planeLAL = planeLALS
        foot.num = num
        foot.maxAlt = maxAlt
        foot.maxSpeed = maxSpeed
        foot.city = ""
        FileRecord.getFileRecord().saveJsonFoot2TxtBug(foot, itemFile.parentFile!!.absolutePath)
    }

    /**
     * Drops the static reference set in newInstance so the destroyed fragment is not held.
     */
    override fun onDestroy() {
        mFragment = null
        super.onDestroy()
    }

    /**
     * Called by UploadRecordDialog with its records; the whole list replaces the previous one, and
     * isSelect() later decides what is uploaded.
     */
    override fun onUploadRecordListener(view: View, mRecordList: List<OptRecordBean>) {
        mAllRecordSelected.clear()
        mAllRecordSelected.addAll(mRecordList)
        LogX.e("CaseLog: 选择完飞行记录总数量 ** " + mAllRecordSelected.size)
    }

    /**
     * Called by the host activity for every result it gets; only the camera request code with data
     * is handled.
     */
    override fun myOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker that returns no data adds nothing.
        if (requestCode == REQUEST_CAMERA_CODE && data != null) {
            loadTimes = 0
            // A matching result without a "selectItems" extra throws here.
            val selectItemsSize = data.getStringArrayListExtra("selectItems")!!.size
            for (i in 0 until selectItemsSize) {
                SamApi.addCasePicture(
                    onDataListener,
                    CompressHelper.getDefault(activity).compressToFile(File(data.getStringArrayListExtra("selectItems")!![i]))
                )
                // Counts requests as they are sent; replies come back later in onDataListener,
                // each adding one URL.
                loadTimes++
            }
        }
    }

    /**
     * Started from the host activity, whose onActivityResult hands the result to myOnActivityResult.
     */
    private fun startCameraForResult(intent: Intent, requestCode: Int) {
        requireActivity().startActivityForResult(intent, requestCode)
    }

    /**
     * Called from the phone field's watcher; submit reads the bean, not the view.
     */
    fun setPhoneNum(phoneNum: String) {
        drone.caseSystemBean.phoneNum = phoneNum
    }

    fun setSNCode(snCode: String) {
        drone.caseSystemBean.snCode = snCode
    }

    fun setDescriptiveProblem(descriptiveProblem: String) {
        drone.caseSystemBean.descriptiveProblem = descriptiveProblem
    }

    /**
     * No presenter is used; all work goes through SamApi, HubApi and OkHttp directly.
     */
    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Creates the fragment and registers it with the host activity, so camera results come back to
     * myOnActivityResult.
     */
    companion object {
        /**
         * Last created instance, kept until onDestroy sets it to null.
         */
        private var mFragment: CaseDeclarationFragment? = null
        @JvmStatic
        fun newInstance(activity: CaseSystemHomeActivity): CaseDeclarationFragment {
            // Registered before returning, so results from pickers started through
            // requireActivity() reach this fragment.
            activity.setMyActivityResultLis(CaseDeclarationFragment().also {
                mFragment = it
            })
            val args = Bundle()
            mFragment!!.arguments = args
            return mFragment as CaseDeclarationFragment
        }
    }
}
