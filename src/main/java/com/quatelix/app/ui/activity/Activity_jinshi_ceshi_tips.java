/*
 * Shows the activity_jinshi_ceshi_tips screen. Back simply closes it, while the go button opens
 * Activity_jinshi_ceshi_wuyan_you and then closes this screen. Both paths end in the single finish
 * call after the switch, and only unexpected ids skip it.
 */
package com.quatelix.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.utils.StatusBarUtils;

public class Activity_jinshi_ceshi_tips extends BaseActivity {
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinshi_ceshi_tips;
    }

    @Override
    protected void afterCreate() {
        //状态栏
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        StatusBarLightMode(this,R.color.bg_main);


    }

    @OnClick({R.id.iv_back, R.id.button_jinshi_gotoceshi})
    public void onClick(View view) {
        // Built before the switch but only given a target class on the go-button path, so back
        // never starts an activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Back only breaks out of the switch, so the shared finish below closes the screen.
            case R.id.iv_back:
                break;
            case R.id.button_jinshi_gotoceshi:
                intent.setClass( this, Activity_jinshi_ceshi_wuyan_you.class);
                startActivity(intent);
                break;
            // An id outside the two bound ones returns early, leaving the screen open.
            default:
                return;
        }
        // Reached by both handled ids; on the go path the new activity has already started, so
        // this screen leaves the back stack.
        finish();
    }
}
