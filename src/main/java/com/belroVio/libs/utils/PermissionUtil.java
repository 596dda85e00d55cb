package com.belroVio.libs.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限工具类. A request made through requestPermissionDialog is answered to its listener
 * once the activity passes the system's result on to onRequestPermissionsResult (BaseActivity does).
 */
public class PermissionUtil {

    private static final SparseArray<OnPermissionResultListener> LISTENERS = new SparseArray<>();

    public interface OnPermissionResultListener {
        void onResultSuccess(int requestCode, List<String> grantedPermissions);

        void onResultFailed(int requestCode, List<String> deniedPermissions);
    }

    /**
     * When every permission is already granted the listener hears success at once. Otherwise a
     * dialog explains why (msg): "去授权" asks the system for the missing ones, "拒绝" reports them
     * as denied.
     */
    public static void requestPermissionDialog(final Activity activity, String msg, final int requestCode,
                                               final OnPermissionResultListener listener, final String... permissions) {
        final List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (listener != null) {
                listener.onResultSuccess(requestCode, Arrays.asList(permissions));
            }
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onResultFailed(requestCode, denied);
                        }
                    }
                })
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            LISTENERS.put(requestCode, listener);
                        }
                        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
                    }
                })
                .show();
    }

    /**
     * Hands a system permission result to the listener waiting on requestCode (if any): success
     * when nothing was denied, otherwise failure with the denied ones.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionResultListener listener = LISTENERS.get(requestCode);
        if (listener == null) {
            return;
        }
        LISTENERS.remove(requestCode);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onResultSuccess(requestCode, granted);
        } else {
            listener.onResultFailed(requestCode, denied);
        }
    }
}
