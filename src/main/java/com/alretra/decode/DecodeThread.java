/*
 * Reads raw packets from the shared receive queue on its own thread and joins them in a 3 MB work
 * buffer. It cuts out each span lying between two frame heads found by DecodeUtil. Each span's
 * header bytes set the channel id and version. The span then goes to the FPV decoder, the
 * avoidance decoder, or a cache queue that a second paced thread drains into the FPV decoder. A
 * bus subscription made in the constructor turns saving of raw packets to a local file on and off.
 * stopThread ends the loop by pushing a one-byte packet that wakes the blocked take, and on exit
 * the decoder state of the last channel seen is reset.
 */
package com.alretra.decode;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.bean.CacheBean;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.alretraDrone.bean.SaveVideoBus;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class DecodeThread extends Thread {
    interface VideoDataListener {
        void onDataRecv(byte[] data, int frame_index, int len, boolean key_frame, int Width, int Height);
    }

    private volatile boolean isFinish = false;
    /**
     * The search for the next head starts this many bytes past the current head, so the same head
     * is not found twice.
     */
    private int FRAME_MIN_LEN = 4;
    private int FRAME_MAX_LEN = 3 * 1024 * 1024; //3MB
    VideoDataListener listener;
    /**
     * Offered to the queue only to wake a thread blocked in take(). It is parsed like any other
     * packet before the loop sees the finish flag.
     */
    byte[] stop_play = new byte[]{0};
    private AlretraDrone drone;
    private int version;                 //Video data packet structure version
    /**
     * Holds the value from the most recently recognised header, and run's exit uses it to choose
     * which channel's state to reset.
     */
    private int videoChannelID;          //Video data channel id

    /**
     * The save folder is the app's external cache directory, and the save subscription starts here
     * and lives until stopThread disposes it.
     */
    public DecodeThread(AlretraDroneApplication application) {
        drone = application.drone;
        savePath = application.getExternalCacheDir().getPath();
        test();
    }

    public void setVideoDecoderSyn(VideoDecoderSyn decoder) {
        DecodeDataFPV.INSTANCE.setVideoDecoder(decoder, drone);
    }

    public void setVideoDecoderSynAvoid(VideoDecoderSynAvoid decoder) {
        DecodeDataAvoid.INSTANCE.setVideoDecoder(decoder, drone);
    }

    /**
     * Resets the decoding state of video 1 (FPV).
     */
    public void setResettingFPV() {
        // The queue is shared by both channels, so pending packets of either channel are lost.
        DataReceive.mOutputDatasQueue.clear();

        DecodeDataFPV.INSTANCE.setSpsFPV(null);
        DecodeDataFPV.INSTANCE.setPpsFPV(null);
        DecodeDataFPV.INSTANCE.setIFrameFPV(null);
        DecodeDataFPV.INSTANCE.setHasSetPPSFPV(false);
    }

    /**
     * Resets the decoding state of video 2 (obstacle avoidance).
     */
    public void setResettingAvoid() {
        DataReceive.mOutputDatasQueue.clear();

        DecodeDataAvoid.INSTANCE.setSpsAvoid(null);
        DecodeDataAvoid.INSTANCE.setPpsAvoid(null);
        DecodeDataAvoid.INSTANCE.setIFrameAvoid(null);
        DecodeDataAvoid.INSTANCE.setHasSetPPSAvoid(false);
    }

    public void setListener(VideoDataListener l) {
        this.listener = l;
    }

    @Override
    public void run() {
        super.run();
        int remain = 0;
        // Work buffer reused for the thread's whole life. remain counts the valid bytes at its
        // start.
        byte[] temp = new byte[FRAME_MAX_LEN];
        int offset = 0;
        int next_head = 0;
        byte[] data = null;
        LogX.e("dev.user log 开始解析数据");
        while (!isFinish) {
            try {
                // Blocks until a packet arrives. stopThread's one-byte packet wakes it so the
                // isFinish check can run.
                data = DataReceive.mOutputDatasQueue.take();
                // Packets are written before any parsing, so the saved file holds the stream
                // exactly as received.
                if (saveLocal)
                    saveData(data, 0, data.length);

                // Drop the buffered data when the packet would overflow the buffer
                if ((data.length + remain) >= FRAME_MAX_LEN) {
                    remain = 0;
                    continue;
                }
                // Appends the packet after the leftover bytes. For example, 1000 left plus a
                // 500-byte packet gives remain 1500.
                System.arraycopy(data, 0, temp, remain, data.length);
                remain += data.length;
                // Searches from the buffer start over all remain bytes. A negative result means no
                // head, and the bytes stay for the next packet.
                offset = DecodeUtil.findHead(temp, 0, remain);
                // A frame is handled only once a second head follows it, so the last frame in the
                // buffer waits for more data.
                while (offset >= 0 && DecodeUtil.isHead(temp, offset)) {
                    next_head = DecodeUtil.findHead(temp, offset + FRAME_MIN_LEN, remain);
                    if (next_head > 0 && DecodeUtil.isHead(temp, next_head)) {

                        // region Resolve the video channel identifier and data packet structure version number
                        analyzeVideoChannelID(temp[offset + 4], temp[offset + 5], temp[offset + 6]);
                        // endregion

                        // region Resolve video frames
                        analyzeVideoFrames(temp, offset, next_head);
                        // endregion

                        byte[] next = Arrays.copyOfRange(temp, next_head, remain);
                        System.arraycopy(next, 0, temp, 0, next.length);
                        remain = next.length;
                        offset = DecodeUtil.findHead(temp, 0, remain);

                        continue;
                    }
                    // No second head yet, so the bytes are kept and the loop waits for the next
                    // packet.
                    break;
                }
            } catch (Exception e) {
                // A failure while handling one packet is logged, and the loop carries on with the
                // next take.
                LogX.e("dev.user log " + "DecodeThread.run e = " + e);
            }
        }

        // Only the channel seen last is reset, though the shared queue is cleared either way.
        if (videoChannelID == 0)
            setResettingFPV();
        else
            setResettingAvoid();
        LogX.e("dev.user log 数据解析结束");
    }

    /**
     * Resolve the video channel identifier and data packet structure version number
     *
     * @param header_1, single byte
     * @param header_2, single byte
     * @param header_3, version (high 2 bits) and channel id (low 6 bits)
     */
    private void analyzeVideoChannelID(byte header_1, byte header_2, byte header_3) {
        // Only the bytes 0xAB 0xCD mark a header with a channel byte. Otherwise version and
        // channel keep their previous values.
        if (Byte.toUnsignedInt(header_1) == 0xAB && Byte.toUnsignedInt(header_2) == 0xCD) {
            // For example, 0x81 gives version 2 from its top two bits and channel 1 from its low
            // six bits.
            version = (Byte.toUnsignedInt(header_3) >> 6) & 0x03;
            videoChannelID = Byte.toUnsignedInt(header_3) & 0x3F;

            // H717E air units count as multichannel only with external 4G. Without it the
            // avoidance video is also closed.
            if (AirType.isH717EAir(drone)) {
                if (drone.air4GData.getIsExternal4G() == 1) {
                    drone.airBaseParameters.setSupportVideoMultichannel(true);
                } else {
                    drone.airBaseParameters.setSupportVideoMultichannel(false);
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_AVOIDANCE_VIDEO, CommonNotify.DEFAUL);
                }

            } else if (AirType.isH717KAir(drone)) {
                drone.airBaseParameters.setSupportVideoMultichannel(true);
            } else if (videoChannelID != 0) {
                drone.airBaseParameters.setSupportVideoMultichannel(true);
            }

            // Sent for every recognised header, so it fires once per parsed frame.
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SUPPORT_VIDEO_MULTICHANNEL, CommonNotify.DEFAUL);
        }

        LogX.e("version: " + version + " videoChannelID: " + videoChannelID + " isSupportVideoMultichannel: " + drone.airBaseParameters.isSupportVideoMultichannel());
    }

    /**
     * Analyze video frames
     *
     * @param temp
     * @param startFrameIndex Start frame offset
     * @param nextHeadIndex   End frame offset
     */
    private void analyzeVideoFrames(byte[] temp, int startFrameIndex, int nextHeadIndex) {
        // Channel 0 frames go either to the cache for paced playback or straight to the decoder.
        // The choice follows the VIDEO_CACHE preference, which is read for each frame.
        if (videoChannelID == 0) {
            if (PreferencesUtils.getInstance().getBoolean("VIDEO_CACHE", false)) {
                // The cache needs a copy because temp is overwritten by the next shift. Offsets
                // become relative, so frame bytes 100..900 become 0..800 with second-head index
                // 800.
                byte[] bytes = Arrays.copyOfRange(temp, startFrameIndex, nextHeadIndex);
                CacheBean bean = new CacheBean();
                bean.setBytes(bytes);
                bean.setOffset(0);
                bean.setHeadSecondIndex(nextHeadIndex - startFrameIndex);
                VideoCache.INSTANCE.putCacheDatasQueue(bean);
            } else
                DecodeDataFPV.INSTANCE.setFPVFrameData(temp, startFrameIndex, nextHeadIndex);
        } else {
            // Other channels are used only when they equal the nonzero avoidance channel type, and
            // all other frames are dropped.
            if (Utils.getAvoidanceVideoChannelType() == videoChannelID && Utils.getAvoidanceVideoChannelType() != 0)
                DecodeDataAvoid.INSTANCE.setAvoidFrameData(temp, startFrameIndex, nextHeadIndex);
        }
    }


    public void stopThread() {
        LogX.e("dev.user log " + "set stop tag " + "数据解析结束");
        // The flag is set before the wake-up packet so that the woken loop sees it and exits.
        this.isFinish = true;

        setStopPlay();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /* Add byte to notify thread to terminate. */
    public void setStopPlay() {
        // Offered directly to the queue, without the clearing done by putFrameFromEncoder.
        DataReceive.mOutputDatasQueue.offer(stop_play);
    }

    OutputStream bw;
    /**
     * Switched by the save subscription on the main thread and read by the decode thread before
     * each packet.
     */
    private boolean saveLocal = false;
    String savePath;

    /**
     * Any error, including a stream that was never opened, is printed and the packet is skipped.
     */
    public void saveData(byte data[], int offset, int length) {
        try {
            bw.write(data, offset, length);
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    File file = null;

    /**
     * mkdir creates only the last directory level. The stream opens in append mode, so an existing
     * file of the same name is extended.
     */
    public void fileInit(String filePath, String fileName) {
        try {
            LogX.e("dev.user log " + "文件，开始");
            File fileDir = new File(filePath);
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }
            this.file = new File(filePath, fileName);
            if (!this.file.exists()) {
                this.file.createNewFile();
            }
            this.bw = new FileOutputStream(this.file, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when no file is open. Nulling bw makes a second call a no-op too.
     */
    public void fileClose() {
        try {
            if (bw != null) {
                LogX.e("dev.user log " + "写入完成，结束 dataCount：" + dataCount);
                bw.close();
                bw = null;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
    long dataCount = 0;

    private Disposable disposable;

    /**
     * Option 1 opens a new .h264 file named by the current time in milliseconds and starts saving.
     * Option 0 stops saving and closes the file, and other values do nothing.
     */
    private void test() {
        disposable = RxBus.getDefault()
                .toObservableSticky(SaveVideoBus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveVideoBus>() {
                    @Override
                    public void accept(SaveVideoBus s) throws Exception {
                        LogX.e("接收到保存视频" + s.toString());
                        if (s.getOption() == 1) {
                            ToastUitl.showShort("开始保存视频");
                            fileInit(savePath, System.currentTimeMillis() + ".h264");
                            saveLocal = true;
                        } else if (s.getOption() == 0) {
                            saveLocal = false;
                            fileClose();
                            ToastUitl.showShort("保存成功\n" + savePath);
                        }
                    }
                });
    }

    /**
     * Reads a fixed asset fully into memory and returns null on any error.
     */
    private byte[] fileToBytes() {
        try {
            InputStream inputStream = AlretraDroneApplication.getApplication().getAssets().open("1702979619138.h264");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384000];
            int n = 0;
            while ((n = inputStream.read(buffer, 0, 16384000)) != -1)
                bos.write(buffer, 0, n);
            inputStream.close();
            return bos.toByteArray();
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * Together with intervalThread, this controls the paced cache worker, and cancelInterval
     * clears both.
     */
    private volatile boolean isRun = true;

    private volatile Thread intervalThread;

    /**
     * Delay after each cached frame, recomputed for every frame from its type and the backlog.
     */
    private long milliSeconds = 10;

    private ShowMilliSeconds mShowMilliSeconds;

    public void setShowMilliSeconds(ShowMilliSeconds showMilliSeconds) {
        mShowMilliSeconds = showMilliSeconds;
    }

    public interface ShowMilliSeconds {
        void show(String des);
    }

    public void startInterval() {
        isRun = true;
        milliSeconds = 10;
        VideoCache.INSTANCE.getCacheDatasQueue().clear();
        // The worker blocks in take() while the cache queue is empty; cancelInterval interrupts it
        // so it ends at once.
        intervalThread = new Thread(() -> {
            // A worker whose thread is no longer intervalThread stops. An older worker left by a
            // second startInterval therefore ends after its current frame.
            while (isRun && Thread.currentThread() == intervalThread) {
                try {
                    getCacheDatasQueue();
                    Thread.sleep(milliSeconds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        intervalThread.start();
    }

    public void cancelInterval() {
        isRun = false;
        // Reads the field once, so the thread interrupted is the one just detached.
        Thread worker = intervalThread;
        intervalThread = null;
        if (worker != null) {
            worker.interrupt();
        }
    }


    private void getCacheDatasQueue() {
        try {
            CacheBean bean = VideoCache.INSTANCE.getCacheDatasQueue().take();
            if (bean != null) {
                // SPS/PPS go out at once; other frames are paced by the cache backlog
                if (DecodeUtil.isSPSFram(bean.getBytes()[bean.getOffset() + 4])) {
                    milliSeconds = 0;
                } else if (DecodeUtil.isPPSFram(bean.getBytes()[bean.getOffset() + 4])) {
                    milliSeconds = 0;
                } else {
                    if (VideoCache.INSTANCE.getCacheDatasQueue().size() > 10) {
                        milliSeconds = 10;
                    } else if (VideoCache.INSTANCE.getCacheDatasQueue().size() > 4) {
                        // From 5 to 10 queued frames the delay falls linearly: 5 gives 30 ms and
                        // 10 gives 10 ms. Fewer than 5 gives 40 ms and more than 10 gives 10 ms.
                        milliSeconds = 50 + (-4 * VideoCache.INSTANCE.getCacheDatasQueue().size());
                    } else
                        milliSeconds = 40;
                }
                // headSecondIndex is the frame's end offset, set relative to the copied bytes in
                // analyzeVideoFrames.
                DecodeDataFPV.INSTANCE.setFPVFrameData(bean.getBytes(), bean.getOffset(), bean.getHeadSecondIndex());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the delay chosen for the most recent cached frame.
     */
    public long getMilliSeconds() {
        return milliSeconds;
    }

}
