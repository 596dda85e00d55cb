/*
 * Lists the stored test results from the SeMang and ShiLi tables of eyes.db, and deletes one when
 * the user taps it. afterCreate calls loadRecords, which turns each row into a map in records; a
 * SimpleAdapter then shows those maps, so records must be filled before the adapter is built. A
 * tap deletes the matching rows by time and restarts the activity, so the list is rebuilt from the
 * database rather than edited in place. When both tables are empty, a dialog with one button
 * closes the screen.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.utils.DatabaseHelper;
import com.quatelix.app.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class Activity_testrecord extends BaseActivity {
    /**
     * Holds one map per displayed row, SeMang rows first and then ShiLi rows, so a list position
     * indexes straight into this list. Each map carries icon, time, first and second for the
     * adapter, and type ("1" for ShiLi, "2" for SeMang) for deletion. loadRecords only appends, so
     * it runs once per instance.
     */
    ArrayList<HashMap<String, Object>> records = new ArrayList<>();
    @BindView(R.id.listView_lookrecord)
    ListView listview;

    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;

    private void loadRecords() {
        // Two helpers open the same eyes.db file at version 1, one per table. Both cursors and
        // both databases are closed at the end of the method.
        DatabaseHelper helper_semang = new DatabaseHelper(this, "eyes.db", null, 1);
        SQLiteDatabase db_semang = helper_semang.getReadableDatabase();
        Cursor cursor_semang = db_semang.rawQuery("select * from SeMang", null);
        DatabaseHelper helper_shili = new DatabaseHelper(this, "eyes.db", null, 1);
        SQLiteDatabase db_shili = helper_shili.getReadableDatabase();
        Cursor cursor_shili = db_shili.rawQuery("select * from ShiLi", null);
        // Showing the dialog does not stop the method: both count checks below are false, so it
        // falls through to closing the cursors and records stays empty.
        if (cursor_shili.getCount() == 0 && cursor_semang.getCount() == 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("护眼小助手");
            builder.setMessage("没有任何测试记录 !");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.create().show();
        }


        // The count guard makes moveToFirst succeed, which the do/while needs because it reads the
        // current row before advancing.
        if (cursor_semang.getCount() != 0) {
            int i = 0;
            String[] time_semang = new String[cursor_semang.getCount()];
            String[] result_semang_first = new String[cursor_semang.getCount()];
            String[] result_semang_second = new String[cursor_semang.getCount()];
            cursor_semang.moveToFirst();
            do {

                // Columns are read by position from select *, so these indexes depend on the
                // table's column order: 3 is the time, 0 and 1 go into the first line, and 2 into
                // the second.
                time_semang[i] = cursor_semang.getString(3);
                result_semang_first[i] = "得分:" + cursor_semang.getString(0) + " 结果:"
                        + cursor_semang.getString(1);

                result_semang_second[i] = "描述:" + cursor_semang.getString(2);
                i++;
            } while (cursor_semang.moveToNext());
            // Example: three SeMang rows become three maps at positions 0 to 2, each with the
            // semang icon and type "2".
            for (int p = 0; p < time_semang.length; p++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("icon", R.drawable.semang);
                map.put("time", time_semang[p]);
                map.put("first", result_semang_first[p]);
                map.put("second", result_semang_second[p]);
                map.put("type", "2");
                records.add(map);
            }

        }

        if (cursor_shili.getCount() != 0) {
            int i = 0;
            String[] time_shili = new String[cursor_shili.getCount()];
            String[] result_shili_first = new String[cursor_shili.getCount()];
            String[] result_shili_second = new String[cursor_shili.getCount()];
            cursor_shili.moveToFirst();
            do {
                // Column 4 is the time. Columns 3 and 2 form the first line and columns 1 and 0
                // the second, again by column position.
                time_shili[i] = cursor_shili.getString(4);
                result_shili_first[i] = "左眼视力:小数" + cursor_shili.getString(3) + "整数"
                        + cursor_shili.getString(2);

                result_shili_second[i] = "右眼视力:小数" + cursor_shili.getString(1) + "整数"
                        + cursor_shili.getString(0);
                i++;
            } while (cursor_shili.moveToNext());
            // These maps follow the SeMang ones. With two SeMang rows and three ShiLi rows, the
            // ShiLi maps sit at positions 2 to 4.
            for (int p = 0; p < time_shili.length; p++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("icon", R.drawable.shili);
                map.put("time", time_shili[p]);
                map.put("first", result_shili_first[p]);
                map.put("second", result_shili_second[p]);
                map.put("type", "1");
                records.add(map);
            }

        }
        // Cursors are closed before the databases they came from.
        cursor_semang.close();
        cursor_shili.close();
        db_semang.close();
        db_shili.close();

    }

    @Override
    protected void afterCreate() {
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);
        loadRecords();
        // The key array and the id array pair up by index, so icon fills imageview_record_xiangmu,
        // time fills textview_record_time, and so on. type has no view and is kept only for the
        // click handler.
        SimpleAdapter adapter = new SimpleAdapter(this, records, R.layout.activity_record_linearlayout, new String[]{
                "icon", "time", "first", "second"},
                new int[]{R.id.imageview_record_xiangmu, R.id.textview_record_time
                        , R.id.textview_record_first, R.id.textview_record_second});
        listview.setAdapter(adapter);

        // Tapping a record deletes it and reloads the screen
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is the row's index in records, because the adapter was built directly on
            // that list.
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                DatabaseHelper helper = new DatabaseHelper(mContext, "eyes.db", null, 1);
                SQLiteDatabase db = helper.getReadableDatabase();
                String select_time = (String) records.get(position).get("time");

                // Each branch deletes every row in the chosen table whose time equals select_time,
                // so rows that share a timestamp are removed together.
                if ("1".equals(records.get(position).get("type"))) {
                    db.delete("ShiLi", "time=?", new String[]{select_time});
                } else {
                    db.delete("SeMang", "time=?", new String[]{select_time});
                }
                Toast.makeText(Activity_testrecord.this, "删除成功!", Toast.LENGTH_LONG).show();
                db.close();
                // Starting a fresh instance and finishing this one reloads the list from the
                // database. This instance's records list is not changed by the delete.
                Intent intent = new Intent();
                intent.setClass(Activity_testrecord.this, Activity_testrecord.class);
                startActivity(intent);
                Activity_testrecord.this.finish();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only iv_back is routed here by the binding, so the id check always passes in practice.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
