// Stand-in for a Play services service-connection listener (not served), under the name the code uses.
package binder;

public interface ServiceListener {
}
