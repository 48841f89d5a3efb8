/*
 * Carries the app and its adapter for the popup menu, which receives this object as its callback
 * when it is built.
 */
package app.launcher.ui;

import model.AppInfo;
import launcher.ui.AppPopupMenu;

public final class AppMenuCallback implements AppPopupMenu.ActionCallback {
    public final AppInfo app;
    public final AppListAdapter adapter;

    public AppMenuCallback(AppListAdapter adapter, AppInfo app) {
        this.adapter = adapter;
        this.app = app;
    }

}
