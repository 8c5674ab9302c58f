/* Stand-in for NoHttp 1.1.x's Logger (library not served): only the members this app calls. */
package com.yanzhenjie.nohttp;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(Object msg) {
        Log.d("NoHttp", String.valueOf(msg));
    }
}
