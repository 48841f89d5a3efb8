// Stand-in for the Google data-transport event store (not served), under the name the code uses: it
// counts dropped events per log source and reason.
package storage;

import java.util.HashMap;
import java.util.Map;

import metrics.DropEvent;

public class EventStore {
    public final Map<String, Long> drops = new HashMap<>();

    /** Maps a query's cursor to a result. */
    public interface RowMapper {
        Object map(Object cursor);
    }

    public synchronized void recordDrop(int count, DropEvent.Reason reason, String logSource) {
        String key = logSource + "/" + reason;
        Long old = drops.get(key);
        drops.put(key, (old == null ? 0L : old) + count);
    }
}
