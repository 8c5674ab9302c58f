package com.welvano.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for display.
 */
public class TimeUtil {

    public static String getDateTimeString(long millis, String pattern) {
        return getDateTimeString(new Date(millis), pattern);
    }

    public static String getDateTimeString(Date date, String pattern) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getNowDateTime(String pattern) {
        return getDateTimeString(new Date(), pattern);
    }

    /**
     * Reads a "yyyy-MM-dd" date; null when the text is not one.
     */
    public static Date getDateFromFormatString(String text) {
        try {
            // The parser is lenient by default, so "2024-13-01" rolls into the next year instead
            // of giving null.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Both the year and the day of the year must match. The comparison uses the default time
        // zone.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A time as a person reads it in a list: "HH:mm" today, "昨天" yesterday, the month and day
     * this year, the full date before that. With abbreviate false the time of day is added to
     * the older ones.
     */
    public static String getTimeShowString(long millis, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String time = getDateTimeString(millis, "HH:mm");
        String day;
        if (isSameDay(millis, now.getTimeInMillis())) {
            return time;
        } else if (isSameDay(millis, now.getTimeInMillis() - 24L * 60 * 60 * 1000)) {
            day = "昨天";
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            day = getDateTimeString(millis, "M月d日");
        } else {
            day = getDateTimeString(millis, "yyyy年M月d日");
        }
        // Today's times have already returned as "HH:mm" alone, whatever abbreviate is.
        return abbreviate ? day : day + " " + time;
    }
}
