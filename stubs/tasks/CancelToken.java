// Stand-in for Play services' CancellationToken (not served), under the name the code uses: only the
// type that a cancel listener is handed.
package tasks;

public class CancelToken {
}
