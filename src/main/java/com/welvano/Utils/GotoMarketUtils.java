package com.welvano.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Sends the user to this app's page in an app store, to update from there.
 */
public class GotoMarketUtils {

    public interface onGotoMarket {
        /**
         * No store app could open the page.
         */
        void onGotoFail();
    }

    public static void gotoMarket(Context context, onGotoMarket listener) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The listener may be null, and then a missing store app is ignored without any sign.
            if (listener != null) {
                listener.onGotoFail();
            }
        }
    }
}
