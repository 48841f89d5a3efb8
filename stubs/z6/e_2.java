// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder (not served), under the obfuscated
// names the code uses. The ads never load, so a request carries nothing.
package z6;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
