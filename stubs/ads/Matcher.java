// Stand-in for a small ad SDK class (not served) whose shared instances differ only by a kind.
package ads;

public final class Matcher {
    public final int kind;

    public Matcher(int kind) {
        this.kind = kind;
    }
}
