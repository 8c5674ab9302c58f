package com.welvano;

import android.content.Context;

/**
 * Holds the application context for helpers that have no context of their own. App sets it
 * when the application starts.
 */
public class AppContext {
    /**
     * Null until App.onCreate runs. It holds the application context, so keeping it static ties it
     * to no activity.
     */
    public static Context sInstance;
}
