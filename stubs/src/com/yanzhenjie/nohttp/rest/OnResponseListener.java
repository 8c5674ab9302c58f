/* Stand-in for NoHttp 1.1.x's OnResponseListener (library not served): only the members this app calls. */
package com.yanzhenjie.nohttp.rest;

/**
 * Callbacks of a queued request, all delivered on the main thread.
 */
public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
