/*
 * Declares the call Hilt_MobilePhoneCallSettingsFragmentCompose makes on its component to inject
 * fields.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones;

public interface MobilePhoneCallSettingsInjector {
  void injectMobilePhoneCallSettingsFragmentCompose(MobilePhoneCallSettingsFragmentCompose fragment);
}
