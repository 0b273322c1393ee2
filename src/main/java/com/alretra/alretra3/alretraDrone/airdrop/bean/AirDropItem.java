/*
 * Abstract airdrop entry tied to its owning AirDrop. Subclasses supply markers, a path and a
 * detail fragment, and sorting follows the owner's list order.
 */
package com.alretra.alretra3.alretraDrone.airdrop.bean;

import com.alretra.alretra3.alretraDrone.airdrop.AirDropDetailFragment;
import com.alretra.alretra3.alretraDrone.waypoint.AirMarkerSource;
import com.mapbox.geojson.Point;

import java.util.List;

public abstract class AirDropItem implements Comparable<AirDropItem> {
    /**
     * Stays 0 until setAirDropId is called; AirDrop.removeAirDrop deletes the stored row by this
     * id.
     */
    protected long airDropId;
    protected AirDrop airDrop;

    protected boolean isSelect;

    public AirDropItem(AirDrop airDrop) {
        this.airDrop = airDrop;
    }

    /**
     * Shares only the owner; id and selection start at their defaults.
     */
    public AirDropItem(AirDropItem wayPointItem){
        this(wayPointItem.airDrop);
    }

    public long getAirDropId() {
        return airDropId;
    }

    public void setAirDropId(long airDropId) {
        this.airDropId = airDropId;
    }

    public AirDrop getAirDrop() {
        return airDrop;
    }

    public abstract List<AirMarkerSource> getMarkers() throws Exception;

    public abstract List<Point> getPath() throws Exception;

    public abstract AirDropDetailFragment getDetailFragment();

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns the difference of the two 1-based positions; for example, positions 2 and 5 give -3.
     * An item missing from the list counts as 0 and sorts first.
     */
    @Override
    public int compareTo(AirDropItem wayPointItem) {
        int index = airDrop.getNumber(this);
        int wayPointIndex = airDrop.getNumber(wayPointItem);
        return index - wayPointIndex;
    }
}
