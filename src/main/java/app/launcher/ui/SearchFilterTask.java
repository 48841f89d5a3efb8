package app.launcher.ui;

import android.os.Handler;
import android.os.Looper;

import app.launcher.utils.LauncherHelper;
import model.AppInfo;

import java.util.ArrayList;
import java.util.List;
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
     * Runs on the Timer thread. It builds the new list there, hands it to displayedApps on the
     * main thread and never changes allApps.
     */
    @Override
    public void run() {
        // Filter apps
        final List<AppInfo> shown;
        if (LauncherHelper.isBlank(query)) {
            // A blank query shows every app by sharing the allApps list itself.
            shown = adapter.allApps;
        } else {
            ArrayList<AppInfo> filtered = new ArrayList<>();
            for (AppInfo item : adapter.allApps) {
                // Case-insensitive substring match, so "cal" matches "Calculator".
                if (item.appName.toUpperCase().contains(query.toUpperCase())) {
                    filtered.add(item);
                }
            }
            shown = filtered;
        }

        // Switch to main thread
        Handler uiHandler = new Handler(Looper.getMainLooper());

        // Notify adapter
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list must be swapped, and notifyDataSetChanged run, on the main thread, so both are posted there.
                adapter.displayedApps = shown;
                adapter.notifyDataSetChanged();
            }
        });
    }
}
