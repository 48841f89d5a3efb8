// Stand-in for a load-state type (its library is not in the build), under the name the code uses: a load
// is Loading until it is Done.
package n2;

public abstract class LoadState {
    public static final class Loading extends LoadState {
    }

    public static final class Done extends LoadState {
    }
}
