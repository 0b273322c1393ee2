/*
 * Recursively empties a folder. A path that is missing or is not a directory makes listFiles
 * return null, so the call then does nothing.
 */
package com.alretra.alretra3.module.newCut.utils;

import java.io.File;

/**
 * Clears the working folders of the video editor.
 */
public class TempFileUtils {
    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    public static void deleteAllTempFile(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subfolders are emptied first because File.delete fails on a non-empty directory;
                // failed deletes are ignored.
                deleteAllTempFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
