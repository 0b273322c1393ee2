// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.plugin.annotation.generated.PointAnnotation (not served): an icon
// at a point, kept by a PointAnnotationManager.
package com.mapbox.maps.plugin.annotation.generated;

import android.graphics.Bitmap;

import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.mapbox.maps.plugin.annotation.Annotation;

public class PointAnnotation extends Annotation<Point> {
    private Bitmap iconImageBitmap;
    private String iconImage;
    private IconAnchor iconAnchor;
    private Double iconRotate;

    public PointAnnotation(long id, Point point) {
        super(id, point);
    }

    public Point getPoint() {
        return getGeometry();
    }

    public void setPoint(Point point) {
        setGeometry(point);
    }

    public Bitmap getIconImageBitmap() {
        return iconImageBitmap;
    }

    /**
     * This stub only stores the bitmap, while the SDK's setter also sets iconImage to a generated
     * name when iconImage is unset or was generated.
     */
    public void setIconImageBitmap(Bitmap iconImageBitmap) {
        this.iconImageBitmap = iconImageBitmap;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public IconAnchor getIconAnchor() {
        return iconAnchor;
    }

    public void setIconAnchor(IconAnchor iconAnchor) {
        this.iconAnchor = iconAnchor;
    }

    public Double getIconRotate() {
        return iconRotate;
    }

    public void setIconRotate(Double iconRotate) {
        this.iconRotate = iconRotate;
    }
}
