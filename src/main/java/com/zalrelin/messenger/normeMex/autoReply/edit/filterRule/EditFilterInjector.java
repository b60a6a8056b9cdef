package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule;

/**
 * Called at most once per fragment instance, from injectIfNeeded, with the fragment itself.
 */
public interface EditFilterInjector {
    /** Injects the dependencies into the given {@code fragment}. */
    void injectEditFilter(EditFilterFragment fragment);
}
