/*
 * Declares the injection call that Hilt_ClinicPreferences invokes on its generated component.
 */
package com.zalrelin.messenger.clinic.clinicPreferences;

public interface ClinicPreferencesInjector {
  void injectClinicPreferences(ClinicPreferences fragment);
}
