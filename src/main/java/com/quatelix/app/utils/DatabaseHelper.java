package com.quatelix.app.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The eye-test records ("eyes.db"). Activity_testrecord reads the columns by position, so their
 * order is fixed: ShiLi(right 5-point, right decimal, left 5-point, left decimal, time) and
 * SeMang(score, result, description, time).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table ShiLi(you_zhengshu text, you_xiaoshu text, zuo_zhengshu text, zuo_xiaoshu text, time text)");
        db.execSQL("create table SeMang(score text, result text, description text, time text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores one row; values go in as parameters in the table's column order.
     */
    public static void insert(Context context, String table, String... values) {
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < values.length; i++) {
            marks.append(",?");
        }
        SQLiteDatabase db = new DatabaseHelper(context, "eyes.db", null, 1).getWritableDatabase();
        db.execSQL("insert into " + table + " values(" + marks + ")", values);
        db.close();
    }
}
