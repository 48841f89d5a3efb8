// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served), under the obfuscated name the code
// uses: s is the message's extras, t the data map once built, S0() the notification part (null for a
// data-only message), whose a is its title.
package gc;

import android.os.Bundle;

import java.util.Map;

public class y_2 {
    public final Bundle s;
    public Map<String, String> t;

    public y_2(Bundle extras) {
        this.s = extras;
    }

    public Notification S0() {
        String title = s.getString("gcm.n.title");
        String body = s.getString("gcm.n.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static class Notification {
        public final String a;
        public final String body;

        Notification(String title, String body) {
            this.a = title;
            this.body = body;
        }
    }
}
