/*
 * Lists three navigation modes: blank, slider, or back.
 */
package app.launcher.utils;

public enum NavigationMode {
    NAV_BLANK,
    NAV_SLIDER,
    NAV_BACK
}
