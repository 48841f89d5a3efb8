// Stand-in for the Google data-transport event encoding (not served), under the name the code uses.
package codec;

public final class CodecKind {
    public final String name;

    public CodecKind(String name) {
        this.name = name;
    }
}
