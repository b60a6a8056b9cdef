/*
 * Declares the injection call that Hilt_PhoneSystemSettingsFragmentCompose makes on its cast
 * component.
 */
package com.zalrelin.messenger.manageNumbers.phoneSystem;

public interface PhoneSystemSettingsFragmentComposeComponent {
    void inject(PhoneSystemSettingsFragmentCompose phoneSystemSettingsFragmentCompose);
}
