/*
 * Streams a file to the drone in packets of up to 246 bytes on a single background thread, either
 * every packet in order or only the packet indices in a lost list. After each pass it computes the
 * file's MD5 and hands it to a main-thread Handler. The Handler sends the finish message and arms
 * a 5 second timeout that sends it again, repeating while the air link is up until clearTimerOut
 * removes the pending timeout. The drone, file bean, lost list and MD5 live in instance fields. A
 * later accepted send therefore changes what a pending retry sends. isSending makes calls during a
 * running transfer do nothing.
 */
package com.alretra.alretra3.module.noFlyFile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.module.firmwareUpdate.bean.SendFileInfoBean;
import com.alretra.alretra3.module.firmwareUpdate.utils.FirmwareUtils;
import com.alretra.alretra3.utils.MD5Util;
import com.bridalor.drone.AlretraDrone;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NoFlyCancelApplyFileSend {
    private static NoFlyCancelApplyFileSend instance = null;
    /**
     * SEND_ONE_FILE and SEND_MANY_PACKAGES reuse the values of SENDMD5 and SENDPROCESS, but they
     * are only compared inside sendThread's task and never posted to the handler, so they do not
     * collide with message codes.
     */
    private static final int SENDPROCESS = 1;
    private static final int SENDMD5 = 3;       //发送完MAV包后，发包md5
    private static final int SENDMD5TIMEROUT = 4;
    private final int SEND_ONE_FILE = SENDMD5;
    private final int SEND_MANY_PACKAGES = SENDPROCESS;
    private AlretraDrone drone;
    private SendFilelistener sendFilelistener;
    private ExecutorService mSingleThreadExecutor;
    private long timeTemp = 0;
    private int packageIndex = 0;
    private double perLast = .0;
    private boolean isExit = true;
    public static boolean needSendLost = false;
    /**
     * Public static, so every instance shares it. It counts packets passed by the send loops and
     * is zeroed at the start of a resend and by exit(true).
     */
    public static long totalSendPackage = 0;
    private SendFileInfoBean fileInfoBean;
    /**
     * Written by sendMD5 on the worker thread and read by the main-thread handler for each finish
     * message and retry.
     */
    private short[] md5S;
    private int md5Length;
    /**
     * sendFileLost replaces this with the caller's list, and the resend loop removes entries from
     * that same list as packets go out, so the caller's list is consumed.
     */
    List<Integer> lostList = new ArrayList<>();
    /**
     * Volatile because the worker thread clears it while callers on other threads test it.
     */
    volatile boolean isSending = false;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: the first SENDMD5 arrives 200 ms after sendMD5, sends the finish and queues
            // SENDMD5TIMEROUT at 5200 ms, which posts SENDMD5 again. If the link is down when a
            // SENDMD5 arrives, nothing is re-armed and the cycle stops.
            if (msg.what == SENDMD5) {
                if (drone.airConnectionStatus.isAirConnection()) {
                    drone.sendMsgAPIH517A.sendFileFinish(fileInfoBean.getId(), fileInfoBean.getName(), md5Length, md5S, true);
                    handler.sendMessageDelayed(handler.obtainMessage(SENDMD5TIMEROUT), 5000);
                }
            }
            if (msg.what == SENDMD5TIMEROUT) {
                handler.sendMessage(handler.obtainMessage(SENDMD5));
            }
        }
    };

    private NoFlyCancelApplyFileSend(Context context) {

    }

    /**
     * Lazy singleton without synchronization; the constructor ignores the context.
     */
    public static NoFlyCancelApplyFileSend getInstance(Context context) {
        if (instance == null) {
            instance = new NoFlyCancelApplyFileSend(context);
        }
        return instance;
    }

    public void setListener(SendFilelistener sendFilelistener) {
        this.sendFilelistener = sendFilelistener;
    }

    /**
     * Returns this for chaining. While a transfer runs, the call does nothing, so the running
     * transfer keeps its drone and file.
     */
    public NoFlyCancelApplyFileSend sendFile(SendFileInfoBean file, AlretraDrone drone) {
        if (isSending) return this;
        this.drone = drone;
        this.fileInfoBean = file;
        sendThread(SEND_ONE_FILE);
        return this;
    }

    /**
     * The loop only compares the head of the list while reading forward, so indices must be
     * ascending and distinct. For example, with [5,3], index 3 is never reached once 5 is removed.
     */
    public NoFlyCancelApplyFileSend sendFileLost(SendFileInfoBean file, List<Integer> list, AlretraDrone drone) {
        if (isSending) return this;
        this.drone = drone;
        this.fileInfoBean = file;
        this.lostList = list;
        sendThread(SEND_MANY_PACKAGES);
        return this;
    }

    private void sendThread(final int type) {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        // Tasks run one at a time on the single-thread executor. The flag is set before the task
        // is queued.
        if (isSending) return;
        isSending = true;

        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Clearing the flag here keeps a null file from blocking every later send.
                if (fileInfoBean == null) {
                    isSending = false;
                    return;
                }
                if (type == SEND_MANY_PACKAGES) {
                    isSending = true;
                    sendMavFileLost(fileInfoBean.getId());
                } else if (type == SEND_ONE_FILE) {
                    isSending = true;
                    sendMavFile(fileInfoBean.getId());
                }
            }
        });
    }

    /**
     * Packet indices start at 0. For example, a 500-byte file read in full chunks gives packets 0
     * and 1 of 246 bytes and packet 2 of 8 bytes.
     */
    private void sendMavFile(int sendId) {
        timeTemp = System.currentTimeMillis();
        packageIndex = 0;

        try {
            File file = new File(fileInfoBean.getPath());
            byte[] buffer = new byte[246];
            try (FileInputStream in = new FileInputStream(file)) {
                int byteread;
                while ((byteread = in.read(buffer)) != -1) {
                    // A short read is copied to an array of exactly byteread bytes. A full read
                    // passes the shared buffer, which the next read overwrites.
                    if (byteread < 246) {
                        byte[] realBuff = Arrays.copyOfRange(buffer, 0, byteread);
                        drone.sendMsgAPIH517A.sendFile(sendId, byteread, packageIndex, realBuff, true);

                    } else {
                        drone.sendMsgAPIH517A.sendFile(sendId, byteread, packageIndex, buffer, true);
                    }
                    // Paces packets 3 ms apart.
                    Thread.sleep(3);
                    packageIndex++;
                    totalSendPackage++;
                }

            } catch (IOException e) {
                // Read errors are caught inside the outer try, so the 50 ms wait and the MD5 step
                // still run for a partly sent file.
                e.printStackTrace();
            }
            Thread.sleep(50);
            sendMD5(file);
            isSending = false;

        } catch (Exception e) {
            e.printStackTrace();
            isSending = false;
        }
    }

    /**
     * Reads from the start and sends only packets whose index matches the list head. Example with
     * [2,5]: packets 0, 1, 3 and 4 are skipped, 2 and 5 are sent, and the loop breaks at index 5
     * with totalSendPackage at 5.
     */
    private void sendMavFileLost(int sendId) {
        timeTemp = System.currentTimeMillis();
        packageIndex = 0;
        totalSendPackage = 0;
        try {
            File file = new File(fileInfoBean.getPath());
            byte[] buffer = new byte[246];
            try (FileInputStream in = new FileInputStream(file)) {
                int byteread;
                int lossId = -1;
                while ((byteread = in.read(buffer)) != -1) {
                    // With an empty list, lossId stays -1, nothing matches, and the emptiness
                    // check breaks after the first read, so only the MD5 goes out.
                    if (lossId == -1 && !lostList.isEmpty()) {
                        lossId = lostList.get(0);
                    }
                    if (packageIndex == lossId) {
                        if (byteread < 246) {
                            byte[] realBuff = Arrays.copyOfRange(buffer, 0, byteread);
                            drone.sendMsgAPIH517A.sendFile(sendId, byteread, packageIndex, realBuff, true);
                        } else {
                            drone.sendMsgAPIH517A.sendFile(sendId, byteread, packageIndex, buffer, true);
                        }
                        lostList.remove(0);
                        Thread.sleep(3);
                        // Resetting to -1 makes the next iteration load the new list head.
                        lossId = -1;
                    }

                    if (lostList.isEmpty()) {
                        break;
                    }

                    packageIndex++;
                    totalSendPackage++;

                }


            } catch (IOException e) {
                e.printStackTrace();
            }
            Thread.sleep(50);
            sendMD5(file);
            isSending = false;
        } catch (Exception e) {
            LogX.e("sam.lee log firmware  ====》" + e.toString());
            e.printStackTrace();
            isSending = false;
        }
    }

    /**
     * Converts the MD5 string's bytes to shorts through FirmwareUtils and stores both results for
     * the handler. The first finish goes out 200 ms later. The returned string is not used here.
     */
    private String sendMD5(File file) {
        String fileMD5String = MD5Util.getFileMD5String(file);
        md5Length = fileMD5String.length();
        byte[] md5 = fileMD5String.getBytes();
        md5S = FirmwareUtils.Companion.bytesToShort(md5);
        Message msgMD5 = new Message();
        msgMD5.what = SENDMD5;
        handler.sendMessageDelayed(msgMD5, 200);
        LogX.e("sam.lee log firmware ===》  发送完成整个文件  SENDMD5");
        return fileMD5String;
    }

    /**
     * Removes only a queued timeout. A SENDMD5 already queued still runs and arms a new one.
     */
    public void clearTimerOut() {
        if (handler != null) {
            handler.removeMessages(SENDMD5TIMEROUT);
        }
    }

    /**
     * exit(true) drops the singleton reference and zeroes counters. The executor and handler of
     * this object are untouched, so an armed retry cycle keeps running. exit(false) only stores
     * the flag.
     */
    public void exit(boolean isExit) {
        this.isExit = isExit;
        if (isExit) {
            instance = null;
            timeTemp = 0;
            packageIndex = 0;
            perLast = 0.0;
            needSendLost = false;
            totalSendPackage = 0;
        }
    }

    public interface SendFilelistener {
        public void sendProcess(long process, int currentIndex, int totalLength, int type);

        public void sendMD5(short[] md5s);
    }

}
