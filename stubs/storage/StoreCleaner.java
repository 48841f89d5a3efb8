// Stand-in for the Google data-transport store clean-up (not served), under the name the code uses.
package storage;

public interface StoreCleaner {
    Object cleanUp();
}
