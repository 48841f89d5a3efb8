package app.recycler;

/**
 * Told the colour picked on a ColorPickerView.
 */
public interface ColorPickerListener {
    void onColorChanged(int color);
}
