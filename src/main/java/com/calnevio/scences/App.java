/*
 * Registers ActivityLifeManager's instance for activity lifecycle callbacks when the application
 * is created, before any activity starts.
 */
package com.calnevio.scences;

import android.app.Application;

import com.calnevio.scences.component.activitylife.ActivityLifeManager;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityLifeManager.getInstance());
    }
}
