package com.alretra.alretra3.module.newCut.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.alretra.alretra3.module.cutvideo.db.VideoPhoto;
import com.alretra.alretra3.module.newCut.model.ImageBindInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Makes the timeline thumbnails: one per 6000 ms of a video (saved as jpg in the output folder)
 * and one per picture, each sent to the handler as an ImageBindInfo. While placeholder views are
 * left in allImages, each thumbnail fills the next one (MSG_ONE_LOAD); otherwise it is appended
 * (MSG_SAVE_SUCCESS / MSG_SAVE_END, or the MSG_INSERT_* codes when inserting).
 */
public class VideoExtractFrameAsyncUtils {
    private static final long THUMB_SPAN_MS = 6000;

    private final int extractW;
    private final int extractH;
    private final Handler handler;
    private final List<ImageView> allImages;
    private final ExtractFrameWorkThread workThread;
    private int placeholderIndex = 0;
    private volatile boolean stop = false;

    public VideoExtractFrameAsyncUtils(int extractW, int extractH, Handler handler, List<ImageView> allImages,
                                       String outPutFileDirPath, ExtractFrameWorkThread workThread) {
        this.extractW = extractW;
        this.extractH = extractH;
        this.handler = handler;
        this.allImages = allImages;
        this.workThread = workThread;
    }

    public void getVideoThumbnailsInfoForEdit(String videoPath, String outDir, long startPosition, long endPosition,
                                              int thumbnailsCount, boolean isLast, boolean isInsert, VideoPhoto videoPhoto) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            new File(outDir).mkdirs();
            for (int i = 0; i < thumbnailsCount; i++) {
                if (stop || workThread.isThreadFinish) {
                    return;
                }
                long start = startPosition + i * THUMB_SPAN_MS;
                Bitmap frame = retriever.getFrameAtTime(start * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    frame = retriever.getFrameAtTime(start * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
                }
                if (frame == null) {
                    if (i == thumbnailsCount - 1) {
                        send(new ImageBindInfo(videoPhoto, start, start + THUMB_SPAN_MS, null, new BitmapUrl(videoPath, null)), isLast, isInsert, true);
                    }
                    continue;
                }
                if (extractW > 0 && extractH > 0) {
                    Bitmap scaled = Bitmap.createScaledBitmap(frame, extractW, extractH, true);
                    if (scaled != frame) {
                        frame.recycle();
                    }
                    frame = scaled;
                }
                String thumbPath = saveBitmap(frame, outDir, new File(videoPath).getName() + "_" + start);
                ImageBindInfo info = new ImageBindInfo(videoPhoto, start, start + THUMB_SPAN_MS, thumbPath, new BitmapUrl(thumbPath, frame));
                send(info, isLast, isInsert, i == thumbnailsCount - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The handler waits for the item's end: it gets it as for a frame that cannot be read.
            send(new ImageBindInfo(videoPhoto, startPosition, startPosition + THUMB_SPAN_MS, null, new BitmapUrl(videoPath, null)), isLast, isInsert, true);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void sendAPic(String path, BitmapUrl bitmapUrl, long startTime, boolean isLast, boolean isInsert,
                         boolean isItemEnd, VideoPhoto videoPhoto) {
        if (stop || workThread.isThreadFinish) {
            return;
        }
        ImageBindInfo info = new ImageBindInfo(videoPhoto, startTime, startTime + THUMB_SPAN_MS, null, bitmapUrl);
        send(info, isLast, isInsert, isItemEnd);
    }

    public void notifyLoad() {
        synchronized (this) {
            notifyAll();
        }
    }

    public void stopExtract() {
        stop = true;
    }

    private void send(ImageBindInfo info, boolean isLast, boolean isInsert, boolean isItemEnd) {
        Message msg = handler.obtainMessage();
        if (placeholderIndex < allImages.size()) {
            info.setImageView(allImages.get(placeholderIndex++));
            msg.what = ExtractFrameWorkThread.MSG_ONE_LOAD;
        } else if (isInsert) {
            msg.what = isItemEnd ? (isLast ? ExtractFrameWorkThread.MSG_INSERT_END : ExtractFrameWorkThread.MSG_FILE_END)
                    : ExtractFrameWorkThread.MSG_INSERT_SUCCESS;
        } else {
            msg.what = isLast && isItemEnd ? ExtractFrameWorkThread.MSG_SAVE_END : ExtractFrameWorkThread.MSG_SAVE_SUCCESS;
        }
        msg.obj = info;
        handler.sendMessage(msg);
    }

    private String saveBitmap(Bitmap bitmap, String dir, String name) throws Exception {
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getAbsolutePath();
    }
}
