// Stand-in for the MAVLink Java library (not served here): message base class, packs/unpacks the fields listed in each message's wire layout
package com.MAVLink.Messages;

import com.MAVLink.MAVLinkPacket;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class MAVLinkMessage {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    public int sysid = 255;
    public int compid = 190;
    public int msgid;
    public boolean isMavlink2 = true;

    private final int id;
    private final int crcExtra;
    /** Fields in wire order as "type[len] name"; a leading '+' marks a MAVLink 2 extension field. */
    private final String[] layout;

    /**
     * Each message here passes its id, CRC extra and field layout to this constructor; the
     * library's base class takes no arguments, and each generated message packs and unpacks its
     * own fields.
     */
    protected MAVLinkMessage(int msgid, int crcExtra, String... layout) {
        this.msgid = this.id = msgid;
        this.crcExtra = crcExtra;
        this.layout = layout;
    }

    public int crcExtra() {
        return crcExtra;
    }

    public MAVLinkPacket pack() {
        ByteBuffer buf = ByteBuffer.allocate(255).order(ByteOrder.LITTLE_ENDIAN);
        for (String entry : layout) {
            if (entry.startsWith("+") && !isMavlink2) break;
            String[] f = split(entry);
            Object value = get(f[2]);
            if (value.getClass().isArray()) {
                for (int i = 0; i < Integer.parseInt(f[1]); i++) put(buf, f[0], i < Array.getLength(value) ? (Number) Array.get(value, i) : 0);
            } else {
                put(buf, f[0], (Number) value);
            }
        }
        int len = buf.position();
        while (isMavlink2 && len > 1 && buf.get(len - 1) == 0) len--;
        MAVLinkPacket packet = new MAVLinkPacket(id, crcExtra, Arrays.copyOf(buf.array(), len), isMavlink2);
        packet.seq = SEQUENCE.getAndIncrement() & 0xFF;
        packet.sysid = sysid;
        packet.compid = compid;
        return packet;
    }

    /**
     * This stub unpacks from the whole packet, while the library's messages unpack from a
     * MAVLinkPayload.
     */
    public void unpack(MAVLinkPacket packet) {
        sysid = packet.sysid;
        compid = packet.compid;
        isMavlink2 = packet.isMavlink2;
        ByteBuffer buf = ByteBuffer.allocate(255).order(ByteOrder.LITTLE_ENDIAN);
        buf.put(packet.payload).rewind();
        for (String entry : layout) {
            String[] f = split(entry);
            Object value = get(f[2]);
            if (value.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(value); i++) Array.set(value, i, take(buf, f[0]));
            } else {
                set(f[2], take(buf, f[0]));
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder("MAVLINK_MSG_ID_" + getClass().getSimpleName().substring(4).toUpperCase() + " - sysid:" + sysid + " compid:" + compid);
        for (String entry : layout) {
            String name = split(entry)[2];
            s.append(' ').append(name).append(':').append(show(get(name)));
        }
        return s.toString();
    }

    /** A char[] field as text, up to its first NUL. */
    protected static String text(byte[] chars) {
        int end = 0;
        while (end < chars.length && chars[end] != 0) end++;
        return new String(chars, 0, end);
    }

    /** Text as a NUL-padded (or cut) char[] field of the given length. */
    protected static byte[] chars(String text, int length) {
        return Arrays.copyOf(text.getBytes(), length);
    }

    private static String show(Object value) {
        if (!value.getClass().isArray()) return String.valueOf(value);
        String s = Arrays.deepToString(new Object[]{value});
        return s.substring(1, s.length() - 1);
    }

    private static String[] split(String entry) {
        String[] f = entry.replace("+", "").replace("[", " ").replace("]", "").split(" ");
        return f.length == 3 ? f : new String[]{f[0], "0", f[1]};
    }

    private Object get(String name) {
        try {
            return field(name).get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void set(String name, Object value) {
        try {
            field(name).set(this, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field field(String name) {
        try {
            return getClass().getField(name);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ByteBuffer buf, String type, Number v) {
        switch (type) {
            case "float": buf.putFloat(v.floatValue()); break;
            case "double": buf.putDouble(v.doubleValue()); break;
            case "char": case "int8_t": case "uint8_t": buf.put((byte) v.longValue()); break;
            case "int16_t": case "uint16_t": buf.putShort((short) v.longValue()); break;
            case "int32_t": case "uint32_t": buf.putInt((int) v.longValue()); break;
            default: buf.putLong(v.longValue());
        }
    }

    /** Reads one value and boxes it as the Java type the library uses for that MAVLink type. */
    private static Object take(ByteBuffer buf, String type) {
        switch (type) {
            case "float": return buf.getFloat();
            case "double": return buf.getDouble();
            case "char": case "int8_t": return buf.get();
            case "uint8_t": return (short) (buf.get() & 0xFF);
            case "int16_t": return buf.getShort();
            case "uint16_t": return buf.getShort() & 0xFFFF;
            case "int32_t": return buf.getInt();
            case "uint32_t": return buf.getInt() & 0xFFFFFFFFL;
            default: return buf.getLong();
        }
    }
}
