/*
 * Keeps one process-wide list of aircraft serial numbers in an eagerly built singleton. getSns
 * returns the live list, so every caller shares its changes, and setSns replaces the list.
 */
package com.alretra.alretra3.module.recordpath.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 飞行记录页面之间共享的飞机 SN 列表
 */
public class RecordDroneSNDataHolder {
    private static final RecordDroneSNDataHolder instance = new RecordDroneSNDataHolder();
    private List<String> sns = new ArrayList<>();

    public static RecordDroneSNDataHolder getInstance() {
        return instance;
    }

    public List<String> getSns() {
        return sns;
    }

    public void setSns(List<String> sns) {
        this.sns = sns;
    }
}
