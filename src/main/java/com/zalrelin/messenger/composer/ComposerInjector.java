/*
 * Declares the one method a component uses to fill a Composer's dependency fields.
 */
package com.zalrelin.messenger.composer;

public interface ComposerInjector {
    void inject(Composer composer);
}
