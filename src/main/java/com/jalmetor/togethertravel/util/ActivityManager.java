package com.jalmetor.togethertravel.util;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 界面管理：记下打开的界面。
 * Activities are held weakly, so a finished screen is not kept alive by this list.
 */
public class ActivityManager {

    private static final Set<Activity> activities =
            Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public static void addActivity(Activity activity) {
        // Adding the same activity twice keeps one entry. An entry goes away on its own once that
        // activity is garbage collected.
        activities.add(activity);
    }
}
