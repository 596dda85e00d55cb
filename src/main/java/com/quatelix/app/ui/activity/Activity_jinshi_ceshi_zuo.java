/*
 * Ends the two-eye test. It takes this screen's result together with the you values passed in
 * through the intent, stores all four in one ShiLi row stamped with the current time, and hands
 * the same four values to Activity_jinshi_result.
 */
package com.quatelix.app.ui.activity;

import android.content.Intent;

import com.quatelix.app.utils.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * E chart for the left eye; it runs like the right eye's, then stores both eyes in ShiLi and shows
 * the result.
 */
public class Activity_jinshi_ceshi_zuo extends Activity_jinshi_ceshi_you {
    public static final String EXTRA_ZUO_XIAOSHU = "zuo_xiaoshu";
    public static final String EXTRA_ZUO_ZHENGSHU = "zuo_zhengshu";

    @Override
    protected void finishEye(float xiaoshu, float zhengshu) {
        // The you values come as extras from the screen before; when an extra is absent they fall
        // back to 0.1 and 4.0, the same defaults Activity_jinshi_result uses.
        float youXiaoshu = getIntent().getFloatExtra(EXTRA_YOU_XIAOSHU, 0.1f);
        float youZhengshu = getIntent().getFloatExtra(EXTRA_YOU_ZHENGSHU, 4.0f);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Arguments follow ShiLi's column order: you zhengshu, you xiaoshu, zuo zhengshu, zuo
        // xiaoshu, time.
        DatabaseHelper.insert(this, "ShiLi", String.valueOf(youZhengshu), String.valueOf(youXiaoshu),
                String.valueOf(zhengshu), String.valueOf(xiaoshu), time);
        Intent intent = new Intent(this, Activity_jinshi_result.class);
        intent.putExtra(EXTRA_YOU_XIAOSHU, youXiaoshu);
        intent.putExtra(EXTRA_YOU_ZHENGSHU, youZhengshu);
        intent.putExtra(EXTRA_ZUO_XIAOSHU, xiaoshu);
        intent.putExtra(EXTRA_ZUO_ZHENGSHU, zhengshu);
        startActivity(intent);
        // Finishing takes this chart off the back stack, so Back from the result screen does not
        // return to it.
        finish();
    }
}
