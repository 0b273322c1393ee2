/*
 * Callbacks from the flight map to its host: map taps, marker drag progress and end, taps on
 * mission or air-drop items, and focus taps. getFocusMark lets the map ask the host for its
 * current focus annotation.
 */
package com.alretra.alretra3.alretraDrone.listioner;

import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropItem;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;

/** User actions on the flight map. */
public interface OnMapInteraction {
    void onMapClick(Point point);

    void onMarkerDrag();

    void onMarkerDragFinished();

    void onItemClick(AirMissionItem item);

    void onAirDropItemClick(AirDropItem airDropItem);

    void onFocusClick();

    PointAnnotation getFocusMark();
}
