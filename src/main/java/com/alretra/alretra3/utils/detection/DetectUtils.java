/*
 * Converts a detection rectangle between two coordinate spaces, the phone screen or SurfaceView
 * and the picture extracted from it, by scaling each axis by the ratio of the two sizes. The
 * phone2Pic methods write the pic fields of the given TargetPositionV2 in place and return that
 * same object. The pic2Phone methods clone it first, fill the ph fields and the centre, and return
 * the copy, leaving the input untouched. The VS variants also treat the picture as padded to 16:9
 * and the screen height as reduced by navigation bars. Every result is truncated to int, so a
 * round trip can lose a pixel.
 */
package com.alretra.alretra3.utils.detection;

public class DetectUtils {

    /**
     * 手机屏（屏幕或surfaceview）的矩形坐标转换成 抽取的图片的矩形坐标
     */
    public static TargetPositionV2 phone2PicPosition(TargetPositionV2 position, int phoneWidth, int phoneHeight, int picWidth, int picHeight) {
        // Each value is scaled by picSize/phoneSize in double and then truncated, e.g. phX1 960
        // with phoneWidth 1920 and picWidth 640 gives picX1 320.
        position.setPicX1((int) (position.phX1 * (double) picWidth / phoneWidth));
        position.setPicY1((int) (position.phY1 * (double) picHeight / phoneHeight));
        position.setPicX2((int) (position.phX2 * (double) picWidth / phoneWidth));
        position.setPicY2((int) (position.phY2 * (double) picHeight / phoneHeight));
        position.setPicW((int) (position.phW * (double) picWidth / phoneWidth));
        position.setPicH((int) (position.phH * (double) picHeight / phoneHeight));
        return position;
    }

    /**
     * 手机屏（屏幕或surfaceview）的矩形坐标转换成 抽取的图片的矩形坐标
     * @param navigationBar 导航键高度
     */
    public static TargetPositionV2 phone2PicPositionVS(TargetPositionV2 position, int phoneWidth, int phoneHeight, int picWidth, int picHeight, int navigationBar) {
        // picHeight * 16 is integer math before the float division. With picHeight 720 and
        // picWidth 960, vWidth is 1280 and vExtWidth is 160, because the int cast binds before the
        // /2.
        float vWidth = picHeight * 16 / 9.0F;//16:9的情况下，虚拟填充之后的图片宽度
        int vExtWidth = (int) (vWidth - picWidth) / 2;//多出来的宽度
        int vPhoneHeight = phoneHeight - 2 * navigationBar;//除去导航键的高度
        double sWidth = vWidth / picWidth;
        // sHeight equals 1 for any nonzero picHeight, so dividing y by it leaves the value
        // unchanged.
        double sHeight = 1f * picHeight / picHeight;
        // x is scaled into picture width, shifted right by the padding, then shrunk by sWidth:
        // phX1 960 on a 1920-wide screen with the sizes above gives (480 + 160) / 1.333 = 480. y
        // is scaled against the screen height minus two navigation bars, not the full height.
        int x1 = (int) ((position.phX1 * (double) picWidth / phoneWidth + vExtWidth) / sWidth);
        int y1 = (int) (position.phY1 * (double) picHeight / vPhoneHeight / sHeight);
        int x2 = (int) ((position.phX2 * (double) picWidth / phoneWidth + vExtWidth) / sWidth);
        int y2 = (int) (position.phY2 * (double) picHeight / vPhoneHeight / sHeight);
        position.setPicX1(x1);
        position.setPicY1(y1);
        position.setPicX2(x2);
        position.setPicY2(y2);
        // Width and height come from the already truncated corners, not from phW and phH, so they
        // always match picX2 - picX1 and picY2 - picY1.
        position.setPicW((int) (float) (x2 - x1));
        position.setPicH((int) (float) (y2 - y1));
        return position;
    }

    /**
     * Returns the argument itself, unchanged.
     */
    public static TargetPositionV2 dealPosition(TargetPositionV2 position) {
        return position;
    }


    /**
     * 抽取的图片的矩形坐标转换成 手机屏幕的矩形坐标
     *
     * @param position obj
     * @param phoneWidth 屏幕宽度
     * @param phoneHeight 屏幕高度
     * @param picWidth 图片宽度
     * @param picHeight 图片高度
     * @param offsetX 图片在屏幕宽度上的对准偏移
     */
    public static TargetPositionV2 pic2PhonePosition(TargetPositionV2 position, int phoneWidth, int phoneHeight, int picWidth, int picHeight, int offsetX) {
        // Works on a clone so the caller's object keeps its values; the clone is shallow, but
        // every field is primitive, so the copy is independent. offsetX shifts only the corner x
        // values, not the width.
        TargetPositionV2 target = (TargetPositionV2) position.clone();
        target.setPhX1((int) (target.picX1 * (double) phoneWidth / picWidth + offsetX));
        target.setPhY1((int) (target.picY1 * (double) phoneHeight / picHeight));
        target.setPhX2((int) (target.picX2 * (double) phoneWidth / picWidth + offsetX));
        target.setPhY2((int) (target.picY2 * (double) phoneHeight / picHeight));
        target.setPhW((int) (target.picW * (double) phoneWidth / picWidth));
        target.setPhH((int) (target.picH * (double) phoneHeight / picHeight));
        // The centre is the midpoint of the truncated corners with integer halving, e.g. phX1 300
        // and phX2 605 give 300 + 305 / 2 = 452.
        target.setPhCenterX(target.getPhX1() + (target.getPhX2() - target.getPhX1()) / 2);
        target.setPhCenterY(target.getPhY1() + (target.getPhY2() - target.getPhY1()) / 2);
        return target;
    }


    /**
     * 抽取的图片的矩形坐标转换成手机屏幕的矩形坐标
     * @param phoneWidth 屏幕宽度
     * @param phoneHeight 屏幕高度
     * @param navigationBar 导航键高度
     */
    public static TargetPositionV2 pic2PhonePositionVS(TargetPositionV2 target, int phoneWidth, int phoneHeight, int picWidth, int picHeight, int navigationBar) {
        TargetPositionV2 position = (TargetPositionV2) target.clone();
        float vWidth = picHeight * 16 / 9.0F;//16:9的情况下，虚拟填充之后的图片宽度
        int vExtWidth = (int) (vWidth - picWidth) / 2;//多出来的宽度
        int vPhoneHeight = phoneHeight - 2 * navigationBar;//除去导航键的高度
        float sWidth = vWidth / picWidth;
        float sHeight = 1f * picHeight / picHeight;
        // Reverses the padding step of phone2PicPositionVS: with the sizes above, picX1 480
        // becomes 480 * 1.333 - 160 = 480, which then scales by phoneWidth / picWidth to 960.
        double x1 = position.picX1 * sWidth - vExtWidth;
        double y1 = position.picY1 * sHeight;
        double x2 = position.picX2 * sWidth - vExtWidth;
        double y2 = position.picY2 * sHeight;
        position.setPhX1((int) (x1 * phoneWidth / picWidth));
        // y is scaled to the screen height minus two navigation bars and then moved down by one
        // bar height, so picture row 0 lands at navigationBar.
        position.setPhY1((int) (y1 * vPhoneHeight / picHeight + navigationBar));
        position.setPhX2((int) (x2 * phoneWidth / picWidth));
        position.setPhY2((int) (y2 * vPhoneHeight / picHeight + navigationBar));
        position.setPhW((int) (phoneWidth * (x2 - x1) / picWidth));
        position.setPhH((int) ((y2 - y1) * vPhoneHeight / picHeight));
        position.setPhCenterX(position.getPhX1() + (position.getPhX2() - position.getPhX1()) / 2);
        position.setPhCenterY(position.getPhY1() + (position.getPhY2() - position.getPhY1()) / 2);
        return position;
    }


}
