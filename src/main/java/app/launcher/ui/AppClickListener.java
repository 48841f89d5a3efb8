package app.launcher.ui;

import android.app.Activity;
import android.view.View;

import app.launcher.utils.LauncherHelper;
import helper.AppTypeHelper;
import model.AppInfo;

// Click listener for app item
public final class AppClickListener implements View.OnClickListener {
    // App data
    public final AppInfo app;

    // Screen and helper the app is opened with
    public final Activity activity;
    public final LauncherHelper appManager;

    // Constructor
    public AppClickListener(AppSearchAdapter adapter, AppInfo app) {
        this.app = app;
        this.activity = adapter.activity;
        this.appManager = adapter.appManager;
    }

    // Constructor for the home screen grid
    public AppClickListener(AppListAdapter adapter, AppInfo app) {
        this.app = app;
        this.activity = adapter.activity;
        this.appManager = adapter.iconLoader;
    }

    @Override
    public void onClick(View view) {
        // If the store lookup or the launch fails, for example because no activity is found, the
        // error is printed and the tap does nothing.
        try {

            // Check if it’s a store app type
            if (!LauncherHelper.isBlank(app.defaultAppType) &&
                    app.defaultAppType.equals(AppTypeHelper.getAppType(20))) {
                // Apps tagged with the store type open their store page by package name and are
                // not launched.
                appManager.openInPlayStore(activity, app.pName);
            } else {
                // Launch normal app
                activity.startActivity(app.launchActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
