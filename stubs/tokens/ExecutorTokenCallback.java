// Stand-in for Firebase's executor-bound token callback (not served), under the name the code uses: hands
// the token to its sink on its executor.
package tokens;

import java.util.concurrent.Executor;

import runnables.SinkRunnable;

public class ExecutorTokenCallback implements TokenProvider.Callback {
    public final Executor executor;
    public final TokenProvider.Sink sink;

    public ExecutorTokenCallback(Executor executor, TokenProvider.Sink sink) {
        this.executor = executor;
        this.sink = sink;
    }

    @Override
    public void onToken(String token) {
        executor.execute(new SinkRunnable(sink, token, 0));
    }
}
