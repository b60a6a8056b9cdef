/*
 * Declares how a ReferralProgramFragmentCompose instance receives its injected dependencies.
 */
package com.zalrelin.messenger.referral;

public interface ReferralProgramComponent {
  void inject(ReferralProgramFragmentCompose fragment);
}
