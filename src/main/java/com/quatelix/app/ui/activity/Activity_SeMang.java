/*
 * Runs the colour-vision test. afterCreate loads the answer numbers and the plate drawable ids
 * from resource arrays. onClick then checks each typed answer, counts the right ones in score and
 * steps index through the plates. Once index passes the last plate, showResult grades the score,
 * stores a row through DatabaseHelper, opens the result screen with the three extras and finishes
 * this one.
 */
package com.quatelix.app.ui.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;
import com.quatelix.app.utils.DatabaseHelper;
import com.quatelix.app.utils.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Colour-vision test: one plate at a time (R.array.semang_plates), the user types the number it
 * hides (R.array.semang_answers); an empty answer counts as not seen. After the last plate the
 * result is stored in SeMang and shown.
 */
public class Activity_SeMang extends BaseActivity {
    /**
     * Keys that Activity_SeMang_result reads back, so both screens must use these constants.
     */
    public static final String EXTRA_SCORE = "score";
    public static final String EXTRA_STATE = "state";
    public static final String EXTRA_ZHONGLEI = "zhonglei";

    @BindView(R.id.lin_toolbar)
    LinearLayout lin_toolbar;
    @BindView(R.id.image_semang_ceshi_pic)
    ImageView imageview;
    @BindView(R.id.edittext_semang_answer)
    EditText edittext;
    @BindView(R.id.progress_jindu)
    ProgressBar progress_jindu;
    @BindView(R.id.text_semang_count)
    TextView textview_count;
    @BindView(R.id.button_semang_ceshi_next)
    Button btn_next;

    /**
     * plates and answers are parallel arrays read at the same index; semang_plates needs at least
     * as many items as semang_answers, because answers.length sets the plate count.
     */
    private int[] plates;
    private int[] answers;
    private int index;
    private int score;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_semang;
    }

    @Override
    protected void afterCreate() {
        //状态栏
        lin_toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        StatusBarLightMode(this, R.color.bg_main);
        answers = getResources().getIntArray(R.array.semang_answers);
        // Drawable references can only be read through a TypedArray, which must be recycled once
        // the ids are copied out.
        TypedArray array = getResources().obtainTypedArray(R.array.semang_plates);
        plates = new int[array.length()];
        for (int i = 0; i < plates.length; i++) {
            plates[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        // Max is the plate count and progress is the current index, so the bar counts plates
        // already answered; on the first plate it reads 0.
        progress_jindu.setMax(answers.length);
        showPlate();
    }

    private void showPlate() {
        imageview.setImageResource(plates[index]);
        edittext.setText("");
        progress_jindu.setProgress(index);
        // The counter is one-based: index 0 shows "1/N".
        textview_count.setText((index + 1) + "/" + answers.length);
    }

    @OnClick({R.id.button_semang_ceshi_next, R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // The comparison is on text after trimming, so " 12 " matches the answer 12 but "012" does
        // not; an empty field never matches.
        if (edittext.getText().toString().trim().equals(String.valueOf(answers[index]))) {
            score++;
        }
        // index is advanced before the bounds check, so after the last plate it equals
        // answers.length and showPlate is never reached with an out-of-range index.
        index++;
        if (index < answers.length) {
            showPlate();
        } else {
            showResult();
        }
    }

    /** All right: normal; at least half right: weak; else blind (red-green, what the plates test). */
    private void showResult() {
        String state;
        String zhonglei;
        // With 10 plates, 10 right is normal, 5 to 9 right is weak, and 0 to 4 is blind.
        if (score == answers.length) {
            state = "色觉正常";
            zhonglei = "无";
        } else if (score * 2 >= answers.length) {
            state = "色弱";
            zhonglei = "红绿色弱";
        } else {
            state = "色盲";
            zhonglei = "红绿色盲";
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Stores the score as text, together with the grade and a local timestamp to the second,
        // under "SeMang".
        DatabaseHelper.insert(this, "SeMang", String.valueOf(score), state, zhonglei, time);
        Intent intent = new Intent(this, Activity_SeMang_result.class);
        intent.putExtra(EXTRA_SCORE, score);
        intent.putExtra(EXTRA_STATE, state);
        intent.putExtra(EXTRA_ZHONGLEI, zhonglei);
        startActivity(intent);
        // Finishing here drops the completed test from the back stack, so back on the result
        // screen does not return to it.
        finish();
    }
}
