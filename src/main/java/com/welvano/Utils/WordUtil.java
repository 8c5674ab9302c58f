/*
 * Looks up string resources through AppContext.sInstance's Resources, captured once at class load,
 * so sInstance must already be set by then.
 */
package com.welvano.Utils;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import com.welvano.AppContext;

/**
 *  文字工具类
 */

public class WordUtil {

    private static Resources sResources = AppContext.sInstance.getResources();

    public static String getString(@StringRes int stringId) {
        return sResources.getString(stringId);
    }

}
