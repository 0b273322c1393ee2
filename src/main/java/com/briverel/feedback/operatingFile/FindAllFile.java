/*
 * Lists every regular file under one of two configured directories, walking subdirectories
 * recursively. The feedback directory is selected with 1 and the system-error directory with 0.
 */
package com.briverel.feedback.operatingFile;

import com.briverel.feedback.utils.Configure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FindAllFile {
	
	private List<File> mFileList;
	private File file;
	public FindAllFile() {
		mFileList = new ArrayList<File>();
	}

	/**
	 * 根据路径标识，获取整个目录（1：反馈目录，0：系统错误目录）
	 */
	public List<File> getFile(int errorNumber) {
		// Only 0 and 1 choose a directory; any other value reuses the directory from the previous
		// call.
		if(errorNumber == 1){
			file =new File(Configure.filePath);
		}else if(errorNumber == 0){
			file =new File(Configure.systemerror_filePath);
		}
		// listFiles returns null when the directory is missing or unreadable; that case adds
		// nothing.
		File[] files = file.listFiles();
		if (files != null) {
			addFiles(files);
		}
		return mFileList;
	}

	/**
	 * 递归收集子目录中的文件
	 */
	private void addFiles(File[] files) {
		// Directories are not added themselves; their contents are collected recursively.
		for (File f : files) {
			if(f.isFile()) {
				mFileList.add(f);
			}else{
				File[] children = f.listFiles();
				if (children != null) {
					addFiles(children);
				}
			}
		}
	}

}
