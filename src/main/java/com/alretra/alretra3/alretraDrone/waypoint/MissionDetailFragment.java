/*
 * Shows one mission item in an untitled dialog, with its number in the mission and its summed
 * distance from home. Subclasses choose the layout through getResource. setItem must run before
 * the view is built, because setupViews reads the item. Once the view exists, the fragment
 * compares itself with the host activity's current detail fragment; if they differ, it dismisses
 * itself and asks the activity to show its item instead.
 */
package com.alretra.alretra3.alretraDrone.waypoint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alretra.bean.units.Length;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.R;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMission;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirSpatialCoordItem;
import com.alretra.alretra3.module.control.AirControlActivity;
import com.bridalor.application.AlretraApplication;

public abstract class MissionDetailFragment extends DialogFragment {
    protected RelativeLayout rlDetailWaypointRoot;
    protected AirMission mission;
    /**
     * Item being shown; it stays null until setItem is called.
     */
    protected AirMissionItem waypointhItem;
    protected AlretraDroneApplication app;

    public MissionDetailFragment(){}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the host is an AirControlActivity; any other host throws ClassCastException
        // here.
        AirControlActivity lpActivity = (AirControlActivity)getActivity();
        // This is a reference comparison: any instance other than the activity's current one hands
        // its item back to the activity instead of staying visible.
        if (lpActivity.getItemDetailFragment() != this) {
            dismiss();
            lpActivity.switchItemDetail(this.waypointhItem);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // you can use STYLE_NO_FRAME to remove the border
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getResource(), null);
        setupViews(view);
        return view;
    }

    protected void setupViews(View view) {
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        mission = app.getAirMission();
        rlDetailWaypointRoot = (RelativeLayout) view.findViewById(R.id.rlDetailWaypointRoot);
        rlDetailWaypointRoot.setOnClickListener(v -> {
            // clicks on the root are consumed and ignored
        });
        TextView waypointIndex = (TextView) view.findViewById(R.id.WaypointIndex);
        waypointIndex.setText(mission.getNumber(waypointhItem).toString());

        //set now the distance value
        TextView distanceFromHomeView = (TextView) view.findViewById(R.id.DistanceValue);
        try{
            double totalDistance = 0;
            int index = mission.getItems().indexOf(waypointhItem);
            // Walks back from the item's own index down to 1, adding each item's distance from its
            // predecessor, so index 0 is never added. For an item at index 3, this sums the legs
            // of items 3, 2 and 1. An item missing from the list gives an index of -1, so the
            // total stays 0.
            while(index > 0) //adds all the distances from home
            {
                AirSpatialCoordItem previousMarker = (AirSpatialCoordItem) mission.getItems().get(index);
                Length distanceToMarker = mission.getDistanceFromLastWaypoint(previousMarker);
                totalDistance += distanceToMarker.valueInMeters();
                index--;
            }
            String finalString = String.format(getResources().getString(R.string.h501m_distance_to_home), new Length(totalDistance));
            distanceFromHomeView.setText(finalString);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public AirMissionItem getItem() {
        return waypointhItem;
    }

    public void setItem(AirMissionItem waypoint) {
        this.waypointhItem = waypoint;
    }

    protected abstract int getResource();
}
