package com.welvano.Utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date ranges and day labels for the schedule and statistics screens (weeks start on Monday),
 * and the 60-second countdown on a "获取验证码" button after an SMS code was sent.
 */
public class TimerUtil {

    private static final String IDLE_TEXT = "获取验证码";

    /**
     * The running countdown; there is at most one, so stop() on any instance ends it.
     */
    private static CountDownTimer countDownTimer;
    /**
     * This is the view of the running countdown. stop() resets it even when called through another
     * instance.
     */
    private static TextView countDownView;

    private final TextView textView;

    public TimerUtil(TextView textView) {
        this.textView = textView;
    }

    /**
     * Starts the countdown: the view can't be clicked and shows the seconds left, then shows
     * "获取验证码" again.
     */
    public void timers() {
        // Stopping first ensures that a second start never leaves two timers running.
        stop();
        countDownView = textView;
        textView.setClickable(false);
        // The first tick comes right at start. Whole seconds round down, and the text counts down
        // about once a second.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                reset(textView);
                // These are cleared so that a later stop() finds nothing to cancel or reset.
                countDownTimer = null;
                countDownView = null;
            }
        };
        countDownTimer.start();
    }

    /**
     * Ends the running countdown, if any, and puts its view back to "获取验证码".
     */
    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // This may be another instance's view, the one the countdown was started on.
            reset(countDownView);
            countDownTimer = null;
            countDownView = null;
        }
    }

    private static void reset(TextView view) {
        view.setText(IDLE_TEXT);
        view.setClickable(true);
    }

    private static String format(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar endOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // The millisecond is 0, so the end of a day is 23:59:59.000.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * This month, 1 to 12.
     */
    public static int getMonth() {
        // Calendar counts months from 0.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * The day days from today as "MM-dd".
     */
    public static String getDateByAddday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar, "MM-dd");
    }

    /**
     * Now as "HH:mm".
     */
    public static String getTimeByNow() {
        return format(Calendar.getInstance(), "HH:mm");
    }

    /**
     * Whether the slot time ("H:mm") on the day pos days from today is still ahead of now.
     */
    public static boolean CompareTime(String time, int pos) {
        if (pos > 0) {
            return true;
        }
        String[] parts = time.split(":");
        // "9:05" gives 545 minutes. Text without a ":" or with non-digits throws.
        int slot = Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        Calendar now = Calendar.getInstance();
        // The comparison is strict, so a slot in the current minute counts as already passed. A
        // pos of 0 or less is always compared against the current time of day.
        return slot > now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    /**
     * Today's date followed by the given time, e.g. "2024-05-01 00:00:00".
     */
    public static String getTodayTime(String time) {
        return format(Calendar.getInstance(), "yyyy-MM-dd") + " " + time;
    }

    public static String getYestodayTime(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar, "yyyy-MM-dd") + " " + time;
    }

    public static String getBeginWeekStr(String pattern) {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and (d + 5) % 7 gives Monday 0 and
        // Sunday 6. A Wednesday (4) goes back 2 days.
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        return format(startOfDay(calendar), pattern);
    }

    public static String getEndWeekStr(String pattern) {
        Calendar calendar = Calendar.getInstance();
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // This gives the Sunday of the same week; from a Wednesday, 6 - 2 = 4 days ahead.
        calendar.add(Calendar.DAY_OF_MONTH, 6 - fromMonday);
        return format(endOfDay(calendar), pattern);
    }

    public static String getBeginMonthStr(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(startOfDay(calendar), pattern);
    }

    public static String getEndMonthStr(String pattern) {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives 28 to 31, depending on the month and leap year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(endOfDay(calendar), pattern);
    }

    /**
     * The first moment of month (1 to 12) of this year as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getSomeoneStarMonthStr(int month) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before the month, so a current day such as the 31st can't push a shorter
        // month into the next.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        return format(startOfDay(calendar), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The last second of month (1 to 12) of this year as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getSomeoneEndMonthStr(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        // The month is already set, so the maximum is that month's length; for February it depends
        // on the current year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(endOfDay(calendar), "yyyy-MM-dd HH:mm:ss");
    }
}
