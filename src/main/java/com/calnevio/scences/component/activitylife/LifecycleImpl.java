package com.calnevio.scences.component.activitylife;

import android.app.Activity;
import android.os.Bundle;

/**
 * Counts started activities: the first to start brings the app to the foreground, the last to stop
 * sends it to the background.
 */
public class LifecycleImpl implements IActivityLifecycle {
    private int startedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1) {
            ProcessUtils.setIsBackground(activity, false);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            ProcessUtils.setIsBackground(activity, true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
