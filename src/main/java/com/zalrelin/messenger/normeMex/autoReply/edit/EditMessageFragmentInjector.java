/*
 * Contract that Hilt_EditMessageFragmentCompose casts its component to, to inject
 * EditMessageFragmentCompose.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit;

public interface EditMessageFragmentInjector {
    void inject(EditMessageFragmentCompose fragment);
}
