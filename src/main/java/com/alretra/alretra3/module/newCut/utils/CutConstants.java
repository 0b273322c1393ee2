package com.alretra.alretra3.module.newCut.utils;

import android.os.Environment;

import com.alretra.alretra3.AlretraDroneApplication;

/**
 * Paths are built once when the class loads, so AlretraDroneApplication.getInstance() must already
 * be available. Every directory path ends in "/" so callers can append file names. The fields are
 * not final and can be reassigned.
 */
public class CutConstants {
    //所有路径，保存数据是在外置内存路径下
    public static String ALRETRA_SOURCE_VIDEO = Environment.getExternalStorageDirectory().getPath() + "/data/alretra/share/";
    /**
     * Paths under getExternalFilesDir("alretra3") are app-specific storage and are removed on
     * uninstall. Paths under getExternalStorageDirectory() are shared storage.
     */
    public static String ALRETRA_CROP_PATH = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3") + "/data/alretra/cutVideo/";//裁剪后的视频存放路径
    public static String ALRETRA_CROP_IMAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/data/alretra/cutImage/";//裁剪后的图片小画面路径
    public static String ALRETRA_CROP_IMAGE = Environment.getExternalStorageDirectory().getPath() + "/data/alretra/share/";//截屏的图片路径

    public static String ALRETRA_VIDEO_ITEM_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Alretra/thumbnail/";
    public static String ALRETRA_VIDEO_ADD_MOVIE_TEMP = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Alretra/tempMovie/";
    /**
     * Fixed file names that are overwritten by each new cut or add. Only the latest choice is
     * kept.
     */
    public static String ALRETRA_VIDEO_ADD_MUSIC_CUT_TEMP_MUSIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Alretra/tempMovie/cutTempMusic.m4a";//只保存最后一次裁剪选中的音乐路径
    public static String ALRETRA_VIDEO_ADD_MUSIC_TEMP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Alretra/tempMovie/addTempMusic.m4a";//只保存最后一次添加音乐选中的音乐路径
    /**
     * Built from ALRETRA_VIDEO_ADD_MOVIE_TEMP. Static fields initialise in textual order, so this
     * line must stay below that field.
     */
    public static String sdcardMusicPath = CutConstants.ALRETRA_VIDEO_ADD_MOVIE_TEMP + "music/";//存放源音乐数据的目录

    public static String ALRETRA_CROP_MY_CREATE = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3") + "/data/alretra/myCreate/";//生成新作路径
   public static String ALRETRA_CROP_ORIGIN_PIC = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3")  + "/data/alretra/originPic/";//原图路径
    public static String ALRETRA_CROP_ORIGIN_VIDEO = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3")  + "/data/alretra/originVideo/";//原视频路径
    public static String OLD_ALRETRA_PIC = Environment.getExternalStorageDirectory().getPath() + "/DownLoad/Alretra/pic/";//旧版存放图片的路径
    public static String OLD_ALRETRA_VIDEO = Environment.getExternalStorageDirectory().getPath() + "/DownLoad/Alretra/video/";//旧版存放视频的路径
    public static String ALRETRA_CROP_SELECT_MUSIC = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3")  + "/data/alretra/selectMusic/";//相册裁剪的音乐选择路径


    public static String ALRETRA_DOWNLOAD_APK_DIR =  AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3") + "/data/alretra/downloadapk/";//app文件下载的储存地址
    public static String oldrecordFilePath = AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3") + "/data/alretra/oldtxtlog/";
    public static String ALRETRA_MUST_WATER_DIR =  AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3") + "/data/alretra/mustWaPrint/";//必备水印地址和运动轨迹地址



}
