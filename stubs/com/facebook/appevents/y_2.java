// Stand-in for the private user-data cache of facebook-core's UserDataStore, under the obfuscated name the
// code uses (the real members are private): a is the instance, b its preferences, c whether a() has
// loaded them.
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

public final class y_2 {
    public static final y_2 a = new y_2();
    public static SharedPreferences b;
    public static final AtomicBoolean c = new AtomicBoolean(false);

    public synchronized void a() {
        if (c.get()) return;
        b = com.facebook.FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.appevents.UserDataStore.userData", Context.MODE_PRIVATE);
        c.set(true);
    }
}
