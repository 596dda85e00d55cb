package com.belroVio.libs.net.MyAdUtils.xiaoman.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Device helpers.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The device's ANDROID_ID, the id that needs no permission; "" when there is none.
     */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(id) ? "" : id;
    }
}
