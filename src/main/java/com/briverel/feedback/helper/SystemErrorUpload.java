/*
 * Uploads error log files to a configured server, one multipart POST per file, and deletes each
 * file the server accepts. autoUploadError starts a background thread that makes sure its
 * configured directory exists and passes that directory's top-level files to UploadForFiles; a
 * null list makes UploadForFiles use the recursive listing from FindAllFile instead. Each request
 * carries a yyyyMMddHHmmss timestamp and a sign, which is the MD5 hex of the timestamp followed by
 * the shared key. A file counts as accepted when the status is 200 and the body contains "100".
 * UploadForFiles blocks on the network, so it has to run off the UI thread.
 */
package com.briverel.feedback.helper;

import android.os.Environment;
import android.text.TextUtils;

import com.briverel.feedback.operatingFile.FindAllFile;
import com.briverel.feedback.utils.Configure;
import com.briverel.hubsanlib.commonutils.FileUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.language.LocaleLibUtil;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SystemErrorUpload {
    /**
     * Prefixed to every uploaded file name; a null or empty value is replaced with "" at upload
     * time, which gives part names like "_name.txt".
     */
    public static String useremail;
    public static String apperr_autoup = "0";
    private FindAllFile findAllFile;
    private OkHttpClient http;
    public boolean isSuccess;
    public interface UploadSuccessCallBack{
       void callback(String txurl);
    }
    private List<File> mFileList = new ArrayList<>();

    public SystemErrorUpload(){
        findAllFile = new FindAllFile();
    }

    public static String getCurrentTime() {
        // Produces 14 digits running from the year down to the second, formatted with the locale
        // from LocaleLibUtil.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", LocaleLibUtil.getSysLanguage());
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);

    }


    public void autoUploadError(){
        new Thread(){
            public void run() {
                // mkdirs makes sure the directory exists before it is listed; listFiles returns
                // only its direct entries and does not descend into subdirectories.
                File temppath=new File(Configure.systemerror_filePath_new);
                if(!temppath.exists())
                temppath.mkdirs();
                File[] files_tt=new File(Configure.systemerror_filePath_new).listFiles();
                if(files_tt!=null&&files_tt.length>0)
                {
                    // A non-null list here overrides the recursive FindAllFile listing inside
                    // UploadForFiles.
                    List<File> ListData_tt= Arrays.asList(files_tt);
                    UploadForFiles(ListData_tt,null);
                }

            }
        }.start();

    }

    /**
     * 生成 sign 用的 MD5 十六进制摘要
     */
    public static String digest(String str) {
        try {
            // Hashes the string's bytes in the platform default charset.
            byte[] bt = MessageDigest.getInstance("MD5").digest(str.getBytes());
            StringBuilder strDes = new StringBuilder();
            for (byte b : bt) {
                // "& 0xff" turns the signed byte into 0..255, so -1 gives "ff", and 10 gives "a",
                // which the check below pads to "0a"; the result is always 32 hex characters.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() < 2) {
                    strDes.append(0);
                }
                strDes.append(hex);
            }
            return strDes.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
            // On failure the sign sent to the server becomes the empty string.
            return "";
        }
    }

    public boolean UploadForFiles(List<File> mlistfile, UploadSuccessCallBack callback_3){
        // Reset on every call, so the result never carries over from an earlier run.
        isSuccess=false;
        // Created lazily and then reused for later calls on this instance.
        if (http==null) {
            http = new OkHttpClient();
        }

        if (TextUtils.isEmpty(useremail)) {
            useremail="";
        }

        // Runs only when storage is mounted, including read-only; otherwise nothing is sent and
        // false is returned.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)||
                Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)){
            mFileList= findAllFile.getFile(0);//系统错误信息的目录
            if (mlistfile!=null) {
                mFileList = mlistfile;
            }
            if (mFileList==null){
                isSuccess=false;
                return false;
            }
            // Each existing file gets its own request; files that have disappeared are skipped.
            for (File file : mFileList) {
                if (file.exists()) {
                    try {
                        String url=Configure.UPLOAD_ERROR_NETPATH;
                        MultipartBody.Builder multipartBuilder;
                        multipartBuilder = new MultipartBody.Builder();
                        multipartBuilder.setType(MultipartBody.FORM);
                        String timestamp=getCurrentTime();
                        // The server can check the request by hashing the same timestamp with the
                        // shared key.
                        String sign= digest(timestamp+Configure.UPLOAD_KEY);
                        multipartBuilder.addFormDataPart("timestamp",timestamp);
                        multipartBuilder.addFormDataPart("sign",sign);
                        multipartBuilder.addFormDataPart("app","android");
                        MediaType MEDIA_TYPE_TXT = MediaType.Companion.parse("txt");
                        RequestBody body= RequestBody.Companion.create(file,MEDIA_TYPE_TXT);
                        // Field "file[]"; the file name sent is the user email, then "_", then the
                        // local file name.
                        multipartBuilder.addFormDataPart("file[]",useremail+"_"+file.getName(), body);
                        MultipartBody mbody=multipartBuilder.build();
                        final Request request = new Request.Builder().url(url).post(mbody).build();
                        // execute() blocks until the response arrives; any exception is caught
                        // below, so one failed file does not stop the others.
                        final Response response = http.newCall(request).execute();
                        final int code=response.code();
                        if(code==200){
                            byte[] data1=response.body().bytes();
                            String res = new String(data1);
                            // The file is accepted when "100" appears anywhere in the body.
                            if ((res.contains("100"))){
                                // The file is deleted only after acceptance, so rejected or failed
                                // files stay for a later attempt.
                                file.delete();
                                if (callback_3 != null) {
                                    callback_3.callback(file.getName());
                                }
                                // A single accepted file is enough for the whole call to return
                                // true.
                                isSuccess=true;//有一次上传成功就算成功
                            }
                        }else{
                            LogX.e("upload system error");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        }
        return isSuccess;
    }

    /**
     * 删除系统错误日志
     */

    public void onClickDeleteFile() {
        // Deletes every file in the recursive error-directory listing, including files in
        // subdirectories.
        mFileList = findAllFile.getFile(0);
        for (File file : mFileList) {
            FileUtil.deleteFile(file);
        }
    }

}
