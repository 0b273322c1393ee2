/*
 * A file name and its path, set once in the constructor and only read through getters.
 */
package com.briverel.hubsanlib.basebean;

/**
 * A file listed from a folder: its name and full path.
 */
public class FileBean {
    private String fileName;
    private String filePath;

    public FileBean(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
