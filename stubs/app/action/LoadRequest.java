// Stand-in for a load request (its library is not in the build), under the name the code uses: its result
// future stays Loading.
package app.action;

import n2.LoadState;

public class LoadRequest {
    public final ResultFuture resultFuture = new ResultFuture();

    public static final class ResultFuture {
        public volatile LoadState state = new LoadState.Loading();
    }
}
