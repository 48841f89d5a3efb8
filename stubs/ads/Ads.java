// Stand-in for an ad SDK type (not served) whose listeners are told of ad events.
package ads;

public interface Ads {
    interface Listener {
        void onEvent(AdEvent event);
    }
}
