/*
 * Queries the device MediaStore on an IO thread for images, videos or both, turns each usable row
 * into a SelectPhotoBean, and posts the sorted list to RxBus on the main thread.
 * getPhotoFromLocalStorage builds each query and stores its cursor in mCursor or mCursorVideo.
 * Below Android R it uses a SQL sort string; from R on it uses a query-argument Bundle. It then
 * calls getImageList or getVideoList, which read that cursor, filter rows and append to the shared
 * allPhotoArrayList. Each cursor must be assigned before its reader runs, and the list is cleared
 * at the start of every load.
 */
package com.alretra.alretra3.module.cutvideo.util

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.module.cutvideo.bean.SelectPhotoBean
import com.alretra.alretra3.module.cutvideo.bean.SelectPhotoBus
import com.alretra.alretra3.module.flysch.utils.videoview.JZUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

/**
 * Keeps its query state in singleton fields, so all callers share one result list and one pair of
 * cursors.
 */
object ReadVideoPhoto {

    //媒体库查询字段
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
     * Video projection. It adds DURATION, which getVideoList uses to drop zero-length clips. TITLE
     * comes from the Images class but names the same shared "title" column.
     */
    private val sLocalVideoColumns = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Images.Media.TITLE,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.MIME_TYPE,
        MediaStore.Video.Media.DURATION,
    )
    /**
     * Audio projection, read only by getAudioList.
     */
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

    /**
     * Filled by both readers and emitted as the same instance. Because it is cleared at the start
     * of each load, the next call empties and refills the list that subscribers already received.
     */
    private val allPhotoArrayList = ArrayList<SelectPhotoBean>()
    /**
     * Set by an image query in getPhotoFromLocalStorage, then read and closed by getImageList.
     */
    private var mCursor: Cursor? = null
    /**
     * Set by a video query in getPhotoFromLocalStorage, then read and closed by getVideoList.
     */
    private var mCursorVideo: Cursor? = null
    /**
     * type 0 loads images, 1 loads videos and 2 loads images then videos. Any other value runs no
     * query and emits the emptied list. The result arrives through RxBus, not as a return value.
     */
    fun getPhotoFromLocalStorage(context: Context, type: Int) {
        // Because of subscribeOn below, this body runs on Schedulers.io(), keeping the queries off
        // the main thread. It first posts SelectPhotoBus(2, 0, 0), before any query runs.
        Observable.create(ObservableOnSubscribe<ArrayList<SelectPhotoBean>> { e ->
            RxBus.getDefault()
                .postSticky(SelectPhotoBus(2, 0, 0))
            val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val contentResolver: ContentResolver = context.contentResolver
            allPhotoArrayList.clear()
            when (type) {
                0 -> {
                    // Below R the row cap is written into the sortOrder text, so the provider
                    // returns at most 500 rows ordered by date_modified descending. Rows are
                    // restricted to the three image MIME types.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        mCursor = contentResolver.query(
                            imageUri, sLocalImagesColumns, "mime_type =? or mime_type =? or mime_type =?",
                            arrayOf("image/jpeg", "image/png", "image/jpg"), "date_modified desc limit 500"
                        )
                    } else {
                        // From R the same MIME filter and 500-row cap go through ContentResolver
                        // query-argument keys in a Bundle. Sorting here is on DATE_TAKEN
                        // descending.
                        val selectionArr = arrayOf("image/jpeg", "image/png", "image/jpg")
                        val args: Bundle = Bundle()
                        args.putStringArray(
                            ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            arrayOf(MediaStore.Images.Media.DATE_TAKEN)
                        )
                        args.putInt(
                            ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                        )
                        args.putInt(ContentResolver.QUERY_ARG_LIMIT, 500)
                        args.putString(
                            ContentResolver.QUERY_ARG_SQL_SELECTION,
                            "mime_type =? or mime_type =? or mime_type =?"
                        )
                        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArr)
                        mCursor = contentResolver.query(imageUri, sLocalImagesColumns, args, null)
                    }
                    // Reads and closes mCursor, so it has to follow the assignment above in both
                    // branches.
                    getImageList()
                }
                // Videos only, limited to mp4 and avi, with the same 500-row cap and version split
                // as the image branch.
                1 -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        mCursorVideo = contentResolver.query(
                            videoUri, sLocalVideoColumns, "mime_type =? or mime_type =?",
                            arrayOf("video/mp4", "video/avi"), "date_modified desc limit 500"
                        )
                    } else {
                        val selectionArr2 = arrayOf("video/mp4", "video/avi")
                        val args2: Bundle = Bundle()
                        args2.putStringArray(
                            ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            arrayOf(MediaStore.Images.Media.DATE_TAKEN)
                        )
                        args2.putInt(
                            ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                        )
                        args2.putInt(ContentResolver.QUERY_ARG_LIMIT, 500)
                        args2.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "mime_type =? or mime_type =?")
                        args2.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArr2)
                        mCursorVideo = contentResolver.query(videoUri, sLocalVideoColumns, args2, null)
                    }
                    getVideoList()
                }
                // Images are read before the video query runs, and both readers append to one
                // list. With 500 rows per query, the list can hold up to 1000 entries before
                // sorting.
                2 -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        mCursor = contentResolver.query(
                            imageUri, sLocalImagesColumns, "mime_type =? or mime_type =? or mime_type =?",
                            arrayOf("image/jpeg", "image/png", "image/jpg"), "date_modified desc limit 500"
                        )
                        getImageList()
                        mCursorVideo = contentResolver.query(
                            videoUri, sLocalVideoColumns, "mime_type =? or mime_type =?",
                            arrayOf("video/mp4", "video/avi"), "date_modified desc limit 500"
                        )
                        getVideoList()
                    } else {
                        val selectionArr = arrayOf("image/jpeg", "image/png", "image/jpg")
                        val args: Bundle = Bundle()
                        args.putStringArray(
                            ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            arrayOf(MediaStore.Images.Media.DATE_TAKEN)
                        )
                        args.putInt(
                            ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                        )
                        args.putInt(ContentResolver.QUERY_ARG_LIMIT, 500)
                        args.putString(
                            ContentResolver.QUERY_ARG_SQL_SELECTION,
                            "mime_type =? or mime_type =? or mime_type =?"
                        )
                        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArr)
                        mCursor = contentResolver.query(imageUri, sLocalImagesColumns, args, null)
                        getImageList()

                        val argsVideo: Bundle = Bundle()
                        argsVideo.putInt(ContentResolver.QUERY_ARG_LIMIT, 500)
                        val selectionArr2 = arrayOf("video/mp4", "video/avi")
                        val args2: Bundle = Bundle()
                        args2.putStringArray(
                            ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            arrayOf(MediaStore.Images.Media.DATE_TAKEN)
                        )
                        args2.putInt(
                            ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                        )
                        args2.putInt(ContentResolver.QUERY_ARG_LIMIT, 500)
                        args2.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "mime_type =? or mime_type =?")
                        args2.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArr2)
                        mCursorVideo = contentResolver.query(videoUri, sLocalVideoColumns, args2, null)
                        getVideoList()
                    }
                }
            }
            //通过文件时间的排序
            Collections.sort(allPhotoArrayList, FileComparator())
            // The list is sorted by FileComparator first, so images and videos end up interleaved
            // by lastModified rather than grouped by type.
            e.onNext(allPhotoArrayList)
            e.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<SelectPhotoBean>> {
                // Keeps the subscription handle so that whichever terminal callback runs can
                // dispose it once and clear the field.
                var mFromDisposable: Disposable? = null
                override fun onSubscribe(disposable: Disposable) {
                    mFromDisposable = disposable
                }

                // observeOn moves this to the main thread, where the loaded list is posted as
                // SelectPhotoBus(0, list, 0).
                override fun onNext(list: ArrayList<SelectPhotoBean>) {
                    RxBus.getDefault()
                        .postSticky(SelectPhotoBus(0, list, 0))
                }

                // If the body throws, for example because a query fails, no list event is posted;
                // the subscription is only disposed.
                override fun onError(e: Throwable) {
                    if (mFromDisposable != null && !mFromDisposable!!.isDisposed) {
                        mFromDisposable?.dispose()
                        mFromDisposable = null
                    }
                }

                override fun onComplete() {
                    if (mFromDisposable != null && !mFromDisposable!!.isDisposed) {
                        mFromDisposable?.dispose()
                        mFromDisposable = null
                    }
                }
            })
    }

    /**
     * Declared over Any and casts both arguments, so any element that is not a SelectPhotoBean
     * throws ClassCastException during the sort.
     */
    class FileComparator : Comparator<Any> {
        override fun compare(arg0: Any, arg1: Any): Int {
            val bean = arg0 as SelectPhotoBean
            // Compares the decimal text of lastModified, with arg1 first, which reverses the
            // order. For 1700000000 against 1690000000, "1700000000" is greater, so that bean
            // sorts first. Because the comparison is textual, it matches numeric order only when
            // both values have the same number of digits.
            return (arg1 as SelectPhotoBean).lastModified.toString().compareTo(bean.lastModified.toString())
        }
    }

    /**
     * Reports whether a file's header gives no usable image size.
     */
    private fun imageBroken(filePath: String): Boolean {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight from the header without allocating
        // pixels. A failed decode sets them to -1, so the check below returns true.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        return options.outWidth <= 0 || options.outHeight <= 0
    }

    // 读取视频列表
    private fun getVideoList() {
        // If the query returned null, nothing is read. If it has no rows, moveToFirst fails and
        // the loop never starts.
        if (mCursorVideo != null) {
            if (mCursorVideo!!.moveToFirst()) {
                LogX.e("dev.user log ----共有视频--> ${mCursorVideo!!.count}")
                do {
                    // Each column index is looked up by name on every row; the names match the
                    // sLocalVideoColumns projection.
                    val id = mCursorVideo!!.getLong(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media._ID))
                    val videoTitle =
                        mCursorVideo!!.getString(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.TITLE))
                    val videoPath =
                        mCursorVideo!!.getString(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.DATA))
                    val lastModified = mCursorVideo!!.getLong(
                        mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
                    )
                    val size =
                        mCursorVideo!!.getLong(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.SIZE))
                    val duration =
                        mCursorVideo!!.getLong(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.DURATION))
                    val mime_type =
                        mCursorVideo!!.getString(mCursorVideo!!.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                    //去除时长，文件大小为0的文件
                    if (duration > 0 && size > 0) {
                        // Only rows with both duration and size above zero become beans, marked
                        // type 1 for video.
                        val videoBean = SelectPhotoBean()
                        videoBean._id = id
                        videoBean.title = videoTitle
                        videoBean.path = videoPath
                        videoBean.duration = duration
                        videoBean.type = 1
                        videoBean.mime_type = mime_type
                        videoBean.lastModified = lastModified
                        videoBean.size = size
                        // MediaStore stores DURATION in milliseconds, and that value is passed
                        // straight through for the display text.
                        videoBean.videoTime = JZUtils.stringForTime(duration)
                        // DATE_MODIFIED is in seconds, so multiplying by 1000 gives milliseconds,
                        // e.g. 1600000000 becomes 1600000000000.
                        videoBean.videoDate = CutUtil.getFileDate(lastModified * 1000)
                        allPhotoArrayList.add(videoBean)
                    }
                } while (mCursorVideo!!.moveToNext())
                // Closed after the last row. The field still refers to the closed cursor until the
                // next query replaces it.
                mCursorVideo!!.close()
            }
        }
    }

    // 读取图像媒体列表
    private fun getImageList() {
        // Same walk as getVideoList, but over the image cursor, producing type 0 beans that have
        // no duration, videoTime or videoDate.
        if (mCursor != null) {
            if (mCursor!!.moveToFirst()) {
                LogX.e("dev.user log ----共有图片--> ${mCursor!!.count}")
                do {
                    val id = mCursor!!.getLong(mCursor!!.getColumnIndex(MediaStore.Images.Media._ID))
                    val imgPath = mCursor!!.getString(mCursor!!.getColumnIndex(MediaStore.Images.Media.DATA))
                    val size = mCursor!!.getLong(mCursor!!.getColumnIndex(MediaStore.Images.Media.SIZE))
                    val imgTitle = mCursor!!.getString(mCursor!!.getColumnIndex(MediaStore.Images.Media.TITLE))
                    val lastModified = mCursor!!.getLong(
                        mCursor!!.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
                    )
                    val mime_type =
                        mCursor!!.getString(mCursor!!.getColumnIndex(MediaStore.Images.Media.MIME_TYPE))
                    // 15 * 1024 * 1024 is 15728640 bytes. A 15728639-byte image is kept, while one
                    // of exactly 15728640 bytes or a zero-size row is skipped.
                    if(size > 0 && size < (15 * 1024*1024)){
                        val imgBean = SelectPhotoBean()
                        imgBean._id = id
                        imgBean.title = imgTitle
                        imgBean.path = imgPath
                        imgBean.type = 0
                        imgBean.mime_type = mime_type
                        imgBean.lastModified = lastModified
                        imgBean.size = size
                        allPhotoArrayList.add(imgBean)
                    }
                } while (mCursor!!.moveToNext())
                // Closed only after the loop, and nothing else reads mCursor until the next query
                // assigns it again.
                mCursor!!.close()
            }
        }
    }

    // 读取音乐列表
    private fun getAudioList(context: Context) {
        // Runs an audio query with the same version split and reads each row's fields into locals.
        // Nothing is stored or returned; only the row count is logged.
        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val resolver: ContentResolver = context.contentResolver
        val cursor: Cursor?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below R, only rows whose MIME type is audio/mp3 match, capped at 500 through the
            // sortOrder text.
            cursor = resolver.query(
                uri, sLocalAudioColumns, "mime_type =?",
                arrayOf("audio/mp3"), "date_modified desc limit 500"
            )
        } else {
            // From R, the sort, cap and selection go through the query-argument Bundle, as in the
            // image and video branches.
            val selectionArr = arrayOf("audio/mp3")
            val args: Bundle = Bundle()
            args.putStringArray(
                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                arrayOf(MediaStore.Images.Media.DATE_TAKEN)
            )
            args.putInt(
                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            )
            args.putInt(ContentResolver.QUERY_ARG_LIMIT, 500)
            args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "mime_type =? or mime_type =?")
            args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArr)
            cursor = resolver.query(uri, sLocalVideoColumns, args, null)
        }
        // A null cursor or one with no rows skips the loop entirely.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                LogX.e("dev.user log ----共有音频--> ${cursor.count}")
                do {
                    val path =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                    val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                    val lastModified = cursor.getLong(
                        cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
                    )
                    val size =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
                    val duration =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                } while (cursor.moveToNext())
                // Closes the cursor after the last row has been read.
                cursor.close()
            }
        }
    }


}
