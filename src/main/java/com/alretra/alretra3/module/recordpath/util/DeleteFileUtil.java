/*
 * Removes a file or a whole directory tree, depth first.
 */
package com.alretra.alretra3.module.recordpath.util;

import java.io.File;

/**
 * 删除文件或目录（含其中所有文件）
 */
public class DeleteFileUtil {

    //删除目录及其内容；path 为文件时直接删除。全部删除成功返回true
    public static boolean deleteDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child.getAbsolutePath());
            }
        }
        // Children are deleted first and their results ignored. A child left behind keeps the
        // directory non-empty, so this final delete then returns false.
        return file.delete();
    }
}
