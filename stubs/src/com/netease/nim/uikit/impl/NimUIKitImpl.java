/* Stand-in for the NetEase IM UI kit (not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.model.user.UserInfoObservable;

/** The kit's internals that the app reaches: the user info observable. */
public class NimUIKitImpl {

    private static final UserInfoObservable USER_INFO_OBSERVABLE = new UserInfoObservable();

    public static UserInfoObservable getUserInfoObservable() {
        return USER_INFO_OBSERVABLE;
    }
}
