// Stand-in for Firebase's component Provider (not served), under the name the code uses.
package inject;

public interface ValueSource {
    Object get();
}
