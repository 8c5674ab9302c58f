/* Stand-in for the NetEase IM SDK (NIM, not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/** Where the app listens for user info that the IM server pushes. */
public interface UserServiceObserve {
    void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register);
}
