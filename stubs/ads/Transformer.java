// Stand-in for an ad SDK type (not served) that releases what it is handed.
package ads;

public interface Transformer {
    void release(Object object);
}
