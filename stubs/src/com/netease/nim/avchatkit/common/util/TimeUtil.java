/* Stand-in for NetEase AVChatKit's TimeUtil (IM kit not served): only the member this app calls. */
package com.netease.nim.avchatkit.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** Formats a time in milliseconds with the given pattern, in the device's time zone. */
    public static String getDateTimeString(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }
}
