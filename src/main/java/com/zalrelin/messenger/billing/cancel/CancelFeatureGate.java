/*
 * Reports the feature as always on; isEnabled unconditionally returns true.
 */
package com.zalrelin.messenger.billing.cancel;

public final class CancelFeatureGate {
  public static boolean isEnabled() {
    return true;
  }
}
