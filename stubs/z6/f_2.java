// Stand-in for Google Mobile Ads' AdSize (not served), under the obfuscated name the code uses: q is
// the invalid size, d marks an anchored adaptive size.
package z6;

public class f_2 {
    public static final f_2 q = new f_2(0, 0);
    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
