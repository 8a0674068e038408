/*
 * Robolectric tests that drive real activity lifecycles and check the background flag and stored
 * background time kept by ProcessUtils. The first test stops one activity and restarts it. It
 * expects the flag to flip each way, and the stored time to be set on stop and left unchanged when
 * the activity returns to the foreground. The second test shows the app stays in the foreground
 * until the last of two started activities stops.
 */
package com.calnevio.scences.component.activitylife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calnevio.scences.business.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleImplTest {

    /**
     * Reads the time directly from the same preferences file PrefsStore writes; 0 means nothing
     * was saved.
     */
    private long backgroundTime() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PrefsStore.PREFS_NAME, 0)
                .getLong(ProcessUtils.BACKGROUND_TIME, 0);
    }

    @Test
    public void stoppingTheLastActivityMovesTheAppToTheBackground() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(ProcessUtils.isBackground());

        controller.pause().stop();
        assertTrue(ProcessUtils.isBackground());
        long stored = backgroundTime();
        assertTrue(stored > 0);

        controller.restart();
        assertFalse(ProcessUtils.isBackground());
        assertEquals(stored, backgroundTime());
        controller.pause().stop();
    }

    @Test
    public void theAppStaysInTheForegroundWhileAnActivityIsStarted() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();

        first.pause().stop();
        assertFalse(ProcessUtils.isBackground());
        second.pause().stop();
        assertTrue(ProcessUtils.isBackground());
    }
}
