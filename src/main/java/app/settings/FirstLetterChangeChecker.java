/*
 * Tells SectionDecoration at which positions in SearchFragment's app list a new letter header
 * starts.
 */
package app.settings;

import model.AppInfo;
import text.SectionDecoration;

public final class FirstLetterChangeChecker implements SectionDecoration.SectionCallback {
    public final SearchFragment fragment;

    public FirstLetterChangeChecker(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Position 0 always starts a section; any other position does when its upper-cased first
     * letter differs from the previous item's, e.g. "banana" after "Apple" does, "apricot" after
     * "Apple" does not.
     */
    public final boolean isNewSection(int position) {
        return position == 0 || ((AppInfo) this.fragment.apps.get(position)).appName.toUpperCase().charAt(0) != ((AppInfo) this.fragment.apps.get(position - 1)).appName.toUpperCase().charAt(0);
    }
}
