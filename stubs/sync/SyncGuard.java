// Stand-in for the Google data-transport synchronization guard (not served), under the name the code uses:
// a section runs under the guard.
package sync;

public final class SyncGuard {
    public interface Section {
        Object execute();
    }

    public synchronized Object run(Section section) {
        return section.execute();
    }
}
