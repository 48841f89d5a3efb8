package app.settings;

import android.widget.TextView;

import listeners.Listener;

/**
 * Pairs the host fragment with the TextView it acts on.
 */
public final class TextFieldHolder implements Listener {
    public final PermissionFragment host;
    public final TextView view;

    public TextFieldHolder(PermissionFragment host2, TextView view2) {
        this.host = host2;
        this.view = view2;
    }

}
