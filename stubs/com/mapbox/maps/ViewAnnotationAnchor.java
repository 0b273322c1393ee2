// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps, not served; a renderer): where a view annotation sits against its point.
package com.mapbox.maps;

public enum ViewAnnotationAnchor {
    CENTER, TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
