package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule;

/**
 * Called at most once per fragment instance, from injectIfNeeded, with the fragment itself.
 */
public interface EditTypeInjector {
    /** Injects the dependencies into the given {@code fragment}. */
    void injectEditType(EditTypeFragment fragment);
}
