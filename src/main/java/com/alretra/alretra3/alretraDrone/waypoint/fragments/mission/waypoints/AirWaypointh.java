/*
 * A concrete waypoint. It adds a hover delay to the spatial item, supplies the normal and selected
 * waypoint icons, and builds a WaypointDetailFragment bound to itself.
 */
package com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints;

import com.alretra.bean.units.Altitude;
import com.alretra.bean.units.Speed;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.waypoint.MissionDetailFragment;
import com.alretra.alretra3.alretraDrone.waypoint.WaypointDetailFragment;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMission;
import com.mapbox.geojson.Point;

/**
 * A waypoint: fly to the coordinate at the altitude and speed, then wait `delay` seconds.
 */
public class AirWaypointh extends AirSpatialCoordItem {

    /**
     * Held as a float and stored as given, with no range check.
     */
    private float delay;

    public AirWaypointh(AirMission mission, Point coordinate, Altitude altitude, Speed speed, float delay) {
        super(mission, coordinate, altitude, speed);
        this.delay = delay;
    }

    public float getDelay() {
        return delay;
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    @Override
    public MissionDetailFragment getDetailFragment() {
        // Builds a new fragment on each call and binds it to this waypoint through setItem before
        // returning it, so callers can show it at once.
        MissionDetailFragment fragment = new WaypointDetailFragment();
        fragment.setItem(this);
        return fragment;
    }

    @Override
    protected int getIconDrawable() {
        return R.drawable.icon_waypoint_01;
    }

    @Override
    protected int getIconDrawableSelected() {
        return R.drawable.icon_waypoint_02;
    }
}
