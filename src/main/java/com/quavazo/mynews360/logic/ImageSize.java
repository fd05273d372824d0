package com.quavazo.mynews360.logic;

/** The size of a story's image that the server is asked for. */
public enum ImageSize {
    /**
     * The name goes into the image URL as is: "size=MEDIUM_96".
     */
    MEDIUM_96
}
