/*
 * Stores and reads values in the one private preferences file named by QQCREDIT_SP. It reaches
 * that file through RxApp.application rather than a passed Context. Generic methods take any key,
 * and dedicated pairs wrap the fixed keys passWord, systemSetMode, MOBLE and isNotify. Every
 * writer commits synchronously, and every reader returns its default when the key is absent.
 */
package com.belroVio.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.belroVio.libs.net.RxApp;

/**
 * Description: SharedPreferences 存储工具类
 */
public class SharedPreferencesUtils {

	/**
	 * Differs from PreferenceHelper.QQCREDIT_SP, so values stored here are not visible through
	 * that class's fixed-file methods.
	 */
	public static final String QQCREDIT_SP = "QQCredit_SP";

    /**
     * 保存Integer的值
     */
    public static void putInt(String name, int value) {
        // If RxApp.application is still null when this runs, getSharedPreferences is called on
        // null and throws NullPointerException, as in every method here.
        Editor editor = RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putInt(name, value);
        editor.commit();
    }

    /**
     * 获得保存Integer的值
     */
    public static Integer getInt(String name,int value) {
        SharedPreferences sharedPreferences = RxApp.application.getSharedPreferences(QQCREDIT_SP,
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt(name, value);
    }

	/**
	 * Has the same effect as putInt: both write the int under the given key in the same file.
	 */
	public static void setInt(String name, int value) {
		Editor editor = RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
		editor.putInt(name, value);
		editor.commit();
	}

    /**
     * 保存Long的值
     */
    public static void setLong(String name, long value) {
        Editor editor = RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putLong(name, value);
        editor.commit();
    }
    /**
     * 获得保存Long的值
     */
    public static Long getLong(String name,long value) {
        SharedPreferences sharedPreferences = RxApp.application.getSharedPreferences(QQCREDIT_SP,
                Context.MODE_PRIVATE);
        // The primitive result is boxed into Long, so it is never null.
        return sharedPreferences.getLong(name, value);
    }


    public static void setSting(String key, String value) {
        Editor editor = RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getSting(String key, String defaultValue) {
        SharedPreferences sharedPreferences = RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }


	// 存密码
	private static final String passWord = "passWord";

	public static String getPassword() {
		// Returns the empty string when no value has been stored under this key.
		return RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).getString(passWord, "");
	}

	public static void setPassword(String password) {
		Editor editor = RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
		editor.putString(passWord, password);
		editor.commit();
	}

	private static final String SYSTEM_SET_MODE = "systemSetMode";

	/**
	 * This class has no getter for this key; getSting("systemSetMode", ...) reads the same entry.
	 */
	public static void setSystemSetMode(String mode) {
		Editor editor = RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
		editor.putString(SYSTEM_SET_MODE, mode);
		editor.commit();
	}

	private static final String MOBLE = "MOBLE";

	public static String getMoble() {
		return RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).getString(MOBLE, "");
	}

	public static void setMoble(String moble) {
		Editor editor = RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
		editor.putString(MOBLE, moble);
		editor.commit();
	}

	private static final String IS_NOTIFY = "isNotify";

	public static boolean getIsNotify() {
		// Defaults to true, so the flag reads true until false is stored.
		return RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).getBoolean(IS_NOTIFY, true);
	}

	public static void setIsNotify(boolean isNotif) {
		Editor editor = RxApp.application.getSharedPreferences(QQCREDIT_SP, Context.MODE_PRIVATE).edit();
		editor.putBoolean(IS_NOTIFY, isNotif);
		editor.commit();
	}
}
