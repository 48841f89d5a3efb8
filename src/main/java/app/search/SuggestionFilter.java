/*
 * Runs search-suggestion queries for a cursor adapter through Android's Filter, which calls
 * performFiltering on a worker thread and publishResults on the UI thread. The query's cursor
 * becomes the filter result, and publishing swaps it into the adapter with changeCursor, which
 * closes the previous cursor.
 */
package app.search;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.Objects;

/**
 * The owner must also be a CursorAdapter (a search view's suggestions adapter), or the casts below throw
 * ClassCastException.
 */
public final class SuggestionFilter extends Filter {
    public interface Owner {
    }

    public Owner owner;

    public SuggestionFilter(Owner owner){
        this.owner = owner;
    }
    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return ((CursorAdapter) owner).convertToString((Cursor) resultValue);
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // A null constraint becomes the empty query, so the adapter is still asked for
        // suggestions.
        String query = (constraint == null) ? "" : constraint.toString();
        Cursor cursor = null;
        CursorAdapter o = ((CursorAdapter) owner);
        Objects.requireNonNull(o);

        // Only query while the search view is actually shown
        { // the search view's suggestions adapter checks that itself, in runQueryOnBackgroundThread
            try {
                cursor = o.runQueryOnBackgroundThread(query);
                if (cursor != null) {
                    // getCount makes the query run here on the worker thread instead of later on
                    // the UI thread.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // A failing query is logged and any partly built cursor closed, leaving a result
                // with count 0 and no values.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        }

        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((CursorAdapter) owner).getCursor();
        // A null result, or the cursor already shown, leaves the adapter untouched, so current
        // suggestions stay and the same cursor is not closed by changeCursor.
        if (results.values != null && results.values != oldCursor) {
            ((CursorAdapter) owner).changeCursor((Cursor) results.values);
        }
    }
}
