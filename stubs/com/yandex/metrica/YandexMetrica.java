/*
 * Stand-in for the AppMetrica analytics library, whose service can't be reached from here: it keeps the
 * API key it is activated with and, with auto tracking, writes each started activity to the log.
 */
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class YandexMetrica {
    private static String apiKey;

    public static void activate(Context context, String apiKey) {
        YandexMetrica.apiKey = apiKey;
    }

    public static void enableActivityAutoTracking(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Only logs after activate(); the real library sends events to its service.
                if (apiKey != null) {
                    Log.i("YandexMetrica", "activity started: " + activity.getClass().getName());
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }
}
