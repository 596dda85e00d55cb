/*
 * Middle step of the eye-chart test: shown after the right eye, it asks the user to cover the
 * right eye. Going on forwards every incoming extra, including the right eye's results, to
 * Activity_jinshi_ceshi_zuo; the back arrow restarts from Activity_jinshi_ceshi_wuyan_you. Either
 * path finishes this screen, so it never stays on the back stack.
 */
package com.quatelix.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.utils.StatusBarUtils;

/**
 * "Cover one eye" prompt before the left eye's E chart; it hands the right eye's result on.
 */
public class Activity_jinshi_ceshi_wuyan_zuo extends BaseActivity {
    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;
    @BindView(R.id.button_jinshi_ceshi_wuyan_gotoceshi)
    Button button_gotoceshi;
    @BindView(R.id.text_eye)
    TextView textview;
    @BindView(R.id.imageview_eye)
    ImageView imageview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinshi_ceshi_wuyan;
    }

    @Override
    protected void afterCreate() {
        //状态栏
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);
        textview.setText("右眼测试完成，请用手捂住右眼，测试左眼");
    }

    @OnClick({R.id.iv_back, R.id.button_jinshi_ceshi_wuyan_gotoceshi})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                // Back starts the test again from the right eye.
                intent.setClass(this, Activity_jinshi_ceshi_wuyan_you.class);
                break;
            case R.id.button_jinshi_ceshi_wuyan_gotoceshi:
                intent.setClass(this, Activity_jinshi_ceshi_zuo.class);
                // putExtras(Intent) copies all of the launching intent's extras, so you_xiaoshu
                // and you_zhengshu reach the left-eye screen unchanged.
                intent.putExtras(getIntent());
                break;
            default:
                // Any other id leaves the screen open without starting anything.
                return;
        }
        startActivity(intent);
        finish();
    }
}
