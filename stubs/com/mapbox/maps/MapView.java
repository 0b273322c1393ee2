// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps, not served; a renderer): the map view (Context, AttributeSet). It draws nothing; its map, view
// annotations and plugins keep what the app gives them. A snapshot has no image (null).
package com.mapbox.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.maps.viewannotation.ViewAnnotationManager;

import java.util.HashMap;
import java.util.Map;

public class MapView extends FrameLayout {
    public interface OnSnapshotReady {
        void onSnapshotReady(Bitmap bitmap);
    }

    private final MapboxMap mapboxMap = new MapboxMap(this);
    private final ViewAnnotationManager viewAnnotationManager = new ViewAnnotationManager(this);
    private final Map<Class<?>, Object> plugins = new HashMap<>();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    public ViewAnnotationManager getViewAnnotationManager() {
        return viewAnnotationManager;
    }

    @SuppressWarnings("unchecked")
    public <T> T getPlugin(Class<T> type, java.util.function.Supplier<T> create) {
        Object plugin = plugins.get(type);
        if (plugin == null) plugins.put(type, plugin = create.get());
        return (T) plugin;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        plugins.clear();
    }

    /**
     * Always null here, whereas Mapbox's MapView returns a bitmap of the rendered map.
     */
    public Bitmap snapshot() {
        return null;
    }

    public void snapshot(OnSnapshotReady listener) {
        // The listener always gets null at once, never a rendered image.
        listener.onSnapshotReady(null);
    }
}
