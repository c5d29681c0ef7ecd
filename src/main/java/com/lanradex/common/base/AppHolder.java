/*
 * Tracks the live activities through lifecycle callbacks registered on the application, so other
 * code can find the top activity, find one by class name, or finish all but one class. Created and
 * resumed activities move to the end of the list, and destroyed ones leave it. Reads and updates
 * share the instance lock. getInstance throws until initialize has run.
 */
package com.lanradex.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the application and its live activities, in the order they last came to the front.
 */
public class AppHolder implements Application.ActivityLifecycleCallbacks {

    private static AppHolder instance;

    private final Application application;

    /**
     * Ordered by the last time each activity was created or resumed, with the latest at the end.
     */
    private final List<Activity> activities = new ArrayList<>();

    private AppHolder(Application application) {
        this.application = application;
    }

    /**
     * Call once from Application.onCreate.
     */
    public static synchronized void initialize(Application application) {
        // A second call with the same application does nothing, so the callbacks are registered
        // once; a different application replaces the holder.
        if (instance == null || instance.application != application) {
            instance = new AppHolder(application);
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static AppHolder getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppHolder.initialize has not been called");
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * The activity that came to the front last and is not finishing, or null.
     */
    public synchronized Activity getTopActivity() {
        // Walks from the end and skips finishing activities: with A then B in the list and B
        // finishing, A is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * A live, not finishing activity of the given class name, or null.
     */
    public synchronized Activity getActivity(String className) {
        // Walks from the start, so when two live instances of a class exist, the one that came to
        // the front earlier is returned.
        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every live activity except those of the given class name.
     */
    public void finishAllWithout(String className) {
        List<Activity> copy;
        synchronized (this) {
            // The list is copied under the lock and the copy is walked outside it, so the loop
            // never iterates the live list while callbacks add or remove entries.
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            if (!activity.getClass().getName().equals(className) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing and then adding moves an existing entry to the end instead of listing it twice.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Removing here keeps destroyed activities out of the list, so lookups never return them.
        activities.remove(activity);
    }
}
