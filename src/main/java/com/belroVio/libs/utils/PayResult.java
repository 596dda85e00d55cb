/*
 * Splits the raw Alipay answer into its three parts once, in the constructor; the getters only
 * return them. A part is null when the raw text is empty or lacks it. getValue finds where a key's
 * part opens, either at the very start or just after a ";". It then ends the value at the "};"
 * that begins another known part, so a value that itself holds "};" stays whole.
 */
package com.belroVio.libs.utils;

import android.text.TextUtils;

/**
 * Reads the raw string an Alipay payment answers, e.g.
 * {@code resultStatus={9000};memo={};result={...}}: "9000" paid, "8000" being confirmed,
 * anything else (4000, 5000, 6001, 6002, 6004) not paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = getValue(rawResult, "resultStatus");
        memo = getValue(rawResult, "memo");
        result = getValue(rawResult, "result");
    }

    /** The text between "key={" and the "}" that ends the part (the next ";" part or the end). */
    private static String getValue(String raw, String key) {
        String start = key + "={";
        int from;
        if (raw.startsWith(start)) {
            from = start.length();
        } else {
            int at = raw.indexOf(";" + start);
            if (at < 0) {
                return null;
            }
            from = at + 1 + start.length();
        }
        int next = raw.indexOf("};", from);
        // Skips any "};" not followed by a known key; for "memo={a};b};result={x}" it passes the
        // "};" before "b" and gives memo "a};b".
        while (next >= 0 && !isPartStart(raw, next + 2)) {
            next = raw.indexOf("};", next + 1);
        }
        // The last part has no "};" after it, so it ends at the final "}"; "result={x}" gives "x".
        int end = next >= 0 ? next : raw.lastIndexOf('}');
        return end >= from ? raw.substring(from, end) : null;
    }

    private static boolean isPartStart(String raw, int index) {
        return raw.startsWith("resultStatus={", index) || raw.startsWith("memo={", index)
                || raw.startsWith("result={", index);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
