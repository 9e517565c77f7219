/*
 * Supplies the pager with pages, each a freshly inflated layout whose WebView shows one HTML page
 * from the assets. The page count comes from a resource integer, and position 0 maps to
 * pag/001.html. Pages are laid out for a 1280-pixel-wide design and shrunk to the device width in
 * two ways: through the WebView's initial scale, and by rewriting viewport values and placeholders
 * in the HTML before it is loaded. instantiateItem returns the view itself as the page key, so
 * isViewFromObject compares the two directly and destroyItem just detaches the view.
 */
package com.misaza.playdohfood;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import java.io.File;
import java.text.DecimalFormat;

public class ViewAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mInflater;

    public ViewAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return mContext.getResources().getInteger(R.integer.number_of_pages);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    

    @SuppressWarnings("deprecation")
    public int getDeviceScreenWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // This is the raw display width in pixels. Both scale factors and the #width# placeholder
        // depend on it.
        return display.getWidth();
    }

    @SuppressWarnings("deprecation")
    public int getDeviceScreenHeight() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }



    /**
     * Create the page for the given position.
     *
     * Inflates the page layout and loads the page html from the assets
     * into its WebView, scaled to the screen width.
     */

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    @SuppressWarnings("deprecation")
    public Object instantiateItem(ViewGroup container, final int position) {
       // The layout is inflated without a parent and is attached to the container further down.
       View view = mInflater.inflate(R.layout.page, null);

        final ExtendedWebView webView = view.findViewById(R.id.webview);

        float width = getDeviceScreenWidth();
        float height = getDeviceScreenHeight();

        // %03d pads the page number, so position 0 reads pag/001.html and position 11 reads
        // pag/012.html.
        String dati = FileUtils.readFileFromAssetsToString(mContext, "pag" + File.separator + String.format("%03d", position + 1) + ".html");

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBuiltInZoomControls(true);
        // Percent scale from getScale, for example 56 on a 720-pixel-wide screen.
        webView.setInitialScale(getScale());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // If the asset read yields null, nothing is loaded, but the empty page is still added to
        // the pager.
        if(dati != null) {
            // The design width is 1280. On a 720-pixel screen the scale is 0.5625, which the
            // format below turns into 0.56.
            float scale = width/1280;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Locales that use a decimal comma would print 0,56, so commas become dots to keep the
            // viewport values readable.
            String scale1 = "initial-scale=" + decimalFormat.format(scale).replaceAll(",", ".");
            String scale2 = "minimum-scale=" + decimalFormat.format(scale).replaceAll(",", ".");
            // Only the exact text initial-scale=1 and minimum-scale=1 is swapped for the
            // device-derived values.
            dati = dati.replaceAll("initial-scale=1", scale1);
            dati = dati.replaceAll("minimum-scale=1", scale2);
            // Fixing the layout width at the 1280-pixel design lets the scales above shrink it to
            // fit the screen.
            dati = dati.replaceAll("width=device-width", "width=1280px");
            // The screen size fills in as floats, for example 720.0. #path# becomes the asset
            // folder URL, so resources named in the page point into the assets.
            dati = dati.replaceAll("#width#", ""+ width);
            dati = dati.replaceAll("#height#", ""+ height);
            dati = dati.replaceAll("#path#", "file:///android_asset/pag" + File.separator);
            webView.loadDataWithBaseURL(null, dati, "text/html", "utf-8", null);
        }

        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }
 
    private int getScale(){
        int width = getDeviceScreenWidth();
        // Divides the width by the 1280 design width, multiplies by 100 and truncates: 720 pixels
        // gives 56.25, returned as 56.
        Double val = new Double(width)/new Double(1280);
        val = val * 100d;
        return val.intValue();
    }
}
