package com.welvano.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open screens so that they can be closed together (on logout, or to go back to the
 * main screen).
 */
public class ActivityContainer {

    private static final ActivityContainer instance = new ActivityContainer();

    /**
     * Screens stay referenced here until they are cleared or pruned in addActivity.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityContainer() {
    }

    public static ActivityContainer getInstance() {
        return instance;
    }

    /**
     * Keeps activity; screens already finishing are forgotten here.
     */
    public void addActivity(Activity activity) {
        // Removing through the iterator avoids ConcurrentModificationException. Pruning here keeps
        // finished screens from piling up.
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    public boolean haveThisActivity(Activity activity) {
        // Activities do not override equals, so this matches the same instance only.
        return activities.contains(activity);
    }

    /**
     * Finishes every kept screen and forgets them.
     */
    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // finish() removes nothing from this list, so it is cleared here.
        activities.clear();
    }

    /**
     * Finishes every kept screen except me, which stays the only one kept.
     */
    public void finishAllButNoMeActivity(Activity me) {
        for (Activity activity : activities) {
            if (activity != me && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        // me is kept even if it was never added.
        activities.add(me);
    }
}
