/*
 * The list starts empty rather than null. getAlternatePoints returns it without copying, so
 * callers add points to it directly, and setAlternatePoints replaces it with the caller's own
 * list.
 */
package com.alretra.bean.variables;

import java.util.ArrayList;
import java.util.List;

/** One batch of alternate landing points and the time it was planned. */
public class AlternatePointPlanning {
    private String time;
    private List<AlternatePoint> alternatePoints = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<AlternatePoint> getAlternatePoints() {
        return alternatePoints;
    }

    public void setAlternatePoints(List<AlternatePoint> alternatePoints) {
        this.alternatePoints = alternatePoints;
    }
}
