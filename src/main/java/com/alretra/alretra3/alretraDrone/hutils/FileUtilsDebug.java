/*
 * Debug logging helpers that write text to files. writeLogs appends one timestamped line to
 * logs.txt under Constants.DEBUG_LOGS, doing the work on a background thread. appendToFile writes
 * raw text to any path on the caller's thread. Both print exceptions instead of throwing, so a
 * failed write never reaches the caller.
 */
package com.alretra.alretra3.alretraDrone.hutils;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.utils.Constants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtilsDebug {

    /**
     * These paths are computed once, when the class is initialized, from Constants.DEBUG_LOGS.
     */
    static String filePath = Constants.DEBUG_LOGS;
    static String filePathT = filePath + "/logs.txt";

    public static void writeLogs(String conent) {
        // Every call starts a fresh thread, so two calls made close together can append their
        // lines in either order.
        new Thread(new Runnable() {

            @Override
            public void run() {
                BufferedWriter writer = null;
                try {
                    File dir = new File(filePathT);
                    if (!dir.exists()) {
                        new File(filePath).mkdirs();
                        new File(filePath + "/logs.txt");
                        LogX.e(" dir not exists, create it ...");
                    }
                    // Opening the stream in append mode (true) creates logs.txt if it is missing,
                    // once the directory exists, and adds to its end.
                    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePathT, true)));
                    // Each line reads: epoch milliseconds, a space, day-of-month and time as
                    // dd-HH:mm:ss, a colon, the content, and a newline.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd-HH:mm:ss");
                    String dateTime = formatter.format(new Date());
                    writer.write(System.currentTimeMillis() + " " + dateTime + ":" + conent + "\n");

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }).start();
    }

    /**
     * Runs synchronously on the caller's thread and appends to whatever path is passed, not to
     * logs.txt.
     */
    public static void appendToFile(String filePath, String content) {
        try {
            // true to append to the file
            FileWriter fileWriter = new FileWriter(filePath, true);
            fileWriter.write(content);
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
