// Stand-in for Play services' task listener queue (served, but the app reaches its private internals).
package tasks;

import java.util.ArrayDeque;

public class ListenerQueue {
    private final ArrayDeque<ListenerEntry> entries = new ArrayDeque<>();

    public synchronized void enqueue(ListenerEntry entry) {
        entries.add(entry);
    }

    synchronized void deliverAll(Job job) {
        ListenerEntry entry;
        while ((entry = entries.poll()) != null) entry.post(job);
    }
}
