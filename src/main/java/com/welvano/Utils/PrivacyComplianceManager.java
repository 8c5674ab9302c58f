/*
 * Keeps the user's privacy consent and passes it to the AMap location and map SDKs. Consent is
 * stored as the app's version string, so the check compares it against the current version, and a
 * new release asks again. For example, consent saved under "v2.1" no longer matches after an
 * update to "v2.2". agreePrivacy and refusePrivacy push an explicit answer to both SDKs.
 * syncSdkPrivacyStatus replays the stored answer at startup, and canStartLocation also requires a
 * location permission.
 */
package com.welvano.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;

/**
 * 隐私合规辅助类，统一管理 SharedPreferences 记录与第三方 SDK 的初始化开关。
 */
public final class PrivacyComplianceManager {

    /**
     * Despite the key's name, the value stored is the version string from getVersion, not a
     * boolean.
     */
    private static final String KEY_PRIVACY_AGREED_VERSION = "is_user_apply";

    private PrivacyComplianceManager() {
    }

    /**
     * 当前隐私协议版本是否已同意
     */
    public static boolean hasAgreedPrivacy(Context context) {
        if (context == null) {
            return false;
        }
        // The default "0" never starts with "v", so a fresh install is always seen as not yet
        // agreed.
        String saved = PreferencesUtils.getString(context, KEY_PRIVACY_AGREED_VERSION, "0");
        return getVersion(context).equals(saved);
    }

    /**
     * 记录用户同意并通知高德地图
     */
    public static void agreePrivacy(Context context) {
        if (context == null) {
            return;
        }
        // The version is stored before the SDKs are told, so a sync later in this run already
        // reads true.
        PreferencesUtils.putString(context, KEY_PRIVACY_AGREED_VERSION, getVersion(context));
        updateAmapPrivacy(context, true);
    }

    /**
     * 用户拒绝时通知 SDK 保持未授权状态
     */
    public static void refusePrivacy(Context context) {
        // The local record is left untouched, so an earlier consent for this version still counts
        // in hasAgreedPrivacy.
        updateAmapPrivacy(context, false);
    }

    /**
     * 在应用启动阶段根据本地记录同步 SDK 的隐私状态
     */
    public static void syncSdkPrivacyStatus(Context context) {
        // Run this before either SDK is created, so they start with the stored consent state.
        updateAmapPrivacy(context, hasAgreedPrivacy(context));
    }

    /**
     * SDK 是否允许初始化 / 使用
     */
    public static boolean canUseAmap(Context context) {
        return hasAgreedPrivacy(context);
    }

    /**
     * 是否允许开启定位（隐私已同意且拥有定位权限）
     */
    public static boolean canStartLocation(Context context) {
        if (!canUseAmap(context)) {
            return false;
        }
        // Either the coarse or the fine location permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 根据本地隐私状态通知地图与定位 SDK
     */
    private static void updateAmapPrivacy(Context context, boolean agreed) {
        // The same flag goes to the show and agree calls of both SDKs, so the two SDKs always hold
        // the same state. The application context is used so no Activity is retained.
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        AMapLocationClient.updatePrivacyShow(appContext, agreed, agreed);
        AMapLocationClient.updatePrivacyAgree(appContext, agreed);
        MapsInitializer.updatePrivacyShow(appContext, agreed, agreed);
        MapsInitializer.updatePrivacyAgree(appContext, agreed);
    }

    /**
     * 以版本号作为隐私协议版本标识，方便后续版本更新时重新提示用户
     */
    private static String getVersion(Context context) {
        try {
            // A missing versionName yields "vnull". Any lookup failure falls back to "unknown".
            return "v" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "unknown";
        }
    }
}
