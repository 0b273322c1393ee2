/*
 * Reassembles framed packets from a byte stream that arrives in chunks of any size. A consumer
 * thread started by runDecode takes chunks queued by sendData, appends them to a fixed buffer and
 * runs the parser. The parser finds the head marker, reads the timestamp, payload length and
 * checksum, and waits until the whole frame, including the tail marker, is buffered. It then
 * verifies the checksum and passes the payload to the listener. Parser state (buffer fill, whether
 * a header is already parsed, and its length, timestamp and checksum) persists between calls, so a
 * frame split over several chunks is finished on later calls.
 */
package com.alretra.alretra3.module.picPre.service.picProtocol;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.alretra3.utils.FileUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirType;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * <p>功能:接收图片数据包解析
 */
public class PicDecodeDatas {

    /**
     * Holds received bytes not yet consumed, with bytes 0 to getDataLength-1 valid; a found head
     * is shifted to offset 0, so every frame offset is measured from there.
     */
    private byte[] retBuf = new byte[1024000];           //空中返回图片的缓存
    private int index = 0;

    /**
     * Stays 0 in the shown code because the buffer is shifted instead, but it is still part of
     * every offset sum.
     */
    private int startPosition = 0;                      //开始解析包头位置
    /**
     * True when the next parse must locate and read a header; false means lengthOne, timeStampB
     * and checkSum from an earlier call still describe the frame at offset 0, which is waiting for
     * more bytes.
     */
    private boolean needSearchHead = true;              //是否需要找包头
    private int getDataLength = 0;                      //目前接收到的总长度

    private boolean getHead = false;                    //是否找到头

    private int moreLength = 0;

    /**
     * With the 2-byte length field the fixed header is 4+4+2+2 = 12 bytes and the overhead with
     * the tail is 16, so a 100-byte payload needs 116 buffered bytes; with the 4-byte field it
     * needs 118.
     */
    private int head_len = 4;                           //包头长度
    private int stamp_len = 4;                          //时间戳长度
    private int data_len = 2;                           //数据长度
    private int ck_sun_len = 2;                         //校验和长度
    private int tail_len = 4;                           //包尾长度

    private int lengthOne = 0;                          //单包数据长度
    private byte[] timeStampB;                          //时间戳

    private byte[] payloadLengthB;                      //data长度
    private byte[] checkSumB;                           //校验和
    int checkSum;
    private byte[] fixStartb;                           //包头标识
    private byte[] fixEnd;                              //包尾标识

    private AlretraDrone drone;

    public PicDecodeDatas(AlretraDrone drone) {
        this.drone = drone;
        // 新协议机型的数据长度字段为4字节，旧协议为2字节
        if (!AirType.isOldPicDecodePlaneType(drone)) {
            // data_len moves the offsets of the checksum, payload and tail that uncodedata
            // computes.
            data_len = 4;
        } else {
            data_len = 2;
        }
    }

    public interface DecodeCallBackListener {

        /**
         * bytes is the payload without its first byte, recTimeStamp is the raw timestamp bytes
         * from the header, and dataType is the value of that first byte.
         */
        void dataCallBack(byte[] bytes, byte[] recTimeStamp, int dataType);
    }

    DecodeCallBackListener listener;

    public void setListener(DecodeCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * 解析图片包的方法
     */
    public void uncodedata() {
        try {

            // Scans every offset from 0 up to getDataLength-4 and shifts the match to index 0;
            // with fewer than 4 bytes buffered the loop does not run and the bytes are dropped
            // below.
            if (needSearchHead) {
                //从头找起始位置，常用于丢包处理
                for (index = 0; index <= getDataLength - head_len; index++) {
                    //获取包头字符 对比包头标识
                    fixStartb = Arrays.copyOfRange(retBuf, index, index + head_len);
                    if (PicFileParameter.Pack_head.equals(new String(fixStartb))) {
                        //找到头位置，然后从头位置开始拷贝
                        getDataLength = getDataLength - index;
                        System.arraycopy(retBuf, index, retBuf, 0, getDataLength);
                        startPosition = 0;
                        getHead = true;
                        //跳出循环
                        break;
                    }
                }
                //判断是否超出索引 说明已经将所有数据遍历完成了，没有匹配到表头
                if (!getHead) {
                    LogX.e("luca.zhong log pic=====> 异常数据===没找到开始符合");
                    getDataLength = 0; //丢弃当前所有的数据
                    return;
                }
                // Reset so the next search starts from false; the match already sits at index 0.
                getHead = false;
                //包头信息未接收完整时保留数据，等待后续数据再解析
                if (getDataLength < startPosition + head_len + stamp_len + data_len + ck_sun_len) {
                    // needSearchHead stays true, so the next call rescans and finds the same head
                    // at index 0.
                    return;
                }
                //获取时间戳
                timeStampB = Arrays.copyOfRange(retBuf, startPosition + head_len, startPosition + head_len + stamp_len);
                // The decoded value is only logged; the listener receives the raw timeStampB
                // bytes.
                long timeStamp = FileUtils.byteArrayToIntV3(timeStampB);
                //获取单包数据长度
                payloadLengthB = Arrays.copyOfRange(retBuf, startPosition + head_len + stamp_len, startPosition + head_len + stamp_len + data_len);
                // lengthOne counts only the payload, whose first byte is the type; it is kept for
                // later calls while the frame is incomplete.
                lengthOne = FileUtils.byteArrayToIntV3(payloadLengthB);
                //获取校验和
                checkSumB = Arrays.copyOfRange(retBuf, startPosition + head_len + stamp_len + data_len, startPosition + head_len + stamp_len + data_len + ck_sun_len);
                checkSum = FileUtils.byteArrayToIntV3(checkSumB);
                LogX.e("luca.zhong log pic=====> 时间戳:" + timeStamp + " 负载长度：" + lengthOne + "  校验和：" + checkSum);
            }
            //判断除头部其他部分是否完整
            if (getDataLength >= startPosition + lengthOne + head_len + stamp_len + data_len + ck_sun_len + tail_len) {
                //获取包尾标识
                fixEnd = Arrays.copyOfRange(retBuf, startPosition + lengthOne + head_len + stamp_len + data_len + ck_sun_len,
                        startPosition + lengthOne + head_len + stamp_len + data_len + ck_sun_len + tail_len);
                LogX.e("luca.zhong log 获取的结束符：" + new String(fixEnd));
                //反馈并解析
                if (PicFileParameter.Pack_tail.equals(new String(fixEnd))) {
                    // Set before delivery and recursion so the next frame starts with a header
                    // search.
                    needSearchHead = true;
                    // A zero-length frame is consumed without calling the listener.
                    if (lengthOne > 0) {
                        byte[] receiveBytes = Arrays.copyOfRange(retBuf, startPosition + head_len + stamp_len + data_len + ck_sun_len,
                                startPosition + head_len + stamp_len + data_len + ck_sun_len + lengthOne);
                        sendReallyData(receiveBytes, timeStampB, checkSum, lengthOne);
                    }
                    //截取剩下的有效数据
                    getDataLength = getDataLength - (startPosition + lengthOne + head_len + stamp_len + data_len + ck_sun_len + tail_len);
                    System.arraycopy(retBuf, startPosition + lengthOne + head_len + stamp_len + data_len + ck_sun_len + tail_len, retBuf, 0, getDataLength);
                    //剩余数据不少于包头长度时继续解析
                    if (getDataLength >= head_len) {
                        uncodedata();
                    }
                } else {
                    //不匹配尾部标志，重新找头。将数据偏移包头长度，后面重头找
                    needSearchHead = true; //重新搜索
                    // Drops only the 4 head bytes, so a real head inside the rejected frame is
                    // still found by the next scan.
                    getDataLength = getDataLength - head_len;
                    System.arraycopy(retBuf, head_len, retBuf, 0, getDataLength);
                    //剩余数据不少于包头长度时继续解析
                    if (getDataLength >= head_len) {
                        uncodedata();
                    }
                    LogX.e("luca.zhong log  " + fixEnd + "pic=====> 异常数据 尾部不对 重新找头" + new String(retBuf));
                }
            } else {
                // Keeps the parsed header so the next chunk only triggers the completeness check.
                needSearchHead = false; //没有完整一包，跳出本次解析
            }
        } catch (Exception ex) {
            //缓存重置
            needSearchHead = true;
            // Any exception, such as an out-of-range copy, discards every buffered byte and
            // restarts with a header search.
            getDataLength = 0;
            LogX.e("luca.zhong log pic=====> 解析异常");
            ex.printStackTrace();
        }
    }

    /**
     * Appends a chunk and parses; a chunk that would bring the total to 1024000 or more is dropped
     * whole, and after onClose every chunk is ignored.
     */
    public void uncodedata(byte[] bytes, int offset, int length, int clientID) {
        if (retBuf == null) {
            return;
        }
        //把数据流 填充到本地数据缓存，缓存装不下的数据直接丢弃
        if (getDataLength + length < 1024000) {
            System.arraycopy(bytes, offset, retBuf, getDataLength, length);
            getDataLength = getDataLength + length;
            uncodedata();
        }
    }

    /**
     * 接收到真实的图片数据回调
     */
    private void sendReallyData(byte[] receiveBytes, byte[] timeStampB, int checkSum, long length) {
        //获取包类型
        byte[] bytess = Arrays.copyOfRange(receiveBytes, 0, 1);
        // The checksum below covers this type byte together with the rest of the payload.
        int dataType = FileUtils.byteArrayToIntV3(bytess);

        byte[] bytes = Arrays.copyOfRange(receiveBytes, 1, receiveBytes.length);

        long check = checkSum(receiveBytes, receiveBytes.length);
        LogX.e("luca.zhong log pic=====>  计算校验和相等=" + (checkSum == check) + "   时间戳=" + FileUtils.byteArrayToInt(timeStampB));
        // A frame with a mismatched checksum is dropped apart from the log line.
        if (check == checkSum) {
            LogX.e("luca.zhong log pic=====> 解析到数据 类型" + dataType + "   timeStamp=" + FileUtils.byteArrayToInt(timeStampB));
            listener.dataCallBack(bytes, timeStampB, dataType);
        }
    }

    /**
     * 求检验和
     *
     * @param bytes
     * @param size
     * @return
     */
    public static char checkSum(byte[] bytes, int size) {
        // Sums the data as 16-bit little-endian words (byte i low, byte i+1 high), adds an odd
        // trailing byte as a low byte, folds the carries into 16 bits and returns the complement;
        // {0x01, 0x02} gives the word 0x0201, no carry, and the result 0xFDFE.
        long check = 0;
        for (int i = 0; i < size - 1; i += 2) {
            // The two masked parts never overlap, so the XOR joins them as an OR would.
            check += (bytes[i + 1] << 8 & 0xFF00) ^ (bytes[i] & 0xFF);
        }
        if (size % 2 == 1) check += bytes[size - 1] & 0xFF;
        check = (check >> 16) + (check & 0xFFFF);
        check += check >> 16;
        // The char cast keeps the low 16 bits of the complemented sum.
        return (char) ~check;
    }

    public void onClose() {
        try {
            // A null retBuf makes the chunk entry point return at once.
            retBuf = null;
            timeStampB = null;
            checkSumB = null;
            fixStartb = null;
            fixEnd = null;
            payloadLengthB = null;
            getDataLength = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Holds at most 100 chunks; when it is full, offer returns false and drops the chunk instead
     * of blocking the sender.
     */
    public final ArrayBlockingQueue<byte[]> recodeDatasQueue = new ArrayBlockingQueue<>(100);

    boolean decodeRunning = false;

    private volatile Thread decodeThread;

    /**
     * 开始解码
     */
    public void startDecode() {
        decodeRunning = true;
        runDecode();
    }

    /**
     * 停止解码
     */
    public void stopDecode() {
        // The placeholder chunk wakes a consumer blocked in take so that it rechecks the cleared
        // flag.
        decodeRunning = false;
        //任意发送一个数据消费掉当前的内容
        recodeDatasQueue.offer(new byte[]{0});
    }

    /**
     * 发送接收到相册数据
     *
     * @param bytes
     */
    public void sendData(byte[] bytes) {
        // Chunks sent while decoding is stopped are discarded.
        if (decodeRunning) {
            recodeDatasQueue.offer(bytes);
        }
    }

    public void runDecode() {
        LogX.e("luca.zhong log album runDecode");
        // Leftover chunks are cleared, but the parse buffer and its state are not reset here.
        recodeDatasQueue.clear();
        decodeRunning = true;
        // Every call starts a new consumer thread; an earlier one is interrupted and ends.
        Thread oldThread = decodeThread;
        decodeThread = new Thread(() -> {
            //开始循环判断接收到数据
            while (decodeRunning && decodeThread == Thread.currentThread()) {
                try {
                    //获取任意发送过来的信息
                    byte[] bytes = recodeDatasQueue.take();
                    // Locking on this instance stops a replaced thread that is still parsing from
                    // interleaving with the new one on the shared buffer state.
                    synchronized (PicDecodeDatas.this) {
                        uncodedata(bytes, 0, bytes.length, 1);
                    }
                    LogX.e("luca.zhong log pic 接收到相册数据 " + bytes.length);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            //当decodeRunning被改变无法进行解码，说明当前相册需要清空数据
            if (decodeThread == Thread.currentThread()) {
                recodeDatasQueue.clear();
            }
            LogX.e("luca.zhong log album stop decode");
        });
        // decodeThread is already reassigned, so the interrupted thread fails its loop check on
        // waking.
        if (oldThread != null) {
            oldThread.interrupt();
        }
        decodeThread.start();
    }
}
