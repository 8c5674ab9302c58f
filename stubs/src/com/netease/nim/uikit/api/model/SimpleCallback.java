/* Stand-in for the NetEase IM UI kit (not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nim.uikit.api.model;

/** A result handed back by the kit. */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
