/*
 * Lets the Clinic fragment's component inject its members; Hilt_Clinic casts to it.
 */
package com.zalrelin.messenger.clinic;

public interface ClinicInjector {
  void injectClinic(Clinic fragment);
}
