/*
 * Holds one case submission as mutable state: text fields for the problem description, serial
 * code, product name, phone number, log and images, an int product id, two int flags and a list of
 * image paths. Each field is read and written through its own getter and setter with no validation
 * or conversion, and the constructor only hands the given drone to the superclass.
 */
package com.alretra.alretra3.module.service.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean for a case submission. The constructor requires a AlretraDrone because the superclass is
 * built from one.
 */
public class CaseSystemBean extends AlretraDroneVariable {
    String descriptiveProblem;
    String SNCode;
    int productId;
    String productName;
    String phoneNum;
    /**
     * isLost and isLog are plain ints with no range check, so the setters store any value and an
     * unset flag reads as 0.
     */
    int isLost;
    int isLog;
    /**
     * log and imgs are single strings kept beside imagePaths, and nothing here keeps them in step
     * with the list.
     */
    String log;
    String imgs;

    /**
     * Starts as an empty list, so getImagePaths returns a non-null list until setImagePaths
     * replaces it; the setter stores the caller's list itself, so later edits by the caller show
     * through here.
     */
    List<String> imagePaths=new ArrayList<>();
    public CaseSystemBean(AlretraDrone alretraDrone) {
        super(alretraDrone);
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSNCode() {
        return SNCode;
    }

    public void setSNCode(String SNCode) {
        this.SNCode = SNCode;
    }

    public String getDescriptiveProblem() {
        return descriptiveProblem;
    }

    public void setDescriptiveProblem(String descriptiveProblem) {
        this.descriptiveProblem = descriptiveProblem;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getIsLost() {
        return isLost;
    }

    public void setIsLost(int isLost) {
        this.isLost = isLost;
    }

    public int getIsLog() {
        return isLog;
    }

    public void setIsLog(int isLog) {
        this.isLog = isLog;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
