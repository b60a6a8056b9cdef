package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule;

/** Fully qualified class name used as a lookup key. */
public final class FilterRuleClassNames {
    /**
     * Class name string used as a lookup key. The field is not final.
     */
    public static String filterRuleClassName = "com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.p1";
}
