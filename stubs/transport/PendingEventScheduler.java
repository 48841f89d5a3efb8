// Stand-in for the Google data-transport work initializer (not served), under the name the code uses: it
// hands the contexts in the store back to the work scheduler.
package transport;

import transportcontext.SendContext;

public class PendingEventScheduler {
    public final Store store;
    public final WorkScheduler workScheduler;

    public PendingEventScheduler(Store store, WorkScheduler workScheduler) {
        this.store = store;
        this.workScheduler = workScheduler;
    }

    public interface Store {
        Iterable<SendContext> loadContexts();
    }

    public interface WorkScheduler {
        void schedule(SendContext context, int attempt);
    }
}
