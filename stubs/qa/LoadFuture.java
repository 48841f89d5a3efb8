// Stand-in for a cancellable load future (its library is not in the build), under the name the code uses.
package qa;

import java.util.concurrent.CompletableFuture;

public class LoadFuture extends CompletableFuture<Object> {
}
