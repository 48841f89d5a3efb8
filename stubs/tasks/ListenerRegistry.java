// Stand-in for Play services' activity-scoped listener registry (served, but the app reaches its private internals), under the name the code
// uses: listener entries tied to an activity are dropped when that activity is destroyed.
package tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class ListenerRegistry {
    private static final WeakHashMap<Activity, ListenerRegistry> registries = new WeakHashMap<>();
    private final List<ListenerEntry> entries = new ArrayList<>();

    public static synchronized ListenerRegistry forActivity(Activity activity) {
        ListenerRegistry registry = registries.get(activity);
        if (registry == null) {
            registry = new ListenerRegistry();
            registries.put(activity, registry);
            final ListenerRegistry r = registry;
            activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // This stub cancels the activity's entries only when the activity is destroyed,
                // whereas Play services removes activity-scoped task listeners during the
                // activity's onStop.
                @Override public void onActivityDestroyed(Activity a) {
                    if (a != activity) return;
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    r.cancelAll();
                }
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            });
        }
        return registry;
    }

    public synchronized void register(ListenerEntry entry) {
        entries.add(entry);
    }

    synchronized void cancelAll() {
        for (ListenerEntry e : entries) e.cancel();
        entries.clear();
    }
}
