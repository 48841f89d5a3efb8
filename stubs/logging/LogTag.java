// Stand-in for a Google data-transport log tag (not served), under the name the code uses.
package logging;

public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }
}
