/*
 * Holds media helpers for a video-cutting feature: it reads video durations, formats seconds as
 * clock text, sorts paths into video or image by substring, copies chosen media into crop-origin
 * folders and records them through DBDao. Data flows from the shared list selectedResourcesSet,
 * filled elsewhere, into setDataToDB. That method copies each file with uriToFileApiQ on API 26+
 * or pathToFileApiQ below, builds a VideoPhoto for each, saves those DBDao does not report as
 * existing, and then clears the list. lastTouchTime is the shared state behind the repeat-tap
 * guard, and the detail builders join localized labels with file date, size, resolution and
 * duration.
 */
package com.alretra.alretra3.module.cutvideo.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.alretra3.AlretraDroneApplication
import com.alretra.alretra3.R
import com.alretra.alretra3.module.cutvideo.bean.SelectPhotoBean
import com.alretra.alretra3.module.cutvideo.db.DBDao
import com.alretra.alretra3.module.cutvideo.db.VideoPhoto
import com.alretra.alretra3.module.cutvideo.db.VideoPhotos
import com.alretra.alretra3.module.newCut.utils.CutConstants
import com.alretra.alretra3.utils.FileUtils
import com.alretra.alretra3.utils.Utils
import com.bridalor.application.AlretraApplication

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Because this is an object, lastTouchTime and selectedResourcesSet are single process-wide
 * instances that every caller reads and mutates.
 */
object CutUtil {

    //多次点击处理
    var lastTouchTime = 0L

    /**
     * Projection for the image queries in photoUriToFileApiQ and uriToFileApiQ; of these columns
     * only DATA is read back, to find the source file path.
     */
    private val sLocalImagesColumns = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.TITLE,
        MediaStore.Images.Media.DATE_MODIFIED,
        MediaStore.Images.Media.MIME_TYPE,
    )

    /**
     * Projection for the video queries in uriToFileApiQ; as with images, only the DATA column is
     * read from the cursor.
     */
    private val sLocalVideoColumns = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.DURATION,
    )

    private val sLocalAudioColumns = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.SIZE,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.DATE_MODIFIED,
        MediaStore.Audio.Media.MIME_TYPE,
        MediaStore.Audio.Media.DURATION,
    )

    //截取数据模块
    var selectedResourcesSet: ArrayList<SelectPhotoBean> =
        ArrayList<SelectPhotoBean>()
    /**
     * String type codes; setDataToDB writes the matching literals "0" and "1" directly instead of
     * reading these fields.
     */
    var VIDEO: String = "0"// 视频类型
    var PHOTO: String = "1"// 照片类型
    var COLLECT: String = "2"// 收藏类型

    /**
     * Opens the file by path and returns its duration in milliseconds; the finally block releases
     * the retriever whether or not reading succeeded.
     */
    fun getVideoLongTime(filePath: String): Long {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(filePath)
            // The metadata value is a millisecond string, e.g. "12500" becomes 12500L; a missing
            // key throws on the non-null assertion and a non-numeric value throws in toLong, and
            // both are caught below.
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                .toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            LogX.e("luca.zhong log 获取视频的时长异常！")
        } finally {
            retriever.release()
        }
        // Reached only after an exception, so 0 means the duration could not be read.
        return 0
    }

    /**
     * Unlike getVideoLongTime, this turns the path into a content URI from AlxImageLoader and
     * reads through the application context; any exception leaves longTm at 0.
     */
    fun getVideoLongTimeUri(filePath: String): Long {
        var longTm: Long = 0
        try {
            val mUri =
                AlxImageLoader.getVideoContentUri(AlretraApplication.getApplication(), filePath)
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(AlretraDroneApplication.application, mUri)
            longTm =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                    .toLong()
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
            LogX.e("luca.zhong log 获取视频的时长异常！")
        }
        return longTm
    }

    /**
     * 功能描述：把秒转化为分与秒的格式 12:18
     */
    fun secToTimeInt(time: Int): String {
        var timeStr: String
        var hour: Int
        var minute: Int
        var second: Int
        // Zero or negative input short-circuits to "00:00".
        if (time <= 0) return "00:00"
        else {
            // Under an hour only minutes and seconds are shown, e.g. 738 gives minute 12, second
            // 18, so the result is "12:18".
            minute = time / 60
            if (minute < 60) {
                second = time % 60
                timeStr = unitFormat(minute) + ":" + unitFormat(second)
            } else {
                // From one hour up, the hour is split out, e.g. 3725 gives minute 62, so hour 1,
                // minute 2, second 3725 - 3600 - 120 = 5, giving "01:02:05".
                hour = minute / 60
                // Anything of 100 hours or more is capped, e.g. 360000 gives minute 6000 and hour
                // 100, so it returns "99:59:59".
                if (hour > 99) return "99:59:59"
                minute %= 60
                second = time - hour * 3600 - minute * 60
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second)
            }
        }
        return timeStr
    }

    /**
     * Pads 0 to 9 to two digits, e.g. 7 becomes "07"; negative values and values of 10 or more are
     * returned as plain numbers, e.g. 123 stays "123".
     */
    private fun unitFormat(i: Int): String {
        var retStr: String? = null
        if (i >= 0 && i < 10)
            retStr = "0" + i
        else
            retStr = "" + i
        return retStr
    }


    /**
     * 获取文件的时间
     */
    @SuppressLint("SimpleDateFormat")
    fun getFileDate(path: String): String {
        // 使用sdf对象
        return SimpleDateFormat("yyyy-MM-dd").format(Date(File(path).lastModified()))
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone.
     */
    fun getFileDate(time: Long): String {
        // 使用sdf对象
        return SimpleDateFormat("yyyy-MM-dd").format(Date(time))
    }

    /**
     * 获取文件的时间 --Long
     */
    fun getFileDateLong(path: String): Long {
        // File.lastModified gives 0 for a missing file, so getFileDate(path) would then show the
        // epoch date.
        return File(path).lastModified()
    }

    /**
     * 是否是视频文件
     *
     */

    fun isVideo(filePath: String): Boolean {
        // Null or empty input is not a video.
        if (TextUtils.isEmpty(filePath))
            return false

        // This is a substring test anywhere in the path, so "a.mp4.png" counts as video, ".Mp4"
        // does not, and a folder name containing ".avi" would also match.
        return filePath.contains(".mp4") ||
                filePath.contains(".avi") ||
                filePath.contains(".MP4")
    }

    /**
     * 是否是正规视频文件
     *
     */

    fun isPlayVideo(filePath: String): Boolean {
        if (TextUtils.isEmpty(filePath))
            return false

        // Adds .m3u8 playlists to the video checks for playback; copying and database code use
        // isVideo, not this.
        return filePath.contains(".mp4") ||
                filePath.contains(".avi") ||
                filePath.contains(".MP4") ||
                filePath.contains(".m3u8")
    }

    //存储截取数据
    fun setDataToDB() {
        // New records are gathered here and written in a single batch after the loop.
        val videoPhotoses = ArrayList<VideoPhotos>()
        for (i in selectedResourcesSet.indices) {
            // The original path is kept for the existence check and the copy step, while the
            // stored path below is rebuilt from its file name.
            val path = selectedResourcesSet[i]!!.path
            val videoPhoto = VideoPhoto()
            try {
                if (isVideo(path)) {
                    val uri = AlxImageLoader.getVideoContentUri(AlretraApplication.getApplication(), path)
                    // On API 26+ the copy goes through a content-resolver query, and uriToFileApiQ
                    // then branches again at API 30; older devices copy straight from the path.
                    if (Build.VERSION.SDK_INT >= 26) {
                        uriToFileApiQ(AlretraApplication.getApplication(), uri, path)
                    } else {
                        pathToFileApiQ(path)
                    }
                    // The stored path points at the copy in the video crop folder, keyed only by
                    // file name, so two sources with the same name share one copy.
                    videoPhoto.setPhotoVideoPath(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + File(path).getName())
                } else {
                    val uri = AlxImageLoader.getImageContentUri(AlretraApplication.getApplication(), path)
                    if (Build.VERSION.SDK_INT >= 26) {
                        uriToFileApiQ(AlretraApplication.getApplication(), uri, path)
                    } else {
                        pathToFileApiQ(path)
                    }
                    videoPhoto.setPhotoVideoPath(CutConstants.ALRETRA_CROP_ORIGIN_PIC + File(path).getName())
                }
                // Duration and date for videos come from the selection bean as they were set, not
                // from the file.
                if (isVideo(path)) {
                    val videoLongTime = selectedResourcesSet[i]!!.videoTime
                    val date = selectedResourcesSet[i]!!.videoDate
                    videoPhoto.setType("0") //视频
                    videoPhoto.setPhotoVideoPlayTime(videoLongTime)
                    videoPhoto.setPhotoVideoDate(date)
                } else {
                    videoPhoto.setType("1") //照片
                }
                videoPhoto.setSelect(false)
                videoPhoto.setIsCollect("0") //默认为未收藏
                val videoPhotos = VideoPhotos()
                videoPhotos.setVideoPhots(videoPhoto)
                // DBDao is asked about the original path; only items for which it returns false
                // are queued for saving.
                val isExists4j = DBDao.selectIsExists4j(path)
                LogX.e("luca.zhong log 判断数据库中是否存在：$isExists4j")
                if (!isExists4j) {
                    videoPhotoses.add(videoPhotos)
                }
            } catch (e: Exception) {
            }
        }
        // The selection is cleared only when at least one record was queued; if every item already
        // existed, the list is kept.
        if (videoPhotoses.size > 0) {
            LogX.e("luca.zhong log ===saveAllData=====>" + videoPhotoses.size)
            try {
                // Save failures are swallowed, and the list below is still cleared.
                DBDao.saveAllData(videoPhotoses)
            } catch (e: Exception) {
            } finally {
            }
            selectedResourcesSet.clear()
        }
    }

    //获取照片
    fun photoUriToFileApiQ(context: Context, uri: Uri, path: String) {
        val contentResolver = context.contentResolver
        // Below API 30 the row limit rides on the sort-order string; from API 30 it is passed as
        // Bundle query arguments instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val query: Cursor? = contentResolver.query(
                uri,
                sLocalImagesColumns,
                null,
                null,
                MediaStore.Images.Media.DATE_MODIFIED + " desc limit 5"
            )
            // Only the first row, the newest by modification date, is used; the copy goes to path
            // + "username.png", joined as plain text, so path must end with a separator to land
            // inside a folder.
            if (query!!.moveToFirst()) {
                try {
                    val tempPath = query.getString(query.getColumnIndex(MediaStore.Images.Media.DATA))
                    val isExists = File(tempPath).exists()
                    if (isExists) {
                        val mFileInputStream = FileInputStream(tempPath)
                        FileUtils.copyFile(mFileInputStream, FileOutputStream(path + "username.png"))
                    }
                } catch (e: IOException) {
                    LogX.e("luca.zhong log e:" + e.message)
                } finally {
                    query.close()
                }
            }
        } else {
            // Query arguments sort by DATE_TAKEN, newest first, and limit the result to 5 rows.
            val bundle = Bundle()
            bundle.putStringArray(
                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                arrayOf(MediaStore.Images.Media.DATE_TAKEN)
            )
            bundle.putInt(
                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            )
            bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, 5)
            val query: Cursor? = contentResolver.query(uri, sLocalImagesColumns, bundle, null)
            if (query!!.moveToFirst()) {
                try {
                    val tempPath = query.getString(query.getColumnIndex(MediaStore.Images.Media.DATA))
                    val isExists = File(tempPath).exists()
                    if (isExists) {
                        val mFileInputStream = FileInputStream(tempPath)
                        // Same target name as the older-API branch; IOExceptions here are dropped
                        // without logging.
                        FileUtils.copyFile(mFileInputStream, FileOutputStream(path + "username.png"))
                    }
                } catch (e: IOException) {
                } finally {
                    query.close()
                }
            }
        }
    }

    //将图片进行本地路径存储
    fun pathToFileApiQ(path: String) {
        // Copy failures are swallowed, so callers cannot tell whether the copy exists.
        try {
            if (isVideo(path)) {
                // The target folder is created on demand before copying.
                if (!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                    File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs()
                }
                // The copy takes the source's file name, and FileOutputStream truncates any
                // earlier copy with that name.
                FileUtils.copyFile(
                    FileInputStream(path),
                    FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + File(path).name)
                )
            } else {
                if (!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                    File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs()
                }
                FileUtils.copyFile(
                    FileInputStream(path),
                    FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_PIC + File(path).name)
                )
            }
        } catch (e: IOException) {
        }
    }

    /**
     * 功能描述： 保存到本地路径
     */
    fun uriToFileApiQ(context: Context, uri: Uri, path: String) {
        // Only the file name of path is used, to pick video or image and to name the copy; the
        // bytes come from the DATA path of the first cursor row.
        val file = File(path)
        val fileName = file.name
        val contentResolver = context.contentResolver
        // There are four branches, old or new query API times video or image; each copies the
        // first row's file into the matching crop folder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (isVideo(fileName)) {
                // Images.Media.DATE_MODIFIED names the shared MediaColumns column, so it also
                // sorts these video rows.
                val query = contentResolver.query(
                    uri,
                    sLocalVideoColumns,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " desc limit 5"
                )
                if (query!!.moveToFirst()) {
                    try {
                        val tempPath = query.getString(query.getColumnIndex(MediaStore.Video.Media.DATA))
                        // If the DATA path no longer exists on disk, nothing is copied and no
                        // error is reported.
                        val isExists = File(tempPath).exists()
                        if (isExists) {
                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs()
                            }
                            val mFileInputStream = FileInputStream(tempPath)
                            FileUtils.copyFile(
                                mFileInputStream,
                                FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + fileName)
                            )
                        }
                    } catch (e: IOException) {
                    } finally {
                        query.close()
                    }
                }
            } else {
                val query = contentResolver.query(
                    uri,
                    sLocalImagesColumns,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " desc limit 5"
                )
                if (query!!.moveToFirst()) {
                    try {
                        val tempPath = query.getString(query.getColumnIndex(MediaStore.Images.Media.DATA))
                        val isExists = File(tempPath).exists()
                        if (isExists) {
                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs()
                            }
                            val mFileInputStream = FileInputStream(tempPath)
                            FileUtils.copyFile(
                                mFileInputStream,
                                FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_PIC + fileName)
                            )
                        }
                    } catch (e: IOException) {
                    } finally {
                        query.close()
                    }
                }
            }
        } else {
            if (isVideo(fileName)) {
                // Sorting by DATE_TAKEN descending with a limit of 5 mirrors the image branch,
                // using the same shared column name.
                val bundle = Bundle()
                bundle.putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Images.Media.DATE_TAKEN)
                )
                bundle.putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, 5)
                val query = contentResolver.query(uri, sLocalVideoColumns, bundle, null)
                if (query!!.moveToFirst()) {
                    try {
                        // The source path is the first row's DATA value, newest by date taken.
                        val tempPath = query.getString(query.getColumnIndex(MediaStore.Video.Media.DATA))
                        val isExists = File(tempPath).exists()
                        if (isExists) {
                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs()
                            }
                            val mFileInputStream = FileInputStream(tempPath)
                            FileUtils.copyFile(
                                mFileInputStream,
                                FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO + fileName)
                            )
                        }
                    } catch (e: IOException) {
                    } finally {
                        query.close()
                    }
                }
            } else {
                val bundle = Bundle()
                bundle.putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Images.Media.DATE_TAKEN)
                )
                bundle.putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, 5)
                val query = contentResolver.query(uri, sLocalImagesColumns, bundle, null)
                if (query!!.moveToFirst()) {
                    try {
                        // Missing source files and IOExceptions both leave the image folder
                        // without a copy, silently.
                        val tempPath = query.getString(query.getColumnIndex(MediaStore.Images.Media.DATA))
                        val isExists = File(tempPath).exists()
                        if (isExists) {
                            if (!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) {
                                File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs()
                            }
                            val mFileInputStream = FileInputStream(tempPath)
                            FileUtils.copyFile(
                                mFileInputStream,
                                FileOutputStream(CutConstants.ALRETRA_CROP_ORIGIN_PIC + fileName)
                            )
                        }
                    } catch (e: IOException) {
                    } finally {
                        query.close()
                    }
                }
            }
        }
    }

    /**
     * 功能描述： 缓存本地视频数据库
     */
    fun setCreateDataToDB(videophotos: VideoPhotos) {
        // Saves a single record; any exception is swallowed, so a failed save looks the same as a
        // successful one.
        try {
            DBDao.saveData(videophotos)
        } catch (e: Exception) {
        } finally {
        }
    }

    /**
     * 功能描述： 连续点击检测
     */

    fun isMoreTouchCollect(times: Long): Boolean {
        // Returns true (treat as a repeat) when less than times milliseconds have passed since the
        // last accepted call; e.g. with times 500 and an accepted call at 1000, a call at 1300
        // returns true, and a call at 1600 returns false and sets lastTouchTime to 1600.
        val currentTimeMillis = System.currentTimeMillis()
        return if (currentTimeMillis - lastTouchTime < times) {
            true
        } else {
            lastTouchTime = currentTimeMillis
            false
        }
    }

    /**
     * 功能描述： 通过资源ID获取string 文案
     */

    fun getStringText(context: Context, value: Int): String {
        return context.resources.getString(value)
    }

    /**
     * 功能描述： 判断当前文件是否存在
     */
    fun fileIsExists(path: String): Boolean {
        // Has a side effect: a missing file also has its record removed through
        // DBDao.deletePathData before returning false; an exception also yields false.
        try {
            return if (File(path).exists()) true else {
                DBDao.deletePathData(path)
                false
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 功能描述：通过path获取  fileSize
     */

    fun getFileSize(path: String): Long {
        // File.length returns 0 for a missing file, so this never throws on a bad path.
        return File(path).length()
    }

    /**
     * Builds a multi-line detail text for a video: date, size, resolution, a fixed frame-rate
     * label, duration and file name; any failure returns an empty string.
     */
    fun getVideoMediaPlayer4Name(mContext: Context, path: String): String {
        try {
            val file = File(path)
            val create = MediaPlayer.create(
                mContext,
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) Uri.fromFile(file) else FileProvider.getUriForFile(
                    mContext,
                    mContext.packageName + ".fileprovider",
                    file
                )
            )
            val duration = create.duration
            val videoHeight = create.videoHeight
            val videoWidth = create.videoWidth
            // The player is released once the three values are read, before any text is built.
            create.release()

            // Resolution is printed height first, then width; the frame rate is the literal
            // "30FPS", not read from the file; the duration is converted from milliseconds to
            // whole seconds, e.g. 125000 becomes 125.
            return getStringText(mContext, R.string.record_fly_list_date) + "：" + getFileDate(path) + "\n\n" +
                    getStringText(mContext, R.string.cut_text18) + "：" + Utils.FormetFileSize(getFileSize(path)) + "\n\n" +
                    getStringText(mContext, R.string.cut_text26) + "：" + videoHeight + "x" + videoWidth + "\n\n" +
                    getStringText(mContext, R.string.cut_text27) + "：30FPS" + "\n\n" +
                    getStringText(mContext, R.string.cut_text28) + "：" + Utils.secToTimeInt(duration / 1000) + "\n\n" +
                    getStringText(mContext, R.string.cut_text30) + "：" + File(path).getName()

        } catch (e: Exception) {
            e.printStackTrace();
        }
        return ""
    }

    /**
     * Photo details carry only the date and the size, with the same label format as the video
     * text.
     */
    fun getPhotoDetial4Name(mContext: Context, path: String): String {
        try {
            return getStringText(mContext, R.string.record_fly_list_date) + "：" + getFileDate(path) + "\n\n" +
                    getStringText(mContext, R.string.cut_text18) + "：" + Utils.FormetFileSize(getFileSize(path))

        } catch (e: Exception) {
            e.printStackTrace();
        }
        return ""
    }
}
