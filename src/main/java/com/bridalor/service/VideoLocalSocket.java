/*
 * Acts as a singleton bridge between received video packets and the software decoder. sendData()
 * fills a bounded queue, and runDecode() starts a thread that reassembles the packet stream into
 * head-delimited frames and reads channel info from tagged frames. That thread sends channel-0
 * video to the decoder, or to VideoCache for paced playback, and the avoidance channel to
 * DecodeDataAvoid, then feeds histogram and track snapshots from the decoded image. A main-thread
 * runnable turns the time since the last sendData() into a signal-level event, and
 * startInterval()/cancelInterval() run the cached-playback thread. setApplication() must come
 * before runDecode(), since both threads use app and drone.
 */
package com.bridalor.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.dordalix.hbsdrone.videoDecode.VideoInfo;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.bean.CalHistogramBean;
import com.alretra.bean.SoftwareBus;
import com.alretra.common.AirConstant;
import com.alretra.decode.DataReceive;
import com.alretra.decode.DecodeDataAvoid;
import com.alretra.decode.DecodeUtil;
import com.alretra.decode.VideoCache;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.module.recordpath.bean.RealInfo;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.utils.AirType;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 解码接收
 */
public class VideoLocalSocket {
    /**
     * Capacity of the packet queue; sendData() clears the whole backlog when it is full.
     */
    private int queueSize = 300;
    /**
     * One-byte sentinel offered to a queue to wake a thread blocked in take() once it has been
     * told to stop.
     */
    private byte[] stop = {0x00};
    private boolean decodeRunning = false;

    private AlretraDrone drone;
    private AlretraDroneApplication app;

    /**
     * Seconds counted by the signal runnable since the last sendData() call, which resets it to 0.
     */
    private int vedioTimeout = 0;

    public final ArrayBlockingQueue<byte[]> recodeDatasQueue = new ArrayBlockingQueue(queueSize);

    //最大帧长度3M
    private int FRAME_MAX_LEN = 3 * 1024 * 1024;
    /**
     * version and videoChannelID hold the values from the last 0xAB 0xCD-tagged frame and keep
     * routing later frames until the next such frame.
     */
    private int version;
    private int videoChannelID;

    /**
     * Sequential presentation of output
     * 顺序呈现输出
     */
    private boolean isRun = true;
    /**
     * Sleep between cached frames in the playback thread, recomputed from the cache backlog on
     * each pass.
     */
    private long milliSeconds = 10;

    /**
     * Holder class: INSTANCE is created on the first getInstance() call, and app stays null until
     * setApplication() is called.
     */
    private static class SingletonInstance {
        private static final VideoLocalSocket INSTANCE = new VideoLocalSocket();
    }

    public static VideoLocalSocket getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void stopRunning(int channelID) {
        decodeRunning = false;
        // The sentinel wakes the decode thread from take(); it then sees decodeRunning false and
        // exits without handling the sentinel.
        recodeDatasQueue.offer(stop);
    }

    public void sendData(byte[] data, int mlength, int channelId) {
        if (decodeRunning) {
            // At 300 queued packets the whole backlog is dropped rather than blocking the
            // receiving thread; packets arriving while decoding is off are discarded too.
            if (recodeDatasQueue.size() > queueSize - 1) {
                try {
                    LogX.e("sam.reed log VideoLocalSocket " + recodeDatasQueue.size());
                    recodeDatasQueue.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (recodeDatasQueue.size() < queueSize) {
                recodeDatasQueue.offer(data);
            } else {
                LogX.e("sam.reed log VideoLocalSocket bigger:" + recodeDatasQueue.size());
            }
        }
        // Any call, even with decoding off, counts as video signal for the watchdog runnable.
        vedioTimeout = 0;
    }

    public void runDecode() {
        // Leftovers from a previous run, including a stop sentinel, are dropped before the new
        // thread starts.
        recodeDatasQueue.clear();
        decodeRunning = true;

        new Thread(() -> {
            int currentIndex = 0;
            byte[] frameBuffer = new byte[FRAME_MAX_LEN];

            while (decodeRunning) {

                try {
                    byte[] csBuf = recodeDatasQueue.take();
                    if (!decodeRunning) {
                        break;
                    }
                    // While DataReceive is decoding, packets are taken and discarded here, so this
                    // buffer is not filled in parallel.
                    if (DataReceive.isNeedDecoding) {
                        continue;
                    }
                    // Read before the frame loop; its width and height drive the histogram block
                    // below.
                    VideoInfo videoInfo = app.getVideoDecode().getVideoInfo();
                    int addLen = csBuf.length;
                    int bufLen = currentIndex + addLen;

                    // A packet that would fill the 3 MiB buffer discards both the buffered bytes
                    // and the packet itself, so assembly restarts from the next packet.
                    if (bufLen >= frameBuffer.length) {
                        currentIndex = 0;
                        bufLen = 0;

                    } else {
                        //分割帧
                        System.arraycopy(csBuf, 0, frameBuffer, currentIndex, addLen);
                        //出错时保留已拼接的数据
                        currentIndex = bufLen;

                        int thisHead = DecodeUtil.findHead(frameBuffer, 0, bufLen);
                        int nextHead = 0;
                        // Each pass handles one complete frame, the bytes from thisHead up to
                        // nextHead; if no second head has arrived yet, the partial frame stays
                        // buffered for the next packet.
                        while (thisHead >= 0 && DecodeUtil.isHead(frameBuffer, thisHead)) {

                            nextHead = DecodeUtil.findHead(frameBuffer, thisHead + 4, bufLen);
                            if (nextHead <= 0 || !(DecodeUtil.isHead(frameBuffer, nextHead))) {
                                break;
                            }

                            // A frame tagged 0xAB 0xCD after its 4-byte head carries channel info
                            // in its next byte: the top two bits give version and the low six bits
                            // the channel, so 0x83 gives version 2 and channel 3.
                            if (Byte.toUnsignedInt(frameBuffer[thisHead+4]) == 0xAB && Byte.toUnsignedInt(frameBuffer[thisHead+5]) == 0xCD) {
                                version = Byte.toUnsignedInt(frameBuffer[thisHead + 6]) >> 6 & 0x3;
                                videoChannelID = Byte.toUnsignedInt(frameBuffer[thisHead + 6]) & 0x3f;
                                // Multichannel support is decided per aircraft type: on H717E it
                                // follows the external 4G flag, on H717K it is always set, and on
                                // other types it is set only once a nonzero channel appears.
                                if (AirType.isH717EAir(drone)) {
                                    if (drone.air4GData.getIsExternal4G() == 1) {
                                        drone.airBaseParameters.setSupportVideoMultichannel(true);
                                    } else {
                                        drone.airBaseParameters.setSupportVideoMultichannel(false);
                                        //退出壁障
                                        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_AVOIDANCE_VIDEO, CommonNotify.DEFAUL);
                                    }
                                } else if (AirType.isH717KAir(drone)) {
                                    drone.airBaseParameters.setSupportVideoMultichannel(true);

                                } else {
                                    if (videoChannelID != 0) {
                                        drone.airBaseParameters.setSupportVideoMultichannel(true);
                                    }
                                }
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SUPPORT_VIDEO_MULTICHANNEL, CommonNotify.DEFAUL);
                            }

                            LogX.e("软解码流  version: "+version+" videoChannelID: "+videoChannelID);

                            if (videoChannelID == 0) {

                                // Tagged info frames are never decoded as video, even on channel
                                // 0.
                                if (Byte.toUnsignedInt(frameBuffer[thisHead+4]) != 0xAB || Byte.toUnsignedInt(frameBuffer[thisHead+5]) != 0xCD) {
                                    byte[] temp = Arrays.copyOfRange(frameBuffer, thisHead, nextHead);
                                    LogX.e("软解码流  ： data:" + temp.length);
                                    // With VIDEO_CACHE on, frames go to the cache queue only while
                                    // the playback thread is running, which then paces them;
                                    // otherwise they are decoded at once.
                                    if (PreferencesUtils.getInstance().getBoolean("VIDEO_CACHE",false)){
                                        if (isRun){
                                            VideoCache.INSTANCE.putSoftCacheDatasQueue(temp);

                                        }
                                    }else{
                                        app.getVideoDecode().process(temp, temp.length, AirConstant.isReceiveRefresh, app.drone.airMode.getDecodeStatus());//解码视频信息

                                    }
                                }
                            } else {
                                //壁障
                                if (Utils.getAvoidanceVideoChannelType() == videoChannelID && Utils.getAvoidanceVideoChannelType() != 0) {
                                    // Avoidance frames are passed by position in frameBuffer
                                    // rather than copied, and only when the channel matches the
                                    // configured nonzero avoidance channel.
                                    DecodeDataAvoid.INSTANCE.setAvoidFrameData(frameBuffer, thisHead, nextHead);
                                }
                            }


                            //保留最后一帧数据
                            byte[] tempNext = Arrays.copyOfRange(frameBuffer, nextHead, bufLen);
                            // The bytes from nextHead onward move to the front, so the next head
                            // search starts at index 0 and the buffer does not grow with every
                            // frame.
                            System.arraycopy(tempNext, 0, frameBuffer, 0, tempNext.length);
                            currentIndex = tempNext.length;
                            bufLen = currentIndex;
                            thisHead = DecodeUtil.findHead(frameBuffer, 0, bufLen);
                        }
                    }

                    // Keeps the tail length for the next packet; after the overflow branch this is
                    // 0.
                    currentIndex = bufLen;

                    //Cal Histogram
                    try {
                        // Runs once per packet and uses the decoder's latest image, which need not
                        // come from this packet.
                        RxBus.getDefault().postSticky(new SoftwareBus(1, videoInfo.getWidth(), videoInfo.getHeight()));
                        LogX.e("软解码流  ： Width:" + videoInfo.getWidth() + " Height:" + videoInfo.getHeight() + " data:" + csBuf.length);
                        boolean CalHistogramShow = PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false);
                        if (app.getVideoDecode().getImgData() != null && app.getVideoDecode().getImgData().length > 0 && videoInfo.getWidth() != 0 && videoInfo.getHeight() != 0) {
                            // Snapshots are gated by Utils.isFastClick under their own key with
                            // 300, and are taken only while the motors spin and 4G is not in use.
                            if (!Utils.isFastClick("saveVideoBitmap", 300)) {
                                if (drone.airMode.getMotorStatus() == AirConstant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.getValue()) {
                                    if (!drone.air4GData.isUse4G()) {
                                        //收集实时地图数据
                                        Bitmap bitmap = Utils.convertRgbToBitmap(app.getVideoDecode().getImgData(), videoInfo.getWidth(), videoInfo.getHeight());
                                        if (null != bitmap) {
                                            RealInfo realInfo = new RealInfo();
                                            realInfo.setBytes(Utils.bitmapToByteArray(bitmap));
                                            realInfo.setIs4G(false);
                                            bitmap.recycle();
                                            // Caps the list at Constants.maxRealInfo by dropping
                                            // the oldest entry before adding the new one.
                                            if (app.mTrackUtil.getRealInfoList().size() >= Constants.maxRealInfo) {
                                                app.mTrackUtil.getRealInfoList().remove(0);
                                                app.mTrackUtil.getRealInfoList().add(realInfo);
                                            } else {
                                                app.mTrackUtil.getRealInfoList().add(realInfo);
                                            }
                                        }
                                    }
                                }
                            }
                            if (CalHistogramShow) {
                                // Histogram events use a separate isFastClick key with 100, so
                                // they are paced apart from the snapshots.
                                if (!Utils.isFastClick("CalHistogram_Interval", 100)) {
                                    int width = videoInfo.getWidth();
                                    int height = videoInfo.getHeight();
                                    float[] calHistogramData = app.getCalHistogram().calHistogramFromSoft(app.getVideoDecode().getImgData(), width, height);
                                    app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CALHISTOGRAM_DATA, new CalHistogramBean(true, calHistogramData));
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Failures in this block are logged without affecting frame assembly.
                        LogX.e("sam.reed log e:"+e.getMessage()+" "+e.getCause());
                    }

                } catch (Exception e) {
                    // Also catches an interrupted take(); the loop keeps going while decodeRunning
                    // is true.
                    LogX.e("sam.reed log e:"+e.getMessage()+" "+e.getCause());
                }
            }

            // With VIDEO_CACHE on, the playback thread started by startInterval() stops the
            // decoder instead.
            if (!PreferencesUtils.getInstance().getBoolean("VIDEO_CACHE",false)){
                app.getVideoDecode().stop();
            }
        }).start();
    }

    public void setApplication(AlretraDroneApplication app) {
        this.app = app;
        this.drone = app.drone;

        // Starts the one-second signal watchdog at once.
        vedioSingeHandler.postDelayed(vedioSingeRunnable, 0);
        vedioTimeout = 0;
    }

    private Handler vedioSingeHandler = new Handler(Looper.getMainLooper());

    private Runnable vedioSingeRunnable = new Runnable() {
        @Override
        public void run() {
            // Reports 5 minus the elapsed seconds: with no data the levels go 4, 3, 2, 1, 0. After
            // that the count is held at 4, so each later tick increments it to 5 and reports 0
            // again; steady data keeps the report at 4.
            vedioTimeout++;

            app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_VIDEO_SIGNAL, 5 - vedioTimeout);
            if (vedioTimeout >= 5) {
                vedioTimeout = 4;
            }
            vedioSingeHandler.postDelayed(vedioSingeRunnable, 1000);
        }
    };

    public void stopCallbacksAndMessages() {
        // Removes every pending post on this handler, so the watchdog stops until setApplication()
        // posts it again.
        vedioSingeHandler.removeCallbacksAndMessages(null);
    }

    public void startInterval() {
        isRun = true;
        milliSeconds = 10;
        // Stale cached frames are dropped so that playback starts from new data.
        VideoCache.INSTANCE.getSoftCacheDatasQueue().clear();
        new Thread(() -> {
            while (true) {
                if (!isRun) {
                    break;
                }
                if (isRun) {
                    try {
                        getCacheDatasQueue();
                        // Paces playback by backlog: above 10 frames the delay is 10 ms; from 5 to
                        // 10 frames it is 50 minus 4 per frame (8 frames give 18 ms, 5 give 30
                        // ms); at 4 or fewer it is 40 ms.
                        if (VideoCache.INSTANCE.getSoftCacheDatasQueue().size() > 10) {
                            milliSeconds = 10;
                        } else if (VideoCache.INSTANCE.getSoftCacheDatasQueue().size() > 4) {
                            milliSeconds = 50 - VideoCache.INSTANCE.getSoftCacheDatasQueue().size() * 4;
                        } else {
                            milliSeconds = 40;
                        }
                        Thread.sleep(milliSeconds);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

            // Reached only after cancelInterval(); this thread stops the decoder when caching is
            // on.
            app.getVideoDecode().stop();
        }).start();

    }

    public void cancelInterval() {
        isRun = false;
        // The sentinel wakes the playback thread if it is blocked in take().
        VideoCache.INSTANCE.getSoftCacheDatasQueue().offer(stop);
    }

    private void getCacheDatasQueue() {
        try {
            // Blocks until a cached frame or the stop sentinel arrives.
            byte[] temp = VideoCache.INSTANCE.getSoftCacheDatasQueue().take();
            if (temp != null) {
                app.getVideoDecode().process(temp,temp.length, AirConstant.isReceiveRefresh, app.drone.airMode.getDecodeStatus());//解码视频信息
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Current playback delay, as last set by the pacing rule in startInterval().
     */
    public long getMilliSeconds() {
        return milliSeconds;
    }
}
