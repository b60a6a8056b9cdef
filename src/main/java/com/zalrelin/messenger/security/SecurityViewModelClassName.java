package com.zalrelin.messenger.security;

/**
 * This is only a string, so renaming that class does not update this value.
 */
public final class SecurityViewModelClassName {
  /** Fully qualified class name, kept as a string. */
  public static String securityViewModelClassName = "com.zalrelin.messenger.security.ViewModel";
}
