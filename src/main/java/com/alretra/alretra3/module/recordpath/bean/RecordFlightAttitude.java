/*
 * Holds one attitude sample as raw strings: idx, dtime, otime and the posture_PRY value whose
 * scaling is described on that field. Equality and hashing use idx alone. Two samples with the
 * same idx therefore count as duplicates in a HashSet or in List.contains, whatever their other
 * fields hold.
 */
package com.alretra.alretra3.module.recordpath.bean;

import java.util.Objects;

public class RecordFlightAttitude {

    private String idx;
    private String dtime;
    private String otime;
    /**
     * posture_PRY	姿态信息，角度值的3位小数点扩大一千倍。P,R,Y（俯仰 目前无实际值，横滚-15度~15度，航向）
     * 均为3位小数点扩大一千倍表示，转换为浮点数后单位为度。
     * 俯仰P角取值范围：-7024=>-7.024度~~0度~~860.96=>0.086096度
     * 横滚R取值范围：-15000=>-15度~0度~15000=>15度
     * 航向Y角取值范围：0~359999=>0~359.999度
     * 取出数值后对角度值进行计算即可
     */
    private String posture_PRY;

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getPosture_PRY() {
        return posture_PRY;
    }

    public void setPosture_PRY(String posture_PRY) {
        this.posture_PRY = posture_PRY;
    }

    public String getOtime() {
        return otime;
    }

    public void setOtime(String otime) {
        this.otime = otime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecordFlightAttitude that = (RecordFlightAttitude) o;
        // idx must be set on this object, because a null idx here throws NullPointerException; a
        // null idx on the other object just returns false.
        return idx.equals(that.idx);
    }

    @Override
    public int hashCode() {
        return Objects.hash(idx);
    }
}
