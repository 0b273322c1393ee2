/*
 * Base for mission items. Each holds its owning mission and a selection flag, while subclasses
 * supply markers, path points and a detail fragment. Ordering comes from the mission's numbering.
 */
package com.alretra.alretra3.alretraDrone.waypoint.fragments.mission;

import com.alretra.alretra3.alretraDrone.waypoint.AirMarkerSource;
import com.alretra.alretra3.alretraDrone.waypoint.MissionDetailFragment;
import com.mapbox.geojson.Point;

import java.util.List;

/**
 * One item of the waypoint mission. Items compare by their position in the owning mission.
 */
public abstract class AirMissionItem implements Comparable<AirMissionItem> {
    protected AirMission mission;

    protected boolean isSelect;

    public AirMissionItem(AirMission mission) {
        this.mission = mission;
    }

    public AirMission getMission() {
        return mission;
    }

    public abstract List<AirMarkerSource> getMarkers();

    public abstract List<Point> getPath();

    public abstract MissionDetailFragment getDetailFragment();

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int compareTo(AirMissionItem item) {
        // Subtracts 1-based numbers taken from this item's mission, so earlier items sort first.
        // An item not in that mission numbers 0 and sorts before all others.
        return mission.getNumber(this) - mission.getNumber(item);
    }
}
