/* Stand-in for the NetEase IM SDK (NIM, not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nimlib.sdk;

/** The answer to a request made to the IM service. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
