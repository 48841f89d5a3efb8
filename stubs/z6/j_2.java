// Stand-in for Google Mobile Ads' LoadAdError (not served), under the obfuscated name the code uses.
package z6;

public class j_2 extends content.ContentTransition {
    public j_2(int code, String message) {
        super(code, message);
    }
}
