/*
 * Feature switch for the referral program. isEnabled unconditionally reports true.
 */
package com.zalrelin.messenger.referral;

public final class ReferralFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
