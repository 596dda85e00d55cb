/*
 * Static wrappers over Android SharedPreferences that read and write boolean, int, String, long
 * and float values under a key in a private preferences file named by the caller, plus clearing a
 * whole file or removing one key. Each call looks the file up afresh through the given Context and
 * keeps no state of its own. Writers use commit, so the write finishes on the calling thread
 * before the method returns. A second group takes no file name and always uses the file named by
 * QQCREDIT_SP. Readers return their default when the key is absent.
 */
package com.belroVio.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    /**
     * Names the fixed file used by setLong, getLong, setSting, getString and setString. Its text
     * differs from SharedPreferencesUtils.QQCREDIT_SP, so the two classes store into separate
     * files.
     */
    public static final String QQCREDIT_SP = "QQCredit_SP_kscdq";
    public static final String IS_OPEN_SPEEND = "_is_open_speend";
    public static boolean readBoolean(Context context, String prefFileName, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // An absent key reads as false. A key stored with another type makes getBoolean throw
        // ClassCastException, as with every typed getter here.
        return sharedPref.getBoolean(key, false);
    }

    public static boolean readBoolean(Context context, String prefFileName, String key, boolean defaultv) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return sharedPref.getBoolean(key, defaultv);
    }

    public static void write(Context context, String prefFileName, String key, boolean v) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, v);
        // commit blocks until the value is written, so calling these writers on the main thread
        // does disk I/O there.
        editor.commit();
    }

    public static int readInt(Context context, String prefFileName, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // An absent key reads as 0, which callers cannot tell apart from a stored 0 unless they
        // use the overload with a default.
        return sharedPref.getInt(key, 0);
    }

    public static int readInt(Context context, String prefFileName, String key, int defaultv) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return sharedPref.getInt(key, defaultv);
    }

    public static void write(Context context, String prefFileName, String key, int v) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(key, v);
        editor.commit();
    }

    public static String readString(Context context, String prefFileName, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // An absent key gives the empty string, not null.
        return sharedPref.getString(key, "");
    }

    public static String readString(Context context, String prefFileName, String key, String v) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return sharedPref.getString(key, v);
    }

    public static void write(Context context, String prefFileName, String key, String v) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, v);
        editor.commit();
    }
    public static void writeLong(Context context, String prefFileName, String key, Long v) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // v is unboxed here, so a null Long throws NullPointerException before anything is
        // written.
        editor.putLong(key, v);
        editor.commit();
    }

    public static Long readLong(Context context, String prefFileName, String key) {
        // Only this reader guards a null Context, returning 0 as if the key were absent. Every
        // other method here would throw NullPointerException from context.getSharedPreferences.
        if(context==null){
            return 0L;
        }
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return sharedPref.getLong(key, 0);
    }

    public static Long readLong(Context context, String prefFileName, String key, Long v) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // The default v is unboxed, so passing null throws NullPointerException even when the key
        // exists.
        return sharedPref.getLong(key, v);
    }
    public static void setLong(Context context, String key, long value) {
        // Writes to the fixed QQCREDIT_SP file. getLong reads the same file, while readLong sees
        // this value only when passed that file name.
        SharedPreferences.Editor editor = context.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }
    public static long getLong(Context context, String key,long defaultv){
        SharedPreferences sharedPreferences = context.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultv);
    }
    public static void write(Context context, String prefFileName, String key, float v) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putFloat(key, v);
        editor.commit();
    }

    public static float readFloat(Context context, String prefFileName, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return sharedPref.getFloat(key, 0.0f);
    }

    public static void clean(Context context, String prefFileName) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // clear removes every key in the named file, including entries from the fixed-file helpers
        // when prefFileName equals QQCREDIT_SP.
        editor.clear();
        editor.commit();
    }

    public static void remove(Context context, String prefFileName, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(key);
        editor.commit();
    }

    public static void setSting(Context context, String key, String value) {
        // Has the same effect as setString: the same file and the same key.
        SharedPreferences.Editor editor = context.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }
    public static void setString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }



}
