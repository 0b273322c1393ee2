/*
 * Holds one segment as a start and an end VcPoint, built by NoflyArea from stored runway text.
 * toString needs both points non-null.
 */
package com.alretra.alretra3.database.model;

public class Airplane {
    private VcPoint start;
    private VcPoint end;

    public Airplane(VcPoint start, VcPoint end) {
        this.start = start;
        this.end = end;
    }

    public VcPoint getStart() {
        return start;
    }

    public void setStart(VcPoint start) {
        this.start = start;
    }

    public VcPoint getEnd() {
        return end;
    }

    public void setEnd(VcPoint end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return "{" +
                "start:" + start.toString() +
                " end :" + end.toString() +
                '}';
    }
}
