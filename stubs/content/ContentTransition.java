// Stand-in for Google Mobile Ads (not served): the ad error an AdListener receives, under the name the code uses.
package content;

public class ContentTransition {
    public final int code;
    public final String message;

    public ContentTransition(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Ad error " + code + ": " + message;
    }
}
