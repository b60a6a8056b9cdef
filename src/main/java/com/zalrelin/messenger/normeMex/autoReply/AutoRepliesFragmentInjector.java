/*
 * Contract through which the fragment's Hilt component injects an AutoRepliesFragmentCompose.
 */
package com.zalrelin.messenger.normeMex.autoReply;

public interface AutoRepliesFragmentInjector {
    void injectFragment(AutoRepliesFragmentCompose injectionTarget);
}
