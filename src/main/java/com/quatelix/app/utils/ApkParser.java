/*
 * Reads an APK file that need not be installed and copies its label, package name, version name
 * and icon into an AppInfo. When the archive cannot be parsed, the returned AppInfo has nothing
 * set.
 */
package com.quatelix.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.quatelix.app.bean.AppInfo;

public class ApkParser {

    public static AppInfo getAppInfo(String path, Context mContext) {
        AppInfo info = new AppInfo();
        PackageManager pm = mContext.getPackageManager();

        //1.首先获取apk的PackageInfo
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        if (pkgInfo != null) {
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            // Pointing sourceDir and publicSourceDir at the archive lets the PackageManager load
            // the label and icon from the file's own resources.
            appInfo.sourceDir = path;
            appInfo.publicSourceDir = path;

            //应用名称
            String appName = pm.getApplicationLabel(appInfo).toString();
            info.setName(appName);

            //应用包名
            String packageName = appInfo.packageName;
            info.setPackagName(packageName);

            //版本名称
            String versionName = pkgInfo.versionName;
            info.setVersionName(versionName);

            //应用图标
            Drawable appIcon = pm.getApplicationIcon(appInfo);
            Drawable icon = appInfo.loadIcon(pm);
            info.setIcon(appIcon);
        }
        return info;
    }

}
