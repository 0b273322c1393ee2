/*
 * Sends a firmware file to the drone as MAVLink file-transfer packets, each carrying up to 240
 * file bytes behind a 4-byte package index. Three public entry points queue work on one background
 * executor: stream the whole file, resend a list of lost packages, or send the package after an
 * acknowledged one. An isSending flag drops requests while a task runs. Whole-file mode pauses
 * while the firmware stream is off or USB is down, then computes the file MD5. Results reach the
 * listener through a main-looper Handler that reads progress and MD5 fields this object shares
 * with the worker.
 */
package com.alretra.alretra3.module.firmwareUpdate.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_file_transfer_protocol;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.module.firmwareUpdate.common.FirmwareParameter;
import com.alretra.alretra3.module.picPre.bean.TypeCommon;
import com.alretra.alretra3.utils.MD5Util;
import com.bridalor.drone.AlretraDrone;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirmwareFileSend {
    /**
     * Singleton holder. Only the Context from the first getInstance call is kept; later contexts
     * are ignored.
     */
    private static FirmwareFileSend instance;
    private Handler handler;
    private SendFilelistener sendFilelistener;

    /**
     * Callbacks arrive on the main thread. In sendProcess, totallength is the file size divided by
     * 240, sendCount is the number of packets since the previous report, and needSendCount is
     * perLast truncated to an int.
     */
    public interface SendFilelistener {
        void sendFinish();

        void sendProcess(long totallength, int packageIndex, int sendCount, int needSendCount);

        void sendMD5(short[] md5, short[] md5Payload);
    }

    private Context context;

    private FirmwareFileSend(Context context) {
        // Bound to the main looper, so listener callbacks run on the UI thread no matter which
        // worker posted the message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (sendFilelistener != null) {
                    if (msg.what == SENDPROCESS) {
                        // perLast and the md5 arrays are read when the message is handled, not
                        // when it is posted, so they show whatever the worker has stored by then.
                        sendFilelistener.sendProcess((Long) msg.obj, msg.arg1, msg.arg2, (int) perLast);
                    } else if (msg.what == SENDFINISH) {
                        sendFilelistener.sendFinish();
                    } else if (msg.what == SENDMD5) {
                        sendFilelistener.sendMD5(md5S, md5SPayload);
                    }
                }

            }
        };
        this.context = context;
    }

    /**
     * 重传丢失的包
     */
    private final int SEND_MANY_PACKAGES = 1;
    /**
     * 发送已确认包的下一包
     */
    private final int SEND_ONE_PACKAGE = 2;
    /**
     * 发送一个文件接口 MD5
     */
    private final int SEND_ONE_FILE = 3;
    /**
     * Message codes for the handler. SENDMD5 and SENDPROCESS are also reused as the mode argument
     * of sendOneMavFile, meaning lost-package resend and next-package send.
     */
    private static final int SENDPROCESS = 1;
    private static final int SENDFINISH = 2;
    private static final int SENDMD5 = 3;
    /**
     * Created lazily with a single worker, so queued transfers run one after another in submission
     * order.
     */
    private ExecutorService mSingleThreadExecutor;
    private AlretraDrone drone;
    /**
     * sendFileLose replaces this with the caller's own list reference.
     */
    private List<Integer> lostPackage = new ArrayList<>();
    private long totalSize = 0;
    private long timeTemp = 0;
    private int packageIndex = 0;
    /**
     * Last reported progress percentage. Resetting it to 0 makes the next chunk report progress
     * again.
     */
    private double perLast = 0;
    private int sendCount = 0;
    private long timeTempper = 0;
    private MAVLinkPacket receivedPacket;
    /**
     * Starts true, so sendMavFile breaks before sending any chunk unless exit(false) has been
     * called first.
     */
    private boolean isExit = true;
    private int firmwareType;
    private int cout = 0;
    private int tempVale = 0;
    private boolean isTransFile = false;
    private Parser parser = new Parser();
    private short[] md5S;
    private short[] md5SPayload;
    private File file;

    public static FirmwareFileSend getInstance(Context context) {
        if (instance == null) {
            instance = new FirmwareFileSend(context);
        }
        return instance;
    }

    public void setListener(SendFilelistener sendFilelistener) {
        this.sendFilelistener = sendFilelistener;
    }

    /**
     * Returns this so a listener can be chained after starting the transfer.
     */
    public FirmwareFileSend sendFile(String srcPath, int firmwareType, AlretraDrone drone) {
        this.drone = drone;
        this.firmwareType = firmwareType;
        sendThread(srcPath, 0, SEND_ONE_FILE);
        return this;
    }

    /**
     * 写入丢的包
     */
    public void sendFileLose(String srcPath, int firmwareType, AlretraDrone drone, List<Integer> loss) {
        this.drone = drone;
        this.firmwareType = firmwareType;
        this.lostPackage = loss;
        sendThread(srcPath, 0, SEND_MANY_PACKAGES);
    }

    /**
     * @param srcPath
     * @param firmwareType
     * @param drone
     * @param i            已确认的包序号，发送其下一包
     */
    public void sendOnePackage(final String srcPath, int firmwareType, AlretraDrone drone, int i) {
        this.drone = drone;
        this.firmwareType = firmwareType;
        sendThread(srcPath, i, SEND_ONE_PACKAGE);
    }


    /**
     * Set to true only once the queued task starts running and cleared when it ends. A request
     * arriving while it is true is logged and dropped.
     */
    boolean isSending = false;

    /**
     * Maps the public request kinds to the worker routines: lost packages go to sendOneMavFile
     * with SENDMD5, next-package requests with SENDPROCESS, and whole-file requests to
     * sendMavFile.
     */
    private void sendThread(final String srcPath, final int ackPackageIndex, final int type) {
        if (mSingleThreadExecutor == null) {
            mSingleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        if (isSending) {
            LogX.e("luca.zhong log firmware ===》  正在发送:" + firmwareType);
        } else {
            mSingleThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (type == SEND_MANY_PACKAGES) {
                        isSending = true;
                        sendOneMavFile(srcPath, ackPackageIndex, SENDMD5);
                    } else if (type == SEND_ONE_PACKAGE) {
                        isSending = true;
                        sendOneMavFile(srcPath, ackPackageIndex, SENDPROCESS);
                    } else if (type == SEND_ONE_FILE) {
                        isSending = true;
                        sendMavFile(srcPath);
                    }
                }
            });
        }
    }


    /**
     * 发送整个文件
     *
     * @param srcPath
     */
    private void sendMavFile(String srcPath) {
        timeTemp = System.currentTimeMillis();
        packageIndex = 0;
        InputStream is = null;  //输入流
        byte[] buf; //缓冲区
        // 每次读取的包数
        int num = firmwareType != 65 && TypeCommon.itLessV062 ? 242 : 3;
        try {
            File file = new File(srcPath);//创建文件
            //获得文件大小
            totalSize = file.length();
            LogX.e("luca.zhong log firmware ===》  开始发送文件 firmwareType:" + firmwareType);
            is = new FileInputStream(file);
            buf = new byte[num * 240];
            int readLen = 0;
            perLast = 0;
            while ((readLen = is.read(buf)) != -1) {//读取输入流
                if (isExit) {
                    break;
                }
                // Rounds up to whole packages. For example, readLen 1000 gives 4 full packages
                // plus 40 bytes, so all = 5, and the last one ends at 4*240+40 = 1000.
                int all = (readLen % 240 == 0) ? (readLen / 240) : (readLen / 240 + 1);
                // Reserves 262 bytes per encoded packet; each packet is copied into its own slot
                // at i*262.
                byte[] b = new byte[all * 262];
                for (int i = 0; i < all; i++) {
                    int endIndex = i * 240 + 240;
                    if (readLen - i * 240 < 240) {
                        endIndex = i * 240 + (readLen - i * 240);
                    }
                    byte[] subAfter = Arrays.copyOfRange(buf, i * 240, endIndex);
                    short[] shorts = encodeShorts(subAfter, subAfter.length, packageIndex);
                    byte[] bm = makeFirmwareByte(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(), firmwareType, shorts.length, shorts);
                    System.arraycopy(bm, 0, b, i * 262, bm.length);
                    packageIndex++;
                    sendCount++;
                }
                sendBigFile(b);
                // Percentage of packages sent, estimated from the file size. For a 24000-byte file
                // there are 100 packages, so after 3 packages the value is 3.0.
                double sentPercent = (((double) packageIndex) / (totalSize / (double) 240)) * 100;
                // Reports only after at least one more percentage point. The counter of packets
                // since the last report then restarts.
                if (sentPercent - perLast >= 1) {
                    Message message = new Message();
                    message.what = SENDPROCESS;
                    message.arg1 = packageIndex;
                    message.arg2 = sendCount;
                    // Integer division, boxed as Long for the handler's cast.
                    message.obj = totalSize / 240;
                    handler.sendMessage(message);
                    sendCount = 0;
                    perLast = sentPercent;
                }
                // Blocks the worker while the firmware stream is off or USB is disconnected,
                // polling every 300 ms. Type 65 never pauses, and exit(true) ends the wait.
                while ((drone.airBaseParameters.isFirmwareStreamOff() || !drone.airConnectionStatus.isUSBConnect()) && !isExit && firmwareType != 65) {
                    LogX.e("luca.zhong log firmware========暂停发送====StreamOff=" + drone.airBaseParameters.isFirmwareStreamOff());
                    Thread.sleep(300);
                    perLast = 0;
                }
            }
            perLast = 0;
            Thread.sleep(50);
            // After the last chunk, the MD5 is prepared and posted separately from the packet
            // stream.
            sendMD5(file);
            LogX.e("luca.zhong log firmware ===》  发送完成整个文件  耗时：" + (System.currentTimeMillis() - timeTemp) + " srcPath=" + srcPath);
            is.close();
            isSuccess = true;
            isSending = false;
        } catch (Exception e) {
            isSending = false;
            e.printStackTrace();
            isSuccess = false;
        }
    }

    /**
     * Converts the bytes of the file's MD5 string (default charset) to shorts through
     * FirmwareUtils. It copies them into a zero-filled 251-entry array, matching the MAVLink
     * file-transfer payload size, and posts SENDMD5 2000 ms later.
     */
    private String sendMD5(File file) {
        String fileMD5String = MD5Util.getFileMD5String(file);
        byte[] srcMD5 = fileMD5String.getBytes();
        md5S = FirmwareUtils.Companion.bytesToShort(srcMD5);
        md5SPayload = new short[251];
        System.arraycopy(md5S, 0, md5SPayload, 0, md5S.length);
        Message packageMsg = new Message();
        packageMsg.what = SENDMD5;
        handler.sendMessageDelayed(packageMsg, 2000);
        return fileMD5String;
    }

    /**
     * Cache of file slices. The list index is the package number used in each packet header.
     */
    private List<byte[]> datas = new ArrayList<>();
    private InputStream is;
    private int mPackageIndex = 0;//包序列

    /**
     * Path whose slices are cached. It is cleared before a reload so that a failed read forces a
     * rebuild on the next call.
     */
    private String srcPathTemp = "";
    private volatile boolean isSuccess;


    /**
     * 文件路径变化时，把文件按 240 字节分包缓存
     */
    private void sendOneMavFile2(String srcPath, int ackPackageIndex, int type) {
        // Rebuilds the cache only when the path differs from the cached one; a repeated path
        // reuses the slices already read.
        timeTemp = System.currentTimeMillis();
        try {
            if (!srcPath.equals(srcPathTemp)) {
                LogX.e("luca.zhong log firmware ===》  初始化数据" + srcPath);
                file = new File(srcPath);//创建文件
                //获得文件大小
                totalSize = file.length();
                byte[] buf = new byte[240];
                int readLen;
                srcPathTemp = "";
                datas.clear();
                is = new FileInputStream(file);
                // Each slice holds up to 240 bytes. A 1000-byte file yields slices of 240, 240,
                // 240, 240 and 40 bytes.
                while ((readLen = is.read(buf)) != -1) {
                    byte[] arr3 = new byte[readLen];
                    System.arraycopy(buf, 0, arr3, 0, readLen);
                    datas.add(arr3);
                }
                is.close();
                srcPathTemp = srcPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendOneMavFile(String srcPath, int ackPackageIndex, int type) {
        timeTemp = System.currentTimeMillis();
        // A lost-package resend is refused while the firmware stream is off. The flag is cleared
        // so that a later request can run.
        if (drone.airBaseParameters.isFirmwareStreamOff() && type == SENDMD5) {
            LogX.e("luca.zhong log firmware======重传==暂停发送====");
            isSending = false;
            return;
        }
        try {
            sendOneMavFile2(srcPath, ackPackageIndex, type);
            if (type == SENDMD5) {
                // Same condition as the whole-file batching: all requested packages are encoded
                // into one buffer with a 262-byte slot per list position. A negative or
                // out-of-range index leaves its slot zero-filled.
                if (firmwareType != 65 && TypeCommon.itLessV062) {
                    int need = 262;
                    int size = lostPackage.size() * need;
                    byte[] b = new byte[size];
                    for (int j = 0; j < lostPackage.size(); j++) {
                        if (lostPackage.get(j) >= 0) {
                            mPackageIndex = lostPackage.get(j);
                            if (mPackageIndex < datas.size()) {
                                byte[] subAfter = datas.get(mPackageIndex);
                                short[] shorts = encodeShorts(subAfter, subAfter.length, mPackageIndex);
                                byte[] bm = makeFirmwareByte(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(), firmwareType, shorts.length, shorts);
                                System.arraycopy(bm, 0, b, j * (need), bm.length);
                            }
                        }
                    }
                    sendBigFile(b);
                    LogX.e("luca.zhong log firmware ===》  发送丢文件 长度：" + size);
                } else {
                    // Otherwise each lost package is written as its own MAVLink packet.
                    for (int j = 0; j < lostPackage.size(); j++) {
                        if (lostPackage.get(j) >= 0) {
                            mPackageIndex = lostPackage.get(j);
                            if (mPackageIndex < datas.size()) {
                                byte[] subAfter = datas.get(mPackageIndex);
                                short[] shorts = encodeShorts(subAfter, subAfter.length, mPackageIndex);
                                byte[] bm = makeFirmwareByte(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(), firmwareType, shorts.length, shorts);
                                drone.mavLinkClient.firmwareSendMavPacket(bm);
                            }
                        }
                    }
                }
            } else {
                // Sends the package after the acknowledged one. An ack of 4 sends package 5; if 5
                // is not below the slice count, nothing is sent.
                mPackageIndex = ackPackageIndex + 1;
                LogX.e("luca.zhong log firmware #### 上一包索引 ackPackageIndex" + ackPackageIndex + "   准备发送文件 index:" + mPackageIndex + "  还有" + datas.size() + "包数据");
                if (mPackageIndex < datas.size()) {
                    byte[] subAfter = datas.get(mPackageIndex);
                    short[] shorts = encodeShorts(subAfter, subAfter.length, mPackageIndex);
                    byte[] bm = makeFirmwareByte(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(), firmwareType, shorts.length, shorts);
                    sendBigFile(bm);
                } else {
                    LogX.e("luca.zhong log firmware ####  发送文件 最后超的" + mPackageIndex + " totalSize:" + totalSize);
                }

            }
            isSuccess = true;
            is.close();
            // Finish is posted only in next-package mode and only when the package just handled is
            // the last cached slice. With 5 slices, an ack of 3 sends package 4 and triggers
            // SENDFINISH.
            if (mPackageIndex == datas.size() - 1 && type != SENDMD5) {
                Message message = new Message();
                message.what = SENDFINISH;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSuccess = false;
        }
        // Reached on both success and exception, so the next request is accepted.
        isSending = false;
    }

    /**
     * 在数据前加 4 字节包序号并转换为 short 数组
     *
     * @param data
     * @param len
     * @param packageIndex
     */
    private short[] encodeShorts(byte[] data, int len, int packageIndex) {
        byte[] dataTemp;
        if (len < 240) {
            dataTemp = new byte[len + 4];
        } else {
            dataTemp = new byte[244];
        }
        byte[] intToByte = FirmwareUtils.Companion.intToByteArray(packageIndex);
        System.arraycopy(intToByte, 0, dataTemp, 0, 4);
        System.arraycopy(Arrays.copyOfRange(data, 0, len), 0, dataTemp, 4, len);
        return FirmwareUtils.Companion.bytesToShort(dataTemp);
    }

    /**
     * 发送data
     *
     * @param target_network
     */
    private void sendFileDatas(short[] target_network) {
        // Passes the transfer step code, firmware type and short payload to the drone's
        // sendFirmwareFile call, instead of writing encoded MAVLink bytes.
        drone.sendMsgAPIH517A.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.getValue(), firmwareType, target_network.length, target_network);
    }

    /**
     * Resets only the package cursor; the cached slices and their path are kept.
     */
    public void reset() {
        mPackageIndex = 0;
    }

    /**
     * exit(true) stops sendMavFile at the next chunk boundary and releases its pause loop;
     * exit(false) must be called before a whole-file send can run.
     */
    public void exit(boolean isExit) {
        this.isExit = isExit;
    }

    private void sendBigFile(byte[] b) {
        drone.mavLinkClient.firmwareSendMavPacket(b);
    }

    /**
     * Callers pass the firmware type as index, which goes into both sysid and target_component.
     * The step code goes into target_network and the short count into target_system. Data beyond
     * the payload array is dropped and the remainder is zero-filled; with length 0 or below, the
     * payload keeps its defaults. encodePacket adds the MAVLink framing and checksum.
     */
    public byte[] makeFirmwareByte(int cmd, int index, int length, short[] data) {
        // 发包
        msg_file_transfer_protocol fileTransferProtocol = new msg_file_transfer_protocol();
        fileTransferProtocol.sysid = index;

        fileTransferProtocol.target_component = (short) index;
        fileTransferProtocol.target_network = (short) cmd;

        if (length > 0) {
            fileTransferProtocol.target_system = (short) length;
            for (int i = 0; i < fileTransferProtocol.payload.length; i++) {
                if (i < data.length) {
                    fileTransferProtocol.payload[i] = data[i];
                    // 赋值
                } else {
                    fileTransferProtocol.payload[i] = 0;
                    // 如果没有内容则赋值0
                }
            }
        }
        // mavlink的校验和  尾部
        return fileTransferProtocol.pack().encodePacket();
    }

    /**
     * Feeds the bytes one at a time through the MAVLink parser and logs each file-transfer
     * message. For target_network 2 it counts packets and tracks the last package index; for
     * target_network 3 it logs the MD5 payload.
     */
    private void testDebug(byte[] dataTest) {
        LogX.e("luca.zhong log firmware#  ===11 ===发送解析的时间：" + (System.currentTimeMillis() - timeTemp) + " 数据长度：" + dataTest.length);
        // Make sure we have a mavlink message
        for (int i = 0; i < dataTest.length; i++) {
            receivedPacket = parser.mavlink_parse_char(dataTest[i] & 0x00ff);
            if (receivedPacket != null) {
                MAVLinkMessage mavMsg = receivedPacket.unpack();
                LogX.e("luca.zhong log firmware#  ===mavMsg.msgid：" + (mavMsg.msgid));
                if (mavMsg.msgid == msg_file_transfer_protocol.MAVLINK_MSG_ID_FILE_TRANSFER_PROTOCOL) {
                    msg_file_transfer_protocol file_transfer_protocol = (msg_file_transfer_protocol) mavMsg;
                    if (file_transfer_protocol.target_network == 2) {
                        short[] shorts = Arrays.copyOfRange(file_transfer_protocol.payload, 0, 4);
                        // Rebuilds the package index from the first four payload entries, with the
                        // fourth entry as the lowest byte.
                        int i1 = (shorts[0] & 0xff000000) | ((shorts[1] & (0x000000ff)) << 16) | ((shorts[2] & (0x000000ff)) << 8) | ((shorts[3] & (0x000000ff)));
                        LogX.e("luca.zhong log firmware#  ====接收数据：msg_file_transfer_protocol:" + cout + "  " + i1 + "  长度：" + dataTest.length);
                        cout++;
                        // Logs a gap whenever the index is not the previous one plus 1; for
                        // example, receiving 9 right after 7 is logged.
                        if (tempVale + 1 != i1) {
                            LogX.e("luca.zhong log firmware#  ====接收跳了：msg_file_transfer_protocol:" + tempVale + "  " + i1);
                        }
                        tempVale = i1;
                        isTransFile = true;
                    } else if (file_transfer_protocol.target_network == 3) {
                        LogX.e("luca.zhong log firmware#  ====发送的指令：msg_file_transfer_protocol: MD5" + Arrays.toString(file_transfer_protocol.payload) + "  cout=" + cout);
                    }
                }
            }
        }
        LogX.e("luca.zhong log firmware#  === 222 ===发送解析的时间：" + (System.currentTimeMillis() - timeTemp));
    }
}
