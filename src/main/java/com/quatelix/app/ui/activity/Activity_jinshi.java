/*
 * Shows the activity_jinshi screen, with a back control and a button that moves on to
 * Activity_jinshi_ceshi_tips. Clicks from both views reach onClick through
 * Activity_jinshi_ViewBinding, which also fills lin_toolbar before afterCreate pads it.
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

public class Activity_jinshi extends BaseActivity {
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinshi;
    }

    /**
     * Pads the toolbar by the status bar height so its content sits below the status bar.
     */
    @Override
    protected void afterCreate() {
        //状态栏
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        StatusBarLightMode(this,R.color.bg_main);

    }

    @OnClick({R.id.iv_back, R.id.button_jinshi_gotoceshi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Finishing right after starting the tips screen removes this activity from the back
            // stack, so leaving the tips screen skips past it.
            case R.id.button_jinshi_gotoceshi:
                Intent intent = new Intent();
                intent.setClass( this, Activity_jinshi_ceshi_tips.class);
                startActivity(intent);
                finish();
                break;
        }
    }

}
