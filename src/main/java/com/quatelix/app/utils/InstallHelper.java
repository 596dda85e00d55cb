/*
 * Builds a Uri for an APK file and starts the system installer on it. On Android N and later the
 * Uri comes from a FileProvider; before that it is a plain file Uri.
 */
package com.quatelix.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;

public class InstallHelper {
    /**
     * 获取 APK 文件的 Uri
     *
     * @param context 上下文对象
     * @param file    APK 文件
     */
    public static Uri getFileUri(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.quatelix.app.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    public static void installApk(Activity activity, String filePath) throws ActivityNotFoundException {
        try {
            // A null activity or an empty path does nothing. Any failure while starting the
            // installer, including no activity to handle it, is printed and swallowed rather than
            // thrown.
            if (activity != null && !TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = getFileUri(activity, file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
