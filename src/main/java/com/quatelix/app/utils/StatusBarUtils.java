package com.quatelix.app.utils;

import android.app.Activity;
import android.content.Context;

import com.belroVio.libs.base.ui.popup.Utils;

/**
 * Status-bar height and package facts for the app's screens and requests; the work is done by the
 * library's {@link Utils}.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Activity activity) {
        return Utils.getStatusHeight(activity);
    }

    public static String getAppName(Context context) {
        return Utils.getAppName(context);
    }

    public static String getPackageName(Context context) {
        return Utils.getPackageName(context);
    }

    public static String getVersionName(Context context) {
        return Utils.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return Utils.getVersionCode(context);
    }

    /**
     * Query parameters naming this app, as the agreement-link request takes them.
     */
    public static String getLinkParams(Context context) {
        return "app_application_id=" + getPackageName(context) + "&version_code=" + getVersionCode(context);
    }
}
