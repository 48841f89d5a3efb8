// Stand-in for Firebase's Deferred component (not served), under the name the code uses: a ready handler
// hears when the value is available.
package inject;

public class DeferredValue {
    public interface ReadyHandler {
        void onReady(ValueSource source);
    }
}
