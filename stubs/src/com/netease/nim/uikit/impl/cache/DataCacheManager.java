/* Stand-in for the NetEase IM UI kit (not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nim.uikit.impl.cache;

import android.util.Log;

import java.util.List;

/** The kit's caches; only their log line is called. */
public class DataCacheManager {

    public static void Log(List<String> accounts, String event, String tag) {
        Log.i(tag, event + " : " + (accounts == null ? 0 : accounts.size()) + " " + accounts);
    }
}
