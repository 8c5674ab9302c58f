package com.welvano.Appliaction;

import android.app.Application;
import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.welvano.AppContext;
import com.welvano.Chat.dataprovider.UserInfoProvider;
import com.welvano.Utils.PrivacyComplianceManager;

/**
 * The application. onCreate only keeps the context and tells the map SDKs the stored privacy
 * choice; everything else starts in appInit, which ReqPermissionActivity calls once the user
 * has accepted the privacy policy.
 */
public class App extends Application {

    public static App mApp;
    public static Context context;

    private boolean initDone;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        context = getApplicationContext();
        // Set in onCreate before any activity starts, so helpers that run after startup see a
        // non-null context.
        AppContext.sInstance = this;
        // Runs on every start, before consent, so the map SDKs know the stored choice before
        // anything uses them.
        PrivacyComplianceManager.syncSdkPrivacyStatus(this);
    }

    /**
     * Starts what needs the user's consent (the logger, the IM kit with the app's user info). Runs once per process; later calls do
     * nothing.
     */
    public void appInit() {
        if (initDone) {
            return;
        }
        // The flag is set before the SDK calls, so a second call returns at once even if one of
        // those calls threw.
        initDone = true;
        Logger.addLogAdapter(new AndroidLogAdapter());
        NimUIKit.init(this, new UserInfoProvider());
    }
}
