/*
 * Receives a request's success or failure response, tagged with its what code.
 */
package com.welvano.Nohttp;

import com.yanzhenjie.nohttp.rest.Response;

public interface HttpListener<T> {
    /**
     * 成功回调。
     */
    void onSucceed(int what, Response<T> response);

    /**
     * 失败回调。
     */
    void onFailed(int what, Response<T> response);
}
