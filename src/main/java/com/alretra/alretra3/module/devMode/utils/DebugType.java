/*
 * Lists the debug items that DebugUtils can select and list. Each constant carries an int returned
 * by getValue, and DebugUtils maps each constant to the name it stores and shows.
 */
package com.alretra.alretra3.module.devMode.utils;

public enum DebugType {
    PINGMUKUANGGAO(1),
    TUCHUANKUANGAO(2),
    LIUHAIXINXI(3),
    JIEMALEIXING(4),
    USBMALV(5),
    VIDEOCANSHU(6),
    G4INFO(7),
    G4MALV(8),

    AIRSTATE(9),
    ZHUSHESTATE(10),
    PAIZHAOLUXIANG(11),
    AIRGAODU(12),
    GUANGLIUZHILIANG(13),
    AIRWENDU(14),
    TOFWENDU(15),
    DIANLAINGSTATE(16),
    CEVE(17),
    TIANXIAN(18),
    CPUPINGLV(19),

    JIDAI(20),
    YUNTAIWENDU(21),
    LUXIANGSTATE(22),
    ZIDONGYEJING(23),
    DIANCHIGONGLV(24),
    KXWMCS(25),
    SUDUJINGDU(26),
    WEIZHIJINGDU(27),
    PITCHYAWROLL(28),
    TIANXIANSHOUFA(29),
    XINZAOBI(30),
    WIFIPINDUAN(31),
    AGCVALUE(32),
    SKYAGC(33),
    YAOKONGQIPINDUAN(34),
    FEIXINGQIPINDUAN(35),

    ELE(36),
    TOF(37),
    BAROMETER(38),
    LIGHTFLOW(30),
    BIZHANG(40),
    DETECTLOG1(41),
    DETECTLOG2(42),
    DETECTLOG3(43),
    DETECTLOG4(44),
    DETECTLOG5(45),
    DETECTLOG6(46),
    DETECTLOG7(47),
    METERING_INFO(48),
    TRANSMISSION_INFO(49),
    PICH_INFO(50),
    CACHE_VIDEO(51),
    CUSTOME_INFO(52);

    /**
     * Set once in the constructor and never changed; no code in this file looks up a constant by
     * this value.
     */
    private int value;

    DebugType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
