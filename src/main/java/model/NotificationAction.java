/*
 * Holds the parts of one notification action button: title, the intent to fire, extras, reply
 * inputs, the generated-reply and contextual flags, the semantic action code and the icon, each
 * set once by the constructor.
 */
package model;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Bundle;

/**
 * One action button of a notification, copied from Notification.Action.
 */
public class NotificationAction {
    public CharSequence charSequence;
    public PendingIntent pendingIntent;
    public Bundle extras;
    public RemoteInput[] remoteInputs;
    public boolean allowGeneratedReplies;
    public int semanticAction;
    public boolean isContextual;
    /**
     * Kept as an int resource id.
     */
    public int actionIcon;

    public NotificationAction(CharSequence title, PendingIntent actionIntent, Bundle extras, RemoteInput[] remoteInputs,
                              boolean allowGeneratedReplies, int semanticAction, boolean isContextual, int icon) {
        this.charSequence = title;
        this.pendingIntent = actionIntent;
        this.extras = extras;
        this.remoteInputs = remoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.isContextual = isContextual;
        this.actionIcon = icon;
    }
}
