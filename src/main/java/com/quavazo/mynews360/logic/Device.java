/*
 * Reads the whole display's size in pixels from the system resources, apart from any activity or
 * window.
 */
package com.quavazo.mynews360.logic;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class Device {

    /** The display's size in pixels. */
    public static Dimensions getScreenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Dimensions(metrics.widthPixels, metrics.heightPixels);
    }
}
