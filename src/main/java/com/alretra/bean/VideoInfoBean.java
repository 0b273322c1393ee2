/*
 * An immutable record: the four values are set once in the constructor and only read afterwards.
 */
package com.alretra.bean;

/** Video module log record: remaining bytes, module id, packet count and the text. */
public class VideoInfoBean {
    private final long ofs;
    private final int id;
    private final short count;
    private final String data;

    /**
     * count is a short, so a caller holding an int must cast it, which keeps only the low 16 bits.
     */
    public VideoInfoBean(long ofs, int id, short count, String data) {
        this.ofs = ofs;
        this.id = id;
        this.count = count;
        this.data = data;
    }

    public long getOfs() {
        return ofs;
    }

    public int getId() {
        return id;
    }

    public short getCount() {
        return count;
    }

    public String getData() {
        return data;
    }
}
