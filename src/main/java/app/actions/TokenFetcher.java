/*
 * Gathers several unrelated single-method callbacks, each casting the one shared target to the
 * type its role needs. map walks a cursor of event rows and records each as dropped for reaching
 * the retry limit; execute runs a store cleanup; transform turns a messaging registration reply
 * bundle into a token string or an IOException; onReady stores a resolved auth component in a
 * holder's reference. Calling a method whose cast does not fit the target throws
 * ClassCastException.
 */
package app.actions;

import accountimpl.AuthComponent;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.abc.launcherapp.AdsManager;

import deferred.AuthHolder;

import inject.DeferredValue;
import inject.ValueSource;

import java.io.IOException;
import java.util.Objects;

import messaging.RegistrationClient;

import metrics.DropEvent;

import storage.EventStore;
import storage.StoreCleaner;

import sync.SyncGuard;

import tasks.Job;
import tasks.TaskTransform;

public final class TokenFetcher implements AdsManager.AdHost, SyncGuard.Section, EventStore.RowMapper, DeferredValue.ReadyHandler, TaskTransform {

    public final Object target;

    public TokenFetcher(Object target) {
        this.target = target;
    }

    @Override
    public final Object map(Object object) {
        EventStore eventStore = (EventStore) target;
        Cursor cursor = (Cursor) object;
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            // Column 0 is read as an int and column 1 as a string passed with the drop, so the
            // query must select them in that order.
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDrop(i, DropEvent.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final Object execute() {
        return ((StoreCleaner) target).cleanUp();
    }

    @Override
    public final Object transform(Job task) {
        try {
            Objects.requireNonNull((RegistrationClient) target);
            Bundle bundle = (Bundle) task.getResultOrThrow(IOException.class);
            if (bundle != null) {
                // The reply is checked key by key: registration_id wins, then unregistered, and
                // only when both are missing does the error key decide the exception. For example,
                // error RST gives INSTANCE_ID_RESET, error TIMEOUT gives IOException(TIMEOUT), and
                // no error key gives SERVICE_NOT_AVAILABLE after a warning log.
                String token = bundle.getString("registration_id");
                if (token == null) {
                    token = bundle.getString("unregistered");
                    if (token == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return token;
            }
            else {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } catch(Throwable thrown) {
            // Checked IOExceptions leave transform through the unchecked rethrow, since this
            // override declares no checked exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onReady(ValueSource source) {
        AuthHolder holder = (AuthHolder) target;
        holder.reference.set((AuthComponent) source.get());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
