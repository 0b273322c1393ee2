/*
 * Creates the SQLite database named in DBContant, with its no-fly area table, and hands out one
 * shared helper per process. getInstance builds the helper lazily under a class lock and passes
 * only the application context, so a shorter-lived context given by a caller is not held. The
 * table gets its own autoincrement _id ahead of the id column and the six text columns.
 */
package com.alretra.alretra3.database.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AirOpenHelper extends SQLiteOpenHelper {
    private static AirOpenHelper airOpenHelper;

    private AirOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static AirOpenHelper getInstance(Context context) {
        if (airOpenHelper == null) {
            synchronized (AirOpenHelper.class) {
                if (airOpenHelper == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from building two helpers.
                    airOpenHelper = new AirOpenHelper(context.getApplicationContext(), DBContant.DB_NAME, null, DBContant.DB_VERSION);
                }
            }
        }
        return airOpenHelper;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer noflyArea = new StringBuffer();
        noflyArea.append("create table if not exists  ");
        // The column order here sets the cursor indices AirDao reads from: _id at 0, id at 1, on
        // through runway at 7.
        noflyArea.append(DBContant.TABLE_AIRPLANE_NOFLYAREA)
                .append("(")
                .append(" _id")
                .append(" integer primary key autoincrement, ")
                .append(DBContant.NOFLYAREA_COL_ID).append(" integer, ")
                .append(DBContant.NOFLYAREA_COL_LATID).append(" text, ")
                .append(DBContant.NOFLYAREA_COL_LONID).append(" text, ")
                .append(DBContant.NOFLYAREA_COL_COUNTRY).append(" text, ")
                .append(DBContant.NOFLYAREA_COL_CITY).append(" text, ")
                .append(DBContant.NOFLYAREA_COL_MARK).append(" text, ")
                .append(DBContant.NOFLYAREA_COL_RUNWAY).append(" text")
                .append(")");
        db.execSQL(noflyArea.toString());
    }

    /**
     * With an empty body, raising DB_VERSION runs this method but leaves the table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
