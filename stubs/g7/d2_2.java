// Stand-in for Google Mobile Ads' internal request builder (not served), under the obfuscated name the
// code uses: d holds the test device ids.
package g7;

import java.util.HashSet;

public class d2_2 {
    public final HashSet<String> d = new HashSet<>();
}
