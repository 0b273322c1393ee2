/*
 * Shows one user's flight-record files from a server, a page at a time, and lets the user download
 * them or import local text files into the track store. A search key (an email, or a phone number
 * that is first exchanged for an email through SamApi) is sent with a time window and a digest to
 * HubApi. The reply reaches callBack, which updates dataList and the page counters and posts
 * message 3 to MHandler, which redraws the list on the main thread. Downloads and imports run on
 * background threads and report back through MHandler messages 1 and 2. onDestroy unregisters the
 * file pickers and stops the current download.
 */
package com.alretra.alretra3.module.recordpath.ui

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.briverel.feedback.helper.SystemErrorUpload
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultActionDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordLogListBinding
import com.alretra.alretra3.databinding.ItemServiceRecordListBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.HubApi
import com.alretra.alretra3.alretraDrone.api.OkHttpUtil
import com.alretra.alretra3.alretraDrone.api.SamApi
import com.alretra.alretra3.alretraDrone.bean.Common
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.bean.LoginCheckMobileBean
import com.alretra.alretra3.module.recordpath.bean.RecordMessage
import com.alretra.alretra3.module.recordpath.bean.ServiceRecordResponse
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.recordpath.util.RecordUtil
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import java.io.File
import java.lang.ref.WeakReference
import net.tsz.afinal.FinalHttp
import net.tsz.afinal.http.AjaxCallBack
import net.tsz.afinal.http.HttpHandler
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class NewLogListActivity : BasePermissionActivity<BasePresenter, ActivityRecordLogListBinding>() {

    private var gson: Gson? = null
    /**
     * Handle of the most recent FinalHttp download; only the last one is kept, and it is stopped
     * in onDestroy.
     */
    internal var downHandler: HttpHandler<*>? = null
    private var fh: FinalHttp? = null
    /**
     * Read from the "TYPE" extra, defaulting to FLYLOG_NOR. It is sent with every list request and
     * chooses which clean endpoint the delete paths call.
     */
    private var logType = 0
    override fun isShowState(): Boolean = true

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this,true)
    }

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        // The handler must exist before requestData runs, because the reply callbacks post their
        // UI updates through it.
        mHandler = MHandler(this)

        logType = intent.getIntExtra("TYPE", Common.FlyLog_type.FLYLOG_NOR.value)
        // A missing or empty extra leaves the key empty, so the requestData(1) below only shows
        // the "enter login name" toast.
        queryEmail = if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(Constants.FLY_RECORD_SEARCH_KEY))) {
            intent?.getStringExtra(Constants.FLY_RECORD_SEARCH_KEY)!!
        } else {
            ""
        }
        mVBind.shearEdit.setText(queryEmail)
        rcListAdapter = RCListAdapter()
        mVBind.logoList.adapter = rcListAdapter
        fh = FinalHttp()
        gson = Gson()
        requestData(1)
        mVBind.recordBack.setOnClickListener {
            finish()
        }

        mVBind.first.setOnClickListener {
            requestData(1)
        }

        // Next page is only requested while currentPage is below totalPage, both as last reported
        // by the server.
        mVBind.next.setOnClickListener {
            if (currentPage < totalPage) {
                currentPage += 1
                requestData(currentPage)
            }
        }

        mVBind.forward.setOnClickListener {
            if (currentPage > 1) {
                currentPage -= 1
                requestData(currentPage)
            }
        }

        // currentPage is not set here; the reply handled in callBack sets it from current_page.
        mVBind.last.setOnClickListener {
            requestData(totalPage)
        }

        // Only a non-empty, positive page number triggers a request.
        mVBind.jump.setOnClickListener {
            val page: String = mVBind.jumpPageEdit.text.toString()
            if ("" != page) {
                val pageNow = page.toInt()
                if(pageNow > 0 ) {
                    requestData(pageNow)
                }
            }
        }

        // Clears the search box and hides the result count; the list already shown is left as it
        // is.
        mVBind.shearClean.setOnClickListener {
            queryEmail = ""
            mVBind.shearEdit.setText(queryEmail)
            mVBind.shearResult.setText("共0条")
            mVBind.shearResult.setVisibility(View.GONE)
            mVBind.shearClean.setVisibility(View.GONE)
        }
        // The search always restarts at page 1 with the text now in the box.
        mVBind.shearBt.setOnClickListener {
            isShearClick = true
            queryEmail = java.lang.String.valueOf(mVBind.shearEdit.text)
            requestData(1)
        }

        // Both pickers accept any openable file; the result handlers below only act on ".txt"
        // paths.
        mVBind.fileChooseCode.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The launchers are assigned later in this method, but the listener reads them only
            // when clicked, so they are set by then.
            registerLogCodeActivity?.launch(intent)
        }

        mVBind.fileChoose.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("*/*")
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            registerLogActivity?.launch(intent)

        }

        // TXT 解析
        registerLogCodeActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val url = result.data?.data
                val path = url?.getPath()
                if (path?.endsWith(".txt")!! && path?.contains(":") == true) {
                    // The picked path must contain ":". The part after the first ":" is appended
                    // to the external storage root, so "/document/primary:Logs/a.txt" becomes root
                    // + "/Logs/a.txt". A path with no ":" is ignored.
                    val split = path!!.split(":")
                    val path2 = Environment.getExternalStorageDirectory().path + "/" + split[1]

                    // Reading and inserting the file can take time, so it runs on its own thread;
                    // any exception is only printed.
                    Thread{
                        try {
                            val file = File(path2)
                            LogX.e("dev.tester log 2地址:" + path + "  " + "scheme:" + url?.scheme + " " + path2 + " " + "length:" + file.length() + "  " + RecordUtil.recordFilePath + "2020-03-18 142340.txt")

                            // This picker passes 10 as the second argument; the other picker and
                            // insertToDataBase pass 0.
                            app.mTrackUtil.insertFromFile(file, 10)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            }
        }

        // TXT 解析
        registerLogActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val url = result.data?.data
                val path = url?.getPath()
                // Same path rule as the picker above: a ".txt" path containing ":" is mapped onto
                // the external storage root.
                if (path?.endsWith(".txt")!! && path?.contains(":") == true) {
                    val split = path!!.split(":")
                    val path2 = Environment.getExternalStorageDirectory().path + "/" + split[1]

                    Thread{
                        try {
                            val file = File(path2)
                            LogX.e("dev.tester log 2地址:" + path + "  " + "scheme:" + url?.scheme + " " + path2 + " " + "length:" + file.length() + "  " + RecordUtil.recordFilePath + "2020-03-18 142340.txt")

                            // Same import as insertToDataBase, with 0 as the second argument.
                            app.mTrackUtil.insertFromFile(file, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            }
        }
    }

    /**
     * Page counters mirror the server's current_page and pages; both become 0 when the server
     * answers "nofiles".
     */
    private var currentPage = 1
    private var totalPage = 1

    /**
     * Holds the search key; a phone number here is replaced by the email that the phone lookup
     * returns.
     */
    private var queryEmail = ""

    /**
     * Handles the list reply. The literal "nofiles" empties the list; otherwise the JSON is parsed
     * into ServiceRecordResponse. A reply whose files is null changes nothing but still hides the
     * wait dialog. Either way, redrawing is left to message 3, so the views are touched on the
     * main thread.
     */
    internal var callBack: AjaxCallBack<*> = object : AjaxCallBack<String?>() {
        override fun onSuccess(datas: String?) {
            super.onSuccess(datas)
            LogX.e("dev.tester log 获取到是log数据：" + datas!!)
            if ("nofiles" == datas) {
                currentPage = 0
                totalPage = 0
                dataList.clear()
                val message = Message()
                message.what = 3
                mHandler?.sendMessage(message)
            } else {
                val response = Gson().fromJson<ServiceRecordResponse>(datas, ServiceRecordResponse::class.java)
                if (response.files != null) {
                    currentPage = response.current_page
                    totalPage = response.pages

                    // The list is replaced, not copied into; RCListAdapter reads the dataList
                    // field on each call, so it sees the new list.
                    dataList = response.files

                    val message = mHandler?.obtainMessage()
                    message?.let {
                        message.what = 3
                        mHandler?.sendMessage(message)
                    }
                }
            }
            showWait(false)
        }

        override fun onStart() {
            super.onStart()
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            showShortToast("数据获取失败，请检查网络是否正常")
        }
    }

    /**
     * Reply for the clean and delete requests; it only shows a toast and does not reload the list.
     */
    internal var cleanBack: AjaxCallBack<*> = object : AjaxCallBack<String?>() {
        override fun onSuccess(datas: String?) {
            super.onSuccess(datas)
            LogX.e("dev.tester log 清空飞行记录 获取到是log数据：" + datas!!)
            showShortToast("clean success")
        }

        override fun onStart() {
            super.onStart()
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showShortToast("clean failure")
        }
    }

    var mHandler: MHandler? = null

    private var dataList: ArrayList<String> = ArrayList()
    private var registerLogActivity: ActivityResultLauncher<Intent>? = null
    private var registerLogCodeActivity: ActivityResultLauncher<Intent>? = null

    private var isShearClick = false
    private var defaultDialog: CommonDefaultActionDialog?=null


    /**
     * Runs on the main looper, so messages sent from download and import threads update the UI on
     * the main thread. Message 1 reports a download failure, 2 a finished import, and 3 a new page
     * of results. Messages are dropped once the weakly held activity is gone.
     */
    inner class MHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mActivityReference.get() == null) {
                return
            }
            when (msg.what) {
                1 -> {
                    Toast.makeText(this@NewLogListActivity, getString(R.string.alretra_alretra_home_title_share_download_failure), Toast.LENGTH_SHORT).show()
                }

                2 -> {
                    // Counts the entries in the old-format record folder, but only when that
                    // folder exists.
                    if (File(FileRecord.txtrecordFilePathOld).exists()) {
                        DataHolder.getInstance().oldVersionCount =
                                File(FileRecord.txtrecordFilePathOld).listFiles()!!.size
                    }
                    val rxBean = RecordMessage(6, "refresh_list")
                    // Posted sticky, so a subscriber that registers after this post still gets the
                    // "refresh_list" event.
                    RxBus.getDefault().postSticky(rxBean)
                    showShortToast("导入成功")
                    showWait(false)
                }

                3 -> {
                    // For example, page 2 of 5 shows "2/5".
                    mVBind.currentPageText.text = "$currentPage/$totalPage"
                    // The result count and the clear button are shown only while a search key is
                    // set.
                    if (!TextUtils.isEmpty(queryEmail)) {
                        mVBind.shearResult.setVisibility(View.VISIBLE)
                        mVBind.shearClean.setVisibility(View.VISIBLE)
                        mVBind.shearResult.setText("共" + dataList.size + "条")
                    }
                    mVBind.logoList.adapter = rcListAdapter
                    rcListAdapter?.notifyDataSetChanged()
                }
            }
        }

    }

    private var rcListAdapter: RCListAdapter? = null

    /**
     * An email goes straight to the list request. Any other non-empty key is treated as a phone
     * number and sent to SamApi first; onDataListener then swaps it for the account email and
     * makes the list request.
     */
    private fun requestData(page: Int) {
        LogX.e("dev.tester log requestData page:$page")
        if (TextUtils.isEmpty(queryEmail)) {
            showShortToast(R.string.please_enter_login_name)
            return
        }

        if (Utils.isEmail(queryEmail)) {  // 邮箱
            getRecordLogList_new()
        } else {    // 手机号, 需要通过手机号获取到邮箱
            showWait(true)
            SamApi.getUserInfoByPhone(this, onDataListener, queryEmail)
        }
    }


    /**
     * Only the mobile-check reply is handled; replies from other URLs are ignored. Code 200 yields
     * the email and starts the list request. Any other code shows the server's "message" field. A
     * malformed body is logged and rethrown as RuntimeException.
     */
    private val onDataListener = object : OkHttpUtil.OnDataListener {
        override fun onResponse(url: String, json: String, headers: Headers, response: Response) {
            try {
                showWait(false)
                if (url.contains("https://api.vendor.example/account/Home/login/logincheckmobile")) {
                    LogX.e("Devlog#   通过接口传入手机号获取用户资料（邮箱信息） ：$json")
                    val loginobj = JSONObject(json)
                    val code = loginobj.getInt("code")
                    if (code == 200) {
                        val bean: LoginCheckMobileBean = Gson().fromJson<LoginCheckMobileBean>(json, LoginCheckMobileBean::class.java)
                        queryEmail = bean.data.email
                        getRecordLogList_new()  // 获取到邮箱，开始请求数据
                    } else {
                        showShortToast(loginobj.getString("message"))
                    }
                }
            } catch (e: JSONException) {
                LogX.e("### Exception: " + e.message)
                throw RuntimeException(e)
            }
        }

        override fun onFailure(url: String, error: String) {
            showWait(false)
            showShortToast(getString(R.string.net_error_tip))
        }
    }

    /**
     * Builds the request parameters: a window from a fixed offset before now up to now, both in
     * whole seconds as decimal strings, and a digest of the key.
     */
    private fun getRecordLogList_new() {
        showWait(true)
        val last: String
        val now: String
        val timestamp: Long = System.currentTimeMillis()
        last = ((timestamp - 311040000000L + 0.0f) / 1000).toLong().toString()

        now = ((timestamp + 0.0f) / 1000).toLong().toString()
        // The digest covers the resolved email plus a fixed suffix, so it is computed only after
        // the phone lookup has replaced queryEmail.
        val verify = SystemErrorUpload.digest(queryEmail + "API_SALT_PLACEHOLDER")
        HubApi.getRecordLogList_new(callBack, "search", logType.toString(), queryEmail, last, now, verify)
    }

    private fun showDeleteDialog() {
        // The dialog is built once and reused on later calls.
        if (defaultDialog == null) {
            defaultDialog = CommonDefaultActionDialog.Builder(this)
                    .addTitle(getString(R.string.title_alert))
                    .addContent(getString(R.string.record_clear))
                    .addConfirmText(getString(R.string.ok))
                    .addCancelText(getString(R.string.cancel))
                    .addClickListener(object : CommonDefaultActionDialog.OnCommonClickListener {
                        // Confirm asks the server to clear every record of the current type;
                        // special-type logs use the fall-log endpoint.
                        override fun doConfirm() {
                            if (Common.FlyLog_type.FLYLOG_SPECIAL.value == logType) {
                                HubApi.getRecordLogClean_FallLog(cleanBack)
                            } else {
                                HubApi.getRecordLogClean(cleanBack)
                            }
                        }

                        override fun doCancel() {

                        }
                    }).build()
        }
        defaultDialog?.show()
    }

    /**
     * Adapts dataList, which holds one file URL per row. getItem and getItemId carry no data, so
     * rows are addressed only by position.
     */
    inner class RCListAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return dataList.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row view is inflated on every call; convertView is not reused.
            val mBinding = ItemServiceRecordListBinding.inflate(layoutInflater)
            // Splits the URL on "/" and drops trailing empty parts, so "a/b/log.txt/" gives
            // ["a","b","log.txt"]; the row shows the last part.
            val strings = dataList[position].split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // The delete button is hidden, so its handler below is not reachable from the screen.
            mBinding.delete.visibility = View.GONE

            mBinding.itemText.text = strings[strings.size - 1]
            mBinding.delete.setOnClickListener {
                showWait(true)
                val s = dataList[position]
                val strings = s.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val fileName = strings[strings.size - 1]
                // The server checks the file name with a digest of that name plus a fixed suffix.
                val mac = SystemErrorUpload.digest(fileName + "API_SALT_PLACEHOLDER")
                if (Common.FlyLog_type.FLYLOG_SPECIAL.value == logType) {
                    HubApi.getRecordLogClean_FallLog_new(cleanBack, fileName, mac, queryEmail)
                } else {
                    HubApi.getRecordLogClean_new(cleanBack, fileName, mac, queryEmail, logType)
                }
            }
            mBinding.download.setOnClickListener {
                showWait(true)
                var savePath = ""
                val s = dataList[position]
                val strings = s.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                // 返回最后一个
                var fileName = strings[strings.size - 1]
                // File name rules: "a.txt.txt" becomes "a.txt" and "a.zip.txt" becomes "a.zip"
                // (the last four characters are dropped); a plain ".zip" name is kept, and every
                // other name becomes "".
                if (fileName.endsWith(".txt.txt") || fileName.endsWith(".zip.txt")) {
                    fileName = fileName.substring(0, fileName.length - 4)
                } else if (fileName.endsWith(".zip")) {

                } else {
                    fileName = ""
                }
                // 去掉文件名中的冒号
                if (!fileName.contains("zip")) {
                    // Colons are stripped only from names that don't contain "zip", so "12:30.txt"
                    // becomes "1230.txt".
                    fileName = fileName.replace(":", "")
                }
                var zipDir = ""
                if (fileName.contains("zip")) {
                    if (!File(FileRecord.downloadZipTemp).exists()) {
                        File(FileRecord.downloadZipTemp).mkdirs()
                    }
                    // Called before each zip download is saved into the temp folder.
                    FileRecord.cleanDownlad()
                    savePath = FileRecord.downloadZipTemp + fileName
                    // The unzip folder name is the text after the last "_" before ".zip":
                    // "log_0318.zip" gives "0318". A name without "_" uses the whole stem.
                    val strings1 = fileName.split(".zip")
                    val fileS = strings1[0].split("_")

                    zipDir = fileS[fileS.size - 1]

                    val f = File(savePath)
                    // An earlier copy at the same path is deleted before the new download starts.
                    if (f.exists()) {
                        LogX.e("dev.tester log 飞行记录zip下载 文件存在 ")
                        f.delete()
                    }
                } else {
                    savePath = RecordUtil.recordFilePath + fileName
                    val recordFile = File(RecordUtil.recordFilePath)
                    if (!recordFile.exists() && !recordFile.isDirectory()) {
                        //判断文件夹是否存在,如果不存在就创建文件夹
                        LogX.e("dev.tester log dev.tester log 飞行记录下载 文件夹不存在 ")
                        recordFile.mkdir() //创建文件夹
                    }

                    val f = File(savePath)
                    if (f.exists()) {
                        LogX.e("dev.tester log 飞行记录下载 文件存在 ")
                        f.delete()
                    }
                }
                // Copied into a val so the download callback can capture it.
                val finalZipDir = zipDir

                Thread {
                    try {
                        var path = dataList[position]
                        // Spaces are encoded for the URL, so "a b.zip" becomes "a%20b.zip".
                        path = path.replace(" ".toRegex(), "%20")
                        // The returned handle replaces any earlier one in downHandler.
                        downHandler = fh?.download(path, savePath, object : AjaxCallBack<File?>() {
                            // A failed download hides the wait dialog and posts message 1, which
                            // shows the failure toast.
                            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                                super.onFailure(t, errorNo, strMsg)
                                LogX.e("dev.tester log 飞行记录下载 onFailure " + strMsg)
                                showWait(false)
                                val message = mHandler?.obtainMessage()
                                message?.let {
                                    message.what = 1
                                    mHandler?.sendMessage(message)
                                }
                            }

                            override fun onSuccess(file: File?) {
                                super.onSuccess(file)
                                var message: Message? = null
                                LogX.e("dev.tester log 飞行记录下载 onSuccess")
                                // The zip branch is chosen from savePath. The archive is unpacked
                                // into its named temp folder, with txtrecordFilePathOld as the
                                // third argument. The archive is then deleted and message 2
                                // reports success.
                                if (savePath.contains(".zip")) {   // zip 文件
                                    if (!File(FileRecord.downloadZipTemp + finalZipDir).exists()) {
                                        File(FileRecord.downloadZipTemp + finalZipDir).mkdir()  // 解压之后的路径
                                    }
                                    FileRecord.unzip(savePath, FileRecord.downloadZipTemp + finalZipDir, FileRecord.txtrecordFilePathOld)
                                    if (file!!.exists()) {
                                        file.delete()
                                    }

                                    message = mHandler?.obtainMessage()
                                    message?.let {
                                        message.what = 2
                                        mHandler?.sendMessage(message)
                                    }
                                    showWait(false)
                                } else {  // txt 文件

                                    // 下载完成直接录入数据库
                                    Thread {
                                        try {
                                            insertToDataBase(file!!)
                                            val message = mHandler?.obtainMessage()
                                            message?.let {
                                                message.what = 2
                                                mHandler?.sendMessage(message)
                                            }

                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }.start()
                                }
                            }

                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()
            }
            return mBinding.root
        }
    }

    private fun insertToDataBase(file: File) {
        // Uses the same insertFromFile call as the second file picker, with 0 as the second
        // argument.
        app.mTrackUtil.insertFromFile(file, 0)
    }


    override fun onDestroy() {
        // The launchers are unregistered and the running download is stopped before the base class
        // tears down.
        registerLogActivity?.unregister()
        registerLogCodeActivity?.unregister()
        downHandler?.stop()
        super.onDestroy()
    }

}
