package com.misaza.playdohfood;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pager of the viewer: a page whose WebView can still scroll sideways scrolls before the page turns.
 */
public class WebViewPager extends ViewPager {

    public WebViewPager(Context context) {
        super(context);
    }

    public WebViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ExtendedWebView) {
            // A rightward drag, with positive dx, needs the content to scroll left, which is why
            // the sign is flipped.
            return ((ExtendedWebView) v).canScrollHor(-dx);
        }
        // Any other child uses the default ViewPager check.
        return super.canScroll(v, checkV, dx, x, y);
    }
}
