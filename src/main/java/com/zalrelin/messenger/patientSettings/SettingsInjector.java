/*
 * Injection entry point that fills a Settings fragment's members.
 */
package com.zalrelin.messenger.patientSettings;

public interface SettingsInjector {
    void inject(Settings settings);
}
