/*
 * Starts AppMetrica analytics with an API key when the process starts, then turns on automatic
 * tracking of activities.
 */
package com.misaza.playdohfood;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        YandexMetrica.activate(getApplicationContext(), "YOUR_APPMETRICA_API_KEY");

        YandexMetrica.enableActivityAutoTracking(this);

    }
}
