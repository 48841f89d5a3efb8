// Stand-in for the Google data-transport SQLite event store (not served), under the name the code uses:
// an action runs against its database; metrics tell when metrics were last uploaded.
package analytics;

public class LogStore {
    public final Metrics metrics;

    public LogStore(Metrics metrics) {
        this.metrics = metrics;
    }

    public interface Action {
        Object apply(Object database);
    }

    public interface Metrics {
        long lastUploadMs();
    }
}
