/*
 * Injection entry point that Hilt_VoipDeskPhonesFragmentCompose calls on its component.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones;

public interface VoipDeskPhonesComponent {
    void injectFragment(VoipDeskPhonesFragmentCompose voipDeskPhonesFragmentCompose);
}
