package com.zalrelin.messenger.shareClinic;

/**
 * The generated component implements this. Hilt_ShareClinic casts its component to this type.
 */
public interface ShareClinicInjector {
  /**
   * Injects the dependencies of the given fragment.
   */
  public void injectClinic(ShareClinic clinic);
}
