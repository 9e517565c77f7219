package com.misaza.playdohfood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does, with Robolectric as the host, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Prints its findings instead of asserting, so it fails only when launching or finding the
     * page throws.
     */
    @Test
    public void start() throws Exception {
        Activity shown = launch();
        WebViewPager pager = shown.findViewById(R.id.viewpager);
        System.out.println("activity: " + shown.getClass().getName() + " \"" + shown.getTitle() + "\"");
        System.out.println("pages: " + pager.getAdapter().getCount() + ", current page: " + (pager.getCurrentItem() + 1));
        System.out.println("html: " + shadowOf(currentPage(pager)).getLastLoadDataWithBaseURL().data);
    }

    /** The launcher's activity, left to run until it finishes, then the activity that it started. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(intent);
        // Waits up to 5 seconds, in 50 steps of 100 ms, for the splash thread to finish the
        // activity.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        // If the splash never finishes, the splash itself is returned, and finding the pager in it
        // then gives null.
        return splash.isFinishing() ? start(shadowOf(app).getNextStartedActivity()) : splash;
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the main-thread tasks posted within one simulated second, such as building the
        // pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** The WebView of the page that the pager shows (Robolectric lays no WebView out, so ask the pager's page position). */
    static WebView currentPage(WebViewPager pager) throws Exception {
        // position is private in ViewPager.LayoutParams, so it is read through reflection.
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (position.getInt(child.getLayoutParams()) == pager.getCurrentItem()) {
                // The cast requires the page layout's root view to be the WebView itself.
                return (WebView) child;
            }
        }
        // Null when no child holds the current item.
        return null;
    }
}
