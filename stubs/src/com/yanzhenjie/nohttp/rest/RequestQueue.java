/* Stand-in for NoHttp 1.1.x's RequestQueue (library not served): runs requests through okhttp. */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Runs each added request on a background thread and posts the listener callbacks
 * (onStart, then onSucceed or onFailed, then onFinish) to the main looper. A canceled
 * request gets no onSucceed/onFailed.
 */
public class RequestQueue {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "NoHttp");
        thread.setDaemon(true);
        return thread;
    });

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(what));
        executor.execute(() -> {
            T result = null;
            if (!request.isCanceled()) {
                try {
                    Call call = CLIENT.newCall(request.build());
                    request.setCall(call);
                    try (okhttp3.Response response = call.execute()) {
                        if (response.isSuccessful()) {
                            result = request.parse(response.body().bytes());
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    com.yanzhenjie.nohttp.Logger.d(e);
                }
            }
            Response<T> response = new Response<>(result);
            boolean succeed = result != null;
            main.post(() -> {
                if (!request.isCanceled()) {
                    if (succeed) {
                        listener.onSucceed(what, response);
                    } else {
                        listener.onFailed(what, response);
                    }
                }
                listener.onFinish(what);
            });
        });
    }
}
