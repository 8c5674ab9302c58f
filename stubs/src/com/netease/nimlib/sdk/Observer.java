/* Stand-in for the NetEase IM SDK (NIM, not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nimlib.sdk;

/** Receives the events that the IM service pushes. */
public interface Observer<T> {
    void onEvent(T event);
}
