// Stand-in for the Mapbox Maps SDK v10's com.mapbox.maps.extension.style.StyleInterface (not served): the layers and
// sources a style holds, by id.
package com.mapbox.maps.extension.style;

public interface StyleInterface {
    boolean styleLayerExists(String layerId);

    void removeStyleLayer(String layerId);

    boolean styleSourceExists(String sourceId);

    void removeStyleSource(String sourceId);
}
