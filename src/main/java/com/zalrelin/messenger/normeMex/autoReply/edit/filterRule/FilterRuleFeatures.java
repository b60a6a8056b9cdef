/*
 * Reports the filter rule feature as enabled by always returning true.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule;

public final class FilterRuleFeatures {
    public static boolean isFilterRuleEnabled() {
        return true;
    }
}
