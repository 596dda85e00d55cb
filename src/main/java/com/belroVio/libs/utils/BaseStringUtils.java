package com.belroVio.libs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串基础工具类
 */
public class BaseStringUtils {

    /**
     * True for null, "" and text made only of blanks.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" (e.g. "2024-05-01 08:30:00"). Returns null for null or text in
     * another form.
     */
    public static Date toDate(String sdate) {
        if (sdate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }
}
