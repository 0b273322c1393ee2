/*
 * Static, stateless helpers. They load and shrink images, format durations, delete and create
 * files and directories with media-scanner notifications, produce date stamps and list MP3 tracks
 * from the device audio store. getImage chains into compressImage, and secToTimeInt relies on
 * unitFormat for zero padding.
 */
package com.alretra.alretra3.module.newCut.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.module.newCut.bean.SourceMusicBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CutUtils {
    //获取bitmap


    public static Bitmap getImage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight, so the size
        // is known before any pixels are allocated.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);// 此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //目标宽高为 480 * 800
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Examples: 1920x1080 gives 1920/480 = 4, and 1080x1920 gives (int)(1920/800) = 2. Square
        // images are scaled by width.
        if (w >= h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) { //如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) be = 1;
        // The decoder rounds inSampleSize down to a power of two, so a factor of 3 samples like 2.
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
    }


   private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Lowers JPEG quality by 10 until the whole-kilobyte size is at most 100 (below 103424
        // bytes) or quality hits 0. The bytes are then decoded again, so the returned Bitmap keeps
        // its dimensions but carries the JPEG loss.
        while (baos.toByteArray().length / 1024 > 100 && options > 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * description：将秒转换为时分秒
     */

    public static String secToTimeInt(int second) {
        String timeStr = "00:00";
        int hour = 0;
        int minute = 0;
        int sec = 0;
        if (second <= 0)
            return timeStr;
        else {
            minute = second / 60;
            // Below an hour the result is mm:ss (125 gives "02:05"); otherwise it is hh:mm:ss
            // (3725 gives "01:02:05"). 360000 seconds or more is capped at "99:59:59".
            if (minute < 60) {
                sec = second % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(sec);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                sec = second - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(sec);
            }
        }
        return timeStr;
    }

    private static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 with a leading zero; any other value prints as it is.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }


    /**
     * 按路径删除文件
     *
     * @param path
     */
    public static void delFile(String path, Context context) {
        File file = new File(path);
        // Only regular files are removed and scanned; a directory or a missing path is left alone.
        if (file.isFile()) {
            file.delete();
            LogX.e("删除文件：" + path);
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
        file.exists();
    }


    /**
     * @param path 文件夹路径
     */
    public static void deleteDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // Depth-first: the children go before the directory itself, because File.delete fails
            // on a non-empty directory.
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isFile()) {
                     f.delete();
                }else if (f.isDirectory()) {
                    deleteDir(f.getPath());
                }
            }
            file.delete();
        }
    }

    /**
     * 文件是否存在
     *
     * @param strFile
     * @return
     */
    public static boolean fileIsExists(String strFile) {
        // A null path throws inside the try and is reported as absent.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    /**
     * 检查文件目录，没有就创建一个
     *
     * @param DirPath
     */
    public static void creatFileDir(String DirPath, Context context) {
        if (!DirPath.isEmpty()) {
            try {
                File dir = new File(DirPath);
                if (!dir.exists()) {//如果不存在，那就建立这个文件夹
                    dir.mkdirs();//创建文件夹
                    // The scan runs after mkdirs whether or not the creation succeeded, and it
                    // does not run when the directory already existed.
                    MediaScannerConnection.scanFile(context, new String[]{new File(DirPath).toString()}, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static String getCurrentDate() {
        // The pattern ends in a space, so the result is yyyy-MM-dd followed by a trailing space.
        String current = new SimpleDateFormat("yyyy-MM-dd ").format(new Date())
                .toString();
        return current;
    }

    public static long getDateTime() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting and then parsing drops the milliseconds, so the result is now truncated
            // to whole seconds; a ParseException yields 0.
            Date d = sdf.parse(sdf.format(new Date()));
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 方法名：getSourceMusicData()
     * 功能:通过媒体数据库查找所有音乐数据。
     */

    public static List<SourceMusicBean> getSourceMusicData(Context context) {
        List<SourceMusicBean> list = new ArrayList<SourceMusicBean>();
        Cursor cursor = null;
        try {
            // Rows come sorted by TITLE_KEY. A row is kept only if its DATA path ends in "mp3" or
            // "MP3", the file exists and its duration is positive. Any exception stops the scan
            // and returns the rows gathered so far, and finally closes the cursor either way.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, Media.TITLE_KEY);
            while (cursor.moveToNext()) {
                String data = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME));
                String album = cursor.getString(cursor.getColumnIndexOrThrow(Media.ALBUM));
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(Media.ARTIST));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(Media.SIZE));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(Media.DURATION));
                int _id = cursor.getInt(cursor.getColumnIndexOrThrow(Media._ID));

                if (data.endsWith("mp3") || data.endsWith("MP3")) {
                    File file = new File(data);
                    if (file.exists()) {
                        if (duration > 0) {
                            SourceMusicBean sourceMusicData = new SourceMusicBean(data, displayName, album, artist, size, duration,
                                    _id);
                            list.add(sourceMusicData);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /*
     * 把毫秒时间转成00:00:00的格式
     */
    public static String caleTimeFormatStr(long during) {
        int hour;
        int minute;
        int second;
        // For 3725000 ms, durings is 3725 and hour is 1. minute first holds the leftover 125
        // seconds, so minute / 60 is 2 and second is 3725 - 3600 - 120 = 5, giving "01:02:05".
        long durings = (during / 1000);
        hour = (int) (durings / 3600);
        minute = (int) ((durings - hour * 3600));
        second = (int) (durings - hour * 3600 - minute / 60 * 60);

        String strHour = "" + hour;
        String strMinute = "" + minute / 60;
        String strSecond = "" + second;

        String h = strHour.length() == 1 ? "0" + hour : "" + hour;
        String m = strMinute.length() == 1 ? "0" + strMinute : "" + strMinute;
        String s = strSecond.length() == 1 ? "0" + strSecond : "" + strSecond;
        String lastStr = h + ":" + m + ":" + s;
        return lastStr;
    }
}
