package app.recycler;

import model.NotificationInfo2;

/**
 * Callback for an action code on one notification item, and for onReset.
 */
public interface ItemEventListener {
    void onItemAction(NotificationInfo2 item, int action);

    void onReset();
}
