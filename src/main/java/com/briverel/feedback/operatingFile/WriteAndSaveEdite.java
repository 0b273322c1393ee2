/*
 * Appends text to a named file in the feedback directory Configure.filePath. The call chain is
 * sdcarTFExists, then initAndWriteData, then writeTxtToFile. Nothing is written unless external
 * storage is mounted writable. makeFileAndFilePath is only created in initAndWriteData, so
 * writeTxtToFile must not be called on a fresh instance before initAndWriteData.
 */
package com.briverel.feedback.operatingFile;

import android.content.Context;
import android.os.Environment;

import com.briverel.feedback.utils.Configure;
import com.briverel.hubsanlib.commonutils.LogX;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WriteAndSaveEdite {

	private Context context;
	private MakeFileAndFilePath makeFileAndFilePath;
	
	/**
	 * 把编辑按钮上传入的具体内容存储在指定的文件中
	 * @param mContext
	 */
	public WriteAndSaveEdite(Context mContext){
		this.context=mContext;
	}
	
	/**
	 * Check the SD card
	 */
	public void sdcarTFExists(String content,String fileName){
		LogX.e("WriteAndSaveEdite sdcarTFExists："+content);
		// Only MEDIA_MOUNTED is accepted here, not read-only, because the file is written.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED); // 判断是否有内存卡或者能否正常读取
		if (sdCardExist) {
			initAndWriteData(content,fileName);
		}else{
			LogX.e("WriteAndSaveEdite sdcar : no sdcar!");
		}
	}
	
	/**
	 * @param filePath 文件绝对路径  不包含文件名
	 * @param fileName 要写入的文件名
	 * @param text 要写入的内容
	 */
	public void writeTxtToFile(String filePath, String fileName, String text) {
		makeFileAndFilePath.makeFilePath(filePath, fileName);
		// The path and name are joined directly, so filePath must end with a separator.
		String strContent = filePath + fileName;
		LogX.e("传递过来的text："+text);
		try {
			File file = new File(strContent);
			if (!file.exists()) {
				LogX.e("Create the file:" + strContent);
				// mkdir creates only the last missing directory level.
				file.getParentFile().mkdir();
				file.createNewFile();
			}
			// Mode "rwd" writes content changes to storage synchronously; seeking to the current
			// length makes each call append instead of overwrite.
			RandomAccessFile raf = new RandomAccessFile(file, "rwd");
			raf.seek(file.length());
			// Text is encoded with the platform default charset.
			raf.write(text.getBytes());
			raf.close();
		} catch (IOException e) {
			e.printStackTrace();
			LogX.e("TestFile Error on write File:" + e);
		}
	}
	
	public void initAndWriteData(String content,String fileName) {
         makeFileAndFilePath=new MakeFileAndFilePath();
		
        writeTxtToFile(Configure.filePath, fileName,content);
		
	}
}
