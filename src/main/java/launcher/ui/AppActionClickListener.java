/*
 * Handles a tap on one popup menu item: index selects the item in the popup's items, and action
 * selects what is done for the app held by the popup's callback. With a callback, action 1 unhides
 * the app, moves it from the adapter's hidden list into LauncherHelper.savedApps, saves the whole
 * list as JSON under "saved_app_instances" in the default shared preferences, and refreshes the
 * adapter. Action 2 opens the system uninstall screen for the app's package. In both cases the
 * popup is then dismissed.
 */
package launcher.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import app.launcher.ui.AppListAdapter;
import app.launcher.ui.AppMenuCallback;
import com.google.gson.GsonBuilder;
import model.AppInfo;
import app.launcher.utils.ItemListTypeToken;
import app.launcher.utils.LauncherHelper;

import java.util.ArrayList;

public final class AppActionClickListener implements View.OnClickListener {

    public final AppPopupMenu popup;
    public final int index;
    public final int action;

    @Override
    public final void onClick(View v) {

        // The cast expects the callback to be an AppMenuCallback; any other ActionCallback
        // implementation throws ClassCastException here.
        if (popup.callback != null) {
            AppMenuCallback callback = (AppMenuCallback) popup.callback;

            if (action == 1) {
                // Unhide the app and save the updated app list
                AppListAdapter adapter = callback.adapter;
                AppInfo app = callback.app;
                app.hidden = false;
                adapter.hiddenApps.remove(app);
                LauncherHelper.savedApps.add(app);
                Activity activity = adapter.activity;
                ArrayList<AppInfo> savedApps = LauncherHelper.savedApps;
                // The token's generic type lets Gson write every AppInfo element of the list, not
                // a bare list of objects.
                String json = new GsonBuilder().create().toJson(savedApps, new ItemListTypeToken().getType());
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putString("saved_app_instances", json);
                editor.apply();
                adapter.refresh();

            } else if (action == 2) {
                AppListAdapter adapter = callback.adapter;
                AppInfo app = callback.app;
                if (app != null) {
                    Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                    // For a pName of "com.example.app" this gives the URI
                    // "package:com.example.app".
                    intent.setData(Uri.parse(String.format("package:%s", app.pName)));
                    adapter.activity.startActivity(intent);
                }
            }
            popup.popupWindow.dismiss();
        }

        // This check also runs after the callback branch has dismissed the popup, and get throws
        // if index is outside items.
        if (!((MenuItem) popup.items.get(index)).visible) {

            // Posting delays the hide animation and dismiss until the current click handling has
            // finished.
            v.post(new Runnable() {
                public final void run() {
                    popup.trackContainer.startAnimation(popup.hideAnimation);
                    popup.popupWindow.dismiss();
                }
            });


        }

    }

    public AppActionClickListener(AppPopupMenu appPopupMenu, int index, int action) {
        super();
        this.popup = appPopupMenu;
        this.index = index;
        this.action = action;
    }
}
