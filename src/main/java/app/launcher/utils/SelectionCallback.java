package app.launcher.utils;

/**
 * Owner of a category row in the App Library. AppLibraryAdapter implements it and hands itself to
 * each row's SubAppLibraryAdapter, so a tap in the row can reach the category listener.
 */
public interface SelectionCallback {
}
