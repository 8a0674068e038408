/*
 * Keeps one shared IActivityLifecycle, creating a LifecycleImpl on the first getInstance call and
 * returning that same object afterwards.
 */
package com.calnevio.scences.component.activitylife;

public class ActivityLifeManager {
    private static IActivityLifecycle lifecycle;

    private ActivityLifeManager() {

    }

    public static IActivityLifecycle getInstance() {
        if (lifecycle == null) {
            lifecycle = new LifecycleImpl();
        }
        return lifecycle;
    }
}
