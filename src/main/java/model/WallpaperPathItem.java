package model;

/**
 * A background image given by its path or URL, loaded with Glide.
 */
public class WallpaperPathItem {
    public String image;

    public WallpaperPathItem(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
