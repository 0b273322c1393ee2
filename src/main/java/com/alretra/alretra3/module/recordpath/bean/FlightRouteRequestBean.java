/*
 * Bundles an app ID with a list of FlightRouteBean paths. Its toString prints the ID in single
 * quotes and the list through List.toString, which calls toString on each path.
 */
package com.alretra.alretra3.module.recordpath.bean;

import java.util.List;

public class FlightRouteRequestBean {

    private String appID;
    private List<FlightRouteBean> paths;

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public List<FlightRouteBean> getPaths() {
        return paths;
    }

    public void setPaths(List<FlightRouteBean> paths) {
        this.paths = paths;
    }

    @Override
    public String toString() {
        return "{" +
                "appID='" + appID + '\'' +
                ", paths=" + paths +
                '}';
    }
}
