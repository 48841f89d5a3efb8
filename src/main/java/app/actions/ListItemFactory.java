/*
 * Wraps an int in a new WallpaperItem and appends it to the given list.
 */
package app.actions;

import java.util.ArrayList;

import model.WallpaperItem;

public final class ListItemFactory {
    public static void addItem(int value, ArrayList list) {
        list.add(new WallpaperItem(value));
    }
}
