/*
 * On tap, fires the stored PendingIntent of the notification found under key in keyStore.keyMap,
 * then removes the row view from its parent and drops the map entry.
 */
package app.launcher.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import model.NotificationInfo2;

import java.util.Objects;

// Sends the notification's pending intent and removes the item
public final class RemoveItemListener implements View.OnClickListener {

    public final NotificationInfo2 keyStore;
    public final String key;
    public final LinearLayout parentLayout;
    public final View itemView;

    public RemoveItemListener(NotificationInfo2 keyStore,
                       String key,
                       LinearLayout parentLayout,
                       View itemView) {
        this.keyStore = keyStore;
        this.key = key;
        this.parentLayout = parentLayout;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Cache access
        NotificationInfo2 store = this.keyStore;
        String k = this.key;
        ViewGroup parent = this.parentLayout;
        View child = this.itemView;
        try {
            // Look up the notification
            NotificationInfo2 info = store.keyMap.get(k);
            Objects.requireNonNull(info);

            // A notification without a pending intent is left in place and nothing happens.
            if (info.pendingIntent != null) {
                NotificationInfo2 info2 = store.keyMap.get(k);
                Objects.requireNonNull(info2);

                // Fire intent
                info2.pendingIntent.send();

                // Remove from UI
                parent.removeView(child);
                store.keyMap.remove(k);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
