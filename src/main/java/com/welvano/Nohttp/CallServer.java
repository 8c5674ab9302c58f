package com.welvano.Nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

/**
 * The app's one NoHttp request queue. Each request's result goes to its HttpListener on the main
 * thread, through an HttpResponseListener that may show a wait dialog.
 */
public class CallServer {

    private static CallServer instance;

    private final RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * This is synchronized so two threads asking at once can't each build their own queue.
     */
    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    /**
     * Queues a request.
     *
     * @param isLoading whether a wait dialog may be shown while it runs
     */
    public <T> void add(Context context, Request<T> request, HttpListener<T> callback, boolean isLoading) {
        // Every request is queued with what 0. Results are told apart by each request's own
        // HttpListener, not by that code.
        requestQueue.add(0, request, new HttpResponseListener<>(context, request, callback, true, isLoading));
    }
}
