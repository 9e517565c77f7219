/* Stand-in for the ads library's banner (no ad service here): a placeholder that shows "Ad" once loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(255, 193, 7));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    /**
     * Ignores the request; the real banner fetches an ad asynchronously.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
