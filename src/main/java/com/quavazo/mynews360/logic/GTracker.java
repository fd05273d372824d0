package com.quavazo.mynews360.logic;

import android.os.Bundle;

/**
 * The screen tracker. The analytics service itself is not rebuilt here: the screen's name only
 * travels in the extras of the activity that it tracks.
 */
public class GTracker {
    private static final String EXTRA_SCREEN = "com.quavazo.mynews360.TrackingScreen";
    private final Tracking.Name360 _screen;

    private GTracker(Tracking.Name360 screen) {
        _screen = screen;
    }

    public static GTracker for360(Tracking.Name360 screen) {
        return new GTracker(screen);
    }

    public void addTo(Bundle extras) {
        // extras must not be null. The screen is stored by its enum name, such as "STORY_READER",
        // so renaming a constant changes the stored string.
        extras.putString(EXTRA_SCREEN, _screen.name());
    }
}
