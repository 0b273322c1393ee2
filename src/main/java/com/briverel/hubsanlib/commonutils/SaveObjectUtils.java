/*
 * Reads and writes whole UTF-8 text files. All three write entry points share write, which creates
 * the folder, replaces the file and reports success; they differ only in whether success is
 * logged. I/O errors are logged rather than thrown.
 */
package com.briverel.hubsanlib.commonutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Text files: read one whole, or write one (replacing it) into a folder that is created if
 * missing.
 */
public class SaveObjectUtils {

    /** The file's text, or "" when it cannot be read. */
    public static String getFileContent(File file) {
        try {
            // Loads the whole file at once and decodes it as UTF-8.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogX.e("SaveObjectUtils read failed: " + e);
            return "";
        }
    }

    /** Writes the file and logs where it went. */
    public static void writeTxtToFile(String content, String filePath, String fileName) {
        // Only a completed write is logged, at error level through LogX.
        if (write(content, filePath, fileName)) {
            LogX.e("SaveObjectUtils saved " + filePath + fileName);
        }
    }

    public static void writeTxtToFileNoTip(String content, String filePath, String fileName) {
        write(content, filePath, fileName);
    }

    /**
     * Behaves the same as writeTxtToFileNoTip; both write without logging success.
     */
    public static void writeTxtToFileTemp(String content, String filePath, String fileName) {
        write(content, filePath, fileName);
    }

    private static boolean write(String content, String filePath, String fileName) {
        FileUtil.createDirs(filePath);
        // new File(filePath, fileName) means filePath needs no trailing "/", although the success
        // log joins the two as they are.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(filePath, fileName)), StandardCharsets.UTF_8)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            LogX.e("SaveObjectUtils write failed: " + e);
            return false;
        }
    }
}
