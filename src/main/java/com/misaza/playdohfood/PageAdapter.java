package com.misaza.playdohfood;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/*
 * Adapter for the page grid thumbnails
 */
@SuppressLint("UseSparseArrays")
public class PageAdapter extends BaseAdapter {
    /** the Activity the adapter is used in */
    private Context mContext;
    /**
     * Keyed by page number from 1, and holds every thumbnail for as long as the adapter lives.
     */
    private Map<Integer, Bitmap> cache;

    /**
     * Constructor
     *
     * @param context   the context of the calling Activity
     */
    public PageAdapter(Context context) {
        // All thumbnails are decoded up front, so getView only reads from this map keyed by page
        // number starting at 1.
        cache = new HashMap<Integer, Bitmap>();
        mContext = context;
        try {
            // Thumbnail files are named with three digits, so page 7 reads "tmb/007.jpg"; a failed
            // asset stops the loop and leaves later pages uncached.
            for (int i=1;i<=this.getCount();i++) {
                // decodeFile closes the asset stream even when decoding fails.
                Bitmap bitmap = ImageUtils.decodeFile(mContext.getAssets().open("tmb" + File.separator + String.format("%03d", i) + ".jpg"));
                // A file that does not decode is stored as a null bitmap and shows as an empty
                // cell.
                cache.put(i, bitmap);
                }
        }
        catch (Exception de) {
            // OutOfMemoryError is not an Exception, so it passes through here to
            // PagesThumbsActivity, which catches it.
            de.printStackTrace();
        }

    }
    /**
     * get the number of pages
     */
    public int getCount() {
        // Shared with the pager adapter, so the grid and the viewer always show the same page
        // count.
        return mContext.getResources().getInteger(R.integer.number_of_pages);
    }

    /**
     * Dummy function to ensure that the return value would
     * not disturb GridView
     */
    public Object getItem(int position) {
        return null;
    }

    /**
     * Dummy function to ensure that the return value would
     * not disturb GridView
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Return a View that shows the cached thumbnail of the page at the given position.
     *
     * @note The convertView is not being used
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A new ImageView on every call, so no recycled view can keep an old thumbnail.
        imageView = new ImageView(mContext);
        Bitmap bitmap;
        // Positions are zero based but the cache keys start at 1; a missing key yields a null
        // bitmap and an empty image.
        position = position+1;
        try {
            bitmap = cache.get(position);
            imageView.setImageBitmap(bitmap);
            // API levels below 11 get a smaller cell, 180x262 with 3 px padding, against 320x440
            // with 8 px above.
            if(Build.VERSION.SDK_INT < 11) {
                imageView.setLayoutParams(new AbsListView.LayoutParams(180, 262));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setPadding(3, 3, 3, 3);
            } else{
                imageView.setLayoutParams(new AbsListView.LayoutParams(320, 440));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setPadding(8, 8, 8, 8);
            }
        }
        catch (Exception ide) {
            // On failure the bare ImageView is still returned, so the grid never receives null.
            ide.printStackTrace();
        }
        return imageView;
    }


}
