/*
 * Lets the signed-in user edit their nickname, sex, country and portrait, and sends the changes to
 * the server through the presenter. initWidget loads the cached UserInfoResponse from preferences,
 * fills the form through initData and registers two result launchers: one for the zone picker and
 * one for the camera. Portraits from the camera, the album or the photo library are all copied to
 * one fixed file, which uploadPortraitFile compresses and uploads; a 200 reply then sends the
 * returned image URL. A successful save or portrait upload calls getUserInfoRequest, and its reply
 * is decrypted, stored in preferences and broadcast before the screen finishes or opens home.
 * Presenter replies come back through the View callbacks at the end.
 */
package com.alretra.alretra3.module.user.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.alibaba.fastjson.JSON
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.briverel.takephoto.compress.CompressConfig
import com.briverel.takephoto.compress.CompressImageUtil
import com.briverel.takephoto.model.TResult
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityEditUserInfoBinding
import com.alretra.alretra3.alretraDrone.TakePhotoBaseActivity
import com.alretra.alretra3.alretraDrone.api.RSAsecurity
import com.alretra.alretra3.alretraDrone.api.RsaSecret
import com.alretra.alretra3.alretraDrone.api.bean.CommonResponse
import com.alretra.alretra3.alretraDrone.api.bean.UploadFileResponse
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.api.bean.ZoneBean
import com.alretra.alretra3.alretraDrone.hutils.CustomHelper
import com.alretra.alretra3.alretraDrone.hutils.DeviceIdUtil
import com.alretra.alretra3.alretraDrone.hutils.ImageUtils
import com.alretra.alretra3.alretraDrone.hutils.ResponseTip
import com.alretra.alretra3.module.home.activity.HomeActivity
import com.alretra.alretra3.module.user.bean.PersonalBus
import com.alretra.alretra3.module.welcome.activity.WelcomeActivity
import com.alretra.alretra3.mvp.contract.EditUserInfoContract
import com.alretra.alretra3.mvp.presenterimpl.EditUserInfoPresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.application.AlretraApplication

import java.io.File
import java.io.FileNotFoundException

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The take-photo base class delivers takeSuccess, takeFail and takeCancel from the library picker
 * used below API 29. The contract's View interface is how the presenter hands back each network
 * result.
 */
class EditUserInfoActivity : TakePhotoBaseActivity<EditUserInfoPresenterImpl, ActivityEditUserInfoBinding>(), EditUserInfoContract.View,
    View.OnClickListener{
    private var app: AlretraDroneApplication? = null
    /**
     * Cached profile, replaced by the server's reply in getUserInfo. updateUserInfo,
     * getUserInfoRequest and uploadHeadPortraitFile dereference it with !!, so they need a cached
     * profile to exist.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * Holds the string codes "1", "2" or "3" written by setSex and sent as the "sex" form field.
     * It stays "3" only until initData calls setSex with the cached value.
     */
    private var sex = "3"
    private var chooseZone:ZoneBean? = null
    /**
     * Starts as the code stored in preferences and is replaced by the code of the zone the user
     * picks. check rejects null, empty and "KONG".
     */
    private var countryCode:String? = null
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var registerPicActivity: ActivityResultLauncher<Intent>? = null
    /**
     * MediaStore row created just before the camera launches. The camera callback falls back to it
     * when the result Intent carries no data Uri.
     */
    private var photoUri: Uri? = null
    /**
     * Read from the "IS_FIRST_REGISTER" extra. When true, Skip replaces Back, and a finished save
     * goes to home instead of just closing.
     */
    private var isFirstRegister = false
    /**
     * Base directory. Every portrait source copies into path + "userphoto/username.png" before
     * uploading.
     */
    private val path = Constants.DOWNLAOD_SHARE_IMAGE
    override fun initPreData(): EditUserInfoPresenterImpl {
        return EditUserInfoPresenterImpl(this)
    }

    override fun initWidget() {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        isFirstRegister = intent.getBooleanExtra("IS_FIRST_REGISTER", false)
        if (isFirstRegister) {
            mVBind.tvBack.visibility = View.GONE
            mVBind.tvSkip.visibility = View.VISIBLE
            mVBind.tvSkip.setOnClickListener {
                jumpHome()
            }
        } else {
            mVBind.tvBack.visibility = View.VISIBLE
            mVBind.tvSkip.visibility = View.GONE
            mVBind.tvBack.setOnClickListener {
                finish()
            }
        }
        initData()
        // The zone picker returns its choice as a ZoneBean parcelable under "chooseZone". Only
        // RESULT_OK is handled, so cancelling keeps the current zone.
        registerActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // API 33 (TIRAMISU) and above use the typed getParcelable overload; older levels
                // use the untyped one. With !!, an OK result that has no "chooseZone" extra throws
                // here.
                chooseZone = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.extras?.getParcelable("chooseZone", ZoneBean::class.java)!!
                } else {
                    result.data?.extras?.getParcelable<ZoneBean>("chooseZone")!!
                }
                countryCode = chooseZone?.code
                LogX.e("alex.park log EditUserInfoActivity  chooseZone:$chooseZone  countryCode:$countryCode")
                // Chinese locales show the zone's name and all others show enName. initData uses
                // the same rule.
                if (Utils.isZh(this)) {
                    mVBind.tvUserZone.text = chooseZone?.name
                } else {
                    mVBind.tvUserZone.text = chooseZone?.enName
                }
                // Any OK result enables Save, even if the user picks the same zone again.
                setSaveBg(true)
            }
        }

        registerPicActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if(result?.resultCode == Activity.RESULT_OK){
                try {
                    // The camera was given EXTRA_OUTPUT, so the result often has no data Uri, and
                    // the MediaStore row saved in photoUri is used instead.
                    val fileUri = result.data?.data ?: photoUri

                    // The destination name is fixed, so each new portrait overwrites the previous
                    // local copy.
                    val destFile = FileUtil.saveFile(path + "userphoto/", "username.png").absolutePath
                    LogX.e("alex.park log read external storage file = $fileUri, dest path = $destFile")
                    FileUtils.copyFieUriToInnerStorage(getActivity(), fileUri, File(destFile))
                    // The upload runs only if the copy landed on disk. Otherwise the avatar goes
                    // back to facebig, then facesmall, then the placeholder.
                    if (Utils.fileIsExists(path + "userphoto/" + "username.png")) {
                        uploadPortraitFile(path + "userphoto/" + "username.png")
                    } else {
                        if (!TextUtils.isEmpty(userInfo?.facebig)) {
                            ImageLoaderUtils.displayCircle(mVBind.rivPortrait, userInfo?.facebig, R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login)
                        } else if (!TextUtils.isEmpty(userInfo?.facesmall)) {
                            ImageLoaderUtils.displayCircle(mVBind.rivPortrait, userInfo?.facesmall, R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login)
                        } else {
                            ImageLoaderUtils.displayCircle(mVBind.rivPortrait, "", R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login)
                        }
                    }
                } catch (e: Exception) {
                    // Failures here are only printed, with no toast. takeSuccess and
                    // takeSuccessLocal show an upload-error toast instead.
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Built on the first portrait tap while permissions are denied and kept from then on. The
     * portrait tap returns early whenever this field is non-null.
     */
    private var storagePermissionsDialog: CommonDefaultDialog? = null
    /**
     * Rationale dialog for camera capture. Its buttons set it back to null so the next attempt
     * builds a fresh one.
     */
    private var permissionsDialog:BaseCommonDialog? = null
    private var alertDialog: BaseCommonDialog? = null
    /**
     * Maps 1, 2 and 3 to their sex codes and selects exactly one of the three icons. Any other
     * value leaves sex and the icons unchanged, but Save is still enabled below.
     */
    private fun setSex(type: Int) {
        when (type) {
            1 -> {
                sex = "1"
                mVBind.imgUserMan.isSelected = true
                mVBind.imgUserWoman.isSelected = false
                mVBind.imgUserSecret.isSelected = false
            }
            2 -> {
                sex = "2"
                mVBind.imgUserMan.isSelected = false
                mVBind.imgUserWoman.isSelected = true
                mVBind.imgUserSecret.isSelected = false
            }
            3 -> {
                sex = "3"
                mVBind.imgUserMan.isSelected = false
                mVBind.imgUserWoman.isSelected = false
                mVBind.imgUserSecret.isSelected = true
            }
        }
        setSaveBg(true)
    }

    /**
     * Called from initWidget and again from dealRegisterSuccess after a refresh. Each call adds
     * the text watchers and click listeners again.
     */
    private fun initData() {
        // Defaults to "" when nothing is stored, so check blocks saving until a zone is chosen.
        countryCode = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME,"")
        if (Utils.isZh(this)) {
            // Parses the raw country resource on every call and looks up the stored code. If no
            // zone matches, ?. leaves the label text null.
            mVBind.tvUserZone.text = FileUtils.getZoneBean(FileUtils.getZoneDatas(resources.openRawResource(R.raw.coutrycode)),countryCode)?.name
        } else {
            mVBind.tvUserZone.text = FileUtils.getZoneBean(FileUtils.getZoneDatas(resources.openRawResource(R.raw.coutrycode)),countryCode)?.enName
        }
        mVBind.edUserName.addTextChangedListener(userNameWatcher)
        mVBind.edUserEmail.addTextChangedListener(userEmailWatcher)
        mVBind.reSave.setOnClickListener(this)
        mVBind.llUserMan.setOnClickListener(this)
        mVBind.llUserWoman.setOnClickListener(this)
        mVBind.llUserSecret.setOnClickListener(this)
        mVBind.rlUserZoneLay.setOnClickListener(this)
        mVBind.rlPortraitLay.setOnClickListener(this)
        // Avatar priority: the server's large image, then the small one, then the local portrait
        // copy, then the placeholder drawable.
        if (!TextUtils.isEmpty(userInfo?.facebig)) {
            ImageLoaderUtils.displayCircle(
                mVBind.rivPortrait,
                userInfo?.facebig,
                R.drawable.image_head_is_not_login,
                R.drawable.image_head_is_not_login
            )
        } else if (!TextUtils.isEmpty(userInfo?.facesmall)) {
            ImageLoaderUtils.displayCircle(
                mVBind.rivPortrait,
                userInfo?.facesmall,
                R.drawable.image_head_is_not_login,
                R.drawable.image_head_is_not_login
            )
        } else {
            if (Utils.fileIsExists(path + "userphoto/" + "username.png")) {
                try {
                    // If loading the local copy throws, the placeholder drawable is shown instead.
                    ImageLoaderUtils.displayCircle(mVBind.rivPortrait, path + "userphoto/" + "username.png")
                } catch (e: Exception) {
                    mVBind.rivPortrait.setImageResource(R.drawable.image_head_is_not_login)
                }
            } else {
                ImageLoaderUtils.displayCircle(mVBind.rivPortrait, "", R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login)
            }
        }
        // Shows the nickname when there is one, otherwise the account username. userNameWatcher
        // compares against these same two values.
        if (userInfo?.app_nick.isNullOrEmpty()) {
            mVBind.edUserName.setText(userInfo?.username)
        } else {
            mVBind.edUserName.setText(userInfo?.app_nick)
        }
        // An email already on file makes the field read-only. Only an empty email can be edited.
        if (!TextUtils.isEmpty(userInfo?.email)) {
            mVBind.edUserEmail.setText(userInfo?.email)
            mVBind.edUserEmail.isEnabled = false
        } else {
            mVBind.edUserEmail.isEnabled = true
        }
        // Order matters here: setSex runs after this line and itself calls setSaveBg(true). The !!
        // also requires the cached profile to contain a sex value.
        setSaveBg(false)
        setSex(userInfo?.sex!!)
    }

    /**
     * The permission set is chosen once, when the activity is constructed, based on whether the
     * SDK level is at least 33.
     */
    private var storageAndCameraPermissions =
        if (Build.VERSION.SDK_INT >= 33) scMT33Permissions else scBELOW33Permissions

    private var storagePermissions = storageBELOW33Permissions
    /**
     * Forwards tipCode unchanged. onClick passes 2 when storage permission is refused before a
     * save.
     */
    fun jumpGoSetDialog(tipCode: Int) {
        PermissionUtil.showGoSetDialog(getActivity(), tipCode, false)
    }
    /**
     * With every permission granted, capture starts straight away. If permissions are missing and
     * an earlier request was refused, the settings dialog opens. Otherwise a rationale dialog
     * appears, and its right button runs jumpPhoto to request the permissions.
     */
    fun jumpPhotoWithCheckPermissions() {
        val deniedPermissions = PermissionReq.getDeniedPermissions(
            getActivity(),
            storageAndCameraPermissions
        )
        if (deniedPermissions.isEmpty()) {
            // API 29 and above write the photo into a new Downloads MediaStore row, and the result
            // arrives in registerPicActivity. Older levels use the library picker, whose result
            // arrives in takeSuccess.
            if (Build.VERSION.SDK_INT >= 29) {
                val contentValues = ContentValues()
                // A millisecond timestamp name keeps repeated captures from colliding in
                // Downloads/Alretra/myphoto.
                val picName = "${System.currentTimeMillis()}.png"
                contentValues.put(MediaStore.Downloads.DISPLAY_NAME, picName)
                contentValues.put(MediaStore.Downloads.MIME_TYPE, "image/png")
                contentValues.put(MediaStore.Downloads.TITLE, picName)
                contentValues.put(
                    MediaStore.Downloads.RELATIVE_PATH,
                    "${Environment.DIRECTORY_DOWNLOADS}/Alretra/myphoto"
                )
                // insert can return null. In that case a null EXTRA_OUTPUT is passed and photoUri
                // becomes null.
                val insertUri = getActivity().contentResolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues
                )
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, insertUri)
                // Saved so the result callback can find the image when the camera returns no data
                // Uri.
                photoUri = insertUri
                // Grants the camera app write access to the row. Plain assignment replaces any
                // flags set earlier.
                intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                registerPicActivity?.launch(intent)
            } else {
                CustomHelper.selectPic(getActivity(), "takePhoto", takePhoto)
            }
        } else {
            // jumpPhoto's onDenied sets this flag. After one refusal, later taps skip the
            // rationale dialog and offer the app settings screen.
            if (PreferencesUtils.getInstance()
                    .getBoolean("STORAGEANDCAMERAPERMISSIONSFORBID", false)
            ) {
                showPermissionDialog()
            } else {
                // Returns when a dialog object exists but is not showing. A dialog that is already
                // showing falls through to show() again.
                if (permissionsDialog != null && !permissionsDialog?.isShowing!!) {
                    return
                }
                if (permissionsDialog == null) {
                    permissionsDialog = BaseCommonDialog.BuilderType(getActivity())
                        .setDialogType(BaseCommonDialog.TITLE_TIPS)
                        .setTitle(R.string.permission_set_title)
                        .setContent(getString(R.string.permission_set_context15))
                        .setLeftButton(getString(R.string.button_setup_cancel)) { dialog, _ ->
                            dialog.dismiss()
                            permissionsDialog = null
                        }
                        .setRightButton(getString(R.string.permission_set_context14)) { dialog, _ ->
                            jumpPhoto()
                            dialog.dismiss()
                            permissionsDialog = null
                        }
                        .build()
                    // Not cancelable, so only its two buttons close it and clear the field.
                    permissionsDialog?.setCancelable(false)
                }
                permissionsDialog?.show()
            }
        }
    }

    /**
     * Runs the system permission request. On grant it starts the same capture flow as
     * jumpPhotoWithCheckPermissions. On denial it stores STORAGEANDCAMERAPERMISSIONSFORBID, so
     * later attempts go straight to the settings dialog.
     */
    fun jumpPhoto() {
        PermissionReq.with(this)
            .permissions(*storageAndCameraPermissions)
            .result(object : ResultListener() {
                override fun onGranted() {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val contentValues = ContentValues()
                        val picName = "${System.currentTimeMillis()}.png"
                        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, picName)
                        contentValues.put(MediaStore.Downloads.MIME_TYPE, "image/png")
                        contentValues.put(MediaStore.Downloads.TITLE, picName)
                        contentValues.put(
                            MediaStore.Downloads.RELATIVE_PATH,
                            "${Environment.DIRECTORY_DOWNLOADS}/Alretra/myphoto"
                        )
                        val insertUri = getActivity().contentResolver.insert(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues
                        )
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, insertUri)
                        photoUri = insertUri
                        intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        registerPicActivity?.launch(intent)
                    } else {
                        CustomHelper.selectPic(getActivity(), "takePhoto", takePhoto)
                    }
                }

                override fun onDenied() {
                    PreferencesUtils.getInstance().putBoolean("STORAGEANDCAMERAPERMISSIONSFORBID", true)
                    showPermissionDialog()
                }
            }).request()
    }

    /**
     * Uses the same guard as the capture rationale dialog. The right button opens this app's
     * details page in system settings so the user can grant permissions by hand.
     */
    fun showPermissionDialog() {
        if (alertDialog != null && !alertDialog?.isShowing!!) {
            return
        }
        if (alertDialog == null) {
            alertDialog = BaseCommonDialog.BuilderType(getActivity())
                .setDialogType(BaseCommonDialog.TITLE_TIPS)
                .setTitle(R.string.permission_set_title)
                .setContent(getString(R.string.permission_set_context15))
                .setLeftButton(getString(R.string.button_setup_cancel)) { dialog, _ ->
                    dialog.dismiss()
                    alertDialog = null
                }
                .setRightButton(getString(R.string.go_to_setting)) { dialog, _ ->
                    startActivity(PermissionUtil.getAppDetailSettingIntent(getActivity()))
                    dialog.dismiss()
                    alertDialog = null
                }
                .build()
            alertDialog?.setCancelable(false)
        }
        alertDialog?.show()
    }

    // 1: take a photo, 2: pick from the album
    @SuppressLint("HandlerLeak")
    val handlerphoto: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    jumpPhotoWithCheckPermissions()
                }
                2 -> {
                    goAlbum()
                }
            }
            super.handleMessage(msg)
        }
    }
    /**
     * Request code for the album picker. onActivityResult handles only results carrying this code.
     */
    private val REQUEST_IMAGE_CODE = 0x1111
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    internal fun goAlbum() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("image/*")
        startActivityForResult(intent, REQUEST_IMAGE_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick usually has no Intent and is skipped. An Intent without a data Uri
        // makes the !! throw.
        if (requestCode == REQUEST_IMAGE_CODE && data != null) {
            val fileUri = data.data!!
            takeSuccessLocal(fileUri)
        }
    }

    /**
     * Checks the nickname first, then the country, and shows only the first failing tip for 3000
     * ms. A country code of "KONG" is treated as missing.
     */
    fun check(): Boolean {
        var tip = ""
        if (mVBind.edUserName.text.toString().isEmpty()) {
            tip = getString(R.string.login_no_nick_name)
            commNotify(tip, 3000)
            return false
        }
        if (countryCode.isNullOrEmpty() || "KONG" == countryCode) {
            tip = getString(R.string.login_no_country)
            commNotify(tip, 3000)
            return false
        }
        return true
    }

    /**
     * The loading indicator stays up until a presenter callback hides it. The email field is not
     * part of this form. The country!! is covered by check having passed first.
     */
    private fun updateUserInfo() {
        showWait(true)
        val builder = FormBody.Builder()
        builder.add("id", userInfo!!.id)
        builder.add("username", userInfo!!.username)
        builder.add("sex", sex)
        LogX.e("alex.park log EditUserInfoActivity updateUserInfo countryCode:$countryCode")
        builder.add("country", countryCode!!)
        builder.add("nick", mVBind.edUserName.text.toString())
        // The stored token is encrypted afresh for every request. getUserInfoRequest and
        // uploadHeadPortraitFile do the same.
        builder.add("token",RSAsecurity.getDESAndRSAEncrypt(userInfo!!.token))
        builder.add("deviceid", DeviceIdUtil.getDeviceId(getActivity()))
        mPresenter.updateUserInfo(builder.build())
    }

    /**
     * Opens home, clears IS_CUSTOMER_MODE, and closes WelcomeActivity as well as this screen so
     * Back does not return to the registration flow.
     */
    private fun jumpHome() {
        openActivity(HomeActivity::class.java)
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", false)
        AppManager.getAppManager().finishActivity(WelcomeActivity::class.java)
        finish()
    }

    /**
     * Changes the button's color and its enabled state together, so a grey Save button can never
     * be tapped.
     */
    private fun setSaveBg(enable: Boolean) {
        if (enable) {
            mVBind.reSave.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.main_color))
            mVBind.reSave.isEnabled = true
        } else {
            mVBind.reSave.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_999999))
            mVBind.reSave.isEnabled = false
        }
    }

    private val userNameWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // Enables Save only when the text differs from both the nickname and the username.
            // Nothing here disables it again if the user restores the original text.
            if (mVBind.edUserName.text.toString() != userInfo?.app_nick && mVBind.edUserName.text.toString() != userInfo?.username) {
                setSaveBg(true)
            }
        }
    }

    private val userEmailWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // Any difference from the stored email enables Save. A null stored email compared with
            // "" still counts as a difference.
            if (mVBind.edUserEmail.text.toString() != userInfo?.email) {
                setSaveBg(true)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.reSave -> {
                if (check()) {
                    // Saving first requests storage permissions. On grant the update is sent; on
                    // denial the go-to-settings dialog opens with tip code 2.
                    PermissionReq.with(this)
                        .permissions(*storagePermissions)
                        .result(object : ResultListener() {
                            override fun onGranted() {
                                updateUserInfo()
                            }

                            override fun onDenied() {
                                jumpGoSetDialog(2)
                            }
                        }).request()
                }
            }
            R.id.llUserMan -> {
                setSex(1)
            }
            R.id.llUserWoman -> {
                setSex(2)
            }
            R.id.llUserSecret -> {
                setSex(3)
            }
            R.id.rlUserZoneLay -> {
                val req = Bundle()
                req.putString("code", countryCode)
                // The current code is passed as "code". The chosen zone comes back through the
                // registerActivity callback.
                val intent = Intent(getActivity(), SelectZoneActivity::class.java)
                intent.putExtras(req)
                registerActivity?.launch(intent)
            }
            R.id.rlPortraitLay -> {
                // Only storage permissions are checked here, with a different set on API 33 and
                // above. Camera permission is checked later, once the user picks the camera from
                // the sheet.
                val denied = PermissionReq.getDeniedPermissions(
                    this,
                    if (Build.VERSION.SDK_INT >= 33) getStoragePermissionsUp13() else this.storagePermissions
                )
                if (denied.isEmpty()) {
                    // The sheet posts what = 1 (camera) or 2 (album) to handlerphoto.
                    ImageUtils.showSheetPic(getActivity(), handlerphoto);
                    return
                }
                if (storagePermissionsDialog != null) {
                    return
                }
                storagePermissionsDialog = CommonDefaultDialog.Builder(getActivity())
                    .addTitle(getString(R.string.warm_tip))
                    .addContent(getString(R.string.permission_set_context13))
                    .addCancelText(getString(R.string.google_shelves_updata_deny))
                    .addConfirmText(getString(R.string.google_shelves_updata_accept))
                    .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                        // Asks for the same permissions that were checked above, and opens the
                        // picture sheet if they are granted.
                        override fun doConfirm() {
                            PermissionReq.with(getActivity())
                                .permissions(*if (Build.VERSION.SDK_INT >= 33) getStoragePermissionsUp13() else storagePermissions)
                                .result(object : ResultListener() {
                                    override fun onGranted() {
                                        super.onGranted()
                                        ImageUtils.showSheetPic(getActivity(), handlerphoto)
                                    }

                                    override fun onDenied() {
                                        super.onDenied()
                                        // Records the refusal under STORAGEPERMISSIONSFORBID.
                                        PreferencesUtils.getInstance()
                                            .putBoolean("STORAGEPERMISSIONSFORBID", true)
                                    }
                                }).request()
                        }

                        override fun doCancel() {

                        }
                    })
                    .build();
                storagePermissionsDialog!!.show()
                return;
            }
            else -> {

            }
        }
    }

    override fun takeCancel() {
        super.takeCancel()
    }

    override fun takeFail(result: TResult?, msg: String) {
        super.takeFail(result, msg)
    }

    /**
     * Result path of the library picker used below API 29. The file path becomes a file Uri below
     * API 24 and a FileProvider Uri (authority packageName + ".fileprovider") from 24 on, then
     * goes through the same copy-then-upload steps as the camera callback.
     */
    override fun takeSuccess(result: TResult) {
        super.takeSuccess(result)
        if (!TextUtils.isEmpty(result.image.originalPath)) {
            try {
                val imageUri = if (Build.VERSION.SDK_INT < 24) {
                    Uri.fromFile(File(result.image.originalPath))
                } else {
                    FileProvider.getUriForFile(
                        getActivity(), getActivity().packageName + ".fileprovider",
                        File(result.image.originalPath)
                    )
                }

                val destFile = FileUtil.saveFile(path + "userphoto/", "username.png").absolutePath
                LogX.e("alex.park log read external storage file = ${imageUri}, dest path = $destFile")
                FileUtils.copyFieUriToInnerStorage(getActivity(), imageUri, File(destFile))
                if (Utils.fileIsExists(path + "userphoto/"+"username.png")) {
                    uploadPortraitFile(path + "userphoto/"+"username.png")
                } else {
                    if (!TextUtils.isEmpty(userInfo?.facebig)) {
                        ImageLoaderUtils.displayCircle(mVBind.rivPortrait, userInfo?.facebig, R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login)
                    } else if (!TextUtils.isEmpty(userInfo?.facesmall)) {
                        ImageLoaderUtils.displayCircle(mVBind.rivPortrait, userInfo?.facesmall, R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login)
                    } else {
                        ImageLoaderUtils.displayCircle(mVBind.rivPortrait, "", R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login)
                    }
                }
            } catch (e: Exception) {
                // Any failure while building the Uri or copying shows the upload-error toast, and
                // the avatar is left unchanged.
                showShortToast(R.string.login_upload_error_code_400)
            }
        }
    }

    /**
     * Album result path. Same copy, upload and fallback steps as takeSuccess, starting from the
     * Uri the picker returned.
     */
    private fun takeSuccessLocal(fileUri:Uri) {
        try {
            val destFile = FileUtil.saveFile(path + "userphoto/", "username.png").absolutePath
            LogX.e("alex.park log read external storage file = ${fileUri}, dest path = $destFile")
            FileUtils.copyFieUriToInnerStorage(getActivity(), fileUri, File(destFile))
            if (Utils.fileIsExists(path + "userphoto/"+"username.png")) {
                uploadPortraitFile(path + "userphoto/"+"username.png")
            } else {
                if (!TextUtils.isEmpty(userInfo?.facebig)) {
                    ImageLoaderUtils.displayCircle(mVBind.rivPortrait, userInfo?.facebig, R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login)
                } else if (!TextUtils.isEmpty(userInfo?.facesmall)) {
                    ImageLoaderUtils.displayCircle(mVBind.rivPortrait, userInfo?.facesmall, R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login)
                } else {
                    ImageLoaderUtils.displayCircle(mVBind.rivPortrait, "", R.drawable.image_head_is_not_login, R.drawable.image_head_is_not_login)
                }
            }
        } catch (e: Exception) {
            showShortToast(R.string.login_upload_error_code_400)
        }
    }

    /**
     * Shows the uncompressed local image right away, then compresses it to at most 100 * 1024 =
     * 102400 bytes and 800 pixels without keeping the raw file. The compressed file is uploaded as
     * multipart form data.
     */
    private fun uploadPortraitFile(path:String) {
        showWait(true)
        ImageLoaderUtils.displayCircle(mVBind.rivPortrait, path)
        val config = CompressConfig.Builder()
            .setMaxSize(100 * 1024)
            .setMaxPixel(800)
            .enableReserveRaw(false)
            .create()
        CompressImageUtil(getActivity(), config).compress(path,
            object : CompressImageUtil.CompressListener {
                override fun onCompressSuccess(imgPath: String) {
                    try {
                        // An empty path returns without sending anything.
                        if (TextUtils.isEmpty(imgPath)) {
                            return
                        }
                        val file = File(imgPath)
                        // later matches take precedence: png, then jpg, then jpeg
                        var mimeType = "image/png"
                        // Worked example: "a_png.jpg" matches both "png" and "jpg", so the result
                        // is image/jpg. "b.jpeg" matches only "jpeg", giving image/jpeg. A name
                        // with none of these stays image/png.
                        if (file.name.contains("png") || file.name.contains("PNG")) {
                            mimeType = "image/png"
                        }
                        if (file.name.contains("jpg") || file.name.contains("JPG")) {
                            mimeType = "image/jpg"
                        }
                        if (file.name.contains("jpeg") || file.name.contains("JPEG")) {
                            mimeType = "image/jpeg"
                        }
                        val body: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull());
                        val builder = MultipartBody.Builder()
                        builder.setType(MultipartBody.FORM);
                        // The file goes in the "image" part under its own name, along with fixed
                        // ostype, versioncode and appname fields.
                        builder.addFormDataPart("image", file.name, body)
                        builder.addFormDataPart("ostype", "Android")
                        builder.addFormDataPart("versioncode", "170051157")
                        builder.addFormDataPart("appname", "Alretra 3")
                        mPresenter.uploadHeadPortraitFile(builder.build())
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }

                // Hides the loading indicator and shows the upload-error toast. The avatar keeps
                // showing the uncompressed local image set above.
                override fun onCompressFailed(imgPath: String, msg: String) {
                    showWait(false)
                    showShortToast(R.string.login_upload_error_code_400)
                }
            })
    }

    /**
     * Unregisters both launchers before the base teardown, so no pending result is delivered to a
     * destroyed screen.
     */
    override fun onDestroy() {
        if (registerActivity != null) {
            registerActivity!!.unregister()
        }
        if (registerPicActivity != null) {
            registerPicActivity!!.unregister()
        }
        super.onDestroy()
    }

    /**
     * Decrypts the token from the fresh profile and stores both the profile JSON (USERBEAN) and
     * the token (TOKEN). It then refreshes the form and posts a sticky PersonalBus(1), so
     * subscribers that register later still receive it. Finally it finishes the screen, or goes
     * home on first registration.
     */
    private fun dealRegisterSuccess() {
        val decryptBase64string = RsaSecret.decryptByPublic(userInfo?.token, 20)
        userInfo?.token = decryptBase64string
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(userInfo))
        PreferencesUtils.getInstance().putString("TOKEN", decryptBase64string)
        initData()
        RxBus.getDefault().postSticky(PersonalBus(1))
        showWait(false)
        if (isFirstRegister) {
            jumpHome()
        } else {
            finish()
        }
    }

    /**
     * Does nothing. Failures are reported through the showMessage overloads instead.
     */
    override fun showErrorView(msg: String) {
    }

    /**
     * On 200, the returned image URL is sent with sendUserImgUrl. Outside first registration, the
     * profile is also fetched at the same time, without waiting for that reply. Other codes and a
     * null reply hide the loading indicator and show an error.
     */
    override fun uploadHeadPortraitFile(uploadFileResponse: UploadFileResponse?) {
        if (uploadFileResponse != null) {
            if (uploadFileResponse.code == 200) {
                val builder = FormBody.Builder()
                builder.add("id", userInfo!!.id)
                builder.add("imgurl", uploadFileResponse.imgurl)
                builder.add("token",RSAsecurity.getDESAndRSAEncrypt(userInfo!!.token))
                builder.add("deviceid", DeviceIdUtil.getDeviceId(getActivity()))
                mPresenter.sendUserImgUrl(builder.build())
                // During first registration the profile is not fetched after a portrait upload, so
                // the screen stays open until Save or Skip.
                if (!isFirstRegister) {
                    getUserInfoRequest()
                }
            } else {
                showWait(false)
                val msg = ResponseTip.getErrorMsg(getActivity(), uploadFileResponse.code)
                commNotify(msg, 3000)
            }
            LogX.e("alex.park log onSuccess " + uploadFileResponse)
        } else {
            showWait(false)
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Fetches the latest profile. Its reply lands in getUserInfo, which on 200 runs
     * dealRegisterSuccess and closes the screen.
     */
    private fun getUserInfoRequest() {
        val builder = FormBody.Builder()
        builder.add("id", userInfo!!.id)
        builder.add("username", userInfo!!.username)
        builder.add("token",RSAsecurity.getDESAndRSAEncrypt(userInfo!!.token))
        builder.add("deviceid", DeviceIdUtil.getDeviceId(getActivity()))
        mPresenter.getUserInfo(builder.build())
    }

    /**
     * Hides the loading indicator on every path. On 200 it shows the update tip; any other code is
     * turned into a message by ResponseTip using the "editUserInfo" context.
     */
    override fun sendUserImgUrl(commonResponse: CommonResponse?) {
        showWait(false)
        if (commonResponse != null) {
            if (commonResponse.code == 200) {
                commNotify(getString(R.string.login_update_error_code_200), 3000)
            } else {
                val msg = ResponseTip.getErrorMsg(getActivity(), commonResponse.code, "editUserInfo")
                commNotify(msg, 3000)
            }
            LogX.e("alex.park log onSuccess " + commonResponse)
        } else {
            showWait(false)
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * On 200 the loading indicator stays up while the profile is fetched, and getUserInfo's path
     * hides it. Other codes and a null reply hide it at once.
     */
    override fun updateUserInfo(commonResponse: CommonResponse?) {
        if (commonResponse != null) {
            if (commonResponse.code == 200) {
                commNotify(getString(R.string.login_update_success_200), 3000)
                getUserInfoRequest()
            } else {
                showWait(false)
                val msg = ResponseTip.getErrorMsg(getActivity(), commonResponse.code, "editUserInfo")
                commNotify(msg, 3000)
            }
            LogX.e("alex.park log onSuccess " + commonResponse)
        } else {
            showWait(false)
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Replaces the cached profile before dealRegisterSuccess stores it. A failing code goes
     * through the login error mapping rather than the "editUserInfo" one.
     */
    override fun getUserInfo(userInfoResponse: UserInfoResponse?) {
        if (userInfoResponse != null) {
            LogX.e("alex.park log onSuccess " + userInfoResponse)
            if (userInfoResponse.code == 200) {
                userInfo = userInfoResponse
                dealRegisterSuccess()
            } else {
                showWait(false)
                showShortToast(ResponseTip.getLoginErrorMsg(this, userInfoResponse.code))
            }
        } else {
            showWait(false)
            showShortToast(getString(R.string.network_error))
        }
    }

    /**
     * Called with a code: always shows the generic network error, whatever the code and method
     * are.
     */
    override fun showMessage(code: Int, method: String) {
        showWait(false)
        showShortToast(getString(R.string.network_error))
    }

    /**
     * Called with a message string: shows that text as given.
     */
    override fun showMessage(msg: String?, method: String?) {
        showWait(false)
        showShortToast(msg)
    }

    /**
     * Both flags are fixed to true for this screen.
     */
    override fun isLandscapeMode(): Boolean {
        return true
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }
}
