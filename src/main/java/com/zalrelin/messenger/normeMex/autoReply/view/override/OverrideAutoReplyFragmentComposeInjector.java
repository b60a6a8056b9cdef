/*
 * Hilt_OverrideAutoReplyFragmentCompose casts its component to this type and calls this method
 * once when attached.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override;

public interface OverrideAutoReplyFragmentComposeInjector {
    void injectOverrideAutoReplyFragmentCompose(ManageOverrideAutoReplyFragment overrideAutoReplyFragmentCompose);
}
