package com.zalrelin.messenger.billing.compose;

/**
 * Injects the members of {@link AddBillingInformationFragmentCompose}.
 */
public interface AddBillingInformationInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(AddBillingInformationFragmentCompose fragment);
}
