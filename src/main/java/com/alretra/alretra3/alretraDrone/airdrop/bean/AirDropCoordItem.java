/*
 * Base for airdrop points that sit at one map coordinate and carry an altitude and a speed. Each
 * instance is its own single marker and its own one-point path, which AirDrop flattens for the
 * map. The marker icon is chosen from two subclass drawables by the inherited isSelect flag, so a
 * selection change shows once update redraws the annotation.
 */
package com.alretra.alretra3.alretraDrone.airdrop.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.alretra.bean.units.Altitude;
import com.alretra.bean.units.Speed;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.alretraDrone.waypoint.AirMarkerSource;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirGenericMarker;
import com.alretra.alretra3.utils.Utils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class AirDropCoordItem extends AirDropItem implements AirMarkerSource {

    private Point coordinate;

    /**
     * 高度
     */
    private Altitude altitude;

    private Speed speed;

    /**
     * Stored next to coordinate but not used for drawing or for the path; it is null when the
     * four-argument constructor is used.
     */
    private Point realPoint;

    /**
     * Field initializers run after super() and before the constructor body, so app is ready in the
     * copy constructor's fallback branch.
     */
    private AlretraDroneApplication app = AlretraDroneApplication.getInstance();

    public AirDropCoordItem(AirDrop airDrop, Point coordinate, Altitude altitude, Speed speed) {
        super(airDrop);
        this.coordinate = coordinate;
        this.altitude = altitude;
        this.speed = speed;
    }

    public AirDropCoordItem(AirDrop airDrop, Point coordinate, Altitude altitude, Speed speed, Point realPoint) {
        super(airDrop);
        this.coordinate = coordinate;
        this.altitude = altitude;
        this.realPoint = realPoint;
        this.speed = speed;
    }

    /**
     * Copies coordinate, altitude and speed from another coordinate item. Any other item type gets
     * point (0,0), the drone's base altitude and a speed of 5.0.
     */
    public AirDropCoordItem(AirDropItem wayPointItem) {
        super(wayPointItem);

        if (wayPointItem instanceof AirDropCoordItem) {
            AirDropCoordItem airDropCoordItem = (AirDropCoordItem) wayPointItem;
            this.coordinate = airDropCoordItem.getCoordinate();
            this.altitude = airDropCoordItem.getAltitude();
            this.speed = airDropCoordItem.getSpeed();

        } else {
            this.coordinate = Point.fromLngLat(0,0);
            this.altitude = new Altitude(app.drone.airBaseParameters.getAltitude());
            this.speed = new Speed(5.0);
        }
    }


    /**
     * The BOTTOM anchor puts the icon's bottom edge on the coordinate instead of centring the icon
     * there.
     */
    @Override
    public PointAnnotationOptions build(Context context) {
        PointAnnotationOptions pointAnnotationOptions = AirGenericMarker.build(this.coordinate);
        pointAnnotationOptions.withIconImage(getIcon(context));
        pointAnnotationOptions.setIconAnchor(IconAnchor.BOTTOM);
        return pointAnnotationOptions;
    }

    /**
     * Reapplies point, icon and anchor to an existing annotation, so moves and selection changes
     * appear without recreating it.
     */
    @Override
    public void update(PointAnnotation pointAnnotation, Context context) {
        pointAnnotation.setPoint(coordinate);
        pointAnnotation.setIconImageBitmap(getIcon(context));
        pointAnnotation.setIconAnchor(IconAnchor.BOTTOM);
    }


    @Override
    public List<AirMarkerSource> getMarkers() {
        List<AirMarkerSource> markerSources = new ArrayList<>();
        markerSources.add(this);
        return markerSources;

    }

    /**
     * Exactly one point, the drawn coordinate.
     */
    @Override
    public List<Point> getPath() throws Exception {
        List<Point> pathPoints = new ArrayList<>();
        pathPoints.add(coordinate);
        return pathPoints;
    }


    protected abstract int getIconDrawable();
    protected abstract int getIconDrawableSelected();

    /**
     * The subclass supplies both drawable resource ids; the selected one is used while isSelect is
     * true.
     */
    protected Bitmap getIcon(Context context) {
        int resId = isSelect ? getIconDrawableSelected() : getIconDrawable();
        Drawable drawable = ContextCompat.getDrawable(context, resId);

        return Utils.drawableToBitampAirDrop(drawable);
    }

    public void setCoordinate(Point coordinate) {
        this.coordinate = coordinate;
    }

    public Point getCoordinate() {
        return coordinate;
    }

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

    @Override
    public String toString() {
        return "AirDropCoordItem [coordinate=" + coordinate.latitude() +coordinate.longitude() + ", altitude="
                + altitude + "]";
    }
}
