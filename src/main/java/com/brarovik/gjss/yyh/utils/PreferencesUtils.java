/*
 * Reads and writes app settings in one private SharedPreferences file, which is fetched by name on
 * every call. App reads its userTip flag to decide whether to start analytics.
 */
package com.brarovik.gjss.yyh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, in one preferences file.
 */
public class PreferencesUtils {
    /**
     * Renaming this file would leave values stored under the old name unread, such as userTip.
     */
    private static final String PREFERENCE_NAME = "smrm";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once, so a get that follows sees them. It writes
        // to disk later and reports no failure.
        preferences(context).edit().putString(key, value).apply();
    }

    /** Null when the key was never set. */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return preferences(context).getLong(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }
}
