/* Stand-in for the ads library's AdListener (no ad service here): callbacks for the code to override. */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
