/*
 * Bridges the app-list loader to AppLibraryFragment: each change notification builds or refreshes
 * the grid through setupAdapter, and the list passed in is not used.
 */
package app.settings;

import model.AppInfo;
import app.launcher.utils.ItemsListener;

import java.util.List;

public final class AppListUpdateListener implements ItemsListener {
    public final AppLibraryFragment fragment;

    public AppListUpdateListener(AppLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemsChanged(List<AppInfo> apps) {
        this.fragment.setupAdapter();
    }
}
