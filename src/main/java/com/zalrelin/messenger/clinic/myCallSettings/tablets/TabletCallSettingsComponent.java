/*
 * Injection entry point that Hilt_TabletCallSettingsFragmentCompose calls on its component.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets;

public interface TabletCallSettingsComponent {
    void injectFragment(TabletCallSettingsFragmentCompose tabletCallSettingsFragmentCompose);
}
