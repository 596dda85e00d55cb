package com.quatelix.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.utils.ScaleStep;
import com.quatelix.app.utils.Scaler;
import com.quatelix.app.utils.StatusBarUtils;

import java.util.Random;

/**
 * E chart for the right eye. The E is drawn at the size of the current level and turned to a
 * random side; a right answer moves up one level, a wrong one or "can't see" ends the eye at the
 * last level passed (the lowest level when none was passed).
 */
public class Activity_jinshi_ceshi_you extends BaseActivity {
    public static final String EXTRA_YOU_XIAOSHU = "you_xiaoshu";
    public static final String EXTRA_YOU_ZHENGSHU = "you_zhengshu";
    /** Turn of the E (drawn open to the right) for up, down, left, right. */
    private static final float[] ROTATION = {270f, 90f, 180f, 0f};

    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;
    @BindView(R.id.image_jinshi_ceshi_pic)
    ImageView imageview;

    private final ScaleStep step = new ScaleStep();
    private final ScaleStep passed = new ScaleStep();
    private final Scaler scaler = new Scaler();
    private final Random random = new Random();
    private int direction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jinshi_ceshi;
    }

    @Override
    protected void afterCreate() {
        //状态栏
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);
        showOptotype();
    }

    private void showOptotype() {
        direction = random.nextInt(4);
        imageview.setRotation(ROTATION[direction]);
        scaler.setScale(step.getDelayFactor());
        ViewGroup.LayoutParams lp = imageview.getLayoutParams();
        lp.width = lp.height = scaler.scaleValue(getResources().getDimension(R.dimen.e_optotype_base));
        imageview.setLayoutParams(lp);
    }

    @OnClick({R.id.iv_back, R.id.button_jinshi_ceshi_shang, R.id.button_jinshi_ceshi_xia,
            R.id.button_jinshi_ceshi_zuo, R.id.button_jinshi_ceshi_you, R.id.btn_centre})
    public void onClick(View view) {
        int answer;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.button_jinshi_ceshi_shang:
                answer = 0;
                break;
            case R.id.button_jinshi_ceshi_xia:
                answer = 1;
                break;
            case R.id.button_jinshi_ceshi_zuo:
                answer = 2;
                break;
            case R.id.button_jinshi_ceshi_you:
                answer = 3;
                break;
            default: // btn_centre: can't see
                answer = -1;
                break;
        }
        if (answer == direction) {
            passed.level = step.level;
            if (step.advanceLevel()) {
                showOptotype();
                return;
            }
        }
        finishEye(passed.getLevel(), passed.getRatio());
    }

    /** Right eye done: the cover-eye prompt for the left eye comes next. */
    protected void finishEye(float xiaoshu, float zhengshu) {
        Intent intent = new Intent(this, Activity_jinshi_ceshi_wuyan_zuo.class);
        intent.putExtra(EXTRA_YOU_XIAOSHU, xiaoshu);
        intent.putExtra(EXTRA_YOU_ZHENGSHU, zhengshu);
        startActivity(intent);
        finish();
    }
}
