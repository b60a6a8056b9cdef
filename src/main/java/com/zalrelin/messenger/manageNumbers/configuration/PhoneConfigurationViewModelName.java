/*
 * Stores the same class-name literal as PhoneConfigurationViewModelLookupName, in a mutable field.
 */
package com.zalrelin.messenger.manageNumbers.configuration;

public final class PhoneConfigurationViewModelName {
  public static String className = "com.zalrelin.messenger.manageNumbers.configuration.ViewModel";
}
