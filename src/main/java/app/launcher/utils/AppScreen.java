/*
 * Enumerates five launcher screens, from settings to app search.
 */
package app.launcher.utils;

public enum AppScreen {
    SETTINGS_HOME,
    HIDDEN_LIST,
    MAIN_SCREEN,
    VIEW_APP_CATEGORY,
    SEARCH_APPS
}
