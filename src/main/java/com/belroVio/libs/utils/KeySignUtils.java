/*
 * Logs the SHA-1 fingerprint of each signing certificate found in the app's own package info, as
 * colon-separated uppercase hex, for debugging. Any failure is logged rather than thrown.
 */
package com.belroVio.libs.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;

/**
 * 签名工具类
 */
public class KeySignUtils {
    private static final String TAG = "KeySignUtils";

    /**
     * Logs the SHA-1 fingerprint of each certificate the app is signed with (debug aid only; it
     * decides nothing).
     */
    public static void logSignDataDebug(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            // With no signatures it logs once and stops, so the loop below never sees null.
            if (info.signatures == null) {
                Log.d(TAG, "no signature");
                return;
            }
            for (Signature signature : info.signatures) {
                Log.d(TAG, "SHA1: " + toHex(MessageDigest.getInstance("SHA1").digest(signature.toByteArray())));
            }
        } catch (Exception e) {
            Log.d(TAG, "sign read failed: " + e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            // Each byte becomes two uppercase digits with its sign dropped, so byte -1 gives "FF"
            // and bytes {1, 171} give "01:AB".
            sb.append(String.format("%02X", bytes[i]));
        }
        return sb.toString();
    }
}
