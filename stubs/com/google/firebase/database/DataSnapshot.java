// Stand-in for Firebase Realtime Database's DataSnapshot (not served): a node's value.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value when it is of the given type, else null. */
    public <T> T getValue(Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
