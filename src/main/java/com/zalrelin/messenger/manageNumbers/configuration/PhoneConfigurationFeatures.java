/*
 * isEnabled takes no input and always returns the constant true.
 */
package com.zalrelin.messenger.manageNumbers.configuration;

public final class PhoneConfigurationFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
