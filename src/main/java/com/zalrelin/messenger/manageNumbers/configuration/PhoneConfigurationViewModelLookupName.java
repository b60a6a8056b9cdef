/*
 * Exposes a class-name string through a public static, reassignable field.
 */
package com.zalrelin.messenger.manageNumbers.configuration;

public final class PhoneConfigurationViewModelLookupName {
  public static String className = "com.zalrelin.messenger.manageNumbers.configuration.ViewModel";
}
