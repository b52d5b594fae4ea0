/*
 * Tracks open activities in one lazily created, synchronized singleton. Activities are added and
 * removed by callers, and clear() finishes every tracked activity and then empties the list.
 */
package com.dordelio.teaworm.library.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理所有打开的Activity
 */
public class BaseAppManager {

    /**
     * Created on the first getInstance() call. The method is synchronized, so concurrent first
     * calls still produce one manager.
     */
    private static BaseAppManager instance = null;

    private final List<Activity> mActivities = new ArrayList<>();

    private BaseAppManager() {
    }

    public static synchronized BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    /**
     * Returns the internal list itself, so callers see later additions and removals.
     */
    public synchronized List<Activity> getActivityList() {
        return mActivities;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public synchronized void clear() {
        // Iterates over a copy so the loop is unaffected if the list changes while activities
        // finish.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
