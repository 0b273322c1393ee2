package com.alretra.alretra3.module.home.activity

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.briverel.feedback.helper.SystemErrorUpload
import com.briverel.hubsanlib.commonutils.HViewUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityHomeBinding
import com.alretra.alretra3.alretraDrone.BaseParamEventActivity
import com.alretra.alretra3.alretraDrone.api.RSAsecurity
import com.alretra.alretra3.alretraDrone.api.bean.UserInfoResponse
import com.alretra.alretra3.alretraDrone.hutils.DeviceIdUtil
import com.alretra.alretra3.module.cutvideo.db.DBDao
import com.alretra.alretra3.module.cutvideo.db.VideoPhotos
import com.alretra.alretra3.module.cutvideo.util.AlxImageLoader
import com.alretra.alretra3.module.cutvideo.util.CutUtil
import com.alretra.alretra3.module.findPlane.ui.FindAirActivity
import com.alretra.alretra3.module.home.dialog.CheckAirPaddleDialog
import com.alretra.alretra3.module.login.activity.LoginActivity
import com.alretra.alretra3.module.newCut.utils.CutConstants
import com.alretra.alretra3.module.user.bean.UserBean
import com.alretra.alretra3.module.user.utils.UCenterCallBack
import com.alretra.alretra3.module.user.utils.UcPreserter
import com.alretra.alretra3.mvp.contract.HomeContract
import com.alretra.alretra3.mvp.presenterimpl.HomePresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.PreferencesUtils
import java.io.File
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.FormBody

class HomeActivity : BaseParamEventActivity<HomePresenterImpl, ActivityHomeBinding>(),
    HomeContract.View,
    UCenterCallBack, View.OnClickListener {

    private var ucpreserter: UcPreserter? = null
    private var userInfo: UserInfoResponse? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var checkDialog: CheckAirPaddleDialog? = null
    private var systemErrorUpload: SystemErrorUpload? = null
    private var single: ExecutorService? = Executors.newSingleThreadExecutor()

    private val videolist: MutableList<VideoPhotos> = ArrayList()
    private val piclist: MutableList<VideoPhotos> = ArrayList()
    private lateinit var mHandler: Handler
    private lateinit var mTimeHandler: Handler
    private lateinit var mTimeRunnable: Runnable

    private fun toFindPlane() {
        // Unless isProhibit returns 1 for request 1, an explanation dialog comes first and the
        // permission is asked only after the user confirms. Cancelling leaves location as it is.
        if (PermissionUtil.isProhibit(activity, 1) != 1) {
            CommonDefaultDialog.Builder(activity)
                .addTitle(getString(R.string.warm_tip))
                .addContent(getString(R.string.google_shelves_updata_tip))
                .addCancelText(getString(R.string.google_shelves_updata_deny))
                .addConfirmText(getString(R.string.google_shelves_updata_accept))
                .addClickListener(object : CommonDefaultDialog.OnCommonClickListener {
                    override fun doCancel() {
                    }
                    override fun doConfirm() {
                        PermissionReq.with(activity).permissions(*locationPermissions)
                            .result(object : ResultListener() {
                                override fun onGranted() {
                                    super.onGranted()
                                    // Location is turned on only after the grant; a denial turns
                                    // it off.
                                    drone.gpsManager.openLocation()
                                    openActivity(FindAirActivity::class.java)
                                }

                                override fun onDenied() {
                                    drone.gpsManager.closeLocation()
                                }
                            }).request()
                    }
                }).build().show()
        } else {
            PermissionReq.with(activity).permissions(*locationPermissions)
                .result(object : ResultListener() {
                    override fun onGranted() {
                        super.onGranted()
                        drone.gpsManager.openLocation()
                        openActivity(FindAirActivity::class.java)
                    }

                    override fun onDenied() {
                        drone.gpsManager.closeLocation()
                        // When the explanation was skipped and the user still denies, they are
                        // sent to the system settings instead.
                        PermissionUtil.showGoSetDialog(
                            activity,
                            1,
                            false
                        )
                    }
                }).request()
        }
    }

    /**
     * 进入商城
     */
    private fun toShopping(){
        webLoginRequest("toShop")
    }

    override fun getResult(content: String?) {
        try {
            val gson = Gson()
            val bean: UserBean = gson.fromJson<UserBean>(content, UserBean::class.java)
            val message = mHandler.obtainMessage()
            // Code 0 sends no message. Every other code is turned into a notice text first, even
            // for codes that then take the mall branch.
            if (bean.code != 0) {
                var resultStatus = "" + bean.code
                val resultValueNotify: String = ucpreserter!!.processingInfo(bean, bean.code)
                LogX.e(
                    "jane.doe log r------------------" + bean.code + "  ,resultValueNotify:" + resultValueNotify
                )
                // The code is compared as a string. 209, 210 and 211 open the mall link (what = 7,
                // with "url" and "paramet" in the bundle); all other codes show the notice (what =
                // 2).
                when (resultStatus) {
                    "209", "210", "211" -> {
                        // The mall URL and language are copied into the shared app state before
                        // the link parameters are built from it.
                        app.gsonBean.apiversion = bean.apiversion
                        app.gsonBean.mallurl = bean.data.mallurl
                        app.gsonBean.lang = bean.data.applang
                        val paramet = app.ucPreserter.directAccessMallLink(2)
                        val bundle = Bundle()
                        bundle.putString("url", app.gsonBean.mallurl)
                        bundle.putString("paramet", paramet)
                        message.data = bundle
                        message.what = 7
                        mHandler.sendMessage(message)
                        LogX.e("jane.doe log ======209=====")
                    }
                    else -> {
                        message.what = 2
                        message.obj = resultValueNotify
                        mHandler.sendMessage(message)
                    }
                }
            }
        } catch (e: java.lang.Exception) {

        }
    }

    private fun startRegisterTimerTask() {
        // Removing the pending run first keeps at most one timer queued; each call restarts the
        // full 6 s delay.
        stopRegisterTime()
        mTimeHandler.postDelayed(mTimeRunnable, 6000)
    }

    fun stopRegisterTime() {
        mTimeHandler.removeCallbacks(mTimeRunnable)
    }

    /**
     * This needs a saved user with a username and token. If either is null, the !! throws after
     * the wait indicator is already shown.
     */
    private fun webLoginRequest(type: String) {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        showWait(true)
        val formbody = FormBody.Builder()
        formbody.add("username", userInfo?.username!!)
        // The country is sent as an empty string when none was saved.
        val country = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        formbody.add("country", country)
        formbody.add(
            "token",
            RSAsecurity.getDESAndRSAEncrypt(userInfo?.token!!)
        )
        val deviceId = DeviceIdUtil.getDeviceId(activity)
        formbody.add("deviceid", deviceId)
        mPresenter.webLogin(formbody.build(),type)
    }

    private fun gotoLogin() {
        openActivity(LoginActivity::class.java)
    }

    private fun uploadErrorLog() {
        val user = PreferencesUtils.getInstance().prefUserInfo
        if (user != null) {
            // An empty email leaves the previously set static address in place.
            if (!TextUtils.isEmpty(user.email)) {
                SystemErrorUpload.useremail = user.email
            }
        }
        systemErrorUpload!!.autoUploadError()
    }

    private fun checkCount() {
        val count = PreferencesUtils.getInstance().getInt("CHECK_FLY_COUNT", 0)
        // The counter is reset before the dialog opens, so the dialog shows once each time the
        // count reaches 5.
        if (count >= 5) {
            PreferencesUtils.getInstance().putInt("CHECK_FLY_COUNT", 0)
            checkDialog = CheckAirPaddleDialog(activity)
            checkDialog?.show()
        }
    }

    /**
     * Moves media records whose files lie outside the app's private data folder
     * into the private crop folders and re-saves them with the new paths.
     */
    private fun moveMedia2Pri() {
        var isStart = false
        try {
            videolist.addAll(DBDao.selectData("0"))
            val size = videolist.size
            for (i in 0 until size) {
                val photos = videolist[i]
                // A record already under the app's private data folder stays as it is. Any other
                // record has its row deleted here and is kept in the list, so the worker below can
                // copy its file and save it again under a new path.
                if (photos.photoVideoPath.contains("com.alretra.alretra3/files/alretra3/data/alretra")) {
                    continue
                }
                // This is set once any record needs moving; only then is the wait indicator shown
                // and the background copy started.
                if (!isStart) {
                    isStart = true
                }
                // The row is deleted before its file is copied. If the file no longer exists when
                // the worker runs, the record is not saved again and drops out of the database.
                DBDao.deletePathData(photos.photoVideoPath)
            }
            piclist.addAll(DBDao.selectData("1"))
            val size2 = piclist.size
            for (i in 0 until size2) {
                val photos: VideoPhotos = piclist[i]
                if (photos.photoVideoPath.contains("com.alretra.alretra3/files/alretra3/data/alretra")) {
                    continue
                }
                if (!isStart) {
                    isStart = true
                }
                DBDao.deletePathData(photos.photoVideoPath)
            }
        } catch (e: Exception) {
        }
        if (isStart) {
            showWait(true)
            single!!.execute {
                try {
                    // The copy starts only after a fixed 2000 ms pause on the single worker
                    // thread.
                    Thread.sleep(2000)
                    val size: Int = videolist.size
                    for (i in 0 until size) {
                        var photos: VideoPhotos = videolist.get(i)
                        if (photos.photoVideoPath.contains("com.alretra.alretra3/files/alretra3/data/alretra")) {
                            continue
                        }
                        if (File(photos.photoVideoPath).exists()) {
                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs()
                            }
                            val uri: Uri =
                                AlxImageLoader.getVideoContentUri(activity, photos.photoVideoPath)
                            // Android 8.0 (API 26) and later copy from a content URI; older
                            // versions copy straight from the file path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                CutUtil.uriToFileApiQ(activity, uri, photos.photoVideoPath)
                            } else {
                                CutUtil.pathToFileApiQ(photos.photoVideoPath)
                            }
                            // The new path is the crop folder plus the old file name, so two
                            // sources with the same name map to the same private path.
                            var strNewPriVideoPath: String =
                                CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + File(photos.photoVideoPath).name
                            var photo: VideoPhotos = VideoPhotos();
                            photo.setType(photos.type)
                            photo.setPhotoVideoPath(strNewPriVideoPath)
                            photo.setDurring(photos.durring)
                            photo.setIsCollect(photos.isCollect)
                            photo.setPhotoVideoPlayTime(photos.photoVideoPlayTime)
                            photo.setSelect(photos.select)
                            photo.setPhotoVideoDate(photos.photoVideoDate)
                            DBDao.saveData(photo)
                        }
                    }
                    val size2: Int = piclist.size
                    for (i in 0 until size2) {
                        var photos: VideoPhotos = piclist.get(i)
                        if (photos.photoVideoPath.contains("com.alretra.alretra3/files/alretra3/data/alretra")) {
                            continue
                        }
                        if (File(photos.photoVideoPath).exists()) {
                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs()
                            }
                            var uri: Uri =
                                AlxImageLoader.getImageContentUri(activity, photos.photoVideoPath)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                CutUtil.uriToFileApiQ(activity, uri, photos.photoVideoPath)
                            } else {
                                CutUtil.pathToFileApiQ(photos.photoVideoPath)
                            }
                            var strNewPriVideoPath: String =
                                CutConstants.ALRETRA_CROP_ORIGIN_PIC + File(photos.photoVideoPath).name
                            var photo: VideoPhotos = VideoPhotos();
                            photo.setType(photos.type)
                            photo.setPhotoVideoPath(strNewPriVideoPath)
                            photo.setDurring(photos.durring)
                            photo.setIsCollect(photos.isCollect)
                            photo.setPhotoVideoPlayTime(photos.photoVideoPlayTime)
                            photo.setSelect(photos.select)
                            photo.setPhotoVideoDate(photos.photoVideoDate)
                            DBDao.saveData(photo)
                        }
                    }
                } catch (e: Exception) {
                    LogX.e(e.message)
                    showWait(false);
                    if (single != null) {
                        single?.shutdown()
                        single = null
                    }
                }
                // The executor is shut down and cleared after one run, on both the success and the
                // exception path.
                showWait(false);
                if (single != null) {
                    single?.shutdown()
                    single = null
                }
            }
        } else {
            showWait(false)
        }
    }

    private fun submitPrivacyGrantResult() {
        var agree =
            PreferencesUtils.getInstance().getBoolean("SHEARE_SDK_PRIVACY", true)
        // The flag defaults to true and is set to false on the first call, so every later call
        // returns at once.
        if (!agree) return
        PreferencesUtils.getInstance().putBoolean("SHEARE_SDK_PRIVACY", false)
    }

    private fun getScreenValue() {
        screenWidth = HViewUtils.getRealWidth(activity!!)
        screenHeight = HViewUtils.getRealHeight(activity!!)
        // The real screen size is stored in preferences so that other screens can read it without
        // measuring again.
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_REAL_WIDTH, screenWidth)
        PreferencesUtils.getInstance().putInt(Constants.SCREEN_REAL_HEIGHT, screenHeight)
    }

}
