/* Stand-in for Umeng share's UMShareConfig (library not served): only the members this app calls. */
package com.umeng.socialize;

/** Sign-in options; the sign-in stand-in has nothing to configure. */
public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
