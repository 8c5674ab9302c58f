/* Stand-in for the NetEase IM SDK (NIM, not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nimlib.sdk;

/** Hands each kind of answer on to one method, with the answer's code. */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T result) {
        onResult(ResponseCode.RES_SUCCESS, result, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(ResponseCode.RES_EXCEPTION, null, exception);
    }
}
