package app.launcher.utils;

/**
 * Told when AppListTask has built the app lists.
 */
public interface OnAppsLoadedListener {
    void onAppsLoaded();
}
