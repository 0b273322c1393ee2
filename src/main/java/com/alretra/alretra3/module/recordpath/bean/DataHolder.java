/*
 * Keeps app-wide mutable state in one eagerly created instance reached through getInstance. That
 * state covers the normal and abnormal flight-record lists, image bind info, the selected music
 * and drag relation, a record position, a count and several status or show-once flags. Each field
 * has a plain getter and setter with no checks, so whatever one caller sets is what every other
 * caller reads. List getters return the held list itself, so a caller that modifies it changes the
 * shared list.
 */
package com.alretra.alretra3.module.recordpath.bean;

import com.alretra.alretra3.module.newCut.bean.DragRelaBean;
import com.alretra.alretra3.module.newCut.bean.SourceMusicBean;
import com.alretra.alretra3.module.newCut.model.ImageBindInfo;

import java.util.ArrayList;
import java.util.List;

public class DataHolder {

    /**
     * Starts as an empty list, so getFileRecordAbnormal returns non-null until a caller sets null.
     */
    private List<OptRecordBean> mFileRecordAbnormal = new ArrayList<>();

    /**
     * Created during class initialization, so every thread that calls getInstance sees this single
     * instance.
     */
    private static final DataHolder holder = new DataHolder();

    private ArrayList<ImageBindInfo> imageBindInfoList = new ArrayList<>();

    private boolean noShow;
    private boolean noShowBuyCarefree;

    private int AlternateBatch;

    private boolean alternateBatchUpdate;

    private boolean isStartService;

    private SourceMusicBean sourceMusic;
    private DragRelaBean dragRela;

    /**
     * Stays 0 until setRecordPosition is called.
     */
    private int mRecordPosition = 0;

    private boolean isQuit = false;

    private boolean isInitRTC = false;

    private int oldVersionCount = 0; // 旧版本日记文件数量

    private List<OptRecordBean> mFileRecord = new ArrayList<>();

    /**
     * Starts true, while the other boolean flags default to false.
     */
    private boolean isFirstShowH170ADialog = true;

    public boolean isNoShowBuyCarefree() {
        return noShowBuyCarefree;
    }

    public void setNoShowBuyCarefree(boolean noShowBuyCarefree) {
        this.noShowBuyCarefree = noShowBuyCarefree;
    }

    public boolean isStartService() {
        return isStartService;
    }

    public void setStartService(boolean startService) {
        isStartService = startService;
    }

    public boolean isAlternateBatchUpdate() {
        return alternateBatchUpdate;
    }

    public void setAlternateBatchUpdate(boolean alternateBatchUpdate) {
        this.alternateBatchUpdate = alternateBatchUpdate;
    }

    public int getAlternateBatch() {
        return AlternateBatch;
    }

    public void setAlternateBatch(int alternateBatch) {
        AlternateBatch = alternateBatch;
    }

    public boolean isNoShow() {
        return noShow;
    }

    public void setNoShow(boolean noShow) {
        this.noShow = noShow;
    }

    public List<OptRecordBean> getFileRecordAbnormal() {
        return mFileRecordAbnormal;
    }

    /**
     * Stores the given list reference itself, replacing the initial empty list; passing null makes
     * later getters return null.
     */
    public void setFileRecordAbnormal(List<OptRecordBean> fileRecordAbnormal) {
        this.mFileRecordAbnormal = fileRecordAbnormal;
    }

    public SourceMusicBean getSourceMusic() {
        return sourceMusic;
    }

    public void setSourceMusic(SourceMusicBean sourceMusic) {
        this.sourceMusic = sourceMusic;
    }

    public DragRelaBean getDragRela() {
        return dragRela;
    }

    public void setDragRela(DragRelaBean dragRela) {
        this.dragRela = dragRela;
    }

    public ArrayList<ImageBindInfo> getImageBindInfoList() {
        return imageBindInfoList;
    }

    /**
     * Replaces the held list with the caller's reference, so later changes to that list show
     * through the getter.
     */
    public void setImageBindInfoList(ArrayList<ImageBindInfo> list) {
        this.imageBindInfoList = list;
    }

    public int getRecordPosition() {
        return mRecordPosition;
    }

    public void setRecordPosition(int mRecordPosition) {
        this.mRecordPosition = mRecordPosition;
    }

    public boolean isQuit() {
        return isQuit;
    }

    public void setQuit(boolean quit) {
        isQuit = quit;
    }

    public boolean isInitRTC() {
        return isInitRTC;
    }

    public void setInitRTC(boolean initRTC) {
        isInitRTC = initRTC;
    }

    public static DataHolder getInstance() {
        return holder;
    }


    public int getOldVersionCount() {
        return oldVersionCount;
    }

    public void setOldVersionCount(int oldVersionCount) {
        this.oldVersionCount = oldVersionCount;
    }

    public List<OptRecordBean> getFileRecord() {
        return mFileRecord;
    }

    /**
     * Replaces the held list with the caller's reference; nothing is copied.
     */
    public void setFileRecord(List<OptRecordBean> fileRecord) {
        this.mFileRecord = fileRecord;
    }


    public boolean isFirstShowH170ADialog() {
        return isFirstShowH170ADialog;
    }

    public void setFirstShowH170ADialog(boolean firstShowH170ADialog) {
        isFirstShowH170ADialog = firstShowH170ADialog;
    }
}
