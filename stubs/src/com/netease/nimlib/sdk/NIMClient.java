/* Stand-in for the NetEase IM SDK (NIM, not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM client's services. No IM server can be reached here: observers are kept but nothing is
 * pushed to them, and each request fails with {@link ResponseCode#RES_ETIMEOUT}.
 */
public class NIMClient {

    private static final List<Observer<List<NimUserInfo>>> USER_INFO_OBSERVERS = new CopyOnWriteArrayList<>();

    private static final UserServiceObserve USER_SERVICE_OBSERVE = (observer, register) -> {
        if (register) {
            USER_INFO_OBSERVERS.add(observer);
        } else {
            USER_INFO_OBSERVERS.remove(observer);
        }
    };

    private static final TeamService TEAM_SERVICE = (name, advanced, members, callback) -> {
        if (callback != null) {
            callback.onFailed(ResponseCode.RES_ETIMEOUT);
        }
    };

    public static <T> T getService(Class<T> service) {
        if (service == UserServiceObserve.class) {
            return service.cast(USER_SERVICE_OBSERVE);
        }
        if (service == TeamService.class) {
            return service.cast(TEAM_SERVICE);
        }
        throw new IllegalArgumentException("no such IM service: " + service.getName());
    }
}
