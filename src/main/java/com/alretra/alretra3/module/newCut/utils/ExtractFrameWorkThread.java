/*
 * A background thread that walks a list of VideoPhoto entries in order and hands each one to the
 * VideoExtractFrameAsyncUtils built in the constructor. That helper also receives the Handler, the
 * thumbnail size, the shared ImageView list and this thread. Type "0" entries go to
 * getVideoThumbnailsInfoForEdit and type "1" entries go to sendAPic; other types are skipped.
 * notifyLoad and stopExtract only forward to the helper.
 */
package com.alretra.alretra3.module.newCut.utils;

import android.os.Handler;
import android.widget.ImageView;

import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;

import java.util.List;

public class ExtractFrameWorkThread extends Thread {
    public static final int MSG_SAVE_SUCCESS = 0;//发送消息保留裁剪生成的图片成功可以进行展示
    public static final int MSG_SAVE_END = 2;
    public static final int MSG_INSERT_SUCCESS = 3;//视频添加音乐后成功
    public static final int MSG_INSERT_END = 4;

    public static final int MSG_FILE_END = 6;
    public static final int MSG_ONE_LOAD = 20;//后台一个线程生成（用于两个翻页合成一页照片）
    public boolean isInsert = false;


    public boolean isThreadFinish = false;
    /**
     * Indexed in step with videoPaths: element i gives the thumbnail count for a type "0" entry at
     * index i.
     */
    public List<Integer> thumbnailsCountList;
    public List<VideoPhoto> videoPaths;
    public String OutPutFileDirPath;
    public long startPosition, endPosition;
    public VideoExtractFrameAsyncUtils mVideoExtractFrameAsyncUtils;
    List<ImageView> allImages;

    public ExtractFrameWorkThread(int thumbnailsWidth, int thumbnailsHeight, Handler threadHandler, List<VideoPhoto> videoPaths,
                                  String OutPutFileDirPath, long startPosition, long endPosition, List<Integer> thumbnailsCountList, List<ImageView> allImages) {
        super();
        this.videoPaths = videoPaths;
        this.OutPutFileDirPath = OutPutFileDirPath;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.thumbnailsCountList = thumbnailsCountList;
        this.allImages = allImages;
        mVideoExtractFrameAsyncUtils = new VideoExtractFrameAsyncUtils(thumbnailsWidth, thumbnailsHeight, threadHandler, allImages, OutPutFileDirPath, this);
    }

    public void notifyLoad() {
        mVideoExtractFrameAsyncUtils.notifyLoad();
    }


    @Override
    public void run() {
        super.run();
        try {
            for (int i = 0; i < videoPaths.size(); i++) {
                // Checked only between entries, so setting isThreadFinish from outside does not
                // interrupt the entry in progress; stopping also clears the shared list.
                if (isThreadFinish == true) {
                    allImages.clear();
                    return;
                }
                String path = videoPaths.get(i).getPhotoVideoPath();
                // The last entry passes true where earlier entries pass false; the two branches
                // differ in nothing else.
                if (i == videoPaths.size() - 1) {
                    if (videoPaths.get(i).getType().equals("0")) {
                        mVideoExtractFrameAsyncUtils.getVideoThumbnailsInfoForEdit(path,
                                this.OutPutFileDirPath, this.startPosition, this.endPosition, this.thumbnailsCountList.get(i), true, isInsert, videoPaths.get(i));
                    } else if (videoPaths.get(i).getType().equals("1")) {
                        mVideoExtractFrameAsyncUtils.sendAPic(path, new BitmapUrl(videoPaths.get(i).getPhotoVideoPath(), null), 0, true, isInsert, true, videoPaths.get(i));
                    }

                } else {
                    if (videoPaths.get(i).getType().equals("0")) {
                        mVideoExtractFrameAsyncUtils.getVideoThumbnailsInfoForEdit(path,
                                this.OutPutFileDirPath, this.startPosition, this.endPosition, this.thumbnailsCountList.get(i), false, isInsert, videoPaths.get(i));
                    } else if (videoPaths.get(i).getType().equals("1")) {
                        mVideoExtractFrameAsyncUtils.sendAPic(path, new BitmapUrl(videoPaths.get(i).getPhotoVideoPath(), null), 0, false, isInsert, true, videoPaths.get(i));
                    }
                }
            }
            // Reached only after every entry has been dispatched. An exception skips this step,
            // which leaves isThreadFinish false and allImages uncleared.
            isThreadFinish = true;
            allImages.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopExtract() {
        if (mVideoExtractFrameAsyncUtils != null) {
            mVideoExtractFrameAsyncUtils.stopExtract();
        }
    }
}
