/*
 * Passes a tapped row's NotificationInfo to the adapter's ScreenListener through onScreenChanged;
 * the listener is read at click time, not when the row is bound.
 */
package app.launcher.ui;

import android.view.View;

import model.NotificationInfo;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final NotificationInfo notification;

    public NotificationClickListener(NotificationAdapter adapter, NotificationInfo notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.screenListener.onScreenChanged(this.notification);
    }
}
