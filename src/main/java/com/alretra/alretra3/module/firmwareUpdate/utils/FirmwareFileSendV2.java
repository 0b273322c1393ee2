/*
 * Streams a firmware file to a drone in 2048-byte chunks, either over the drone's MAVLink client
 * or through MAVLinkService's wireless path, and can resend only the chunks whose indices were
 * queued in LostIndex. A public send method stores the drone and file info in shared fields and
 * queues one task on a single-thread executor; that task reads the file, wraps each chunk with
 * FirmwareUtils.getBytes and sends it. When the read loop ends, the file's MD5 is converted to
 * shorts and handed to the listener on the main thread. Sends break out at once while isExit is
 * true, so exit(false) has to be called before a send for any chunk to go out, and exit(true)
 * stops a running loop and drops the singleton.
 */
package com.alretra.alretra3.module.firmwareUpdate.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.module.firmwareUpdate.bean.LostIndex;
import com.alretra.alretra3.module.firmwareUpdate.bean.SendFileInfoBean;
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter;
import com.alretra.alretra3.utils.APPSetting;
import com.alretra.alretra3.utils.MD5Util;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.service.MAVLinkService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirmwareFileSendV2 {

    /**
     * Shared instance; exit(true) sets it back to null so the next getInstance call builds a fresh
     * object with its own executor and flags.
     */
    private static FirmwareFileSendV2 instance=null;
    private final int SEND_ONE_FILE=3;
    private final int SEND_MANY_PACKAGES=1;
    /**
     * Static, so the value outlives a single instance; exit(true) resets both this and the package
     * counter.
     */
    public static boolean needSendLost = false;
    /**
     * Counts chunks sent by full sends across instances, while resends leave it unchanged; cleared
     * only by exit(true).
     */
    public static long totalSendPackage = 0;

    private static final int SENDPROCESS=1;
    private static final int SENDMD5=3;
    private SendFilelistener sendFilelistener;
    private ExecutorService mSingleThreadExecutor;
    private SendFileInfoBean fileInfoBean;

    private AlretraDrone drone;

    private FirmwareFileSendV2(Context context) {
        // Bound to the main looper so that listener callbacks run on the UI thread, whichever
        // executor thread posted the message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (sendFilelistener != null) {
                    // For a progress message, obj must hold a boxed Long or the cast fails; arg1
                    // and arg2 are passed on as progress and package count, and perLast is cut to
                    // an int.
                    if (msg.what == SENDPROCESS) {
                        long time = (long) msg.obj;
                        sendFilelistener.sendProcess(time, msg.arg1,msg.arg2, (int) perLast);
                    }
                    // Reads the md5S field at the moment the message is handled, which sendMD5
                    // fills in before posting.
                    if (msg.what == SENDMD5) {
                        LogX.e("dev.user log "+ "SENDMD5:" + SENDMD5);
                        sendFilelistener.sendMD5(md5S);
                    }
                }
            }
        };
    }



    /**
     * The context is used only on the first call; later calls return the existing object and
     * ignore their argument.
     */
    public static FirmwareFileSendV2 getInstance(Context activityp) {
        if (instance == null) {
            instance = new FirmwareFileSendV2(activityp);
        }
        return instance;
    }

    //设置发送监听
    public void setListener(SendFilelistener listener) {
        sendFilelistener = listener;
    }

    private Handler handler;
    private long timeTemp = 0;
    private short[] md5S;

    /**
     * Overwrites the shared drone and file info even when the send that follows is rejected
     * because another one is running.
     */
    public FirmwareFileSendV2 sendFile(SendFileInfoBean pinfo, AlretraDrone drone) {
        this.drone = drone;
        fileInfoBean = pinfo;
        sendThread(SEND_ONE_FILE);
        return this;
    }

    public FirmwareFileSendV2 sendFileWireless(SendFileInfoBean pinfo, AlretraDrone drone) {
        this.drone = drone;
        fileInfoBean = pinfo;
        sendThreadWireless(SEND_ONE_FILE);
        return this;
    }

    //重传丢失的包
    public FirmwareFileSendV2 sendFileLost(SendFileInfoBean pinfo, AlretraDrone drone) {
        this.drone = drone;
        fileInfoBean = pinfo;
        sendThread(SENDPROCESS);
        return this;
    }

    /**
     * The type selects the task: SEND_ONE_FILE streams every chunk and SENDPROCESS resends only
     * the queued lost chunks.
     */
    private void sendThread(int type) {
        if (mSingleThreadExecutor==null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        // Read on the caller's thread while the task sets it on the executor thread, so the flag
        // only turns true once a queued task starts running.
        if (isSending)
        {
            LogX.e("dev.user log firmware ===》  正在发送:");
            return;
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogX.e("dev.user log firmware ===》  正在发送temp");

                if (fileInfoBean == null)
                {
                    return;
                }

                LogX.e("dev.user log firmware ===》  正在发送:" + fileInfoBean.toString());
                switch (type) {
                    case SENDPROCESS:
                        isSending = true;
                        sendMavFileLost(fileInfoBean.getId());
                        break;
                    case SEND_ONE_FILE:
                        isSending = true;
                        sendMavFile(fileInfoBean.getId());
                        break;
                }
            }
        });
    }

    /**
     * Same guard and queuing as sendThread, but only SEND_ONE_FILE does anything here; a
     * SENDPROCESS task runs and returns without sending.
     */
    private void sendThreadWireless(int type) {
        if (mSingleThreadExecutor==null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        if (isSending)
        {
            LogX.e("dev.user log firmware ===》  正在发送:");
            return;
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogX.e("dev.user log firmware ===》  正在发送temp");

                if (fileInfoBean == null)
                {
                    return;
                }
                LogX.e("dev.user log firmware ===》  正在发送:" + fileInfoBean.toString());
                switch (type) {
                    case SENDPROCESS:

                        break;
                    case SEND_ONE_FILE:
                        isSending = true;
                        sendMavFileWireless(fileInfoBean.getId());
                        break;
                }
            }
        });
    }


    private int packageIndex = 0;
    private double perLast = 0;  //发送百分比
    /**
     * Starts true, so a fresh instance sends nothing until exit(false) clears it.
     */
    private boolean isExit = true;
    boolean isSending = false;

    /**
     * The firmwareType argument is the file info's id; it and the running chunk index go into each
     * packet built by FirmwareUtils.getBytes.
     */
    private void sendMavFile(int firmwareType) {
        timeTemp = System.currentTimeMillis();
        packageIndex = 0;

            File file = null;
            byte[] byteA;
            try {
                file = new File(fileInfoBean.getPath());

                LogX.e("dev.user log firmware ===》  开始发送文件 firmwareType:" + fileInfoBean.toString());
                InputStream is = new FileInputStream(file);
                byte[] buffer = new byte[2048];
                int byteCount;
                // Example: a 5000-byte file gives packets 0 and 1 with 2048 bytes each and packet
                // 2 with 904 bytes.
                while ((byteCount = is.read(buffer)) != -1) {
                    if (isExit)
                    {
                        break;
                    }

                    // Any read shorter than the buffer is copied out, so bytes left in the buffer
                    // from the previous chunk are not sent.
                    if (byteCount < 2048) {
                        byte[] newbuffer = Arrays.copyOfRange(buffer, 0, byteCount);
                        byteA = FirmwareUtils.getBytes(firmwareType, packageIndex,  newbuffer);
                        sendBigFile(byteA);
                    }else {
                        byteA = FirmwareUtils.getBytes(firmwareType, packageIndex,  buffer);
                        sendBigFile(byteA);
                    }

                    // A 3 ms pause between packets sets the send rate, so 1000 chunks take at
                    // least about 3 seconds.
                    Thread.sleep(3);
                    // java.time needs API 26, so on older devices this timestamped status text in
                    // APPSetting is not updated.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                        APPSetting.sendFileBufferLog1 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now())+"文件发送循环中3  byteCount < pickSize="+(byteCount<2048);
                    }
                    packageIndex++;
                    totalSendPackage++;
                }
                LogX.e("dev.user log firmware ===》  发送完成整个文件  耗时：" + (System.currentTimeMillis() - timeTemp));
                // The MD5 is computed and posted even when the loop stopped early because isExit
                // was set.
                Thread.sleep(50);
                sendMD5(file);
                is.close();
                isSending = false;
            } catch (Exception e) {
                LogX.e("dev.user log firmware ===》  "+e.toString());
                e.printStackTrace();
                isSending = false;
            }


    }

    /**
     * Same chunking as sendMavFile, but each packet is handed to
     * MAVLinkService.setWirelessFileData instead of the drone's MAVLink client.
     */
    private void sendMavFileWireless(int firmwareType) {
        timeTemp = System.currentTimeMillis();
        packageIndex = 0;
        File file = null;
        byte[] byteA;
        try {
            file = new File(fileInfoBean.getPath());

            LogX.e("dev.user log firmware ===》  开始发送文件 firmwareType:" + fileInfoBean.toString());
            InputStream is = new FileInputStream(file);
            byte[] buffer = new byte[2048];
            int byteCount;
            while ((byteCount = is.read(buffer)) != -1) {
                if (isExit)
                {
                    break;
                }
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    APPSetting.sendFileBufferLog1 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now())+"文件发送循环中  byteCount < pickSize="+(byteCount<2048);
                }
                if (byteCount < 2048) {
                    byte[] newbuffer = Arrays.copyOfRange(buffer, 0, byteCount);
                    byteA = FirmwareUtils.getBytes(firmwareType, packageIndex,  newbuffer);
                    MAVLinkService.setWirelessFileData(byteA);
                }else {
                    byteA = FirmwareUtils.getBytes(firmwareType, packageIndex,  buffer);
                    MAVLinkService.setWirelessFileData(byteA);
                }

                Thread.sleep(3);
                packageIndex++;
                totalSendPackage++;
            }
            // Records in APPSetting whether the loop ended through isExit, along with the file
            // size and path, for later inspection.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                APPSetting.sendFileBufferLog2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now())+"发送文件结束 isExit="+isExit+" fileSize="+Utils.getFileSize(file)+"\n文件路径="+fileInfoBean.getPath()+fileInfoBean.getName();
            }
            LogX.e("dev.user log firmware ===》  发送完成整个文件  耗时：" + (System.currentTimeMillis() - timeTemp));
            Thread.sleep(50);
            sendMD5(file);
            is.close();
            isSending = false;
        } catch (Exception e) {
            LogX.e("dev.user log firmware ===》  "+e.toString());
            e.printStackTrace();
            isSending = false;
        }
    }

    //根据排序 发送指定包
    private void sendMavFileLost(int firmwareType) {
        // For the video system id only, the drone's event bus is told that a lost-file resend is
        // starting.
        if (fileInfoBean.getSysID() == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.getValue())
        {
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_IT_SENDING_LOST_FILE, 1);
        }
        timeTemp = System.currentTimeMillis();
        // The file is read again from the start, because a chunk's index is only known by counting
        // reads.
        packageIndex = 0;

            File file = null;
            byte[] byteA;
            int lost = -1;
            try {
                file = new File(fileInfoBean.getPath());
                LogX.e("dev.user log firmware ===》  开始重传 firmwareType:" + fileInfoBean.toString());
                InputStream is = new FileInputStream(file);
                byte[] buffer = new byte[2048];
                int byteCount;
                while ((byteCount = is.read(buffer)) != -1) {
                    if (isExit)
                    {
                        break;
                    }
                    // Only one lost index is pending at a time; a new one is taken from the queue
                    // once the previous one has been sent, and only if the queue is not empty.
                    if (lost == -1) {
                        if (LostIndex.getInstance().lostIndexDatasQueue.size() > 0) {
                            lost = LostIndex.getInstance().lostIndexDatasQueue.take();
                        }
                    }

                    // Indices must be queued in rising order: with [2, 5] queued, 2 is taken at
                    // chunk 0 and sent at chunk 2, then 5 is taken at chunk 3 and sent at chunk 5.
                    // An index already passed stays pending, so no later index is taken.
                    if (packageIndex == lost) {
                        if (byteCount < 2048) {
                            byte[] newbuffer = Arrays.copyOfRange(buffer, 0, byteCount);
                            byteA = FirmwareUtils.getBytes(firmwareType, packageIndex,  newbuffer);
                            sendBigFile(byteA);
                        } else {
                            byteA = FirmwareUtils.getBytes(firmwareType, packageIndex,  buffer);
                            sendBigFile(byteA);
                        }

                        LogX.e("dev.user log firmware ===》  重传 lostIndex：" + lost + "  packageIndex:" + packageIndex);
                        Thread.sleep(2);
                        // Clearing the pending index lets the next pass through the loop take the
                        // next queued index, which may match that very chunk.
                        lost = -1;
                    }
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                        APPSetting.sendFileBufferLog1 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now())+"文件发送循环中3  byteCount < pickSize="+(byteCount<2048);
                    }

                    packageIndex++;
                }
                LogX.e("dev.user log firmware ===》  发送完成整个文件  耗时：" + (System.currentTimeMillis() - timeTemp) + " srcPath=");
                Thread.sleep(50);
                sendMD5(file);
                is.close();
            } catch (Exception e) {
                LogX.e("dev.user log firmware  ====》" + e.toString());
                e.printStackTrace();
            }

        // Placed after the try so the flag clears both when the resend ends and when it fails.
        isSending = false;
    }
    private void sendBigFile(byte[] data)
    {
        // Packets built by the file and resend paths go through the drone's MAVLink client; the
        // wireless path bypasses this method.
        drone.mavLinkClient.firmwareSendMavPacketV2(data);
    }

    /**
     * The hex MD5 string is turned into bytes and then shorts and stored in the field, and the
     * handler reads it there when the message arrives.
     */
    private String sendMD5(File file) {
        String md5S = MD5Util.getFileMD5String(file);
        byte[] dataBytes = md5S.getBytes();
        this.md5S = FirmwareUtils.Companion.bytesToShort(dataBytes);
        Message message = new Message();
        message.what = SENDMD5;
        // The 200 ms delay, plus the 50 ms sleep before this call, spaces the MD5 callback after
        // the last data packet.
        handler.sendMessageDelayed(message, 200);
        LogX.e("dev.user log firmware ===》  发送完成整个文件  SENDMD5");
        return md5S;
    }

    //退出传输
    public void exit(boolean isExit) {
        // Called with false, it only clears the flag so sends can run; with true, it stops any
        // running loop at its next chunk and clears the counters.
        this.isExit = isExit;
        if (isExit) {
            instance = null;
            timeTemp = 0;
            packageIndex = 0;
            perLast = 0;
            needSendLost = false;
            totalSendPackage = 0;
        }
    }
    public interface SendFilelistener {
        /**
         * sendProcess runs on the main thread with the values a progress message carries, and
         * sendMD5 gets the file's MD5 string as shorts once a send loop ends.
         */
        void sendProcess(long timetemp, int progress, int totalPackageCount, int perLast);
        void sendMD5(short[] bytes);
    }

    public void reset() {

    }

}
