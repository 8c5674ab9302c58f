package com.welvano.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in one SharedPreferences file.
 */
public class PreferencesUtils {

    /**
     * All settings share this one file, so keys from different screens share one namespace.
     */
    private static final String PREFERENCE_NAME = "welvano";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background. A later get in the same process already sees
        // the value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The stored text, or "" when nothing is stored under key.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * The stored number, or -1 when nothing is stored under key.
     */
    public static int getInt(Context context, String key) {
        // With -1 as the default, a stored -1 can't be told from a missing key.
        return prefs(context).getInt(key, -1);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored flag, or false when nothing is stored under key.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
