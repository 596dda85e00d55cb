/*
 * Shows the activity_jinshi_ceshi_wuyan layout. Back opens a new Activity_jinshi_ceshi_tips, and
 * the go button opens Activity_jinshi_ceshi_you. Each path replaces this screen rather than
 * stacking on it.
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

public class Activity_jinshi_ceshi_wuyan_you extends BaseActivity {
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinshi_ceshi_wuyan;
    }

    @Override
    protected void afterCreate() {
        //状态栏
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        StatusBarLightMode(this,R.color.bg_main);


    }

    @OnClick({R.id.iv_back, R.id.button_jinshi_ceshi_wuyan_gotoceshi})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Back does not just finish: it starts a new tips screen, because tips finished itself
            // when it opened this one and so is no longer underneath.
            case R.id.iv_back:
                intent.setClass( this, Activity_jinshi_ceshi_tips.class);
                break;
            case R.id.button_jinshi_ceshi_wuyan_gotoceshi:
                intent.setClass( this, Activity_jinshi_ceshi_you.class);
                break;
            // Ids other than the two bound ones return before startActivity, so the intent, which
            // has no class set, is never launched.
            default:
                return;
        }
        // Start comes before finish for both handled ids, so the next screen is on its way as this
        // one leaves the back stack.
        startActivity(intent);
        finish();
    }
}
