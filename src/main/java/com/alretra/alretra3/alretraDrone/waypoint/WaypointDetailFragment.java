/*
 * Overrides only getResource, so all behaviour besides the layout choice comes from
 * MissionDetailFragment.
 */
package com.alretra.alretra3.alretraDrone.waypoint;

import com.alretra.alretra3.R;

/** Detail panel of a waypoint: its number and its distance from home. */
public class WaypointDetailFragment extends MissionDetailFragment {

    @Override
    protected int getResource() {
        return R.layout.fragment_editor_waypoint_detail;
    }
}
