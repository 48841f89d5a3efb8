// Stand-in for the Google Mobile Ads initialization-complete listener (not served) that the code hands
// to the SDK's initialization; it records that initialization finished.
package adinit;

public final class InitListener {
    public static final InitListener INSTANCE = new InitListener();
    public volatile boolean complete;

    public void onInitializationComplete() {
        complete = true;
    }
}
