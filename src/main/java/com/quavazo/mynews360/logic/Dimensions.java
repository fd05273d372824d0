/*
 * An immutable width and height pair, as Device returns for the screen size.
 */
package com.quavazo.mynews360.logic;

public class Dimensions {
    private final int _width;
    private final int _height;

    public Dimensions(int width, int height) {
        _width = width;
        _height = height;
    }

    public int getWidth() {
        return _width;
    }

    public int getHeight() {
        return _height;
    }
}
