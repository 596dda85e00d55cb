package com.belroVio.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备工具类
 */
public class DrawUtilss {
    private static final String PREF_FILE = "QQCredit_SP_device";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * The device id sent to the server as user_code: the system's ANDROID_ID, or, where the
     * system gives none, a random id made once and kept in this app's preferences, so it stays the
     * same across calls.
     */
    public static String getPhoneState(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        id = sp.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_DEVICE_ID, id).commit();
        }
        return id;
    }
}
