// Stand-in for an ad SDK type (not served) that holds something to be released.
package ads;

public interface ResourceHolder {
    void release();
}
