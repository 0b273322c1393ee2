/*
 * Holds static feedback settings: log and feedback directory paths, plus upload endpoints and a
 * key. Each path is built once, when the class loads, by appending a fixed subpath to the app's
 * external files directory, so BaseApplication's context must already exist when this class is
 * first used.
 */
package com.briverel.feedback.utils;

import com.briverel.hubsanlib.baseapp.BaseApplication;

public class Configure {
    public static String filePath = BaseApplication.getAppContext().getExternalFilesDir(null).getPath() +
            "/Android/data/com.alretra.alretra3/files/alretra3/feedback/";

    public static String systemerror_filePath = BaseApplication.getAppContext().getExternalFilesDir(null).getPath() +
            "/Android/data/com.alretra.alretra3/files/alretra3/Logcat/";

    public static String systemerror_filePath_new = BaseApplication.getAppContext().getExternalFilesDir(null).getPath() +
            "/Android/data/com.alretra.alretra3/files/alretra3/LogcatNew/";

    public static String UPLOAD_ERROR_NETPATH = "https://chn.example/Exception_log/api.php";

    /**
     * Returns the Logcat directory, not the LogcatNew one.
     */
    public static  String getLogCatPath(){
        return systemerror_filePath;
    }

    public static String UPLOAD_KEY = "YOUR_UPLOAD_KEY";

    public static String UPLOAD_ADV_KEY = "https://log.example/suggest_log/api.php";

}
