package com.alretra.alretra3.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Base64;

import com.alretra.alretra3.alretraDrone.api.bean.ZoneBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FileUtils {

    /** Key of the XOR obfuscation used for the flight-record text files. */
    private static final byte[] XOR_KEY = "AlretraRecord".getBytes(StandardCharsets.UTF_8);

    private static byte[] xor(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ XOR_KEY[i % XOR_KEY.length]);
        }
        return out;
    }

    /** XORs the text with the record key and returns it as one Base64 line. */
    public static String XOREncryption(String text) {
        return Base64.encodeToString(xor(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** Reverses XOREncryption. */
    public static String XORDecryption(String line) {
        return new String(xor(Base64.decode(line, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /** Writes a decoded copy of the record file, named `name`, next to it. */
    public static void UncodeCopyFile(File file, String name) {
        File target = new File(file.getParentFile(), name);
        try (BufferedReader reader = new BufferedReader(new FileReader(file));
             FileWriter writer = new FileWriter(target)) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    writer.write(XORDecryption(line));
                    writer.write("\n");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Lines of the file keyed by line number, from "1". */
    public static Map<String, String> readFileByLines(File file) {
        Map<String, String> map = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            int n = 1;
            while ((line = reader.readLine()) != null) {
                map.put(String.valueOf(n++), line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

    /** As readFileByLines, for a file written with XOREncryption. */
    public static Map<String, String> readFileByLinesEncryption(File file) {
        Map<String, String> map = readFileByLines(file);
        for (Map.Entry<String, String> e : map.entrySet()) {
            e.setValue(e.getValue().isEmpty() ? "" : XORDecryption(e.getValue()));
        }
        return map;
    }

    /** Little-endian int of up to 4 bytes. */
    public static int byteArrayToInt(byte[] b) {
        return byteArrayToIntV3(Arrays.copyOf(b, Math.min(4, b.length)));
    }

    /** Little-endian int of any length up to 4 bytes. */
    public static int byteArrayToIntV3(byte[] b) {
        int value = 0;
        for (int i = 0; i < b.length && i < 4; i++) {
            value |= (b[i] & 0xFF) << (8 * i);
        }
        return value;
    }

    public static boolean DeleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static void deleteDir(String path) {
        deleteDir(new File(path));
    }

    /** Deletes a file or a folder with everything in it. */
    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }

    public static void creatfileDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /** Creates the folder when missing. */
    public static void fileDirExists(String path) {
        creatfileDir(path);
    }

    /** Total size in bytes of a file or a folder tree. */
    public static long getFileSizes(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSizes(child);
            }
        }
        return size;
    }

    /** Paths of the files directly in `path`, sorted; null when it is not a folder. */
    public static List<String> getFilesAllName(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (File f : files) {
            if (f.isFile()) {
                names.add(f.getAbsolutePath());
            }
        }
        names.sort(null);
        return names;
    }

    /** Paths of all files under `path`, sub-folders included, sorted; null when it is not a folder. */
    public static List<String> getFilesAllNameV2(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return null;
        }
        List<String> names = new ArrayList<>();
        collectFiles(dir, names);
        names.sort(null);
        return names;
    }

    private static void collectFiles(File dir, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collectFiles(f, out);
            } else {
                out.add(f.getAbsolutePath());
            }
        }
    }

    /** Deletes the files in `dir` whose path is not in `keep`. */
    public static void cleanUseless(String dir, List<String> keep) {
        Set<String> kept = new HashSet<>();
        for (String p : keep) {
            kept.add(new File(p).getAbsolutePath());
        }
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile() && !kept.contains(f.getAbsolutePath())) {
                f.delete();
            }
        }
    }

    /** Copies and closes both streams. */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        try (InputStream i = in; OutputStream o = out) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = i.read(buf)) != -1) {
                o.write(buf, 0, len);
            }
        }
    }

    public static void copyInputStreamToFile(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }
    }

    /** Copies a content Uri (e.g. a picked picture) into an app file. */
    public static void copyFieUriToInnerStorage(Context context, Uri uri, File dest) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in != null) {
                copyInputStreamToFile(in, dest);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies the detection model files from assets/detection to Constants.PIC_DETECTION_PATH. */
    public static void copySo(Context context) {
        AssetManager assets = context.getAssets();
        creatfileDir(Constants.PIC_DETECTION_PATH);
        try {
            String[] names = assets.list("detection");
            if (names == null) {
                return;
            }
            for (String name : names) {
                File target = new File(Constants.PIC_DETECTION_PATH, name);
                if (!target.exists()) {
                    try (InputStream in = assets.open("detection/" + name)) {
                        copyInputStreamToFile(in, target);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The zone list of the raw country-code JSON. */
    public static List<ZoneBean> getZoneDatas(InputStream in) {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            List<ZoneBean> list = new Gson().fromJson(reader, new TypeToken<List<ZoneBean>>() {}.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    /** The zone with `code`, or null. */
    public static ZoneBean getZoneBean(List<ZoneBean> zones, String code) {
        for (ZoneBean zone : zones) {
            if (zone.getCode() != null && zone.getCode().equals(code)) {
                return zone;
            }
        }
        return null;
    }
}
