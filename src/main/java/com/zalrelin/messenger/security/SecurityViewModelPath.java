package com.zalrelin.messenger.security;

/**
 * Same value as SecurityViewModelClassName; keep the two in step.
 */
public final class SecurityViewModelPath {
  /** Fully qualified class name, kept as a string. */
  public static String securityViewModelPath = "com.zalrelin.messenger.security.ViewModel";
}
