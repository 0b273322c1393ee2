/*
 * Streams a file to the drone in packets of up to 246 bytes on one background thread, either whole
 * or only the packet indices in a lost list. After each pass it posts the file's MD5 to a
 * main-thread Handler. The Handler sends the finish message and re-sends it on a 5 second timeout
 * while the air link is up, until clearTimerOut removes the pending timeout. Each MD5 message
 * carries its own array of file bean, MD5 length, MD5 shorts and drone. Retries therefore keep the
 * values of the transfer that produced them even after the fields change. isSending causes calls
 * made during a transfer to be dropped.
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

public class NoFlyFileSend {
    private static NoFlyFileSend instance = null;
    /**
     * SEND_ONE_FILE and SEND_MANY_PACKAGES reuse the values of SENDMD5 and SENDPROCESS, but they
     * only select a branch inside sendThread's task and are never posted to the handler.
     */
    private static final int SENDPROCESS=1;
    private static final int SENDMD5 = 3;       //发送完MAV包后，发包md5
    private static final int SENDMD5TIMEROUT = 4;
    private final int SEND_ONE_FILE = SENDMD5;
    private final int SEND_MANY_PACKAGES = SENDPROCESS;
    private AlretraDrone drone;
    private SendFilelistener sendFilelistener;
    private ExecutorService mSingleThreadExecutor;
    private long timeTemp = 0;
    private int packageIndex = 0;
    private double perLast=.0;
    private boolean isExit=true;
    public static boolean needSendLost = false;
    /**
     * Public static, shared by every instance. It counts packets passed by the send loops and is
     * zeroed by each resend and by exit(true).
     */
    public static long totalSendPackage = 0;
    private SendFileInfoBean fileInfoBean;
    private short[] md5S;
    private int md5Length;
    /**
     * Replaced by the caller's list when a resend task starts. Entries are removed from that list
     * as packets go out, so the caller's list ends up consumed.
     */
    List<Integer> lostList = new ArrayList<>();
    /**
     * Volatile because the worker thread clears it while callers on other threads test it.
     */
    volatile boolean isSending = false;
    /**
     * Bound to the main looper, so finish messages and their retries run on the main thread, not
     * the send thread.
     */
    private Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SENDMD5) {
                // The array is built by sendMD5 as {file bean, MD5 length, MD5 shorts, drone}.
                // These indices must match that order.
                Object[] info = (Object[]) msg.obj;
                SendFileInfoBean sentFile = (SendFileInfoBean) info[0];
                AlretraDrone sentDrone = (AlretraDrone) info[3];
                if(sentDrone.airConnectionStatus.isAirConnection()) {
                    sentDrone.sendMsgAPIH517A.sendFileFinish(sentFile.getId(),sentFile.getName(),(Integer) info[1],(short[]) info[2],false);
                    // The same array rides on the timeout and back into SENDMD5. Example: the
                    // first send happens at 200 ms, then the finish repeats about every 5 s, all
                    // using the first snapshot.
                    handler.sendMessageDelayed(handler.obtainMessage(SENDMD5TIMEROUT, info), 5000);
                }
            }
            if (msg.what == SENDMD5TIMEROUT) {
                handler.sendMessage(handler.obtainMessage(SENDMD5, msg.obj));
            }
        }
    };
    private NoFlyFileSend(Context context) {

    }

    /**
     * Lazy singleton without synchronization; the constructor ignores the context.
     */
    public static NoFlyFileSend getInstance(Context context){
        if(instance==null){
            instance=new NoFlyFileSend(context);
        }
        return instance;
    }

    public void setListener(SendFilelistener sendFilelistener){
        this.sendFilelistener=sendFilelistener;
    }

    /**
     * Returns this for chaining. The file and drone go to sendThread as arguments, so a call
     * rejected while busy changes no fields.
     */
    public NoFlyFileSend sendFile(SendFileInfoBean file,AlretraDrone drone) {
        sendThread(SEND_ONE_FILE, file, drone, null);
        return this;
    }

    /**
     * Indices are matched only against the list head while reading forward, so they must be
     * ascending and distinct. A duplicate or out-of-order entry is never reached and stays in the
     * list.
     */
    public NoFlyFileSend sendFileLost(SendFileInfoBean file,List<Integer> list,AlretraDrone drone) {
        sendThread(SEND_MANY_PACKAGES, file, drone, list);
        return this;
    }

    private void sendThread(final int type, final SendFileInfoBean file, final AlretraDrone sendDrone, final List<Integer> list) {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        // The executor has one thread, so queued sends run in order. The flag is set before the
        // task is queued.
        if (isSending) return;
        isSending = true;
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Clearing the flag here keeps a null file from blocking every later send.
                if (file == null) {
                    isSending = false;
                    return;
                }
                // Fields are assigned on the worker thread once the task runs, so they always
                // belong to the transfer in progress.
                drone = sendDrone;
                fileInfoBean = file;
                // A whole-file send passes null, which keeps the previous list.
                if (list != null) lostList = list;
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
     * Packet indices start at 0. For example, a 500-byte file read in full chunks gives two
     * 246-byte packets, 0 and 1, and one 8-byte packet, 2.
     */
    private void sendMavFile(int sendId){
        timeTemp=System.currentTimeMillis();
        packageIndex = 0;

        try {
            File file = new File(fileInfoBean.getPath());
            byte[] buffer = new byte[246];
            try ( FileInputStream in = new FileInputStream(file);) {
                int byteread;
                while ((byteread = in.read(buffer)) != -1) {
                    // A short read is copied to an array of exactly byteread bytes. A full read
                    // passes the shared buffer, which the next read overwrites.
                    if (byteread < 246) {
                        byte[] realBuff = Arrays.copyOfRange(buffer, 0, byteread);
                        drone.sendMsgAPIH517A.sendFile(sendId, byteread, packageIndex, realBuff,false);

                    }else {
                        drone.sendMsgAPIH517A.sendFile(sendId, byteread, packageIndex, buffer,false);
                    }
                    // Paces packets 3 ms apart.
                    Thread.sleep(3);
                    packageIndex ++;
                    totalSendPackage++;
                }

            } catch (IOException e) {
                // Read errors are caught inside the outer try, so the MD5 step still runs after a
                // partial send.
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
     * Example with [1,4]: packets 0, 2 and 3 are skipped, 1 and 4 are sent, and the loop breaks at
     * index 4 without reading further. An empty list breaks after the first read and sends only
     * the MD5.
     */
    private void sendMavFileLost(int sendId){
        timeTemp=System.currentTimeMillis();
        packageIndex = 0;
        totalSendPackage = 0;
        try {
            File file = new File(fileInfoBean.getPath());
            byte[] buffer = new byte[246];
            try (FileInputStream in = new FileInputStream(file);) {
                int byteread;
                int lossId = -1;
                while ((byteread = in.read(buffer)) != -1) {
                    if (lossId == -1 && !lostList.isEmpty()) {
                        lossId = lostList.get(0);
                    }
                    if (packageIndex == lossId) {
                        if (byteread < 246) {
                            byte[] realBuff = Arrays.copyOfRange(buffer, 0, byteread);
                            drone.sendMsgAPIH517A.sendFile(sendId, byteread, packageIndex, realBuff,false);
                        } else {
                            drone.sendMsgAPIH517A.sendFile(sendId, byteread, packageIndex, buffer,false);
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
     * Converts the MD5 string's bytes to shorts through FirmwareUtils and snapshots the bean,
     * length, shorts and drone into the message. The first finish goes out 200 ms later, and the
     * returned string is unused here.
     */
    private String sendMD5(File file) {
        String fileMD5String = MD5Util.getFileMD5String(file);
        md5Length = fileMD5String.length();
        byte[] md5 = fileMD5String.getBytes();
        md5S = FirmwareUtils.Companion.bytesToShort(md5);
        Message msgMD5 = new Message();
        msgMD5.what = SENDMD5;
        msgMD5.obj = new Object[]{fileInfoBean, md5Length, md5S, drone};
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
     * this object are untouched, so an armed retry cycle keeps running.
     */
    public void exit(boolean isExit){
        this.isExit=isExit;
        if(isExit){
            instance=null;
            timeTemp=0;
            packageIndex=0;
            perLast=0.0;
            needSendLost = false;
            totalSendPackage = 0;
        }
    }

    public interface SendFilelistener{
        public void sendProcess(long process, int currentIndex, int totalLength, int type);
        public void sendMD5(short[] md5s);
    }

}
