/*
 * Adds a horizontal scroll test to WebView that compares the current scroll offset with the span
 * the content can still move.
 */
package com.misaza.playdohfood;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Check if webview can scroll horizontally.
     */
    public boolean canScrollHor(int direction) {
        int offset = computeHorizontalScrollOffset();
        // This is the full content width minus the visible width. With range 10, offset 9 already
        // counts as the right end, so moving right returns false.
        int range = computeHorizontalScrollRange() - computeHorizontalScrollExtent();
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }
}
