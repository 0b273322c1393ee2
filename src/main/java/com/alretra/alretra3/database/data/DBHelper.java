/*
 * Creates and upgrades the app's SQLite database, which holds the tables waypont, airline,
 * alternatepoint and airdrop. onCreate builds all four tables on a fresh install. onUpgrade acts
 * only on the target version: it adds airdrop for version 3 and rebuilds waypont through
 * upgradedVersion for versions 5 and 6.
 */
package com.alretra.alretra3.database.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.briverel.hubsanlib.commonutils.LogX;

public class DBHelper extends SQLiteOpenHelper {
    public DBHelper(Context context) {
        // SQLiteOpenHelper calls onCreate for a new file and onUpgrade when a stored version is
        // lower than the 3 passed here.
        super(context, "com.alretra.alretra3.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement uses "if not exists", so it does not fail when the table is already
        // there.
        db.execSQL("create table if not exists waypont (_id INTEGER PRIMARY KEY AUTOINCREMENT,line_id INT,pointIndex INT,wpLng FLOAT,wpLat FLOAT,alttitude FLOAT,delay FLOAT,date LONG,speed FLOAT,wait_time FLOAT,airType STRING);");     //航点表
        db.execSQL("create table if not exists airline (_linne_id INTEGER PRIMARY KEY AUTOINCREMENT,length DOUBLE,num INT,date LONG);");      //航线表
        db.execSQL("create table if not exists alternatepoint (_alternatepoint_id INTEGER PRIMARY KEY AUTOINCREMENT,alternatepoint_lat DOUBLE,alternatepoint_lon DOUBLE,alternatepoint_title STRING,alternatepoint_time STRING,alternatepoint_batch INT);");
        db.execSQL("create table if not exists airdrop (_airdrop_id INTEGER PRIMARY KEY AUTOINCREMENT,airdrop_index INT,airdrop_lng FLOAT,airdrop_lat FLOAT,airdrop_alttitude FLOAT,airdrop_speed FLOAT);");

        LogX.e("sam.lee log Tables created:");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogX.e("sam.lee log onUpgrade called, but nothing done.");
        LogX.e("sam.lee log oldVersion:"+oldVersion +" ,newVersion:"+newVersion);

        // Branches test only newVersion, never oldVersion, so an upgrade from 1 or 2 to 3 runs the
        // same step; with the constructor passing 3, the branches for 5 and 6 are not reached.
        if (newVersion == 3){

            //创建新表
            db.execSQL("create table if not exists airdrop (_airdrop_id INTEGER PRIMARY KEY AUTOINCREMENT,airdrop_index INT,airdrop_lng FLOAT,airdrop_lat FLOAT,airdrop_alttitude FLOAT,airdrop_speed FLOAT);");
        }


        if (newVersion == 5) {
            String rawSql = "create table if not exists waypont(_id INTEGER PRIMARY KEY AUTOINCREMENT, line_id INTEGER,pointIndex INTEGER,wpLng REAL, wpLat REAL, alttitude REAL,delay REAL,date LONG,speed FLOAT)";
            upgradedVersion(db, rawSql);
        }
        if (newVersion == 6) {
            String rawSql = "create table if not exists waypont(_id INTEGER PRIMARY KEY AUTOINCREMENT, line_id INTEGER,pointIndex INTEGER,wpLng REAL, wpLat REAL, alttitude REAL,delay REAL,date LONG,speed FLOAT,wait_time FLOAT,airType STRING)";
            upgradedVersion(db, rawSql);
        }

    }

    /**
     * sqlite本身自带ALTER命令不完整，只能重命名和在末尾添加字段。所以在升版本过程中不能用ALTER命令修改
     * sqlit版本升级，先修改表名称，新建新表名称，再复制数据到新表即可
     */
    public void upgradedVersion(SQLiteDatabase db, String rawSql) {
        // Renames waypont first so its rows survive, then recreates it from rawSql, copies the
        // rows back, and drops the temporary table. The drop of waypont after the rename only
        // guards a leftover, since the rename has already removed that name.
        try {
            // 重命名修改的表
            db.execSQL("alter table  waypont  rename to temp_waypont");
            LogX.e("sam.lee log 重新命名修改的表");
            // 删除原来的表
            db.execSQL("drop table if exists   waypont");
            LogX.e("sam.lee log 删除原来的表");
            // 重新创建修改的表
            db.execSQL(rawSql);
            LogX.e("sam.lee log 重新创建修改的表");
            // 将临时表里的数据copy到新的数据库中
            db.execSQL("insert into   waypont  select *,'' from temp_waypont");
            LogX.e("sam.lee log 将临时表里的数据copy到新的数据库中");
            // 最后删掉临时表
            db.execSQL("drop table if exists temp_waypont");
            LogX.e("sam.lee log 最后删掉临时表");
            db.execSQL("create table if not exists waypont_H501M (_id INTEGER PRIMARY KEY AUTOINCREMENT,line_id INT,pointIndex INT,wpLng FLOAT,wpLat FLOAT,alttitude FLOAT,delay FLOAT,date LONG,speed FLOAT);");     //航点表


        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("sam.lee log UpgradedVersion1To2 Exception");
        }
    }

}
