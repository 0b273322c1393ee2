/*
 * Stores and reads no-fly areas in one SQLite table through the shared AirOpenHelper. Writes go
 * through addNewAirs, which skips any area whose id is already stored, and then addNewAir, which
 * flattens the runway list into one text column. Reads rebuild NoflyArea objects from cursor
 * positions 1 to 7 and turn the stored runway text back into Airplane segments for the area field.
 * Position 0 holds the table's own _id. addNewAir, checkColumnExists and getAllNoflyAreas close
 * the handle they open, and clear deletes the whole database file.
 */
package com.alretra.alretra3.database.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alretra.alretra3.database.model.NoflyArea;

import java.util.ArrayList;
import java.util.List;

public class AirDao {
    /**
     * Used only by clear, which needs a Context to delete the database file.
     */
    private Context context;
    private AirOpenHelper airOpenHelper;

    public AirDao(Context context){
        this.context =context;
        // getInstance returns the same helper to every AirDao, so all instances work on one
        // database.
        airOpenHelper = AirOpenHelper.getInstance(context);
    }


    /**
     * Runs one selectById query per area and inserts only ids not yet in the table. Any exception
     * ends the whole loop and is only printed, so areas after the failing one are not inserted and
     * the caller gets no signal.
     */
    public void addNewAirs(List<NoflyArea> noflyAreas){
        try {
            for (NoflyArea noflyArea :noflyAreas){
                if (!selectById(noflyArea.getId())){
                    addNewAir(noflyArea);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inserts unconditionally; duplicate ids are kept out only when callers go through addNewAirs.
     */
    public void addNewAir(NoflyArea noflyArea){
        SQLiteDatabase sqLiteDatabase = airOpenHelper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DBContant.NOFLYAREA_COL_ID,noflyArea.getId());
        contentValues.put(DBContant.NOFLYAREA_COL_LATID,noflyArea.getLatid());
        contentValues.put(DBContant.NOFLYAREA_COL_LONID,noflyArea.getLonid());
        contentValues.put(DBContant.NOFLYAREA_COL_COUNTRY,noflyArea.getCountry());
        contentValues.put(DBContant.NOFLYAREA_COL_CITY,noflyArea.getCity());
        contentValues.put(DBContant.NOFLYAREA_COL_MARK,noflyArea.getMark());
        // runwayToString is called here, so the area's runway list must be set and non-empty
        // before an insert.
        contentValues.put(DBContant.NOFLYAREA_COL_RUNWAY,noflyArea.runwayToString());
        sqLiteDatabase.insert(DBContant.TABLE_AIRPLANE_NOFLYAREA,null,contentValues);
        sqLiteDatabase.close();
    }

    /**
     * Returns true only when the query yields at least one row; any exception leaves the result
     * false.
     */
    private boolean checkColumnExists(String columnName){
        SQLiteDatabase sqLiteDatabase = airOpenHelper.getReadableDatabase();
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = sqLiteDatabase.rawQuery("select * from " + DBContant.TABLE_AIRPLANE_NOFLYAREA
                            +" where "+DBContant.NOFLYAREA_COL_ID+" = '?' and sql like '?'", new String[]{DBContant.TABLE_AIRPLANE_NOFLYAREA, "%" + columnName + "%"});
            if (null != cursor && cursor.moveToFirst()) {
                result = true;
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // The finally block closes the cursor even when rawQuery or moveToFirst threw.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }

        sqLiteDatabase.close();
        return result;
    }

    /**
     * Reads every row in table order. An empty table gives an empty list, never null.
     */
    public List<NoflyArea> getAllNoflyAreas() {
        List<NoflyArea> noflyAreas = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = airOpenHelper.getReadableDatabase();
        String sql = "select * from " + DBContant.TABLE_AIRPLANE_NOFLYAREA;
        Cursor cursor = sqLiteDatabase.rawQuery(sql,null);
        if (cursor.moveToFirst()){
            do {
                NoflyArea noflyArea = new NoflyArea();
                // Index 0 is the autoincrement _id from AirOpenHelper.onCreate, so the stored
                // fields start at 1 and follow that column order. Reordering the table's columns
                // means changing these indices.
                noflyArea.setId(cursor.getInt(1));
                noflyArea.setLatid(cursor.getString(2));
                noflyArea.setLonid(cursor.getString(3));
                noflyArea.setCountry(cursor.getString(4));
                noflyArea.setCity(cursor.getString(5));
                noflyArea.setMark(cursor.getString(6));
                // Only area is filled from the stored runway text; the runway list stays unset on
                // loaded objects.
                noflyArea.setArea(noflyArea.runwayStringToAirPlane(cursor.getString(7)));
                noflyAreas.add(noflyArea);
            }while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return noflyAreas;
    }

    /**
     * Runs one equality query per latid, then one per lonid, and appends every match. A row
     * matching both a latid and a lonid, or a value listed twice, is added more than once. Neither
     * list may be null.
     */
    public List<NoflyArea> findNoflyAreasLatLon( List<String> latids,List<String> lonids){

        List<NoflyArea> noflyAreas = new ArrayList<>();

        SQLiteDatabase sqLiteDatabase = airOpenHelper.getReadableDatabase();
        if (latids.size()>0){
            for (String latid : latids){
                // Uses the same cursor positions as getAllNoflyAreas, with _id at 0.
                Cursor cursor = sqLiteDatabase.rawQuery("select * from table_airplane_noflyarea where latid=?",new String[]{latid});
                if (cursor.moveToFirst()){
                    do {
                        NoflyArea noflyArea = new NoflyArea();
                        noflyArea.setId(cursor.getInt(1));
                        noflyArea.setLatid(cursor.getString(2));
                        noflyArea.setLonid(cursor.getString(3));
                        noflyArea.setCountry(cursor.getString(4));
                        noflyArea.setCity(cursor.getString(5));
                        noflyArea.setMark(cursor.getString(6));
                        noflyArea.setArea(noflyArea.runwayStringToAirPlane(cursor.getString(7)));
                        noflyAreas.add(noflyArea);
                    }while (cursor.moveToNext());
                }
                cursor.close();
            }
        }
        if (lonids.size()>0){
            for (String lonid : lonids){
                Cursor cursor = sqLiteDatabase.rawQuery("select * from table_airplane_noflyarea where lonid=?",new String[]{lonid});
                if (cursor.moveToFirst()){
                    do {
                        NoflyArea noflyArea = new NoflyArea();
                        noflyArea.setId(cursor.getInt(1));
                        noflyArea.setLatid(cursor.getString(2));
                        noflyArea.setLonid(cursor.getString(3));
                        noflyArea.setCountry(cursor.getString(4));
                        noflyArea.setCity(cursor.getString(5));
                        noflyArea.setMark(cursor.getString(6));
                        noflyArea.setArea(noflyArea.runwayStringToAirPlane(cursor.getString(7)));
                        noflyAreas.add(noflyArea);
                    }while (cursor.moveToNext());
                }
                cursor.close();
            }
        }

        // When nothing matched, including when both lists are empty, the whole table from
        // getAllNoflyAreas is returned instead.
        if (noflyAreas.size() == 0){
            Log.e("csk","------------------------------------------");
            noflyAreas = getAllNoflyAreas();
        }

        return noflyAreas;
    }

    /**
     * Matches on the id column, not _id. Returns true as soon as the query has one row.
     */
    public boolean selectById(int id){
        boolean isExist = false;
        SQLiteDatabase sqLiteDatabase = airOpenHelper.getReadableDatabase();
        String[] selectionArgs = new String[]{String.valueOf(id)};
        String selection = DBContant.NOFLYAREA_COL_ID + "=?";
        Cursor cursor = sqLiteDatabase.query(DBContant.TABLE_AIRPLANE_NOFLYAREA,
                getColumns(),selection,selectionArgs,null,null,null);
        if (cursor.moveToNext()){
            isExist = true;
        }
        cursor.close();
        return isExist;
    }



    /**
     * Column list for selectById's query. Only the presence of a row is used there, not these
     * values.
     */
    private String[] getColumns(){
        return new String[]{
                DBContant.NOFLYAREA_COL_ID,
                DBContant.NOFLYAREA_COL_LATID,
                DBContant.NOFLYAREA_COL_LONID,
                DBContant.NOFLYAREA_COL_COUNTRY,
                DBContant.NOFLYAREA_COL_CITY,
                DBContant.NOFLYAREA_COL_MARK,
                DBContant.NOFLYAREA_COL_RUNWAY
        };
    }

    public void clear(){
        // The name "air" equals DBContant.DB_NAME, so this removes the file holding the no-fly
        // area table.
        context.deleteDatabase("air");
    }



}
