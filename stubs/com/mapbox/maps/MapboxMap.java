// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps, not served; a renderer): the map's camera, style and projection. Styles "load" at once (called back on the main thread);
// pixels and coordinates convert by Web Mercator (512-pixel tiles) around the camera, ignoring bearing and pitch.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public class MapboxMap {
    public interface OnCameraChangeListener {
        void onCameraChanged(CameraState cameraState);
    }

    private final MapView mapView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();
    private Style style;
    private CameraState cameraState = new CameraState(Point.fromLngLat(0, 0), new EdgeInsets(0, 0, 0, 0), 0, 0, 0);

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void loadStyleUri(String styleUri) {
        loadStyleUri(styleUri, null);
    }

    public void loadStyleUri(String styleUri, Style.OnStyleLoaded onStyleLoaded) {
        Style loaded = new Style();
        // The URI is never fetched: any string gives an empty Style on the next main-thread pass,
        // whereas Mapbox loads the style from the URI and can fail.
        main.post(() -> {
            style = loaded;
            if (onStyleLoaded != null) onStyleLoaded.onStyleLoaded(loaded);
        });
    }

    public Style getStyle() {
        return style;
    }

    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (style != null) onStyleLoaded.onStyleLoaded(style);
        else main.post(() -> {
            if (style != null) onStyleLoaded.onStyleLoaded(style);
        });
    }

    public CameraState getCameraState() {
        return cameraState;
    }

    public void setCamera(CameraOptions options) {
        CameraState s = cameraState;
        cameraState = new CameraState(options.getCenter() != null ? options.getCenter() : s.getCenter(),
                options.getPadding() != null ? options.getPadding() : s.getPadding(),
                options.getZoom() != null ? options.getZoom() : s.getZoom(),
                options.getBearing() != null ? options.getBearing() : s.getBearing(),
                options.getPitch() != null ? options.getPitch() : s.getPitch());
        for (OnCameraChangeListener l : new ArrayList<>(cameraChangeListeners)) l.onCameraChanged(cameraState);
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListeners.add(listener);
    }

    public CameraOptions cameraForCoordinates(List<Point> coordinates, EdgeInsets padding, Double bearing, Double pitch) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Point p : coordinates) {
            minX = Math.min(minX, mercatorX(p.longitude()));
            maxX = Math.max(maxX, mercatorX(p.longitude()));
            minY = Math.min(minY, mercatorY(p.latitude()));
            maxY = Math.max(maxY, mercatorY(p.latitude()));
        }
        double width = Math.max(1, mapView.getWidth() - padding.getLeft() - padding.getRight());
        double height = Math.max(1, mapView.getHeight() - padding.getTop() - padding.getBottom());
        // Fits the box by zoom alone; bearing and pitch pass through without changing the fit,
        // whereas Mapbox fits the box to the rotated, tilted camera.
        double zoom = Math.min(log2(width / Math.max(maxX - minX, 1e-12)), log2(height / Math.max(maxY - minY, 1e-12)));
        return new CameraOptions.Builder().center(Point.fromLngLat(longitude((minX + maxX) / 2), latitude((minY + maxY) / 2)))
                .zoom(Math.max(0, Math.min(22, zoom))).bearing(bearing).pitch(pitch).build();
    }

    public CameraOptions cameraForCoordinateBounds(CoordinateBounds bounds, EdgeInsets padding, Double bearing, Double pitch) {
        List<Point> corners = new ArrayList<>();
        corners.add(bounds.getSouthwest());
        corners.add(bounds.getNortheast());
        return cameraForCoordinates(corners, padding, bearing, pitch);
    }

    public ScreenCoordinate pixelForCoordinate(Point coordinate) {
        double scale = Math.pow(2, cameraState.getZoom());
        Point c = cameraState.getCenter();
        // Projects on the flat Web Mercator plane from the view centre and ignores bearing, pitch
        // and padding, all of which Mapbox's projection takes into account.
        return new ScreenCoordinate(mapView.getWidth() / 2.0 + (mercatorX(coordinate.longitude()) - mercatorX(c.longitude())) * scale,
                mapView.getHeight() / 2.0 + (mercatorY(coordinate.latitude()) - mercatorY(c.latitude())) * scale);
    }

    public Point coordinateForPixel(ScreenCoordinate pixel) {
        double scale = Math.pow(2, cameraState.getZoom());
        Point c = cameraState.getCenter();
        return Point.fromLngLat(longitude(mercatorX(c.longitude()) + (pixel.getX() - mapView.getWidth() / 2.0) / scale),
                latitude(mercatorY(c.latitude()) + (pixel.getY() - mapView.getHeight() / 2.0) / scale));
    }

    public List<Point> coordinatesForPixels(List<ScreenCoordinate> pixels) {
        List<Point> points = new ArrayList<>();
        for (ScreenCoordinate p : pixels) points.add(coordinateForPixel(p));
        return points;
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private static double mercatorX(double lon) {
        return (lon + 180) / 360 * 512;
    }

    private static double mercatorY(double lat) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * 512;
    }

    private static double longitude(double x) {
        return x / 512 * 360 - 180;
    }

    private static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / 512))));
    }
}
