// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps, not served; a renderer): a loaded style; keeps the layers and sources added to it (draws nothing).
package com.mapbox.maps;

import android.graphics.Bitmap;

import com.mapbox.maps.extension.style.StyleInterface;

import java.util.LinkedHashMap;
import java.util.Map;

public class Style implements StyleInterface {
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final Map<String, Object> layers = new LinkedHashMap<>();
    private final Map<String, Object> sources = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new LinkedHashMap<>();

    Style() {
    }

    public void addImage(String imageId, Bitmap bitmap) {
        images.put(imageId, bitmap);
    }

    public void addStyleLayer(String layerId, Object layer) {
        // A layer id already present is overwritten here, whereas Mapbox refuses to add a layer
        // whose id already exists and reports an error.
        layers.put(layerId, layer);
    }

    public void addStyleSource(String sourceId, Object source) {
        sources.put(sourceId, source);
    }

    @Override
    public boolean styleLayerExists(String layerId) {
        return layers.containsKey(layerId);
    }

    @Override
    public void removeStyleLayer(String layerId) {
        layers.remove(layerId);
    }

    @Override
    public boolean styleSourceExists(String sourceId) {
        return sources.containsKey(sourceId);
    }

    @Override
    public void removeStyleSource(String sourceId) {
        sources.remove(sourceId);
    }
}
