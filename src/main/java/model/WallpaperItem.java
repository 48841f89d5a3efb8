package model;

/**
 * A wallpaper, gradient or slide given by its drawable resource id.
 */
public class WallpaperItem {
    public int image;

    public WallpaperItem(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
