/*
 * Shows the ShiLi table in the shared record list, reading columns by position. Time is at 4, the
 * zuo values at 3 and 2 go on the first line, and the you values at 1 and 0 on the second,
 * following DatabaseHelper's column order.
 */
package com.quatelix.app.ui.activity;

import android.database.Cursor;

import com.quatelix.app.R;

import java.util.HashMap;

/**
 * Visual-acuity history (table ShiLi).
 */
public class Activity_testrecord_shili extends Activity_testrecord_one {
    @Override
    protected String table() {
        return "ShiLi";
    }

    @Override
    protected void readRow(Cursor cursor, HashMap<String, Object> map) {
        map.put("icon", R.drawable.shili);
        map.put("time", cursor.getString(4));
        map.put("first", "左眼视力:小数" + cursor.getString(3) + "整数" + cursor.getString(2));
        map.put("second", "右眼视力:小数" + cursor.getString(1) + "整数" + cursor.getString(0));
    }
}
