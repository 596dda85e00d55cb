package com.belroVio.libs.net.MyAdUtils.tencent.utils;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request: the non-empty parameters (sign left out) sorted by key, values URL-encoded,
 * joined as a query string, app_key appended, MD5 in upper-case hex. The sorted query string of
 * the last call is left in {@link #sortedQuery}.
 */
public class TencentAISignSort {
    public static String app_key = "YOUR_APP_KEY"; //替换此值

    public static String sortedQuery = "";

    public static String getSignature(Map<String, String> params) {
        try {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                if ("sign".equals(entry.getKey()) || entry.getValue() == null || entry.getValue().length() == 0) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            sortedQuery = sb.toString();
            byte[] digest = MessageDigest.getInstance("MD5").digest((sortedQuery + "&app_key=" + app_key).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
