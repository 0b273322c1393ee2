/*
 * Concrete airdrop point that sets the selected and unselected icon resources and opens a waypoint
 * detail fragment bound to this point. All other behaviour comes from AirDropCoordItem.
 */
package com.alretra.alretra3.alretraDrone.airdrop.bean;

import com.alretra.bean.units.Altitude;
import com.alretra.bean.units.Speed;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.airdrop.AirDropDetailFragment;
import com.alretra.alretra3.alretraDrone.airdrop.AirDropWaypointFragment;
import com.mapbox.geojson.Point;

public class AirDropPointh extends AirDropCoordItem {
    public AirDropPointh(AirDropItem wayPointItem) {
        super(wayPointItem);
    }
    public AirDropPointh(AirDrop airDrop, Point coordinate, Altitude altitude, Speed speed, Point realPoint) {
        super(airDrop, coordinate, altitude,speed, realPoint);
    }

    public AirDropPointh(AirDrop airDrop, Point coordinate, Altitude altitude, Speed speed) {
        super(airDrop, coordinate, altitude, speed);
    }

    /**
     * Returns a new fragment on each call, already given this point through setItem.
     */
    @Override
    public AirDropDetailFragment getDetailFragment() {
        AirDropDetailFragment fragment = new AirDropWaypointFragment();
        fragment.setItem(this);
        return fragment;
    }

    /**
     * Used by AirDropCoordItem.getIcon while the point is not selected.
     */
    @Override
    protected int getIconDrawable() {
        return R.drawable.image_airdrop_unselect;
    }

    @Override
    protected int getIconDrawableSelected() {
        return R.drawable.image_airdrop_select;
    }
}
