/*
 * Declares the call Hilt_PhoneConfigurationFragmentCompose makes on its component to inject a
 * PhoneConfigurationFragmentCompose's members.
 */
package com.zalrelin.messenger.manageNumbers.configuration;

public interface PhoneConfigurationFragmentComposeInjector {
  /**
   * Injects dependencies into a PhoneConfigurationFragmentCompose.
   */
  void injectPhoneConfigurationFragmentCompose(PhoneConfigurationFragmentCompose injectionTarget);
}
