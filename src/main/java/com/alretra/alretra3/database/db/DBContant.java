/*
 * Names the database, its schema version, and the no-fly area table and columns shared by
 * AirOpenHelper and AirDao. DB_NAME must stay equal to the literal that AirDao.clear deletes.
 */
package com.alretra.alretra3.database.db;

public class DBContant {
    public static final String DB_NAME = "air";
    public static final int DB_VERSION = 1;

    public static final String TABLE_AIRPLANE_NOFLYAREA = "table_airplane_noflyarea";
    public static final  String NOFLYAREA_COL_ID = "id";
    public static final String NOFLYAREA_COL_LATID     = "latid";
    public static final String NOFLYAREA_COL_LONID    = "lonid";
    public static final String NOFLYAREA_COL_COUNTRY     = "country";
    public static final String NOFLYAREA_COL_CITY    = "city";
    public static final String NOFLYAREA_COL_MARK      = "mark";
    public static final String NOFLYAREA_COL_RUNWAY   = "runway";

}
