/*
 * Stand-in for the ads library's interstitial (no ad service here): loading makes it ready at once, and
 * showing it opens a full-screen placeholder; dismissing that closes the ad.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Ready at once, unlike the real ad, which loads over the network.
        loaded = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        AdView placeholder = new AdView(context, null);
        placeholder.loadAd(new AdRequest());
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener((DialogInterface d) -> listener.onAdClosed());
        dialog.show();
    }
}
