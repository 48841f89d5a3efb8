// Stand-in for a Play services service connection (not served), under the name the code uses.
package binder;

public class ServiceSession {
}
