/*
 * Decodes images from bytes or from a resource and stretches them to exactly the given width and
 * height, without keeping the aspect ratio.
 */
package com.quavazo.mynews360.logic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Image {

    /** Decodes the data scaled to width by height, or null when it doesn't decode. */
    public static Bitmap getScaledBitmap(byte[] data, int width, int height) {
        return scale(BitmapFactory.decodeByteArray(data, 0, data.length), width, height);
    }

    public static Bitmap getScaledBitmap(Resources resources, int resId, int width, int height) {
        return scale(BitmapFactory.decodeResource(resources, resId), width, height);
    }

    private static Bitmap scale(Bitmap bitmap, int width, int height) {
        // A failed decode passes null through instead of being scaled.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
