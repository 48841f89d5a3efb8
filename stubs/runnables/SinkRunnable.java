// Stand-in for Firebase's token delivery task (not served), under the name the code uses: kind 0 hands a
// token to the sink, kind 1 an error message.
package runnables;

import tokens.TokenProvider;

public final class SinkRunnable implements Runnable {
    private final TokenProvider.Sink sink;
    private final String value;
    private final int kind;

    public SinkRunnable(TokenProvider.Sink sink, String value, int kind) {
        this.sink = sink;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) sink.onToken(value);
        else sink.onError(value);
    }
}
