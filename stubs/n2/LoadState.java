// Stand-in for a load-state type (its library is not in the build), under the name the code uses: a load
// that is still Loading.
package n2;

public abstract class LoadState {
    public static final class Loading extends LoadState {
    }
}
