/*
 * Downloads each firmware archive in a product's list, one at a time, into a product folder named
 * from the product name plus version, and unzips each archive in place. The constructor builds the
 * folder tree and starts the first download. Each download that matches its expected size starts
 * the next one through dCount, until the last one finishes. A new product folder is built under a
 * "-temp" name and renamed only after every archive succeeds, while an existing folder is filled
 * directly. Progress, success and failure are reported through DownFileCallBack.
 */
package com.alretra.alretra3.module.firmwareUpdate.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.module.firmwareUpdate.bean.FirmwareBean
import com.alretra.alretra3.module.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.ZipUtils

import java.io.File

import net.tsz.afinal.FinalHttp
import net.tsz.afinal.http.AjaxCallBack

class FinalDownFile(productBean: ProductUpdateBean, var firmwares: ArrayList<FirmwareBean>, var callBack: DownFileCallBack) {

    /**
     * Expected byte total of all archives, used as the denominator for progress.
     */
    var totalSize: Long
    /**
     * Bytes of archives already downloaded and verified; added to the current file's bytes so
     * progress covers the whole list.
     */
    var downCount = 0.toLong()

    /**
     * 下载文件路径
     */
    var outPutPathDir = ""
    var outPutPath = ""


    var fOnePahtTemp = ""
    /**
     * Final product folder; downloads land in fOnePahtTemp, which equals fOnePaht only when that
     * folder already existed.
     */
    var fOnePaht = ""

    var finalHttp: FinalHttp = FinalHttp()
    var dUrl = ""
    /**
     * Index into firmwares of the archive being downloaded; it advances only after the previous
     * archive passes the size check.
     */
    var dCount = 0

    private var mProgressText: TextView? = null

    internal lateinit var handler: Handler

    init {
        totalSize = productBean.total_size

        val fHD = File(Constants.ALRETRA_FIRMWARE)
        if (!fHD.exists() || !fHD.isDirectory) {
            fHD.mkdir()
        }

        //创建PN固件包
        fOnePaht = Constants.ALRETRA_FIRMWARE + productBean.productName + productBean.version
        // A missing product folder means a fresh download, so any "-temp" folder left over from an
        // earlier run is deleted and recreated empty.
        if (!File(fOnePaht).exists()) {

            fOnePahtTemp = fOnePaht + "-temp"
            val fOnePahtTempFile = File(fOnePahtTemp)
            if (fOnePahtTempFile.exists()) {
                FileUtils.deleteDir(fOnePahtTemp)
            }
            if (!fOnePahtTempFile.exists() || !fOnePahtTempFile.isDirectory) {
                fOnePahtTempFile.mkdir()
            }
        } else {
            fOnePahtTemp = fOnePaht
        }



        firmwares.forEach { firmwareBean ->
            //创建固件名字
            val software = fOnePahtTemp + "/" + firmwareBean.softwareName
            val f1 = File(software)
            if (!f1.exists() || !f1.isDirectory) {
                f1.mkdir()
            }

            //创建固件版本
            val version = software + "/" + firmwareBean.version
            val f2 = File(version)
            if (!f2.exists() || !f2.isDirectory) {
                f2.mkdir()
            }
        }

        // Starts the chain with firmwares[0], so the list must not be empty.
        downloadFile()

        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (mProgressText != null) {
                    mProgressText!!.text = msg.obj.toString()
                }
            }
        }

    }

    private fun downloadFile() {
        if (finalHttp == null) {
            finalHttp = FinalHttp()
        }
        finalHttp!!.configTimeout(50000)

        val updateBean = firmwares[dCount]
        val url = updateBean.file!!
        dUrl = url!!


        // The file name is the last path segment of the URL, e.g. ".../pkg/fc.zip" gives "fc.zip".
        val explodeurl = url!!.split("/")
        val fileName = explodeurl[explodeurl.size - 1]
        val outPutPath = fOnePahtTemp + "/" + updateBean.softwareName + "/" + updateBean.version
        this.outPutPath = outPutPath + "/" + fileName

        this.outPutPathDir = outPutPath

        val dir = File(this.outPutPathDir)
        // The version folder is wiped before each download so files unzipped by an earlier attempt
        // do not mix with the new ones.
        if (dir.exists()) {
            FileUtils.deleteDir(this.outPutPathDir)
        }
        if (!dir.exists() || !dir.isDirectory) {
            dir.mkdir()
        }
        LogX.e("dev.tester log 存放路径" + this.outPutPath)
        finalHttp!!.download(dUrl, this.outPutPath, object : AjaxCallBack<File>() {

            override fun onLoading(count: Long, current: Long) {
                // Example: 3000 bytes finished, 1000 bytes of the current file and a total of 8000
                // give (3000+1000)/8000*100 = 50.
                val process = (downCount + current).toDouble() / totalSize * 100
                LogX.e("dev.tester log 固件下载进度-== process=$process ${(downCount + current)}/${totalSize}}  count=$count" + "  current=$current")
                val iProcess = process.toInt()
                // Values above 100, which occur if the byte sum exceeds totalSize, are not
                // reported.
                if (iProcess <= 100) {
                    callBack.downProcess(iProcess)
                }
            }


            override fun onSuccess(file: File) {
                super.onSuccess(file)
                val succFileSize = file.length()
                // A size mismatch counts as a failure: the partial tree is removed and downFailure
                // is called instead of moving on.
                if (firmwares[dCount].file_size == succFileSize) {
                    LogX.e("dev.tester log 下载成功-==")
                    downCount += firmwares[dCount].file_size
                    ZipUtils.UnZipFolder(this@FinalDownFile.outPutPath, outPutPathDir)
                    cleanZipfile(this@FinalDownFile.outPutPath, outPutPathDir)
                    // With three firmwares, dCount 0 and 1 start the next download; at 2 the chain
                    // ends.
                    if ((firmwares.size - 1) > dCount) {
                        ++dCount
                        downloadFile()
                    } else {
                        //最后一个包
                        if (fOnePahtTemp != fOnePaht) {
                            // The temp folder is renamed only here, so the final folder appears
                            // only once every archive has succeeded.
                            File(fOnePahtTemp).renameTo(File(fOnePaht))
                        }
                        callBack.downSuccess()
                    }
                } else {
                    onFailureClean()
                    callBack.downFailure("下载失败-== 文件大小有误")
                }
            }

            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                super.onFailure(t, errorNo, strMsg)
                onFailureClean()
                callBack.downFailure(strMsg ?: "")
            }

        })
    }

    /**
     * With an existing product folder, only the softwareName folders of this list are removed and
     * other content stays; otherwise the whole temp folder is deleted.
     */
    fun onFailureClean() {
        if (fOnePahtTemp == fOnePaht) {
            // 固件包目录已存在：只删除本次下载的固件，保留已下载完成的固件
            firmwares.forEach { FileUtils.deleteDir(fOnePaht + "/" + it.softwareName) }
        } else if (File(fOnePahtTemp).exists()) {
            FileUtils.deleteDir(fOnePahtTemp)
        }
    }

    /**
     * Deletes the archive after extraction, along with any "__MACOSX" folder it unpacked.
     */
    fun cleanZipfile(outPutPath: String, outPutPathDir: String) {
        val zipfile = File(outPutPath)
        if (zipfile.exists()) {
            zipfile.delete()
        }
        val macFile = File(outPutPathDir + "/__MACOSX")
        if (macFile.exists()) {
            FileUtils.deleteDir(outPutPathDir + "/__MACOSX")
        }
    }


    /**
     * downProcess receives whole percentages no greater than 100.
     */
    interface DownFileCallBack {
        //FinalHttp 下载成功
        fun downSuccess()

        //FinalHttp 下载失败
        fun downFailure(err: String)

        //FinalHttp 下载进度
        fun downProcess(process: Int)
    }
}
