/*
 * Displays the colour-vision result that Activity_SeMang passes under its EXTRA_ keys: the state,
 * the type and the numeric score. Every handled click finishes this screen; the retest button
 * first starts a fresh Activity_SeMang, so the test starts again at plate one with a score of
 * zero.
 */
package com.quatelix.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.utils.StatusBarUtils;

/**
 * Colour-vision result: state, type and score; retest or back to the main screen.
 */
public class Activity_SeMang_result extends BaseActivity {
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;
    @BindView(R.id.button_semang_result_gotoback)
    Button button_back;
    @BindView(R.id.button_semang_result_gotoceshi)
    Button button_backtoceshi;
    @BindView(R.id.text_semang_state)
    TextView textview_result;
    @BindView(R.id.text_semang_zhonglei)
    TextView textview_zhonglei;
    @BindView(R.id.text_semang_result_point)
    TextView textview_score;
    @BindView(R.id.container)
    ViewGroup container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_semang_result;
    }

    @Override
    protected void afterCreate() {
        //状态栏
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);
        Intent intent = getIntent();
        // A missing string extra gives null, which the TextView shows as empty text.
        textview_result.setText(intent.getStringExtra(Activity_SeMang.EXTRA_STATE));
        textview_zhonglei.setText(intent.getStringExtra(Activity_SeMang.EXTRA_ZHONGLEI));
        // A missing score extra shows 0.
        textview_score.setText(String.valueOf(intent.getIntExtra(Activity_SeMang.EXTRA_SCORE, 0)));
    }

    @OnClick({R.id.button_semang_result_gotoback, R.id.button_semang_result_gotoceshi, R.id.iv_back})
    public void onClick(View view) {
        // The back arrow and the back button only finish, returning to the screen below; retest
        // also opens a new test first.
        if (view.getId() == R.id.button_semang_result_gotoceshi) {
            startActivity(new Intent(this, Activity_SeMang.class));
        }
        finish();
    }
}
