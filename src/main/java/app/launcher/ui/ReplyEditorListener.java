/*
 * Performs the same reply send as ReplyClickListener, but from the keyboard's send key in the
 * reply field. Afterwards it empties the field, hides the reply container and hides parentView,
 * which ActionRunnable passes as the action button row.
 */
package app.launcher.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import b_wind.ioslauncher.free2.newest.launcher.ios11.iphonex.R;

import model.NotificationAction;

import java.util.ArrayList;

public final class ReplyEditorListener implements TextView.OnEditorActionListener {
    public final int index;
    public final View inputView;
    public final View parentView;
    public final IslandNotificationAdapter adapter;
    public final ArrayList actions;

    public ReplyEditorListener(IslandNotificationAdapter adapter, ArrayList actions, int index, View inputView, View parentView) {
        this.adapter = adapter;
        this.actions = actions;
        this.index = index;
        this.inputView = inputView;
        this.parentView = parentView;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // Other editor actions return false so the EditText keeps its default handling; returning
        // true marks the send as consumed.
        if (i != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        adapter.sendReply(((NotificationAction) actions.get(index)).pendingIntent, ((NotificationAction) actions.get(index)).remoteInputs, ((NotificationAction) actions.get(index)).remoteInputs[0], ((EditText) inputView.findViewById(R.id.ed_reply)).getText().toString());
        ((EditText) inputView.findViewById(R.id.ed_reply)).setText("");
        inputView.setVisibility(View.GONE);
        parentView.setVisibility(View.GONE);
        return true;
    }
}
