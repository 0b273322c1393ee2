/*
 * Runs a three-step form for asking that a flight restriction be lifted, then posts the finished
 * form to a server. Step one picks one of two styles: a custom area drawn on a map with a height,
 * or a set of existing zones. Step two shows the user's devices and verified identity, and step
 * three collects the area, the time range, the reason and certificate files. Each picked photo or
 * document is copied into a folder under path and handed to uploadFile, and uploadImageFile then
 * routes the returned URL by the shared imageType field, so that field must be set before each
 * pick and only one upload should be in flight at a time. The presenter callbacks fill deviceData
 * and userInfoBean asynchronously, while the final submission goes straight through RxOkHttpUtil
 * and finishes the screen on code 1.
 */
package com.alretra.alretra3.module.service.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.RxOkHttpUtil
import com.briverel.hubsanlib.commonutils.APKVersionCodeUtils
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.SharePerUtils
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.briverel.takephoto.compress.CompressConfig
import com.briverel.takephoto.compress.CompressImageUtil
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityNoFlyApplyCreateBinding
import com.alretra.alretra3.alretraDrone.TakePhotoBaseActivity
import com.alretra.alretra3.alretraDrone.api.bean.AuthenticationUserInfo
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.hutils.CustomHelper
import com.alretra.alretra3.alretraDrone.hutils.ImageUtils
import com.alretra.alretra3.alretraDrone.hutils.ResponseTip
import com.alretra.alretra3.module.equipmentManage.bean.DeviceBus
import com.alretra.alretra3.module.equipmentManage.bean.DeviceRemote
import com.alretra.alretra3.module.equipmentManage.bean.MyEquipment
import com.alretra.alretra3.module.service.adapter.FileListAdapter
import com.alretra.alretra3.module.service.bean.NoFlyAreaBean
import com.alretra.alretra3.module.service.dialog.AddUserInfoDialog
import com.alretra.alretra3.module.service.dialog.AddUserInfoDialog.UserInfoBean
import com.alretra.alretra3.module.service.dialog.DateChoiceDialog
import com.alretra.alretra3.module.service.dialog.DeviceChoiceDialog
import com.alretra.alretra3.module.service.dialog.DeviceTypeChoiceDialog
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyCreateContract
import com.alretra.alretra3.mvp.presenterimpl.NoFlyCancelApplyCreatePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName
import com.bridalor.application.AlretraApplication

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/** 提交申请 */
class NoFlyCancelApplyCreateActivity : TakePhotoBaseActivity<NoFlyCancelApplyCreatePresenterImpl, ActivityNoFlyApplyCreateBinding>() ,
    NoFlyCancelApplyCreateContract.View, View.OnClickListener{

    /**
     * Launcher for the map screen. It is registered in initWidget and launched from the choiceArea
     * click, and its callback fills noFlyArea or area_number.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initPreData(): NoFlyCancelApplyCreatePresenterImpl = NoFlyCancelApplyCreatePresenterImpl(this)

    /**
     * Step that the next-step button advances from. At 1, a tap builds step two and sets this to
     * 2. At 2, each tap only tries to reveal step three, so the value stays 2, and the cancel
     * button can hide step three again.
     */
    private var stepPosition = 1

    private var deviceDialog: DeviceChoiceDialog? = null

    private var deviceTypeDialog: DeviceTypeChoiceDialog? = null

    private var dateDialog: DateChoiceDialog? = null

    /**
     * Identity used for the application, filled either by the dialog's submit or by
     * isAuthentication. A null bean or an empty name makes step two refuse to continue, and
     * editInfoBtn uses it to prefill the dialog.
     */
    private var userInfoBean: UserInfoBean? = null

    private var addUserInfoDialog: AddUserInfoDialog? = null

    /**
     * Launcher for the camera on Android Q and later. Its callback copies the image written to
     * insertUri into a local file and uploads it.
     */
    private var registerPicActivity: ActivityResultLauncher<Intent>? = null

    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    /**
     * Server devices whose sku resolves to a known name through AirName. initData may move the
     * connected aircraft to the front or insert a synthetic entry for it.
     */
    private val deviceData = mutableListOf<MyEquipment>()

    /**
     * The entry that matches the connected aircraft's activation serial, or the object that
     * initDevice fills when no server entry matches.
     */
    private var device = MyEquipment()

    /**
     * Distinct model names offered by the type dialog. mutableSetOf keeps insertion order, so
     * elementAt(i) is stable and duplicate names collapse; for example, devices named A, A and B
     * give {A, B}. The initial empty entry is cleared before the set is first filled.
     */
    private val deviceTypeList = mutableSetOf("")

    /**
     * Index into deviceTypeList. It is reset to 0 whenever that set is rebuilt and is set to the
     * tapped position in the type dialog.
     */
    private var selectDeviceTypeIndex = 0

    private var selectDeviceIndex = -1

    /**
     * Numbers of the zones chosen in the zone style, joined with semicolons; zones with numbers
     * 11, 12 and 13 give "11;12;13". It is sent only when the zone style is selected.
     */
    private var area_number = ""

    /**
     * Stored login record. Its email feeds the device request, and its id is force-unwrapped in
     * several requests, so those throw when no user is stored.
     */
    private var userInfo: UserInfoResponse? = null

    /**
     * Both launchers are registered here because the Activity Result API requires registration
     * before the activity reaches STARTED. Registering later, for example inside a click handler,
     * throws.
     */
    override fun initWidget() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // An unBindType of 0, or a missing extra, means a drawn custom area came back.
                    // Any other value means a list of existing zones was chosen.
                    val isDrawArea =
                        result.data?.getIntExtra("unBindType", 0)==0
                    if (isDrawArea) {
                        // A pointSize of 0 means the drawing was cleared, so the area, its label
                        // and the time row are reset instead of being kept from an earlier pick.
                        if (result.data?.getIntExtra("pointSize", 0)==0){
                            noFlyArea = null
                            mVBind.areaText.setText("选择区域")
                            mVBind.timeChoiceRel.visibility = View.GONE
                        }else{
                            // The bean is nested as a Serializable under "result" inside a Bundle
                            // extra that is also named "result". The !! throws if that Bundle is
                            // missing.
                            noFlyArea = result.data?.getBundleExtra("result")!!
                                .getSerializable("result") as NoFlyAreaBean?
                            noFlyArea?.let {
                                mVBind.areaText.setText(it.areaName)
                                mVBind.timeChoiceRel.visibility = View.VISIBLE
                            }
                            // imageType 5 must be set before this upload, so that uploadFile skips
                            // the 5 MB limit and uploadImageFile stores the URL in screenSnapshot.
                            // The empty media type sends the screenshot through compression, and
                            // false skips the 10-second spinner timeout.
                            imageType = REQUEST_TYPE_5
                            uploadFile(path+"ScreenSnapshot/temp_img.jpg","",false)
                        }
                    } else {
                        // Zone result. selectUnBindInfoBeans lists the chosen zones, and reading
                        // index 0 throws if the map screen returns none.
                        val selectUnBindInfoBeans =
                            (result.data?.getBundleExtra("result")!!
                                .getSerializable("result") as NoFlyAreaBean)
                        selectUnBindInfoBeans.let {
                            // Label built from the first zone's name plus the count; zones X and Y
                            // give "X 等2个区域".
                            val unBindName =
                                it.selectUnBindInfoBeans[0].getAreaName()+" 等${it.selectUnBindInfoBeans.size}个区域"

                            // Cleared before rebuilding so that a second selection replaces the
                            // numbers instead of appending to them.
                            area_number = ""
                            // Joins the numbers with a semicolon between items only, with no
                            // trailing separator.
                            it.selectUnBindInfoBeans.forEachIndexed { index, bean ->
                                area_number += if (index == it.selectUnBindInfoBeans.size - 1)
                                    bean.area_number else bean.area_number + ";"
                            }

                            mVBind.areaText.setText(unBindName)
                            mVBind.timeChoiceRel.visibility = View.VISIBLE
                        }
                    }
                }
            }
        // drone is read later by initData, initDevice and the success path of a submission, so it
        // must be set before the device list arrives.
        app = (AlretraApplication.getApplication() as AlretraDroneApplication)
        drone = app.drone
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo()

        mVBind.rlBack.setOnClickListener(this)
        // The custom-area style starts selected, and it maps to unban_method "0" at submit.
        mVBind.unLockStyle1.setSelected(true)
        mVBind.unLockStyle1.setOnClickListener(this)
        mVBind.unLockStyle2.setOnClickListener(this)
        mVBind.nextStepBtn.setOnClickListener(this)
        mVBind.writeUserInfoBtn.setOnClickListener(this)
        mVBind.editInfoBtn.setOnClickListener(this)
        mVBind.addDeviceBtn.setOnClickListener(this)
        mVBind.addDeviceBtn2.setOnClickListener(this)
        mVBind.deviceTypeBtn.setOnClickListener(this)
        mVBind.deviceChoiceBtn.setOnClickListener(this)
        mVBind.choiceArea.setOnClickListener(this)
        mVBind.startTime.setOnClickListener(this)
        mVBind.endTime.setOnClickListener(this)
        mVBind.meterBtn.setOnClickListener(this)
        mVBind.footBtn.setOnClickListener(this)
        mVBind.uploadFileBtn.setOnClickListener(this)
        mVBind.cancelBtn.setOnClickListener(this)
        mVBind.submitBtn.setOnClickListener(this)
        // Meters start selected, so an entered height is sent unchanged unless feet is chosen.
        mVBind.meterBtn.setSelected(true)
        mVBind.fileRecycler.setLayoutManager(
            LinearLayoutManager(this)
        )
        // The adapter is given fileList and is notified in uploadImageFile each time a certificate
        // URL is added. Its result callback does nothing.
        fileListAdapter = FileListAdapter(fileList, object : FileListAdapter.DeleteItemListener {
            override fun showImage(url: String?) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Starts the viewer only if some activity resolves the URL, which avoids
                // ActivityNotFoundException when nothing can open it.
                if (intent.resolveActivity(packageManager) !== null) startActivity(
                    intent
                )
            }

            override fun result(position: Int) {
            }
        })
        mVBind.fileRecycler.setAdapter(fileListAdapter)
        mVBind.account.text = userInfo?.email

        // Both requests are asynchronous; their results arrive in getEquipmentList(deviceList) and
        // isAuthentication(commonResponse).
        getEquipmentList()
        isAuthentication()

        // Sticky subscription: a DeviceBus event posted before this screen opened is delivered as
        // well, and every such event re-requests the device list on the main thread.
        val subscription = RxBus.getDefault().toObservableSticky(
            DeviceBus::class.java
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                getEquipmentList()
            }
        addSubscription(subscription)
        registerPicActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback { result: ActivityResult ->
                    if (insertUri == null) {
                        return@ActivityResultCallback
                    }
                    if (result.resultCode == Activity.RESULT_OK) {
                        try {
                            var fileTemp: File? = null
                            var fileTempPath: String? = null
                            var fileTempName: String? = null
                            // Chooses the local file by imageType: 1 is the ID front, 2 is the ID
                            // back, 3 is a certificate picture, and anything else uses a fallback
                            // name in the certificate folder.
                            if (imageType == REQUEST_TYPE_1) {
                                fileTempName = "idCardFace.png"
                                fileTempPath = "${path}userPhotoFace/"
                            } else if (imageType == REQUEST_TYPE_2) {
                                fileTempName = "idCardBack.png"
                                fileTempPath = "${path}userPhotoBack/"
                            } else if (imageType == REQUEST_TYPE_3) {
                                fileTempName = "pic.png"
                                fileTempPath = "${path}userPhotoFile/"
                            } else {
                                fileTempName = "unKnow.png"
                                fileTempPath = "${path}userPhotoFile/"
                            }
                            FileUtil.mkdirsAndClear(fileTempPath)
                            fileTemp =
                                FileUtil.saveFile(fileTempPath, fileTempName)
                            // Copies the camera output from the MediaStore entry into the local
                            // file, because uploadFile works on file paths.
                            FileUtils.copyFieUriToInnerStorage(
                                getActivity(),
                                insertUri,
                                fileTemp
                            )
                            val finalFileTempPath: String = fileTempPath
                            val finalFileTempName: String = fileTempName
                            // Uploads after a 200 ms delay and only if the copy produced the file.
                            // The no-argument Handler posts to this thread's looper, which is the
                            // main thread here.
                            Handler().postDelayed(Runnable {
                                if (Utils.fileIsExists(finalFileTempPath + finalFileTempName)) {
                                    uploadFile(finalFileTempPath + finalFileTempName)
                                }
                            }, 200)

                        } catch (e: java.lang.Exception) {
                            // A failed copy is only logged, so the user sees no message and
                            // nothing is uploaded.
                            e.printStackTrace()
                        }
                    }
                })
    }

    private fun getEquipmentList() {
        val rqBuilder = FormBody.Builder()
        // Sends an empty email when no user is stored, rather than failing.
        rqBuilder.add("email", userInfo?.email?:"")
        mPresenter.getEquipmentList(rqBuilder.build())
    }

    private fun isAuthentication() {
        val rqBuilder = FormBody.Builder()
        // Result arrives in isAuthentication(commonResponse), which fills userInfoBean only when a
        // real name is on record.
        rqBuilder.add("uid", userInfo!!.id)
        mPresenter.isAuthentication(rqBuilder.build())
    }

    override fun onClick(v: View) {
        // AntiShake.check returning true drops the tap as a repeat on the same view id.
        if (AntiShake.check(v.id)) {
            return
        }
        when (v.id) {

            R.id.rlBack -> finish()

            R.id.nextStepBtn -> {
                when (stepPosition) {
                    1 -> {
                        mVBind.stepOneLin.visibility = View.GONE
                        mVBind.stepOneBg.visibility = View.GONE
                        mVBind.stepTwoBg.visibility = View.VISIBLE
                        mVBind.stepTwoLin.visibility = View.VISIBLE

                        // Rebuilds the model list from the current devices, skipping blank names
                        // and three excluded model names. The same filtering is repeated in
                        // getEquipmentList for code 998.
                        deviceTypeList.clear()
                        deviceData.forEach {
                            if (!TextUtils.isEmpty(it.name))
                                if(it.name!="Zino 2"&&it.name!="Zino 2+"&&it.name!="Zino Pro+")
                                    deviceTypeList.add(it.name)
                        }
                        // With at least one model, the first is preselected and shown. With none,
                        // the device row is hidden and the add-device button takes its place.
                        if (deviceTypeList.size > 0) {
                            mVBind.deviceInfoRel.visibility = View.VISIBLE
                            mVBind.addDeviceBtn.visibility = View.GONE
                            selectDeviceTypeIndex = 0
                            mVBind.deviceType.text = deviceTypeList.elementAt(0)
                        } else {
                            mVBind.deviceInfoRel.visibility = View.GONE
                            mVBind.addDeviceBtn.visibility = View.VISIBLE
                        }

                        // The identity block replaces the write button only when a verified or
                        // entered name exists.
                        userInfoBean?.let {
                            if (it.getUserInfoName().length > 0) {
                                mVBind.writeUserInfoBtn.visibility = View.GONE
                                mVBind.userInfoRel.visibility = View.VISIBLE

                                mVBind.userInfoName.text = it.getUserInfoName()
                                mVBind.userInfoEmail.text = it.getUserInfoEmail()
                                mVBind.userInfoMobile.text = it.getUserInfoMobile()
                            }
                        }
                        stepPosition = 2
                    }
                    2 -> {
                        // Step three needs a non-empty name and a chosen serial, and a serial
                        // counts as chosen while deviceChoice no longer shows its placeholder. A
                        // null bean and an empty name give the same prompt to fill in personal
                        // details.
                        userInfoBean?.let {
                            if (it.getUserInfoName().length != 0) {
                                if (mVBind.deviceChoice.text.toString() != "选择设备") {
                                    mVBind.step3.visibility = View.VISIBLE
                                    mVBind.stepTwoBg.visibility = View.GONE
                                    mVBind.stepThreeBg.visibility = View.VISIBLE
                                } else {
                                    ToastUitl.showShort("请选择设备")
                                }
                            } else {
                                ToastUitl.showShort("请填写个人信息")
                            }
                        } ?: run {
                            ToastUitl.showShort("请填写个人信息")
                        }

                    }

                }
            }

            // Custom-area style: shows the height inputs, which submit then requires along with a
            // drawn area.
            R.id.unLockStyle1 -> {
                mVBind.unLockStyle1.setSelected(true)
                mVBind.unLockStyle2.setSelected(false)
                mVBind.unLockStyle1.setBackgroundResource(R.drawable.no_fly_cancel_apply_shape_26a3fd_line_939191_radius_3dp)
                mVBind.unLockStyle2.setBackgroundResource(R.drawable.no_fly_cancel_apply_shape_line_939191_radius_3dp)
                mVBind.heightLin.visibility = View.VISIBLE
                mVBind.heightTitle.visibility = View.VISIBLE
                mVBind.areaTitle.setText("解禁自定义区域")
            }

            // Zone style: hides the height inputs, and submit then sends area_number instead of
            // geometry.
            R.id.unLockStyle2 -> {
                mVBind.unLockStyle1.setSelected(false)
                mVBind.unLockStyle2.setSelected(true)
                mVBind.unLockStyle1.setBackgroundResource(R.drawable.no_fly_cancel_apply_shape_line_939191_radius_3dp)
                mVBind.unLockStyle2.setBackgroundResource(R.drawable.no_fly_cancel_apply_shape_26a3fd_line_939191_radius_3dp)
                mVBind.heightLin.visibility = View.GONE
                mVBind.heightTitle.visibility = View.GONE
                mVBind.areaTitle.setText("解禁特定限飞区")
            }

            // Both buttons open the same dialog, and only editInfoBtn prefills it with the current
            // userInfoBean.
            R.id.writeUserInfoBtn, R.id.editInfoBtn -> showUserInfoDialog(v.id == R.id.editInfoBtn)

            // Both add buttons only show a prompt to bind an aircraft.
            R.id.addDeviceBtn, R.id.addDeviceBtn2 ->
                ToastUitl.showShort("请绑定飞行器")

            R.id.deviceTypeBtn -> {
                if (this.deviceDialog?.isShowing() == true) {
                    return
                }

                // The type dialog is built from deviceTypeList and is discarded on confirm or
                // cancel, so the next opening rebuilds it from the current list.
                if (this.deviceTypeDialog == null) {
                    val builder = DeviceTypeChoiceDialog.Builder(getActivity())
                    builder.setData(deviceTypeList)
                    builder.setListener(object : DeviceTypeChoiceDialog.onItemSelectListener {

                        @SuppressLint("SetTextI18n")
                        override fun sureClick(pos: Int) {
                            deviceTypeDialog?.dismiss()
                            deviceTypeDialog = null

                            // A new model invalidates the chosen serial, so the serial text
                            // returns to the placeholder and step two blocks until a device is
                            // picked again.
                            selectDeviceTypeIndex = pos

                            mVBind.deviceType.text = deviceTypeList.elementAt(selectDeviceTypeIndex)

                            selectDeviceIndex = -1
                            mVBind.deviceChoice.text = "选择设备"
                        }

                        override fun cancelClick() {
                            deviceTypeDialog?.dismiss()
                            deviceTypeDialog = null
                        }
                    })
                    this.deviceTypeDialog = builder.create()
                }

                if (this.deviceTypeDialog!!.isShowing()) {
                } else {
                    this.deviceTypeDialog?.show()
                }
            }

            R.id.deviceChoiceBtn -> {
                if (this.deviceTypeDialog?.isShowing() == true) {
                    return
                }

                // Unlike the type dialog, the device dialog is built once and reused. Picking a
                // serial writes it straight into deviceChoice.
                if (this.deviceDialog == null) {
                    val builder = DeviceChoiceDialog.Builder(getActivity())
                    builder.setOnItemSelectListener { sn: String ->
                        mVBind.deviceChoice.text =
                            sn
                    }
                    this.deviceDialog = builder.create()
                }

                val dataList = mutableListOf<String>()

                // Holds the selected model name, and devices are matched against it by name. Only
                // devices with a non-empty serial are listed.
                val serialNumber = deviceTypeList.elementAt(selectDeviceTypeIndex)

                deviceData.forEach {
                    if (!TextUtils.isEmpty(it.serial_number) && it.name==serialNumber)
                        dataList.add(it.serial_number)
                }

                // With no matching serial the dialog stays closed and a prompt says that this type
                // has no devices.
                if (dataList.size > 0) {
                    this.deviceDialog?.updateData(dataList)

                    if (this.deviceDialog!!.isShowing()) {
                    } else {
                        this.deviceDialog?.show()
                    }
                }else{
                    ToastUitl.showShort("该设备类型下没有设备")
                }

            }

            // Unit toggle. It is read only at submit, where feet are converted to meters.
            R.id.footBtn -> {
                mVBind.meterBtn.setSelected(false)
                mVBind.footBtn.setSelected(true)
            }

            R.id.meterBtn -> {
                mVBind.meterBtn.setSelected(true)
                mVBind.footBtn.setSelected(false)
            }

            // The date dialog opens prefilled with the current start text and is discarded after
            // confirm or cancel.
            R.id.startTime -> {
                if (this.dateDialog == null) {
                    val builder = DateChoiceDialog.Builder(getActivity())
                    builder.setData(mVBind.startTime.text.toString())
                    builder.setListener(object : DateChoiceDialog.onItemSelectListener {

                        @SuppressLint("SetTextI18n")
                        override fun sureClick(time: String) {
                            dateDialog?.dismiss()
                            dateDialog = null

                            mVBind.startTime.setText(time)
                        }

                        override fun cancelClick() {
                            dateDialog?.dismiss()
                            dateDialog = null
                        }
                    })
                    this.dateDialog = builder.create()
                }

                if (this.dateDialog!!.isShowing()) {
                } else {
                    this.dateDialog?.show()
                }
            }

            // The same lazily built date dialog as the start time, but prefilled from and written
            // to the end-time field.
            R.id.endTime -> {
                if (this.dateDialog == null) {
                    val builder = DateChoiceDialog.Builder(getActivity())
                    builder.setData(mVBind.endTime.text.toString())
                    builder.setListener(object : DateChoiceDialog.onItemSelectListener {

                        @SuppressLint("SetTextI18n")
                        override fun sureClick(time: String) {
                            dateDialog?.dismiss()
                            dateDialog = null

                            mVBind.endTime.setText(time)
                        }

                        override fun cancelClick() {
                            dateDialog?.dismiss()
                            dateDialog = null
                        }
                    })
                    this.dateDialog = builder.create()
                }

                if (this.dateDialog!!.isShowing()) {
                } else {
                    this.dateDialog?.show()
                }
            }

            R.id.choiceArea -> {
                // Tells the map screen which style is active as the boolean extra "unban_method".
                // The result is handled by the activityResultLauncher callback in initWidget.
                val intent = Intent(this, NoFlyCancelApplyMapActivity::class.java)
                intent.putExtra("unban_method",mVBind.unLockStyle1.isSelected)
                activityResultLauncher!!.launch(intent)
            }

            R.id.uploadFileBtn -> {
                // Three paths. With every permission granted, the picker sheet opens at once. If
                // an earlier denial was recorded, the settings dialog is shown. Otherwise an
                // explanation dialog appears, and its confirm button opens the sheet.
                if (PermissionReq.getDeniedPermissions(
                        getActivity(),
                        storageAndCameraPermissions
                    ).isEmpty()
                ) {
                    showUploadFileDialog()
                } else if (PreferencesUtils.getInstance()
                        .getBoolean("STORAGEANDCAMERAPERMISSIONSFORBID", false)
                ) {
                    showPermissionDialog()
                } else {
                    if (permissionsDialog != null && !permissionsDialog!!.isShowing()) {
                        return
                    }
                    if (permissionsDialog == null) {
                        permissionsDialog =
                            BaseCommonDialog.BuilderType(getActivity())
                                .setDialogType(BaseCommonDialog.TITLE_TIPS)
                                .setTitle(R.string.permission_set_title)
                                .setContent(getString(R.string.permission_set_context15))
                                .setLeftButton(
                                    getString(R.string.button_setup_cancel),
                                    DialogInterface.OnClickListener { dialog1: DialogInterface, which: Int ->
                                        dialog1.dismiss()
                                        permissionsDialog = null
                                    })
                                .setRightButton(
                                    getString(R.string.permission_set_context14),
                                    DialogInterface.OnClickListener { dialog1: DialogInterface, which: Int ->
                                        showUploadFileDialog()
                                        dialog1.dismiss()
                                        permissionsDialog = null
                                    })
                                .build()
                        // Not cancelable, so the dialog can close only through its buttons, and
                        // both buttons reset permissionsDialog to null.
                        permissionsDialog?.setCancelable(false)
                    }
                    permissionsDialog?.show()
                }

            }

            // Returns to the step-two view without clearing anything entered in step three.
            R.id.cancelBtn -> {
                mVBind.step3.visibility = View.GONE
                mVBind.stepTwoBg.visibility = View.VISIBLE
                mVBind.stepThreeBg.visibility = View.GONE
            }

            // Checks run in order, and the first failure shows its prompt and stops the
            // submission.
            R.id.submitBtn -> {
                //判断数据合法性
                if(mVBind.unLockStyle1.isSelected&&(noFlyArea == null)){
                    ToastUitl.showShort("请选择区域")
                    return
                }
                if (mVBind.areaText.text.toString().isEmpty()) {
                    ToastUitl.showShort("请选择区域")
                    return
                }

                if (mVBind.startTime.text.toString().isEmpty()) {
                    ToastUitl.showShort("开始时间不能为空")
                    return
                }

                if (mVBind.endTime.text.toString().isEmpty()) {
                    ToastUitl.showShort("结束时间不能为空")
                    return
                }

                if (mVBind.unLockStyle1.isSelected&&mVBind.heightEdit.text.toString().isEmpty()) {
                    ToastUitl.showShort("请设置高度")
                    return
                }

                if (mVBind.reasonEdit.text.toString().isEmpty()) {
                    ToastUitl.showShort("请输入原因")
                    return
                }

                // At least one certificate must already be uploaded; fileList holds the returned
                // URLs, not local paths.
                if (fileList.size == 0) {
                    ToastUitl.showShort("请上传证书")
                    return
                }

                showWait(true)

                val rqBuilder = FormBody.Builder()
                // Form code for the style: "0" for a custom area and "1" for existing zones.
                rqBuilder.add("unban_method", if(mVBind.unLockStyle1.isSelected) "0" else "1")
                rqBuilder.add("uid", userInfo!!.id)
                rqBuilder.add("title", mVBind.reasonEdit.text.toString())
                rqBuilder.add("device_model", mVBind.deviceType.text.toString())
                rqBuilder.add("fc_sn", mVBind.deviceChoice.text.toString())
                rqBuilder.add("valid_start", mVBind.startTime.text.toString())
                rqBuilder.add("valid_end", mVBind.endTime.text.toString())
                if(mVBind.unLockStyle1.isSelected){
                    // Heights in feet are converted to meters before sending; 100 ft becomes 100 ×
                    // 0.3048 = 30.48.
                    if (mVBind.footBtn.isSelected)
                        rqBuilder.add(
                            "height",
                            (mVBind.heightEdit.text.toString().toDouble()*0.3048).toString()
                        )
                    else
                        rqBuilder.add("height", mVBind.heightEdit.text.toString())
                    noFlyArea?.let {
                        // paintStyle 1 sends a polygon. Any other value is sent as a circle made
                        // from the first point and radiusDistance.
                        if (it.paintStyle == 1) {
                            rqBuilder.add("type", "polygon")

                            // Builds a bracketed list of quoted "lat,lng" strings with commas only
                            // between items; points (1,2) and (3,4) give ["1,2","3,4"].
                            var points = "["
                            it.points.forEachIndexed { index, point ->
                                points += if (index == it.points.size -1)
                                    "\"${point.latitude()},${point.longitude()}\""
                                else
                                    "\"${point.latitude()},${point.longitude()}\","
                            }

                            rqBuilder.add("points", "$points]")
                        } else {
                            rqBuilder.add("type", "circle")
                            rqBuilder.add("center", "${it.points[0].latitude()},${it.points[0].longitude()}")
                            rqBuilder.add("radius", it.radiusDistance.toString())
                        }
                        rqBuilder.add("region_name", it.areaName)
                        // screenSnapshot is the URL from the type 5 upload and stays an empty
                        // string if that upload has not come back yet.
                        rqBuilder.add("address_image", screenSnapshot)
                    }
                }else{
                    // Zone style: the label text becomes region_name, and type is always "polygon"
                    // with no geometry.
                    rqBuilder.add("region_name", mVBind.areaText.text.toString())
                    rqBuilder.add("area_number", area_number)
                    rqBuilder.add("type", "polygon")
                }

                // Certificate URLs joined with semicolons in upload order; u1 and u2 give "u1;u2".
                var fileNames = ""

                fileList.forEachIndexed { index, s ->
                    fileNames += if (index == fileList.size - 1) s else "$s;"
                }

                rqBuilder.add("certificate_file", fileNames)

                val put =
                    rqBuilder.build()

                val rxOkHttpUtil = RxOkHttpUtil.getInstance()
                // Posted directly through RxOkHttpUtil rather than the presenter, so the result
                // lands in this Callback and not in submitApplyInfo.
                rxOkHttpUtil.postBody("https://after-sale.example/index/no_fly_zone/app.html", put, object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // A failed request only hides the spinner and shows no message.
                        showWait(false)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            showWait(false)
                            // Any exception in reading or parsing the body is caught and logged.
                            // The spinner has already been hidden by then, so a bad response
                            // leaves the form open with no message.
                            val body = response.body!!.string()
                            if (!TextUtils.isEmpty(body)) {
                                val r =
                                    Gson().fromJson(body, CommonResponse::class.java)
                                // Code 1 means accepted. The stored counter is incremented, a
                                // drone event asks record lists to refresh, and the screen closes.
                                // Any other code shows the server's message on the UI thread.
                                if (r.code == 1){
                                    val nameIndex =SharePerUtils.getSharedInt("unKnowNameIndex",1)
                                    SharePerUtils.setSharedInt("unKnowNameIndex",nameIndex+1)
                                    drone.events.notifyDroneEvent(
                                        AlretraDroneInterfaces.DroneEventsType.REFRESH_NO_FLY_CANCEL_APPLY_RECORD,
                                        ""
                                    )
                                    finish()
                                }else runOnUiThread {
                                    ToastUitl.showShort(r.message)
                                }
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }

                    }
                })
            }

        }
    }

    /**
     * MediaStore entry created as the camera's output target on Android Q and later. It is read
     * back by the registerPicActivity callback.
     */
    private var insertUri: Uri? = null
    /**
     * alertDialog sends the user to app settings, and permissionsDialog explains the request
     * before asking. Each is set to null when one of its buttons closes it.
     */
    private var alertDialog: BaseCommonDialog? = null
    private var permissionsDialog: BaseCommonDialog? = null
    /**
     * Sheet actions: 1 opens the camera and 2 the album, both as certificate pictures of type 3.
     * Action 3 opens a document picker as type 4 through the legacy requestCodeFile path, and a
     * missing picker is silently ignored.
     */
    private fun showUploadFileDialog() {
        ImageUtils.showSheetPicFile(getActivity(), object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1 -> {
                        imageType = REQUEST_TYPE_3
                        jumpPhotoWithCheckPermissions();
                    }

                    2 -> {
                        imageType = REQUEST_TYPE_3
                        goAlbum()
                    }

                    3 -> {
                        imageType = REQUEST_TYPE_4
                        val i = Intent("android.intent.action.GET_CONTENT")
                        i.setType("*/*")
                        i.addCategory("android.intent.category.OPENABLE")
                        try {
                            getActivity()
                                .startActivityForResult(i, requestCodeFile)
                        } catch (ex: ActivityNotFoundException) {
                        }
                    }
                }

                super.handleMessage(msg)
            }
        })
    }

    private fun showUserInfoDialog(isEdit: Boolean) {
        // The dialog is created lazily and kept until it reports close or a submit succeeds, so
        // reopening it keeps what was typed.
        if (addUserInfoDialog == null) {
            val builder = AddUserInfoDialog.Builder(getActivity())
            builder.setUserInfoListener(object : AddUserInfoDialog.UserInfoListener {
                override fun close() {
                    addUserInfoDialog = null
                }

                override fun submit(bean: UserInfoBean) {
                    // Proceeds only when Utils.isFastClick("submit", 1000) returns true.
                    if (Utils.isFastClick("submit", 1000)) {
                        // Stored before the request. submitUserInfo clears it on a failure code
                        // and re-fetches the verified identity either way.
                        userInfoBean = bean
                        showWait(true)
                        val rqBuilder = FormBody.Builder()
                        rqBuilder.add("uid", userInfo!!.id)
                        rqBuilder.add("realname", userInfoBean!!.getUserInfoName())
                        rqBuilder.add("phone", userInfoBean!!.getUserInfoMobile())
                        rqBuilder.add("email", userInfoBean!!.getUserInfoEmail())
                        // These ID image URLs come from the face and back uploads, which
                        // uploadImageFile hands to the dialog through setFaceUrl and setBackUrl.
                        rqBuilder.add("identity_card_img1", userInfoBean!!.getUserInfoFaceUrl())
                        rqBuilder.add("identity_card_img2", userInfoBean!!.getUserInfoBackUrl())
                        rqBuilder.add("code", userInfoBean!!.getUserInfoCode())
                        rqBuilder.add("ostype", "Android")
                        rqBuilder.add(
                            "versioncode",
                            APKVersionCodeUtils.getVersionCode(getActivity()).toString()
                        )
                        mPresenter.submitUserInfo(
                            rqBuilder.build()
                        )
                    }
                }

                // Requests a verification code for the number. getTelephoneCode reports the
                // outcome to the dialog through sendCodeResult.
                override fun sendCode(mobile: String) {
                    if (Utils.isFastClick("sendCode", 1000)) {
                        showWait(true)
                        val rqBuilder = FormBody.Builder()
                        rqBuilder.add("number", mobile)
                        rqBuilder.add("ostype", "Android")
                        rqBuilder.add(
                            "versioncode",
                            APKVersionCodeUtils.getVersionCode(getActivity()).toString()
                        )
                        rqBuilder.add("appname", "Alretra 3")
                        rqBuilder.add("company", "Alretra")
                        mPresenter.getTelephoneCode(
                            rqBuilder.build()
                        )
                    }
                }

                // imageType is set before the picker opens, so that the returned URL reaches the
                // matching field in the dialog.
                override fun clickFaceImage() {
                    imageType = REQUEST_TYPE_1
                    uploadImage(true)
                }

                override fun clickBackImage() {
                    imageType = REQUEST_TYPE_2
                    uploadImage(false)
                }

            })
            this.addUserInfoDialog = builder.create()
        }

        if (addUserInfoDialog!!.isShowing()) {
        } else {
            addUserInfoDialog!!.show()
        }

        if (isEdit && userInfoBean != null) {
            addUserInfoDialog?.setUserInfoBean(userInfoBean!!)
        }
    }



    /**
     * Opens the picture sheet with handlerPhoto, which leaves imageType unchanged, so the caller
     * must set it first.
     */
    private fun uploadImage(isFace: Boolean) {
        ImageUtils.showSheetPic(getActivity(), handlerPhoto)
    }

    /**
     * Upload kinds: 1 is the ID front, 2 the ID back, 3 a certificate picture, 4 a certificate
     * document and 5 the map screenshot.
     */
    private val REQUEST_TYPE_1 = 1

    private val REQUEST_TYPE_2 = 2

    /**
     * Shared routing state, read by the capture callback, takeSuccessLocal, uploadFile and
     * uploadImageFile. Starting a new pick before an upload returns changes where that upload's
     * URL is stored.
     */
    private var imageType = 0

    /**
     * Message 1 opens the camera and message 2 the album, on the main looper.
     */
    private val handlerPhoto: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> jumpPhotoWithCheckPermissions()
                2 -> goAlbum()
            }

            super.handleMessage(msg)
        }
    }

    /**
     * Request code for the album picker, matched in onActivityResult.
     */
    private val requestImageCode = 0x1111

    private val REQUEST_TYPE_5 = 5

    private fun jumpPhotoWithCheckPermissions() {
        if (PermissionReq.getDeniedPermissions(getActivity(), storageAndCameraPermissions)
                .isEmpty()
        ) {
            // On Q and later the camera writes into a new Downloads entry named after the current
            // millisecond with .png, with write permission granted on its URI. Older versions
            // delegate to CustomHelper with takePhoto.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                val name = System.currentTimeMillis().toString() + ".png"
                values.put(MediaStore.Downloads.DISPLAY_NAME, name)
                values.put(MediaStore.Downloads.MIME_TYPE, "image/png")
                values.put(MediaStore.Downloads.TITLE, name)
                values.put(
                    MediaStore.Downloads.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + "/Alretra/myphoto"
                )
                val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                val resolver = getActivity().contentResolver
                insertUri = resolver.insert(external, values)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, insertUri)
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                registerPicActivity?.launch(intent)
            } else {
                CustomHelper.selectPic(getActivity(), "takePhoto", takePhoto)
            }
        } else if (PreferencesUtils.getInstance()
                .getBoolean("STORAGEANDCAMERAPERMISSIONSFORBID", false)
        ) {
            showPermissionDialog()
        } else {
            // Same three-way permission handling as the upload button, except that here the
            // dialog's confirm button runs jumpPhoto, which requests the permissions first.
            if (permissionsDialog != null && !permissionsDialog!!.isShowing()) {
                return
            }
            if (permissionsDialog == null) {
                permissionsDialog =
                    BaseCommonDialog.BuilderType(getActivity())
                        .setDialogType(BaseCommonDialog.TITLE_TIPS)
                        .setTitle(R.string.permission_set_title)
                        .setContent(getString(R.string.permission_set_context15))
                        .setLeftButton(
                            getString(R.string.button_setup_cancel),
                            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                permissionsDialog = null
                            })
                        .setRightButton(
                            getString(R.string.permission_set_context14),
                            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                                jumpPhoto()
                                dialog.dismiss()
                                permissionsDialog = null
                            })
                        .build()
                permissionsDialog?.setCancelable(false)
            }
            permissionsDialog?.show()
        }
    }

    /**
     * Declared without an initializer and assigned once in init, by SDK level: one set for
     * TIRAMISU (API 33) and up, another below it.
     */
    private var storageAndCameraPermissions: Array<String>

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            storageAndCameraPermissions = scMT33Permissions
        } else {
            storageAndCameraPermissions = scBELOW33Permissions
        }
    }

    /**
     * Runtime permission request. On grant it runs the same capture flow as
     * jumpPhotoWithCheckPermissions. On denial it records the flag, so later attempts go straight
     * to the settings dialog.
     */
    private fun jumpPhoto() {
        PermissionReq.with(this)
            .permissions(*storageAndCameraPermissions)
            .result(object : ResultListener() {
                override fun onGranted() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val values = ContentValues()
                        val name = System.currentTimeMillis().toString() + ".png"
                        values.put(MediaStore.Downloads.DISPLAY_NAME, name)
                        values.put(MediaStore.Downloads.MIME_TYPE, "image/png")
                        values.put(MediaStore.Downloads.TITLE, name)
                        values.put(
                            MediaStore.Downloads.RELATIVE_PATH,
                            Environment.DIRECTORY_DOWNLOADS + "/Alretra/myphoto"
                        )
                        val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                        val resolver = getActivity().contentResolver
                        insertUri = resolver.insert(external, values)
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, insertUri)
                        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        registerPicActivity?.launch(intent)
                    } else {
                        CustomHelper.selectPic(getActivity(), "takePhoto", takePhoto)
                    }
                }

                override fun onDenied() {
                    PreferencesUtils.getInstance()
                        .putBoolean("STORAGEANDCAMERAPERMISSIONSFORBID", true)
                    showPermissionDialog()
                }
            }).request()
    }

    /**
     * Shows the dialog that opens this app's detail settings page. The cancel button and the
     * settings button both clear alertDialog so that it can be rebuilt.
     */
    private fun showPermissionDialog() {
        if (alertDialog != null && !alertDialog!!.isShowing()) {
            return
        }
        if (alertDialog == null) {
            alertDialog =
                BaseCommonDialog.BuilderType(getActivity())
                    .setDialogType(BaseCommonDialog.TITLE_TIPS)
                    .setTitle(R.string.permission_set_title)
                    .setContent(getString(R.string.permission_set_context15))
                    .setLeftButton(
                        getString(R.string.button_setup_cancel),
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            dialog.dismiss()
                            alertDialog = null
                        })
                    .setRightButton(
                        getString(R.string.go_to_setting),
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            startActivity(PermissionUtil.getAppDetailSettingIntent(getActivity()))
                            dialog.dismiss()
                            alertDialog = null
                        })
                    .build()
            alertDialog?.setCancelable(false)
        }
        alertDialog?.show()
    }

    /**
     * Image picker through the legacy startActivityForResult; the chosen Uri returns in
     * onActivityResult under requestImageCode.
     */
    private fun goAlbum() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("image/*")
        startActivityForResult(intent, requestImageCode)
    }

    /**
     * Base folder for local copies. Each upload kind uses its own subfolder beneath it.
     */
    private val path: String = Constants.DOWNLAOD_SHARE_IMAGE

    private val requestCodeFile = 0x2222
    /**
     * Handles the album and document pickers. The camera result on Q and later goes through
     * registerPicActivity instead.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
         if (requestCode == requestImageCode) {
            // A cancelled pick returns null data and is ignored.
            if (data != null) {
                val fileUri = data.getData()!!
                takeSuccessLocal(fileUri)
            }
        } else if (requestCode == requestCodeFile && data != null) {
             data.data!!.let {
                 val contentResolver = getActivity().contentResolver
                 val type = contentResolver.getType(it)
                 val tempDocument = path + "userPhotoFile";
                 FileUtil.mkdirs(tempDocument)
                 // The value is split on "_" into an extension and a fallback type;
                 // "pdf_application/pdf" gives "pdf", and the resolver's type wins when it is not
                 // empty.
                 val simple : String? = Utils.getFileExtensionFromUri(getActivity(), it)
                 if (simple!!.isNotEmpty() && simple.contains("_")) {
                     val temp: List<String> = simple.split("_")
                     val simple: String = temp[0]
                     val typeStr: String = if (type.isNullOrEmpty()) temp[1] else type
                     // Accepted formats are matched by substring of the extension; anything else
                     // shows a prompt that the format is wrong and nothing is uploaded.
                     if (simple.contains("png") || simple.contains("jpg")
                         || simple.contains("jpeg") || simple.contains("xlsxl")
                         || simple.contains("xlsl") || simple.contains("pdf")) {
                         try {
                             // Streams the document into tempFile.<ext> in 1 KB chunks, and use
                             // closes both streams.
                             contentResolver.openInputStream(it).use { input ->
                                 FileOutputStream("${path}userPhotoFile/tempFile.$simple").use { fileOut ->
                                     val buffer = ByteArray(1024)
                                     var len: Int
                                     while (input!!.read(buffer).also { len = it } != -1) {
                                         fileOut.write(buffer, 0, len)
                                     }
                                 }
                             }
                         } catch (e: java.lang.Exception) {
                             e.printStackTrace()
                         } finally {
                             // The finally block always runs the upload, even after a failed copy,
                             // with the resolved media type, so documents skip compression.
                             uploadFile("${path}userPhotoFile/tempFile.$simple", typeStr)
                         }
                     } else ToastUitl.showShort("文件格式不正确")
                 }
             }
        }
    }

    private val REQUEST_TYPE_3 = 3

    private val REQUEST_TYPE_4 = 4

    /**
     * Album result. The file names follow the camera callback, then the file is copied and
     * uploaded through the compression path. Any failure shows the upload error message.
     */
    private fun takeSuccessLocal(fileUri: Uri) {
        try {
            var fileTempPath: String? = null
            var fileTempName: String? = null
            if (imageType == REQUEST_TYPE_1) {
                fileTempName = "idCardFace.png"
                fileTempPath = "${path}userPhotoFace/"
            } else if (imageType == REQUEST_TYPE_2) {
                fileTempName = "idCardBack.png"
                fileTempPath = "${path}userPhotoBack/"
            } else if (imageType == REQUEST_TYPE_3) {
                fileTempName = "pic.png"
                fileTempPath = "${path}userPhotoFile/"
            } else {
                fileTempName = "unKnow.png"
                fileTempPath = "${path}userPhotoFile/"
            }

            val fileTemp: File = FileUtil.saveFile(fileTempPath, fileTempName)
            FileUtils.copyFieUriToInnerStorage(getActivity(), fileUri, fileTemp)
            if (Utils.fileIsExists(fileTempPath + fileTempName)) {
                uploadFile(fileTempPath + fileTempName)
            }
        } catch (e: java.lang.Exception) {
            showShortToast(R.string.login_upload_error_code_400)
        }
    }

    /**
     * Two routes. A non-empty media type sends the file as-is, while an empty one compresses it as
     * an image first. Every kind except 5 is limited to 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    private fun uploadFile(path: String?, fileMediaType: String? = "", showLoading : Boolean = true) {
        val file: File = File(path!!)
        if (imageType != REQUEST_TYPE_5&&file.length() > 5 * 1024 * 1024) {
            ToastUitl.showShort("文件不能大于5M")
            return
        }
        if (fileMediaType!!.length > 0) {
            val body: RequestBody = file.asRequestBody(fileMediaType.toMediaTypeOrNull())
            val builder: MultipartBody.Builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("file", file.name, body)
            builder.addFormDataPart("ostype", "Android")
            builder.addFormDataPart(
                "versioncode",
                APKVersionCodeUtils.getVersionCode(getActivity()).toString()
            )
            builder.addFormDataPart("appname", "Alretra 3")
            builder.addFormDataPart("company", "Alretra")
            // The loading timeout posts message 1 after 10 s, and loadingHandler then hides the
            // spinner even if the presenter never answers. removeMessages drops any earlier
            // timeout first.
            if (showLoading) {
                showWait(true)
                loadingHandler.removeMessages(1)
                loadingHandler.sendMessageDelayed(loadingHandler.obtainMessage(1), 10000)
            }

            mPresenter.uploadImageFile(builder.build())
        } else {
            // Compresses to at most 100 KB and 800 px and does not keep the raw file; the result
            // path comes back in onCompressSuccess.
            val config = CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(false) //不保留原始图片
                .create()

            CompressImageUtil(getActivity(), config).compress(path, object : CompressImageUtil.CompressListener {
                override fun onCompressSuccess(imgPath: String) {
                    try {
                        if (TextUtils.isEmpty(imgPath)) {
                            return
                        }
                        val file = File(imgPath)

                        //创建RequestBody，类型与MIME头中的Content-Type对应
                        //根据文件名判断图片类型
                        var typeStr = "image/png"
                        // The content type is chosen by substring of the file name, and later
                        // checks override earlier ones. "a.jpg" becomes image/jpg, and a name with
                        // no match stays image/png.
                        if (file.name.contains("png") || file.name.contains("PNG")) {
                            typeStr = "image/png"
                        }

                        if (file.name.contains("jpg")) {
                            typeStr = "image/jpg"
                        }
                        if (file.name.contains("jpeg") || file.name.contains("JPEG")) {
                            typeStr = "image/jpeg"
                        }
                        val body: RequestBody =
                            file.asRequestBody(typeStr.toMediaTypeOrNull())
                        val builder: MultipartBody.Builder = MultipartBody.Builder()
                        builder.setType(MultipartBody.FORM)
                        builder.addFormDataPart("file", file.name, body)
                        builder.addFormDataPart("ostype", "Android")
                        builder.addFormDataPart(
                            "versioncode",
                            APKVersionCodeUtils.getVersionCode(getActivity()).toString()
                        )
                        builder.addFormDataPart("appname", "Alretra 3")
                        builder.addFormDataPart("company", "Alretra")
                        // The spinner is shown on every compressed upload, and showLoading only
                        // decides whether the 10-second timeout is armed.
                        showWait(true)

                        if (showLoading) {
                            loadingHandler.removeMessages(1)
                            loadingHandler.sendMessageDelayed(loadingHandler.obtainMessage(1), 10000)
                        }

                        mPresenter.uploadImageFile(builder.build())
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }

                // A failed compression does nothing. This branch had not shown the spinner yet, so
                // there is nothing to hide.
                override fun onCompressFailed(imgPath: String, msg: String) {
                }
            })
        }
    }

    /**
     * Routes the returned URL by imageType: 1 and 2 go to the identity dialog, 3 and 4 are added
     * to fileList, and 5 becomes screenSnapshot.
     */
    override fun uploadImageFile(uploadFileResponse: UploadFileResponse?) {
        showWait(false)

        if (uploadFileResponse != null) {
            if (uploadFileResponse.code == 1) {
                if (imageType == REQUEST_TYPE_1) {
                    addUserInfoDialog?.setFaceUrl(uploadFileResponse.data!!.url!!)
                } else if (imageType == REQUEST_TYPE_2) {
                    addUserInfoDialog?.setBackUrl(uploadFileResponse.data!!.url!!)
                } else if (imageType == REQUEST_TYPE_3 || imageType == REQUEST_TYPE_4) {
                    fileList.add(uploadFileResponse.data!!.url!!)
                    fileListAdapter!!.notifyDataSetChanged()
                } else if (imageType == REQUEST_TYPE_5){
                    screenSnapshot = uploadFileResponse.data!!.url!!
                }
            } else {
                // A non-success code is mapped to a message through ResponseTip and shown for 3000
                // ms.
                val errorMsg =
                    ResponseTip.getErrorMsg(
                        getActivity(),
                        uploadFileResponse.code
                    )
                commNotify(errorMsg, 3000)
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Message 1 hides the spinner. uploadFile uses it as a 10-second fallback, and onDestroy
     * removes it so that it cannot fire after the screen is gone.
     */
    private var loadingHandler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1) {
                    showWait(false)
                }
            }
        }

    private var fileListAdapter: FileListAdapter? = null

    /**
     * Certificate URLs in the order they were uploaded; they are joined with semicolons at submit.
     */
    private val fileList = ArrayList<String>()

    /**
     * Drawn custom area. It is null when none is drawn or the drawing is cleared, and the custom
     * style cannot submit while it is null.
     */
    private var noFlyArea: NoFlyAreaBean? = null
    private var screenSnapshot = ""
    override fun onDestroy() {
        super.onDestroy()
        loadingHandler?.removeMessages(1)
    }

    /**
     * The dialog closes only on code 1. Every non-null response re-fetches the verified identity
     * into userInfoBean.
     */
    override fun submitUserInfo(commonResponse: CommonResponse?) {
        showWait(false)
        if (commonResponse != null) {
            if (commonResponse.code == 1) {
                addUserInfoDialog?.dismiss()
                addUserInfoDialog = null
                isAuthentication()
            } else {
                // Clearing the bean before the re-fetch means that if the server has no verified
                // name, step two will block until identity details are entered again.
                userInfoBean = null
                isAuthentication()
                commNotify(ResponseTip.getErrorMsg(getActivity(), commonResponse.code), 3000)
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    override fun isAuthentication(commonResponse: AuthenticationUserInfo?) {
        showWait(false)
        // Updates only when the server returns a non-empty real name, and creates the bean if
        // needed. The name and contact fields are refreshed, but the identity block's visibility
        // changes only at the step-one transition.
        if (commonResponse != null && commonResponse.data != null) {
            if (commonResponse.data!!.getRealname()!!.length > 0) {
                if (userInfoBean == null) {
                    userInfoBean = UserInfoBean()
                }
                userInfoBean!!.setUserInfoName(commonResponse.data!!.getRealname())
                userInfoBean!!.setUserInfoMobile(commonResponse.data!!.getPhone())
                userInfoBean!!.setUserInfoEmail(commonResponse.data!!.getEmail())
                userInfoBean!!.setUserInfoFaceUrl(commonResponse.data!!.getIdentity_card_img1())
                userInfoBean!!.setUserInfoBackUrl(commonResponse.data!!.getIdentity_card_img2())

                mVBind.userInfoName.text = userInfoBean!!.getUserInfoName()
                mVBind.userInfoEmail.text = userInfoBean!!.getUserInfoEmail()
                mVBind.userInfoMobile.text = userInfoBean!!.getUserInfoMobile()
            }
        }
    }

    override fun submitApplyInfo(commonResponse: CommonResponse?) {
        showWait(false)

        // Treats code 200 or 1 as success, with the same counter, event and finish as the direct
        // submission in onClick.
        if (commonResponse!!.code == 200 || commonResponse.code == 1) {
            val nameIndex =SharePerUtils.getSharedInt("unKnowNameIndex",1)
            SharePerUtils.setSharedInt("unKnowNameIndex",nameIndex+1)
            drone.events.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.REFRESH_NO_FLY_CANCEL_APPLY_RECORD,
                ""
            )
            finish()
        }
    }

    /**
     * Code 100 rebuilds deviceData from the server list, and code 998 empties it; initData then
     * reapplies the connected aircraft. A null response or any other code leaves the list
     * unchanged.
     */
    override fun getEquipmentList(deviceList: BaseResponseBean<List<MyEquipment>>?) {
        when (deviceList?.code) {
            100 -> {
                deviceData.clear()
                if (deviceList.data!!.size > 0) {
                    showContent()
                    deviceList.data!!.forEach {
                        // Keeps only devices whose sku maps to a known name through AirName.
                        if (!TextUtils.isEmpty(AirName.obtainDevicName(this,it.sku))) {
                            deviceData.add(it)
                        }
                    }
                    initData()
                } else {
                    initData()
                }
            }

            998 -> {
                deviceData.clear()
                initData()
                // On step two the model list on screen is rebuilt straight away, because it was
                // built from the old device list when step two opened.
                if (stepPosition == 2) {
                    deviceTypeList.clear()
                    deviceData.forEach {
                        if (!TextUtils.isEmpty(it.name))
                            if(it.name!="Zino 2"&&it.name!="Zino 2+"&&it.name!="Zino Pro+")
                                deviceTypeList.add(it.name)
                    }
                    if (deviceTypeList.size > 0) {
                        mVBind.deviceInfoRel.visibility = View.VISIBLE
                        mVBind.addDeviceBtn.visibility = View.GONE
                        selectDeviceTypeIndex = 0
                        mVBind.deviceType.text = deviceTypeList.elementAt(0)
                    } else {
                        mVBind.deviceInfoRel.visibility = View.GONE
                        mVBind.addDeviceBtn.visibility = View.VISIBLE
                    }
                }
            }
        }

    }


    /**
     * When the aircraft is connected and has an activation serial, the matching device is marked
     * and moved to the front, and returns true. For example, [A, B, C] with B's serial becomes [B,
     * A, C]. With no match, initDevice inserts a built entry instead. It returns false when there
     * is no connection or serial.
     */
    private fun initData(): Boolean {
        if (drone.airConnectionStatus.isAirConnection()) {
            if (!TextUtils.isEmpty(drone.airBaseParameters.getActivationSN())) {
                var selectIndex = -1
                var isSelect = false
                deviceData.forEach {
                    it.isSelect = false
                    if (drone.airBaseParameters.getActivationSN() == it.serial_number) {
                        it.isSelect = true
                        isSelect = true
                        device = it
                        selectIndex = deviceData.indexOf(it)
                    }
                }

                if (!isSelect) {
                    initDevice()
                } else {
                    // Removing first and then adding at 0 moves the entry rather than duplicating
                    // it; selectIndex is always set whenever isSelect is true.
                    if (selectIndex != -1) deviceData.removeAt(selectIndex)
                    deviceData.add(0, device)
                }

                return true
            }
        }

        return false
    }

    /**
     * Builds an entry from the connected aircraft. The sku is the first two characters of the
     * activation serial, so serial "AB123" gives "AB", and a serial shorter than 2 characters
     * throws. The name comes from AirName, falling back to the model name.
     */
    private fun initDevice() {
        device.serial_number = drone.airBaseParameters.getActivationSN()
        device.sku =
            drone.airBaseParameters.getActivationSN().substring(0, 2)
        val deviceName = AirName.obtainDevicName(this, device.sku)
        if (!TextUtils.isEmpty(deviceName)) {
            device.name = deviceName!!
        } else {
            device.name = drone.airBaseParameters.getModelName()
        }
        device.email = ""
        device.url = ""
        device.isSelect = true
        val remote = DeviceRemote()
        remote.remote_sn = ""
        remote.drone_sn = device.serial_number
        remote.bind_time = "0"
        device.remote = remote
        val size = deviceData.size
        var isSelect = false
        var position = -1
        var index = 0
        // Finds the last entry still marked selected. When called from initData every mark was
        // just cleared, so the entry goes to index 0.
        while (index < size) {
            val deviceItem = deviceData[index]
            if (deviceItem.isSelect) {
                isSelect = true
                position = index
            }
            index++
        }

        if (isSelect) {
            deviceData.add(position, device)
        } else {
            deviceData.add(0, device)
        }
    }

    /**
     * Acts only while the identity dialog is open. Success here is code 200, unlike the code 1
     * used by the other responses, and every outcome reports to sendCodeResult.
     */
    override fun getTelephoneCode(commonResponse: CommonResponse?) {
        showWait(false)
        if (addUserInfoDialog != null && addUserInfoDialog!!.isShowing()) {
            if (commonResponse != null) {
                if (commonResponse.code == 200) {
                    addUserInfoDialog!!.sendCodeResult(true)
                } else {
                    showShortToast(
                        ResponseTip.getErrorMsg(
                            getActivity(),
                            commonResponse.code,
                            "getTelephoneCode"
                        )
                    )
                    addUserInfoDialog!!.sendCodeResult(false)
                }
            } else {
                showShortToast(getString(R.string.network_error))
                addUserInfoDialog!!.sendCodeResult(false)
            }
        }
    }

    /**
     * Presenter errors arrive by method name. A failed code request also tells the dialog that
     * sending failed, and a failed isAuthentication is silent.
     */
    override fun showMessage(message: String?, method: String?) {
        when (method) {
            "getTelephoneCode" -> {
                showWait(false)
                showShortToast(getString(R.string.network_error))
                addUserInfoDialog?.sendCodeResult(false)
            }

            "submitUserInfo" -> {
                showWait(false)
                showShortToast(getString(R.string.network_error))
            }

            "isAuthentication" -> {}
            else -> {
                showWait(false)
                showShortToast(getString(R.string.network_error))
            }
        }
    }

    override fun showErrorView(msg: String?) {
    }

    /**
     * Always returns true.
     */
    override fun isShowState(): Boolean {
        return true
    }
}
