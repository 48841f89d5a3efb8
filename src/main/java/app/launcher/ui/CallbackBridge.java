/*
 * Pairs a SubAppLibraryAdapter with one of its SubAppViewHolder rows as a
 * RecyclerTouchHandler.Listener, and only stores these two references for later use.
 */
package app.launcher.ui;

import app.recycler.RecyclerTouchHandler;

// Callback bridge between RecyclerTouchHandler and SubAppLibraryAdapter
public final class CallbackBridge implements RecyclerTouchHandler.Listener {
    public final SubAppLibraryAdapter owner;
    public final SubAppLibraryAdapter.SubAppViewHolder target;

    public CallbackBridge(SubAppLibraryAdapter owner, SubAppLibraryAdapter.SubAppViewHolder target) {
        this.owner = owner;
        this.target = target;
    }
}
