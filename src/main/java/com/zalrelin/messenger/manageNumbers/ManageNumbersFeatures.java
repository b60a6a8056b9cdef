/*
 * isEnabled has no condition and returns true on every call.
 */
package com.zalrelin.messenger.manageNumbers;

public final class ManageNumbersFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
