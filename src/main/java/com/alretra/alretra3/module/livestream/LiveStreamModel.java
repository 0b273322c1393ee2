package com.alretra.alretra3.module.livestream;

import android.app.Activity;
import android.text.TextUtils;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.bean.LiveResultBus;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.R;
import com.alretra.alretra3.module.livestream.utils.AudioRecordManager;
import com.alretra.alretra3.module.newCut.utils.CutConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LiveStreamModel {


    /**
     * Latest PCM chunk, sent as one UDP audio packet with each video buffer; the reader thread in
     * openAudio overwrites it, and closeAudio resets it to localPcmBuffer.
     */
    public static byte[] audiobyte;
    /**
     * RTMP target, passed as the last FFmpeg argument; when it is empty setYoutobeLiveStream
     * returns early, and when it is null sendData never starts FFmpeg.
     */
    public static String rtmpAddress;
    /**
     * Set true just before FFmpeg is launched, and false when execute returns, when launch setup
     * throws, or on user close; sendData starts FFmpeg only while it is false.
     */
    public static boolean isOpenLivestream;
    /**
     * Loop condition of the audio reader thread; clearing it ends that loop.
     */
    public static boolean isOpenAudio;
    public static Thread audioThread;
    /**
     * Fallback audio, built once in setYoutobeLiveStream, used whenever no microphone data is
     * available.
     */
    public static byte[] localPcmBuffer;
    /**
     * Recorder created and started once by openAudio, and stopped and cleared by closeAudio on a
     * delayed thread.
     */
    private static AudioRecordManager manager;
    /**
     * Last constructed instance, reachable statically.
     */
    public static LiveStreamModel liveStreamModel;
    public static String share_addr;
    Random r = new Random();
    /**
     * Set by closeLiveStream and cleared by setYoutobeLiveStream; while true, the FFmpeg thread
     * does not relaunch after an exit.
     */
    public static boolean isUserClose;
    int datecount = 0;
    /**
     * Every FFmpeg log line from the callback in setYoutobeLiveStream is appended here.
     */
    public static FileOutputStream rtmpprogressOutput; //正常输出过程
    /**
     * Receives send exceptions and, when FFmpeg exits with an error, its last command output.
     */
    public static FileOutputStream rtmpfaildOutput; //出错信息
    FileOutputStream outputStream;
    File write = null;
    int framecount = 0;
    List<String> frameString = new ArrayList<>();
    List<List<Byte>> allFrameList = new ArrayList<>();
    String history = "";
    /**
     * In mode 1, sendData forwards only audio and FFmpeg reads video from the rtmpttt.h264 file.
     */
    int sendmodel = 2; //1: stream from the local h264 file 2: stream from UDP
    File h264bigfile;
    /**
     * youtubesocket has no initializer, so it is always null here and each instance opens two
     * unbound sockets, one per stream; if creation fails, they stay null and later sends end in
     * sendData's catch.
     */
    public LiveStreamModel() {

        if (youtubesocket == null) {
            try {
                youtubesocket = new DatagramSocket();
                youtubaudioesocket = new DatagramSocket();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        liveStreamModel = this;
    }

    /**
     * Recreates the progress and failure logs under CutConstants.ALRETRA_CROP_PATH, creating the
     * directory first; any I/O failure is only printed, which leaves the streams unset.
     */
    public void setInit() {
        try {

            if (!new File(CutConstants.ALRETRA_CROP_PATH).exists()) {
                new File(CutConstants.ALRETRA_CROP_PATH).mkdirs();
            }
            File rtmpprogressput;
            if (new File(CutConstants.ALRETRA_CROP_PATH + "rtmpprogress.txt").exists()) {
                rtmpprogressput = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpprogress.txt");
                rtmpprogressput.delete();
            } else {
                rtmpprogressput = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpprogress.txt");
            }
            // Opening the stream creates the file anew, so each session starts with empty logs.
            rtmpprogressOutput = new FileOutputStream(rtmpprogressput);

            File rtmpfailedput;
            if (new File(CutConstants.ALRETRA_CROP_PATH + "rtmpfailed.txt").exists()) {
                rtmpfailedput = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpfailed.txt");
                rtmpfailedput.delete();
            } else {
                rtmpfailedput = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpfailed.txt");
            }
            rtmpfaildOutput = new FileOutputStream(rtmpfailedput);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Video frames go out on this socket to port 11355, audio chunks on the next one to port
     * 11256, matching the two UDP inputs in the FFmpeg command.
     */
    DatagramSocket youtubesocket;
    DatagramSocket youtubaudioesocket;

    /**
     * Marks the service as started by setting write, then, on a new thread, removes the old
     * rtmpttt.h264 and launches FFmpeg through setYoutobeLiveStream.
     */
    private void createRtmpService() {
        // sendData checks write, so setting it before the thread runs keeps repeated sendData
        // calls from launching a second FFmpeg before isOpenLivestream turns true.
        if (write == null) {
            write = new File(AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3") + "/data/alretra/live/rtmpttt.h264");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Deletes the leftover H.264 file from an earlier session so that mode 1 does not
                // start from old content.
                File rtmpprocessput = new File(AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3")+"/data/alretra/live/rtmpttt.h264");
                if(rtmpprocessput.exists()){
                    rtmpprocessput.delete();
                }
                try {
                    if(write==null) {
                        try {
                            write = new File(AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3") + "/data/alretra/live/rtmpttt.h264");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Thread.sleep(0);
                    setYoutobeLiveStream(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    Thread sendThread = null;

    private void sendThreadData() {
        try {

            if (sendThread == null && isOpenLivestream && !isUserClose) {
                sendThread = new Thread(() -> {
                    try {
                        datecount = datecount + currentBuffer.length;
                        while (isOpenLivestream) {
                            if (!isOpenLivestream) {
                                return;
                            }
                            try {
                                DatagramPacket packet = new DatagramPacket(currentBuffer, currentBuffer.length, new InetSocketAddress("127.0.0.1", 11355));
                                youtubesocket.send(packet);
                                DatagramPacket packetB = new DatagramPacket(audiobyte, audiobyte.length, new InetSocketAddress("127.0.0.1", 11256));
                                youtubaudioesocket.send(packetB);
                                int s = ((currentBuffer.length / 512) + 1) * 10;
                                rtmpfaildOutput.write(("l" + currentBuffer.length + "s" + s).getBytes());
                                rtmpfaildOutput.write("\n".getBytes());
                                Thread.sleep(s / 10);
                            } catch (Exception e) {
                                rtmpfaildOutput.write(("发送帧率图像出错---" + e.getMessage()).getBytes());
                                rtmpfaildOutput.write("\n".getBytes());
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        sendThread = null;
                        e.printStackTrace();
                    } finally {
                        sendThread = null;
                    }
                });
                sendThread.start();
            }

        } catch (Throwable e) {
            try {
                rtmpfaildOutput.write(("出异常了" + e.getMessage()).getBytes());
                rtmpfaildOutput.write("\n".getBytes());

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    public byte[] currentBuffer;
    public int index;

    /**
     * Called per video buffer: it starts FFmpeg on first use, then sends the buffer and one audio
     * chunk as two UDP datagrams, so audio packets arrive at the same rate as video buffers.
     */
    public void sendData(byte[] buffer) {
        currentBuffer = buffer;
        try {
            // Starts the service only when an address is set, FFmpeg is not running and no start
            // is already pending (write == null).
            if (rtmpAddress != null && !isOpenLivestream && write == null) {
                createRtmpService();
            }
        } catch (Throwable e) {
            try {
                rtmpfaildOutput.write(("抛出throwable:" + e.getMessage()).getBytes());
                rtmpfaildOutput.write("\n".getBytes());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        try {
            // Mode 1 sends audio only, and only once the service has started, the user has not
            // closed it, and audio exists.
            if (sendmodel == 1) {
                try {
                    if (write != null && !isUserClose && audiobyte != null) {
                        DatagramPacket packetB = new DatagramPacket(audiobyte, audiobyte.length, new InetSocketAddress("127.0.0.1", 11256));
                        youtubaudioesocket.send(packetB);
                    }
                } catch (Throwable e) {
                    try {
                        rtmpfaildOutput.write(("出异常了" + e.getMessage()).getBytes());
                        rtmpfaildOutput.write("\n".getBytes());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            // Without microphone data, the fallback buffer is sent so the PCM input keeps
            // receiving data.
            if (audiobyte == null || audiobyte.length <= 0) {
                audiobyte = localPcmBuffer;
            }
            // The full buffer goes out as one datagram. Any failure here, such as a null socket or
            // a null audio buffer, is caught below and logged together with the buffer length.
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length, new InetSocketAddress("127.0.0.1", 11355));
            youtubesocket.send(packet);
            DatagramPacket packetB = new DatagramPacket(audiobyte, audiobyte.length, new InetSocketAddress("127.0.0.1", 11256));
            youtubaudioesocket.send(packetB);
            int s = buffer.length / 512;

        } catch (Throwable e) {
            try {
                rtmpfaildOutput.write(("sendError:" + e.getMessage() + "-" + buffer.length).getBytes());
                rtmpfaildOutput.write("\n".getBytes());

            } catch (Exception ex) {
            }
        }
    }


    /**
     * Builds the FFmpeg argument list for the current mode and installs a log callback. It then
     * runs FFmpeg on its own thread and relaunches it through createRtmpService after each exit
     * unless the user closed the stream.
     */
    public void setYoutobeLiveStream(boolean channel) {
        datecount = 0;
        isUserClose = false;
        if (TextUtils.isEmpty(rtmpAddress)) {
            return;
        }
        // Built only once: 7056 bytes with every tenth byte (indexes 0, 10, 20, …) set to 1 and
        // the rest 0, then used as the initial audio chunk.
        if (localPcmBuffer == null) {
            try {
                localPcmBuffer = new byte[7056];
                for (int i = 0; i < localPcmBuffer.length; i++) {
                    if (i % 10 == 0) {
                        localPcmBuffer[i] = 0x1;
                    }
                }
                audiobyte = localPcmBuffer;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            String[] cmd;
            // Arguments are joined with ";;;" and split back into an array. Options placed before
            // each -i apply to that input, so -ac 2, -ar 44100 and -f s16le describe the raw audio
            // arriving on port 11256.
            if (sendmodel == 1) {
                cmd = ("-re" +
                        ";;;-i" +
                        ";;;" + new File(AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3")+"/data/alretra/live/rtmpttt.h264").getAbsolutePath() +
                        ";;;-ac" +
                        ";;;2" +
                        ";;;-ar" +
                        ";;;44100" +
                        ";;;-f" +
                        ";;;s16le" +
                        ";;;-i" +
                        ";;;" + "udp://127.0.0.1:11256" +
                        ";;;-c:a" +
                        ";;;libmp3lame" +
                        ";;;-c:v" +
                        ";;;h264" +
                        ";;;-f" +
                        ";;;flv" +
                        ";;;-y" +
                        ";;;" + rtmpAddress).split(";;;");
            } else {
                // Mode 2 reads video from UDP 11355 with a queue of 256 packets, encodes it with
                // the ultrafast preset and encodes audio as MP3 at 128k.
                cmd = ("-thread_queue_size" +
                        ";;;256" +
                        ";;;-i" +
                        ";;;udp://127.0.0.1:11355" +
                        ";;;-ac" +
                        ";;;2" +
                        ";;;-ar" +
                        ";;;44100" +
                        ";;;-f" +
                        ";;;s16le" +
                        ";;;-i" +
                        ";;;" + "udp://127.0.0.1:11256" +
                        ";;;-c:a" +
                        ";;;libmp3lame" +
                        ";;;-c:v" +
                        ";;;h264" +
                        ";;;-preset:v" +
                        ";;;ultrafast" +
                        ";;;-b:a" +
                        ";;;128k" +
                        ";;;-f" +
                        ";;;flv" +
                        ";;;-y" +
                        ";;;" + rtmpAddress).split(";;;");
            }
            // Clearing first, then installing, leaves only this callback active when the method
            // runs again on a relaunch.
            Config.enableLogCallback(null);
            Config.enableLogCallback(new LogCallback() {
                @Override
                public void apply(LogMessage message) {
                    String messages = message.getText();
                    String s = Config.getLastCommandOutput();
                    // When a log line contains "Duration", a sticky "launching" message is posted
                    // on RxBus.
                    if (messages.contains("Duration")) {
                        String string2 = AlretraDroneApplication.getInstance().getResources().getString(R.string.Living_launchingLiving);
                        RxBus.getDefault().postSticky(new LiveResultBus(string2));
                    } else {
                        if (messages.contains("frame")) {

                        }
                    }
                    // Every log line is appended to the progress log, whatever its content.
                    try {
                        rtmpprogressOutput.write((messages).getBytes());
                        rtmpprogressOutput.write("\n".getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // The flag and the "launch" message are set before the thread starts, so sendData
            // stops trying to start FFmpeg at once.
            isOpenLivestream = true;
            String string1 = AlretraDroneApplication.getInstance().getResources().getString(R.string.Living_launchLiving);
            RxBus.getDefault().postSticky(new LiveResultBus(string1));

            // FFmpeg.execute blocks until FFmpeg exits, so it runs off the calling thread; its
            // return code selects the branch below.
            new Thread(() -> {

                int re = FFmpeg.execute(cmd);
                // On normal completion or cancel, the stream is marked stopped and relaunched
                // unless the user closed it.
                if (re == Config.RETURN_CODE_SUCCESS) {
                    isOpenLivestream = false;
                    try {
                        System.out.println();
                        isOpenLivestream = false;
                        if (!isUserClose) {
                            createRtmpService();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (re == Config.RETURN_CODE_CANCEL) {
                    String s = Config.getLastCommandOutput();
                    System.out.println(s);
                    isOpenLivestream = false;
                    try {
                        System.out.println();
                        isOpenLivestream = false;
                        if (!isUserClose) {
                            createRtmpService();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // On any other return code, write is cleared and the last FFmpeg output is
                    // written to the failure log before the relaunch check.
                    String s = Config.getLastCommandOutput();
                    isOpenLivestream = false;
                    try {
                        if (write != null) {
                            write = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        write = null;
                    }
                    try {
                        rtmpfaildOutput.write((s).getBytes());
                        rtmpfaildOutput.write("\n".getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isOpenLivestream = false;
                    if (!isUserClose) {
                        createRtmpService();
                    }
                }
            }).start();

        } catch (Exception e) {
            isOpenLivestream = false;
            e.printStackTrace();
            try {
                // getMessage can be null; the exception this causes is caught by the inner
                // handler.
                rtmpfaildOutput.write(e.getMessage().getBytes());
                rtmpfaildOutput.write("\n".getBytes());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Starts the recorder once and a single reader thread that keeps replacing audiobyte with
     * fresh data, which sendData then picks up.
     */
    public void openAudio() {
        if (manager == null) {
            manager = new AudioRecordManager();
            manager.start();
        }
        isOpenAudio = true;
        if (audioThread == null) {
            audioThread = new Thread(() -> {
                while (isOpenAudio) {
                    audiobyte = manager.readAudioData();
                }
                // Clearing the reference after the loop ends lets a later openAudio start a new
                // reader.
                audioThread = null;
            });
            audioThread.start();
        }
    }

    /**
     * Based on the recorder reference, so it stays true for about 50 ms after closeAudio, until
     * the delayed stop runs.
     */
    public boolean isAudioOpen() {
        return manager != null;
    }

    /**
     * Stops the reader loop, stops the recorder on a background thread and switches the stream
     * back to fallback audio.
     */
    public void closeAudio() {
        isOpenAudio = false;
        if (manager != null) {
            new Thread(() -> {
                try {
                    // The delay lets the reader loop see the cleared flag before the recorder it
                    // reads from is stopped.
                    Thread.sleep(50);
                    manager.stop();
                    manager = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
        audiobyte = localPcmBuffer;
    }

    /**
     * Cancels FFmpeg and sets isUserClose so the execute thread does not relaunch. Clearing
     * rtmpAddress also keeps sendData from starting a new run. It then stops audio and removes the
     * H.264 file.
     */
    public void closeLiveStream(Activity activity) {
        FFmpeg.cancel();
        isUserClose = true;
        rtmpAddress = null;
        share_addr = null;
        isOpenLivestream = false;
        closeAudio();
        try {

            if (write != null) {
                write = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            write = null;
        }
        try {
            // The H.264 file is deleted so a later session starts without this session's content.
            File rtmpprocessput = new File(AlretraDroneApplication.getInstance().getExternalFilesDir("alretra3")+"/data/alretra/live/rtmpttt.h264");
            if(rtmpprocessput.exists()){
                rtmpprocessput.delete();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
