package com.welvano.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welvano.Appliaction.App;

/**
 * The one WeChat API object of the app, made and registered on first use.
 */
public class WxApi {

    // 微信开放平台 AppID: left empty here, the publisher's registered id goes in its place
    public static final String APP_ID = "";

    private static IWXAPI api;

    /**
     * Synchronized so that two threads can't each create and register an API object. App.context
     * must be set before the first call.
     */
    public static synchronized IWXAPI get() {
        if (api == null) {
            // The third argument turns on the SDK's signature check.
            api = WXAPIFactory.createWXAPI(App.context, APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }
}
