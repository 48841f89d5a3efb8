package app.launcher.ui;

import android.os.Handler;
import android.os.Looper;

import app.launcher.utils.LauncherHelper;
import model.AppInfo;

import java.util.ArrayList;
import java.util.TimerTask;

// Task for filtering apps
public final class SearchFilterTask extends TimerTask {

    public final AppSearchAdapter adapter;
    public final String query;

    public SearchFilterTask(AppSearchAdapter adapter, String query) {
        this.adapter = adapter;
        this.query = query;
    }

    /**
     * Runs on the Timer thread. It replaces displayedApps with a new list and never changes
     * allApps.
     */
    @Override
    public void run() {
        // Filter apps
        if (LauncherHelper.isBlank(query)) {
            // A blank query shows every app by sharing the allApps list itself.
            adapter.displayedApps = adapter.allApps;
        } else {
            ArrayList<AppInfo> filtered = new ArrayList<>();
            for (AppInfo item : adapter.allApps) {
                // Case-insensitive substring match, so "cal" matches "Calculator".
                if (item.appName.toUpperCase().contains(query.toUpperCase())) {
                    filtered.add(item);
                }
            }
            adapter.displayedApps = filtered;
        }

        // Switch to main thread
        Handler uiHandler = new Handler(Looper.getMainLooper());

        // Notify adapter
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // notifyDataSetChanged must run on the main thread, so it is posted there.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
