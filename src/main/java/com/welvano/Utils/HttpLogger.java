package com.welvano.Utils;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes OkHttp's request and response log lines to the Android log.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        // Everything goes out at debug level under the tag "HttpLogger". How much is logged
        // depends on the interceptor's level.
        Log.d("HttpLogger", message);
    }
}
