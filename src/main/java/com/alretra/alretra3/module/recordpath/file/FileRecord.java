/*
 * Writes and reads flight records, one directory per flight under a user's folder, and packs or
 * unpacks such directories as zip archives. Writing is stateful: saveJsonHead2Txt creates the
 * directory and remembers it in the singleton's currentRecordDir. Every later save for the same
 * userPath appends to or overwrites files there, and saves for another userPath, or before any
 * head, are dropped. Reading is stateless: each list method rescans the user folder, so the lists
 * from getJsonHead, getJsonFoot, getJsonDate and getJsonLogFile line up by index only while that
 * folder doesn't change between the calls.
 */
package com.alretra.alretra3.module.recordpath.file;

import android.os.Environment;

import com.google.gson.Gson;
import com.alretra.alretra3.module.recordpath.bean.EncryptInfo;
import com.alretra.alretra3.module.recordpath.bean.Log4GInfoBean;
import com.alretra.alretra3.module.recordpath.bean.RealInfo;
import com.alretra.alretra3.module.recordpath.bean.RecordConfig;
import com.alretra.alretra3.module.recordpath.bean.RecordFlightAttitude;
import com.alretra.alretra3.module.recordpath.bean.RecordFoot;
import com.alretra.alretra3.module.recordpath.bean.RecordHead;
import com.alretra.alretra3.module.recordpath.bean.RecordItem;
import com.alretra.alretra3.module.recordpath.bean.RecordMotorValue;
import com.alretra.alretra3.utils.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 飞行记录文件。每次飞行一个目录（名为开始时间 "yyyy-MM-dd HH:mm:ss.alretraRecord"），位于用户目录下，内含
 * flyHeader.txt / flyFooter.txt（单个 JSON）、flyItems.txt / flyPRY.txt / flyMotor.txt /
 * realInfo.txt / fly4GLog.txt（每行一个 JSON）及 flyConfig.txt（各文件是否按行 XOR 加密）。
 * 本类写出的记录不加密；读取时按 flyConfig.txt 解密。
 */
public class FileRecord {
    /**
     * All paths below hang off this root, fixed once at class load from the external storage
     * directory.
     */
    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/data/alretra/";
    //已登录用户的记录根目录，下分用户邮箱目录
    public static final String txtrecordFilePath = ROOT + "flyRecord/";
    /**
     * Same folder as txtrecordFilePath under a second name.
     */
    public static final String loginUserFilePath = txtrecordFilePath;
    public static final String txtrecordFilePathOld = txtrecordFilePath + "old/";
    public static final String txtrecordFilePathNoLogin = ROOT + "flyRecordNoLogin/";
    /**
     * Downloaded archives land here; cleanDownlad removes the whole folder.
     */
    public static final String downloadZipTemp = ROOT + "flyRecordDownload/";
    /**
     * zipFile writes archives here, and cleanUpload removes the folder, so an archive must be used
     * before that call.
     */
    private static final String uploadZipTemp = ROOT + "flyRecordUpload/";
    public static final String flightrouteFilePath = ROOT + "flightRoute/";
    public static final String flightrouteFilePathNoLogin = ROOT + "flightRouteNoLogin/";
    private static final String hwSiliconTestPath = ROOT + "HWSiliconTest/";

    static {
        // The records' root is there from the first use on, as the screens that list it expect.
        new File(txtrecordFilePath).mkdirs();
    }

    /**
     * File names inside a record directory. readLines and encryptFlag match on these same
     * constants, so changing one changes how its file is found and decrypted.
     */
    private static final String HEADER = "flyHeader.txt";
    private static final String FOOTER = "flyFooter.txt";
    private static final String ITEMS = "flyItems.txt";
    private static final String PRY = "flyPRY.txt";
    private static final String MOTOR = "flyMotor.txt";
    private static final String REAL_INFO = "realInfo.txt";
    private static final String LOG_4G = "fly4GLog.txt";
    private static final String CONFIG = "flyConfig.txt";

    /**
     * One pattern both names new record directories and parses them back in startDate. If it
     * changes, older directories no longer parse and fall back to their modification time.
     */
    private static final String DIR_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final String DIR_SUFFIX = ".alretraRecord";

    /**
     * Shared Gson instance whose default compact output keeps each bean on one line, which the
     * one-JSON-per-line files rely on.
     */
    public static final Gson gson = new Gson();
    //getNewJsonRecord 找到的最新记录的开始时间，yyyy/MM/dd HH:mm:ss
    public static String flyLogdate;

    /**
     * Single instance holding the write state; all writers must go through getFileRecord so they
     * see the same currentRecordDir.
     */
    private static final FileRecord fileRecord = new FileRecord();
    //正在写入的记录目录
    private File currentRecordDir;

    public static FileRecord getFileRecord() {
        return fileRecord;
    }

    // ---------------- 写入：当前记录 ----------------

    //新建记录目录并写入头部，之后的写入都进入该目录
    public synchronized void saveJsonHead2Txt(RecordHead head, String userPath) {
        // The name has one-second resolution, so two heads in the same second reuse one directory
        // and the second header overwrites the first. currentRecordDir is set under the instance
        // lock, the same lock current() reads under.
        currentRecordDir = new File(userPath, new SimpleDateFormat(DIR_DATE, Locale.US).format(new Date()) + DIR_SUFFIX);
        currentRecordDir.mkdirs();
        writeHeadFile(gson.toJson(head), new File(currentRecordDir, HEADER));
    }

    /**
     * Writes flyConfig.txt with every listed flag set to "0", so readLines later treats those
     * files as plain text. Does nothing unless a head was saved for this userPath.
     */
    public void saveJsonConfig2Txt(String userPath) {
        File dir = current(userPath);
        if (dir == null) return;
        EncryptInfo info = new EncryptInfo();
        info.setFlyHeader("0");
        info.setFlyFooter("0");
        info.setFlyItems("0");
        info.setFlyPRY("0");
        info.setFlyMotor("0");
        info.setRealInfo("0");
        info.setFlyRTCM("0");
        RecordConfig config = new RecordConfig();
        config.setEncryptInfo(info);
        write(new File(dir, CONFIG), gson.toJson(config), false);
    }

    public void saveJsonItem2Txt(RecordItem item, String userPath) {
        appendCurrent(userPath, ITEMS, item);
    }

    public void saveJsonFlightAttitude2Txt(RecordFlightAttitude attitude, String userPath) {
        appendCurrent(userPath, PRY, attitude);
    }

    public void saveJsonMotorValue2Txt(RecordMotorValue motorValue, String userPath) {
        appendCurrent(userPath, MOTOR, motorValue);
    }

    public void saveJson4GLogValue2Txt(Log4GInfoBean log4GInfoBean, String userPath) {
        appendCurrent(userPath, LOG_4G, log4GInfoBean);
    }

    public void saveRealImage(List<RealInfo> realInfoList, String userPath) {
        // Loops over a copy taken at the call, so the caller's list may change during the writes.
        // Each item reopens the file and adds one line.
        for (RealInfo info : new ArrayList<>(realInfoList)) {
            appendCurrent(userPath, REAL_INFO, info);
        }
    }

    //覆盖写入当前记录的尾部
    public void saveJsonFoot2Txt(RecordFoot foot, String userPath) {
        File dir = current(userPath);
        // Dropped silently when userPath is not the current record's parent.
        if (dir != null) {
            write(new File(dir, FOOTER), gson.toJson(foot), false);
        }
    }

    //当前记录目录名（开始时间），没有正在写入的记录时为 ""
    public String getFileRecordPath(String userPath) {
        File dir = current(userPath);
        return dir == null ? "" : dir.getName();
    }

    private synchronized File current(String userPath) {
        // Returns the current directory only if its parent equals new File(userPath). File.equals
        // compares path strings, so a relative or differently spelled path to the same folder
        // counts as another user, and its writes are dropped.
        if (currentRecordDir == null || !currentRecordDir.getParentFile().equals(new File(userPath))) {
            return null;
        }
        return currentRecordDir;
    }

    private void appendCurrent(String userPath, String name, Object bean) {
        File dir = current(userPath);
        if (dir != null) {
            // The trailing newline ends each JSON line, giving readLines one record per line.
            write(new File(dir, name), gson.toJson(bean) + "\n", true);
        }
    }

    // ---------------- 写入：指定文件 ----------------

    public void writeHeadFile(String json, File file) {
        write(file, json, false);
    }

    /**
     * Creates or overwrites the file at path with an empty RecordHead as JSON; saveJsonSingleItem
     * below truncates its file to empty. The parent directory must already exist, otherwise the
     * error is only printed.
     */
    public void saveJsonSingleHead(String path) {
        write(new File(path), gson.toJson(new RecordHead()), false);
    }

    public void saveJsonSingleItem(String path) {
        write(new File(path), "", false);
    }

    public void saveJsonSingleFoot(String path) {
        saveJsonSingleFoot(new RecordFoot(), path);
    }

    public void saveJsonSingleFoot(RecordFoot foot, String path) {
        write(new File(path), gson.toJson(foot), false);
    }

    //由记录项重新生成的尾部，写入记录目录
    public void saveJsonFoot2TxtBug(RecordFoot foot, String recordDirPath) {
        // Overwrites flyFooter.txt inside recordDirPath, whether or not that directory is the
        // current record.
        saveJsonSingleFoot(foot, recordDirPath + File.separator + FOOTER);
    }

    public void saveFlightRoute2Txt(String text, String dirPath) {
        new File(dirPath).mkdirs();
        // Appends one line per call to flightRoute.txt in dirPath, creating the folder first.
        write(new File(dirPath, "flightRoute.txt"), text + "\n", true);
    }

    public void saveHWSiliconTest2Txt(String text, String name) {
        new File(hwSiliconTestPath).mkdirs();
        // Appends text as given, with no newline added, to name + ".txt" in the fixed test folder.
        write(new File(hwSiliconTestPath, name + ".txt"), text, true);
    }

    public static String getHWSiliconTestDirName() {
        // Returns a name, not a path, built from the current local time as HWSiliconTest_ followed
        // by yyyyMMdd_HHmmss.
        return "HWSiliconTest_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * Failures are printed and swallowed, so no caller learns that a write failed.
     */
    private static void write(File file, String text, boolean append) {
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // ---------------- 读取 ----------------

    //用户目录下含头部文件的记录目录，最近修改的在前
    private static List<File> recordDirs(String userPath) {
        List<File> dirs = new ArrayList<>();
        File[] files = new File(userPath).listFiles();
        // A missing or unlistable user folder gives an empty list.
        if (files == null) return dirs;
        for (File f : files) {
            if (f.isDirectory() && new File(f, HEADER).exists()) dirs.add(f);
        }
        // Sorted newest first by modification time; adding a file to a record directory updates
        // that time and can move the record up.
        dirs.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return dirs;
    }

    public List<RecordHead> getJsonHead(String userPath) {
        List<RecordHead> list = new ArrayList<>();
        for (File dir : recordDirs(userPath)) {
            RecordHead head = readJson(new File(dir, HEADER), RecordHead.class);
            // An unreadable header becomes an empty RecordHead, so this list keeps one entry per
            // directory, aligned with the other list methods.
            list.add(head == null ? new RecordHead() : head);
        }
        return list;
    }

    //与 getJsonHead 一一对应，尾部缺失或无法解析时为 null
    public List<RecordFoot> getJsonFoot(String userPath) {
        List<RecordFoot> list = new ArrayList<>();
        for (File dir : recordDirs(userPath)) {
            list.add(readJson(new File(dir, FOOTER), RecordFoot.class));
        }
        return list;
    }

    //与 getJsonHead 一一对应的开始时间 yyyy-MM-dd HH:mm:ss
    public List<String> getJsonDate(String userPath) {
        List<String> list = new ArrayList<>();
        for (File dir : recordDirs(userPath)) {
            // A directory name that doesn't start with the date pattern shows its modification
            // time instead.
            list.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(startDate(dir)));
        }
        return list;
    }

    //与 getJsonHead 一一对应的记录目录
    public List<File> getJsonLogFile(String userPath) {
        return recordDirs(userPath);
    }

    public RecordFoot getJsonSingleFoot(String path) {
        return readJson(new File(path), RecordFoot.class);
    }

    //用户最新一条记录的尾部，并记下其开始时间到 flyLogdate；没有记录时返回 null
    public static RecordFoot getNewJsonRecord(String userPath) {
        List<File> dirs = recordDirs(userPath);
        if (dirs.isEmpty()) return null;
        File newest = dirs.get(0);
        // The newest record is chosen by the start time in its name, not by the modification order
        // recordDirs gives, so a record edited later doesn't win.
        for (File d : dirs) {
            if (startDate(d).after(startDate(newest))) newest = d;
        }
        // Side effect: each call with at least one record overwrites the static flyLogdate; with
        // no records it is left unchanged.
        flyLogdate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(startDate(newest));
        // Also returns null when the newest record has no readable footer.
        return readJson(new File(newest, FOOTER), RecordFoot.class);
    }

    private static Date startDate(File dir) {
        try {
            // DateFormat.parse(String) stops after the date and ignores the rest of the text, so
            // the .alretraRecord suffix doesn't make it fail.
            return new SimpleDateFormat(DIR_DATE, Locale.US).parse(dir.getName());
        } catch (ParseException e) {
            // Names that don't begin with the pattern fall back to the directory's modification
            // time.
            return new Date(dir.lastModified());
        }
    }

    public List<RecordItem> getFileJsonItem(String recordDirPath) {
        return readLines(recordDirPath, ITEMS, RecordItem.class);
    }

    public List<RecordFlightAttitude> getFileJsonFlightAttitude(String recordDirPath) {
        return readLines(recordDirPath, PRY, RecordFlightAttitude.class);
    }

    public List<RecordMotorValue> getFileJsonMotorValue(String recordDirPath) {
        return readLines(recordDirPath, MOTOR, RecordMotorValue.class);
    }

    public List<RealInfo> getFileJsonRealInfo(String recordDirPath) {
        return readLines(recordDirPath, REAL_INFO, RealInfo.class);
    }

    public List<Log4GInfoBean> getFileJson4GLogValue(String recordDirPath) {
        return readLines(recordDirPath, LOG_4G, Log4GInfoBean.class);
    }

    private static <T> T readJson(File file, Class<T> type) {
        // Any failure, such as a missing file or bad JSON, yields null; Gson also gives null for
        // an empty file.
        try (FileReader reader = new FileReader(file)) {
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            return null;
        }
    }

    //每行一个 JSON；flyConfig.txt 标记为 "1" 的文件逐行 XOR 解密。无法解析的行跳过
    private static <T> List<T> readLines(String recordDirPath, String name, Class<T> type) {
        List<T> list = new ArrayList<>();
        // The config is read once per call, and the flag must be exactly "1". A missing config or
        // any other value reads the file as plain text.
        boolean encrypted = "1".equals(encryptFlag(recordDirPath, name));
        // A missing line file lands in the IOException handler and returns whatever was read so
        // far, here an empty list.
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(recordDirPath, name)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) continue;
                try {
                    // Lines that fail to decrypt or parse are skipped one by one, so a single
                    // damaged line doesn't lose the rest.
                    T bean = gson.fromJson(encrypted ? FileUtils.XORDecryption(line) : line, type);
                    if (bean != null) list.add(bean);
                } catch (Exception ignored) {
                }
            }
        } catch (IOException ignored) {
        }
        return list;
    }

    private static String encryptFlag(String recordDirPath, String name) {
        RecordConfig config = readJson(new File(recordDirPath, CONFIG), RecordConfig.class);
        if (config == null || config.getEncryptInfo() == null) return null;
        EncryptInfo info = config.getEncryptInfo();
        // Only the four line files have flags here. fly4GLog.txt and any other name fall to
        // default and are always read unencrypted.
        switch (name) {
            case ITEMS:
                return info.getFlyItems();
            case PRY:
                return info.getFlyPRY();
            case MOTOR:
                return info.getFlyMotor();
            case REAL_INFO:
                return info.getRealInfo();
            default:
                return null;
        }
    }

    // ---------------- 压缩与解压 ----------------

    //把记录目录压缩为 uploadZipTemp 下的 zipName，条目为 "目录名/文件名"；失败返回 null
    public File zipFile(String recordDirPath, String zipName) {
        File dir = new File(recordDirPath);
        File[] files = dir.listFiles();
        // Returns null when recordDirPath can't be listed as a directory.
        if (files == null) return null;
        new File(uploadZipTemp).mkdirs();
        File zip = new File(uploadZipTemp, zipName);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File f : files) {
                // Only regular files at the top level are packed; subdirectories are skipped.
                if (!f.isFile()) continue;
                // Entry names carry the directory name, e.g. a record folder X gives
                // X/flyHeader.txt, so unzip can rebuild the folder.
                out.putNextEntry(new ZipEntry(dir.getName() + "/" + f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
            return zip;
        } catch (IOException e) {
            e.printStackTrace();
            // A half-written archive is removed before returning null.
            zip.delete();
            return null;
        }
    }

    /**
     * 解压下载的记录包到 tempPath，再把其中的记录目录移到 destPath；包内文件不在目录里时以包名为记录目录名。
     * 完成后删除 tempPath。
     */
    public static void unzip(String zipPath, String tempPath, String destPath) {
        File temp = new File(tempPath);
        temp.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(temp, entry.getName());
                // Entries whose resolved path doesn't lie under temp, such as names containing
                // ../, are skipped.
                if (!out.getCanonicalPath().startsWith(temp.getCanonicalPath() + File.separator)) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry may come without or before its folder entry, so the parent is
                // created here too.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // copy stops at the end of the current entry, because ZipInputStream.read
                    // returns -1 there.
                    copy(in, os);
                }
            }
        } catch (IOException e) {
            // On a read or write error, the partial temp tree is deleted and nothing reaches
            // destPath.
            e.printStackTrace();
            FileUtils.deleteDir(temp);
            return;
        }
        new File(destPath).mkdirs();
        // A header at temp's top level means the archive held bare files. temp itself then becomes
        // the record, named after the archive, e.g. abc.zip gives abc.
        if (new File(temp, HEADER).exists()) {
            // Only a lowercase .zip at the very end is stripped.
            String name = new File(zipPath).getName().replaceAll("\\.zip$", "");
            temp.renameTo(new File(destPath, name));
        } else {
            // Otherwise every top-level entry, normally one record directory, moves into destPath
            // under its own name.
            File[] dirs = temp.listFiles();
            for (File d : dirs == null ? new File[0] : dirs) {
                d.renameTo(new File(destPath, d.getName()));
            }
        }
        // Runs after the moves and removes whatever is left in temp.
        FileUtils.deleteDir(temp);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Copies in 8 KB chunks until read returns -1.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    public static void cleanUpload() {
        FileUtils.deleteDir(uploadZipTemp);
    }

    public static void cleanDownlad() {
        FileUtils.deleteDir(downloadZipTemp);
    }
}
