/*
 * Keeps a process-wide background flag in a static field. Each time the flag is set to true, the
 * current time is also stored in PrefsStore under BACKGROUND_TIME.
 */
package com.calnevio.scences.component.activitylife;

import android.content.Context;

import com.calnevio.scences.business.util.PrefsStore;

public class ProcessUtils {

    public static final String BACKGROUND_TIME = "background_time";
    public static final String UNLOCK_LIFE_TIME = "unlock_life_time";
    public static final String NOTICE_LIFE_TIME = "notice_life_time";
    public static boolean isBackground = false;

    public static boolean isBackground() {
        return isBackground;
    }

    public static void setIsBackground(Context context, boolean isBackground) {
        ProcessUtils.isBackground = isBackground;

        // Only a move into the background writes a timestamp, so setting false leaves the last
        // saved time in place.
        if (ProcessUtils.isBackground) {
            PrefsStore.save(context, BACKGROUND_TIME, System.currentTimeMillis());
        }

    }
}
