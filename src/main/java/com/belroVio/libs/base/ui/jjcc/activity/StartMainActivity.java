/*
 * Entry screen of the quiz. On creation it makes the status bar translucent and requests a
 * full-screen video ad through CsjAdUtils with Constants.CSJ_NEW_INTERTERSTAL, and btnStartGame
 * opens GamesMainActivity.
 */
package com.belroVio.libs.base.ui.jjcc.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.data.Constants;
import com.belroVio.libs.utils.CsjUtls.CsjAdUtils;
import com.lib.cooby.R;

public class StartMainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_jjcc_start_main;
    }
    public static void newIntent(Activity activity) {
        activity.startActivity(new Intent(activity, StartMainActivity.class));
    }

    @Override
    protected void afterCreate() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // 加载全屏视频广告
        CsjAdUtils.showCsjLoadFullScreenVideoAd(this, Constants.CSJ_NEW_INTERTERSTAL);
    }


    /**
     * The View parameter fits the click-handler signature. Each call starts a new
     * GamesMainActivity, and its static level is not reset here.
     */
    public void btnStartGame(View view) {
        GamesMainActivity.newIntent(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
