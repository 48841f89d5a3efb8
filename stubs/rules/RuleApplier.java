// Stand-in for the Facebook SDK's model-file handler (internal to facebook-core), under the name the code
// uses: a loaded rule file is attached to its spec with the model.
package rules;

import java.io.File;

import downloads.RuleDownloader;

public class RuleApplier implements RuleDownloader.Callback {
    public final RuleManager.RuleSpec rule;
    public final RuleSet ruleSet;

    public RuleApplier(RuleManager.RuleSpec rule, RuleSet ruleSet) {
        this.rule = rule;
        this.ruleSet = ruleSet;
    }

    @Override
    public void loadRules(File file) {
        RuleSet.Companion.last = ruleSet;
    }
}
