package com.welvano.Utils;

import android.os.SystemClock;

/**
 * Drops taps that come too soon after the last accepted one.
 */
public class ClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when at least MIN_INTERVAL ms have passed since the last accepted tap (or the clock
     * went back); the tap is then accepted.
     */
    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        // All callers share one timestamp. With taps at 1000, 1300 and 1600 ms, the first is
        // accepted, the second dropped and the third accepted; a dropped tap does not restart the
        // window.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
