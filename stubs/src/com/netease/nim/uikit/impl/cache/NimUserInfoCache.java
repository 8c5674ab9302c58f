/* Stand-in for the NetEase IM UI kit (not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * The kit's cache of users. It holds no one (the IM server, which would fill it, can't be
 * reached), and a fetch from the server fails with {@link ResponseCode#RES_ETIMEOUT}.
 */
public class NimUserInfoCache {

    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public void buildCache() {
    }

    public void clear() {
    }

    public NimUserInfo getUserInfo(String account) {
        return null;
    }

    public void registerObservers(boolean register) {
    }

    public void getUserInfoFromRemote(String account, RequestCallback<NimUserInfo> callback) {
        if (callback != null) {
            callback.onFailed(ResponseCode.RES_ETIMEOUT);
        }
    }

    public void getUserInfoFromRemote(List<String> accounts, RequestCallback<List<NimUserInfo>> callback) {
        if (callback != null) {
            callback.onFailed(ResponseCode.RES_ETIMEOUT);
        }
    }
}
