/*
 * Displays the four acuity values handed over by Activity_jinshi_ceshi_zuo. Each is read from the
 * launching intent, with 0.1 for a missing xiaoshu and 4.0 for a missing zhengshu. Butterknife
 * binds the text views and the single click handler. Every bound button closes the screen, and the
 * retest button first opens Activity_jinshi_ceshi_tips.
 */
package com.quatelix.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.utils.StatusBarUtils;

/**
 * Shows the decimal and 5-point acuity of each eye; retest starts over from the tips.
 */
public class Activity_jinshi_result extends BaseActivity {
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;
    @BindView(R.id.textview_jinshi_result_you_xiaoshu)
    TextView textview_you_xiaoshu;
    @BindView(R.id.textview_jinshi_result_you_zhengshu)
    TextView textview_you_zhengshu;
    @BindView(R.id.textview_jinshi_result_zuo_xiaoshu)
    TextView textview_zuo_xiaoshu;
    @BindView(R.id.textview_jinshi_result_zuo_zhengshu)
    TextView textview_zuo_zhengshu;
    @BindView(R.id.container)
    ViewGroup container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinshi_result;
    }

    @Override
    protected void afterCreate() {
        //状态栏
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);
        // The extra keys are the constants declared on the two test screens, so this screen stays
        // in step with them; getFloatExtra returns the given default for an absent key.
        Intent intent = getIntent();
        textview_you_xiaoshu.setText(String.valueOf(intent.getFloatExtra(Activity_jinshi_ceshi_you.EXTRA_YOU_XIAOSHU, 0.1f)));
        textview_you_zhengshu.setText(String.valueOf(intent.getFloatExtra(Activity_jinshi_ceshi_you.EXTRA_YOU_ZHENGSHU, 4.0f)));
        textview_zuo_xiaoshu.setText(String.valueOf(intent.getFloatExtra(Activity_jinshi_ceshi_zuo.EXTRA_ZUO_XIAOSHU, 0.1f)));
        textview_zuo_zhengshu.setText(String.valueOf(intent.getFloatExtra(Activity_jinshi_ceshi_zuo.EXTRA_ZUO_ZHENGSHU, 4.0f)));
    }

    /**
     * Three ids share one handler, and only the retest id starts another screen.
     */
    @OnClick({R.id.iv_back, R.id.button_jinshi_result_test_again, R.id.button_jinshi_result_gotoback})
    public void onClick(View view) {
        if (view.getId() == R.id.button_jinshi_result_test_again) {
            startActivity(new Intent(this, Activity_jinshi_ceshi_tips.class));
        }
        // This runs for every id, after the retest start, so the result screen is not left
        // underneath the new test.
        finish();
    }
}
