/* Stand-in for the NetEase IM UI kit (not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.user.IUserInfoProvider;

/**
 * The kit's entry point. The app hands in its user info provider at start; the chat session
 * screens are not rebuilt here, so a session is not opened.
 */
public class NimUIKit {

    private static IUserInfoProvider userInfoProvider;

    public static void init(Context context, IUserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /** Would open the one-to-one chat with the account; no chat screen stands here. */
    public static void startP2PSession(Context context, String account) {
    }
}
