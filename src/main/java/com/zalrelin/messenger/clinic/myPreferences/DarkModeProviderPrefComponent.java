/*
 * Injection entry point that Hilt_DarkModeProviderPrefCompose calls on its component.
 */
package com.zalrelin.messenger.clinic.myPreferences;

public interface DarkModeProviderPrefComponent {
    void injectFragment(DarkModeProviderPrefCompose darkModeProviderPrefCompose);
}
