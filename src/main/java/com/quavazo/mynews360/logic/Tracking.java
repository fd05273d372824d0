package com.quavazo.mynews360.logic;

public class Tracking {

    /** The screens' names for the analytics service. */
    public enum Name360 {
        /**
         * Screens travel in extras by name(), so renaming one changes the string.
         */
        STORY_READER
    }
}
