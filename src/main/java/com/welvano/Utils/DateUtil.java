package com.welvano.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers.
 */
public class DateUtil {

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        // Uses the device's time zone and locale. A new formatter is made each call since
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * A millisecond time written with the given format.
     */
    public static String toDate(long millis, SimpleDateFormat format) {
        // The caller's formatter is used as it is, with its own time zone.
        return format.format(new Date(millis));
    }
}
