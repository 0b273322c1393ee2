/*
 * Collects files and file details for the feedback screens. getFile lists the feedback or
 * system-error directory recursively. getFileMessage walks the log directory and wraps each file
 * in a WXMessage holding its path, name and formatted modification time. ReadTxtFile reads a whole
 * text file with line breaks kept.
 */
package com.briverel.feedback.operatingFile;

import com.briverel.feedback.bean.WXMessage;
import com.briverel.feedback.utils.Configure;
import com.briverel.hubsanlib.commonutils.LogX;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GetSuggestList {
    private List<File> mFileList = new ArrayList<File>();
    /**
     * Both directories are fixed when the object is constructed.
     */
    private File filepath1 = new File(Configure.filePath);
    private File filepath2 = new File(Configure.systemerror_filePath);

    public GetSuggestList() {

    }

    public List<File> getFile(int isfileCtrl) {
        File[] files;
        // Here 1 selects the system-error directory and any other value selects the feedback
        // directory, which is the opposite of the 1/0 mapping in FindAllFile.
        if (isfileCtrl == 1) {
            files = filepath2.listFiles();
        } else {
            files = filepath1.listFiles();
        }
        if (files != null) {
            addFiles(files);
        }
        return mFileList;
    }

    /**
     * 递归收集子目录中的文件
     */
    private void addFiles(File[] files) {
        for (File f : files) {
            if (f.isFile()) {
                mFileList.add(f);
            } else {
                File[] children = f.listFiles();
                if (children != null) {
                    addFiles(children);
                }
            }
        }
    }

    public List<WXMessage> getFileMessage() {
        // A new local list is made for each call; it is separate from the mFileList field.
        List<WXMessage> mFileList = new ArrayList<>();
        File file = new File(Configure.getLogCatPath());
        if (file.exists()) {
            // listFiles may return null; addFileMessages treats null like an empty array.
            addFileMessages(file.listFiles(), mFileList);
        } else {
            LogX.e("GetSuggestList getFileMessage 文件不存在!");
        }
        return mFileList;
    }

    /**
     * 递归收集子目录中文件的信息
     */
    private void addFileMessages(File[] files, List<WXMessage> mFileList) {
        String filePath, fileName;
        if (files != null && files.length != 0) {
            for (File f : files) {
                if (f.isDirectory()) {
                    addFileMessages(f.listFiles(), mFileList);
                } else {
                    WXMessage wxMessage = new WXMessage();
                    filePath = f.getAbsolutePath();
                    // Takes the text after the last "/", which is the bare file name.
                    fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    wxMessage.setFilePath(filePath);
                    wxMessage.setTitle(fileName);
                    wxMessage.setTime(getModifiedTime(filePath));
                    mFileList.add(wxMessage);
                }
            }
        }
    }

    /**
     * 根据文件的绝对路径获取文件最后修改日期
     */
    public String getModifiedTime(String filePath) {
        File f = new File(filePath);
        Calendar cal = Calendar.getInstance();
        // lastModified returns 0 for a missing file, so such a file shows the start of the epoch
        // in the device's time zone.
        long time = f.lastModified();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
        cal.setTimeInMillis(time);
        return formatter.format(cal.getTime());

    }

    /**
     * 读取指定TXT文件的内容
     */
    public static String ReadTxtFile(String filePath) {
        // Returns "" for a directory or a read failure. Otherwise every line, including the last,
        // ends with "\n". Bytes are decoded with the platform default charset, unlike the UTF-8
        // used in GetTxtContent.
        String result = "";
        File file = new File(filePath);
        if (file.isDirectory()) {
            LogX.e("The File doesn't not exist.");
        } else {
            try {
                InputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    result += line + "\n";
                }
                instream.close();//关闭输入流
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


}
