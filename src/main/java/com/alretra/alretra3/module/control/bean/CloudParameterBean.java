/*
 * Models cloud parameters as a tree parsed from JSON, where each node has a key, a float value,
 * child nodes in dict and suggested nodes in recommendParam. The static lookups scan a top-level
 * list by key and gather children from every match into a new list. Duplicate keys therefore
 * merge, and no match gives an empty list.
 */
package com.alretra.alretra3.module.control.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 云端参数
 */
public class CloudParameterBean {
    private String key;
    private float real;
    private List<CloudParameterBean> dict=new ArrayList<>();//元素真实的参数
    private List<CloudParameterBean> recommendParam=new ArrayList<>();//该组元素对应的推荐性元素

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public float getReal() {
        return real;
    }

    public void setReal(float real) {
        this.real = real;
    }

    public List<CloudParameterBean> getDict() {
        return dict;
    }

    public void setDict(List<CloudParameterBean> dict) {
        this.dict = dict;
    }

    public List<CloudParameterBean> getRecommendParam() {
        return recommendParam;
    }

    public void setRecommendParam(List<CloudParameterBean> recommendParam) {
        this.recommendParam = recommendParam;
    }

    /**
     * 找到推荐参数
     */
    public static List<CloudParameterBean> getFindRecommendParameter(List<CloudParameterBean> mParameterBean,String key) {
        List<CloudParameterBean> findParameter = new ArrayList<>();
        // Every element must have a non-null key, since equals is called on it.
        for (CloudParameterBean mBean : mParameterBean) {
            if (mBean.getKey().equals(key)) {
                findParameter.addAll(mBean.getRecommendParam());
            }
        }
        return findParameter;
    }

    /**
     * 找到参数的具体元素
     */
    public static List<CloudParameterBean> getFindCloudParameter(List<CloudParameterBean> mParameterBean,String key,String dictKey) {
        List<CloudParameterBean> findParameter = new ArrayList<>();
        // Descends two levels: for key a and dictKey x, it returns the dict of each child x under
        // each top-level node a.
        for (CloudParameterBean mBean : mParameterBean) {
            if (mBean.getKey().equals(key)) {
                for (CloudParameterBean dictBean : mBean.getDict()) {
                    if (dictBean.getKey().equals(dictKey)) {
                        findParameter.addAll(dictBean.getDict());
                    }
                }
            }
        }
        return findParameter;
    }

    /**
     * 找到该组参数元素
     */
    public static List<CloudParameterBean> getFindCloudParameter(List<CloudParameterBean> mParameterBean,String key) {
        // Returns only the direct children of the matching nodes, not their nested dicts.
        List<CloudParameterBean> findParameter = new ArrayList<>();
        for (CloudParameterBean mBean : mParameterBean) {
            if (mBean.getKey().equals(key)) {
                findParameter.addAll(mBean.getDict());
            }
        }
        return findParameter;
    }

    public static CloudParameterBean getCloudParameterBean(String jsonString){
        // Gson builds the object through the no-argument constructor, so lists missing from the
        // JSON stay as empty lists rather than null.
        Gson gson = new Gson();
        return gson.fromJson(jsonString, CloudParameterBean.class);
    }
}
