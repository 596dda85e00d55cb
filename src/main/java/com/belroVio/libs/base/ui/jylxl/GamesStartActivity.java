/*
 * Entry screen for the memory game. Its back handler finishes it, and its start handler opens
 * GamesMainActivity, whose newIntent clears the static current-cell index before launching.
 */
package com.belroVio.libs.base.ui.jylxl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.belroVio.libs.base.ui.BaseActivity;
import com.lib.cooby.R;

public class GamesStartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_games_start;
    }

    public static void newIntent(Activity context) {
        Intent intent = new Intent(context, GamesStartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void afterCreate() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Overrides a BaseActivity handler; finishing returns to the screen that launched this one.
     */
    @Override
    public void btn_bank(View view) {
        finish();
    }

    public void btn_start_game(View view) {
        GamesMainActivity.newIntent(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
