/*
 * Public non-final static string, equal in value to ReferralViewModelNameHolder.viewModelName.
 */
package com.zalrelin.messenger.referral;

public final class ReferralViewModelNames {
  public static String viewModelName = "com.zalrelin.messenger.referral.ViewModel";
}
