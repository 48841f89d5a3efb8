// Stand-in for Play services' CancellationToken (not served), under the name the code uses: cancelling
// tells each registered listener once.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class CancelToken {
    private final List<CancelListener> listeners = new ArrayList<>();
    private boolean cancelled;

    public synchronized void onCanceledRequested(CancelListener listener) {
        if (cancelled) listener.onCancel(this);
        else listeners.add(listener);
    }

    public synchronized void cancel() {
        if (cancelled) return;
        cancelled = true;
        for (CancelListener l : listeners) l.onCancel(this);
        listeners.clear();
    }

    public synchronized boolean isCancellationRequested() {
        return cancelled;
    }
}
