// Stand-in for Firebase Realtime Database's DatabaseReference (not served): a value listener gets the
// node's current value (none, as no server fills it) on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        final Object value;
        synchronized (database) {
            value = database.values.get(path);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(value)));
        return listener;
    }
}
