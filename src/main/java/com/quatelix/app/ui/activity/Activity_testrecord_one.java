/*
 * Lists every row of one table from eyes.db and lets a tap delete a row. afterCreate reads the
 * whole table through a cursor and asks the subclass's readRow to turn each row into a map keyed
 * icon, time, first and second. A SimpleAdapter then puts those four values into the four views of
 * each list item. An empty table brings up a dialog whose button closes the screen. After a
 * delete, the screen restarts as a fresh instance of the same subclass, so the list is rebuilt
 * from the database.
 */
package com.quatelix.app.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.utils.DatabaseHelper;
import com.quatelix.app.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Test history of one table, listed like Activity_testrecord: a tap deletes the row, an empty
 * table shows the "no records" dialog. Subclasses name the table and build each row's text.
 */
public abstract class Activity_testrecord_one extends BaseActivity {
    /**
     * Holds one map per row, in cursor order; the delete handler relies on list positions indexing
     * it directly.
     */
    ArrayList<HashMap<String, Object>> records = new ArrayList<>();
    ListView listview;
    LinearLayout lin_toolbar;

    protected abstract String table();

    /** Fills icon, time, first and second from the cursor's current row. */
    protected abstract void readRow(Cursor cursor, HashMap<String, Object> map);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void afterCreate() {
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);
        SQLiteDatabase db = new DatabaseHelper(this, "eyes.db", null, 1).getReadableDatabase();
        // The table name is joined into the SQL, and the columns come back in the table's declared
        // order, which readRow reads by index.
        Cursor cursor = db.rawQuery("select * from " + table(), null);
        while (cursor.moveToNext()) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            readRow(cursor, map);
            records.add(map);
        }
        cursor.close();
        db.close();
        // The dialog does not stop afterCreate: the adapter is still set on the empty list, and
        // the screen closes only when the button is pressed.
        if (records.isEmpty()) {
            new AlertDialog.Builder(this).setTitle("护眼小助手").setMessage("没有任何测试记录 !")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create().show();
        }
        listview.setAdapter(new SimpleAdapter(this, records, R.layout.activity_record_linearlayout,
                new String[]{"icon", "time", "first", "second"},
                new int[]{R.id.imageview_record_xiangmu, R.id.textview_record_time,
                        R.id.textview_record_first, R.id.textview_record_second}));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Deletes every row of the table whose time string equals the tapped row's; time
                // is stored to the second.
                SQLiteDatabase db = new DatabaseHelper(mContext, "eyes.db", null, 1).getWritableDatabase();
                db.delete(table(), "time=?", new String[]{(String) records.get(position).get("time")});
                db.close();
                Toast.makeText(mContext, "删除成功!", Toast.LENGTH_LONG).show();
                // getClass() gives the running subclass, so the restart reopens the same history
                // rather than this abstract class.
                startActivity(new Intent(mContext, Activity_testrecord_one.this.getClass()));
                finish();
            }
        });
    }

    public void onClick(View view) {
        // Only the back id is acted on; any other view id is ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
