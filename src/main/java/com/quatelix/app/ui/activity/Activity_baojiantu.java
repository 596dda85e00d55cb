/*
 * Shows the activity_baojiantu layout under a toolbar whose only action, the iv_back view, closes
 * the screen. Its bound fields are filled by Activity_baojiantu_ViewBinding, which must run before
 * afterCreate reads lin_toolbar.
 */
package com.quatelix.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.utils.StatusBarUtils;

public class Activity_baojiantu extends BaseActivity {
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;
    @BindView(R.id.container)
    ViewGroup container;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_baojiantu;
    }

    /**
     * Top padding equals the status bar height, keeping the toolbar's content clear of the status
     * bar.
     */
    @Override
    protected void afterCreate() {
        //状态栏
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        StatusBarLightMode(this,R.color.bg_main);


    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // Only iv_back is routed here, so any other id falls through the switch without effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
