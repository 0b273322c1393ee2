/*
 * Base for items fixed at one point. It stores coordinate, altitude, speed and an optional
 * recorded point, and serves as its own marker source. build creates annotation options and update
 * refreshes an existing annotation; both take the icon from getIcon, which picks the subclass's
 * normal or selected drawable by isSelect. A marker therefore changes look only when update runs
 * after setSelect.
 */
package com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.alretra.bean.units.Altitude;
import com.alretra.bean.units.Speed;
import com.alretra.alretra3.alretraDrone.waypoint.AirMarkerSource;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMission;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem;
import com.alretra.alretra3.utils.Utils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A mission item at one coordinate and altitude. It is its own map marker and its path is that
 * one point. realPoint is the drone position recorded for the point, when there is one.
 */
public abstract class AirSpatialCoordItem extends AirMissionItem implements AirMarkerSource {

    private Point coordinate;
    private Altitude altitude;
    private Speed speed;
    private Point realPoint;

    public AirSpatialCoordItem(AirMission mission, Point coordinate, Altitude altitude, Speed speed) {
        super(mission);
        this.coordinate = coordinate;
        this.altitude = altitude;
        this.speed = speed;
    }

    @Override
    public PointAnnotationOptions build(Context context) {
        // Only the icon is added on top of AirGenericMarker's base options for the coordinate.
        PointAnnotationOptions options = AirGenericMarker.build(coordinate);
        options.withIconImage(getIcon(context));
        return options;
    }

    @Override
    public void update(PointAnnotation pointAnnotation, Context context) {
        // Position, icon and bottom anchor are all reset each time, so a moved or reselected item
        // shows its current state.
        pointAnnotation.setPoint(coordinate);
        pointAnnotation.setIconImageBitmap(getIcon(context));
        pointAnnotation.setIconAnchor(IconAnchor.BOTTOM);
    }

    @Override
    public List<AirMarkerSource> getMarkers() {
        // A fresh list holding just this item, so a caller can add to it without touching the
        // item.
        List<AirMarkerSource> markers = new ArrayList<>();
        markers.add(this);
        return markers;
    }

    @Override
    public List<Point> getPath() {
        // A fresh one-point list, which the mission joins with the others to form its path.
        List<Point> path = new ArrayList<>();
        path.add(coordinate);
        return path;
    }

    protected abstract int getIconDrawable();

    protected abstract int getIconDrawableSelected();

    protected Bitmap getIcon(Context context) {
        // Converts the drawable to a bitmap again on every call.
        int resId = isSelect ? getIconDrawableSelected() : getIconDrawable();
        return Utils.drawableToBitamp(ContextCompat.getDrawable(context, resId));
    }

    public Point getCoordinate() {
        return coordinate;
    }

    /**
     * The new coordinate reaches the map only through a later build or update.
     */
    public void setCoordinate(Point coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * Null until setRealPoint is called.
     */
    public Point getRealPoint() {
        return realPoint;
    }

    public void setRealPoint(Point realPoint) {
        this.realPoint = realPoint;
    }

    public Altitude getAltitude() {
        return altitude;
    }

    public void setAltitude(Altitude altitude) {
        this.altitude = altitude;
    }

    public Speed getSpeed() {
        return speed;
    }

    public void setSpeed(Speed speed) {
        this.speed = speed;
    }
}
