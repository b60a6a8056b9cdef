/*
 * Contract a component implements so that Hilt_MobileNetworkPreferenceFragmentCompose can inject a
 * MobileNetworkPreferenceFragmentCompose.
 */
package com.zalrelin.messenger.dialpad.networkPreference;

public interface MobileNetworkPreferenceInjector {
  void injectMobileNetworkPreferenceFragment(
      MobileNetworkPreferenceFragmentCompose mobilePreferenceFragmentCompose);
}
