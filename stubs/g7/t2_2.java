// Stand-in for Google Mobile Ads' MediaContent (not served), under the obfuscated name the code uses.
package g7;

public class t2_2 {
    public final Object media;

    public t2_2(Object media) {
        this.media = media;
    }
}
