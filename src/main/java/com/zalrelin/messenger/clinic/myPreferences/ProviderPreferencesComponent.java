/*
 * Injection entry point that Hilt_ProviderPreferences calls on its component.
 */
package com.zalrelin.messenger.clinic.myPreferences;

public interface ProviderPreferencesComponent {
    void injectFragment(ProviderPreferences providerPreferences);
}
