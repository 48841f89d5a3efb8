/*
 * Turns taps on RecyclerView rows into category clicks. The constructor builds a GestureDetector
 * that reports each completed single tap. onInterceptTouchEvent feeds it touches over a row; on a
 * tap it goes through the listener, which must be a CallbackBridge, to its adapter's selection
 * callback and opens that adapter's category.
 */
package app.recycler;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui.AppLibraryAdapter;
import app.launcher.ui.CallbackBridge;
import app.launcher.ui.SubAppLibraryAdapter;
import app.launcher.utils.AppScreen;
import app.launcher.utils.SelectionCallback;
import app.settings.SettingsFragment;

import model.AppCategory;

import java.util.Objects;

/**
 *
 * An implementation of {@link RecyclerView.OnItemTouchListener} for listening to item
 * click/long press events on a {@link RecyclerView}
 */
public final class RecyclerTouchHandler implements RecyclerView.OnItemTouchListener {

    public Listener mListener;
    public GestureDetector mDetector;

    public RecyclerTouchHandler(Context context, final RecyclerView rv, Listener listener) {
        mListener = listener;

        // onSingleTapUp returns true, so the detector reports a completed tap to the check in onInterceptTouchEvent.
        mDetector =
            new GestureDetector(
                context,
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public void onLongPress(MotionEvent e) {
                        // A long press only finds the row and checks the listener; nothing is
                        // called on it.
                        View childView = rv.findChildViewUnder(e.getX(), e.getY());
                        if (childView != null) {
                            Listener current = mListener;
                            if (current != null) {
                                rv.getChildAdapterPosition(childView);
                                Objects.requireNonNull(current);
                            }
                        }
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        return true;
                    }
                });
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
        View childView = rv.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The detector sees events only while the touch is over a row and a listener is set, so a
        // tap is recognized only from events that meet both conditions.
        if (childView != null && mListener != null && mDetector.onTouchEvent(motionEvent)) {
            Listener listener = mListener;
            rv.getChildAdapterPosition(childView);
            // Opens the category shown by the bridge's adapter.
            CallbackBridge bridge = (CallbackBridge) listener;
            // Both casts must hold, the listener being a CallbackBridge and the selection callback
            // an AppLibraryAdapter, or a ClassCastException is thrown.
            SubAppLibraryAdapter adapter = bridge.owner;
            SelectionCallback callback = adapter.selectionCallback;
            RecyclerView recyclerView = bridge.target.recyclerView;
            AppCategory category = adapter.libraryCallback;
            ((AppLibraryAdapter) callback).callback.onItemClick(category);
            // Returning true claims the gesture, so its later events go to onTouchEvent, which
            // ignores them.
            return true;
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && childView == null) {
            Objects.requireNonNull(mListener);
            return false;
        }
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Receiver of the item touch events.
     */
    public interface Listener {
    }
}
