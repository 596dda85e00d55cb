/*
 * Static help screen: the layout holds all the text, and the code only sets the status bar to
 * match the main background.
 */
package com.quatelix.app.ui.activity;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;

/**
 * 使用说明: how to use each tool.
 */
public class Activity_Instructions extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instructions;
    }

    @Override
    protected void afterCreate() {
        StatusBarLightMode(this, R.color.bg_main);
    }
}
