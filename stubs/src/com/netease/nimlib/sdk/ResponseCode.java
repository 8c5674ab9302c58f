/* Stand-in for the NetEase IM SDK (NIM, not served; its server and messaging service can't be had): only the members this app calls. */
package com.netease.nimlib.sdk;

/** Answer codes of the IM service. */
public interface ResponseCode {
    int RES_SUCCESS = 200;
    /** The IM server could not be reached. */
    int RES_ETIMEOUT = 408;
    int RES_EXCEPTION = 1000;
}
