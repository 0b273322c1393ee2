/*
 * Stores and loads flight routes, their waypoints, alternate points and airdrop points in a local
 * SQLite database reached through DBHelper. Each write method opens its own writable database,
 * runs one insert, update or delete, and closes it. The query methods that take a SQLiteDatabase
 * leave opening and closing to the caller and return a cursor, which the matching list method
 * turns into beans. Waypoints are tagged with the drone's current select mode when inserted, and
 * selectById, listAirline and listWaypoint keep only rows whose tag matches that mode again.
 * saveMission and saveMission501M tie this together through the application's current airline:
 * they refresh its length, count and date, read its stored waypoints, then either replace them or
 * create a new airline row and attach the waypoints to its new id.
 */
package com.alretra.alretra3.database.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.bean.units.Altitude;
import com.alretra.bean.units.Speed;
import com.alretra.bean.variables.AirLine;
import com.alretra.bean.variables.AlternatePoint;
import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDrop;
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropItem;
import com.alretra.alretra3.alretraDrone.airdrop.bean.AirDropPointh;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem;
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirWaypointh;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public class Dao {
    /**
     * Supplies airBaseParameters, whose select mode is written into each waypoint row and compared
     * against when rows are read back.
     */
    private AlretraDrone drone;
    /**
     * Used only to build a new DBHelper in each method that opens a database itself.
     */
    private Context context;
    /**
     * Holds the current airline and air mission that the save methods read and update, and the
     * airdrop list that is patched after an airdrop insert.
     */
    private AlretraDroneApplication app;

    public Dao(AlretraDrone drone, Context context) {
        this.drone = drone;
        this.context = context;
        // The shared application must be a AlretraDroneApplication, otherwise this cast throws
        // ClassCastException.
        app = (AlretraDroneApplication) AlretraApplication.getApplication();
    }

    /**
     * Removes the airline row whose _linne_id matches and returns the number of rows deleted, 0
     * when none match; the id is placed in the where clause as a quoted literal.
     */
    public int deleteAirlineByid(int irlineid) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int i = db.delete("airline",
                "(_linne_id = '" + irlineid + "')", null);
        db.close();
        return i;
    }
    /**
     * Removes the alternate point with this id and returns how many rows were deleted, 0 when none
     * match.
     */
    public int deleteAlternatePointByid(int alternateid) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int i = db.delete("alternatepoint",
                "(_alternatepoint_id = '" + alternateid + "')", null);
        db.close();
        return i;
    }
    /**
     * A null where clause deletes every alternate point; the return value is the number of rows
     * removed.
     */
    public int deleteAlternatePoint() {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int i = db.delete("alternatepoint",null,null);
        db.close();
        return i;
    }

    /**
     * Removes every waypoint whose line_id matches, whatever its airType, so waypoints stored
     * under other select modes are deleted too.
     */
    public int deleteWaypointsbyAirlineid(int airlinenum) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int i = db.delete("waypont",
                "(line_id = '" + airlinenum + "')", null);
        db.close();
        return i;
    }

    /**
     * Returns all airline rows ordered by id; the column order here is what listAirline reads by
     * index, so the two must change together. The caller owns db and must close the cursor.
     */
    public Cursor getAirLines(SQLiteDatabase db){
        return db.query("airline", new String[]{
                        "_linne_id",//0
                        "num",//1
                        "length",//2
                        "date",//3
                },
                null,
                null,
                null,
                null,
                "_linne_id");
    }

    /**
     * Walks the cursor from its first row; on an empty cursor moveToFirst leaves it after the last
     * row and an empty list comes back. An airline is kept only when selectById finds that its
     * first stored waypoint carries the current select mode, so airlines without waypoints, or
     * saved under another mode, are left out. selectById runs twice per row, once for the log line
     * and once for the filter, each time opening its own database. The cursor is not closed here.
     */
    public List<AirLine> listAirline(Cursor cursor){
        List<AirLine> airlineList = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            AirLine airLine = new AirLine();
            int id = cursor.getInt(0);
            airLine.setAirline_id(id);
            airLine.setAirline_num(cursor.getInt(1));
            airLine.setAirline_length(cursor.getDouble(2));
            airLine.setAirling_date(cursor.getLong(3));
            LogX.e("selectById:"+selectById(id));
            if (selectById(cursor.getInt(0))){
                airlineList.add(airLine);
            }
            cursor.moveToNext();
        }
        return airlineList;
    }

    /**
     * Returns all alternate points ordered by id, in the column order getAlternatePointLists reads
     * by index; the caller owns db and the cursor.
     */
    public Cursor getAlternatePointCursor(SQLiteDatabase db){
        return db.query("alternatepoint", new String[]{
                        "_alternatepoint_id",//0
                        "alternatepoint_lat",//1
                        "alternatepoint_lon",//2
                        "alternatepoint_title",//3
                        "alternatepoint_time",//4
                        "alternatepoint_batch",//5
                },
                null,
                null,
                null,
                null,
                "_alternatepoint_id");
    }

    /**
     * Copies every row into an AlternatePoint with no filtering; the selectById result, looked up
     * with the alternate point id used as a line id, is only logged.
     */
    public List<AlternatePoint> getAlternatePointLists(Cursor cursor){
        List<AlternatePoint> airlineList = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            AlternatePoint alternatePoint = new AlternatePoint();
            int id = cursor.getInt(0);
            alternatePoint.setAlternate_id(cursor.getInt(0));
            alternatePoint.setAlternate_lat(cursor.getDouble(1));
            alternatePoint.setAlternate_lon(cursor.getDouble(2));
            alternatePoint.setAlternate_title(cursor.getString(3));
            alternatePoint.setAlternate_time(cursor.getString(4));
            alternatePoint.setAlternate_batch(cursor.getInt(5));
            LogX.e("selectById:"+selectById(id));
                airlineList.add(alternatePoint);
            cursor.moveToNext();
        }
        return airlineList;
    }


    /**
     * Selects rows whose _alternatepoint_id equals id through a bound argument, in the column
     * order getAlternatePointListsById reads by index.
     */
    public Cursor getAlternatePointCursorById(SQLiteDatabase db,int id){
        return db.query("alternatepoint", new String[]{
                        "_alternatepoint_id",//0
                        "alternatepoint_lat",//1
                        "alternatepoint_lon",//2
                        "alternatepoint_title",//3
                        "alternatepoint_time",//4
                        "alternatepoint_batch",//5
                },
                "_alternatepoint_id=?",
                new String[]{
                        String.valueOf(id)
                },
                null,
                null,
                null);
    }

    /**
     * Reads rows exactly as getAlternatePointLists does, so a cursor from
     * getAlternatePointCursorById with no matching row yields an empty list.
     */
    public List<AlternatePoint> getAlternatePointListsById(Cursor cursor){
        List<AlternatePoint> airlineList = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            AlternatePoint alternatePoint = new AlternatePoint();
            int id = cursor.getInt(0);
            alternatePoint.setAlternate_id(cursor.getInt(0));
            alternatePoint.setAlternate_lat(cursor.getDouble(1));
            alternatePoint.setAlternate_lon(cursor.getDouble(2));
            alternatePoint.setAlternate_title(cursor.getString(3));
            alternatePoint.setAlternate_time(cursor.getString(4));
            alternatePoint.setAlternate_batch(cursor.getInt(5));
            LogX.e("selectById:"+selectById(id));
            airlineList.add(alternatePoint);
            cursor.moveToNext();
        }
        return airlineList;
    }

    public boolean selectById(int id) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("waypont", getColumns(),
                "line_id=?",
                new String[]{
                        String.valueOf(id)
                },
                null,
                null,
                null);
        try {
            cursor.moveToFirst();
            if (!cursor.isAfterLast()){
               return cursor.getString(0).equals(drone.airBaseParameters.getAirSelectMode());
            }else return false;
        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null!=cursor){
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Single-column projection used by selectById, so index 0 there is airType.
     */
    private String[] getColumns() {
        String[] colums = {
                "airType",
        };
        return colums;
    }


    /**
     * Opens a writable database that it does not close and returns a cursor over the line's
     * waypoints ordered by pointIndex, in the column order listWaypoint reads by index. The caller
     * must release both the cursor and its database, as the save methods do with
     * closeWaypointCursor.
     */
    public Cursor Airline2WayPoints(int airlineid){
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.query("waypont", new String[]{
                        "_id",//0
                        "line_id",//1
                        "pointIndex",//2
                        "wpLng",//3
                        "wpLat",//4
                        "alttitude",//5
                        "delay",//6
                        "date",
                        "speed",
                        "wait_time",
                        "airType"
                },
                "(line_id = '" + airlineid + "')",
                null,
                null,
                null,
                 "pointIndex");
    }

    /**
     * Builds AirWaypointh objects only from rows whose airType at index 10 equals the current
     * select mode. It reads longitude from index 3, latitude from 4, altitude from 5, speed from 8
     * and wait time from 9, all as floats; id, line_id, pointIndex, delay and date are not used.
     * Each waypoint is attached to the application's current air mission, and the cursor stays
     * open.
     */
    public List<AirWaypointh> listWaypoint(Cursor cursor){
        List<AirWaypointh> waypointList = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            AirWaypointh waypointh = null;
            float lat = cursor.getFloat(4);
            float lng = cursor.getFloat(3);
            float alt = cursor.getFloat(5);
            float speed = cursor.getFloat(8);
            float wait_time = cursor.getFloat(9);
            if(cursor.getString(10).equals(drone.airBaseParameters.getAirSelectMode())){
                waypointh = new AirWaypointh(app.getAirMission(),
                        Point.fromLngLat(lng,lat), new Altitude(alt),
                        new Speed(speed), wait_time);
                waypointList.add(waypointh);
            }


            cursor.moveToNext();
        }
        return waypointList;
    }

    /**
     * Performs the same delete as deleteWaypointsbyAirlineid; the save methods use this one before
     * re-inserting a line's waypoints.
     */
    public int deleteWaypointByArelineid(int airlinenum) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int i = db.delete("waypont",
                "(line_id = '" + airlinenum + "')", null);
        db.close();
        return i;
    }

    /**
     * Writes num, length and date back to the row matching the airline's id; an id with no row
     * changes nothing, and the updated row count is not returned.
     */
    private void updateAirline(AirLine airLine) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.clear();
        values.put("num", airLine.getAirline_num());
        values.put("length", airLine.getAirline_length());
        values.put("date", airLine.getAirling_date());
        db.update("airline", values,
                "(_linne_id = '" + airLine.getAirline_id() + "')", null);
        db.close();
    }

    /**
     * Inserts num, length and date and leaves the id to the database. The return is the new row
     * id, or -1 when the insert fails; the save methods store it as the airline's id.
     */
    private long insetAirLine(AirLine airLine) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.clear();
        values.put("num", airLine.getAirline_num());
        values.put("length", airLine.getAirline_length());
        values.put("date", airLine.getAirling_date());
        long ret = db.insert("airline", null, values);
        db.close();
        return ret;
    }

    /**
     * Overwrites all five value columns of the row whose id matches the point's id; the row count
     * is not returned.
     */
    public void updateAlternatePoint(AlternatePoint alternatePoint){
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.clear();
        values.put("alternatepoint_lat", alternatePoint.getAlternate_lat());
        values.put("alternatepoint_lon", alternatePoint.getAlternate_lon());
        values.put("alternatepoint_title", alternatePoint.getAlternate_title());
        values.put("alternatepoint_time", alternatePoint.getAlternate_time());
        values.put("alternatepoint_batch", alternatePoint.getAlternate_batch());
        db.update("alternatepoint",values,
                "(_alternatepoint_id = '" + alternatePoint.getAlternate_id() + "')", null);
        db.close();
    }

    /**
     * Inserts a new alternate point and returns its row id, or -1 on failure; the point object's
     * own id is not written.
     */
    public long insetAlternatePoint(AlternatePoint alternatePoint){
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.clear();
        values.put("alternatepoint_lat", alternatePoint.getAlternate_lat());
        values.put("alternatepoint_lon", alternatePoint.getAlternate_lon());
        values.put("alternatepoint_title", alternatePoint.getAlternate_title());
        values.put("alternatepoint_time", alternatePoint.getAlternate_time());
        values.put("alternatepoint_batch", alternatePoint.getAlternate_batch());
        long ret = db.insert("alternatepoint", null, values);
        db.close();
        return ret;
    }

    /**
     * Stores one waypoint under the given airline id, taking altitude and speed through
     * valueInMeters and the waypoint's delay as wait_time, while the delay column is fixed at 0.
     * The airType column receives the current select mode, which is what later lets listWaypoint
     * and selectById find the row; pointIndex is not set here.
     */
    private long insetWaypointItem(AirWaypointh missionItem,long airlineid) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.clear();
        values.put("wpLat",
                missionItem.getCoordinate().latitude());
        values.put("wpLng",
                missionItem.getCoordinate().longitude());
        values.put("alttitude",
                missionItem.getAltitude().valueInMeters());
        values.put("delay", 0);
        values.put("line_id", airlineid);
        values.put("speed",
                missionItem.getSpeed().valueInMeters());
        values.put("wait_time",
                missionItem.getDelay());
        values.put("airType", drone.airBaseParameters.getAirSelectMode());
        long i = db.insert("waypont", null,
                values);
        db.close();
        return i;
    }

    /**
     * Saves the mission as the application's current airline. Length and count come from the
     * mission; if the list is empty, or computing them throws, both become 0, and the date is
     * always set to the current time. Count is the size of the whole list, although only
     * AirWaypointh items are stored as waypoints.
     */
    public void saveMission(List<AirMissionItem> mAirMissionItems) {
        if (mAirMissionItems.size()>0){
            try {
                app.getCurrentAirline().setAirline_length(app.getAirMission().getMissonLength(false).valueInMeters());
                app.getCurrentAirline().setAirline_num(mAirMissionItems.size());
            } catch (Exception e) {
                e.printStackTrace();
                app.getCurrentAirline().setAirline_length(0);
                app.getCurrentAirline().setAirline_num(0);
            }
        }else {
            app.getCurrentAirline().setAirline_length(0);
            app.getCurrentAirline().setAirline_num(0);
        }
        app.getCurrentAirline().setAirling_date(System.currentTimeMillis());
        // Reads back this airline's stored waypoints that match the current mode, only to learn
        // whether any exist. The finally block releases the cursor and the database
        // Airline2WayPoints opened, even if reading throws.
        Cursor waypointCursor = Airline2WayPoints(app.getCurrentAirline().getAirline_id());
        List<AirWaypointh> waypointList;
        try {
            waypointList = listWaypoint(waypointCursor);
        } finally {
            closeWaypointCursor(waypointCursor);
        }
        LogX.e("waypoints:" + waypointList.size());
        // An id above -1 with matching stored waypoints means the airline is already saved: its
        // waypoints are deleted, its row is updated and the new waypoints are inserted under the
        // same id. Otherwise a new airline row is inserted; for example, id -1 with insert
        // returning 12 sets the airline id to 12 and uses 12 as line_id for every waypoint. An
        // airline with an id but no matching waypoints therefore gets a new row instead of an
        // update.
        if (app.getCurrentAirline().getAirline_id() > -1 && waypointList.size() > 0) {
            //该习惯段已经存储，同时存储航点形状改变
            deleteWaypointByArelineid(app.getCurrentAirline().getAirline_id());
            updateAirline(app.getCurrentAirline());
            insertWaypoints(mAirMissionItems, app.getCurrentAirline().getAirline_id());
        } else {
            //该习惯段从来没有存储，直接进行存储
            //新建飞行轨迹
            long prj_id = insetAirLine(app.getCurrentAirline());

            // The long row id is narrowed to int to fit the airline bean; a failed insert yields
            // -1 here, and that value is also passed on as the waypoints' line id.
            app.getCurrentAirline().setAirline_id((int) prj_id);
            //存储航点
            insertWaypoints(mAirMissionItems, prj_id);
        }
    }

    /**
     * Runs the same steps as saveMission, in the same order, with the same effect on the current
     * airline and the database.
     */
    public void saveMission501M(List<AirMissionItem> mAirMissionItems) {
        if (mAirMissionItems.size()>0){
            try {
                app.getCurrentAirline().setAirline_length(app.getAirMission().getMissonLength(false).valueInMeters());
                app.getCurrentAirline().setAirline_num(mAirMissionItems.size());
            } catch (Exception e) {
                e.printStackTrace();
                app.getCurrentAirline().setAirline_length(0);
                app.getCurrentAirline().setAirline_num(0);
            }
        }else {
            app.getCurrentAirline().setAirline_length(0);
            app.getCurrentAirline().setAirline_num(0);
        }
        app.getCurrentAirline().setAirling_date(System.currentTimeMillis());
        Cursor waypointCursor = Airline2WayPoints(app.getCurrentAirline()
                .getAirline_id());
        List<AirWaypointh> waypointList;
        try {
            waypointList = listWaypoint(waypointCursor);
        } finally {
            closeWaypointCursor(waypointCursor);
        }
        LogX.e("waypoints:" + waypointList.size());
        if (app.getCurrentAirline().getAirline_id() > -1 && waypointList.size() > 0) {
            //该习惯段已经存储，同时存储航点形状改变
            deleteWaypointByArelineid(app.getCurrentAirline().getAirline_id());
            updateAirline(app.getCurrentAirline());
            insertWaypoints(mAirMissionItems, app.getCurrentAirline().getAirline_id());
        } else {
            //该习惯段从来没有存储，直接进行存储
            //新建飞行轨迹
            long prj_id = insetAirLine(app.getCurrentAirline());

            app.getCurrentAirline().setAirline_id((int) prj_id);
            //存储航点
            insertWaypoints(mAirMissionItems, prj_id);
        }
    }

    /**
     * Skips every item that is not an AirWaypointh. A failed insert is logged but does not stop
     * the loop, so a save can end with only some waypoints stored.
     */
    private void insertWaypoints(List<AirMissionItem> mAirMissionItems, long path_id) {
        for (AirMissionItem align : mAirMissionItems) {
            if (align instanceof AirWaypointh) {
                if (insetWaypointItem((AirWaypointh) align, path_id) < 0) {
                    LogX.e("insert waypoint fail!");
                }
            }
        }
    }

    /**
     * Fetches the database behind an SQLiteCursor first, closes the cursor, then closes that
     * database, which releases the one Airline2WayPoints left open. For any other Cursor type only
     * the cursor is closed.
     */
    private void closeWaypointCursor(Cursor cursor) {
        SQLiteDatabase db = cursor instanceof SQLiteCursor ? ((SQLiteCursor) cursor).getDatabase() : null;
        cursor.close();
        if (db != null) {
            db.close();
        }
    }

    /**
     * Returns every waypoint of every airline and mode, ordered by pointIndex, in the same column
     * order as Airline2WayPoints so listWaypoint can read it; the caller owns db and the cursor.
     */
    public Cursor getWaypoints(SQLiteDatabase db){
        return db.query("waypont", new String[]{
                        "_id",//0
                        "line_id",//1
                        "pointIndex",//2
                        "wpLng",//3
                        "wpLat",//4
                        "alttitude",//5
                        "delay",//6
                        "date",
                        "speed",
                        "wait_time",
                        "airType"
                },
                null,
                null,
                null,
                null,
                "pointIndex");
    }

    /**
     * Only AirDropPointh items are saved; any other AirDropItem is ignored without a message.
     */
    public void saveAirDropItem(AirDropItem airDropItem) {
        insertAirDropPoints(airDropItem);
    }

    /**
     * On success the row id is stored in the point, and the point is put back at its own index in
     * app.airDrop's list. The point must already be in that list: otherwise indexOf returns -1 and
     * set throws. A failed insert is only logged.
     */
    private void insertAirDropPoints(AirDropItem airDropItem) {
        long _ret = -1;
        if (airDropItem instanceof AirDropPointh) {
            AirDropPointh dropPointh = (AirDropPointh) airDropItem;
            _ret = insetAirDropPointItem(dropPointh);
            if (_ret < 0) {
                LogX.e("sam.taylor log insert waypoint fail!");
            }else {
                airDropItem.setAirDropId(_ret);
                app.airDrop.getAirDropList().set(app.airDrop.getAirDropList().
                        indexOf(dropPointh),dropPointh);
            }
        }
    }

    /**
     * Inserts latitude, longitude, altitude and speed in meters; airdrop_index is not written. The
     * return is the row id, or -1 on failure.
     */
    private long insetAirDropPointItem(AirDropPointh pointh) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.clear();
        values.put("airdrop_lat",
                pointh.getCoordinate().latitude());
        values.put("airdrop_lng",
                pointh.getCoordinate().longitude());
        values.put("airdrop_alttitude",
                pointh.getAltitude().valueInMeters());
        values.put("airdrop_speed",
                pointh.getSpeed().valueInMeters());
        long ret = db.insert("airdrop", null, values);
        db.close();
        return ret;
    }

    /**
     * Deletes the airdrop row with this id and returns how many rows were removed, 0 when none
     * match.
     */
    public long deleteAirDropPoint(long id) {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long i = db.delete("airdrop",
                "(_airdrop_id = '" + id + "')", null);
        db.close();
        return i;
    }

    /**
     * A null where clause deletes every airdrop row; the return value is their count.
     */
    public int deleteAirDropPoint() {
        DBHelper dbHelper = new DBHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int i = db.delete("airdrop",
                null, null);
        db.close();
        return i;
    }

    /**
     * Returns all airdrop rows ordered by id, with longitude at index 2 and latitude at index 3 as
     * listAirDropPoint expects; the caller owns db and the cursor.
     */
    public Cursor getAirDropPoint(SQLiteDatabase db){
        return db.query("airdrop", new String[]{
                        "_airdrop_id",//0
                        "airdrop_index",//1
                        "airdrop_lng",//2
                        "airdrop_lat",//3
                        "airdrop_alttitude",//4
                        "airdrop_speed"//5
                },
                null,
                null,
                null,
                null,
                "_airdrop_id");
    }

    /**
     * Each row becomes an AirDropPointh under its own new AirDrop built from the drone, so the
     * returned points share no AirDrop instance. An empty cursor gives an empty list, and the
     * cursor is left open.
     */
    public List<AirDropPointh> listAirDropPoint(Cursor cursor){
        List<AirDropPointh> airDropPoinths = new ArrayList();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            AirDrop airDrop = new AirDrop(drone);
            AirDropPointh airDropPointh = new AirDropPointh(airDrop,
                    Point.fromLngLat(cursor.getDouble(2),cursor.getDouble(3)),
                    new Altitude(cursor.getDouble(4)),
                    new Speed(cursor.getDouble(5)));
            airDropPointh.setAirDropId(cursor.getInt(0));
            airDropPoinths.add(airDropPointh);
            cursor.moveToNext();
        }
        return airDropPoinths;
    }


}
