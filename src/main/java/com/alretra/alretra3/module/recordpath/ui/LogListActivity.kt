/*
 * Shows a paged, searchable list of remote log file URLs and lets the user download or import
 * them. initWidget reads the "type" and search-key extras, wires the paging, search and
 * file-picker buttons, and calls requestData. The response callback stores currentPage, totalPage
 * and dataList, then posts message 3 to MHandler so the list is redrawn on the main looper.
 * RCListAdapter renders dataList entries and starts one download per row; the download callbacks
 * either unzip the file or pass it to insertToDataBase, then report through MHandler messages 1
 * and 2. A logType of "2" switches both the list and clear requests to the _FallLog variants.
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
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDefaultActionDialog
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordLogListBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.alretraDrone.api.HubApi
import com.alretra.alretra3.module.newCut.utils.CutConstants
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.bean.ServiceRecordResponse
import com.alretra.alretra3.module.recordpath.file.FileRecord
import com.alretra.alretra3.module.recordpath.util.RecordUtil
import com.alretra.alretra3.utils.Constants
import net.tsz.afinal.FinalHttp
import net.tsz.afinal.http.AjaxCallBack
import net.tsz.afinal.http.HttpHandler
import java.io.File
import java.lang.ref.WeakReference

class LogListActivity: BasePermissionActivity<BasePresenter, ActivityRecordLogListBinding>(){
    /**
     * Created in initWidget and set on the list view again on every message 3.
     */
    private var rcListAdapter: RCListAdapter? = null
    /**
     * URLs of the current page. A successful response replaces the whole list and a "nofiles"
     * reply clears it. The adapter and its download threads read it by position.
     */
    private var dataList = arrayListOf<String>()
    /**
     * Holds the server's current_page after each response, or 0 after a "nofiles" reply; the next
     * and forward buttons step from this value.
     */
    private var currentPage= 1
    /**
     * Server's page count; it bounds the next button and is the target of the last button. After
     * "nofiles" it is 0, so next does nothing and last requests page 0.
     */
    private var totalPage= 1
    /**
     * Search text sent with every list request; empty means no filter, and a non-empty value makes
     * message 3 show the result count and the clear button.
     */
    private var shearKey = ""
    private var fh:FinalHttp? = null
    /**
     * Main-looper handler that applies the UI updates produced by network and download callbacks;
     * it is created before the first request is sent.
     */
    internal var mHandler: MHandler? = null

    /**
     * Picker launcher whose chosen file is imported with the argument 10; registerLogActivity is
     * identical except that it passes 0.
     */
    private var registerLogCodeActivity: ActivityResultLauncher<Intent>? = null
    private var registerLogActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Read from the "type" extra; the value "2" selects the _FallLog list and clear requests, and
     * anything else, including null, selects the default ones.
     */
    private var logType:String? = null

    /**
     * Handle of the most recent download, stopped in onDestroy; each new download overwrites it,
     * so only the latest one is stopped.
     */
    internal var downHandler: HttpHandler<*>? = null

    /**
     * Built on the first showDeleteDialog call and reused afterwards.
     */
    private var defaultDialog: CommonDefaultActionDialog? = null
    override fun setStatusBar() {
        StatusBarUtil.setColor(this@LogListActivity, ContextCompat.getColor(this@LogListActivity, R.color.white))
        StatusBarUtil.changStatusIconCollor(this@LogListActivity,true)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isShowState(): Boolean {
        return true
    }

    override fun initWidget() {
        mHandler = MHandler(this)
        logType = intent.getStringExtra("type")
        if (intent != null) {
            // A blank or missing search extra leaves shearKey empty, so the first request is
            // unfiltered.
            if (!TextUtils.isEmpty(intent.getStringExtra(Constants.FLY_RECORD_SEARCH_KEY)))
            {
                shearKey = intent.getStringExtra(Constants.FLY_RECORD_SEARCH_KEY)!!
                mVBind.shearEdit.setText(shearKey)
            }else{
                mVBind.shearEdit.setText("")
            }

        } else {
            mVBind.shearEdit.setText("")
        }
        rcListAdapter = RCListAdapter()
        mVBind.logoList.adapter=rcListAdapter
        fh = FinalHttp()
        // The first load always asks for page 1; currentPage and totalPage are then overwritten
        // from the response.
        requestData(1)
        mVBind.recordBack.setOnClickListener {
            finish()
        }
        mVBind.first.setOnClickListener {
            requestData(1)
        }
        // Steps forward only while below totalPage; currentPage is advanced before the reply
        // arrives, and the reply then sets it again from current_page.
        mVBind.next.setOnClickListener {
            if(currentPage<totalPage){
                currentPage += 1
                requestData(currentPage)
            }
        }
        mVBind.forward.setOnClickListener {
            if(currentPage>1){
                currentPage -= 1
                requestData(currentPage)
            }
        }
        mVBind.last.setOnClickListener {
            requestData(totalPage)
        }
        mVBind.jump.setOnClickListener {
            val page = mVBind.jumpPageEdit.text.toString()
            if("" != page){
                val pageInt = Integer.parseInt(page)
                // Only positive page numbers are requested; no upper bound is checked here.
                if(pageInt>0){
                    requestData(pageInt)
                }
            }
        }
        // Resets the filter, reloads page 1 and hides the result row, which message 3 shows again
        // only when shearKey is non-empty.
        mVBind.shearClean.setOnClickListener {
            mVBind.shearEdit.setText("")
            shearKey = ""
            requestData(1)
            mVBind.shearResult.text = "共0条"
            mVBind.shearResult.visibility = View.GONE
            mVBind.shearClean.visibility = View.GONE
        }
        // A search always restarts at page 1 with the edited text.
        mVBind.shearBt.setOnClickListener {
            isShearClick = true
            shearKey = mVBind.shearEdit.text.toString()
            requestData(1)
        }
        mVBind.fileChooseCode.setOnClickListener {
            //去系统中选择文件
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The launcher fields are assigned further down in initWidget; the click handlers read
            // them only when tapped, which is after initWidget has finished.
            registerLogCodeActivity?.launch(intent)
        }
        mVBind.fileChoose.setOnClickListener {
            //去系统中选择文件
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            registerLogActivity?.launch(intent)
        }
        // Accepts only picks whose URI path ends in .txt and contains a colon. The part after the
        // first colon is treated as a path under external storage, so
        // "/document/primary:Download/a.txt" gives external storage + "/Download/a.txt"; any
        // further colon-separated parts are dropped.
        registerLogCodeActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data?.data
                val value = uri?.path
                if(value != null && value.endsWith(".txt") && value.contains(":")){
                    val data = value.split(":")
                    val path = Environment.getExternalStorageDirectory().path+"/" + data[1]
                    // Reading and importing run on a fresh thread so the result callback returns
                    // at once; exceptions are only printed, and the user sees no message.
                    Thread(Runnable {
                        try {
                            val file = File(path)
                            LogX.e("dev.tester log 2地址:" + value+ "  scheme:" + uri?.scheme+" "+path+" length:"+file.length()+"  "+RecordUtil.recordFilePath+"2020-03-18 142340.txt")
                            app.mTrackUtil.insertFromFile(file, 10)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }).start()
                }
            }
        }

        // Same flow as registerLogCodeActivity; the only difference is the second insertFromFile
        // argument, 0 instead of 10.
        registerLogActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val uri = result.data?.data
                val value = uri?.path
                if(value != null && value.endsWith(".txt") && value.contains(":")){
                    val data = value.split(":")
                    val path = Environment.getExternalStorageDirectory().path+"/" + data[1]
                    Thread(Runnable {
                        try {
                            val file = File(path)
                            LogX.e("dev.tester log 2地址:" + value+ "  scheme:" + uri?.scheme+" "+path+" length:"+file.length()+"  "+RecordUtil.recordFilePath+"2020-03-18 142340.txt")
                            app.mTrackUtil.insertFromFile(file, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }).start()
                }
            }
        }
    }

    /**
     * Shows the wait indicator and issues the page request; callBack hides it again on success or
     * failure. The result arrives asynchronously, so currentPage is not touched here.
     */
    private fun requestData(page:Int) {
        showWait(true)
        if("2" == logType){
            HubApi.getRecordLogList_FallLog(callBack, page,shearKey)
        }else{
            HubApi.getRecordLogList(callBack, page,shearKey)
        }
    }

    private var isShearClick = false
    /**
     * Shared by every list request. A literal "nofiles" reply empties the list and sets both page
     * counters to 0. Otherwise the body is parsed as ServiceRecordResponse and copied into the
     * fields only when it and its files are non-null. In both cases the redraw is done by message
     * 3 on the main looper.
     */
    private var callBack: AjaxCallBack<*> = object : AjaxCallBack<String>() {
        override fun onSuccess(datas: String?) {
            super.onSuccess(datas)
            LogX.e("dev.tester log 获取到是log数据：${datas!!}")
            if("nofiles" == datas){
                currentPage = 0
                totalPage = 0
                dataList.clear()
                val message = Message()
                message.what = 3
                if (mHandler != null) {
                    mHandler!!.sendMessage(message)
                }
            }else{
                // Malformed JSON yields null, which leaves the previous page and counters
                // unchanged and sends no redraw; the wait indicator is still hidden below.
                val logData = try {
                    Gson().fromJson<ServiceRecordResponse>(datas, ServiceRecordResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                if(logData != null && logData.files != null){
                    currentPage = logData.current_page
                    totalPage = logData.pages
                    dataList = logData.files
                    val message = Message()
                    message.what = 3
                    if (mHandler != null) {
                        mHandler!!.sendMessage(message)
                    }
                }
            }
            showWait(false)
        }

        override fun onStart() {
            super.onStart()
        }

        // On a network failure the previous list and counters stay as they were.
        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            showShortToast("数据获取失败，请检查网络是否正常")
        }
    }

    /**
     * Callback for the clear request sent from the delete dialog; on success the activity closes,
     * and on failure it stays open with a toast.
     */
    internal var cleanBack: AjaxCallBack<*> = object : AjaxCallBack<String>() {
        override fun onSuccess(datas: String?) {
            super.onSuccess(datas)
            LogX.e("dev.tester log 清空飞行记录 获取到是log数据：${datas!!}")
            showShortToast("clean success")
            finish()
        }

        override fun onStart() {
            super.onStart()
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showShortToast("clean failure")
        }
    }

    /**
     * Asks for confirmation before clearing the remote logs. Confirm picks the clear request by
     * logType and passes cleanBack; cancel does nothing.
     */
    private fun showDeleteDialog(){
        if(defaultDialog == null){
            defaultDialog =
                CommonDefaultActionDialog.Builder(this@LogListActivity as FragmentActivity)
                    .addTitle(getString(R.string.title_alert))
                    .addContent(getString(R.string.record_clear))
                    .addConfirmText(getString(R.string.ok))
                    .addCancelText(getString(R.string.cancel))
                    .addClickListener(object : CommonDefaultActionDialog.OnCommonClickListener{
                        override fun doConfirm() {
                            if("2" == logType){
                                HubApi.getRecordLogClean_FallLog(cleanBack)
                            }else{
                                HubApi.getRecordLogClean(cleanBack)
                            }
                        }

                        override fun doCancel() {

                        }

                    })
                    .build()
        }
        defaultDialog?.show()
    }

    /**
     * Presents dataList directly; getItem and getItemId return placeholders, so the list relies
     * only on the count and the position.
     */
    inner class RCListAdapter:BaseAdapter(){

        override fun getCount(): Int {
            return dataList.size ;

        }

        override fun getItem(position: Int): Any? {
            return null;
        }

        override fun getItemId(position: Int): Long {
            return 0;
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = View.inflate(this@LogListActivity,R.layout.item_service_record_list,null)
            val itemText = view.findViewById<View>(R.id.itemText) as TextView
            val downloadView = view.findViewById<View>(R.id.download) as ImageView

            val datas = (dataList[position]).split("/".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            var name =datas[datas.size -1]
            itemText.text =name
            // Derives the local file name from the URL's last segment. A trailing ".txt" after
            // ".txt" or ".zip" is cut off, any other name not ending in ".zip" becomes empty, and
            // colons are removed from non-zip names. For example, "x_y_123.zip.txt" becomes
            // "x_y_123.zip".
            downloadView.setOnClickListener{
                //下载
                showWait(true)
                val datas = (dataList[position]).split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var fileName =datas[datas.size -1]
                if(fileName.endsWith(".txt.txt")||fileName.endsWith(".zip.txt")){
                    fileName = fileName.substring(0, fileName.length -4)
                }else if(!fileName.endsWith(".zip")){
                    fileName = ""
                }
                if(!fileName.contains("zip")){
                    fileName = fileName.replace(":","")
                }
                var fileSavePath = ""
                var zipFileName=""
                // Zip downloads go to FileRecord.downloadZipTemp after cleanDownlad runs.
                // zipFileName is the part after the last underscore before ".zip", so
                // "x_y_123.zip" yields "123", which is later used as the unzip folder name.
                if(fileName.contains("zip")){
                    if (!File(FileRecord.downloadZipTemp).exists()) {
                        File(FileRecord.downloadZipTemp).mkdirs()
                    }
                    FileRecord.cleanDownlad()
                    fileSavePath = FileRecord.downloadZipTemp+fileName
                    val zipNames = fileName.split(".zip")[0].split("_")
                    zipFileName = zipNames[zipNames.size -1]
                    val file = File(fileSavePath)
                    // An existing archive of the same name is deleted first so the download writes
                    // a fresh copy.
                    if(file.exists()){
                        LogX.e("dev.tester log 飞行记录zip下载 文件存在 ")
                        file.delete()
                    }
                }else{
                    //txt
                    fileSavePath = CutConstants.oldrecordFilePath+fileName
                    if (!File(CutConstants.oldrecordFilePath).exists()) {
                        File(CutConstants.oldrecordFilePath).mkdirs()
                    }
                    val file = File(fileSavePath)
                    if(file.exists()){
                        LogX.e("dev.tester log 飞行记录下载 文件存在 ")
                        file.delete()
                    }
                }
                // Captured in vals so the callbacks below use the path and folder chosen for this
                // click.
                val finalFileSavePath = fileSavePath
                val finalZipFileName = zipFileName
                Thread(Runnable {
                    try {
                        // Only spaces are encoded, as %20; all other characters are passed through
                        // unchanged.
                        val url = dataList[position].replace(" ".toRegex(),"%20")
                        // The returned handle is kept so onDestroy can stop a running download.
                        downHandler = fh?.download(url, finalFileSavePath,object : AjaxCallBack<File?>() {
                            // On failure the wait indicator is hidden and message 1 is posted for
                            // the failure toast.
                            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                                super.onFailure(t, errorNo, strMsg)
                                LogX.e("dev.tester log 飞行记录下载 onFailure $strMsg")
                                showWait(false)
                                val message = Message()
                                message.what = 1
                                if (mHandler != null) {
                                    mHandler!!.sendMessage(message)
                                }
                            }
                            override fun onSuccess(file: File?) {
                                super.onSuccess(file)
                                LogX.e("dev.tester log 飞行记录下载 onSuccess")
                                // Zip case: the archive is unzipped into downloadZipTemp +
                                // zipFileName, with txtrecordFilePathOld as the third argument.
                                // The archive is then deleted and message 2 is posted for the
                                // success toast.
                                if(finalFileSavePath.contains(".zip")){
                                    if (!File(FileRecord.downloadZipTemp+finalZipFileName).exists()) {
                                        File(FileRecord.downloadZipTemp+finalZipFileName).mkdir()
                                    }
                                    FileRecord.unzip(finalFileSavePath,FileRecord.downloadZipTemp+finalZipFileName,FileRecord.txtrecordFilePathOld)
                                    if(file!!.exists()){
                                        file.delete()
                                    }
                                    val message = Message()
                                    message.what = 2
                                    if (mHandler != null) {
                                        mHandler!!.sendMessage(message)
                                    }
                                    showWait(false)
                                }else{
                                    // Text case: the import runs on its own thread. On success it
                                    // posts message 2, which hides the wait indicator on the main
                                    // looper; on an exception it hides the indicator through
                                    // runOnUiThread and posts message 1.
                                    Thread(Runnable {
                                        try {
                                            insertToDataBase(file!!)
                                            val message = Message()
                                            message.what = 2
                                            if (mHandler != null) {
                                                mHandler!!.sendMessage(message)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            runOnUiThread { showWait(false) }
                                            mHandler?.sendEmptyMessage(1)
                                        }
                                    }).start()
                                }
                            }
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }).start()
            }
            return view;
        }
    }

    /**
     * Imports a downloaded text file with argument 0, the same value that registerLogActivity
     * uses.
     */
    internal fun insertToDataBase(file: File) {
        app.mTrackUtil.insertFromFile(file, 0)
    }

    /**
     * Unregisters both pickers and stops the latest download before the base teardown runs.
     */
    override fun onDestroy() {
        registerLogActivity?.unregister()
        registerLogCodeActivity?.unregister()
        if (downHandler != null) {
            downHandler!!.stop()
        }
        super.onDestroy()
    }

    /**
     * Runs on the main looper, so callbacks from worker threads post here to touch views. Messages
     * are ignored once the weakly held activity has been cleared.
     */
    inner class MHandler(activity: Activity) : Handler(Looper.getMainLooper()) {

        val mActivityReference = WeakReference<Activity>(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (null != mActivityReference.get()) {
                when (msg.what) {
                    1 -> Toast.makeText(this@LogListActivity, getString(R.string.alretra_alretra_home_title_share_download_failure), Toast.LENGTH_SHORT).show()
                    2 -> {
                        showShortToast(R.string.remote_id_import_suc)
                        showWait(false);
                        // Message 2 also stores the number of entries in txtrecordFilePathOld
                        // through DataHolder.
                        DataHolder.getInstance().setOldVersionCount(File(FileRecord.txtrecordFilePathOld).listFiles()!!.size)
                    }
                    3 -> {
                        // Shows "current/total", such as "3/7", or "0/0" after a "nofiles" reply.
                        mVBind.currentPageText.text = "$currentPage/$totalPage"
                        if("" != shearKey){
                            mVBind.shearResult.visibility = View.VISIBLE
                            mVBind.shearClean.visibility = View.VISIBLE
                            mVBind.shearResult.text = "共${dataList.size}条"
                        }
                        // The adapter is reassigned before notifying because dataList may be a new
                        // list object from the response; the adapter reads the field on each call.
                        mVBind.logoList.adapter=rcListAdapter
                        rcListAdapter?.notifyDataSetChanged()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
