package model;

/**
 * One page of the help slides: title, text and a drawable resource id.
 */
public class InfoItem {
    public String title;
    public String text;
    public int image;

    public InfoItem(String title, String text, int image) {
        this.title = title;
        this.text = text;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getImage() {
        return image;
    }
}
