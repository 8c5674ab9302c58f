/*
 * Subclasses the JPush SDK's JPushMessageReceiver and overrides only the alias-operation callback,
 * which passes the result unchanged to the parent implementation.
 */
package com.welvano.Jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送消息接收器
 */

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
