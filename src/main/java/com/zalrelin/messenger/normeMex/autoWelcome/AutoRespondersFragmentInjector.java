/*
 * Hilt_AutoRespondersFragment casts its component to this type and calls it once on attach.
 */
package com.zalrelin.messenger.normeMex.autoWelcome;

public interface AutoRespondersFragmentInjector {
    void injectAutoRespondersFragment(AutoRespondersFragment autoRespondersFragment);
}
