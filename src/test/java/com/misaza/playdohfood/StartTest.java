/*
 * Checks the launch path from the splash screen: it hands over to the viewer, analytics logs its
 * start, and backing out of the splash starts nothing.
 */
package com.misaza.playdohfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStartsTheViewerAndFinishes() throws Exception {
        Activity shown = Launcher.launch();

        assertEquals(ViewerActivity.class, shown.getClass());
        // The first logged activity start must be the splash itself.
        assertTrue(ShadowLog.getLogsForTag("YandexMetrica").get(0).msg.endsWith("SplashActivity"));
    }

    @Test
    public void backDuringTheSplashStartsNothing() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The back press comes before the controller pauses, stops and destroys the splash, the
        // same order as a real back press.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Waits 3.5 seconds of real time, so a start that the back press failed to cancel has time
        // to happen before the check.
        Thread.sleep(3500);

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
