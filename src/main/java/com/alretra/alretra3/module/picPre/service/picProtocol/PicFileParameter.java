/*
 * Holds shared constants for the transfer protocol: endpoint and port numbers, text status and
 * command markers, the frame head and tail markers that PicDecodeDatas matches, storage paths
 * taken from Constants, and enums that map integer codes to named values. Each enum stores its
 * code and resolves it back with getByValue, a linear scan over values() that returns null for an
 * unknown code.
 */
package com.alretra.alretra3.module.picPre.service.picProtocol;

import com.alretra.alretra3.utils.Constants;

public class PicFileParameter {


    public static final String Link_IP = "192.168.31.251";
    public static final int DATA_PORT = 8857;
    public static final int ACK_PORT = 8866;


    /**
     * Plain text markers; comparisons with String.equals, as done for Pack_head, are exact and
     * case-sensitive.
     */
    public static final String STR_THUMB_READY = "THUMBREADY";
    public static final String STR_THUMB_ERROR = "THUMBERROR";
    public static final String STR_STREAM_OFF = "STREAM_OFF";
    public static final String STR_STREAM_ON = "STREAM_ON";
    public static final String STR_FILE_SCALE = "SCALE";
    public static final String STR_FILE_DUR = "DUR";
    public static final String STR_FILE_SIZE = "FSIZE";
    public static final String STR_FILE_TIME = "TIME";
    public static final String STR_FILE_NOTEXIST = "NOTEXIST";
    public static final String STR_FILE_REMOVED = "FREMOVED";


    public static final String TRANSSTART = "TRANSSTART";
    public static final String File_EndMark = "TRANSCOMPLETE";

    /**
     * Both markers are 4 characters, matching head_len and tail_len in PicDecodeDatas, which
     * builds a String from 4 buffered bytes and compares it with equals.
     */
    public static final String Pack_head = "C0XF";
    public static final String Pack_tail = "FX0C";
    public static final String UDP_ACK_HEADER = "FF";
    public static final String UDP_ACK_TAIL = "EE";
    public static final String PATHPIC = "PATHPIC";
    public static final String PATHVIDEO = "PATHVIDEO";
    public static final int ID_PIC_LIST_REQUEST = 195;
    public static final int ID_VIDEO_LIST_REQUEST = 196;


    //无线传输
    public static final int WIRELESS_SEND_DATA_PORT = 8871;
    public static final int WIRELESS_RECEIVE_DATA_PORT = 8870;

    //本地相册文件存放的路径
    public static final String filePath = Constants.ALBUMTEMP;
    //临时下载文件的路径
    public static final String tempFilePath = Constants.TEMP_DOWNLOADFILE;
    //下载的原图路径
    public static final String filePath_big = Constants.ALBUMTEMP_BIG;

    public static final String filePath_video =  Constants.ALBUMTEMP_VIDEO;


    /**
     * Codes run from 0 to 9 in declaration order; getByValue returns null for any other code
     * rather than TRANS_TYPE_INVALID.
     */
    public enum TRANSTYPE {
        TRANS_TYPE_FMETA(0),
        TRANS_TYPE_FDATA(1),
        TRANS_TYPE_FRMOV(2),
        TRANS_TYPE_FADD(3),
        TRANS_TYPE_FCANCEL(4),
        TRANS_TYPE_FSTREAM(5),
        TRANS_TYPE_FPLAY(6),
        TRANS_TYPE_FPAUSE(7),
        TRANS_TYPE_FSEEK(8),
        TRANS_TYPE_INVALID(9);

        private int value;

        TRANSTYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static TRANSTYPE getByValue(Integer value) {
            for (TRANSTYPE item : TRANSTYPE.values()) {
                // The Integer argument is unboxed for ==, so passing null throws
                // NullPointerException instead of returning null.
                if (item.getValue() == value) {
                    return item;
                }

            }

            return null;
        }

    }

    /**
     * Codes start at 1, so getByValue(0) returns null.
     */
    public enum FILETYPE {
        FILE_PIC(1),//照片
        FILE_THUMB(2), //缩略图
        FILE_VIDEO(3),  //视频
        FILE_UNKOWN(4);

        /**
         * Unlike the other enums, this field is package-private, so code in this package can read
         * it directly.
         */
        int value;

        FILETYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static FILETYPE getByValue(Integer value) {
            for (FILETYPE item : FILETYPE.values()) {
                if (item.getValue() == value) {
                    return item;
                }

            }

            return null;
        }

    }

    /**
     * DATA_TYPE_INVALID is an ordinary entry with code 4, so it is returned only when 4 is passed;
     * codes above 4 give null.
     */
    public enum DATATYPE {
        DATA_TYPE_MAV(0),
        DATA_TYPE_FMETA(1),
        DATA_TYPE_FDATA(2),
        DATA_TYPE_FSTREAM(3),
        DATA_TYPE_INVALID(4);

        private int value;

        DATATYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static DATATYPE getByValue(Integer value) {
            for (DATATYPE item : DATATYPE.values()) {
                if (item.getValue() == value) {
                    return item;
                }

            }

            return null;
        }

    }


    /**
     * Codes 0, 1 and 2; any other code gives null from getByValue.
     */
    public enum STREAM_ON_OFF {
        STREAM_OFF(0),
        STREAM_ON(1),
        STREAM_INVALID(2);

        private int value;

        STREAM_ON_OFF(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static STREAM_ON_OFF getByValue(Integer value) {
            for (STREAM_ON_OFF item : STREAM_ON_OFF.values()) {
                if (item.getValue() == value) {
                    return item;
                }

            }

            return null;
        }

    }
}
