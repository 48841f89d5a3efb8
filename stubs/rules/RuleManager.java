// Stand-in for the Facebook SDK's on-device model manager (internal to facebook-core), under the name the
// code uses: a spec names a rule file by prefix and id, and where to download it.
package rules;

public final class RuleManager {
    public static final class RuleSpec {
        public final String prefix;
        public final int id;
        public final String url;

        public RuleSpec(String prefix, int id, String url) {
            this.prefix = prefix;
            this.id = id;
            this.url = url;
        }
    }
}
