/*
 * Builds one row per waypoint in a history list, showing its number, its altitude and, when a home
 * point is set, its distance from that point. The list is held by reference and setPathRecordValue
 * swaps it without refreshing, so the caller has to trigger the redraw. Tapping a row's right-hand
 * area passes that row's position to the delete listener.
 */
package com.alretra.alretra3.module.control.waypoint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.bean.geoTools.GeoTools;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.ItemModleWaypointHisBinding;
import com.alretra.alretra3.alretraDrone.listioner.OnDeleteListioner;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirWaypointh;
import com.mapbox.geojson.Point;

import java.util.List;

public class WaypointHisAdapter extends BaseAdapter {
    private boolean delete=false;
    private Context mContext;
    /**
     * Every entry must be an AirWaypointh, because getView casts each item to that type.
     */
    private List<AirMissionItem> waypoints;
    private OnDeleteListioner mOnDeleteListioner;
    public WaypointHisAdapter(Context context, List<AirMissionItem> waypoints){
        this.mContext=context;
        this.waypoints=waypoints;
    }
    public void setAirHomePoint(Point airHomePoint) {
        this.airHomePoint = airHomePoint;
    }

    /**
     * Stays null until setAirHomePoint is called; while it is null, the distance part of each row
     * is empty.
     */
    private Point airHomePoint;
    public void setPathRecordValue(List<AirMissionItem> waypoints){
        this.waypoints=waypoints;
    }
    public void setDelete(boolean delete) {
        this.delete = delete;
    }
    public boolean isDelete() {
        return delete;
    }


    public void setOnDeleteListioner(OnDeleteListioner listioner) {
        this.mOnDeleteListioner = listioner;
    }

    @Override
    public int getCount() {
        return waypoints.size();
    }

    @Override
    public Object getItem(int position) {
        return waypoints.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh binding on every call, so convertView is not reused and no earlier row's text or
        // listener remains.
        ItemModleWaypointHisBinding binding = ItemModleWaypointHisBinding.inflate(LayoutInflater.from(mContext));
        AirWaypointh airWaypointh = (AirWaypointh) waypoints.get(position);
        String mNumberStr = mContext.getResources().getString(R.string.h501m_waypoint_his_number_str);
        // Numbers start at 1, so position 0 shows as waypoint 1.
        binding.wpNumber.setText(String.format(mNumberStr, "" + (position+1)));
        String mInfoHigth = String.format(mContext.getResources().getString(R.string.h501m_waypoint_his_number_info_hight), "" + airWaypointh.getAltitude());
        String mInfoDistance = mContext.getResources().getString(R.string.h501m_waypoint_his_number_info_distance);
        String mDistance="";
        if(airHomePoint!=null){
            //获得航点到返航点的距离
            if (GeoTools.getDistance(airHomePoint, airWaypointh.getRealPoint()).valueInMeters() < 1) {
                mDistance=String.format(mInfoDistance, "0 m");
            } else {
                mDistance=String.format(mInfoDistance, GeoTools.getDistance(airHomePoint, airWaypointh.getRealPoint()).toString());
            }
        }
        // Four spaces separate altitude and distance; without a home point the row shows the
        // altitude text followed by the spaces alone.
        binding.wpInfo.setText(mInfoHigth + "    " + mDistance);
        LogX.e("dev.user log ==========("+String.valueOf(airHomePoint)+")  ("+airWaypointh.getRealPoint().toString());
        binding.rightLay.setOnClickListener(v->{
            if (mOnDeleteListioner != null) {
                // The same position is passed as both arguments.
                mOnDeleteListioner.onDelete(position, position);
            }
        });
        return binding.getRoot();
    }
}
