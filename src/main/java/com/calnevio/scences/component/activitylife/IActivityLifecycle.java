/*
 * Adds no methods to Application.ActivityLifecycleCallbacks; implementers supply all its
 * callbacks.
 */
package com.calnevio.scences.component.activitylife;

import android.app.Application;

public interface IActivityLifecycle extends Application.ActivityLifecycleCallbacks {
}
