/*
 * Wraps LitePal calls that save, delete, query and update VideoPhotos records, plus one existence
 * check against VideoPhoto. Lookups match the photoVideoPath, type or isCollect column through
 * conditions with a bound ? placeholder. Only the two delete methods catch exceptions, log them
 * and return normally. Saves, queries and the update let LitePal errors reach the caller. The
 * object keeps no state, so its calls need no set order.
 */
package com.alretra.alretra3.module.cutvideo.db

import android.content.ContentValues
import android.text.TextUtils
import com.briverel.hubsanlib.commonutils.LogX
import org.litepal.LitePal

object DBDao {
    /**
     * 多条数据库数据保存
     */
    public fun saveAllData(videoPhotoList: List<VideoPhotos>) {
        LitePal.saveAll(videoPhotoList)
    }

    /**
     * 独立的VideoPhoto单个数据保存入库
     */
    public fun saveData(mVideoPhoto: VideoPhoto) {
        mVideoPhoto.save()
    }

    /**
     * 单独的VideoPhoto s数据保存
     */
    public fun saveData(mVideoPhotos: VideoPhotos) {
        mVideoPhotos.save()
    }

    /**
     * 数据库删除单个记录
     * 参数为VideoPhotos 的VideoPhotPath字段
     */
    public fun deletePathData(videoPhotPath: String) {
        try {
            // An empty path skips the delete, so no rows are removed.
            if (!TextUtils.isEmpty(videoPhotPath)) {
                LitePal.deleteAll(VideoPhotos::class.java, "photoVideoPath = ?", videoPhotPath)
            }
        } catch (e: Exception) {
            LogX.e("sam.lee log SQL数据库删除单个记录异常")
        }

    }

    public fun deleteAllData() {
        try {
            // No condition is given, so every VideoPhotos row is deleted.
            LitePal.deleteAll(VideoPhotos::class.java)
        } catch (e: Exception) {
            LogX.e("sam.lee log SQL数据库删除所有记录异常")
        }

    }

    /**
     * SQL数据库查询数据
     *根据子类型查询数据
     */
    public fun selectData(type: String): List<VideoPhotos> {
        // The argument is bound to the placeholder, not joined into the condition text.
        return LitePal.where("type = ?", type).find(VideoPhotos::class.java)
    }

    /**
     * 查询所有的数据库数据
     */
    public fun selectALlData(): List<VideoPhotos> {
        return LitePal.findAll(VideoPhotos::class.java)
    }

    /**
     * 根据收藏的数据进行查询
     */
    public fun selectCollect(isCollect: String): List<VideoPhotos> {
        return LitePal.where("isCollect = ?", isCollect).find(VideoPhotos::class.java)
    }

    /**
     * 查询数据
     */
    public fun selectVideoPhoto(photoVideoPath: String): List<VideoPhotos> {
        return LitePal.where("photoVideoPath = ?", photoVideoPath).find(VideoPhotos::class.java)
    }

    /**
     * 查询数据是否存在
     */
    public fun selectIsExists(path: String): Boolean {
        // Looks in the VideoPhoto table, while selectIsExists4j runs the same path check against
        // VideoPhotos.
        var find = LitePal.where("photoVideoPath = ?", path).find(VideoPhoto::class.java)
        if (find.size > 0) {
            return true
        }
        return false
    }
    public fun selectIsExists4j(path: String): Boolean {
        var find = LitePal.where("photoVideoPath = ?", path).find(VideoPhotos::class.java)
        if (find.size > 0) {
            return true
        }
        return false
    }

    /**
     * 更新数据
     */
    public fun updateItem(path: String, collect: String) {
        val values = ContentValues()
        values.put("isCollect", collect)
        // Sets isCollect on every VideoPhotos row whose photoVideoPath equals path and leaves
        // other columns as they are; if no row matches, nothing changes.
        LitePal.updateAll(VideoPhotos::class.java, values, "photoVideoPath = ?", path)
    }
}
