// Stand-in for an ad SDK event type (not served); this build has no ad events to carry.
package ads;

public final class AdEvent {
}
