/*
 * Uploads user feedback in two ways, and both methods block on the network. UploadAdv posts a
 * single file to the URL in Configure.UPLOAD_ADV_KEY. It names the file
 * "<email>_Suggest_<timestamp>.txt" and signs that name with SystemErrorUpload.digest; the file is
 * kept on disk. UploadForFiles sends every file under the feedback directory through
 * HttpRequestUtil to a URL taken from string resources. It deletes each accepted file and spaces
 * the uploads so the method takes at least about two seconds.
 */
package com.briverel.feedback.helper;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.briverel.feedback.bean.FormFile;
import com.briverel.feedback.operatingFile.FindAllFile;
import com.briverel.feedback.operatingFile.HttpRequestUtil;
import com.briverel.feedback.utils.Configure;
import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonutils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Upload {
	private List<File> mFileList;
	private FindAllFile findAllFile;
	private Activity activity;
	private OkHttpClient http;

	/**
	 * Holds the result of the most recent upload call.
	 */
	public boolean isSuccess;

	public Upload(Activity activity) {
		mFileList = new ArrayList<>();
		this.activity = activity;
		findAllFile = new FindAllFile();
	}

	/**
	 * 反馈/建议/上传专用
	 */
	public boolean UploadAdv(String useremail, File file,
							 SystemErrorUpload.UploadSuccessCallBack callback_4) {
		// A missing file returns false before isSuccess is reset, so the field keeps its previous
		// value.
		if(!file.exists()){
			return  false;
		}

		isSuccess=false;
		if (http==null) {
			http = new OkHttpClient();
		}

		if (TextUtils.isEmpty(useremail)) {
			useremail="";
		}

		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)||
				Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)){
			try {
				String url= Configure.UPLOAD_ADV_KEY;
				MultipartBody.Builder multipartBuilder;
				multipartBuilder = new MultipartBody.Builder();
				multipartBuilder.setType(MultipartBody.FORM);
				// The generated file name is also the value that gets signed; there is no separate
				// timestamp field.
				String timestamp=useremail+"_"+"Suggest_"+ SystemErrorUpload.getCurrentTime()+".txt";
				String sign= SystemErrorUpload.digest(timestamp+Configure.UPLOAD_KEY);
				multipartBuilder.addFormDataPart("filename",timestamp);
				multipartBuilder.addFormDataPart("sign",sign);
				MediaType MEDIA_TYPE_TXT = MediaType.Companion.parse("txt");
				RequestBody body= RequestBody.Companion.create(file,MEDIA_TYPE_TXT);
				// The part is named "file", not the "file[]" that SystemErrorUpload uses.
				multipartBuilder.addFormDataPart("file", timestamp, body);
				MultipartBody mbody=multipartBuilder.build();
				final Request request = new Request.Builder().url(url).post(mbody).build();
				final Response response = http.newCall(request).execute();
				byte[] data1;
				if(response!=null&&response.code()==200){
					data1=response.body().bytes();
					String res = new String(data1);
					// Uses the same "100" acceptance check as SystemErrorUpload, but the uploaded
					// file is never deleted here.
					if ((res.contains("100"))){
						isSuccess=true;//有一次上传成功就算成功
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	/**
	 * 上传文件
	 */
	public boolean UploadForFiles() {
		// Taken once, so the pacing in the finally block is measured from the start of the method,
		// not per file.
		long time = System.currentTimeMillis();
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)||
				Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY)){
			mFileList= findAllFile.getFile(1);
			if(mFileList==null)//为空
			{
				isSuccess=false;
				return isSuccess;
			}
			for (File file : mFileList) {
				if (file.exists()) {	// 判断文件是否存在
					String filename=file.getAbsolutePath();
					FormFile formFile = new FormFile(file.getName(), file, "feedbackxml",
							"text/plain");
					try {
						String s =activity.getString(R.string.lxj_use_servlet_url);
						// isSuccess is overwritten for each file, so the return value reflects the
						// last file whose upload call returned, not whether any file succeeded.
						isSuccess = HttpRequestUtil.uploadFile(s, null, formFile);
						if (isSuccess) {
							isSuccess=true;
							FileUtil.deleteFile(filename);
						}else{
							isSuccess=false;
						}
					}catch (Exception e) {
						e.printStackTrace();
					}finally {
						// Example: if the first file finishes at 500 ms, the method sleeps 1500
						// ms; once two seconds have passed, later files are sent without waiting.
						long dtime = (int) (System.currentTimeMillis() - time);
						if (dtime < 2000) {
							try {
								Thread.sleep(2000 - dtime);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}

				}
			}
		}

		return isSuccess;
	}

	/**
	 * 删除反馈日志
	 */
	public void onClickDeleteFile() {
		// Deletes every file in the recursive feedback-directory listing.
		mFileList = findAllFile.getFile(1);
		for (File file : mFileList) {
			FileUtil.deleteFile(file);
		}
	}

}
