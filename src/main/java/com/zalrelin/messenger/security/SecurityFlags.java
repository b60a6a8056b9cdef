/*
 * Feature switch whose isEnabled returns true on every call.
 */
package com.zalrelin.messenger.security;

public final class SecurityFlags {
  public static boolean isEnabled() {
  return true;
}
}
