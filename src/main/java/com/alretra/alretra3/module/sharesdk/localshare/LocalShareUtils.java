/*
 * Turns a LocalShareBean into a system share through LocalShare.Builder, choosing a MIME type from
 * ShareContentType and building a content Uri for the payload. Local paths become FileProvider
 * Uris through obtainShareFileUri, whose authority is the package name plus ".fileprovider".
 * Network paths are first saved into the directory from FileUtil.getShareDir under the name
 * "share" plus the path's suffix, and are then wrapped the same way. Every path reads mActivity
 * for the builder, the share directory and the provider authority.
 */
package com.alretra.alretra3.module.sharesdk.localshare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.briverel.hubsanlib.commonutils.FileUtil;
import com.alretra.alretra3.module.sharesdk.bean.LocalShareBean;
import com.alretra.alretra3.utils.Utils;

import java.io.File;

/**
 * Process-wide singleton. Every getInstance call returns the same instance and replaces the kept
 * Activity with its argument, so each share uses the Activity passed most recently.
 */
public class LocalShareUtils {
    private static LocalShareUtils instance;
    private Activity mActivity;

    private LocalShareUtils(Activity activity) {
        mActivity = activity;
    }

    public static LocalShareUtils getInstance(Activity context) {
        if (instance == null) {
            synchronized (LocalShareUtils.class) {
                if (instance == null) {
                    instance = new LocalShareUtils(context);
                }
            }
        }
        instance.mActivity = context;
        return instance;
    }


    /**
     * 分享文本
     */
    public void obtainShareText(LocalShareBean localShareBean) {
        // No Uri is needed for text, so the text and title go straight from the bean to the
        // builder.
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.TEXT)
                .setTextContent(localShareBean.getTextContent())
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();

    }

    /**
     * 分享本地图片
     */
    public void obtainShareImage(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.IMAGE)
                .setShareFileUri(obtainShareFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();

    }

    /**
     * 分享本地图片集合
     */
    public void obtainShareImageList(LocalShareBean localShareBean) {
        // The bean's path list is handed to setImageUris as it is, without the per-path
        // obtainShareFileUri conversion that the single-image share uses.
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.IMAGE)
                .setImageUris(localShareBean.getFilePathList())
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();

    }

    /**
     * 分享网络图片
     */
    public void obtainShareNetImage(LocalShareBean localShareBean) {
        // obtainShareNetImageUri fetches and saves the bitmap before the builder receives its Uri.
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.IMAGE)
                .setShareFileUri(obtainShareNetImageUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();

    }

    /**
     * 分享本地音频
     */
    public void obtainShareAudio(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.AUDIO)
                .setShareFileUri(obtainShareFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();
    }

    /**
     * 分享网络音频
     */
    public void obtainShareNetAudio(LocalShareBean localShareBean) {
        // If the download returns null, obtainShareNetFileUri yields null and that null is what
        // setShareFileUri receives.
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.AUDIO)
                .setShareFileUri(obtainShareNetFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();

    }

    /**
     * 分享本地视频
     */
    public void obtainShareVideo(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.VIDEO)
                .setShareFileUri(obtainShareFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();
    }

    /**
     * 分享网络视频
     */
    public void obtainShareNetVideo(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.VIDEO)
                .setShareFileUri(obtainShareNetFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();

    }

    /**
     * 分享本地文件
     */
    public void obtainShareFile(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.FILE)
                .setShareFileUri(obtainShareFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();
    }

    /**
     * 分享网络文件
     */
    public void obtainShareNetFile(LocalShareBean localShareBean) {
        new LocalShare.Builder(mActivity)
                .setContentType(ShareContentType.FILE)
                .setShareFileUri(obtainShareNetFileUri(localShareBean.getFilePath()))
                .setTitle(localShareBean.getTextTitle())
                .build()
                .shareBySystem();

    }

    /**
     * 分享网络图片生成 Uri
     *
     * @param filePath 图片路径
     * @return Uri
     */
    private Uri obtainShareNetImageUri(String filePath) {
        // Every network share writes its copy into this directory.
        String downloadDirPath = FileUtil.getShareDir(mActivity);

        // A path ending in "photo.png" gives "share.png". A path with no dot makes getFileSuffix
        // return null, and string concatenation then gives "sharenull".
        String fileName = "share" + getFileSuffix(filePath);
        Bitmap bitmap = Utils.getBitMBitmap(filePath);
        Utils.saveBitmap(bitmap, downloadDirPath, fileName);
        // Besides the copy in the share directory, the same bitmap is passed to
        // Utils.insertImageToSystem under the same file name.
        Utils.insertImageToSystem(mActivity, bitmap, fileName);
        // Like the other helpers, this returns a FileProvider content Uri for the saved file.
        return obtainShareFileUri(new StringBuilder().append(downloadDirPath).append("/").
                append(fileName).toString());

    }

    /**
     * 获取本地文件 Uri
     *
     * @param filePath 本地文件路径
     * @return Uri
     */
    public Uri obtainShareFileUri(String filePath) {
        // The file must lie under a path the provider is configured to serve, or
        // FileProvider.getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider"
                , new File(filePath));
    }

    public Uri UrigetImageContentUri(Context context, File imageFile) {
        // Below Android N a plain file Uri is returned. From N on, a content Uri with the same
        // authority as obtainShareFileUri is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(imageFile);
        } else {
            return FileProvider.getUriForFile(context, mActivity.getPackageName() + ".fileprovider", imageFile);

        }
    }

    /**
     * 获取网络文件 Uri
     *
     * @param filePath 网络文件路径
     * @return Uri
     */
    private Uri obtainShareNetFileUri(String filePath) {
        String downloadDirPath = FileUtil.getShareDir(mActivity);
        File file = null;
        String fileName = "share" + getFileSuffix(filePath);
        // The download target is the share directory with the suffix-based name. A null result
        // leads to the null return below.
        file = Utils.downLoadFromUrl(filePath, fileName, downloadDirPath);

        if (file != null) {
            return FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider"
                    , file);
        }
        return null;
    }

    /**
     * Returns the tail from the last dot, dot included: "clip.mp4" gives ".mp4". A string with no
     * dot gives null.
     */
    public String getFileSuffix(String url) {
        int index = url.lastIndexOf(".");
        if (index != -1) {
            return url.substring(index, url.length());
        } else {
            return null;

        }

    }

}
