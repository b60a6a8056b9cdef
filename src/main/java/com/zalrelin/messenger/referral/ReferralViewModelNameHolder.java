/*
 * Public non-final static string holding a referral view model class name.
 */
package com.zalrelin.messenger.referral;

public final class ReferralViewModelNameHolder {
  public static String viewModelName = "com.zalrelin.messenger.referral.ViewModel";
}
