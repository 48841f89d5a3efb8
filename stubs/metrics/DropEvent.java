// Stand-in for the Google data-transport dropped-event record (not served), under the name the code uses.
package metrics;

public final class DropEvent {
    public enum Reason { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }
}
