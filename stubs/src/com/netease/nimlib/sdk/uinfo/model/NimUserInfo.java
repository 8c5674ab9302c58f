/* Stand-in for the NetEase IM SDK (NIM, not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nimlib.sdk.uinfo.model;

/** A user whose info the IM service keeps. */
public interface NimUserInfo extends UserInfo {
}
