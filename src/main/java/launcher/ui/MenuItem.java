/*
 * Holds a popup item's title and icon; new items start with style 2 and visible set, and
 * AppActionClickListener closes the popup when a clicked item is not visible.
 */
package launcher.ui;

import android.graphics.drawable.Drawable;

public final class MenuItem {

    public String name;
    public Drawable icon;
    public int style;
    public boolean visible;

    public MenuItem(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
        this.style = 2;
        this.visible = true;
    }
}
