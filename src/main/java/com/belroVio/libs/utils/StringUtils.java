/*
 * String helpers layered on BaseStringUtils: a recency check on a time string, a color lookup that
 * depends on the Android version, and a builder that colors given substrings inside a text.
 */
package com.belroVio.libs.utils;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Date;

/**
 * 字符串工具类
 */
public class StringUtils extends BaseStringUtils {

    public static boolean isTwentyFour(String publishTime) {
        Date publishDate = toDate(publishTime);
        Date currentDate = new Date();
        // True when toDate returns a date and at most DAY_IN_MILLIS (86,400,000 ms) has passed.
        // For example, 23 hours ago gives 82,800,000 and true, and a future time gives a negative
        // gap and also true.
        if (publishDate != null && DateUtils.DAY_IN_MILLIS >= currentDate.getTime() - publishDate.getTime()) {
            return true;
        }
        return false;
    }

    public static final int getColor(Context context, int id) {
        // A null context yields 0 instead of a resolved color.
        if (context == null) {
            return 0;
        }
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context.getApplicationContext(), id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * 多处标色
     *
     * @param context
     * @param strAll
     * @param color
     * @param strs
     */
    public static SpannableStringBuilder textInColor(Context context, String strAll, int color, String... strs) {

        SpannableStringBuilder spannable = new SpannableStringBuilder(strAll == null ? "" : strAll);

        int startIndex = 0;
        int endIndex = 0;
        for (int i = 0; i < strs.length; i++) {

            if (TextUtils.isEmpty(strAll)) {
                strAll = "";
            }

            // lastIndexOf colors only the last occurrence of each substring: in "abcabc" with
            // "bc", start 4 and end 6 cover the second "bc". A null entry in strs throws
            // NullPointerException.
            startIndex = strAll.lastIndexOf(strs[i]);
            endIndex = startIndex + strs[i].length();

            if (startIndex != -1) {

                // color is a resource id resolved through getColor. SPAN_EXCLUSIVE_INCLUSIVE
                // extends the color to text later inserted at the span's end.
                spannable.setSpan(new ForegroundColorSpan(getColor(context, color)), startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return spannable;
    }


}
