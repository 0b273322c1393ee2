/*
 * Reassembles a file that arrives in chunks and reports progress through FileOperateCallback. All
 * file work runs in order on one single-thread executor. A transfer must be queued in this order:
 * setFilename, then receiveData for each chunk, then transmissionComplete. The FIFO executor runs
 * the tasks in that same order. The stream, path and byte counter are touched only on the executor
 * thread.
 */
package com.alretra.alretra3.alretraDrone.hutils;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.utils.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicFileSave {
    private static PicFileSave instance;
    private FileOutputStream fos;
    /**
     * A single worker thread serializes every open, write, reset and close, so chunks reach the
     * file in the order receiveData was called.
     */
    private final ExecutorService mSingleThreadExecutor = Executors.newSingleThreadExecutor();
    private FileOperateCallback callback;
    String filePaht;
    long totalReceive = 0;
    int lastTimeStamp = 0;
    long writeCount = 0;

    private PicFileSave() {
    }

    /**
     * Created lazily on first call with a plain null check, and then shared by every caller.
     */
    public static PicFileSave getInstance() {
        if (instance == null) {
            instance = new PicFileSave();
        }
        return instance;
    }


    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    /**
     * Duplicate detection runs on the calling thread before queueing. A chunk is dropped only if
     * its timestamp equals the immediately preceding one. lastTimeStamp is not reset by
     * setFilename, so the comparison carries over from one file to the next.
     */
    public void receiveData(byte[] receiveInfo, byte[] timeStamp_b) {
        int timeStamp = FileUtils.byteArrayToInt(timeStamp_b);
        if (timeStamp == lastTimeStamp) {
            LogX.e("sam.lee log pic=====> sendFile ===》文件  重复包 "+timeStamp);
            return;
        }
        lastTimeStamp = timeStamp;
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The stream is opened lazily on the first chunk after setFilename.
                    // FileOutputStream without the append flag truncates any existing file at that
                    // path.
                    if (fos == null) {
                        fos = new FileOutputStream(filePaht);
                    }
                    if (receiveInfo.length > 0) {
                        fos.write(receiveInfo, 0, receiveInfo.length);
                    }
                    // Counts bytes from the start of the current file. For example, chunks of 1024
                    // and 512 bytes produce process(1024, 1024) and then process(1536, 512).
                    totalReceive += receiveInfo.length;
                    LogX.e("sam.lee log sendFile ===》 总接收长度:" + totalReceive + "  接收到的长度：" + receiveInfo.length + "  " + filePaht);

                    if (callback != null) {
                        callback.process(totalReceive, receiveInfo.length);
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailed(e.toString());
                    }
                    LogX.e("sam.lee log sendFile ===》  receiveData  Exception");
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Queued like the writes, so it takes effect only after any chunks already queued for the
     * previous file. It resets the counter and path, and drops the stream reference so that the
     * next chunk opens the new file.
     */
    public void setFilename(String path) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                writeCount = 0;
                if (fos != null) {
                    fos = null;
                }
                filePaht = path;
                totalReceive = 0;
            }
        });
    }


    /**
     * 传输完成
     */
    public void transmissionComplete() {
        LogX.e("sam.lee log sendFile ===》 接收结束");
        // Closing on the executor guarantees every queued chunk is written before the stream is
        // closed. Setting fos to null lets the next transfer open a fresh stream.
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (fos != null) {
                        fos.close();
                        fos = null;
                    }
                } catch (IOException e) {
                    LogX.e("sam.lee log sendFile ===》  receiveData  Exception " + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    public interface FileOperateCallback {

        void  process(long cur_receive_length, long receiveLengthOfLastTime);

        void  onFailed(String errorInfo);

    }
}
