/*
 * Stores one string in a fixed private preferences file through the application context; commit
 * writes synchronously before returning.
 */
package com.quatelix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatelix.app.MyApplication;

public class PrefsWriter {
	
	
	public static void putString(String key, String value)
	{
		SharedPreferences.Editor editor = MyApplication.getContext().getSharedPreferences("QQCredit_SP", Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

}
