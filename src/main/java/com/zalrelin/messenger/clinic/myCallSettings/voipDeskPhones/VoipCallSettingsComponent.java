/*
 * Injection entry point that Hilt_VoipCallSettingsFragmentCompose calls on its component.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones;

public interface VoipCallSettingsComponent {
    void injectFragment(VoipCallSettingsFragmentCompose voipCallSettingsFragmentCompose);
}
