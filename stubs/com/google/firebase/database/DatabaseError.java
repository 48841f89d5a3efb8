// Stand-in for Firebase Realtime Database's DatabaseError (not served): only the type that a value
// listener's onCancelled takes, as no read here fails.
package com.google.firebase.database;

public class DatabaseError {
}
