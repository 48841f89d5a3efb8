/*
 * Sends the text typed in a notification's reply box when its send icon is tapped. It calls the
 * adapter's sendReply with the chosen action's PendingIntent and its first RemoteInput, then
 * empties the box and hides the reply container and the tapped icon.
 */
package app.launcher.ui;

import android.view.View;
import android.widget.EditText;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import model.NotificationAction;

import java.util.ArrayList;

public final class ReplyClickListener implements View.OnClickListener {
    public final int index;
    public final View replyView;
    public final IslandNotificationAdapter adapter;
    public final ArrayList actions;

    public ReplyClickListener(IslandNotificationAdapter adapter, ArrayList actions, int index, View replyView) {
        this.adapter = adapter;
        this.actions = actions;
        this.index = index;
        this.replyView = replyView;
    }

    @Override
    public final void onClick(View view) {
        // remoteInputs[0] supplies the result key, so the action needs at least one input.
        adapter.sendReply(((NotificationAction) actions.get(index)).pendingIntent, ((NotificationAction) actions.get(index)).remoteInputs, ((NotificationAction) actions.get(index)).remoteInputs[0], ((EditText) replyView.findViewById(R.id.ed_reply)).getText().toString());
        ((EditText) replyView.findViewById(R.id.ed_reply)).setText("");
        replyView.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }
}
