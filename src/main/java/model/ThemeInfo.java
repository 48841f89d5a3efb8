/*
 * Bundles the values of one stored theme for reading through getters. The constructor takes them
 * in the order id, image, typeface, typeface1, color, color1, so callers must pass the two fonts
 * and two colours in matching positions; the fields stay public and writable.
 */
package model;

/**
 * A saved theme (one Stored_THEMEDATA row): image file path, the two clock fonts and colours.
 */
public class ThemeInfo {
    public String id;
    public String image;
    public String typeface;
    public String typeface1;
    public int color;
    public int color1;

    public ThemeInfo(String id, String image, String typeface, String typeface1, int color, int color1) {
        this.id = id;
        this.image = image;
        this.typeface = typeface;
        this.typeface1 = typeface1;
        this.color = color;
        this.color1 = color1;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTypeface() {
        return typeface;
    }

    public String getTypeface1() {
        return typeface1;
    }

    public int getColor() {
        return color;
    }

    public int getColor1() {
        return color1;
    }
}
