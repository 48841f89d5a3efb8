/*
 * Shows one page of apps in a four-column grid and keeps their notification badges and membership
 * current. onCreateView takes the app list from the arguments written by newInstance, fills in
 * notification counts, registers two receivers, and hands the same list to an AppListAdapter.
 * NotificationReceiver recounts badges on each notification broadcast. AppRemovedReceiver drops a
 * removed package from this list, from LauncherHelper's shared lists and from the saved
 * categories. Both receivers are unregistered in onDestroy, so they live from view creation to
 * fragment destruction.
 */
package app.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.AppInfo;
import app.launcher.ui.AppListAdapter;
import app.launcher.utils.AppScreen;
import app.launcher.utils.LauncherHelper;
import app.launcher.utils.SettingsKeys;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;


import java.util.ArrayList;
import java.util.List;

public class AppListFragment extends androidx.fragment.app.Fragment
{
    public View rootView;
    public LauncherHelper appDataManager;
    /**
     * Raw list of AppInfo, shared by reference with the adapter and AppRemovedReceiver, so edits
     * to it show after notifyDataSetChanged. It stays empty when no list argument is given.
     */
    public ArrayList apps = new ArrayList();
    public RecyclerView appRecyclerView;
    public AppListAdapter appListAdapter;
    public static final int ITEM_POSITION_DEFAULT = 0;
    public AppRemovedReceiver appRemovedReceiver;
    public NotificationReceiver notificationReceiver;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        this.rootView = inflater
                .inflate(R.layout.fragment_app_list, container, false);

        // Hold data connector object
        appDataManager = new LauncherHelper(getContext());

        // Check for extras
        BaseBundle extras = getArguments();
        if (extras != null) {
            if (extras.containsKey(SettingsKeys.appListFragKey)) {
                apps = getArguments().getParcelableArrayList(SettingsKeys.appListFragKey);
            }
            // Removing the keys after reading means a later onCreateView on the same instance
            // keeps the current, possibly pruned, apps list instead of reloading the original from
            // the arguments.
            getArguments().remove(SettingsKeys.appListFragKey);

            // Read the position argument and remove it from the bundle
            if (getArguments().containsKey("POSITION")) {
                getArguments().getInt("POSITION");
            }
            getArguments().remove("POSITION");
        }

        // Instantiate view objects
        RelativeLayout rlMainList = rootView.findViewById(R.id.loutMainList);
        appRecyclerView = rootView.findViewById(R.id.rvAppList);

        // This runs before the adapter exists, so the counts land on the AppInfo objects and the
        // adapter shows them from the start. The notify inside is skipped while appListAdapter is
        // null.
        refreshNotificationCounts();
        this.appRemovedReceiver = new AppRemovedReceiver(this);
        final IntentFilter removeReceiver = new IntentFilter();
        removeReceiver.addAction("APP_REMOVE_UPDATE_LIST");
        // Only broadcasts from inside this app reach these receivers.
        LauncherHelper.registerInternalReceiver(this.getActivity(), this.appRemovedReceiver, removeReceiver);
        this.notificationReceiver = new NotificationReceiver();
        final IntentFilter notificationFilter = new IntentFilter();
        notificationFilter.addAction("com.abc.launcherapp.service.NOTIFICATION_LISTENER_RECEIVER");
        LauncherHelper.registerInternalReceiver(this.getActivity(), notificationReceiver, notificationFilter);

        // Four columns per row.
        appRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        appListAdapter = new AppListAdapter(getActivity(), apps, AppScreen.MAIN_SCREEN);
        appRecyclerView.setAdapter(appListAdapter);

        return rootView;
    }

    /**
     * Unregisters the receivers registered in onCreateView.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (this.notificationReceiver != null) {
            this.getActivity().unregisterReceiver(this.notificationReceiver);
        }
        if (this.appRemovedReceiver != null) {
            this.getActivity().unregisterReceiver(this.appRemovedReceiver);
        }
    }

    /**
     * key must equal SettingsKeys.appListFragKey for onCreateView to find the list. Any failure is printed
     * and the fragment is returned without arguments.
     */
    public static AppListFragment newInstance(String key, List<AppInfo> apps, int position) {
        final AppListFragment fragment = new AppListFragment();
        try {
            final Bundle args = new Bundle();
            // The cast requires apps to be an ArrayList; any other List type throws here and lands
            // in the catch.
            args.putParcelableArrayList(key, (ArrayList)apps);
            args.putInt("POSITION", position);
            fragment.setArguments(args);
        }
        catch (Exception exc) {
            exc.printStackTrace();
        }
        return fragment;
    }

    /**
     * A linear scan returns the first index whose pName equals packageName, or -1; for pNames [a,
     * b, b] and b it returns 1. A null pName in the list throws.
     */
    public final int indexOfPackage(List<AppInfo> list, String packageName) {
        for (int i = 0; i < list.size(); ++i) {
            if ((list.get(i)).pName.equals(packageName)) {
                return i;
            }
        }
        return -1;
    }

    public final void refreshNotificationCounts() {
        this.appDataManager.updateGroupedNotifications();
        // Counts are recomputed whenever the app list is non-empty, so the last notification
        // going clears its badge.
        if (this.apps != null && this.apps.size() > 0 && LauncherHelper.groupedNotifications != null) {
            // Each app's count is reset to 0, then set from every group with the same pName, so
            // when two groups match, the later one wins. If no group matches, the count stays 0.
            for (int i = 0; i < this.apps.size(); ++i) {
                if (((AppInfo) this.apps.get(i)).notyCount != 0) {
                    ((AppInfo) this.apps.get(i)).notyCount = 0;
                }
                for (int j = 0; j < LauncherHelper.groupedNotifications.size(); ++j) {
                    if (((AppInfo) this.apps.get(i)).pName.equals(LauncherHelper.groupedNotifications.get(j).getAppInfo().pName)) {
                        ((AppInfo) this.apps.get(i)).notyCount = LauncherHelper.groupedNotifications.get(j).getCount();
                    }
                }
            }
            if (this.appListAdapter != null) {
                this.appListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * This is an inner class so that onReceive can call the fragment's refreshNotificationCounts
     * directly.
     */
    public final class NotificationReceiver extends BroadcastReceiver
    {
        @Override
        public final void onReceive(Context context, Intent intent) {
            intent.getStringExtra("NOTIFICATION_EVENT");
            refreshNotificationCounts();
        }
    }
}
