package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule;

/** Fully qualified class name used as a lookup key. */
public final class FilterRuleLookup {
    /**
     * Same string as FilterRuleClassNames. Both must change together to stay matched.
     */
    public static String filterRuleLookupName = "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.p1";
}
