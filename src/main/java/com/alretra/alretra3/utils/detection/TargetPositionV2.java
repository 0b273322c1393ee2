/*
 * Mutable holder for one detected target that keeps its rectangle twice: in extracted-picture
 * coordinates (pic fields) and in phone-screen coordinates (ph fields), plus frame and timing
 * data. The five-argument constructor fills only the screen rectangle, and updateDate fills only
 * the picture rectangle and the metadata. DetectUtils reads the package-private fields directly
 * and fills the opposite space through the setters. Corners and sizes are stored separately, so x2
 * = x1 + w holds only where a method derives one from the other, and clone gives an independent
 * copy because every field is primitive.
 */
package com.alretra.alretra3.utils.detection;

public class TargetPositionV2 implements Cloneable {
    /**检测目标*/
    int picX1;
    int picY1;
    int picX2;
    int picY2;
    int picW;
    int picH;
    int phX1;
    int phY1;
    int phX2;
    int phY2;
    int phW;
    int phH;
    int phCenterX;
    int phCenterY;
    /**
     * Set together with type, frameIndex, custom and pitch by updateDate, where frameCount
     * receives its t argument.
     */
    int frameCount;
    int type;
    int frameIndex;
    /** 时间戳 */
    long usec;
    int custom;

    float pitch;//俯仰角

    /**
     * Leaves every field at zero.
     */
    public TargetPositionV2() {}

    /**
     * Screen-space constructor that derives width and height from the corners, e.g. (100, 50, 300,
     * 150) gives phW 200 and phH 100. Picture fields, the centre and the metadata stay zero, and a
     * reversed corner pair gives a negative size.
     */
    public TargetPositionV2(int x1, int y1, int x2, int y2, long usec) {
        this.phX1 = x1;
        this.phY1 = y1;
        this.phX2 = x2;
        this.phY2 = y2;
        this.phW = x2 - x1;
        this.phH = y2 - y1;
        this.usec = usec;
    }

    /**
     * Overwrites the picture rectangle from a corner plus a size and derives the far corner, e.g.
     * picX1 10 with picW 40 gives picX2 50. The ph fields keep their old values until a pic2Phone
     * conversion fills them.
     */
    public void updateDate(int picX1, int picY1, int picW, int picH, int t, int type, int frameIndex, long usec, int custom, float pitch) {
        this.picX1 = picX1;
        this.picY1 = picY1;
        this.picW = picW;
        this.picH = picH;
        this.picX2 = picX1 + picW;
        this.picY2 = picY1 + picH;
        this.frameCount = t;
        this.type = type;
        this.frameIndex = frameIndex;
        this.usec = usec;
        this.custom = custom;
        this.pitch = pitch;
    }

    public int getPhCenterX() {
        return phCenterX;
    }

    public void setPhCenterX(int phCenterX) {
        this.phCenterX = phCenterX;
    }

    public int getPhCenterY() {
        return phCenterY;
    }

    public void setPhCenterY(int phCenterY) {
        this.phCenterY = phCenterY;
    }

    public int getPicX1() {
        return picX1;
    }

    public void setPicX1(int picX1) {
        this.picX1 = picX1;
    }

    public int getPicY1() {
        return picY1;
    }

    public void setPicY1(int picY1) {
        this.picY1 = picY1;
    }

    public int getPicX2() {
        return picX2;
    }

    public void setPicX2(int picX2) {
        this.picX2 = picX2;
    }

    public int getPicY2() {
        return picY2;
    }

    public void setPicY2(int picY2) {
        this.picY2 = picY2;
    }

    public int getPicW() {
        return picW;
    }

    public void setPicW(int picW) {
        this.picW = picW;
    }

    public int getPicH() {
        return picH;
    }

    public void setPicH(int picH) {
        this.picH = picH;
    }

    public int getPhX1() {
        return phX1;
    }

    public void setPhX1(int phX1) {
        this.phX1 = phX1;
    }

    public int getPhY1() {
        return phY1;
    }

    public void setPhY1(int phY1) {
        this.phY1 = phY1;
    }

    public int getPhX2() {
        return phX2;
    }

    public void setPhX2(int phX2) {
        this.phX2 = phX2;
    }

    public int getPhY2() {
        return phY2;
    }

    public void setPhY2(int phY2) {
        this.phY2 = phY2;
    }

    public int getPhW() {
        return phW;
    }

    public void setPhW(int phW) {
        this.phW = phW;
    }

    public int getPhH() {
        return phH;
    }

    public void setPhH(int phH) {
        this.phH = phH;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public long getUsec() {
        return usec;
    }

    public void setUsec(long usec) {
        this.usec = usec;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /**
     * Lists every field by name, in declaration order.
     */
    @Override
    public String toString() {
        return "TargetPositionV2{" +
                "picX1=" + picX1 +
                ", picY1=" + picY1 +
                ", picX2=" + picX2 +
                ", picY2=" + picY2 +
                ", picW=" + picW +
                ", picH=" + picH +
                ", phX1=" + phX1 +
                ", phY1=" + phY1 +
                ", phX2=" + phX2 +
                ", phY2=" + phY2 +
                ", phW=" + phW +
                ", phH=" + phH +
                ", phCenterX=" + phCenterX +
                ", phCenterY=" + phCenterY +
                ", frameCount=" + frameCount +
                ", type=" + type +
                ", frameIndex=" + frameIndex +
                ", usec=" + usec +
                ", custom=" + custom +
                ", pitch=" + pitch +
                '}';
    }

    /**
     * Shallow Object.clone. Because the class implements Cloneable, super.clone does not throw
     * here, so the DetectUtils casts receive a real copy.
     */
    @Override
    public Object clone() {
        TargetPositionV2 o = null;
        try {
            o = (TargetPositionV2) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
