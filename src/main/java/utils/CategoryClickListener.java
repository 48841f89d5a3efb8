package utils;

import model.AppCategory;

/**
 * Opens a category of the App Library when one of its cells is tapped.
 */
public interface CategoryClickListener {
    void onItemClick(AppCategory category);
}
