/*
 * Reads a whole asset file into a string through one static helper that keeps no state.
 */
package com.misaza.playdohfood;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Read a text file from the assets as UTF-8, or null when it can't be read.
     */
    public static String readFileFromAssetsToString(Context context, String path) {
        try {
            InputStream in = context.getAssets().open(path);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                // Copies in 4096-byte chunks until read returns -1, so a 10,000-byte file takes
                // reads of 4096, 4096 and 1808 bytes.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return out.toString("UTF-8");
            } finally {
                // The finally closes the stream on both the normal return and an exception.
                in.close();
            }
        } catch (IOException e) {
            // Any open, read or close failure yields null, so callers must check for it.
            e.printStackTrace();
            return null;
        }
    }
}
