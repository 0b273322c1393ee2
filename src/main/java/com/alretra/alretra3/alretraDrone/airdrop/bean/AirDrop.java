/*
 * Keeps the ordered list of airdrop points for one drone. Each add, remove or reset changes the
 * in-memory list, mirrors the change to the app's dao where applicable, and then posts an
 * ALRETRA_AIRDROP_UPDATE drone event so listeners can redraw. Map code reads the list back through
 * getPathPoints and getMarkers, which flatten each item's own points and markers in list order.
 * init must run before any method that uses app, because app is assigned only there.
 */
package com.alretra.alretra3.alretraDrone.airdrop.bean;

import com.alretra.bean.units.Altitude;
import com.alretra.bean.units.Speed;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.alretraDrone.waypoint.AirMarkerSource;
import com.alretra.alretra3.alretraDrone.waypoint.AirPathSource;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.drone.bean.CommonNotify;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AirDrop extends AlretraDroneVariable implements AirPathSource {

    /**
     * Order matters here: it sets each point's number from getNumber and the order of the path
     * points.
     */
    private List<AirDropItem> airDropList = new ArrayList<>();

    private Speed speed;

    /**
     * Defaults set by init and returned by getCurrentAltitude and getCurrentSpeed; adding points
     * does not change them.
     */
    private Altitude altitude;

    private AlretraDroneApplication app;


    public AirDrop(AlretraDrone myDrone) {
        super(myDrone);
    }

    /**
     * Reads the drone's base altitude once, narrowed to int, and sets the default speed to 5.0.
     */
    public void init() {
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
        int altitude = (int) myDrone.airBaseParameters.getAltitude();
        this.altitude = new Altitude(altitude);
        this.speed = new Speed(5.0);
    }

    public boolean isEmpty() {
        return airDropList.size() < 1;
    }

    public int airDropSize() {
        return airDropList.size();
    }

    public List<AirDropItem> getAirDropList() {
        return airDropList;
    }


    public Altitude getCurrentAltitude() {
        return altitude;
    }

    public Speed getCurrentSpeed() {
        return speed;
    }

    /**
     * Replaces the whole list without writing to the dao; clearing first keeps earlier points from
     * mixing with the imported ones.
     */
    public void imporAirDrop(List<AirDropPointh> wayPointList) {
        this.airDropList.clear();
        this.airDropList.addAll(wayPointList);
        notifiyMissionUpdate();
    }


    /**
     * Clears memory and also deletes every stored airdrop point, unlike hintAirDrop, which leaves
     * stored points in place.
     */
    public void resetAirDrop() {
        this.airDropList.clear();
        app.dao.deleteAirDropPoint();
        notifiyMissionUpdate();
    }

    public void hintAirDrop() {
        this.airDropList.clear();
        notifiyMissionUpdate();
    }

    /**
     * List.remove drops the first element equal to wayPoint, then the dao deletes by its
     * airDropId, which stays 0 unless setAirDropId was called.
     */
    public void removeAirDrop(AirDropItem wayPoint) {
        airDropList.remove(wayPoint);
        app.dao.deleteAirDropPoint(wayPoint.getAirDropId());
        notifiyMissionUpdate();
    }

    /**
     * New points take the drone's current base altitude and a speed of 5.0. They are added at the
     * end of the list and then saved.
     */
    public AirDropItem addAirDrop(Point latLng) {
        AirDropPointh wayPoint = new AirDropPointh(this, latLng, getAltitude(),getSpeed());
        airDropList.add(wayPoint);
        // 保存
        app.dao.saveAirDropItem(wayPoint);
        notifiyMissionUpdate();
        return wayPoint;
    }

    /**
     * bmapPoint becomes the drawn coordinate and path point, realPoint is only stored alongside
     * it, and high gives the altitude.
     */
    public AirDropItem addAirDropPoint(Point bmapPoint, int high, Point realPoint) {
        AirDropPointh wayPoint = new AirDropPointh(this, bmapPoint, new Altitude(high), getSpeed(), realPoint);
        airDropList.add(wayPoint);
        // 保存
        app.dao.saveAirDropItem(wayPoint);
        notifiyMissionUpdate();
        return wayPoint;
    }


    public void notifiyMissionUpdate(){
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIRDROP_UPDATE, CommonNotify.DEFAUL);
    }

    private Altitude getLastAltitude() {
        Altitude lastAltitude;
        try {
            lastAltitude = ((AirDropCoordItem) airDropList.get(airDropList.size() - 1)).getAltitude();
        } catch (Exception e) {
            lastAltitude = altitude;
        }
        return lastAltitude;
    }

    private Speed getLastSpeed() {
        Speed lastSpeed;
        try {
            lastSpeed = ((AirDropCoordItem) airDropList.get(airDropList.size() - 1)).getSpeed();
        } catch (Exception e) {
            lastSpeed = speed;
        }
        return lastSpeed;
    }

    /**
     * Built fresh on every call, so a change to the base altitude affects only points added
     * afterwards.
     */
    private Altitude getAltitude(){
        return new Altitude((int)myDrone.airBaseParameters.getAltitude());
    }
    private Speed getSpeed(){
        return new Speed(5.0);
    }

    /**
     * Reverses the list in memory only. Every point's number from getNumber changes; for example,
     * the first of four points becomes 4.
     */
    public void reverse() {
        Collections.reverse(airDropList);
        notifiyMissionUpdate();
    }


    /**
     * Items whose getPath throws are skipped with a printed stack trace, so the path can have
     * fewer points than the list has items.
     */
    @Override
    public List<Point> getPathPoints() {
        List<Point> latgPaths = new ArrayList<>();
        for (final AirDropItem wayPointItem: airDropList) {
            try {
                latgPaths.addAll(wayPointItem.getPath()) ;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return latgPaths;
    }

    @Override
    public List<Point> getNoFlyPathPoints() {
        List<Point> latgPaths = new ArrayList<>();
        for (final AirDropItem wayPointItem: airDropList) {
            try {
                latgPaths.addAll(wayPointItem.getPath()) ;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return latgPaths;
    }

    public List<AirMarkerSource> getMarkers() {
        List<AirMarkerSource> latgMarkers = new ArrayList<>();
        for (final AirDropItem wayPointItem: airDropList) {
            try {
                latgMarkers.addAll(wayPointItem.getMarkers()) ;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return latgMarkers;
    }

    /**
     * 获取航点编号
     */
    public Integer getNumber(AirDropItem wayPointItem) {
        // Returns a 1-based position; an item not in the list gives indexOf -1 plus 1, which is 0.
        return airDropList.indexOf(wayPointItem) + 1;
    }

    /**
     * 是否包含指定航点
     */
    public boolean hasItem(AirDropItem wayPointItem) {
        return airDropList.contains(wayPointItem);
    }

    /**
     * Matches by identity, not equals. A null argument clears every selection, and an item not in
     * the list also leaves every item unselected.
     */
    public void setSelect(AirDropItem airDropItem){
        for (AirDropItem item: airDropList) {
            if ( airDropItem == null){
                item.setSelect(false);
            }else {
                if (item == airDropItem) {
                    item.setSelect(true);
                }else {
                    item.setSelect(false);
                }
            }
        }
    }
}
