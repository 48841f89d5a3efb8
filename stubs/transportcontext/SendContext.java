// Stand-in for the Google data-transport TransportContext (not served), under the name the code uses:
// only the type that the code casts to.
package transportcontext;

public final class SendContext {
}
