// Stand-in for Play services' CancellationToken (served, but the app reaches its private internals), under the name the code uses: only the
// type that a cancel listener is handed.
package tasks;

public class CancelToken {
}
