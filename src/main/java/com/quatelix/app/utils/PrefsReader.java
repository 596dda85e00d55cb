/*
 * Reads one string from a named private SharedPreferences file, with an empty default when the key
 * is absent.
 */
package com.quatelix.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsReader {
	
	public static String getString(Context context, String prefsName, String key)
	{
		SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE); 
		return settings.getString(key, ""); 
	}
}
