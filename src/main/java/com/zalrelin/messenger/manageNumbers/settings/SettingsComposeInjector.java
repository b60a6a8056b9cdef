/*
 * Injection entry point that the Hilt base class calls during attach.
 */
package com.zalrelin.messenger.manageNumbers.settings;

public interface SettingsComposeInjector {
    void injectPhoneSMSSettingsCompose(PhoneSMSSettingsCompose phoneSMSSettingsCompose);
}
