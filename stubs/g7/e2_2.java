// Stand-in for Google Mobile Ads' internal request (not served), under the obfuscated name the code uses.
package g7;

import java.util.Set;

public class e2_2 {
    public final Set<String> testDeviceIds;

    public e2_2(d2_2 builder) {
        this.testDeviceIds = builder.d;
    }
}
