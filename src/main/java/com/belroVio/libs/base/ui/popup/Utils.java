/*
 * Static helpers that read package metadata through PackageManager, turn battery-status Intent
 * extras into display values, format byte counts and map a percentage to fixed duration text. No
 * state is shared; each method takes its Context, Activity or Intent as an argument. The popups
 * call getPackageName when requesting their link list.
 */
package com.belroVio.libs.base.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;

public class Utils {
    private static final int SECONDS_PER_DAY = 24 * 60 * 60;
    private static final int SECONDS_PER_HOUR = 60 * 60;
    private static final int SECONDS_PER_MINUTE = 60;

    /**
     * app名称
     */
    public static String getAppName(Context context) {
        // Returns the string resource behind the application label; if the label has no resource
        // id, getString(0) throws, and that or any other lookup failure is printed and yields
        // null.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // 流量值转换
    public static String formatBytes(Context context, double bytes) {
        // The thresholds are 1024 for KB and 1,000,000 for MB, but both branches divide by powers
        // of 1000 and truncate before formatting. 1,500,000 gives 1500, then "1.50 MB"; 2,048
        // gives 204, then "2.04 KB"; 1,024 or less prints whole bytes. String.format uses the
        // default locale, so the decimal separator can vary.
        int kb = 1024;
        String value;
        int mb = 1000 * 1000;
        if (bytes > mb) {
            value = String.format("%.2f MB", (float) ((int) (bytes / 1000)) / 1000);
        } else if (bytes > kb) {
            value = String.format("%.2f KB", (float) ((int) (bytes / 10)) / 100);
        } else {
            value = String.format("%d bytes", (int) bytes);
        }
        return value;
    }


    /**
     * 电池电量
     */
    public static String getBatteryPercentage(Intent intent) {
        // A missing level gives 0 and a missing scale 100; integer division truncates, so level 3
        // of scale 4 gives "75" and level 2 of scale 3 gives "66".
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return String.valueOf(level * 100 / scale);
    }

    /**
     * 电池电压
     */
    public static double getVoltage(Intent intent) {
        int voltage;
        voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        // EXTRA_VOLTAGE is in millivolts, so 4200 becomes 4.2; a missing extra gives 0.0.
        return voltage / 1000.0;
    }

    /**
     * 电池温度
     */
    public static double getBatteryT(Intent intent) {
        int temperature;
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // Returned as stored, in tenths of a degree Celsius, so 312 means 31.2 °C; callers do the
        // scaling.
        return temperature;
    }

    /**
     * 电池健康
     */
    public static String getHealth(Intent intent) {
        String batteryHealth = "优";
        double health;
        health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH,
                BatteryManager.BATTERY_HEALTH_UNKNOWN);
        // Only BATTERY_HEALTH_OVER_VOLTAGE maps to the poor label; every other state, including
        // unknown or a missing extra, maps to the good label.
        if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            batteryHealth = "差";
        } else {
            batteryHealth = "优";
        }
        return batteryHealth;
    }

    public static String setTime(int time) {
        // Bands are open at the bottom and closed at the top: 95 gives the first string, and 10
        // falls in the 5–10 band. Values below 0 or above 100 reach the final branch, which
        // repeats the lowest band's text.
        if (time > 90 && time <= 100) {
            return "38小时10分";
        } else if (time > 80 && time <= 90) {
            return "34小时20分";
        } else if (time > 70 && time <= 80) {
            return "30小时30分";
        } else if (time > 60 && time <= 70) {
            return "25小时05分";
        } else if (time > 50 && time <= 60) {
            return "20小时03分";
        } else if (time > 40 && time <= 50) {
            return "15小时26分";
        } else if (time > 30 && time <= 40) {
            return "10小时48分";
        } else if (time > 20 && time <= 30) {
            return " 6小时31分";
        } else if (time > 10 && time <= 20) {
            return " 4小时07分";
        } else if (time > 5 && time <= 10) {
            return " 2小时38分";
        } else if (time >= 0 && time <= 5) {
            return " 1小时11分";
        } else {
            return " 1小时11分";
        }
    }


    public static int getVersionCode(Context mContext) {
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            // Reads the int versionCode field; 0 is returned if the package lookup throws.
            versionCode = pi.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static int getStatusHeight(Activity activity) {
        int statusHeight = 0;
        // Below KitKat the method reports 0 without reading any resource.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return statusHeight;
        }
        // Looks up the platform's status_bar_height dimension by name; if no such resource exists,
        // the id is 0 and the height stays 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }

        return statusHeight;
    }

    public static String getVersionName(Context context) {
        // The literal default is returned only when the lookup throws; a package whose manifest
        // has no versionName returns null.
        String versionName = "1.1.4";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
           versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Re-reads the name of the context's own package through PackageManager, and returns null if
     * the lookup throws; both popups pass RxApp.application here.
     */
    public static String getPackageName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
