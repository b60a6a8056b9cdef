/*
 * Hilt_ViewAutoReplyFragmentCompose casts its component to this type to inject its fragment.
 */
package com.zalrelin.messenger.normeMex.autoReply.view;

public interface ViewAutoReplyInjector {
    void injectViewAutoReplyFragmentCompose(ViewAutoReplyFragmentCompose view2);
}
