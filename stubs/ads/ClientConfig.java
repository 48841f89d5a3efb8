// Stand-in for Google Mobile Ads' client flag store (not served), under the name the code uses: each
// flag reads as its default.
package ads;

import adsinternal.FlagRegistry;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(FlagRegistry.Flag flag) {
            return flag.defaultValue;
        }
    }
}
