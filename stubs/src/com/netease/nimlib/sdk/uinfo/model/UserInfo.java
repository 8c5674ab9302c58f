/* Stand-in for the NetEase IM SDK (NIM, not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nimlib.sdk.uinfo.model;

/** A user of the IM service. */
public interface UserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
