package com.belroVio.libs.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class Timeutils {

    /**
     * Today's local date as "yyyy-MM-dd", e.g. "2024-05-01". Used as the prefix of per-day keys.
     */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
