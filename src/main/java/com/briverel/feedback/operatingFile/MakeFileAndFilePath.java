/*
 * Makes sure a folder exists, then creates a file in it; the results of mkdirs and createNewFile
 * are not checked.
 */
package com.briverel.feedback.operatingFile;

import java.io.File;

/**
 * Creates a folder, or a file together with its folder.
 */
public class MakeFileAndFilePath {

    /** The file filePath + fileName, created with its folder if missing. */
    public File makeFilePath(String filePath, String fileName) {
        makeRootDirectory(filePath);
        // Paths are joined without a separator, so filePath needs a trailing slash: "/logs/" +
        // "a.txt" gives /logs/a.txt, while "/logs" gives /logsa.txt.
        File file = new File(filePath + fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            // A failed create is only printed; the File is still returned and may not exist.
            e.printStackTrace();
        }
        return file;
    }

    public void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
