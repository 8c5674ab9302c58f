/*
 * Answers the IM kit's NimUserInfo calls with the account, name and avatar given to its
 * constructor; there are no setters, so the values never change after construction.
 */
package com.welvano.Chat.dataprovider;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * A user that MyUserInfoCache keeps: account, name and avatar address.
 */
public class UserInfo implements NimUserInfo {

    private String account;
    private String name;
    private String avatar;

    public UserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
