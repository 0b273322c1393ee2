/*
 * Keeps one drone's ordered mission items and derives numbering, leg distances, path length, path
 * points and markers from that list. Every derived value is recomputed on each call, so nothing is
 * cached. imporMission and clearSelection end by posting a mission-update event. Nothing notifies
 * after direct edits to items, so callers must call notifiyMissionUpdate themselves. Call init
 * before reading the defaults, which stay null until then.
 */
package com.alretra.alretra3.alretraDrone.waypoint.fragments.mission;

import com.alretra.bean.geoTools.GeoTools;
import com.alretra.bean.units.Altitude;
import com.alretra.bean.units.Length;
import com.alretra.bean.units.Speed;
import com.alretra.alretra3.alretraDrone.waypoint.AirMarkerSource;
import com.alretra.alretra3.alretraDrone.waypoint.AirPathSource;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirSpatialCoordItem;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirWaypointh;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * The waypoint mission: an ordered list of items. List order gives each item its number and the
 * path order.
 */
public class AirMission extends AlretraDroneVariable implements AirPathSource {

    /**
     * Sets every item's number, and path points and markers are gathered in this order. getItems
     * returns this same list, not a copy, so edits through it change the mission.
     */
    private final List<AirMissionItem> items = new ArrayList<>();

    private Altitude defaultAltitude;

    private Speed defaultSpeed;

    public AirMission(AlretraDrone myDrone) {
        super(myDrone);
    }

    /** Sets the altitude, in metres, and speed that new waypoints start with. */
    public void init(double altitude) {
        defaultAltitude = new Altitude(altitude);
        // The speed is fixed at 5.0 whatever the altitude, and each init call replaces both
        // defaults with new objects.
        defaultSpeed = new Speed(5.0);
    }

    public Altitude getDefaultAltitude() {
        return defaultAltitude;
    }

    public Speed getDefaultSpeed() {
        return defaultSpeed;
    }

    public List<AirMissionItem> getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** Replaces every item with the imported waypoints. */
    public void imporMission(List<AirWaypointh> waypoints) {
        // Clearing first makes the import a replacement. Waypoints are added as given, so each
        // keeps the mission it was constructed with.
        items.clear();
        items.addAll(waypoints);
        notifiyMissionUpdate();
    }

    /** Deselects every item. */
    public void clearSelection() {
        for (AirMissionItem item : items) {
            item.setSelect(false);
        }
        notifiyMissionUpdate();
    }

    public void notifiyMissionUpdate() {
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MISSION_UPDATE, CommonNotify.DEFAUL);
    }

    /** 1-based number of the item, 0 when it is not in the mission. */
    public Integer getNumber(AirMissionItem item) {
        // A missing item gives indexOf -1, hence 0. With items [A,B,C], getNumber(C) is 3. indexOf
        // scans the list linearly and matches with equals.
        return items.indexOf(item) + 1;
    }

    /** Distance from the spatial item before `item` to `item`; 0 for the first one. */
    public Length getDistanceFromLastWaypoint(AirSpatialCoordItem item) {
        // Walks backwards from the item, skips items that are not spatial, and measures from the
        // nearest spatial one. An item not in the list has index -1, so the loop never runs and 0
        // is returned.
        int index = items.indexOf(item);
        for (int i = index - 1; i >= 0; i--) {
            if (items.get(i) instanceof AirSpatialCoordItem) {
                return GeoTools.getDistance(((AirSpatialCoordItem) items.get(i)).getCoordinate(), item.getCoordinate());
            }
        }
        return new Length(0);
    }

    /**
     * Length of the path through every item; with `closed`, the leg from the last item back to
     * the first is added.
     */
    public Length getMissonLength(boolean closed) {
        List<Point> path = getPathPoints();
        double total = 0;
        // Sums the leg between each consecutive pair. For points P0, P1, P2 this adds d(P0,P1) and
        // d(P1,P2). Zero or one point gives 0.
        for (int i = 1; i < path.size(); i++) {
            total += GeoTools.getDistance(path.get(i - 1), path.get(i)).valueInMeters();
        }
        // The size check keeps an empty path from indexing position -1. For three points the
        // closing leg is d(P2,P0).
        if (closed && path.size() > 1) {
            total += GeoTools.getDistance(path.get(path.size() - 1), path.get(0)).valueInMeters();
        }
        return new Length(total);
    }

    @Override
    public List<Point> getPathPoints() {
        List<Point> points = new ArrayList<>();
        for (AirMissionItem item : items) {
            // Each item contributes its own path points, which may be several or none.
            points.addAll(item.getPath());
        }
        return points;
    }

    @Override
    public List<Point> getNoFlyPathPoints() {
        // No-fly checks use the same points as the flight path.
        return getPathPoints();
    }

    public List<AirMarkerSource> getMarkers() {
        List<AirMarkerSource> markers = new ArrayList<>();
        for (AirMissionItem item : items) {
            markers.addAll(item.getMarkers());
        }
        return markers;
    }
}
