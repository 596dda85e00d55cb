/*
 * Shows the level number from the "num" extra, falling back to 1, for 1.5 seconds and then
 * finishes itself. The memory game opens this screen each time the player finds the newest cell.
 */
package com.belroVio.libs.base.ui.jylxl;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.lib.cooby.R;

public class GameNumActivity extends BaseActivity {

    private TextView tv_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_games_num;
    }

    public static void newIntent(Activity context, int aStep) {
        Intent intent = new Intent(context, GameNumActivity.class);
        intent.putExtra("num", aStep);
        context.startActivity(intent);
    }

    @Override
    protected void afterCreate() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        initAdapter();
    }

    private void initAdapter() {
        tv_num = findViewById(R.id.tv_num);
        tv_num.setText("第" + getIntent().getIntExtra("num", 1) + "关");
        // The screen finishes after 1500 ms with no user input needed.
        tv_num.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }

    /**
     * Returns false without calling super, so Activity's own key handling, back included, never
     * runs and the screen cannot be closed early.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initView() {

    }
}
