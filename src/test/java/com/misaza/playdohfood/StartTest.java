package com.misaza.playdohfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStartsTheViewerAndFinishes() throws Exception {
        Activity shown = Launcher.launch();

        assertEquals(ViewerActivinicare.class, shown.getClass());
        assertTrue(ShadowLog.getLogsForTag("YandexMetrica").get(0).msg.endsWith("SplashkaActinica"));
    }
}
