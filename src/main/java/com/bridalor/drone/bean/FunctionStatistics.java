/*
 * Keeps one shared list of per-function usage entries and persists it as JSON in preferences under
 * the key "SHOW_FUNCTIONALPUSH_JSON". Call initStatisticsMode before anything else, since it is
 * the only place the list is filled. On first run it seeds the list with zero-count entries and
 * saves it; on later runs it loads the saved JSON. getStatisticsMode looks entries up by name, and
 * setStatisticsMode replaces a matching entry and rewrites the whole list to the same key.
 */
package com.bridalor.drone.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来记录和保存各个功能使用的次数
 */
public class FunctionStatistics {
    /**
     * Created lazily by getInstance. Because the constructor is private, this is the only
     * instance.
     */
    private static FunctionStatistics instance;
    //这个列表就是我需要的结果
    private List<FunctionActionBean> statisticsMode = new ArrayList<>();

    private FunctionStatistics() {
    }

    public static FunctionStatistics getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (FunctionStatistics.class) {
                if (instance == null) {
                    instance = new FunctionStatistics();
                }
            }
        }
        return instance;
    }

    public void initStatisticsMode() {
        //获取List<FunctionActionBean>集合json数据
        String stdListJson = PreferencesUtils.getInstance().getString("SHOW_FUNCTIONALPUSH_JSON", "");
        Gson gson = new Gson();
        // An empty string, which is also the default when the key is absent, means nothing was
        // saved yet. Saving the seeded list at once makes every later call take the else branch.
        if (TextUtils.isEmpty(stdListJson)) {
            //第一次初始化数据
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.MASTER_MODE.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.TLAPSE_PHOTOGRAPHY.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.ACTIVE_TRACK.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.FLY_SKY.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.FAR_AWAY.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.FLY_COMET.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.TRACK_DRIFT.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.RANGE_MODE.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.IMAGE_WRAP.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.ORBIT_MODE.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.IMAGE_WRAP.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.ORBIT_MODE.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.RAY_FLIGHT.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.WAYPOIT_MODE.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.PARKING_APRON.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.VISUAL_OBS_AVO.getValue(), 0, false));
            statisticsMode.add(new FunctionActionBean(AirConstant.HBS_USER_FUNCTION_ACTION.AIRDROP_MODE.getValue(), 0, false));
            PreferencesUtils.getInstance().putString("SHOW_FUNCTIONALPUSH_JSON", gson.toJson(statisticsMode));
        } else {
            statisticsMode.clear();
            // The field now points to a new list built by Gson. The clear() above only empties the
            // old list, so a caller still holding the old list sees it empty.
            statisticsMode = gson.fromJson(stdListJson, new TypeToken<List<FunctionActionBean>>() {
            }.getType());
        }
    }

    public FunctionActionBean getStatisticsMode(String functionName) {
        // indexOf relies on FunctionActionBean.equals, so a probe built from the name alone
        // matches only if equals compares that name. Null is returned when nothing matches,
        // including before initStatisticsMode has run.
        int index = statisticsMode.indexOf(new FunctionActionBean(functionName));
        if (index >= 0) {
            return statisticsMode.get(index);
        }
        return null;
    }

    /**
     * Set the status of a certain item and save it to the preferences
     */
    public void setStatisticsMode(FunctionActionBean mode) {
        // When no entry equals mode (index -1), the list is left unchanged but is still serialized
        // and saved, so the stored JSON mirrors the in-memory list.
        int index = statisticsMode.indexOf(mode);
        if (index >= 0) {
            statisticsMode.set(index, mode);
        }
        PreferencesUtils.getInstance().putString("SHOW_FUNCTIONALPUSH_JSON", new Gson().toJson(statisticsMode));
    }
}
