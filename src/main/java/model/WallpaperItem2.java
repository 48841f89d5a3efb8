package model;

/**
 * A background image given by its path or URL, loaded with Glide.
 */
public class WallpaperItem2 {
    public String image;

    public WallpaperItem2(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
