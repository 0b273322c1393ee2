/*
 * Sends recorded flight-log files through HubApi uploads, picking the fall-log endpoint or the
 * regular one from the fallLog flag. Each upload passes a sign that is the MD5 string of a name,
 * and cb receives the result from HubApi.
 */
package com.alretra.alretra3.module.recordpath.util;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.alretraDrone.api.HubApi;
import com.alretra.alretra3.utils.FileUtils;
import com.alretra.alretra3.utils.MD5Util;

import java.io.File;

import net.tsz.afinal.http.AjaxCallBack;

public class SendUtil {



    /**
     * Runs on a new thread and returns at once. It first appends XOR-encoded postData when that is
     * non-empty, then copies the file under the time name, then uploads with sign MD5(time).
     */
    public static void uploadRecordFile(String recordFile, String deviceID, String time, String postData, boolean fallLog, AjaxCallBack cb) {

        new Thread(() -> {

            if (postData != null && !"".equals(postData)) {
                String base64Data = postData + "";
                String encryptedData = FileUtils.XOREncryption(base64Data);

                RecordUtil.appendData(recordFile, encryptedData);
            }

            File f = new File(recordFile);

            FileUtils.UncodeCopyFile(f, time);

            String sign = MD5Util.getMD5String(time + "");

            LogX.e("jordan.lee log fallLog-----上传"+fallLog+" name:" + time + "  sign:" + sign);

            if (fallLog) {
                HubApi.uploadFile_flyLog_FallLog(sign, deviceID, time, cb);
            } else {
                HubApi.uploadFile_flyLog(sign, deviceID, time, cb);
            }
        }).start();

    }


    /**
     * Runs on the caller's thread, and the sign is the MD5 of recordFile.
     */
    public static void uploadJsonRecordFile(String deviceID, String recordFile, String time,boolean fallLog, AjaxCallBack cb) {

        String sign = MD5Util.getMD5String(recordFile + "");

        if (fallLog) {
            HubApi.uploadFile_flyLog_FallLog(sign, deviceID, recordFile, cb);
        } else {
            HubApi.uploadFile_flyLog(sign, deviceID, recordFile, cb);
        }

    }

    /**
     * Passes every argument straight to the asynchronous HubApi upload.
     */
    public static void uploadJsonRecordFile_new(String version,String id, String time, String postData, String sign, File file, AjaxCallBack cb) {



        HubApi.uploadFile_flyLog_new_async(version,id, time, postData, sign,file, cb);



    }

}
