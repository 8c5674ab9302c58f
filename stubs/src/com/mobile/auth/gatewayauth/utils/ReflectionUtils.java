/* Stand-in for aliyun gateway auth's ReflectionUtils (library not served): only the members this app calls. */
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.Map;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /**
     * The app's activity that is in front (not paused), read from the framework's ActivityThread
     * records; if every activity is paused, the last one found; null when there is none or the
     * records cannot be read.
     */
    public static Activity getActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            Activity found = null;
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                Field pausedField = record.getClass().getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (activity != null) {
                    found = activity;
                    if (!pausedField.getBoolean(record)) {
                        return activity;
                    }
                }
            }
            return found;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
