/*
 * Screen with no behaviour of its own beyond its chrome. After creation it pads the toolbar's top
 * by the value StatusBarUtils.getStatusBarHeight returns and sets a light status bar. The back
 * icon closes it.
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

public class Activity_sanguang_ceshi extends BaseActivity {


    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;
    @BindView(R.id.container)
    ViewGroup container;

    @Override
    protected void afterCreate() {
        // Padding, not a margin, so the toolbar's background still fills the strip at the top
        // while its children move down.
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back)
            finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sanguang_ceshi;
    }
}
