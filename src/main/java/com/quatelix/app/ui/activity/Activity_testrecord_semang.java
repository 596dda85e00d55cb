/*
 * Shows the SeMang table in the shared record list and reads columns by position: score at 0,
 * result at 1, description at 2 and time at 3, in the order DatabaseHelper creates them.
 */
package com.quatelix.app.ui.activity;

import android.database.Cursor;

import com.quatelix.app.R;

import java.util.HashMap;

/**
 * Colour-vision history (table SeMang).
 */
public class Activity_testrecord_semang extends Activity_testrecord_one {
    @Override
    protected String table() {
        return "SeMang";
    }

    @Override
    protected void readRow(Cursor cursor, HashMap<String, Object> map) {
        map.put("icon", R.drawable.semang);
        map.put("time", cursor.getString(3));
        map.put("first", "得分:" + cursor.getString(0) + " 结果:" + cursor.getString(1));
        map.put("second", "描述:" + cursor.getString(2));
    }
}
