/* Stand-in for the NetEase IM UI kit (not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nim.uikit.api.model.user;

import java.util.List;

/** Tells the kit's screens which users changed; none of those screens stands here. */
public class UserInfoObservable {

    public void notifyUserInfoChanged(List<String> accounts) {
    }
}
