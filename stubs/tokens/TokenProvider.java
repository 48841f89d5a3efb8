// Stand-in for Firebase's token provider (not served), under the name the code uses.
package tokens;

public interface TokenProvider {
    interface Callback {
        void onToken(String token);
    }

    /** Where a token, or the error that stopped it, ends up. */
    interface Sink {
        void onToken(String token);

        void onError(String message);
    }
}
