/*
 * Reports the billing feature as always on; isEnabled returns true.
 */
package com.zalrelin.messenger.billing.compose;

public final class BillingFeatureGate {
  public static boolean isEnabled() {
    return true;
  }
}
