package com.misaza.playdohfood;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Decode the image that the stream holds, and close the stream.
     */
    public static Bitmap decodeFile(InputStream in) throws IOException {
        try {
            // BitmapFactory returns null, not an exception, when the data is not a decodable
            // image.
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
