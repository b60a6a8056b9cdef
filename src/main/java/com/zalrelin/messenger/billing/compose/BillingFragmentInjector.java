package com.zalrelin.messenger.billing.compose;

/**
 * Injects the members of {@link BillingFragmentCompose}.
 */
public interface BillingFragmentInjector {
  /**
   * Called once per fragment instance, from inject in the base class.
   */
  void inject(BillingFragmentCompose fragment);
}
