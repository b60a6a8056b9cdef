package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule;

/**
 * Called at most once per fragment instance, from injectIfNeeded, with the fragment itself.
 */
public interface EditConditionInjector {
    /** Injects the dependencies into the given {@code fragment}. */
    void injectEditCondition(EditConditionFragment fragment);
}
