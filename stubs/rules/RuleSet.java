// Stand-in for the Facebook SDK's on-device model (its builder is internal to facebook-core), under the
// name the code uses: a set of named tensors; aliases renames tensors from older files.
package rules;

import java.util.HashMap;
import java.util.Map;

public class RuleSet {
    public static final Cache Companion = new Cache();
    public static final HashMap<String, String> aliases = new HashMap<>();
    public final Map<String, Tensor> tensors;

    public RuleSet(Map<String, Tensor> tensors, Object marker) {
        this.tensors = tensors;
    }

    /** Keeps the last model built. */
    public static final class Cache {
        public RuleSet last;
    }
}
