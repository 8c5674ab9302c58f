/*
 * Keeps an in-memory map from account to NimUserInfo, which the UI kit reads through getUserInfo.
 * The map is filled in two ways. buildCache seeds it with three fixed entries and notifies no one.
 * Once registerObservers(true) has run, each non-empty user-info update pushed by the SDK is
 * stored, and the UI kit's user-info observable is told which accounts changed. A single shared
 * instance comes from getInstance, and clear empties the map without touching the observer
 * registration.
 */
package com.welvano.Chat.dataprovider;

import android.text.TextUtils;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.DataCacheManager;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


public class MyUserInfoCache extends NimUserInfoCache {

    /**
     * Keyed by getAccount(); a later entry for the same account replaces the earlier one, and the
     * concurrent map lets observer writes and caller reads run without extra locking.
     */
    private Map<String, NimUserInfo> account2UserMap = new ConcurrentHashMap<>();

    private Map<String, List<RequestCallback<NimUserInfo>>> requestUserInfoMap = new ConcurrentHashMap<>();




    /**
     * Registered and unregistered by registerObservers; its updates are stored with needNotify
     * true, so the UI kit is told which accounts changed.
     */
    private Observer<List<NimUserInfo>> userInfoUpdateObserver = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> userInfos) {
            if (userInfos == null || userInfos.isEmpty()) {
                return;
            }

            addOrUpdateUsers(userInfos, true);
        }
    };

    /**
     * Holder idiom: the instance is built the first time getInstance touches InstanceHolder, and
     * class initialization guarantees that happens once.
     */
    static class InstanceHolder {
        final static MyUserInfoCache instance = new MyUserInfoCache();
    }

    public static MyUserInfoCache getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void buildCache() {
        List<NimUserInfo> users = new ArrayList<>();
        UserInfo userInfo = new UserInfo("1017344186229870592","天天","");
        UserInfo userInfo1 = new UserInfo("1017590910823321600","乐乐","");
        UserInfo userInfo4 = new UserInfo("1017344760409116672","笑笑","");
        users.add(userInfo);
        users.add(userInfo4);
        users.add(userInfo1);
        // needNotify is false, so seeding only logs the accounts and sends no change event.
        addOrUpdateUsers(users, false);
    }

    @Override
    public void clear() {
        clearUserCache();
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
        // Returns null for a null or empty account and for any account not in the map, so callers
        // must handle null.
        if (!TextUtils.isEmpty(account) && account2UserMap != null) {
            return account2UserMap.get(account);
        }
        return null;
    }

    private boolean hasUser(String uid) {
        if (!TextUtils.isEmpty(uid) && account2UserMap != null) {
            return account2UserMap.containsKey(uid);
        }
        return false;
    }

    private void clearUserCache() {
        account2UserMap.clear();
    }

    @Override
    public void registerObservers(boolean register) {
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdateObserver, register);
    }

    private void addOrUpdateUsers(List<NimUserInfo> users, boolean needNotify) {
        if (users == null || users.isEmpty()) {
            return;
        }

        for (NimUserInfo user: users) {
            // Each user is stored under its own account, so if one list holds the same account
            // twice, the last one stays.
            account2UserMap.put(user.getAccount(), user);
        }

        List<String> accounts = getAccounts(users);
        DataCacheManager.Log(accounts, "on userInfo changed", "USER_CACHE");

        // accounts is non-empty whenever users was, so in practice needNotify alone decides
        // whether the event is sent.
        if (needNotify && accounts != null && !accounts.isEmpty()) {
            NimUIKitImpl.getUserInfoObservable().notifyUserInfoChanged(accounts);
        }

    }

    /**
     * Returns null rather than an empty list for null or empty input; addOrUpdateUsers has already
     * returned in that case.
     */
    private List<String> getAccounts(List<NimUserInfo> users) {
        if (users == null || users.isEmpty()) {
            return null;
        }

        List<String> accounts = new ArrayList<>(users.size());
        for (NimUserInfo user: users) {
            accounts.add(user.getAccount());
        }

        return accounts;
    }
}
